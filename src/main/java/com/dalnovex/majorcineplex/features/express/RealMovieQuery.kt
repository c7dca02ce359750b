/*
 * Restricts a Realm movie query to the row whose id equals the fragment's current movie id.
 */
package com.dalnovex.majorcineplex.features.express

import com.dalnovex.majorcineplex.model.RealMovieModel
import io.realm.RealmQuery

internal class RealMovieQuery(private val fragment: MainExpressFragment) : (RealmQuery<RealMovieModel>) -> Unit {

    override fun invoke(queryFirst: RealmQuery<RealMovieModel>) {
        queryFirst.equalTo("id", fragment.movieID)
    }
}
