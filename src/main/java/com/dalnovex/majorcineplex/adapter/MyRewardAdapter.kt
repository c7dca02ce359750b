/*
 * Shows rewards from a list as list_item_reward rows through MyRewardItemViewHolder. Each holder
 * reports clicks to the same listener and has visibleClose set before it is returned.
 */
package com.dalnovex.majorcineplex.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.MyRewardItemClickedListener
import com.dalnovex.majorcineplex.model.response.MyRewardModel
import com.dalnovex.majorcineplex.view.viewholder.MyRewardItemViewHolder

class MyRewardAdapter(var items: ArrayList<MyRewardModel>,
                      var listenr: MyRewardItemClickedListener) : RecyclerView.Adapter<MyRewardItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyRewardItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_reward, parent, false)
        val holder = MyRewardItemViewHolder(view, listenr)
        holder.visibleClose = true
        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MyRewardItemViewHolder, position: Int) {
        // Every row is bound with 0 and true as the first and third arguments, whatever its
        // position; only the model changes.
        holder.loadRewardItem(0, items[position], true)
    }
}
