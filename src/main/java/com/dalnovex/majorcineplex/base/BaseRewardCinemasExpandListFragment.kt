/*
 * Shows a fragment's cinemas as expandable groups, with a text search, a "nearest cinema" header
 * driven by location, and toggling of favourite cinemas through the members service.
 * setListAdapterByType builds groups from mCinemasListModel and keeps them as mCurrentShowingList.
 * searchFilter narrows that list into mSearchCinemasExpandList. Both paths end in reloadList,
 * which installs a new adapter and refreshes the header. Favourite changes from the adapter
 * callbacks or the header icon go through handleFavoriteSelection, which sets the flag locally and
 * then either opens login (onLoginSuccess resumes the request) or calls requestUpdateFavourite.
 * When location permission is granted, subclasses must assign mGPSTracker before the header
 * refreshes in onResume or reloadList.
 */
package com.dalnovex.majorcineplex.base

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.gson.Gson
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.CinemaAdapter
import com.dalnovex.majorcineplex.features.cinema.DetailCinemaActivity
import com.dalnovex.majorcineplex.helpers.ErrorEntity
import com.dalnovex.majorcineplex.helpers.GPSTracker
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.listener.SearchListener
import com.dalnovex.majorcineplex.model.BaseCinemaGroupParent
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.CinemaSystemTypeModel
import com.dalnovex.majorcineplex.model.MemberProfileModel
import com.dalnovex.majorcineplex.model.MemberProfileResponse
import com.dalnovex.majorcineplex.model.expandable.CinemaExpandModel
import com.dalnovex.majorcineplex.model.expandable.CinemaExpandType
import com.dalnovex.majorcineplex.model.request.DeleteFavouriteCinemaRequest
import com.dalnovex.majorcineplex.model.request.SaveFavouriteCinemaRequest
import com.dalnovex.majorcineplex.model.response.CinemaFavouriteResponse
import com.dalnovex.majorcineplex.model.response.RewardCinemasListModel
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.MembersService
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.IconUtils
import com.dalnovex.majorcineplex.utils.IntentUtils
import com.dalnovex.majorcineplex.utils.PermissionUtils
import com.dalnovex.majorcineplex.view.viewholder.ChildCinemaViewHolder
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.save
import com.vicpin.krealmextensions.saveAll

import io.reactivex.Single
import io.reactivex.functions.Consumer

import okhttp3.RequestBody

abstract class BaseRewardCinemasExpandListFragment : BaseFragment(), ChildCinemaViewHolder.OnClickCinemaItem {

    /**
     * Source data for every grouping; the favourite lookup in handleFavoriteSelection also
     * searches its cinemasList.
     */
    var mCinemasListModel: RewardCinemasListModel? = null

    private var mCinemaAdapter: CinemaAdapter? = null
    /**
     * Carries the cinema whose favourite change is pending, including across the login detour, so
     * onLoginSuccess can still send it; onClickedItem also overwrites it.
     */
    private var mSelectedCinema: CinemaModel? = null
    private var mCloseSearchingListener: SearchListener.OnCloseSearching? = null
    private var mSingleFavoriteRequest: Single<CinemaFavouriteResponse>? = null
    /**
     * Cleared in both the success and error callbacks of requestUpdateFavourite.
     */
    private var mFavoriteRequestBody: RequestBody? = null

    /**
     * Created on first use, from mActivity, the first time a favourite request or profile fetch
     * needs it.
     */
    private val mMembersService: MembersService? by lazy {
        ServiceFactory.makeService(MembersService::class.java, mActivity)
    }
    /**
     * Read from the user manager on each access, so the assignment in requestUpdateFavourite
     * changes that shared profile object.
     */
    private val mUserProfile: MemberProfileModel?
        get() = mActivity?.mUserManager?.mMemberProfile
    private var mMemberProfile: MemberProfileModel? = null
    /**
     * Each read calls getNearestCinema, which queries and re-saves all stored cinemas, so every
     * mNearestCinema!! in a chain repeats that work.
     */
    private val mNearestCinema: CinemaModel?
        get() = getNearestCinema()
    /**
     * Reading it before a subclass assigns it throws UninitializedPropertyAccessException.
     */
    protected lateinit var mGPSTracker: GPSTracker

