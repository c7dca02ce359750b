/*
 * Narrows a Realm query of cached showtimes to one movieId by mutating the passed query, which
 * callers then keep using.
 */
package com.dalnovex.majorcineplex.features.movie.details

import com.dalnovex.majorcineplex.model.MovieShowtimeCachingModel
import io.realm.RealmQuery

class MovieShowtimeCachingQuery(private val movieId: String) : Function1<RealmQuery<MovieShowtimeCachingModel>, Unit> {

    override fun invoke(queryFirst: RealmQuery<MovieShowtimeCachingModel>) {
        queryFirst.equalTo("movieId", movieId)
    }
}
