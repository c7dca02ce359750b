/*
 * Renders text as a barcode bitmap with ZXing: the writer encodes the contents into a BitMatrix of
 * the requested size, and each set module becomes a black pixel and each clear one a white pixel
 * in an ARGB_8888 bitmap.
 */
package com.dalnovex.majorcineplex.utils

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import java.util.EnumMap

object QrCodeUtils {

    /**
     * Opaque white and opaque black as ARGB ints, 0xFFFFFFFF and 0xFF000000.
     */
    private const val WHITE = -0x1
    private const val BLACK = -0x1000000

    @Throws(WriterException::class)
    fun encodeAsBitmap(contents: String?, format: BarcodeFormat, img_width: Int, img_height: Int): Bitmap? {
        if (contents == null) {
            return null
        }

        // Hints exist only when some character is above 0xFF; for other text they stay null and
        // the writer's defaults apply, its default margin included.
        val hints: MutableMap<EncodeHintType, Any>? = if (guessAppropriateEncoding(contents) != null) {
            EnumMap(EncodeHintType::class.java)
        } else {
            null
        }

        hints?.put(EncodeHintType.MARGIN, 0)
        hints?.put(EncodeHintType.CHARACTER_SET, "UTF-8")
        hints?.put(EncodeHintType.MARGIN, 0) //default is 4

        val writer = MultiFormatWriter()
        var result: BitMatrix
        try {
            // A format the writer cannot encode yields null, while WriterException reaches the
            // caller.
            result = writer.encode(contents, format, img_width, img_height, hints)
        } catch (e: IllegalArgumentException) {
            // Unsupported format
            return null
        }

        val width = result.width
        val height = result.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            // Pixels are stored row by row, so module (x, y) lands at y * width + x; in a 3-wide
            // matrix, (1, 2) goes to index 7.
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (result.get(x, y)) BLACK else WHITE
            }
        }

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    private fun guessAppropriateEncoding(contents: CharSequence): String? {
        // Very crude at the moment
        for (i in 0 until contents.length) {
            if (contents[i].toInt() > 0xFF) {
                return "UTF-8"
            }
        }
        return null
    }
}
