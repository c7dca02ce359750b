/*
 * Builds a settings screen by appending inflated rows to one root layout: a language selector,
 * notification and account switches, and a version label. Picking a language saves it,
 * re-registers the push token and applies the locale, then fires three independent requests; the
 * cinema reply runs a nearest-cinema pass over the local Realm store and recreates the activity.
 * The Facebook switch either starts a Facebook login, whose token is posted to a link endpoint,
 * or, after confirmation, posts an unlink request; both replies update the stored member profile
 * and the switch. Login results reach the registered callback only because onActivityResult
 * forwards them to the callback manager.
 */
package com.dalnovex.majorcineplex.features.profile

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.SwitchCompat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import co.ceryle.segmentedbutton.SegmentedButtonGroup
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.helpers.GPSTracker
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.listener.DialogButtonClickListener
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.RealMovieModel
import com.dalnovex.majorcineplex.model.request.FacebookLoginLinkRequest
import com.dalnovex.majorcineplex.model.request.MovieShowtimeRequest
import com.dalnovex.majorcineplex.model.response.CinemasListResponse
import com.dalnovex.majorcineplex.model.response.FacebookProfileInfo
import com.dalnovex.majorcineplex.model.response.LinkFacebookResponse
import com.dalnovex.majorcineplex.model.response.MovieShowtimeDefaultResponse
import com.dalnovex.majorcineplex.model.response.MoviesListResponse
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.CinemasService
import com.dalnovex.majorcineplex.remote.interfaces.MembersService
import com.dalnovex.majorcineplex.remote.interfaces.MoviesService
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.extensions.setAppLanguage
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.save
import com.vicpin.krealmextensions.saveAll

class SettingActivity : BaseActivity() {

    private lateinit var llLayoutRoot: LinearLayout
    private lateinit var sbGroup: SegmentedButtonGroup
    private lateinit var ll_facebook: LinearLayout
    private lateinit var vLinkFacebook: View
    private lateinit var switch_facebook: SwitchCompat
    private lateinit var tv_setting_version: TextView

    /**
     * Created in setupFacebookLogin during onCreate, so it stays null only before that;
     * onActivityResult relies on it to deliver login results.
     */
    var mCallbackManager: CallbackManager? = null

    /**
     * Set from the last successful login; the unlink path also passes it, but
     * requestUpdateFacebookLink replaces it with an empty string when unlinking.
     */
    var fbAccessToken: String? = null
    var mFacebookProfileInfo: FacebookProfileInfo? = null

    private var mCallForFacebookAccessToken: Boolean = false

    /**
     * Assigned only inside getNearestCinema, so reading it before that call throws.
     */
    protected lateinit var mGPSTracker: GPSTracker

    /**
     * Lazily built and nullable; calls go through ?. so a null service hands RestHelper a null
     * call.
     */
    private val mMembersService: MembersService? by lazy {
        ServiceFactory.makeService(MembersService::class.java, this)
    }

    private val mCinemasService: CinemasService? by lazy {
        ServiceFactory.makeService(CinemasService::class.java, this)
    }

