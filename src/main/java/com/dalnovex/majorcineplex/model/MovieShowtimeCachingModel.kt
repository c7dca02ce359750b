/*
 * Keeps a per-movie cache of showtimes in Realm, one record per movie id, and refreshes it from
 * the movies web service. The public reload methods create the service and then request
 * recommended and favorite cinemas. The reload-all path then also requests nearby cinemas, which
 * needs location permission and a GPS fix. Each response is written onto the stored record for
 * that movie, or onto the receiver when no record exists yet. The recommended id list comes from
 * shared preferences, the global default cinema list that loadDefaultCinema fills, and the
 * member's favorites. mMoviesService is shared state that an entry point must set before the
 * private request methods run.
 */
package com.dalnovex.majorcineplex.model

import com.google.gson.annotations.Expose
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.helpers.GPSTracker
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.model.request.MovieShowtimeFavoriteRequest
import com.dalnovex.majorcineplex.model.request.MovieShowtimeRequest
import com.dalnovex.majorcineplex.model.response.MovieDetailsModel
import com.dalnovex.majorcineplex.model.response.MovieDetailsResponse
import com.dalnovex.majorcineplex.model.response.MovieShowtimeDefaultResponse
import com.dalnovex.majorcineplex.model.response.MovieShowtimeFavoriteResponse
import com.dalnovex.majorcineplex.model.response.MovieShowtimeNearbyResponse
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.MoviesService
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.PermissionUtils
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import com.dalnovex.majorcineplex.utils.extensions.showTimeRequestFormat
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.save
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.util.Calendar

open class MovieShowtimeCachingModel: RealmObject(){

    /**
     * Every cached lookup matches the string "movieId" against this primary key, so renaming the
     * field breaks those queries.
     */
    @Expose
    @PrimaryKey
    var movieId: String? = null

    @Expose
    var showDate: String? = null

    /**
     * Replaced as a whole by each recommended or favorite response; nearby responses leave it
     * untouched.
     */
    @Expose
    var recommendCinemasList: RealmList<CinemaModel>? = null

    /**
     * Replaced as a whole by each nearby response, so the two lists are refreshed independently.
     */
    @Expose
    var nearbyCinemasList: RealmList<CinemaModel>? = null

    @Expose
    var movieDetail: MovieDetailsModel? = null

    /**
     * Not persisted. The entry points set it, and the private request methods read it with a
     * null-safe call.
     */
    @Ignore
    var mMoviesService: MoviesService? = null



    // Clears the whole cache and requests fresh showtimes for every movie that was cached
    fun reloadShowtimeAllCinema(activity: BaseActivity?) {
                // The ids are copied out before deleteAll, because deleting removes the very
                // records they are read from.
                val movieIdList = ArrayList<String>()

                this
                        .queryAll()
                        ?.forEach { it.movieId?.let{ movieId ->
                            if(!movieId.isNullOrEmpty()){
                                movieIdList.add(movieId)
                            }
                        } }

                this.deleteAll()

                // With a null activity the cache is still cleared, but nothing is reloaded.
                movieIdList.forEach { movieId ->
                    activity?.let {
                        // Uses the two-argument overload, which passes true, so each movie gets a
                        // recommended request followed by a nearby request.
                        reloadShowtimeAllCinema(it, movieId)
                    }
                }
            }



    fun reloadShowtimeAllCinema(activity: BaseActivity?, movieId: String) {
                mMoviesService = ServiceFactory.makeService<MoviesService>(MoviesService::class.java, activity)
                // True makes the nearby request follow once the favorite request succeeds or
                // fails.
                requestRecommendAndFavoriteCinema(activity, movieId,true)
            }



    fun reloadRecommendAndFavoriteCinema(activity: BaseActivity?, movieId: String) {
                mMoviesService = ServiceFactory.makeService<MoviesService>(MoviesService::class.java, activity)
                // False refreshes only the recommended list; no nearby request follows.
                requestRecommendAndFavoriteCinema(activity, movieId,false)
            }



    fun reloadNearbyCinema(activity: BaseActivity?, movieId: String) {
                mMoviesService = ServiceFactory.makeService<MoviesService>(MoviesService::class.java, activity)
                requestNearbyCinema(activity, movieId)
            }



