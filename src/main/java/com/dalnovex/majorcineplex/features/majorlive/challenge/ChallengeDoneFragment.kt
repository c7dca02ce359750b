/*
 * Shows the outcome of a challenge answer and offers a way back. The model travels as JSON in the
 * fragment arguments, and onViewCreated decodes it before initView. initView binds the text views
 * and picks one of two layouts: a failed check hides the points and shows the model's message,
 * while any other case shows the finished text and the points. doWantToFinishActivity starts
 * MainActivity with FLAG_ACTIVITY_CLEAR_TOP and returns true.
 */
package com.dalnovex.majorcineplex.features.majorlive.challenge

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.util.TypedValue
import android.view.View

import com.dalnovex.majorcineplex.MainActivity
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.model.response.CheckAnswerResponseModel
import com.google.gson.Gson

class ChallengeDoneFragment : BaseFragment() {

    companion object {
        /**
         * The model is set on a field and in the arguments, from which a fragment recreated from
         * saved state reads it back.
         */
        fun newInstance(checkAnswerResponseModel: CheckAnswerResponseModel?): ChallengeDoneFragment {
            val f = ChallengeDoneFragment()
            f.checkAnswerResponseModel = checkAnswerResponseModel
            f.arguments = Bundle().apply { putString("CHECK_ANSWER_BUNDLE_KEY", Gson().toJson(checkAnswerResponseModel)) }
            return f
        }
    }

    private var checkAnswerResponseModel: CheckAnswerResponseModel? = CheckAnswerResponseModel()
    private lateinit var tvPoint: AppCompatTextView
    private lateinit var tvUnit: AppCompatTextView
    private lateinit var tvBack: AppCompatTextView
    private lateinit var tvMessage: AppCompatTextView

    override fun layoutId(): Int {
        return R.layout.fragment_challenge_done
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Overwrites the field set by newInstance with the copy from the arguments, so the view
        // shows the right model even after recreation, when the field is back to its default.
        arguments?.getString("CHECK_ANSWER_BUNDLE_KEY")?.let { checkAnswerResponseModel = Gson().fromJson(it, CheckAnswerResponseModel::class.java) }
        showActionBarLeft(false, false)
        setTitle(getString(R.string.challenge))

        initView()
    }

    private fun initView() {
        // view!! holds here because initView is called only from onViewCreated, after the view
        // exists.
        tvMessage = view!!.findViewById(R.id.tv_challenge_message)
        tvPoint = view!!.findViewById(R.id.tv_challenge_point)
        tvUnit = view!!.findViewById(R.id.tv_challenge_unit)
        tvBack = view!!.findViewById(R.id.tv_challenge_back)
        // Only a non-null model whose isSuccess is false takes the failure layout; every other
        // case, including a null model, takes the success layout.
        if ( checkAnswerResponseModel != null && !checkAnswerResponseModel!!.isSuccess) {
            tvPoint.visibility = View.GONE
            tvUnit.visibility = View.GONE
            tvMessage.text = checkAnswerResponseModel!!.mMessage
            // The message is set to 14sp only in the failure branch; the success branch keeps the
            // layout's size.
            tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        } else {
            tvMessage.text = mActivity?.getString(R.string.challenge_finished_challenge)
            tvPoint.text = checkAnswerResponseModel?.mPoint.toString()
            tvPoint.visibility = View.VISIBLE
            tvUnit.visibility = View.VISIBLE
        }
        tvBack.setOnClickListener {
            mActivity?.onBackPressed()
        }
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the activities above
     * it are closed and it comes to the front; the method then returns true to the base class.
     */
    override fun doWantToFinishActivity(): Boolean {
        val intent = Intent(mActivity, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        return true
    }

}
