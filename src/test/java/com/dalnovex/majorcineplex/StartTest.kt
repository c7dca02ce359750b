package com.dalnovex.majorcineplex

import android.support.v7.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** The launcher checks the version, loads movies and cinemas and opens the main screen. */
class StartTest : StandInTest() {

    @Test
    fun startReachesMainScreenWithTheStandInMovies() {
        val main = startMain()
        assertTrue(settle(20) { texts(main).any { it.equals("Night Shift", ignoreCase = true) } })
    }

    @Test
    fun closedVersionGateShowsTheUpdateDialogAndStaysOnSplash() {
        server.versionGateOpen = false
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(settle(20) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(splash.getString(R.string.ForceUpdate_Title), texts(dialog.window!!.decorView).first())
    }
}
