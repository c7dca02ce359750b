/*
 * Holds the cinema list response and turns its flat cinema, brand and system lists into grouped
 * lists for display. restoreDisplayCinema refills the three lists from the local store, and
 * updateDisplayCinema then builds brand, system, area and favorite groupings from them on a
 * background thread. Each grouping is written into the shared Constant.cinemaListByType map under
 * its CinemaExpandType name, and the caller is told when all four are done.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.model.CinemaBrandModel
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.CinemaSystemTypeModel
import com.dalnovex.majorcineplex.model.expandable.CinemaExpandModel
import com.dalnovex.majorcineplex.model.expandable.CinemaExpandType
import com.dalnovex.majorcineplex.utils.Constant
import com.vicpin.krealmextensions.queryAll
import io.reactivex.functions.Consumer

class CinemasListModel(
        @SerializedName("cinema") @Expose var cinemasList: ArrayList<CinemaModel>?,
        @SerializedName("brands") @Expose var brandsList: ArrayList<CinemaBrandModel>?,
        @SerializedName("systems") @Expose var systemsList: ArrayList<CinemaSystemTypeModel>?)
    : BaseResponse() {

    /**
     * Replaces all three lists with every stored record and returns the same instance, so the call
     * can be chained into updateDisplayCinema.
     */
    fun restoreDisplayCinema(): CinemasListModel {
        this.cinemasList = ArrayList(CinemaModel().queryAll())
        this.brandsList = ArrayList(CinemaBrandModel().queryAll())
        this.systemsList = ArrayList(CinemaSystemTypeModel().queryAll())
        return this
    }

    /**
     * The callback runs on the UI thread with true only when an activity is passed; without one
     * the work still runs but nobody is notified.
     */
    fun updateDisplayCinema(activity: BaseActivity? = null, updateSuccess: Consumer<Boolean>? = null) {
        Thread(Runnable {
            // The map is replaced with an empty one first, so other threads see the groupings
            // appear one at a time while this thread runs.
            Constant.cinemaListByType = HashMap()

            val listBrand = ArrayList<CinemaExpandModel>()
            // cinemasList must be non-null whenever brandsList has entries, or the !! throws on
            // this thread; brands with no matching cinema are left out.
            brandsList?.forEach { cinemaBrand ->
                val cinemaFiltered = ArrayList(cinemasList!!.filter { cinemaModel ->
                    cinemaModel.brandId == cinemaBrand.id
                })
                if (!cinemaFiltered.isNullOrEmpty()) {
                    listBrand.add(CinemaExpandModel(cinemaBrand, cinemaFiltered))
                }
            }
            Constant.cinemaListByType[CinemaExpandType.BRAND.toString()] = listBrand

            val listSystem = ArrayList<CinemaExpandModel>()
            // A cinema lists several system ids, so it can appear under more than one system
            // group.
            systemsList?.forEach { cinemaSystem ->
                val cinemaFiltered = ArrayList(cinemasList!!.filter { cinemaModel ->
                    cinemaModel.systemTypesList?.contains(cinemaSystem.id) == true
                })
                if (!cinemaFiltered.isNullOrEmpty()) {
                    listSystem.add(CinemaExpandModel(cinemaSystem, cinemaFiltered))
                }
            }
            Constant.cinemaListByType[CinemaExpandType.SYSTEM.toString()] = listSystem

            // Group cinemas by zone (ordered by zone group); each group collects cinemas whose zone id equals the key
            val listArea = ArrayList<CinemaExpandModel>()
            // groupBy keeps first-appearance order, so zones follow zoneGroup order; e.g.
            // zoneGroups 2, 1 sort so the group-1 zone comes first. Cinemas with no zone id form a
            // null key that the equality filter never matches, so that group is dropped.
            cinemasList
                    ?.sortedWith(Comparator { o1: CinemaModel, o2: CinemaModel ->
                        compareValues(o1.zone?.zoneGroup, o2.zone?.zoneGroup)
                    })
                    ?.groupBy { cinemaModel: CinemaModel -> cinemaModel.zone?.zoneId }
                    ?.forEach { (zoneId, cinema) ->
                        val cinemaFiltered = ArrayList(cinemasList!!.filter { cinemaModel: CinemaModel ->
                            cinemaModel.zone?.zoneId?.equals(zoneId) == true
                        })
                        if (!cinemaFiltered.isNullOrEmpty()) {
                            // The group header is the first cinema of the zone, labelled with its
                            // zone name.
                            listArea.add(CinemaExpandModel(cinema.first(), cinemaFiltered, cinema.first().zone?.zoneName.toString()))
                        }
                    }
            Constant.cinemaListByType[CinemaExpandType.AREA.toString()] = listArea

            val listFavorite = ArrayList<CinemaExpandModel>()
            // Same as the brand grouping, but only favorite cinemas count, so brands with none are
            // omitted.
            brandsList?.forEach { cinemaBrand ->
                val cinemaFiltered = ArrayList(cinemasList!!.filter { cinemaModel: CinemaModel ->
                    cinemaModel.brandId == cinemaBrand.id
                }.filter { it.isFavorite })
                if (!cinemaFiltered.isNullOrEmpty()) {
                    listFavorite.add(CinemaExpandModel(cinemaBrand, cinemaFiltered))
                }
            }
            Constant.cinemaListByType[CinemaExpandType.FAVORITE.toString()] = listFavorite

            activity?.runOnUiThread {
                updateSuccess?.accept(true)
            }
        }).start()
    }

}
