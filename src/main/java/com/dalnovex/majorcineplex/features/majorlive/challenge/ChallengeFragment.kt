/*
 * Runs a multiple-choice quiz: it turns the questions in the supplied model into ChallengeQuestion
 * objects and shows one at a time in a RecyclerView, with a banner image and a counter.
 * currentQuestion is the shared cursor. initData fills questionList, setUpDataView renders
 * questionList[currentQuestion], and onChallengeItemClicked records the tapped choice and advances
 * the cursor. It then either animates to the next question or, after the last one, sends every
 * recorded answer and opens ChallengeDoneActivity on success. isLoadQuestionDone gates taps, so a
 * choice counts only once its question is on screen. The toolbar is hidden while the fragment is
 * shown and is shown again in onDestroy.
 */
package com.dalnovex.majorcineplex.features.majorlive.challenge

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.ChallengeAdapter
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.listener.ChallengeItemClickedListener
import com.dalnovex.majorcineplex.model.ChallengeItem
import com.dalnovex.majorcineplex.model.ChallengeQuestion
import com.dalnovex.majorcineplex.model.FeedListResponseModel
import com.dalnovex.majorcineplex.model.request.CheckAnswerRequest
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.LiveService
import com.dalnovex.majorcineplex.utils.Utils

class ChallengeFragment : BaseFragment(), ChallengeItemClickedListener {

    private var challengeAdapter: ChallengeAdapter? = null
    /**
     * This is a zero-based index into questionList. After the last answer it equals
     * questionList.size, so setUpDataView must not run at that point.
     */
    private var currentQuestion = 0

    private lateinit var ivClose: AppCompatImageView
    private lateinit var tvQuestion: AppCompatTextView
    private lateinit var tvNumberPerTotal: AppCompatTextView
    private lateinit var ivBanner: AppCompatImageView
    private lateinit var rvChoiceList: RecyclerView
    private lateinit var scrollView: NestedScrollView
    private lateinit var llParent: LinearLayout
    private lateinit var vGradientDrawable: View

    /**
     * This is set true by setUpDataView and cleared when a slide transition starts, so taps made
     * during the animation are ignored.
     */
    private var isLoadQuestionDone = false
    private lateinit var questionList: ArrayList<ChallengeQuestion>
    /**
     * This defaults to an empty model, and newInstance also replaces null with one. With no data,
     * initData therefore yields an empty questionList.
     */
    private var challengeModel: FeedListResponseModel? = FeedListResponseModel()
    private val mLiveService by lazy {
        ServiceFactory.makeService(LiveService::class.java, context)
    }
    /**
     * Each answered question adds a single-entry map, keyed by the question's one-based number,
     * whose value is the chosen position. For example, tapping choice 2 on the first question adds
     * {"1": "2"}.
     */
    private var mListAnswer = ArrayList<HashMap<String, String>>()

