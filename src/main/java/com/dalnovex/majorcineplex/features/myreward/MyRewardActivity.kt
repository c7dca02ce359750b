/*
 * Adds a MyRewardFragment when the activity is created, and defines request code 4011 for use with
 * activity results.
 */
package com.dalnovex.majorcineplex.features.myreward

import android.os.Bundle
import com.dalnovex.majorcineplex.base.BaseActivity

class MyRewardActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addFragment(MyRewardFragment())
    }

    companion object {
        const val MOVE_TO_REWARD_SCREEN_REQUEST_CODE = 4011
    }
}
