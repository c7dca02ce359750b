/*
 * Names the three kinds of expandable reward cinema group.
 */
package com.dalnovex.majorcineplex.model.expandable

enum class RewardCinemaExpandType {
    FAVORITE, BRAND, SYSTEM
}
