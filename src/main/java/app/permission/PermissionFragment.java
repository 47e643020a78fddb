package app.permission;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;

import app.ui.widget.PermissionResultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment without UI that asks for the permissions in its arguments ("request_code",
 * "permission_group") and hands the answer to the handler stored in callbacks under that request
 * code. It removes itself once answered.
 */
public final class PermissionFragment extends Fragment {

    /** Handlers of the requests still waiting for an answer, by request code. */
    public static final SparseArray<PermissionResultHandler> callbacks = new SparseArray<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        ArrayList<String> permissions = arguments.getStringArrayList("permission_group");
        requestPermissions(permissions.toArray(new String[0]), arguments.getInt("request_code"));
    }

    /**
     * All granted: onGranted(all, true). Otherwise the granted ones (if any) go to
     * onGranted(list, false), then the denied ones to onDenied(list, never), never being true when
     * one of them may no longer be asked for.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionResultHandler handler = callbacks.get(requestCode);
        callbacks.remove(requestCode);
        if (handler != null) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                }
            }
            if (permissions.length == 0) {
                handler.onDenied(getArguments().getStringArrayList("permission_group"), false);
            } else if (denied.isEmpty()) {
                handler.onGranted(granted, true);
            } else {
                if (!granted.isEmpty()) {
                    handler.onGranted(granted, false);
                }
                boolean never = false;
                for (String permission : denied) {
                    if (!shouldShowRequestPermissionRationale(permission)) {
                        never = true;
                    }
                }
                handler.onDenied(denied, never);
            }
        }
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
