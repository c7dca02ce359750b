/*
 * Checks form input. Callers compare the result with -1 and otherwise show the returned resource
 * as the error. Phone numbers are normalised before checking, and a password's length is checked
 * before its match with the confirmation.
 */
package com.dalnovex.majorcineplex.utils

import com.dalnovex.majorcineplex.R

/**
 * Form checks. Each returns -1 when the input is valid, otherwise the id of the string resource
 * that explains the problem.
 */
object ValidationUtils {

    private const val MIN_PASSWORD_LENGTH = 8

    /**
     * A mobile number: 9 or 10 digits starting with 0 (e.g. 012345678, 0812345678), or the same
     * number in international form (+855 12345678). Spaces and dashes are ignored.
     */
    fun isValidPhoneNumber(phoneNumber: String?): Int {
        val number = phoneNumber?.replace(" ", "")?.replace("-", "") ?: ""
        val valid = when {
            // The length includes the plus sign, so 9 to 13 digits must follow it: "+855 12345678"
            // becomes "+85512345678", 12 characters, which is valid. Null and empty input fall to
            // the other branch and fail there.
            number.startsWith("+") -> number.length in 10..14 && number.substring(1).all { it.isDigit() }
            else -> number.length in 9..10 && number.startsWith("0") && number.all { it.isDigit() }
        }
        return if (valid) -1 else R.string.invalid_mobile_number
    }

    /**
     * At least [MIN_PASSWORD_LENGTH] characters, and the confirmation must match.
     */
    fun validatePassword(password: String?, confirmPassword: String?): Int {
        // Because length is checked first, a short password reports the length message even when
        // the two differ. A null confirmation with a long enough password reports a mismatch.
        if (password == null || password.length < MIN_PASSWORD_LENGTH) {
            return R.string.invalid_member_password_error_message
        }
        if (password != confirmPassword) {
            return R.string.member_register_input_password_not_match_error_message
        }
        return -1
    }
}
