// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): the track selector handed to
// ExoPlayerFactory; there are no tracks to select. Not the real library.
package com.google.android.exoplayer2.trackselection

class DefaultTrackSelector
