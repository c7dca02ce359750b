/*
 * Shows the cinema list in the cinemas tab, grouped by favorite, brand, system or area, and opens
 * a cinema's detail screen. newInstance sets the parent TabCinemasFragment as both the
 * search-close listener and the favorite listener. It also packs the movie id, selected date and
 * display type into arguments, which onActivityCreated reads back before building the list.
 * getCinemasList either opens a cinema's detail directly in the push case or picks an adapter
 * through setListAdapterByType, which maps the integer type to a CinemaExpandType for the base
 * class.
 */
package com.dalnovex.majorcineplex.tabbar

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseCinemasExpandListFragment
import com.dalnovex.majorcineplex.features.cinema.DetailCinemaActivity
import com.dalnovex.majorcineplex.helpers.GPSTracker
import com.dalnovex.majorcineplex.listener.SearchListener
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.expandable.CinemaExpandType
import com.vicpin.krealmextensions.queryFirst
import java.util.Calendar

class TabCinemasChildFragment : BaseCinemasExpandListFragment(), SearchView.OnQueryTextListener {

    private var isSelectCinema = false
    private var isMovieDetail = false
    /**
     * Flips on each non-push getCinemasList call, and the adapter is set only when it was true, so
     * calls alternate between setting the adapter and skipping it.
     */
    private var isTab2 = true
    /**
     * Display type code, defaulting to 1 (brand grouping).
     */
    private var cinemaTypeDisplay = 1
    private var favoriteListener: FavoriteListener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        colorChildCinema = R.color.black_30
        isHilightHarderColor = true
        mGPSTracker = GPSTracker(context)

        // The fallback to 1 applies only when arguments is null; a bundle without the key gives 0
        // from getInt, which selects FAVORITE.
        cinemaTypeDisplay = arguments?.getInt("cinema_system_type") ?: 1

        // Load data
        movieId = arguments?.getString("MOVIE_ID_BUNDLE_KEY") ?: ""
        selectedCalendar = arguments?.getSerializable("CALENDAR_SELECTED_BUNDLE_KEY") as? Calendar
        initCinemaList()

        view?.findViewById<LinearLayout>(R.id.ll_nearest_cinema_container)?.setBackgroundColor(
                ContextCompat.getColor(context!!, R.color.transparent))

        view?.findViewById<RecyclerView>(R.id.rv_nearest_cinema_list)?.setBackgroundColor(
                ContextCompat.getColor(context!!, R.color.black_26))

