/*
 * Shows cinemas as expandable groups, filters them by search text, keeps favourites in Realm and,
 * for a logged-in member, on the server, and finds the three closest cinemas from the device
 * location. onActivityCreated loads the default cinema list once and wires the location button.
 * onResume recomputes the nearest cinemas. setListAdapterByType picks a cached grouping, may put a
 * nearest group first, and hands it to reloadList, which attaches a CinemaAdapter and expands
 * every group after the next layout. Results are shared with other screens through
 * Constant.DEFAULT_CINEMA, Constant.NEAREST_CINEMA and Constant.BAY_AREA_LANDMARKS.
 */
package com.dalnovex.majorcineplex.base

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.support.v4.app.ActivityCompat
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.CinemaAdapter
import com.dalnovex.majorcineplex.features.cinema.DetailCinemaActivity
import com.dalnovex.majorcineplex.helpers.GPSTracker
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.listener.SearchListener
import com.dalnovex.majorcineplex.model.CinemaBrandModel
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.MemberProfileModel
import com.dalnovex.majorcineplex.model.expandable.CinemaExpandModel
import com.dalnovex.majorcineplex.model.expandable.CinemaExpandType
import com.dalnovex.majorcineplex.model.request.DeleteFavouriteCinemaRequest
import com.dalnovex.majorcineplex.model.request.MovieShowtimeRequest
import com.dalnovex.majorcineplex.model.request.SaveFavouriteCinemaRequest
import com.dalnovex.majorcineplex.model.response.CinemaFavouriteResponse
import com.dalnovex.majorcineplex.model.response.CinemaLocationResponse
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.AppsService
import com.dalnovex.majorcineplex.remote.interfaces.MembersService
import com.dalnovex.majorcineplex.remote.interfaces.MoviesService
import com.dalnovex.majorcineplex.service.GeoHelper
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.PermissionUtils
import com.dalnovex.majorcineplex.view.viewholder.ChildCinemaViewHolder
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.save
import com.vicpin.krealmextensions.saveAll
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.realm.RealmList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import okhttp3.RequestBody
import java.util.Calendar

/**
 * Subclasses drive this base through setListAdapterByType, searchFilter and initNearestCinemaView,
 * and the rows call back into it through the ChildCinemaViewHolder.OnClickCinemaItem methods.
 */
abstract class BaseCinemasExpandListFragment : BaseFragment(), ChildCinemaViewHolder.OnClickCinemaItem{
    /**
     * Starts true and becomes false the first time reloadList is given a non-null list.
     */
    var firstSet: Boolean = true
    private var mCinemaAdapter: CinemaAdapter? = null
    private var mCloseSearchingListener: SearchListener.OnCloseSearching? = null
    private val mMembersService by lazy {
        ServiceFactory.makeService(MembersService::class.java, mActivity)
    }
    private var mSelectedCinema: CinemaModel? = null
    private val mMoviesService by lazy {
        ServiceFactory.makeService(MoviesService::class.java, mActivity)
    }
    /**
     * The grouping now on screen. It starts as FAVORITE and changes only in setListAdapterByType.
     * handleNearestCinema uses it to choose between the favourites list and the location prompt,
     * and searchFilter uses it to decide how group headers are built.
     */
    private var mSelectedFilterType = CinemaExpandType.FAVORITE
    /**
     * These three display settings are passed unchanged to every CinemaAdapter created here, so
     * they must be set before a list is loaded.
     */
    var isHilightHarderColor: Boolean = false
    var colorChildCinema: Int? = null
    var marginSpace: Int? = null
    private lateinit var mFavoriteRequestBody: RequestBody
    private lateinit var mSingleFavoriteRequest: Single<CinemaFavouriteResponse>
    /**
     * movieId and selectedCalendar are forwarded to DetailCinemaActivity when a cinema row is
     * clicked.
     */
    var movieId: String = ""
    var selectedCalendar: Calendar? = null
    /**
     * Collects the cinemas from the default showtime response before they are published as
     * Constant.DEFAULT_CINEMA.
     */
    private var mDefaultCinema: ArrayList<CinemaModel>? = ArrayList()
    var expandType = CinemaExpandType.BRAND
    /**
     * updateNearestCinema replaces this tracker with a new one so that a fresh location is read.
     */
    protected var mGPSTracker = GPSTracker(context)
    private var geoHelper: GeoHelper? = null
    /**
     * Written together with mCurrentShowingList in setListAdapterByType.
     */
    private var cinemasList: ArrayList<CinemaExpandModel>? = null
    private var mNearestCinema: ArrayList<CinemaModel>? = null

