/*
 * Holds email, code and new password for a reset, and os defaults to android.
 */
package com.dalnovex.majorcineplex.model.request

class EmailPasswordResetRequest(var email: String = "", var code: String = "", var password: String = "", var os: String = "android")
