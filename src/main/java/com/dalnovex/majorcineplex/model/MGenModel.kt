/*
 * Realm-persisted membership card record that Gson fills from JSON through the SerializedName keys
 * on its private fields. Most getters and setters pass values straight through. The expiry date
 * and points are formatted on read, so what those getters return can differ from what their
 * setters stored.
 */
package com.dalnovex.majorcineplex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dalnovex.majorcineplex.utils.Utils

import io.realm.RealmObject

import java.text.DecimalFormat

open class MGenModel: RealmObject() {

    /**
     * Expose only matters when Gson is built to exclude fields without it; each SerializedName
     * string must match its JSON key exactly, including case.
     */
    @Expose @SerializedName("MemberLevelId") private var mMemberLevelId: Int? = null
    /**
     * Unlike the other fields this is a non-null Int, so an absent value reads as 0 rather than
     * null.
     */
    @Expose @SerializedName("currentLevelNum") private var currentLevelNum: Int = 0
    @Expose @SerializedName("nextLevelNum") private var mNextLevelNum: Int? = null
    @Expose @SerializedName("type") private var mCardType: String? = null
    @Expose @SerializedName("ClubID") private var mClubId: String? = null
    @Expose @SerializedName("MemberId") private var mCardMemberId: String? = null
    @Expose @SerializedName("CardNumber") private var mCardNumber: String? = null
    @Expose @SerializedName("image") private var mImageUrl: String? = null
    @Expose @SerializedName("mgenpoint") private var mMGenPoint: Double? = null
    @Expose @SerializedName("ExpiryDate") private var mExpiryDate: String? = null
    @Expose @SerializedName("nextLevelName") private var mNextLevelName: String? = null
    @Expose @SerializedName("MembershipActivated") private var mIsActivated: Boolean? = null

    /**
     * Runs on construction, so a record whose JSON omits MembershipActivated reads false instead
     * of null.
     */
    init {
        this.mIsActivated = false
    }

    fun getMMemberLevelId(): Int? { return mMemberLevelId }

    fun setMMemberLevelId(i: Int?) { this.mMemberLevelId = i }

    fun getCurrentLevelNum(): Int { return currentLevelNum }

    fun setCurrentLevelNum(i: Int) { this.currentLevelNum = i }

    fun getMNextLevelNum(): Int? { return mNextLevelNum }

    fun setMNextLevelNum(i: Int?) { this.mNextLevelNum = i }

    fun setMCardType(s: String?) { this.mCardType = s }

    fun getMCardType(): String? { return mCardType }

    fun getMClubId(): String? { return mClubId }

    fun setMClubId(s: String?) { this.mClubId = s }

    fun getMCardMemberId(): String? { return mCardMemberId }

    fun setMCardMemberId(s: String?) { this.mCardMemberId = s }

    fun getMCardNumber(): String? { return mCardNumber }

    fun setMCardNumber(s: String?) { this.mCardNumber = s }

    fun setMImageUrl(s: String?) { this.mImageUrl = s }

    fun getMImageUrl(): String? { return mImageUrl }

    fun getMMGenPoint(): Double? { return mMGenPoint }

    fun setMMGenPoint(d: Double?) { this.mMGenPoint = d }

    fun setMExpiryDate(s: String?) { this.mExpiryDate = s }

    /**
     * Returns Utils.convertTimeStampToDate applied to the raw stored string with the argument 1,
     * and falls back to an empty string when that call returns null. The raw value set through
     * setMExpiryDate therefore cannot be read back here.
     */
    fun getMExpiryDate(): String { return Utils.convertTimeStampToDate(mExpiryDate, 1) ?: "" }

    fun getMNextLevelName(): String? { return mNextLevelName }

    fun setMNextLevelName(s: String?) { this.mNextLevelName = s }

    fun getMIsActivated(): Boolean? { return mIsActivated }

    fun setMIsActivated(b: Boolean?) { this.mIsActivated = b }

    /**
     * Formats points in the default locale with grouping and exactly two decimals. For example,
     * 1234.5 gives "1,234.50", and 0.5 gives ".50" because the integer part is optional.
     * An unset mMGenPoint counts as 0 and gives ".00".
     */
    fun getMPoint(): String { return DecimalFormat("#,###.00").format(mMGenPoint ?: 0.0)}
}
