/*
 * Exercises the Cinemas tab of MainActivity and the cinema detail schedule, reading what a user
 * would see through texts() and the pager's child lists. openCinemasTab starts the main screen,
 * lets a test prepare it through the before hook (location, login) and only then clicks the tab,
 * waiting until the brand page has loaded. Lookups go through tab because the main screen reuses
 * ids, and page() turns a pager page into its RecyclerView. Favourite changes are checked both in
 * the lists and in the member profile the server returns.
 */
package com.dalnovex.majorcineplex.cinemas

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.support.design.widget.BottomNavigationView
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.dalnovex.majorcineplex.MainActivity
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.StandInTest
import com.dalnovex.majorcineplex.features.cinema.DetailCinemaActivity
import com.dalnovex.majorcineplex.features.seat.SeatingActivity
import com.dalnovex.majorcineplex.tabbar.TabCinemasFragment
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL

/** The Cinemas tab (browse, search, nearest, favourite) and a cinema's schedule by date. */
@Config(qualifiers = "w400dp-h1600dp")  // tall enough that every row of the short lists is laid out
class CinemasTest : StandInTest() {

    private lateinit var main: MainActivity
    /** The Cinemas tab's own view (the main screen has views with the same ids). */
    private val tab get() = main.supportFragmentManager.fragments.first { it is TabCinemasFragment }.view!!
    private val pager get() = tab.findViewById<ViewPager>(R.id.vp_tab_cinema_child)

    /** The cinema list of the Cinemas tab's page [page] (0 favourites, 1 by brand, 2 by system type). */
    private fun page(page: Int): RecyclerView {
        // The page's fragment comes from the pager adapter's instantiateItem, and its view must
        // already exist, otherwise the !! throws.
        val child = (pager.adapter!!.instantiateItem(pager, page) as Fragment).view!!
        return child.findViewById(R.id.recycler_view)
    }

    private fun openCinemasTab(before: (MainActivity) -> Unit = {}) {
        main = startMain()
        // The hook runs after startMain but before the tab is shown, so whatever it sets is in
        // place when the tab first reads it.
        before(main)
        main.findViewById<BottomNavigationView>(R.id.navigation).findViewById<View>(R.id.navigation_cinemas).performClick()
        // Waiting for the cinema listed last on the brand page means the whole list has loaded.
        assertTrue(settle { texts(page(1)).contains("Harbour Screens Siem Reap") })
    }

    private fun View.find(text: String): TextView? {
        // A depth-first search for a shown TextView whose whole text matches; the first match in
        // child order wins.
        if (this is TextView && isShown && this.text.toString() == text) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(text)?.let { return it }
        return null
    }

    /**
     * Failing with every text under root makes a missing label easy to trace.
     */
    private fun click(root: View, text: String) = (root.find(text) ?: throw AssertionError("no \"$text\" in ${texts(root)}")).performClick()

    /**
     * Reads the member's favourite cinema ids straight from the server's profile answer, without
     * going through the app.
     */
    private fun favouritesAtServer(memberId: String) =
            JsonParser().parse(URL("${server.url}member/profile/$memberId").readText()).asJsonObject
                    .getAsJsonObject("result").getAsJsonArray("favoriteCinema").map { it.asString }

    @Test
    fun cinemasTabListsTheCinemasByBrandAndASearchWordNarrowsThem() {
        openCinemasTab()
        // Brand headers and their cinemas come out as one flat list of texts.
        assertEquals(listOf("Riverside Cinemas", "Riverside Central", "Riverside Lakeside", "Harbour Screens", "Harbour Screens Siem Reap"),
                texts(page(1)))
        // without the location permission the nearest group is missing and the page asks for it
        assertTrue(texts(page(1).parent as View).contains(main.getString(R.string.setting_allow_location)))
        tab.findViewById<View>(R.id.img_action_bar_left).performClick()
        val search = tab.findViewById<EditText>(R.id.search_src_text)
        search.setText("lakeside")
        // The search keeps a brand header above each matching cinema and drops the cinemas that
        // don't match.
        assertTrue(settle { texts(page(1)) == listOf("Riverside Cinemas", "Riverside Lakeside") })
        search.setText("nowhere")
        // A word that matches nothing hides the list and shows the empty-filter text in the pager
        // instead.
        assertTrue(settle { !page(1).isShown })
        assertTrue(texts(pager).contains(main.getString(R.string.cinema_filter_empty)))
        search.setText("")
        // Clearing the word brings all five rows back.
        assertTrue(settle { texts(page(1)).size == 5 })
    }

    @Test
    @Config(qualifiers = "+xhdpi")
    fun theSearchWordTakesItsSizeInPixels() {
        openCinemasTab()
        tab.findViewById<View>(R.id.img_action_bar_left).performClick()
        // Under +xhdpi a dimension's pixel size differs from its dp value, and textSize is in
        // pixels, so the two agree only if the size was applied in pixels.
        assertEquals(main.resources.getDimensionPixelSize(R.dimen._8sdp).toFloat(), tab.findViewById<EditText>(R.id.search_src_text).textSize)
    }