        // On the first call isTab2 is still true, so the adapter is set and the flag becomes
        // false.
        getCinemasList()
    }

    private fun setFavoriteListener(favoriteListener: FavoriteListener) {
        this.favoriteListener = favoriteListener
    }

    /**
     * Rebuilds the list if the recycler view exists, then loads the cinema by id from Realm and
     * starts the detail screen with it serialized to JSON; an unknown id opens nothing.
     */
    private fun openCinemaDetail(cinemaId: String) {
        val recyclerview = view?.findViewById<RecyclerView>(R.id.recycler_view)
        if (recyclerview != null) {
            initCinemaList()
            setListAdapterByType()
        }

        val cinemaModel: CinemaModel? = CinemaModel().queryFirst { equalTo("id", cinemaId) }
        if (cinemaModel != null) {
            val cinemaStr = Gson().toJson(cinemaModel)
            Log.d("TEST", "cinemaStr : $cinemaStr")
            startActivity(DetailCinemaActivity.getStartIntent(mActivity!!, cinemaStr, cinemaModel.iconUrl, movieId))
        }
    }

    fun getCinemasList(fromPush: Boolean = false, defaultCinemaId: String? = null) {
        // Returns early when the fragment is not attached, since the view and activity are needed.
        if (!isAdded) return
        if (fromPush && defaultCinemaId != null) {
            // neu fromPush roi, tu dong kich hoat vao man cinema
            openCinemaDetail(defaultCinemaId)
        } else {
            if (isTab2) {
                setListAdapterByType()
                isTab2 = false
            } else {
                isTab2 = true
            }
        }
    }

    /**
     * Example: type 2 gives SYSTEM. Type 1 and any unknown value give BRAND and make the
     * nearest-cinema container visible, while 0, 2 and 3 leave its visibility unchanged.
     */
    fun setListAdapterByType(type: Int = cinemaTypeDisplay) {
        var cinemaExpandType = CinemaExpandType.BRAND
        when (type) {
            0 -> {
                cinemaExpandType = CinemaExpandType.FAVORITE
            }
            1 -> {
                view?.findViewById<LinearLayout>(R.id.ll_nearest_cinema_container)?.visibility = View.VISIBLE
                cinemaExpandType = CinemaExpandType.BRAND
            }
            2 -> {
                cinemaExpandType = CinemaExpandType.SYSTEM
            }
            3 -> {
                cinemaExpandType = CinemaExpandType.AREA
            }
            else -> {
                view?.findViewById<LinearLayout>(R.id.ll_nearest_cinema_container)?.visibility = View.VISIBLE
                cinemaExpandType = CinemaExpandType.BRAND
            }
        }
        super.setListAdapterByType(cinemaExpandType)
    }

    override fun onResume() {
        super.onResume()
        view?.findViewById<TextView>(R.id.txt_action_bar_title)?.text = getString(R.string.title_cinemas)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_tab_cinemas_child
    }

    override fun onQueryTextSubmit(p0: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Each text change re-filters the list through the base class; returning false keeps the
        // SearchView's default handling.
        searchFilter(newText!!)
        return false
    }

    override fun onClickedFavorite(cinema: CinemaModel, isFavorite: Boolean) {
        // The base class applies the favorite change first, then the parent tab is told.
        super.onClickedFavorite(cinema, isFavorite)
        if (favoriteListener != null) {
            favoriteListener?.onClickFavorite()
        }
    }

    fun scrollTop() {
        val rv = view?.findViewById<RecyclerView>(R.id.recycler_view)
        rv!!.smoothScrollToPosition(0)
    }

    /**
     * Follows the same flow as openCinemaDetail, but also passes the chosen system id to the
     * detail screen.
     */
    override fun onClickedSystemItem(cinema: CinemaModel, idSystem: String) {
        val recyclerview = view?.findViewById<RecyclerView>(R.id.recycler_view)
        if (recyclerview != null) {
            initCinemaList()
            setListAdapterByType()
        }

        val cinemaModel: CinemaModel? = CinemaModel().queryFirst { equalTo("id", cinema.id) }

        if (cinemaModel != null) {
            val cinemaStr = Gson().toJson(cinemaModel)
            // idSystem is forwarded as systemId so the detail screen knows the selected system.
            startActivity(DetailCinemaActivity.getStartIntent(mActivity!!, cinemaStr, cinemaModel.iconUrl, movieId, systemId = idSystem))
        }
    }

    companion object {
        /**
         * listener must implement both SearchListener.OnCloseSearching and FavoriteListener, or
         * the casts throw ClassCastException; isMovieDetail is always set to true here.
         */
        fun newInstance(listener: TabCinemasFragment, isSelectCinema: Boolean, movieId: String = "", selectedCalendar: Calendar? = null, cinemaTypeDisplay: Int): TabCinemasChildFragment {
            val tabCinemasChildFragment = TabCinemasChildFragment()

            val listenerSearch: SearchListener.OnCloseSearching = listener as SearchListener.OnCloseSearching
            tabCinemasChildFragment.setListener(listenerSearch)
            tabCinemasChildFragment.setFavoriteListener(listener as FavoriteListener)
            tabCinemasChildFragment.isSelectCinema = isSelectCinema
            tabCinemasChildFragment.isMovieDetail = true

            // Only these bundled values survive fragment recreation; the listeners and flags set
            // directly above do not.
            val bundle = Bundle()
            bundle.putString("MOVIE_ID_BUNDLE_KEY", movieId)
            bundle.putSerializable("CALENDAR_SELECTED_BUNDLE_KEY", selectedCalendar)
            bundle.putInt("cinema_system_type", cinemaTypeDisplay)
            tabCinemasChildFragment.arguments = bundle

            return tabCinemasChildFragment
        }
    }
}
