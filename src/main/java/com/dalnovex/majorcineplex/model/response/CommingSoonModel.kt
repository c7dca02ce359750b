/*
 * Holds a coming-soon result: start, end and the date groups come from JSON, while
 * comingSoonDisplayModel has no Gson annotations and is assigned separately.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dalnovex.majorcineplex.model.RealMovieModel

class CommingSoonModel(
        @SerializedName("start")
        @Expose
        val start: String?,
        @SerializedName("end")
        @Expose
        val end: String?,
        @SerializedName("groups")
        @Expose
        val comminSoonResult: ArrayList<CommingSoonResultModel>?,
        var comingSoonDisplayModel : ArrayList<RealMovieModel>?
)
