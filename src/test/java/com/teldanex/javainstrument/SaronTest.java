/*
 * Drives the Saron screen under Robolectric, reusing GambangTest's helpers to tap seventeen bars
 * and to check that the pool is released after destroy. It also checks the back key's two paths.
 * With an interstitial loaded, the screen waits for the ad to close before finishing; with none
 * loaded, it finishes at once.
 */
package com.teldanex.javainstrument;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.media.AudioPlaybackConfiguration;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SaronTest {

    @Test
    public void touchedBarAnimatesAndPlaysItsSampleOnceLoaded() {
        // Volume 7 makes the expected gain 7f / 15 ≈ 0.467 in the tap check.
        GambangTest.setMusicVolume(7);
        ActivityController<Saron> controller = Robolectric.buildActivity(Saron.class).setup();
        Saron saron = controller.get();
        assertEquals(AudioManager.STREAM_MUSIC, saron.getVolumeControlStream());
        int[] samples = {R.raw.peking0, R.raw.peking1, R.raw.peking2, R.raw.peking2s,
                R.raw.peking3, R.raw.peking4, R.raw.peking5, R.raw.peking6, R.raw.peking7,
                R.raw.peking8, R.raw.peking9, R.raw.peking10, R.raw.peking11, R.raw.peking12,
                R.raw.peking13, R.raw.peking12_, R.raw.peking12s};
        View[] bars = new View[samples.length];
        for (int i = 0; i < bars.length; i++) {
            // Bars are looked up by the names calung1 to calung17, so samples[i] belongs to the
            // bar named calung(i + 1).
            bars[i] = saron.findViewById(saron.getResources()
                    .getIdentifier("calung" + (i + 1), "id", saron.getPackageName()));
        }
        ShadowSoundPool pool = shadowOf(saron.soundPool);
        bars[0].dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Nothing has loaded yet, so this touch must not play.
        assertFalse(pool.wasResourcePlayed(R.raw.peking0));

        // A single load report, for the seventh bar's sample, is expected to let every bar play.
        pool.notifyResourceLoaded(R.raw.peking5, true);
        GambangTest.touchBars(bars, samples, pool, 7f / 15);
        controller.pause().stop().destroy();
        // The pool's player state is read by reflection because the field isn't public, and
        // RELEASED shows that destroying the screen released the pool.
        assertEquals(AudioPlaybackConfiguration.PLAYER_STATE_RELEASED,
                (int) ReflectionHelpers.getField(saron.soundPool, "mState"));
    }

    @Test
    public void backShowsTheLoadedInterstitialAndFinishesWhenItCloses() {
        // setup() runs the main looper, so the interstitial that onCreate asked for has loaded.
        Saron saron = Robolectric.buildActivity(Saron.class).setup().get();
        assertTrue(saron.mInterstitialAd.isLoaded());
        saron.onBackPressed();
        // show() only posts the close, so right after back the screen is still open.
        assertFalse(saron.isFinishing());
        // Running the looper delivers onAdClosed, after which the screen must be finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(saron.isFinishing());
    }

    @Test
    public void backBeforeTheAdHasLoadedFinishesAtOnce() {
        // The main looper has not run yet, so the load that onCreate asked for is still pending.
        Saron saron = Robolectric.buildActivity(Saron.class).create().start().resume().get();
        saron.onBackPressed();
        // With isLoaded() still false, back must finish the screen without waiting on any ad.
        assertTrue(saron.isFinishing());
    }
}
