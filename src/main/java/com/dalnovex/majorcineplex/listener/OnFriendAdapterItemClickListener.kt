/*
 * Reports a tapped friend row's position together with its member profile, which may be null.
 */
package com.dalnovex.majorcineplex.listener

import com.dalnovex.majorcineplex.model.MemberProfileModel

interface OnFriendAdapterItemClickListener {
    fun onItemClickListener(position: Int, friend: MemberProfileModel?)
}
