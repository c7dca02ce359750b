/*
 * Adds an equality filter on the RealMovieModel "id" field, so the Realm query only matches
 * movieId.
 */
package com.dalnovex.majorcineplex.model

import io.realm.RealmQuery

internal class MovieIdQueryAlt(private val movieId: String) : Function1<RealmQuery<RealMovieModel>, Unit> {
    override fun invoke(queryFirst: RealmQuery<RealMovieModel>) {
        queryFirst.equalTo("id", movieId)
    }
}
