/*
 * Maps a news item from JSON through Gson: its own text and cover image, plus lists of related
 * films, related news and image strings. It is a plain class rather than a RealmObject and uses
 * java.util.ArrayList for its lists.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class NewsResponseModel {

    @SerializedName("_id")
    @Expose
    var id: String? = null

    @SerializedName("contents")
    @Expose
    var contents: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("news_cover_image")
    @Expose
    var newsCoverImage: String? = null

    @SerializedName("related_film_info")
    @Expose
    var relatedFilmInfo: ArrayList<RelatedFilmInfoModel>? = null

    @SerializedName("related_news_info")
    @Expose
    var relatedNewsInfo: ArrayList<RelatedNewsInfoModel>? = null

    @SerializedName("image_data")
    @Expose
    var imageData: ArrayList<String>? = null

    /**
     * Stays null when the key is absent.
     */
    @SerializedName("count")
    @Expose
    var count: Long? = null
}
