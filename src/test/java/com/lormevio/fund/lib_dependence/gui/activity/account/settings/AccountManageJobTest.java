/*
 * Drives one full edit of an opened account's profile and then reopens it to check that every
 * value was saved. It covers wheel dialogs for address, marital status and occupation, typed
 * detail address and e-mail, the investor level and identity sub-screens, and an avatar chosen in
 * the picker and passed through the crop screen by hand. Leaving with the back key and confirming
 * the save prompt is what stores the edits. The private pick helper holds the open, turn and
 * confirm steps that the single-column wheels share.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.activity.account.AccountTestBase;
import com.lormevio.fund.lib_dependence.gui.activity.image.AvatarPickerActivity;
import com.lormevio.fund.trade.function.main.MainActivity;
import com.yalantis.ucrop.UCrop;
import com.zq.view.wheelview.TDWheelView;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile of an opened account: address and its detail, marital status, occupation, e-mail, the
 * investor level and identity screens, a new avatar from the gallery; saved on leaving.
 */
public class AccountManageJobTest extends AccountTestBase {

    @Test
    public void editProfileAndAvatar() throws Exception {
        // Runs before any screen opens so the picker has pictures to list, and the count has to
        // agree with the wait for two rows further down.
        gallery(2);
        openedUser();
        MainActivity main = mine();
        clickId(main, R.id.iv_user_avatar);
        AccountManageActivity profile = next(AccountManageActivity.class);
        waitForText(profile, "男");

        clickId(profile, R.id.fl_present_address);
        // The address dialog uses its own wheel id, so it is set here rather than through pick.
        // The reopened profile is then expected to show 上海.
        this.<TDWheelView>dialogView(R.id.wheel1).setSelectPosition(1);
        clickDialog(R.id.bt_finish);
        clickId(profile, R.id.fl_detail_address);
        type(profile, R.id.et_detail_address, "南京路1号");
        pick(profile, R.id.fl_marital_status, 1);
        pick(profile, R.id.fl_occupation, 3);
        clickId(profile, R.id.fl_email);
        type(profile, R.id.et_email, "li@example.com");
        clickId(profile, R.id.fl_investor_level);
        waitForText(next(ChooseInvestorLevelActivity.class), "专业投资者");
        clickId(profile, R.id.fl_identity_certificate);
        waitForText(next(ChoosePersonalIdentityActivity.class), "仅为中国税收居民");

        clickId(profile, R.id.ll_account_head);
        clickDialog(R.id.tv_open_gallery);
        AvatarPickerActivity picker = next(AvatarPickerActivity.class);
        RecyclerView pictures = picker.findViewById(R.id.m_recycler_view);
        waitFor(() -> pictures.getChildCount() == 2);
        // Taps the second picture (index 1), which is why the wait above needs both rows laid out
        // first.
        pictures.getChildAt(1).findViewById(R.id.m_image_view).performClick();
        returnResult(profile, picker);
        // The crop screen (UCrop) writes the cropped picture where it is asked to.
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Plays the crop screen's part by copying a picture from external storage to the requested
        // output path. Files.copy throws if that path already exists.
        Files.copy(new File(Environment.getExternalStorageDirectory(), "b.jpg").toPath(), new File(cropped.getPath()).toPath());
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        expectToast("上传成功");

        // Leaving after edits raises a save prompt, and the edits are stored only once 保存 is
        // clicked.
        profile.onBackPressed();
        click(profile, "保存");
        expectToast("修改完成");
        waitFor(profile::isFinishing);
        clickId(main, R.id.iv_user_avatar);
        AccountManageActivity again = next(AccountManageActivity.class);
        waitForText(again, "li@example.com");
        // The detail address is compared exactly on its own view, while the other values only have
        // to appear somewhere on the screen.
        assertEquals("南京路1号", ((TextView) again.findViewById(R.id.tv_detail_address)).getText().toString());
        waitForText(again, "上海");
        waitForText(again, "已婚");
        waitForText(again, "学生");
    }

    /** Picks a row of a ChooseSingleTxtDialog wheel. */
    private void pick(Activity activity, int row, int position) {
        clickId(activity, row);
        // The single-column dialogs share the td_wheel_view id, which the address dialog does not
        // use.
        this.<TDWheelView>dialogView(R.id.td_wheel_view).setSelectPosition(position);
        clickDialog(R.id.bt_finish);
    }
}
