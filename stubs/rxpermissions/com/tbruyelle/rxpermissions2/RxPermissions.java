// Replacement for RxPermissions (not served by any registry): only what this app calls.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks for runtime permissions on behalf of a fragment. request(...) emits true at once when
 * every permission is already granted; otherwise it asks the user through a small headless
 * fragment added to the fragment's child FragmentManager and emits whether all were granted
 * when the answer comes back (on the main thread).
 */
public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final Fragment fragment;
    private RxPermissionsFragment requestFragment;

    public RxPermissions(@NonNull Fragment fragment) {
        this.fragment = fragment;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> call() {
                Context context = fragment.getContext();
                if (context == null) {
                    return Observable.just(false);
                }
                // An empty permission list passes this check and emits true; the RxPermissions
                // library throws IllegalArgumentException when given no permission.
                if (allGranted(context, permissions)) {
                    return Observable.just(true);
                }
                PublishSubject<Boolean> subject = PublishSubject.create();
                // Every permission not yet granted is asked for, even one revoked by policy, which
                // the library answers with false without asking.
                getRequestFragment().request(permissions, subject);
                return subject;
            }
        });
    }

    private static boolean allGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private RxPermissionsFragment getRequestFragment() {
        if (requestFragment != null && !requestFragment.isRemoving()) {
            return requestFragment;
        }
        FragmentManager manager = fragment.getChildFragmentManager();
        Fragment existing = manager.findFragmentByTag(TAG);
        if (existing instanceof RxPermissionsFragment) {
            requestFragment = (RxPermissionsFragment) existing;
        } else {
            requestFragment = new RxPermissionsFragment();
            // The library adds its fragment with commitNow; here the add happens later, so a
            // request made before the fragment is created waits in it until its onCreate.
            manager.beginTransaction().add(requestFragment, TAG).commitAllowingStateLoss();
        }
        return requestFragment;
    }

    /**
     * The headless fragment that asks for the permissions and receives the answer.
     */
    public static class RxPermissionsFragment extends Fragment {

        private final List<String[]> waiting = new ArrayList<>();
        private final List<PublishSubject<Boolean>> waitingSubjects = new ArrayList<>();
        private final SparseArray<PublishSubject<Boolean>> asked = new SparseArray<>();
        private int nextRequestCode;

        public RxPermissionsFragment() {
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            for (int i = 0; i < waiting.size(); i++) {
                ask(waiting.get(i), waitingSubjects.get(i));
            }
            waiting.clear();
            waitingSubjects.clear();
        }

        void request(String[] permissions, PublishSubject<Boolean> subject) {
            if (isAdded()) {
                ask(permissions, subject);
            } else {
                waiting.add(permissions);
                waitingSubjects.add(subject);
            }
        }

        private void ask(String[] permissions, PublishSubject<Boolean> subject) {
            int requestCode = nextRequestCode;
            nextRequestCode = (nextRequestCode + 1) & 0xff;
            asked.put(requestCode, subject);
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            PublishSubject<Boolean> subject = asked.get(requestCode);
            if (subject == null) {
                return;
            }
            asked.remove(requestCode);
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            subject.onNext(granted);
            subject.onComplete();
        }
    }
}
