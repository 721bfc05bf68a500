/*
 * Runs the save action of InfoImageActivity behind the storage write permission.
 * onSavePictureNeedPermissionWithCheck either saves at once, hands a request object to the
 * activity's rationale hook, or asks the system directly; onRequestPermissionsResult, fed from the
 * activity's callback, then saves on grant or picks the never-ask or denied handler.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.information;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class InfoImageActivityPermissionsDispatcher {
  /**
   * Request code that ties the system result back to this save request; results with other codes
   * are ignored.
   */
  private static final int REQUEST_ONSAVEPICTURENEEDPERMISSION = 2;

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

  static void onRequestPermissionsResult(InfoImageActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ONSAVEPICTURENEEDPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.onSavePictureNeedPermission();
      } else {
        // After a refusal, the system no longer wanting a rationale means further prompts are
        // blocked, so the settings route is offered instead of a plain denial notice.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONSAVEPICTURENEEDPERMISSION)) {
          target.onNeverAskAgain();
        } else {
          target.onPermissionDenied();
        }
      }
      break;
      default:
      break;
    }
  }

  private static final class OnSavePictureNeedPermissionPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending request does not keep a finished activity alive; both methods do
     * nothing once it is gone.
     */
    private final WeakReference<InfoImageActivity> weakTarget;

    private OnSavePictureNeedPermissionPermissionRequest(InfoImageActivity target) {
      this.weakTarget = new WeakReference<InfoImageActivity>(target);
    }

    @Override
    public void proceed() {
      InfoImageActivity target = weakTarget.get();
      if (target == null) return;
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
