package com.dalnovex.majorcineplex.booking

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.EditText
import android.widget.TextView
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.StandInTest
import com.dalnovex.majorcineplex.features.seat.SeatingActivity
import com.dalnovex.majorcineplex.features.seat.SeatingPlanFragment
import com.dalnovex.majorcineplex.features.seat.TicketSummaryFragment
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.ScreenShowtimeModel
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.save
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate
import view.ZoomableImageView

// The booking steps the booking and payment tests share: from a showtime's SeatingActivity to the filled summary.

fun StandInTest.get(path: String) = JsonParser().parse(OkHttpClient().newCall(Request.Builder().url(server.url + path).build())
        .execute().body()!!.string()).asJsonObject

/** Opens SeatingActivity with the intent a click on tomorrow's [time] of [movie] at [cinemaId] on the cinema schedule builds,
 *  with the cinema stored as the app's start stores it (cinema/list). */
fun StandInTest.openSeating(cinemaId: String = "0000RVC1", movie: String = "m1", time: String = "19:00"): SeatingActivity {
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    storeCinema(cinemaId)
    val screens = get("cinema/showtime-cinema?cinemaId=$cinemaId&time=${LocalDate.now().plusDays(1)}&SystemTypeId=&movieId=$movie")["result"].asJsonObject["screens"]
    val screen = Gson().fromJson(screens.asJsonArray[0], ScreenShowtimeModel::class.java)
    val cinema = CinemaModel().queryFirst { equalTo("id", cinemaId) }!!
    val intent = SeatingActivity.getStartIntent(host, screen.getMovieModel()?.id, cinema.id, cinema.operatorCode, screen,
            screen.getShowtimesList()!!.first { it.mTime == time })
    val seating = Robolectric.buildActivity(SeatingActivity::class.java, intent).setup().get()
    assertTrue(settle { plan(seating)?.drawable != null })
    return seating
}

/** Stores the cinema [cinemaId] as the app's start stores it (cinema/list). */
fun StandInTest.storeCinema(cinemaId: String) {
    if (CinemaModel().queryFirst { equalTo("id", cinemaId) } == null)
        Gson().fromJson(get("cinema/list")["result"].asJsonObject["cinema"].asJsonArray.first { it.asJsonObject["id"].asString == cinemaId }, CinemaModel::class.java).save()
}

fun plan(seating: SeatingActivity) = seating.supportFragmentManager.fragments.filterIsInstance<SeatingPlanFragment>()
        .firstOrNull()?.view?.findViewById<ZoomableImageView>(R.id.zoomable_image)

/** A finger tap on [v] at ([x], [y]) in its own coordinates; [taps] 2 is a double tap. Waits out the double-tap time. */
fun tap(v: View, x: Float = v.width / 2f, y: Float = v.height / 2f, taps: Int = 1) {
    val t = SystemClock.uptimeMillis()
    for (down in (0 until taps).map { t + it * 100 }) {
        v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100L))
}

/** Taps the seat drawn in grid [row], [column] of the hall [image] (12 columns: a row-letter column at each end). */
fun tapSeat(image: ZoomableImageView, row: Int, column: Int, taps: Int = 1) {
    val cell = image.drawable.intrinsicWidth / 12f
    val point = floatArrayOf((column + 0.5f) * cell, (row + 2.5f) * cell)   // the screen takes the top two cells
    image.imageMatrix.mapPoints(point)
    tap(image, point[0], point[1], taps)
}

fun tapSeat(seating: SeatingActivity, row: Int, column: Int, taps: Int = 1) = tapSeat(plan(seating)!!, row, column, taps)

fun chosen(seating: SeatingActivity) = seating.findViewById<TextView>(R.id.tv_seating_plan_selected_seats).text.toString()

/** Picks C5 and C6 and goes on to the summary they are held for. */
fun StandInTest.holdTwoSeats(seating: SeatingActivity): TicketSummaryFragment {
    tapSeat(seating, 3, 5)
    tapSeat(seating, 3, 6)
    assertEquals("C5, C6", chosen(seating))
    assertEquals("10.00", seating.findViewById<TextView>(R.id.tv_seating_plan_total_price).text.toString())   // 2 × 5.00
    tap(seating.findViewById(R.id.tv_seating_plan_next))
    var summary: TicketSummaryFragment? = null
    assertTrue(settle { summary = seating.supportFragmentManager.fragments.filterIsInstance<TicketSummaryFragment>().firstOrNull(); summary?.view != null })
    return summary!!
}

/** Fills the guest details on the summary. */
fun fill(summary: TicketSummaryFragment, email: String) {
    val v = summary.view!!
    v.findViewById<EditText>(R.id.ed_first_name).setText("Sok")
    v.findViewById<EditText>(R.id.ed_last_name).setText("Dara")
    v.findViewById<EditText>(R.id.ed_ticket_summary_contact_number).setText("012345678")
    v.findViewById<EditText>(R.id.ed_ticket_summary_email).setText(email)
}
