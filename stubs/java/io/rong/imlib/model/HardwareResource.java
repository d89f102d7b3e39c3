// Stand-in for the IM SDK's HardwareResource, which no registry here serves; written from the app's calls.
package io.rong.imlib.model;

public class HardwareResource {
    public enum ResourceType {
        VIDEO, AUDIO
    }
}
