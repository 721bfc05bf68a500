/*
 * Navigator backed by an Activity: it starts activities through that activity. For result requests
 * it hands out a new request code each time and returns the BaseNavigator observable filtered on
 * that code. Results reach that observable only if the activity's onActivityResult is forwarded to
 * this navigator's onActivityResult.
 */
package com.lormevio.fund.lib_dependence.widget.navigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import io.reactivex.Observable;

public class ActivityNavigator extends BaseNavigator {
    private Activity activity;

    /**
     * Starting value for request codes. The first request uses 3333 and the next uses 3334.
     */
    private int requestCode = 3333;

    public ActivityNavigator(Activity activity) {
        this.activity = activity;
    }

    @Override
    public <T extends Activity> void startActivity(@NonNull Class<T> clazz) {
        startActivity(new Intent(activity, clazz));
    }

    @Override
    public void startActivity(@NonNull Intent intent) {
        activity.startActivity(intent);

    }

    @Override
    @NonNull
    public <T extends Activity> Observable<ActivityResult> startActivityForResult(@NonNull Class<T> clazz) {
        return startActivityForResult(new Intent(activity, clazz));
    }

    @Override
    @NonNull
    public Observable<ActivityResult> startActivityForResult(@NonNull Intent intent) {
        // The current value is read before the increment, so no two requests from one navigator
        // share a code.
        int requestCode = this.requestCode;
        this.requestCode ++;
        activity.startActivityForResult(intent, requestCode);
        return makeActivityResultObservable(requestCode);
    }

    @Override
    public void finishActivity() {
        // Runs the base hook before finishing the activity.
        super.finishActivity();
        activity.finish();
    }

    @Override
    public Context getContext() {
        return activity;
    }
}
