/*
 * Describes an action to run later and runs it in processTarget: either start a stored Intent, or
 * open gesture password settings only when the same client id is still logged in. Being
 * Parcelable, it can travel in Intents and Bundles; writeToParcel and the Parcel constructor must
 * keep the same field order.
 */
package com.lormevio.fund.lib_dependence.bean;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.lormevio.fund.lib_dependence.gui.activity.account.gesture.GesturePasswordSettingsActivity;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;

import java.io.Serializable;

public class Target implements Parcelable {

    public static final int TYPE_START_ACTIVITY = 0;
    public static final int TYPE_SET_GESTURE_PASSWORD = 1;

    /**
     * @see #TYPE_START_ACTIVITY
     * @see #TYPE_SET_GESTURE_PASSWORD
     */
    private int type;

    private Intent intent;

    /**
     * Client id captured when the target was made; only the gesture branch reads it.
     */
    private String previousClientId;

    /**
     * Leaves previousClientId null, which the start-activity branch never reads.
     */
    public static Target newActivityTarget(Intent intent) {
        Target target = new Target();
        target.setType(TYPE_START_ACTIVITY);
        target.setIntent(intent);
        return target;
    }

    /**
     * A null target, or a type matching neither constant, does nothing.
     */
    public static void processTarget(Context context, Target target) {
        if (target == null) {
            return;
        }
        switch (target.getType()) {
            case Target.TYPE_START_ACTIVITY:
                context.startActivity(target.getIntent());
                break;
            case Target.TYPE_SET_GESTURE_PASSWORD:
                // only continue if the same account is still logged in
                String currentClientId = DataManager.getInstance().getAccountInfoRepo().getClientId();
                // If either id is null or they differ, e.g. "A" versus "B", the settings screen is
                // skipped.
                if (currentClientId != null && currentClientId.equals(target.getPreviousClientId())) {
                    context.startActivity(GesturePasswordSettingsActivity.newIntent(context));
                }
                break;
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public String getPreviousClientId() {
        return previousClientId;
    }

    public void setPreviousClientId(String previousClientId) {
        this.previousClientId = previousClientId;
    }

    /**
     * Declared explicitly because the Parcel constructor removes the default one, and
     * newActivityTarget needs it.
     */
    public Target() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the reads in Target(Parcel): type, intent, then previousClientId.
        dest.writeInt(this.type);
        dest.writeParcelable(this.intent, flags);
        dest.writeString(this.previousClientId);
    }

    protected Target(Parcel in) {
        this.type = in.readInt();
        this.intent = in.readParcelable(Intent.class.getClassLoader());
        this.previousClientId = in.readString();
    }

    public static final Creator<Target> CREATOR = new Creator<Target>() {
        @Override
        public Target createFromParcel(Parcel source) {
            return new Target(source);
        }

        @Override
        public Target[] newArray(int size) {
            return new Target[size];
        }
    };

    /**
     * Combines Runnable with Serializable so an action can both be run and be stored in serialized
     * form.
     */
    public interface ActionAfterLogin extends Runnable, Serializable {
    }
}
