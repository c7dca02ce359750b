package com.dalnovex.majorcineplex.features.myticket

import android.os.Bundle
import android.view.WindowManager
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.features.seat.TicketConfirmationFragment
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import java.util.ArrayList

class MyTicketActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState != null) return
        if (mUserManager.mIsLoggedIn) {
            addFragment(R.id.fl_fragment_container, MyTicketFragment(), false)
        } else {
            val guestTicket = SharedPreferenceHelper.getInstance(this).getGuestTicketList()
            // Newest first, assuming a higher seq means a later ticket.
            val guestTicketList = guestTicket.sortedByDescending { it.seq }
            addFragment(
                R.id.fl_fragment_container,
                GuestTicketListFragment.newInstance(ArrayList(guestTicketList)),
                false
            )
        }
    }

    override fun onBackPressed() {
        val fragments = supportFragmentManager.fragments
        // Throws if no fragment is attached; onCreate adds one or the saved state brings it back,
        // so a back press normally finds at least one.
        val top = fragments.last()
        // When leaving the confirmation screen, the action bar, title and non-fullscreen window
        // are restored before the fragment is popped.
        if (top is TicketConfirmationFragment) {
            showActionBarLeft(true, false)
            updateActionBarTitle(getString(R.string.my_profile_my_tickets_title))
            window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            mActionBar?.show()
        }
        super.onBackPressed()
    }
}
