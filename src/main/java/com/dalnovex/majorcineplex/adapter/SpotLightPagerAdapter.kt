/*
 * Displays spotlight entries as swipeable pages. For each position, instantiateItem inflates a
 * page, fills its images, texts and optional accent colour from the matching SpotLightModel, and
 * wires a page tap to open movie details. It then calls loadCinemaShowtimeList, which attaches a
 * horizontal showtime list whose slot taps open seat selection. The view fields are reassigned on
 * every instantiateItem call, so they always refer to the most recently built page, and
 * loadCinemaShowtimeList relies on that call having just set rclvCinemaShowTime.
 */
package com.dalnovex.majorcineplex.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.support.v4.view.PagerAdapter
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.features.movie.details.refactor.NewMovieDetailsActivity
import com.dalnovex.majorcineplex.features.seat.SeatingActivity
import com.dalnovex.majorcineplex.listener.CinemaMovieScheduleListener
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.ScreenShowtimeModel
import com.dalnovex.majorcineplex.model.expandable.MovieShowtimeType
import com.dalnovex.majorcineplex.model.response.SpotLightModel

/**
 * A null items list is treated as empty, and null entries still get a page whose fields show
 * placeholders or nothing.
 */
class SpotLightPagerAdapter(val context: Context, private val items: List<SpotLightModel?>?) : PagerAdapter() {

    private lateinit var mImgThumbnail: AppCompatImageView
    private lateinit var mImgBackground: AppCompatImageView
    private lateinit var tvSpotLightTitle: AppCompatTextView
    private lateinit var tvCinemaName: AppCompatTextView
    private lateinit var rclvCinemaShowTime: RecyclerView
    private lateinit var llBottomView: LinearLayout
    private lateinit var tvMovieName: AppCompatTextView
    private lateinit var tvMovieGenre: AppCompatTextView
    private lateinit var tvRating: AppCompatTextView
    /**
     * Holds only the adapter of the latest page with showtimes; each such page builds its own
     * ScreenShowtimeAdapter.
     */
    private lateinit var mMovieShowtimeAdapter: ScreenShowtimeAdapter

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.fragment_spotlight, collection, false) as ViewGroup

        rclvCinemaShowTime = layout.findViewById(R.id.recycler_view_show_time_spotlight)
        mImgThumbnail = layout.findViewById(R.id.img_movie_thumbnail)
        mImgBackground = layout.findViewById(R.id.img_movie_background)
        tvSpotLightTitle = layout.findViewById(R.id.tv_spotlight)
        tvCinemaName = layout.findViewById(R.id.tv_cinema_name)
        tvMovieName = layout.findViewById(R.id.tv_movie_name)
        tvMovieGenre = layout.findViewById(R.id.tv_movie_genre)
        tvRating = layout.findViewById(R.id.tv_rating)
        llBottomView = layout.findViewById(R.id.ll_bottom_spotlight)

        // The pager only asks for positions below getCount, so a null list never reaches this get.
        val item = items?.get(position)
        // The same crop-and-round transform and the default icon (for loading and failure) are
        // used for both the thumbnail and the background.
        val options: RequestOptions = RequestOptions()
            .transforms(CenterCrop(), RoundedCorners(layout.context.resources.getDimensionPixelOffset(R.dimen._3sdp)))
            .placeholder(R.drawable.icon_major_default)
            .error(R.drawable.icon_major_default)

        Glide.with(context).load(item?.mImageUrl).apply(options).into(mImgThumbnail)
        Glide.with(context).load(item?.mImageUrl).apply(options).into(mImgBackground)
        // Nested scrolling is turned off so the inner horizontal list does not take scroll
        // gestures from the surrounding view.
        rclvCinemaShowTime.setNestedScrollingEnabled(false)
        rclvCinemaShowTime.setLayoutManager(
            LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )

        tvCinemaName.text = item?.mCinemaName

        // True only when item is non-null and the colour string has non-whitespace text, which is
        // why item!! below cannot fail; Color.parseColor throws IllegalArgumentException for a
        // string it cannot parse.
        if (!item?.mBackgroundColor.isNullOrBlank()) {
            tvSpotLightTitle.setTextColor(Color.parseColor(item!!.mBackgroundColor))
            llBottomView.setBackgroundColor(Color.parseColor(item.mBackgroundColor))
        }

        tvMovieName.text = item?.mMovieName
        tvMovieGenre.text = item?.mMovieGenre
        tvRating.text = item?.mMovieRating

        // A tap anywhere on the page opens movie details with the item's movie id, which may be
        // null.
        layout.setOnClickListener { v: View? ->
            run {
                context.startActivity(NewMovieDetailsActivity.createIntent(context, item?.mMovieId))
            }
        }

        // show time
        loadCinemaShowtimeList(item)
        // The pager does not add the view itself, so instantiateItem must add it before returning
        // it as the page key.
        collection.addView(layout)
        return layout
    }



    override fun getCount(): Int {
        return items?.size ?: 0
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Works because instantiateItem returns the page view itself as its key.
        return view === `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View?)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Every page title is empty.
        return ""
    }

    /**
     * Reads rclvCinemaShowTime, so it must run after instantiateItem assigns that field for the
     * same page; without a non-empty showtime list the recycler gets no adapter.
     */
    private fun loadCinemaShowtimeList(item: SpotLightModel?) {
        rclvCinemaShowTime.removeAllViews()
        if (item != null) {
            // Elvis binds tighter than the comparison, so this is (size ?: 0) > 0: a null or empty
            // list skips the adapter.
            if (item.mShowtimeList?.size ?: 0 > 0) {
                val cinemaModel = CinemaModel().initDataWithSpotLightModel(item = item)
                val screenShowtimeModel = ScreenShowtimeModel().initWithSpotLightModel(item = item)
                var listener = object : CinemaMovieScheduleListener.OnClickCinemaMovieScheduleItem {
                    override fun onClickedShowtimeSlot(
                        showTimePosition: Int,
                        screenShowtime: ScreenShowtimeModel?,
                        cinemaModel: CinemaModel?,
                        showtimeSessionType: String
                    ) {
                        // Seat selection opens only when both the movie id and the tapped cinema's
                        // id are present; otherwise the tap does nothing.
                        if (item.mMovieId != null) {
                            if (cinemaModel?.id != null) {
                                // The cast requires the adapter's context to be an Activity,
                                // otherwise a ClassCastException is thrown. A null screenShowtime
                                // falls back to an empty ScreenShowtimeModel, and the chosen slot
                                // is picked by showTimePosition.
                                val startIntent = SeatingActivity.getStartIntent(
                                    context as Activity,
                                    item.mMovieId,
                                    cinemaModel.id ?: "",
                                    cinemaModel.operatorCode,
                                    screenShowtime ?: ScreenShowtimeModel(),
                                    screenShowtime?.getShowtimesList()?.get(showTimePosition),
                                    showtimeSessionType
                                )
                                context.startActivity(startIntent)
                            }
                        }
                    }

                    // Avatar taps are ignored on spotlight pages.
                    override fun onClickedAvatar(position: Int) {
                    }
                }

                // The session type passed in is the MAJORLIVE value as a lowercase string.
                mMovieShowtimeAdapter = ScreenShowtimeAdapter(
                    false,
                    true,
                    cinemaModel,
                    screenShowtimeModel,
                    item.mShowtimeList,
                    listener,
                    MovieShowtimeType.MAJORLIVE.toString().toLowerCase()
                )

                rclvCinemaShowTime.adapter = mMovieShowtimeAdapter
            }
        }
    }

}
