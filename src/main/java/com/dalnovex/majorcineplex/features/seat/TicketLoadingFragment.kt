/*
 * Loading screen shown after booking: it reads a transaction number and a JSON booking model from
 * its arguments and shows the loading drawable. After a fixed delay it hands the transaction
 * number to the host SeatingActivity, which opens the ticket preview. The delayed call is kept on
 * loadingHandler and removed in onDestroyView, so leaving the screen before the delay ends stops
 * the navigation. Creating the fragment through newInstance puts both argument keys in place.
 */
package com.dalnovex.majorcineplex.features.seat

import android.os.Bundle
import android.os.Handler
import android.widget.ImageView

import com.google.gson.Gson
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.model.BookingTicketModel
import com.dalnovex.majorcineplex.utils.extensions.loadImageDrawable

class TicketLoadingFragment : BaseFragment() {
    var transNumber: String? = ""
    var bookingModel: BookingTicketModel? = null
    /**
     * A Handler made with no Looper argument uses the looper of the thread that builds the
     * fragment, and the posted navigation runs on that thread.
     */
    private val loadingHandler = Handler()

    protected val mSeatingActivity by lazy {
        activity as? SeatingActivity?
    }

    override fun onResume() {
        super.onResume()
        mActivity?.mActionBar?.hide()
    }

    override fun onDestroyView() {
        loadingHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<ImageView>(R.id.iv_popcorn).loadImageDrawable(
            context,
            R.drawable.progress_loading
        )

        arguments?.let {
            // Despite the key name, this holds the transaction number that newInstance writes, not
            // JSON.
            transNumber = it.getString("bookingTicketModelJson")

            // Fragments from newInstance always have this key, and a null booking is stored as the
            // text "null", which Gson reads back as null. The else branch reads another key, and
            // Gson returns null when that key is missing.
            if (it.containsKey("BOOKING_TICKET_OBJECT_BUNDLE_KEY")) {
                val gson = Gson()
                bookingModel =
                    gson.fromJson(arguments?.getString("BOOKING_TICKET_OBJECT_BUNDLE_KEY"), BookingTicketModel::class.java)
            } else {
                val gson = Gson()
                bookingModel =
                    gson.fromJson(arguments?.getString("completeSeatsBookingModel"), BookingTicketModel::class.java)
            }
        }

        // After 3000 ms, moves to the ticket preview, passing an empty string if there is no
        // transaction number. The pending call is removed when the view is destroyed.
        // The safe cast does nothing if the host is not a SeatingActivity.
        loadingHandler.postDelayed({
            mSeatingActivity?.goToPreviewTicket(transNumber ?: "")
        }, 3000)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_ticket_verify
    }

    companion object {
        fun newInstance(transNumber: String,bookingTicket : BookingTicketModel?): TicketLoadingFragment {

            val fragment = TicketLoadingFragment()
            val args = Bundle()
            args.putString("bookingTicketModelJson", transNumber)
            args.putString("BOOKING_TICKET_OBJECT_BUNDLE_KEY", Gson().toJson(bookingTicket))
            fragment.arguments = args

            return fragment
        }
    }
}
