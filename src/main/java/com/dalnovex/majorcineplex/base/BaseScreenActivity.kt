/*
 * Base for standard-screen activities that use AppTheme. After BaseActivity's onCreate it hides
 * the soft keyboard and paints the status bar gray_585861.
 */
package com.dalnovex.majorcineplex.base

import android.os.Bundle
import android.support.v4.content.ContextCompat
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.utils.Utils

open class BaseScreenActivity : BaseActivity() {
    override fun getThemeId() = R.style.AppTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Utils.hideSoftKeyboard(this)

        window.statusBarColor = ContextCompat.getColor(this, R.color.gray_585861)
    }
}
