/*
 * Takes the streams extracted from a YouTube video and hands the URL of the stream keyed 22 to the
 * activity to build a media source.
 */
package com.dalnovex.majorcineplex.features.movie.details

import android.net.Uri
import android.util.SparseArray
import at.huber.youtubeExtractor.VideoMeta
import at.huber.youtubeExtractor.YouTubeExtractor
import at.huber.youtubeExtractor.YtFile

class MovieDetailsYouTubeExtractor internal constructor(private val activity: MovieDetailsActivity, private val url: String) : YouTubeExtractor(activity) {

    override fun onExtractionComplete(ytFiles: SparseArray<YtFile>?, video: VideoMeta?) {
        // A null result or missing key ends silently, building no media source.
        if (ytFiles != null) {

            val itag = 22
            // the extracted stream url is played when that format is present
            val ytFile = ytFiles.get(itag)

            if (ytFile != null) {
                activity.buildMediaSource(Uri.parse(ytFile.url))
            }
        }
    }
}
