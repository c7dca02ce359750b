/*
 * Request body holding an array of user ids to follow.
 */
package com.dalnovex.majorcineplex.model.request

class AddFollowerForPushRequest(var follow_user_id: Array<String>)
