/*
 * Holds two ticket lists read from the "collection" and "valid" keys, both kept as Realm lists of
 * MyTicketModel so they can be stored.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject

open class MyTicketResponseModel: RealmObject() {

    @SerializedName("collection")
    @Expose
    var mCollectionListTicket: RealmList<MyTicketModel>? = null

    @SerializedName("valid")
    @Expose
    var mValidListTicket: RealmList<MyTicketModel>? = null
}
