/*
 * Holds a member's profile as parsed from JSON through the Gson field names, and stores it as a
 * Realm object keyed by phone. Assigning favourite cinema ids, favourite cinema entries or the
 * latest cinema id also rewrites the cached CinemaModel rows, so each of those assignments writes
 * to the database. saveToLocal leaves this profile as the only stored one. The init helpers fill a
 * profile from a friend or feed entry, and getCurrentLang picks the Thai or default message from
 * the stored language setting.
 */
package com.dalnovex.majorcineplex.model

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.save
import com.vicpin.krealmextensions.saveAll
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class MemberProfileModel : RealmObject() {

    @SerializedName("msg")
    @Expose
    var msg: String? = null

    @SerializedName("msg_alt")
    @Expose
    var msg_alt: String? = null

    @SerializedName("member_type")
    @Expose
    var memberType: String? = null
        private set

    @SerializedName("username")
    @Expose
    var userName: String? = null
        private set

    @PrimaryKey
    @SerializedName("phone")
    @Expose
    var phone: String? = null

    @SerializedName("phone_prefill")
    @Expose
    var phone_prefill: String? = null

    @SerializedName("id_or_passport")
    @Expose
    var idOrPassport: String? = null

    @SerializedName("profile")
    @Expose
    var profileModel: ProfileModel? = null
        private set

    @SerializedName("member_id")
    @Expose
    var memberId: String? = null
        private set

    @SerializedName("follower")
    @Expose
    var followers: RealmList<MemberFriendModel>? = null

    @SerializedName("following")
    @Expose
    var followings: RealmList<MemberFriendModel>? = null

    @SerializedName("isFollowing")
    @Expose
    var isFollowing: Boolean? = true

    @SerializedName("no_of_tickets")
    @Expose
    var noOfTicket: Int? = 0

    @SerializedName("no_of_unread")
    @Expose
    var noOfUnread: Int? = 0

    @SerializedName("favoriteCinema")
    @Expose
    var favoriteCinemaIdsList: RealmList<String>? = null
        set(value) {
            // The field is assigned first because the loop below reads favoriteCinemaIdsList and
            // must see the new value.
            field = value

            // Re-flag the cached cinemas as favorite or not
            val listCinemaUpdating: List<CinemaModel> = CinemaModel().queryAll()
            // Every cached cinema is reset to false, then flagged only when its id is in the list,
            // so a null list clears all flags; with ids [A] and cinemas A and B, A becomes true
            // and B false.
            listCinemaUpdating.map {
                it.isFavorite = false

                if (favoriteCinemaIdsList?.contains(it.id) == true) {
                    it.isFavorite = true
                }
            }

            // Store them again without duplicates of the same cinema and operator
            val listUniques =
                    listCinemaUpdating.distinctBy {cinema ->
                        Pair(cinema.id, cinema.operatorCode) }

            // All cinema rows are deleted and only the first row per (id, operatorCode) pair is
            // saved back; rows (A, X), (A, X) and (A, Y) leave two rows.
            CinemaModel().deleteAll()

            listUniques.saveAll()
        }

    @SerializedName("favorite_cinema")
    @Expose
    var favoriteCinemaList: RealmList<FavoriteCinemaModel> = RealmList()
        set(value) {
            // Assigned before the loop so the filter below reads the new list.
            field = value

            // Re-flag the cached cinemas as favorite or not
            val listCinemaUpdating: List<CinemaModel> = CinemaModel().queryAll()
            listCinemaUpdating.map {
                // A match needs both cinema id and operator code, unlike the id-only setter above;
                // a favourite (A, X) flags cinema (A, X) but not (A, Y).
                it.isFavorite =
                        favoriteCinemaList.filter {
                            favoriteCinemaModel -> favoriteCinemaModel.getCinemaId() == it.id &&
                                favoriteCinemaModel.getOperatorCode() == it.operatorCode
                        }.isNotEmpty()
            }

            // Store them again without duplicates of the same cinema and operator
            val listUniques =
                    listCinemaUpdating.distinctBy {cinema ->
                        Pair(cinema.id, cinema.operatorCode) }

            CinemaModel().deleteAll()

            listUniques.saveAll()
        }

    @SerializedName("facebookId")
    @Expose
    var facebookId: String? = null

    @SerializedName("isConfirm")
    @Expose
    var isConfirm: Boolean = true

    @SerializedName("latestCinemaId")
    @Expose
    var latestCinemaId: String? = null
        set(value) {
            // Assigned first so the comparison below uses the new id.
            field = value

            // Mark the cached cinema of the latest purchase
            val listCinemaUpdating: List<CinemaModel> = CinemaModel().queryAll()
            listCinemaUpdating.map {
                it.isLatestPurchase = false
                // The comparison is case-sensitive, and a null latestCinemaId flags only cinemas
                // whose id is also null.
                if (it.id.equals(latestCinemaId, false)) {
                    it.isLatestPurchase = true
                }
            }

            // Unlike the favourite setters, no rows are deleted or deduplicated here; the queried
            // rows are saved back as they are.
            listCinemaUpdating.saveAll()
        }

    @SerializedName("mgen")
    @Expose
    var mMGenCard: MGenModel? = null

    @SerializedName("loginToken")
    @Expose
    var loginToken: String? = null

    @SerializedName("mcash_total")
    @Expose
    var mcashTotal: Float? = null

    var userMCashBalance: Int = 1800

    var isSelected: Boolean = false

    var bookingTicketModel: BookingTicketModel? = null

    fun saveToLocal() {
        // Every stored profile is removed before this one is saved.
        MemberProfileModel().deleteAll()
        this.save()
    }

    fun getCurrentLang(context: Context): String? {
        // Only "th" in any letter case selects msg_alt; any other or unset language falls back to
        // msg.
        return if (SharedPreferenceHelper.getInstance(context).currentLang.equals("th", ignoreCase = true)) {
            msg_alt
        } else msg
    }

    fun initDataWithFriendModel(memberFriendModel: MemberFriendModel?): MemberProfileModel {
        userName = memberFriendModel?.getFriendName()
        memberId = memberFriendModel?.getFriendMemberId()

        // The avatar is copied only when a profile already exists; a null friend sets name, id and
        // following state to null.
        profileModel?.avatarUrl = memberFriendModel?.getFriendAvatarUrl()

        isFollowing = memberFriendModel?.isFriendFollowing()

        return this
    }

    fun initDataWithFeedListMemberModel(memberInfoModel: FeedListMemberInfoModel?): MemberProfileModel {
        memberId = memberInfoModel?.mUserId
        userName = memberInfoModel?.mUserName

        // Names are copied only when a new ProfileModel is created, so an existing profile keeps
        // its names while its avatar is still overwritten below.
        if (profileModel == null) {
            profileModel = ProfileModel()
            profileModel?.firstName = memberInfoModel?.firstname
            profileModel?.lastName = memberInfoModel?.lastname
        }

        profileModel?.avatarUrl = memberInfoModel?.mUserAvatarUrl

        return this
    }

    /**
     * The match is exact and case-sensitive; a null memberType makes both type checks false.
     */
    fun isStudentType(): Boolean = memberType == "student"

    fun isFreeType(): Boolean = memberType == "free"
}
