/*
 * Drives the app's account screens through Robolectric as a user would, so tests can reach a given
 * account state before checking their own steps. mine() is the entry every flow takes; login(),
 * register() and openAccount() build on it, and openedUser() chains register(), openAccount() and
 * the two trade-password screens for a number from newMobile(). Codes the screens ask for are read
 * back from BackendStandIn, so they always match what was issued. The users counter and the
 * gallery provider registration are static and shared by all tests in the JVM. forgetStarted()
 * empties the record of started screens, so whatever next() finds afterwards was started later.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.activity.account.open.OpenAccountIDIdentifyActivity;
import com.lormevio.fund.lib_dependence.gui.activity.account.register.LoginPasswordSettingActivity;
import com.lormevio.fund.lib_dependence.gui.activity.account.register.RegisterInputMobileActivity;
import com.lormevio.fund.lib_dependence.gui.activity.account.register.RegisterInputSmsCodeActivity;
import com.lormevio.fund.lib_dependence.gui.activity.account.settings.PayPasswordSettingsConfirmActivity;
import com.lormevio.fund.lib_dependence.gui.activity.account.settings.PayPasswordSettingsInputActivity;
import com.lormevio.fund.trade.AppTestBase;
import com.lormevio.fund.trade.function.main.MainActivity;
import com.lormevio.fund.trade.function.splash.SplashActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stub.server.BackendStandIn;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the account jobs' tests: the Mine tab, typing, and the register / open-account /
 * log-in steps that later jobs start from.
 */
public abstract class AccountTestBase extends AppTestBase {

    /**
     * Shared by every subclass and never reset, so each newMobile() call in the same JVM yields a
     * number not handed out before.
     */
    private static int users;

    /** A mobile no other test registers (the stand-in keeps users for the whole run). */
    protected static String newMobile() {
        // The pre-increment makes the first number end in 0001, and %04d pads to four digits; e.g.
        // the third call gives 13704000003. Past 9999 calls the field widens and the number grows
        // beyond eleven digits.
        return String.format("1370400%04d", ++users);
    }

    /** The app from its start (splash screen) to Main's Mine tab. */
    protected MainActivity mine() {
        SplashActivity splash = launch(SplashActivity.class);
        // The button is clicked only when the splash shows it, so the flow works whether or not
        // that prompt appears.
        if (findText(splash, "同意并继续") != null) {
            click(splash, "同意并继续");
        }
        MainActivity main = next(MainActivity.class);
        // The same holds for this prompt on Main: it is dismissed only if present.
        if (findText(main, "暂不设置") != null) {
            click(main, "暂不设置");
        }
        // login(), register() and the tests all continue from this tab, so main is returned with
        // it selected.
        click(main, "我的");
        return main;
    }

