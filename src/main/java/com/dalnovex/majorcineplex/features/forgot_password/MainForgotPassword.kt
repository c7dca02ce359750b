/*
 * Contract between the forgot-password fragments and their host: the fragments read the reset type
 * and request code resend, verification and password reset, always passing `keyReset` along.
 */
package com.dalnovex.majorcineplex.features.forgot_password

interface MainForgotPassword {
    fun forgotByEmail()
    fun forgotByPhone()

    fun getResetType(): MainForgotPasswordFragment.ForgotPasswordType

    fun requestInitPasswordReset(keyReset: String)

    fun showInputOTP(keyReset: String, refCode: String, prefix: String)
    fun requestResendOTP(keyReset: String)
    /**
     * `otp` arrives from the OTP fragment already prefixed.
     */
    fun requestVerifyOTP(keyReset: String, otp: String)
    fun showInputChangePassword(keyReset: String)
    fun requestResetPassword(keyReset: String, password: String)
}
