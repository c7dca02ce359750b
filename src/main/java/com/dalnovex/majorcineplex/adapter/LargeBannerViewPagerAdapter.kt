/*
 * Pages banner images in a ViewPager: each page is inflated, its image is loaded with Glide from
 * the model's data, and a tap opens the model's link through Utils.startBrowser. Pages are added
 * to the container on creation and removed on destruction. The page view itself is the key object,
 * which isViewFromObject compares by identity.
 */
package com.dalnovex.majorcineplex.adapter

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.model.response.BannerModel
import com.dalnovex.majorcineplex.utils.Utils

class LargeBannerViewPagerAdapter(private val context: Context, private val items: ArrayList<BannerModel>) : PagerAdapter() {

    override fun getCount(): Int {
        return items.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_large_banner, collection, false) as ViewGroup
        ButterKnife.bind(this, view)

        val img = view.findViewById<ImageView>(R.id.img_large_banner)

        val model = items[position]
        img.setOnClickListener {
            Utils.startBrowser(context, model.link)
        }
        Glide.with(context).load(model.data).into(img)

        // The inflate above used attachToRoot false, so this is the only place the page joins the
        // container, as instantiateItem must do itself.
        collection.addView(view)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Every page title is empty.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return ""
    }
}
