// Stand-in for the ad service's AdRequest: a plain request that carries nothing. No ad is fetched.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        /**
         * Only build exists, unlike the library's Builder, which also takes request options.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
