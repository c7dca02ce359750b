/*
 * Builds each page of a movie banner pager from a list of MovieModel, filling a banner layout with
 * the poster, a cinema info block, the name, the showing day and a showtime hour. Each tap on
 * buy-now goes to the listener with the page position. The inflated layout is both added to the
 * container and returned as the page key, so isViewFromObject compares identity and destroyItem
 * removes that same view.
 */
package com.dalnovex.majorcineplex.adapter

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.MovieListener
import com.dalnovex.majorcineplex.model.MovieModel

class BannerViewPagerAdapter(private val context: Context, private val items: List<MovieModel>,
                             val listener: MovieListener.OnClickMovieItem) : PagerAdapter() {

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.item_movie_banner, collection, false) as ViewGroup
        val ivAvt = layout.findViewById<ImageView>(R.id.img_item_movie_avatar)
        val tvInfo = layout.findViewById<TextView>(R.id.txt_item_movie_info)
        val tvName = layout.findViewById<TextView>(R.id.txt_item_movie_name)
        val tvDay = layout.findViewById<TextView>(R.id.tv_item_movie_showing_day)
        val tvTime = layout.findViewById<TextView>(R.id.tv_item_movie_time)
        val tvBuyNow = layout.findViewById<TextView>(R.id.tv_buy_now)

        // The lambda captures the page position rather than the item, so the listener gets an
        // index it must map back to its own list.
        tvBuyNow.setOnClickListener({
            listener.onClickedBuyNow(position)
        })

        val item = items[position]
        Glide.with(context).load(item.avatar).into(ivAvt)
        // The info block is three lines; for example cinemaName "A", theatreNumber "5" and lang
        // "TH" give "A,\n5,\n4DX,TH", and the "4DX," part is the same for every item.
        var textInfo = item.cinemaName
        textInfo += ",\n"
        textInfo += item.theatreNumber
        textInfo += ",\n"
        textInfo += "4DX,"
        textInfo += item.lang
        tvInfo.setText(textInfo)
        tvName.setText(item.movieName)
        tvDay.setText(item.showingDay)
        // Show the hour of the last selected showtime
        var time = ""
        // The !! throws if listTime is null, and when no showtime is selected the time text stays
        // empty.
        item.listTime!!.forEach {
            if (it.isSelected) {
                time = it.hour
            }
        }
        tvTime.setText(time)

        // The view must be attached here because the pager expects instantiateItem to add its own
        // page to the container.
        collection.addView(layout)
        return layout
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Every page gets an empty title.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return ""
    }
}
