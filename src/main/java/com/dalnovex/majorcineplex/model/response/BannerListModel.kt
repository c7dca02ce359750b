/*
 * Object holding a banners array, used as the result in BannerListResponse.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BannerListModel(@field:SerializedName("banners")
                      @field:Expose
                      val bannerList: ArrayList<BannerModel>?)
