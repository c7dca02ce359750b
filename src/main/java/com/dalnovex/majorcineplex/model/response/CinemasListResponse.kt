/*
 * Parses the cinema list result and, when it is present, replaces the locally stored cinemas,
 * brands and system types with it. Favorite flags are set or cleared first, on the parsed cinemas
 * and on Constant.NEAREST_CINEMA, depending on login state, so the stored cinema copies carry
 * them. The parent's success check decides the return value.
 */
package com.dalnovex.majorcineplex.model.response

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.model.CinemaBrandModel
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.CinemaSystemTypeModel
import com.dalnovex.majorcineplex.utils.Constant
import com.vicpin.krealmextensions.RealmConfigStore
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.hasPrimaryKey
import com.vicpin.krealmextensions.initPk
import com.vicpin.krealmextensions.isAutoIncrementPK
import com.vicpin.krealmextensions.realm
import com.vicpin.krealmextensions.transaction
import io.realm.Realm

class CinemasListResponse : BaseResponse(){

    @SerializedName("result")
    @Expose
    var cinemasListModel: CinemasListModel? = null
        private set

    /**
     * The side effects run before the parent check, so the stores are rewritten even when super
     * reports failure; if result is null, nothing is cleared or written.
     */
    override fun isSuccess(context: Context?, shouldHandleError: Boolean): Boolean {
        cinemasListModel?.run {
            clearAll()
            // This must come before the cinema write below, since each item's flag is copied into
            // Realm with it; a context that is not a BaseActivity counts as logged out.
            manageFavoriteCinema(context as? BaseActivity)

            brandsList?.run {
                // The size check guards first(), which throws on an empty list; the Realm comes
                // from the configuration registered for the model class, or the default instance.
                if(size > 0) {
                    val realm = RealmConfigStore.fetchConfiguration(CinemaBrandModel::class.java)?.realm()
                        ?: Realm.getDefaultInstance()
                    realm.transaction {
                        if (first().isAutoIncrementPK()) {
                            initPk(it)
                        }
                        // Items with a primary key are upserted, others inserted as new rows.
                        forEach { item ->
                            if (item.hasPrimaryKey(it)) (it.copyToRealmOrUpdate(item)) else (it.copyToRealm(item))
                        }
                    }
                }
            }
            systemsList?.run {
                if(size > 0) {
                    val realm = RealmConfigStore.fetchConfiguration(CinemaSystemTypeModel::class.java)?.realm()
                        ?: Realm.getDefaultInstance()
                    realm.transaction {
                        if (first().isAutoIncrementPK()) {
                            initPk(it)
                        }
                        forEach { item ->
                            if (item.hasPrimaryKey(it)) (it.copyToRealmOrUpdate(item)) else (it.copyToRealm(item))
                        }
                    }
                }
            }
            val cinema = CinemaModel()
            cinema.deleteAll()
            // One entry per (id, operator code) pair
            cinemasList?.distinctBy { model ->
                Pair(model.id, model.operatorCode)
            }?.run {
                // Entries with (id, operator) of (5, A), (5, A), (5, B) leave the first (5, A) and
                // (5, B), so two are written.
                if(size > 0) {
                    val realm = RealmConfigStore.fetchConfiguration(CinemaModel::class.java)?.realm()
                        ?: Realm.getDefaultInstance()
                    realm.transaction {
                        if (first().isAutoIncrementPK()) {
                            initPk(it)
                        }
                        forEach { item ->
                            if (item.hasPrimaryKey(it)) (it.copyToRealmOrUpdate(item)) else (it.copyToRealm(item))
                        }
                    }
                }
            }
            updateDisplayCinema()
        }

        return super.isSuccess(context,shouldHandleError)
    }

    /**
     * Deletes the stored cinema, brand and system-type objects; the instances only serve as
     * receivers for the extension.
     */
    fun clearAll(){
        val model = CinemaModel()
        model.deleteAll()
        val brandModel = CinemaBrandModel()
        brandModel.deleteAll()
        val systemModel = CinemaSystemTypeModel()
        systemModel.deleteAll()
    }

    fun manageFavoriteCinema(activity: BaseActivity?) {
        if(activity != null && activity.mIsLoggedIn){
            addFavorite(activity)
        }else{
            removeFavorite()
        }
    }

    /**
     * Only cinemas whose id is in the member's favorite ids are flagged, and the flag is mirrored
     * onto the first matching nearest-cinema entry; others keep their parsed value, and a missing
     * profile or empty list changes nothing.
     */
    fun addFavorite(activity: BaseActivity?) {
        val favoriteIdList = activity?.mUserManager?.mMemberProfile?.favoriteCinemaIdsList
        favoriteIdList?.run {
            if(isNotEmpty()) cinemasListModel?.cinemasList?.map {
                if(contains(it.id)){
                    it.isFavorite = true
                    Constant.NEAREST_CINEMA?.firstOrNull { cinema -> cinema.id ==  it.id }?.isFavorite = true
                }
            }
        }
    }

    fun removeFavorite() {
        // Clears the flag on every parsed cinema and every nearest-cinema entry.
        cinemasListModel?.cinemasList?.filter { it.isFavorite }?.forEach { it.isFavorite = false }
        Constant.NEAREST_CINEMA?.iterator()?.forEach { it.isFavorite = false }
    }
}
