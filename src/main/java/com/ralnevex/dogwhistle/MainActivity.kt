/*
 * Hosts the main screen: a tabbed pager that cannot be swiped, an adaptive collapsible banner ad,
 * a privacy-policy gate on launch, and two floating buttons whose clicks go to
 * RecordButtonClickListener. onCreate builds all of this in a fixed order, then starts an
 * interstitial load, a Play update check and a launch counter kept in preferences. Recording
 * starts in startRecording, which requests CAMERA and RECORD_AUDIO with request code 10 when
 * either is missing. Otherwise it waits for ProcessCameraProvider on the main thread, then runs
 * bindCamera and hands its result to StartRecordingAction. Recordings go into the first external
 * media directory, the same folder that showVideoPicker scans to offer videos for sharing.
 */
package com.ralnevex.dogwhistle

import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture

import app.ui.EmptyPagerListener
import app.ui.InterstitialLoadCallback
import app.ui.DontShowAgainListener
import app.ui.ReviewFlowListener
import app.ui.StartRecordingAction
import app.ui.PermissionResultCallback
import app.ui.RecordButtonClickListener
import app.ui.ShareOrUpdateAction
import app.ui.MainPagerAdapter
import app.ui.VideoListAdapter
import app.ui.BannerAdListener
import app.ui.Mp4FileFilter
import app.ui.FullSizeTextureView

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowMetrics
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Recorder
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics

import java.io.File

/**
 * Suppresses deprecation warnings for the whole class, covering calls such as
 * windowManager.defaultDisplay and Display.getMetrics on the pre-R branch of onCreate.
 */
@Suppress("DEPRECATION")
class MainActivity : AppCompatActivity() {
    /**
     * Both pager fields are nullable but are assigned in onCreate, and the code after that uses !!
     * on viewPager.
     */
    var pagerAdapter: MainPagerAdapter? = null
    var viewPager: NonSwipeableViewPager? = null
    var adView: AdView? = null
    @JvmField
    var interstitialAd: InterstitialAd? = null
    lateinit var adContainerView: FrameLayout
    @JvmField
    val privacyPolicyKey = "privacyPolicyAccepted"
    lateinit var fabAddPhoto: FloatingActionButton
    @JvmField
    var recordingActive = false

    /**
     * Set by bindCamera to a capture on a new Recorder, and set back to null when binding fails.
     */
    @JvmField
    var videoCapture: VideoCapture<Recorder>? = null

