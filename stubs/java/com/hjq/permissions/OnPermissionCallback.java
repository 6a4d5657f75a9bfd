// Stand-in for XXPermissions' OnPermissionCallback (com.github.getActivity:XXPermissions, not served
// here): the answer to XXPermissions.with(..).permission(..).request(..).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * The permissions that were granted; all is true when every requested one was.
     */
    void onGranted(List<String> permissions, boolean all);
}