    var fromSetting: Boolean = false

    /**
     * The unfiltered groups of the current grouping. searchFilter searches this list and shows it
     * again when the query is empty.
     */
    private var mCurrentShowingList = arrayListOf<CinemaExpandModel>()
    /**
     * Holds the filtered groups and is cleared at the start of every non-empty search.
     */
    private var mSearchCinemasExpandList = arrayListOf<CinemaExpandModel>()

    // Views of the fragment layout, looked up on each access
    private val recycler_view: RecyclerView?
        get() = view?.findViewById(R.id.recycler_view)
    private val tvFilterEmpty: TextView?
        get() = view?.findViewById(R.id.tvFilterEmpty)
    private val actv_nearest_cinema_allow_location: AppCompatTextView?
        get() = view?.findViewById(R.id.actv_nearest_cinema_allow_location)
    private val actv_nearest_cinema_allow_location_2: AppCompatTextView?
        get() = view?.findViewById(R.id.actv_nearest_cinema_allow_location_2)
    private val ll_nearest_cinema_container_2: LinearLayout?
        get() = view?.findViewById(R.id.ll_nearest_cinema_container_2)
    private val ll_nearest_cinema_title: LinearLayout?
        get() = view?.findViewById(R.id.ll_nearest_cinema_title)
    private val rv_nearest_cinema_list: RecyclerView?
        get() = view?.findViewById(R.id.rv_nearest_cinema_list)

    /**
     * Stores the listener that closeSearchView notifies. Until it is set, closing the search does
     * nothing.
     */
    open fun setListener(listener: SearchListener.OnCloseSearching) {
        mCloseSearchingListener = listener
    }

    /**
     * Gives the main list a vertical linear layout and an item decoration that draws nothing.
     */
    open fun initCinemaList() {
        recycler_view?.apply {
            layoutManager = LinearLayoutManager(activity as Context)
            addItemDecoration(object : RecyclerView.ItemDecoration() {})
        }
    }

    /**
     * requestDefault runs before initViews so the default cinemas start loading while the views
     * are being wired. It returns at once when they are already cached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requestDefault()
        initViews()
    }

    /**
     * The nearest cinemas are recomputed each time the fragment resumes, so returning from the
     * location settings picks up the new state. fromSetting is set only when the button sent the
     * user to settings with GPS off. In that case the list is rebuilt once, which lets a nearest
     * group be added, and the flag is cleared.
     */
    override fun onResume() {
        super.onResume()
        mNearestCinema = getNearestCinema()
        handleNearestCinema()
        if (fromSetting) {
            setListAdapterByType(mSelectedFilterType)
            fromSetting = false
        }
    }

    /**
     * Waits 200 ms on a background thread, then on the UI thread creates a new tracker and
     * recomputes the nearest cinemas. Nothing happens when mActivity is null.
     */
    fun updateNearestCinema() {
        Thread {
            Thread.sleep(200)
            mActivity?.runOnUiThread {
                mGPSTracker = GPSTracker(context)
                mNearestCinema = getNearestCinema()
                handleNearestCinema()
            }
        }.start()
    }

