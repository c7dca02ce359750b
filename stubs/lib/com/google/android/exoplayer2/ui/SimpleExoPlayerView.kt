// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): the player view, a plain FrameLayout
// that holds the player it is given and draws nothing of its own. Not the real library.
package com.google.android.exoplayer2.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.exoplayer2.SimpleExoPlayer

class SimpleExoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Callers use both the property and setPlayer(...); the property setter gets another JVM name
    // so the two do not clash.
    var player: SimpleExoPlayer? = null
        @JvmName("assignPlayer") set

    fun setPlayer(player: SimpleExoPlayer?) {
        this.player = player
    }
}
