// Stand-in for HorizontalCalendar (devs.mulham.horizontalcalendar): fills a HorizontalCalendarView
// with the days (or months) of a range, holds the selected one and tells the listener when a tap
// selects another (and when its month or year differs). Not the real library.
package devs.mulham.horizontalcalendar

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener
import java.util.Calendar

class HorizontalCalendar private constructor(builder: Builder) {

    enum class Mode { DAYS, MONTHS }

    val calendarView: HorizontalCalendarView = builder.activity?.findViewById(builder.viewId)
            ?: throw IllegalStateException("No HorizontalCalendarView with the given id")
    private val mode = builder.mode
    private val config = builder.config
    private val dates = ArrayList<Calendar>()
    private var selectedPosition = 0
    private var enabled = true

    var calendarListener: HorizontalCalendarListener? = null
        @JvmName("assignCalendarListener") set(value) {
            field = value
            calendarView.setListener(value)
        }

    /** The selected date (a copy). */
    val selectedDate: Calendar get() = dates[selectedPosition].clone() as Calendar

    init {
        val step = if (mode == Mode.MONTHS) Calendar.MONTH else Calendar.DAY_OF_MONTH
        val date = builder.start.clone() as Calendar
        while (date.before(builder.end) || sameUnit(date, builder.end)) {
            dates.add(date.clone() as Calendar)
            date.add(step, 1)
        }
        if (dates.isEmpty()) dates.add(builder.start.clone() as Calendar)
        selectedPosition = positionOf(builder.defaultSelectedDate ?: Calendar.getInstance())
        calendarView.adapter = DateAdapter(builder.datesOnScreen)
        calendarView.scrollToPosition(selectedPosition)
    }

    fun setCalendarListener(listener: HorizontalCalendarListener?) {
        calendarListener = listener
    }

    /** While disabled, taps on dates select nothing. */
    fun setEnable(enable: Boolean) {
        enabled = enable
    }

    /** Selects the date; `immediate` also tells the listener, as a tap would. */
    fun selectDate(date: Calendar?, immediate: Boolean) {
        select(positionOf(date ?: return), immediate)
        calendarView.scrollToPosition(selectedPosition)
    }

    fun refresh() {
        calendarView.adapter?.notifyDataSetChanged()
    }

    private fun sameUnit(a: Calendar, b: Calendar) = a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
            (if (mode == Mode.MONTHS) a.get(Calendar.MONTH) == b.get(Calendar.MONTH) else a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR))

    private fun positionOf(date: Calendar): Int {
        val index = dates.indexOfFirst { sameUnit(it, date) }
        return if (index >= 0) index else if (date.before(dates[0])) 0 else dates.size - 1
    }

    private fun select(position: Int, notify: Boolean) {
        val old = dates[selectedPosition]
        selectedPosition = position
        refresh()
        val new = dates[position]
        if (!notify) return
        val listener = calendarListener ?: return
        if (old.get(Calendar.YEAR) != new.get(Calendar.YEAR)) listener.onChangedYear(new.clone() as Calendar, position)
        if (old.get(Calendar.YEAR) != new.get(Calendar.YEAR) || old.get(Calendar.MONTH) != new.get(Calendar.MONTH))
            listener.onChangedMonth(new.clone() as Calendar, position)
        listener.onDateSelected(new.clone() as Calendar, position)
    }

    private inner class DateAdapter(private val datesOnScreen: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = dates.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val cell = LinearLayout(parent.context)
            cell.orientation = LinearLayout.VERTICAL
            cell.gravity = Gravity.CENTER
            repeat(3) { cell.addView(TextView(parent.context).apply { gravity = Gravity.CENTER }) }
            (cell.getChildAt(1) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, config.sizeMiddleText)
            val width = (if (parent.width > 0) parent.width else parent.resources.displayMetrics.widthPixels) / datesOnScreen
            cell.layoutParams = RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            return object : RecyclerView.ViewHolder(cell) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val cell = holder.itemView as LinearLayout
            val date = dates[position]
            val texts = listOf(config.formatTopText to config.showTopText, config.formatMiddleText to true,
                    config.formatBottomText to config.showBottomText)
            texts.forEachIndexed { i, (format, show) ->
                val text = cell.getChildAt(i) as TextView
                text.text = DateFormat.format(format, date)
                text.visibility = if (show) View.VISIBLE else View.GONE
            }
            cell.isSelected = position == selectedPosition
            // In this stub only a tap selects a date. In the library, scrolling a date into the
            // centre also selects it and tells the listener.
            cell.setOnClickListener {
                val at = holder.adapterPosition
                if (enabled && at != RecyclerView.NO_POSITION) select(at, true)
            }
        }
    }

    class ConfigBuilder internal constructor(private val builder: Builder, mode: Mode) {
        internal var formatTopText = if (mode == Mode.MONTHS) "yyyy" else "EEE"
        internal var formatMiddleText = if (mode == Mode.MONTHS) "MMM" else "dd"
        internal val formatBottomText = if (mode == Mode.MONTHS) "yyyy" else "MMM"
        internal var showTopText = true
        internal var showBottomText = true
        internal var sizeMiddleText = 24f

        fun formatTopText(format: String) = apply { formatTopText = format }
        fun formatMiddleText(format: String) = apply { formatMiddleText = format }
        fun showTopText(show: Boolean) = apply { showTopText = show }
        fun showBottomText(show: Boolean) = apply { showBottomText = show }
        fun sizeMiddleText(sizeSp: Float) = apply { sizeMiddleText = sizeSp }
        fun end(): Builder = builder
    }

    class Builder(internal val activity: Activity?, internal val viewId: Int) {
        internal var start: Calendar = Calendar.getInstance()
        internal var end: Calendar = Calendar.getInstance().apply { add(Calendar.MONTH, 1) }
        internal var datesOnScreen = 5
        internal var mode = Mode.DAYS
        internal var defaultSelectedDate: Calendar? = null
        internal var config: ConfigBuilder = ConfigBuilder(this, mode)

        fun range(startDate: Calendar, endDate: Calendar) = apply { start = startDate; end = endDate }
        fun datesNumberOnScreen(count: Int) = apply { datesOnScreen = count }
        fun mode(mode: Mode) = apply { this.mode = mode; config = ConfigBuilder(this, mode) }
        fun configure(): ConfigBuilder = config
        fun defaultSelectedDate(date: Calendar?) = apply { defaultSelectedDate = date }
        fun build() = HorizontalCalendar(this)
    }
}
