/*
 * Hosts a tabbed cinema browser: a ViewPager of child cinema pages linked to a TabLayout, plus an
 * action-bar search field that forwards typed text to the page on screen. The factory puts the
 * select-cinema flag, movie id and date into the arguments bundle. onActivityCreated reads them
 * back, sets up the action bar for the movie-detail case and builds the tabs. mCurrentTabIndex,
 * updated by the tab listener, is the shared state that search, favourite and scroll-to-top calls
 * use to find the right child page, which is always fetched through the pager adapter rather than
 * kept in a field.
 */
package com.dalnovex.majorcineplex.tabbar

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.content.ContextCompat
import android.support.v4.content.res.ResourcesCompat
import android.support.v4.view.ViewPager
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.gson.Gson
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.CinemaChildFragmentAdapter
import com.dalnovex.majorcineplex.base.presenter.BaseActivityPresenter
import com.dalnovex.majorcineplex.features.cinema.CinemaListActivity
import com.dalnovex.majorcineplex.features.cinema.DetailCinemaActivity
import com.dalnovex.majorcineplex.helpers.GPSTracker
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.listener.SearchListener
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.CinemasService
import com.dalnovex.majorcineplex.utils.Utils
import com.vicpin.krealmextensions.queryFirst

import io.reactivex.functions.Consumer

import java.util.Calendar

