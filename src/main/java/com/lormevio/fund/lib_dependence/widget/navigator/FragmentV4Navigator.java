/*
 * Navigator backed by a support Fragment. It works like ActivityNavigator, but its request codes
 * start at 5555 and it guards against a fragment with no context or activity. When detached,
 * class-based starts return early, and class-based result requests give an observable that
 * completes with no result. Results arrive only when the fragment's onActivityResult is forwarded
 * to this navigator.
 */
package com.lormevio.fund.lib_dependence.widget.navigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import io.reactivex.Observable;

public class FragmentV4Navigator extends BaseNavigator {
    private Fragment fragment;

    private int requestCode = 5555;

    public FragmentV4Navigator(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T extends Activity> void startActivity(@NonNull Class<T> clazz) {
        Context context = fragment.getContext();
        // A fragment without a context is treated as detached, so the start is dropped silently.
        if(context == null){
            return;
        }
        startActivity(new Intent(context, clazz));
    }

    @Override
    public void startActivity(@NonNull Intent intent) {
        fragment.startActivity(intent);
    }

    @Override
    @NonNull
    public <T extends Activity> Observable<ActivityResult> startActivityForResult(@NonNull Class<T> clazz) {
        Context context = fragment.getContext();
        if(context == null){
            // Subscribers receive only completion and no ActivityResult.
            return Observable.empty();
        }
        return startActivityForResult(new Intent(context, clazz));
    }

    @Override
    @NonNull
    public Observable<ActivityResult> startActivityForResult(@NonNull Intent intent) {
        // The Intent overload does not check attachment and calls the fragment directly.
        int requestCode = this.requestCode;
        this.requestCode ++;
        fragment.startActivityForResult(intent, requestCode);
        return makeActivityResultObservable(requestCode);
    }

    @Override
    public void finishActivity() {
        super.finishActivity();
        FragmentActivity activity = fragment.getActivity();
        if(activity == null){
            return;
        }
        activity.finish();
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null while the fragment is detached.
        return fragment.getActivity();
    }
}
