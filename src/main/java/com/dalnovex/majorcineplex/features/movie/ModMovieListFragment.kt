/*
 * Lists voting mods in a vertical recycler. A tap on an avatar serializes that VotingMovieModel to
 * JSON with Gson and opens ModMovieWithoutLoginFragment with it, and that fragment parses the
 * string back into the model. Buy-now callbacks from the adapter do nothing here.
 */
package com.dalnovex.majorcineplex.features.movie

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.google.gson.Gson
import com.dalnovex.majorcineplex.adapter.VotingModAdapter
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.listener.MovieListener
import com.dalnovex.majorcineplex.model.VotingMovieModel
import com.dalnovex.majorcineplex.utils.CinemasDataFactory
import th.co.invp.majorcineplexcambodia.R

class ModMovieListFragment: BaseFragment(), MovieListener.OnClickMovieItem {

    /**
     * This is assigned in initMods, and onActivityCreated calls initMods before anything else can
     * use it.
     */
    private lateinit var recyclerView: RecyclerView

    override fun layoutId(): Int {
        return com.dalnovex.majorcineplex.R.layout.fragment_mod_movie_list
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initMods()
    }

    private fun initMods() {
        // The lookup uses the view built from layoutId, so it needs onActivityCreated to run after
        // the view exists.
        recyclerView = view!!.findViewById(R.id.recycler_view)
        val layoutManager = LinearLayoutManager(activity)

        val data = CinemasDataFactory.makeVotingMods()
        val adapter = VotingModAdapter(data, activity as Context, this)
        recyclerView.layoutManager = layoutManager
        recyclerView.setItemViewCacheSize(20)
        recyclerView.isDrawingCacheEnabled = true
        recyclerView.adapter = adapter

        // This halts any scroll in progress right after the adapter is attached.
        recyclerView.stopScroll()
    }

    override fun onClickedBuyNow(position: Int) {
    }

    override fun onClickedModAvatar(movie: VotingMovieModel?) {
        // A null movie serializes to the JSON text "null", which the next fragment would parse
        // back as null.
        val strMovieFromJson = Gson().toJson(movie)
        gotoNextFragment(ModMovieWithoutLoginFragment.newInstance(strMovieFromJson), true)
    }
}
