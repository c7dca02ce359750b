/*
 * Filters the caller's Realm query on CinemaModel down to rows matching both the given id and
 * operatorCode. The two equality checks are joined with and().
 */
package com.dalnovex.majorcineplex.model

import io.realm.RealmQuery

internal class CinemaOperatorQueryAlt(private val cinemaId: String, private val operatorCode: String) : Function1<RealmQuery<CinemaModel>, Unit> {
    override fun invoke(queryFirst: RealmQuery<CinemaModel>) {
        queryFirst.equalTo("id", cinemaId)
            .and()
            .equalTo("operatorCode", operatorCode)
    }

}
