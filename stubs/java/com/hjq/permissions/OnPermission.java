/* Stand-in for com.hjq.permissions' OnPermission, which no registry here serves; written from the app's calls. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    void hasPermission(List<String> granted, boolean isAll);

    void noPermission(List<String> denied, boolean quick);
}
