/*
 * Rounds a nullable Double to five decimals using English-locale formatting; null passes through.
 */
package com.dalnovex.majorcineplex.utils

import java.util.Locale

class CommonUtils {

    companion object {
        fun round(value: Double?): Double? = if (value == null) null else String.format(Locale.ENGLISH, "%.5f", value).toDouble()
    }
}
