/*
 * Holds one reward entry as a data class. Equality covers every constructor field, including
 * totalSold, which defaults to a random 100–1099 per instance. So two items built without it
 * rarely compare equal.
 */
package com.dalnovex.majorcineplex.model

import java.util.Random

data class RewardItem(
    val imageDrawableId: String?,
    val title: String?,
    val expiryDate: String?,
    val imageUrl: String? = null,
    var isSelected: Boolean = false,
    var point: String? = null,
    var type: Int? = null,
    var rewardStateType: Int = RewardStateType.EXPIRING_SOON_REWARD.value,
    var totalSold: Int = Random().nextInt(1000) + 100,
    var id: String = ""
)
