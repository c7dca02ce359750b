/*
 * Pairs a member id with the follower member id to delete, and both are mutable.
 */
package com.dalnovex.majorcineplex.model.request

class DeleteFollowerRequest(
    var member_id: String,
    var follower_member_id : String
) {
}
