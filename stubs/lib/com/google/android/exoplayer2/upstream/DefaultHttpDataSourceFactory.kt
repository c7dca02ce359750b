// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): the HTTP data source factory a media
// source would read through; it keeps its user agent and opens no connection. Not the real library.
package com.google.android.exoplayer2.upstream

class DefaultHttpDataSourceFactory(private val userAgent: String)
