/*
 * Restricts a Realm cinema query to the row whose id and operator code both match the fragment's
 * current values.
 */
package com.dalnovex.majorcineplex.features.express

import com.dalnovex.majorcineplex.model.CinemaModel
import io.realm.RealmQuery

internal class CinemaModelQuery(private val fragment: MainExpressFragment) : (RealmQuery<CinemaModel>) -> Unit {

    override fun invoke(queryFirst: RealmQuery<CinemaModel>) {
        queryFirst.equalTo("id", fragment.cinemaID)
                .and().equalTo("operatorCode", fragment.operatorCode)
    }
}
