/*
 * Collects a feedback report made of a question, optional pictures and a contact, and leaves
 * submission to FeedbackPresenter. The add-picture button opens ImagePickerActivity for a result.
 * onActivityResult stores the returned list in mPics and redraws the thumbnails. On submit the
 * question must be non-empty. The presenter then pulls the question, pictures, contact and account
 * phone number through the view getters, and reports back with onSubmitSuccess or onSubmitFail.
 */
package com.lormevio.fund.lib_dependence.gui.activity.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.contract.image.FeedbackContract;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.image.FeedbackPresenter;
import com.lormevio.fund.lib_dependence.gui.presenter.image.ImagePickerPresenter.ImageInfo;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.DensityUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

import java.io.File;
import java.util.ArrayList;

/**
 * 意见反馈：问题描述、图片（ImagePickerActivity 选取）和联系方式
 */
public class FeedbackActivity extends PresenterActivity<FeedbackContract.View, FeedbackContract.Presenter> implements FeedbackContract.View {
    /**
     * Lets onActivityResult recognise the picker's reply and ignore results for any other request.
     */
    private static final int PICK_PICS_REQUEST_CODE = 100;

    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;
    @BindView(R.id.et_question)
    EditText mEtQuestion;
    @BindView(R.id.ll_pics)
    LinearLayout mLlPics;
    @BindView(R.id.et_contact)
    EditText mEtContact;

    /**
     * Starts empty, so a submit without picking passes an empty list. Each pick replaces it rather
     * than appending to it.
     */
    private ArrayList<ImageInfo> mPics = new ArrayList<>();

    public static Intent newIntent(Context context) {
        return new Intent(context, FeedbackActivity.class);
    }

    @NonNull
    @Override
    public FeedbackContract.Presenter onCreatePresenter() {
        return new FeedbackPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        mTitleBar.setAppTitle(R.string.feedback);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
    }

    @OnClick({R.id.tv_add_pic, R.id.bt_submit})
    public void onViewClicked(View view) {
        // Any other id routed here is the submit button. It checks the trimmed question first, so
        // a blank question gets a toast instead of a submit.
        if (view.getId() == R.id.tv_add_pic) {
            startActivityForResult(ImagePickerActivity.newIntent(this), PICK_PICS_REQUEST_CODE);
        } else if (StringUtil.isEmpty(getQuestionContent())) {
            showToast(R.string.please_input_question);
        } else {
            getPresenter().submitFeedbackInfo();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and a missing intent all leave the earlier pictures
        // untouched.
        if (requestCode != PICK_PICS_REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // A new pick replaces the pictures chosen before.
        mPics = (ArrayList<ImageInfo>) data.getSerializableExtra(ImagePickerActivity.PIC_DATA);
        mLlPics.removeAllViews();
        // Thumbnails are 64dp squares with an 8dp right gap, converted to pixels for the screen
        // density.
        int size = DensityUtil.dp2px(this, 64);
        for (ImageInfo pic : mPics) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = DensityUtil.dp2px(this, 8);
            mLlPics.addView(imageView, params);
            Glide.with(this).load(new File(pic.getPath())).into(imageView);
        }
    }

    @Override
    public ArrayList<ImageInfo> getFeedbackPics() {
        return mPics;
    }

    @Override
    public String getQuestionContent() {
        return mEtQuestion.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        // The phone number comes from the stored account, not from the form, so the presenter gets
        // it even when the contact field is empty.
        return DataManager.getInstance().getAccountInfoRepo().getPhoneNumber();
    }

    @Override
    public String getContact() {
        return mEtContact.getText().toString().trim();
    }

    @Override
    public void onSubmitSuccess() {
        showToast(R.string.feedback_success);
        finish();
    }

    @Override
    public void onSubmitFail(String failMessage) {
        // The presenter's message is shown as given, and the form stays open so the user can try
        // again.
        showToast(failMessage);
    }
}
