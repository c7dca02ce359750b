/*
 * Immutable request with a member, movie, share target list and message text.
 */
package com.dalnovex.majorcineplex.model.request

import java.util.ArrayList

class PutRecommendRequest(
    val member_id: String,
    val movie_id: String,
    val share_to: ArrayList<String>,
    val message: String
)
