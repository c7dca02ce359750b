/*
 * Shows the detail screen for a promotion built from one of three model types, each stored by its
 * own newInstance overload. onViewCreated binds the views first and then fills them from whichever
 * model is set, checking myPromotion, then rewardItem, then promotionResponseModel. The action bar
 * is hidden without animation while the fragment's view exists and is shown again in
 * onDestroyView. The close icon leaves the screen through the activity's back handling, and each
 * resume logs a screen view.
 */
package com.dalnovex.majorcineplex.features.myticket.promotion

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.view.View
import android.webkit.WebView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.model.response.MyPromotionModel
import com.dalnovex.majorcineplex.model.response.PromotionResponseModel
import com.dalnovex.majorcineplex.model.response.RewardModel
import com.dalnovex.majorcineplex.utils.FormatUtils
import com.dalnovex.majorcineplex.utils.extensions.stringWithFormat
import com.dalnovex.majorcineplex.utils.extensions.toDate
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class PromotionDetailFragment : BaseFragment(), View.OnClickListener {

    override fun layoutId(): Int = R.layout.fragment_promotion_detail

    /**
     * Each factory sets exactly one of these three fields and leaves the other two null.
     */
    private var myPromotion: MyPromotionModel? = null
    private var rewardItem: RewardModel? = null
    private var promotionResponseModel: PromotionResponseModel? = null

    private lateinit var ivPromotion: AppCompatImageView
    private lateinit var ivPromotionlogo: AppCompatImageView
    private lateinit var ivClose: AppCompatImageView
    private lateinit var tvTitle: AppCompatTextView
    private lateinit var tvDescription: AppCompatTextView
    private lateinit var tvTerm: AppCompatTextView
    private lateinit var tvPeriod: AppCompatTextView
    private lateinit var tvTime: AppCompatTextView
    private lateinit var tvDesc: AppCompatTextView
    private lateinit var tvRewardDesc: WebView

    companion object {
        /**
         * The model is assigned straight to the instance rather than through fragment arguments,
         * so it is not stored in a Bundle.
         */
        fun newInstance(myPromotion: MyPromotionModel): PromotionDetailFragment {
            val fragment = PromotionDetailFragment()
            fragment.myPromotion = myPromotion
            return fragment
        }

        fun newInstance(rewardItem: RewardModel?): PromotionDetailFragment {
            val fragment = PromotionDetailFragment()
            fragment.rewardItem = rewardItem
            return fragment
        }

        fun newInstance(rewardItem: PromotionResponseModel?): PromotionDetailFragment {
            val fragment = PromotionDetailFragment()
            fragment.promotionResponseModel = rewardItem
            return fragment
        }
    }

    /**
     * initView must run before setUpData, because setUpData writes to the lateinit views that
     * initView assigns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setUpData()
        mActivity?.supportActionBar?.setShowHideAnimationEnabled(false)
        mActivity?.supportActionBar?.hide()
    }

    private fun initView() {
        // view!! relies on this being called only from onViewCreated, after the view exists.
        ivPromotion = view!!.findViewById(R.id.iv_promotion)
        ivPromotionlogo = view!!.findViewById(R.id.image_logo)
        tvTitle = view!!.findViewById(R.id.tv_title_promotion)
        tvDesc = view!!.findViewById(R.id.promotion_detail_tv)
        tvPeriod = view!!.findViewById(R.id.promotion_period)
        tvTime = view!!.findViewById(R.id.tv_time_promotion)
        tvDescription = view!!.findViewById(R.id.tv_description_promotion)
        ivClose = view!!.findViewById(th.co.invp.majorcineplexcambodia.R.id.iv_close)
        tvRewardDesc = view!!.findViewById<WebView>(R.id.tvRewardDesc)
        tvTerm = view!!.findViewById<AppCompatTextView>(R.id.promotion_term_and_condition_tv)
        ivClose.setOnClickListener(this)
    }

    private fun setUpData() {
        var titleVal: String? = null
        var bannerVal: String? = null

        // Each run block returns Unit, which is non-null, so the elvis chain moves on to the next
        // model only when the current receiver is null.
        myPromotion?.run {
            // The same endDate is formatted twice and joined with a space, giving day/month/year
            // followed by hour:minute.
            tvTime.text = "${FormatUtils.getDate(endDate, "dd/MM/yyyy")} ${FormatUtils.getDate(endDate, "HH:mm")}"
            tvDescription.text = description
            titleVal = title
            bannerVal = banner
        } ?: rewardItem?.run {
            titleVal = title
            bannerVal = strRewardImage1
            tvTime.text = String.format(
                mActivity!!.getString(R.string.reward_item_until),
                "${FormatUtils.getDate(strEndDate, "dd/MM/yyyy HH:mm")}"
            )
            // This text is overwritten just below: "en" selects description_eng, and every other
            // language value selects description_thai.
            tvDescription.text = description
            if(mActivity!!.mSharedPreference.currentLang == "en") {
                tvDescription.text = rewardItem!!.description_eng
            } else {
                tvDescription.text = rewardItem!!.description_thai
            }
        } ?: promotionResponseModel?.run {
            // The banner URL is built from a fixed base address plus the image path from the
            // model.
            bannerVal = "https://cinema-host.example/${promotionImage}"
            val isEn = mActivity!!.mSharedPreference.currentLang == "en"
            if(isEn) {
                titleVal = title
                // A null description loads an empty page, and the content is treated as UTF-8
                // HTML.
                tvRewardDesc.loadData(description ?: "" , "text/html; charset=utf-8", "utf-8")
            } else {
                titleVal = title_kh
                tvRewardDesc.loadData(description_kh ?: "" , "text/html; charset=utf-8", "utf-8")
            }
            // The transparent background lets the layout behind the WebView show through.
            tvRewardDesc.setBackgroundColor(Color.TRANSPARENT)
        }

        // Glide shows the promotion_1 drawable in place of the banner when the load fails.
        Glide.with(this).load(bannerVal).apply(
            RequestOptions()
                .error(R.drawable.promotion_1)
        ).into(ivPromotion)

        // The logo comes only from promotionResponseModel and gets a 25 corner radius with zero
        // margin on all corners.
        Glide.with(this).load(promotionResponseModel?.promotionLogo).apply(
            RequestOptions.bitmapTransform(RoundedCornersTransformation(25, 0, RoundedCornersTransformation.CornerType.ALL))
        ).into(ivPromotionlogo)
        tvTitle.text = titleVal
        // expireDate is parsed with the yyyy-MM-dd pattern and re-rendered as dd MMM yyyy after
        // the expire label.
        tvPeriod.text = String.format("%s %s", getString(R.string.promotion_expire),promotionResponseModel?.expireDate?.toDate("yyyy-MM-dd").stringWithFormat("dd MMM yyyy"))
        // These two texts read only promotionResponseModel, so they are set to null when either of
        // the other models is used.
        tvDesc.text = promotionResponseModel?.description
        tvTerm.text = promotionResponseModel?.termAndCondition

    }

    override fun onClick(view: View) {
        when (view.id) {
            // Closing goes through the activity's back handling, which then leads to
            // onDestroyView.
            th.co.invp.majorcineplexcambodia.R.id.iv_close ->
                mActivity?.onBackPressed()
        }
    }

    override fun onDestroyView() {
        // The bar is shown while animation is still disabled, so it reappears immediately, and
        // animation is re-enabled only afterwards.
        mActivity?.supportActionBar?.show()
        mActivity?.supportActionBar?.setShowHideAnimationEnabled(true)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The screen view is logged on every resume, including each return to this screen.
        MajorApplication.trackScreenView(activity as Activity, "promotion_detail")
    }
}
