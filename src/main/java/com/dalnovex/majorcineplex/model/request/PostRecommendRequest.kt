/*
 * Request linking a movie id to a list of recommended user ids.
 */
package com.dalnovex.majorcineplex.model.request

import java.util.ArrayList

class PostRecommendRequest(
    val movie_id: String,
    val recommend_user_id: ArrayList<String>
)
