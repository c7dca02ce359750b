/*
 * Tests when the landing popup dialog (fragment tag popup_info) appears. relaunch clears
 * MajorApplication's isPopupShow flag and builds a fresh MainActivity, as a new process would,
 * while stored preferences carry over. Ticking the checkbox before closing hides the popup for the
 * rest of the day. Moving the stored dismissal time back 24 hours brings the popup back. Closing
 * without the tick lets it show again on the next start.
 */
package com.dalnovex.majorcineplex.main

import android.support.v4.app.DialogFragment
import android.widget.CheckBox
import com.dalnovex.majorcineplex.MainActivity
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.StandInTest
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.util.Calendar

/** The landing popup from `landing_page`, at most once a day once "don't show again" is ticked. */
class PopupTest : StandInTest() {

    /**
     * Null when no popup_info fragment exists or when it is not a DialogFragment.
     */
    private fun popup(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("popup_info") as? DialogFragment

    /** A later MainActivity in a new process (the app-wide "shown" flag starts cleared). */
    private fun relaunch(): MainActivity {
        // The flag lives on the application instance, which stays alive between activities within
        // one test, so it is cleared first.
        MajorApplication.instance!!.isPopupShow = false
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun popupShowsOnceAndAfterDontShowAgainNotBeforeTheNextDay() {
        val main = startMain()
        assertTrue(settle { popup(main)?.dialog?.isShowing == true })
        val dialog = popup(main)!!.dialog
        // The tick must be set before closing for the dismissal to be remembered.
        dialog.findViewById<CheckBox>(R.id.popup_cb).performClick()
        dialog.findViewById<android.view.View>(R.id.popup_close_iv).performClick()
        assertTrue(settle { popup(main) == null })

        val sameDay = relaunch()
        // settle(3) must return false: no popup fragment appears during that wait.
        assertFalse(settle(3) { popup(sameDay) != null })

        // The dismissal was stored as the start of today; a day later the popup comes back.
        val prefs = SharedPreferenceHelper.getInstance(main)
        // Moves the stored dismissal back exactly one day (86,400,000 ms), so the next start sees
        // it as yesterday's.
        prefs.setPopupTimeInMilli(prefs.popupTimeInMilli - 24 * 3600 * 1000L)
        val nextDay = relaunch()
        assertTrue(settle { popup(nextDay)?.dialog?.isShowing == true })
    }

    @Test
    fun closingWithoutTheTickKeepsThePopupForTheNextStart() {
        val main = startMain()
        assertTrue(settle { popup(main)?.dialog?.isShowing == true })
        popup(main)!!.dialog.findViewById<android.view.View>(R.id.popup_close_iv).performClick()
        assertTrue(settle { popup(main) == null })
        // Without the tick, the very next start shows the popup again.
        assertTrue(settle { popup(relaunch())?.dialog?.isShowing == true })
    }
}
