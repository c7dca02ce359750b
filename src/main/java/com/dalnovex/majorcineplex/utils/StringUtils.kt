/*
 * Builds styled text for prices and measured values. getSmallCurrency shrinks every run of
 * non-numeric characters in an already formatted amount. addUnitIntoValue joins a value and a unit
 * with one space and styles each half. Both return spans over exactly the characters they produce,
 * so a TextView can take the result directly, and SMALL_SIZE keeps currency symbols and units at
 * one size everywhere.
 */
package com.dalnovex.majorcineplex.utils

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

/**
 * Money and unit text helpers. Injected by Koin as an instance (bound to the application
 * context); the formatting functions are also called on the class.
 */
class StringUtils(val context: Context) {

    companion object {

        /**
         * The ratio applied to currency and unit text, so a 20sp amount shows its unit at 14sp.
         */
        private const val SMALL_SIZE = 0.7f

        /**
         * [text] with its currency part (everything that is not a digit, separator or space)
         * shown smaller, e.g. "฿ 1,200". Null for null text.
         */
        fun getSmallCurrency(context: Context?, text: String?): Spannable? {
            if (text == null) return null
            val spannable = SpannableString(text)
            var start = -1
            // The loop runs one step past the end, where i == length counts as a non-unit and
            // closes a run that reaches the end of the text. For "1,200 THB" the span 6..9 is set
            // on that last step. Each run of unit characters gets one span, so "฿ 1,200" gets only
            // 0..1.
            for (i in 0..text.length) {
                val isUnit = i < text.length && !text[i].isDigit() && text[i] != ',' && text[i] != '.' && !text[i].isWhitespace()
                if (isUnit && start < 0) start = i
                if (!isUnit && start >= 0) {
                    spannable.setSpan(RelativeSizeSpan(SMALL_SIZE), start, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    start = -1
                }
            }
            return spannable
        }

        /**
         * "[value] [unit]" with the unit smaller; [valueColor] and [unitColor] colour the two parts
         * when given, and [isBoldValue] sets the value in bold.
         */
        fun addUnitIntoValue(context: Context?, value: String?, unit: String?, valueColor: Int? = null,
                             unitColor: Int? = null, isBoldValue: Boolean = true): CharSequence {
            val valueText = value ?: ""
            val unitText = unit ?: ""
            // An empty or null unit adds no trailing space, so the text is the value alone.
            val text = if (unitText.isEmpty()) valueText else "$valueText $unitText"
            val spannable = SpannableString(text)
            if (valueText.isNotEmpty()) {
                if (isBoldValue) spannable.setSpan(StyleSpan(Typeface.BOLD), 0, valueText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                valueColor?.let { spannable.setSpan(ForegroundColorSpan(it), 0, valueText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            }
            if (unitText.isNotEmpty()) {
                // The unit is always the tail of the text, so its start is counted back from the
                // end. "150 THB" has length 7, so the unit spans 4..7, the value spans 0..3 and
                // the space between stays unstyled.
                val start = text.length - unitText.length
                spannable.setSpan(RelativeSizeSpan(SMALL_SIZE), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                unitColor?.let { spannable.setSpan(ForegroundColorSpan(it), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            }
            return spannable
        }
    }
}
