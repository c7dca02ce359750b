// Stand-in for CrystalRangeSeekbar (com.crystal.crystalrangeseekbar): a two-thumb range bar that
// holds the selected range (whole numbers), lets a touch drag the nearer thumb and tells its
// listeners. Not the real library. The range is 0..100 as in the library's default, widened to
// take any larger start value (the XML range attributes are not read).
package com.crystal.crystalrangeseekbar.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener

/**
 * Draws a fixed light-gray bar with a red range and red round thumbs, whatever the attributes say,
 * unlike the library, which takes its bar, highlight and thumb colors from XML attributes. Touch
 * down already moves the nearer thumb to the finger, and every touch step then reports the clamped
 * range to the change listener.
 */
class CrystalRangeSeekbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var maxRange = 100f
    private var minStart = 0f
    private var maxStart = maxRange
    private var selectedMin = minStart
    private var selectedMax = maxStart
    private var draggingMin: Boolean? = null
    private var changeListener: OnRangeSeekbarChangeListener? = null
    private var finalListener: OnRangeSeekbarFinalValueListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbRadius = 12 * resources.displayMetrics.density

    fun setOnRangeSeekbarChangeListener(listener: OnRangeSeekbarChangeListener?) {
        changeListener = listener
    }

    fun setOnRangeSeekbarFinalValueListener(listener: OnRangeSeekbarFinalValueListener?) {
        finalListener = listener
    }

    fun setMinStartValue(value: Float): CrystalRangeSeekbar {
        minStart = value
        return this
    }

    fun setMaxStartValue(value: Float): CrystalRangeSeekbar {
        maxStart = value
        if (value > maxRange) maxRange = value
        return this
    }

    /** Commits the start values as the selection. */
    fun apply() {
        selectedMin = minStart.coerceIn(0f, maxRange)
        selectedMax = maxStart.coerceIn(selectedMin, maxRange)
        changeListener?.valueChanged(Math.round(selectedMin), Math.round(selectedMax))
        invalidate()
    }

    private fun xOf(value: Float) = thumbRadius + (width - 2 * thumbRadius) * value / maxRange

    private fun valueAt(x: Float) = ((x - thumbRadius) / (width - 2 * thumbRadius) * maxRange).coerceIn(0f, maxRange)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || width <= 2 * thumbRadius) return false
        val value = valueAt(event.x)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                draggingMin = Math.abs(value - selectedMin) <= Math.abs(value - selectedMax)
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> Unit
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                draggingMin = null
                finalListener?.finalValue(Math.round(selectedMin), Math.round(selectedMax))
                return true
            }
            else -> return true
        }
        if (draggingMin == true) selectedMin = value.coerceAtMost(selectedMax) else selectedMax = value.coerceAtLeast(selectedMin)
        changeListener?.valueChanged(Math.round(selectedMin), Math.round(selectedMax))
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = height / 2f
        paint.strokeWidth = thumbRadius / 3
        paint.color = Color.LTGRAY
        canvas.drawLine(thumbRadius, y, width - thumbRadius, y, paint)
        paint.color = Color.RED
        canvas.drawLine(xOf(selectedMin), y, xOf(selectedMax), y, paint)
        canvas.drawCircle(xOf(selectedMin), y, thumbRadius, paint)
        canvas.drawCircle(xOf(selectedMax), y, thumbRadius, paint)
    }
}
