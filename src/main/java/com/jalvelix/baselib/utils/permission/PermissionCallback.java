package com.jalvelix.baselib.utils.permission;

/**
 * Answer of a permission request: true when every asked permission is granted.
 */
public interface PermissionCallback {
    void permissionAccept(boolean isAccept);
}
