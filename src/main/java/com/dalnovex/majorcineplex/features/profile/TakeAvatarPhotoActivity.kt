/*
 * Reuses BaseCameraActivity's pager for the avatar fragment and relabels the action bar's right
 * slot. onCreate calls the base first, then hands mTakeAvatarPhotoFragment to setUpViewPager and
 * sets the done text. The safe call leaves the label unset if that view is absent.
 */
package com.dalnovex.majorcineplex.features.profile

import android.os.Bundle
import android.widget.TextView

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseCameraActivity

/**
 * Camera screen for a new avatar. It shows TakeAvatarPhotoFragment; the fragment's "done" button
 * returns the saved photo with result TAKE_PICTURE_RESULT_OK (2201) under AVATAR_DATA_BUNDLE_KEY,
 * and the base activity's gallery button returns a picked image with SELECT_IMAGE_RESULT_OK.
 */
class TakeAvatarPhotoActivity : BaseCameraActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpViewPager(mTakeAvatarPhotoFragment)
        // The right icon of the base toggles the barcode camera's flash, which this screen does not
        // show; its slot holds the fragment's "done" text instead.
        showActionBarRight(false)
        findViewById<TextView>(R.id.tv_action_bar_right)?.text = getString(R.string.done)
    }
}
