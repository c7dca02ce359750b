// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): the renderers factory handed to
// ExoPlayerFactory; nothing is rendered. Not the real library.
package com.google.android.exoplayer2

import android.content.Context

class DefaultRenderersFactory(private val context: Context?)
