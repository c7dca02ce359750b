/*
 * Runs the home movies screen: a member greeting panel, a banner pager that scrolls on its own,
 * and a tab bar with one child fragment per movie category read from the local Realm store.
 * onActivityCreated looks up cinema locations if location permission allows, builds the tabs
 * through initLayout and getMovieList, and requests banners. Each onResume requests the movie list
 * again, rebuilds the panel and starts the banner Runnable, which onPause removes. filterType
 * cycles 0 to 2 from the filter icon, is pushed to every child fragment and is read back through
 * getFilterType. Pull-to-refresh is enabled only while the app bar is fully expanded and the child
 * pager is idle.
 */
package com.dalnovex.majorcineplex.tabbar

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.AppBarLayout
import android.support.design.widget.TabLayout
import android.support.v4.app.ActivityCompat
import android.support.v4.view.ViewPager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.dalnovex.majorcineplex.MainActivity
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.utils.Utils
import com.dalnovex.majorcineplex.utils.extensions.stringWithFormat
import com.dalnovex.majorcineplex.utils.extensions.toDate
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.queryFirst

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_tab_movies.*

class TabMoviesFragment : BaseTabFragment(),
    onChangeFilterType {
    // Display style shared with the child fragments; the filter icon cycles it 0, 1, 2, 0, and
    // changedFilterTypeIcon maps each value to an icon.
    private var filterType = 0
    // Index of the last selected tab that isn't a link tab; onTabSelected updates it only for such
    // tabs, and onResume, getMovieList and notifyScrollTop use it to restore or target that tab.
    var mCurrentTabIndex = 0
    private var movieCategoryFragmentAdapter: com.dalnovex.majorcineplex.adapter.MovieCategoryFragmentAdapter? =
        null
    // Category row whose name equals the selected tab's text; set in onTabSelected and
    // updateCategoryMovie, and null when no stored row has that name.
    var mSelectedCategoryMovie: com.dalnovex.majorcineplex.model.CategoryMovieModel? = null
    // Last app bar offset: 0 when fully expanded, negative while collapsing; toggleRefreshing
    // reads it before it turns pull-to-refresh back on.
    private var verticalOffset: Int = 0
    private var lstMoviesToShow = arrayListOf<com.dalnovex.majorcineplex.model.RealMovieModel>()
    // Kept by initPanel so setHideVerfy can restore the greeting after setShowVerfy has replaced
    // both labels with the verify prompt; both stay empty until initPanel finds a profile.
    private var mGreeting = ""
    private var mGreetingName = ""

    // Next banner pager index the Runnable moves to; it grows by one each tick.
    var page = 0
    // Created in initBanner, called from onActivityCreated, which runs before onResume posts the
    // banner loop.
    var handler: Handler? = null
    // Delay between banner moves in milliseconds, replaced by the first banner's value once
    // banners load.
    var timeToShow: Long = 3000

    companion object {
        fun newInstance() = TabMoviesFragment()
    }

    private var appHomeStory: ArrayList<com.dalnovex.majorcineplex.model.response.AppHomeStoryQuote> =
        arrayListOf<com.dalnovex.majorcineplex.model.response.AppHomeStoryQuote>()

    // Banner API, built lazily with the activity on first use in initBanner.
    private val mCinemasService: com.dalnovex.majorcineplex.remote.interfaces.BannerService? by lazy {
        com.dalnovex.majorcineplex.provider.ServiceFactory.makeService(
            com.dalnovex.majorcineplex.remote.interfaces.BannerService::class.java,
            activity
        )
    }
    var bannerList: ArrayList<com.dalnovex.majorcineplex.model.response.BannerModel> = ArrayList()

    override fun layoutId(): Int {
        return R.layout.fragment_tab_movies
    }

    // Clears every cached showtime row, then reloads showtimes for at most cachingShowtimeLimit
    // movies from the front of lstMoviesToShow. The loop stops at the first movie with a null or
    // empty id even below the limit; e.g. with limit 4 and ids a, b, "", c it reloads only a and
    // b.
    private fun getShowTimeCaching() {
        com.dalnovex.majorcineplex.model.MovieShowtimeCachingModel().deleteAll()
        var showCount = 0
        for (movie in lstMoviesToShow) {
            if (showCount < cachingShowtimeLimit
                && !movie.id.isNullOrEmpty()
            ) {
                showCount += 1
                com.dalnovex.majorcineplex.model.MovieShowtimeCachingModel().reloadShowtimeAllCinema(
                    mActivity,
                    movie.id ?: ""
                )
            } else {
                break
            }
        }
    }

    private var cachingShowtimeLimit = 4

    // Read once from Realm on first access and never read again, so every tab rebuild reuses this
    // list; its indices serve as tab positions in selectPushCategoryMovie and
    // updateAppTabContentType.
    private val categoryMovieList: List<com.dalnovex.majorcineplex.model.CategoryMovieModel> by lazy {
        com.dalnovex.majorcineplex.model.CategoryMovieModel().queryAll()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Request code 2 matches onRequestPermissionsResult, which calls getCinemaLocations once
        // the user grants the permission.
        if (checkToRequestPermission(
                Manifest.permission.ACCESS_FINE_LOCATION,
                2,
                R.string.content_location_permission
            )
        ) {
            getCinemaLocations()
        }
        // Applies the stored verify flag before the panel is built; initPanel and onResume apply
        // it again later.
        if (com.dalnovex.majorcineplex.utils.SharedPreferenceHelper.getInstance(mActivity!!)
                .isMemberVerify()
        ) {
            setHideVerfy()
        } else {
            setShowVerfy()
        }
        initLayout()
        initBanner()
        // Offset 0 means fully expanded; any negative offset disables pull-to-refresh at once, and
        // it is enabled again only after a second at offset 0 or more.
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            this.verticalOffset = verticalOffset
            val isRefreshing = verticalOffset >= 0
            toggleRefreshing(isRefreshing)
        })

        // The spinner is hidden right away, not when the request finishes; requestMovie reports
        // errors through its own dialog.
        srl_movies_tab?.setOnRefreshListener {
            requestMovie()
            srl_movies_tab?.isRefreshing = false
        }
    }

    // Request code 5252 goes to the hosting activity, since startActivityForResult is called on
    // the activity and not on this fragment.
    private fun openCraeteAccountActivity() {
        val intent = Intent(context, com.dalnovex.majorcineplex.features.profile.VerifyAccountActivity::class.java);
        (context as Activity).startActivityForResult(intent, 5252);
    }

    // Verified look: shows the avatar, clears the underline and click handling, and restores the
    // saved greeting texts. Setting paintFlags to 0 clears all paint flags of the label, not only
    // the underline.
    private fun setHideVerfy() {
        img_user_avatar_image.visibility = View.VISIBLE
        tv_greeting_name?.paintFlags = 0
        tv_greeting_name?.isClickable = false
        tv_greeting?.setText(mGreeting)
        tv_greeting_name?.setText(mGreetingName)

    }

    // Unverified look: hides the avatar and turns the name label into an underlined link that
    // opens the verification screen.
    private fun setShowVerfy() {
        img_user_avatar_image.visibility = View.GONE
        tv_greeting?.setText("Verify Account")
        tv_greeting_name?.setText("Click Here")
        tv_greeting_name?.setPaintFlags(tv_greeting_name?.getPaintFlags()!! or Paint.UNDERLINE_TEXT_FLAG);
        tv_greeting_name?.isClickable = true
        tv_greeting_name?.setOnClickListener {
            openCraeteAccountActivity()
        }
    }

    // Fetches the movie list; the consumer uses only the success flag and the message. On success
    // initLayout(true) rebuilds tabs and panel, still from the categoryMovieList already read.
    private fun requestMovie() {
        val mMoviesService =
            com.dalnovex.majorcineplex.provider.ServiceFactory.makeService(
                com.dalnovex.majorcineplex.remote.interfaces.MoviesService::class.java,
                activity
            )
        com.dalnovex.majorcineplex.helpers.RestHelper.makeRequest(
            mActivity,
            mMoviesService
                ?.getMoviesList() as io.reactivex.Single<com.dalnovex.majorcineplex.model.response.MoviesListResponse>?,
            shouldUpdateUI = true,
            responseConsumer = {
                if (!it.isSuccess(mActivity, false)) {
                    com.dalnovex.majorcineplex.utils.DialogUtils.showToastDialog(
                        mActivity,
                        it.message
                    )
                } else {
                    initLayout(true)
                }
            }
        )
    }


    // Loads cinema locations with Retrofit's enqueue, keeps them in the shared
    // Constant.BAY_AREA_LANDMARKS and starts GeoHelper when location permission is granted and the
    // list is not empty. Failures are ignored, and a response that arrives after the fragment lost
    // its activity is dropped.
    private fun getCinemaLocations() {
        val cinemaLocations =
            com.dalnovex.majorcineplex.provider.ServiceFactory.makeService(
                com.dalnovex.majorcineplex.remote.interfaces.AppsService::class.java
            )
                ?.getCinemaLocations()
        cinemaLocations
            ?.enqueue(object :
            retrofit2.Callback<com.dalnovex.majorcineplex.model.response.CinemaLocationResponse> {
                override fun onResponse(
                    call: retrofit2.Call<com.dalnovex.majorcineplex.model.response.CinemaLocationResponse>,
                    response: retrofit2.Response<com.dalnovex.majorcineplex.model.response.CinemaLocationResponse>
                ) {
                    Log.i(
                        "getCinemaLocations",
                        com.google.gson.Gson().toJson(response)
                    )
                    // Only HTTP 200 is handled; the activity check comes before the activity!!
                    // calls below.
                    if (response.code() == 200 && null != activity) {
                        // A missing body, result or list leaves the previous landmarks in place,
                        // so a list from an earlier load can still start GeoHelper.
                        response.body()?.result?.locations?.let {
                            com.dalnovex.majorcineplex.utils.Constant.BAY_AREA_LANDMARKS =
                                ArrayList(it)
                        }
                        if (checkPermissions() && null != com.dalnovex.majorcineplex.utils.Constant.BAY_AREA_LANDMARKS && com.dalnovex.majorcineplex.utils.Constant.BAY_AREA_LANDMARKS!!.size > 0) {
                            val helper =
                                com.dalnovex.majorcineplex.service.GeoHelper(
                                    activity!!
                                )
                            // The inner check repeats checkPermissions, so onGeoStart runs only
                            // while the permission is granted.
                            if (ActivityCompat.checkSelfPermission(
                                    activity!!,
                                    Manifest.permission.ACCESS_FINE_LOCATION
                                ) != PackageManager.PERMISSION_GRANTED
                            ) {
                            } else helper.onGeoStart()
                        }
                    }
                }

                override fun onFailure(
                    call: retrofit2.Call<com.dalnovex.majorcineplex.model.response.CinemaLocationResponse>,
                    t: Throwable
                ) {
                }
            })
    }

    private fun checkPermissions(): Boolean {
        return (ActivityCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)
    }

    // Fills the member header for three states: no login token, a token whose profile isn't loaded
    // yet, and a loaded profile. Both states without a profile show the join texts and wire
    // iv_join_now to the membership screen with the same extras. All three hide ll_member,
    // ll_not_member and ll_story_line.
    private fun initPanel() {
        if (null == activity) {
            return
        }
        if (com.dalnovex.majorcineplex.utils.Constant.logintToken != null) {
            val mMemberProfile = mMainActivity?.mUserManager?.mMemberProfile
            if (mMemberProfile != null) {
                ll_member?.visibility = View.GONE
                ll_not_member?.visibility = View.GONE
                ll_story_line?.visibility = View.GONE
                mMainActivity?.mUserManager?.mMemberProfile?.let {
                    // Name choice: first and last name if either one isn't blank, else the user
                    // name if not empty, else the email, else "". E.g. first "Ann" with last ""
                    // gives "Ann " with a trailing space; both blank, user name null and email
                    // "a@b" gives "a@b".
                    mGreetingName = if (it.profileModel?.getFirstName(
                            activity!!
                        )
                            .isNullOrBlank() &&
                        it.profileModel?.getLastName(activity!!)
                            .isNullOrBlank()
                    ) (if (it.userName.isNullOrEmpty()) it.profileModel?.email
                        ?: "" else it.userName) ?: ""
                    else "${it.profileModel?.getFirstName(activity!!)} ${it.profileModel?.getLastName(
                        activity!!
                    )}"
                    tv_greeting_name?.text = mGreetingName
                    //card
                    tv_point?.text =
                        it.mMGenCard?.getMMGenPoint()?.toString()
                    // Card image and points show only for a verified member who has a card;
                    // otherwise the free card image loads and points read 0.0.
                    if (it.mMGenCard != null && com.dalnovex.majorcineplex.utils.SharedPreferenceHelper.getInstance(
                            mActivity!!
                        ).isMemberVerify()
                    ) {
                        ll_point?.visibility = View.VISIBLE
                        Glide.with(activity!!)
                            .load(it.mMGenCard!!.getMImageUrl() ?: "")
                            .into(img_card)
                    } else {
                        ll_point?.visibility = View.GONE
                        Glide.with(activity!!)
                            .load(R.drawable.freecard)
                            .into(img_card)
                        tv_point?.text = "0.0"
                    }

                    //end card
                    Glide.with(activity!!)
                        .load(
                            it.profileModel?.avatarUrl
                        )
                        .into(img_user_avatar_image)
                    // Builds boundary times from today's date string and compares strictly: after
                    // 05:00:00 and before 11:59:59 is morning, after 12:00:00 and before 16:59:59
                    // is afternoon, anything else is evening. So 05:00:00 exactly, 11:59:59.500
                    // and 12:00:00 exactly all give evening. An exception leaves mGreeting
                    // unchanged.
                    try {
                        val date = Date()
                        if (date.before((date.stringWithFormat() + " 11:59:59").toDate("dd/MM/yyyy HH:mm:ss")) && date.after(
                                (date.stringWithFormat() + " 05:00:00").toDate("dd/MM/yyyy HH:mm:ss")
                            )
                        ) {
                            tv_greeting?.setText(getString(R.string.home_top_member_info_join_greeting_morning))

                            mGreeting =
                                getString(R.string.home_top_member_info_join_greeting_morning)
                        } else if (date.before((date.stringWithFormat() + " 16:59:59").toDate("dd/MM/yyyy HH:mm:ss")) && date.after(
                                (date.stringWithFormat() + " 12:00:00").toDate("dd/MM/yyyy HH:mm:ss")
                            )
                        ) {
                            tv_greeting?.setText(getString(R.string.home_top_member_info_join_greeting_afternoon))

                            mGreeting =
                                getString(R.string.home_top_member_info_join_greeting_afternoon)
                        } else {
                            tv_greeting?.setText(getString(R.string.home_top_member_info_join_greeting_evening))

                            mGreeting =
                                getString(R.string.home_top_member_info_join_greeting_evening)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Runs after the greeting is computed, so a verified member sees the new
                    // greeting and an unverified one sees the prompt instead.
                    if (com.dalnovex.majorcineplex.utils.SharedPreferenceHelper.getInstance(
                            mActivity!!
                        ).isMemberVerify()
                    ) {
                        setHideVerfy()
                    } else {
                        setShowVerfy()
                    }
                }
            } else {
                // Logged in but the profile isn't loaded yet: shows the same join prompt as for
                // guests.
                ll_member?.visibility = View.GONE
                ll_not_member?.visibility = View.GONE
                ll_story_line?.visibility = View.GONE
                tv_top_member_info_join_title?.text =
                    getString(R.string.home_top_member_info_join_title)
                tv_top_member_info_join_msg?.text =
                    getString(R.string.home_top_member_info_join_msg)
                iv_join_now?.setOnClickListener {
                    // The request tag and the two flags go to MemberShipActivity; the shared
                    // MainActivity.isNewRegister flag is set before launch.
                    val intent = Intent(activity, com.dalnovex.majorcineplex.features.authorize.MemberShipActivity::class.java)
                    intent.putExtra(
                        "MemberShipActivity:ADD_MEMBER_CARD_REQUEST_TAG",
                        276
                    )
                    intent.putExtra(
                        "NEW_REGISTER",
                        true
                    )
                    intent.putExtra(
                        "ONLY_MGEN",
                        true
                    )
                    MainActivity.isNewRegister = true
                    startActivity(intent)

                }
            }
        } else {
            // No login token: guest view with the join prompt.
            ll_member?.visibility = View.GONE
            ll_not_member?.visibility = View.GONE
            ll_story_line?.visibility = View.GONE
            tv_top_member_info_join_title?.text =
                getString(R.string.home_top_member_info_join_title)
            tv_top_member_info_join_msg?.text =
                getString(R.string.home_top_member_info_join_msg)
            iv_join_now?.setOnClickListener {
                val intent = Intent(activity, com.dalnovex.majorcineplex.features.authorize.MemberShipActivity::class.java)
                intent.putExtra(
                    "MemberShipActivity:ADD_MEMBER_CARD_REQUEST_TAG",
                    276
                )
                intent.putExtra(
                    "NEW_REGISTER",
                    true
                )
                intent.putExtra(
                    "ONLY_MGEN",
                    true
                )
                MainActivity.isNewRegister = true
                startActivity(intent)

            }
        }
    }

    // Logs the title of the tab at index 0, whichever tab is selected, as home_<title>; skipped
    // when the fragment isn't added or no tab exists.
    fun logCurrentTab() {
        if (!isAdded) return
        val currentTabTitle =
            tab_layout?.getTabAt(0)?.text
        currentTabTitle?.let {
            com.dalnovex.majorcineplex.MajorApplication.trackScreenView(
                activity as Activity,
                "home_$it"
            )
        }
    }

    // Order matters: tabs are rebuilt first, then mCurrentTabIndex is selected. The rebuild leaves
    // tab 0 selected with the listener detached, so selecting tab 0 again fires onTabReselected,
    // not onTabSelected. The explicit updateCategoryMovie call is then what restores the highlight
    // and mSelectedCategoryMovie.
    private fun getMovieList() {
        initTabLayoutFilter()
        tab_layout?.getTabAt(mCurrentTabIndex)?.select()
        updateCategoryMovie(mCurrentTabIndex)
        initPanel()
    }

    // setOnClickListener replaces the earlier listener, so calling this on each refresh doesn't
    // stack click handlers.
    private fun initLayout(isLoadMovieList: Boolean = true) {
        imageViewFilterIcon = iv_filter_icon_movies_fragment
        imageViewFilterIcon?.setOnClickListener {
            // Cycles 0, 1, 2, 0, then updates the icon and every child fragment.
            filterType++
            if (filterType > 2) {
                filterType = 0
            }
            changedFilterTypeIcon()
            updateAppTabContentType()
        }

        if (isLoadMovieList) {
            getMovieList()
        }
    }

    // Pushes filterType to the child at each category index through updateContentType.
    private fun updateAppTabContentType() {
        categoryMovieList.forEachIndexed { index, _ ->
            updateContentType(index)
        }
    }

    // Only a BaseTabChildFragment receives the type; other fragments, and a null adapter, are
    // skipped.
    private fun updateContentType(position: Int) {
        val fragment = movieCategoryFragmentAdapter?.instantiateItem(
            vp_tab_movie_child,
            position
        )
        if (fragment is BaseTabChildFragment) {
            fragment.updateMoviesViewingType(filterType)
        }
    }

    // Removes the child at position from childFragmentManager if it is a
    // TabMoviesCategoryFragment; commit() runs the removal later, not at once. onTabUnselected
    // calls this for the tab being left.
    fun clearWebView(position: Int) {
        val fragment = movieCategoryFragmentAdapter?.instantiateItem(
            vp_tab_movie_child,
            position
        )
        if (fragment is TabMoviesCategoryFragment) {
            val fm = childFragmentManager.beginTransaction()
            fm.remove(fragment)
            fm.commit()
        }
    }

    // Rebuilds the whole tab bar. It detaches the selection listener so that removing and
    // recreating tabs doesn't run onTabSelected or onTabUnselected. Then it sets a new adapter,
    // links pager and tabs, swaps in custom tab views and attaches the listener again. Runs on
    // each getMovieList and selectPushCategoryMovie.
    private fun initTabLayoutFilter() {
        tab_layout?.let {
            it.removeOnTabSelectedListener(onTabSelectedListener)
            if (it.tabCount > 0) {
                it.removeAllTabs()
            }
            movieCategoryFragmentAdapter =
                com.dalnovex.majorcineplex.adapter.MovieCategoryFragmentAdapter(
                    childFragmentManager,
                    categoryMovieList,
                    this
                )
            // Keeps up to five pages on each side of the current one alive, so switching to nearby
            // categories doesn't recreate their fragments.
            vp_tab_movie_child.offscreenPageLimit = 5

            vp_tab_movie_child.adapter = movieCategoryFragmentAdapter
            // Keeps the tab indicator in step with swipes; the override also disables
            // pull-to-refresh while the pager is dragging or settling.
            vp_tab_movie_child.addOnPageChangeListener(object :
                TabLayout.TabLayoutOnPageChangeListener(it) {
                override fun onPageScrollStateChanged(state: Int) {
                    val isRefreshing = state == ViewPager.SCROLL_STATE_IDLE
                    toggleRefreshing(isRefreshing)
                }
            })
            // Creates one tab per adapter page, titled from the adapter, so the custom views below
            // must be set after this call.
            it.setupWithViewPager(vp_tab_movie_child)

            (0 until it.tabCount).forEach { index ->
                it.getTabAt(index)?.let { tab ->
                    tab.customView = getTabView(tab.text.toString())
                }
            }
            // Attached only after setup, so the initial selection of tab 0 doesn't run the
            // handler.
            it.addOnTabSelectedListener(onTabSelectedListener)
            // Highlights tab 0, the tab that setupWithViewPager selects.
            changeBGEachTab(0)
            changedFilterTypeIcon()
        }
    }

    // Disabling takes effect at once. Enabling waits one second, then checks verticalOffset and
    // retries every second until the app bar is expanded. E.g. an idle pager under a collapsed bar
    // keeps rescheduling until the user expands it.
    fun toggleRefreshing(enabled: Boolean) {
        if (enabled) {
            Completable.timer(
                1,
                TimeUnit.SECONDS
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (verticalOffset >= 0) {
                        srl_movies_tab?.isEnabled = true
                    } else toggleRefreshing(true)
                }
        } else {
            srl_movies_tab?.isEnabled = false
        }
    }

    // Implements onChangeFilterType with the value the filter icon cycles.
    override fun getFilterType(): Int {
        return filterType
    }

    // Set in initLayout; null before the first call, so changedFilterTypeIcon does nothing until
    // then.
    private var imageViewFilterIcon: ImageView? = null
    //init tab
    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        // prePos is the tab left most recently, set in onTabUnselected; openWeb records that a
        // link tab has already opened the browser.
        var prePos = 0
        var preFilterType = 0
        var openWeb = false
        // Finds the category by tab text. Link tabs open the browser and move back to the previous
        // tab; other tabs are highlighted and become mCurrentTabIndex. Several tabs with the same
        // name all match whichever row queryFirst returns.
        override fun onTabSelected(tab: TabLayout.Tab) {
            val position = tab.position
            com.dalnovex.majorcineplex.MajorApplication.trackScreenView(
                activity as Activity,
                "home_" + tab_layout?.getTabAt(position)?.text
            )
            mSelectedCategoryMovie = com.dalnovex.majorcineplex.model.CategoryMovieModel().queryFirst {
                equalTo(
                    "name",
                    "${tab_layout?.getTabAt(position)?.text}"
                )
            }
            if (mSelectedCategoryMovie?.isTabOpenWeb() == true) {

                // openWeb stays true until some tab is reselected. While it is set, selecting a
                // link tab neither opens the browser nor moves back.
                if (!openWeb) {

                    openWeb = true
                    Utils.openBrowser(
                        activity as Context,
                        mSelectedCategoryMovie?.link
                    )
                    // Moves the selection back to the tab that was active before, so the link tab
                    // never stays selected. prePos was set in onTabUnselected just before this
                    // call; posted, so the pager's own listener for the link tab runs first.
                    val back = prePos
                    tab_layout.post { tab_layout.getTabAt(back)?.select(); vp_tab_movie_child?.setCurrentItem(back) }
                }
            } else {
                // Link tabs never reach this branch, so mCurrentTabIndex always names a tab that
                // isn't a link tab.
                updateCategoryMovie(position = position)
                mCurrentTabIndex = position
            }
            preFilterType = filterType
        }

        // Looks up the category being left; if it isn't important, pauses a
        // TabMoviesCategoryFragment found in the activity's supportFragmentManager. It then
        // removes the left tab's child through clearWebView.
        override fun onTabUnselected(tab: TabLayout.Tab) {
            prePos = tab.position
            tab_layout?.let { tabLayout ->
                val categoryMovieModel = com.dalnovex.majorcineplex.model.CategoryMovieModel().queryFirst {
                    equalTo(
                        "name",
                        "${tabLayout.getTabAt(prePos)?.text}"
                    )
                }
                // Only an explicit false triggers the pause; a null flag or a missing row skips
                // it.
                if (categoryMovieModel?.is_important == false) {
                    (activity?.supportFragmentManager?.fragments?.find { fragment ->
                        fragment is TabMoviesCategoryFragment
                    })?.onPause()

                }
            }
            clearWebView(prePos)
        }

        // Clears openWeb, so the next link tab selection opens the browser again.
        override fun onTabReselected(tab: TabLayout.Tab) {
            openWeb = false
        }
    }


    // Values outside 0..2 leave the icon unchanged; the click handler keeps filterType inside that
    // range.
    private fun changedFilterTypeIcon() {
        when (filterType) {
            0 -> imageViewFilterIcon?.setImageResource(R.drawable.ic_showtime_type_2)
            1 -> imageViewFilterIcon?.setImageResource(R.drawable.ic_showtime_type_1)
            2 -> imageViewFilterIcon?.setImageResource(R.drawable.ic_showtime_type_3)
        }
    }

    // Inflated without a parent, so the root's layout_* attributes are not applied; the layout
    // root must be a TextView or the cast throws.
    private fun getTabView(title: String): View {
        val v = LayoutInflater.from(activity).inflate(
            R.layout.item_filter_tab,
            null
        ) as TextView
        v.text = title
        return v
    }

    //end init tab
    private fun changeBGEachTab(position: Int) {
        // Highlights only the tab at position and resets all others; tabs without a custom view
        // are skipped.
        val numberOfTab = tab_layout.tabCount
        if (numberOfTab > 0) {
            for (idx in 0 until numberOfTab) {
                val currentTab = tab_layout?.getTabAt(idx)
                currentTab?.customView?.let { changeBackgroundTab(it, position == idx) }
            }
        }
    }

    // Highlights position and reloads mSelectedCategoryMovie by tab title; it neither selects the
    // tab nor changes mCurrentTabIndex. A position with no tab builds the key "null", which
    // matches no row unless a category has that name.
    fun updateCategoryMovie(position: Int) {
        if (tab_layout != null) {
            changeBGEachTab(position)
            val keyCategoryName = "${tab_layout?.getTabAt(position)?.text}"
            mSelectedCategoryMovie = com.dalnovex.majorcineplex.model.CategoryMovieModel().queryFirst {
                equalTo(
                    "name",
                    keyCategoryName
                )
            }
        }
    }

    // A negative position passes the check, but getTabAt returns null, so nothing is selected.
    fun selectCategoryMovie(position: Int) {
        // tabCount counts the tabs themselves, so every valid index can be selected.
        if (tab_layout.tabCount > position) {
            tab_layout.getTabAt(position)?.select()
        }
    }

    // Rebuilds the tabs, then selects the last category whose id equals id, using the list index
    // as the tab index; an unknown id selects 0. Because the rebuild leaves tab 0 selected,
    // choosing 0 fires onTabReselected, not onTabSelected.
    fun selectPushCategoryMovie(id: String) {
        if (!isAdded) return
        initTabLayoutFilter()
        var position = 0
        categoryMovieList.forEachIndexed { index, categoryMovieModel ->
            if (categoryMovieModel.id == id) {
                position = index
            }
        }
        tab_layout?.getTabAt(position)?.select()
    }

    // Loads the font asset on every call, once per tab each time the highlight changes. Both
    // states use the same typeface and differ only in underline and color; paintFlags 0 also
    // clears any other flag the label had.
    private fun changeBackgroundTab(view: View, isCurrent: Boolean) {
        val custom_font =
            Typeface.createFromAsset(context?.assets, "fonts/db_gin_siam_x_v3_2_1.ttf")

        if (isCurrent) {
            if (view is TextView) {
                view.paintFlags = view.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                activity?.let {
                    view.setTextColor(
                        com.dalnovex.majorcineplex.utils.Utils.getColor(
                            it,
                            R.color.gold_main
                        )
                    )
                }
                view.typeface = custom_font;
            }
        } else {
            if (view is TextView) {
                view.paintFlags = 0
                activity?.let {
                    view.setTextColor(
                        com.dalnovex.majorcineplex.utils.Utils.getColor(
                            it,
                            R.color.white
                        )
                    )
                }
                view.typeface = custom_font;
            }
        }
    }

    // Only binds the action bar ticket button to NewMyTicketActivity; onResume calls it each time,
    // and the new listener replaces the old one.
    fun handleScroll() {
        if (!isAdded) return
        img_action_bar_right.setOnClickListener {
            startActivity(
                Intent(
                    mMainActivity,
                    com.dalnovex.majorcineplex.features.newmyticket.NewMyTicketActivity::class.java
                )
            )
        }
    }

    // Requests the movie list on every resume, rebuilds the panel and selects mCurrentTabIndex
    // again. Student members also get filterType pushed to the current tab. Exceptions from the
    // verify toggle are swallowed.
    override fun onResume() {
        super.onResume()
        requestMovie()
        if (isAdded) {
            initPanel()
            handleScroll()
            tab_layout?.getTabAt(mCurrentTabIndex)?.select()
            if (mActivity?.mUserManager?.mMemberProfile?.isStudentType() == true) {
                updateContentType(position = mCurrentTabIndex)
            }
        }
        try {
            if (com.dalnovex.majorcineplex.utils.SharedPreferenceHelper.getInstance(mActivity!!)
                    .isMemberVerify()
            ) {
                setHideVerfy()
            } else {
                setShowVerfy()
            }
        } catch (e: Exception) {

        }
        // Paired with removeCallbacks in onPause, so the banner loop runs only while the fragment
        // is resumed.
        handler?.postDelayed(runnable, timeToShow)
    }

    override fun onPause() {
        super.onPause()
        mMainActivity?.let {
            com.dalnovex.majorcineplex.utils.Utils.hideSoftKeyboard(it)
        }
        handler?.removeCallbacks(runnable)

    }

    // Code 2 matches the request made in onActivityCreated; only the first result is checked, for
    // the one location permission passed there.
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions:
        Array<out String>,
        grantResults: IntArray) {
        if (requestCode == 2) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (com.dalnovex.majorcineplex.utils.PermissionUtils.isLocationPermissionGranted(
                        activity
                    )
                ) getCinemaLocations()
            }
        }
    }
    // Expanding the bar brings the offset back to 0, which lets the offset listener re-enable
    // pull-to-refresh; the current tab's child then scrolls to its top.
    override fun notifyScrollTop() {
        appBarLayout.setExpanded(true,true)
        val fragment = movieCategoryFragmentAdapter?.instantiateItem(
            vp_tab_movie_child,
            mCurrentTabIndex
        )
        if(fragment is BaseTabChildFragment){
            fragment.notifyScrollTop()
        }
    }

    // Advances the banner pager to page and then schedules itself again, so it loops until onPause
    // removes it. initBanner sets page to the banner after the starting index.
    val runnable: Runnable = object : Runnable {
        override fun run() {
            // ViewPager ignores this while it has no adapter or no pages, so ticks before the
            // banners load only advance page.
            banner_vp!!.setCurrentItem(page, true)
            handler?.postDelayed(this, timeToShow)
            page++
        }
    }

    // Creates the Handler before the request, so onResume can post the loop before banners arrive.
    // On success it installs a BannerAdapter, starts at the middle index and sets page one past
    // it.
    private fun initBanner() {
        handler = Handler()
        com.dalnovex.majorcineplex.helpers.RestHelper.makeRequest(
            activity,
            mCinemasService
                ?.getBannerHomePage() as io.reactivex.Single<com.dalnovex.majorcineplex.model.response.BannerList>?,
            shouldUpdateUI = true,
            responseConsumer = { bannerResponse ->
                if (bannerResponse.isSuccess(mActivity)) {
                    val adapter =
                        com.dalnovex.majorcineplex.features.banner.BannerAdapter(childFragmentManager)
                    adapter.bannerList = bannerResponse.bannerList!!
                    banner_vp!!.adapter = adapter
                    bannerList = bannerResponse.bannerList!!

                    // E.g. 4 banners: the pager starts at 2000 and page becomes 2001; an empty
                    // list starts at 0 with page 1.
                    banner_vp!!.setCurrentItem(bannerList.size * 1000 / 2, false)
                    page = bannerList.size * 1000 / 2 + 1
                    // Every banner uses the display interval of the first banner. Falls back to
                    // 3000 ms when the list is empty or the value is missing.
                    timeToShow =
                        bannerResponse.bannerList
                            ?.firstOrNull()?.timeToShow?.toLong() ?: 3000
                }
            }
        )
    }
}
