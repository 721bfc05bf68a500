/*
 * Runs a share flow from a fragment: on creation it shows an InviteFriendsDialog for a list of
 * ShareBean targets. When the user picks one, it checks that the target app is available, maps the
 * platform code to a SHARE_MEDIA value and sends a ShareAction built from the bean's content. QQ
 * and QZone shares first go through the generated permissions dispatcher for external storage. The
 * two static share methods build the bean list, from JSON or from app resources, and add the
 * fragment to a container, with outcomes shown as toasts.
 */
package com.lormevio.fund.lib_dependence.thirdparty;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseFragment;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.ShareBean;
import com.lormevio.fund.lib_dependence.gui.dialog.InviteFriendsDialog;
import com.lormevio.fund.lib_dependence.gui.view.AlertDialogView;
import com.lormevio.fund.lib_dependence.utils.AppUtil;
import com.lormevio.fund.lib_dependence.utils.IntentUtil;
import com.lormevio.fund.lib_dependence.utils.JsonUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ShareHelper extends BaseFragment {

    public static final String KEY_SHARE_DATA = "share_data";

    @InstanceState
    private ArrayList<ShareBean> mShareBeans;

    /**
     * Attached to every ShareAction built here: success, failure and cancel each show a toast, and
     * start does nothing.
     */
    private UMShareListener mUMShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            showToast("取消分享");
        }
    };

    public static ShareHelper newInstance(ArrayList<ShareBean> beans) {
        Bundle args = new Bundle();
        // putParcelableArrayList requires ShareBean to be Parcelable; onCreate reads the list
        // back.
        args.putParcelableArrayList(KEY_SHARE_DATA, beans);
        ShareHelper fragment = new ShareHelper();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only on first creation. After recreation, mShareBeans comes from the
        // @InstanceState field. The dialog is shown only on first creation; after recreation the
        // child fragment manager restores it, and it only gets its listener again.
        if (savedInstanceState == null && getArguments() != null) {
            mShareBeans = getArguments().getParcelableArrayList(KEY_SHARE_DATA);
        }

        // With no beans from the arguments or from saved state, no dialog is shown and nothing is
        // shared.
        if (mShareBeans == null) {
            return;
        }
        share(savedInstanceState == null);
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void needQQExternalStoragePermission(ShareBean bean){
        // Runs only once the storage permission is granted, either at once or after the request
        // result arrives. It shares the bean to QQ, and the QZone method below differs only in
        // platform.
        generateShareAction(bean, SHARE_MEDIA.QQ).share();
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void needQZoneExternalStoragePermission(ShareBean bean){
        generateShareAction(bean, SHARE_MEDIA.QZONE).share();
    }

    /**
     * Goes straight to the system request without showing any explanation first.
     */
    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showRationaleForExternalStorage(PermissionRequest request){
        //需要申请写存储权限
        request.proceed();
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onExternalStorageDenied(){
        showToast("您拒绝了权限，无法邀请好友哦~");
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onExternalStorageNeverAskAgain(){
        // Reached after the user denied with never ask again; only the alert's buttons follow, and
        // no share happens.
        showAlert(null, getString(R.string.need_permission_tip), getString(R.string.to_app_setting), getString(R.string.cancel), new AlertDialogView.Listener() {
            @Override
            public void onPositiveButtonClick(DialogInterface dialog) {
                dialog.dismiss();
                IntentUtil.startInstalledAppDetails(mActivity);
            }

            @Override
            public void onNegativeButtonClick(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the generated dispatcher, which then calls the matching
        // permission-needing method or the denial callbacks. Without this step, the QQ and QZone
        // shares never run after a request.
        ShareHelperPermissionsDispatcher.onRequestPermissionsResult(this,requestCode,grantResults);
    }

    private void share(boolean firstCreation) {
        // A restored dialog is looked up with its class name as the tag, so it is found only if
        // show registered it under that tag.
        final InviteFriendsDialog dialog = firstCreation ? InviteFriendsDialog.newInstance(mShareBeans)
                : (InviteFriendsDialog) getChildFragmentManager().findFragmentByTag(InviteFriendsDialog.class.getName());
        // If no dialog is found after recreation, no listener is attached and nothing else
        // happens.
        if (dialog == null) {
            return;
        }
        dialog.setOnShareListener(new InviteFriendsDialog.onShareListener() {
            @Override
            public void onShare(ShareBean shareBean, InviteFriendsDialog dailog1) {
                String platformType = shareBean.getPlatformType();
                // For an unavailable app, isPlatformAvailable shows a toast and this returns
                // before dismiss, so the dialog stays open.
                if (!isPlatformAvailable(platformType)){
                    return;
                }
                // Code 1 shares to WEIXIN, 2 to WEIXIN_CIRCLE, 4 to QQ and 5 to QZONE. Any other
                // code shares nothing but still dismisses the dialog.
                if ("1".equals(platformType)) {
                    generateShareAction(shareBean, SHARE_MEDIA.WEIXIN).share();
                } else if ("2".equals(platformType)) {
                    generateShareAction(shareBean, SHARE_MEDIA.WEIXIN_CIRCLE).share();
                } else if ("4".equals(platformType)) {
                    // The permission check may request the permission and share later, while the
                    // dialog is dismissed at once.
                    ShareHelperPermissionsDispatcher.needQQExternalStoragePermissionWithCheck(ShareHelper.this,shareBean);
                } else if ("5".equals(platformType)) {
                    ShareHelperPermissionsDispatcher.needQZoneExternalStoragePermissionWithCheck(ShareHelper.this,shareBean);
                }
                dailog1.dismiss();
            }
        });
        if (firstCreation) {
            dialog.show(getChildFragmentManager());
        }
    }

    /**
     * 检查分享平台是否可用
     */
    private boolean isPlatformAvailable(String platformType){
        if("1".equals(platformType)||"2".equals(platformType)){
            //微信/朋友圈
            if(!AppUtil.isWChatAvailable(mActivity)){
                showToast("您的微信版本过低或未安装微信,请安装最新版微信后再试");
                return false;
            }
        }else if("5".equals(platformType)||"4".equals(platformType)){
            //qq
            if(!AppUtil.isQQAvailable(mActivity)){
                showToast("您的QQ版本过低或未安装QQ,请安装最新版QQ后再试");
                return false;
            }
        }
        // Codes other than 1, 2, 4 and 5 are treated as available.
        return true;
    }

    private ShareAction generateShareAction(ShareBean shareBean,SHARE_MEDIA platform) {
        ShareAction shareAction = new ShareAction(mActivity).setPlatform(platform)
                .setCallback(mUMShareListener);
        // A null bean gives an action with only the platform and callback set, and no media.
        if (shareBean == null) {
            return shareAction;
        }
        String contentType = shareBean.getContentType();
        if (StringUtil.isEmpty(contentType)) {
            // An empty content type is treated as 2, a link.
            contentType = "2";
        }
        ShareBean.Content content = shareBean.getContent();
        // getContent() must not be null here. A nonzero drawable resource wins over the image URL,
        // and with neither the image or thumbnail stays null.
        int imageRes = content.getImageRes();
        UMImage image = null;
        if ("1".equals(contentType)) {//图片
            if (imageRes != 0) {
                image = new UMImage(mActivity,imageRes);
            } else if (!StringUtil.isEmpty(content.getImageUrl())) {
                image = new UMImage(mActivity, content.getImageUrl());
            }
            shareAction.withMedia(image);
        } else if ("2".equals(contentType)) {//链接
            UMWeb web = new UMWeb(content.getUrl());
            if (imageRes != 0) {
                image = new UMImage(mActivity,imageRes);
            } else if (!StringUtil.isEmpty(content.getImageUrl())) {
                image = new UMImage(mActivity, content.getImageUrl());
            }
            web.setTitle(content.getTitle());//标题
            web.setThumb(image);
            web.setDescription(content.getDescription());//描述
            shareAction.withMedia(web);
        } else if ("3".equals(contentType)) {//小程序
            // A null URL falls back to the share_info_url string; below, a null description falls
            // back to app_name.
            UMMin umMin = new UMMin(content.getUrl()==null?getString(R.string.share_info_url):content.getUrl());
            if (imageRes != 0) {
                image = new UMImage(mActivity,imageRes);
            } else if (!StringUtil.isEmpty(content.getImageUrl())) {
                image = new UMImage(mActivity, content.getImageUrl());
            }
            umMin.setThumb(image);
            umMin.setTitle(content.getTitle());
            umMin.setDescription(content.getDescription()==null?getString(R.string.app_name):content.getDescription());
            umMin.setPath(content.getPath());
            umMin.setUserName("YOUR_MINI_PROGRAM_ID");
            shareAction.withMedia(umMin);
        }else if ("0".equals(contentType)) {//文字
           // Type 0 shares only the title as text, and any other type returns the action with no
           // media attached.
           shareAction.withText(content.getTitle());
        }
        return shareAction;
    }

    public static void share(String jsonArray,@IdRes int containerId,FragmentManager fm){
        // An empty string returns early. Otherwise JsonUtil.toObject builds a ShareBean list, and
        // the fragment is added to the container when the commit executes, not immediately.
        if (StringUtil.isEmpty(jsonArray)){
            return;
        }
        ArrayList<ShareBean> shareBeans = JsonUtil.toObject(jsonArray,ArrayList.class,ShareBean.class);
        fm.beginTransaction()
                .add(containerId,newInstance(shareBeans))
                .commit();
    }

    public static void shareAppToStandardPlatforms(Context context,@IdRes int containerId,FragmentManager fm){
        // All four beans share this one Content object, so every platform gets the same link,
        // title, description and logo.
        ShareBean.Content content = new ShareBean.Content();
        content.setUrl(context.getString(R.string.share_info_url));
        content.setTitle(context.getString(R.string.share_info_title));
        content.setDescription(context.getString(R.string.share_info_desc));
        // A drawable resource is set, so it is used as the image ahead of any image URL.
        content.setImageRes(R.drawable.ic_share_logo);

        ShareBean bWchat = new ShareBean();
        bWchat.setContent(content);
        bWchat.setPlatformType("1");

        ShareBean friendCircle = new ShareBean();
        friendCircle.setContent(content);
        friendCircle.setPlatformType("2");

        ShareBean shareQQ = new ShareBean();
        shareQQ.setContent(content);
        shareQQ.setPlatformType("4");

        ShareBean shareQZone = new ShareBean();
        shareQZone.setContent(content);
        shareQZone.setPlatformType("5");

        ArrayList<ShareBean> shareBeans = new ArrayList<>();
        shareBeans.add(bWchat);
        shareBeans.add(friendCircle);
        shareBeans.add(shareQQ);
        shareBeans.add(shareQZone);

        fm.beginTransaction()
                .add(containerId,newInstance(shareBeans))
                .commit();
    }
}
