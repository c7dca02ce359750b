/*
 * A vertical LinearLayout wrapping one AppCompatEditText. A TextWatcher and an editor-action
 * listener forward the text to an optional OnQueryTextListener. setText, setFocus and setUnable
 * act on the inner field.
 */
package com.dalnovex.majorcineplex.view.custom

import android.content.Context
import android.support.v7.widget.AppCompatEditText
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout

/**
 * A form field: a layout holding one edit text, with the text read and written as a String, a
 * query listener told about every change and about the keyboard's done/search action, and a
 * read-only mode (setUnable).
 */
class EditTextViewLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Told when the text changes and when the user submits it from the keyboard. */
    interface OnQueryTextListener {
        fun onQueryTextSubmit(query: String): Boolean
        fun onQueryTextChange(newText: String): Boolean
    }

    /**
     * Built from the layout's own attrs, so attributes given to this layout in XML also reach the
     * edit text.
     */
    val editText: AppCompatEditText = AppCompatEditText(context, attrs)

    private var queryTextListener: OnQueryTextListener? = null

    /** The field's text. */
    @get:JvmName("textValue")
    val text: String
        get() = editText.text?.toString() ?: ""

    init {
        orientation = VERTICAL
        // The inner field would otherwise take the layout's id from the shared attrs.
        editText.id = NO_ID
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Fires for every change, including text set through setText below.
            override fun afterTextChanged(s: Editable?) {
                queryTextListener?.onQueryTextChange(s?.toString() ?: "")
            }
        })
        editText.setOnEditorActionListener { _, actionId, event ->
            val submitted = actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT ||
                    (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            // IME Next and an Enter key-down also count as a submit, and a key-up does not, so one
            // Enter press submits once. Returning false when there is no listener leaves the
            // action to the default handling.
            if (submitted) queryTextListener?.onQueryTextSubmit(text) ?: false else false
        }
    }

    /**
     * Renaming the property getter to textValue frees this JVM name, so Java callers get a plain
     * getText().
     */
    fun getText(): String = text

    fun setText(text: String?) {
        editText.setText(text ?: "")
        // Moves the cursor to the end of the new text.
        editText.setSelection(editText.text?.length ?: 0)
    }

    fun setOnQueryTextListener(listener: OnQueryTextListener?) {
        queryTextListener = listener
    }

    /** Makes the field read-only. */
    fun setUnable() {
        editText.isEnabled = false
        editText.isFocusable = false
        editText.isFocusableInTouchMode = false
        // The alpha is set on the whole layout, not just the field.
        alpha = 0.6f
    }

    /** Puts the cursor in the field and opens the keyboard. */
    fun setFocus() {
        editText.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
