// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): builds the stand-in SimpleExoPlayer.
// Not the real library.
package com.google.android.exoplayer2

import android.content.Context
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

object ExoPlayerFactory {

    /**
     * All four arguments are ignored, unlike the library's factory.
     */
    @JvmStatic
    fun newSimpleInstance(
        context: Context?,
        renderersFactory: DefaultRenderersFactory,
        trackSelector: DefaultTrackSelector,
        loadControl: DefaultLoadControl
    ): SimpleExoPlayer = SimpleExoPlayer()
}
