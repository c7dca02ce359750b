/*
 * Shows a cinema's name and thumbnail, and forwards a tap on the cinema row to the
 * MainExpressListener's gotoMovieDetail. newInstance stores both values in the arguments bundle,
 * onCreate reads them back through init, and onActivityCreated draws them once the view exists.
 * Taps do nothing until setListener has been called.
 */
package com.dalnovex.majorcineplex.features.express

import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseFragment

class CinemaExpressFragment : BaseFragment() {

    private var listener: MainExpressListener? = null

    override fun layoutId(): Int = R.layout.fragment_cinema_express

    private var cinemaName = ""
    private var cinemaThumbnail = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Missing keys or a missing bundle leave both values as empty strings.
     */
    fun init() {
        if (arguments != null) {
            cinemaName = arguments?.getString("CINEMA_NAME", "") ?: ""
            cinemaThumbnail = arguments?.getString("CINEMA_THUMBNAIL", "") ?: ""
        }
    }

    fun setListener(listener: MainExpressListener) {
        this.listener = listener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        view?.findViewById<TextView>(R.id.tv_cinema_name)?.text = cinemaName

        Glide.with(context!!)
                .load(cinemaThumbnail)
                .into(view!!.findViewById<ImageView>(R.id.img_icon_cinema))

        view?.findViewById<RelativeLayout>(R.id.rl_cinema)?.setOnClickListener {
            listener?.gotoMovieDetail()
        }
    }

    companion object {
        /**
         * The keys must match the ones init reads.
         */
        fun newInstance(cinemaName: String, cinemaThumbnail: String): CinemaExpressFragment {
            val args = CinemaExpressFragment()
            val bundle = Bundle()
            bundle.putString("CINEMA_NAME", cinemaName)
            bundle.putString("CINEMA_THUMBNAIL", cinemaThumbnail)
            args.arguments = bundle
            return args
        }
    }

}
