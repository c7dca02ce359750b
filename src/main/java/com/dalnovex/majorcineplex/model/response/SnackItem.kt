/*
 * Stores one snack item from the snacks list as a Realm object, with its id, descriptions and
 * alternate descriptions, image URL and price in cents, all written only through parsing.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class SnackItem : RealmObject() {
    @Expose
    @SerializedName("ItemId")
    var id: String? = null
        private set
    @Expose
    @SerializedName("Description")
    var description: String? = null
        private set
    @Expose
    @SerializedName("DescriptionAlt")
    var descriptionAlt: String? = null
        private set
    @Expose
    @SerializedName("ExtendedDescription")
    var extendedDescription: String? = null
        private set
    @Expose
    @SerializedName("ExtendedDescriptionAlt")
    var extendedDescriptionAlt: String? = null
        private set
    @Expose
    @SerializedName("ImageUrl")
    var imageUrl: String? = null
        private set
    @Expose
    @SerializedName("PriceInCents")
    var priceInCents: Int? = null
        private set
    /**
     * Only quantity has a public setter, and it has a non-null default of 0, so callers can change
     * it after parsing.
     */
    @Expose
    @SerializedName("Quantity")
    var quantity: Int = 0
}
