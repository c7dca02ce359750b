/*
 * Binds one friend contact row for a transfer list. It shows the avatar, the name, and a
 * phone-or-email line, and paints the background and check icon from the model's selection flag. A
 * tap flips that flag on the model and then notifies the listener with the current adapter
 * position. The click handler does not repaint the background or icon itself, so they change only
 * when bindData runs again.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.OnFriendAdapterItemClickListener
import com.dalnovex.majorcineplex.model.MemberProfileModel

import de.hdodenhof.circleimageview.CircleImageView

class TransferFriendViewHolder(
    val view: View,
    val listener: OnFriendAdapterItemClickListener
) : RecyclerView.ViewHolder(view) {
    private val friendAvatar = itemView.findViewById(R.id.img_friend_avatar_image) as CircleImageView
    private var imgSelected: ImageView = itemView.findViewById(R.id.img_contact_select)
    private var tvContactName = itemView.findViewById(R.id.tv_contact_name) as TextView
    private var tvContactNum = itemView.findViewById(R.id.tv_contact_num) as TextView
    /**
     * The initial value is replaced on every bindData before any click handler can read it.
     */
    private var selected = true

    fun bindData(item: MemberProfileModel) {
        friendAvatar.visibility = View.VISIBLE
        // The local flag is copied from the model so the click lambda can toggle it and write it
        // back to the same item.
        selected = item.isSelected
        itemView.setBackgroundColor(
            ContextCompat.getColor(
                itemView.context,
                if (selected) R.color.gray_585861 else R.color.gray_41
            )
        )
        val profileModel = item.profileModel

        tvContactName.text = item.userName

        // Show the phone number when there is one, otherwise fall back to the e-mail address
        val phone = item.phone
        tvContactNum.text =
            if (phone != null && phone.isNotEmpty())
                itemView.context.getString(R.string.mobile_number, item.phone)
            else {
                // profileModel may be null here. The email argument is then null and is formatted
                // into the string as such.
                itemView.context.getString(R.string.email_address, profileModel?.email)
            }

        changedSelectAllStatus(selected)
        itemView.setOnClickListener {
            selected = !selected
            item.isSelected = selected
            // adapterPosition is read when the tap happens, not at bind time. RecyclerView gives
            // NO_POSITION (-1) while the holder is being removed.
            listener.onItemClickListener(adapterPosition, item)
        }
    }

    private fun changedSelectAllStatus(isSelectAll: Boolean) {
        val i =
            if (isSelectAll) R.drawable.ic_keep_me_selected else R.drawable.ic_keep_me_unselected
        imgSelected.setImageResource(i)
    }

}
