/*
 * Realm-storable gallery entry parsed by Gson, with a type string, an image URL and a video URL;
 * the setters are private, so callers can only read these values.
 */
package com.dalnovex.majorcineplex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class MovieGalleryItem : RealmObject() {

    @SerializedName("type")
    @Expose
    var type: String? = null
        private set

    @SerializedName("image_url")
    @Expose
    var imageUrl: String? = null
        private set

    @SerializedName("video_url")
    @Expose
    var videoUrl: String? = null
        private set

}
