/*
 * Attaches TextWatchers that pass a field's text to an RxJava Consumer after every edit. The
 * card-number watcher first rewrites the text into dash-separated groups, so the consumer always
 * sees the formatted form.
 */
package com.dalnovex.majorcineplex.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import io.reactivex.functions.Consumer

/**
 * Text watchers for form fields; [Consumer] receives the field's text after every change.
 */
object ViewUtils {

    fun addTextWatcher(editText: EditText, consumer: Consumer<String>) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Runs for changes made in code as well as typing, and a null Editable is passed
                // on as an empty string.
                consumer.accept(s?.toString() ?: "")
            }
        })
    }

    /**
     * Keeps the field as up to 16 digits in groups of four joined by dashes
     * ("4111-1111-1111-1111") while the user types.
     */
    fun addCreditCardNoTextWatcher(editText: EditText, consumer: Consumer<String>) {
        editText.addTextChangedListener(object : TextWatcher {
            private var isFormatting = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s == null || isFormatting) return
                // Typing "41111" becomes "4111-1", and a pasted 20-digit number keeps its first 16
                // digits. Text that is already formatted is left untouched.
                val formatted = formatCardNumber(s.toString())
                if (formatted != s.toString()) {
                    // Replacing the text fires afterTextChanged again inside replace. isFormatting
                    // makes that nested call return at once, so the consumer gets a single call
                    // with the final text.
                    isFormatting = true
                    s.replace(0, s.length, formatted)
                    isFormatting = false
                }
                consumer.accept(s.toString())
            }
        })
    }

    internal fun formatCardNumber(text: String): String =
            text.filter { it.isDigit() }.take(16).chunked(4).joinToString("-")
}
