/*
 * Tests the Movies tab of MainActivity and the movie details screen under Robolectric, on a tall
 * screen so more rows lay out at once. The helpers handle navigation: moviesTab finds the tab
 * fragment, page reads the texts of whichever category page is in view, and openDetails starts the
 * details screen from its own createIntent. Other screens the app starts are read back with next,
 * and watchList and ids read the server's stored lists directly. Logged-in tests sign in through
 * the details activity's user manager before acting, because interested, watched and recommend
 * behave differently without a session.
 */
package com.dalnovex.majorcineplex.movies

import android.content.Intent
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.dalnovex.majorcineplex.FullScreenExoVideoActivity
import com.dalnovex.majorcineplex.MainActivity
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.StandInTest
import com.dalnovex.majorcineplex.features.cinema.CinemaListActivity
import com.dalnovex.majorcineplex.features.movie.details.refactor.NewMovieDetailsActivity
import com.dalnovex.majorcineplex.features.seat.SeatingActivity
import com.dalnovex.majorcineplex.tabbar.TabCinemasFragment
import com.dalnovex.majorcineplex.tabbar.TabMoviesFragment
import com.google.gson.JsonParser
import devs.mulham.horizontalcalendar.HorizontalCalendarView
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import android.support.v7.app.AlertDialog

/** The Movies tab, a movie's details and trailer, interested / watched, showtimes by date. */
@Config(qualifiers = "w360dp-h1600dp")
class MoviesTest : StandInTest() {

