package com.dalnovex.majorcineplex.features.mgen.history

import android.content.Intent
import android.os.Bundle

import com.dalnovex.majorcineplex.base.BaseActivity

class MGenHistoryActivity : BaseActivity() {
  companion object {
    /**
     * @param activity base activity
     * @param showMCashHistoryMode true to show the M Cash history, otherwise the M Point history
     * @return null when the activity is not running
     */
    fun getStartIntent(activity: BaseActivity?, showMCashHistoryMode: Boolean = false): Intent? {
      if (activity != null && activity.mIsActivityRunning) {
        val intent = Intent(activity, MGenHistoryActivity::class.java)
        if (!showMCashHistoryMode){
          // Only the presence of the key matters: the extra is added for M Point mode and left out
          // for M Cash, so the default false opens M Point history.
          intent.putExtra("HISTORY_SHOW_M_POINT_BUNDLE_KEY", true)
        }
        return intent
      } else return null
    }
  }

  private val showPointHistory by lazy {
    // Read once on first access; a missing intent or extras means M Cash mode.
    intent?.extras?.containsKey("HISTORY_SHOW_M_POINT_BUNDLE_KEY") ?: false
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    showActionBarLeft(true, false)
    addFragment(MGenHistoryFragment.newInstance(showPointHistory))
  }
}