    private lateinit var actvNearestCinemaTitle: TextView
    private lateinit var actvAllowLocation: TextView
    private lateinit var actvNearestCinemaName: TextView
    private lateinit var acimvNearestCinemaFavorite: ImageView
    private lateinit var llNearestCinemaContainer: LinearLayout
    private lateinit var llItemCinemaContainer: LinearLayout

    private var tvFilterEmpty: TextView? = null

    /**
     * Remembered so the refresh after a favourite update rebuilds the same grouping the user was
     * viewing.
     */
    private var mSelectedFilterType = CinemaExpandType.FAVORITE
    private var mCurrentShowingList = ArrayList<CinemaExpandModel>()
    private var mSearchCinemasExpandList = ArrayList<CinemaExpandModel>()


    open fun setListener(listener: SearchListener.OnCloseSearching) {
        mCloseSearchingListener = listener
    }

    /**
     * Looks up the RecyclerView on every line, and the !! throws if the fragment has no view yet;
     * the cache size of 20 keeps up to twenty off-screen holders bound.
     */
    open fun initCinemaList() {
        view?.findViewById<RecyclerView>(R.id.recycler_view)!!.layoutManager = LinearLayoutManager(activity as Context)
        view?.findViewById<RecyclerView>(R.id.recycler_view)!!.setItemViewCacheSize(20)
        view?.findViewById<RecyclerView>(R.id.recycler_view)!!.isDrawingCacheEnabled = true
        view?.findViewById<RecyclerView>(R.id.recycler_view)!!.addItemDecoration(object : RecyclerView.ItemDecoration() {})
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs here because onActivityCreated comes after onCreateView, so the view!! lookups in
        // initViews find a created view.
        initViews()
    }

    override fun onResume() {
        super.onResume()

        // Refreshing on resume updates the header after returning from the settings screen or the
        // permission dialog.
        handleNearestCinema()
    }

    private fun initViews() {
        actvNearestCinemaTitle = view!!.findViewById(th.co.invp.majorcineplexcambodia.R.id.actv_nearest_cinema_title)
        actvAllowLocation = view!!.findViewById(th.co.invp.majorcineplexcambodia.R.id.actv_nearest_cinema_allow_location)
        actvNearestCinemaName = view!!.findViewById(R.id.txt_item_child_cinema_name)
        acimvNearestCinemaFavorite = view!!.findViewById(R.id.img_item_child_cinema_favorite)
        llItemCinemaContainer = view!!.findViewById(R.id.ll_item_child_cinema_container)
        llNearestCinemaContainer = view!!.findViewById(th.co.invp.majorcineplexcambodia.R.id.ll_nearest_cinema_container)
        tvFilterEmpty = view?.findViewById(th.co.invp.majorcineplexcambodia.R.id.tvFilterEmpty)

        // On API 21 and lower this opens the app settings screen. Otherwise it uses request code
        // 2, which onRequestPermissionsResult matches, and refreshes the header at once only when
        // checkToRequestPermission returns true.
        actvAllowLocation.setOnClickListener {
            if (Build.VERSION.SDK_INT <= 21) {
                startActivity(IntentUtils.getAppSettingIntent(activity))
            } else {
                if (checkToRequestPermission(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        2,
                        R.string.content_location_permission, true
                    )
                ) {
                    handleNearestCinema()
                }
            }
            closeSearchView()
        }

        // Sends the inverse of the nearest cinema's current flag, so each tap asks for the
        // opposite state.
        acimvNearestCinemaFavorite.setOnClickListener {
            if (mNearestCinema == null) {
                return@setOnClickListener
            }
            handleFavoriteSelection(
                mNearestCinema!!.id,
                !mNearestCinema!!.isFavorite
            )
        }
    }

