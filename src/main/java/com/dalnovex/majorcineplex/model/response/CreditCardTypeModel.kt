/*
 * Describes a card type by title, icon address and key, where iconUrl maps the JSON key "url".
 * Private setters allow changes only inside this class or by reflection, as Gson uses.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreditCardTypeModel {
    @SerializedName("title")
    @Expose
    var title: String? = null
        private set

    @SerializedName("url")
    @Expose
    var iconUrl: String? = null
        private set

    @SerializedName("key")
    @Expose
    var key: String? = null
        private set
}
