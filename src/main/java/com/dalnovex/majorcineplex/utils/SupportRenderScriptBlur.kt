/*
 * Blurs BlurView's snapshot on the CPU. blur copies the bitmap's pixels into an int array, runs
 * three rounds of horizontal then vertical box blur through a second array, and writes the result
 * back into the same bitmap. Repeated box blurs come close to a gaussian. Each pass keeps running
 * channel sums over a sliding window, so the work per pixel does not grow with the radius.
 */
package com.dalnovex.majorcineplex.utils

import android.content.Context
import android.graphics.Bitmap
import eightbitlab.com.blurview.BlurAlgorithm

/**
 * The blur BlurView uses behind the bottom navigation. It blurs on the CPU with three passes of
 * a separable box blur (close to a gaussian), which runs everywhere, RenderScript or not.
 */
class SupportRenderScriptBlur(context: Context) : BlurAlgorithm {

    @Suppress("unused")
    private val appContext: Context = context.applicationContext ?: context

    override fun blur(bitmap: Bitmap, blurRadius: Float): Bitmap {
        // canModifyBitmap tells BlurView the input may be changed, so a mutable bitmap is blurred
        // in place and returned. An immutable one is first copied to a mutable ARGB_8888 bitmap.
        val target = if (bitmap.isMutable) bitmap else bitmap.copy(Bitmap.Config.ARGB_8888, true)
        // Fractions are truncated and the radius is clamped to 0..25 pixels; a radius below 1
        // returns the bitmap unblurred.
        val radius = blurRadius.toInt().coerceIn(0, 25)
        if (radius == 0) return target
        val width = target.width
        val height = target.height
        if (width == 0 || height == 0) return target

        val pixels = IntArray(width * height)
        target.getPixels(pixels, 0, width, 0, 0, width, height)
        val buffer = IntArray(width * height)
        // Each round goes pixels → buffer → pixels, so after three rounds the result is back in
        // pixels, ready for setPixels.
        repeat(3) {
            boxBlur(pixels, buffer, width, height, radius, horizontal = true)
            boxBlur(buffer, pixels, width, height, radius, horizontal = false)
        }
        target.setPixels(pixels, 0, width, 0, 0, width, height)
        return target
    }

    override fun destroy() {}

    override fun canModifyBitmap(): Boolean = true

    /**
     * The channel unpacking in boxBlur assumes 32-bit ARGB pixels, which is the same config the
     * immutable copy uses.
     */
    override fun getSupportedBitmapConfig(): Bitmap.Config = Bitmap.Config.ARGB_8888

    /** One pass of a box blur of [radius] along rows or columns, from [src] into [dst]. */
    private fun boxBlur(src: IntArray, dst: IntArray, width: Int, height: Int, radius: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        for (line in 0 until lines) {
            var a = 0
            var r = 0
            var g = 0
            var b = 0
            var count = 0
            fun index(i: Int) = if (horizontal) line * width + i else i * width + line
            // Seeds the window for position 0 with indices 0..radius, cut short at the end of the
            // line; with radius 2 that is three pixels. Alpha is taken with ushr so a set top bit
            // still gives a value of 0..255.
            for (i in 0..minOf(radius, length - 1)) {
                val c = src[index(i)]
                a += c ushr 24; r += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
                count++
            }
            // Each step writes the current window's average, then slides the window: the pixel
            // radius behind leaves and the one radius+1 ahead enters. With radius 2 and length 10,
            // position 0 averages 0..2 (count 3) and position 2 averages 0..4 (count 5). Edge
            // pixels are therefore divided by the pixels actually present and do not darken.
            for (i in 0 until length) {
                dst[index(i)] = ((a / count) shl 24) or ((r / count) shl 16) or ((g / count) shl 8) or (b / count)
                val out = i - radius
                if (out >= 0) {
                    val c = src[index(out)]
                    a -= c ushr 24; r -= (c shr 16) and 0xff; g -= (c shr 8) and 0xff; b -= c and 0xff
                    count--
                }
                val next = i + radius + 1
                if (next < length) {
                    val c = src[index(next)]
                    a += c ushr 24; r += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
                    count++
                }
            }
        }
    }
}
