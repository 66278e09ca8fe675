/*
 * Stand-in for the mobile ads SDK (not served here, and no ad server can be reached): public
 * names only, with the members that the app calls.
 */
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        /** No ad network is reached here, so the extras go nowhere. */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
