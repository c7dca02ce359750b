/*
 * Renders member avatars using flags fixed at construction: allowSelectItem goes to each holder
 * when it is created, and shouldShowName, useBigSize and the click listener go in on every bind. A
 * single isMaximum flag is shared by all rows and passed to each holder on bind.
 */
package com.dalnovex.majorcineplex.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.model.MemberProfileModel
import com.dalnovex.majorcineplex.view.viewholder.FriendAvatarHolder

class FriendAvatarAdapter(private var mListItemsList: ArrayList<MemberProfileModel>, private var shouldShowName: Boolean = false, private var useBigSize: Boolean = false, private var allowSelectItem: Boolean = false, private var itemClickListener: OnContactModelClickListener? = null) :
    RecyclerView.Adapter<FriendAvatarHolder>() {

    private var isMaximum = false

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): FriendAvatarHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_contact_avatar, null)
        return FriendAvatarHolder(view, allowSelectItem)
    }

    override fun onBindViewHolder(holder: FriendAvatarHolder, position: Int) {
       val model = mListItemsList[position]
        holder.loadMemberInfo(isMaximum, position, model, shouldShowName, useBigSize, itemClickListener)
    }

    override fun getItemCount(): Int {
        return mListItemsList.size
    }

    /**
     * Stores the new flag and then rebinds all rows. Calling it with no argument resets isMaximum
     * to false rather than keeping the current value.
     */
    fun notifyData(isMaximum: Boolean = false) {
        this.isMaximum = isMaximum
        notifyDataSetChanged()
    }
}
