/*
 * Shows the coming-soon movies in a RecyclerView split under month header rows, with a horizontal
 * month calendar above it that stays in step with the list in both directions. onActivityCreated
 * reads the view type from the arguments, installs a layout manager and a fresh adapter through
 * updateMoviesViewingType and updateMoviesListAdapter, and only then builds the calendar. Picking
 * a month in the calendar smooth-scrolls the list to that month's header. Positions reported by
 * the adapter's Consumer move the calendar selection to the month of the matching entry. The model
 * is read lazily from Constant.commingSoonModel and cached in the fragment.
 */
package com.dalnovex.majorcineplex.tabbar

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.content.res.ResourcesCompat
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearSmoothScroller
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.text.format.DateFormat
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.CommingSoonMovieAdapter
import com.dalnovex.majorcineplex.features.movie.fastbuy.FastBuyActivity
import com.dalnovex.majorcineplex.listener.MovieListener
import com.dalnovex.majorcineplex.model.RealMovieModel
import com.dalnovex.majorcineplex.model.response.CommingSoonModel
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.Utils
import com.dalnovex.majorcineplex.utils.extensions.stringWithFormat
import com.dalnovex.majorcineplex.utils.extensions.toDate
import com.dalnovex.majorcineplex.view.custom.AnimationRecyclerView
import com.jay.widget.StickyHeadersGridLayoutManager
import com.jay.widget.StickyHeadersLinearLayoutManager
import com.jay.widget.StickyHeadersStaggeredGridLayoutManager

import devs.mulham.horizontalcalendar.HorizontalCalendar
import devs.mulham.horizontalcalendar.HorizontalCalendarView
import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener

import io.reactivex.functions.Consumer

import java.util.Calendar

class TabMoviesComingSoonChildFragment : BaseTabChildFragment() {
    /**
     * The model that the fragment is showing.
     */
    private var commingSoonModel: CommingSoonModel? = null

    /**
     * An attribute about the filter's view type that user current uses.
     */
    private var filterType = 0

    /**
     * The horizontal month calendar shown on the fragment.
     */
    private var mHorizontalCalendar: HorizontalCalendar? = null

    /**
     * The coming soon movies model, taken from Constant when it is not set yet.
     */
    private fun getCommingSoonModel(): CommingSoonModel? {
        // Copies the shared Constant model into the field on first use; the recursive call then
        // takes the non-null path, so it recurses at most once.
        if (commingSoonModel == null) {
            if (Constant.commingSoonModel != null) {
                commingSoonModel = Constant.commingSoonModel
                return getCommingSoonModel()
            } else {
                // Nothing is cached here, so a later call checks Constant again and picks up a
                // model set after this one.
                return null
            }
        }
        return commingSoonModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val arg = arguments

        if (arg != null) {
            // A missing key yields 0, and a null bundle leaves filterType at 0; either way the
            // default view is the two-column grid.
            filterType = arg.getInt("filter_view_type")
        }

        // Runs before setupCalendarView, so on this first pass mHorizontalCalendar is still null
        // and the calendar calls in updateMoviesListAdapter are skipped by their null checks.
        updateMoviesViewingType(filterType)

        setupCalendarView()
    }

