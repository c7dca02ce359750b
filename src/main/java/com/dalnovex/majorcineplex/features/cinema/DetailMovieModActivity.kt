/*
 * Shows one of several content fragments chosen by the integer extra MOD_DETAIL_STRING, under an
 * action bar with a close button on the right. The back action pops fragments off the back stack
 * before finishing the activity. When the last entry is popped, the initial action bar setup is
 * applied again.
 */
package com.dalnovex.majorcineplex.features.cinema

import android.os.Bundle
import android.support.v7.widget.AppCompatImageView

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.features.movie.ModMovieListFragment
import com.dalnovex.majorcineplex.utils.Utils

class DetailMovieModActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initActionBarLayout()

        if (intent != null) {
            // A missing extra yields 0, which takes the contact-line branch. Values other than 1,
            // 100 or 0 add no fragment and leave the title unchanged.
            when (intent.getIntExtra("MOD_DETAIL_STRING", 0)) {
                1 -> {
                    updateActionBarTitle(getString(R.string.movie_this_week));
                    addFragment(R.id.fl_fragment_container, ModMovieListFragment(), false)
                }
                100 -> {
                    addFragment(R.id.fl_fragment_container, BaseFragment(), false)
                }
                0 -> {
                    updateActionBarTitle(getString(R.string.contact_us_movie_line))
                    addFragment(R.id.fl_fragment_container, BaseFragment(), false)
                }
            }
        }
    }

    /**
     * Called from onCreate and again from onBackPressed, so every change it makes must be safe to
     * apply repeatedly.
     */
    private fun initActionBarLayout() {
        setActionBarColor(R.color.colorPrimary)
        findViewById<AppCompatImageView>(R.id.img_action_bar_right)
            .setImageDrawable(Utils.getDrawable(this, R.drawable.ic_close))
        findViewById<AppCompatImageView>(R.id.img_action_bar_right)
            .setOnClickListener {
                onBackPressed()
            }
        showActionBarLeft(false, true)
        showActionBarRight(true)
        adjustActionBarRight(2)
    }

    /**
     * With one entry, for example, the action bar is reset and the entry popped, leaving the first
     * fragment. With zero entries, the default behaviour finishes the activity.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            if (supportFragmentManager.backStackEntryCount == 1) {
                initActionBarLayout()
            }
            supportFragmentManager.popBackStack()
            return
        }
        super.onBackPressed()
    }


}
