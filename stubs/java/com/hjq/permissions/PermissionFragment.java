// Stand-in part of XXPermissions (com.github.getActivity:XXPermissions, not served here): a headless
// fragment added to the host Activity that asks the system for the permissions and receives the
// answer in onRequestPermissionsResult, so the Activity itself needs no code for it.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 1;

    private String[] permissions;
    private OnPermissionCallback callback;

    static void request(Activity activity, String[] permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept across a configuration change so that the answer still reaches the callback.
        setRetainInstance(true);
        if (callback == null) {
            // Rebuilt by the system after the process died: the caller is gone.
            remove();
            return;
        }
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : this.permissions) {
            // A permission missing from the answer (a cancelled request) keeps its current state.
            int index = XXPermissions.toList(permissions).indexOf(permission);
            if (index >= 0 ? grantResults[index] == PackageManager.PERMISSION_GRANTED
                    : XXPermissions.isGranted(getActivity(), permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        OnPermissionCallback callback = this.callback;
        this.callback = null;
        remove();
        // All refused gives no callback in this stub; XXPermissions reports refusals through
        // onDenied instead.
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
    }

    private void remove() {
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