    /**
     * Filled from the ProcessCameraProvider future, both after permissions are granted and on each
     * startRecording.
     */
    var cameraProvider: ProcessCameraProvider? = null
    @JvmField
    var recording: Recording? = null
    /**
     * Holds the texture view that bindCamera adds over the layout; it is null again after a failed
     * bind.
     */
    @JvmField
    var previewView: FullSizeTextureView? = null
    /**
     * Assigned in onCreate; reading either lateinit manager before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var reviewManager: ReviewManager

    lateinit var appUpdateManager: AppUpdateManager

    @JvmField
    val updateRequestCode = 1001

    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation and volume stream are set before super.onCreate, so the volume keys adjust
        // media volume from the start.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        volumeControlStream = AudioManager.STREAM_MUSIC
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Initialize Firebase Analytics
        FirebaseAnalytics.getInstance(this)

        setContentView(R.layout.activity_main)
        // Initializes the Mobile Ads SDK before any banner or interstitial request below; a
        // PermissionResultCallback is passed as the completion listener.
        MobileAds.initialize(this, PermissionResultCallback())
        adContainerView = findViewById(R.id.ad_view_container)
        // Adaptive banner width: the container width, or the screen width while the container is not laid out
        val bannerAdSize: AdSize
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics: WindowMetrics = windowManager.currentWindowMetrics
            val bounds: Rect = windowMetrics.bounds
            // During onCreate the container has not been laid out yet, so its width is normally 0
            // and the window width is used instead.
            var adWidthPixels = adContainerView.width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = bounds.width().toFloat()
            }
            val density = resources.displayMetrics.density
            // The width is converted from pixels to dp, e.g. 1080 px at density 2.75 gives 392 dp,
            // and the banner height is chosen for that width.
            bannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this,
                (adWidthPixels / density).toInt()
            )
        } else {
            val display: Display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            var adWidthPixels = adContainerView.width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            // The pre-R branch gets the same px-to-dp conversion from the DisplayMetrics of the
            // default display.
            bannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this,
                (adWidthPixels / outMetrics.density).toInt()
            )
        }
        val placement = "bottom"
        // Create an ad.
        adView = AdView(this).apply {
            setAdSize(bannerAdSize)
            adUnitId = getString(R.string.ad_unit_id)
        }
        adContainerView.addView(adView)
        // Create a new ad request.
        val bundle: Bundle =
            Bundle().apply {
                // The "collapsible" network extra asks AdMob for a collapsible banner anchored at
                // the value of placement, here the bottom edge.
                putString("collapsible", placement)
            }
        val adRequest: AdRequest =
            AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
                .build()
        // Start loading the ad in the background.
        adView?.setAdListener(BannerAdListener(this))
        // Loads asynchronously; results are reported to the BannerAdListener set just above.
        adView?.loadAd(adRequest)
        val fragmentManager: FragmentManager = supportFragmentManager
        pagerAdapter = MainPagerAdapter(this, fragmentManager)
        viewPager = findViewById(R.id.view_pager)
        // viewPager was assigned on the line before, so !! only throws if the layout has no
        // view_pager.
        viewPager!!.setAdapter(pagerAdapter)
        viewPager!!.setOnPageChangeListener(EmptyPagerListener())

        // Link the TabLayout to the ViewPager
        val tabLayout: TabLayout = findViewById(R.id.tab_layout)
        // The tabs are created from the pager adapter's pages and stay in sync with the selected
        // page.
        tabLayout.setupWithViewPager(viewPager)

        // Use SharedPreferences to check if the app is running for the first time
        val sharedPreferences: SharedPreferences = getSharedPreferences("MyPrefsFile", MODE_PRIVATE)
        // A missing key reads as true, so a fresh install counts as the first run.
        val firstRun: Boolean = sharedPreferences.getBoolean("firstRun", true)

        // On a fresh install, firstRun is true and the dialog shows. On later runs it shows only
        // while privacyPolicyKey is not true.
        if (firstRun || !sharedPreferences.getBoolean(privacyPolicyKey, false)) {
            // Show dialog on the first run and on each later run until the policy is accepted
            val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this)
            val inflater: LayoutInflater = layoutInflater
            val dialogView: View = inflater.inflate(R.layout.dialog_layout, null)
            val titleTextView: TextView = dialogView.findViewById(R.id.dialog_title)
            val messageTextView: TextView = dialogView.findViewById(R.id.dialog_message)
            val okButton: Button = dialogView.findViewById(R.id.dialog_ok_button)
            val cancelButton: Button = dialogView.findViewById(R.id.dialog_cancel_button)

            messageTextView.setBackgroundColor(Color.GRAY)
            titleTextView.setText("Privacy Policy")
            messageTextView.setText("Please read our Privacy Policy\nhttps://www.app.example/privacy-policy/")
            titleTextView.setTextColor(Color.BLACK)
            messageTextView.setTextColor(Color.BLACK)
            okButton.setTextColor(Color.BLACK)
            cancelButton.setTextColor(Color.BLACK)

            dialogBuilder.setView(dialogView)
            // With cancelable false, the back button and outside touches do not close the dialog,
            // so only its two buttons can.
            dialogBuilder.setCancelable(false)
            val dialog: AlertDialog = dialogBuilder.create()
            okButton.setOnClickListener(DontShowAgainListener(this, dialog))
            // Cancel closes the whole activity rather than just the dialog.
            cancelButton.setOnClickListener { view: View? -> this.finish() }

            dialog.show()

            // Mark the first run as complete
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            // firstRun is cleared right after the dialog is shown, whatever the user picks. From
            // then on, privacyPolicyKey alone decides whether the dialog appears again.
            editor.putBoolean("firstRun", false)
            editor.apply()
        }

        // The interstitial loads in the background, and its result goes to
        // InterstitialLoadCallback, which is given this activity.
        InterstitialAd.load(
            this,
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            AdRequest.Builder().build(),
            InterstitialLoadCallback(this)
        )

        val cameraManager: CameraManager = getSystemService(CAMERA_SERVICE) as CameraManager

        fabAddPhoto = findViewById(R.id.fab_add_photo)
        // Both floating buttons share one listener class; the integer argument, 0 here and 1 for
        // fab_share, tells the two apart.
        fabAddPhoto.setOnClickListener(RecordButtonClickListener(this, 0))

        findViewById<FloatingActionButton>(R.id.fab_share)
            .setOnClickListener(RecordButtonClickListener(this, 1))

        reviewManager = ReviewManagerFactory.create(this)

        appUpdateManager = AppUpdateManagerFactory.create(this)

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // A bound reference to ShareOrUpdateAction.invoke receives the update info if the Play
        // query succeeds; nothing is registered for failure.
        appUpdateInfoTask.addOnSuccessListener(
            ShareOrUpdateAction(
                this,
                1)::invoke)

        val sharedPref = getSharedPreferences("app_prefs", MODE_PRIVATE)
        // The stored count is read, incremented and written back with apply, which saves
        // asynchronously. For example, a stored 2 becomes 3, and 3 % 3 == 0 triggers the review
        // request.
        val launchCount: Int = sharedPref.getInt("launch_count", 0) + 1
        sharedPref.edit().putInt("launch_count", launchCount).apply()
        // Ask for an in-app review on every third launch
        if ((launchCount % 3) == 0) {
            val manager: ReviewManager = reviewManager
            val request = manager.requestReviewFlow()
            // requestReviewFlow is asynchronous, and ReviewFlowListener gets the finished task,
            // whether it succeeded or failed.
            request.addOnCompleteListener(ReviewFlowListener(this, 1))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onDestroy() {
        // The banner is destroyed before super.onDestroy so the AdView releases its resources
        // while the activity still exists.
        adView?.destroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.getItemId()
        if (id == R.id.action_view) {
            showVideoPicker()
            return true
        }
        if (id == R.id.action_update) {
            // The package name is used as the store listing id in both URIs below.
            val url: String = getPackageName()
            try {
                startActivity(
                    Intent("android.intent.action.VIEW", Uri.parse("market://details?id=$url"))
                )
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("http://play.google.com/store/apps/details?id=$url")
                    )
                )
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 10 matches the request made in startRecording; results for any other code are
        // ignored here.
        if (requestCode == 10) {
            if (hasPermissions()) {
                // Granting only caches the camera provider; no recording starts until
                // startRecording is called again.
                val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
                cameraProviderFuture.addListener({
                    cameraProvider = cameraProviderFuture.get()
                }, ContextCompat.getMainExecutor(this))
            } else {
                Toast.makeText(this, "Permissions not granted by the user.", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    fun hasPermissions(): Boolean {
        // Returns false at the first permission not granted. If the array were empty, the result
        // would be true.
        for (permission in requiredPermissions) {
            if (ContextCompat.checkSelfPermission(getBaseContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    fun showVideoPicker() {
        // first() throws NoSuchElementException if externalMediaDirs is empty.
        val mediaDir: File = externalMediaDirs.first()
        // listFiles returns null when the directory is missing or cannot be read; that case is
        // treated here as an empty list.
        val videoFiles: Array<File>? = File(mediaDir, "").listFiles(Mp4FileFilter())
        val videoList: List<File> =
            if (videoFiles != null) videoFiles.toList() else emptyList()
        if (videoList.isEmpty()) {
            Toast.makeText(this, "No videos found", Toast.LENGTH_SHORT).show()
            return
        }

        val dialogView: View =
            LayoutInflater.from(this).inflate(R.layout.dialog_video_picker, null)
        val recyclerView: RecyclerView = dialogView.findViewById(R.id.video_list)
        // A GridLayoutManager with a span count of 1 lays the videos out in a single column.
        recyclerView.setLayoutManager(GridLayoutManager(this, 1))
        // Selections in the list are handled by a ShareOrUpdateAction created with 0, while the
        // update check uses 1.
        recyclerView.setAdapter(VideoListAdapter(videoList, ShareOrUpdateAction(this, 0)))
        AlertDialog.Builder(this).setTitle("Select a video to share").setView(dialogView)
            .setNegativeButton("Cancel", null)
            .show()
    }

    fun startRecording() {
        if (!hasPermissions()) {
            // Only the permission request happens on this path; the result comes back in
            // onRequestPermissionsResult with code 10.
            ActivityCompat.requestPermissions(this, requiredPermissions, 10)
        } else {
            val mediaDir = externalMediaDirs.first()
            // The file name is the current time in milliseconds plus ".mp4", in the folder that
            // showVideoPicker lists.
            val outputFile = File(mediaDir, System.currentTimeMillis().toString() + ".mp4")
            val outputOptions = FileOutputOptions.Builder(outputFile).build()
            try {
                val startRecordingAction = StartRecordingAction(this, outputOptions)
                val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
                // Runs on the main thread once the provider future completes; bindCamera's Boolean
                // result is passed to StartRecordingAction.invoke.
                cameraProviderFuture.addListener({
                    cameraProvider = cameraProviderFuture.get()
                    startRecordingAction.invoke(bindCamera(cameraProvider!!))
                }, ContextCompat.getMainExecutor(this))
            } catch (e: Exception) {
                Log.e("CameraX", "Error starting recording", e)
                Toast.makeText(this, "Error starting recording: " + e.message, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Shows a full-size preview over the pages and binds it, with a video capture on a new
     * recorder, to this activity's lifecycle. Returns false, with nothing left bound or shown,
     * when no camera can be bound.
     */
    fun bindCamera(cameraProvider: ProcessCameraProvider): Boolean {
        val textureView = FullSizeTextureView(this, null, 0)
        (fabAddPhoto.parent as FrameLayout).addView(textureView)
        previewView = textureView
        val preview = Preview.Builder().build()
        // The preview surface comes from a ReviewFlowListener created with 0, the same class used
        // with 1 for the review flow.
        preview.setSurfaceProvider(ReviewFlowListener(this, 0))
        videoCapture = VideoCapture.withOutput(Recorder.Builder().build())
        return try {
            // Unbinding first releases use cases from any earlier call, so repeated recordings do
            // not pile up bound use cases.
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, videoCapture)
            true
        } catch (e: Exception) {
            Log.e("CameraX", "Use case binding failed", e)
            (textureView.parent as FrameLayout).removeView(textureView)
            previewView = null
            videoCapture = null
            false
        }
    }

    companion object {
        /**
         * Both permissions must be granted before startRecording reaches the camera, and the same
         * array is passed to the permission request.
         */
        @JvmField
        val requiredPermissions: Array<String> =
            arrayOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
    }
}
