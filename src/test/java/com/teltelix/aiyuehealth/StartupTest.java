/*
 * Drives SplashActivity under Robolectric through its start-up branches and checks which activity
 * it starts next. launchAndWait builds and resumes the splash, delivers window focus, lets five
 * simulated seconds pass on the main looper and returns the next started intent. Each routing test
 * first stores the first-run flag or a signed-in identity, then calls launchAndWait. The first-run
 * test skips the wait and checks the agreement popup instead.
 */
package com.teltelix.aiyuehealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import com.teltelix.aiyuehealth.activity.LogeActivity;
import com.teltelix.aiyuehealth.activity.LunboActivity;
import com.teltelix.aiyuehealth.activity.SplashActivity;
import com.teltelix.aiyuehealth.activity.doctor.DoctorActivity;
import com.teltelix.aiyuehealth.activity.patient.ShowActivity;
import com.teltelix.aiyuehealth.activity.promoter.PromoterActivity;
import com.teltelix.aiyuehealth.util.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Start-up routing of SplashActivity: first run, no token, and each stored identity. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    /**
     * Calls Jobs.server() again on each call, so the loop in the identity test gets a fresh splash
     * and server for every case.
     */
    private Intent launchAndWait() {
        Jobs.server();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.windowFocusChanged(true);
        // The main looper is paused under Robolectric, so delayed tasks run only when simulated
        // time is advanced. Five seconds covers a countdown that starts at launch, so the splash
        // has already started its next screen when nextStarted is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return Jobs.nextStarted(controller.get());
    }

    @Test
    public void firstRunShowsTheAgreementAndAgreeingOpensTheIntro() {
        Jobs.server();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.windowFocusChanged(true);
        SplashActivity splash = controller.get();
        assertTrue(splash.popupWindow.isShowing());
        // Before the user agrees, nothing has been started; nextStarted returns null when no
        // intent is pending.
        assertEquals(null, Jobs.nextStarted(splash));

        Jobs.tap(splash.popupWindow.getContentView().findViewById(R.id.popupwindow_activity_splash_tongyi));
        assertEquals(LunboActivity.class.getName(), Jobs.nextStarted(splash).getComponent().getClassName());
        // getParam falls back to true for an unset key, so false here proves agreeing stored the
        // flag.
        assertFalse((Boolean) SharedPreferencesUtils.getParam(splash, "isFirst", true));
    }

    @Test
    public void laterRunWithoutTokenCountsDownToLogin() {
        // With the flag left unset the splash would show the agreement popup and start nothing.
        SharedPreferencesUtils.setParam(Jobs.context(), "isFirst", false);
        assertEquals(LogeActivity.class.getName(), launchAndWait().getComponent().getClassName());
    }

    @Test
    public void laterRunGoesToTheHomeOfTheStoredIdentity() {
        // Each pair holds a stored identity and the home it must open; the empty identity falls
        // through to the login screen.
        String[][] cases = {{"患者", ShowActivity.class.getName()}, {"医生", DoctorActivity.class.getName()},
                {"推广员", PromoterActivity.class.getName()}, {"", LogeActivity.class.getName()}};
        for (String[] c : cases) {
            Jobs.signIn("t", c[0]);
            // The identity is the assertion message, so a failure names the case that routed
            // wrongly.
            assertEquals(c[0], c[1], launchAndWait().getComponent().getClassName());
        }
    }
}
