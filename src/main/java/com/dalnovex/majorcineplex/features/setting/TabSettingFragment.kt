/*
 * Settings tab screen that, once its activity exists, appends a language switch, a group of
 * setting switches and a version label to its root layout. Picking a language saves it in shared
 * preferences, applies it to the activity and requests the cinema list. On a successful response
 * it re-ranks the locally stored cinemas by distance from the device, flagging the three closest.
 * It then hides the progress dialog and recreates the activity. Constant.lang and
 * Constant.NEAREST_CINEMA are global state written here.
 */
package com.dalnovex.majorcineplex.features.setting

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.support.v7.widget.SwitchCompat
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import co.ceryle.segmentedbutton.SegmentedButtonGroup
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.helpers.GPSTracker
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.response.CinemasListResponse
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.CinemasService
import com.dalnovex.majorcineplex.remote.interfaces.MoviesService
import com.dalnovex.majorcineplex.tabbar.BaseTabFragment
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.extensions.setAppLanguage
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.save
import com.vicpin.krealmextensions.saveAll
import io.reactivex.Single
import io.reactivex.functions.Consumer
import java.util.ArrayList

class TabSettingFragment : BaseTabFragment(){

    protected lateinit var mGPSTracker: GPSTracker

    /**
     * Created on first access from the host activity, so neither service is built unless a
     * language change triggers a request.
     */
    private val mCinemasService: CinemasService? by lazy { ServiceFactory.makeService(CinemasService::class.java, activity) }
    private val mMoviesService : MoviesService? by lazy { ServiceFactory.makeService(MoviesService::class.java, activity) }

    private lateinit var sbGroup: SegmentedButtonGroup

    companion object {
        fun newInstance() : TabSettingFragment = TabSettingFragment()
    }

    /**
     * Each helper appends to ll_setting_root, so this call order is the on-screen order; it runs
     * after the view exists because every helper calls getView().
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        addChangeLanguageView()
        addItemViewWithTitle()
        addVersionView()
    }

    override fun onResume() {
        super.onResume()

        // Reset on every resume, so the title follows the current language after the activity is
        // recreated.
        getView()?.findViewById<TextView>(R.id.txt_action_bar_title)?.text = getString(R.string.setting_title)

    }

    /**
     * Display change language regional view
     */
    private fun addChangeLanguageView() {
        var changeLangView = LayoutInflater.from(mActivity as Context)
            .inflate(R.layout.change_language_item, null)
        getView()?.findViewById<LinearLayout>(R.id.ll_setting_root)!!.addView(changeLangView)

        sbGroup = getView()!!.findViewById(R.id.sgbg_change_language)

        // Position 0 stands for "kh" and 1 for "en"; any other value leaves the group at its
        // default position.
        if (Constant.lang.equals("en")){
            sbGroup.setPosition(1)
        }

        sbGroup.setOnClickedButtonListener(object : SegmentedButtonGroup.OnClickedButtonListener {
            override fun onClickedButton(position: Int) {
                mActivity?.showProgressDialog()
                if (position == 0){
                    Constant.lang = "kh"
                }else if(position == 1){
                    Constant.lang = "en"
                }

                mActivity?.mSharedPreference?.setCurrentLang(Constant.lang)
                // Read back from preferences right after saving, so the global matches what is
                // stored.
                Constant.lang = mActivity?.mSharedPreference?.getCurrentLang().toString()
                mActivity?.setAppLanguage(Constant.lang)
                getCinemaList()
            }
        })
    }

    /**
     * Retrieve cinema list
     */
    private fun getCinemaList() {
        val single: Single<CinemasListResponse>? = mCinemasService?.getCinemasList()
        // Whether or not the response succeeds, the dialog is hidden and the activity recreated,
        // which redraws the screens in the chosen language.
        RestHelper.makeRequest<CinemasListResponse>(activity ,single, true, Consumer {
            if (it.isSuccess(activity, true)) {
                getNearestCinema()
            }
            mActivity?.hideProgressDialog()
            mActivity?.recreate()
        })
    }

