/*
 * Realm-stored movie category, keyed by id and filled from JSON by Gson, with nested lists of
 * headers and contents. Three boolean flags plus the link decide its tab kind, and each isTab
 * method tests one flag pattern.
 */
package com.dalnovex.majorcineplex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CategoryMovieModel : RealmObject() {

    @PrimaryKey
    @Expose
    @SerializedName("id")
    var id:String? = null
        private set

    @Expose
    @SerializedName("category_name")
    var name:String? = null
        private set

    @Expose
    @SerializedName("category_name_alt")
    var nameAlt:String? = null
        private set

    @Expose
    @SerializedName("category_header")
    var headersList: RealmList<CategoryHeaderModel>? = null
        private set

    @Expose
    @SerializedName("category_content")
    var contentsList: RealmList<CategoryContentModel>? = null
        private set

    @Expose
    @SerializedName("link")
    var link:String? = null

    @Expose
    @SerializedName("is_important")
    var is_important:Boolean? = null

    @Expose
    @SerializedName("is_comingsoon")
    var is_comingsoon:Boolean? = null

    @Expose
    @SerializedName("is_advanceticket")
    var is_advanceticket:Boolean? = null

    /**
     * Comparing with == true or == false means a null flag matches no tab; e.g. important true,
     * comingsoon false, advanceticket false gives a showing tab, while all three true matches none
     * of these methods.
     */
    fun isTabShowing():Boolean =  (is_important == true && is_comingsoon == false && is_advanceticket == false)
    fun isTabComingSoon():Boolean =  (is_important == true && is_comingsoon == true && is_advanceticket == false)
    fun isTabAdvanceTicket():Boolean =  (is_important == true && is_comingsoon == false && is_advanceticket == true)
    /**
     * With all three flags false, the link chooses: an empty link means a web-view tab, a
     * non-empty one an open-web tab, and a null link matches neither.
     */
    fun isTabWebView():Boolean =  (is_important == false && is_comingsoon == false && is_advanceticket == false && link?.isEmpty() == true)
    fun isTabOpenWeb():Boolean =  (is_important == false && is_comingsoon == false && is_advanceticket == false && link?.isNotEmpty() == true)

    /**
     * Flags start false rather than null, so the isTab checks can still match when JSON leaves a
     * flag out.
     */
    init {
        is_important = false
        is_comingsoon = false
        is_advanceticket = false
    }
}
