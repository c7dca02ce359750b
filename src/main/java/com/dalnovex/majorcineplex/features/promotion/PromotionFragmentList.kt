/*
 * Shows one category's promotions as a two-column grid. The category index arrives in the argument
 * bundle. The list is fetched once from the reward service and cached, and tapping an item opens
 * the reward screen. onActivityCreated reads the argument before onResume issues the request, and
 * later resumes rebuild the grid from the cached response instead of fetching again.
 */
package com.dalnovex.majorcineplex.features.promotion

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import com.dalnovex.majorcineplex.MainActivity
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.features.promotion.adapter.PromotionListAdapter
import com.dalnovex.majorcineplex.features.rewardsection.RewardActivity
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.listener.PromotionNewItemClickedListener
import com.dalnovex.majorcineplex.model.response.PromotionResponse
import com.dalnovex.majorcineplex.model.response.PromotionResponseModel
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.RewardService
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_promotion_list.*

class PromotionFragmentList: BaseFragment() ,PromotionNewItemClickedListener{
    private var promotionAdapter: PromotionListAdapter? = null
    private var categoryID: Int? = null
    // Last successful response; while it is null, onResume issues the request.
    private var promotionModel: PromotionResponse? = null
    private val mRewardService: RewardService? by lazy {
        ServiceFactory.makeService(RewardService::class.java, context)
    }

    companion object{
        /**
         * A null position leaves the bundle empty, so Bundle.getInt yields 0 when
         * onActivityCreated reads the key.
         */
        fun newInstance(position: Int?):PromotionFragmentList{
            val fragmentL = PromotionFragmentList()
            val bundle = Bundle()

            if(position != null) {
                bundle.putInt("position", position)
            }
            fragmentL.arguments = bundle

            return fragmentL
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        categoryID = arguments?.getInt("position")

    }

    override fun onResume() {
        super.onResume()
        // A recreated view has no adapter, so the cached response is replayed. The list is cleared
        // first because initPromotionList appends to it.
        if(promotionModel == null){
            getPromotionList()
        } else if (rcl_promotion?.adapter == null) {
            promotionListModel.clear()
            initPromotionList(promotionModel)
        }
    }

    fun getPromotionList(){
        if (activity == null){
            return
        }

        if (activity != null){
            // Throws ClassCastException if the host is not a MainActivity.
            mActivity = activity as MainActivity
        }
        var promotionObs = mRewardService?.getPromotionList(categoryID.toString())
        // Responses that arrive after the activity is gone, destroyed or finishing are dropped;
        // only a successful body is cached and rendered.
        RestHelper.makeRequest(mActivity, promotionObs, shouldUpdateUI = true, responseConsumer = Consumer<PromotionResponse> { body ->
            if (activity == null || activity?.isDestroyed == true || activity?.isFinishing == true) {
            }else {
                if (body.isSuccess(mActivity)) {
                    promotionModel = body
                    initPromotionList(body)
                    return@Consumer
                }
            }
        })
    }
    private var promotionListModel: ArrayList<PromotionResponseModel> = arrayListOf()
    // Appends the response's items to the shared list, then installs a fresh grid and adapter over
    // that same list, so each call replaces the adapter rather than notifying the old one.
    fun initPromotionList(body: PromotionResponse?){
        body?.let {
            it.promotionList?.let {
                it.forEach {
                    promotionListModel?.add(it)
                }

            }

        }
        rcl_promotion?.layoutManager = GridLayoutManager(activity,2)
        promotionAdapter = PromotionListAdapter(type = 1, rewardItemsList = promotionListModel!!, itemClickedListener = this@PromotionFragmentList)
        rcl_promotion?.adapter = promotionAdapter
        rcl_promotion?.setHasFixedSize(true)
        rcl_promotion?.setNestedScrollingEnabled(false)
    }

    override fun onItemClick(rewardItem: PromotionResponseModel?) {
        // Request code 411 tags the result that comes back from RewardActivity.
        startActivityForResult(RewardActivity.getStartIntent(mActivity, rewardItem), 411)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_promotion_list
    }
}
