/*
 * Links a member id and a movie id with a type string.
 */
package com.dalnovex.majorcineplex.model.request

class WatchListRequest(val member_id: String, val movie_id: String, val type: String)
