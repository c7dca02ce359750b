/*
 * Maps reward states to int codes. Order differs from value: EXPIRING_SOON_REWARD has ordinal 3,
 * value 1.
 */
package com.dalnovex.majorcineplex.model

enum class RewardStateType(val value: Int) {
    VALID_REWARD(0),
    USED_EXPIRED_REWARD(2),
    TRANSFERRED_REWARD(4),
    EXPIRING_SOON_REWARD(1),
    WEB_SITE_REWARD(5)
}
