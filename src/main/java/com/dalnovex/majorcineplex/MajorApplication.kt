/*
 * Sets up app-wide services when the process starts and offers static Firebase Analytics helpers
 * through the companion object. attachBaseContext runs first and wraps the base context with the
 * language in Constant.lang. onCreate then stores the singleton and initializes Firebase, Realm,
 * Facebook and Fresco, the activity tracker, push-record pruning and Koin, then loads the saved
 * language and the analytics instance. Lifecycle callbacks keep activityStack and activityList in
 * step with the activities that are alive.
 */
package com.dalnovex.majorcineplex

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.support.multidex.MultiDexApplication
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.facebook.drawee.backends.pipeline.Fresco
import com.getkeepsafe.relinker.MissingLibraryException
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalnovex.majorcineplex.base.di.appModule
import com.dalnovex.majorcineplex.features.movie.payment.di.paymentModule
import com.dalnovex.majorcineplex.features.ticket.di.ticketModule
import com.dalnovex.majorcineplex.model.MovieShowtimeCachingModel
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.MajorLog
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import com.dalnovex.majorcineplex.utils.Utils
import com.dalnovex.majorcineplex.utils.extensions.getUpdateLanguageContext
import com.vicpin.krealmextensions.deleteAll
import io.realm.Realm
import io.realm.RealmConfiguration
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class MajorApplication : MultiDexApplication() {

    /**
     * Simple class names in creation order, so two live instances of one activity give duplicate
     * entries; remove on destroy drops only the first match.
     */
    var activityStack = ArrayList<String>()
    /**
     * Holds live Activity references from onActivityCreated until onActivityDestroyed.
     */
    var activityList = ArrayList<Activity>()
    var isPopupShow = false

    companion object {
        /**
         * Stays null until the last line of onCreate, and every helper uses a safe call, so any
         * event logged before then is silently dropped.
         */
        var firebaseAnalytics: FirebaseAnalytics? = null
        fun trackScreenView(activity: Activity, screenName: String) {
            firebaseAnalytics?.setCurrentScreen(activity, screenName, null)
        }

        fun trackEvent(event: String) {
            firebaseAnalytics?.logEvent(event, Bundle())
        }

        fun trackContentType(event: String, contentType: String) {
            firebaseAnalytics?.logEvent(event, Bundle().apply {
                putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
            })
        }

        /**
         * price is in hundredths of the currency unit and defaults to 0; every other field is
         * passed through and may be null.
         */
        fun trackTicketEvent(loginType: String?,
                             movieName: String?,
                             cinema: String?,
                             seatType: String?,
                             ticketType: String?,
                             datetime: String?,
                             systemType: String?,
                             language: String?,
                             friends: String?,
                             snackOrOther: String?,
                             price: Int = 0,
                             currency: String?,
                             promotion: String?) {
            firebaseAnalytics?.logEvent("ecommerce_purchase", Bundle().apply {
                putString("login_type", loginType)
                putString("movie_name", movieName)
                putString("cinema", cinema)
                putString("seat_type", seatType)
                putString("ticket_name", ticketType)
                putString("datetime", datetime)
                putString("system_type", systemType)
                putString("language", language)
                putString("who_go_with_you", friends)
                putString("snack_or_other", snackOrOther)
                // Converts hundredths to units, for example 25050 becomes 250.5.
                putDouble("value", price.toDouble() / 100)
                putString("currency", currency)
                putString("promotion", promotion)
            })
        }

        fun trackItemView(event: String, name: String) {
            firebaseAnalytics?.logEvent(event, Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_NAME, name)
            })
        }

        fun trackFastBuy(movieId: String?, movieName: String?, movieCategory: String?) {
            firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, movieId)
                putString(FirebaseAnalytics.Param.ITEM_NAME, movieName)
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY, movieCategory)
            })
        }

        /**
         * This overload is chosen by having two String parameters, and it always logs VIEW_ITEM
         * whatever the category.
         */
        fun trackEvent(category: String, itemName: String) {
            firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category)
                putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
            })

        }

        /**
         * Set at the start of onCreate and stays null before it; only this class can assign it.
         */
        var instance: MajorApplication? = null
            private set
    }

    override fun attachBaseContext(base: Context) {
        // This runs before onCreate, so it uses whatever Constant.lang holds at this point, not
        // the value onCreate later reads from preferences.
        super.attachBaseContext(base.getUpdateLanguageContext(Constant.lang))
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before the init steps so anything they run can already reach the singleton.
        instance = this
        FirebaseApp.initializeApp(this)
        MajorLog.setLogLevel(2)
        initRealm()
        initFacebook()
        initActivityLifeCycle()
        initPushRecord()
        Utils.generateKeyHash()
        initKoin()
        // Copies the stored language into Constant.lang after the other services are initialized.
        Constant.lang = SharedPreferenceHelper.getInstance(this).currentLang
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics = mFirebaseAnalytics
    }

    /**
     * Each entry is split on "##" and its second part is compared with today's date in the default
     * locale, so only entries recorded today are kept.
     */
    fun initPushRecord() {
        val pushRecord = SharedPreferenceHelper.getInstance(this).geoRecordList
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        val removedList = ArrayList<String>()
        pushRecord.forEach {
            val item = it.split("##").toTypedArray()
            if (item[1] != today) {
                removedList.add(it)
            }
        }
        // Matches are collected first and removed afterwards, so the list is not changed while
        // forEach is iterating over it.
        pushRecord.removeAll(removedList)
        // Writes the pruned list back, because the removal only changed the local copy.
        SharedPreferenceHelper.getInstance(this).geoRecordList = pushRecord
    }

    private fun initRealm() {
        try {
            Realm.init(applicationContext)
            // Schema version 2 with deleteRealmIfMigrationNeeded throws away the local database
            // instead of migrating it when the models change.
            val config = RealmConfiguration.Builder()
                    .name("MajorComplex.realm")
                    .schemaVersion(2)
                    .deleteRealmIfMigrationNeeded()
                    .build()
            Realm.setDefaultConfiguration(config)
        } catch (e: MissingLibraryException) {
            Constant.isLibraryNotMatch = true
        }

    }

    private fun initFacebook() {
        FacebookSdk.sdkInitialize(applicationContext)
        AppEventsLogger.activateApp(this)
        // Fresco is initialized here so Drawee image views can be inflated in any activity.
        Fresco.initialize(this)
    }

    private fun initActivityLifeCycle() {
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityDestroyed(activity: Activity) {
                activityStack.remove(activity.javaClass.simpleName)
                activityList.remove(activity)
                // Destroying MainActivity empties the stored cinema list and deletes all cached
                // MovieShowtimeCachingModel rows from Realm, so the next launch reloads them.
                if (activity is MainActivity) {
                    SharedPreferenceHelper.getInstance(this@MajorApplication).cinemaList = ArrayList()
                    MovieShowtimeCachingModel().deleteAll()
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activityStack.add(activity.javaClass.simpleName)
                activityList.add(activity)
            }

            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}

        })
    }

    private fun initKoin() {
        startKoin {
            // use AndroidLogger as Koin Logger; at INFO, Koin 2.2's timing needs an older kotlin.time
            androidLogger(Level.ERROR)

            // use the Android context given there
            androidContext(this@MajorApplication)

            // module list
            modules(listOf(appModule, ticketModule, paymentModule))
        }
    }
}
