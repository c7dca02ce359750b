/*
 * Hosts ChallengeDoneFragment to show the result of an answer check. getStartIntent stores the
 * response model as JSON in the intent. onCreate decodes that JSON into checkAnswerResponse and
 * hands it to a new fragment, which gets the empty default model when the extra is absent.
 */
package com.dalnovex.majorcineplex.features.majorlive.challenge

import android.content.Intent
import android.os.Bundle

import com.google.gson.Gson
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.model.response.CheckAnswerResponseModel

class ChallengeDoneActivity : BaseActivity() {

    companion object {

        private const val CHALLENGE_DONE_BUNDLE_KEY = "CHALLENGE_DONE_BUNDLE_KEY"
        /**
         * Returns null when activity is null, so callers must handle a missing intent.
         */
        fun getStartIntent(activity: BaseActivity?, response: CheckAnswerResponseModel?): Intent? {
            return if (activity == null) {
                null
            } else {
                val intent = Intent(activity, ChallengeDoneActivity::class.java)
                val json = Gson().toJson(response)
                intent.putExtra(CHALLENGE_DONE_BUNDLE_KEY, json)
                intent
            }
        }

    }

    private var checkAnswerResponse = CheckAnswerResponseModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede addFragment, otherwise the fragment receives the empty default model
        // instead of the passed response.
        retrieveExtrasValues()
        addFragment(ChallengeDoneFragment.newInstance(checkAnswerResponse))
    }

    private fun retrieveExtrasValues() {
        intent?.extras?.let { bundle ->
            if (bundle.containsKey(CHALLENGE_DONE_BUNDLE_KEY)) {
                checkAnswerResponse = Gson().fromJson(bundle.getString(CHALLENGE_DONE_BUNDLE_KEY), CheckAnswerResponseModel::class.java)
            }
        }

    }

}
