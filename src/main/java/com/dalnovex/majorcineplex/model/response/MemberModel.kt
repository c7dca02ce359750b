/*
 * Describes one member, filled either by Gson from JSON or by copying a MemberProfileModel through
 * initWithMemberProfile. The selected flag has no JSON mapping and starts false.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dalnovex.majorcineplex.model.MemberProfileModel

class MemberModel {

    @Expose
    @SerializedName("member_id")
    var memberId: String? = null

    /**
     * userName stays private and is read through displayName, which returns it unchanged.
     */
    @Expose
    @SerializedName("username")
    private var userName: String? = null

    val displayName: String? get() = userName

    @Expose
    @SerializedName("firstname")
    private var firstName: String? = null

    @Expose
    @SerializedName("lastname")
    private var lastName: String? = null

    @Expose
    @SerializedName("phone")
    var phone: String? = null

    @Expose
    @SerializedName("email")
    var email: String? = null

    @Expose
    @SerializedName("icon")
    var iconUrl: String? = null

    var selected: Boolean = false

    /**
     * Overwrites every field from the profile and marks the member selected. With a null profile,
     * every field becomes null but selected is still true. Returns this, so
     * MemberModel().initWithMemberProfile(p) yields a ready object.
     */
    fun initWithMemberProfile(memberProfileModel: MemberProfileModel?): MemberModel {
        this.memberId = memberProfileModel?.memberId
        this.userName = memberProfileModel?.userName
        this.firstName = memberProfileModel?.profileModel?.firstName
        this.lastName = memberProfileModel?.profileModel?.lastName
        this.phone = memberProfileModel?.phone
        this.email = memberProfileModel?.profileModel?.email
        this.iconUrl = memberProfileModel?.profileModel?.avatarUrl
        this.selected = true
        return this
    }

}
