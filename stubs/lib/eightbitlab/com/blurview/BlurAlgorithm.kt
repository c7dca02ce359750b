// Stand-in for BlurView's BlurAlgorithm (eightbitlab.com.blurview): the interface a blur
// implementation (the app's utils.SupportRenderScriptBlur) fulfils, with the library's four
// members. Not the real library.
package eightbitlab.com.blurview

import android.graphics.Bitmap

interface BlurAlgorithm {

    /** Blurs the bitmap with the radius and returns the result (the same bitmap if it may be modified). */
    fun blur(bitmap: Bitmap, blurRadius: Float): Bitmap

    /** Frees the resources the algorithm holds. */
    fun destroy()

    /** Whether blur may write into the bitmap it is given. */
    fun canModifyBitmap(): Boolean

    /** The bitmap config blur works on. */
    fun getSupportedBitmapConfig(): Bitmap.Config
}
