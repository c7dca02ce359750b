// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): decoder counters, only a type in the
// listener signatures; the stand-in player never reports them. Not the real library.
package com.google.android.exoplayer2.decoder

class DecoderCounters private constructor()
