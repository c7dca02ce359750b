/*
 * Shows terms-and-conditions text passed in by the factory, with an uppercased title and only the
 * right action-bar control shown.
 */
package com.dalnovex.majorcineplex.features.authorize

import android.os.Bundle
import android.util.Log
import android.widget.TextView
import com.dalnovex.majorcineplex.base.BaseFragment
import th.co.invp.majorcineplexcambodia.R

class MemberRegisterTCFragment : BaseFragment() {

    companion object {
        /**
         * tc also travels in the arguments, so a recreated fragment reads it back.
         */
        fun newInstance(tc: String) = MemberRegisterTCFragment().apply {
            this.tc = tc
            arguments = Bundle().apply { putString("TC_BUNDLE_KEY", tc) }
        }
    }
    
    override fun layoutId(): Int = com.dalnovex.majorcineplex.R.layout.fragment_register_tc

    private lateinit var tv_tc: TextView

    private var tc : String = ""


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        tv_tc = view!!.findViewById(R.id.tv_tc)
        // The argument copy wins, and the field is only a fallback when no arguments exist. For
        // example, after recreation the field resets to an empty string but the argument survives.
        tc = arguments?.getString("TC_BUNDLE_KEY") ?: tc
        tv_tc.setText(tc)
    }

    override fun onResume() {
        super.onResume()

        val title = getString(com.dalnovex.majorcineplex.R.string.term_conditions)
        setTitle(title.toUpperCase())

        showActionBarLeft(false, false)
        showActionBarRight(true)


    }

    override fun onDestroy() {
        // Logs destruction at error level before the base teardown runs.
        Log.e(TAG, "onDestroy")
        super.onDestroy()
    }



}
