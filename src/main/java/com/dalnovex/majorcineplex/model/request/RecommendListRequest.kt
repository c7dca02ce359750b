/*
 * Same four fields as PutRecommendRequest: member, movie, share targets and message.
 */
package com.dalnovex.majorcineplex.model.request

import java.util.ArrayList

class RecommendListRequest(
    val member_id: String,
    val movie_id: String,
    val share_to: ArrayList<String>,
    val message: String
)
