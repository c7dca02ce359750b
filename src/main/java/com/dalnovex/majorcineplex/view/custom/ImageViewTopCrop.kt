package com.dalnovex.majorcineplex.view.custom

import android.content.Context
import android.graphics.Matrix
import android.support.v7.widget.AppCompatImageView
import android.util.AttributeSet

/**
 * An image view that fills its width and keeps the top of the image, cropping from the bottom.
 */
class ImageViewTopCrop @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        // MATRIX is required, because the image view ignores imageMatrix under any other scale
        // type.
        scaleType = ScaleType.MATRIX
    }

    /**
     * The matrix depends on the view size, so it is rebuilt whenever the frame is set.
     */
    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        updateMatrix()
        return changed
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        // A new drawable has different intrinsic sizes, so the matrix is rebuilt.
        updateMatrix()
    }

    private fun updateMatrix() {
        val drawable = drawable ?: return
        val viewWidth = width - paddingLeft - paddingRight
        val viewHeight = height - paddingTop - paddingBottom
        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight
        // Before layout the width is 0 and nothing is set. setFrame builds the matrix later.
        if (viewWidth <= 0 || viewHeight <= 0 || drawableWidth <= 0 || drawableHeight <= 0) return
        // Example: a 1080×600 content area and a 1000×1000 image give scale max(1.08, 0.6) = 1.08.
        // The image becomes 1080×1080 with x shift 0, and its bottom 480px are cut off.
        val scale = maxOf(viewWidth.toFloat() / drawableWidth, viewHeight.toFloat() / drawableHeight)
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        // Centred horizontally, anchored at the top.
        matrix.postTranslate((viewWidth - drawableWidth * scale) / 2f, 0f)
        imageMatrix = matrix
    }
}
