package com.lormevio.fund.lib_dependence.widget.navigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import io.reactivex.Observable;

/**
 * Starts activities and delivers their results as an {@link Observable} of {@link ActivityResult},
 * so callers don't have to pick and match requestCodes themselves.
 */
public interface Navigator {
    <T extends Activity> void startActivity(@NonNull Class<T> activityClass);
    /**
     * Fire-and-forget; no result is delivered.
     */
    void startActivity(@NonNull Intent intent);

    /**
     * Builds an explicit intent for the class and delegates to the Intent overload.
     */
    @NonNull <T extends Activity> Observable<ActivityResult> startActivityForResult(@NonNull Class<T> activityClass);
    /**
     * In the shown implementations, emits the one result for this launch and then completes.
     */
    @NonNull Observable<ActivityResult> startActivityForResult(@NonNull Intent intent);

    /**
     * 相当于{@link Activity#finish()}
     */
    void finishActivity();

    /**
     * 相当于{@link Activity#onActivityResult(int, int, Intent)}
     */
    void onActivityResult(int requestCode, int resultCode, Intent intent);

    /**
     * @return 返回Activity Context
     */
    Context getContext();


}
