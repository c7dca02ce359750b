// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): a media source for one URI. It keeps
// the URI and the data source factory and reads nothing. Not the real library.
package com.google.android.exoplayer2.source

import android.net.Uri
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory

class ExtractorMediaSource private constructor(
    private val uri: Uri,
    private val dataSourceFactory: DefaultHttpDataSourceFactory
) : MediaSource {

    class Factory(private val dataSourceFactory: DefaultHttpDataSourceFactory) {
        fun createMediaSource(uri: Uri): ExtractorMediaSource = ExtractorMediaSource(uri, dataSourceFactory)
    }
}
