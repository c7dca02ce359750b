/*
 * Gson maps the email, name and facebookId keys onto these fields, each null when its key is
 * absent.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FacebookProfileInfo {
    @SerializedName("email")
    @Expose
    val email: String? = null
    @SerializedName("name")
    @Expose
    val name: String? = null
    /**
     * The only var here, so facebookId can be reassigned after parsing.
     */
    @SerializedName("facebookId")
    @Expose
    var facebookId: String? = null
}
