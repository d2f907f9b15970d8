/*
 * Starts whatever activity the manifest names as launcher while the test server runs, then lets
 * the main looper settle before reading the screen. collect walks the visible view tree and turns
 * each field, text, button and clickable icon into one printed line, keeping the EditTexts aside
 * for counting. The asserts expect LoginActivity with two fields and at least one button. The
 * screenshot is drawn after collecting and never fails the test.
 */
package com.welvemex.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stub.billing.BillingServer;

/**
 * The README's start command: starts the launcher activity against the billing server replacement,
 * prints what the first screen shows and saves a screenshot to target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    private BillingServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void launcherShowsTheLoginScreen() throws Exception {
        // The test server is started before the activity, so any request the first screen sends on
        // start has a server to reach.
        server = TestServer.start();
        // The launcher is looked up from the package's launch intent rather than named, so the
        // test follows whatever the manifest declares.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Idling the main looper runs the work posted during setup, so the views are in their
        // shown state before they are collected.
        ShadowLooper.idleMainLooper();

        List<String> shown = new ArrayList<>();
        List<EditText> fields = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), shown, fields);
        System.out.println("First screen: " + launcher.getSimpleName());
        for (String line : shown) {
            System.out.println("  " + line);
        }
        saveScreenshot(activity.getWindow().getDecorView());

        assertEquals("LoginActivity", launcher.getSimpleName());
        assertEquals(2, fields.size());
        // The collected lines are the failure message, so a failing run prints what the screen
        // held.
        assertTrue(String.join("\n", shown), shown.stream().anyMatch(s -> s.startsWith("button")));
    }

    private static void collect(View view, List<String> shown, List<EditText> fields) {
        // The return comes before the recursion, so a hidden group drops its whole subtree, not
        // just itself.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            fields.add(field);
            // A field is listed by its hint, not its text, with "(masked)" added when a password
            // transformation is set.
            shown.add("field: " + field.getHint() + (field.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod ? " (masked)" : ""));
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String kind = view instanceof android.widget.Button ? "button" : "text";
            shown.add(kind + ": " + ((TextView) view).getText());
        } else if (view instanceof android.widget.ImageView && view.isClickable() && view.getId() != View.NO_ID) {
            shown.add("icon control: " + view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), shown, fields);
            }
        }
    }

    private static void saveScreenshot(View root) {
        // Any Throwable is caught, including createBitmap's rejection of a zero width or height,
        // so a run that cannot draw still passes.
        try {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screenshots/start.png");
            // mkdirs creates the screenshots folder when it is missing; the file path is relative
            // to the working directory.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file.getAbsolutePath());
        } catch (Throwable e) {
            System.out.println("No screenshot: this machine can't draw (" + e + ")");
        }
    }
}