    fun updateMovieDetail(movieId: String, movieDetail: MovieDetailsResponse){
        movieDetail.movieModel?.let {
            // movieId cannot be null here, so this only rejects an empty id; a response without
            // movieModel saves nothing either.
            if(!movieId.isNullOrEmpty()){
                (this.queryFirst {
                    equalTo("movieId", movieId)
                } ?: this).apply {
                    this.movieId = movieId
                    this.movieDetail = it
                }.save()
            }
        }
    }



    private fun requestRecommendAndFavoriteCinema(activity: BaseActivity?, movieId: String, isAutoLoadAll: Boolean){
        val favoriteCinemaIdList: ArrayList<String> = getRecommendCinema(activity)

        // With no candidate ids the favorite call is skipped, but reload-all still moves on to
        // nearby cinemas.
        if(favoriteCinemaIdList.isNotEmpty()){
            // Looked up before the call and captured by the success callback, which writes onto
            // this same object.
            val fModel = (this.queryFirst {
                equalTo("movieId", movieId)
            }  ?: this)


            // Today's date goes through showTimeRequestFormat, and an empty string is sent if that
            // returns null.
            val favReq = MovieShowtimeFavoriteRequest(movieId, showTimeRequestFormat(Calendar.getInstance().time)
                    ?: "", false, favoriteCinemaIdList)
            val favReqRaw = RequestHelper.getRequestBodyInRaw(favReq)

            val reqFavoriteShowTime = mMoviesService?.getMovieShowtimeFavorite(favReqRaw)


            RestHelper.makeRequest(activity, reqFavoriteShowTime, false , { favShowTime: MovieShowtimeFavoriteResponse ->
                fModel.movieId = favShowTime.movieShowTime?.movieId
                fModel.showDate = favShowTime.movieShowTime?.showDate
                // Copies the cinemas into a fresh RealmList; a missing list in the response stores
                // an empty one.
                fModel.recommendCinemasList = RealmList<CinemaModel>().apply { addAll(favShowTime.movieShowTime?.cinemasList ?: RealmList<CinemaModel>()) }
                fModel.save()

                // The error callback below makes the same check, so in reload-all mode the nearby
                // request runs whether this call succeeds or fails.
                if(isAutoLoadAll){
                    requestNearbyCinema(activity, movieId)
                }

            }, { if (isAutoLoadAll) { requestNearbyCinema(activity, movieId) } }, {}, false)

        } else if (isAutoLoadAll) {
            requestNearbyCinema(activity, movieId)
        }
    }



    private fun requestNearbyCinema(activity: BaseActivity?, movieId: String){
        // Without location permission the method does nothing.
        if(PermissionUtils.isLocationPermissionGranted(activity)){

            val nModel = (this.queryFirst {
                equalTo("movieId", movieId)
            } ?: this)

            val gpsTrack = GPSTracker((activity))
            val currentLocation = gpsTrack.getLocation()

            // Both stay empty unless GPS is enabled and a location was obtained, and empty values
            // skip the request.
            var lat = ""
            var lng = ""

            if (gpsTrack.isGPSEnabled && currentLocation != null) {
                lat = currentLocation?.latitude.toString()
                lng = currentLocation?.longitude.toString()
            }

            if (lat.isNotEmpty() && lng.isNotEmpty()) {
                // Here the date is sent as Date.toString(), not in the showTimeRequestFormat form
                // used by the favorite request.
                val reqNearbyShowTime = mMoviesService?.getMovieShowtimeNearby(movieId,  Calendar.getInstance().time.toString(),lat,lng)

                // Only a success callback is passed, so a failed request leaves the cached nearby
                // list as it was.
                RestHelper.makeRequest(activity, reqNearbyShowTime, true, { response: MovieShowtimeNearbyResponse ->
                    nModel.movieId = response.movieShowTime?.movieId
                    nModel.showDate = response.movieShowTime?.showDate
                    nModel.nearbyCinemasList = RealmList<CinemaModel>().apply {
                        addAll(response.movieShowTime?.cinemasList ?: RealmList<CinemaModel>())
                    }
                    nModel.save()

                })

            }
        }
    }



