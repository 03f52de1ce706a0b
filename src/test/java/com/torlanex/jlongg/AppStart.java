/*
 * A single test that starts the app as a launcher would and reports what ends up on screen. It
 * optionally signs a user in and resolves the package's launch intent. It then repeatedly builds
 * the target activity and follows the next activity that one starts, stopping when none starts or
 * after five hops. The last activity built is laid out at a fixed size, its visible texts are
 * printed depth-first, and its window is drawn into a PNG. The session is closed in finally, so a
 * failed step still releases it.
 */
package com.torlanex.jlongg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.userimpl.UserTestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (`mvn -B test -Dtest=AppStart`): does the host's part only. With the backend stand-in up,
 * Robolectric creates UclientApplication, launches the manifest's launcher activity and follows the activities it
 * starts until one stays; then prints the texts that screen shows and saves a screenshot to target/start-screen.png.
 * A user signs in first with phone + SMS code through the backend and the app's own login sync (-Dstart.phone, default
 * 13800000001), as a login through the screen does;
 * -Dstart.newUser=true starts without one (the app then shows login).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Runs first, before the session or any activity exists.
        UserTestSession.startManifestProviders();
        UserTestSession session = new UserTestSession();
        try {
            // Boolean.getBoolean reads a system property. Unless it is "true", a user is signed
            // in.
            if (!Boolean.getBoolean("start.newUser")) {
                session.signIn(System.getProperty("start.phone", "13800000001"));
                System.out.println("signed in: " + UclientApplication.getTelephone() + ", uid " + UclientApplication.getUid());
            }
            Application app = ApplicationProvider.getApplicationContext();
            // The launch intent comes from the manifest's launcher entry. The loop below needs it
            // to be non-null to build anything.
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity shown = null;
            // The cap of five ends a chain of screens that keeps starting others. For example, a
            // launcher that starts one screen which stays takes two passes: the second pass finds
            // no further start and leaves next null.
            for (int i = 0; i < 5 && next != null; i++) {
                // The class named by the intent's component is loaded and must be an Activity
                // subclass.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                shown = Robolectric.buildActivity(type, next).setup().get();
                // A screen may start the next one only after asynchronous work, so the test polls
                // for a recorded start before consuming it.
                UserTestSession.await(() -> shadowOf(app).peekNextStartedActivity() != null);
                next = shadowOf(app).getNextStartedActivity();
            }
            View root = shown.getWindow().getDecorView();
            System.out.println("screen: " + shown.getClass().getName());
            printTexts(root);
            // Measures and lays out at exactly 1080×1920 px, so the screenshot always has that
            // size.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            // Real pixels are drawn because the class runs in NATIVE graphics mode.
            root.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            // Creates target/ relative to the working directory if it is missing.
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getAbsolutePath());
        } finally {
            session.close();
        }
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped. Each printed text is indented by two spaces.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
