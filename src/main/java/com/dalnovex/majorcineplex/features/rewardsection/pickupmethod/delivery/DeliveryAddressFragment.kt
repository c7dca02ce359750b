/*
 * Collects a delivery address for a reward and passes it, with the reward, to the pickup method
 * screen. When the view is created, the reward is restored if needed and the action bar is set.
 * Then initView picks the starting address, which is the first stored one or else one built from
 * the member profile, and wires the OK button. setUpData then fills the fields from that address.
 * OK validates the fields, copies them back into the same address object, optionally replaces the
 * stored address, and adds the next fragment.
 */
package com.dalnovex.majorcineplex.features.rewardsection.pickupmethod.delivery

import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.SwitchCompat
import android.view.View
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.features.rewardsection.pickupmethod.RewardPickupMethodFragment
import com.dalnovex.majorcineplex.model.DeliveryAddressModel
import com.dalnovex.majorcineplex.model.MemberProfileModel
import com.dalnovex.majorcineplex.model.response.RewardModel
import com.dalnovex.majorcineplex.view.custom.EditTextViewLayout
import com.google.gson.Gson
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.save

class DeliveryAddressFragment : BaseFragment() {

    private lateinit var edUserName: EditTextViewLayout
    private lateinit var edStreet: EditTextViewLayout
    private lateinit var edCountry: EditTextViewLayout
    private lateinit var edDistrict: EditTextViewLayout
    private lateinit var edPhoneNumber: EditTextViewLayout
    private lateinit var swSaveAddress: SwitchCompat
    private lateinit var tvOk: AppCompatTextView
    /**
     * The address being edited. initView sets it, setUpData reads it, OK overwrites it from the
     * fields, and it is then passed to the next screen.
     */
    private var savedProfile: DeliveryAddressModel? = null
    /**
     * Read from the activity's user manager on first access and cached for the fragment's life. A
     * null result is cached too if the activity or profile is missing at that moment.
     */
    private val memberProfile: MemberProfileModel? by lazy {
        mActivity?.mUserManager?.mMemberProfile
    }
    private var rewardItem: RewardModel? = null

    companion object {
        /**
         * The reward is kept in a field of this instance and passed on unchanged to the pickup
         * method screen; it also travels in the arguments for a fragment recreated by the system.
         */
        fun newInstance(rewardItem: RewardModel?): DeliveryAddressFragment {
            val fragment = DeliveryAddressFragment()
            fragment.rewardItem = rewardItem
            fragment.arguments = Bundle().apply { putString("REWARD_ITEM_BUNDLE_KEY", Gson().toJson(rewardItem)) }
            return fragment
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_delivery_address
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment built by newInstance already has the field set. One recreated by the system
        // has only the JSON in its arguments, so the reward is parsed back from there.
        rewardItem = rewardItem ?: Gson().fromJson(arguments?.getString("REWARD_ITEM_BUNDLE_KEY"), RewardModel::class.java)
        setUpActionBar()
        // initView must run before setUpData, because setUpData reads the views and savedProfile
        // that initView assigns.
        initView()
        setUpData()
    }

    private fun initView() {
        tvOk = view!!.findViewById(R.id.tv_delivery_address_ok)
        edUserName = view!!.findViewById(R.id.ed_delivery_address_name)
        edStreet = view!!.findViewById(R.id.ed_delivery_address_street)
        edDistrict = view!!.findViewById(R.id.ed_delivery_address_district)
        edCountry = view!!.findViewById(R.id.ed_delivery_address_country)
        edPhoneNumber = view!!.findViewById(R.id.ed_delivery_address_phone_number)
        // When several addresses are stored, only the first one is used.
        val query = DeliveryAddressModel().queryAll()
        if (query.isEmpty()) {
            val deliveryAddressModel = DeliveryAddressModel()
            savedProfile = deliveryAddressModel.initData(
                memberProfile?.profileModel?.email, memberProfile?.phone,
                memberProfile?.profileModel?.addressModel, getName()
            )
        } else {
            savedProfile = query.first()
        }
        swSaveAddress = view!!.findViewById(R.id.switch_save_address)
        tvOk.setOnClickListener {
            if (validateData()) {
                getDataFromEditText()
                if (swSaveAddress.isChecked) {
                    // Every stored address of this type is deleted before saving, so the next
                    // visit's query reads back this one.
                    savedProfile?.deleteAll()
                    savedProfile?.save()
                }
                mActivity?.hideSoftKeyboard()
                mActivity?.addFragmentWithAnimation(
                    R.id.fl_fragment_container,
                    RewardPickupMethodFragment.newInstance(rewardItem, savedProfile!!, 1) as BaseFragment
                )
            }
        }
    }

    private fun setUpData() {
        // The fields show whatever savedProfile holds, whether it came from storage or from the
        // member profile.
        edUserName.setText(savedProfile?.getName().toString())
        edStreet.setText(savedProfile?.getAddress()?.address.toString())
        edDistrict.setText(savedProfile?.getAddress()?.district.toString())
        edCountry.setText(savedProfile?.getAddress()?.country.toString())
        edPhoneNumber.setText(savedProfile?.getPhone().toString())
    }

    private fun getDataFromEditText() {
        // The address fields are written into the object returned by getAddress(). If that is
        // null, these three writes are skipped while phone and name are still set.
        savedProfile?.getAddress()?.address = edStreet.text.toString()
        savedProfile?.getAddress()?.district = edDistrict.text.toString()
        savedProfile?.getAddress()?.country = edCountry.text.toString()
        savedProfile?.setPhone(edPhoneNumber.text.toString())
        savedProfile?.setName(edUserName.text.toString())
    }

    private fun setUpActionBar() {
        showActionBarLeft(false, false)
        setTitle(getString(R.string.my_reward_detail_delivery_address))
        mActivity?.findViewById<AppCompatImageView>(R.id.img_action_bar_right)?.setImageResource(R.drawable.ic_close)
        showActionBarRight(true)
        mActivity?.findViewById<AppCompatImageView>(R.id.img_action_bar_right)?.setOnClickListener {
            mActivity?.onBackPressed()
        }
    }

    /**
     * Reapplies this screen's title and close button whenever the back stack changes.
     */
    override fun onPopStackChanged() {
        setUpActionBar()
    }

    private fun validateData(): Boolean {
        // Fields are checked in a fixed order and the first empty one gets focus, so each tap
        // reports only one field. Text made only of spaces counts as filled.
        return if (edUserName.text.isEmpty()) {
            edUserName.requestFocus()
            false
        } else if (edStreet.text.isEmpty()) {
            edStreet.requestFocus()
            false
        } else if (edDistrict.text.isEmpty()) {
            edDistrict.requestFocus()
            false
        } else if (edCountry.text.isEmpty()) {
            edCountry.requestFocus()
            false
        } else if (edPhoneNumber.text.isEmpty()) {
            edPhoneNumber.requestFocus()
            false
        } else {
            true
        }
    }

    // Prefers the last name, then the first name, then the user name.
    fun getName(): String? {
        val lastName = memberProfile?.profileModel?.lastName
        val firstName = memberProfile?.profileModel?.firstName
        val userName = memberProfile?.userName
        // When both names are null or empty, userName goes through !!, so a null user name throws
        // here rather than returning null.
        return if (lastName == null || lastName.isEmpty()) if (firstName == null || firstName.isEmpty()) userName!! else firstName else lastName
    }
}
