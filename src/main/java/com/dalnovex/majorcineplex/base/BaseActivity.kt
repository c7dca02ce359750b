/*
 * Provides the shared base screen that every feature activity extends: it applies the stored
 * language and theme, installs a custom action bar with a collapsible search view, and hosts
 * fragments in a default container. The fragment helpers keep mCurrentFragment pointing at the
 * page last added or replaced, and back-stack changes refresh that pointer. Back presses then flow
 * through member-registration handling, that fragment, the search view and the back stack, in that
 * order. A bus subscription made in onCreate clears the login session when it expires and restarts
 * the main screen. The class also drives the action bar countdown timer, the progress dialog,
 * login requests with request code 281, and dynamic-link routing to seating, cinema or movie
 * screens.
 */
package com.dalnovex.majorcineplex.base

import android.app.Activity
import android.app.Dialog
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction
import android.support.v4.content.ContextCompat
import android.support.v7.app.ActionBar
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.SearchView
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.ButterKnife
import com.google.gson.Gson
import com.dalnovex.majorcineplex.MainActivity
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.presenter.BaseActivityPresenter
import com.dalnovex.majorcineplex.base.presenter.viewPresenter.ActionBarViewPresenter
import com.dalnovex.majorcineplex.base.presenter.viewPresenter.BaseActivityViewPresenter
import com.dalnovex.majorcineplex.features.authorize.MemberShipActivity
import com.dalnovex.majorcineplex.features.cinema.DetailCinemaActivity
import com.dalnovex.majorcineplex.features.login.LoginActivity
import com.dalnovex.majorcineplex.features.movie.details.refactor.NewMovieDetailsActivity
import com.dalnovex.majorcineplex.features.seat.SeatingActivity
import com.dalnovex.majorcineplex.listener.SearchListener
import com.dalnovex.majorcineplex.model.BookingTicketModel
import com.dalnovex.majorcineplex.model.BusMessage
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.ShowtimeModel
import com.dalnovex.majorcineplex.model.response.FacebookProfileInfo
import com.dalnovex.majorcineplex.model.user.UserManager
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.MoviesService
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.MajorLog
import com.dalnovex.majorcineplex.utils.RxBus
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import com.dalnovex.majorcineplex.utils.Utils
import com.dalnovex.majorcineplex.utils.extensions.getUpdateLanguageContext
import com.dalnovex.majorcineplex.utils.extensions.setAppLanguage
import com.vicpin.krealmextensions.queryFirst
import java.net.URLDecoder
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_base.*
import kotlinx.android.synthetic.main.custom_action_bar.*
import org.koin.android.ext.android.inject

/**
 * Acts as the search view's query and close listener, the back-stack listener and the presenter's
 * view, so presenter calls such as addFragment, replaceFragment and setActionBarTitle land on the
 * methods below.
 */
