/*
 * Carries a member id and the cinema to delete from favourites, given as a string.
 */
package com.dalnovex.majorcineplex.model.request

class DeleteFavouriteCinemaRequest(val member_id: String,
                                   val deleteCinema: String)
