/*
 * Shows a vertical list of reward models and, on confirm, returns the selected reward to the
 * calling activity as a JSON string in a result Intent. onCreate sets up the action bar and starts
 * the inherited countdown, binds the views, then attaches the adapter. The screen closes when the
 * close icon is pressed, when confirm sends a result, or when the countdown runs out.
 */
package com.dalnovex.majorcineplex.features.movie.reward

import android.os.Bundle
import com.google.gson.Gson
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.RewardsListAdapter
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.listener.RewardItemClickedListener
import com.dalnovex.majorcineplex.model.RewardItem
import com.dalnovex.majorcineplex.model.response.MyRewardModel
import com.dalnovex.majorcineplex.model.response.RewardModel
import com.dalnovex.majorcineplex.utils.Utils

class RewardsListActivity :
  BaseActivity(),
  RewardItemClickedListener {

  private lateinit var rclvRewardsList: android.support.v7.widget.RecyclerView
  private lateinit var acbtnBottomAreaConfirm: android.widget.Button
  private lateinit var actvBottomSelectedText: android.widget.TextView
  private lateinit var llBottomSelectionArea: android.widget.LinearLayout
  private lateinit var llBottomAreaEditTextContainer: android.widget.LinearLayout

  private var selectedItem: MyRewardModel? = null

  private val itemsList: ArrayList<RewardModel> = arrayListOf()
  /**
   * Property initializers run in declaration order, so itemsList already exists when this adapter
   * is built; if the two lines were swapped, the adapter would receive null.
   */
  private var rewardAdapter: RewardsListAdapter = RewardsListAdapter(type = 0, rewardItemsList = this.itemsList, itemClickedListener = this)

  override fun layoutId(): Int {
    return R.layout.activity_rewards_list
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    updateActionBar()
    initViews()
    // initViews must come first because rclvRewardsList is lateinit, and reading it before
    // assignment throws UninitializedPropertyAccessException.
    setupRewardsList()
  }

  override fun onItemClick(rewardItem: RewardModel?) {
  }

  private fun initViews() {
    rclvRewardsList = findViewById(R.id.rclv_rewards_list)
    llBottomSelectionArea = findViewById(th.co.invp.majorcineplexcambodia.R.id.ll_bottom_selection_area)
    actvBottomSelectedText = findViewById(th.co.invp.majorcineplexcambodia.R.id.actv_bottom_selected_text)
    llBottomAreaEditTextContainer = findViewById(th.co.invp.majorcineplexcambodia.R.id.ll_bottom_area_edit_text_container)
    acbtnBottomAreaConfirm = findViewById(th.co.invp.majorcineplexcambodia.R.id.acbtn_bottom_area_confirm)

    // GONE hides both bottom containers and also removes the space they take in the layout.
    llBottomAreaEditTextContainer.visibility = android.view.View.GONE
    llBottomSelectionArea.visibility = android.view.View.GONE

    acbtnBottomAreaConfirm.isEnabled = true
    acbtnBottomAreaConfirm.setOnClickListener {
      val intent = android.content.Intent()
      val gson = Gson()
      // This requires selectedItem to be set: if it is null, the !! operator throws a
      // NullPointerException before any result is sent.
      intent.putExtra(REWARD_ITEM_RESULT_BUNDLE_KEY, gson.toJson(selectedItem!!, RewardItem::class.java))
      // RESULT_OK and this intent reach the activity that started this screen for a result, which
      // reads the JSON under REWARD_ITEM_RESULT_BUNDLE_KEY.
      setResult(android.app.Activity.RESULT_OK, intent)
      finish()
    }
  }

  private fun updateActionBar() {
    val title = getString(R.string.rewards_list_page_title)
    updateActionBarTitle(title)

    findViewById<android.support.v7.widget.AppCompatImageView>(R.id.img_action_bar_right).setImageDrawable(Utils.getDrawable(this, R.drawable.ic_close))
    findViewById<android.support.v7.widget.AppCompatImageView>(R.id.img_action_bar_right).setOnClickListener { onBackPressed() }

    showActionBarLeft(false, false)
    showActionBarRight(true)

    // This starts the inherited countdown; when it expires, finishLeftTimerCountDown below closes
    // this screen.
    this.handleCountDown()
  }

  private fun setupRewardsList() {
    rclvRewardsList.layoutManager = android.support.v7.widget.LinearLayoutManager(this, android.support.v7.widget.LinearLayoutManager.VERTICAL, false)
    rclvRewardsList.adapter = rewardAdapter
  }

  override fun finishLeftTimerCountDown() {
    super.finishLeftTimerCountDown()
    finish()
  }

  companion object {
    const val REWARD_ITEM_RESULT_BUNDLE_KEY = "RewardsListActivity:REWARD_ITEM_RESULT_BUNDLE_KEY"
  }

  override fun onResume() {
    super.onResume()
    // This runs on every resume, so each return to the foreground is tracked again as
    // "select_my_reward".
    MajorApplication.trackScreenView(this ,"select_my_reward")
  }

}