    /**
     * Matches case-insensitively by upper-casing both the cinema name (null counts as empty) and
     * the query. For example, "ma" matches "Major Plaza". An empty query restores
     * mCurrentShowingList, and an empty result hides the list and shows tvFilterEmpty.
     */
    open fun searchFilter(charString: CharSequence) {
        if (view?.findViewById<RecyclerView>(R.id.recycler_view) == null) return

        if (TextUtils.isEmpty(charString)) {
            tvFilterEmpty?.visibility = View.GONE
            view?.findViewById<RecyclerView>(R.id.recycler_view)!!.visibility = View.VISIBLE

            reloadList(mCurrentShowingList)
        } else {
            mSearchCinemasExpandList.clear()
            for (cinemaExpandModel: CinemaExpandModel in mCurrentShowingList) {
                val filteredList = ArrayList<CinemaModel>()
                for (cinemaModel: CinemaModel in cinemaExpandModel.cinemasList) {
                    if (cinemaModel.name.orEmpty().toUpperCase()
                            .contains(charString.toString().toUpperCase())
                    ) {
                        filteredList.add(cinemaModel)
                    }
                }

                // Drops groups with no matching cinemas so no header appears without children;
                // kept groups reuse the original parent with only the matches.
                if (filteredList.isNotEmpty() && filteredList.size <= cinemaExpandModel.cinemasList.size) {
                    val parent: BaseCinemaGroupParent = cinemaExpandModel.parent

                    mSearchCinemasExpandList.add(CinemaExpandModel(parent, filteredList))
                }

            }

            reloadList(mSearchCinemasExpandList)

            if (mSearchCinemasExpandList.isEmpty()) {
                tvFilterEmpty?.visibility = View.VISIBLE
                view?.findViewById<RecyclerView>(R.id.recycler_view)!!.visibility = View.GONE
            } else {
                tvFilterEmpty?.visibility = View.GONE
                view?.findViewById<RecyclerView>(R.id.recycler_view)!!.visibility = View.VISIBLE
            }

        }
    }

    /**
     * FAVORITE keeps, per brand, only that brand's cinemas with isFavorite true. BRAND keeps all
     * of a brand's cinemas. SYSTEM takes parents from every stored CinemaSystemTypeModel and keeps
     * cinemas whose systemTypesList contains the type id, where a null list counts as no match.
     * Empty groups are skipped. For example, with brands A and B and cinemas a1 (favourite), a2
     * and b1, FAVORITE yields A[a1] and BRAND yields A[a1, a2] and B[b1].
     */
    protected fun setListAdapterByType(
        cinemasListModel: RewardCinemasListModel?,
        expandType: CinemaExpandType
    ) {
        mCinemasListModel = cinemasListModel

        val list = ArrayList<CinemaExpandModel>()
        when (expandType) {
            CinemaExpandType.FAVORITE -> {
                mCinemasListModel?.brandsList?.forEach { model ->
                    val lists = mCinemasListModel?.cinemasList?.filter { it.brandId == model.id }
                        ?.filterTo(ArrayList()) { it.isFavorite==true }

                    lists.let {
                        if (it!!.isNotEmpty())
                            list.add(CinemaExpandModel(model, it))
                    }
                }
            }
            CinemaExpandType.BRAND -> {
                mCinemasListModel?.brandsList?.forEach { model ->
                    val lists = mCinemasListModel?.cinemasList?.filterTo(ArrayList()) {
                        it.brandId == model.id
                    }

                    lists.let {
                        if (it!!.isNotEmpty())
                            list.add(CinemaExpandModel(model, it))
                    }
                }
            }
            CinemaExpandType.SYSTEM -> {
                for (model in CinemaSystemTypeModel().queryAll()) {
                    val lists = mCinemasListModel?.cinemasList?.filterTo(ArrayList()) {
                        it.systemTypesList?.contains(model.id) ?: false
                    }

                    lists.let {
                        if (it!!.isNotEmpty()) {
                            list.add(CinemaExpandModel(model, it))
                        }
                    }
                }
            }
            else -> {}
        }

        mSelectedFilterType = expandType
        // Assigned before sorting, but it is the same list object, so the sort below also orders
        // mCurrentShowingList.
        mCurrentShowingList = list

        list.sortBy { it.parent.name }

        reloadList(mCurrentShowingList)
    }

