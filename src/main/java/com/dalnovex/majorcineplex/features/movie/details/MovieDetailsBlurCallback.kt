/*
 * Applies a finished background blur to the movie details activity.
 */
package com.dalnovex.majorcineplex.features.movie.details

import android.graphics.Bitmap
import com.dalnovex.majorcineplex.utils.BlurHelperTask

class MovieDetailsBlurCallback(private val activity: MovieDetailsActivity) : BlurHelperTask.OnBlurCallback {

    override fun onBlurStart() {
    }

    override fun onBlurComplete(blurBitmap: Bitmap?) {
        // A null result is ignored, so the activity keeps its earlier bitmap and image view
        // content.
        if (blurBitmap != null) {
            activity.org_bitmap = blurBitmap
            activity.blur_img.setImageBitmap(blurBitmap)
        }
    }
}
