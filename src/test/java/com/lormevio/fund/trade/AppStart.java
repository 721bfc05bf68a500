/*
 * Drives the app through a first launch: the splash screen and its first-run dialog, agreeing to
 * continue, then the main screen and two of its tabs. It waits between steps and saves each
 * screen's drawing together with the texts it shows, using AppTestBase's launch, next, click and
 * waitFor.
 */
package com.lormevio.fund.trade;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lormevio.fund.trade.function.main.MainActivity;
import com.lormevio.fund.trade.function.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README): the app as the launcher starts it, from the splash screen to the main
 * screen's three tabs, against the backend stand-in. Writes a PNG of each screen under
 * target/screens and prints what each shows. Not part of the test run (`mvn test -Dtest=AppStart`).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws IOException {
        SplashActivity splash = launch(SplashActivity.class);
        // The condition is never met, so this only runs the looper and the clock for 2 s and then
        // returns null.
        waitFor(() -> false, 2000);
        show(splash.getWindow().getDecorView(), "1-splash");
        show(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1-splash-first-run-dialog");
        click(splash, "同意并继续");
        // Launches whatever screen the splash started, and fails unless it is MainActivity.
        MainActivity main = next(MainActivity.class);
        waitFor(() -> false, 3000);
        show(main, "2-home");
        click(main, "自选");
        waitFor(() -> false, 2000);
        show(main, "3-self-choose");
        click(main, "我的");
        waitFor(() -> false, 2000);
        show(main, "4-mine");
    }

    private void show(Activity activity, String name) throws IOException {
        show(activity.getWindow().getDecorView(), name);
    }

    private void show(View root, String name) throws IOException {
        // Sized to the view's laid-out size; createBitmap rejects a width or height of 0, so the
        // view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + name + " (" + file + "): " + texts(root));
    }
}
