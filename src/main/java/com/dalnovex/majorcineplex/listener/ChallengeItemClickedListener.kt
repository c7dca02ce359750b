/*
 * Callback contract that passes a tapped challenge item and its list position to the receiver.
 */
package com.dalnovex.majorcineplex.listener

import com.dalnovex.majorcineplex.model.ChallengeItem

interface ChallengeItemClickedListener {
    fun onChallengeItemClicked(position: Int, item: ChallengeItem)
}
