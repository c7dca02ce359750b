/*
 * Feeds a three-page splash ViewPager, creating a page view for positions 0 to 2 and removing it
 * when the pager discards it. The view returned from instantiateItem is the key object the pager
 * keeps, which is why isViewFromObject compares by identity and destroyItem casts that key back to
 * a View.
 */
package com.dalnovex.majorcineplex.adapter

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnovex.majorcineplex.R
import java.util.Objects

class SplashViewPagerAdapter(val mContext: AppCompatActivity) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = Objects.requireNonNull<Any>(container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), "null cannot be cast to non-null type android.view.LayoutInflater") as LayoutInflater
        val layout = when (position) {
            0 -> R.layout.splash_screen_view_detail
            1 -> R.layout.splash_screen_video
            2 -> R.layout.splash_screen_skip
            else -> -1
        }

        val view = inflater.inflate(layout, container, false)
        (container as ViewPager).addView(view, 0)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return ""
    }

    override fun getCount(): Int {
        return 3
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
