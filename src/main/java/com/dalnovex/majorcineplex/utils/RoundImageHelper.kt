/*
 * Draws the source through a clamped shader into a same-sized ARGB_8888 rounded rectangle, so
 * pixels outside the corners stay transparent and the source bitmap is left unchanged.
 */
package com.dalnovex.majorcineplex.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

/**
 * Rounds the corners of a bitmap (QR codes on the ticket and reward screens).
 */
object RoundImageHelper {

    /** A copy of [bitmap] with corners of [radius] pixels; null for a null bitmap. */
    fun getRoundedCornerBitmap(bitmap: Bitmap?, radius: Int): Bitmap? {
        if (bitmap == null) return null
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        // The same radius is used on both axes, so a radius of 0 returns an unrounded copy.
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        return output
    }
}
