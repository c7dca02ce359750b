package com.dalnovex.majorcineplex.features.seat

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.model.BookingTicketModel
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.extensions.stringWithFormat
import com.dalnovex.majorcineplex.utils.extensions.toDate
import java.util.ArrayList

/**
 * The android.support.v4.app.Fragment base class of all Seating Fragments
 *
 */
open class BaseSeatingFragment : BaseFragment() {

    protected val studentTicketTypeList: ArrayList<String>? by lazy { mSeatingActivity?.studentTicketTypeList }

    /**
     * An externally assigned booking takes priority over the activity's booking, but only if it is
     * set before the first read, because the lazy value is cached after that.
     */
    protected val mBookingObject: BookingTicketModel? by lazy { bookingTicketModelExtenal?: mSeatingActivity?.mBookingObject }

    protected val mBookingObjectBk: BookingTicketModel? by lazy { mSeatingActivity?.mBookingObjectBk }

    var bookingTicketModelExtenal: BookingTicketModel? = null

    // The current activity
    protected val mSeatingActivity: SeatingActivity? by lazy { activity as? SeatingActivity }

    /* ======================================
      View
     ====================================== */
    // Current movie avatar
    private lateinit var acimvMovieAvatar: ImageView
    // Layout container for the movie cinema
    private lateinit var llCinemaIconContainer: LinearLayout
    // Cinema screen icon
    private lateinit var acimvCinemaIcon: ImageView
    // Current movie name
    private lateinit var actvMovieName: TextView
    // Current cinema address
    private var actvCinemaAddress: TextView? = null
    // Current movie show time
    private lateinit var actvMovieShowtime: TextView
    // Current movie type and language
    private lateinit var actvMovieTypeLanguage: TextView
    // Linear layout which allow the user to see the list of friends they want to go with
    protected lateinit var llFriendsList: LinearLayout

