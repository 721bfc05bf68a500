/*
 * Runs the runtime-permission flow for the account screen's camera and gallery actions. Each
 * WithCheck method calls the action at once when every permission in its set is held. Otherwise it
 * either hands the activity a PermissionRequest so a rationale can be shown, or asks the system
 * directly. The activity must forward the system's answer into onRequestPermissionsResult, which
 * uses the request code to pick the set and then calls the action, a never-ask-again handler or a
 * denial handler. The two rationale request classes hold the activity weakly and either resume or
 * abandon the same flow.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.settings;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AccountManageActivityPermissionsDispatcher {
  /**
   * Request codes 0 and 1 must stay distinct, since onRequestPermissionsResult tells the camera
   * and gallery flows apart only by this value.
   */
  private static final int REQUEST_ONOPENCAMERANEEDPERMISSION = 0;

  private static final int REQUEST_ONOPENGALLERYNEEDPERMISSION = 1;

  /**
   * The camera flow needs both permissions, and hasSelfPermissions succeeds only when the whole
   * array is granted.
   */
  private static final String[] PERMISSION_ONOPENCAMERANEEDPERMISSION = new String[] {"android.permission.CAMERA","android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final String[] PERMISSION_ONOPENGALLERYNEEDPERMISSION = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private AccountManageActivityPermissionsDispatcher() {
  }

  static void onOpenCameraNeedPermissionWithCheck(@NonNull AccountManageActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONOPENCAMERANEEDPERMISSION)) {
      target.onOpenCameraNeedPermission();
    } else {
      // When the library reports that a rationale should be shown, no request is sent here; the
      // activity gets a request object and must later call proceed or cancel on it.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONOPENCAMERANEEDPERMISSION)) {
        target.onShowRationale(new OnOpenCameraNeedPermissionPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_ONOPENCAMERANEEDPERMISSION, REQUEST_ONOPENCAMERANEEDPERMISSION);
      }
    }
  }

  static void onOpenGalleryNeedPermissionWithCheck(@NonNull AccountManageActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONOPENGALLERYNEEDPERMISSION)) {
      target.onOpenGalleryNeedPermission();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONOPENGALLERYNEEDPERMISSION)) {
        target.onShowGalleryRationale(new OnOpenGalleryNeedPermissionPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_ONOPENGALLERYNEEDPERMISSION, REQUEST_ONOPENGALLERYNEEDPERMISSION);
      }
    }
  }

  /**
   * Takes the code passed to requestPermissions; any other code reaches the default branch and is
   * ignored, so unrelated requests from the activity can share its result callback.
   */
  static void onRequestPermissionsResult(@NonNull AccountManageActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ONOPENCAMERANEEDPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.onOpenCameraNeedPermission();
      } else {
        // After a denial, a system that no longer asks for a rationale is read as the user having
        // chosen not to be asked again; otherwise it is a plain denial.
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

  private static final class OnOpenCameraNeedPermissionPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a rationale dialog keeping this object does not keep a destroyed activity
     * alive; once the activity is collected, proceed and cancel do nothing.
     */
    private final WeakReference<AccountManageActivity> weakTarget;

    private OnOpenCameraNeedPermissionPermissionRequest(AccountManageActivity target) {
      this.weakTarget = new WeakReference<AccountManageActivity>(target);
    }

    @Override
    public void proceed() {
      AccountManageActivity target = weakTarget.get();
      if (target == null) return;
      // Re-sends the request with the camera code, so the answer comes back through the camera
      // case of onRequestPermissionsResult.
      ActivityCompat.requestPermissions(target, PERMISSION_ONOPENCAMERANEEDPERMISSION, REQUEST_ONOPENCAMERANEEDPERMISSION);
    }

    @Override
    public void cancel() {
      AccountManageActivity target = weakTarget.get();
      if (target == null) return;
      // Declining the rationale is reported through the same denial callback as a refused system
      // prompt.
      target.onPermissionDenied();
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
      // Gallery counterpart: declining reports onGalleryPermissionDenied, matching the denial
      // branch of the gallery case in onRequestPermissionsResult.
      target.onGalleryPermissionDenied();
    }
  }
}