    companion object {
        // A null model becomes an empty FeedListResponseModel, so challengeModel is non-null after
        // construction.
        fun newInstance(challengeModel: FeedListResponseModel? = null): ChallengeFragment {
            val fragment = ChallengeFragment()
            fragment.challengeModel = challengeModel ?: FeedListResponseModel()
            return fragment
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_challenge
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        rvChoiceList = rootView!!.findViewById(R.id.rv_choice_list)
        scrollView = rootView.findViewById(R.id.scrollView)
        tvQuestion = rootView.findViewById(R.id.tv_challenge_question)
        ivClose = rootView.findViewById(R.id.iv_challenge_close)
        tvNumberPerTotal = rootView.findViewById(R.id.tv_challenge_number_per_total)
        llParent = rootView.findViewById(R.id.ll_challenge_parent)
        vGradientDrawable = rootView.findViewById(R.id.v_gradient)
        ivBanner = rootView.findViewById(R.id.iv_challenge_banner)

        val params = ivBanner.layoutParams
        // The banner height is 82% of the device width, truncated. For example, a width of 1080 px
        // gives 885.6, which becomes 885 px.
        params.height = (Utils.getDeviceWidth(mActivity) * 0.82).toInt()
        ivBanner.layoutParams = params

        rvChoiceList.setHasFixedSize(true)
        rvChoiceList.layoutManager = LinearLayoutManager(context)

        // The cast requires bg_home_list_item to be a gradient shape drawable. Its orientation is
        // set to top-to-bottom before it is used as the background.
        val gradientDrawable = ContextCompat.getDrawable(
            context!!,
            R.drawable.bg_home_list_item
        ) as GradientDrawable
        gradientDrawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM

        vGradientDrawable.background = gradientDrawable

        // Questions must be built before setUpDataView, which reads questionList[currentQuestion];
        // it is skipped when the question list is empty.
        initData()
        if (questionList.isNotEmpty()) setUpDataView()
        setUpActionBar()

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ivClose.setOnClickListener {
            mActivity?.onBackPressed()
        }
    }

    private fun setUpActionBar() {
        hideToolbarWithoutAnimation()
    }

    override fun onPopStackChanged() {
        super.onPopStackChanged()
        hideToolbarWithoutAnimation()
    }

    /**
     * A null question text becomes an empty string, and null choices give an empty item list. If
     * the model, its data or its question list is null, questionList stays empty.
     */
    private fun initData() {
        questionList = ArrayList()
        challengeModel?.mData?.mChallengeQuestion?.forEach { challengeModel ->
            val itemList = ArrayList<ChallengeItem>()
            challengeModel.mChooses?.forEach {
                itemList.add(ChallengeItem(it))
            }
            questionList.add(
                ChallengeQuestion(
                    challengeModel.mQuestion ?: "",
                    itemList,
                    challengeModel.mQuestionIndex
                )
            )
        }
    }

    override fun onChallengeItemClicked(position: Int, item: ChallengeItem) {

        if (!isLoadQuestionDone) return

        // The cursor is incremented before the answer is recorded, so the key is the one-based
        // number of the question just answered.
        challengeAdapter?.notifyDataSetChanged()
        currentQuestion++
        val map = HashMap<String, String>()
        map[currentQuestion.toString()] = position.toString()
        mListAnswer.add(map)
        // Once the last question is answered, currentQuestion equals the list size. The answers
        // are then sent, and no further question is rendered.
        if (currentQuestion >= questionList.size) {
            // เช็คคำตอบ
            checkAnswer(mListAnswer)
        } else {
            isLoadQuestionDone = false
            // Slide the choices out, load the next question, then slide them back in
            val totalWidth = Utils.getDeviceWidth(mActivity).toFloat()
            val animation = ValueAnimator.ofFloat(0f, totalWidth)
            animation.addUpdateListener {
                // The final frame of the slide-out reports exactly totalWidth. At that point the
                // list is placed past the right edge and the next question is rendered, which
                // re-enables taps. The list then slides back to 0 over 400 ms.
                if ((it.animatedValue as Float) == totalWidth) {
                    rvChoiceList.translationX = totalWidth
                    setUpDataView()
                    val animator = ObjectAnimator.ofFloat(
                        rvChoiceList,
                        "translationX",
                        totalWidth,
                        0f
                    )
                    animator.duration = 400
                    animator.start()
                }
                // On every frame the list moves left by the animated value, from 0 to -totalWidth.
                rvChoiceList.translationX = -(it.animatedValue as Float)
            }
            // The slide-out starts after a 200 ms delay and lasts 400 ms.
            animation.startDelay = (400 / 2).toLong()
            animation.duration = 400
            animation.start()
        }
    }

    private fun setUpDataView() {
        // The first call creates the adapter, with this fragment as its click listener. Later
        // calls reuse that adapter through setData.
        challengeAdapter?.run {
            setData(questionList[currentQuestion].items)
        } ?: run {
            challengeAdapter = ChallengeAdapter(questionList[currentQuestion].items, this)
            rvChoiceList.adapter = challengeAdapter
        }
        Glide.with(this).load(challengeModel?.mData?.mChallengeQuestionImage)
            .into(ivBanner)
        // The counter is one-based. With currentQuestion 2 of 10 it reads "3/10", and the span
        // colours only the first (currentQuestion + 1).toString().length characters, here "3".
        val text = "${currentQuestion + 1}/${questionList.size}"
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context!!,
                    R.color.button_active_background
                )
            ),
            0, (currentQuestion + 1).toString().length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        tvQuestion.text = questionList[currentQuestion].question
        tvNumberPerTotal.text = spannableString
        isLoadQuestionDone = true

        // Scrolling is reset now and again 100 ms later, so the top is also restored after the new
        // content has been laid out.
        Handler().postDelayed({
            scrollView.scrollTo(0, 0)
        }, 100)
        scrollView.scrollTo(0, 0)
    }

    override fun onDestroy() {
        // This restores the toolbar hidden by setUpActionBar and onPopStackChanged.
        showToolbarWithoutAnimation()
        super.onDestroy()
    }

    /**
     * The raw request body holds the challenge id, the answer maps and the member id, using empty
     * strings where either id is missing. The callback handles only the success case, passing the
     * server result to ChallengeDoneActivity.
     */
    private fun checkAnswer(answerList: ArrayList<HashMap<String, String>>) {
        val request = RequestHelper.getRequestBodyInRaw(
            CheckAnswerRequest(
                challengeModel?.mData?.mChallengeId ?: "",
                answerList, mActivity?.mUserManager?.mMemberId ?: ""
            )
        )
        RestHelper.makeRequest(mActivity, mLiveService?.checkChallengeAnswer(request), true, {
            if (it.isSuccess(mActivity)) {
                startActivity(ChallengeDoneActivity.getStartIntent(mActivity, it.result))
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The screen view is tracked as "Challenge_pop" on every resume, not only on first
        // display.
        MajorApplication.trackScreenView(activity as Activity, "Challenge_pop")
    }

}
