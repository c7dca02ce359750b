/*
 * Every write uses a fresh editor with apply(), so it returns at once and reaches disk in the
 * background, while reads go straight to the same SharedPreferences with no in-memory copy of
 * their own. Paired property and accessor forms always share one key, so each sees the other's
 * writes. JSON lists are decoded by Gson on every read, so changing a returned list stores nothing
 * until it is assigned back. Instances come only from getInstance, which keeps one per application
 * context.
 */
package com.dalnovex.majorcineplex.utils

import android.content.Context
import android.content.SharedPreferences
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.model.GuestTicketItem
import com.dalnovex.majorcineplex.model.response.CinemaLocation
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * The app's settings and small local records, kept in one SharedPreferences file; lists are
 * stored as JSON. The callers use both the property form (`x.currentLang`) and the accessor form
 * (`x.getCurrentLang()`), so several values have both; the property accessors carry other JVM
 * names to keep the two apart.
 */
class SharedPreferenceHelper private constructor(private val mContext: Context) {

    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    private val mPreferences: SharedPreferences =
            mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    private val mGson = Gson()

    // ---- account ----

    /** "en" until the user picks another language. */
    @get:JvmName("currentLangValue") @set:JvmName("currentLangValue")
    var currentLang: String
        get() = string(KEY_CURRENT_LANG, "en") ?: "en"
        set(value) = put(KEY_CURRENT_LANG, value)

    /**
     * Both forms return "en" when nothing, or null, is stored, because the getter adds its own
     * fallback on top of the default.
     */
    fun getCurrentLang(): String = currentLang

    fun setCurrentLang(lang: String) {
        currentLang = lang
    }

    /** Device identifier; empty until DeviceUtils.setupUUID stores one. */
    var uuid: String?
        get() = string(KEY_UUID, "")
        set(value) = put(KEY_UUID, value)

    @get:JvmName("memberIdValue") @set:JvmName("memberIdValue")
    var memberId: String?
        get() = string(KEY_MEMBER_ID, "")
        set(value) = put(KEY_MEMBER_ID, value)

    /**
     * Writes the same key as the memberIdValue accessors, so Java and Kotlin callers stay in step.
     */
    fun setMemberId(memberId: String?) {
        this.memberId = memberId
    }

    @get:JvmName("storedLoginTokenValue") @set:JvmName("storedLoginTokenValue")
    var storedLoginToken: String?
        get() = string(KEY_LOGIN_TOKEN, "")
        set(value) = put(KEY_LOGIN_TOKEN, value)

    fun setStoredLoginToken(token: String?) {
        storedLoginToken = token
    }

    /**
     * Only the setter is renamed, since setKeepMeLogin below already takes its JVM name while the
     * getter name isKeepMeLogin is free.
     */
    @set:JvmName("keepMeLoginValue")
    var isKeepMeLogin: Boolean
        get() = mPreferences.getBoolean(KEY_KEEP_ME_LOGIN, false)
        set(value) = put(KEY_KEEP_ME_LOGIN, value)

    fun setKeepMeLogin(keepMeLogin: Boolean) {
        isKeepMeLogin = keepMeLogin
    }

    /** Whether the member confirmed e-mail and phone; read and written under both names. */
    @get:JvmName("memberVerifyValue") @set:JvmName("memberVerifyValue")
    var memberVerify: Boolean
        get() = mPreferences.getBoolean(KEY_MEMBER_VERIFY, true)
        set(value) = put(KEY_MEMBER_VERIFY, value)

    /**
     * Delegates to memberVerify rather than reading the key itself, so the default of true lives
     * in one place.
     */
    @get:JvmName("isMemberVerifyValue") @set:JvmName("isMemberVerifyValue")
    var isMemberVerify: Boolean
        get() = memberVerify
        set(value) {
            memberVerify = value
        }

    fun isMemberVerify(): Boolean = memberVerify

    fun setMemberVerify(verified: Boolean) {
        memberVerify = verified
    }

    var firstName: String?
        get() = string(KEY_FIRST_NAME, "")
        set(value) = put(KEY_FIRST_NAME, value)

    var lastName: String?
        get() = string(KEY_LAST_NAME, "")
        set(value) = put(KEY_LAST_NAME, value)

    /** Null until a push token has been registered. */
    @get:JvmName("pushTokenValue") @set:JvmName("pushTokenValue")
    var pushToken: String?
        get() = string(KEY_PUSH_TOKEN, null)
        set(value) = put(KEY_PUSH_TOKEN, value)

    fun getPushToken(): String? = pushToken

