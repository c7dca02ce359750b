/*
 * Binds one RealMovieModel into a movie card whose layout depends on type, which has four variants
 * numbered 0 to 3. bindView first decides whether the express fast-buy controls appear, based on
 * the coming-soon flag, a stored preference and whether the member is a student. It then wires the
 * row click to the cinema listener and toggles the advance-ticket badge. Finally it fills in the
 * text, images and sizes for the given type. Views are looked up again and visibility and
 * listeners are set again on every bind, so a recycled row shows only the current movie.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.features.express.ExpressActivity
import com.dalnovex.majorcineplex.listener.CinemaMovieScheduleListener
import com.dalnovex.majorcineplex.listener.MovieListener
import com.dalnovex.majorcineplex.model.RealMovieModel
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import com.dalnovex.majorcineplex.utils.Utils
import com.dalnovex.majorcineplex.utils.extensions.loadImageBlurBackground
import com.dalnovex.majorcineplex.utils.extensions.loadMovieBlurBackground
import com.dalnovex.majorcineplex.utils.extensions.loadMovieThumbnail
import com.dalnovex.majorcineplex.utils.extensions.stringWithFormat
import com.dalnovex.majorcineplex.view.custom.ImageViewTopCrop

/**
 * type decides which view ids bindView reads, so the inflated view must contain the ids used by
 * that type's branch.
 */
class MovieAvatarViewHolder(private val isComingSoon: Boolean, private val type: Int, val view: View, val listener: MovieListener.OnClickHomeMovie?, private val listenerCinema: CinemaMovieScheduleListener.OnClickCinemaMovieScheduleItem? = null) : RecyclerView.ViewHolder(view) {

    private val imgAvatar = view.findViewById<AppCompatImageView>(R.id.img_item_movie_avatar)
    /**
     * Assigned only in types 1 to 3, so it stays null for a holder bound only as type 0.
     */
    private var tvMovieName: AppCompatTextView? = null

