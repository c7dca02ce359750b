// Stand-in for play-services-vision's Frame (com.google.android.gms.vision): holds the bitmap a
// detector reads. Not the real library.
package com.google.android.gms.vision

import android.graphics.Bitmap

class Frame private constructor(internal val bitmap: Bitmap?) {

    class Builder {
        private var bitmap: Bitmap? = null

        fun setBitmap(bitmap: Bitmap): Builder = apply { this.bitmap = bitmap }

        /**
         * Unlike the library, this builds even when no bitmap was set.
         */
        fun build(): Frame = Frame(bitmap)
    }
}
