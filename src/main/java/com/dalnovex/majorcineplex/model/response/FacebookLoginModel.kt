/*
 * Parses a login result into three nullable parts, the register flag, the Facebook profile and the
 * member profile.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dalnovex.majorcineplex.model.MemberProfileModel

class FacebookLoginModel {
    /**
     * Boolean? rather than Boolean, so an absent key stays null instead of false.
     */
    @SerializedName("needRegister")
    @Expose
    val needRegister: Boolean? = null
    @SerializedName("facebook_profile")
    @Expose
    val facebookProfileInfo: FacebookProfileInfo? = null
    @SerializedName("user_profile")
    @Expose
    val userProfile: MemberProfileModel? = null
}
