/*
 * Groups a list of member profiles with one message string used when recommending to friends.
 */
package com.dalnovex.majorcineplex.model

class RecommendToFriendModel(
        val friendList: ArrayList<MemberProfileModel>,
        val message: String
)
