/*
 * Binds one watch-list movie card. The corner icon is chosen from movieType, and the thumbnail is
 * loaded through Glide cropped with rounded corners. The card shows the movie name and starts the
 * movie details screen on tap. Only type 0 makes the icon clickable, reporting position and item
 * to the optional listener. Types 1 and 2 show fixed icons.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.features.movie.details.refactor.NewMovieDetailsActivity
import com.dalnovex.majorcineplex.listener.OnWatchListClickListener
import com.dalnovex.majorcineplex.model.response.WatchListModel
import com.dalnovex.majorcineplex.utils.Utils

class WatchListMovieViewHolder(val listener: OnWatchListClickListener? = null, var view: View): RecyclerView.ViewHolder(view) {

    private val ivIcon: AppCompatImageView = view.findViewById(R.id.iv_icon)
    private val tvTitle: AppCompatTextView =
        view.findViewById(th.co.invp.majorcineplexcambodia.R.id.tv_title)
    private val ivThumbnail: AppCompatImageView = view.findViewById(R.id.iv_thumbnail)
    private val llRoot: LinearLayout = view.findViewById(R.id.ll_root_watch_list_item)

    fun bindView(movieItem: WatchListModel?, position: Int, movieType: Int) {
        // The mapping is: 0 gives favorite marked or unmarked, 1 gives watch marked, 2 gives
        // recommended. Any other type yields resource id 0.
        val resource = when (movieType) {
            0 -> {
                // Comparing with true treats a null item or a null flag as unchecked.
                val iconList =
                    if (movieItem?.isChecked == true) R.drawable.ic_favorite_marked else R.drawable.ic_favorite
                ivIcon.setOnClickListener {
                    listener?.onWatchListItemClicked(position, movieItem)
                }
                iconList
            }
            1 -> R.drawable.ic_watch_marked
            2 -> R.drawable.ic_recommended
            else -> 0
        }
        ivIcon.setImageDrawable(Utils.getDrawable(view.context, resource))
        val options = RequestOptions()
        // CenterCrop runs before RoundedCorners, so the corners are cut from the already cropped
        // image. The radius is the _3sdp dimension converted to whole pixels by
        // getDimensionPixelOffset.
        options.transforms(
            CenterCrop(),
            RoundedCorners(view.context.resources.getDimensionPixelOffset(R.dimen._3sdp))
        )
        // into() on the same ImageView replaces any load still pending from the holder's previous
        // item.
        Glide.with(view.context)
            .load(movieItem?.mMovieThumbnail)
            .apply(options)
            .into(ivThumbnail)
        tvTitle.text = movieItem?.mMovieName

        llRoot.setOnClickListener {
            // The movie id is passed as read from the item, and is null when the item is null.
            val movieDetailsIntent = NewMovieDetailsActivity.createIntent(
                view.context,
                movieItem?.mMovieId
            )
            view.context.startActivity(movieDetailsIntent)
        }
    }

}
