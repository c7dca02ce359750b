/*
 * Binds one friend as a group row of an expandable list. setFriendItem sets the display name, the
 * follow radio button's checked state and label, the click callback, and the avatar image. The
 * label follows the checked state both at bind time and whenever the button toggles afterwards.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.OnFriendAdapterItemClickListener
import com.dalnovex.majorcineplex.model.MemberProfileModel

import de.hdodenhof.circleimageview.CircleImageView

import expandablerecyclerview.viewholders.GroupViewHolder

class FriendViewHolder (itemView: View, val listener: OnFriendAdapterItemClickListener): GroupViewHolder(itemView){

    private val friendName: TextView = itemView.findViewById(R.id.tv_friend_name)
    private val friendFollow: RadioButton = itemView.findViewById(R.id.radio_follow)
    private val friendAvatar: CircleImageView = itemView.findViewById(R.id.img_friend_avatar_image)

    fun setFriendItem(position: Int, friend: MemberProfileModel, context: Context?) {

        val options = RequestOptions()
            .placeholder(R.drawable.ic_seat_select_non_login)
            .error(R.drawable.ic_seat_select_non_login)

        // Falls back to the user name unless both first and last name are non-blank.
        friendName.text = when {
            friend.profileModel?.firstName.isNullOrBlank() -> {
                friend.userName
            }
            friend.profileModel?.lastName.isNullOrBlank() -> {
                friend.userName
            }
            else -> {
                "${friend.profileModel?.firstName} ${friend.profileModel?.lastName}"
            }
        }
        val following = friend.isFollowing

        friendFollow.isChecked = following!!

        // The label is set directly from the bound state, because the toggle listener below only
        // reacts to later changes.
        if (friendFollow.isChecked) {
            friendFollow.text = context?.getString(R.string.my_friends_text_following_normal)

        } else {
            friendFollow.text = context?.getString(R.string.my_friends_text_follow_normal)
        }

        friendFollow.setOnCheckedChangeListener { button, isChecked ->

            if (isChecked) {

                button.text = context?.getString(R.string.my_friends_text_following_normal)

            } else {
                button.text = context?.getString(R.string.my_friends_text_follow_normal)

            }
        }

        // Reports the position as it was when this row was last bound, together with the friend
        // bound at that time.
        friendFollow.setOnClickListener {
            listener.onItemClickListener(position, friend)
        }

        // Uses the item view's own context, so the image still loads when the passed context is
        // null.
        Glide.with(itemView.context)
            .load(friend.profileModel?.avatarUrl)
            .apply(options)
            .into(friendAvatar)
    }

}
