package com.dalnovex.majorcineplex.account

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.StandInTest
import com.dalnovex.majorcineplex.features.login.LoginActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Steps the account tests share: a finger tap, typing, the shown dialog, and direct calls to the stand-in. */
abstract class AccountTest : StandInTest() {

    /** A tap as a finger gives it: a view that is not clickable or not enabled does nothing. */
    fun tap(v: View) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun type(root: Activity, id: Int, text: String) = type(root.findViewById<View>(id), text)

    fun type(v: View, text: String) {
        (v as EditText).setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Texts of the dialog on screen, or empty. */
    fun dialogTexts(): List<String> = (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView) } ?: emptyList()

    /** Calls the stand-in as another device would (used to check or prepare server state). */
    fun call(method: String, path: String, body: String? = null): JsonObject {
        val rb = body?.let { RequestBody.create(MediaType.parse("application/json"), it) }
        val req = Request.Builder().url(server.url + path).method(method, rb).build()
        return OkHttpClient().newCall(req).execute().use { JsonParser().parse(it.body()!!.string()).asJsonObject }
    }

    fun canLogIn(user: String, password: String) =
            call("POST", "member/login", """{"username":"$user","password":"$password"}""").get("code").asInt == 200

    /** Logs in through the app's login screen; once it finished it is destroyed, as the system does. */
    fun logIn(user: String, password: String): LoginActivity {
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val login = controller.get()
        type(login, R.id.ed_email, user)
        type(login, R.id.ed_password, password)
        tap(login.findViewById(R.id.tv_login))
        if (settle { login.isFinishing }) controller.pause().stop().destroy()
        return login
    }
}
