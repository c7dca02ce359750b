/*
 * Shows the signed-in member's profile in an editable form and sends the edited profile to the
 * members service. onActivityCreated looks up every view, locks username, phone and email, then
 * bindData fills the fields from the user manager's member profile and initAction wires the click
 * handlers. On confirm, field values are written back into that profile object, which
 * requestUpdateProfile sends; on success the result is saved and bindData runs again. Date of
 * birth is shown as day/month/year text but stored as an epoch value in seconds, and gender is
 * shown as a localized label but stored as an M, F or U code.
 */
package com.dalnovex.majorcineplex.features.profile

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.AppCompatEditText
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.model.MemberProfileModel
import com.dalnovex.majorcineplex.model.MemberProfileResponse
import com.dalnovex.majorcineplex.model.request.UpdateProfileRequest
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.MembersService
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.FormatUtils
import com.dalnovex.majorcineplex.utils.Utils
import com.dalnovex.majorcineplex.utils.extensions.toDate
import com.dalnovex.majorcineplex.view.custom.MyProfileCustomEditText
import io.reactivex.functions.Consumer
import java.util.Calendar

class MyProfileDetailFragment : BaseFragment() {
    override fun layoutId(): Int {
        return R.layout.fragment_my_profile_detail
    }

    /**
     * Every lateinit view field must be assigned here before bindData and initAction run, because
     * reading an unassigned one throws UninitializedPropertyAccessException.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        edUserName = view!!.findViewById(R.id.ed_user_name)
        edFirstName = view!!.findViewById(R.id.ed_first_name)
        edLastName = view!!.findViewById(R.id.ed_last_name)
        edPhoneNumber = view!!.findViewById(R.id.ed_phone_number)
        edEmail = view!!.findViewById(R.id.ed_email)
        edPassportNumber = view!!.findViewById(R.id.ed_passport_num)
        edDayOfBirth = view!!.findViewById(R.id.ed_date)
        edGender = view!!.findViewById(R.id.ed_gender)
        btnConfirm = view!!.findViewById(R.id.tv_confirm)
        edAddress = view!!.findViewById(R.id.ed_address)
        edDistrict = view!!.findViewById(R.id.ed_district)
        edSubDistrict = view!!.findViewById(R.id.ed_sub_district)
        edCountry = view!!.findViewById(R.id.ed_country)
        edPostcode = view!!.findViewById(R.id.ed_post_code)
        edEditAddress = view!!.findViewById(R.id.ed_address_edit)
        edSchoolName = view!!.findViewById(R.id.ed_school_name)
        llSchoolName = view!!.findViewById(R.id.ll_school_name_my_profile_detail)

        // Only the inner text view of these custom fields is disabled, so the values still show
        // but cannot be typed over.
        edUserName.mSearchSrcTextView.isEnabled = false
        edPhoneNumber.mSearchSrcTextView.isEnabled = false
        edEmail.mSearchSrcTextView.isEnabled = false

        bindData()
        initAction()
    }

    /**
     * Reads the member profile from the activity's user manager, so it shows whatever that object
     * holds at call time, both on first display and after a successful update.
     */
    private fun bindData() {
        val mMemberProfile: MemberProfileModel? = mActivity?.mUserManager?.mMemberProfile

        edPassportNumber.setText(mMemberProfile?.idOrPassport?.toString() ?: "")

        // setUnable is called only when a passport or ID is already on file; an empty value leaves
        // the field as it is.
        if (edPassportNumber.text.toString().isNotBlank()) {
            edPassportNumber.setUnable()
        }
        edEmail.setText("${mMemberProfile?.profileModel?.email}")
        edUserName.setText("${mMemberProfile?.userName}")
        edFirstName.setText(mMemberProfile?.profileModel?.firstName ?: "")
        edLastName.setText(mMemberProfile?.profileModel?.lastName ?: "")
        edPhoneNumber.setText("${mMemberProfile?.phone}")
        edGender.setText(bindGenderData(mMemberProfile?.profileModel?.gender))
        edAddress.setText(mMemberProfile?.profileModel?.addressModel?.address?.toString() ?: "")

        // A blank or "0" date of birth means none is set. Otherwise the stored value is turned
        // into a date with a factor of 1000L, matching the division by 1000 on confirm.
        if (
            !mMemberProfile?.profileModel?.dateOfBirth.isNullOrBlank() &&
            mMemberProfile?.profileModel?.dateOfBirth != "0"
        ) {
            val dob = Utils.convertTimeStampToDate(mMemberProfile?.profileModel?.dateOfBirth.toString(), 1000L)
            val curDate = dob?.toDate("dd/MM/yyyy")
            val today = Calendar.getInstance().time
            // A date that fails to parse as dd/MM/yyyy or lies after today is shown blank.
            if (curDate == null || curDate.after(today)) {
                edDayOfBirth.text = ""
            } else {
                edDayOfBirth.text = "${dob ?: ""}"
            }
        } else {
            edDayOfBirth.setText("")
        }
        edEditAddress.setText(mMemberProfile?.profileModel?.addressModel?.address?.toString() ?: "")
        edDistrict.setText(mMemberProfile?.profileModel?.addressModel?.district?.toString() ?: "")
        edSubDistrict.setText(mMemberProfile?.profileModel?.addressModel?.subDistrict?.toString() ?: "")
        edCountry.setText(mMemberProfile?.profileModel?.addressModel?.country?.toString() ?: "")
        edPostcode.setText(mMemberProfile?.profileModel?.addressModel?.postCode?.toString() ?: "")

        edSchoolName.setText(mMemberProfile?.profileModel?.schoolName?.toString() ?: "")

        edUserName.mSearchSrcTextView.isFocusable = false
        edPhoneNumber.mSearchSrcTextView.isFocusable = false
        edEmail.mSearchSrcTextView.isFocusable = false
        llSchoolName.visibility = if (mActivity?.mUserManager?.mMemberProfile?.isStudentType() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * edAddress acts as a read-only preview. Tapping it toggles the inline editor edEditAddress,
     * and the confirm handler reads the editor, not the preview.
     */
    private fun initAction() {
        edAddress.setOnClickListener {
            if (editAddressIsShowing) {
                editAddressIsShowing = false
                edEditAddress.visibility = View.GONE
                // Closing the editor copies its text back into the preview.
                edAddress.text = edEditAddress.text
            } else {
                edAddress.text = ""
                editAddressIsShowing = true
                edEditAddress.visibility = View.VISIBLE
                edEditAddress.requestFocus()
                // Puts the cursor after the existing text, or at 0 when the editor's text is null.
                edEditAddress.setSelection(edEditAddress.text?.length ?: 0)
            }
        }

        edGender.setOnClickListener {
            showGenderOption()
        }

        edDayOfBirth.setOnClickListener { showDatePickerDialog() }

        btnConfirm.setOnClickListener {
            val mMemberProfile: MemberProfileModel? = mActivity?.mUserManager?.mMemberProfile
            // If the text cannot be parsed with this pattern, dob is null and the stored date of
            // birth becomes an empty string.
            val dob = FormatUtils.toDate(edDayOfBirth.text.toString(), format = "dd/MM/yyyy")

            // Each value is written into the profile object obtained from the user manager, and
            // that same object is then sent by requestUpdateProfile.
            mMemberProfile?.idOrPassport = edPassportNumber.text.toString()
            // The gender code is derived from the first character of the displayed label
            mMemberProfile?.profileModel?.gender = bindGenderData(edGender.text[0].toString(), true)
            // Milliseconds become seconds, so a parsed date at 1,000,000,000,000 ms is stored as
            // "1000000000".
            mMemberProfile?.profileModel?.dateOfBirth = dob?.time?.div(1000)?.toString() ?: ""
            mMemberProfile?.profileModel?.firstName = edFirstName.text.toString()
            mMemberProfile?.profileModel?.lastName = edLastName.text.toString()
            mMemberProfile?.profileModel?.addressModel?.address = edEditAddress.text.toString()
            mMemberProfile?.profileModel?.addressModel?.district = edDistrict.text.toString()
            mMemberProfile?.profileModel?.addressModel?.subDistrict = edSubDistrict.text.toString()
            mMemberProfile?.profileModel?.addressModel?.country = edCountry.text.toString()
            mMemberProfile?.profileModel?.addressModel?.postCode = edPostcode.text.toString()
            mMemberProfile?.profileModel?.schoolName = edSchoolName.text.toString()
            requestUpdateProfile(mMemberProfile)
        }

        // Hides the keyboard once the handlers are set, through mActivity cast to Activity.
        Utils.hideSoftKeyboard(mActivity as Activity)
    }

    /**
     * True while the inline address editor is visible. It decides which branch the next tap on
     * edAddress takes.
     */
    private var editAddressIsShowing = false

    /**
     * Day, month (zero-based) and year of the last date handled by the picker.
     */
    private var mDay: Int = 0
    private var mMonth: Int = 0
    private var mYear: Int = 0

    private lateinit var edUserName: MyProfileCustomEditText
    private lateinit var edFirstName: MyProfileCustomEditText
    private lateinit var edLastName: MyProfileCustomEditText
    private lateinit var edPhoneNumber: MyProfileCustomEditText
    private lateinit var edEmail: MyProfileCustomEditText
    private lateinit var edPassportNumber: MyProfileCustomEditText
    private lateinit var edDayOfBirth: TextView
    private lateinit var edGender: TextView
    private lateinit var btnConfirm: TextView
    private lateinit var edAddress: TextView
    private lateinit var edDistrict: MyProfileCustomEditText
    private lateinit var edCountry: MyProfileCustomEditText
    private lateinit var edSubDistrict: MyProfileCustomEditText
    private lateinit var edPostcode: MyProfileCustomEditText
    private lateinit var edEditAddress: AppCompatEditText
    private lateinit var edSchoolName: MyProfileCustomEditText
    private lateinit var llSchoolName: LinearLayout

    /**
     * Opens a single-choice list that always preselects index 0 (male), whatever the current value
     * is. A choice sets the label and closes the dialog, and Cancel closes it without changes.
     */
    private fun showGenderOption() {

        // Declared before the builder so the item listener can refer to it. It is assigned before
        // show(), so it is set by the time an item can be clicked.
        var dialog: AlertDialog? = null
        val builder = AlertDialog.Builder(activity as Context)

        builder.setTitle(getString(R.string.choose_gender_title))
        builder.setSingleChoiceItems(
            arrayOf(getString(R.string.male), getString(R.string.female), getString(R.string.other)),
            0) { _, selectedItem ->
            when (selectedItem) {
                0 -> edGender.text = "" + getString(R.string.male)
                1 -> edGender.text = "" + getString(R.string.female)
                2 -> edGender.text = "" + getString(R.string.other)
            }
            dialog!!.dismiss()
        }
        builder.setNegativeButton(
            getString(android.R.string.cancel),
            null
        )

        dialog = builder.create()
        dialog?.show()
    }

    private fun showDatePickerDialog() {
        // The fields are reset to today on each call, so the picker always opens at today's date
        // rather than the member's current date of birth.
        val c = Calendar.getInstance()
        mYear = c.get(Calendar.YEAR)
        mMonth = c.get(Calendar.MONTH)
        mDay = c.get(Calendar.DAY_OF_MONTH)
        DatePickerDialog(activity!!, mDateSetListener, mYear, mMonth, mDay).show()
    }

    /**
     * monthOfYear is zero-based, hence the +1. For example, picking 5 March 1990 gives monthOfYear
     * 2 and the text "5/3/1990", without zero padding.
     */
    private val mDateSetListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->

        mYear = year
        mMonth = monthOfYear
        mDay = dayOfMonth
        edDayOfBirth.text = "$mDay/${mMonth + 1}/$mYear"
    }

    /**
     * Sends member id, phone, ID or passport and the whole profile model as a raw request body. On
     * a response that isSuccess accepts, it calls saveToLocal on the result, rebinds the form from
     * the user manager and shows a success toast.
     */
    private fun requestUpdateProfile(memberProfileModel: MemberProfileModel?) {
        RestHelper.makeRequest(
            activity,
            mMembersService?.updateProfile(
                RequestHelper.getRequestBodyInRaw(
                    UpdateProfileRequest(
                        member_id = memberProfileModel?.memberId,
                        phone = memberProfileModel?.phone,
                        id_or_passport = memberProfileModel?.idOrPassport,
                        profile = memberProfileModel?.profileModel
                    )
                )
            ),
            true,
            Consumer<MemberProfileResponse> {
                if (it.isSuccess(mActivity)) {
                    val profileResponse = it.result
                    profileResponse?.saveToLocal()
                    bindData()
                    DialogUtils.showToastDialog(
                        mActivity as Context,
                        mActivity?.getString(R.string.my_profile_update_success)
                    )
                }
            }
        )
    }

    /**
     * Hides the keyboard whenever the fragment stops, as long as it is still attached to an
     * activity.
     */
    override fun onStop() {
        super.onStop()

        activity?.let {
            Utils.hideSoftKeyboard(it)
        }
    }

    /**
     * Maps in two directions. With getCode false it returns the localized label, and with getCode
     * true it returns the enum name used as the stored code. Codes, first letters and full words
     * in Thai and English are all accepted, so the first character of a displayed label still
     * matches. For example, "Female" shortened to "F" gives "F", while null or any unlisted input
     * falls back to other or U.
     */
    private fun bindGenderData(genderStr: String?, getCode: Boolean = false): String {
        when (genderStr) {
            "ช", "M", "ชาย", "Male" -> return if (getCode) GenderCode.M.name else getString(R.string.male)
            "ห", "F", "หญิง", "Female" -> return if (getCode) GenderCode.F.name else getString(R.string.female)
            "อ", "U", "อื่นๆ", "Unknown" -> return if (getCode) GenderCode.U.name else getString(R.string.other)
        }

        return if (getCode) GenderCode.U.name else getString(R.string.other)
    }

    /**
     * The names of these constants are the exact gender codes written into the profile.
     */
    enum class GenderCode {
        M, // Male
        F, // Female
        U // Other
    }

    /**
     * Created on the first update request using the current activity, and then reused for the life
     * of the fragment.
     */
    private val mMembersService: MembersService? by lazy {
        ServiceFactory.makeService(MembersService::class.java, activity)
    }
}
