/*
 * Shows and edits the account holder's profile: avatar, email, region and detail address, postal
 * code, and coded choices such as marital status, occupation and education. onCreate asks the
 * presenter to load account data, and onLoadAccountDataSuccess fills the views and code fields
 * only while the application reports an open account. Editable text fields switch between a
 * TextView display and a DeleteEditText through startEdit and editComplete, and the contract
 * getters commit any open edit before returning a value. Avatar changes run camera or gallery,
 * then crop, then upload, with runtime permissions routed through the generated dispatcher.
 * notModified compares the current values with the loaded UserInfoBean, both from the complete
 * menu item and on back press.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.app.BaseApplication;
import com.lormevio.fund.lib_dependence.bean.account.UserInfoBean;
import com.lormevio.fund.lib_dependence.event.OpenAccountEvent;
import com.lormevio.fund.lib_dependence.event.UploadAvatarEvent;
import com.lormevio.fund.lib_dependence.gui.activity.account.open.OpenAccountIDIdentifyActivity;
import com.lormevio.fund.lib_dependence.gui.activity.image.AvatarPickerActivity;
import com.lormevio.fund.lib_dependence.gui.contract.account.AccountManageContract;
import com.lormevio.fund.lib_dependence.gui.dialog.ChooseAddressDialog;
import com.lormevio.fund.lib_dependence.gui.dialog.ChooseAvatarWayDialog;
import com.lormevio.fund.lib_dependence.gui.dialog.ChooseSingleTxtDialog;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.account.AccountManagerPresenter;
import com.lormevio.fund.lib_dependence.gui.presenter.image.ImagePickerPresenter;
import com.lormevio.fund.lib_dependence.gui.view.AlertDialogView;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.FileUtil;
import com.lormevio.fund.lib_dependence.utils.IntentUtil;
import com.lormevio.fund.lib_dependence.utils.KeyBoardUtil;
import com.lormevio.fund.lib_dependence.utils.LogUtil;
import com.lormevio.fund.lib_dependence.utils.PhotoUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.CircleImageView;
import com.lormevio.fund.lib_dependence.widget.DeleteEditText;
import com.yalantis.ucrop.UCrop;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions public class AccountManageActivity
  extends PresenterActivity<AccountManageContract.View, AccountManageContract.Presenter>
  implements AccountManageContract.View, TextView.OnEditorActionListener
{
  /**
   * Both request codes share one switch in onActivityResult with UCrop.REQUEST_CROP, so all three
   * values must stay distinct.
   */
  private static final int REQUEST_GALLERY_CODE = 300;
  private static final int REQUEST_TAKE_PHOTO_CODE = 100;
  /**
   * Holds the selected education code, while the TextView shows a label. It starts null, unlike
   * the marital status code, and notModified treats null as "".
   */
  private String mDegreeCode;
  @BindView(2131493031)
  DeleteEditText mEtDetailAddress;
  @BindView(2131493032)
  DeleteEditText mEtEmail;
  @BindView(2131493044)
  DeleteEditText mEtPostalCode;
  @BindView(2131493102)
  FrameLayout mFlPhoneNum;
  @BindView(2131493146)
  CircleImageView mIvAvatar;
  @BindView(2131493207)
  LinearLayout mLayoutOpenSetting;
  private String mMaritalStatusCode = "";
  private String mOccupationCode;
  /**
   * Investor level and identity codes are only passed to their chooser activities as the current
   * selection; notModified does not compare them.
   */
  private String mInvestorLevel = "";
  private String mIdentityCode = "";
  /**
   * The camera target is saved under "take_image_file" in onSaveInstanceState and restored in
   * onCreate, so a camera result that arrives after the activity is recreated still finds the
   * photo.
   */
  private File mTakeImageFile;
  @BindView(2131493502)
  AppToolbar mTitleBar;
  @BindView(2131493582)
  TextView mTvContactPhone;
  @BindView(2131493609)
  TextView mTvDetailAddress;
  @BindView(2131493615)
  TextView mTvEducationBackground;
  @BindView(2131493616)
  TextView mTvEmail;
  @BindView(2131493693)
  TextView mTvGender;
  @BindView(2131493708)
  TextView mTvIdRealNameAuthentic;
  @BindView(2131493709)
  TextView mTvIdentityCertificate;
  @BindView(2131493725)
  TextView mTvInvestorLevel;
  @BindView(2131493750)
  TextView mTvMaritalStatus;
  @BindView(2131493790)
  TextView mTvOccupation;
  @BindView(2131493799)
  TextView mTvOpenAccountTip;
  @BindView(2131493812)
  TextView mTvPhoneNum;
  @BindView(2131493819)
  TextView mTvPostalCode;
  @BindView(2131493821)
  TextView mTvPresentAddress;
  @BindView(2131493843)
  TextView mTvRealNameAuthentic;
  /**
   * Stays null until a load succeeds with an open account. While it is null, notModified returns
   * true and back press skips the save prompt.
   */
  private UserInfoBean mUserInfoBean;
  
  public static Intent newIntent(Context context)
  {
    // With CLEAR_TOP, an instance already in the task is brought forward and the activities above
    // it are removed, rather than a second copy being stacked.
    return new Intent(context, AccountManageActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
  }
  
  @NonNull
  public AccountManageContract.Presenter onCreatePresenter()
  {
    return new AccountManagerPresenter();
  }
  
  protected void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Restores the pending camera file before anything else, so REQUEST_TAKE_PHOTO_CODE can still
    // read it after recreation.
    if (savedInstanceState != null && savedInstanceState.getString("take_image_file") != null) {
      this.mTakeImageFile = new File(savedInstanceState.getString("take_image_file"));
    }
    setContentView(R.layout.activity_account_manage);
    // Subscribes for OpenAccountEvent. This is paired with unregister in onDestroy, which keeps
    // the bus from holding a destroyed activity.
    EventBus.getDefault().register(this);
    // Binding must happen before any bound view is used, starting with mTitleBar on the next line.
    ButterKnife.bind(this);
    setSupportActionBar(this.mTitleBar);
    this.mTitleBar.setAppTitle(R.string.account_data_manage);
    this.mTitleBar.setNavigationOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        AccountManageActivity.this.onBackPressed();
      }
    });
    // The results come back through the contract callbacks, such as onLoadAccountDataSuccess.
    getPresenter().loadAccountData();
  }
  
  /**
   * MAIN thread mode delivers the event on the UI thread whatever thread posted it, and each event
   * triggers a fresh load.
   */
  @Subscribe(threadMode=ThreadMode.MAIN)
  public void handleOpenAccountEvent(OpenAccountEvent event)
  {
    getPresenter().loadAccountData();
  }
  
  public boolean isAccountOpen()
  {
    // The same application-wide flag also decides whether the menu is inflated and whether
    // onLoadAccountDataSuccess applies its data.
    return BaseApplication.get().isAccountOpen();
  }
  
  public void setUpViewsNotOpenAccount()
  {
    this.mFlPhoneNum.setVisibility(View.VISIBLE);
    String phoneNumber = DataManager.getInstance().getAccountInfoRepo().getPhoneNumber();
    this.mTvPhoneNum.setText(StringUtil.simplePhone(phoneNumber));
    this.mLayoutOpenSetting.setVisibility(View.GONE);
    this.mTvOpenAccountTip.setVisibility(View.VISIBLE);
    // Disk caching is off and the memory cache is skipped, so the avatar is read again from the
    // cached local location instead of being served from Glide's caches.
    Glide.with(this).load(DataManager.getInstance().getCacheRepo().getLocalAvatarUrl()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.drawable.bt_morenyu)).into(this.mIvAvatar);
  }
  
  public void setUpViewsAccountOpened()
  {
    this.mFlPhoneNum.setVisibility(View.GONE);
    this.mLayoutOpenSetting.setVisibility(View.VISIBLE);
    this.mTvOpenAccountTip.setVisibility(View.GONE);
    String phoneNumber = DataManager.getInstance().getAccountInfoRepo().getPhoneNumber();
    this.mTvContactPhone.setText(phoneNumber);
    String userName = DataManager.getInstance().getAccountInfoRepo().getUserName();
    String certificateNum = DataManager.getInstance().getAccountInfoRepo().getCertificateNum();
    this.mTvRealNameAuthentic.setText(userName);
    this.mTvRealNameAuthentic.setTextColor(ContextCompat.getColor(this, R.color.brownishGrey));
    this.mTvIdRealNameAuthentic.setText(StringUtil.simpleCertificateNum(certificateNum));
    this.mTvIdRealNameAuthentic.setTextColor(ContextCompat.getColor(this, R.color.brownishGrey));
    this.mEtEmail.setOnEditorActionListener(this);
    this.mEtPostalCode.setOnEditorActionListener(this);
    this.mEtDetailAddress.setOnEditorActionListener(this);
    // Forces onCreateOptionsMenu to run again, so the complete item appears now that the account
    // is open.
    invalidateOptionsMenu();
  }
  
  public boolean onCreateOptionsMenu(Menu menu)
  {
    if (BaseApplication.get().isAccountOpen())
    {
      getMenuInflater().inflate(R.menu.menu_complete, menu);
      return true;
    }
    return super.onCreateOptionsMenu(menu);
  }
  
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
  {
    // Only the keyboard Done action commits a field. Returning false leaves the action unconsumed,
    // so the default IME handling still runs.
    if (actionId == EditorInfo.IME_ACTION_DONE)
    {
      int id = view.getId();
      if (id == R.id.et_email) {
        editComplete(this.mEtEmail, this.mTvEmail);
      } else if (id == R.id.et_detail_address) {
        editComplete(this.mEtDetailAddress, this.mTvDetailAddress);
      } else if (id == R.id.et_postal_code) {
        editComplete(this.mEtPostalCode, this.mTvPostalCode);
      }
    }
    return false;
  }
  
  public boolean onOptionsItemSelected(MenuItem item)
  {
    if (item.getItemId() == R.id.menu_complete) {
      // With nothing changed the page simply closes. Otherwise the presenter saves, and
      // modifySuccess finishes the page on success.
      if (notModified()) {
        finish();
      } else {
        getPresenter().modifyUserInfo();
      }
    }
    return super.onOptionsItemSelected(item);
  }
  
  @OnClick({2131493217, 2131493093, 2131493082, 2131493104, 2131493080, 2131493103, 2131493096, 2131493100, 2131493081, 2131493090, 2131493799})
  public void onViewClicked(View view)
  {
    // Every click first commits all three edit boxes back to their TextViews, so at most one field
    // is in edit mode at a time.
    hideAllEditTexts();
    int id = view.getId();
    if (id == R.id.ll_account_head) {
      setAvatar();
    } else if (id == R.id.fl_email) {
      startEdit(this.mEtEmail, this.mTvEmail);
    } else if (id == R.id.fl_investor_level) {
      // The current investor level code is handed to the chooser through its intent; this is not a
      // request for a result.
      startActivity(ChooseInvestorLevelActivity.newIntent(this, this.mInvestorLevel));
    } else if (id == R.id.fl_present_address) {
      showAddressDialog();
    } else if (id == R.id.fl_detail_address) {
      startEdit(this.mEtDetailAddress, this.mTvDetailAddress);
    } else if (id == R.id.fl_postal_code) {
      startEdit(this.mEtPostalCode, this.mTvPostalCode);
    } else if (id == R.id.fl_marital_status) {
      showSingTxtDialog(ChooseSingleTxtDialog.TYPE_MARITAL_STATUS, this.mTvMaritalStatus.getText().toString());
    } else if (id == R.id.fl_occupation) {
      showSingTxtDialog(ChooseSingleTxtDialog.TYPE_OCCUPATION, this.mTvOccupation.getText().toString());
    } else if (id == R.id.fl_education_background) {
      showSingTxtDialog(ChooseSingleTxtDialog.TYPE_EDUCATION, this.mTvEducationBackground.getText().toString());
    } else if (id == R.id.fl_identity_certificate) {
      startActivity(ChoosePersonalIdentityActivity.newIntent(this, this.mIdentityCode));
    } else if (id == R.id.tv_open_account_tip) {
      // The statistics event is recorded before navigating to the account-opening flow.
      ApiFactory.getStatisticsApi().onEvent(this, "account_manage_navigate_account_open");
      startActivity(OpenAccountIDIdentifyActivity.newIntent(this, false));
    }
  }
  
  /**
   * dialogType is final so the anonymous listener can read it. selected is the label currently
   * shown, not a code.
   */
  private void showSingTxtDialog(final int dialogType, String selected)
  {
    ChooseSingleTxtDialog dialog = ChooseSingleTxtDialog.newInstance(dialogType, selected);
    dialog.setOnDataSelectedListener(new ChooseSingleTxtDialog.OnDataSelectedListener()
    {
      public void onDataSelected(String text, String code)
      {
        // Each branch updates both the shown label and the matching code field; notModified
        // compares only the code.
        switch (dialogType)
        {
        // Types other than the three handled ones change nothing.
        default: 
          break;
        case ChooseSingleTxtDialog.TYPE_OCCUPATION: 
          AccountManageActivity.this.mTvOccupation.setText(text);
          AccountManageActivity.this.mOccupationCode = code;
          break;
        case ChooseSingleTxtDialog.TYPE_EDUCATION: 
          AccountManageActivity.this.mTvEducationBackground.setText(text);
          AccountManageActivity.this.mDegreeCode = code;
          break;
        case ChooseSingleTxtDialog.TYPE_MARITAL_STATUS: 
          AccountManageActivity.this.mTvMaritalStatus.setText(text);
          AccountManageActivity.this.mMaritalStatusCode = code;
        }
      }
    });
    dialog.show(getSupportFragmentManager());
  }
  
  private void showAddressDialog()
  {
    ChooseAddressDialog dialog = ChooseAddressDialog.newInstance();
    dialog.setOnAddressSelectedListener(new ChooseAddressDialog.OnAddressSelectedListener()
    {
      public void onAddressSelected(String address)
      {
        // Only the region text changes here; notModified compares this text directly with the
        // loaded address.
        AccountManageActivity.this.mTvPresentAddress.setText(address);
      }
    });
    dialog.show(getSupportFragmentManager());
  }
  
  /**
   * Copies the shown text into the edit box and hides the TextView. It places the cursor at the
   * end only when there is text, then focuses the box and opens the keyboard.
   */
  private void startEdit(DeleteEditText editText, TextView textView)
  {
    textView.setVisibility(View.GONE);
    editText.setVisibility(View.VISIBLE);
    editText.setText(textView.getText());
    String text = editText.getText().toString();
    if (!StringUtil.isEmpty(text)) {
      editText.setSelection(text.length());
    }
    editText.requestFocus();
    KeyBoardUtil.showKeyBoard(editText);
  }
  
  private void hideAllEditTexts()
  {
    editComplete(this.mEtEmail, this.mTvEmail);
    editComplete(this.mEtDetailAddress, this.mTvDetailAddress);
    editComplete(this.mEtPostalCode, this.mTvPostalCode);
  }
  
  /**
   * Copies the edit box text back to the TextView, whether or not that box was opened. This leaves
   * an unopened field unchanged only because onLoadAccountDataSuccess seeds each box and its
   * TextView with the same value.
   */
  private void editComplete(DeleteEditText editText, TextView textView)
  {
    textView.setText(editText.getText().toString());
    textView.setVisibility(View.VISIBLE);
    editText.setVisibility(View.GONE);
    KeyBoardUtil.hideKeyBoard(editText);
  }
  
  private void setAvatar()
  {
    ChooseAvatarWayDialog dialog = new ChooseAvatarWayDialog();
    // Both choices go through the dispatcher's WithCheck methods, which run the annotated method
    // directly if the permissions are granted and otherwise request them.
    dialog.setOnChooseAvatarWayListener(new ChooseAvatarWayDialog.OnChooseAvatarWayListener()
    {
      public void takePhoto()
      {
        AccountManageActivityPermissionsDispatcher.onOpenCameraNeedPermissionWithCheck(AccountManageActivity.this);
      }
      
      public void openGallery()
      {
        AccountManageActivityPermissionsDispatcher.onOpenGalleryNeedPermissionWithCheck(AccountManageActivity.this);
      }
    });
    dialog.show(getSupportFragmentManager());
  }
  
  /**
   * Camera capture asks for storage as well as camera, because the photo is written to a file
   * before cropping.
   */
  @NeedsPermission({"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}) void onOpenCameraNeedPermission()
  {
    openCamera();
  }
  
  @NeedsPermission({"android.permission.WRITE_EXTERNAL_STORAGE"}) void onOpenGalleryNeedPermission()
  {
    // The picker's result returns under REQUEST_GALLERY_CODE, carrying an ImageInfo extra.
    startActivityForResult(AvatarPickerActivity.newIntent(this), REQUEST_GALLERY_CODE);
  }
  
  private void openCamera()
  {
    String dirPath;
    // Uses FileUtil's camera directory when FileUtil reports the SD card available, and its data
    // directory otherwise.
    if (FileUtil.isSDCardAvailable()) {
      dirPath = FileUtil.getCameraDir();
    } else {
      dirPath = FileUtil.getDataDir();
    }
    // The file is kept in a field because the camera result intent does not carry the path; the
    // REQUEST_TAKE_PHOTO_CODE case in onActivityResult reads it back.
    this.mTakeImageFile = new File(dirPath);
    // Whatever FileUtil.createFile returns becomes both the camera's output target and the path
    // read back later.
    this.mTakeImageFile = FileUtil.createFile(this.mTakeImageFile);
    PhotoUtil.takePicture(this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, FileUtil.getFileProviderName(this), this.mTakeImageFile) : Uri.fromFile(this.mTakeImageFile), REQUEST_TAKE_PHOTO_CODE);
  }
  
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
  {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Lets the dispatcher route each result to the granted, denied or never-ask-again method.
    AccountManageActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
  }
  
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Any result other than RESULT_OK, such as a cancel, is ignored for every request code.
    if (resultCode == RESULT_OK) {
      switch (requestCode)
      {
      default: 
        break;
      case REQUEST_GALLERY_CODE: 
        if (data != null)
        {
          // Reads the picked image's path from the "pic_data" ImageInfo extra. It becomes a file
          // URI and then, on N and later, a FileProvider content URI before the crop starts.
          Uri imageUri = Uri.fromFile(new File(((ImagePickerPresenter.ImageInfo)data.getParcelableExtra("pic_data")).getPath()));
          Uri cropUri;
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cropUri = FileProvider.getUriForFile(this, FileUtil.getFileProviderName(this), new File(imageUri.getPath()));
          } else {
            cropUri = imageUri;
          }
          PhotoUtil.startCrop(this, cropUri);
        }
        break;
      case REQUEST_TAKE_PHOTO_CODE: 
        // A media-scanner broadcast adds the new photo to the device's media index. The crop then
        // starts from the file URI of the saved capture.
        Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        Uri photoUri = Uri.fromFile(this.mTakeImageFile);
        scanIntent.setData(photoUri);
        sendBroadcast(scanIntent);
        PhotoUtil.startCrop(this, photoUri);
        break;
      case UCrop.REQUEST_CROP: 
        // UCrop.getOutput gives the cropped image's URI. The presenter uploads it and answers
        // through onUploadSuccess or onUploadFail.
        Uri output = UCrop.getOutput(data);
        getPresenter().uploadAvatar(output);
      }
    }
  }
  
  @OnShowRationale({"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}) void onShowRationale(PermissionRequest request)
  {
    // Proceeds with the permission request at once, without showing the user any explanation
    // first.
    request.proceed();
    LogUtil.i("TAG", " --- Rational ---");
  }
  
  @OnPermissionDenied({"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}) void onPermissionDenied()
  {
    // The user refused for now, so the page only shows a toast and stays as it is.
    showToast("您拒绝了权限，无法设置头像哦~");
  }
  
  @OnNeverAskAgain({"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}) void onNeverAskAgain()
  {
    // When the system will no longer ask, the app settings screen is the only way left to grant
    // the permission.
    settingPermissionDialog();
  }
  
  private void settingPermissionDialog()
  {
    // Shows an alert with no title. The positive button opens this app's system details page; the
    // negative button only dismisses the alert.
    showAlert(null, getString(R.string.need_permission_tip), getString(R.string.to_app_setting), getString(R.string.cancel), new AlertDialogView.Listener()
    {
      public void onPositiveButtonClick(DialogInterface dialog)
      {
        dialog.dismiss();
        IntentUtil.startInstalledAppDetails(AccountManageActivity.this);
      }
      
      public void onNegativeButtonClick(DialogInterface dialog)
      {
        dialog.dismiss();
      }
    });
  }
  
  @OnShowRationale({"android.permission.WRITE_EXTERNAL_STORAGE"}) void onShowGalleryRationale(PermissionRequest request)
  {
    request.proceed();
  }
  
  @OnPermissionDenied({"android.permission.WRITE_EXTERNAL_STORAGE"}) void onGalleryPermissionDenied()
  {
    showToast("您拒绝了权限，无法设置头像哦~");
  }
  
  @OnNeverAskAgain({"android.permission.WRITE_EXTERNAL_STORAGE"}) void onGalleryNeverAsk()
  {
    settingPermissionDialog();
  }
  
  public void onUploadSuccess(Uri uri, String avatarUrl)
  {
    // This is the local cropped file that was just uploaded.
    final File file = new File(uri.getPath());
    // the local cropped file is removed once the uploaded avatar has been loaded
    Glide.with(this).load(avatarUrl).apply(new RequestOptions().placeholder(R.drawable.bt_morenyu)).listener(new RequestListener<Drawable>()
    {
      public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
      {
        if (file.exists()) {
          file.delete();
        }
        // Returning false tells Glide the event was not handled, so it still updates the target as
        // usual.
        return false;
      }
      
      public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
      {
        if (file.exists()) {
          file.delete();
        }
        return false;
      }
    }).into(this.mIvAvatar);
    showToast("上传成功");
    // Posts the new URL so other subscribers can refresh their avatar.
    EventBus.getDefault().post(new UploadAvatarEvent(avatarUrl));
  }
  
  public void onUploadFail(String message)
  {
    showToast(message);
  }
  
  public void onLoadAccountDataSuccess(UserInfoBean userInfoBean)
  {
    // Returning early leaves mUserInfoBean null, which turns off the unsaved-change checks.
    if (!BaseApplication.get().isAccountOpen()) {
      return;
    }
    this.mUserInfoBean = userInfoBean;
    // The code fields are copied from the loaded data, so notModified starts out equal.
    this.mDegreeCode = userInfoBean.getDegreecode();
    this.mOccupationCode = userInfoBean.getProfessioncode();
    this.mMaritalStatusCode = userInfoBean.getMarriagestatus();
    this.mInvestorLevel = userInfoBean.getClientgroup();
    this.mIdentityCode = userInfoBean.getPersonalrevenueidentity();
    this.mTvRealNameAuthentic.setText(userInfoBean.getClientname());
    this.mTvRealNameAuthentic.setTextColor(ContextCompat.getColor(this, R.color.brownishGrey));
    this.mTvIdRealNameAuthentic.setText(StringUtil.simpleCertificateNum(userInfoBean.getCertificateno()));
    this.mTvIdRealNameAuthentic.setTextColor(ContextCompat.getColor(this, R.color.brownishGrey));
    this.mTvEmail.setText(userInfoBean.getEmail());
    // The edit box and the TextView get the same value, so hideAllEditTexts does not change what
    // is shown.
    this.mEtEmail.setText(userInfoBean.getEmail());
    this.mTvContactPhone.setText(StringUtil.simplePhone(userInfoBean.getMobiletephone()));
    this.mTvMaritalStatus.setText(StringUtil.getMaritalStatus(userInfoBean.getMarriagestatus()));
    this.mTvEducationBackground.setText(StringUtil.getEducationDegree(userInfoBean.getDegreecode()));
    this.mTvOccupation.setText(StringUtil.getOccupation(userInfoBean.getProfessioncode()));
    this.mTvInvestorLevel.setText(StringUtil.getInvestorLevel(userInfoBean.getClientgroup()));
    this.mTvIdentityCertificate.setText(StringUtil.getPersonalIdentity(userInfoBean.getPersonalrevenueidentity()));
    this.mTvPresentAddress.setText(userInfoBean.getAddres());
    this.mTvDetailAddress.setText(userInfoBean.getAddresdetail());
    this.mEtDetailAddress.setText(userInfoBean.getAddresdetail());
    this.mTvPostalCode.setText(userInfoBean.getZipcode());
    this.mEtPostalCode.setText(userInfoBean.getZipcode());
    // Only "1" shows female; any other value, null included, shows male.
    this.mTvGender.setText(getString("1".equals(userInfoBean.getSex()) ? R.string.female : R.string.male));
    Glide.with(this).load(userInfoBean.getIconpath()).apply(new RequestOptions().placeholder(R.drawable.bt_morenyu)).into(this.mIvAvatar);
  }
  
  public String getPresentAddress()
  {
    // Commits the detail edit first, then joins region and detail with "_". For example, region
    // "A" and detail "B" give "A_B", and two empty fields give "_".
    editComplete(this.mEtDetailAddress, this.mTvDetailAddress);
    StringBuilder builder = new StringBuilder();
    builder.append(this.mTvPresentAddress.getText().toString());
    builder.append("_");
    builder.append(this.mTvDetailAddress.getText().toString());
    return builder.toString();
  }
  
  public String getEducationDegreeCode()
  {
    return this.mDegreeCode;
  }
  
  public String getEmail()
  {
    // Committing first makes the returned value include text still open in the edit box.
    editComplete(this.mEtEmail, this.mTvEmail);
    return this.mTvEmail.getText().toString();
  }
  
  public String getMaritalStatusCode()
  {
    return this.mMaritalStatusCode;
  }
  
  public String getOccupationCode()
  {
    return this.mOccupationCode;
  }
  
  public String getPostalCode()
  {
    // Same commit-then-read order as getEmail, applied to the postal code.
    editComplete(this.mEtPostalCode, this.mTvPostalCode);
    return this.mTvPostalCode.getText().toString();
  }
  
  public void modifySuccess()
  {
    showToast("修改完成");
    // This finishes the page whether the save started from the complete menu item or from the
    // back-press dialog.
    finish();
  }
  
  public void modifyFail(String message)
  {
    showToast(message);
  }
  
  protected void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    // The path is saved only after a camera capture has been started, which is what the check in
    // onCreate expects.
    if (this.mTakeImageFile != null) {
      outState.putString("take_image_file", this.mTakeImageFile.getPath());
    }
  }
  
  protected void onDestroy()
  {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
  
  public void onBackPressed()
  {
    // The statistics event is recorded on every back press, before any check.
    ApiFactory.getStatisticsApi().onEvent(this, "account_manage_back_press");
    if (this.mUserInfoBean == null)
    {
      super.onBackPressed();
      return;
    }
    // notModified reads the edit boxes directly, so this call only restores the display state and
    // hides the keyboard before the prompt.
    hideAllEditTexts();
    if (notModified()) {
      super.onBackPressed();
    } else {
      showAlert(getString(R.string.hint), getString(R.string.save_modifications_of_the_page_or_not), getString(R.string.save), getString(R.string.discard), new AlertDialogView.Listener()
      {
        public void onPositiveButtonClick(DialogInterface dialog)
        {
          // The dialog is dismissed either way; if the save fails, the user stays on the page.
          AccountManageActivity.this.getPresenter().modifyUserInfo();
          dialog.dismiss();
        }
        
        public void onNegativeButtonClick(DialogInterface dialog)
        {
          // Calls Activity's back handling directly, skipping this override, so the statistic and
          // the prompt do not repeat.
          AccountManageActivity.super.onBackPressed();
        }
      });
    }
  }
  
  // compares the edited values with the loaded user info, treating null as ""
  private boolean notModified()
  {
    if (this.mUserInfoBean == null) {
      return true;
    }
    String email = this.mUserInfoBean.getEmail() != null ? this.mUserInfoBean.getEmail() : "";
    String address = this.mUserInfoBean.getAddres() != null ? this.mUserInfoBean.getAddres() : "";
    String detailAddress = this.mUserInfoBean.getAddresdetail() != null ? this.mUserInfoBean.getAddresdetail() : "";
    String zipCode = this.mUserInfoBean.getZipcode() != null ? this.mUserInfoBean.getZipcode() : "";
    // Compares the edit boxes rather than the TextViews, so an uncommitted edit still counts as a
    // change. For example, a loaded email of null against an empty box matches, while a box
    // holding "x" returns false.
    if (!this.mEtEmail.getText().toString().equals(email)) {
      return false;
    }
    if (!this.mTvPresentAddress.getText().toString().equals(address)) {
      return false;
    }
    if (!this.mEtDetailAddress.getText().toString().equals(detailAddress)) {
      return false;
    }
    if (!this.mEtPostalCode.getText().toString().equals(zipCode)) {
      return false;
    }
    // Each code compares against the loaded value with null treated as "". A degree code picked
    // and then set back to the original value therefore counts as unchanged.
    String maritalStatusCode = this.mMaritalStatusCode != null ? this.mMaritalStatusCode : "";
    if (!maritalStatusCode.equals(this.mUserInfoBean.getMarriagestatus() != null ? this.mUserInfoBean.getMarriagestatus() : "")) {
      return false;
    }
    String occupationCode = this.mOccupationCode != null ? this.mOccupationCode : "";
    if (!occupationCode.equals(this.mUserInfoBean.getProfessioncode() != null ? this.mUserInfoBean.getProfessioncode() : "")) {
      return false;
    }
    String degreeCode = this.mDegreeCode != null ? this.mDegreeCode : "";
    if (!degreeCode.equals(this.mUserInfoBean.getDegreecode() != null ? this.mUserInfoBean.getDegreecode() : "")) {
      return false;
    }
    return true;
  }
}
