/*
 * Opens a full-screen screen that shows a ChallengeFragment for one feed item. The caller builds
 * the intent with getStartIntent, which stores the model as JSON under a private key. onCreate
 * decodes that JSON into challengeModel before adding the fragment, so the fragment gets the
 * passed model, or the empty default when the extra is absent.
 */
package com.dalnovex.majorcineplex.features.majorlive

import android.content.Intent
import android.os.Bundle

import com.google.gson.Gson
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.base.BaseFullScreenActivity
import com.dalnovex.majorcineplex.features.majorlive.challenge.ChallengeFragment
import com.dalnovex.majorcineplex.model.FeedListResponseModel

class MajorLiveActivity : BaseFullScreenActivity() {

    companion object {
        private const val MAJOR_LIVE_BUNDLE_KEY = "MAJOR_LIVE_BUNDLE_KEY"
        /**
         * Returns null when activity is null, so callers must handle a missing intent.
         */
        fun getStartIntent(activity: BaseActivity?, challengeModel: FeedListResponseModel?): Intent? {
            return if (activity == null) {
                null
            } else {
                val intent = Intent(activity, MajorLiveActivity::class.java)
                val json = Gson().toJson(challengeModel)
                intent.putExtra(MAJOR_LIVE_BUNDLE_KEY, json)
                intent
            }
        }
    }

    private var challengeModel = FeedListResponseModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the flag is already in place while the base setup runs.
        mShouldHideActionBar = true
        super.onCreate(savedInstanceState)

        // Must run before addFragment, otherwise the fragment receives the empty default model
        // instead of the one from the intent.
        retrieveExtrasValues()

        addFragment(ChallengeFragment.newInstance(challengeModel))
    }

    override fun getThemeId(): Int {
        return -1
    }

    private fun retrieveExtrasValues() {
        intent?.extras?.let { bundle ->
            if (bundle.containsKey(MAJOR_LIVE_BUNDLE_KEY)) {
                challengeModel = Gson().fromJson(bundle.getString(MAJOR_LIVE_BUNDLE_KEY), FeedListResponseModel::class.java)
            }
        }
    }

}
