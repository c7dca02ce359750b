/*
 * Exercises the Promotions screen under Robolectric. promotionsTab switches the bottom navigation
 * and waits for the two category tabs. shownGrid finds the grid of whichever category page the
 * pager has in view. Each test reads tab labels and card texts, clicks a card, builds the
 * RewardActivity that the click started and compares its texts. The Khmer test sets the language
 * through the saved preference and the static Constant.lang, and restores Constant.lang afterwards
 * because later tests share it.
 */
package com.dalnovex.majorcineplex.tickets

import android.support.design.widget.TabLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.webkit.WebView
import com.dalnovex.majorcineplex.MainActivity
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.StandInTest
import com.dalnovex.majorcineplex.features.promotion.PromotionFragmentList
import com.dalnovex.majorcineplex.features.promotion.TabPromotionFragment
import com.dalnovex.majorcineplex.features.rewardsection.RewardActivity
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/** The Promotions tab lists the categories and their promotions; a promotion opens on its detail. */
class PromotionsTest : StandInTest() {

    private fun promotionsTab(main: MainActivity): TabPromotionFragment {
        val navigation = main.findViewById<android.support.design.widget.BottomNavigationView>(R.id.navigation)
        navigation.selectedItemId = R.id.navigation_rewards
        // single() fails the test unless exactly one TabPromotionFragment is attached after the
        // switch.
        val tab = main.supportFragmentManager.fragments.filterIsInstance<TabPromotionFragment>().single()
        // The tabs are waited for rather than read at once, and any count other than two fails
        // here.
        assertTrue(settle { tab.view?.findViewById<TabLayout>(R.id.tab_layout)?.tabCount == 2 })
        return tab
    }

    private fun tabNames(tab: TabPromotionFragment) = tab.view!!.findViewById<TabLayout>(R.id.tab_layout).let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }

    /** The grid of the pager's current category page, once it has [count] items (pages sit at currentItem * width;
     *  scrollX is no use: the pager's smooth scroll only moves when drawn, which Robolectric does not do). */
    private fun shownGrid(tab: TabPromotionFragment, count: Int): RecyclerView {
        var grid: RecyclerView? = null
        val shown = settle {
            val pager = tab.view!!.findViewById<android.support.v4.view.ViewPager>(R.id.vp_tab_promotion)
            // The page in view is the one whose left edge is currentItem * width, so item 1 at
            // width 480 has left 480; firstOrNull gives null until that page's view exists.
            grid = tab.childFragmentManager.fragments.filterIsInstance<PromotionFragmentList>()
                    .mapNotNull { it.view }.firstOrNull { it.left == pager.currentItem * pager.width }?.findViewById(R.id.rcl_promotion)
            // childCount counts laid-out item views, so a grid with more or fewer items keeps
            // settle waiting.
            grid?.childCount == count
        }
        // grid keeps the last lookup even when settle gives up, so the error can report its child
        // count, or null when no page matched.
        return grid?.takeIf { shown } ?: throw AssertionError("no grid with $count items in view (${grid?.childCount})")
    }

    /**
     * The expected text depends on today's date, the system time zone and the default locale's
     * month names.
     */
    private fun validUntil(days: Long) = "Valid until " + SimpleDateFormat("dd MMM yyyy")
            .format(Date.from(LocalDate.now().plusDays(days).atStartOfDay(ZoneId.systemDefault()).toInstant()))

    @Test
    fun categoriesListTheirPromotionsAndOneOpensOnItsDetail() {
        val main = startMain()
        val tab = promotionsTab(main)
        assertEquals(listOf("Bank", "Movie Deals"), tabNames(tab))
        // containsAll ignores order and any other texts, so only the title and the end date are
        // required.
        assertTrue(texts(shownGrid(tab, 1)).containsAll(listOf("ABA Tuesday 50% off", validUntil(60))))

        // Selecting the tab moves the pager, so shownGrid then looks at the page for the new
        // currentItem.
        tab.view!!.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        val deals = shownGrid(tab, 2)
        assertEquals(listOf("Student Wednesday", "Combo Set Weekend"), (0 until 2).map { texts(deals.getChildAt(it)).first() })

        deals.getChildAt(1).performClick()
        // Robolectric records a started activity without launching it, so the detail screen is
        // built here from what next returns.
        val detail = Robolectric.buildActivity(RewardActivity::class.java, next(main, RewardActivity::class.java)).setup().get()
        settle(2)
        assertEquals(listOf("Combo Set Weekend", validUntil(14), "Weekends only."), texts(detail))
    }

    @Test
    fun inKhmerTheTabsTitlesAndDetailUseTheKhmerTexts() {
        SharedPreferenceHelper.getInstance(RuntimeEnvironment.application).currentLang = "kh"
        Constant.lang = "kh"
        try {
            val main = startMain()
            val tab = promotionsTab(main)
            assertEquals(listOf("ធនាគារ", "ការផ្តល់ជូនភាពយន្ត"), tabNames(tab))
            val bank = shownGrid(tab, 1)
            assertEquals("ABA ថ្ងៃអង្គារ បញ្ចុះ 50%", texts(bank).first())
            bank.getChildAt(0).performClick()
            val detail = Robolectric.buildActivity(RewardActivity::class.java, next(main, RewardActivity::class.java)).setup().get()
            settle(2)
            assertEquals("ABA ថ្ងៃអង្គារ បញ្ចុះ 50%", texts(detail).first())
            // The description is HTML loaded into a WebView, so it is read through Robolectric's
            // shadow and not as view text.
            assertEquals("<p>តម្លៃពាក់កណ្តាលរៀងរាល់ថ្ងៃអង្គារ ជាមួយកាត ABA។</p>",
                    shadowOf(detail.findViewById<WebView>(R.id.tvRewardDesc)).lastLoadData.data)
        } finally {
            Constant.lang = "en"
        }
    }
}
