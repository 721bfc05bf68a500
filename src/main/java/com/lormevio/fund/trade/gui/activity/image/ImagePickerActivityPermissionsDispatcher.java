/*
 * Routes the storage permission check for the picker: if the permission is held it calls the
 * loader directly; if a rationale is due it hands the activity a request object; otherwise it asks
 * the system, and the answer comes back through onRequestPermissionsResult, which sends it to the
 * load, denied or never-ask handler.
 */
package com.lormevio.fund.trade.gui.activity.image;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ImagePickerActivityPermissionsDispatcher {
  private static final String[] PERMISSION_ONNEEDREADSDPERMISSION = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Request code matched in onRequestPermissionsResult; results with any other code are ignored.
   */
  private static final int REQUEST_ONNEEDREADSDPERMISSION = 5;

  private ImagePickerActivityPermissionsDispatcher() {
  }

  static void onNeedReadSDPermissionWithCheck(ImagePickerActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONNEEDREADSDPERMISSION)) {
      target.onNeedReadSDPermission();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONNEEDREADSDPERMISSION)) {
        target.onReadSDPermissionRationale(new OnNeedReadSDPermissionPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_ONNEEDREADSDPERMISSION, REQUEST_ONNEEDREADSDPERMISSION);
      }
    }
  }

  static void onRequestPermissionsResult(ImagePickerActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ONNEEDREADSDPERMISSION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.onNeedReadSDPermission();
        } else {
          // A denial after which the system no longer offers a rationale is treated as never ask
          // again.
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

  private static final class OnNeedReadSDPermissionPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending request does not keep a finished activity in memory; proceed and
     * cancel do nothing once it is gone.
     */
    private final WeakReference<ImagePickerActivity> weakTarget;

    private OnNeedReadSDPermissionPermissionRequest(ImagePickerActivity target) {
      this.weakTarget = new WeakReference<>(target);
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
