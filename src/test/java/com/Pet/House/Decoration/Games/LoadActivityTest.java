/*
 * Tests the splash screen LoadActivity: its timing, what pausing does, how the storage permission
 * request holds it back, and the BackToApp path. Each test opens the activity through open, which
 * can grant the permission before setup. The test then moves the main looper clock and checks with
 * assertGameStarted that UnityPlayerActivity was started. Started intents are consumed as they are
 * read, so a later null proves nothing else was started.
 */
package com.Pet.House.Decoration.Games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LoadActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Granting must come before setup, because setup runs create, start and resume, where the
     * permission is checked.
     */
    private ActivityController<LoadActivity> open(Intent intent, boolean granted) {
        if (granted)
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(LoadActivity.class, intent).setup();
    }

    private Intent launcher() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /**
     * Reading the intent consumes it, and a null start throws NullPointerException here, which
     * fails the test.
     */
    private Intent assertGameStarted() {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void opensGameAfterSplashWithLaunchExtras() {
        LoadActivity splash = open(launcher().putExtra("level", 3), true).get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.loadingHolder).getVisibility());

        // Nothing at five seconds and a start by six puts the splash delay above five seconds and
        // at most six.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Extras on the launch intent, here level 3, must be passed on to the game.
        assertEquals(3, assertGameStarted().getIntExtra("level", 0));
        assertTrue(splash.isFinishing());

        // Ten more seconds with no start shows that only one start was scheduled.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pausedBeforeSplashEndsFinishesWithoutGame() {
        ActivityController<LoadActivity> splash = open(launcher(), true);
        // Pausing before the delay ends must finish the splash without starting the game.
        splash.pause();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void asksForStoragePermissionAndStartsGameOnceAnswered() {
        ActivityController<LoadActivity> splash = open(launcher(), false);
        ShadowActivity.PermissionsRequest request = shadowOf(splash.get()).getLastRequestedPermission();
        assertEquals(200, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Robolectric records the permission dialog as a started activity, and discarding it here
        // keeps it from being taken for the game.
        shadowOf(app).getNextStartedActivity(); // the permission dialog

        splash.pause();
        // While the request is unanswered and the activity paused, time passing neither starts the
        // game nor finishes the splash.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(splash.get().isFinishing());

        // The answer is a denial, yet the game still starts within two seconds of resuming, so
        // refusing storage does not block play.
        splash.get().onRequestPermissionsResult(200, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        splash.resume();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertGameStarted();
    }

    @Test
    public void backToAppStartsGameAfterSplash() {
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT is what selects the back-to-app path.
        open(launcher().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT), true);
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertGameStarted();
    }

    @Test
    public void closingTheBackToAppAdStartsGameOnce() {
        LoadActivity splash = open(launcher().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT), true).get();
        // Closing an ad of type "BackToApp" starts the game at once, with no clock advance.
        splash.onInterstitialClose("BackToApp");
        assertGameStarted();
        assertTrue(splash.isFinishing());
        // A second close, now of the start ad type, after the splash is finishing must not start
        // the game again.
        splash.onInterstitialClose(splash.getString(R.string.StartAd));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
