// Stand-in for AndroidUtilCode's StringUtils (com.blankj.utilcode.util): reads a string resource
// through the running application. Not the real library.
package com.blankj.utilcode.util

import android.app.Application
import android.support.annotation.StringRes

object StringUtils {
    @JvmStatic
    fun getString(@StringRes id: Int): String {
        val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
        return app.getString(id)
    }
}
