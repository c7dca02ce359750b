// Stand-in for play-services-vision's BarcodeDetector (com.google.android.gms.vision.barcode): it
// decodes the frame's bitmap with ZXing (com.google.zxing core, on the class path), limited to the
// formats asked for (QR code, Data Matrix; none asked = both). Not the real library.
package com.google.android.gms.vision.barcode

import android.content.Context
import android.util.SparseArray
import com.google.android.gms.vision.Frame
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer

class BarcodeDetector private constructor(private val formats: Int) {

    /** ZXing runs in process, so the detector is always ready. */
    val isOperational: Boolean
        get() = true

    /** The codes found in the frame, keyed from 0; empty when none can be read. */
    fun detect(frame: Frame): SparseArray<Barcode> {
        val found = SparseArray<Barcode>()
        val bitmap = frame.bitmap ?: return found
        val width = bitmap.width
        val height = bitmap.height
        if (width <= 0 || height <= 0) return found
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val zxingFormats = ArrayList<BarcodeFormat>()
        // Zero formats means QR code and Data Matrix only, while the library treats zero as all
        // formats.
        if (formats == 0 || formats and Barcode.QR_CODE != 0) zxingFormats.add(BarcodeFormat.QR_CODE)
        if (formats == 0 || formats and Barcode.DATA_MATRIX != 0) zxingFormats.add(BarcodeFormat.DATA_MATRIX)
        val hints = mapOf(DecodeHintType.POSSIBLE_FORMATS to zxingFormats, DecodeHintType.TRY_HARDER to true)
        try {
            val result = MultiFormatReader().decode(
                BinaryBitmap(HybridBinarizer(RGBLuminanceSource(width, height, pixels))), hints)
            // At most one code is returned, at key 0, while the library reports every code it
            // finds in the frame.
            found.put(0, Barcode(result.text))
        } catch (e: ReaderException) {
            // no readable code in the frame
        }
        return found
    }

    class Builder(private val context: Context) {
        private var formats = 0

        fun setBarcodeFormats(formats: Int): Builder = apply { this.formats = formats }

        fun build(): BarcodeDetector = BarcodeDetector(formats)
    }
}
