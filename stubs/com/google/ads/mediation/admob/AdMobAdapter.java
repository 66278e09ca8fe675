/*
 * Stand-in for the mobile ads SDK (not served here, and no ad server can be reached): public
 * names only, with the members that the app calls. The adapter class only names the
 * network whose extras a request carries.
 */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
