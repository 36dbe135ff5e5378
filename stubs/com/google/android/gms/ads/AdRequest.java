// Stand-in for the Google Mobile Ads SDK (not served here): a request carries nothing to a network.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /** No ad network is asked here, so there is no device to mark as a test device. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
