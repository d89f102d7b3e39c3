// Stand-in for the IM SDK's PushType, which no registry here serves; written from the app's calls.
package io.rong.push;

public enum PushType {
    RONG, HUAWEI, XIAOMI, OPPO
}
