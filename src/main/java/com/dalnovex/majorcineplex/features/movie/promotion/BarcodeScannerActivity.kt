/*
 * Hosts the barcode camera screen: it hides the soft keyboard, then hands the base class's camera
 * fragment to setUpViewPager.
 */
package com.dalnovex.majorcineplex.features.movie.promotion

import android.os.Bundle
import com.dalnovex.majorcineplex.base.BaseCameraActivity
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.utils.Utils

class BarcodeScannerActivity : BaseCameraActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Utils.hideSoftKeyboard(this)

        // The cast throws if mCameraFragment is not a BaseFragment.
        setUpViewPager(mCameraFragment as BaseFragment)
    }
}
