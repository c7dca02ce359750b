/*
 * Shows one movie avatar with a seek bar reflecting its share of votes, and reports avatar taps to
 * the MovieListener given at construction.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatSeekBar
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.FrameLayout

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.MovieListener
import com.dalnovex.majorcineplex.model.VotingMovieModel
import com.dalnovex.majorcineplex.utils.Utils

class ModMovieAvatarViewHolder(val view: View, val listener: MovieListener.OnClickMovieItem) : RecyclerView.ViewHolder(view) {

    private val flAvatar: FrameLayout = view.findViewById(R.id.fl_item_movie_avatar)
    private val imgAvatar: AppCompatImageView = view.findViewById(R.id.img_item_movie_avatar)
    private val sbVoting: AppCompatSeekBar = view.findViewById(R.id.sb_voting)

    fun bindView(movie: VotingMovieModel) {
        imgAvatar.setImageDrawable(Utils.getDrawable(view.context, movie.avatar))
        // max is set before progress because ProgressBar clamps progress to max. For example,
        // numVoting 200 with voting 50 fills a quarter of the bar.
        sbVoting.max = movie.numVoting
        sbVoting.progress = movie.voting

        // The listener receives the whole movie model rather than the adapter position.
        flAvatar.setOnClickListener {
            listener.onClickedModAvatar(movie)
        }
    }
}
