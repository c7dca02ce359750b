/*
 * Shows one voting mod movie with its vote count, seek bar, cinema details and a login row. The
 * movie arrives as a JSON string in the arguments. layoutId decodes it into mMovie, and
 * onActivityCreated then fills the views from it. handledLogin runs on every onResume, so the
 * login row reflects the current state when the user comes back from AuthorizeActivity. Tapping
 * that row opens SeatingPlanFragment when logged in, and otherwise starts AuthorizeActivity.
 */
package com.dalnovex.majorcineplex.features.movie

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.AppCompatSeekBar
import android.text.Spannable
import android.text.SpannableString
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.gson.Gson
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.features.authorize.AuthorizeActivity
import com.dalnovex.majorcineplex.features.seat.SeatingPlanFragment
import com.dalnovex.majorcineplex.model.VotingMovieModel
import com.dalnovex.majorcineplex.utils.Utils

class ModMovieWithoutLoginFragment: BaseFragment(), View.OnClickListener {

    companion object {
        /**
         * strMovie must be JSON that Gson can read as VotingMovieModel, as produced by
         * ModMovieListFragment.
         */
        fun newInstance(strMovie: String): ModMovieWithoutLoginFragment {
            val fragment = ModMovieWithoutLoginFragment()
            val args = Bundle()
            args.putString("MOVIE_PARSE_TO_STRING", strMovie)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * This is set only in layoutId. If the arguments are null it stays unset, and
     * onActivityCreated's read of it then throws.
     */
    private lateinit var mMovie: VotingMovieModel

    override fun onResume() {
        super.onResume()
        Log.d("Alex", "onResume ")
        handledLogin()
    }

    override fun layoutId(): Int {
        val bundle = this.arguments

        if (bundle != null) {
            val gson = Gson()
            val json = bundle.getString("MOVIE_PARSE_TO_STRING")
            // Gson builds the model from the JSON string, so fields missing from the JSON keep
            // their default values.
            mMovie = gson.fromJson(json, VotingMovieModel::class.java)

        }

        return R.layout.fragment_mod_without_login
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        /**
         * Make Movie information
         */
        with(view!!) {
            val llVoting = findViewById<LinearLayout>(R.id.ll_banner_layout)
            llVoting.setBackgroundColor(Utils.getColor(activity as Context, android.R.color.transparent))

            val avatar = findViewById<ImageView>(R.id.img_item_movie_avatar)
            val info = findViewById<TextView>(R.id.txt_item_movie_info)
            val name = findViewById<TextView>(R.id.txt_item_movie_name)
            val showingDay = findViewById<TextView>(R.id.tv_item_movie_showing_day)
            val time = findViewById<TextView>(R.id.tv_item_movie_time)
            /**
             * Voting hide buy now, show voting progress
             */
            val buyNow = findViewById<TextView>(R.id.tv_buy_now)
            val rlVotingProgress = findViewById<RelativeLayout>(R.id.rl_item_movie_voting_progress)

            val seekBarVoting = findViewById<AppCompatSeekBar>(R.id.sb_voting)
            // The buy-now button is hidden and the voting progress is shown in its place.
            buyNow.visibility = View.GONE
            rlVotingProgress.visibility = View.VISIBLE

            val tvVotingRatio = findViewById<TextView>(R.id.tv_item_movie_voting_ratio)
            val movie: VotingMovieModel = mMovie
            val sb = StringBuilder()
            // With voting 12 and numVoting 50, this gives "12/50".
            val content = sb.append(movie.voting).append('/').append(movie.numVoting).toString()
            val ssb = SpannableString(content)
            // Gold covers characters 0 up to 2, which is "12" in "12/50".
            ssb.setSpan(ForegroundColorSpan(Utils.getColor(activity as Context, R.color.gold_main)),
                0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            tvVotingRatio.text = ssb

            // max is set before progress, so with max 50 and progress 12 the bar sits at 12 of 50.
            seekBarVoting.max = movie.numVoting
            seekBarVoting.progress = movie.voting
            // movie.avatar is used as a drawable resource id.
            avatar.setBackgroundResource(movie.avatar)
            val sbInfo = StringBuilder()
            // This builds three lines, for example "cinemaName," then "theatreNumber," then "4DX,"
            // followed by lang.
            sbInfo.append(movie.cinemaName).append(',').append('\n')
                .append(movie.theatreNumber).append(',').append('\n')
                .append("4DX,")
                .append(movie.lang)
            val strInfo = sbInfo.toString()
            info.text = strInfo
            name.text = movie.movieName
            showingDay.text = movie.showingDay
            time.text = movie.showingHour
        }
    }

    private fun handledLogin() {
        with(view!!) {
            val tvTermCondition = findViewById<TextView>(R.id.tv_term_conditions_content)
            // This lets the terms text scroll inside its own TextView.
            tvTermCondition.movementMethod = ScrollingMovementMethod()

            val rlLogin = findViewById<RelativeLayout>(R.id.rl_login)
            rlLogin.setOnClickListener(this@ModMovieWithoutLoginFragment)

            val tvLogin = findViewById<TextView>(th.co.invp.majorcineplexcambodia.R.id.tv_login)
            val llInfoUser = findViewById<LinearLayout>(R.id.ll_user_info)
            // The comparison with true treats a missing activity the same as logged out.
            if (mActivity?.mIsLoggedIn == true) {
                tvLogin.text = getString(R.string.next)
                // Passing zeros removes any compound drawables from the login text once the user
                // is logged in.
                tvLogin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                llInfoUser.visibility = View.VISIBLE
            } else {
                llInfoUser.visibility = View.GONE
                tvLogin.text = getString(R.string.login_to_continue)
            }
        }
    }

    override fun onClick(view: View) {
        when(view.id) {
            R.id.rl_login -> {
                // The login state is read again at click time, so the tap acts on the current
                // state and not on what was last shown.
                if (mActivity?.mIsLoggedIn == true) {
                    gotoNextFragment(SeatingPlanFragment(), true)
                } else {
                    val intent = Intent(activity, AuthorizeActivity::class.java)
                    // This extra tells AuthorizeActivity that the login came from mod voting.
                    intent.putExtra("LOGIN_MOD_VOTING", true)
                    startActivity(intent)
                }
            }
        }
    }
}
