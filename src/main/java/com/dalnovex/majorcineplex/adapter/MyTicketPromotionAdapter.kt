/*
 * Shows promotion entries in a RecyclerView, inflating each row from one promotion layout and
 * binding it by passing the model to its holder. The listener is nullable and goes to every holder
 * at creation, so holders receive null when none is supplied.
 */
package com.dalnovex.majorcineplex.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.OnClickTicketListener
import com.dalnovex.majorcineplex.model.response.MyPromotionModel
import com.dalnovex.majorcineplex.view.viewholder.MyTicketPromotionViewHolder

class MyTicketPromotionAdapter(
    var items: ArrayList<MyPromotionModel>,
    var listener: OnClickTicketListener?
) : RecyclerView.Adapter<MyTicketPromotionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyTicketPromotionViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_my_ticket_promotion, parent, false)
        return MyTicketPromotionViewHolder(view, listener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MyTicketPromotionViewHolder, position: Int) {
        val item = items[position]
        holder.bindData(item)
    }
}
