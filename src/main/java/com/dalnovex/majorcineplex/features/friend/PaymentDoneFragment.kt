/*
 * Shows the registration-finished screen and moves on to favourite-cinema selection. newInstance
 * keeps a close-search listener that is later passed to SelectFavoriteCinemaFragment. Each
 * onResume logs a screen view, sets the registration title and calls showActionBarLeft with both
 * arguments false.
 */
package com.dalnovex.majorcineplex.features.friend

import android.os.Bundle
import android.view.View
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.listener.SearchListener

class PaymentDoneFragment : BaseFragment(), View.OnClickListener {

    companion object {
        fun newInstance(listener: SearchListener.OnCloseSearching): PaymentDoneFragment {
            return PaymentDoneFragment().apply {
                this.setListener(listener)
            }
        }
    }

    private var mListener: SearchListener.OnCloseSearching? = null

    /**
     * The listener lives only in this field, not in fragment arguments.
     */
    private fun setListener(listener: SearchListener.OnCloseSearching) {
        mListener = listener
    }

    override fun layoutId(): Int {
        return R.layout.fragment_payment_done
    }

    override fun onResume() {
        super.onResume()
        MajorApplication.trackScreenView(requireActivity(), "registration_success")
        val titleToolbar: String = getString(R.string.registration)
        setTitle(titleToolbar)

        showActionBarLeft(false, false)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view exists at this point because onActivityCreated runs after the fragment's view
        // has been created.
        requireView().findViewById<View>(R.id.tv_done_next).setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_done_next -> {
                MajorApplication.trackEvent("register_done_click")
                // Uses the listener from newInstance; an instance recreated without it falls back
                // to the host activity.
                val listener = mListener ?: activity as? SearchListener.OnCloseSearching ?: return
                // Added with the back-stack flag set, so AddFriendActivity.onBackPressed later
                // sees this fragment's entry beneath the picker.
                gotoNextFragment(SelectFavoriteCinemaFragment.newInstance(listener), true)
            }
        }
    }
}
