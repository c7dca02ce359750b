// Stand-in for play-services-vision's Barcode (com.google.android.gms.vision.barcode): one decoded
// code; the format constants have the real library's values. Not the real library.
package com.google.android.gms.vision.barcode

class Barcode internal constructor(@JvmField val displayValue: String) {

    companion object {
        const val DATA_MATRIX = 16
        const val QR_CODE = 256
    }
}
