/*
 * Extension helpers for Android views and contexts: switching the resource locale, window
 * brightness, a local file path for a URL, checking for an installed package, list and video
 * setup, Glide image loading with crops and blurs, and rows of overlapping avatars. Every image
 * loader goes through glideFor, which returns null for a finishing or destroyed activity, and the
 * null-safe call chain then does nothing. The three avatar helpers all map their models to URLs
 * and pass them to showAvatars, which rebuilds the layout on each call.
 */
@file:JvmName("ViewExtensions")

package com.dalnovex.majorcineplex.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.TextureView
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import co.ceryle.segmentedbutton.SegmentedButton
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.model.MemberFriendModel
import com.dalnovex.majorcineplex.model.RecommendUser
import com.dalnovex.majorcineplex.model.response.FriendGoWith
import com.dalnovex.majorcineplex.utils.SupportRenderScriptBlur
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.functions.Consumer
import java.io.File
import java.security.MessageDigest
import java.util.Locale

// ---- language ----

/** Java locale of an app language code ("kh" is Khmer, whose ISO code is "km"). */
private fun localeOf(lang: String): Locale = when (lang.toLowerCase(Locale.US)) {
    "kh" -> Locale("km")
    else -> Locale(lang)
}

/** A context whose resources use [lang]. */
fun Context.getUpdateLanguageContext(lang: String): Context {
    val locale = localeOf(lang)
    // Changes the default locale of the whole process, so formatting that uses the default locale
    // elsewhere follows the chosen language too.
    Locale.setDefault(locale)
    // Works on a copy, so the resources' own configuration is changed only through the path chosen
    // below.
    val config = Configuration(resources.configuration)
    // From API 17 a new context is returned and this context's resources are left as they were, so
    // the caller must use the returned context. On older versions this context's resources are
    // updated in place and the same context is returned.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        config.setLocale(locale)
        createConfigurationContext(config)
    } else {
        @Suppress("DEPRECATION")
        config.locale = locale
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
        this
    }
}

/** Switches this activity's and the application's resources to [lang]. */
fun Activity.setAppLanguage(lang: String) {
    val locale = localeOf(lang)
    Locale.setDefault(locale)
    // Both the activity and the application resources are updated, so strings loaded through
    // applicationContext follow the new language as well.
    listOf(resources, applicationContext.resources).forEach { res ->
        val config = Configuration(res.configuration)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale)
        } else {
            @Suppress("DEPRECATION")
            config.locale = locale
        }
        // Here updateConfiguration is used on every API level, so the existing resources are
        // changed in place rather than through a new context.
        @Suppress("DEPRECATION")
        res.updateConfiguration(config, res.displayMetrics)
    }
}

// ---- window ----

/** Screen brightness for this window, 0..1; a negative value gives the control back to the system. */
fun Activity.setWindowBrightness(brightness: Float) {
    // Does nothing when there is no window.
    val params = window?.attributes ?: return
    params.screenBrightness = brightness
    // The attributes must be assigned back to the window for the new brightness to take effect.
    window.attributes = params
}

/**
 * The extension above compiles to a static setWindowBrightness(Activity, float). This plain
 * function has the same JVM signature, so it needs its own JVM name.
 */
@JvmName("setWindowBrightnessOf")
fun setWindowBrightness(activity: Activity, brightness: Float) = activity.setWindowBrightness(brightness)

// ---- files and apps ----

/** Where a download of this URL is kept in the app's files folder (named after the URL's file). */
fun String?.getInternalFilePath(context: Context?): String {
    // A null receiver is treated as an empty URL.
    val url = this ?: ""
    // For a URL whose path ends in "/media/trailer.mp4", the name is "trailer.mp4", and any query
    // string is not part of it. An empty or slash-only path gives "file_" plus the URL's hashCode,
    // which may be negative. Two URLs with the same last segment map to the same file.
    val name = Uri.parse(url).lastPathSegment?.takeIf { it.isNotBlank() }
            ?: "file_${url.hashCode()}"
    // With no context, the path falls back to the JVM temp directory.
    val dir = context?.filesDir ?: File(System.getProperty("java.io.tmpdir"))
    return File(dir, name).absolutePath
}