    /**
     * Null gives an empty adapter. Otherwise the caller's list is sorted in place by parent name,
     * which reorders mCurrentShowingList or the search list itself. A new adapter is built on
     * every call, so previous group state is not carried over.
     */
    private fun reloadList(cinemasList: ArrayList<CinemaExpandModel>?) {
        if (cinemasList == null) {
            mCinemaAdapter = CinemaAdapter(
                cinemasExpandList = arrayListOf<CinemaExpandModel>(),
                listener = this
            )
        } else {
            cinemasList.sortBy { it.parent.name }

            mCinemaAdapter = CinemaAdapter(
                cinemasExpandList = cinemasList,
                listener = this
            )
        }

        view?.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter = mCinemaAdapter

        // Toggles every group once on the fresh adapter, then refreshes the nearest-cinema header.
        mCinemaAdapter!!.groups.forEachIndexed { _, group ->
            mCinemaAdapter!!.toggleGroup(group)
        }

        handleNearestCinema()
    }

    private fun closeSearchView() {
        mCloseSearchingListener?.closeSearchView()
    }

    override fun onClickedItem(cinema: CinemaModel) {
        closeSearchView()

        mSelectedCinema = cinema
        // The cinema goes to the detail screen serialised as JSON with Gson, along with its icon
        // URL; mActivity!! throws if the fragment is detached.
        val movieJson = Gson().toJson(cinema)
        startActivity(
            DetailCinemaActivity.getStartIntent(
                mActivity!!,
                movieJson,
                cinema.iconUrl
            )
        )
    }

    override fun onClickedParentItem(cinema: CinemaExpandModel) {}

    override fun onClickedFavorite(cinema: CinemaModel, isFavorite: Boolean) {
        handleFavoriteSelection(cinema.id, isFavorite)
    }

    /**
     * Looks the id up in mCinemasListModel rather than using the tapped object, so the flag lands
     * on the model that setListAdapterByType regroups. An unknown or null id does nothing.
     */
    private fun handleFavoriteSelection(cinemaId: String?, isFavorite: Boolean) {
        mSelectedCinema = mCinemasListModel?.cinemasList?.firstOrNull { cinema -> cinema.id == cinemaId }

        if (mSelectedCinema == null) {
            return
        }

        // The flag is set before the login check, so for a logged-out user the local change stays
        // pending until onLoginSuccess sends it.
        mSelectedCinema!!.isFavorite = isFavorite

        // Only an explicit false opens login; a null mActivity falls through to the request path.
        if (mActivity?.mIsLoggedIn == false) {
            mActivity?.showLoginPage(this, true)
        } else {
            closeSearchView()

            requestUpdateFavourite()
        }

        handleNearestCinema()
    }

    /**
     * A true flag sends SaveFavouriteCinemaRequest, with a one-element cinema array, to
     * putCinemaFavourite. A false flag sends DeleteFavouriteCinemaRequest to
     * deleteFavouriteCinema. An empty memberId or cinemaId is still sent.
     */
    private fun requestUpdateFavourite() {
        if (mSelectedCinema == null) {
            return
        }

        val memberId = mActivity?.mUserManager?.mMemberId.orEmpty()
        val cinemaId = mSelectedCinema!!.id.orEmpty()

        mFavoriteRequestBody = RequestHelper.getRequestBodyInRaw(if (mSelectedCinema!!.isFavorite) {
            SaveFavouriteCinemaRequest(member_id = memberId, favoriteCinema = arrayOf(cinemaId))
        } else {
            DeleteFavouriteCinemaRequest(member_id = memberId, deleteCinema = cinemaId)
        })

        mSingleFavoriteRequest =  if (mSelectedCinema!!.isFavorite) mMembersService?.putCinemaFavourite(
            mFavoriteRequestBody!!
        ) else mMembersService?.deleteFavouriteCinema(mFavoriteRequestBody!!)

        RestHelper.makeRequest(mActivity, mSingleFavoriteRequest!!, true,
            Consumer<CinemaFavouriteResponse> { response ->
                if (response.isSuccess(mActivity)) {
                    // On success, the returned favourite id list replaces the cached profile's
                    // list before the full profile is fetched again and saved locally.
                    mUserProfile?.favoriteCinemaIdsList =
                        response.result?.favoriteCinemaIdsList
                    mActivity?.mUserManager?.mMemberProfile = mUserProfile
                    RestHelper.makeRequest(activity, mMembersService?.getProfile(memberId), true,
                        Consumer { profileResponse: MemberProfileResponse ->
                            if (profileResponse.isSuccess(mActivity)) {
                                profileResponse.result?.saveToLocal()
                            }

                        })

                    // Rebuilds with the current filter so a FAVORITE view adds or drops the cinema
                    // at once, without waiting for the profile fetch above.
                    setListAdapterByType(mCinemasListModel, mSelectedFilterType)
                }

                mFavoriteRequestBody = null
            }, Consumer<ErrorEntity> {
                mFavoriteRequestBody = null
            })
    }

