/*
 * Realm-stored sort or filter option holding a title, a selected flag, a sort code, and a
 * start-point range that defaults to 0 through 900.
 */
package com.dalnovex.majorcineplex.model

import io.realm.RealmObject

open class SortAndFilterItemViewModel : RealmObject() {
    var title: String? = null
    var isSelected: Boolean = false
    var sortType: Int? = null
    /**
     * Returns this same instance, so a new object can be filled in one chained call.
     */
    fun initData(title: String, isSelected: Boolean, sortType: Int): SortAndFilterItemViewModel {
        this.title = title
        this.isSelected = isSelected
        this.sortType = sortType
        return this
    }
    var minStartPoint: Int? = 0

    var maxStartPoint: Int? = 900

}
