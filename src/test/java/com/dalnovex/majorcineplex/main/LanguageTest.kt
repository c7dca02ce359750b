/*
 * Checks that the first segment of the language control switches the app to Khmer. The activity
 * must be recreated, and Constant.lang and the stored preference must both become kh. The next
 * cinema list request must send kh in Accept-Lang, and the recreated Settings title must read in
 * Khmer. Requests recorded before the switch are drained first, so only traffic after the switch
 * is searched.
 */
package com.dalnovex.majorcineplex.main

import android.widget.TextView
import co.ceryle.segmentedbutton.SegmentedButtonGroup
import com.dalnovex.majorcineplex.MainActivity
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.SplashActivity
import com.dalnovex.majorcineplex.StandInTest
import com.dalnovex.majorcineplex.features.setting.TabSettingFragment
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import java.util.Locale
import java.util.concurrent.TimeUnit

/** The Settings tab's kh/en control switches the app language. */
class LanguageTest : StandInTest() {

    /**
     * The language lives in a static field and in the JVM default locale, and both outlive a test.
     * Resetting them keeps later tests in English.
     */
    @After
    fun backToEnglish() {
        Constant.lang = "en"
        Locale.setDefault(Locale.US)
    }

    /** The Settings tab's own title (the other tabs have views with the same id), once that tab is showing. */
    private fun settingsTitle(main: MainActivity): String {
        // Clicking the profile item must land the pager on page 3, where the Settings tab is.
        main.findViewById<android.view.View>(R.id.navigation_my_profile).performClick()
        assertEquals(3, main.mainViewPager.currentItem)
        return main.supportFragmentManager.fragments.first { it is TabSettingFragment }.view!!
                .findViewById<TextView>(R.id.txt_action_bar_title).text.toString()
    }

    /**
     * Polls the server's recorded requests 10 ms at a time until one poll returns null. It returns
     * everything queued so far and leaves the queue empty.
     */
    private fun requests(): List<RecordedRequest> = generateSequence { server.server.takeRequest(10, TimeUnit.MILLISECONDS) }.toList()

    @Test
    fun choosingKhmerReloadsCinemasInKhmerAndRecreatesTheScreenInKhmer() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val controller = Robolectric.buildActivity(MainActivity::class.java, next(splash, MainActivity::class.java, 60)).setup()
        settle(3)
        val main = controller.get()
        assertEquals("Settings", settingsTitle(main))
        // Drains startup requests so the Accept-Lang check below sees only requests made after the
        // click.
        requests()

        main.findViewById<SegmentedButtonGroup>(R.id.sgbg_change_language).getChildAt(0).performClick()
        // Recreation swaps the activity inside the controller, so a different instance shows the
        // screen was rebuilt.
        assertTrue(settle { controller.get() !== main })

        assertEquals("kh", Constant.lang)
        assertEquals("kh", SharedPreferenceHelper.getInstance(main).currentLang)
        assertEquals("kh", requests().first { it.path.contains("cinema/list") }.getHeader("Accept-Lang"))
        assertEquals("ការកំណត់", settingsTitle(controller.get()))
    }
}
