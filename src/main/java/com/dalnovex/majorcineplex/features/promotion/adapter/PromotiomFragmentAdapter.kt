/*
 * Supplies one promotion-list fragment per category to a view pager. The number of categories sets
 * the page count, and each category's name becomes its tab title.
 */
package com.dalnovex.majorcineplex.features.promotion.adapter

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

import com.dalnovex.majorcineplex.features.promotion.PromotionFragmentList
import com.dalnovex.majorcineplex.model.response.PromotionCategoryModel
import com.dalnovex.majorcineplex.utils.Constant

class PromotiomFragmentAdapter : FragmentStatePagerAdapter {

    private var categoryList: List<PromotionCategoryModel>

    constructor(fragmentManager: FragmentManager, context: Context, categoryList: List<PromotionCategoryModel>) : super(fragmentManager) {
        this.context = context
        this.categoryList = categoryList
    }

    var context: Context

    override fun getCount(): Int {
       return categoryList.size
    }

    override fun getItem(position: Int): Fragment {
        val model = categoryList.get(position)
        // Each call builds a new fragment from the category id. The position must lie within
        // categoryList, or get throws.
        val promotionFrag = PromotionFragmentList.newInstance(model?.id)
        return promotionFrag
    }

    // Tab title follows the current app language: English, otherwise Khmer
    override fun getPageTitle(position: Int): CharSequence? {
        if (Constant.lang == "en") {
            return categoryList.get(position)?.nameEn
        }
        return categoryList.get(position)?.nameKh
    }

}
