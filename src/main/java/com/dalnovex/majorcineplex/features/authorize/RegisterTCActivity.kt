/*
 * Shows terms and conditions text passed in the launching intent. getStartIntent puts the text
 * under the "tc" key, and onCreate reads it back and hands it to MemberRegisterTCFragment under an
 * upper-cased title.
 */
package com.dalnovex.majorcineplex.features.authorize

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.utils.Utils

class RegisterTCActivity : BaseActivity() {

    companion object {

        fun getStartIntent(activity: BaseActivity?, tc: String): Intent {
            val intent = Intent(activity, RegisterTCActivity::class.java)
            intent.putExtra("tc", tc)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = getString(R.string.term_conditions).toUpperCase()
        // A missing extra becomes an empty string, so the fragment always gets a non-null value.
        val tc = intent?.getStringExtra("tc") ?: ""
        updateActionBarTitle(title)
        findViewById<AppCompatImageView>(R.id.img_action_bar_right).setImageDrawable(Utils.getDrawable(this,R.drawable.ic_close))
        // The close icon behaves exactly like the back button.
        findViewById<AppCompatImageView>(R.id.img_action_bar_right).setOnClickListener { onBackPressed() }
        addFragment(R.id.fl_fragment_container,MemberRegisterTCFragment.newInstance(tc), false)
    }

}
