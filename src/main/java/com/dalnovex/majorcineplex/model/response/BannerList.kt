/*
 * Reply whose result is a bare banner array; @field: puts the annotations on the backing field
 * Gson reads.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BannerList(@field:SerializedName("result")
                        @field:Expose
                        val bannerList: ArrayList<BannerModel>?)
    : BaseResponse() {
}
