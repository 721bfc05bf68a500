/*
 * Covers feedback and the image picker it uses. sendFeedback walks from Settings: an empty submit
 * is refused, two of three gallery pictures are picked and returned, and an over-long contact is
 * refused before a valid one sends. pickerKeepsChoicesWhenRecreated builds the picker alone
 * through an ActivityController so it can be recreated. The test then checks a pick made before
 * recreation is still counted.
 */
package com.lormevio.fund.lib_dependence.gui.activity.image;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.view.ViewGroup;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.activity.account.AccountTestBase;
import com.lormevio.fund.lib_dependence.gui.activity.account.settings.SettingsActivity;
import com.lormevio.fund.trade.function.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Feedback from Settings: a description, two pictures from the gallery and a contact; sent. */
public class FeedbackJobTest extends AccountTestBase {

    @Test
    public void sendFeedback() {
        // The gallery of three pictures is set up before the picker opens, and the child-count
        // waits depend on it.
        gallery(3);
        MainActivity main = login("13800000001", "abc12345");
        clickId(main, R.id.iv_settings);
        click(next(SettingsActivity.class), "意见反馈");
        FeedbackActivity feedback = next(FeedbackActivity.class);
        clickId(feedback, R.id.bt_submit);
        // With no description, submit only raises the toast.
        expectToast("请填写问题描述");

        clickId(feedback, R.id.tv_add_pic);
        ImagePickerActivity picker = next(ImagePickerActivity.class);
        RecyclerView pictures = picker.findViewById(R.id.m_recycler_view);
        waitFor(() -> pictures.getChildCount() == 3);
        pictures.getChildAt(0).findViewById(R.id.m_image_view).performClick();
        // Selection works both by tapping a picture and by its check box, so one of each is used.
        pictures.getChildAt(2).findViewById(R.id.m_check_box).performClick();
        waitForText(picker, "已选择2张");
        shadowOf(picker).clickMenuItem(R.id.menu_complete);
        // The picker's result is handed back to the feedback screen, which adds one thumbnail per
        // chosen picture.
        returnResult(feedback, picker);
        assertEquals(2, ((ViewGroup) feedback.findViewById(R.id.ll_pics)).getChildCount());

        type(feedback, R.id.et_question, "净值更新太慢");
        // 51 characters is one past the 50-character limit.
        type(feedback, R.id.et_contact, "9".repeat(51));
        clickId(feedback, R.id.bt_submit);
        expectToast("联系方式不能超过50个字");
        // A refused submit must leave the screen open.
        assertFalse(feedback.isFinishing());
        type(feedback, R.id.et_contact, "li@example.com");
        clickId(feedback, R.id.bt_submit);
        expectToast("提交成功，感谢您的反馈");
        waitFor(feedback::isFinishing);
    }

    @Test
    public void pickerKeepsChoicesWhenRecreated() {
        gallery(3);
        // Building with setup() takes the picker to resumed, so its list can load.
        ActivityController<ImagePickerActivity> controller = Robolectric.buildActivity(ImagePickerActivity.class).setup();
        RecyclerView pictures = controller.get().findViewById(R.id.m_recycler_view);
        waitFor(() -> pictures.getChildCount() == 3);
        pictures.getChildAt(0).findViewById(R.id.m_image_view).performClick();
        // recreate() tears the activity down and rebuilds it; the first pick must survive this.
        ImagePickerActivity picker = controller.recreate().get();
        RecyclerView again = picker.findViewById(R.id.m_recycler_view);
        waitFor(() -> again.getChildCount() == 3);
        again.getChildAt(2).findViewById(R.id.m_image_view).performClick();
        // One pick before and one after recreation must make two.
        assertEquals("已选择2张", ((TextView) picker.findViewById(R.id.tv_selected_num)).getText().toString());
        // The controller is driven to destroyed so that the picker is not left running.
        controller.pause().stop().destroy();
    }
}
