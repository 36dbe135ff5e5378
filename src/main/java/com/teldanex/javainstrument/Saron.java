/*
 * Turns seventeen on-screen images into playable keys that each flash and sound a sample, and
 * shows a full-screen ad when the user leaves with the back button. onCreate binds the views in
 * deklarasi, which also starts the ad load through iklan and attaches a touch listener per key,
 * then builds the sound pool and queues all seventeen samples in Sound. A touch calls that key's
 * own method, which stays silent until the shared loaded flag is set by the pool's load callback,
 * then animates the image and plays the key's sample at a volume fixed at startup. onBackPressed
 * shows the ad if it is ready and finishes the activity only once the ad is closed; otherwise back
 * works as usual.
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
import com.google.android.gms.ads.InterstitialAd;

public class Saron extends AppCompatActivity {
    SoundPool soundPool;
    /**
     * Sample IDs from SoundPool.load, one per key; the pairing of key to sample is set by the
     * assignments in Sound().
     */
    int sound1,sound2,sound3,sound4,sound5,sound6,sound7,sound8,sound9,sound10;
    int sound11,sound12,sound13,sound14,sound15,sound16,sound17;
    /**
     * Caps simultaneous sounds at five; past that SoundPool stops a running stream, and all plays
     * here share priority 1.
     */
    static final int MAX_STREAMS=5;
    static final int streamType=AudioManager.STREAM_MUSIC;
    /**
     * Stays false until the pool reports a finished load; every key method checks it before doing
     * anything.
     */
    boolean loaded;
    /**
     * Current music volume divided by its maximum, a value from 0 to 1, set once in Sound(); e.g.
     * 5 of 15 gives about 0.33.
     */
    float volume;
    AudioManager audioManager;

    /**
     * Bound in deklarasi to the views with ids calung1 to calung17, in the same numeric order.
     */
    ImageView saron1,saron2,saron3,saron4,saron5,saron6,saron7,saron8,saron9;
    ImageView saron10,saron11,saron12,saron13,saron14,saron15,saron16,saron17;
    /**
     * Created and loading in iklan during onCreate; onBackPressed reads it, so it must be set
     * before a back press can arrive.
     */
    InterstitialAd mInterstitialAd;


    /**
     * deklarasi runs first, so the ad starts loading before the pool is built; touches are only
     * delivered after onCreate returns, when the pool exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saron);
        deklarasi();
        Sound();
    }
    /**
     * Binds the seventeen key images, starts the interstitial load, then attaches a listener to
     * each key that calls the method for that key's number.
     */
    @SuppressLint("ClickableViewAccessibility")
    public  void  deklarasi(){
        saron1 = findViewById(R.id.calung1);
        saron2 = findViewById(R.id.calung2);
        saron3 = findViewById(R.id.calung3);
        saron4 = findViewById(R.id.calung4);
        saron5 = findViewById(R.id.calung5);
        saron6 = findViewById(R.id.calung6);
        saron7 = findViewById(R.id.calung7);
        saron8 = findViewById(R.id.calung8);
        saron9 = findViewById(R.id.calung9);

        saron10 = findViewById(R.id.calung10);
        saron11 = findViewById(R.id.calung11);
        saron12 = findViewById(R.id.calung12);
        saron13 = findViewById(R.id.calung13);
        saron14 = findViewById(R.id.calung14);
        saron15 = findViewById(R.id.calung15);
        saron16 = findViewById(R.id.calung16);
        saron17 = findViewById(R.id.calung17);
        // Called here so the interstitial exists before any back press can reach onBackPressed.
        iklan();
        // Returning false leaves the event to the view, so only the touch-down reaches the
        // listener and a tap sounds once.
        saron1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                calung_satu();
                return false;
            }
        });
        // Keys 2 to 17 follow the same pattern, each listener calling the method named for its
        // key's number.
        saron2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                calung_dua();
                return false;
            }
        });
       saron3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
               calung_tiga();
                return false;
            }
        });
       saron4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
               calung_empat();
                return false;
            }
        });
       saron5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
               calung_lima();
                return false;
            }
        });
       saron6.setOnTouchListener(new View.OnTouchListener() {
           @Override
           public boolean onTouch(View v, MotionEvent event) {
               calung_enam();
               return false;
           }
       });
         saron7.setOnTouchListener(new View.OnTouchListener() {
           @Override
           public boolean onTouch(View v, MotionEvent event) {
               calung_tujuh();
               return false;
           }
       });
        saron8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                calung_delapan();
                return false;
            }
        });
        saron9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                calung_sembilan();
                return false;
            }
        });
        saron10.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                calung_sepuluh();
                return false;
            }
        });
        saron11.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                calung_sebelas();
                return false;
            }
        });
        saron12.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                calung_duabelas();
                return false;
            }
        });
        saron13.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                calung_tigabelas();
                return false;
            }
        });
        saron14.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                calung_empatbelas();
                return false;
            }
        });
        saron15.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                calung_limabelas();
                return false;
            }
        });
        saron16.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                calung_enambelas();
                return false;
            }
        });
        saron17.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                calung_tujuhbelas();
                return false;
            }
        });

    }
    /**
     * If the interstitial has finished loading it is shown instead of leaving at once; if it is
     * still loading or never loaded, the normal back behaviour runs.
     */
    @Override
    public void onBackPressed() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            // The close listener is attached right after show, and finish is called only from
            // onAdClosed, so the activity stays under the ad until the user dismisses it.
            mInterstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The pool holds the decoded samples until it is released.
        soundPool.release();
        super.onDestroy();
    }
    /**
     * Binds the interstitial to this activity, sets its unit ID, and starts an asynchronous load
     * with a plain request; isLoaded reports false until the load succeeds.
     */
    private void  iklan() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }


    /**
     * Reads the volume ratio, sends the hardware volume keys to the music stream while this screen
     * is in front, creates the pool and queues every sample.
     */
    public void Sound(){
        audioManager =(AudioManager)getSystemService(Context.AUDIO_SERVICE);
        float currentVolume = audioManager.getStreamVolume(streamType);
        float maxVolume = audioManager.getStreamMaxVolume(streamType);
        // Both volumes are floats, so this is a real ratio rather than integer division; e.g. 12
        // of 15 gives 0.8.
        volume = currentVolume/maxVolume;
        setVolumeControlStream(streamType);
        // API 21 and later describe the output with audio attributes; older devices fall back to
        // the legacy constructor with the same stream limit and a source quality of 0.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setAudioAttributes(audioAttributes).setMaxStreams(MAX_STREAMS);
            soundPool = builder.build();
        }
        else {
            soundPool = new SoundPool(MAX_STREAMS,streamType,0);

        }
        // Registered before the first load call so no completion callback is missed.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                loaded=true;
            }
        });
        // Each load returns its ID at once while decoding continues in the background; sound16 and
        // sound17 take peking12_ and peking12s, so keys 16 and 17 do not follow the numbering of
        // the resource names.
        sound1 = soundPool.load(this, R.raw.peking0,1);
        sound2 = soundPool.load(this, R.raw.peking1,1);
        sound3 = soundPool.load(this, R.raw.peking2,1);
        sound4 = soundPool.load(this, R.raw.peking2s,1);
        sound5 = soundPool.load(this, R.raw.peking3,1);
        sound6 = soundPool.load(this, R.raw.peking4,1);
        sound7 = soundPool.load(this, R.raw.peking5,1);
        sound8 = soundPool.load(this, R.raw.peking6,1);
        sound9 = soundPool.load(this, R.raw.peking7,1);
        sound10 = soundPool.load(this, R.raw.peking8,1);
        sound11 = soundPool.load(this, R.raw.peking9,1);
        sound12 = soundPool.load(this, R.raw.peking10,1);
        sound13 = soundPool.load(this, R.raw.peking11,1);
        sound14 = soundPool.load(this, R.raw.peking12,1);
        sound15 = soundPool.load(this, R.raw.peking13,1);
        sound16 = soundPool.load(this, R.raw.peking12_,1);
        sound17 = soundPool.load(this, R.raw.peking12s,1);
    }

    /**
     * Each tap reloads the button animation and starts it on this image, then plays once (loop 0)
     * at normal rate (1) with equal left and right volume and priority 1; the stream ID returned
     * by play is dropped.
     */
    void calung_satu(){
        if(loaded){
            Animation gerak = AnimationUtils.loadAnimation(this, R.anim.button);
           saron1.startAnimation(gerak);
            soundPool.play(sound1,volume,volume,1,0,1f);
        }
    }
    /**
     * calung_dua to calung_tujuhbelas repeat calung_satu, each with its own image field and sample
     * ID of the same number.
     */
    void calung_dua(){
        if(loaded){
            Animation gerak = AnimationUtils.loadAnimation(this,R.anim.button);
           saron2.startAnimation(gerak);
            soundPool.play(sound2,volume,volume,1,0,1f);

        }
    }
    void calung_tiga(){
        if(loaded){
            Animation gerak = AnimationUtils.loadAnimation(this,R.anim.button);
            saron3.startAnimation(gerak);
            soundPool.play(sound3,volume,volume,1,0,1f);
        }

    }
    void calung_empat(){
        if(loaded){
            Animation gerak = AnimationUtils.loadAnimation(this,R.anim.button);
           saron4.startAnimation(gerak);
            soundPool.play(sound4,volume,volume,1,0,1f);
        }

    }
    void calung_lima(){
        if(loaded){
            Animation gerak = AnimationUtils.loadAnimation(this, R.anim.button);
           saron5.startAnimation(gerak);
            soundPool.play(sound5,volume,volume,1,0,1f);
        }

    }
    void calung_enam(){
        if(loaded){
            Animation gerak = AnimationUtils.loadAnimation(this, R.anim.button);
           saron6.startAnimation(gerak);
            soundPool.play(sound6,volume,volume,1,0,1f);
        }

    }
    void calung_tujuh(){
        if(loaded){
            Animation gerak = AnimationUtils.loadAnimation(this, R.anim.button);
           saron7.startAnimation(gerak);
            soundPool.play(sound7,volume,volume,1,0,1f);
        }

    }
    void calung_delapan(){
        if(loaded){
            Animation gerak = AnimationUtils.loadAnimation(this, R.anim.button);
          saron8.startAnimation(gerak);
            soundPool.play(sound8,volume,volume,1,0,1f);
        }

    }
    void calung_sembilan(){
        if(loaded){
            Animation gerak = AnimationUtils.loadAnimation(this, R.anim.button);
           saron9.startAnimation(gerak);
            soundPool.play(sound9,volume,volume,1,0,1f);
        }

    }
    void calung_sepuluh(){
        if(loaded){
            Animation gerak = AnimationUtils.loadAnimation(this, R.anim.button);
            saron10.startAnimation(gerak);
            soundPool.play(sound10,volume,volume,1,0,1f);
        }

    }
    void calung_sebelas(){
        if(loaded){
            Animation gerak = AnimationUtils.loadAnimation(this, R.anim.button);
            saron11.startAnimation(gerak);
            soundPool.play(sound11,volume,volume,1,0,1f);
        }

    }
    void calung_duabelas(){
        if(loaded){
            Animation gerak = AnimationUtils.loadAnimation(this, R.anim.button);
          saron12.startAnimation(gerak);
            soundPool.play(sound12,volume,volume,1,0,1f);
        }

    }

    void calung_tigabelas(){
        if(loaded){
            Animation gerak = AnimationUtils.loadAnimation(this, R.anim.button);
            saron13.startAnimation(gerak);
            soundPool.play(sound13,volume,volume,1,0,1f);
        }

    }
    void calung_empatbelas(){
        if(loaded){
            Animation gerak = AnimationUtils.loadAnimation(this, R.anim.button);
          saron14.startAnimation(gerak);
            soundPool.play(sound14,volume,volume,1,0,1f);
        }

    }
    void calung_limabelas(){
        if(loaded){
            Animation gerak = AnimationUtils.loadAnimation(this, R.anim.button);
           saron15.startAnimation(gerak);
            soundPool.play(sound15,volume,volume,1,0,1f);
        }

    }
    void calung_enambelas(){
        if(loaded){
            Animation gerak = AnimationUtils.loadAnimation(this, R.anim.button);
          saron16.startAnimation(gerak);
            soundPool.play(sound16,volume,volume,1,0,1f);
        }

    }
    /**
     * Last key: like the others it animates and plays only after the loaded flag is set, and
     * otherwise does nothing.
     */
    void calung_tujuhbelas(){
        if(loaded){
            Animation gerak = AnimationUtils.loadAnimation(this, R.anim.button);
           saron17.startAnimation(gerak);
            soundPool.play(sound17,volume,volume,1,0,1f);
        }

    }

}
