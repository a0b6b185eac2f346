/*
 * Tests the splash screen that starting the host asks for. With the host's TTAd started at app
 * start, the ad view fills the container and the activity finishes after the three-second close or
 * a click. With a failed init or no splash id, no ad is shown. openSplash uses the intent
 * Robolectric recorded, so a test that expects no splash clears that intent first.
 */
package com.lt.plugin.ttad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.ViewGroup;

import com.lt.plugin.PluginContext;
import com.lt.plugin.host.HostTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class SplashActivityTest extends HostTest {

    /** The splash screen that the host's start asked for, opened. */
    private SplashActivity openSplash() {
        // Takes the intent recorded at host start instead of building one, so the test fails if
        // the host never asked for SplashActivity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs create through resume, so the ad has been shown, or has failed, by the time
        // this returns.
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** The view group that AdActivityBase handed to showSplashAd. */
    private static ViewGroup adContainer(SplashActivity splash) {
        // Depends on the ad container being the first child of the activity's root view.
        ViewGroup root = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        return (ViewGroup) root.getChildAt(0);
    }

    @Test
    public void splashShowsAdAtStartAndFinishesWhenItCloses() {
        SplashActivity splash = openSplash();
        assertEquals(1, adContainer(splash).getChildCount());
        assertEquals(2, ((ViewGroup) adContainer(splash).getParent()).getChildCount()); // p_ttad_bottom: bottom strip
        assertFalse(splash.isFinishing());
        // Three seconds matches SHOW_MS, the delay after which the ad view posts its countdown
        // close, and that close finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void clickOnSplashAdFinishesIt() {
        SplashActivity splash = openSplash();
        // The click reaches the listener directly, so the activity is finishing without a looper
        // run.
        adContainer(splash).getChildAt(0).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedSplashLoadFinishesAtOnce() throws Exception {
        // A fresh TTAd whose init with app id abc is refused, so the splash load fails and the
        // activity is finishing before openSplash returns.
        replacePlugin(new TTAd());
        call("TTAd", "init", "{\"appId\":\"abc\",\"appName\":\"Demo\"}");
        assertTrue(openSplash().isFinishing());
    }

    @Test
    public void splashNeedsInitAndSplashId() {
        // Drops the splash intent left from app start, so the final assertion sees only what these
        // calls start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // This fresh TTAd was never initialised, so showSplash gives false.
        assertFalse(new TTAd().showSplash(host));

        Resources resources = withEmptyString(host.getResources(), StringRes.p_ttad_splash_id);
        // Resources that return an empty splash id, and a null container. showSplash is expected
        // to give false without starting anything.
        PluginContext noSplashId = new PluginContext() {
            @Override
            public ViewGroup getContainer() {
                return null;
            }

            @Override
            public Resources getResources() {
                return resources;
            }
        };
        TTAd ttAd = new TTAd();
        // Starting from the application's real resources means the empty splash id is the only
        // thing that can stop the splash.
        ttAd.initFromApplication(RuntimeEnvironment.getApplication());
        assertFalse(ttAd.showSplash(noSplashId));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
