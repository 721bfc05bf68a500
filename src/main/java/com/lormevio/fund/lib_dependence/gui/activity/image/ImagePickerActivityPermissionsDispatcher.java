/*
 * Runs the storage permission check for ImagePickerActivity and routes each outcome to the
 * activity's annotated methods. onNeedReadSDPermissionWithCheck either loads at once, hands the
 * activity a request it can proceed with, or asks the system directly. The activity then forwards
 * onRequestPermissionsResult here, which matches request code 3 and calls the load, never-ask or
 * denied method.
 */
package com.lormevio.fund.lib_dependence.gui.activity.image;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ImagePickerActivityPermissionsDispatcher {
    /**
     * Request code that ties the system's answer back to this check; results with any other code
     * are ignored.
     */
    private static final int REQUEST_ONNEEDREADSDPERMISSION = 3;
    private static final String[] PERMISSION_ONNEEDREADSDPERMISSION = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private ImagePickerActivityPermissionsDispatcher() {
    }

    static void onNeedReadSDPermissionWithCheck(ImagePickerActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONNEEDREADSDPERMISSION)) {
            target.onNeedReadSDPermission();
        } else {
            // When the system advises giving an explanation first, the activity gets a request
            // object and decides when to ask.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONNEEDREADSDPERMISSION)) {
                target.onReadSDPermissionRationale(new ImagePickerActivityOnNeedReadSDPermissionPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_ONNEEDREADSDPERMISSION, REQUEST_ONNEEDREADSDPERMISSION);
            }
        }
    }

    static void onRequestPermissionsResult(ImagePickerActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ONNEEDREADSDPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onNeedReadSDPermission();
                } else {
                    // A refusal for which no rationale is advised means the system will not prompt
                    // again, so the never-ask path runs; otherwise it counts as a plain denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONNEEDREADSDPERMISSION)) {
                        target.onReadSDPermissionNeverAsk();
                    } else {
                        target.onReadSDPermissionDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class ImagePickerActivityOnNeedReadSDPermissionPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so that a pending request does not keep a finished activity alive; proceed
         * and cancel do nothing once the activity is gone.
         */
        private final WeakReference<ImagePickerActivity> weakTarget;

        private ImagePickerActivityOnNeedReadSDPermissionPermissionRequest(ImagePickerActivity target) {
            this.weakTarget = new WeakReference<ImagePickerActivity>(target);
        }

        @Override
        public void proceed() {
            ImagePickerActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_ONNEEDREADSDPERMISSION, REQUEST_ONNEEDREADSDPERMISSION);
        }

        @Override
        public void cancel() {
            ImagePickerActivity target = weakTarget.get();
            if (target == null) return;
            target.onReadSDPermissionDenied();
        }
    }
}