    private fun setupCalendarView() {
        // The calendar is built once; later calls leave the existing one untouched.
        if (mHorizontalCalendar == null) {
            val startDate = Calendar.getInstance()
            val endDate = Calendar.getInstance()
            val defaultSelectDate = Calendar.getInstance()

            // Both bounds are parsed as "yyyy-MM" month strings. If either one is missing, both
            // ends of the range stay at the current date, giving a one-month range.
            val newStartDate = getCommingSoonModel()?.start?.toDate("yyyy-MM")
            val newEndDate = getCommingSoonModel()?.end?.toDate("yyyy-MM")

            if (newStartDate != null && newEndDate != null) {
                startDate.time = newStartDate
                endDate.time = newEndDate
            }

            // Month mode with six months visible and only the middle text, the abbreviated month
            // name, shown. The default selection is the current date, even when it lies outside
            // the parsed range.
            mHorizontalCalendar = HorizontalCalendar.Builder(activity, R.id.calendarView)
                .range(startDate, endDate)
                .datesNumberOnScreen(6)
                .mode(HorizontalCalendar.Mode.MONTHS)
                .configure()
                    .formatMiddleText("MMM")
                    .showBottomText(false)
                    .showTopText(false)
                .end()
                .defaultSelectedDate(defaultSelectDate)
                .build()

            view?.findViewById<AppCompatTextView>(R.id.tv_horizontal_calendar_month)?.textSize = 20.0f
            view?.findViewById<AppCompatTextView>(R.id.tv_horizontal_calendar_month)?.setTextColor(ContextCompat.getColor(mActivity!!, R.color.gray_205))

            // The year label takes the range start's year, or the current year when the fallback
            // range is used.
            view?.findViewById<AppCompatTextView>(R.id.tv_horizontal_calendar_month)?.text = DateFormat.format("yyyy", startDate).toString()
            view?.findViewById<AppCompatTextView>(R.id.tv_horizontal_calendar_month)?.typeface = ResourcesCompat.getFont(mActivity!!, R.font.db_gin_siam_x_v3_2_1)

            mHorizontalCalendar?.setCalendarListener(object : HorizontalCalendarListener {
                override fun onChangedYear(date: Calendar?, position: Int) {

                }

                override fun onChangedMonth(date: Calendar?, position: Int) {
                }

                // This is the only callback with behaviour: a month tap scrolls the list to that
                // month's header row.
                override fun onDateSelected(date: Calendar, position: Int) {

                    onDateSelectedSmoothScroll(date, position)
                }

                override fun onCalendarInterceptTouchEvent(event: MotionEvent?) {
                }

                override fun onCalendarScroll(calendarView: HorizontalCalendarView?, dx: Int, dy: Int) {

                }
            })
        }
    }

    /**
     * Changes viewing type of the fragment.
     * @param type an integer value represents the viewing type: 0 is a two-column grid,
     * 1 is a three-column grid, anything else is a list.
     */
    override fun updateMoviesViewingType(type: Int) {
        // The fragment is not attached, so nothing changes, including filterType.
        if (context == null) {
            return
        }

        // Stored before the adapter is rebuilt, because updateMoviesListAdapter passes filterType
        // to the new adapter.
        filterType = type

        val layoutManager: RecyclerView.LayoutManager

        when (type) {
            0 -> {
                // Type 0 uses two staggered columns with no padding. The layout animation is set
                // only if an adapter already exists, so it is not set on the first setup.
                layoutManager = StickyHeadersStaggeredGridLayoutManager<CommingSoonMovieAdapter>(2, StaggeredGridLayoutManager.VERTICAL)

                view?.findViewById<AnimationRecyclerView>(R.id.recycler_view)?.setPadding(0, 0, 0, 0)

                if (view?.findViewById<AnimationRecyclerView>(R.id.recycler_view)?.adapter != null) {
                    val animationController = AnimationUtils.loadLayoutAnimation(
                        context,
                        R.anim.layout_animation_from_bottom
                    )

                    view?.findViewById<AnimationRecyclerView>(R.id.recycler_view)?.layoutAnimation = animationController
                }
            }
            1 -> {
                layoutManager = StickyHeadersStaggeredGridLayoutManager<CommingSoonMovieAdapter>(3, StaggeredGridLayoutManager.VERTICAL)

                // 5 px is used when the fragment is not added; otherwise the value comes from the
                // _1sdp dimension through Utils.dpToPixels. Only the left edge is padded.
                var paddingHorizontal = 5

                if (isAdded && activity != null) {
                    paddingHorizontal = Utils.dpToPixels(resources.getDimensionPixelSize(R.dimen._1sdp), activity!!).toInt()
                }

                val animationController = AnimationUtils.loadLayoutAnimation(
                    context,
                    R.anim.layout_animation_from_bottom
                )

                view?.findViewById<AnimationRecyclerView>(R.id.recycler_view)?.layoutAnimation = animationController

                view?.findViewById<AnimationRecyclerView>(R.id.recycler_view)?.setPadding(paddingHorizontal, 0, 0, 0)
            }
            else -> {
                // Any type other than 0 or 1 shows a single-column linear list.
                layoutManager = StickyHeadersLinearLayoutManager<CommingSoonMovieAdapter>(activity)

                view?.findViewById<AnimationRecyclerView>(R.id.recycler_view)?.setPadding(0, 0, 0, 0)

                val animationController = AnimationUtils.loadLayoutAnimation(
                    context,
                    R.anim.layout_animation_from_bottom
                )

                view?.findViewById<AnimationRecyclerView>(R.id.recycler_view)?.layoutAnimation = animationController
            }
        }

        // Must be set before updateMoviesListAdapter, which hands the recycler's current layout
        // manager to the new adapter.
        view?.findViewById<AnimationRecyclerView>(R.id.recycler_view)?.layoutManager = layoutManager

        updateMoviesListAdapter()
    }

