package com.ralnevex.dogwhistle

import android.app.Activity
import android.app.Application
import android.os.Bundle

import app.ui.AppOpenAdManager
import app.ui.MobileAdsInitListener

import com.google.android.gms.ads.MobileAds

/**
 * Starts the ads SDK; once it is ready, MobileAdsInitListener creates the app-open ad manager and
 * loads the first ad, which is shown in the activity in front.
 */
class MyApplication : Application(), Application.ActivityLifecycleCallbacks {
    @JvmField
    var appOpenAdManager: AppOpenAdManager? = null

    @JvmField
    var currentActivity: Activity? = null

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(this)
        MobileAds.initialize(this, MobileAdsInitListener(this))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) {
            currentActivity = null
        }
    }
}
