/*
 * Adds no behaviour to MediaController. The two constructors allow it to be created in code or
 * inflated from XML.
 */
package com.dalnovex.majorcineplex.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.MediaController

/**
 * The playback controls of the full-screen trailer.
 */
class FullScreenMediaController : MediaController {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
