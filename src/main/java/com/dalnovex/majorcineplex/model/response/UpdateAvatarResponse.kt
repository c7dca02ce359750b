/*
 * Wraps an avatar update reply, exposing the new icon through UpdateAvatarModel under "result".
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateAvatarResponse : BaseResponse() {
    @SerializedName("result")
    @Expose
    val result: UpdateAvatarModel? = null

}