    /**
     * first() throws if MainActivity has not attached a TabMoviesFragment yet.
     */
    private fun moviesTab(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<TabMoviesFragment>().first()

    /** Texts of the category page now in view. */
    private fun page(tab: TabMoviesFragment): List<String> {
        val pager = tab.view!!.findViewById<ViewPager>(R.id.vp_tab_movie_child)
        // Asks the pager adapter for the fragment at the current item, so the texts always come
        // from the category on screen. The result is empty while that fragment has no view.
        val fragment = pager.adapter!!.instantiateItem(pager, pager.currentItem) as android.support.v4.app.Fragment
        return fragment.view?.let { texts(it) } ?: emptyList()
    }

    private fun openDetails(movieId: String, advance: Boolean = false): NewMovieDetailsActivity {
        val context = org.robolectric.RuntimeEnvironment.application
        // isAdvanceTicket stays false unless passed, so the screen opens as it would from a push
        // or link rather than from the advance tab.
        val intent = NewMovieDetailsActivity.createIntent(context, movieId, isAdvanceTicket = advance)
        return Robolectric.buildActivity(NewMovieDetailsActivity::class.java, intent).setup().get()
    }

    /**
     * Reads the result object of the server's watch list for a member, with no login token.
     */
    private fun watchList(memberId: String) = OkHttpClient().newCall(Request.Builder()
            .url(server.url + "member/movie/watchlist?id=$memberId").build()).execute()
            .use { JsonParser().parse(it.body()!!.string()).asJsonObject.getAsJsonObject("result") }

    /**
     * Collects the "id" of each entry in the named array, in server order.
     */
    private fun ids(list: com.google.gson.JsonObject, key: String) = list.getAsJsonArray(key).map { it.asJsonObject.get("id").asString }

    @Test
    fun moviesTabListsNowShowingAndSwitchesCategory() {
        val tab = moviesTab(startMain())
        // The first load gets a longer wait. Now-showing titles appear in capitals in the default
        // grid style.
        assertTrue(settle(20) { page(tab).containsAll(listOf("THE RIVER KINGDOM", "NIGHT SHIFT", "PAPER MOON KITCHEN")) })
        assertFalse(page(tab).contains("STARFALL PROTOCOL"))
        val tabs = tab.view!!.findViewById<TabLayout>(R.id.tab_layout)
        // The category tabs appear in this fixed order.
        assertEquals(listOf("Now Showing", "Advance Ticket", "Coming Soon", "Deals"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        tabs.getTabAt(1)!!.select()
        assertTrue(settle { page(tab) .contains("STARFALL PROTOCOL") })
        assertFalse(page(tab).contains("NIGHT SHIFT"))

        // a link category opens the browser and leaves the previous category in view
        tabs.getTabAt(3)!!.select()
        // nextStartedActivity returns null once no started intents remain, which ends the
        // sequence. The test passes if any of them opened the deals category's address.
        assertTrue(generateSequence { shadowOf(tab.activity).nextStartedActivity }.any { it.dataString == "https://cinema.example/deals" })
        settle(2)
        // After the link category, both the tab strip and the pager are back on the advance
        // category at position 1.
        assertEquals(1 to 1, tabs.selectedTabPosition to tab.view!!.findViewById<ViewPager>(R.id.vp_tab_movie_child).currentItem)
        assertTrue(page(tab).contains("STARFALL PROTOCOL"))
    }

    @Test
    fun viewToggleCyclesGridGridListAndBackOnEveryPage() {
        val tab = moviesTab(startMain())
        assertTrue(settle(20) { page(tab).contains("NIGHT SHIFT") })
        val toggle = tab.view!!.findViewById<View>(R.id.iv_filter_icon_movies_fragment)
        toggle.performClick()
        // Two clicks step through the first two styles. The third style lists names as given,
        // together with genres.
        toggle.performClick()
        // the third style is a list showing names as given, with genres
        assertTrue(settle { page(tab).containsAll(listOf("Night Shift", "Thriller")) })
        tab.view!!.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        assertTrue(settle { page(tab).containsAll(listOf("Starfall Protocol", "Sci-Fi")) })
        // A third click wraps back to the first style, so titles are capitalised again.
        toggle.performClick()
        assertTrue(settle { page(tab).contains("STARFALL PROTOCOL") })
    }

    @Test
    fun aMovieOpensWithItsTitleSynopsisAndTrailer() {
        val main = startMain()
        val tab = moviesTab(main)
        assertTrue(settle(20) { page(tab).contains("NIGHT SHIFT") })
        val pager = tab.view!!.findViewById<ViewPager>(R.id.vp_tab_movie_child)
        // Takes page 0's list. Adapter position 1 is the second movie, which these assertions show
        // is Night Shift.
        val list = (pager.adapter!!.instantiateItem(pager, 0) as android.support.v4.app.Fragment).view!!.findViewById<RecyclerView>(R.id.recycler_view)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // next returns the intent MainActivity started, which then builds the details activity.
        val details = Robolectric.buildActivity(NewMovieDetailsActivity::class.java, next(main, NewMovieDetailsActivity::class.java)).setup().get()
        assertTrue(settle { texts(details).contains("Night Shift") })
        assertEquals("Night Shift", details.findViewById<android.widget.TextView>(R.id.tv_title_movie_name).text.toString())

        details.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        assertTrue(settle { texts(details).contains("A hospital guard finds a patient who should not exist.") })
        // the arrow first folds the synopsis to a few lines, then opens it again
        val synopsis = details.findViewById<android.widget.TextView>(R.id.actv_movie_details_synopsis)
        details.findViewById<View>(R.id.acimv_movie_details_synopsis_expand).performClick()
        // The first click folds the synopsis to a few lines. The second opens it again, so
        // maxLines must grow.
        val folded = synopsis.maxLines
        details.findViewById<View>(R.id.acimv_movie_details_synopsis_expand).performClick()
        assertTrue(folded < synopsis.maxLines)

        details.findViewById<View>(R.id.iv_fullscreen).performClick()
        // The full-screen intent carries the trailer address in the urlVideo extra.
        assertEquals("https://video.example/m2.mp4", next(details, FullScreenExoVideoActivity::class.java).getStringExtra("urlVideo"))

        details.findViewById<View>(R.id.acimv_movie_share).performClick()
        // Sharing goes through a chooser, so the actual share intent sits inside EXTRA_INTENT. Its
        // text ends with the movie's id as the share code.
        val share = shadowOf(details).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        assertEquals("http://app-share.example/share?code=m2", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theTrailerOpensFullScreenAndClosesBackToTheDetails() {
        val details = openDetails("m2")
        assertTrue(settle { texts(details).contains("Night Shift") })
        details.findViewById<View>(R.id.iv_fullscreen).performClick()
        val full = Robolectric.buildActivity(FullScreenExoVideoActivity::class.java, next(details, FullScreenExoVideoActivity::class.java)).setup().get()
        // The full-screen player exists as soon as setup finishes, and its own full-screen button
        // is hidden.
        assertTrue(full.player != null)
        assertEquals(View.GONE, full.findViewById<ImageView>(R.id.iv_fullscreen).visibility)
        full.findViewById<View>(R.id.iv_close_video).performClick()
        // Closing finishes the activity with a result carrying playbackPosition, so the details
        // screen can continue from there.
        assertTrue(full.isFinishing && shadowOf(full).resultIntent.hasExtra("playbackPosition"))
    }

    @Test
    fun interestedMarksTheMovieOnlyWhileLoggedInAndTogglesAtTheStandIn() {
        val details = openDetails("m1")
        assertTrue(settle { texts(details).contains("The River Kingdom") })
        val heart = details.findViewById<View>(R.id.acimv_movie_interest)
        heart.performClick()
        settle(2)
        // logged out: no watch-list call at all
        assertTrue(generateSequence { server.server.takeRequest(0, TimeUnit.SECONDS) }.none { it.path.contains("watchlist") })

        details.mUserManager.requestLogin(details, "dara", "secret123")
        assertTrue(settle { details.mIsLoggedIn })
        heart.performClick()
        // On success the heart switches to the yellow drawable, and the server's interested list
        // holds m1.
        assertTrue(settle { shadowOf((heart as ImageView).drawable).createdFromResId == R.drawable.ic_heart_movie_detail_yellow })
        assertEquals(listOf("m1"), ids(watchList("M1001"), "interested"))
        heart.performClick()
        // A second tap removes the movie, leaving the server's interested list empty.
        assertTrue(settle { ids(watchList("M1001"), "interested").isEmpty() })
    }

    @Test
    fun markingWatchedOffersToRecommendAndTheChosenFriendGetsIt() {
        val details = openDetails("m1")
        assertTrue(settle { texts(details).contains("The River Kingdom") })
        details.mUserManager.requestLogin(details, "dara", "secret123")
        assertTrue(settle { details.mIsLoggedIn })
        // Loading the followers fills mFriendList, and the recommend dialog lists those friends.
        details.mUserManager.requestFollowersList(details, null, true)
        assertTrue(settle { details.mUserManager.mFriendList?.isNotEmpty() == true })

        details.findViewById<View>(R.id.acimv_movie_watch).performClick()
        assertTrue(settle { ids(watchList("M1001"), "watched") == listOf("m1") })
        // Marking the movie watched stores it on the server and then offers to recommend it.
        assertTrue(settle { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<View>(R.id.acbtn_dialog_movie_recommend_yes) != null })
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.acbtn_dialog_movie_recommend_yes)!!.performClick()
        assertTrue(settle { (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<RecyclerView>(R.id.rclv_movie_recommend_friend)?.findViewHolderForAdapterPosition(0) != null })
        val friends = ShadowDialog.getLatestDialog() as AlertDialog
        val send = friends.findViewById<View>(R.id.acbtn_dialog_movie_recommend_send)!!
        // Send stays disabled until at least one friend is chosen.
        assertFalse(send.isEnabled)
        friends.findViewById<RecyclerView>(R.id.rclv_movie_recommend_friend)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        send.performClick()
        // The chosen friend, member M1002, now has m1 in their recommended list on the server.
        assertTrue(settle { ids(watchList("M1002"), "recommended") == listOf("m1") })
    }

    @Test
    fun anotherDateListsThatDaysShowtimesAndASlotOpensSeating() {
        // m4 plays from the fourth day on; opened as a push or link does (not from its advance
        // tab), the date strip starts today
        startMain()
        val details = openDetails("m4")
        // With the date strip starting today, the first days show the "not available" message
        // because m4 has no shows yet.
        assertTrue(settle { texts(details).contains(details.getString(R.string.other_cinema_showtime_not_available)) })
        val strip = details.findViewById<HorizontalCalendarView>(R.id.calendarView)
        // Position 3 is the fourth day, the first one with shows for m4.
        strip.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertTrue(settle { texts(details).containsAll(listOf("Riverside Central", "12:00", "18:00")) })
        assertFalse(texts(details).contains(details.getString(R.string.other_cinema_showtime_not_available)))

        // Depth-first search of the view tree for a TextView whose text matches exactly. It
        // returns null when none does.
        fun find(v: View, text: String): View? = if (v is android.widget.TextView && v.text.toString() == text) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { find(g.getChildAt(it), text) }.firstOrNull() }
        val slot = find(details.window.decorView, "18:00")!!
        var clickable: View = slot
        // The time label itself may have no click listener, so the loop climbs to the nearest
        // ancestor that has one. If no ancestor has a listener, the cast fails at the root.
        while (!clickable.hasOnClickListeners()) clickable = clickable.parent as View
        clickable.performClick()
        next(details, SeatingActivity::class.java)

        // The other-cinemas button passes the movie's id to CinemaListActivity as an extra.
        details.findViewById<View>(R.id.container_cinema_other).performClick()
        val others = next(details, CinemaListActivity::class.java)
        assertEquals("m4", others.getStringExtra("MOVIE_ID_BUNDLE_KEY"))
        // rebuilt by the system, the list stays the movie's, with its close button
        val rebuilt = Robolectric.buildActivity(CinemaListActivity::class.java, others).setup().recreate().get()
        // Every TabCinemasFragment in the rebuilt activity must still show the right action-bar
        // button.
        assertTrue(rebuilt.supportFragmentManager.fragments.filterIsInstance<TabCinemasFragment>()
                .all { it.view!!.findViewById<View>(R.id.img_action_bar_right).visibility == View.VISIBLE })
    }
}
