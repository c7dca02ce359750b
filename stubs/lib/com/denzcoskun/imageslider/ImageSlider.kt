// Stand-in for ImageSlider (com.denzcoskun.imageslider): pages through the given images (loaded
// by Glide), moves on by itself while sliding and reports taps. Not the real library.
package com.denzcoskun.imageslider

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.denzcoskun.imageslider.interfaces.ItemClickListener
import com.denzcoskun.imageslider.models.SlideModel

/**
 * Shows only the pager, with no indicator dots, unlike the library, which draws one dot per image
 * and marks the current one.
 */
class ImageSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val pager = ViewPager(context)
    private var images: List<SlideModel> = emptyList()
    private var itemClickListener: ItemClickListener? = null
    private var period = 0L
    private val slide = object : Runnable {
        override fun run() {
            if (images.isNotEmpty()) pager.currentItem = (pager.currentItem + 1) % images.size
            postDelayed(this, period)
        }
    }

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setImageList(imageList: List<SlideModel>) {
        images = ArrayList(imageList)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = images.size
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(context)
                image.scaleType = if (images[position].centerCrop) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
                Glide.with(context).load(images[position].imageUrl).into(image)
                image.setOnClickListener { itemClickListener?.onItemSelected(position) }
                container.addView(image)
                return image
            }
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
        }
    }

    /** Moves to the next image every `changeablePeriod` milliseconds, wrapping to the first. */
    fun startSliding(changeablePeriod: Long) {
        stopSliding()
        period = changeablePeriod
        postDelayed(slide, period)
    }

    fun stopSliding() {
        removeCallbacks(slide)
    }

    fun setItemClickListener(itemClickListener: ItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    override fun onDetachedFromWindow() {
        stopSliding()
        super.onDetachedFromWindow()
    }
}
