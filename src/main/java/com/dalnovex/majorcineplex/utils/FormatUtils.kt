/*
 * Converts date text between patterns: toDate parses with a SimpleDateFormat, and getTime and both
 * getDate overloads parse through it and re-format the Date with an output pattern. Parser and
 * formatter share one zone, UTC by default or the device zone when isUTC is false, so clock fields
 * come back unchanged. Null or unparseable input yields null.
 */
package com.dalnovex.majorcineplex.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class FormatUtils {

    companion object {

        /**
         * Returns null, after printing the stack trace, when the text does not begin with a match
         * for the pattern.
         */
        fun toDate(value: String?, format: String? = "yyyy-MM-dd", isUTC : Boolean = true): Date? {
            if(value == null || format == null)
                return null

            val formatter = SimpleDateFormat(format, Locale.getDefault())
            if(isUTC)
                formatter.timeZone = TimeZone.getTimeZone("UTC")
            var date: Date? = null

            try {
                date = formatter.parse(value)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return date
        }

        fun getTime(dateString: String?, isUTC: Boolean = true): String? {
            // Reads the time of a "yyyy-MM-dd HH:mm" value.
            val date = toDate(dateString, "yyyy-MM-dd HH:mm", isUTC) ?: return null
            val timeFormatter = SimpleDateFormat("HH:mm", Locale.getDefault())
            if(isUTC) {
                timeFormatter.timeZone = TimeZone.getTimeZone("UTC")
            }
            return timeFormatter.format(date)
        }

        fun getDate(dateString: String?, format: String? = "yyyy-MM-dd", isUTC: Boolean = true): String? {
            // Parses with the default "yyyy-MM-dd" pattern, so only the leading day part is read
            // and format shapes just the output.
            val date = toDate(dateString, isUTC = isUTC) ?: return null
            val dateFormatter = SimpleDateFormat(format, Locale.getDefault())
            if(isUTC) {
                dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
            }
            return dateFormatter.format(date)
        }

        fun getDate(dateString: String?, inputFormat: String? = "yyyy-MM-dd", outputFormat: String? = "yyyy-MM-dd", isUTC: Boolean = true): String? {
            val date = toDate(dateString, inputFormat, isUTC) ?: return null
            val dateFormatter = SimpleDateFormat(outputFormat, Locale.getDefault())
            if(isUTC) {
                dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
            }
            return dateFormatter.format(date)
        }

        fun getQRcodeString(dateString: String?): String? {
            // Puts the text between a fixed prefix and suffix; a null argument is inserted as the
            // word null.
            return ";${dateString}=1299?"
        }
    }
}
