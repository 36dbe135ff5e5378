// Stand-in for the Google Mobile Ads SDK (not served here): a banner with no ad network. A load
// completes later on the main thread and shows one solid colour where the ad would be; while
// paused it delivers nothing until resumed, and after destroy() nothing at all.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private boolean loading, paused, destroyed;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!loading || paused || destroyed) {
                return;
            }
            loading = false;
            setBackgroundColor(Color.GRAY);
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }
    };

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        loading = true;
        handler.post(deliver);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        if (loading) {
            handler.post(deliver);
        }
    }

    public void destroy() {
        destroyed = true;
        setBackground(null);
    }
}