    fun bindView(activity: BaseActivity?, movie: RealMovieModel?, isIMAX: Boolean) {
        // A null movie returns at once and leaves every view as the previous bind left it.
        movie ?: return

        // This load runs for every type; types 2 and 3 rely on it alone for the poster.
        Glide.with(view.context).load(movie.thumbnail).into(imgAvatar)
        val imgFastBuy = view.findViewById<View>(R.id.img_item_movie_fast_buy)
        val llFastBuy = view.findViewById<View>(R.id.ll_item_movie_fast_buy)
        val cvAdvanceBuy = view.findViewById<View>(R.id.cv_item_movie_advance_buy)
        val imgBg = view.findViewById<AppCompatImageView>(R.id.img_item_movie_bg)
        val containerDuration = view.findViewById<LinearLayout>(R.id.container_duration)
        val tvTime = view.findViewById<TextView>(R.id.tv_time)
        // Coming-soon cards never show express controls, whatever the preference says.
        if (isComingSoon) {
            llFastBuy.visibility = View.GONE
            imgFastBuy.visibility = View.GONE
        } else {
            if (SharedPreferenceHelper.getInstance(view.context).enableExpress) {
                // Any missing link in the activity, user manager or profile chain counts as not a
                // student.
                val isStudentMember = if (activity != null && activity.mUserManager != null && activity.mUserManager!!.mMemberProfile != null) {
                    activity.mUserManager!!.mMemberProfile!!.isStudentType()
                } else false
                // Students still see the fast-buy icon but not the tappable fast-buy row.
                llFastBuy.visibility = if (isStudentMember) View.GONE else View.VISIBLE
                imgFastBuy.visibility = View.VISIBLE

                // The lambda captures this bind's movie, and it is set again on each bind. It uses
                // the activity when there is one and falls back to the view's context otherwise.
                llFastBuy.setOnClickListener {
                    val intent = Intent(activity ?: view.context, ExpressActivity::class.java)
                    intent.putExtra("MOVIE_ID", movie.id)
                    intent.putExtra("MOVIE_THUMBNAIL", movie.thumbnail)
                    intent.putExtra("MOVIE_NAME", movie.name)
                    intent.putExtra("MOVIE_GENRES", movie.genres)
                    (activity ?: view.context).startActivity(intent)
                }
            } else {
                llFastBuy.visibility = View.GONE
                imgFastBuy.visibility = View.GONE
            }
        }

        // Reports the adapter position only; when listenerCinema is null the click does nothing.
        view.setOnClickListener { listenerCinema?.onClickedAvatar(adapterPosition) }

        // The safe call covers layouts that have no advance-buy card, where findViewById returns
        // null.
        cvAdvanceBuy?.let {
            if (movie.is_advanceticket) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }

        when (type) {
            0 -> {
                imgAvatar.loadMovieThumbnail(view.context, movie.thumbnail)
                val tvMovieDate = view.findViewById<TextView>(R.id.tv_movie_date)
                val tvName = view.findViewById<TextView>(R.id.tv_movie_name)
                // Aspect 3:2
                imgAvatar.layoutParams.height = ((Utils.getDeviceWidth(view.context as BaseActivity) / 2) * 1.5).toInt()
                // The height set above is half the device width times 1.5, so a width of 1080
                // gives 540 * 1.5 = 810. The cast requires the view's context to be a
                // BaseActivity, and requestLayout applies the changed params.
                imgAvatar.requestLayout()
                (imgBg as ImageViewTopCrop).loadMovieBlurBackground(view.context, movie.thumbnail)
                // The release date is shown as day, full month name and four-digit year.
                tvMovieDate.text = movie.getReleaseDate().stringWithFormat("dd MMMM yyyy")
                tvName.text = movie.name?.toUpperCase()
            }
            1 -> {
                imgAvatar.loadMovieThumbnail(view.context, movie.thumbnail)
                tvMovieName = view.findViewById(R.id.tv_movie_name)
                val tvMovieDate = view.findViewById<TextView>(R.id.tv_movie_date)

                tvMovieName!!.text = movie.name?.toUpperCase()
                tvMovieDate.text = movie.getReleaseDate().stringWithFormat("dd MMMM yyyy")
                (imgBg as ImageViewTopCrop).loadMovieBlurBackground(view.context, movie.thumbnail)
                // Posters here are a third of the device width times 1.5, so a width of 1080 gives
                // 360 * 1.5 = 540.
                imgAvatar.layoutParams.height = ((Utils.getDeviceWidth(view.context as BaseActivity) / 3) * 1.5).toInt()
                imgAvatar.requestLayout()
                // IMAX rows get a fixed _95sdp width and no end margin so they sit flush in their
                // list.
                if (isIMAX && activity != null && activity.resources != null) {
                    val layoutParams = view.layoutParams as RecyclerView.LayoutParams
                    layoutParams.width = activity.resources.getDimensionPixelSize(R.dimen._95sdp)
                    layoutParams.marginEnd = 0
                    view.layoutParams = layoutParams
                }
            }
            2 -> {
                tvMovieName = view.findViewById(R.id.actv_movie_name)
                tvMovieName!!.text = movie.name

                val tvReleaseDate = view.findViewById<AppCompatTextView>(R.id.actv_movie_release_date)
                tvReleaseDate.text = movie.getReleaseDate().stringWithFormat("dd MMMM yyyy")

                val actvGenres = view.findViewById<AppCompatTextView>(R.id.actv_movie_genres)
                actvGenres.text = movie.genres
                // An empty genres string is shown as "-" instead of a blank.
                if (movie.genres == "") {
                    actvGenres.text = "-"
                }

                // duration holds minutes as a string, so "135" gives hr 2 and min 15 for the
                // format string. A non-numeric value makes toInt throw.
                if (movie.duration.isNullOrEmpty()) {
                    containerDuration.visibility = View.GONE
                } else {
                    val duration = movie.duration?.toInt() ?: 0
                    val hr = duration / 60
                    val min = duration % 60
                    val durationText = String.format(view.context.getString(R.string.movie_details_duration_text2), hr.toString(), min.toString())
                    tvTime.text = durationText
                    containerDuration.visibility = View.VISIBLE
                }

                // Types 2 and 3 blur the thumbnail into imgBg without the ImageViewTopCrop cast
                // that types 0 and 1 need.
                imgBg.loadImageBlurBackground(view.context, movie.thumbnail)
            }
            3 -> {
                tvMovieName = view.findViewById(R.id.actv_movie_name)
                tvMovieName!!.text = movie.name

                val tvGenre: AppCompatTextView = view.findViewById(R.id.actv_movie_genres)
                tvGenre.text = movie.genres
                if(movie.genres == ""){
                    tvGenre.text = "-"
                }

                // This is the same duration logic as type 2; type 3 has no release-date view.
                if (movie.duration.isNullOrEmpty()) {
                    containerDuration.visibility = View.GONE
                } else {
                    val duration = movie.duration?.toInt() ?: 0
                    val hr = duration / 60
                    val min = duration % 60
                    val durationText = String.format(view.context.getString(R.string.movie_details_duration_text2), hr.toString(), min.toString())
                    tvTime.text = durationText
                    containerDuration.visibility = View.VISIBLE
                }

                imgBg.loadImageBlurBackground(view.context, movie.thumbnail)
            }
        }
    }

}
