/*
 * Holds an error text from the key error and a facebookId, each null when absent.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LinkFacebookModel {
    @Expose
    @SerializedName("error")
    val errorMessage: String? = null

    @Expose
    @SerializedName("facebookId")
    val facebookId: String? = null
}
