// Stand-in for glide-transformations' RoundedCornersTransformation (jp.wasabeef.glide.transformations):
// a Glide transformation that rounds all corners of the bitmap, inset by a margin. Not the real library.
package jp.wasabeef.glide.transformations

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class RoundedCornersTransformation(private val radius: Int, private val margin: Int, private val cornerType: CornerType) :
        BitmapTransformation() {

    /**
     * Only ALL exists, and transform rounds every corner whatever the type; the library's
     * CornerType also offers single corners, sides and diagonals.
     */
    enum class CornerType { ALL }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val rect = RectF(margin.toFloat(), margin.toFloat(), (width - margin).toFloat(), (height - margin).toFloat())
        Canvas(bitmap).drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        return bitmap
    }

    private val id get() = "jp.wasabeef.glide.transformations.RoundedCornersTransformation($radius,$margin,$cornerType)"

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(id.toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?) = other is RoundedCornersTransformation && other.id == id

    override fun hashCode() = id.hashCode()
}
