/*
 * Base for activities that draw edge to edge: after BaseActivity's onCreate it hides the soft
 * keyboard and lets the window lay out beyond the screen limits.
 */
package com.dalnovex.majorcineplex.base

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.utils.Utils

open class BaseFullScreenActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.hideSoftKeyboard(this)

        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)


        // Layout-stable plus layout-fullscreen places content under the status bar without hiding
        // the bar.
        window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    override fun getThemeId() = R.style.AppTheme

}
