/*
 * Narrows a Realm query of movies in place to the record whose id field equals movieId.
 */
package com.dalnovex.majorcineplex.features.movie.details

import com.dalnovex.majorcineplex.model.RealMovieModel
import io.realm.RealmQuery

class RealMovieIdQuery(private val movieId: String) : Function1<RealmQuery<RealMovieModel>, Unit> {
    override fun invoke(queryFirst: RealmQuery<RealMovieModel>) {
        queryFirst.equalTo("id", movieId)
    }
}