    fun loadDefaultCinema(activity: BaseActivity?){
        mMoviesService = ServiceFactory.makeService<MoviesService>(MoviesService::class.java, activity)

        val cinemaList: ArrayList<CinemaModel> = ArrayList()
        val models = MovieShowtimeRequest("","")
        RequestHelper.getRequestBodyInRaw(models)




        // Both query parameters are sent as empty strings.
        val req = mMoviesService?.getMovieShowtimeDefault("","")


        RestHelper.makeRequest(activity, req, true, { response: MovieShowtimeDefaultResponse ->
            if(response.isSuccess(activity)){

                response.movieShowTime?.cinemasList?.forEach {
                    // Null entries in the response list are skipped.
                    it?.apply {  cinemaList.add(it) }
                }

                // The global list is replaced only when the response reports success.
                // getRecommendCinema reads it when building request ids.
                Constant.DEFAULT_CINEMA = cinemaList
            }
        })
    }



    fun getRecommendCinema(activity: BaseActivity?): ArrayList<String> {

        // Requires a non-null activity and non-null stored values for both preferences; otherwise
        // the !! operators throw.
        val historyLastCenema = SharedPreferenceHelper.getInstance(activity!!.baseContext).historyLastCenema!!
        val countMostClickCinema = SharedPreferenceHelper.getInstance(activity.baseContext).countMostClickCinema!!


        // Add favorite cinemas
        val favoriteCinemsId = getFavoriteCinema(activity)

        val sourceIdList = ArrayList<String>()

        // Ids are ordered last-visited, most-clicked, defaults, then favorites, with duplicates
        // dropped. For example, history "A", most-clicked "A", defaults [A,B] and favorites [B,C]
        // give [A,B,C].
        if (historyLastCenema.length > 0) {
            sourceIdList.add(historyLastCenema)
        }

        // A most-clicked id equal to the last-visited id is not added a second time.
        if(!countMostClickCinema.isNullOrEmpty() && countMostClickCinema.length > 0 && countMostClickCinema != historyLastCenema){
            sourceIdList.add(countMostClickCinema)
        }

        Constant.DEFAULT_CINEMA?.takeIf { !it.isNullOrEmpty() }?.forEach { it.id?.takeIf { !it.isNullOrEmpty() }?.apply { if(!sourceIdList.contains(this)) sourceIdList.add(this)  } }

        if(favoriteCinemsId.isNotEmpty()){
            favoriteCinemsId.forEach { if(!sourceIdList.contains(it)) sourceIdList.add(it) }
        }

        return sourceIdList


    }

    fun getFavoriteCinema(activity: BaseActivity?) : RealmList<String> {
        // Returns a new empty list when any link in the chain is null or the favorites list is
        // empty.
        return activity?.mUserManager?.mMemberProfile?.favoriteCinemaIdsList?.takeIf { it.isNotEmpty() } ?: RealmList<String>()
    }



    fun updateRecommendAndFavorite(movieId: String, response: MovieShowtimeDefaultResponse){
        // A response for a different movie is ignored.
        if(response.movieShowTime?.movieId == movieId){
            // Saved only when the response's show date equals today's date in request format;
            // stale responses are dropped.
            if(response.movieShowTime?.showDate == showTimeRequestFormat(Calendar.getInstance().time)){
                (this.queryFirst {
                    equalTo("movieId", movieId)
                } ?: this).apply {
                    this.movieId = response.movieShowTime?.movieId
                    this.showDate = response.movieShowTime?.showDate
                    // Only the recommended list is replaced, so any cached nearby list survives.
                    this.recommendCinemasList = RealmList<CinemaModel>().apply { addAll(response.movieShowTime?.cinemasList ?: RealmList<CinemaModel>()) }
                }.save()
            }
        }
    }



    fun updateNearby(movieId: String, response: MovieShowtimeNearbyResponse){
        if(response.movieShowTime?.movieId == movieId){
            if(response.movieShowTime?.showDate == showTimeRequestFormat(Calendar.getInstance().time)){
                (this.queryFirst {
                    equalTo("movieId", movieId)
                } ?: this).apply {
                    this.movieId = response.movieShowTime?.movieId
                    this.showDate = response.movieShowTime?.showDate
                    // Only the nearby list is replaced, so any cached recommended list survives.
                    this.nearbyCinemasList = RealmList<CinemaModel>().apply { addAll(response.movieShowTime?.cinemasList ?: RealmList<CinemaModel>()) }
                }.save()
            }
        }
    }

}
