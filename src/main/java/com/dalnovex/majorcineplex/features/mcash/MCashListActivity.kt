/*
 * Hosts the M-Cash screens: it opens MyMCashFragment with the intent's actionType extra (-1 if
 * absent), and on back it either closes the screen or pops a fragment and resumes one by hand.
 */
package com.dalnovex.majorcineplex.features.mcash

import android.os.Bundle
import com.dalnovex.majorcineplex.base.BaseActivity

class MCashListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val actionType = intent.getIntExtra("actionType", -1)
        addFragment(MyMCashFragment.newInstance(actionType))
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount == 0) {
            super.onBackPressed()
        } else {
            supportFragmentManager.popBackStack()
            // Resume the fragment that becomes visible after the pop
            val tag = supportFragmentManager.backStackEntryCount - 1
            if (supportFragmentManager?.fragments?.size ?: 0 > tag) {
                val myFragment = supportFragmentManager.fragments[tag]
                myFragment?.onResume()
            }
        }
    }

}