    @Test
    fun withALocationFixTheBrandListStartsWithTheNearestCinemas() {
        // Permissions are granted before the activity starts, so the tab finds them on its first
        // check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // the tab reads the activity's LocationManager (Robolectric keeps one per context, unlike a device)
        openCinemasTab {
            val lm = shadowOf(it.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            // Both providers are enabled and the fix is set on the network provider, so a last
            // known location is available there.
            lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            lm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
            lm.setLastKnownLocation(LocationManager.NETWORK_PROVIDER,
                    Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 13.36; longitude = 103.85 })  // Siem Reap
        }
        // the prompt for location access goes once the tab has refreshed its nearest state
        assertTrue(settle { !texts(page(1).parent as View).contains(main.getString(R.string.setting_allow_location)) })
        // The nearest header comes first, followed by the expected cinemas in order from the fix
        // outward.
        assertEquals(listOf(main.getString(R.string.nearest_cinema), "Harbour Screens Siem Reap", "Riverside Lakeside", "Riverside Central"),
                texts(page(1)).take(4))
    }

    @Test
    fun markingAFavouriteWhileLoggedInIsStoredAtTheStandInAndShown() {
        // Logging in inside the hook, without the progress dialog, and waiting for mIsLoggedIn
        // makes the tab open for a logged-in member.
        openCinemasTab { it.mUserManager.requestLogin(it, "srey", "moonlight9", showProgress = false); settle { it.mIsLoggedIn } }
        // The star is found through the parent row of the cinema's name, on whichever page is
        // asked for.
        fun star(page: Int) = (page(page).find("Harbour Screens Siem Reap")!!.parent as View).findViewById<View>(R.id.img_item_child_cinema_favorite)
        star(1).performClick()
        // Marking on the brand page must reach the server and leave the cinema's id as the
        // member's only favourite.
        assertTrue(settle { favouritesAtServer("M1002") == listOf("0000HSR1") })
        // The favourites page then lists the cinema under its brand header.
        assertTrue(settle { texts(page(0)) == listOf("Harbour Screens", "Harbour Screens Siem Reap") })
        // Selecting the favourites tab and settling lays out page 0, so its star can be clicked.
        tab.findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)!!.select()
        settle(1)
        star(0).performClick()
        // Unmarking from the favourites page empties both the server's list and the page.
        assertTrue(settle { favouritesAtServer("M1002").isEmpty() })
        assertTrue(settle { texts(page(0)).isEmpty() })
    }

    @Test
    fun aCinemasScheduleListsTheMoviesAndTimesOfTheChosenDate() {
        openCinemasTab()
        click(page(1), "Riverside Central")
        // The click only records a start intent, so the detail activity is built from it by hand.
        val detail = Robolectric.buildActivity(DetailCinemaActivity::class.java, next(main, DetailCinemaActivity::class.java)).setup().get()
        val list = detail.findViewById<RecyclerView>(R.id.recycler_view)
        // The first date shows only these two movies, and the third must not appear until a later
        // date is chosen.
        assertTrue(settle { texts(list).containsAll(listOf("The River Kingdom", "10:30", "13:45", "19:00", "Night Shift", "16:00", "21:30")) })
        assertFalse(texts(list).contains("Starfall Protocol"))
        val dates = detail.findViewById<RecyclerView>(R.id.calendarView)
        dates.findViewHolderForAdapterPosition(3)!!.itemView.performClick()   // in three days
        assertTrue(settle { texts(list).containsAll(listOf("Starfall Protocol", "12:00", "18:00", "The River Kingdom")) })
        click(list, "18:00")
        val seating = next(detail, SeatingActivity::class.java)
        // The tap on a time records the seating intent, whose movie id and booking extra
        // (containing -1800) tie it to the 18:00 show that was picked.
        assertEquals("m4", seating.getStringExtra("MOVIE_ID_BUNDLE_KEY"))
        assertTrue(seating.getStringExtra("BOOKING_TICKET_OBJECT_BUNDLE_KEY")!!.contains("-1800"))
        // Position 9 is off screen at first, so the list is scrolled and its holder awaited before
        // the click.
        dates.scrollToPosition(9)
        assertTrue(settle { dates.findViewHolderForAdapterPosition(9) != null })
        dates.findViewHolderForAdapterPosition(9)!!.itemView.performClick()   // no showtimes in nine days
        // A date with no showtimes shows the sorry text and leaves the schedule list empty.
        assertTrue(settle { texts(detail).contains(detail.getString(R.string.sorry_no_showtime)) })
        assertTrue(texts(list).isEmpty())
    }
}