    /* ======================================
      Override Functions
     ====================================== */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs here rather than in onCreateView because it reads view and activity, both of which
        // exist only once the activity has been created.
        loadHeaderInfo(javaClass)
    }

    /* ======================================
      Private Functions
     ====================================== */

    /**
     * Assign views to the instance variables
     */
    private fun initHeaderViews() {
        acimvMovieAvatar = view!!.findViewById(R.id.acimv_seating_plan_movie_avatar)
        llCinemaIconContainer = view!!.findViewById(R.id.ll_seating_plan_cinema_icon_container)
        acimvCinemaIcon = view!!.findViewById(R.id.acimv_seating_plan_cinema_screen_icon)
        actvMovieName = view!!.findViewById(R.id.actv_seating_plan_movie_name)
        actvCinemaAddress = view!!.findViewById(R.id.actv_seating_plan_cinema_address)
        actvMovieShowtime = view!!.findViewById(R.id.actv_seating_plain_movie_show_time)
        actvMovieTypeLanguage = view!!.findViewById(R.id.actv_seating_plan_movie_type_language)
        llFriendsList = view!!.findViewById(R.id.ll_friends_recommended_avatar_list)
    }

    /**
     * Method called for loading information into the header which consists of movie avatar,
     * movie name, language, cinema, etc.
     *
     *
     * Depends on the relationship between the current showing fragment and the SeatingPlan module,
     * the data displayed within the header will be varied.
     *
     * @param fragmentClass the fragment class
     * @param <T>           the type of the fragment
     */
    private fun <T> loadHeaderInfo(fragmentClass: Class<T>) {
        // context used for loading the images
        val context = context ?: return

        // Can't find any view for the TicketPreviewFragment, so just return
        if (fragmentClass == TicketPreviewFragment::class.java) return

        // Find the header views for every fragment except TicketConfirmationFragment
        if (fragmentClass != TicketConfirmationFragment::class.java) {
            // Must run before the when block, since the branches other than
            // TicketConfirmationFragment write to lateinit views and would throw if they were
            // never assigned.
            initHeaderViews()

            // Hide the selected seats and friends layout
            val rlSelectedSeats = view?.findViewById<RelativeLayout>(R.id.rl_seating_plan_selected_seats_and_friends)
            rlSelectedSeats?.visibility = View.GONE
        }

        // Format the show date for the movie
        val showtimeTemp = mBookingObject?.mShowtimeModel?.spotLightShowTime
        // The show time is parsed as "yyyy-MM-dd" and then reformatted below, so "2024-03-05"
        // becomes "05 March 2024" in the header.
        val date = if (showtimeTemp != null) showtimeTemp.toDate("yyyy-MM-dd") else null

        val showDate = date.stringWithFormat("dd MMMM yyyy")

        // Gets the system type name
        var systemTypeName = when {
            // The screen model's system type name is tried first, and the session info is used
            // only when that name is null or empty.
            !mBookingObject?.mScreenModel?.getSystemType()?.name.isNullOrEmpty() -> "${mBookingObject?.mScreenModel?.getSystemType()?.name}"
            else -> if (!mSeatingActivity?.mSessionInfo?.systemType.isNullOrEmpty()) "${mSeatingActivity!!.mSessionInfo?.systemType}" else null
        }

        // Checks the list of languages that is available for showing the movie
        if (mBookingObject?.mShowtimeModel?.getLanguages().isNullOrEmpty());

        // Dispatches on the runtime class of this instance (passed from onActivityCreated), so a
        // subclass outside these branches falls into the else branch and must have every header
        // view id used there in its layout.
        when (fragmentClass) {
            SeatingPlanFragment::class.java -> {
                val logo = mBookingObject?.mScreenModel?.getScreenLogo()
                if (logo.isNullOrEmpty()) {
                    // Falls back to the secondary screen logo when the primary one is null or
                    // empty.
                    Glide.with(context).load(mBookingObject?.mScreenModel?.getScreenLogo2()).into(acimvMovieAvatar)
                } else {
                    Glide.with(context).load(logo).into(acimvMovieAvatar)
                }

                actvMovieShowtime.text = showDate.toString()
                actvMovieTypeLanguage.text = mBookingObject?.mScreenModel?.getScreenName() ?:""

                view?.findViewById<TextView>(R.id.actv_seating_plain_movie_time)?.text = mBookingObject?.mShowtimeModel?.mTime ?: ""
                view?.findViewById<TextView>(R.id.actv_seating_plan_language)?.text = mBookingObject?.mScreenModel?.getLanguage() ?: ""

                actvMovieTypeLanguage.visibility = View.VISIBLE
                actvMovieName.visibility = View.GONE

            }

            // TicketConfirmationFragment skipped initHeaderViews, so this branch must not touch
            // any lateinit header view.
            TicketConfirmationFragment::class.java -> {
            }

            else -> {
                actvMovieName.text = mBookingObject?.mMovieModel?.name
                actvMovieShowtime.text = showDate
                view?.findViewById<TextView>(R.id.actv_seating_plan_language)?.text = mBookingObject?.mScreenModel?.getLanguage() ?: ""
                view?.findViewById<TextView>(R.id.actv_seating_plain_movie_time)?.text = mBookingObject?.mShowtimeModel?.mTime ?: ""
                actvMovieTypeLanguage.text = mBookingObject?.mScreenModel?.getScreenName() ?: ""

                mBookingObject?.mScreenModel?.getScreenLogo()?.let {
                    // Looks the icon up through requireView(), which throws if the view is gone,
                    // unlike the nullable view?.findViewById calls elsewhere.
                    Glide.with(activity!!).load(it).into(requireView().findViewById(R.id.iv_cinema_icon))
                    // The icon is made visible only when a logo URL exists, otherwise it keeps its
                    // layout visibility.
                    requireView().findViewById<ImageView>(R.id.iv_cinema_icon)?.visibility = View.VISIBLE
                }

                mBookingObject?.mScreenModel?.getSystemType()?.logoUrl?.let {
                    Glide.with(activity!!).load(it).into(requireView().findViewById(R.id.iv_cinema_type_icon))
                    requireView().findViewById<ImageView>(R.id.iv_cinema_type_icon)?.visibility = View.VISIBLE
                }

                Glide.with(context).load(mBookingObject?.mMovieModel?.thumbnail).into(acimvMovieAvatar)
                // In this branch the logos load into the iv_cinema_* views, so the header icon
                // container is hidden.
                llCinemaIconContainer.visibility = View.GONE
            }
        }


        // The cinema address shows the cinema name
        var cinemaAddress = Constant.cinemaName.toString()

        if (! mBookingObject?.mScreenModel?.getScreenName().isNullOrEmpty()) {
            cinemaAddress = "$cinemaAddress"
        } else {
            if (!mSeatingActivity?.mSessionInfo?.theatreName.isNullOrEmpty()) {
                cinemaAddress = "$cinemaAddress"
            }

        }
        // The address view is nullable because it is assigned only in initHeaderViews, which
        // TicketConfirmationFragment skips.
        actvCinemaAddress?.text = cinemaAddress

    }

}
