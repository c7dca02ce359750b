/*
 * Hosts the home screen: a pager of four tab fragments (movies, cinemas, rewards, profile) driven
 * by a bottom navigation bar, with curPosition holding the tab index the selection listener last
 * chose. onCreate builds the pager and listeners, then acts on the launching intent in a fixed
 * order: an extra movie ID, a URI deep link, a push-notification bundle and a login-expired flag.
 * Tab switches requested by push data are posted to the pager so they run after that setup
 * finishes. Side jobs also start here: a trailer download when its file is missing, a popup banner
 * fetch gated by a stored flag and a day check, and a Google Play services location-settings check
 * that may ask the user to allow high accuracy. A ticket deep link fetches booking details, turns
 * the QR image into Base64 on a worker thread and saves a MyNewTicketDatabase record before
 * opening the ticket list.
 */
package com.dalnovex.majorcineplex

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.design.widget.BottomNavigationView
import android.support.v4.view.ViewPager
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.dalnovex.majorcineplex.adapter.ViewPagerAdapter
import com.dalnovex.majorcineplex.base.BaseCinemasExpandListFragment
import com.dalnovex.majorcineplex.base.BaseScreenActivity
import com.dalnovex.majorcineplex.base.presenter.viewPresenter.BaseFragmentPresenterNavigation
import com.dalnovex.majorcineplex.dialog.PopupDialog
import com.dalnovex.majorcineplex.features.friend.AddFriendActivity
import com.dalnovex.majorcineplex.features.friendlist.FriendListActivity
import com.dalnovex.majorcineplex.features.movie.details.refactor.NewMovieDetailsActivity
import com.dalnovex.majorcineplex.features.newmyticket.NewMyTicketActivity
import com.dalnovex.majorcineplex.features.newmyticket.database.MyNewTicketDatabase
import com.dalnovex.majorcineplex.features.promotion.TabPromotionFragment
import com.dalnovex.majorcineplex.features.seat.SeatingActivity
import com.dalnovex.majorcineplex.features.setting.TabSettingFragment
import com.dalnovex.majorcineplex.helpers.ErrorEntity
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.model.BookingTicketModel
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.MCashModel
import com.dalnovex.majorcineplex.model.MemberProfileModel
import com.dalnovex.majorcineplex.model.ShowtimeModel
import com.dalnovex.majorcineplex.model.response.BaseResponse
import com.dalnovex.majorcineplex.model.response.PopupResponse
import com.dalnovex.majorcineplex.model.response.TicketPreviewResponse
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.BannerService
import com.dalnovex.majorcineplex.remote.interfaces.MembersService
import com.dalnovex.majorcineplex.remote.interfaces.TicketingsService
import com.dalnovex.majorcineplex.tabbar.BaseTabFragment
import com.dalnovex.majorcineplex.tabbar.TabCinemasFragment
import com.dalnovex.majorcineplex.tabbar.TabMajorLiveFragment
import com.dalnovex.majorcineplex.tabbar.TabMoviesFragment
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.DownloaderUtils
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import com.dalnovex.majorcineplex.utils.SupportRenderScriptBlur
import com.dalnovex.majorcineplex.utils.Utils
import com.dalnovex.majorcineplex.utils.extensions.stringWithFormat
import com.dalnovex.majorcineplex.utils.extensions.toDate
import com.dalnovex.majorcineplex.view.custom.CustomViewPager
import com.dalnovex.majorcineplex.view.custom.cards.MemberCardType
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.save
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_main.*
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.text.DecimalFormat
import java.util.Calendar

/**
 * Implements the Google API client callbacks only to log connection events; highAccuracyCheck
 * builds the client with this activity as both its listener and its auto-manage owner.
 */
class MainActivity : BaseScreenActivity(), GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {
    override fun getThemeId() = -1

    override fun layoutId() = R.layout.activity_main

    /**
     * Built lazily on first use, so makeService receives the activity only after it exists; every
     * call site uses ?. and passes the possibly null request on to RestHelper.makeRequest.
     */
    private val mMembersService: MembersService? by lazy { ServiceFactory.makeService(MembersService::class.java, this) }
    private val mBannerService: BannerService? by lazy { ServiceFactory.makeService(BannerService::class.java, this) }
    private val mTicketsService: TicketingsService? by lazy { ServiceFactory.makeService(TicketingsService::class.java, this) }