    /**
     * Reminders default to on: this reads true until false has been stored.
     */
    @get:JvmName("remindMeValue") @set:JvmName("remindMeValue")
    var isRemindMe: Boolean
        get() = mPreferences.getBoolean(KEY_REMIND_ME, true)
        set(value) = put(KEY_REMIND_ME, value)

    fun isRemindMe(): Boolean = isRemindMe

    fun setRemindMe(remindMe: Boolean) {
        isRemindMe = remindMe
    }

    fun isFacebook(): Boolean = mPreferences.getBoolean(KEY_FACEBOOK, false)

    fun setFacebook(linked: Boolean) = put(KEY_FACEBOOK, linked)

    /** Cleared by the tutorial once seen; nothing starts the tutorial, so no launch counts as the first. */
    @get:JvmName("firstLaunchValue") @set:JvmName("firstLaunchValue")
    var isFirstLaunch: Boolean
        get() = mPreferences.getBoolean(KEY_FIRST_LAUNCH, false)
        set(value) = put(KEY_FIRST_LAUNCH, value)

    fun getFirstLaunch(): Boolean = isFirstLaunch

    fun setFirstLaunch(firstLaunch: Boolean) {
        isFirstLaunch = firstLaunch
    }

    /**
     * Only the getter is renamed, because getPosterInitUrl below would clash with it; the setter
     * keeps its usual name.
     */
    @get:JvmName("posterInitUrlValue")
    var posterInitUrl: String?
        get() = string(KEY_POSTER_INIT_URL, "")
        set(value) = put(KEY_POSTER_INIT_URL, value)

    fun getPosterInitUrl(): String? = posterInitUrl

    @get:JvmName("storedInitTrailerPathValue")
    var storedInitTrailerPath: String?
        get() = string(KEY_INIT_TRAILER_PATH, "")
        set(value) = put(KEY_INIT_TRAILER_PATH, value)

    fun getStoredInitTrailerPath(): String? = storedInitTrailerPath

    var selectedAvatarBitmapPath: String?
        get() = string(KEY_AVATAR_PATH, "")
        set(value) = put(KEY_AVATAR_PATH, value)

    // ---- app/init settings ----

    var versionHard: String?
        get() = string(KEY_VERSION_HARD, "")
        set(value) = put(KEY_VERSION_HARD, value)

    var versionSoft: String?
        get() = string(KEY_VERSION_SOFT, "")
        set(value) = put(KEY_VERSION_SOFT, value)

    /**
     * These payment switches default to false, so getPaymentMethod leaves a method out until true
     * has been stored.
     */
    @get:JvmName("use123Value")
    var isUse123: Boolean
        get() = mPreferences.getBoolean(KEY_USE_123, false)
        set(value) = put(KEY_USE_123, value)

    fun isUse123(): Boolean = isUse123

    @get:JvmName("useKBankValue")
    var isUseKBank: Boolean
        get() = mPreferences.getBoolean(KEY_USE_KBANK, false)
        set(value) = put(KEY_USE_KBANK, value)

    fun isUseKBank(): Boolean = isUseKBank

    @get:JvmName("useKOnlineValue")
    var isUseKOnline: Boolean
        get() = mPreferences.getBoolean(KEY_USE_KONLINE, false)
        set(value) = put(KEY_USE_KONLINE, value)

    fun isUseKOnline(): Boolean = isUseKOnline

    @get:JvmName("useAirPayValue")
    var isUseAirPay: Boolean
        get() = mPreferences.getBoolean(KEY_USE_AIRPAY, false)
        set(value) = put(KEY_USE_AIRPAY, value)

    fun isUseAirPay(): Boolean = isUseAirPay

    var enableExpress: Boolean
        get() = mPreferences.getBoolean(KEY_ENABLE_EXPRESS, false)
        set(value) = put(KEY_ENABLE_EXPRESS, value)

    /** Minutes a seat reservation is held (app/init "ticketExpire", 10 by default). */
    @get:JvmName("ticketExpireValue")
    var ticketExpire: Int
        get() = mPreferences.getInt(KEY_TICKET_EXPIRE, 10)
        set(value) = mPreferences.edit().putInt(KEY_TICKET_EXPIRE, value).apply()

    /**
     * The key is read on every call, so a newly stored value takes effect at once.
     */
    fun getTicketExpire(): Int = ticketExpire

    /**
     * Defaults to 5 until a value is stored; paymentRetry below defaults to 12.
     */
    var paymentInterval: Int
        get() = mPreferences.getInt(KEY_PAYMENT_INTERVAL, 5)
        set(value) = mPreferences.edit().putInt(KEY_PAYMENT_INTERVAL, value).apply()

    var paymentRetry: Int
        get() = mPreferences.getInt(KEY_PAYMENT_RETRY, 12)
        set(value) = mPreferences.edit().putInt(KEY_PAYMENT_RETRY, value).apply()