    /** Logs in from the Mine tab and returns Main. */
    protected MainActivity login(String mobile, String password) {
        MainActivity main = mine();
        click(main, "登录");
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.et_client_id, mobile);
        type(login, R.id.et_pwd, password);
        clickId(login, R.id.bt_login);
        // Success shows as the login screen finishing; main is returned rather than login because
        // callers go on from the tab.
        waitFor(login::isFinishing);
        return main;
    }

    /** Registers with password abcd1234 from the Mine tab; ends logged in, on the open-account form. */
    protected OpenAccountIDIdentifyActivity register(String mobile) {
        click(mine(), "免费开户");
        RegisterInputMobileActivity input = next(RegisterInputMobileActivity.class);
        type(input, R.id.et_mobile, mobile);
        click(input, "下一步");
        RegisterInputSmsCodeActivity sms = next(RegisterInputSmsCodeActivity.class);
        waitForText(sms, "验证码已发送至");
        // No button is clicked: the next line expects the password screen to follow once every
        // digit is filled.
        typeCode(sms, BackendStandIn.lastSmsCode(mobile));
        LoginPasswordSettingActivity pwd = next(LoginPasswordSettingActivity.class);
        type(pwd, R.id.et_pwd1, "abcd1234");
        type(pwd, R.id.et_pwd2, "abcd1234");
        click(pwd, "完成注册");
        OpenAccountIDIdentifyActivity open = next(OpenAccountIDIdentifyActivity.class);
        // Clears the screens started during registration, so a caller's next() only sees screens
        // started after this point.
        forgetStarted();
        return open;
    }

    /** Fills the open-account form (card of 北辰银行) and opens; ends on the trade password's first step. */
    protected PayPasswordSettingsInputActivity openAccount(OpenAccountIDIdentifyActivity open, String mobile) {
        type(open, R.id.et_real_name, "张三");
        // ID and card numbers end in the mobile's last eight digits, so each user gets their own;
        // e.g. 13704000003 gives ID 110101199004000003 and card 6228880004000003.
        type(open, R.id.et_identity_card, "1101011990" + mobile.substring(3));
        type(open, R.id.et_bank_card_num, "62288800" + mobile.substring(3));
        // Waits for the bank name the form shows for this card number before filling the rest.
        waitForText(open, "北辰银行");
        type(open, R.id.et_mobile, mobile);
        click(open, "获取验证码");
        // The code is read only after the toast confirms a new one was sent; earlier, lastSmsCode
        // could still return the code from registration.
        expectToast("验证码已发送");
        type(open, R.id.et_sms_code, BackendStandIn.lastSmsCode(mobile));
        click(open, "确认开户");
        return next(PayPasswordSettingsInputActivity.class);
    }

    /** A registered user with an open account and trade password 246810, logged in. */
    protected String openedUser() {
        String mobile = newMobile();
        PayPasswordSettingsInputActivity input = openAccount(register(mobile), mobile);
        // The same six digits go into both screens; the confirm screen finishing shows the trade
        // password was accepted.
        typeCode(input, "246810");
        PayPasswordSettingsConfirmActivity confirm = next(PayPasswordSettingsConfirmActivity.class);
        typeCode(confirm, "246810");
        clickId(confirm, R.id.bt_confirm);
        waitFor(confirm::isFinishing);
        forgetStarted();
        return mobile;
    }

    /** Stands in for the phone's picture gallery (MediaStore): pictures a.jpg, b.jpg … on the external storage. */
    protected static void gallery(int pictures) {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < pictures; i++) {
            // Names come from the index, a.jpg for 0, b.jpg for 1; more than 26 pictures gives
            // names past 'z'.
            File file = new File(Environment.getExternalStorageDirectory(), (char) ('a' + i) + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // An 8 by 8 bitmap compressed as JPEG gives each file real image bytes that a
                // decoder can read.
                Bitmap.createBitmap(8, 8, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 80, out);
            } catch (IOException e) {
                // A failed write fails the test at once instead of leaving a shorter gallery.
                throw new AssertionError(e);
            }
            files.add(file);
        }
        // Registered under MediaStore's authority, so queries the app sends to the gallery reach
        // Gallery.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Gallery(files));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Answers every query with all the files, ignoring the uri, selection, arguments and order.
     */
    private static final class Gallery extends ContentProvider {
        private final List<File> files;

        Gallery(List<File> files) {
            this.files = files;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // Columns are whatever the caller asked for, but each row always holds four values;
            // MatrixCursor.addRow rejects a row whose length differs from the column count, so
            // callers must ask for exactly four columns, in this order.
            MatrixCursor cursor = new MatrixCursor(columns);
            for (File file : files) {
                // Values are path, name, modification time in seconds (milliseconds divided by
                // 1000) and position; e.g. b.jpg gets 1.
                cursor.addRow(new Object[]{file.getPath(), file.getName(), file.lastModified() / 1000, files.indexOf(file)});
            }
            return cursor;
        }

        /**
         * Returning true marks the provider as created; the write methods change nothing and
         * report nothing changed.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    /** Types into a field as the keyboard does: the text, then the cursor at its end. */
    protected static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.setText(text);
        // field.length() is read after setText, so the cursor lands after any change the field
        // made while setting the text.
        field.setSelection(field.length());
    }

    protected void clickId(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // idle() follows each click so the next step sees the click's effects.
        idle();
    }

    /** Hands the finished screen's result to the screen that started it for a result, as Android does. */
    protected void returnResult(Activity parent, Activity child) {
        // The child's starting intent is passed as the request, with the result code and data the
        // child set; parent must be the screen that started child for a result.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Clicks a view of the dialog shown last. */
    protected void clickDialog(int id) {
        dialogView(id).performClick();
        idle();
    }

    /** A view of the dialog shown last. */
    @SuppressWarnings("unchecked")
    protected <V extends View> V dialogView(int id) {
        // Polls until the latest dialog is showing and contains the view; an earlier dialog is
        // never searched, only the newest.
        Dialog dialog = waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(id) != null ? d : null;
        });
        // A null from waitFor means it timed out without finding the view.
        if (dialog == null) {
            fail("no dialog with that view");
        }
        return (V) dialog.findViewById(id);
    }

    /** Types a code into the digit boxes (NumberInputLayout) of a screen or dialog. */
    protected static void typeCode(Activity activity, String code) {
        // Looks for the boxes under R.id.m_text_input_layout, so this overload fits only screens
        // that use that id.
        typeCode(activity.findViewById(R.id.m_text_input_layout), code);
    }

    protected static void typeCode(View boxes, String code) {
        List<EditText> fields = new ArrayList<>();
        collectEdits(boxes, fields);
        // Character i goes into box i, in depth-first layout order; e.g. 246810 fills six boxes. A
        // code longer than the boxes throws IndexOutOfBoundsException, and a shorter one leaves
        // the later boxes as they were.
        for (int i = 0; i < code.length(); i++) {
            fields.get(i).setText(code.substring(i, i + 1));
        }
    }

    /**
     * Recurses through every ViewGroup child; views that are neither EditText nor ViewGroup are
     * skipped.
     */
    private static void collectEdits(View view, List<EditText> out) {
        if (view instanceof EditText) {
            out.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectEdits(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Waits for the stand-in to issue a captcha other than the one it issued last before. */
    protected String newImageCode(String before) {
        // The lambda yields null while the latest captcha still equals before, which keeps waitFor
        // polling; Objects.equals also copes with a null before.
        return waitFor(() -> java.util.Objects.equals(before, BackendStandIn.lastImageCode()) ? null : BackendStandIn.lastImageCode());
    }

    /** Waits for the toast with this text. */
    protected void expectToast(String text) {
        // Only the newest toast is compared, so the expected text must still be the latest one
        // when it is polled.
        if (waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast())) == null) {
            fail("toast \"" + text + "\" not shown; last: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Forgets the screens started so far (next() takes the latest). */
    protected static void forgetStarted() {
        // Each call removes one recorded start, so looping until null empties the record; the loop
        // needs no body.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }
}
