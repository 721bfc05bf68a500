/*
 * Gates the camera and gallery actions of AccountManageActivity behind Android runtime
 * permissions. Each ...WithCheck method runs the action at once when every listed permission is
 * held, hands the activity a PermissionRequest when a rationale should be shown, and otherwise
 * asks the system directly. The activity must forward its permission results to
 * onRequestPermissionsResult, which maps the request code back to the granted action, a plain
 * denial callback or a never-ask-again callback. The camera flow needs CAMERA plus
 * WRITE_EXTERNAL_STORAGE; the gallery flow needs storage only.
 */
package com.lormevio.fund.trade.gui.activity.account.settings;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AccountManageActivityPermissionsDispatcher {
  /**
   * Request codes 0 and 1 are the only way onRequestPermissionsResult tells the two flows apart,
   * so they must stay distinct from each other and from any other request code the activity uses.
   */
  private static final int REQUEST_ONOPENCAMERANEEDPERMISSION = 0;

  private static final String[] PERMISSION_ONOPENCAMERANEEDPERMISSION =
      new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_ONOPENGALLERYNEEDPERMISSION = 1;

  private static final String[] PERMISSION_ONOPENGALLERYNEEDPERMISSION =
      new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private AccountManageActivityPermissionsDispatcher() {}

  /**
   * Three outcomes: with all permissions held the camera action runs now; with a rationale due the
   * activity decides later through proceed or cancel; otherwise the system dialog opens and the
   * answer arrives through onRequestPermissionsResult.
   */
  static void onOpenCameraNeedPermissionWithCheck(AccountManageActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONOPENCAMERANEEDPERMISSION)) {
      target.onOpenCameraNeedPermission();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONOPENCAMERANEEDPERMISSION)) {
      target.onShowRationale(new OnOpenCameraNeedPermissionPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_ONOPENCAMERANEEDPERMISSION, REQUEST_ONOPENCAMERANEEDPERMISSION);
    }
  }

  private static final class OnOpenCameraNeedPermissionPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a rationale dialog left open does not keep a finished activity alive; proceed
     * and cancel do nothing once the activity has been collected.
     */
    private final WeakReference<AccountManageActivity> weakTarget;

    private OnOpenCameraNeedPermissionPermissionRequest(AccountManageActivity target) {
      this.weakTarget = new WeakReference<AccountManageActivity>(target);
    }

    @Override
    public void proceed() {
      AccountManageActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_ONOPENCAMERANEEDPERMISSION, REQUEST_ONOPENCAMERANEEDPERMISSION);
    }

    @Override
    public void cancel() {
      AccountManageActivity target = weakTarget.get();
      if (target == null) return;
      target.onPermissionDenied();
    }
  }

  static void onOpenGalleryNeedPermissionWithCheck(AccountManageActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONOPENGALLERYNEEDPERMISSION)) {
      target.onOpenGalleryNeedPermission();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONOPENGALLERYNEEDPERMISSION)) {
      target.onShowGalleryRationale(new OnOpenGalleryNeedPermissionPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_ONOPENGALLERYNEEDPERMISSION, REQUEST_ONOPENGALLERYNEEDPERMISSION);
    }
  }

  private static final class OnOpenGalleryNeedPermissionPermissionRequest implements PermissionRequest {
    private final WeakReference<AccountManageActivity> weakTarget;

    private OnOpenGalleryNeedPermissionPermissionRequest(AccountManageActivity target) {
      this.weakTarget = new WeakReference<AccountManageActivity>(target);
    }

    @Override
    public void proceed() {
      AccountManageActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_ONOPENGALLERYNEEDPERMISSION, REQUEST_ONOPENGALLERYNEEDPERMISSION);
    }

    @Override
    public void cancel() {
      AccountManageActivity target = weakTarget.get();
      if (target == null) return;
      target.onGalleryPermissionDenied();
    }
  }

  /**
   * A grant runs the pending action. On denial, a rationale no longer being due means the user
   * chose not to be asked again, which routes to the never-ask callbacks; otherwise the ordinary
   * denial callbacks run. Codes not issued by this class fall to default and are ignored.
   */
  static void onRequestPermissionsResult(AccountManageActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ONOPENCAMERANEEDPERMISSION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.onOpenCameraNeedPermission();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONOPENCAMERANEEDPERMISSION)) {
            target.onNeverAskAgain();
          } else {
            target.onPermissionDenied();
          }
        }
        break;
      case REQUEST_ONOPENGALLERYNEEDPERMISSION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.onOpenGalleryNeedPermission();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONOPENGALLERYNEEDPERMISSION)) {
            target.onGalleryNeverAsk();
          } else {
            target.onGalleryPermissionDenied();
          }
        }
        break;
      default:
        break;
    }
  }
}
