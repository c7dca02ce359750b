/*
 * Binds one expandable group row of a RecyclerView, either a cinema group or a movie showtime
 * group, choosing text, icon, padding and margins from the group's concrete type. Callers use
 * setParentCinema for a normal row or setHeader for a header row, and both do nothing for other
 * group types. The optional margin and background are fixed at construction. expand and collapse
 * only turn the arrow icon, so they rely on setParentCinema having left that icon visible.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.support.constraint.ConstraintLayout
import android.support.v4.content.res.ResourcesCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.model.expandable.CinemaExpandModel
import com.dalnovex.majorcineplex.model.expandable.MovieShowtimeExpandModel
import com.dalnovex.majorcineplex.utils.extensions.loadImageDrawable
import com.dalnovex.majorcineplex.utils.extensions.loadImageUrl

import expandablerecyclerview.models.ExpandableGroup
import expandablerecyclerview.viewholders.GroupViewHolder

open class CinemaViewHolder(itemView: View, private val margin: Int? = null, colorItem: Int? = null) : GroupViewHolder(itemView) {

    private val cinemaName: TextView = itemView.findViewById(R.id.txt_item_cinema_name)
    private val arrow: ImageView = itemView.findViewById(R.id.img_item_child_cinema_arrow)
    private val icon: ImageView = itemView.findViewById(R.id.img_item_child_cinema_icon)
    private val cinemaContainer: ConstraintLayout = itemView.findViewById(R.id.ll_item_cinema_container)

    init {
        // colorItem is passed to getDrawable as a drawable resource id, not used as a colour
        // value; null keeps the layout's own background.
        if (colorItem != null) {
            itemView.background = itemView.context.getDrawable(colorItem)
        }
    }

    fun setParentCinema(cinema: ExpandableGroup<*>) {
        if (cinema is CinemaExpandModel) {
            cinemaName.text = cinema.title

            // Only the bottom margin is set here. The cast assumes the container is the item root,
            // whose parent is the RecyclerView.
            if (margin != null) {
                val params = cinemaContainer.layoutParams as RecyclerView.LayoutParams
                params.setMargins(0, 0, 0, margin)
                cinemaContainer.layoutParams = params
            }

            val drawableLogo = cinema.drawableLogo

            // Without a logo drawable the icon is 45sdp square, and it is shown only when the
            // group allows it and the parent has a non-empty icon URL.
            if (drawableLogo == null) {
                icon.layoutParams.width = itemView.context.resources.getDimensionPixelOffset(R.dimen._45sdp)
                icon.layoutParams.height = itemView.context.resources.getDimensionPixelOffset(R.dimen._45sdp)
                if (cinema.isShowIcon && !cinema.parent.iconUrl.isNullOrEmpty()) {
                    icon.visibility = View.VISIBLE
                    icon.loadImageUrl(itemView.context, cinema.parent.iconUrl!!)
                } else icon.visibility = View.GONE
            } else {
                icon.visibility = View.VISIBLE
                icon.loadImageDrawable(itemView.context, drawableLogo)
                cinemaName.setPadding(itemView.context.resources.getDimensionPixelOffset(R.dimen._20sdp), 0, 0, 0)

                // setMargins replaces all four sides, so here the left margin becomes 14sdp and
                // any bottom margin set above becomes 0.
                val params = cinemaContainer.layoutParams as RecyclerView.LayoutParams
                params.setMargins(itemView.context.resources.getDimensionPixelOffset(R.dimen._14sdp), 0, 0, 0)
                cinemaContainer.layoutParams = params

                icon.layoutParams.width = itemView.context.resources.getDimensionPixelOffset(R.dimen._14sdp)
                icon.layoutParams.height = itemView.context.resources.getDimensionPixelOffset(R.dimen._18sdp)
                arrow.visibility = View.GONE
            }
        } else if (cinema is MovieShowtimeExpandModel) {
            cinemaName.text = cinema.parent.name

            // A null icon URL leaves the icon as it was.
            cinema.parent.iconUrl?.let { icon.loadImageUrl(itemView.context, it) }

            arrow.visibility = View.VISIBLE

            itemView.findViewById<FrameLayout>(R.id.containerCinemaOther).setPadding(itemView.context.resources.getDimensionPixelSize(R.dimen._12sdp), 0, 0, 0)
        }
    }

    fun setHeader(cinema: ExpandableGroup<*>) {
        if (cinema is MovieShowtimeExpandModel) {
            arrow.visibility = View.GONE

            itemView.isEnabled = false

            cinemaName.text = cinema.titleHeader
            cinemaName.typeface = ResourcesCompat.getFont(itemView.context, R.font.db_gin_siam_x_bd_v3_2_1)

            // The same 8sdp padding on every side shrinks the header icon inside its bounds.
            val padding = itemView.context.resources.getDimensionPixelSize(R.dimen._8sdp)
            icon.setPadding(padding, padding, padding, padding)

            if (cinema.iconDrawable != null)
                icon.loadImageDrawable(itemView.context, cinema.iconDrawable!!)
        }
    }

    override fun expand() {
        animateExpand()
    }

    override fun collapse() {
        animateCollapse()
    }

    /**
     * A zero duration with fillAfter makes the arrow jump to its end angle and stay there. Expand
     * leaves it at 180 degrees, upside down, and collapse returns it to 360, which looks the same
     * as unrotated. The pivot is the view's centre, at 0.5 and 0.5 relative to itself.
     */
    private fun animateExpand() {
        val rotate = RotateAnimation(360f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotate.duration = 0
        rotate.fillAfter = true
        arrow.animation = rotate
    }

    private fun animateCollapse() {
        val rotate = RotateAnimation(180f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotate.duration = 0
        rotate.fillAfter = true
        arrow.animation = rotate
    }
}
