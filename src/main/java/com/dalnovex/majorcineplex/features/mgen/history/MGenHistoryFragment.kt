/*
 * Shows a member's history as a list in one of two modes: M point history or M Cash transaction
 * history. The mode is passed to newInstance, stored in the fragment arguments and re-read in
 * onViewCreated. It then picks the screen title, which members-service call is made with the
 * member id from the activity's user manager, the flag handed to the adapter, and the tracked
 * screen name. A result is copied into `items`, and a new adapter is attached only when that
 * result is non-empty.
 */
package com.dalnovex.majorcineplex.features.mgen.history

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.MGenHistoryAdapter
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.model.response.MGenHistoryModel
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.MembersService

import io.reactivex.functions.Consumer

class MGenHistoryFragment : BaseFragment() {
  companion object {
    private const val ARG_SHOW_M_POINT_MODE = "show_m_point_mode"

    fun newInstance(showMPointMode: Boolean): MGenHistoryFragment {
      val fragment = MGenHistoryFragment()
      // The mode is set on the instance and kept in arguments, so a fragment recreated by the system
      // restores it.
      fragment.mShowMPointMode = showMPointMode
      val args = Bundle()
      args.putBoolean(ARG_SHOW_M_POINT_MODE, showMPointMode)
      fragment.arguments = args
      return fragment
    }
  }

  private val memberService by lazy {
    ServiceFactory.makeService(MembersService::class.java, activity)
  }

  private var mShowMPointMode: Boolean = false
  private var mgenAdapter: MGenHistoryAdapter? = null // don't init it now since you not know which mode will set
  private lateinit var rvHistoryList: RecyclerView
  private var items = ArrayList<MGenHistoryModel>()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Arguments take priority, so after system recreation the field starts false but a stored true
    // restores point mode. If there are no arguments or no key, the current field value is kept.
    mShowMPointMode = arguments?.getBoolean(ARG_SHOW_M_POINT_MODE, mShowMPointMode) ?: mShowMPointMode
    initView()
    initData()
  }

  private fun initView() {
    rvHistoryList = view!!.findViewById(R.id.rv_history_list)
    rvHistoryList.layoutManager = LinearLayoutManager(context)
    rvHistoryList.setHasFixedSize(true)
    // The title is chosen by mode before any data loads.
    val screeTitle = getString(if (mShowMPointMode) R.string.my_profile_m_gem_point_history_title else R.string.my_profile_m_cash_transaction_history_title)
    setTitle(screeTitle)
  }

  private fun initData() {
    if (mShowMPointMode) {
      // `mActivity!!` throws if the host activity reference is null when the request is built.
      RestHelper.makeRequest(activity, memberService?.getHistoryPointList(mActivity!!.mUserManager.mMemberId),
          true,
          Consumer {
            updateAdapter(it.result)
          })
    } else {
      RestHelper.makeRequest(activity, memberService?.getMCashHistoryList(mActivity!!.mUserManager.mMemberId),
          true,
          Consumer {
            updateAdapter(it.result)
          })
    }
  }

  private fun updateAdapter(itemsList: ArrayList<MGenHistoryModel>?) {
    // The list is cleared first so a new result replaces earlier entries instead of being appended
    // to them.
    items.clear() // clear when come in another time
    // A null or empty result attaches no new adapter.
    if (itemsList != null && itemsList.isNotEmpty()) {
      items.addAll(itemsList)
      // The adapter receives the same mode flag used for the request.
      mgenAdapter = MGenHistoryAdapter(items, mShowMPointMode)
      rvHistoryList.adapter = mgenAdapter
    }
  }

  override fun onResume() {
    super.onResume()
    // Each mode reports its own screen name.
    if (mShowMPointMode) {
      MajorApplication.trackScreenView(activity as Activity, "mgen_point_history")
    } else {
      MajorApplication.trackScreenView(activity as Activity, "mcash_history")
    }
  }

  override fun layoutId(): Int {
    return R.layout.fragment_mgen_history
  }
}
