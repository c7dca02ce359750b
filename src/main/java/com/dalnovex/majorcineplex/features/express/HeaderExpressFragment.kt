/*
 * Shows the movie header. The thumbnail, title and genres come from the arguments bundle built by
 * newInstance, are read in onCreate and are drawn in onActivityCreated once the view exists. The
 * back image calls the listener's onClose. setTheatre lets the host fill in the theatre text
 * afterwards.
 */
package com.dalnovex.majorcineplex.features.express

import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseFragment

class HeaderExpressFragment : BaseFragment() {

    private var listener: MainExpressListener? = null

    override fun layoutId(): Int = R.layout.fragment_header_express

    private var link = ""
    private var name = ""
    private var genres = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    fun setListener(listener: MainExpressListener) {
        this.listener = listener
    }

    /**
     * Any missing key leaves its field empty.
     */
    private fun init() {
        if (arguments != null) {
            link = arguments?.getString("MOVIE_THUMBNAIL", "") ?: ""
            name = arguments?.getString("MOVIE_NAME", "") ?: ""
            genres = arguments?.getString("MOVIE_GENRES", "") ?: ""
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The listener is read at click time, so setListener may be called after the view is
        // built.
        view!!.findViewById<ImageView>(R.id.img_back).setOnClickListener {
            listener?.onClose()
        }

        Glide.with(context!!)
                .load(link)
                .into(view!!.findViewById<ImageView>(R.id.img_header))


        view!!.findViewById<TextView>(R.id.tv_movie_name).setText(name)

        view!!.findViewById<AppCompatTextView>(R.id.actv_movie_genres).setText(genres)

    }

    /**
     * Uses safe calls, so calling it before the view exists or after it is destroyed does nothing
     * instead of throwing.
     */
    fun setTheatre(theatre: String) {
        view?.findViewById<TextView>(R.id.tv_theatre)?.setText(theatre)
    }

    companion object {
        /**
         * The keys must match the ones init reads.
         */
        fun newInstance(link: String, name: String, genres: String): HeaderExpressFragment {
            val args = HeaderExpressFragment()
            val bundle = Bundle()
            bundle.putString("MOVIE_THUMBNAIL", link)
            bundle.putString("MOVIE_NAME", name)
            bundle.putString("MOVIE_GENRES", genres)
            args.arguments = bundle
            return args
        }
    }

}