    /** Forgets the home stories that were already shown. */
    fun clearAppHomeStory() {
        // Removing the key brings back its default, so every home story counts as unseen again.
        mPreferences.edit().remove(KEY_APP_HOME_STORY).apply()
    }

    // ---- booking ----

    @set:JvmName("usedProBankValue")
    var isUsedProBank: Boolean
        get() = mPreferences.getBoolean(KEY_USED_PRO_BANK, false)
        set(value) = put(KEY_USED_PRO_BANK, value)

    fun setUsedProBank(used: Boolean) {
        isUsedProBank = used
    }

    /** True once the popup banner has been handled for the day. */
    fun getCheckPopup(): Boolean = mPreferences.getBoolean(KEY_CHECK_POPUP, false)

    fun setCheckPopup(checked: Boolean) = put(KEY_CHECK_POPUP, checked)

    /** 0 while no popup time has been recorded. */
    @set:JvmName("popupTimeInMilliValue")
    var popupTimeInMilli: Long
        get() = mPreferences.getLong(KEY_POPUP_TIME, 0L)
        set(value) = mPreferences.edit().putLong(KEY_POPUP_TIME, value).apply()

    fun setPopupTimeInMilli(time: Long) {
        popupTimeInMilli = time
    }

    /** The cinema of the last booking. */
    @set:JvmName("historyLastCenemaValue")
    var historyLastCenema: String?
        get() = string(KEY_HISTORY_LAST_CINEMA, "")
        set(value) = put(KEY_HISTORY_LAST_CINEMA, value)

    fun setHistoryLastCenema(cinemaId: String?) {
        historyLastCenema = cinemaId
    }

    /** The cinema booked most often. */
    @get:JvmName("countMostClickCinemaValue") @set:JvmName("countMostClickCinemaValue")
    var countMostClickCinema: String
        get() = string(KEY_MOST_CLICK_CINEMA, "") ?: ""
        set(value) = setCountMostClickCinema(value)

    /**
     * Reading never counts anything, but assigning the property counts one booking through
     * setCountMostClickCinema, exactly like calling it directly.
     */
    fun getCountMostClickCinema(): String = countMostClickCinema

    /** Counts one more booking at this cinema and keeps the cinema with the highest count. */
    fun setCountMostClickCinema(cinemaId: String?) {
        // Null or empty ids are ignored, and the stored winner stays as it was.
        if (cinemaId.isNullOrEmpty()) return
        val type = object : TypeToken<LinkedHashMap<String, Int>>() {}.type
        // The counts live under their own key as a JSON map; unreadable JSON starts a fresh map,
        // and earlier counts are lost.
        val counts: LinkedHashMap<String, Int> = readJson(KEY_MOST_CLICK_COUNTS, type) ?: LinkedHashMap()
        counts[cinemaId] = (counts[cinemaId] ?: 0) + 1
        // The winner starts as the cinema just counted, and only a strictly higher count replaces
        // it, so ties go to the latest booking. For example, with A=2 and B=1, one more B makes 2
        // against 2, and B wins.
        var most = cinemaId
        counts.forEach { (id, count) -> if (count > counts[most]!!) most = id }
        // Counts and winner go through one editor, so they are committed together.
        mPreferences.edit()
                .putString(KEY_MOST_CLICK_COUNTS, mGson.toJson(counts))
                .putString(KEY_MOST_CLICK_CINEMA, most)
                .apply()
    }

    var cinemaOtherId: String?
        get() = string(KEY_CINEMA_OTHER_ID, "")
        set(value) = put(KEY_CINEMA_OTHER_ID, value)

    /** Tickets bought without logging in. */
    @get:JvmName("guestTicketListValue") @set:JvmName("guestTicketListValue")
    var guestTicketList: ArrayList<GuestTicketItem>
        get() = readJson(KEY_GUEST_TICKETS, object : TypeToken<ArrayList<GuestTicketItem>>() {}.type) ?: ArrayList()
        set(value) = put(KEY_GUEST_TICKETS, mGson.toJson(value))

    /**
     * A missing or unreadable entry yields an empty list, never null.
     */
    fun getGuestTicketList(): ArrayList<GuestTicketItem> = guestTicketList

    fun setGuestTicketList(list: ArrayList<GuestTicketItem>) {
        guestTicketList = list
    }

    /** Cinemas the location tracker has already announced. */
    var cinemaList: ArrayList<CinemaLocation>
        get() = readJson(KEY_CINEMA_LIST, object : TypeToken<ArrayList<CinemaLocation>>() {}.type) ?: ArrayList()
        set(value) = put(KEY_CINEMA_LIST, mGson.toJson(value))

