package view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import java.util.Locale

/**
 * A timer that counts down to [base], a point on the SystemClock.elapsedRealtime() clock, showing
 * the time left as mm:ss. When it reaches zero it stops and calls [onCompleteListener], then
 * [onStopListener]; stop() only halts it and calls neither.
 * The listeners can be given as properties or through setOnCompleteListener / setOnStopListener.
 */
class CountdownChronometer @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** The deadline, on the elapsedRealtime clock. */
    var base: Long = SystemClock.elapsedRealtime()
        set(value) {
            field = value
            updateText()
        }

    @set:JvmName("onCompleteListenerValue")
    var onCompleteListener: (() -> Unit)? = null

    @set:JvmName("onStopListenerValue")
    var onStopListener: (() -> Unit)? = null

    /** True between start() and the end of the countdown or stop(). */
    var isRunning: Boolean = false
        private set

    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            if (!isRunning) return
            updateText()
            val left = base - SystemClock.elapsedRealtime()
            if (left <= 0) {
                isRunning = false
                onCompleteListener?.invoke()
                onStopListener?.invoke()
            } else {
                // Next tick on the next whole second left.
                handler.postDelayed(this, (left % 1000).takeIf { it > 0 } ?: 1000)
            }
        }
    }

    fun setOnCompleteListener(listener: () -> Unit) {
        onCompleteListener = listener
    }

    fun setOnStopListener(listener: () -> Unit) {
        onStopListener = listener
    }

    /** Starts counting; the first check runs from the message queue, after the caller's setup. */
    fun start() {
        handler.removeCallbacks(tick)
        isRunning = true
        updateText()
        handler.post(tick)
    }

    fun stop() {
        isRunning = false
        handler.removeCallbacks(tick)
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(tick)
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isRunning) {
            handler.removeCallbacks(tick)
            handler.post(tick)
        }
    }

    private fun updateText() {
        val seconds = maxOf(0L, (base - SystemClock.elapsedRealtime() + 999) / 1000)
        text = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }
}