open class BaseActivity : AppCompatActivity()
    , SearchView.OnQueryTextListener
    , SearchView.OnCloseListener
    , SearchListener.OnCloseSearching
    , BaseActivityViewPresenter.View
    , FragmentManager.OnBackStackChangedListener
{
    // Variable
    var resultCode: Int = 0
    // Page that back handling asks first; it is set by the add and replace helpers and refreshed
    // from the back stack in updateCurrentFragment.
    protected var mCurrentFragment: BaseFragment? = null
    lateinit var mPresenter: BaseActivityPresenter
    var storedFacebookProfileInfo: FacebookProfileInfo? = null
    var fbProileInfoList: ArrayList<String>? = null
    private var progressDialog: Dialog? = null
    // Elapsed-realtime timestamp of the last click that isMultiClicked accepted; rejected clicks
    // leave it unchanged.
    private var lastClickTime: Long = 0
    // Back-stack size remembered by onBackStackChanged; it refreshes the current fragment only
    // while this is not below the present count, which in practice means when the stack shrank or
    // stayed the same.
    var currentCountInStack = 0

    // Only the most recent fragment shown over android.R.id.content is kept here, so
    // removeContentFragment can remove just that one.
    private var mFragmentAsContent: Fragment? = null
    var mActionBar: ActionBar? = null
    // Must be set by a subclass before onCreate runs customActionBar; when true, neither the
    // custom bar nor the search view is set up, and the bar colour and layout are left alone
    // later.
    protected var mShouldHideActionBar: Boolean = false

    // The countdown value is shared by all activities because it lives in the companion object. It
    // holds a chronometer base in elapsed-realtime terms, not a count of seconds, and -1 or any
    // value at or below zero means no countdown has started yet.
    companion object {
        // For countdown
        public var TIME_COUNT_DOWN_IN_SECOND = -1L
    }


    // Both dependencies come from Koin via inject, which resolves them lazily on first access.
    val mUserManager by inject<UserManager>()
    val mSharedPreference by inject<SharedPreferenceHelper>()

    // Read on every access, so it always reflects the user manager's current login state rather
    // than a value cached at creation.
    val mIsLoggedIn: Boolean get() {
        return mUserManager.mIsLoggedIn
    }

    // Built on first use through ServiceFactory with this activity as context.
    private val mMoviesService: MoviesService by lazy {
        ServiceFactory.makeService(MoviesService::class.java, this)
    }

    open lateinit var prevMenuItem : MenuItem

    /**
     * @return Unique TAG used for logging
     */
    open val TAG : String = javaClass.simpleName

    /**
     * Flag for showing the Activity are running or removed.
     */
    var mIsActivityRunning : Boolean = true
    // Kept so onDestroy can dispose the login-expired subscription; otherwise the bus would keep
    // calling back into a destroyed activity.
    private var mLoginExpiredDisposable: Disposable? = null

    /**
     * This flags using for Club Card form registered or not.
     * `YES` no perform back to `MemberShipActivity`
     */
    var noMemberShipActivity: Boolean = false

    // override function zone
    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context in one built for Constant.lang, so resources resolve in the
        // chosen language from the very first lookup, before onCreate runs.
        super.attachBaseContext(newBase.getUpdateLanguageContext(Constant.lang))
    }

    /**
     * Setup for Activity life cycle
     * setup actionBar, hook Rx bus
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The language and theme are applied before super.onCreate, because views created during
        // and after it read their strings and styles from these settings.
        setAppLanguage(Constant.lang)

        // Returning -1 from getThemeId keeps the theme declared for the activity.
        if (getThemeId() != -1) {
            setTheme(getThemeId())
        }
        super.onCreate(savedInstanceState)

        // The layout must be set before ButterKnife binding and customActionBar, because both look
        // up views inside it.
        setContentView(layoutId())

        // init ButterKnife view
        ButterKnife.bind(this)


        // Fragments added through the helpers below receive this presenter via setPresenter.
        mPresenter = BaseActivityPresenter(this)
        // Hook with ActionBar
        customActionBar()

        // The session is reset only while a login token is still present, and the token is cleared
        // first. Repeated EXPIRED messages, for example from several failed requests, therefore
        // trigger one logout rather than several.
        mLoginExpiredDisposable = RxBus.listen(BusMessage.LoginExpired::class.java) { state ->
            if (Constant.logintToken != null && state.state == BusMessage.LoginState.EXPIRED) {
                // Clears the stored token and member id in preferences as well as the in-memory
                // values in Constant, so a restart does not bring back the expired session.
                mSharedPreference?.storedLoginToken = ""
                mSharedPreference?.memberId = ""
                Constant.logintToken = null
                Constant.formMemberID = ""
                // The main screen is restarted once logout reports back, whatever the isSuccess
                // value.
                mUserManager?.logout(this, false) { isSuccess ->
                    var intent = Intent(this, MainActivity::class.java)
                    // NEW_TASK plus CLEAR_TASK throws away every activity in the task, so the user
                    // cannot go back into screens built for the expired session; the loginExpired
                    // extra tells MainActivity why it was opened.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra("loginExpired", true)
                    startActivity(intent)
                }
            }
        }
    }

    // Colour resource id used for the bar background; Utils.getColor resolves it into a colour
    // value.
    open fun getActionBarColor() = R.color.gray_585861
    /**
     * @return layout resource id
     */
    open fun layoutId() = R.layout.activity_base

    // Subclasses return -1 to skip setTheme in onCreate.
    open fun getThemeId() = R.style.NormalScreenTheme

    // Marks the activity as stopped so progress-dialog calls become no-ops, closes the keyboard,
    // and stops the login-expired subscription before the framework tears the activity down.
    override fun onDestroy() {
        mIsActivityRunning = false
        hideSoftKeyboard()
        mLoginExpiredDisposable?.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        mIsActivityRunning = true
    }

    /**
     * Setup Activity ActionBar View
     */
    private fun customActionBar() {

        // Leaves the action bar and search view untouched when a subclass asked to hide the bar.
        if(mShouldHideActionBar){
            return
        }

        val actionBar = supportActionBar

        val barColorId = getActionBarColor()
        val barColor = Utils.getColor(this, barColorId)

        val layoutInflater = LayoutInflater.from(this)
        // Inflated without a parent; setting it as the action bar's custom view attaches it to the
        // Toolbar, which the cast below relies on.
        val customActionBarView = layoutInflater.inflate(R.layout.custom_action_bar, null)
        with(actionBar){
            this?.setDisplayShowHomeEnabled(false)
            this?.setDisplayShowTitleEnabled(false)

            this?.setBackgroundDrawable(ColorDrawable(barColor))
            this?.customView = customActionBarView


            this?.setDisplayShowCustomEnabled(true)
            this?.setElevation(0f)
        }


        // remove default action bar insets
        val parent = customActionBarView.parent as Toolbar
        // Zero padding plus a _2sdp content inset on both sides lets the custom view span almost
        // the full Toolbar width instead of the default inset.
        val logoInsetStart = resources.getDimensionPixelSize(R.dimen._2sdp)
        parent.setPadding(0, 0, 0, 0)
        parent.setContentInsetsAbsolute(logoInsetStart, logoInsetStart)

        // Keeps the configured bar so callers can reach it without going through supportActionBar
        // again.
        mActionBar = actionBar
        img_action_bar_left.setOnClickListener { openSearchBar() }
        img_action_bar_left.setOnClickListener { openSearchBar() }

        // Search setup runs only after the custom view is attached, because search_action_bar and
        // search_cancel live in the inflated layout.
        initSearchView(customActionBarView)
    }

    // Expects a colour resource id, not a colour value, and does nothing when the activity has no
    // support action bar.
    open fun setActionBarColor(color: Int) {
        val actionbar = supportActionBar
        val barColor = Utils.getColor(this, color)
        if (actionbar!=null)actionbar.setBackgroundDrawable(ColorDrawable(barColor))
    }

    // Swaps the normal bar row for the search row and expands the SearchView by clearing its
    // iconified state.
    open fun openSearchBar(){
        layout_action_bar.visibility = View.GONE
        search_layout.visibility = View.VISIBLE
        search_action_bar.isIconified = false
    }

    /**
     * Applies the given background, search icon, hint text and hint color to the SearchView.
     * Null values are left unchanged.
     */
    open fun setColorSearchBar(colorBackground: Int?, iconSearch: Int?, messageHintSearch: String?, messageHintColor: Int?) {
        // Each argument is handled on its own, so a caller can change only the hint, for example,
        // by passing null for the rest.
        colorBackground?.let {
            search_action_bar.background = ContextCompat.getDrawable(this, it)
        }
        messageHintSearch?.let {
            search_action_bar.queryHint = it
        }
        messageHintColor?.let {
            val searchText = search_action_bar.findViewById<View>(R.id.search_src_text) as? EditText
            searchText?.setHintTextColor(ContextCompat.getColor(this, it))
        }
        // The view is collapsed to its icon before the magnifier icon is replaced, and that icon
        // is found by the framework id android:id/search_mag_icon.
        iconSearch?.let {
            search_action_bar.isIconified = true
            val searchIcon = search_action_bar.findViewById<ImageView>(resources.getIdentifier("android:id/search_mag_icon", null, null))
            searchIcon?.setImageResource(it)
        }
    }

    /**
     * Setup SearchView of the action bar
     */
    private fun initSearchView(customActionBarView: View? = null) {
        // The cancel button runs the same path as the SearchView close listener, so both ways of
        // leaving search restore the normal bar.
        search_cancel.setOnClickListener { onClose() }

        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager

        with(search_action_bar){
            // Uses the searchable configuration registered for this activity's component, then
            // routes query and close events back to this class.
            this.setSearchableInfo(searchManager.getSearchableInfo(componentName))

            this.isIconified = true
            this.setIconifiedByDefault(true)
            this.setOnQueryTextListener(this@BaseActivity)
            this.setOnCloseListener(this@BaseActivity)
        }

        val search_text = search_action_bar.findViewById<EditText>(R.id.search_src_text)
        with(search_text){
            this.setTextColor(Utils.getColor(this@BaseActivity, R.color.white))
            this.setHintTextColor(Utils.getColor(this@BaseActivity, R.color.white))
        }

        // Replaces the SearchView's clear button image with the app's own clear icon.
        search_action_bar.findViewById<ImageView>(R.id.search_close_btn).setImageDrawable(Utils.getDrawable(this, R.drawable.ic_clear_search))
    }

                // SearchView.OnQueryTextListener override
    // Impelemnt query listener
                override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning false leaves submit handling to the SearchView's default behaviour, since
        // filtering already happens on every text change.
        return false
    }

    /**
     * Implement query string changes, passed as search filter to [BaseCinemasExpandListFragment]
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        // Filtering only works when the default container holds a BaseCinemasExpandListFragment;
        // for any other page the typed text is ignored.
        val fragment = supportFragmentManager.findFragmentById(R.id.fl_fragment_container)
        if (fragment is BaseCinemasExpandListFragment) {
            (fragment as BaseCinemasExpandListFragment).searchFilter(newText!!)
        }
        return false

                }

                // SearchView.OnCloseListener override
                override fun onClose(): Boolean {
        // Collapses the SearchView and, unless the bar is hidden, shows the normal bar row again.
        // Returning false lets the SearchView also run its default close handling.
        search_action_bar.onActionViewCollapsed()
        if(!mShouldHideActionBar){
            layout_action_bar.visibility = View.VISIBLE
            search_layout.visibility = View.GONE
        }

        return false
    }

    /**
     * Update Activity ActionBarTitle
     * @param text
     */
    open fun updateActionBarTitle(text: CharSequence) {
        // An empty title shows the centre logo instead; for example, passing "" sets isTitle to
        // true and showActionBarCenter(true) hides the title text.
        val isTitle = TextUtils.isEmpty(text)
        val tvTitle = findViewById<TextView>(R.id.txt_action_bar_title)
        if (tvTitle!=null)tvTitle.text = text
        this.showActionBarCenter(isTitle)
    }

    /**
     * Handle visible of ActionBar Center element
     * @param visible
     */
    override fun showActionBarCenter(visible: Boolean) {
        // The centre logo with its shadow and the title text are mutually exclusive. Each view is
        // looked up by id and skipped when absent, so layouts without them do not fail.
        val centerShadow = findViewById<AppCompatImageView>(R.id.img_action_bar_shadow)
        if (centerShadow!=null)centerShadow.visibility = if (visible) View.VISIBLE else View.GONE
        val centerLogo = findViewById<AppCompatImageView>(R.id.img_action_bar_center)
        if (centerLogo!=null)centerLogo.visibility = if (visible) View.VISIBLE else View.GONE
        val centerText = findViewById<TextView>(R.id.txt_action_bar_title)
        if (centerText!=null)centerText.visibility = if (visible) View.GONE else View.VISIBLE

        // The logo mode uses the black_30 bar colour, while the title mode returns to the default
        // gray.
        this.setActionBarColor(if (visible) R.color.black_30 else R.color.gray_585861)
    }

    open fun showActionBarTitleForHome(text: CharSequence) {

        // Unlike updateActionBarTitle, this leaves the logo alone and hides the title only when
        // the text is empty.
        val tvTitle = findViewById<TextView>(R.id.txt_action_bar_title)
        tvTitle.text = text
        tvTitle.visibility = if (!TextUtils.isEmpty(text)) View.VISIBLE else View.GONE
    }

    open fun showActionBarCenterForHome(visible: Boolean) {
        showActionBarCenter(visible)

        // The right icon is moved only when it is showing: it goes to the bottom-right corner when
        // the logo is visible and to the top when the title is visible.
        if(img_action_bar_right.visibility == View.VISIBLE){
            if (visible){
                adjustActionBarRight(3)
            }else{
                adjustActionBarRight(1)
            }
        }
    }

    /**
     * Moves the right action bar icon
     * @param rule 1 = top, 2 = center vertical, 3 = bottom right
     */
    open fun adjustActionBarRight(rule: Int) {
        // Rules 1 and 2 add to the icon's existing layout params, so rules from earlier calls stay
        // in place. Rule 3 builds fresh wrap-content params, dropping all earlier rules. Values
        // other than 1 to 3 change nothing.
        if(img_action_bar_right.visibility == View.VISIBLE){
            var params: RelativeLayout.LayoutParams?
            when(rule){
                1 -> {
                    // The cast assumes the icon sits in a RelativeLayout; the 5sdp right margin
                    // keeps it off the bar edge.
                    params = img_action_bar_right.layoutParams as RelativeLayout.LayoutParams
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    params.setMargins(0, 0, resources.getDimensionPixelSize(R.dimen._5sdp), 0)
                    img_action_bar_right.layoutParams = params
                }
                2 -> {
                    params = img_action_bar_right.layoutParams as RelativeLayout.LayoutParams
                    params.addRule(RelativeLayout.CENTER_VERTICAL)
                    img_action_bar_right.layoutParams = params
                }

                3 ->{
                    // New params here reset any top or centre alignment left by rules 1 or 2.
                    params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    params.setMargins(0,0,resources.getDimensionPixelSize(R.dimen._5sdp),0)
                    img_action_bar_right.layoutParams = params
                }
            }

        }
    }

    /**
     * Handle visible of ActionBar LeftItem icon
     * @param visible
     */
    override fun showActionBarLeft(visible: Boolean, isSearch : Boolean) {

        // The icon and click action change only when the icon is being shown. Search mode opens
        // the search row; otherwise the icon acts as a back button through onBackPressed.
        if (visible) {
            if(isSearch){
                img_action_bar_left.setImageDrawable(Utils.getDrawable(this, R.drawable.ic_search_action_bar))
                img_action_bar_left.setOnClickListener { openSearchBar() }
                var params = img_action_bar_left.layoutParams as RelativeLayout.LayoutParams
                params.addRule(RelativeLayout.CENTER_VERTICAL)
                params.setMargins(resources.getDimensionPixelSize(R.dimen._10sdp),0,0,0)
                img_action_bar_left.layoutParams = params
            }else{
                img_action_bar_left.setImageDrawable(Utils.getDrawable(this, R.drawable.ic_action_bar_back))
                img_action_bar_left.setOnClickListener { onBackPressed() }
            }

        }
        // Hidden uses INVISIBLE rather than GONE, so the icon keeps its space and the centre
        // elements do not shift.
        val imgActionBarLeft = findViewById<AppCompatImageView>(R.id.img_action_bar_left)
        if (imgActionBarLeft!=null){
            imgActionBarLeft.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
    }
    /**
     * Handle visible of ActionBar RightItem icon
     * @param visible
     */
    override fun showActionBarRight(visible: Boolean) {

        // Showing or hiding the right icon always hides the right text, so at most one of the two
        // is visible.
        val imgActionBarRight = findViewById<AppCompatImageView>(R.id.img_action_bar_right)
        imgActionBarRight.visibility = if (visible) View.VISIBLE else View.INVISIBLE

        findViewById<AppCompatTextView>(R.id.tv_action_bar_right).visibility = View.GONE
    }
    /**
     * Handle visible of ActionBar RightItem Text
     * @param visible
     */
    override fun showActionBarRightText(visible: Boolean){
        // The reverse of showActionBarRight: the text toggles between VISIBLE and GONE, and the
        // icon is always hidden.
        val tvActionBarRight = findViewById<AppCompatTextView>(R.id.tv_action_bar_right)
        tvActionBarRight.visibility = if (visible) View.VISIBLE else View.GONE

        findViewById<AppCompatImageView>(R.id.img_action_bar_right).visibility = View.GONE
    }

    // Both presenter callbacks are left empty here; subclasses may override them.
    override fun setTitleSize(size: Int) {}

    override fun setPresenter(presenter: ActionBarViewPresenter.Presenter) {}

    // Pops one entry and returns false while the back stack has entries; true means nothing was
    // left to pop, so the caller may close the screen. popBackStack is asynchronous, so the pop
    // finishes after this returns.
    open fun isOnBack(): Boolean {
        val count = supportFragmentManager.backStackEntryCount

        if (count > 0) {
            supportFragmentManager.popBackStack()
            return false
        } else {
            return true
        }
    }

    open fun onHandleDynamicLink(intent: Intent) {
        // The whole link is lower-cased before decoding, so query keys and values arrive in lower
        // case. Query keys are therefore looked up in lower case, and a movie id is upper-cased
        // again before use.
        val uri = intent.data?.toString()?.toLowerCase()?.run {
            // Decoding after lowercasing means percent-encoded characters keep their original case
            // while the rest of the link is lowercased.
            Uri.parse(URLDecoder.decode(this, "UTF-8"))
        }
        val cinemaId = uri?.getQueryParameter("cinema_id")
        val showtimeSession = uri?.getQueryParameter("showtime_session_id")

        // The checks run in order: cinema plus session opens seating, cinema alone opens the
        // cinema details, and anything else is tried as a movie link. For example, a link with
        // cinema_id and showtime_session_id but no movie_id opens seating without a movie id.
        when {
            cinemaId.isNullOrEmpty().not() && showtimeSession.isNullOrEmpty().not() -> {
                val cinemaIdFlag = uri?.getQueryParameter("cinema_id")
                val showtimeSessionFlag = uri?.getQueryParameter("showtime_session_id")
                if (cinemaIdFlag.isNullOrEmpty().not() && showtimeSessionFlag.isNullOrEmpty().not()) {
                    val bookingTicket = BookingTicketModel()
                    val cinema = CinemaModel()
                    cinema.id = cinemaIdFlag

                    val showtimeModel = ShowtimeModel()
                    showtimeModel.sessionId = showtimeSessionFlag

                    bookingTicket.mCinemaModel = cinema
                    bookingTicket.mShowtimeModel = showtimeModel
                    bookingTicket.cinemaId = cinemaIdFlag

                    val movieIdFlag = uri?.getQueryParameter("movie_id")
                    if (movieIdFlag.isNullOrEmpty().not()) {
                        bookingTicket.movieId = movieIdFlag?.toUpperCase()
                    }

                    startActivity(SeatingActivity.getStartIntent(this, bookingTicket))
                }
            }
            // The cinema is opened only if a matching record exists in Realm; with no match the
            // link is silently ignored.
            cinemaId.isNullOrEmpty().not() -> {
                val squery = uri?.getQueryParameter("cinema_id")
                squery?.run {
                    if ( this.isEmpty().not() ) {
                        // The operator code is taken as the last four characters of the cinema id,
                        // so an id ending in "1234" is looked up with operatorCode "1234".
                        var operator_code_id = this.takeLast(4)
                        val cinemaRealm = CinemaModel().queryFirst { equalTo("id", this@run).and().equalTo("operatorCode",operator_code_id) }
                        cinemaRealm?.let {
                            val strModel = Gson().toJson(it)
                            startActivity(DetailCinemaActivity.getStartIntent(this@BaseActivity, strModel, cinemaRealm.iconUrl))
                        }
                    }
                }
            }
            else -> {
                // With no usable movie_id the link does nothing; the id is upper-cased again
                // because the whole link was lowercased above.
                val movieId = uri?.getQueryParameter("movie_id")
                movieId?.run {
                    if ( this.isEmpty().not() ) {
                        val movieId = this.toUpperCase()
                        startActivity(NewMovieDetailsActivity.createIntent(this@BaseActivity, movieId))
                    }
                }
            }
        }
    }

    /**
     * Performs on back pressed
     * handles the member register page, the search view and the fragment back stack
     */
    override fun onBackPressed() {
        // Ignored while the activity is finishing or destroyed, so late back events do not start
        // new screens.
        if (isDestroyed || isFinishing) return
        var fragmentMember = supportFragmentManager.findFragmentByTag("MemberRegisterFragment")
        if (fragmentMember != null) {
            // From the member registration page, back either returns to MemberShipActivity,
            // passing on and then clearing MainActivity.isNewRegister, or just closes when the
            // flag says there is no membership screen to go back to. The flag is reset so it
            // applies to only one back press.
            if (!noMemberShipActivity) {
                val intent = Intent(this, MemberShipActivity::class.java)
                intent.putExtra("NEW_REGISTER", MainActivity.isNewRegister)
                MainActivity.isNewRegister = false
                startActivity(intent)
                finish()
                return
            } else {
                noMemberShipActivity = false
                finish()
                return
            }
        }
        // normal back pressed
        if(mCurrentFragment != null && mCurrentFragment!!.doWantToFinishActivity()){
            // A current fragment can ask to close the whole activity before the search view and
            // back stack are considered.
            finish()
            return
        }
        // override cancel button event of searchView actionbar
        if (search_action_bar != null && !search_action_bar.isIconified()) {
            // An expanded search view is collapsed first, so back closes search before it changes
            // pages.
            hideSoftKeyboard()
            search_action_bar.isIconified = true
        } else if (supportFragmentManager.backStackEntryCount > 0) {
            // Otherwise one page is popped, and only with an empty back stack does the framework
            // default run, which normally finishes the activity.
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Update mCurrentFragment from the top of the back stack,
     * or from the first added fragment when the back stack is empty
     */
    private fun updateCurrentFragment() {
        // Fragment tags and back-stack names are both the fragment's simple class name in the add
        // and replace helpers, which is why a back-stack entry name can be used as a tag lookup
        // here.
        var currentFragment = supportFragmentManager

        var fragment: Fragment? = null

        if (currentFragment.backStackEntryCount > 0) {
            // Reads the top entry, at index count - 1.
            var tag = currentFragment.getBackStackEntryAt(currentFragment.backStackEntryCount - 1).name

            fragment = currentFragment.findFragmentByTag(tag)
        } else {
            // With an empty stack, the first fragment the manager holds counts as the current
            // page.
            fragment = currentFragment.fragments.getOrNull(0)
        }


        // A fragment that is not a BaseFragment leaves mCurrentFragment as it was, and that
        // previous fragment is still notified below.
        if (fragment is BaseFragment) {
            mCurrentFragment = fragment as BaseFragment?
        }
        mCurrentFragment?.onPopStackChanged()
    }

    /**
     * Performs on backStack Changed. At that time, to get fragment from current Fragment
     */
    override fun onBackStackChanged() {
        // Ignores changes within the click debounce window and runs only when the stored count is
        // at least fragmentManager's entry count; the stored count is updated only when a refresh
        // happens.
        if ( !isMultiClicked() && (currentCountInStack >= fragmentManager.backStackEntryCount) ){
            currentCountInStack = fragmentManager.backStackEntryCount
            Log.d("TEST_MULTICLICKED", System.currentTimeMillis().toString())
            updateCurrentFragment()
        }

    }

    // Does nothing when no view has focus, because the window token needed to close the keyboard
    // comes from the focused view.
    open fun hideSoftKeyboard() {
        val view = currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Check or prevent multiple clicked on view

     * @return Boolean
     */
    open fun isMultiClicked(): Boolean {
        // Two calls less than mLongClickedTime apart count as one click. With a 50 ms window,
        // calls at 1000, 1030 and 1060 ms return false, true and false: the 1030 call fails
        // against 1000, and the 1060 call passes because 60 is not below 50.
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime < mLongClickedTime) {
            MajorLog.trace(TAG, "onClick Clicked too quickly: " + (currentTime - lastClickTime) + " ms")
            return true
        } else {
            MajorLog.info(TAG, "onClick Clicked too quickly pass: " + mLongClickedTime)
            lastClickTime = currentTime
            return false
        }
    }


    // Debounce window in milliseconds used by isMultiClicked.
    private var mLongClickedTime = 50
    /**
     * Adds the fragment to the given container, or to the default container when the id is 0
     */
    open fun addFragment(containerId: Int, fragment: Fragment?, shouldAddStack: Boolean) {
        // The fragment becomes mCurrentFragment even when it is not put on the back stack. A null
        // fragment still commits an empty transaction.
        var transaction = supportFragmentManager.beginTransaction()
        if (fragment != null) {

            if (fragment is BaseFragment) {
                (fragment as BaseFragment).setPresenter(mPresenter)
                mCurrentFragment = fragment
            }
            // A container id of 0 selects the default container, and the simple class name serves
            // as both tag and back-stack name.
            transaction.add(if (containerId == 0) R.id.fl_fragment_container else containerId, fragment, fragment.javaClass.getSimpleName())

            if (shouldAddStack) {
                transaction.addToBackStack(fragment.javaClass.getSimpleName())
            }
        }

        // commitAllowingStateLoss lets this run after the state has been saved, at the cost of the
        // change being lost if the activity is later restored.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Pops every entry off the back stack.
     */
    protected fun popToRootFragment() {
        // A null name together with POP_BACK_STACK_INCLUSIVE pops every entry, leaving only
        // fragments added without the back stack.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    open fun changeDetail(fragment: BaseFragment, stack: Boolean) {
        setActionBarColor(R.color.gray_585861)
        // A stacked change replaces the page so back returns to it; an unstacked change adds the
        // page on top with no way to pop it.
        if (stack) {
            replaceBaseFragment(R.id.fl_fragment_container, fragment, true)
        } else {
            val fragmentId = R.id.fl_fragment_container
            addFragment(fragmentId, fragment, false)
        }
    }

    // Any non-zero animation resource enables custom animations; all four set to 0 keeps the
    // default transition.
    private fun addFragmentWithAnimation(fragmentId: Int, fragment: BaseFragment?, enter: Int, exit: Int, popEnter: Int, popExit: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        if (enter > 0 || exit > 0 || popEnter > 0 || popExit > 0) {
            transaction.setCustomAnimations(enter, exit, popEnter, popExit)
        }

        if (fragment != null) {
            fragment.setPresenter(mPresenter)
            // The activity registers itself as a back-stack listener here, before the debounce
            // check, so a rejected click still registers it. When the click is rejected the method
            // returns before committing, and the fragment already holds the presenter.
            supportFragmentManager.addOnBackStackChangedListener(this)
            if(isMultiClicked()){
                return
            }
            transaction.add(fragmentId, fragment, fragment.javaClass.getSimpleName())
            transaction.addToBackStack(fragment.javaClass.getSimpleName())

            mCurrentFragment = fragment
        }

        transaction.commit()
    }

    fun replaceFragmentWithAnimation(containerId: Int, fragment: BaseFragment) {
        replaceFragmentWithAnimation(containerId, fragment, R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_right)
    }

    // Unlike replaceBaseFragment, this does not pass the presenter to the fragment and always adds
    // the change to the back stack. It uses commit(), which throws if called after the activity
    // state is saved.
    private fun replaceFragmentWithAnimation(containerId: Int, fragment: BaseFragment?, enter: Int, exit: Int, popEnter: Int, popExit: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        if (enter > 0 || exit > 0 || popEnter > 0 || popExit > 0) {
            transaction.setCustomAnimations(enter, exit, popEnter, popExit)
        }

        if (fragment != null) {
            transaction.replace(containerId, fragment, fragment.javaClass.simpleName)
            transaction.addToBackStack(fragment.javaClass.simpleName)

            mCurrentFragment = fragment
        }
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        transaction.commit()
    }

    /**
     * Called replace current Fragment
     */
    fun replaceBaseFragment(containerId: Int, fragment: BaseFragment?, stack: Boolean = false) {
        // Passes the presenter to the fragment before it is attached and always uses the slide
        // animations; a null fragment still commits an empty transaction.
        var transaction = supportFragmentManager.beginTransaction()
        if (fragment != null) {
            fragment.setPresenter(mPresenter)
            transaction.setCustomAnimations(
                    R.anim.slide_in_left, R.anim.slide_out_left,
                    R.anim.slide_in_right, R.anim.slide_out_right)
            transaction.replace(containerId, fragment as Fragment,
                    fragment.javaClass.simpleName)
            // Without the stack flag, the replaced page cannot be returned to with back.
            if (stack) {
                transaction.addToBackStack(fragment.javaClass.simpleName)
            }
            mCurrentFragment = fragment
        }
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)

        transaction.commitAllowingStateLoss()
    }

    /**
     * Called cancel search view
     */
    override fun closeSearchView() {
        // Lets the presenter close search through the same path as the cancel button.
        onClose()
    }

    /**
     * Adds the fragment to the default container without adding it to the back stack
     */
    override fun addFragment(fragment: BaseFragment) {
        // Resets the bar colour only when the bar is shown, then adds the page to the default
        // container without the back stack.
        if(!mShouldHideActionBar){
            setActionBarColor(R.color.gray_585861)
        }
        addFragment(R.id.fl_fragment_container, fragment, false)
    }

    fun addFragment(fragment: BaseFragment, shouldAddStack: Boolean = false) {
        if(!mShouldHideActionBar){
            setActionBarColor(R.color.gray_585861)
        }
        // Same as the presenter entry point, but the caller chooses whether the page goes on the
        // back stack.
        addFragment(R.id.fl_fragment_container, fragment, shouldAddStack)
    }

    /**
     * Replace page in the given container; id 0 uses the default container and adds to the back stack
     */
    override fun replaceFragment(fragmentId: Int, fragment: BaseFragment) {
        if(!mShouldHideActionBar){
            setActionBarColor(R.color.gray_585861)
        }

        // Id 0 means the default container with the back stack; any other id replaces without the
        // back stack, so, for example, replaceFragment(0, page) can be undone with back while
        // replaceFragment(R.id.other, page) cannot.
        replaceBaseFragment(if (fragmentId == 0) R.id.fl_fragment_container else fragmentId, fragment, fragmentId == 0)
    }

    fun addFragmentWithAnimation(fragmentId: Int, fragment: BaseFragment) {
        addFragmentWithAnimation(fragmentId, fragment, R.anim.slide_in_left,  R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_right)
    }
    fun addFragmentWithAnimation(fragment: BaseFragment) {
        addFragmentWithAnimation(R.id.fl_fragment_container, fragment)
    }


    override fun setActionBarTitle(title: String) {
        updateActionBarTitle(title)
    }



    protected fun startSessionCountDown(){
        if(isShowTimer()){
            // Always starts a new deadline, measured from now, in the shared countdown field, but
            // only for screens whose isShowTimer returns true.
            TIME_COUNT_DOWN_IN_SECOND = SystemClock.elapsedRealtime() + Constant.COUNT_DOWN_MINUTES
            handleCountDown()
        }

    }

    // Subclasses return true to enable the session countdown.
    open fun isShowTimer() =  false

    open fun showTimerLayout(isShow: Boolean) {

        // The right icon and the timer share the bar: showing the timer hides the icon, and hiding
        // it shows the icon. The right text stays hidden either way.
        if (isShow) {
            img_action_bar_right.visibility = View.GONE
            tv_action_bar_right.visibility = View.GONE
        } else {
            img_action_bar_right.visibility = View.VISIBLE
            tv_action_bar_right.visibility = View.GONE
        }
    }

    fun handleCountDown() {
        handleLeftCountDown()
    }

    protected fun handleLeftCountDown() {
        // Returns when the timer is already showing, so repeated calls neither restart the
        // chronometer nor add another stop listener.
        if (ll_action_bar_left_timer.visibility == View.VISIBLE) {
            return
        }
        showLeftTimerLayout(true)

        // A deadline set earlier by any activity is reused, so the countdown carries on across
        // screens instead of restarting.
        if (TIME_COUNT_DOWN_IN_SECOND <= 0) {
            TIME_COUNT_DOWN_IN_SECOND = SystemClock.elapsedRealtime() + Constant.COUNT_DOWN_MINUTES
        }
        // The shared deadline is used as the chronometer base.
        left_chronometer.base  = TIME_COUNT_DOWN_IN_SECOND

        left_chronometer.start()

        // The countdown end is passed to finishLeftTimerCountDown, which subclasses override.
        left_chronometer.setOnStopListener { finishLeftTimerCountDown() }
    }

    // Empty by default; screens that show the timer override it to react when time runs out.
    open fun finishLeftTimerCountDown() {

    }

    // Stops the chronometer without changing the shared deadline or hiding the timer layout.
    open fun finishCountDown() {
        left_chronometer.stop()
    }

    // Showing goes through handleLeftCountDown and so starts the timer; hiding only hides the
    // layout and leaves the chronometer running.
    override fun showLeftActionBarTimer(visible: Boolean) {
        if(visible){
            handleLeftCountDown()
        }else{
            val leftTimerLayout = findViewById<LinearLayout>(R.id.ll_action_bar_left_timer)
            if (leftTimerLayout != null) leftTimerLayout.visibility = View.GONE
        }
    }
    fun showLeftTimerLayout(isShow: Boolean) {
        // The title gets a narrower maximum width while the left timer is visible, 150sdp instead
        // of 250sdp, so the two do not overlap.
        if (isShow) {
            ll_action_bar_left_timer.visibility = View.VISIBLE
            txt_action_bar_title.maxWidth = resources.getDimensionPixelSize(R.dimen._150sdp)
        } else {
            ll_action_bar_left_timer.visibility = View.GONE
            txt_action_bar_title.maxWidth = resources.getDimensionPixelSize(R.dimen._250sdp)
        }
    }

    override fun setProgress(isShow: Boolean) {
        if (isShow) {
            showProgressDialog()
        } else {
            hideProgressDialog()
        }
    }

    // Does nothing once the activity is destroyed. Any dialog already showing is dismissed first,
    // so the progressDialog field refers to at most one shown dialog.
    fun showProgressDialog(showAtBottom: Boolean = false, messageLoading: String = "") {
        if(!mIsActivityRunning){
            return
        }

        // Dismisses any earlier dialog before replacing the reference, so no dialog is left on
        // screen without a reference.
        hideProgressDialog()
        progressDialog = DialogUtils.progressDialog(this, showAtBottom, messageLoading)
        if (progressDialog != null) {
            progressDialog!!.show()
        }
    }

    // Dismiss errors are swallowed, for example when the window is already gone; the field keeps
    // its reference, so a later call may dismiss the same dialog again.
    fun hideProgressDialog() {
        if(!mIsActivityRunning){
            return
        }
        if (progressDialog != null) {
            try {
                progressDialog!!.dismiss()
            } catch (e: Exception) {
            }

        }
    }



    // Hook for subclasses, called with the login result data after a successful login started with
    // request code 281.
    open fun onLoginSuccess(data: Intent?) {}


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 281 that return RESULT_OK count as a login; requests
        // started through a fragment are delivered to that fragment by the support library
        // instead.
        if (281 == requestCode
                && Activity.RESULT_OK == resultCode) {
            onLoginSuccess(data)
        }
    }

    protected fun finishWithResult(isResultOK: Boolean = true, intent: Intent? = null) {
        // Converts the boolean into RESULT_OK or RESULT_CANCELED before closing, so callers that
        // started this screen for a result can tell the cases apart.
        val resultCode = if (isResultOK) Activity.RESULT_OK else Activity.RESULT_CANCELED
        setResult(resultCode, intent)

        finish()
    }

    /**
     * show Login page
     * @param fragment
     * @param callForResult: True if we starting activity for result
     * *    NOTE: keep responsible that the caller and class override onActivityResult
     * *                    281 as a request code for onActivityResult
     * *                     [RESULT_OK] for login success result code
     * @param facebookLogin: True to request the Facebook login
     */
    fun showLoginPage(fragment: BaseFragment? = null, callForResult: Boolean = false, facebookLogin: Boolean = false, isWaitCallbackCinema: Boolean = false) {
        // The Facebook and cinema-callback options are passed as boolean extras that LoginActivity
        // reads.
        val intent = Intent(this, LoginActivity::class.java)
        if (facebookLogin) {
            intent.putExtra("FACEBOOK_LOGIN_REQUEST_BUNDLE_KEY", true)
        }
        if (isWaitCallbackCinema) {
            intent.putExtra("LOGIN_IS_CALL_BACK_CINEMA", true)
        }
        // With callForResult set, the fragment, when given, starts the request so the result
        // reaches it; otherwise this activity does, and onActivityResult then calls
        // onLoginSuccess.
        if (callForResult) {

            if (fragment != null) {
                fragment.startActivityForResult(intent, 281)
            } else {
                startActivityForResult(intent, 281)
            }
        } else {
            startActivity(intent)
        }
        // Turns off the transition animation so the login screen appears at once.
        overridePendingTransition(0, 0)
    }

    // Pops a single entry, asynchronously, with no effect on an empty stack.
    fun popFragment(){

        supportFragmentManager?.popBackStack()
    }

    fun showStatusBar(visible: Boolean){
        // true keeps the status bar view's space while hiding its content (INVISIBLE); false
        // removes the space (GONE).
        if (visible){
            status_bar.visibility = View.INVISIBLE
        }else{
            status_bar.visibility = View.GONE

        }

    }

    fun popToSpecificFragment(className: String){
        supportFragmentManager.popBackStack(className, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Show a fragment on root view with android.R.id.content resource id
     * @param fragment Fragment to be shown
     */
    fun showFragmentAsContent(fragment: Fragment) {
        // Adds the fragment over the whole content view, with no tag and no back stack, so back
        // does not remove it. A second call replaces the stored reference, and the earlier
        // fragment can no longer be removed through removeContentFragment.
        mFragmentAsContent = fragment

        supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
    }

    /**
     * Remove latest fragment that was shown by calling showFragmentAsContent
     */
    fun removeContentFragment() {
        // Does nothing when no content fragment is tracked, and clears the reference afterwards so
        // repeated calls are harmless.
        if (mFragmentAsContent != null) {
            supportFragmentManager.beginTransaction().remove(mFragmentAsContent!!).commit()

            mFragmentAsContent = null
        }
    }
    fun isDeepLinkForMainActivity(deepLink: Uri?): Boolean {
        // True for any non-null link whose string form is not empty; it does not check what the
        // link points to.
        return deepLink?.toString().isNullOrEmpty().not()
    }

    // Empty by default; MainActivity-style subclasses override it to act on the link.
    open fun onDeepLinkForMainActivity(intent: Intent){}


}
