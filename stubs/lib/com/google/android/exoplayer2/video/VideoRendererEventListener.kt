// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): the video renderer callbacks. The
// stand-in player renders nothing, so it never calls them. Not the real library.
package com.google.android.exoplayer2.video

import android.view.Surface
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.decoder.DecoderCounters

interface VideoRendererEventListener {
    fun onVideoEnabled(counters: DecoderCounters?)
    fun onVideoDecoderInitialized(decoderName: String?, initializedTimestampMs: Long, initializationDurationMs: Long)
    fun onVideoInputFormatChanged(format: Format?)
    fun onDroppedFrames(count: Int, elapsedMs: Long)
    fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float)
    fun onRenderedFirstFrame(surface: Surface?)
    fun onVideoDisabled(counters: DecoderCounters?)
}
