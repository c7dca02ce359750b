/*
 * Narrows the given Realm query over CinemaModel, in place, to records whose "id" field equals
 * cinemaId.
 */
package com.dalnovex.majorcineplex.model

import io.realm.RealmQuery

internal class CinemaIdQuery(private val cinemaId: String) : Function1<RealmQuery<CinemaModel>, Unit> {
    override fun invoke(queryFirst: RealmQuery<CinemaModel>) {
        queryFirst.equalTo("id", cinemaId)
    }

}
