/*
 * Runs the app's startup splash screen and decides how the user reaches MainActivity. onCreate
 * either stops on a library-mismatch dialog or asks the server whether this build may still use
 * the API; a refusal shows a store dialog, approval runs launchApplication. That method handles
 * push and deep-link entry, restores login values into Constant, and fires the movies and cinemas
 * requests, whose successes share one counter so that requestAppInitData runs after both. The init
 * response stores config in preferences and then picks a hard update popup, a soft update popup or
 * startApp, which plays a cached trailer behind a swipe pager or opens MainActivity. All three
 * update dialogs share the appUpdateDialog field, which onPause hides and onResume shows again.
 */
package com.dalnovex.majorcineplex

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.RelativeLayout

import com.dalnovex.majorcineplex.adapter.SplashViewPagerAdapter
import com.dalnovex.majorcineplex.base.BaseFullScreenActivity
import com.dalnovex.majorcineplex.helpers.ErrorEntity
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.listener.DialogButtonClickListener
import com.dalnovex.majorcineplex.model.MovieShowtimeCachingModel
import com.dalnovex.majorcineplex.model.VersionResponse
import com.dalnovex.majorcineplex.model.response.AppInitResponse
import com.dalnovex.majorcineplex.model.response.CinemasListResponse
import com.dalnovex.majorcineplex.model.response.MoviesListResponse
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.AppsService
import com.dalnovex.majorcineplex.remote.interfaces.CinemasService
import com.dalnovex.majorcineplex.remote.interfaces.MoviesService
import com.dalnovex.majorcineplex.utils.AppInfo
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.DeviceUtils
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import com.dalnovex.majorcineplex.utils.Utils
import com.dalnovex.majorcineplex.utils.extensions.centerCrop
import com.dalnovex.majorcineplex.utils.extensions.getInternalFilePath
import com.dalnovex.majorcineplex.view.custom.SwiperViewPager

import io.reactivex.functions.Consumer

import java.io.File
import java.io.IOException

/**
 * Acts as the TextureView's surface listener and as the MediaPlayer's completion listener, so the
 * end of the trailer leads on to MainActivity.
 */
