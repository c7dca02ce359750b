/*
 * Handles the reply to a push-token registration call: any HTTP response, successful or not, is
 * logged as JSON, and a non-null token is then saved to shared preferences.
 */
package com.dalnovex.majorcineplex.model.user

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.dalnovex.majorcineplex.model.response.NotifyResponse
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegPushTokenCallback(private val token: String?, private val context: Context) : Callback<NotifyResponse> {
    /**
     * A failed call stores nothing, so the saved push token stays as it was.
     */
    override fun onFailure(call: Call<NotifyResponse>, t: Throwable) {
    }

    override fun onResponse(call: Call<NotifyResponse>, response: Response<NotifyResponse>) {
        Log.i("regPushToken", Gson().toJson(response))
        if (token != null) {
            SharedPreferenceHelper.getInstance(context).pushToken = token
        }
    }
}
