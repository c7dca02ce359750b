/*
 * Shows the list of cinemas for one movie. getStartIntent puts a movie id and an optional selected
 * Calendar into the intent extras. onCreate reads them back and adds a TabCinemasFragment to the
 * container. Slidr is attached for swipe-to-dismiss, and search text is passed on to the current
 * fragment when it is a BaseCinemasExpandListFragment.
 */
package com.dalnovex.majorcineplex.features.cinema

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.base.BaseCinemasExpandListFragment
import com.dalnovex.majorcineplex.tabbar.TabCinemasFragment
import com.r0adkll.slidr.Slidr
import com.r0adkll.slidr.model.SlidrInterface

import java.util.Calendar

class CinemaListActivity : BaseActivity() {
    var slidrInterface : SlidrInterface? = null
    override fun getThemeId(): Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate runs.
        mShouldHideActionBar = true
        super.onCreate(savedInstanceState)
        slidrInterface = Slidr.attach(this)
        // FLAG_LAYOUT_NO_LIMITS lets the window lay out beyond the screen bounds, under the system
        // bars.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        var movieId = ""
        var calendar : Calendar? = null
        if (intent != null) {
            // A missing extra falls back to an empty movie id rather than null.
            movieId = intent.getStringExtra("MOVIE_ID_BUNDLE_KEY") ?: ""

            // The type check leaves calendar null when the extra is absent or is not a Calendar.
            val cSelected = intent.getSerializableExtra("CALENDAR_SELECTED_BUNDLE_KEY")
            if(cSelected is Calendar) {
                calendar = cSelected
            }

        }
        addFragment(R.id.fl_fragment_container,TabCinemasFragment.newInstance(this,mPresenter,true,movieId,calendar),false)
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fl_fragment_container)
        if (currentFragment is BaseCinemasExpandListFragment) {
            // newText!! throws if the search view reports a null query.
            currentFragment.searchFilter(newText!!)
        }
        // Returning false leaves the query change unconsumed, so the SearchView's default handling
        // still runs.
        return false
    }

    companion object {
        fun getStartIntent(activity : BaseActivity, movieId: String, selectedCalendat: Calendar? = null): Intent {
            val intent = Intent(activity, CinemaListActivity::class.java)
            intent.putExtra("MOVIE_ID_BUNDLE_KEY", movieId)
            // The calendar extra is added only when given, so onCreate's type check yields null
            // otherwise.
            if (selectedCalendat != null) {
                intent.putExtra("CALENDAR_SELECTED_BUNDLE_KEY", selectedCalendat)
            }
            return intent
        }
    }
}
