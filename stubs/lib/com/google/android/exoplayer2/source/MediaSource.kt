// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): what the player is prepared with.
// Not the real library.
package com.google.android.exoplayer2.source

interface MediaSource
