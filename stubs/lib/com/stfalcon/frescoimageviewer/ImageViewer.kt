// Stand-in for FrescoImageViewer (com.stfalcon.frescoimageviewer): shows the given images full
// screen in a dialog, one page each, loaded by Fresco from the URL the formatter gives. Not the
// real library. Swipe-to-dismiss is not built; the back key closes the viewer.
package com.stfalcon.frescoimageviewer

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.view.SimpleDraweeView

class ImageViewer private constructor(private val context: Context, private val urls: List<String?>) {

    fun show() {
        val pager = ViewPager(context)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = urls.size
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                    SimpleDraweeView(context).also {
                        it.setImageURI(urls[position]?.let(Uri::parse))
                        container.addView(it)
                    }
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
        }
        Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply { setContentView(pager) }.show()
    }

    class Builder<T>(private val context: Context, private val images: List<T>) {
        private var formatter: ((T) -> String?)? = null

        fun setFormatter(formatter: (T) -> String?): Builder<T> {
            this.formatter = formatter
            return this
        }

        /** Only `false` is asked for, which is what this viewer does anyway. */
        fun allowSwipeToDismiss(allow: Boolean): Builder<T> = this

        fun build() = ImageViewer(context, images.map { formatter?.invoke(it) ?: it?.toString() })
    }
}
