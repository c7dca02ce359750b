/*
 * Shows the user's cash cards in a RecyclerView, inflating one row layout for each entry in
 * mcashList. Binding shows either a card view (image, name, balance) or a create-card view,
 * depending on whether the entry has a name. A tap on a row goes to the listener as an add request
 * or as a card tap, depending on the row's position. The list and the listener are public vars, so
 * callers can replace them, and the adapter must be notified after mcashList changes before the
 * rows redraw.
 */
package com.dalnovex.majorcineplex.adapter

import android.content.Context
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.model.response.MCashResponseResult
import com.dalnovex.majorcineplex.utils.extensions.commaInMoney

class ProfileMcashAdapter(private var context: Context,
                          var mcashList: ArrayList<MCashResponseResult>? = null,
                          var onProfileMcashItemClickListener: OnProfileMcashItemClickListener? = null)
    : RecyclerView.Adapter<ProfileMcashAdapter.McashViewHolder>() {

    /**
     * Read only when a card row is bound, to set the visibility of that row's shadow image.
     */
    var hasShadow = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): McashViewHolder {
        return McashViewHolder(LayoutInflater.from(context).inflate(R.layout.row_profile_mcash_item, parent, false))
    }

    override fun getItemCount(): Int {
        // A null list shows no rows instead of failing.
        return if (mcashList == null) 0 else mcashList!!.size
    }

    override fun onBindViewHolder(holder: McashViewHolder, position: Int) {

        val mcash = mcashList?.get(position)

        mcash?.let {

            // An entry with no name is the create-card slot, so the card layout is hidden and the
            // create layout shown; both visibilities are set on each bind because rows are
            // recycled.
            if (it.name == null) {
                holder.itemView.findViewById<LinearLayout>(R.id.ll_card_item).visibility = View.GONE
                holder.itemView.findViewById<LinearLayout>(R.id.ll_card_item_create).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.ll_card_item).visibility = View.VISIBLE
                holder.itemView.findViewById<LinearLayout>(R.id.ll_card_item_create).visibility = View.GONE

                Glide.with(context)
                        .load(it.image)
                        .into(holder.itemView.findViewById<ImageView>(R.id.ivCardCover))

                holder.itemView.findViewById<TextView>(R.id.tvCardName).text = it.name
                // strBalance is parsed to an Int before formatting, and a null balance passes null
                // to commaInMoney.
                holder.itemView.findViewById<TextView>(R.id.tvCardBalance).text = commaInMoney(it.strBalance?.toInt())

                // ivShadow is set in both branches so that a recycled row never keeps an earlier
                // visibility.
                if (position == itemCount && hasShadow) {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.ivShadow).visibility = View.VISIBLE
                } else {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.ivShadow).visibility = View.GONE
                }
            }
        }
    }

    inner class McashViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        init {
            // At construction the item view has no parent yet, so its root view is the row itself.
            itemView.rootView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {

            // The last row is the add action whatever its data holds: with three entries, a tap at
            // position 2 calls onAddMcashClick, and taps at 0 or 1 call onMcashClick. Neither
            // callback gets the entry or its position.
            if (position == itemCount -1) {
                onProfileMcashItemClickListener?.onAddMcashClick()
            } else {
                onProfileMcashItemClickListener?.onMcashClick()
            }
        }
    }

    interface OnProfileMcashItemClickListener {
        fun onAddMcashClick()
        fun onMcashClick()
    }
}