class TabCinemasFragment : BaseTabFragment(),
    SearchView.OnQueryTextListener,
    FavoriteListener,
    SearchView.OnCloseListener,
    SearchListener.OnCloseSearching {

    /**
     * Date handed to the child adapter; it is read back from arguments only when a movie id is
     * present, otherwise it stays null.
     */
    private var selectedCalendar: Calendar? = null
    private var isSelectCinema = false
    /**
     * Set true on the first onResume and never reset here, so setUserVisibleHint refreshes pages
     * only once the fragment has resumed at least once.
     */
    private var isResume = false
    private var cinemaChildFragmentAdapter: CinemaChildFragmentAdapter? = null
    /**
     * True when a movie id was given; it makes the right action-bar image a close button and keeps
     * that image visible after the search bar closes.
     */
    private var isMovieDetail = false
    private var onCloseSearchListener: SearchListener.OnCloseSearching? = null
    private var movieId = ""

    /**
     * Starts at 1 to match the tab that initTabLayout selects; onTabSelected also falls back to 1
     * when the tab is null.
     */
    private var mCurrentTabIndex = 1

    /**
     * Built lazily, so the service is created on first access in requestCinemaList rather than
     * when the fragment is constructed.
     */
    private val mCinemasService: CinemasService?
            by lazy { ServiceFactory.makeService(CinemasService::class.java, mActivity) }

    /**
     * Must be assigned before requestCinemaList runs, or Kotlin throws
     * UninitializedPropertyAccessException on the first access.
     */
    protected lateinit var mGPSTracker: GPSTracker

    override fun layoutId(): Int {
        return R.layout.fragment_tab_cinemas
    }

    companion object {
        /**
         * Only the bundle values survive the system recreating the fragment; the listener and
         * presenter are set on this instance alone.
         */
        fun newInstance(
            listener: SearchListener.OnCloseSearching,
            presenter: BaseActivityPresenter,
            isSelectCinema: Boolean = false,
            movieId: String = "",
            selectedCalendar: Calendar? = null
        ): TabCinemasFragment {
            val f = TabCinemasFragment()
            f.onCloseSearchListener = listener
            f.setPresenter(presenter)
            f.isSelectCinema = isSelectCinema
            // The selection flag and movie id travel in the arguments bundle, so a recreated
            // fragment keeps them. isMovieDetail decides whether onActivityCreated reads the id.
            f.isMovieDetail = movieId.isNotEmpty()
            val bd = Bundle()
            bd.putBoolean("IS_SELECT_CINEMA_BUNDLE_KEY", isSelectCinema)
            bd.putString("MOVIE_ID_BUNDLE_KEY", movieId)
            bd.putSerializable("CALENDAR_SELECTED_BUNDLE_KEY", selectedCalendar)
            f.arguments = bd
            return f
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The elvis fallback applies only when arguments is null; a bundle without the key yields
        // false.
        isSelectCinema = arguments?.getBoolean("IS_SELECT_CINEMA_BUNDLE_KEY") ?: isSelectCinema
        // With null arguments the string is null, isNullOrEmpty is true, and isMovieDetail becomes
        // false.
        isMovieDetail = !arguments?.getString("MOVIE_ID_BUNDLE_KEY").isNullOrEmpty()
        if (isMovieDetail) {
            movieId = arguments?.getString("MOVIE_ID_BUNDLE_KEY") ?: ""
            selectedCalendar = arguments?.getSerializable("CALENDAR_SELECTED_BUNDLE_KEY") as? Calendar
            // In movie-detail mode the list loses its padding and the right image closes the
            // hosting activity.
            view?.findViewById<LinearLayout>(R.id.container_cinema_list)?.setPadding(0, 0, 0, 0)
            view?.findViewById<AppCompatImageView>(R.id.img_action_bar_right)?.visibility = View.VISIBLE
            view?.findViewById<AppCompatImageView>(R.id.img_action_bar_right)?.setOnClickListener {
                mActivity?.finish()
            }
        } else {
            view?.findViewById<AppCompatImageView>(R.id.img_action_bar_right)?.visibility = View.GONE
        }
        view?.findViewById<LinearLayout>(R.id.ll_nearest_cinema_container)
            ?.setBackgroundColor(ContextCompat.getColor(context!!, R.color.transparent))
        view?.findViewById<RecyclerView>(R.id.rv_nearest_cinema_list)
            ?.setBackgroundColor(ContextCompat.getColor(context!!, R.color.black_26))
        // Pull-to-refresh loads nothing here: the listener only clears the spinner straight away.
        view?.findViewById<SwipeRefreshLayout>(R.id.srl_cinema_tab)?.setOnRefreshListener {
            view?.findViewById<SwipeRefreshLayout>(R.id.srl_cinema_tab)?.isRefreshing = false
        }
        initTabLayout()
    }

    /**
     * Removing the tab listener and existing tabs first means a repeat call doesn't stack a second
     * listener or duplicate tabs.
     */
    private fun initTabLayout() {
        val tabLayout = view?.findViewById<TabLayout>(R.id.tab_layout)
        if (tabLayout != null) {
            tabLayout.removeOnTabSelectedListener(onTabSelectedListener)
            if (tabLayout.tabCount > 0) {
                tabLayout.removeAllTabs()
            }
            // A new adapter is made on each call. childFragmentManager makes the child pages
            // belong to this fragment.
            cinemaChildFragmentAdapter = CinemaChildFragmentAdapter(
                childFragmentManager,
                mActivity!!, this, isSelectCinema, movieId, selectedCalendar
            )
            val viewPager = view?.findViewById<ViewPager>(R.id.vp_tab_cinema_child)
            // The tab listener handles positions 0 to 3, so a limit of 4 keeps each of those pages
            // attached while another is shown.
            viewPager!!.offscreenPageLimit = 4
            viewPager.adapter = cinemaChildFragmentAdapter
            // Keeps the tab indicator in step with paging and turns swipe-refresh on only while
            // the pager is idle, so a sideways drag can't start a pull.
            viewPager.addOnPageChangeListener(object : TabLayout.TabLayoutOnPageChangeListener(tabLayout) {
                override fun onPageScrollStateChanged(state: Int) {
                    toggleRefreshing(state == ViewPager.SCROLL_STATE_IDLE)
                }
            })
            tabLayout.setupWithViewPager(viewPager)
            // The listener is added before tab 1 is selected, so that selection reaches
            // onTabSelected and records tracking, lock state and mCurrentTabIndex.
            tabLayout.addOnTabSelectedListener(onTabSelectedListener)
            tabLayout.getTabAt(1)?.select()
        }
    }

    fun toggleRefreshing(enabled: Boolean) {
        view?.findViewById<SwipeRefreshLayout>(R.id.srl_cinema_tab)?.isEnabled = enabled
    }

    fun refreshFilterLayout() {
        if (!isAdded) {
            return
        }
    }

    /**
     * Takes the first stored CinemaModel with this id and passes it as Gson JSON with its icon
     * URL. With no match, nothing opens.
     */
    private fun openCinemaDetail(cinemaId: String) {
        val cinema = CinemaModel().queryFirst { equalTo("id", cinemaId) }
        if (cinema != null) {
            val json = Gson().toJson(cinema)
            startActivity(DetailCinemaActivity.getStartIntent(mActivity!!, json, cinema.iconUrl))
        }
    }

    /**
     * Acts only for a push that carries a cinema id; any other call returns without doing
     * anything.
     */
    fun getCinemasList(fromPush: Boolean = false, cinemaId: String? = null) {
        if (!isAdded) return
        if (fromPush && cinemaId != null) {
            openCinemaDetail(cinemaId)
        }
    }

    private fun requestCinemaList() {
        val location = mGPSTracker.getLocation()
        var latitude = ""
        var longitude = ""
        // When GPS is off, both coordinates stay empty strings and the request is sent without a
        // position.
        val isGPSEnable = mGPSTracker.isGPSEnabled

        if (isGPSEnable) {
            latitude = location?.latitude.toString()
            longitude = location?.longitude.toString()
        }
        val single = mCinemasService?.getCinemasList(movieId, latitude, longitude)
        RestHelper.makeRequest(mActivity, single, true,
            Consumer { result ->
                if (result.isSuccess(mActivity, true)) {
                    updateFavorite()
                    updateNearestCinema()
                }
            }, null, null, true)
    }

    /**
     * The favourite request runs only for a logged-in user. Tabs 0 and 2 are always rebuilt with
     * their own type, and the current tab is rebuilt with the default type unless it is tab 0,
     * which was just done.
     */
    private fun updateFavorite() {
        if (mActivity != null && mActivity?.mIsLoggedIn!!) {
            getCurrentFragmentTab(mCurrentTabIndex)?.requestUpdateFavourite()
        }
        getCurrentFragmentTab(0)?.setListAdapterByType(0)
        getCurrentFragmentTab(2)?.setListAdapterByType(2)
        if (mCurrentTabIndex != 0) {
            getCurrentFragmentTab(mCurrentTabIndex)?.setListAdapterByType()
        }
    }

    /**
     * Title, search-bar style and the left search button are set again on each resume, after any
     * other screen may have changed them.
     */
    override fun onResume() {
        super.onResume()
        isResume = true
        view?.findViewById<TextView>(R.id.txt_action_bar_title)?.text = getString(R.string.title_cinemas)
        setColorSearchBar(R.color.gray_585861, R.drawable.ic_new_search_action_bar,
            getString(R.string.cinema_other_select_title), R.color.gray_77)
        view?.findViewById<AppCompatImageView>(R.id.img_action_bar_left)?.setOnClickListener {
            openSearchBar()
        }
    }

    /**
     * Runs when the pager shows or hides this fragment. The isResume guard limits the refresh to a
     * fragment that has resumed, and it returns the user to tab 1.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResume) {
            view?.findViewById<TabLayout>(R.id.tab_layout)?.getTabAt(1)?.select()
            updateFavorite()
            updateNearestCinema()
        }
    }

    private fun updateNearestCinema() {
        getCurrentFragmentTab(1)?.updateNearestCinema()
    }

    /**
     * Each selection stores the index, logs a screen view and closes the search bar, so a query
     * doesn't carry over to the next tab. slidrInterface is unlocked only on tab 0 and locked on
     * tabs 1 to 3.
     */
    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tabLayout: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tabLayout: TabLayout.Tab?) {
        }

        override fun onTabSelected(tabLayout: TabLayout.Tab?) {
            // Without a context the fragment is detached, and the activity casts below would fail.
            if (context == null) {
                return
            }
            mCurrentTabIndex = tabLayout?.position ?: 1
            when (tabLayout?.position) {
                0 -> {
                    MajorApplication.trackScreenView(activity as Activity, "Cinema_favorite")
                    (activity as? CinemaListActivity)?.slidrInterface?.unlock()
                }
                1 -> {
                    MajorApplication.trackScreenView(activity as Activity, "cinema_cinema_line")
                    (activity as? CinemaListActivity)?.slidrInterface?.lock()
                }

                2 -> {
                    MajorApplication.trackScreenView(activity as Activity, "cinema_system_type")
                    (activity as? CinemaListActivity)?.slidrInterface?.lock()
                }
                3 -> {
                    MajorApplication.trackScreenView(activity as Activity, "cinema_area")
                    (activity as? CinemaListActivity)?.slidrInterface?.lock()
                }
            }
            closeSearchView()
        }
    }

    /**
     * initSearchView runs on each open and binds the listeners again. The right image is hidden
     * while searching, and closeSearchView restores it.
     */
    fun openSearchBar() {
        initSearchView()
        view?.findViewById<AppCompatImageView>(R.id.img_action_bar_left)?.visibility = View.GONE
        view?.findViewById<TextView>(R.id.txt_action_bar_title)?.visibility = View.GONE
        view?.findViewById<LinearLayout>(R.id.search_layout)?.visibility = View.VISIBLE
        view?.findViewById<SearchView>(R.id.search_action_bar)?.isIconified = false
        view?.findViewById<AppCompatImageView>(R.id.img_action_bar_right)?.visibility = View.GONE
    }

    /**
     * Each argument is optional; only the background and the magnifier icon are applied, each only
     * when non-null.
     */
    fun setColorSearchBar(
        colorBackground: Int?,
        iconSearch: Int?,
        messageHintSearch: String?,
        messageHintColor: Int?
    ) {
        colorBackground?.let { color ->
            view?.findViewById<SearchView>(R.id.search_action_bar)?.background =
                ContextCompat.getDrawable(activity!!, color)
        }
        iconSearch?.let { icon ->
            val searchView = view?.findViewById<SearchView>(R.id.search_action_bar)
            searchView?.isIconified = true
            // The magnifier id is looked up by name at run time instead of through a generated
            // constant.
            val magImage = searchView?.findViewById<ImageView>(resources.getIdentifier(
                "android:id/search_mag_icon",
                null,
                null
            ))
            magImage?.setImageResource(icon)
        }
    }

    /**
     * The cancel text calls onClose. The SearchView takes its searchable info from the host
     * activity's component, and this fragment receives its query and close callbacks.
     */
    private fun initSearchView(view: View? = null) {
        if (activity == null) return
        this.view?.findViewById<TextView>(R.id.search_cancel)?.setOnClickListener {
            onClose()
        }

        val manager = activity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchView = this.view?.findViewById<SearchView>(R.id.search_action_bar)
        searchView?.apply {
            setSearchableInfo(manager.getSearchableInfo(activity?.componentName))
            isIconified = true
            setIconifiedByDefault(true)
            setOnQueryTextListener(this@TabCinemasFragment)
            setOnCloseListener(this@TabCinemasFragment)
            setBackgroundColor(
                ContextCompat.getColor(activity!!,
                    R.color.transparent)
            )
        }
        val searchTextView = searchView?.findViewById<EditText>(R.id.search_src_text)
        searchTextView?.apply {
            setTextColor(Utils.getColor(activity!!, R.color.white))
            hint = getString(R.string.cinema_search_hint)
            setHintTextColor(Utils.getColor(activity!!, R.color.white_30op))
            typeface = ResourcesCompat.getFont(activity!!, R.font.db_gin_siam_x_v3_2_1)
            // getDimensionPixelSize gives pixels, so the size is set in pixels.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen._8sdp).toFloat())
        }

        // The clear button gets a new icon and a 28sdp square size. Clicking it only empties the
        // text; the search bar stays open.
        val searchIconView = searchView?.findViewById<ImageView>(R.id.search_close_btn)
        searchIconView?.apply {
            setImageDrawable(Utils.getDrawable(activity!!, R.drawable.ic_new_clear_search))
            layoutParams.width = resources.getDimensionPixelOffset(R.dimen._28sdp)
            layoutParams.height = resources.getDimensionPixelOffset(R.dimen._28sdp)
            setOnClickListener {
                searchTextView?.setText("")
            }
        }
    }

    /**
     * Asks the adapter's instantiateItem for the page at tabIndex. A missing pager or adapter, or
     * a page of another type, gives null, so each caller's safe call does nothing.
     */
    private fun getCurrentFragmentTab(tabIndex: Int): TabCinemasChildFragment? {
        val viewPager = view?.findViewById<ViewPager>(R.id.vp_tab_cinema_child)
        val page = if (viewPager != null && viewPager.adapter != null) {
            viewPager.adapter?.instantiateItem(view?.findViewById<ViewGroup>(R.id.vp_tab_cinema_child)!!, tabIndex)
        } else {
            null
        }
        return page as? TabCinemasChildFragment
    }

    /**
     * Restores the normal action bar. The right image is shown again only in movie-detail mode.
     */
    override fun closeSearchView() {
        view?.findViewById<TextView>(R.id.txt_action_bar_title)?.visibility = View.VISIBLE
        view?.findViewById<AppCompatImageView>(R.id.img_action_bar_left)?.visibility = View.VISIBLE
        view?.findViewById<LinearLayout>(R.id.search_layout)?.visibility = View.GONE
        view?.findViewById<AppCompatImageView>(R.id.img_action_bar_right)?.visibility =
            if (!isMovieDetail) View.GONE else View.VISIBLE
    }

    /**
     * Returning false lets SearchView carry out its default submit action.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    /**
     * Each text change goes to the current page; with no page, false is returned.
     */
    override fun onQueryTextChange(query: String?): Boolean {
        return getCurrentFragmentTab(mCurrentTabIndex)?.onQueryTextChange(query) ?: false
    }

    /**
     * Collapses the field and restores the action bar. Returning false keeps SearchView's default
     * close handling.
     */
    override fun onClose(): Boolean {
        view?.findViewById<SearchView>(R.id.search_action_bar)?.onActionViewCollapsed()
        closeSearchView()
        return false
    }

    override fun notifyScrollTop() {
        getCurrentFragmentTab(mCurrentTabIndex)?.scrollTop()
    }

    /**
     * After the current page updates its favourite, tabs 0 to 2 are each rebuilt with their own
     * type, so all lists show the new state.
     */
    override fun onClickFavorite() {
        getCurrentFragmentTab(mCurrentTabIndex)
            ?.requestUpdateFavourite({
                getCurrentFragmentTab(0)?.setListAdapterByType(0)
                getCurrentFragmentTab(1)?.setListAdapterByType(1)
                getCurrentFragmentTab(2)?.setListAdapterByType(2)
            })
    }
}
