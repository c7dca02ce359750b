// Stand-in for HorizontalCalendar (devs.mulham.horizontalcalendar): the horizontal list of dates
// that HorizontalCalendar fills; it reports its scrolling and touches to the listener. Not the real library.
package devs.mulham.horizontalcalendar

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.MotionEvent
import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener

class HorizontalCalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    private var listener: HorizontalCalendarListener? = null

    init {
        // A plain horizontal list, without the library's snapping of a date to the centre.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun setListener(listener: HorizontalCalendarListener?) {
        this.listener = listener
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        listener?.onCalendarScroll(this, dx, dy)
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        listener?.onCalendarInterceptTouchEvent(e)
        return super.onInterceptTouchEvent(e)
    }
}
