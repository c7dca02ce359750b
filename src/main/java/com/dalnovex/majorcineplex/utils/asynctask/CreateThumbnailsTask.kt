/*
 * Extracts a video's first frame off the main thread with MediaMetadataRetriever and sets it on
 * the image view when the task finishes. Both views are held weakly, so a pending task does not
 * keep a closed screen's views in memory, and a view that has been collected simply gets no
 * update.
 */
package com.dalnovex.majorcineplex.utils.asynctask

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.AsyncTask
import android.util.Log
import android.widget.ImageView
import android.widget.VideoView
import java.lang.ref.WeakReference

/**
 * Takes the first frame of a video (the URL given to execute) in the background and shows it in
 * the image view, unless the video view has started playing meanwhile.
 */
@Suppress("DEPRECATION")
class CreateThumbnailsTask(videoView: VideoView?, imageView: ImageView?) : AsyncTask<String, Void, Bitmap?>() {

    private val videoViewRef = WeakReference(videoView)
    private val imageViewRef = WeakReference(imageView)

    override fun doInBackground(vararg params: String?): Bitmap? {
        val url = params.firstOrNull() ?: return null
        val retriever = MediaMetadataRetriever()
        return try {
            // Network URLs go through the overload that takes request headers, here empty; any
            // other string is treated as a local path.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                retriever.setDataSource(url, HashMap())
            } else {
                retriever.setDataSource(url)
            }
            // Asks for the frame at time 0; any decoding failure is logged and gives null.
            retriever.getFrameAtTime(0)
        } catch (e: Exception) {
            Log.w("CreateThumbnailsTask", "No thumbnail for $url", e)
            null
        } finally {
            // The retriever is released after both success and failure, and errors from release
            // itself are ignored.
            try {
                retriever.release()
            } catch (e: Exception) {
                // already released
            }
        }
    }

    override fun onPostExecute(result: Bitmap?) {
        if (result == null || isCancelled) return
        // A frame that arrives after playback has started is not applied.
        if (videoViewRef.get()?.isPlaying == true) return
        imageViewRef.get()?.setImageBitmap(result)
    }
}
