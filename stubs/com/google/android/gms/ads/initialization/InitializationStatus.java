/*
 * Stand-in for the mobile ads SDK (not served here, and no ad server can be reached): public
 * names only, with the members that the app calls.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
