/*
 * Shows one banner image and opens the banner's link when the image is tapped. newInstance stores
 * the banner as a Parcelable under "CINEMA_OBJECT", and onActivityCreated reads it back once the
 * view exists, because it needs the view to find the ImageView.
 */
package com.dalnovex.majorcineplex.features.banner

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.model.response.BannerModel

class  BannerFragment : BaseFragment() {
    override fun layoutId(): Int {
       return R.layout.fragment_banner
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // When no banner was passed, banner is null, so Glide is given an empty string and the
        // click listener below does nothing.
        val banner: BannerModel? = arguments?.getParcelable("CINEMA_OBJECT")
        Glide.with(this)
                .load(banner?.image ?: "")
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view?.findViewById<ImageView>(R.id.banner_iv)!!)

        view?.findViewById<ImageView>(R.id.banner_iv)!!.setOnClickListener {
            val bannerLink = banner?.link
            // A banner without a link ignores taps instead of firing a view intent with no target.
            if (!bannerLink.isNullOrEmpty()) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(bannerLink)))
            }
        }
    }

    companion object {
        fun newInstance(banner: BannerModel): BannerFragment {
            val args = Bundle()
            // The key must match the one read in onActivityCreated, or the banner comes back null.
            args.putParcelable("CINEMA_OBJECT", banner)
            val fragment = BannerFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
