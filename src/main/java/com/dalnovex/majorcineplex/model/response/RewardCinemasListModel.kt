/*
 * Groups the cinema, brand and system lists carried in a rewards cinemas reply. Gson fills these
 * non-null-typed lists by reflection, so a missing key can still leave one null at runtime.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dalnovex.majorcineplex.model.CinemaBrandModel
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.CinemaSystemTypeModel

class RewardCinemasListModel (
    @Expose
    @SerializedName("cinema")
    val cinemasList: ArrayList<CinemaModel>,

    @Expose
    @SerializedName("brands")
    val brandsList: ArrayList<CinemaBrandModel>,

    @Expose
    @SerializedName("systems")
    val systemsList: ArrayList<CinemaSystemTypeModel>
)
