// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): a media format, only a type in the
// listener signatures; the stand-in player never reports one. Not the real library.
package com.google.android.exoplayer2

class Format private constructor()
