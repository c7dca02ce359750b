/*
 * Shows one member as a round avatar tile in a RecyclerView, and the tile can be made clickable
 * for selection. loadMemberInfo does all the binding in one pass: it wires the click or hides the
 * selection overlay, enlarges the avatar, dim layer and overlay when asked, fills or hides the
 * name, and loads the avatar image with Glide. Last, it decides whether the selected overlay or
 * the dim layer shows. Nothing is bound when the item view has no context.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.OnContactModelClickListener
import com.dalnovex.majorcineplex.model.MemberProfileModel

import de.hdodenhof.circleimageview.CircleImageView

import java.io.FileNotFoundException
import java.io.IOException

/**
 * allowSelect decides whether a tap is reported; it defaults to false, so tiles only display
 * unless the creator passes true.
 */
class FriendAvatarHolder constructor(itemView: View, var allowSelect:Boolean = false) : RecyclerView.ViewHolder(itemView) {
    private var avatar: CircleImageView = itemView.findViewById(R.id.img_friend_image)
    private var mName: TextView = itemView.findViewById(R.id.actv_friend_name)
    private var flSelected: FrameLayout = itemView.findViewById(R.id.fl_friend_avatar_selected)
    private var dimView: RelativeLayout = itemView.findViewById(R.id.dim_view_item_contact_avatar)
    private var mContext: Context? = itemView.context


    /**
     * isMaximum marks that no more members may be selected. position and memberModel are handed
     * back unchanged to the click listener.
     */
    fun loadMemberInfo(isMaximum: Boolean = false,
                       position:Int,
                       memberModel:MemberProfileModel,
                       shouldShowName: Boolean,
                       useBigSize: Boolean,
                       itemClickListener: OnContactModelClickListener?) {
        mContext?.let {
            if (allowSelect && itemClickListener != null) {
                itemView.setOnClickListener {
                    itemClickListener.onItemClick(position, memberModel)
                }
            } else {
                flSelected.visibility = View.GONE
            }
            if (useBigSize){
                // These casts require the avatar to sit in a LinearLayout and the overlay and dim
                // view in a RelativeLayout; any other parent type throws ClassCastException here.
                val avatarParams = avatar.layoutParams as LinearLayout.LayoutParams
                val selectedParams = flSelected.layoutParams as RelativeLayout.LayoutParams
                val dimParams = dimView.layoutParams as RelativeLayout.LayoutParams
                val dimension = mContext?.resources?.getDimensionPixelOffset(R.dimen.friend_avatar_big_dimension)
                dimension?.let {dimen->
                    avatarParams.width = dimen
                    avatarParams.height = dimen
                    dimParams.width = dimen
                    dimParams.height = dimen
                    avatar.layoutParams = avatarParams
                    dimView.layoutParams = dimParams
                    selectedParams.width = dimen
                    selectedParams.height = dimen
                    flSelected.layoutParams = selectedParams
                }
            }
            if (shouldShowName){
                // The full name is shown only when both first and last name are non-blank, e.g.
                // first "Ann" and last "Lee" give "Ann Lee". If either is null or blank, the user
                // name is shown instead.
                mName.text = when {
                    memberModel.profileModel?.firstName.isNullOrBlank() -> {
                        memberModel.userName
                    }
                    memberModel.profileModel?.lastName.isNullOrBlank() -> {
                        memberModel.userName
                    }
                    else -> {
                        "${memberModel.profileModel?.firstName} ${memberModel.profileModel?.lastName}"
                    }
                }
                mName.visibility = View.VISIBLE
            }else{
                mName.visibility = View.GONE
            }
            try {
                val options = RequestOptions()
                        .placeholder(R.drawable.ic_seat_select_non_login)
                        .error(R.drawable.ic_seat_select_non_login)
                Glide.with(mContext!!)
                        .load(memberModel.profileModel?.avatarUrl)
                        .apply(options)
                        .into(avatar)
            }catch (ex: FileNotFoundException){
                ex.printStackTrace()
            }catch (ex: IOException){
                ex.printStackTrace()
            }
            // The selected overlay takes priority over the dim layer: a selected member shows the
            // overlay even when isMaximum is true, and only unselected members are dimmed once the
            // maximum is reached.
            if (memberModel.isSelected){
                flSelected.visibility = View.VISIBLE
                dimView.visibility = View.GONE
            }else if (isMaximum){
                dimView.visibility = View.VISIBLE
                flSelected.visibility = View.GONE
            }else{
                dimView.visibility = View.GONE
                flSelected.visibility = View.GONE
            }
        }
    }
}
