/*
 * Wraps a single reward id string for a cinema request.
 */
package com.dalnovex.majorcineplex.model.request

class RewardCinemaRequest(
    val strRewardID: String
)
