/*
 * Holds stateless helpers for screens. They cover resource lookups that fall back to the
 * application instance when no context is given, display metrics, the keyboard and connectivity,
 * intents for the browser, dialer and share sheet, Base64, timestamps, bottom-navigation styling
 * and job scheduling. Nothing is kept between calls: each method reads what it needs from its
 * arguments, the system Resources or MajorApplication.instance.
 */
package com.dalnovex.majorcineplex.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.support.design.internal.BottomNavigationMenuView
import android.support.design.widget.BottomNavigationView
import android.support.design.bottomnavigation.LabelVisibilityMode
import android.support.v4.content.ContextCompat
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.dalnovex.majorcineplex.MajorApplication
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Small helpers shared by the screens: resources, screen metrics, keyboard, intents, formatting.
 */
object Utils {

    private const val TAG = "Utils"

    fun getColor(context: Context?, colorId: Int): Int {
        // A null context falls back to the application instance, and if that is also null, !!
        // throws.
        val ctx = context ?: MajorApplication.instance!!
        return ContextCompat.getColor(ctx, colorId)
    }

    /** Works for drawable and colour resources. */
    fun getDrawable(context: Context?, drawableId: Int): Drawable {
        val ctx = context ?: MajorApplication.instance!!
        // ContextCompat can return null; turning that into Resources.NotFoundException lets
        // callers hold a non-null Drawable.
        return ContextCompat.getDrawable(ctx, drawableId)
                ?: throw Resources.NotFoundException("Drawable resource #$drawableId")
    }

    /** The drawable with its bounds set to [width] x [height], ready for setCompoundDrawables. */
    fun getDrawableWithSize(context: Context, drawableId: Int, width: Int, height: Int): Drawable {
        val drawable = getDrawable(context, drawableId)
        // setCompoundDrawables draws a drawable only within bounds that are already set, so
        // without this it would have no size.
        drawable.setBounds(0, 0, width, height)
        return drawable
    }

    fun dpToPixels(dp: Int, context: Context?): Float {
        // For example, 16 dp at density 2.0 gives 32.0 px. With no context, the system density is
        // used.
        val metrics = context?.resources?.displayMetrics ?: Resources.getSystem().displayMetrics
        return dp * metrics.density
    }

    fun getDeviceWidth(activity: Activity?): Int {
        val metrics = DisplayMetrics()
        if (activity != null) {
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            return metrics.widthPixels
        }
        return Resources.getSystem().displayMetrics.widthPixels
    }

    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    val screenWidth: Int
        /**
         * JvmName renames the getter, because its default JVM name, getScreenWidth, would clash
         * with the function above.
         */
        @JvmName("screenWidthPixels") get() = getScreenWidth()

    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    /** Screen height less the action bar. */
    fun getScreenHeightNoActionBar(activity: Activity): Int {
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        val typedValue = android.util.TypedValue()
        var actionBarHeight = 0
        // If the theme defines no action bar size, nothing is subtracted. For example, 1920 px
        // with a 168 px action bar gives 1752.
        if (activity.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            actionBarHeight = android.util.TypedValue.complexToDimensionPixelSize(typedValue.data,
                    activity.resources.displayMetrics)
        }
        return metrics.heightPixels - actionBarHeight
    }

    fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // The platform's status_bar_height dimen is looked up by name; when the platform has none,
        // the result is 0.
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }

    fun hideSoftKeyboard(activity: Activity?) {
        if (activity == null) return
        // With nothing focused, the decor view's window token still identifies the window, so the
        // keyboard can be hidden; with no window at all, nothing happens.
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun isNetworkConnected(context: Context?): Boolean {
        // Returns false when the context or the connectivity service is missing, or when there is
        // no active network.
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return false
        @Suppress("DEPRECATION")
        val info = cm.activeNetworkInfo
        @Suppress("DEPRECATION")
        return info != null && info.isConnected
    }

    fun isValidEmail(email: CharSequence?): Boolean =
            !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.toString().trim()).matches()

    /**
     * Formats a timestamp string: the number times [multiplier] gives milliseconds
     * (1000 for seconds, 1 for milliseconds). Null when the text is not a number.
     */
    fun convertTimeStampToDate(timestamp: String?, multiplier: Long, format: String = "dd/MM/yyyy"): String? {
        // Null, blank or non-numeric text gives null. " 1500 " with multiplier 1000 becomes
        // 1,500,000 ms. The output uses the device time zone and US digits.
        val value = timestamp?.trim()?.toLongOrNull() ?: return null
        return SimpleDateFormat(format, Locale.US).format(Date(value * multiplier))
    }

    /**
     * This Int overload lets callers pass 1000 without a long literal; it widens the value and
     * delegates.
     */
    fun convertTimeStampToDate(timestamp: String?, multiplier: Int, format: String = "dd/MM/yyyy"): String? =
            convertTimeStampToDate(timestamp, multiplier.toLong(), format)

    /**
     * Distance in metres between two points (haversine); note the argument order
     * (lat1, lat2, lon1, lon2).
     */
    fun distance(lat1: Double, lat2: Double, lon1: Double, lon2: Double): Double {
        // Mean earth radius in kilometres; the final × 1000 turns the result into metres. One
        // degree of latitude along a meridian comes to about 111,195 m.
        val earthRadius = 6371.0
        val latDistance = Math.toRadians(lat2 - lat1)
        val lonDistance = Math.toRadians(lon2 - lon1)
        val a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2) +
                Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2)
        val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
        return earthRadius * c * 1000
    }

    /** A share-sheet chooser for [text]. */
    fun doShare(text: String?): Intent {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text ?: "")
        return Intent.createChooser(intent, null)
    }

    fun openBrowser(context: Context?, url: String?) {
        if (context == null || url.isNullOrBlank()) return
        val uri = if (url.startsWith("http://") || url.startsWith("https://") || url.contains("://")) url else "http://$url"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        // Starting an activity from a context that is not an activity needs a new task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Failures, such as no app that can open the URI, are logged rather than thrown.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.e(TAG, "No browser for $url", e)
        }
    }

    fun startBrowser(context: Context, url: String?) = openBrowser(context, url)

    fun makePhoneCall(context: Context, phoneNumber: String) {
        // ACTION_DIAL opens the dialer with the number filled in and places no call itself.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.e(TAG, "No dialer", e)
        }
    }

    fun encodeToBase64(image: Bitmap?, compressFormat: Bitmap.CompressFormat, quality: Int): String {
        if (image == null) return ""
        val out = ByteArrayOutputStream()
        // PNG ignores quality; JPEG and WEBP read it as 0..100.
        image.compress(compressFormat, quality, out)
        // Base64.DEFAULT wraps its output into lines, so longer images give text with newlines.
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT)
    }

    /** Logs the signing key hash that Facebook login needs. */
    @SuppressLint("PackageManagerGetSignatures")
    fun generateKeyHash() {
        val context = MajorApplication.instance ?: return
        try {
            @Suppress("DEPRECATION")
            val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            @Suppress("DEPRECATION")
            info.signatures?.forEach {
                // Each signature is hashed separately and logged as unwrapped Base64 under the
                // KeyHash tag; any failure to read the package is only logged.
                val md = MessageDigest.getInstance("SHA")
                md.update(it.toByteArray())
                Log.d("KeyHash", Base64.encodeToString(md.digest(), Base64.NO_WRAP))
            }
        } catch (e: Exception) {
            Log.e(TAG, "Key hash", e)
        }
    }

    /** Bottom navigation with every label shown and no shifting animation. */
    @SuppressLint("RestrictedApi")
    fun removeShiftMode(view: View?) {
        if (view !is BottomNavigationView) return
        // Labels are forced on for every item, and selected items no longer shift sideways;
        // updateMenuView then reapplies the menu to the item views.
        view.labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED
        view.isItemHorizontalTranslationEnabled = false
        val menuView = view.getChildAt(0) as? BottomNavigationMenuView ?: return
        menuView.updateMenuView()
    }

    /** Schedules [serviceClass] (a JobService) to run again in about a minute. */
    fun scheduleJob(context: Context?, serviceClass: Class<*>) {
        // JobScheduler exists from Lollipop, so on older systems, or without a context, nothing is
        // scheduled.
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return
        val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as? JobScheduler ?: return
        // The job id is fixed at 0, so each call replaces any pending job with that id. The job
        // runs no sooner than 60 s and no later than 120 s after it is scheduled.
        val builder = JobInfo.Builder(0, ComponentName(context, serviceClass))
                .setMinimumLatency(60 * 1000L)
                .setOverrideDeadline(2 * 60 * 1000L)
        scheduler.schedule(builder.build())
    }
}
