/*
 * Walks the app on a 360 by 740 dp phone under Robolectric, moving between screens only by touch
 * events dispatched into the window at the middle of controls found on screen. A control that is
 * hidden, zero-sized or partly outside the window fails the walk. onScreen collects matching shown
 * views. touch(activity, id) draws a frame, waits for such a view and hands the first one to
 * touch(activity, view), which checks its bounds and sends a down and up pair. Each later activity
 * is built from the intent that next returns, so it only runs once setup() is called on it.
 */
package com.dalnovex.majorcineplex.main

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.support.v4.view.ViewPager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.StandInTest
import com.dalnovex.majorcineplex.features.cinema.DetailCinemaActivity
import com.dalnovex.majorcineplex.features.movie.details.refactor.NewMovieDetailsActivity
import com.dalnovex.majorcineplex.features.seat.SeatingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** On a phone of 360 by 740 dp, the way in from the start reaches each screen by touching controls that have room on it. */
@Config(qualifiers = "w360dp-h740dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneWalkTest : StandInTest() {

    /** The shown views of [id] on the screen of [activity] (pages beside the current one are left out). */
    private fun onScreen(activity: Activity, id: Int): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) {
            // isShown is false when this view or any ancestor is not VISIBLE, so a hidden subtree
            // is skipped whole.
            if (!v.isShown) return
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            // The x test leaves out ViewPager pages laid out beside the current one. At mdpi the
            // window is 360 px wide, so a page one step to the right starts at x 360 and is
            // excluded.
            if (v.id == id && at[0] >= 0 && at[0] < activity.window.decorView.width) out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** Touches the middle of [v] through the window, once it is sure that [v] has room and lies on the screen. */
    private fun touch(activity: Activity, v: View) {
        val root = activity.window.decorView
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val name = activity.resources.getResourceEntryName(v.id)
        // Only a view wholly inside the decor view passes. For example, a 100 by 40 view at x 300
        // fails in a window 360 px wide, since 300 + 100 > 360.
        assertTrue("$name is ${v.width}x${v.height} at ${at[0]},${at[1]}", v.width > 0 && v.height > 0 && at[0] >= 0 && at[1] >= 0 &&
                at[0] + v.width <= root.width && at[1] + v.height <= root.height)
        val x = at[0] + v.width / 2f
        val y = at[1] + v.height / 2f
        val time = SystemClock.uptimeMillis()
        // Both events share one downTime and the up follows 50 ms later, so the pair reads as a
        // tap rather than a long press.
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        settle(2)
    }

    private fun touch(activity: Activity, id: Int) {
        // a frame, as the phone draws one: pagers finish their page change (computeScroll) only while drawn
        val root = activity.window.decorView
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        settle(1)
        // The lookup waits and is repeated because the view may appear only after its screen has
        // loaded. The first match is the first in depth-first order.
        assertTrue("no ${activity.resources.getResourceEntryName(id)} shown", settle { onScreen(activity, id).isNotEmpty() })
        touch(activity, onScreen(activity, id).first())
    }

    @Test
    fun fromTheStartTheTabsACinemaAMovieItsShowtimeAndSeatsAreReachedByTouch() {
        val main = startMain()
        val pager = main.findViewById<ViewPager>(R.id.viewpager)
        // The expected pages are 1, 2 and 3 for the first three tabs, then 0 for movies, the last
        // tab in the list, as (i + 1) % 4 gives.
        listOf(R.id.navigation_cinemas, R.id.navigation_rewards, R.id.navigation_my_profile, R.id.navigation_movies).forEachIndexed { i, tab ->
            touch(main, tab)
            assertEquals((i + 1) % 4, pager.currentItem)
        }
        touch(main, R.id.navigation_cinemas)
        settle(5)   // the tab reloads its list: a row touched before that is replaced
        touch(main, R.id.txt_item_child_cinema_name)
        next(main, DetailCinemaActivity::class.java)

        touch(main, R.id.navigation_movies)
        touch(main, R.id.banner_iv)
        touch(main, R.id.img_item_movie_avatar)
        // Robolectric does not start the activity that a touch launches. The returned intent is
        // built and set up here, so its views exist to be touched.
        val details = Robolectric.buildActivity(NewMovieDetailsActivity::class.java, next(main, NewMovieDetailsActivity::class.java)).setup().get()
        touch(details, R.id.tv_item_movie_time)
        val seating = Robolectric.buildActivity(SeatingActivity::class.java, next(details, SeatingActivity::class.java)).setup().get()
        settle(3)
        touch(seating, R.id.tv_seating_plan_next)
        // The details screen is touched again after seating was built separately. Closing it must
        // finish that screen.
        touch(details, R.id.fl_close_icon)
        assertTrue(details.isFinishing)
    }
}
