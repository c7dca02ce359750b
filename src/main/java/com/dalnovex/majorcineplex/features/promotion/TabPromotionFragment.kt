/*
 * Hosts the promotion screen's category tabs. When the activity is created it fetches the category
 * list from the reward service and, on success, builds a ViewPager with one page per category,
 * wired to a TabLayout. The list field is cleared before each request and refilled by
 * initTabLayout, which removes any old tabs, creates the pager adapter over that list and selects
 * the first tab. onResume only sets the action bar title, and notifyScrollTop scrolls the content
 * back to its top.
 */
package com.dalnovex.majorcineplex.features.promotion

import android.os.Bundle
import android.support.design.widget.TabLayout
import com.dalnovex.majorcineplex.MainActivity
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.features.promotion.adapter.PromotiomFragmentAdapter
import com.dalnovex.majorcineplex.features.promotion.adapter.PromotionListAdapter
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.model.response.PromotionCategory
import com.dalnovex.majorcineplex.model.response.PromotionCategoryModel
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.RewardService
import com.dalnovex.majorcineplex.tabbar.BaseTabFragment
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_promotion_tab.*

class TabPromotionFragment : BaseTabFragment() {

    // Index of the last selected tab; it starts at 1 and falls back to 1 when the selected tab is
    // null.
    private var mCurrentTabIndex: Int = 1
    private var promotiomFragmentAdapter: PromotiomFragmentAdapter? = null
    private var promotionAdapter: PromotionListAdapter? = null
    private var promotionCategory: PromotionCategory? = null
    companion object {
        fun newInstance(): TabPromotionFragment {
            return TabPromotionFragment()
        }
    }
    private var categoryList: ArrayList<PromotionCategoryModel> = arrayListOf()

    private val mRewardService: RewardService? by lazy {
        ServiceFactory.makeService(RewardService::class.java, context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        getPromotionCategory()

    }

    override fun onResume() {
        super.onResume()
        txt_action_bar_title?.text = getString(R.string.major_rewards_title)


    }

    fun getPromotionCategory(){
        if (activity == null){
            return
        }
        // Cleared here, before the request, so a repeated fetch does not append the categories
        // twice.
        categoryList?.clear()
        if (activity != null){
            // mActivity must be set here because initTabLayout dereferences it with !!; a host
            // that is not MainActivity throws ClassCastException.
            mActivity = activity as MainActivity
        }
        var promotionObs = mRewardService?.getPromotionCategory()
        // Responses that arrive after the activity is gone, destroyed or finishing are ignored;
        // only a successful body reaches initTabLayout.
        RestHelper.makeRequest(mActivity, promotionObs, shouldUpdateUI = true, responseConsumer = Consumer<PromotionCategory> { body ->
            if (activity == null || activity?.isDestroyed == true || activity?.isFinishing == true) {
            }else {
                if (body.isSuccess(mActivity)) {
                    promotionCategory = body
                    initTabLayout(promotionCategory)
                    return@Consumer
                }
            }

        })
    }


    private fun initTabLayout(promotionCategory: PromotionCategory?) {
        promotionCategory?.let {
            it?.promotionList?.let {
                it?.forEach {
                    categoryList?.add(it)
                }
            }
        }

        // When the view is gone, tab_layout is null and nothing is built, although categoryList
        // has already been filled.
        tab_layout?.let {

            if (it.tabCount > 0)
                it.removeAllTabs()
            promotiomFragmentAdapter = PromotiomFragmentAdapter(childFragmentManager, mActivity!!, categoryList!!)

            // Keeping as many offscreen pages as there are categories keeps every category page
            // alive once created, so switching tabs does not tear down each page's fetched list.
            vp_tab_promotion.offscreenPageLimit = categoryList!!.size
            vp_tab_promotion.adapter = promotiomFragmentAdapter
            vp_tab_promotion.addOnPageChangeListener(TabLayoutPageChangeListener(tab_layout))
            it.setupWithViewPager(vp_tab_promotion)

            it.addOnTabSelectedListener(onTabSelectedListener)
            it.getTabAt(0)?.select()
        }
    }



    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (context == null) {
                return
            }

            mCurrentTabIndex = tab?.position ?: 1
            when (tab?.position) {
                0 -> {

                }
                else -> {

                }
            }
        }
    }


    override fun notifyScrollTop() {
        sv_content_container?.smoothScrollTo(0, 0)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_promotion_tab
    }
}
