package com.dalnovex.majorcineplex

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalnovex.majorcineplex.server.StandInServer
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.RxBus
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.realm.Realm
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.atomic.AtomicReference

/** Runs each test against a fresh back-end stand-in and a fresh app (store, Koin). */
@RunWith(RobolectricTestRunner::class)
abstract class StandInTest {
    lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer().start()
        System.setProperty("api.base.url", server.url)
    }

    @After
    fun stopServer() {
        System.clearProperty("api.base.url")
        server.shutdown()
        stopKoin()
        (Realm::class.java.getDeclaredField("stores").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // the process-wide state a fresh app start would not have: RxBus never drops a listener
        val bus = RxBus::class.java.getDeclaredField("publisher").apply { isAccessible = true }.get(null) as PublishSubject<*>
        @Suppress("UNCHECKED_CAST")
        (PublishSubject::class.java.getDeclaredField("subscribers").apply { isAccessible = true }.get(bus) as AtomicReference<Array<Disposable>>).get().forEach { it.dispose() }
        Constant.lang = "en"
        Constant.logintToken = null
        // each app start's Facebook install ping waits forever for the Google ad-id service (never bound here) on
        // AsyncTask's shared pool; after ~25 starts no AsyncTask (e.g. the contacts load) runs any more: free them
        Thread.getAllStackTraces().filter { (_, st) -> st.any { it.className == "com.facebook.internal.AttributionIdentifiers" } }.keys.forEach { it.interrupt() }
    }

    /** Runs the main looper (answers arrive from Rx's io threads) until [done] holds or [seconds] pass. */
    fun settle(seconds: Long = 10, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(30)
        }
        return done()
    }

    /** The activity that [from] started next, once it has started one of class [cls]. */
    fun <T : Activity> next(from: Activity, cls: Class<T>, seconds: Long = 30): Intent {
        var intent: Intent? = null
        settle(seconds) {
            intent = shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == cls.name } ?: intent
            intent != null
        }
        return intent ?: throw AssertionError("${from.javaClass.simpleName} did not start ${cls.simpleName}")
    }

    /** Starts the app at its launcher and goes on to MainActivity as the app does. */
    fun startMain(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        return Robolectric.buildActivity(MainActivity::class.java, next(splash, MainActivity::class.java, 60)).setup().get()
                .also { settle(3) }
    }

    /** Texts of the shown TextViews under [root]. */
    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString().trim())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)
}
