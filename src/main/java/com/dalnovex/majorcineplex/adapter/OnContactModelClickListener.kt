/*
 * Callback for a clicked row, receiving its position and member profile.
 */
package com.dalnovex.majorcineplex.adapter

import com.dalnovex.majorcineplex.model.MemberProfileModel

interface OnContactModelClickListener {
    fun onItemClick(position: Int, memberModel: MemberProfileModel)
}
