// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): the load control handed to
// ExoPlayerFactory; nothing is buffered. Not the real library.
package com.google.android.exoplayer2

class DefaultLoadControl