    private val mMoviesService: MoviesService? by lazy {
        ServiceFactory.makeService(MoviesService::class.java, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ll_facebook and switch_facebook must be found here before addItemViewWithTitle runs,
        // because that method reads them.
        llLayoutRoot = findViewById(th.co.invp.majorcineplexcambodia.R.id.ll_setting_root)
        ll_facebook = findViewById(R.id.ll_facebook)
        switch_facebook = findViewById(R.id.switch_facebook)

        val actionBarTitle = getString(R.string.setting_title)
        updateActionBarTitle(actionBarTitle)
        showActionBarRight(false)
        showActionBarLeft(true, false)

        // Each add method appends to llLayoutRoot, so this call order is the top-to-bottom order
        // of the rows.
        addChangeLanguageView()
        addItemViewWithTitle()
        setupFacebookLogin()
        addVersionIdView()
    }

    private fun setupFacebookLogin() {
        mCallbackManager = CallbackManager.Factory.create()

        // Registered once per activity instance; the login started by requestFacebookLogin reports
        // back here.
        LoginManager.getInstance().registerCallback(mCallbackManager, object :
                FacebookCallback<LoginResult> {
            val errorMessage = getString(R.string.error_can_not_login_with_facebook)

            override fun onSuccess(result: LoginResult) {
                // Only the login result's token is used by the callback; the returned profile JSON
                // is only logged.
                val request = GraphRequest.newMeRequest(
                        result.accessToken) { jsonObject, response ->
                    fbAccessToken = result?.accessToken?.token
                    // The link request is sent first, then the SDK session is cleared, so the
                    // switch afterwards reflects the server reply, not the SDK login.
                    requestUpdateFacebookLink(fbAccessToken, false)
                    LoginManager.getInstance().logOut()
                    Log.v("FacebookLogin :", response.toString())
                }
                val parameters = Bundle()
                parameters.putString("fields", "id,name,email,gender,birthday")
                request.parameters = parameters
                request.executeAsync()
            }

            // Cancel and error show the same message.
            override fun onCancel() {
                hideProgressDialog()
                DialogUtils.createDialogError(this@SettingActivity, message = errorMessage)
            }

            override fun onError(error: FacebookException) {
                hideProgressDialog()
                DialogUtils.createDialogError(this@SettingActivity, message = errorMessage)
            }
        })
    }

    fun requestFacebookLogin() {
        LoginManager.getInstance().logInWithReadPermissions(this, Constant.FACEBOOK_PERMISSIONS)
    }

    /**
     * Unlinking always sends an empty token, whatever is passed in; linking sends the token or an
     * empty string if it is null. For example, ("abc", true) posts token "" to unlinkFacebook, and
     * ("abc", false) posts "abc" to linkFacebook.
     */
    internal fun requestUpdateFacebookLink(token: String? = null, shouldUnlink: Boolean = false) {
        val facebookLoginLinkRequest = FacebookLoginLinkRequest(
                when (shouldUnlink) {
                    true -> ""
                    else -> token ?: ""
                },
                mUserManager.mMemberId)

        val requestBodyInRaw = RequestHelper.getRequestBodyInRaw(facebookLoginLinkRequest)
        RestHelper.makeRequest(this,
                when (shouldUnlink) {
                    false -> mMembersService?.linkFacebook(requestBodyInRaw)
                    else -> mMembersService?.unlinkFacebook(requestBodyInRaw)
                },
                true, { response: LinkFacebookResponse? ->
            if (response?.isSuccess(this, false) == true) {
                val memberProfile = mUserManager.mMemberProfile
                memberProfile?.facebookId = response.result?.userProfile?.facebookId
                mUserManager.mMemberProfile = memberProfile
                updateLinkFacebookSwitch()
            } else {
                // A null reply passes a null message to the dialog.
                DialogUtils.createDialogError(this, message = response?.message)
            }
        })
    }

    /**
     * Mirrors the linked state into both the switch and the shared preference.
     */
    private fun updateLinkFacebookSwitch() {
        switch_facebook.isChecked = mUserManager.mIsLinkedFacebook
        mSharedPreference.setFacebook(mUserManager.mIsLinkedFacebook)
    }

    private fun addChangeLanguageView() {
        val mButtonCenterStartItemView = LayoutInflater.from(this).inflate(R.layout.change_language_item, null)
        llLayoutRoot.addView(mButtonCenterStartItemView)

        sbGroup = findViewById(R.id.sgbg_change_language)
        // Position 0 is the default; only "en" moves the selector to position 1.
        if (Constant.lang == "en") {
            sbGroup.setPosition(1)
        }

        sbGroup.setOnClickedButtonListener { position ->
            showProgressDialog()
            // Positions other than 0 or 1 leave Constant.lang as it was.
            when (position) {
                0 -> Constant.lang = "th"
                1 -> Constant.lang = "en"
            }
            // The choice is persisted and then read back, so Constant.lang holds the stored value.
            mSharedPreference.currentLang = Constant.lang
            Constant.lang = mSharedPreference.currentLang
            mUserManager.regPushToken(this)
            this.setAppLanguage(Constant.lang)
            // need to reload all cinema list
            getCinemaList()
            getMovieList()
            getDefaultCinema()
        }
    }

    private fun getCinemaList() {
        RestHelper.makeRequest(this, mCinemasService?.getCinemasList(), true, { response: CinemasListResponse ->
            if (response.isSuccess(this, true)) {
                // The nearest-cinema pass runs only on a successful reply and before recreate.
                getNearestCinema()
            }
            hideProgressDialog()
            recreate()
        })
    }

    /**
     * The caller ignores the return value; the effects are Constant.NEAREST_CINEMA and the
     * isNearest flags saved in Realm. With no location it returns null and leaves NEAREST_CINEMA
     * unchanged; with an empty store it sets it to null.
     */
    private fun getNearestCinema(): ArrayList<CinemaModel>? {
        mGPSTracker = GPSTracker(this)
        val mCurrentLocation = mGPSTracker.getLocation() ?: return null

        // Remove Redundant cinema first
        var cinemasList = CinemaModel().queryAll()
        val cinemasHashSet: HashSet<Pair<String?, String?>>
        cinemasHashSet = HashSet()
        // HashSet.add returns false for a repeated (id, operatorCode) pair, so only the first row
        // of each pair is kept; two rows ("12", "A") become one.
        val distinctCinema = cinemasList
                .filterTo(ArrayList(), { cinemasHashSet.add(Pair(it.id, it.operatorCode)) })
        cinemasList = distinctCinema
        val realCinemas = ArrayList<CinemaModel>()

        if (cinemasList.isNotEmpty()) {
            val results = FloatArray(1)
            var closestDistance = -1f
            val map = LinkedHashMap<Float, CinemaModel>()
            for (cinema in cinemasList) {
                cinema.isNearest = false

                // Missing coordinates become 0.0, so such a cinema is measured from latitude and
                // longitude zero; results[0] receives the distance in metres.
                Location.distanceBetween(mCurrentLocation.latitude, mCurrentLocation.longitude,
                        cinema.latitude?.toDouble() ?: 0.0, cinema.longitude?.toDouble()
                        ?: 0.0, results)
                if (closestDistance == -1f || results[0] < closestDistance) {
                    closestDistance = results[0]
                }
                // Keyed by distance so that toSortedMap yields cinemas in ascending distance.
                map[results[0]] = cinema
            }

            val tree = map.toSortedMap()

            // The store is replaced by the de-duplicated list with every isNearest cleared, and
            // then the first entries are marked.
            CinemaModel().deleteAll()
            cinemasList.saveAll()

            // Take only 3 nearest cinema
            var itemPosition = 0
            // With distances 500, 1200, 80 and 3000, the cinemas at 80, 500 and 1200 are flagged
            // and saved, and the fourth stays unflagged.
            for ((_, value) in tree) {
                if (itemPosition >= 3) break

                value.isNearest = true
                value.save()
                realCinemas.add(value)

                itemPosition++
            }
        } else {
            Constant.NEAREST_CINEMA = null
            return null
        }

        Constant.NEAREST_CINEMA = realCinemas
        return realCinemas
    }

    private fun getDefaultCinema() {
        // Refetches only when the list exists but is empty; a null list skips the request
        // entirely.
        if (Constant.DEFAULT_CINEMA != null) {
            if (Constant.DEFAULT_CINEMA!!.isEmpty()) {
                var mDefaultCinemaList: ArrayList<CinemaModel>? = ArrayList()
                val movieShowtimeRequest = MovieShowtimeRequest("", "")
                RequestHelper.getRequestBodyInRaw(movieShowtimeRequest)
                // Called with two empty arguments; on success every non-null cinema in the reply
                // is collected.
                RestHelper.makeRequest(this, mMoviesService?.getMovieShowtimeDefault("", ""), true, { response: MovieShowtimeDefaultResponse? ->
                    if (response?.isSuccess(this) == true) {
                        for (cinema in response.movieShowTime?.cinemasList ?: arrayListOf()) {
                            cinema?.let {
                                mDefaultCinemaList?.add(it)
                                // The dialog is hidden only when at least one non-null cinema is
                                // present.
                                hideProgressDialog()
                            }
                        }
                        // Assigned only on success, so after a failure the list stays empty and
                        // the next call requests it again.
                        Constant.DEFAULT_CINEMA = mDefaultCinemaList
                    }
                })
            }
        }
    }

    private fun getMovieList() {
        // On success the coming-soon list is stored as given, which may be null, while a missing
        // advance-ticket list becomes an empty list.
        RestHelper.makeRequest(this, mMoviesService?.getMoviesList(), false, { response: MoviesListResponse? ->
            if (response != null && response.isSuccess(this, false)) {
                Constant.commingSoonModel = response.mMoviesListModel?.mCommingSoonList
                Constant.movieAdvanceTicketList = response.mMoviesListModel?.mAdvnceTicketList
                        ?: ArrayList<RealMovieModel>()
            }
        })
    }

    private fun addVersionIdView() {
        val mVersionIdItemView = LayoutInflater.from(this).inflate(R.layout.version_id_item_view, null)
        llLayoutRoot.addView(mVersionIdItemView)

        tv_setting_version = mVersionIdItemView.findViewById(R.id.tv_setting_version)
        // The label is the version string resource followed by a fixed number.
        tv_setting_version.text = getString(R.string.version) + " 6.6.11"
    }

    private fun addItemViewWithTitle() {
        val mSwitchItemView = LayoutInflater.from(this).inflate(R.layout.setting_item_view, null)

        val switch_remind = mSwitchItemView.findViewById<View>(R.id.switch_remind) as SwitchCompat
        val switch_allow_camera = mSwitchItemView.findViewById<View>(R.id.switch_allow_camera) as SwitchCompat
        val switch_allow_file_account = mSwitchItemView.findViewById<View>(R.id.switch_allow_file_account) as SwitchCompat
        val switch_allow_location = mSwitchItemView.findViewById<View>(R.id.switch_allow_location) as SwitchCompat

        switch_remind.isChecked = mSharedPreference.isRemindMe()
        // Every toggle saves the preference and then re-registers the push token with the stored
        // token and the new flag.
        switch_remind.setOnCheckedChangeListener { _, isChecked ->
            mSharedPreference.setRemindMe(isChecked)
            mUserManager.regPushToken(this, mSharedPreference.getPushToken(), mSharedPreference.isRemindMe())
        }

        // The Facebook row is made visible only for a non-blank login token or an already linked
        // account; otherwise its layout visibility is kept.
        if (!Constant.logintToken.isNullOrBlank() || mUserManager.mIsLinkedFacebook) {
            ll_facebook.visibility = View.VISIBLE
            // Both checked states are set before the listener is installed, so restoring them
            // cannot start a login or an unlink prompt.
            updateLinkFacebookSwitch()
            switch_facebook.isChecked = mSharedPreference.isFacebook()
            // The new checked value is ignored; the action depends on the current link state, with
            // login when unlinked and an unlink confirmation when linked.
            switch_facebook.setOnCheckedChangeListener {
                _, _ ->
                when (mUserManager.mIsLinkedFacebook) {
                    false -> requestFacebookLogin()
                    true -> {
                        DialogUtils.showMessageDialog(this, getString(R.string.profile_unlink_facebook_prompt_message), object : DialogButtonClickListener {
                            override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
                                // Sends the unlink request, which posts an empty token, then
                                // closes the dialog.
                                requestUpdateFacebookLink(fbAccessToken, true)
                                alertDialog.dismiss()
                            }

                            override fun onNegativeButtonClicked(alertDialog: AlertDialog) {
                                // Closes the dialog without sending any request.
                                alertDialog.dismiss()
                            }
                        }, isCanCancel = true)

                    }
                }
            }
        }

        llLayoutRoot.addView(mSwitchItemView)
    }

    override fun layoutId(): Int {
        return R.layout.activity_setting
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forwarding the callback registered in setupFacebookLogin never receives the
        // login result.
        mCallbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen name "setting" each time the activity resumes.
        MajorApplication.trackScreenView(this, "setting")
    }
}
