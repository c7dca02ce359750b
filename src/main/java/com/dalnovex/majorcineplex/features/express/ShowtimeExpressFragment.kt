/*
 * Horizontal showtime picker for the express screen. newInstance stores the showtimes and a
 * required recommendation directly in fields. onActivityCreated lays the list out horizontally,
 * marks each showtime whose session id matches the recommended session as selected, and builds the
 * adapter with the listener. updateAdapter later moves the selection to a single position and
 * rebinds the list. The list is built only when setListener was called before the activity was
 * created, and updateAdapter depends on that.
 */
package com.dalnovex.majorcineplex.features.express

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.ScreenShowtimeExpressAdapter
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.model.response.RecommendInformation
import com.dalnovex.majorcineplex.model.response.ShowtimeExpressModel

import java.util.ArrayList

/**
 * A simple [Fragment] subclass.
 */
class ShowtimeExpressFragment : BaseFragment() {
    private lateinit var showtime: ArrayList<ShowtimeExpressModel>
    private lateinit var recommendInformation: RecommendInformation
    private var listener: MainExpressListener? = null
    private lateinit var adapter: ScreenShowtimeExpressAdapter

    override fun layoutId() = R.layout.fragment_showtime_express

    companion object {
        fun newInstance(showtime: ArrayList<ShowtimeExpressModel>,
                        recommendInformation: RecommendInformation?): ShowtimeExpressFragment {
            val fragment = ShowtimeExpressFragment()
            fragment.showtime = showtime
            // A null recommendation throws here.
            fragment.recommendInformation = recommendInformation!!
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()

    }

    fun init() {

    }

    fun setListener(listener: MainExpressListener) {
        this.listener = listener
    }

    /**
     * Needs the adapter built in onActivityCreated, so calling it earlier, or when no listener was
     * set, throws because the lateinit adapter is unassigned. With four showtimes and position 2
     * the flags become false, false, true, false, and an out-of-range position clears them all.
     */
    fun updateAdapter(position: Int) {
        if (showtime.size > 0) {
            // Only the showtime at the given position stays selected
            var i = 0
            showtime.forEach{
                showtime[i].isSelected = i == position
                i++
            }
            // Setting the same adapter again makes the RecyclerView rebind every row, so the new
            // flags show.
            view?.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter = adapter
            view?.findViewById<RecyclerView>(R.id.recycler_view)!!.scrollToPosition(position)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (listener != null) {
            val manager = LinearLayoutManager(activity)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            view?.findViewById<RecyclerView>(R.id.recycler_view)!!.layoutManager = manager
            view?.findViewById<RecyclerView>(R.id.recycler_view)!!.isNestedScrollingEnabled = true
            // Pre-select the showtime matching the recommended session
            var i = 0
            // Matches only set flags and never clear them, so every showtime sharing the
            // recommended session id starts selected.
            showtime.forEach{
                val spotLightSessionId = showtime[i].spotLightSessionId
                if (spotLightSessionId == recommendInformation.showtime_session_id) {
                    showtime[i].isSelected = true
                }
                i++
            }
            adapter = ScreenShowtimeExpressAdapter(showtime, listener!!)
            view?.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter = adapter
        }
    }
}