    private fun initViews() {
        actv_nearest_cinema_allow_location_2?.setOnClickListener {
            // On Lollipop and lower, a tap always opens the location settings and fromSetting is
            // not set. On newer versions, with GPS off, the tap opens settings and sets
            // fromSetting. With GPS on, it asks for fine location with request code 2, whose
            // answer arrives in onRequestPermissionsResult, and refreshes straight away when the
            // check returns true.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                activity!!.startActivity(intent)
            } else {
               if(!isGpsEnabled()) {
                   fromSetting = true
                   val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                   activity!!.startActivity(intent)
               } else if (checkToRequestPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                        2,
                        R.string.content_location_permission, true)) {
                    handleNearestCinema()
                }
            }
            // The search view is closed after every tap, whichever branch ran.
            closeSearchView()
        }
    }

    /**
     * Shows the cinemas grouped by the given type.
     */
    @SuppressLint("CheckResult")
    protected fun setListAdapterByType(expandType: CinemaExpandType) {
        // The groups come from Constant.cinemaListByType, keyed by the enum's toString, and a
        // missing key gives an empty list. The found list is the same object held in the map, so a
        // nearest group inserted below stays in that cached list.
        var result = Constant.cinemaListByType[expandType.toString()]

        if (result == null) {
            result = arrayListOf()
        }

        // A nearest group is considered only for the BRAND grouping.
        if (expandType != CinemaExpandType.FAVORITE && expandType == CinemaExpandType.BRAND) {
            if(PermissionUtils.isLocationPermissionGranted(activity) && isGpsEnabled()) { //ระวัง null pointer
                addNearestCinema(result)
            }
        }

        mSelectedFilterType = expandType
        mCurrentShowingList = result
        cinemasList = result
        reloadList(result)
    }

    /**
     * Builds a group with an empty brand parent, the nearest cinemas, the nearest_cinema header
     * text and the cinema icon. Nothing is added when getNearestCinema returns null. The group
     * goes to index 0 only if no group with that header already exists, so repeated calls on the
     * cached list do not duplicate it.
     */
    private fun addNearestCinema(result: ArrayList<CinemaExpandModel>) {
        val hardTitle = getString(R.string.nearest_cinema)
        val nearestCinemas =
                CinemaExpandModel(CinemaBrandModel(), getNearestCinema() ?: return, hardTitle,
                        drawableLogo = R.drawable.ic_new_bottom_navigation_cinema_selected)

        val f = result.find { f -> f.harderTitle == hardTitle }
        if (f == null) {
            result.add(0, nearestCinemas)
        }
    }

    /**
     * Stores the container that setHideNearestCinema and setShowNearestCinema toggle. While it is
     * null, both do nothing.
     */
    fun initNearestCinemaView(mll_nearest_cinema_container: LinearLayout?) {
        this.mll_nearest_cinema_container = mll_nearest_cinema_container
    }

    private fun setHideNearestCinema() {
        mll_nearest_cinema_container?.visibility = View.GONE
    }

    private fun setShowNearestCinema() {
        mll_nearest_cinema_container?.visibility = View.VISIBLE
    }

    private var mll_nearest_cinema_container: LinearLayout? = null

    /**
     * A null list only builds an adapter over an empty list and does not attach it. A non-null
     * list is attached, and a one-shot layout listener then expands all of its groups.
     */
    private fun reloadList(cinemasList: ArrayList<CinemaExpandModel>?) {
        if (cinemasList == null) {
            mCinemaAdapter = CinemaAdapter(ArrayList(), this, isHilightHarderColor, colorChildCinema, marginSpace)
        } else {
            this.firstSet = false
            mCinemaAdapter = CinemaAdapter(cinemasList, this, isHilightHarderColor, colorChildCinema, marginSpace)
            recycler_view?.adapter = mCinemaAdapter
           recycler_view?.viewTreeObserver?.addOnGlobalLayoutListener(initGlobalLayoutListener(recycler_view))
        }
    }

    protected fun setBackgroundNearestCinemaContainer(color: Int, colorHeader: Int) {

    }

    /**
     * Returns when the view is gone. An empty query restores the full current list. Otherwise,
     * matching is an uppercase substring test on name or nameAlt, so "cent" matches "Central", and
     * groups with no matching cinema are dropped.
     */
    open fun searchFilter(charString: CharSequence) {
        recycler_view ?: return
        if (TextUtils.isEmpty(charString)) {
            tvFilterEmpty?.visibility = View.GONE
            recycler_view!!.visibility = View.VISIBLE
            reloadList(mCurrentShowingList)
        } else {
            mSearchCinemasExpandList.clear()
            val input = charString.toString().toUpperCase()
            mCurrentShowingList.forEach { expandList ->
                val childList = ArrayList<CinemaModel>()
                expandList.cinemasList.forEach {
                    if (it.name?.toUpperCase()?.contains(input) == true || it.nameAlt?.toUpperCase()
                                    ?.contains(input) == true
                    ) {
                        childList.add(it)
                    }
                }
                if (childList.isNotEmpty() && childList.size <= expandList.cinemasList.size) {
                    // In AREA grouping a group has no brand parent, so a header model is built
                    // from the group's own titles. For AREA, isShowIcon is also false.
                    val title = if (mSelectedFilterType == CinemaExpandType.AREA) {
                        CinemaBrandModel().apply {
                            name = expandList.title
                            nameAlt = expandList.harderTitle
                        }
                    } else {
                        expandList.parent
                    }
                    // The nearest group is recognised by its header text, the same nearest_cinema
                    // string that addNearestCinema uses. It keeps that header and its icon in the
                    // filtered result.
                    val nearestCinema = getString(R.string.nearest_cinema)
                    if (expandList.harderTitle == nearestCinema) {
                        mSearchCinemasExpandList.add(
                                CinemaExpandModel(
                                        title, childList, nearestCinema,
                                        mSelectedFilterType != CinemaExpandType.AREA,
                                        R.drawable.ic_new_bottom_navigation_cinema_selected
                                )
                        )
                    } else {
                        mSearchCinemasExpandList.add(
                                CinemaExpandModel(title, childList,
                                        isShowIcon = mSelectedFilterType != CinemaExpandType.AREA)
                        )
                    }
                }
            }
            // When nothing matches, the empty-filter text replaces the list.
            reloadList(mSearchCinemasExpandList)
            if (mSearchCinemasExpandList.isEmpty()) {
                tvFilterEmpty?.visibility = View.VISIBLE
                recycler_view!!.visibility = View.GONE
            } else {
                tvFilterEmpty?.visibility = View.GONE
                recycler_view!!.visibility = View.VISIBLE
            }
        }
    }

    private fun closeSearchView() {
        mCloseSearchingListener?.closeSearchView()
    }

    /**
     * The cinema is passed to the detail screen as Gson JSON, together with its icon URL, movieId
     * and selectedCalendar.
     */
    override fun onClickedItem(cinema: CinemaModel) {
        closeSearchView()
        mSelectedCinema = cinema
        startActivity(DetailCinemaActivity.getStartIntent(mActivity!!,
                Gson().toJson(cinema),
                cinema.iconUrl,
                movieId, selectedCalendar))
    }

    override fun onClickedParentItem(cinema: CinemaExpandModel) {
    }

    /**
     * After the stored copy is updated, every cached nearest cinema with the same id and
     * operatorCode gets the same flag, so the nearest list shows the new state.
     */
    override fun onClickedFavorite(cinema: CinemaModel, isFavorite: Boolean) {
        handleFavoriteSelection(cinema.id, isFavorite)
        Constant.NEAREST_CINEMA?.filter { it.id == cinema.id && it.operatorCode == cinema.operatorCode }?.forEach {
            it.isFavorite = isFavorite
        }
    }

    /**
     * Loads the first Realm cinema with this id. If none is found, nothing changes. The flag set
     * on that object is what requestUpdateFavourite later reads.
     */
    private fun handleFavoriteSelection(cinemaId: String?, isFavorite: Boolean) {
        mSelectedCinema = CinemaModel().queryFirst { equalTo("id", cinemaId) }
        if (mSelectedCinema == null) return
        mSelectedCinema?.isFavorite = isFavorite
        closeSearchView()
        requestUpdateFavourite()
    }

    /**
     * requestDefault data from api
     */
    private fun requestDefault() {
        // The request is skipped only when DEFAULT_CINEMA holds at least one cinema; a null or
        // empty cache leads to a network call. Each non-null cinema in a successful response is
        // appended before the list is published.
        if (Constant.DEFAULT_CINEMA?.isEmpty() == false) {
            return
        }
        RequestHelper.getRequestBodyInRaw(MovieShowtimeRequest("", ""))
        RestHelper.makeRequest(mActivity, mMoviesService?.getMovieShowtimeDefault("",""), true, Consumer { response ->
            if (response.isSuccess(mActivity)) {
                response.movieShowTime?.cinemasList?.forEach {
                    it?.let { cinema -> mDefaultCinema?.add(cinema) }
                }
                Constant.DEFAULT_CINEMA = mDefaultCinema
            }
        })
    }

    /**
     * When the user manager has no profile, an empty one with an empty favourite id list is
     * created and stored first. The getter returns null only when mActivity or its user manager is
     * null.
     */
    val memberProfile : MemberProfileModel?
        get() {
            if(mActivity?.mUserManager?.mMemberProfile == null){
                val memberProfileModel =  MemberProfileModel()
                memberProfileModel.favoriteCinemaIdsList = RealmList()
                mActivity?.mUserManager?.mMemberProfile = memberProfileModel
            }

            return mActivity?.mUserManager?.mMemberProfile
        }

    /**
     * Returns at once when no cinema is selected. The member profile's favourite ids are updated
     * and saved to Realm, and the displayed cinemas are refreshed. updateSuccess receives true as
     * soon as this local work and the server call start, before any server reply.
     */
    fun requestUpdateFavourite(updateSuccess : Consumer<Boolean>? = null) {
        mSelectedCinema?: return
        val cinemaId = mSelectedCinema?.id ?: ""
        val memberProfile = memberProfile
        var selectCinemaIds = memberProfile?.favoriteCinemaIdsList
        if (mSelectedCinema!!.isFavorite) {
            // Adding skips an id that is already present. For example, ids [A] stay [A] when A is
            // marked as a favourite, and become [] when it is unmarked. A null id list leaves
            // everything unchanged.
            if (selectCinemaIds?.contains(cinemaId) == false) selectCinemaIds?.add(cinemaId)
        } else selectCinemaIds?.remove(cinemaId)
        memberProfile?.favoriteCinemaIdsList = selectCinemaIds
        memberProfile?.save()
        mActivity?.mUserManager?.updateDisplayCinema()
        // A logged-in member's favourites are also kept at the server: PUT adds, DELETE removes.
        if (mActivity?.mIsLoggedIn == true) {
            val memberId = mActivity?.mUserManager?.mMemberId.orEmpty()
            mFavoriteRequestBody = RequestHelper.getRequestBodyInRaw(if (mSelectedCinema!!.isFavorite)
                SaveFavouriteCinemaRequest(member_id = memberId, favoriteCinema = arrayOf(cinemaId))
            else DeleteFavouriteCinemaRequest(member_id = memberId, deleteCinema = cinemaId))
            RestHelper.makeRequest(mActivity, if (mSelectedCinema!!.isFavorite) mMembersService?.putCinemaFavourite(mFavoriteRequestBody)
            else mMembersService?.deleteFavouriteCinema(mFavoriteRequestBody), true, Consumer { it.isSuccess(mActivity) })
        }
        updateSuccess?.accept(true)
    }

    /**
     * Rebuilds the current grouping, then sends the last selected cinema's favourite state. When
     * no cinema has been selected, requestUpdateFavourite returns at once.
     */
    override fun onLoginSuccess(data: Intent?) {
        setListAdapterByType(mSelectedFilterType)
        requestUpdateFavourite()
    }

    /**
     * Must run only while the fragment's view exists, because the prompt container is dereferenced
     * with !!. For groupings other than FAVORITE, the location prompt is hidden when permission is
     * granted and GPS is on, and shown otherwise. For FAVORITE, the prompt is hidden and the
     * default cinemas are listed by brand.
     */
    private fun handleNearestCinema() {
        if (mSelectedFilterType != CinemaExpandType.FAVORITE) {
            if (PermissionUtils.isLocationPermissionGranted(activity)
                    && isGpsEnabled()) {
                ll_nearest_cinema_container_2!!.visibility = View.GONE
                if (this.mSelectedFilterType != CinemaExpandType.BRAND) {
                }
            } else {

                ll_nearest_cinema_container_2!!.visibility = View.VISIBLE
            }
        } else {
            ll_nearest_cinema_container_2!!.visibility = View.GONE
            val defaultCinema = Constant.DEFAULT_CINEMA ?: return

            if(defaultCinema.isNullOrEmpty()){
              return
            }

            // For each brand in Realm, the default cinemas are deduplicated by id and operatorCode
            // and then kept when their brandId equals the brand id. Brands with no such cinema get
            // no group, and group order follows the Realm brand order.
            val groups = arrayListOf<CinemaExpandModel>()
            CinemaBrandModel().queryAll().forEach { group ->
                (Constant.DEFAULT_CINEMA?.distinctBy { Pair(it.id, it.operatorCode) }
                        ?.filter { it.brandId == group.id } as ArrayList<CinemaModel>)
                        .takeIf { it.isNotEmpty() }?.let { childList ->
                    groups.add(CinemaExpandModel(group, childList))
                }
            }
            // This list appears in rv_nearest_cinema_list with its title and location text hidden,
            // and its groups are expanded after the next layout.
            val adapter = CinemaAdapter(groups, this, isHilightHarderColor, colorChildCinema, marginSpace)

            ll_nearest_cinema_title?.visibility = View.GONE
            actv_nearest_cinema_allow_location?.visibility = View.GONE
            rv_nearest_cinema_list?.visibility = View.VISIBLE
            rv_nearest_cinema_list?.adapter = adapter
            rv_nearest_cinema_list?.viewTreeObserver?.addOnGlobalLayoutListener(initGlobalLayoutListener(rv_nearest_cinema_list))
            rv_nearest_cinema_list?.layoutManager = LinearLayoutManager(activity as Context)
            rv_nearest_cinema_list?.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Returns true only when both the GPS and the network providers are enabled. It needs an
     * attached context because of the !!.
     */
    private fun isGpsEnabled(): Boolean {
        val manager = context!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) && manager.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER
        ))
    }

    /**
     * The listener removes itself before doing anything else, so each registration expands the
     * groups once.
     */
    private fun initGlobalLayoutListener(recyclerView: RecyclerView?): ViewTreeObserver.OnGlobalLayoutListener {
        return object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                recyclerView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                toggleExpandGroupList(recyclerView?.adapter as? CinemaAdapter)
            }
        }
    }

    /**
     * Only collapsed groups are toggled, so every group ends up expanded. A null adapter does
     * nothing.
     */
    internal fun toggleExpandGroupList(adapter: CinemaAdapter?) {
        adapter?.groups?.forEach {
            if(!adapter.isGroupExpanded(it)){
                adapter.toggleGroup(it)
            }

        }
    }

    /**
     * Returns null and clears NEAREST_CINEMA when the tracker has no location or Realm has no
     * cinemas. Otherwise, each cinema's distance from the current location is measured in metres.
     * A cinema without coordinates is measured to latitude 0, longitude 0.
     */
    private fun getNearestCinema(): ArrayList<CinemaModel>? {
        val currentLocation: Location = mGPSTracker.getLocation() ?: return null
        // Cinemas that share an id and operatorCode collapse to the first one found.
        val cinemaList = CinemaModel().queryAll().distinctBy { Pair(it.id, it.operatorCode) }
        val distanceHashMap = hashMapOf<Float, CinemaModel>()
        val nearestCinema = arrayListOf<CinemaModel>()
        if (cinemaList.isNotEmpty()) {
            val distanceList = floatArrayOf(0f)
            var distance: Float
            cinemaList.forEachIndexed { index, it ->
                it.isNearest = false
                Location.distanceBetween(currentLocation.latitude, currentLocation.longitude,
                        it.latitude?.toDouble() ?: 0.0, it.longitude?.toDouble() ?: 0.0,
                        distanceList)
                distance = distanceList[0]
                // A second cinema at an already used distance is keyed 0.1 m further away. For
                // example, two cinemas at 1500.0 m are stored at 1500.0 and 1500.1.
                if (distanceHashMap.containsKey(distance)) {
                    distance += 0.1f
                }
                distanceHashMap[distance] = it
            }
            // The sorted map is ordered by ascending distance. The Realm cinema table is replaced
            // by the deduplicated list with all flags cleared, and then the first three entries
            // are saved again with isNearest set to true.
            distanceHashMap.toSortedMap().apply {
                val saveList = cinemaList.distinctBy { Pair(it.id, it.operatorCode) }
                CinemaModel().deleteAll()

                saveList.saveAll()

                // Mark and keep the three closest cinemas
                for (entry in entries) {
                    if (nearestCinema.size >= 3) break
                    entry.value.isNearest = true
                    entry.value.save()
                    nearestCinema.add(entry.value)
                }

                // Published so that onClickedFavorite and other screens can read the same three
                // cinemas.
                Constant.NEAREST_CINEMA = nearestCinema

                return nearestCinema
            }
        }
        Constant.NEAREST_CINEMA = null

        return null
    }

    /**
     * Request code 2 matches the one used in initViews. A denied or empty result shows a toast. A
     * grant rebuilds the list, which may add the nearest group, refreshes the prompt and fetches
     * the cinema locations.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            2 -> {
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    DialogUtils.showToastDialog(activity, getString(R.string.permission_denied))
                } else {
                    if (PermissionUtils.isLocationPermissionGranted(activity)) {
                        setListAdapterByType(mSelectedFilterType)
                        handleNearestCinema()
                        getCinemaLocations()
                    }
                }
            }
        }
    }

    /**
     * Checks only fine location, and needs an attached activity because of the !!.
     */
    private fun checkPermissions() = ActivityCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * Runs asynchronously through Retrofit, and only HTTP 200 responses are acted on. The
     * locations are stored in BAY_AREA_LANDMARKS, and GeoHelper is started when the fragment is
     * still attached, permission is held and the list is not empty.
     */
    private fun getCinemaLocations() {
        val apiService = ServiceFactory.makeService(AppsService::class.java)
        val results = apiService?.getCinemaLocations()
        if (results != null) {
            results.enqueue(object : Callback<CinemaLocationResponse> {
                override fun onResponse(call: Call<CinemaLocationResponse>, response: Response<CinemaLocationResponse>) {
                    // The whole Retrofit response is logged as JSON before its status is checked.
                    Log.i("getCinemaLocations", Gson().toJson(response))
                    if(response.code() == 200) {
                        // A 200 response with no locations in the body is ignored here.
                        Constant.BAY_AREA_LANDMARKS = ArrayList(response.body()?.result?.locations ?: return)
                        // If the fragment has detached before the reply arrives, the landmarks are
                        // still stored but GeoHelper is not started.
                        val currentActivity = activity ?: return
                        if (checkPermissions() && Constant.BAY_AREA_LANDMARKS?.isNullOrEmpty() == false) {
                            geoHelper = GeoHelper(currentActivity)
                            geoHelper?.onGeoStart()
                        }
                    }
                }

                override fun onFailure(call: Call<CinemaLocationResponse>, t: Throwable) {
                }
            })
        }
    }

}
