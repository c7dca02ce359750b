/*
 * Lists the promotions available for one ticket's cinema and movie, and opens a promotion detail
 * screen when a row is tapped. The ticket arrives through newInstance, which stores it as JSON in
 * the arguments. onViewCreated reads it back before initView prepares the list and initData
 * requests the promotions. Each response replaces the shared items list, rebuilds the adapter and
 * shows or hides the empty-state text. The title is set on every resume, and the previous screen's
 * title is restored when the view is destroyed.
 */
package com.dalnovex.majorcineplex.features.myticket.promotion

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.MyTicketPromotionAdapter
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.features.myticket.detail.MyTicketDetailFragment
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.listener.OnClickTicketListener
import com.dalnovex.majorcineplex.model.response.MyPromotionModel
import com.dalnovex.majorcineplex.model.response.MyPromotionResponse
import com.dalnovex.majorcineplex.model.response.MyTicketModel
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.PromotionService
import com.google.gson.Gson
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_promotion.*

class PromotionFragment: BaseFragment(), OnClickTicketListener {
  override fun layoutId(): Int = R.layout.fragment_promotion

  // Built with the activity on first use in initData; its type is nullable, hence the safe call
  // there.
  private val promotionService by lazy { ServiceFactory.makeService(PromotionService::class.java, activity) }
  private lateinit var rvPromotions: RecyclerView
  private lateinit var promotionAdapter: MyTicketPromotionAdapter
  // Set in newInstance and again from the arguments in onViewCreated; reading it before either
  // runs throws.
  private lateinit var myTicketModel: MyTicketModel
  // The same list instance is handed to every adapter, and it is cleared and refilled on each
  // response.
  private val items: ArrayList<MyPromotionModel> = arrayListOf()

  companion object {
    // The ticket also travels in the arguments, so a fragment recreated by the system reads it back.
    fun newInstance(myTicketModel: MyTicketModel) = PromotionFragment().apply {
      this.myTicketModel = myTicketModel
      arguments = Bundle().apply { putString("MY_TICKET_MODEL_BUNDLE_KEY", Gson().toJson(myTicketModel)) }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Runs before initData, so the ticket is set even after system recreation, when newInstance's
    // direct assignment is gone.
    arguments?.getString("MY_TICKET_MODEL_BUNDLE_KEY")?.let { myTicketModel = Gson().fromJson(it, MyTicketModel::class.java) }

    initView()
    initData()
  }

  //region initView
  private fun initView() {
    // view is non-null here because this is only called from onViewCreated.
    rvPromotions = view!!.findViewById(R.id.rv_promotions)

    rvPromotions.layoutManager = LinearLayoutManager(context)
    rvPromotions.setHasFixedSize(true)
  }

  private fun initData() {
    // A missing cinema id or movie is sent as an empty string instead of null.
    RestHelper.makeRequest(mActivity, promotionService?.getPromotions(myTicketModel.cinemaId ?: "", myTicketModel.movie?.id ?: ""), true,
        Consumer<MyPromotionResponse> {
          items.clear()
          // A response whose result is null throws here.
          items.addAll(it.result!!.toList())
          updateAdapter()

          // For example, an empty result leaves items.size at 0, so the no-result text becomes
          // visible.
          tv_no_result.visibility = when(items.size) {
            0 -> View.VISIBLE
            else -> View.GONE
          }
        })
  }
  //endregion

  //region updateAdapter
  private fun updateAdapter() {
    // A new adapter is created on every response instead of notifying the existing one.
    promotionAdapter = MyTicketPromotionAdapter(items, this)
    rvPromotions.adapter = promotionAdapter
  }
  //endregion

  //region onClickedItem
  override fun onClickedItem(item: Any?) {
    // Assumes every item from the adapter is a MyPromotionModel; any other type fails the cast.
    mActivity?.addFragmentWithAnimation(R.id.fl_fragment_container, PromotionDetailFragment.newInstance(item as MyPromotionModel))
  }
  //endregion

  override fun onResume() {
    super.onResume()

    setTitle(getString(R.string.promotion_title))
  }

  override fun onDestroyView() {
    // Runs before super.onDestroyView so the detail screen's title is back in place as this view
    // is torn down.
    reUpdatePreviousFragmentTitle(MyTicketDetailFragment::class.java.simpleName)
    super.onDestroyView()
  }
}
