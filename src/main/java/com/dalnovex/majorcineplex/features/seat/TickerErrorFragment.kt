/*
 * Error screen for the ticketing flow: newInstance stores the message in the arguments under
 * "message", and onActivityCreated reads it back into the title view, shows the loading drawable
 * and sets up the telephone tap. The activity's action bar is hidden on every resume.
 */
package com.dalnovex.majorcineplex.features.seat

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.widget.ImageView

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.utils.extensions.loadImageDrawable

class TickerErrorFragment : BaseFragment() {

    override fun onResume() {
        super.onResume()
        mActivity?.mActionBar?.hide()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<ImageView>(R.id.iv_popcorn).loadImageDrawable(
            context,
            R.drawable.progress_loading
        )

        // If the fragment was created without newInstance, arguments may be null and the title is
        // set to null.
        requireView().findViewById<AppCompatTextView>(R.id.tv_title).text =
            arguments?.getString("message")

        initListener()
    }

    private fun initListener() {
        // Tapping the telephone text opens the dialer with a fixed number filled in; ACTION_DIAL
        // does not place the call itself, so no call permission is needed.
        requireView().findViewById<AppCompatTextView>(R.id.tv_telephone).setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:020000000")
            startActivity(intent)
        }
    }


    override fun layoutId(): Int {
        return R.layout.fragment_ticket_error
    }

    companion object {
        fun newInstance(errorMessage: String): TickerErrorFragment {

            val fragment = TickerErrorFragment()
            val args = Bundle()
            args.putString("message", errorMessage)
            fragment.arguments = args

            return fragment
        }
    }
}
