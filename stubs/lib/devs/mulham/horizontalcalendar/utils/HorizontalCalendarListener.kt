// Stand-in for HorizontalCalendar (devs.mulham.horizontalcalendar), in the variant the app uses
// (month/year changes and touch interception are reported too). Not the real library.
package devs.mulham.horizontalcalendar.utils

import android.view.MotionEvent
import devs.mulham.horizontalcalendar.HorizontalCalendarView
import java.util.Calendar

/**
 * This is an interface, so implementers must override every member; in the library it is an
 * abstract class whose optional members have default bodies.
 */
interface HorizontalCalendarListener {
    fun onDateSelected(date: Calendar, position: Int)
    fun onCalendarScroll(calendarView: HorizontalCalendarView?, dx: Int, dy: Int)
    fun onChangedMonth(date: Calendar?, position: Int)
    fun onChangedYear(date: Calendar?, position: Int)
    fun onCalendarInterceptTouchEvent(event: MotionEvent?)
}