    /**
     * Created at construction, unlike the other tabs made in setupViewPager, because the selection
     * listener and onFragmentRefresh refer to it directly.
     */
    private val tabMoviesFragment: TabMoviesFragment = TabMoviesFragment.newInstance()
    private var tabMajorLiveFragment: TabMajorLiveFragment? = null
    private lateinit var tabPromotionFragment: TabPromotionFragment
    private lateinit var tabSettingFragment: TabSettingFragment
    private lateinit var tabCinemasFragment: TabCinemasFragment
    private var bottomNavigationMenuView: BottomNavigationViewEx? = null

    private lateinit var viewPagerAdapter: ViewPagerAdapter
    /**
     * True while page 3 (profile) is the pager's selected page; onPageSelected updates it.
     */
    private var isMyProfileTab: Boolean = false
    /**
     * Index of the tab last chosen through the selection listener, 0 to 3 in setupViewPager order;
     * the reselect listener and onFragmentRefresh compare against it.
     */
    private var curPosition: Int = 0

    lateinit var tvBadgeCount: TextView
    lateinit var mainViewPager: CustomViewPager

    //check location
    private var locationRequest: LocationRequest? = null
    private var locationCallback:LocationCallback?=null
    private var googleApiClient: GoogleApiClient? = null

    /**
     * Shared across instances: isAppRunning is true from onResume until onStop, so other classes
     * can read it without a reference to this activity.
     */
    companion object {
        var isAppRunning = false
        var isNewRegister = false
    }

