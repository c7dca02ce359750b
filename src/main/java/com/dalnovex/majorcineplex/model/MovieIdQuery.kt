/*
 * Narrows the given Realm query over RealMovieModel, in place, to records whose "id" field equals
 * movieId.
 */
package com.dalnovex.majorcineplex.model

import io.realm.RealmQuery

internal class MovieIdQuery(private val movieId: String): Function1<RealmQuery<RealMovieModel>, Unit> {
    override operator fun invoke(queryFirst: RealmQuery<RealMovieModel>) {
        queryFirst.equalTo("id", movieId)
    }

}
