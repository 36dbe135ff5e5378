/*
 * Turns ten on-screen images into playable keys that each flash and sound a sample, and shows a
 * banner ad below them. onCreate first binds the views, touch listeners and banner in deklarasi,
 * then builds the sound pool and queues all ten samples in Sound. A touch calls the key's own
 * method, which does nothing until the shared loaded flag is set by the pool's load callback, and
 * then animates the image and plays that key's sample at a volume worked out once at startup. The
 * lifecycle overrides pause, resume and destroy the banner, and release the pool when the activity
 * ends.
 */
package com.teldanex.javainstrument;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Gambang extends AppCompatActivity {
    /**
     * Built in Sound() and released in onDestroy; it stays null until onCreate has called Sound().
     */
    SoundPool soundPool;
    /**
     * Sample IDs returned by SoundPool.load; the pairing of key to sample is set only by the
     * assignments in Sound(), not by the order of resource names.
     */
    int sound1,sound2,sound3,sound4,sound5,sound6,sound7,sound8,sound9,sound10;
    /**
     * At most five samples sound at once; on a sixth play call SoundPool stops a running stream,
     * and since every play here uses priority 1 it picks among equals by age.
     */
    static final int MAX_STREAMS=5;
    /**
     * One stream type serves three uses: reading the volume ratio, binding the hardware volume
     * keys, and building the pool on older API levels.
     */
    static final int streamType=AudioManager.STREAM_MUSIC;
    /**
     * False until the load-complete callback runs, and every key method checks it, so taps made
     * before then are silently ignored.
     */
    boolean loaded;
    /**
     * Ratio of current to maximum music volume, from 0 to 1, set once in Sound() and not
     * recomputed in the shown code; e.g. 7 of 15 gives about 0.47.
     */
    float volume;
    AudioManager audioManager;

    /**
     * Bound in deklarasi to the views with ids bonang1 to bonang10, in the same numeric order.
     */
    ImageView kromong_1,kromong_2,kromong_3,kromong_4,kromong_5,kromong_6,kromong_7,kromong_8,kromong_9,kromong_10;

    /**
     * Banner view and its request; the request is built and loaded once in deklarasi.
     */
    AdView mAdView ;
    AdRequest adRequest ;

    /**
     * Views and listeners are wired before the pool exists; touches are only delivered after
     * onCreate returns, by which time Sound() has created the pool.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gambang);
        deklarasi();
        Sound();
    }

    /**
     * Binds the key images and the banner, gives each key a touch listener that calls its own
     * numbered method, and starts the banner load.
     */
    @SuppressLint("ClickableViewAccessibility")
    void deklarasi(){
        kromong_1 = findViewById(R.id.bonang1);
        kromong_2 = findViewById(R.id.bonang2);
        kromong_3 = findViewById(R.id.bonang3);
        kromong_4 = findViewById(R.id.bonang4);
        kromong_5 = findViewById(R.id.bonang5);
        kromong_6 = findViewById(R.id.bonang6);
        kromong_7 = findViewById(R.id.bonang7);
        kromong_8 = findViewById(R.id.bonang8);
        kromong_9 = findViewById(R.id.bonang9);
        kromong_10 = findViewById(R.id.bonang10);
        mAdView = findViewById(R.id.adView);

        // Returning false leaves the event to the view, so only the touch-down reaches the
        // listener and a tap sounds once.
        kromong_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                kromong1();
                return false;
            }
        });

        // Keys 2 to 10 repeat the pattern above, each listener calling the method with its own
        // number, which uses its own view and sample.
        kromong_2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                kromong2();
                return false;
            }
        });
        kromong_3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                kromong3();
                return false;
            }
        });
        kromong_4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                kromong4();
                return false;
            }
        });
        kromong_5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                kromong5();
                return false;
            }
        });
        kromong_6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                kromong6();
                return false;
            }
        });
        kromong_7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                kromong7();
                return false;
            }
        });
        kromong_8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                kromong8();
                return false;
            }
        });
        kromong_9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                kromong9();
                return false;
            }
        });
        kromong_10.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                kromong10();
                return false;
            }
        });

        // Marks the named device as a test device in the request, then starts the load, which
        // completes asynchronously.
        adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        mAdView.loadAd(adRequest);

        // Every override only calls super, so the banner behaves as with a default listener; these
        // are the hooks for load, open, close, failure and leaving the app.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }
        });
    }

    /**
     * Pauses the banner before the activity pauses; the null check skips it if the layout has no
     * view with the adView id.
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    /**
     * The banner resumes only after the activity itself has resumed, the reverse order of onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Release the banner and the sound pool before the activity is torn down.
        if (mAdView != null) {
            mAdView.destroy();
        }
        soundPool.release();
        super.onDestroy();
    }

    /**
     * Each tap loads a fresh copy of the button animation, so a new tap restarts it on this image;
     * play uses equal left and right volume, priority 1, loop 0 (play once) and rate 1 (normal
     * speed), and its returned stream ID is not kept.
     */
    void kromong1(){
        if(loaded){
            Animation gerak = AnimationUtils.loadAnimation(this, R.anim.button);
            kromong_1.startAnimation(gerak);
            soundPool.play(sound1,volume,volume,1,0,1f);
        }
    }
    /**
     * kromong2 to kromong10 repeat kromong1, each with its own image and sample ID.
     */
    void kromong2(){
        if(loaded){
            Animation gerak = AnimationUtils.loadAnimation(this, R.anim.button);
            kromong_2.startAnimation(gerak);
            soundPool.play(sound2,volume,volume,1,0,1f);
        }
    }
    void kromong3(){
        if(loaded){
            Animation gerak = AnimationUtils.loadAnimation(this, R.anim.button);
            kromong_3.startAnimation(gerak);
            soundPool.play(sound3,volume,volume,1,0,1f);
        }
    }
    void kromong4(){
        if(loaded){
            Animation gerak = AnimationUtils.loadAnimation(this, R.anim.button);
            kromong_4.startAnimation(gerak);
            soundPool.play(sound4,volume,volume,1,0,1f);
        }
    }
    void kromong5(){
        if(loaded){
            Animation gerak = AnimationUtils.loadAnimation(this, R.anim.button);
            kromong_5.startAnimation(gerak);
            soundPool.play(sound5,volume,volume,1,0,1f);
        }
    }
    void kromong6(){
        if(loaded){
            Animation gerak = AnimationUtils.loadAnimation(this, R.anim.button);
            kromong_6.startAnimation(gerak);
            soundPool.play(sound6,volume,volume,1,0,1f);
        }
    }
    void kromong7(){
        if(loaded){
            Animation gerak = AnimationUtils.loadAnimation(this, R.anim.button);
            kromong_7.startAnimation(gerak);
            soundPool.play(sound7,volume,volume,1,0,1f);
        }
    }
    void kromong8(){
        if(loaded){
            Animation gerak = AnimationUtils.loadAnimation(this, R.anim.button);
            kromong_8.startAnimation(gerak);
            soundPool.play(sound8,volume,volume,1,0,1f);
        }
    }
    void kromong9(){
        if(loaded){
            Animation gerak = AnimationUtils.loadAnimation(this, R.anim.button);
            kromong_9.startAnimation(gerak);
            soundPool.play(sound9,volume,volume,1,0,1f);
        }
    }
    void kromong10(){
        if(loaded){
            Animation gerak = AnimationUtils.loadAnimation(this, R.anim.button);
            kromong_10.startAnimation(gerak);
            soundPool.play(sound10,volume,volume,1,0,1f);
        }
    }

    /**
     * Reads the volume ratio, sends the hardware volume keys to the music stream while this
     * activity is in front, creates the pool, then queues every sample.
     */
    void Sound(){
        audioManager =(AudioManager)getSystemService(Context.AUDIO_SERVICE);
        float currentVolume = audioManager.getStreamVolume(streamType);
        float maxVolume = audioManager.getStreamMaxVolume(streamType);
        // Both values are read as floats so the division is not integer division; with current 10
        // and max 15, volume becomes about 0.67.
        volume = currentVolume/maxVolume;
        setVolumeControlStream(streamType);
        // API 21 and later build the pool from audio attributes; older devices use the legacy
        // constructor with the same stream limit and a source quality of 0.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setAudioAttributes(audioAttributes).setMaxStreams(MAX_STREAMS);
            soundPool = builder.build();
        }else {
            soundPool = new SoundPool(MAX_STREAMS,streamType,0);

        }
        // Registered before any load call, so no completion callback is missed.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                loaded=true;
            }
        });
        // load returns an ID at once while decoding runs in the background; note sound7 gets e1
        // and sound10 gets e, so keys 7 and 10 do not follow the order of resource names.
        sound1 = soundPool.load(this,R.raw.a,1);
        sound2 = soundPool.load(this,R.raw.a1,1);
        sound3 = soundPool.load(this,R.raw.c,1);
        sound4 = soundPool.load(this,R.raw.c1,1);
        sound5 = soundPool.load(this,R.raw.d,1);
        sound6 = soundPool.load(this,R.raw.d1,1);
        sound7 = soundPool.load(this,R.raw.e1,1);
        sound8 = soundPool.load(this,R.raw.g,1);
        sound9 = soundPool.load(this,R.raw.g1,1);
        sound10 = soundPool.load(this,R.raw.e,1);
    }
}
