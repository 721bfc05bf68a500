/*
 * Gates the QQ and QZone share actions behind the external-storage write permission, using the
 * PermissionsDispatcher helper types. Each "WithCheck" entry point runs the action at once if the
 * permission is already held. Otherwise it stores a pending request in a static field and either
 * hands that request to a rationale screen or asks the system directly. The host must forward the
 * system result to onRequestPermissionsResult, which runs the stored request's grant() or reports
 * a denial, then clears the field. Pending requests hold the ShareHelper only weakly, so a
 * collected target makes their callbacks do nothing.
 */
package com.lormevio.fund.lib_dependence.thirdparty;

import com.lormevio.fund.lib_dependence.bean.ShareBean;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ShareHelperPermissionsDispatcher {
    /**
     * The two request codes (4 and 5) are the only thing that tells the two flows apart in
     * onRequestPermissionsResult, because both ask for the same single permission. They must stay
     * distinct.
     */
    private static final int REQUEST_NEEDQQEXTERNALSTORAGEPERMISSION = 4;
    private static final String[] PERMISSION_NEEDQQEXTERNALSTORAGEPERMISSION = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final int REQUEST_NEEDQZONEEXTERNALSTORAGEPERMISSION = 5;
    private static final String[] PERMISSION_NEEDQZONEEXTERNALSTORAGEPERMISSION = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * There is one static slot per flow. A second check made before the first result arrives
     * overwrites the earlier request, and only the newest one is granted.
     */
    private static GrantableRequest PENDING_NEEDQQEXTERNALSTORAGEPERMISSION;
    private static GrantableRequest PENDING_NEEDQZONEEXTERNALSTORAGEPERMISSION;

    private ShareHelperPermissionsDispatcher() {
    }

    /**
     * A fast path runs needQQExternalStoragePermission directly when the permission is held.
     * Otherwise the flow ends later in onRequestPermissionsResult under code 4.
     */
    static void needQQExternalStoragePermissionWithCheck(ShareHelper target, ShareBean shareBean) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_NEEDQQEXTERNALSTORAGEPERMISSION)) {
            target.needQQExternalStoragePermission(shareBean);
        } else {
            // The request is stored before any prompt so that both the rationale's proceed() and
            // the later system result can find it.
            PENDING_NEEDQQEXTERNALSTORAGEPERMISSION = new ShareHelperPermissionsDispatcher.NeedQQExternalStoragePermissionPermissionRequest(target, shareBean);
            // Android reports that a rationale should be shown after an earlier denial. In that
            // case the rationale UI gets the request and decides between proceed() and cancel().
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDQQEXTERNALSTORAGEPERMISSION)) {
                target.showRationaleForExternalStorage(PENDING_NEEDQQEXTERNALSTORAGEPERMISSION);
            } else {
                target.requestPermissions(PERMISSION_NEEDQQEXTERNALSTORAGEPERMISSION, REQUEST_NEEDQQEXTERNALSTORAGEPERMISSION);
            }
        }

    }

    /**
     * This mirrors the QQ check for QZone, with result code 5 and the QZone action.
     */
    static void needQZoneExternalStoragePermissionWithCheck(ShareHelper target, ShareBean shareBean) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_NEEDQZONEEXTERNALSTORAGEPERMISSION)) {
            target.needQZoneExternalStoragePermission(shareBean);
        } else {
            PENDING_NEEDQZONEEXTERNALSTORAGEPERMISSION = new ShareHelperPermissionsDispatcher.NeedQZoneExternalStoragePermissionPermissionRequest(target, shareBean);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDQZONEEXTERNALSTORAGEPERMISSION)) {
                target.showRationaleForExternalStorage(PENDING_NEEDQZONEEXTERNALSTORAGEPERMISSION);
            } else {
                target.requestPermissions(PERMISSION_NEEDQZONEEXTERNALSTORAGEPERMISSION, REQUEST_NEEDQZONEEXTERNALSTORAGEPERMISSION);
            }
        }

    }

    /**
     * Codes are matched to flows here. On success the stored request runs its action. On failure,
     * no rationale means the user chose "never ask again"; otherwise it is a plain denial.
     */
    static void onRequestPermissionsResult(ShareHelper target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEEDQQEXTERNALSTORAGEPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // A null slot means no request is pending for this code, so a success result
                    // does nothing.
                    if (PENDING_NEEDQQEXTERNALSTORAGEPERMISSION != null) {
                        PENDING_NEEDQQEXTERNALSTORAGEPERMISSION.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDQQEXTERNALSTORAGEPERMISSION)) {
                    target.onExternalStorageNeverAskAgain();
                } else {
                    target.onExternalStorageDenied();
                }
                // The slot is cleared on every outcome, so a repeated or stray result cannot run
                // the share action a second time.
                PENDING_NEEDQQEXTERNALSTORAGEPERMISSION = null;
                break;
            case REQUEST_NEEDQZONEEXTERNALSTORAGEPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_NEEDQZONEEXTERNALSTORAGEPERMISSION != null) {
                        PENDING_NEEDQZONEEXTERNALSTORAGEPERMISSION.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDQZONEEXTERNALSTORAGEPERMISSION)) {
                    target.onExternalStorageNeverAskAgain();
                } else {
                    target.onExternalStorageDenied();
                }
                PENDING_NEEDQZONEEXTERNALSTORAGEPERMISSION = null;
                break;
            // Unrelated request codes are ignored, so the host can forward all of its permission
            // results here.
            default:
                break;
        }
    }

    /**
     * This stores the QZone share arguments until the permission outcome is known. The target is
     * kept in a WeakReference so a pending request does not keep it alive.
     */
    private static final class NeedQZoneExternalStoragePermissionPermissionRequest implements GrantableRequest {
        private final WeakReference<ShareHelper> weakTarget;
        private final ShareBean shareBean;

        private NeedQZoneExternalStoragePermissionPermissionRequest(ShareHelper target, ShareBean shareBean) {
            this.weakTarget = new WeakReference<>(target);
            this.shareBean = shareBean;
        }


        /**
         * Called from the rationale UI. It issues the real system request with code 5, so the
         * answer comes back to the QZone case.
         */
        public void proceed() {
            ShareHelper target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            target.requestPermissions(ShareHelperPermissionsDispatcher.PERMISSION_NEEDQZONEEXTERNALSTORAGEPERMISSION, ShareHelperPermissionsDispatcher.REQUEST_NEEDQZONEEXTERNALSTORAGEPERMISSION);
        }


        /**
         * The user turned down the rationale, so denial is reported without asking the system.
         */
        public void cancel() {
            ShareHelper target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            target.onExternalStorageDenied();
        }


        /**
         * Runs the QZone action with the ShareBean captured when the check began.
         */
        public void grant() {
            ShareHelper target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            target.needQZoneExternalStoragePermission(shareBean);
        }
    }

    /**
     * This is the QQ twin of the QZone request. It uses code 4 and calls
     * needQQExternalStoragePermission when granted.
     */
    private static final class NeedQQExternalStoragePermissionPermissionRequest implements GrantableRequest {
        private final WeakReference<ShareHelper> weakTarget;
        private final ShareBean shareBean;

        private NeedQQExternalStoragePermissionPermissionRequest(ShareHelper target, ShareBean shareBean) {
            this.weakTarget = new WeakReference<>(target);
            this.shareBean = shareBean;
        }


        public void proceed() {
            ShareHelper target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            target.requestPermissions(ShareHelperPermissionsDispatcher.PERMISSION_NEEDQQEXTERNALSTORAGEPERMISSION, ShareHelperPermissionsDispatcher.REQUEST_NEEDQQEXTERNALSTORAGEPERMISSION);
        }


        public void cancel() {
            ShareHelper target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            target.onExternalStorageDenied();
        }


        public void grant() {
            ShareHelper target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            target.needQQExternalStoragePermission(shareBean);
        }
    }
}