class SplashActivity : BaseFullScreenActivity(), TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    private lateinit var mVideoView: TextureView
    private lateinit var rlCover: RelativeLayout
    /**
     * One slot shared by openStore, showSoftUpdatePopup and showHardUpdatePopup; each dismisses a
     * showing dialog before replacing it, so at most one of them is on screen.
     */
    private var appUpdateDialog: AlertDialog? = null
    /**
     * Set in onPause only when the dialog was actually showing, and cleared again in onResume once
     * the dialog is shown.
     */
    private var isUpdateDialogPaused = false

    /**
     * Count of startup requests that finished successfully. The app init request goes out once it
     * reaches mNumberOfAPICall.
     */
    private var mNumberOfAPIResulted: Int = 0
    /**
     * Two successes are needed, one from the movies list and one from the cinemas list.
     */
    private val mNumberOfAPICall: Int = 2

    /**
     * Stays null unless the init response carries a trailer URL; startApp uses null versus
     * non-null to choose between the trailer path and MainActivity.
     */
    private var mTrailerUrl: String? = null
    /**
     * Comes from the init response; when it is null, gotoDetailMovie opens MainActivity without a
     * movie id.
     */
    private var mMovieId: String? = null

    /**
     * Each service is built on first use with this activity as context. The type is nullable, so
     * the calls use ?. and can hand RestHelper a null request.
     */
    private val mMoviesService: MoviesService? by lazy { ServiceFactory.makeService(MoviesService::class.java, this) }
    private val mCinemasService: CinemasService? by lazy { ServiceFactory.makeService(CinemasService::class.java, this) }
    private val mAppsService: AppsService? by lazy { ServiceFactory.makeService(AppsService::class.java, this) }

    override fun layoutId(): Int {
        return R.layout.splash_screen
    }

    override fun getThemeId(): Int {
        return -1
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    /**
     * Returning true tells the TextureView that it may release the SurfaceTexture itself.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so that the value is already in place while the base class
        // runs its onCreate.
        mShouldHideActionBar = true
        super.onCreate(savedInstanceState)

        // When the flag is set, nothing else starts: the dialog cannot be cancelled and its
        // positive button closes the activity.
        if (Constant.isLibraryNotMatch) {
            DialogUtils.showMessageDialog(this, getString(R.string.library_miss_match),
                    object : DialogButtonClickListener {
                        override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
                            finish()
                        }

                        override fun onNegativeButtonClicked(alertDialog: AlertDialog) {}
                    }, isCanCancel = false)
        } else {
            // Check whether this app version may still use the mobile API
            checkTicketAPI()
        }
    }

    private fun launchApplication() {
        mSharedPreference.cinemaList = ArrayList()  // reset the stored cinema list for the new launch

        val uri = intent?.data

        // the query parameters are read but not used here
        uri?.getQueryParameter("transNumber")
        uri?.getQueryParameter("code")

        var hasDeeplink = false

        // A push payload takes priority over a deep link; either path marks hasDeeplink, which
        // later skips the movies request.
        if (intent?.getBundleExtra("pushData") != null) {
            hasDeeplink = true
            gotoMain()
        } else {
            if (isDeepLinkForMainActivity(intent.data)) {
                hasDeeplink = true
                goMainScreenWithDeepLink()
            }
        }

        // Close the splash screen when other activities are already open
        val activities = MajorApplication.instance?.activityStack?.size ?: 0
        // Returning here comes before initViews and before any request, so none of the later setup
        // runs for this instance.
        if (activities > 1) {
            finish()
            this.overridePendingTransition(0, android.R.anim.fade_out)
            return
        }

        DeviceUtils.setupUUID(this@SplashActivity)
        Constant.deviceWidth = Utils.getDeviceWidth(this@SplashActivity)
        // Has to run before requestMoviesList, which writes rlCover; that is a lateinit field and
        // would throw if read before this assignment.
        initViews()

        // With keep-me-login off, the member id is reset. With it on, the stored token and member
        // id are copied into Constant only when both are non-blank; otherwise both Constant values
        // are reset as well.
        if (!mSharedPreference.isKeepMeLogin) {
            mUserManager.setMemberId(this@SplashActivity, "")
        } else {
            if (!mSharedPreference.storedLoginToken?.isBlank()!!) {
                if (!mSharedPreference.memberId?.isBlank()!!) {
                    Constant.logintToken = mSharedPreference.storedLoginToken
                    Constant.formMemberID = mSharedPreference.memberId.toString()
                    mUserManager.setMemberId(this@SplashActivity, Constant.formMemberID)
                } else {
                    Constant.logintToken = ""
                    Constant.formMemberID = ""
                    mUserManager.setMemberId(this@SplashActivity, "")
                }
            } else {
                Constant.logintToken = ""
                Constant.formMemberID = ""
                mUserManager.setMemberId(this@SplashActivity, "")
            }
        }
        // The cinemas request always goes out, but the movies request is sent only when no push or
        // deep link was handled, so in that case the counter receives one success.
        if (!hasDeeplink) {
            requestMoviesList()
        }
        requestCinemasList()
        MovieShowtimeCachingModel().loadDefaultCinema(this)
    }

    private fun checkTicketAPI() {
        // The platform name and a fixed version string are sent; requestAppInitData compares the
        // same literal against the server's versions, so the two should stay the same.
        val mobileAPIVersion = mAppsService?.checkForceUpdate("android", "6.6.11")
        // No error consumer is passed here, so only a parsed response reaches the lambda: a false
        // status leads to the store dialog, a true one to launchApplication.
        RestHelper.makeRequest(this, mobileAPIVersion, true,
                Consumer<VersionResponse> { response ->
                    if (!response.status) {
                        openStore()
                    } else {
                        launchApplication()
                    }
                }
        )
    }


    private fun openStore() {
        if (appUpdateDialog?.isShowing == true) {
            appUpdateDialog?.dismiss()
        }

        // The dialog cannot be cancelled and has a single update button, so the user can only
        // leave the app through the store.
        appUpdateDialog = AlertDialog.Builder(this)
                .setTitle(getString(R.string.ForceUpdate_Title))
                .setMessage(getString(R.string.ForceUpdate_Content))
                .setNegativeButton(getString(R.string.ForceUpdate_Update)) { dialog: DialogInterface?, i: Int ->
                    val appPackageName = packageName
                    try {
                        // Tries the store app first and, when no activity can handle that intent,
                        // falls back to the store's web page; finish runs either way.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
                    } catch (anfe: ActivityNotFoundException) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
                    }
                    finish()
                }.create()

        appUpdateDialog?.setCancelable(false)
        appUpdateDialog?.show()
    }

    private fun initViews() {
        rlCover = findViewById(R.id.rl_plash_screen_cover)
        mVideoView = findViewById(R.id.video_view)
        mVideoView.surfaceTextureListener = this
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only this request code is handled; any other result is ignored after the super call.
        when (requestCode) {
            1122 -> {
                // If permission is granted the trailer path continues, otherwise the user goes
                // straight to MainActivity.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    handleTrailerUrl()
                } else {
                    gotoMain()
                }
            }
        }
    }

    private fun requestMoviesList() {
        // The cover stays visible while the lists load; afterLoadedData hides it once a cached
        // trailer is about to play.
        rlCover.visibility = View.VISIBLE

        // Retry sends the whole request again with the same listener, so the user can retry any
        // number of times; the negative button closes the splash.
        val dialogButtonClickListener = object : DialogButtonClickListener {
            override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
                requestMoviesList()
            }

            override fun onNegativeButtonClicked(alertDialog: AlertDialog) {
                finish()
            }
        }

        RestHelper.makeRequest(this, mMoviesService?.getMoviesList(), false,
                Consumer<MoviesListResponse> { response ->
                    if (response != null && response.isSuccess(this@SplashActivity, false)) {
                        // The count goes up before the lists are stored, so requestAppInitData may
                        // already have started when these assignments run.
                        updateAPIResponse()
                        Constant.commingSoonModel = response.mMoviesListModel?.mCommingSoonList
                        Constant.movieAdvanceTicketList = response.mMoviesListModel?.mAdvnceTicketList ?: ArrayList()
                    } else {
                        // A failed response does not count as a result. The retry counts once it
                        // succeeds.
                        runOnUiThread {
                            // The dialog is posted to the UI thread in case the consumer was
                            // called on another thread.
                            DialogUtils.showRetryDialog(this@SplashActivity, response.message, dialogButtonClickListener)
                        }
                    }
                }, Consumer<ErrorEntity> { entity ->
            runOnUiThread { DialogUtils.showRetryDialog(this@SplashActivity, entity.message, dialogButtonClickListener) }
        })
    }

    /**
     * The counter is never reset, and because the test is >= and not ==, every further success
     * after the second would request the init data again.
     */
    private fun updateAPIResponse() {
        // Example: movies succeed (1), then cinemas succeed (2), and requestAppInitData runs.
        mNumberOfAPIResulted++
        if (mNumberOfAPIResulted >= mNumberOfAPICall) {
            requestAppInitData()
        }
    }

    private fun requestCinemasList() {
        val dialogButtonClickListener = object : DialogButtonClickListener {
            override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
                requestCinemasList()
            }

            override fun onNegativeButtonClicked(alertDialog: AlertDialog) {
                finish()
            }
        }
        // The errorConsumer suppresses the default error dialog, so the only error dialog is the
        // retry dialog below.
        RestHelper.makeRequest(this, mCinemasService?.getCinemasList(), true,
                Consumer<CinemasListResponse> { response ->
                    if (response != null && response.isSuccess(this@SplashActivity, false)) {
                        updateAPIResponse()
                    } else {
                        runOnUiThread {
                            DialogUtils.showRetryDialog(this@SplashActivity, response.message, dialogButtonClickListener)
                        }
                    }
                }, Consumer<ErrorEntity> { entity ->
            runOnUiThread { DialogUtils.showRetryDialog(this@SplashActivity, entity.message, dialogButtonClickListener) }
        })
    }

    /**
     * A failed init response, or an error, skips trailer and update handling and goes directly to
     * MainActivity.
     */
    private fun requestAppInitData() {
        RestHelper.makeRequest(this, mAppsService?.getInitTrailer(), true,
                Consumer<AppInitResponse> { response ->
                    if (response.isSuccess(this, false) && response.result != null) {

                        // Setting the preferences is wrapped in try because appConfig!!
                        // throws when the config is missing. The version checks further down are
                        // skipped when the config is missing.
                        mMovieId = response.result!!.movieId
                        // A missing poster URL is stored as an empty string, so the preference is
                        // always written.
                        val url = response.result!!.posterImage ?: ""
                        SharedPreferenceHelper.getInstance(this).posterInitUrl = url

                        //update config in mSharePreference
                        try {
                            mSharedPreference.versionHard = response.result!!.appConfig!!.versionHard
                            mSharedPreference.versionSoft = response.result!!.appConfig!!.versionSoft
                            mSharedPreference.isUse123 = response.result!!.isUse123
                            mSharedPreference.isUseKBank = response.result!!.isUseKBank
                            mSharedPreference.isUseKOnline = response.result!!.isUseKOnline

                            mSharedPreference.isUseAirPay = response.result!!.isUseAirPay
                            mSharedPreference.enableExpress = response.result!!.enableExpress

                            mSharedPreference.ticketExpire = response.result!!.ticketExpire
                            mSharedPreference.paymentInterval = response.result!!.paymentInterval
                            mSharedPreference.paymentRetry = response.result!!.paymentRetry
                            mSharedPreference.clearAppHomeStory()
                        } catch (e: Exception) {
                            // ignored
                        }



                        // The field is assigned only when the response has a trailer URL, so it
                        // stays null otherwise and startApp then opens MainActivity.
                        if (response.result!!.trailerUrl != null) {
                            mTrailerUrl = response.result!!.trailerUrl
                        }
                        //CHECK app Version Hard
                        val appConfig = response.result!!.appConfig
                        // The hard check comes first, so when both thresholds require an update
                        // only the hard popup appears. With no appConfig both checks fail and
                        // startApp runs.
                        if (appConfig != null && AppInfo.needUpdate("6.6.11", appConfig.versionHard)) {
                            showHardUpdatePopup(appConfig.url)
                        } else {
                            if (appConfig != null && AppInfo.needUpdate("6.6.11", appConfig.versionSoft)) {
                                showSoftUpdatePopup(appConfig.url)
                            } else {
                                startApp()
                            }
                        }
                    } else {
                        gotoMain()
                    }
                }, Consumer<ErrorEntity> {
            gotoMain()
        })
    }

    /**
     * The update button opens the given URL, when there is one, and closes the splash; the other
     * button continues into startApp, so a soft update can be skipped.
     */
    private fun showSoftUpdatePopup(directUrl: String?) {
        if (appUpdateDialog?.isShowing == true) {
            appUpdateDialog?.dismiss()
        }

        appUpdateDialog = AlertDialog.Builder(this)
                .setTitle(getString(R.string.ForceUpdate_Title))
                .setMessage(getString(R.string.ForceUpdate_Content))
                .setNegativeButton(getString(R.string.ForceUpdate_Update)) { dialog: DialogInterface?, i: Int ->
                    if (directUrl != null) {
                        openBrowser(directUrl)
                    }
                    finish()
                }
                .setPositiveButton(getString(R.string.ForceUpdate_not_Update)) { dialog, _ ->
                    startApp()
                }.create()

        appUpdateDialog?.setCancelable(false)
        appUpdateDialog?.show()
    }

    /**
     * Unlike the soft popup, this one has only the update button and cannot be cancelled, so the
     * app cannot go on past it.
     */
    private fun showHardUpdatePopup(directUrl: String?) {
        if (appUpdateDialog?.isShowing == true) {
            appUpdateDialog?.dismiss()
        }

        appUpdateDialog = AlertDialog.Builder(this)
                .setTitle(getString(R.string.ForceUpdate_Title))
                .setMessage(getString(R.string.ForceUpdate_Content))
                .setNegativeButton(getString(R.string.ForceUpdate_Update)) { _, _ ->
                    if (directUrl != null) {
                        openBrowser(directUrl)
                    }
                    finish()
                }.create()

        appUpdateDialog?.setCancelable(false)
        appUpdateDialog?.show()
    }

    /**
     * A non-null trailer URL, even an empty one, takes the trailer path. handleTrailerUrl goes
     * straight to MainActivity when the URL is empty.
     */
    private fun startApp() =
            if (mTrailerUrl != null) {
                handleTrailerUrl()
            } else {
                gotoMain()
            }


    fun Activity.openBrowser(url: String) {
        val u = if (url.startsWith("http://") || url.startsWith("https://")) url else "http://$url"
        Intent(Intent.ACTION_VIEW).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            data = Uri.parse(u)
            startActivity(this)
        }
    }

    private fun handleTrailerUrl() {
        // An empty URL goes straight to MainActivity. A null URL passes this check and reaches
        // the `!!` below only if the file does not exist.
        if (mTrailerUrl != null && mTrailerUrl!!.isEmpty()) {
            gotoMain()
            return
        }
        // The trailer counts as cached only when a file exists at this local path.
        val internalFilePath = mTrailerUrl.getInternalFilePath(this)
        val file = File(internalFilePath)
        if (file.exists()) {
            // The pager is set up and the cover hidden before playback starts, so the user can
            // swipe while the trailer plays.
            afterLoadedData()
            playTrailer(internalFilePath)
        } else {
            // With no cached file, the URL is saved in preferences and the user continues to
            // MainActivity without a trailer.
            mSharedPreference.storedInitTrailerPath = mTrailerUrl!!
            gotoMain()
        }
    }

    private fun playTrailer(trailerUrl: String) {

        MajorApplication.trackScreenView(this@SplashActivity, "movie_ad")

        // This is the activity itself, set in initViews. The direct call below relies on the
        // TextureView already having a SurfaceTexture, because of the `!!`.
        val surfaceTextureListener = this.mVideoView.surfaceTextureListener
        if (surfaceTextureListener != null) {
            surfaceTextureListener.onSurfaceTextureAvailable(mVideoView.surfaceTexture!!, 0, 0)
        }
    }

    private fun afterLoadedData() {
        rlCover.visibility = View.GONE
        initViewPager()
    }

    /**
     * The pager starts on the middle page (1). Page 0 or a left swipe leads to movie details; page
     * 2 or a right swipe leads to MainActivity.
     */
    private fun initViewPager() {

        val adapter = SplashViewPagerAdapter(this)
        findViewById<SwiperViewPager>(R.id.pager).setmSwiperListener(object : SwiperViewPager.SwiperListener {
            override fun onLeftSwipe(): Boolean {
                gotoDetailMovie()
                // Both swipe handlers return false after starting navigation.
                return false
            }

            override fun onRightSwipe(): Boolean {
                gotoMain()
                return false
            }

        })
        findViewById<SwiperViewPager>(R.id.pager).adapter = adapter
        findViewById<SwiperViewPager>(R.id.pager).currentItem = 1
        findViewById<SwiperViewPager>(R.id.pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        gotoDetailMovie()
                    }
                    2 -> {
                        gotoMain()
                    }
                }
            }

        })

    }

    /**
     * Without a movie id, the details request turns into a plain launch of MainActivity.
     */
    private fun gotoDetailMovie() {
        if (mMovieId == null) {
            gotoMain()
        } else {
            gotoMain(openMovieDetails = true)
        }
    }

    /**
     * The original pushData bundle, which may be null, is always forwarded, and the splash
     * finishes after starting MainActivity.
     */
    private fun gotoMain(openMovieDetails: Boolean = false) {
        val intent = Intent(this, MainActivity::class.java)
        if (openMovieDetails) {
            intent.putExtra("MOVIE_ID_BUNDLE_KEY", mMovieId)
        }
        intent.putExtra("pushData", this@SplashActivity.intent.getBundleExtra("pushData"))
        startActivity(intent)
        finish()
    }

    /**
     * Each call builds a new MediaPlayer for the local trailer file. It is muted, prepared
     * synchronously and then started, and its completion callback leads on to MainActivity.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        hideProgressDialog()
        val s = Surface(surface)

        try {
            val mediaPlayer = MediaPlayer()
            val trailerUrl = mTrailerUrl
            if (trailerUrl != null) {
                val internalFilePath = trailerUrl.getInternalFilePath(this)

                mediaPlayer.setSurface(s)
                mediaPlayer.setVolume(0f, 0f)
                mediaPlayer.setDataSource(this, Uri.parse(internalFilePath))
                mediaPlayer.prepare()
                mVideoView.centerCrop(mediaPlayer)
                mediaPlayer.setOnCompletionListener(this)
                mediaPlayer.setOnPreparedListener(this)
                // If any of the caught exceptions occurs, the trace is printed and nothing else
                // happens, so the splash stays on the pager without a video.
                mediaPlayer.start()
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: SecurityException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onPrepared(mp: MediaPlayer?) {

    }

    override fun onPause() {
        super.onPause()
        // The dialog is dismissed so it does not leak when the activity goes to the background. It
        // is shown again on resume.
        if (appUpdateDialog != null) {
            // Whether the dialog was showing is recorded first, so a dialog the user had already
            // closed is not shown again on resume.
            isUpdateDialogPaused = appUpdateDialog!!.isShowing
            appUpdateDialog!!.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isUpdateDialogPaused) {
            isUpdateDialogPaused = false
            // The same dialog instance is shown again, keeping its buttons and their actions.
            appUpdateDialog?.show()
        }
    }


    /**
     * The trailer's end has the same effect as a right swipe: MainActivity opens without a movie
     * id.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        gotoMain()
    }

    private fun goMainScreenWithDeepLink() {
        val intent = Intent(this, MainActivity::class.java)
        // Together these flags clear the existing task so that MainActivity becomes its root, and
        // the URI is passed on for MainActivity to handle.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.data = this@SplashActivity.intent.data
        startActivity(intent)
        finish()
    }
}
