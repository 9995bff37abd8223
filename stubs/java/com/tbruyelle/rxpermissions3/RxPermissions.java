// Stand-in for RxPermissions (com.tbruyelle.rxpermissions3, not served): asks Android for the permissions
// not yet granted through a headless fragment, then emits one Permission per requested name, in order,
// and completes.
package com.tbruyelle.rxpermissions3;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity mActivity;
    private final Fragment mFragment;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
        mFragment = null;
    }

    public RxPermissions(Fragment fragment) {
        mActivity = null;
        mFragment = fragment;
    }

    public boolean isGranted(String permission) {
        Context context = mFragment != null ? mFragment.requireContext() : mActivity;
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                for (String permission : permissions) {
                    emitter.onNext(new Permission(permission, true, false));
                }
                emitter.onComplete();
                return;
            }
            RequestFragment fragment = requestFragment();
            fragment.request(missing.toArray(new String[0]), result -> {
                for (String permission : permissions) {
                    boolean granted = !missing.contains(permission) || Boolean.TRUE.equals(result.get(permission));
                    boolean rationale = !granted && fragment.shouldShowRequestPermissionRationale(permission);
                    emitter.onNext(new Permission(permission, granted, rationale));
                }
                emitter.onComplete();
            });
        });
    }

    private RequestFragment requestFragment() {
        FragmentManager manager = mFragment != null
                ? mFragment.getChildFragmentManager() : mActivity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** Headless fragment that launches the system permission request and hands back its result. */
    public static class RequestFragment extends Fragment {

        interface Callback {
            void onResult(Map<String, Boolean> result);
        }

        /**
         * Only one pending callback is kept, so a request made before the previous system answer
         * arrives replaces it and the earlier caller hears nothing. The real RxPermissions keeps
         * one subject per permission name, so overlapping requests each get their answer.
         */
        private Callback mCallback;

        private final ActivityResultLauncher<String[]> mLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    Callback callback = mCallback;
                    mCallback = null;
                    if (callback != null) {
                        callback.onResult(result);
                    }
                });

        void request(String[] permissions, Callback callback) {
            mCallback = callback;
            mLauncher.launch(permissions);
        }
    }
}
