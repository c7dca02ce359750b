/*
 * Binds one cinema row of an expandable list and forwards taps to an OnClickCinemaItem. The row
 * shows the cinema name and a favorite icon, and can carry a bottom margin. Both setChildCinema
 * overloads handle the favorite and the margin the same way and differ only in how a tap on the
 * name is routed. Each bind replaces the click listeners, so a recycled holder keeps no state from
 * its previous cinema.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.model.BaseCinemaGroupParent
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.expandable.CinemaExpandModel
import com.dalnovex.majorcineplex.utils.IconUtils
import expandablerecyclerview.viewholders.ChildViewHolder

/**
 * A null margin leaves the item's layout params untouched; a value becomes the bottom margin of
 * the container.
 */
class ChildCinemaViewHolder(itemView: View,
                            private val listener: OnClickCinemaItem,
                            private val margin: Int? = null) : ChildViewHolder(itemView) {
    private val actvCinemaName: TextView = itemView.findViewById(R.id.txt_item_child_cinema_name)
    private val acimvFavorite: ImageView = itemView.findViewById(R.id.img_item_child_cinema_favorite)
    private val container: LinearLayout = itemView.findViewById(R.id.ll_item_child_cinema_container)

    fun setChildCinema(cinema: CinemaModel, icon: String?) {
        // The favorite click listener below captures this variable, so it holds the row's current
        // state between taps until the next bind.
        var isFavorite = cinema.isFavorite

        actvCinemaName.text = cinema.name

        changedResourceStartButton(isFavorite)

        actvCinemaName.setOnClickListener {
            listener.onClickedItem(cinema)
        }

        acimvFavorite.setOnClickListener {
            // The flag flips and is reported to the listener on every tap, but the icon is redrawn
            // only when the host is a logged-in BaseActivity.
            isFavorite = !isFavorite
            if (itemView.context is BaseActivity && (itemView.context as BaseActivity).mIsLoggedIn) {
                changedResourceStartButton(isFavorite)
            }

            listener.onClickedFavorite(cinema, isFavorite)
        }

        margin?.let {
            // This cast assumes the container is the item root attached to a RecyclerView; under
            // any other parent layout it throws. The left, top and right margins are reset to 0.
            val params = container.layoutParams as RecyclerView.LayoutParams
            params.setMargins(0, 0, 0, margin)
            container.layoutParams = params
        }
    }

    fun setChildCinema(cinema: CinemaModel, model: BaseCinemaGroupParent?) {
        var isFavorite = cinema.isFavorite

        actvCinemaName.text = cinema.name

        changedResourceStartButton(isFavorite)

        actvCinemaName.setOnClickListener {
            // A null group counts as having no codeName, so it takes the system branch with an
            // empty id.
            if (model?.codeName.isNullOrEmpty()) {
                listener.onClickedSystemItem(cinema, model?.id ?: "")
            } else {
                listener.onClickedItem(cinema)
            }
        }

        acimvFavorite.setOnClickListener {
            isFavorite = !isFavorite
            if (itemView.context is BaseActivity && (itemView.context as BaseActivity).mIsLoggedIn) {
                changedResourceStartButton(isFavorite)
            }

            listener.onClickedFavorite(cinema, isFavorite)
        }

        margin?.let {
            val params = container.layoutParams as RecyclerView.LayoutParams
            params.setMargins(0, 0, 0, margin)
            container.layoutParams = params
        }
    }

    private fun changedResourceStartButton(isFavorite: Boolean) {
        IconUtils.setFavoriteIcon(acimvFavorite, isFavorite)
    }

    interface OnClickCinemaItem {
        fun onClickedItem(cinema: CinemaModel)

        fun onClickedParentItem(cinema: CinemaExpandModel)

        fun onClickedFavorite(cinema: CinemaModel, isFavorite: Boolean)

        fun onClickedSystemItem(cinema: CinemaModel, idSystem: String)
    }
}
