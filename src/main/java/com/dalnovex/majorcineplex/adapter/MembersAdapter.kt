/*
 * Shows members in a RecyclerView through ContactViewHolder, giving each holder the same click
 * listener, and lets callers set every member's selected flag at once. The adapter keeps the
 * caller's list by reference, so changedSelectAllStatus edits that list in place and then redraws
 * every row.
 */
package com.dalnovex.majorcineplex.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.ContactListener
import com.dalnovex.majorcineplex.model.response.MemberModel
import com.dalnovex.majorcineplex.view.viewholder.ContactViewHolder

class MembersAdapter(private var mListItemsList: MutableList<MemberModel>?,
                     val listener: ContactListener.OnClickContactSelected): RecyclerView.Adapter<ContactViewHolder>() {

    /**
     * Written by changedSelectAllStatus and read only there, right after it is set.
     */
    private var mIsSelectAll = true

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): ContactViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_contact, null)
        return ContactViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        // A null list or a position past its end binds nothing, so the recycled holder keeps its
        // old content.
        if(position < (mListItemsList?.size ?: 0)) {
            holder.setContact(mListItemsList!![position])
        }
    }

    override fun getItemCount(): Int {
        return mListItemsList?.size ?: 0
    }

    fun changedSelectAllStatus(selectAll: Boolean) {
        // A null or empty list leaves both the flag and the rows unchanged.
        if (mListItemsList.isNullOrEmpty()) {
            return
        }
        mIsSelectAll = selectAll

        // Refilling gives back the same objects in the same order with only selected changed, e.g.
        // three members all become selected when selectAll is true.
        val newList: MutableList<MemberModel> = mutableListOf()
        for (item in mListItemsList!!) {
            item.selected = mIsSelectAll
            newList.add(item)
        }
        mListItemsList!!.clear()
        mListItemsList!!.addAll(newList)
        notifyDataSetChanged()
    }


}
