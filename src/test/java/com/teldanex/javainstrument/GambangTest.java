/*
 * Drives the Gambang screen under Robolectric. One test taps all ten bars and checks that, once
 * any sample has loaded, each bar animates and plays its own sample at the music volume. Another
 * walks the activity through pause, resume and destroy to check that the banner's drawn background
 * appears and goes with the screen. touchBars and setMusicVolume are static so SaronTest reuses
 * them for its seventeen bars.
 */
package com.teldanex.javainstrument;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowSoundPool.Playback;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GambangTest {

    /**
     * Taps each bar in turn through its window and checks that it animates and plays its own
     * sample once.
     */
    static void touchBars(View[] bars, int[] samples, ShadowSoundPool pool, float gain) {
        // One array is reused for every bar, since getLocationInWindow overwrites both slots each
        // time.
        int[] at = new int[2];
        for (int i = 0; i < bars.length; i++) {
            bars[i].getLocationInWindow(at);
            // Aims at the bar's centre in window coordinates, e.g. a bar at (40, 200) sized 80 by
            // 300 is hit at (80, 350).
            float x = at[0] + bars[i].getWidth() / 2f, y = at[1] + bars[i].getHeight() / 2f;
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                // Sending the press and release through the root view lets the window's
                // hit-testing pick the bar, so a bar that is covered or misplaced fails here.
                bars[i].getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
            }
            assertNotNull("bar " + (i + 1), bars[i].getAnimation());
            List<Playback> played = pool.getResourcePlaybacks(samples[i]);
            // The samples are distinct, so exactly one playback means this tap played it once and
            // no other bar played it.
            assertEquals("bar " + (i + 1), 1, played.size());
            Playback p = played.get(0);
            // Both channels must carry the expected gain, e.g. 10f / 15 ≈ 0.667 when the music
            // stream is at 10.
            assertEquals(gain, p.leftVolume, 1e-6);
            assertEquals(gain, p.rightVolume, 1e-6);
            assertEquals(1, p.priority);
            // Priority 1, no looping and normal rate are expected for every tap.
            assertEquals(0, p.loop);
            assertEquals(1f, p.rate, 0);
        }
    }

    /**
     * Flags of 0 change the music stream on Robolectric's audio manager without asking for any
     * volume UI.
     */
    static void setMusicVolume(int volume) {
        RuntimeEnvironment.getApplication().getSystemService(AudioManager.class)
                .setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    @Test
    public void touchedBarAnimatesAndPlaysItsSampleOnceLoaded() {
        // Set before the activity is built so the volume is in place whenever the screen reads it
        // for its playback gain.
        setMusicVolume(10);
        Gambang gambang = Robolectric.buildActivity(Gambang.class).setup().get();
        assertEquals(AudioManager.STREAM_MUSIC, gambang.getVolumeControlStream());
        int[] ids = {R.id.bonang1, R.id.bonang2, R.id.bonang3, R.id.bonang4, R.id.bonang5,
                R.id.bonang6, R.id.bonang7, R.id.bonang8, R.id.bonang9, R.id.bonang10};
        int[] samples = {R.raw.a, R.raw.a1, R.raw.c, R.raw.c1, R.raw.d, R.raw.d1, R.raw.e1,
                R.raw.g, R.raw.g1, R.raw.e};
        View[] bars = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            bars[i] = gambang.findViewById(ids[i]);
        }
        // The shadow records every playback on the screen's own pool and lets the test report
        // sample loads.
        ShadowSoundPool pool = shadowOf(gambang.soundPool);

        // This touch goes straight to the first bar while nothing has loaded, so neither sound nor
        // animation may follow.
        bars[0].dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertFalse(pool.wasResourcePlayed(R.raw.a));
        assertNull(bars[0].getAnimation());

        // Reporting only bar 8's sample as loaded is enough for the test to expect all ten bars to
        // respond.
        pool.notifyResourceLoaded(R.raw.g, true);
        touchBars(bars, samples, pool, 10f / 15);
    }

    @Test
    public void bannerShowsWhileTheScreenRunsAndGoesWithIt() {
        ActivityController<Gambang> controller = Robolectric.buildActivity(Gambang.class);
        // Calling create, start and resume without setup() leaves the banner's posted load waiting
        // on the main looper.
        View banner = controller.create().start().resume().get().findViewById(R.id.adView);
        controller.pause();
        // Idling while paused must not deliver the load, so the banner still has no background.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(banner.getBackground());
        controller.resume();
        // Resuming re-posts the pending load, and idling delivers it so the banner gets its solid
        // ColorDrawable.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(banner.getBackground() instanceof ColorDrawable);
        // destroy() clears the banner's background at once, with no looper run needed.
        controller.pause().stop().destroy();
        assertNull(banner.getBackground());
    }
}