    /** Geofence notifications already shown, as "name##yyyy-MM-dd". */
    var geoRecordList: ArrayList<String>
        get() = readJson(KEY_GEO_RECORDS, object : TypeToken<ArrayList<String>>() {}.type) ?: ArrayList()
        set(value) = put(KEY_GEO_RECORDS, mGson.toJson(value))

    // ---- storage ----

    private fun string(key: String, default: String?): String? = mPreferences.getString(key, default)

    /**
     * SharedPreferences treats a null string as a removal, so the next read returns that setting's
     * default.
     */
    private fun put(key: String, value: String?) {
        mPreferences.edit().putString(key, value).apply()
    }

    private fun put(key: String, value: Boolean) {
        mPreferences.edit().putBoolean(key, value).apply()
    }

    /**
     * Returns null both for a missing key and for JSON that Gson cannot parse, and the callers
     * treat both as empty.
     */
    private fun <T> readJson(key: String, type: Type): T? {
        val json = mPreferences.getString(key, null) ?: return null
        return try {
            mGson.fromJson<T>(json, type)
        } catch (e: RuntimeException) {
            null
        }
    }

    companion object {
        /**
         * Renaming the file or any key below leaves stored values unreachable, and reads fall back
         * to their defaults.
         */
        private const val PREF_NAME = "majorcineplex_preferences"

        private const val KEY_CURRENT_LANG = "current_lang"
        private const val KEY_UUID = "uuid"
        private const val KEY_MEMBER_ID = "member_id"
        private const val KEY_LOGIN_TOKEN = "stored_login_token"
        private const val KEY_KEEP_ME_LOGIN = "keep_me_login"
        private const val KEY_MEMBER_VERIFY = "member_verify"
        private const val KEY_FIRST_NAME = "first_name"
        private const val KEY_LAST_NAME = "last_name"
        private const val KEY_PUSH_TOKEN = "push_token"
        private const val KEY_REMIND_ME = "remind_me"
        private const val KEY_FACEBOOK = "facebook"
        private const val KEY_FIRST_LAUNCH = "first_launch"
        private const val KEY_POSTER_INIT_URL = "poster_init_url"
        private const val KEY_INIT_TRAILER_PATH = "stored_init_trailer_path"
        private const val KEY_AVATAR_PATH = "selected_avatar_bitmap_path"
        private const val KEY_VERSION_HARD = "version_hard"
        private const val KEY_VERSION_SOFT = "version_soft"
        private const val KEY_USE_123 = "use_123"
        private const val KEY_USE_KBANK = "use_kbank"
        private const val KEY_USE_KONLINE = "use_konline"
        private const val KEY_USE_AIRPAY = "use_airpay"
        private const val KEY_ENABLE_EXPRESS = "enable_express"
        private const val KEY_TICKET_EXPIRE = "ticket_expire"
        private const val KEY_PAYMENT_INTERVAL = "payment_interval"
        private const val KEY_PAYMENT_RETRY = "payment_retry"
        private const val KEY_APP_HOME_STORY = "app_home_story"
        private const val KEY_USED_PRO_BANK = "used_pro_bank"
        private const val KEY_CHECK_POPUP = "check_popup"
        private const val KEY_POPUP_TIME = "popup_time_in_milli"
        private const val KEY_HISTORY_LAST_CINEMA = "history_last_cinema"
        private const val KEY_MOST_CLICK_CINEMA = "count_most_click_cinema"
        private const val KEY_MOST_CLICK_COUNTS = "most_click_cinema_counts"
        private const val KEY_CINEMA_OTHER_ID = "cinema_other_id"
        private const val KEY_GUEST_TICKETS = "guest_ticket_list"
        private const val KEY_CINEMA_LIST = "cinema_list"
        private const val KEY_GEO_RECORDS = "geo_record_list"

        /**
         * Holds the helper handed out last; getInstance being synchronized keeps concurrent
         * callers from replacing it at the same time.
         */
        private var sInstance: SharedPreferenceHelper? = null

        /** One helper per application context. */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context?): SharedPreferenceHelper {
            // A null context falls back to the application instance, which must already exist or
            // the !! throws.
            val base: Context = context ?: MajorApplication.instance!!
            // Keying on the application context keeps the helper from holding an activity and
            // keeps the identity check below stable across callers.
            val appContext = base.applicationContext ?: base
            val current = sInstance
            // A different context replaces the cached helper, but both read and write the same
            // file, so no stored value is lost.
            if (current != null && current.mContext === appContext) return current
            return SharedPreferenceHelper(appContext).also { sInstance = it }
        }
    }
}
