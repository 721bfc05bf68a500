/*
 * Routes the save-picture action through a runtime check for write access to external storage.
 * onSavePictureNeedPermissionWithCheck either saves at once, hands the activity a request object
 * for its rationale callback, or asks the system. onRequestPermissionsResult then maps the
 * system's answer to saving, the never-ask-again handler or the denied handler.
 */
package com.lormevio.fund.trade.gui.activity.fund.information;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class InfoImageActivityPermissionsDispatcher {
  /**
   * The same request code is used when asking and when matching the answer; results carrying any
   * other code are ignored.
   */
  private static final int REQUEST_ONSAVEPICTURENEEDPERMISSION = 4;

  private static final String[] PERMISSION_ONSAVEPICTURENEEDPERMISSION = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private InfoImageActivityPermissionsDispatcher() {
  }

  static void onSavePictureNeedPermissionWithCheck(InfoImageActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONSAVEPICTURENEEDPERMISSION)) {
      target.onSavePictureNeedPermission();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONSAVEPICTURENEEDPERMISSION)) {
        target.onShowRationale(new OnSavePictureNeedPermissionPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_ONSAVEPICTURENEEDPERMISSION, REQUEST_ONSAVEPICTURENEEDPERMISSION);
      }
    }
  }

  static void onRequestPermissionsResult(InfoImageActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ONSAVEPICTURENEEDPERMISSION:
      // If granted, the save runs. If refused and no rationale is due, the user chose not to be
      // asked again. Any other refusal counts as a plain denial.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.onSavePictureNeedPermission();
      }  else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONSAVEPICTURENEEDPERMISSION)) {
        target.onNeverAskAgain();
      }else {
        target.onPermissionDenied();
      }
      break;
      default:
      break;
    }
  }

  private static final class OnSavePictureNeedPermissionPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending request does not keep a finished activity in memory; both methods
     * do nothing once the activity is gone.
     */
    private final WeakReference<InfoImageActivity> weakTarget;

    private OnSavePictureNeedPermissionPermissionRequest(InfoImageActivity target) {
      this.weakTarget = new WeakReference<InfoImageActivity>(target);
    }

    @Override
    public void proceed() {
      InfoImageActivity target = weakTarget.get();
      if (target == null) return;
      // Asks again with the same code, so the answer comes back through
      // onRequestPermissionsResult.
      ActivityCompat.requestPermissions(target, PERMISSION_ONSAVEPICTURENEEDPERMISSION, REQUEST_ONSAVEPICTURENEEDPERMISSION);
    }

    @Override
    public void cancel() {
      InfoImageActivity target = weakTarget.get();
      if (target == null) return;
      target.onPermissionDenied();
    }
  }
}
