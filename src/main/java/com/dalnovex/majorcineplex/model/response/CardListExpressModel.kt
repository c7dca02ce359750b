/*
 * Maps a Gson-parsed customer card list: identity fields plus the cards array in cardList, which
 * starts as an empty list when the key is absent.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CardListExpressModel(

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("object")
    val obj: String? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("created")
    val created: String? = null,

    @SerializedName("livemode")
    val livemode: Boolean? = null,

    @SerializedName("customer_id")
    val customerId: String? = null,

    @SerializedName("defaultCard")
    val defaultCard: String? = null,

    @Expose
    @SerializedName("cards")
    var cardList: ArrayList<CardExpressModel> = arrayListOf()
)
