/*
 * Static bitmap helpers: one grabs an early frame from a video path, and the other scales a bitmap
 * to an exact size.
 */
package com.dalnovex.majorcineplex.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.MediaMetadataRetriever
import android.os.Build

class BitmapUtils {

    companion object {
        /**
         * Returns null when the source cannot be opened or yields no frame; the retriever is
         * released in every case.
         */
        fun retriveVideoFrameFromVideo(videoPath: String): Bitmap? {
            var bitmap: Bitmap? = null
            var mediaMetadataRetriever: MediaMetadataRetriever? = null

            try {
                mediaMetadataRetriever = MediaMetadataRetriever()
                if (Build.VERSION.SDK_INT >= 14)
                    // The map variant takes request headers, and an empty map sends none.
                    mediaMetadataRetriever.setDataSource(videoPath, HashMap())
                else
                    mediaMetadataRetriever.setDataSource(videoPath)
                // Asks for the frame closest to 1 microsecond into the video.
                bitmap = mediaMetadataRetriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST)
            } catch (e: Exception) {
                e.printStackTrace()

            } finally {
                mediaMetadataRetriever?.release()
            }
            return bitmap
        }

        fun getResizedBitmap(bm: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
            val width = bm.width
            val height = bm.height
            // Width and height scale separately, so the aspect ratio is not kept; 200x100 resized
            // to 100x100 gives factors 0.5 and 1.0.
            val scaleWidth = newWidth.toFloat() / width
            val scaleHeight = newHeight.toFloat() / height
            // CREATE A MATRIX FOR THE MANIPULATION
            val matrix = Matrix()
            // RESIZE THE BIT MAP
            matrix.postScale(scaleWidth, scaleHeight)

            // "RECREATE" THE NEW BITMAP
            val resizedBitmap = Bitmap.createBitmap(
                    bm, 0, 0, width, height, matrix, false)
            // The input is recycled unless it is returned, so callers must use only the result.
            if (resizedBitmap !== bm) bm.recycle()
            return resizedBitmap
        }
    }

}
