/*
 * Realm-persisted friend entry, filled either by Gson from the JSON keys on its fields or by
 * copying from a MemberProfileModel through initDataWithMemberProfileModel.
 */
package com.dalnovex.majorcineplex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class MemberFriendModel: RealmObject() {

    @Expose @SerializedName("icon") private var friendAvatarUrl: String? = null
    @Expose @SerializedName("member_id") private var friendMemberId: String? = null
    @Expose @SerializedName("username") private var friendName: String? = null
    @Expose @SerializedName("isFollowing") private var isFriendFollowing: Boolean? = null

    /**
     * Makes following the default, so JSON without isFollowing yields true.
     */
    init {
        this.isFriendFollowing = true
    }

    fun getFriendAvatarUrl(): String? { return friendAvatarUrl }

    fun setFriendAvatarUrl(s: String?) { this.friendAvatarUrl = s }

    fun getFriendMemberId(): String? { return friendMemberId }

    fun setFriendMemberId(s: String?) { this.friendMemberId = s }

    fun getFriendName(): String? { return friendName }

    fun setFriendName(s: String?) { this.friendName = s }

    fun isFriendFollowing(): Boolean? { return isFriendFollowing }

    fun setFriendFollowing(b: Boolean?) { this.isFriendFollowing = b }

    /**
     * Copies the id, name, avatar and following flag from the profile and returns this for
     * chaining. The avatar becomes null when profileModel is null, and the profile's isFollowing
     * replaces the true set in init.
     */
    fun initDataWithMemberProfileModel(memberFriendModel: MemberProfileModel): MemberFriendModel {
        this.friendMemberId = memberFriendModel.memberId
        this.friendName = memberFriendModel.userName
        this.friendAvatarUrl = memberFriendModel.profileModel?.avatarUrl
        this.isFriendFollowing = memberFriendModel.isFollowing
        return this
    }
}
