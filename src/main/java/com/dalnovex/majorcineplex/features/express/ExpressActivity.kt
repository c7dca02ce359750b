/*
 * A full-screen host activity for the express flow. onCreate hides the action bar, keeps the soft
 * keyboard hidden on entry and places MainExpressFragment in content_container. The other screens
 * are added later into that same container.
 */
package com.dalnovex.majorcineplex.features.express

import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.utils.extensions.loadMovieBlurBackground

class ExpressActivity : BaseActivity() {

    override fun layoutId(): Int {
        return R.layout.activity_express
    }

    override fun getThemeId(): Int =
            -1

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the flag is already set when the base class's
        // onCreate runs.
        mShouldHideActionBar = true
        super.onCreate(savedInstanceState)

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        addFragment(th.co.invp.majorcineplexcambodia.R.id.content_container, MainExpressFragment.newInstance(), false)

    }

    /**
     * Adds AddCardExpressFragment to content_container, passing true where the initial main
     * fragment passed false.
     */
    fun gotoAddCard() {
        addFragment(th.co.invp.majorcineplexcambodia.R.id.content_container, AddCardExpressFragment(), true)
    }

    fun gotoCardList() {
        addFragment(th.co.invp.majorcineplexcambodia.R.id.content_container, AddCardExpressFragment(), true)
    }

    /**
     * Loads the image at url into the activity's background view through the
     * loadMovieBlurBackground extension.
     */
    fun setBackground(url: String) {
        findViewById<ImageView>(R.id.iv_m_main_bg_express).loadMovieBlurBackground(this, url)
    }
}
