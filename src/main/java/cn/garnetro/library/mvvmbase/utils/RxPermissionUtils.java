package cn.garnetro.library.mvvmbase.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import cn.garnetro.library.mvvmbase.base.BaseApplication;
import cn.garnetro.library.mvvmbase.config.AppManager;
import rx.Observable;
import rx.subjects.AsyncSubject;

/**
 * Runtime permissions as an Observable: emits true once when every permission is granted, false
 * when any is refused. Missing permissions are asked for through the current activity; the
 * answer arrives when the user has replied to the system prompt.
 */
public class RxPermissionUtils {

    private static final String FRAGMENT_TAG = "RxPermissionUtils";

    private RxPermissionUtils() {
    }

    public static Observable<Boolean> checkPermission(String... permissions) {
        Activity activity = AppManager.INSTANCE.currentActivity();
        Context context = activity != null ? activity : BaseApplication.getContext();
        if (isGranted(context, permissions)) {
            return Observable.just(true);
        }
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            // Nobody to ask: the permissions stay refused.
            return Observable.just(false);
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        PermissionFragment fragment = new PermissionFragment();
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        return fragment.request(permissions);
    }

    static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Headless fragment that sends one request and removes itself when the result is delivered.
     */
    public static class PermissionFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        // Keeps the answer for a subscriber that comes late.
        private final AsyncSubject<Boolean> mSubject = AsyncSubject.create();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        Observable<Boolean> request(String[] permissions) {
            requestPermissions(permissions, REQUEST_CODE);
            return mSubject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // An interrupted request comes back with empty arrays: nothing was granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            mSubject.onNext(granted);
            mSubject.onCompleted();
        }
    }
}