    /**
     * Sets new viewing data of the fragment.
     */
    private fun updateMoviesListAdapter() {
        // Every adapter rebuild first moves the calendar selection back to the current month.
        val startDate = Calendar.getInstance()
        view!!.findViewById<View>(R.id.container_horizontal_calendar).visibility = View.VISIBLE
        mHorizontalCalendar?.selectDate(startDate, false)
        mHorizontalCalendar?.refresh()

        view?.findViewById<AnimationRecyclerView>(R.id.recycler_view)?.removeAllViews()
        view?.findViewById<AnimationRecyclerView>(R.id.recycler_view)?.setHasFixedSize(true)
        // A new adapter is built on every view-type change. It receives the model, the view type,
        // the layout manager, a fast-buy click handler and a Consumer of display-list indexes.
        view?.findViewById<AnimationRecyclerView>(R.id.recycler_view)?.adapter = CommingSoonMovieAdapter(mActivity!!, getCommingSoonModel(), filterType, view?.findViewById<AnimationRecyclerView>(R.id.recycler_view)?.layoutManager, object : MovieListener.OnClickHomeMovie{
            override fun onClickedFastBuyMovie(movie: RealMovieModel?, type: Int) {
                // Opens the fast-buy screen for the clicked movie's id; the id is null when the
                // movie is null.
                startActivity(
                    FastBuyActivity.getStartIntent(this@TabMoviesComingSoonChildFragment.context, movie?.id)
                )
            }
        }, Consumer{
            // The Consumer's value is used as an index into comingSoonDisplayModel. That entry's
            // header text, parsed as "yyyy-MM", becomes the calendar selection. A
            // NullPointerException while doing so is swallowed and leaves the calendar unchanged.
            getCommingSoonModel()?.comingSoonDisplayModel?.get(it)?.let { model ->
                try {
                    startDate.time = model.messageComingSoonHeader.toDate("yyyy-MM")

                    mHorizontalCalendar?.selectDate(startDate, false)
                    mHorizontalCalendar?.refresh()
                } catch (_: NullPointerException) { }
            }
        })

        notifyDataSetMovieList()
    }

    override fun notifyDataSetMovieList() {
        // The layout animation is scheduled so that the animation assigned in
        // updateMoviesViewingType plays again over the refreshed items.
        view?.findViewById<AnimationRecyclerView>(R.id.recycler_view)?.adapter?.notifyDataSetChanged()
        view?.findViewById<AnimationRecyclerView>(R.id.recycler_view)?.scheduleLayoutAnimation()
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard when leaving, if the main activity reference is set.
        if (mMainActivity != null) {
            Utils.hideSoftKeyboard(mMainActivity!!)
        }
    }

