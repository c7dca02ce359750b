/*
 * Carries friend search matches as member profiles, together with the search_key string from the
 * same reply.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dalnovex.majorcineplex.model.MemberProfileModel

open class SearchFriendResponseModel {

    /**
     * Null when the key is absent; an empty JSON array gives an empty list.
     */
    @Expose
    @SerializedName("search_result")
    var searchResult: ArrayList<MemberProfileModel>? = null

    @Expose
    @SerializedName("search_key")
    var searchKey: String? = null
}