    /**
     * Resumes the favourite change that handleFavoriteSelection left pending in mSelectedCinema.
     */
    override fun onLoginSuccess(data: Intent?) {
        requestUpdateFavourite()
    }

    /**
     * With permission, the title is set, the allow-location prompt is hidden, and the header
     * container shows only when a nearest cinema is found. Without permission, only the item row
     * is hidden, so the title and prompt stay visible.
     */
    private fun handleNearestCinema() {
        if (PermissionUtils.isLocationPermissionGranted(activity)) {

            actvNearestCinemaTitle.text = getString(R.string.nearest_cinema)
            actvAllowLocation.visibility = View.GONE

            if (mNearestCinema != null) {
                llNearestCinemaContainer.visibility = View.VISIBLE
                llItemCinemaContainer.visibility = View.VISIBLE
                actvNearestCinemaName.text = mNearestCinema!!.name
                mNearestCinema!!.isFavorite = !mNearestCinema!!.isFavorite
                IconUtils.setFavoriteIcon(acimvNearestCinemaFavorite, mNearestCinema!!.isFavorite)
            } else {
                llNearestCinemaContainer.visibility = View.GONE
            }

        } else {
            llItemCinemaContainer.visibility = View.GONE
        }

    }

    // Picks the stored cinema closest to the current location and marks it as the nearest one.
    private fun getNearestCinema(): CinemaModel? {
        // No location fix yields null, which hides the header container.
        val location = mGPSTracker.getLocation() ?: return null
        val cinemas = CinemaModel().queryAll()
        if (cinemas.isEmpty()) {
            return null
        }

        var nearestCinema = cinemas[0]
        // Location.distanceBetween writes the distance in metres to index 0, and bearings to later
        // indices when the array is long enough; only index 0 is read.
        val results = FloatArray(cinemas.size)
        // -1 means no distance recorded yet, so the first cinema is always taken. The strict
        // comparison keeps the earlier cinema on ties.
        var minDistance = -1f
        for (cinema in cinemas) {
            cinema.isNearest = false
            Location.distanceBetween(
                location.latitude,
                location.longitude,
                cinema.latitude?.toDouble() ?: 0.0,
                cinema.longitude?.toDouble() ?: 0.0,
                results
            )
            if (minDistance == -1f || results[0] < minDistance) {
                minDistance = results[0]
                nearestCinema = cinema
            }
        }
        // Clearing and saving isNearest on all rows first leaves only the chosen cinema flagged
        // after the save below.
        cinemas.saveAll()

        nearestCinema.isNearest = true
        nearestCinema.save()
        return nearestCinema
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Code 2 matches the request made from the allow-location click. An empty grantResults, as
        // when the dialog is cancelled, is treated as a denial and shows the toast. Other codes
        // are ignored.
        when (requestCode) {
            2 -> {
                if (grantResults.isNotEmpty()
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    if (PermissionUtils.isLocationPermissionGranted(activity)) {
                        handleNearestCinema()
                    }
                } else {
                    DialogUtils.showToastDialog(
                        activity,
                        getString(R.string.permission_denied)
                    )
                }
            }
        }
    }
}
