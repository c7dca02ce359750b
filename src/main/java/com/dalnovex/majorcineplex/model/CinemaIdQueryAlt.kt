/*
 * Adds an equality filter on the CinemaModel "id" field, so the caller's Realm query only matches
 * the given cinemaId.
 */
package com.dalnovex.majorcineplex.model

import io.realm.RealmQuery

internal class CinemaIdQueryAlt(private val cinemaId: String) : Function1<RealmQuery<CinemaModel>, Unit> {
    override fun invoke(queryFirst: RealmQuery<CinemaModel>) {
        queryFirst.equalTo("id", cinemaId)
    }
}
