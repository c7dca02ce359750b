/*
 * Screen where a member adds an M Cash card by typing its number. Once the view exists, the action
 * bar is set up with a close icon on the right that goes back, and the left side is hidden. Then
 * the card field and the add button are wired. The button's enabled state follows whether the
 * field has text. A click sends the number in an AddMcashRequest through the members service via
 * RestHelper. Code 200 hides the keyboard, shows a toast and leaves the screen; any other code, or
 * a request error, shows the message in a dialog.
 */
package com.dalnovex.majorcineplex.features.mcash.add

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.view.View

import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.model.request.AddMcashRequest
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.MembersService
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.Utils
import com.dalnovex.majorcineplex.view.custom.EditTextViewLayout

import io.reactivex.functions.Consumer

class AddMCashFragment : BaseFragment() {
  companion object {
    fun newInstance(): AddMCashFragment {
      return AddMCashFragment()
    }
  }

  /**
   * Built lazily on first use, which is the add click. `activity!!` throws if the fragment is no
   * longer attached at that moment.
   */
  private val mMembersService by lazy {
    ServiceFactory.makeService(MembersService::class.java, activity!!)
  }

  private lateinit var edCardNumber: EditTextViewLayout
  private var edSecurityCode: EditTextViewLayout? = null
  private lateinit var tvAdd: AppCompatTextView

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setUpActionBar()
    initView()
  }

  override fun onResume() {
    super.onResume()
    MajorApplication.trackScreenView(activity as Activity, "add_mcash")
  }

  private fun setUpActionBar() {
    setTitle(getString(R.string.add_m_cash_card_title))
    showActionBarRight(true)
    showActionBarLeft(false, false)
    // Both lookups find the same action bar view: the first sets the close icon, the second makes
    // a tap on it act as back.
    mActivity?.findViewById<AppCompatImageView>(R.id.img_action_bar_right)?.let {
      it.setImageDrawable(Utils.getDrawable(activity, R.drawable.ic_close))
    }
    mActivity?.findViewById<AppCompatImageView>(R.id.img_action_bar_right)?.let {
      it.setOnClickListener({ activity?.onBackPressed() })
    }
  }

  private fun initView() {
    edCardNumber = view!!.findViewById(R.id.ed_add_mcash_card_number)
    tvAdd = view!!.findViewById(R.id.tv_add_mcash_card)
    // the add button is only enabled while a card number is entered
    edCardNumber.setOnQueryTextListener(object : EditTextViewLayout.OnQueryTextListener {
      override fun onQueryTextSubmit(query: String): Boolean {
        return true
      }

      override fun onQueryTextChange(newText: String): Boolean {
        // For example, clearing the field to "" disables the button, and typing "1" enables it
        // again.
        tvAdd.isEnabled = !newText.isEmpty()
        return true
      }

    })

    tvAdd.setOnClickListener {
      val card = edCardNumber.text.toString()
      val body = RequestHelper.getRequestBodyInRaw(AddMcashRequest(card))

      // The first Consumer gets the parsed response, the second gets request errors, and the third
      // is left empty.
      RestHelper.makeRequest(activity!!, mMembersService?.addMcash(body), true, Consumer {

        // A response can still arrive with a non-200 code in its body. For example, a 400 shows
        // its message and keeps the user here to correct the number.
        if (it.code != 200) {
          DialogUtils.showMessageDialog(activity, it.message)
        } else {
          // The keyboard is hidden before the toast and back navigation.
          mActivity?.hideSoftKeyboard()
          DialogUtils.showToastDialog(mActivity as Context, mActivity?.getString(R.string.my_m_cash_added_mcard))
          mActivity?.onBackPressed()
        }
      }, Consumer {
        DialogUtils.showMessageDialog(activity, it.message)
      }, Consumer {

      }, true)
    }
  }

  override fun layoutId(): Int {
    return R.layout.fragment_add_mcash
  }
}