/** Whether the LINE app (needed for LINE Pay) is installed. */
fun Context.checkInstallLinePay(): Boolean = try {
    // Flag 0 only asks whether the package exists. NameNotFoundException means it is not
    // installed, and any other exception propagates.
    packageManager.getPackageInfo("jp.naver.line.android", 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}

// ---- lists ----

fun RecyclerView.removeAllItemDecoration() {
    while (itemDecorationCount > 0) {
        // Always removes index 0, because the count shrinks after each removal.
        removeItemDecorationAt(0)
    }
}

/** Label of a segment (SegmentedButton is a text view). */
fun SegmentedButton.setText(text: String?) {
    (this as TextView).text = text ?: ""
}

// ---- video ----

/** Scales the video in this TextureView to fill it, cropping the overflow evenly. */
fun TextureView.centerCrop(mediaPlayer: MediaPlayer) {
    // The player reports a video size of 0 until it knows the size, and the guard below then
    // returns without a transform. Call this once the size is known.
    val videoWidth = mediaPlayer.videoWidth.toFloat()
    val videoHeight = mediaPlayer.videoHeight.toFloat()
    val viewWidth = width.toFloat()
    val viewHeight = height.toFloat()
    if (videoWidth <= 0f || videoHeight <= 0f || viewWidth <= 0f || viewHeight <= 0f) return
    // The texture is first stretched to the view; undo that and scale up to cover the view.
    val scale = maxOf(viewWidth / videoWidth, viewHeight / videoHeight)
    val matrix = Matrix()
    // Worked example: a 1080×1920 view and a 1920×1080 video give scale = max(0.5625, 1.778) =
    // 1.778. The x factor is 1920·1.778/1080 ≈ 3.16 and the y factor is 1.0. Because the pivot is
    // the view centre, the overflow is cut equally from both sides.
    matrix.setScale(videoWidth * scale / viewWidth, videoHeight * scale / viewHeight, viewWidth / 2, viewHeight / 2)
    setTransform(matrix)
}

/** Loads a muted, looping video; [onPrepared] gets the player once it can play. */
fun VideoView.initWith(url: String, onPrepared: Consumer<MediaPlayer>) {
    // The listener is set before the URI, so preparation cannot finish without being seen.
    setOnPreparedListener { mediaPlayer ->
        mediaPlayer.setVolume(0f, 0f)
        mediaPlayer.isLooping = true
        onPrepared.accept(mediaPlayer)
    }
    setVideoURI(Uri.parse(url))
}

/**
 * Loads a video with sound; [muteButton] switches the sound off and on and shows the state.
 * [onPrepared] gets the player once it can play.
 */
fun VideoView.initWithSound(muteButton: ImageView, url: String?, onPrepared: Consumer<MediaPlayer>) {
    // The player and muted are locals captured by both lambdas. A click before preparation only
    // flips muted and the icon, and the prepared listener then applies that state.
    var player: MediaPlayer? = null
    var muted = false
    // The video always starts with sound on.
    muteButton.setImageResource(R.drawable.sound3x)
    muteButton.setOnClickListener {
        muted = !muted
        val volume = if (muted) 0f else 1f
        player?.setVolume(volume, volume)
        muteButton.setImageResource(if (muted) R.drawable.mute3x else R.drawable.sound3x)
    }
    setOnPreparedListener { mediaPlayer ->
        player = mediaPlayer
        val volume = if (muted) 0f else 1f
        mediaPlayer.setVolume(volume, volume)
        onPrepared.accept(mediaPlayer)
    }
    // With a null or empty URL, the mute button is still wired up, but nothing loads and
    // onPrepared is never called.
    if (!url.isNullOrEmpty()) setVideoURI(Uri.parse(url))
}

// ---- images ----

/** Glide for [context], or null when it is an activity that is already gone. */
private fun glideFor(context: Context?): RequestManager? {
    var base = context ?: return null
    // Unwraps ContextWrappers until it reaches an Activity or a non-wrapper. It stops if a
    // baseContext is null.
    while (base is ContextWrapper && base !is Activity) base = base.baseContext ?: break
    if (base is Activity) {
        if (base.isFinishing) return null
        // isDestroyed exists only from API 17, so older versions check only isFinishing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && base.isDestroyed) return null
    }
    // Glide is given the original context, not the unwrapped one.
    return Glide.with(context)
}

/** Blurs what it is given, for the blurred movie backgrounds. */
private class BlurTransformation(private val context: Context, private val radius: Int) : BitmapTransformation() {

    /**
     * outWidth and outHeight are not used. The result is a quarter of the input size, for example
     * 800×1200 becomes 200×300, and the view scales it back up. The copy gives a mutable ARGB_8888
     * bitmap for the blur.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Blurred at a quarter of the size: cheaper, and the scale-up blurs further.
        val width = maxOf(1, toTransform.width / 4)
        val height = maxOf(1, toTransform.height / 4)
        val small = Bitmap.createScaledBitmap(toTransform, width, height, true).copy(Bitmap.Config.ARGB_8888, true)
        return SupportRenderScriptBlur(context).blur(small, radius.toFloat())
    }

    /**
     * The radius is part of the disk-cache key, so radius 5 and radius 10 results are cached
     * separately. equals and hashCode below use the same radius, so memory-cache lookups agree
     * with the disk key.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("majorcineplex.blur.$radius".toByteArray())
    }

    override fun equals(other: Any?) = other is BlurTransformation && other.radius == radius

    override fun hashCode() = "majorcineplex.blur".hashCode() * 31 + radius
}

fun ImageView.loadImageUrl(context: Context?, url: String?) {
    // A null context falls back to the view's own context. Nothing happens when glideFor returns
    // null.
    glideFor(context ?: this.context)?.load(url)?.into(this)
}

fun ImageView.loadImageDrawable(activity: Context?, resourceId: Int?) {
    // A null resource id clears the image.
    if (resourceId == null) {
        setImageDrawable(null)
        return
    }
    // The ?: branch runs only when glideFor gives null, for example for a finishing activity. The
    // resource is then set directly, without Glide.
    glideFor(activity ?: context)?.load(resourceId)?.into(this) ?: setImageResource(resourceId)
}

/** The movie poster, centre-cropped; rounded corners when [isRoundedCorners]. */
fun ImageView.loadMovieThumbnail(context: Context?, url: String?, isRoundedCorners: Boolean = false) {
    val ctx = context ?: this.context
    val options = if (isRoundedCorners) {
        // CenterCrop runs first, so the 8dp corners (24px at density 3) are rounded on the cropped
        // frame.
        RequestOptions().transforms(CenterCrop(), RoundedCorners((8 * ctx.resources.displayMetrics.density).toInt()))
    } else {
        RequestOptions().centerCrop()
    }
    glideFor(ctx)?.load(url)?.apply(options)?.into(this)
}

/** The movie poster blurred, as a screen background. */
fun ImageView.loadMovieBlurBackground(context: Context?, url: String?) {
    val ctx = context ?: this.context
    // Radius 10 for screen backgrounds and radius 5 below for list items. Because they are
    // different transformations, they are cached separately.
    glideFor(ctx)?.load(url)
            ?.apply(RequestOptions().transforms(CenterCrop(), BlurTransformation(ctx, 10)))
            ?.into(this)
}

/** An image blurred lightly, as a list item background. */
fun ImageView.loadImageBlurBackground(context: Context?, url: String?) {
    val ctx = context ?: this.context
    glideFor(ctx)?.load(url)
            ?.apply(RequestOptions().transforms(CenterCrop(), BlurTransformation(ctx, 5)))
            ?.into(this)
}

// ---- friend avatars ----

private const val MAX_AVATARS = 5

/**
 * Fills the layout with round avatars of [urls] (at most [MAX_AVATARS], slightly overlapping)
 * and a "+N" count when [total] is larger.
 */
private fun LinearLayout.showAvatars(urls: List<String?>, total: Int) {
    // Clears the layout first, so calling this again on a rebind does not add duplicate avatars.
    removeAllViews()
    val density = resources.displayMetrics.density
    val size = (32 * density).toInt()
    // The avatars are 32dp, and every avatar after the first has a −8dp left margin so it overlaps
    // the previous one.
    val overlap = (8 * density).toInt()
    urls.take(MAX_AVATARS).forEachIndexed { index, url ->
        val avatar = CircleImageView(context)
        val params = LinearLayout.LayoutParams(size, size)
        if (index > 0) params.leftMargin = -overlap
        avatar.layoutParams = params
        // The placeholder is set at once and remains when the URL is null or empty, or when
        // glideFor gives null.
        avatar.setImageResource(R.drawable.ic_user)
        if (!url.isNullOrEmpty()) {
            glideFor(context)?.load(url)?.apply(RequestOptions().placeholder(R.drawable.ic_user))?.into(avatar)
        }
        addView(avatar)
    }
    // Example: total 12 with 7 URLs shows 5 avatars and "+7". A total no larger than the number
    // shown adds no label.
    val shown = minOf(urls.size, MAX_AVATARS)
    if (total > shown) {
        val more = TextView(context)
        more.text = "+${total - shown}"
        more.gravity = Gravity.CENTER_VERTICAL
        more.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size).apply {
            leftMargin = (4 * density).toInt()
        }
        addView(more)
    }
}

/** Friends who go to the show with the member; [count] is how many there are in all. */
fun LinearLayout.showFriendsAvatar(count: Int, friends: ArrayList<FriendGoWith>) =
        showAvatars(friends.map { it.iconUrl }, count)

/**
 * The total is the list size, so "+N" appears only when there are more than five friends.
 */
fun LinearLayout.showMyProfileFriendAvatar(friends: ArrayList<MemberFriendModel>) =
        showAvatars(friends.map { it.getFriendAvatarUrl() }, friends.size)

/**
 * As above, the "+N" label appears only for more than five users.
 */
fun LinearLayout.showRecommendedFriendAvatar(friends: ArrayList<RecommendUser>) =
        showAvatars(friends.map { it.getUserAvatar() }, friends.size)
