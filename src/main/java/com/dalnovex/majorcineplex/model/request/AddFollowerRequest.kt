/*
 * Request body linking one member_id to an array of follower member ids.
 */
package com.dalnovex.majorcineplex.model.request

class AddFollowerRequest(var member_id: String, var follower_member_id: Array<String>)
