/*
 * Declares banner endpoints plus a popup endpoint. The relative paths resolve against the base
 * URL. `getPopup` uses a full URL and bypasses the base URL.
 */
package com.dalnovex.majorcineplex.remote.interfaces

import com.dalnovex.majorcineplex.model.response.BannerList
import com.dalnovex.majorcineplex.model.response.BannerListResponse
import com.dalnovex.majorcineplex.model.response.PopupResponse
import io.reactivex.Single
import retrofit2.http.GET

interface BannerService {
    /**
     * `get_banner` and `get_banner_seat_plan` both decode into `BannerList`. `banner/home` uses
     * `BannerListResponse` instead.
     */
    @GET("get_banner")
    fun getBannerHomePage(): Single<BannerList>

    @GET("get_banner_seat_plan")
    fun getBannerSeatPage(): Single<BannerList>

    @GET("https://cinema-app.example/api/landing_page")
    fun getPopup(): Single<PopupResponse>

    @GET("banner/home")
    fun getBannerList(): Single<BannerListResponse>
}
