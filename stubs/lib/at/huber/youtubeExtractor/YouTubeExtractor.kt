// Stand-in for YouTubeExtractor (at.huber.youtubeExtractor): it keeps the link it is asked to
// resolve but fetches nothing, so it cannot extract any stream. Like the real library on failure,
// it then calls onExtractionComplete(null, null), later on the main thread. Not the real library.
package at.huber.youtubeExtractor

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.SparseArray

abstract class YouTubeExtractor(private val context: Context) {

    private var youtubeLink: String? = null

    fun extract(youtubeLink: String?) {
        this.youtubeLink = youtubeLink
        Handler(Looper.getMainLooper()).post { onExtractionComplete(null, null) }
    }

    protected abstract fun onExtractionComplete(ytFiles: SparseArray<YtFile>?, videoMeta: VideoMeta?)
}
