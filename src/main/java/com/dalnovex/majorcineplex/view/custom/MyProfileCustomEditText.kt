/*
 * A vertical LinearLayout holding one AppCompatEditText, with text exposed as a String.
 */
package com.dalnovex.majorcineplex.view.custom

import android.content.Context
import android.support.v7.widget.AppCompatEditText
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A field of the profile form: a layout holding the edit text [mSearchSrcTextView], whose text
 * is read and written as a String; setUnable makes it read-only.
 */
class MyProfileCustomEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Built from the layout's attrs, so XML attributes of this layout also apply to the field.
     */
    val mSearchSrcTextView: AppCompatEditText = AppCompatEditText(context, attrs)

    val text: String
        get() = mSearchSrcTextView.text?.toString() ?: ""

    init {
        orientation = VERTICAL
        // Stops the field from sharing the layout's id, which comes through the same attrs.
        mSearchSrcTextView.id = NO_ID
        addView(mSearchSrcTextView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setText(text: String?) {
        // The cursor is left where setText puts it.
        mSearchSrcTextView.setText(text ?: "")
    }

    fun setUnable() {
        // Disabling and removing focusability makes the field read-only, and the faded alpha is
        // applied to the whole layout.
        mSearchSrcTextView.isEnabled = false
        mSearchSrcTextView.isFocusable = false
        mSearchSrcTextView.isFocusableInTouchMode = false
        alpha = 0.6f
    }
}
