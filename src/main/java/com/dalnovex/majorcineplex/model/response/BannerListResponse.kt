/*
 * Reply whose result is an object containing a banners array, unlike BannerList, whose result is
 * the array itself.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BannerListResponse(
    @field:SerializedName("result")
    @field:Expose
    val mBannerModel: BannerListModel?
)
    : BaseResponse() {
}
