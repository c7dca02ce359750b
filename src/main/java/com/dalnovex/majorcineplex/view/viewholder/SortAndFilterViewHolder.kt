/*
 * Binds one sort or filter option row. The title is parsed as HTML, and the check image,
 * background color and title color all follow the item's selected flag. A tap reports the row's
 * index to the listener.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.View
import android.widget.RelativeLayout

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.OnClickTicketListener
import com.dalnovex.majorcineplex.model.SortAndFilterItemViewModel

class SortAndFilterViewHolder(var view: View, val listener: OnClickTicketListener) :
    RecyclerView.ViewHolder(view) {

    private val rlRoot: RelativeLayout = view.findViewById(R.id.rl_sort_item_root)
    private val tvTitle: AppCompatTextView =
        view.findViewById(R.id.tv_item_title)
    private val imgSelected: AppCompatImageView =
        view.findViewById(R.id.img_item_selected)

    fun bindView(item: SortAndFilterItemViewModel, position: Int) {
        // Html.fromHtml turns markup in the title into styled text, so tags are rendered instead
        // of shown literally.
        tvTitle.text = Html.fromHtml(item.title)
        imgSelected.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        // Both branches set the background and the text color, so a recycled holder never keeps
        // the colors of the item it showed before.
        if (item.isSelected) {
            rlRoot.setBackgroundColor(
                ContextCompat.getColor(
                    view.context,
                    R.color.gray_41
                )
            )
            tvTitle.setTextColor(ContextCompat.getColor(view.context, R.color.white))
        } else {
            rlRoot.setBackgroundColor(
                ContextCompat.getColor(
                    view.context,
                    R.color.black_30
                )
            )
            tvTitle.setTextColor(ContextCompat.getColor(view.context, R.color.gray_175))
        }
        // The lambda captures the position passed to this bind. The index it reports matches the
        // list only while the adapter rebinds rows whose positions change.
        rlRoot.setOnClickListener {
            listener.onClickedItem(position)
        }
    }
}
