/*
 * Narrows a CinemaModel Realm query, in place, to records whose id equals cinemaId and whose
 * operatorCode equals operatorCode. Both conditions must hold.
 */
package com.dalnovex.majorcineplex.model

import io.realm.RealmQuery

internal class CinemaOperatorQuery(
    private val cinemaId: String,
    private val operatorCode: String
) : Function1<RealmQuery<CinemaModel>, Unit> {
    override fun invoke(queryFirst: RealmQuery<CinemaModel>) {
        queryFirst
            .equalTo("id", cinemaId)
            .and()
            .equalTo("operatorCode", operatorCode)
    }
}
