// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): a player that holds its state (play
// when ready, volume, window and position, the prepared media source, its listeners) but decodes
// and renders nothing, so its position moves only by seekTo/prepare and no listener is ever
// called. Not the real library.
package com.google.android.exoplayer2

import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.video.VideoRendererEventListener

class SimpleExoPlayer internal constructor() {

    private val videoDebugListeners = LinkedHashSet<VideoRendererEventListener>()
    private var mediaSource: MediaSource? = null
    private var released = false

    var playWhenReady: Boolean = false

    var volume: Float = 1f

    var currentWindowIndex: Int = 0
        private set

    var currentPosition: Long = 0
        private set

    fun seekTo(windowIndex: Int, positionMs: Long) {
        currentWindowIndex = windowIndex
        currentPosition = positionMs
    }

    /**
     * Takes the source; resetPosition goes back to the start of window 0, as a real prepare does. A
     * released player ignores it.
     */
    fun prepare(mediaSource: MediaSource, resetPosition: Boolean, resetState: Boolean) {
        if (released) return
        // resetState is ignored here; the library also clears the timeline, manifest and tracks
        // when it is true.
        if (resetPosition) {
            currentWindowIndex = 0
            currentPosition = 0
        }
        this.mediaSource = mediaSource
    }

    /** Back to idle: the source is dropped, the position is kept. */
    fun stop() {
        mediaSource = null
    }

    fun release() {
        released = true
        mediaSource = null
        videoDebugListeners.clear()
    }

    fun addVideoDebugListener(listener: VideoRendererEventListener) {
        videoDebugListeners.add(listener)
    }
}