    /**
     * Get nearest cinema location with Latitude and Longitude
     */
    private fun getNearestCinema(): ArrayList<CinemaModel>? {
        // Init GPS
        mGPSTracker = GPSTracker(activity)
        val location = mGPSTracker.getLocation()

        if (location != null) {
            // Cinemas sharing both id and operatorCode collapse to the first one found.
            var allCinema = CinemaModel().queryAll().distinctBy { Pair(it.id, it.operatorCode) }

            var nearestCinemas = ArrayList<CinemaModel>()

            if (!allCinema.isEmpty()) {
                var results = FloatArray(1)
                var closetDistance: Float = -1F
                val map = mutableMapOf<Float, CinemaModel>()
                for (cinema in allCinema) {
                    cinema.isNearest = false
                    var fLatitude = location.latitude
                    var fLongitude = location.longitude
                    var toLatitude = cinema.latitude?.toDouble() ?: 0.0
                    // A missing coordinate counts as 0.0, so such cinemas are measured to that
                    // point.
                    var toLongitude = cinema.longitude?.toDouble() ?: 0.0
                    // Writes the distance in meters into results[0], which is reused for every
                    // cinema.
                    Location.distanceBetween(fLatitude, fLongitude, toLatitude, toLongitude, results)
                    if (closetDistance == -1F || results[0] < closetDistance) {
                        closetDistance = results[0]
                    }
                    // Keyed by distance, so two cinemas at exactly the same distance keep only the
                    // later one. With distances 1200, 350, 800 and 5000, the sorted order is 350,
                    // 800, 1200, 5000.
                    map.put(results[0], cinema)
                }

                //Sorting Cinema by distance
                val sortedMap = map.toSortedMap()

                // All stored cinemas are replaced by the deduplicated list, whose isNearest flags
                // were just set to false. This clears stale flags before the closest ones are
                // saved again.
                CinemaModel().deleteAll()
                allCinema.saveAll()

                for ((_, cinemaModel) in sortedMap) {
                    // Stops after three, so in the example above the cinemas at 350, 800 and 1200
                    // are flagged.
                    if (nearestCinemas.size >= 3) {
                        break
                    } else {
                        cinemaModel.isNearest = true
                        cinemaModel.save()
                        nearestCinemas.add(cinemaModel)
                    }
                }

                Constant.NEAREST_CINEMA = nearestCinemas
                return nearestCinemas
            }
        } else {
            // With no location, NEAREST_CINEMA keeps its previous value, while an empty cinema
            // list clears it below.
            return null
        }

        Constant.NEAREST_CINEMA = null
        return null
    }


    /**
     * Add the settings switches view
     */
    private fun addItemViewWithTitle(){
        val inflater = LayoutInflater.from(mActivity as Context)
        val settingItemView = inflater.inflate(R.layout.setting_item_view, null)

        val switchRemind = settingItemView.findViewById(R.id.switch_remind) as SwitchCompat
        val switchAllowCamera = settingItemView.findViewById(R.id.switch_allow_camera) as SwitchCompat
        val switchAllowFileAccount = settingItemView.findViewById(R.id.switch_allow_file_account) as SwitchCompat
        val switchAllowLocation = settingItemView.findViewById(R.id.switch_allow_location) as SwitchCompat

        getView()?.findViewById<LinearLayout>(R.id.ll_setting_root)!!.addView(settingItemView)

    }

    /**
     * Display Version Code
     */
    private fun addVersionView(){
        val version = LayoutInflater.from(mActivity as Context)
            .inflate(R.layout.settings_version_view, null)
        // The label shows a fixed string rather than a value read at runtime.
        version.findViewById<TextView>(R.id.setting_version_code_tv).text = "Version : 6.6.11"
        getView()?.findViewById<LinearLayout>(R.id.ll_setting_root)!!.addView(version)
    }


    override fun layoutId() = R.layout.activity_setting

    override fun notifyScrollTop() {
        // Scrolls only if the container is present; otherwise nothing happens.
        view?.findViewById<ScrollView>(R.id.sv_content_container)?.smoothScrollTo(0, 0)
    }


}
