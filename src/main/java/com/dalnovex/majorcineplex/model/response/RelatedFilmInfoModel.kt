/*
 * Describes a related film by id, image and name, mapped from snake_case JSON keys, each null when
 * absent.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RelatedFilmInfoModel {
    @SerializedName("film_id") @Expose var filmId: String? = null
    @SerializedName("file_image") @Expose var fileImage: String? = null
    @SerializedName("film_name") @Expose var filmName: String? = null
}
