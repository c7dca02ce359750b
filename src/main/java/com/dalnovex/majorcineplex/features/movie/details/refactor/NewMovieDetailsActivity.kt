/*
 * Hosts the movie details screen. It reads the movie id and the advance-ticket and coming-soon
 * flags from the launch intent. It then adds a MainMovieDetailsFragment built from them after a
 * short delay. createIntent builds the matching intent with the same extra keys that onCreate
 * reads. startAlphaAnimation is a helper that fades any view in or out.
 */
package com.dalnovex.majorcineplex.features.movie.details.refactor

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.model.response.MovieDetailsModel
import com.r0adkll.slidr.Slidr

class NewMovieDetailsActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        mShouldHideActionBar = true
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_new_movie_details)
        Slidr.attach(this)
        // Below Android Q, the window is allowed to extend beyond the screen decor area.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }

        intent?.also { intent ->
            intent.extras?.also {
                with(it) {
                    // Missing extras fall back to an empty id and false flags, matching the
                    // property defaults.
                    movieId = getString("MOVIE_ID_BUNDLE_KEY") ?: ""
                    isAdvanceTicket = getBoolean("MOVIE_ADV_TICKET", false)
                    isComingSoon = getBoolean("MOVIE_COMING_SOON", false)

                }
            }
        }

        // Adds the details fragment on the UI thread after a short delay
        val thread = object : Thread() {
            // The 50 ms sleep runs off the main thread, and the fragment is created and added only
            // on the UI thread.
            override fun run() {
                Thread.sleep(50)
                runOnUiThread {
                    mainMovieDetailsFragment = MainMovieDetailsFragment.newInstance(movieId, isComingSoon, isAdvanceTicket)

                    mainMovieDetailsFragment?.also {
                        addFragment(th.co.invp.majorcineplexcambodia.R.id.content_container, it, false)
                    }
                }
            }
        }

        thread.start()
    }

    private var mainMovieDetailsFragment: MainMovieDetailsFragment? = null

    override fun getThemeId() = -1

    /**
     * Property initializers run at construction, before onCreate, so these defaults exist before
     * the extras are read.
     */
    private var movieId = ""
    private var isComingSoon = false
    private var isAdvanceTicket = false
    public var movieModel: MovieDetailsModel? = null

    companion object {

        private val PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.9f
        private val PERCENTAGE_TO_HIDE_TITLE_DETAILS = 0.15f
        private val ALPHA_ANIMATIONS_DURATION = 200

        fun createIntent(context: Context?, movieId: String?, shouldShowInfoTab: Boolean = false, isAdvanceTicket: Boolean = false, isCommingSoon: Boolean = false): Intent? {

            // Returns null rather than an intent when either the context or the movie id is null.
            return if (context != null && movieId != null) {
                val intent = Intent(context, NewMovieDetailsActivity::class.java)
                // If this activity is already in the task, the activities above it are cleared.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("MOVIE_ID_BUNDLE_KEY", movieId)
                intent.putExtra("MOVIE_ADV_TICKET", isAdvanceTicket)
                intent.putExtra("MOVIE_COMING_SOON", isCommingSoon)

                if (shouldShowInfoTab) {
                    intent.putExtra("SHOW_MOVIE_DETAILS_INFO_TAB_BUNDLE_KEY", true)
                }
                intent

            } else {
                null
            }
        }

        fun startAlphaAnimation(v: View, duration: Long, visibility: Int) {
            // Any visibility other than VISIBLE fades out. For example, VISIBLE with 200 animates
            // alpha from 0 to 1 over 200 ms, and fillAfter keeps the final alpha. The view's
            // visibility property itself is never changed.
            val alphaAnimation = if (visibility == View.VISIBLE)
                AlphaAnimation(0f, 1f)
            else
                AlphaAnimation(1f, 0f)

            alphaAnimation.duration = duration
            alphaAnimation.fillAfter = true
            v.startAnimation(alphaAnimation)
        }
    }
}
