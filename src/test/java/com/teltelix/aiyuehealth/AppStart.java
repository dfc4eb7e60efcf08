package com.teltelix.aiyuehealth;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import com.teltelix.aiyuehealth.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (start.sh): Robolectric is the app's host here. It starts the backend stand-in, launches the
 * manifest's launcher activity SplashActivity and lets the app's own start-up routing run: each
 * activity the app starts is launched in turn, and each screen reached is printed with its visible
 * texts (and those of a popup it shows). Not a test: surefire's default includes leave it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        System.out.println("backend stand-in: " + Jobs.server());
        Intent next = new Intent(Jobs.context(), SplashActivity.class);
        for (int screens = 0; next != null && screens < 10; screens++) {
            ActivityController<? extends Activity> controller = launch(next);
            controller.windowFocusChanged(true);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Activity activity = controller.get();
            System.out.println("screen: " + activity.getClass().getName());
            System.out.println("  texts: " + Jobs.texts(activity.getWindow().getDecorView()));
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (popup != null && popup.isShowing()) {
                System.out.println("  popup: " + Jobs.texts(popup.getContentView()));
            }
            next = Jobs.nextStarted(activity);
        }
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> launch(Intent intent) {
        try {
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
