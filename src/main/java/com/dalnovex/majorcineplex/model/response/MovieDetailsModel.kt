/*
 * Stores a movie's details as a Realm object keyed by id, which Gson also fills from JSON. Most
 * properties keep the server values as given. The two date properties keep the raw text but return
 * it reformatted on each read. Recommended users and the gallery are kept as RealmLists, so they
 * are stored together with the movie.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dalnovex.majorcineplex.model.MovieAdBanner
import com.dalnovex.majorcineplex.model.MovieGalleryItem
import com.dalnovex.majorcineplex.model.RecommendUser
import com.dalnovex.majorcineplex.utils.FormatUtils
import com.dalnovex.majorcineplex.utils.extensions.showTimeRequestFormat
import com.dalnovex.majorcineplex.utils.extensions.stringWithFormat

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The class is open because Realm subclasses its model classes to manage them.
 */
open class MovieDetailsModel : RealmObject() {

    /**
     * As the primary key, id must be unique among stored movies.
     */
    @Expose
    @SerializedName("id")
    @PrimaryKey
    var id: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("thumbnail")
    var thumbnail: String? = null

    // Stored as the raw server date; the getter returns it reformatted for display
    @Expose
    @SerializedName("release_date")
    var releaseDateString: String? = null
        get() = FormatUtils.toDate(field, "yyyy-MM-dd").stringWithFormat()
        /**
         * Because reads return reformatted text, copying this value into another object stores the
         * display form rather than the yyyy-MM-dd text that toDate parses.
         */
        private set

    // Stored as the raw server date; the getter returns it in the showtime request format
    @Expose
    @SerializedName("f_date")
    var fDate: String? = null
        get() {
            // The raw value is parsed with the pattern yyyy-MM-dd on every read, and nothing is
            // cached between reads.
            return FormatUtils.toDate(field, "yyyy-MM-dd").showTimeRequestFormat()
        }
        private set

    @Expose
    @SerializedName("trailer")
    var trailer: String? = null

    @Expose
    @SerializedName("trailer_thumbnail")
    var trailerThumbnail: String? = null

    @Expose
    @SerializedName("genres")
    var genres: String? = null

    @Expose
    @SerializedName("duration")
    var duration: String? = null

    @Expose
    @SerializedName("directors")
    var directors: String? = null

    @Expose
    @SerializedName("actors")
    var actors: String? = null

    @Expose
    @SerializedName("synopsis")
    var synopsis: String? = null

    @Expose
    @SerializedName("synopsis_alt")
    var synopsisAlt: String? = null

    @Expose
    @SerializedName("rating")
    var rating: String? = null

    /**
     * recommendNum comes separately from the JSON and is not derived from the size of
     * recommendedUsers.
     */
    @Expose
    @SerializedName("recommend_num")
    var recommendNum: Int? = null

    @Expose
    @SerializedName("background")
    var background: String? = null

    /**
     * This flag and isWatched default to false when the JSON omits them.
     */
    @Expose
    @SerializedName("isInterested")
    var isInterested: Boolean = false

    @Expose
    @SerializedName("isWatched")
    var isWatched: Boolean = false

    @Expose
    @SerializedName("color_code")
    var colorCode: String? = null

    /**
     * The recommend_icon array is parsed into a RealmList of RecommendUser, so the list is stored
     * with the movie.
     */
    @Expose
    @SerializedName("recommend_icon")
    var recommendedUsers: RealmList<RecommendUser>? = null

    @Expose
    @SerializedName("distributor")
    var distributor: String? = null

    @Expose
    @SerializedName("name_alt")
    var nameAlt: String? = null

    @Expose
    @SerializedName("movie_code")
    var movie_code: String? = null

    @Expose
    @SerializedName("language")
    var language: String? = null

    @Expose
    @SerializedName("gallery")
    var galleiesList: RealmList<MovieGalleryItem>? = null

    @Expose
    @SerializedName("colorToUse")
    var colorToUse: String? = null

    /**
     * useColor is nullable, so null means the key was absent rather than false.
     */
    @Expose
    @SerializedName("useColor")
    var useColor: Boolean? = null

    @Expose
    @SerializedName("ad_banner")
    var adBanner: MovieAdBanner? = null

    @Expose
    @SerializedName("isRecommended")
    var isRecommended: Boolean? = null
}