    /**
     * Returning true tells the bottom bar to show the item as selected; false leaves the old
     * selection. Each branch moves the pager itself, keeping the page and curPosition in step with
     * the bar.
     */
    private val mOnNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        when (item.itemId) {
            R.id.navigation_movies -> {
                MajorApplication.trackScreenView(this, "movie_list")
                viewpager.currentItem = 0
                curPosition = 0
                tabMoviesFragment.logCurrentTab()
                return@OnNavigationItemSelectedListener true
            }
            // The cinema list is refreshed and reloaded on every selection of this tab, not only
            // the first.
            R.id.navigation_cinemas -> {
                viewpager.currentItem = 1
                tabCinemasFragment.refreshFilterLayout()
                tabCinemasFragment.getCinemasList()
                curPosition = 1
                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_rewards -> {
                MajorApplication.trackScreenView(this, "reward_list")
                // When curPosition is already 2 (for example, a push deep link calls this listener
                // for item 2 while rewards is showing), the branch falls through and the listener
                // returns false.
                if (curPosition != 2) {
                    curPosition = 2
                    viewpager.currentItem = 2
                    return@OnNavigationItemSelectedListener true
                }
            }
            R.id.navigation_my_profile -> {
                // The screen-view label depends on login state; with a profile it ends in the
                // member type, so a null profile gives a label ending in "null".
                if (mIsLoggedIn) {
                    val mMemberProfile: MemberProfileModel? = mUserManager.mMemberProfile
                    MajorApplication.trackScreenView(this, "profile_login_" + mMemberProfile?.memberType)
                } else MajorApplication.trackScreenView(this, "profile_no_login")
                curPosition = 3  // update index to 3 for my profile
                viewpager.currentItem = 3
                return@OnNavigationItemSelectedListener true
            }
        }

        return@OnNavigationItemSelectedListener false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mShouldHideActionBar = true
        super.onCreate(savedInstanceState)

        // Below API 29 the window may extend past the screen bounds, under the system bars.
        if(Build.VERSION.SDK_INT < 29 ){
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }

        downloadTrailer()
        checkPopupBanner()

        bottomNavigationMenuView =  findViewById(R.id.navigation)

        navContainer
                .setupWith(container)
                .setBlurAlgorithm(SupportRenderScriptBlur(this))
                .setBlurRadius(25f)
                .setHasFixedTransformationMatrix(true)

        // Every stored MCashModel and MemberCardType row is deleted each time this activity is
        // created, so none from an earlier session carry over.
        MCashModel().deleteAll()
        MemberCardType().deleteAll()
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
        navigation.setOnNavigationItemReselectedListener(mOnNavigationItemReselectedListener)
        // Utils.removeShiftMode is applied to the bar after both listeners are attached.
        Utils.removeShiftMode(navigation)

        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Keeps the bar's checked item in step with the pager. Only pages 0 to 3 exist, so
            // getItem(position) stays within the four menu items.
            override fun onPageSelected(position: Int) {
                navigation.menu.getItem(position).isChecked = true
                prevMenuItem = navigation.menu.getItem(position)
                isMyProfileTab = position == 3
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // Must be assigned before notifyHandler, which posts onto mainViewPager; reading it
        // earlier would throw, because it is lateinit.
        mainViewPager =  findViewById(R.id.viewpager)
        // Runs before the deep-link and push handlers, since they use tabCinemasFragment and the
        // adapter, which setupViewPager initialises.
        setupViewPager()
        retrieveExtraValues()

        onDeepLinkForMainActivity(intent)
        // Registers the stored push token only when one has been saved.
        if(!mSharedPreference.getPushToken().isNullOrEmpty())
            mUserManager.regPushToken(this)

        notifyHandler(intent)
        // The login-expired extra is ignored on first launch.
        if(!mSharedPreference.getFirstLaunch()) {
            handleLoginExpired(intent)
        }

        highAccuracyCheck()
    }

    /**
     * Connects a Google API client and asks the settings API whether the device can give
     * high-accuracy location every 2 seconds. With setAlwaysShow(true), a settings dialog may be
     * shown when the check reports RESOLUTION_REQUIRED. enableAutoManage ties the client to this
     * activity's lifecycle and routes unresolved connection failures to onConnectionFailed.
     */
    fun highAccuracyCheck(){
        // initialize google api client
        googleApiClient = GoogleApiClient.Builder(this)
            .enableAutoManage(this, this)
            .addApi(LocationServices.API)
            .addConnectionCallbacks(this)
            .build()
        // connect() is called explicitly as well, right after the client is built.
        googleApiClient?.connect();

        locationRequest = LocationRequest()
        // request high accuracy mode
        locationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // set an interval for 2 seconds
        locationRequest?.interval = (2 * 1000).toLong()
        // set a fast interval for 2 seconds
        locationRequest?.fastestInterval = (2 * 1000).toLong()

        // built the location request
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest!!)
            .addLocationRequest(locationRequest!!).setAlwaysShow(true)


        // Logs every location in a delivered batch; a null result is dropped without logging.
        locationCallback = object: LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                if (locationResult == null) {
                    return
                }
                for (location in locationResult.locations) {
                    Log.i(TAG, "latitude = ${location.latitude}, longitude = ${location.longitude}");
                }
            }
        }

        // The check goes through the client built above, and the result arrives asynchronously in
        // setResultCallback.
        val result = LocationServices.SettingsApi.checkLocationSettings(
            googleApiClient,
            builder.build()
        )

        result.setResultCallback { result ->
            val status = result.status
            when (status.statusCode) {
                LocationSettingsStatusCodes.SUCCESS -> Log.i(TAG, "SUCCESS")
                // startResolutionForResult shows the system prompt under request code 1.
                // onActivityResult acts only on 5252, so the user's answer is not handled there. A
                // SendIntentException is swallowed, and the user sees no prompt.
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    Log.i(TAG, "RESOLUTION_REQUIRED")
                    try {
                        // Show the dialog to User
                        status.startResolutionForResult(this, 1);
                    } catch (e: IntentSender.SendIntentException) {
                        // Ignore the error
                    }
                }
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> Log.i(TAG, "SETTINGS_CHANGE_UNAVAILABLE")
            }
        }
    }

    /**
     * Reapplied on every resume so the item titles follow the current string resources. The
     * rewards item takes title_promotion and the profile item takes title_setting.
     */
    private fun setTitleNavigationBar(){
        bottomNavigationMenuView?.getMenu()?.findItem(R.id.navigation_movies)?.setTitle(getString(R.string.title_movies))
        bottomNavigationMenuView?.getMenu()?.findItem(R.id.navigation_cinemas)?.setTitle(getString(R.string.title_cinemas))
        bottomNavigationMenuView?.getMenu()?.findItem(R.id.navigation_rewards)?.setTitle(getString(R.string.title_promotion))
        bottomNavigationMenuView?.getMenu()?.findItem(R.id.navigation_my_profile)?.setTitle(getString(R.string.title_setting))
    }

    /**
     * Only a true "loginExpired" extra sends the user to login; this activity was already
     * restarted with a cleared task, so login opens on top of it alone.
     */
    private fun handleLoginExpired(intent: Intent) {
        if (intent.getBooleanExtra("loginExpired", false)) {
            showLoginPage()
        }
    }

    /**
     * A MOVIE_ID_BUNDLE_KEY extra opens the movie details screen over this one; the ID is passed
     * on without a check, so it may be null.
     */
    private fun retrieveExtraValues() {
        val bundle = intent.extras
        if (bundle != null && bundle.containsKey("MOVIE_ID_BUNDLE_KEY")) {
            val movieId = bundle.getString("MOVIE_ID_BUNDLE_KEY")
            startActivity(NewMovieDetailsActivity.createIntent(this, movieId))
        }
    }

    /**
     * The stored trailer path is both the existence check and the download target, so the download
     * starts only when no file is at that path.
     */
    private fun downloadTrailer() {
        val siteName = mSharedPreference.getStoredInitTrailerPath()
        if (!File(siteName).exists()) {
            DownloaderUtils.downloadFile(this, siteName, null)
        }
    }

    /**
     * isAppRunning is set here rather than in onStart, so it turns true only once the activity is
     * in the foreground.
     */
    override fun onResume() {
        super.onResume()
        isAppRunning = true
        Utils.hideSoftKeyboard(this)
        onFragmentRefresh()
        setTitleNavigationBar()
    }

    override fun onStop() {
        super.onStop()
        isAppRunning = false
    }

    /**
     * Shows the right action-bar image only for logged-in users; the bar setup for pages 1, 2 and
     * others calls this.
     */
    private fun setImageQrCode() {
        if (!mIsLoggedIn) {
            img_action_bar_right.visibility = View.GONE
        } else {
            img_action_bar_right.visibility = View.VISIBLE
        }
    }

    /**
     * Calls the movies tab's onResume by hand, and only while it is the current tab (curPosition
     * 0), so its content refreshes when the activity comes back.
     */
    private fun onFragmentRefresh() {
        if (curPosition == 0) tabMoviesFragment.onResume()
    }

    /**
     * Adapter order fixes the tab indexes used everywhere else: 0 movies, 1 cinemas, 2
     * promotion/rewards, 3 settings/profile.
     */
    private fun setupViewPager() {
        viewPagerAdapter = ViewPagerAdapter(supportFragmentManager, null)
        tabMoviesFragment.setPresenter(mPresenter as BaseFragmentPresenterNavigation.Presenter)
        tabPromotionFragment = TabPromotionFragment.newInstance()
        tabSettingFragment = TabSettingFragment.newInstance()
        tabCinemasFragment = TabCinemasFragment.newInstance(this, mPresenter)
        viewPagerAdapter.addFragment(tabMoviesFragment)
        viewPagerAdapter.addFragment(tabCinemasFragment)
        viewPagerAdapter.addFragment(tabPromotionFragment)
        viewPagerAdapter.addFragment(tabSettingFragment)
        viewpager.adapter = viewPagerAdapter
        // A limit of 4 is higher than the three other pages, so no tab fragment is torn down when
        // the user moves between tabs.
        viewpager.offscreenPageLimit = 4
        viewpager.setPagingEnabled(false)
        // The bar is linked to the pager after the adapter is attached.
        bottomNavigationMenuView?.setupWithViewPager(viewpager)
    }

    /**
     * Search text is sent to page 1, the cinemas tab, and only when that page is a
     * BaseCinemasExpandListFragment. Returning false leaves the rest of the handling to the search
     * view.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        val item = viewPagerAdapter.getItem(1)
        if (item is BaseCinemasExpandListFragment) {
            item.searchFilter(newText!!)
        }
        return false
    }

    /**
     * Tapping the tab already shown asks that tab to scroll to its top. The curPosition check
     * means a reselect only counts when curPosition matches the item.
     */
    private val mOnNavigationItemReselectedListener = BottomNavigationView.OnNavigationItemReselectedListener { item ->
        when {
            item.itemId == R.id.navigation_movies && curPosition == 0 -> onFragmentScrollTop(0)
            item.itemId == R.id.navigation_cinemas && curPosition == 1 -> onFragmentScrollTop(1)
            item.itemId == R.id.navigation_rewards && curPosition == 2 -> onFragmentScrollTop(2)
            item.itemId == R.id.navigation_my_profile && curPosition == 3 -> onFragmentScrollTop(3)
        }
    }

    // Scrolls the tab at the given index back to its top
    private fun onFragmentScrollTop(index: Int) {
        val fragment = viewPagerAdapter.instantiateItem(viewpager , index)
        // Only BaseTabFragment pages can scroll to top; any other fragment ignores the reselect.
        if (fragment is BaseTabFragment) fragment.notifyScrollTop()
    }

    /**
     * Sets the action bar for each page index. Page 0 shows the centre logo and its shadow and
     * clears the left click listener. Pages 0 and 3 close an open search, and so does any index
     * above 3. Pages 1, 2 and higher get the gray bar colour and apply the QR image rule for login
     * state.
     */
    private fun setUpActionBarWhenPageChanged(title: CharSequence?, position: Int) {
        when (position) {
            0 -> {
                img_action_bar_center.setImageDrawable(Utils.getDrawable(this, R.drawable.ic_major_main))
                img_action_bar_center.visibility = View.VISIBLE
                img_action_bar_shadow?.visibility = View.VISIBLE
                updateActionBarTitle("")
                showActionBarRight(true)
                showActionBarCenter(true)
                showActionBarLeft(false,false)
                if (!search_action_bar.isIconified) onClose()
                setActionBarColor(R.color.colorPrimary)
                img_setting_action.visibility = View.GONE
                tv_action_bar_left.visibility = View.GONE
                tabMoviesFragment.handleScroll()
                img_action_bar_left.setOnClickListener(null)
            }
            1 -> {
                showActionBarLeft(true, true)
                showActionBarRight(true)
                showActionBarCenterForHome(false)
                updateActionBarTitle(getString(R.string.title_cinemas))
                setActionBarColor(R.color.gray_585861)
                img_setting_action.visibility = View.GONE
                tv_action_bar_left.visibility = View.GONE
                img_action_bar_shadow?.visibility = View.GONE
                setImageQrCode()
            }
            2 -> {
                showActionBarLeft(false,false)
                showActionBarRight(true)
                showActionBarCenterForHome(false)
                updateActionBarTitle(getString(R.string.title_rewards))
                setActionBarColor(R.color.gray_585861)
                tv_action_bar_left.text = getString(R.string.my_profile__my_rewards_title)
                img_setting_action.visibility = View.GONE
                tv_action_bar_left.visibility = View.VISIBLE
                img_action_bar_shadow?.visibility = View.GONE
                setImageQrCode()
            }
        // Profile page: the right action is hidden and the settings icon is shown instead.
        3 -> {
            showActionBarLeft(false, false)
            if (!search_action_bar.isIconified) onClose()
            showActionBarRight(false)
            updateActionBarTitle(getString(R.string.title_my_profile))
            img_setting_action.visibility = View.VISIBLE
            tv_action_bar_left.visibility = View.GONE
            img_action_bar_shadow?.visibility = View.GONE
        }
        else -> {
            showActionBarLeft(false, false)
            showActionBarRight(true)
            showActionBarCenterForHome(false)
            updateActionBarTitle(getString(R.string.title_major_live))
            if (!search_action_bar.isIconified) onClose()
            setActionBarColor(R.color.gray_585861)
            img_setting_action.visibility = View.GONE
            tv_action_bar_left.visibility = View.GONE
            img_action_bar_shadow?.visibility = View.GONE
            setImageQrCode()
        }
        }

    }

    /**
     * The badge shows only for a logged-in member with a non-zero unread count. A null profile
     * counts as 0 unread, so the badge is hidden.
     */
    private fun handleBadgeCount() {
        val mProfile = mUserManager.mMemberProfile
        val unreadCount = mProfile?.noOfUnread ?: 0

        if (mUserManager.mIsLoggedIn && unreadCount != 0) {
            tvBadgeCount.visibility = View.VISIBLE
            tvBadgeCount.text = unreadCount.toString()
        } else {
            tvBadgeCount.visibility = View.GONE
        }
    }

    /**
     * The URI's query decides one of three routes. If cinema_id and showtime_session_id are both
     * present, it opens seating. Otherwise, if transNumber is present, it loads and saves a
     * ticket. Otherwise, the code parameter is opened as a movie ID. A URI with none of these
     * still opens movie details, with a null ID.
     */
    override fun onDeepLinkForMainActivity(intent: Intent) {

        var data: Uri? = intent.data
        if(data!=null){

            if(!data?.getQueryParameter("cinema_id").isNullOrEmpty()&&!data?.getQueryParameter("showtime_session_id").isNullOrEmpty()){

                val cinemaId = data?.getQueryParameter("cinema_id")
                val showTimeId = data?.getQueryParameter("showtime_session_id")

                if (cinemaId.isNullOrEmpty() || showTimeId.isNullOrEmpty()) {
                    return
                } else {
                    // The seating screen gets a BookingTicketModel that holds only the cinema and
                    // session IDs, plus a movie ID when one is given.
                    var bookingModel = BookingTicketModel()
                    val cinemaModel = CinemaModel().apply {
                        id = cinemaId
                    }

                    val showtimeModel = ShowtimeModel()
                    showtimeModel.apply {
                        sessionId = showTimeId
                    }

                    bookingModel.apply {
                        mCinemaModel = cinemaModel
                        mShowtimeModel = showtimeModel
                        this.cinemaId = cinemaId
                    }

                    // The query key is matched case-sensitively as movie_Id, so a movieId key is
                    // not read.
                    if(data?.getQueryParameter("movie_Id").isNullOrEmpty()==false){
                        bookingModel.apply {
                            movieId= data?.getQueryParameter("movie_Id")
                        }
                    }
                    startActivity(SeatingActivity.getStartIntent(this, bookingModel))
                }
            }else if(data?.getQueryParameter("transNumber") != null) {
                val transNumber = data?.getQueryParameter("transNumber")
                // A missing transNumber is sent as an empty string. The ticket is built only when
                // the response has a non-empty qrPath and status 0.
                val single = mTicketsService?.getBookingInformation(transNumber?: "")
                RestHelper.makeRequest(this, single, true, Consumer<TicketPreviewResponse> {
                    if(!it.qrPath.isNullOrEmpty()&&it.status == 0) {
                        // The callback runs on the worker thread that convertImageToBase64 starts,
                        // so the save and startActivity below run off the main thread.
                        convertImageToBase64("https://ticket-site.example${it.qrPath}") { base64String ->
                            if (base64String != null) {
                                Log.d("TESTXXX", "base64String success")
                                val database = MyNewTicketDatabase()
                                database.apply {
                                    // On success the record holds the QR image itself as Base64
                                    // text, so it can be shown without a network request.
                                    qrPath = base64String
                                    name = it.movieName
                                    language = it.sound
                                    rating = it.rating
                                    cinemaName = it.cinemaName
                                    thumbnails = "https://ticket-site.example${it.posterImage}"
                                    seatSelected = it.seat
                                    // The server date is parsed with the pattern
                                    // yyyy-MM-dd'T'HH:mm:ss; the date part is stored as dd MMM
                                    // yyyy and the time part as HH:mm below.
                                    movieDate = it.movieDate?.toDate("yyyy-MM-dd'T'HH:mm:ss")
                                        .stringWithFormat("dd MMM yyyy")
                                    movieTime = it.movieDate?.toDate("yyyy-MM-dd'T'HH:mm:ss")
                                        .stringWithFormat("HH:mm")
                                    // The price is formatted to two decimals with formatDouble and
                                    // then placed into the thai_money_number string.
                                    price = getString(
                                        R.string.thai_money_number,
                                        formatDouble(it.price, 2)
                                    )
                                    screenName = it.theaterName
                                    bookingId = it.bookingId
                                    this.transNumber = transNumber
                                    bookingNumber = it.bookingNumber
                                    // createdDate is the time the record is saved, not the show
                                    // time.
                                    createdDate = Calendar.getInstance().time
                                }.save()
                                startActivity(Intent(this, NewMyTicketActivity::class.java))

                            } else {
                                Log.d("TESTXXX", "base64String not success")
                                val database = MyNewTicketDatabase()
                                database.apply {
                                    // If the download or encoding fails, the absolute image
                                    // address is stored instead of Base64; every other field
                                    // matches the success branch.
                                    qrPath = "https://ticket-site.example${it.qrPath}"
                                    name = it.movieName
                                    language = it.sound
                                    rating = it.rating
                                    cinemaName = it.cinemaName
                                    thumbnails = "https://ticket-site.example${it.posterImage}"
                                    seatSelected = it.seat
                                    movieDate = it.movieDate?.toDate("yyyy-MM-dd'T'HH:mm:ss")
                                        .stringWithFormat("dd MMM yyyy")
                                    movieTime = it.movieDate?.toDate("yyyy-MM-dd'T'HH:mm:ss")
                                        .stringWithFormat("HH:mm")
                                    price = getString(
                                        R.string.thai_money_number,
                                        formatDouble(it.price, 2)
                                    )
                                    screenName = it.theaterName
                                    bookingId = it.bookingId
                                    this.transNumber = transNumber
                                    bookingNumber = it.bookingNumber
                                    createdDate = Calendar.getInstance().time
                                }.save()
                                startActivity(Intent(this, NewMyTicketActivity::class.java))
                            }
                        }
                    }
                })

            }else{
                // Fallback route: the code parameter is treated as the movie ID.
                val movie = data?.getQueryParameter("code")
                startActivity(NewMovieDetailsActivity.createIntent(this, movie))
            }
        }
    }

    /**
     * Downloads the image on a new plain thread and reports the result through callback on that
     * same thread, never on the main thread. If decodeStream cannot decode the stream it returns
     * null, and passing that to bitmapToBase64's non-null parameter throws; the catch below turns
     * that into callback(null).
     */
    fun convertImageToBase64(imageUrl: String, callback: (String?) -> Unit) {
        Thread {
            try {
                val url = URL(imageUrl)
                val connection = url.openConnection() as HttpURLConnection
                connection.doInput = true
                connection.connect()

                val inputStream = connection.inputStream
                val bitmap = BitmapFactory.decodeStream(inputStream)
                val base64String = bitmapToBase64(bitmap)

                // ส่ง callback กับ base64 string
                callback(base64String)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(null)  // ส่ง callback กับ null ถ้าเกิดข้อผิดพลาด
            }
        }.start()
    }

    /**
     * PNG is lossless, so the quality value 100 has no effect. With Base64.DEFAULT the output has
     * line breaks inserted.
     */
    fun bitmapToBase64(bitmap: Bitmap): String {
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        val byteArray = outputStream.toByteArray()
        return Base64.encodeToString(byteArray, Base64.DEFAULT)
    }

    /**
     * Builds the pattern "#." followed by decimalPlaces zeros: 2 gives "#.00", so 150.5 becomes
     * "150.50" and 0.5 becomes ".50", because "#" drops a zero integer part.
     */
    fun formatDouble(value: Double?, decimalPlaces: Int): String {
        val format = StringBuilder("#.")
        repeat(decimalPlaces) { format.append("0") }
        val df = DecimalFormat(format.toString())
        return df.format(value)
    }

    /**
     * Reads the pushData bundle a notification put in the intent. A notificationId is marked read
     * on the server. The deepLink is then matched against exact names and path prefixes; a string
     * that matches none of them does nothing.
     */
    private fun notifyHandler(intent: Intent?) {
        val pushData = intent?.getBundleExtra("pushData")
        val pushMessage = pushData?.getString("message")
        val deepLink = pushData?.getString("deepLink")
        val pushTimeStamp = pushData?.getString("pushTimestamp")
        val notificationId = pushData?.getString("notificationId")
        notificationId?.let { requestReadNotification(it) }

        // Tab switches are posted to the pager, so they run after onCreate has finished building
        // the pager and tab fragments.
        deepLink?.let { notifyDeepLink ->
            when (notifyDeepLink) {
                "profile" -> mainViewPager.post { mOnNavigationItemSelectedListener.onNavigationItemSelected(navigation.menu.getItem(3)) }
                "majorlive" -> mainViewPager.post { mOnNavigationItemSelectedListener.onNavigationItemSelected(navigation.menu.getItem(2)) }
                "reward/list" -> mainViewPager.post { mOnNavigationItemSelectedListener.onNavigationItemSelected(navigation.menu.getItem(2)) }
                "friend/list" -> {
                    // Switches to the profile tab first, then opens the friend list with
                    // IS_NOTIFICATION set to true.
                    mainViewPager.post {
                        mOnNavigationItemSelectedListener.onNavigationItemSelected(navigation.menu.getItem(3))
                        val intent = Intent(this, FriendListActivity::class.java).apply {
                            putExtra("IS_NOTIFICATION", true)
                        }
                        startActivity(intent)
                    }
                }
            }

            // Unlike the tab switches, this opens movie details right away without posting.
            // Kotlin's split keeps trailing empty parts, so "movie/detail/" gives an empty third
            // part, which is skipped, while "movie/detail/123" opens ID 123.
            if (notifyDeepLink.startsWith("movie/detail/")) {
                try {
                    val movieID = notifyDeepLink.split("/")[2]
                    if (movieID.isNotEmpty()) startActivity(NewMovieDetailsActivity.createIntent(this, movieID))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Selects the movies tab, then asks it to show the category taken from the third path
            // part, e.g. "movie/list/abc" selects "abc".
            if (notifyDeepLink.startsWith("movie/list/")) {
                mainViewPager.post {
                    val menu = navigation.menu
                    mOnNavigationItemSelectedListener.onNavigationItemSelected(menu.getItem(0))
                    try {
                        val movieCategory = notifyDeepLink.split("/")[2]
                        if (movieCategory.isNotEmpty()) {
                            tabMoviesFragment.selectPushCategoryMovie(movieCategory)
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Selects the cinemas tab and reloads its list, passing the cinema ID from the third
            // path part.
            if (notifyDeepLink.startsWith("cinema/detail/")) {
                mainViewPager.post {
                    mOnNavigationItemSelectedListener.onNavigationItemSelected(navigation.menu.getItem(1))
                    try {
                        val cinemaId = notifyDeepLink.split("/")[2]
                        if (cinemaId.isNotEmpty()) tabCinemasFragment.getCinemasList(true, cinemaId)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Matches with or without a trailing slash or ID; only the tab is switched, and any ID
            // is ignored.
            if (notifyDeepLink.startsWith("promotion/detail")) {
                mainViewPager.post { mOnNavigationItemSelectedListener.onNavigationItemSelected(navigation.menu.getItem(2)) }
            }
        }
    }

    private fun requestReadNotification(notificationId: String) {
        val single = mMembersService?.readNotification(notificationId)
        RestHelper.makeRequest(this, single, true, Consumer<BaseResponse> {
            // Only a response whose code is not HTTP 200 shows its message; the error and
            // completion handlers do nothing.
            if (it.code != HttpURLConnection.HTTP_OK) {
                DialogUtils.showMessageDialog(this, it.message)
            }
        }, Consumer<ErrorEntity> { }, Consumer<Unit> { }, true)
    }

    override fun onConnectionFailed(result: ConnectionResult) {
        Log.i(TAG, "onConnectionFailed")
    }

    override fun onConnected(bundle: Bundle?) {
        Log.i(TAG, "onConnected")
    }

    override fun onConnectionSuspended(cause: Int) {
        Log.i(TAG, "onConnectionSuspended")
    }

    /**
     * Only request code 5252 with RESULT_OK is handled here; it opens the add-friend screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 5252 && resultCode == Activity.RESULT_OK) {
            startActivity(AddFriendActivity.getStartIntent(this, null, true))
        }
    }

    /**
     * Resets both "popup shown" flags when checkDiffDate reports a new day. The banner is then
     * fetched only if neither the stored flag nor the application flag is set. The application
     * flag is set before the request starts, so this activity being created again in the same
     * process does not fetch it a second time.
     */
    private fun checkPopupBanner() {
        val openNewDay = checkDiffDate()

        if (openNewDay) {
            MajorApplication.instance!!.isPopupShow = false
            SharedPreferenceHelper.getInstance(this).setCheckPopup(false)
        }

        // Popup banner
        if (!SharedPreferenceHelper
                .getInstance(this)
                .getCheckPopup()){
            if (MajorApplication.instance != null && !MajorApplication.instance!!.isPopupShow) {
                MajorApplication.instance?.isPopupShow = true
                val single = mBannerService?.getPopup()
                RestHelper.makeRequest(this, single, true, Consumer<PopupResponse> {
                    // The dialog is shown only when the response's on field is 1. It cannot be
                    // cancelled, so the dialog's own controls must close it.
                    if (it.on == 1) {
                        val newFragment = PopupDialog.newInstance(it)
                        newFragment.setCancelable(false)
                        newFragment.show(supportFragmentManager, "popup_info")
                    }

                })
            }
        }
    }

    //check diff date
    fun checkDiffDate() : Boolean{
        // Returns false when no popup time is stored (0). Otherwise it compares the stored time
        // with today's local midnight.
        var isDiffDate = false
        val previousTime = SharedPreferenceHelper.getInstance(this).popupTimeInMilli
        if(previousTime==0L) return isDiffDate

        val now = Calendar.getInstance()
        now[Calendar.MILLISECOND] = 0
        now[Calendar.SECOND] = 0
        now[Calendar.MINUTE] = 0
        now[Calendar.HOUR_OF_DAY] = 0

        val previousDate = Calendar.getInstance()
        previousDate.setTimeInMillis(SharedPreferenceHelper.getInstance(this).popupTimeInMilli)
        // diff is measured from today's midnight, not from the current time. A stored time of
        // 10:00 yesterday gives 14 hours, so day is 0 and the result is false. A stored time of
        // 10:00 two days ago gives 38 hours, so day is 1 and the result is true. A stored time
        // later than today's midnight gives a negative diff and false.
        val diff: Long = now.getTimeInMillis() - SharedPreferenceHelper.getInstance(this).popupTimeInMilli
        val day= diff/(24 * 60 * 60 * 1000)
        isDiffDate=day >0
        return isDiffDate
    }
}
