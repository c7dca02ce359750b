/*
 * Describes a related news item by id, cover image and creation time text, with a count kept as a
 * nullable Long.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RelatedNewsInfoModel {
    @SerializedName("news_id") @Expose var newsId: String? = null
    @SerializedName("news_cover_image") @Expose var newsCoverImage: String? = null
    @SerializedName("count") @Expose var count: Long? = null
    @SerializedName("created_time") @Expose var createdTime: String? = null
}