    private fun onDateSelectedSmoothScroll(date: Calendar?, position: Int) {
        val smoothScroller = object : LinearSmoothScroller(mActivity) {
            // Gives milliseconds per pixel: 25 ms per inch divided by the screen density. At 480
            // dpi that is 25 / 480 ≈ 0.052 ms per pixel, so a 1000 px scroll takes about 52 ms.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                return if (displayMetrics != null) {
                    val millisecondPerInch = 25f
                    millisecondPerInch / displayMetrics.densityDpi
                } else {
                    super.calculateSpeedPerPixel(displayMetrics)
                }
            }

            override fun getVerticalSnapPreference(): Int {
                // Snapping to the start puts the target header at the top of the list instead of
                // just bringing it into view.
                return LinearSmoothScroller.SNAP_TO_START
            }
        }

        // The selected month is turned into the same "yyyy-MM" text that header rows carry. When
        // no header row (typeDisplay == 1) matches, nothing scrolls.
        val selectedDate = stringWithFormat(date?.time, "yyyy-MM")

        getCommingSoonModel()?.comingSoonDisplayModel?.find { it.typeDisplay == 1 && it.messageComingSoonHeader == selectedDate }?.let {
            // The index of the matched header in the display list becomes the smooth scroller's
            // target position.
            val positionOfDate = getCommingSoonModel()?.comingSoonDisplayModel!!.indexOf(it)

            if (positionOfDate > -1) {
                smoothScroller.targetPosition = positionOfDate

                view?.findViewById<AnimationRecyclerView>(R.id.recycler_view)?.let { recyclerView ->
                    recyclerView.setLockSmoothScroll(true)

                    // The three sticky-header managers get identical handling. Any other layout
                    // manager leaves the list where it is, although the recycler's lock has
                    // already been set.
                    when (val layoutManager = recyclerView.layoutManager) {
                        is StickyHeadersStaggeredGridLayoutManager<*> -> {
                            layoutManager.setLockSmoothScroll()
                            layoutManager.startSmoothScroll(smoothScroller)
                            layoutManager.setCurrentPositionSticky(positionOfDate)
                        }
                        is StickyHeadersGridLayoutManager<*> -> {
                            layoutManager.setLockSmoothScroll()
                            layoutManager.startSmoothScroll(smoothScroller)
                            layoutManager.setCurrentPositionSticky(positionOfDate)
                        }
                        is StickyHeadersLinearLayoutManager<*> -> {
                            layoutManager.setLockSmoothScroll()
                            layoutManager.startSmoothScroll(smoothScroller)
                            layoutManager.setCurrentPositionSticky(positionOfDate)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Scrolls and selects the model's first month. If there is no start value,
     * Calendar.setTime(null) throws a NullPointerException, which is swallowed, so neither the
     * list nor the calendar moves.
     */
    override fun notifyScrollTop() {
        try {
            val startDate = Calendar.getInstance()
            startDate.time = getCommingSoonModel()?.start?.toDate("yyyy-MM")

            onDateSelectedSmoothScroll(startDate, 0)

            mHorizontalCalendar?.selectDate(startDate, false)
            mHorizontalCalendar?.refresh()
        } catch (_: NullPointerException) { }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_tab_movies_coming_soon_child
    }

    companion object {
        /**
         * New instance pattern of the fragment.
         * @param filterType An integer value that indicates the view type of the fragment.
         * @return an instance of the fragment.
         */
        fun newInstance(filterType: Int): TabMoviesComingSoonChildFragment {
            val fragment = TabMoviesComingSoonChildFragment()
            val bundle = Bundle()
            // The key must match the one read in onActivityCreated, or the fragment falls back to
            // view type 0.
            bundle.putInt("filter_view_type", filterType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
