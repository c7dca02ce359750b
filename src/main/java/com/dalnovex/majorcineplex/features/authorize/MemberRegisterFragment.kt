/*
 * Shows a member sign-up form whose fields depend on the chosen card type, validates it, and hands
 * the result to the hosting authorize activity. The companion factories set the profile, the
 * prefill list, the Facebook info and the card type before the view exists. onActivityCreated then
 * binds views, hides or locks parts of the form and prefills from one of two sources. Tapping
 * confirm runs isGoodToGo, builds a MemberRegisterRequest into mUserInfo, and either registers
 * directly or verifies the user first through checkRegister when an existing profile was supplied.
 */
package com.dalnovex.majorcineplex.features.authorize

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.AppCompatTextView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.model.MemberProfileModel
import com.dalnovex.majorcineplex.model.request.CheckUserRequest
import com.dalnovex.majorcineplex.model.request.MemberRegisterRequest
import com.dalnovex.majorcineplex.model.response.FacebookProfileInfo
import com.dalnovex.majorcineplex.model.response.MemberVerifyPasswordResponse
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.MembersService
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.FormatUtils
import com.dalnovex.majorcineplex.utils.Utils
import com.dalnovex.majorcineplex.utils.ValidationUtils
import com.dalnovex.majorcineplex.view.custom.EditTextViewLayout
import com.dalnovex.majorcineplex.view.custom.cards.MemberCardType

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.fragment_member_register.*

import java.util.Calendar
import java.util.TimeZone

class MemberRegisterFragment : BaseAuthorizeFragment(), View.OnClickListener {

    /**
     * Existing profile used for prefill; when non-null, confirm goes through checkRegister instead
     * of a direct register call.
     */
    private var mMemberProfile: MemberProfileModel? = null
    /**
     * Prefill values read by position: index 0 is the email and index 1 is the user name.
     */
    private var mMemberProfileArrayList: ArrayList<String>? = null
    private var mFacebookProfileInfo: FacebookProfileInfo? = null
    private var mMemberCardType: MemberCardType? = null
    /**
     * Built on first use, so the service is created only when checkRegister calls verifyUser.
     */
    private val mMembersService: MembersService? by lazy { ServiceFactory.makeService(MembersService::class.java,mActivity) }

    private lateinit var ll_mgen: LinearLayout
    private lateinit var ll_tc: LinearLayout
    private lateinit var ll_tc_part: LinearLayout
    private lateinit var ed_user_name: EditTextViewLayout
    private lateinit var ed_first_name: EditTextViewLayout
    private lateinit var ed_last_name: EditTextViewLayout
    private lateinit var ed_phone_number: EditTextViewLayout
    private lateinit var ed_email: EditTextViewLayout
    private lateinit var img_tc: ImageView
    private lateinit var tv_tc: TextView

    override fun onResume() {
        super.onResume()
        MajorApplication.trackScreenView(activity as Activity, "registration_form")
        setTitle(getString(R.string.member_register_title))
        showActionBarLeft(true, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Init layout
        ed_date.setOnClickListener(this)
        ed_gender.setOnClickListener(this)

        val llPassport = view!!.findViewById<LinearLayout>(R.id.ll_register_member_school_name)
        // The school-name row is shown only for student cards; a null card type counts as
        // non-student here.
        llPassport.visibility = if (mMemberCardType?.isStudentType() == true) View.VISIBLE else View.GONE

        arguments?.let {
            val mGen = it.getInt("M_GEN_EXCITING").toString()
            if (!TextUtils.isEmpty(mGen)) {
                view!!.findViewById<EditTextViewLayout>(R.id.ed_phone_number).setText(mGen)
            }
        }

        loadFacebookProfile()

        ll_mgen = view!!.findViewById(R.id.ll_mgen)
        ll_tc = view!!.findViewById(R.id.ll_tc)
        img_tc = view!!.findViewById(R.id.img_tc)
        tv_tc = view!!.findViewById(R.id.tv_tc)
        ll_tc_part = view!!.findViewById(R.id.ll_tc_part)
        ed_user_name = view!!.findViewById(R.id.ed_user_name)
        ed_first_name = view!!.findViewById(R.id.ed_first_name)
        ed_last_name = view!!.findViewById(R.id.ed_last_name)
        ed_phone_number = view!!.findViewById(R.id.ed_phone_number)
        ed_email = view!!.findViewById(R.id.ed_email)
        tv_tc.apply { paintFlags = Paint.UNDERLINE_TEXT_FLAG }
        rl_confirm = view!!.findViewById(R.id.rl_confirm)
        rl_confirm?.setOnClickListener(this)
        ll_tc.setOnClickListener(this)
        tv_tc.setOnClickListener(this)
        // Confirm stays disabled until the terms row is ticked, unless the free-card branch below
        // re-enables it.
        rl_confirm.isEnabled = false
        // Free cards hide the terms part, so the user has nothing to tick and confirm is enabled
        // at once; this line throws if no card type was passed to newInstance.
        if (mMemberCardType!!.isFreeType()) {
            ll_mgen.visibility = View.GONE
            ll_tc_part.visibility = View.GONE
            rl_confirm.isEnabled = true
        }
        if(mMemberProfile != null || mMemberProfileArrayList != null) {
            prefilData()
        }
    }

    /**
     * Prefers the profile when present and falls back to the list otherwise. Profile-filled fields
     * are locked with setUnable, and date and gender lose their click listeners, so the user can't
     * change data that came from the account.
     */
    private fun prefilData(){
        mMemberProfile?.let {
            ed_user_name.setText(it.userName.toString())
            ed_phone_number.setText(it.phone_prefill.toString())
            ed_email.setText(it.profileModel?.email?.toString() ?: "")

            val date = it.profileModel?.dateOfBirth
            // The strings "0" and "null" are treated like a missing birth date, so the field stays
            // empty and its picker stays active.
            if(!date.isNullOrBlank() && date != "0" && date != "null") {
                ed_date.text = Utils.convertTimeStampToDate(date.toString(), 1000L) ?: ""
                ed_date.setOnClickListener(null)
            } else {
                ed_date.text = ""
            }

            val gender = it.profileModel?.gender
            if(!gender.isNullOrBlank()) {
                // A gender code other than M, F or U leaves the text unchanged, but the field is
                // still locked below.
                when(gender){
                    "M" -> ed_gender.text = "${getString(R.string.male)}"
                    "F" -> ed_gender.text = "${getString(R.string.female)}"
                    "U" -> ed_gender.text = "${getString(R.string.other)}"
                }
                ed_gender.setOnClickListener(null)
            }

            val id = it.idOrPassport
            if(!id.isNullOrBlank()) {
                ed_passport_num.setText(it.idOrPassport.toString())
                ed_passport_num.setUnable()
            }
            ed_user_name.setUnable()
            ed_phone_number.setUnable()
            ed_email.setUnable()
        }?: kotlin.run{
            // getOrNull gives an empty field instead of an exception when the list is shorter than
            // two entries.
            ed_user_name.setText(mMemberProfileArrayList?.getOrNull(1) ?: "")
            ed_email.setText(mMemberProfileArrayList?.getOrNull(0) ?: "")
        }
    }

    /**
     * Set by the confirm branch and read again in checkRegister's success callback, so it must be
     * built before checkRegister runs.
     */
    private var mUserInfo: MemberRegisterRequest? = null

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ed_date -> {
                // Today's date is stored in mYear, mMonth and mDay each time the picker opens.
                // mDateSetListener compares the picked date against these values, then overwrites
                // them with the picked date.
                val calendar = Calendar.getInstance()
                mYear = calendar.get(Calendar.YEAR)
                mMonth = calendar.get(Calendar.MONTH)
                mDay = calendar.get(Calendar.DAY_OF_MONTH)

                val datePickerDialog =
                    DatePickerDialog(activity!!, mDateSetListener, mYear, mMonth, mDay)
                datePickerDialog.show()
            }
            R.id.ed_gender -> {
                var alertDialog: AlertDialog? = null
                val builder = AlertDialog.Builder(activity as Context)
                builder.setTitle(getString(R.string.choose_gender_title))

                val managerList = arrayOf<CharSequence>(
                    getString(R.string.male),
                    getString(R.string.female),
                    getString(R.string.other)
                )
                // Male is preselected. Choosing any item writes its label and dismisses the
                // dialog; alertDialog is assigned before show, so the non-null assertion holds
                // inside the listener.
                val selectedPosition = 0
                val listener = DialogInterface.OnClickListener { dialog, position ->
                    when (position) {
                        0 -> ed_gender.text = "${getString(R.string.male)}"
                        1 -> ed_gender.text = "${getString(R.string.female)}"
                        2 -> ed_gender.text = "${getString(R.string.other)}"
                    }
                    alertDialog!!.dismiss()
                }
                builder.setSingleChoiceItems(managerList, selectedPosition, listener)
                builder.setNegativeButton(getString(android.R.string.cancel), null)
                alertDialog = builder.create()
                alertDialog.show()
            }
            R.id.ll_tc -> {
                // Each tap flips the flag, and the checkbox image and the confirm button's enabled
                // state follow it.
                agreedTC = !agreedTC
                if (agreedTC) {
                    img_tc.setImageDrawable(Utils.getDrawable(activity, R.drawable.ic_keep_me_selected))
                    rl_confirm.isEnabled = true
                } else {
                    img_tc.setImageDrawable(Utils.getDrawable(activity, R.drawable.ic_keep_me_unselected))
                    rl_confirm.isEnabled = false
                }
            }
            R.id.rl_confirm -> {
                MajorApplication.trackEvent("SIGN_UP")

                mAuthorizeActivity?.hideSoftKeyboard()
                // Stops at the first invalid field, because isGoodToGo has already shown its own
                // error dialog.
                val bIsGoodToGo = isGoodToGo()
                if (bIsGoodToGo) {
                    val dob = FormatUtils.toDate(ed_date.text.toString(), "dd/MM/yyyy")
                    var seconds = 0L
                    var gender = ""
                    // Free cards send an empty gender and 0 seconds, since those fields are never
                    // validated for them.
                    if (!mMemberCardType!!.isFreeType()) {
                        // The displayed gender label is mapped back to the M, F or U code that
                        // gets sent as the gender value.
                        gender = when (ed_gender.text.toString()) {
                            getString(R.string.male) -> "M"
                            getString(R.string.female) -> "F"
                            else -> "U"
                        }
                        val cal = Calendar.getInstance()
                        cal.timeZone = TimeZone.getTimeZone("UTC")
                        cal.time = dob
                        // Integer division drops the milliseconds, so 1500 ms becomes 1 second.
                        seconds = cal.time.time / 1000 //convert to sec
                    }
                    // Only the card's memberType and the optional Facebook id come from the
                    // factory arguments; every other value is read from the form at this moment.
                    val memberType = Constant.formMemberID
                    val userName = ed_user_name.text.toString()
                    val firstName = ed_first_name.text.toString()
                    val lastName = ed_last_name.text.toString()
                    val phoneNumber = ed_phone_number.text.toString()
                    val email = ed_email.text.toString()
                    val password = ed_password.text.toString()
                    val passport = ed_passport_num.text.toString()
                    val schoolName = ed_school_name.text.toString()
                    val cardID = mMemberCardType?.memberType
                    val facebookID = mFacebookProfileInfo?.facebookId

                    mUserInfo = MemberRegisterRequest(memberType, userName, firstName, lastName,
                        phoneNumber, email, password, gender, seconds
                        , passport, schoolName, cardID, facebookID)

                    // A user without an existing profile is registered directly; otherwise the
                    // typed credentials are verified first.
                    if(mMemberProfile == null) {
                        mAuthorizeActivity?.requestMemberRegister(mUserInfo!!)
                    } else {
                        //check if user modify user info to match with M-Gen
                        checkRegister()
                    }
                }
            }

            R.id.tv_tc -> {
                // Throws if the card type or its tc value is null.
                startActivity(RegisterTCActivity.getStartIntent(mActivity, mMemberCardType?.tc!!))
            }

        }

    }

    /**
     * Sends user name, phone, password and email to verifyUser. Only a successful response
     * continues to the renewal request with the mUserInfo built on confirm; on failure nothing
     * more happens here.
     */
    fun checkRegister(){
        //check if user modify user info to match with M-Gen
        val userName = ed_user_name.text.toString()
        val phoneNumber = ed_phone_number.text.toString()
        val password = ed_password.text.toString()
        val email = ed_email.text.toString()
        val request = CheckUserRequest(userName,phoneNumber,password,email)
        val requestBody = RequestHelper.getRequestBodyInRaw(request)
        RestHelper.makeRequest(
            activity, mMembersService?.verifyUser(requestBody),
            true, Consumer<MemberVerifyPasswordResponse> {
                if (it.isSuccess(mActivity)) {
                    mAuthorizeActivity?.requestToRenewalMGenAccount(mUserInfo!!)
                }
            }
        )
    }

    private val mDateSetListener: DatePickerDialog.OnDateSetListener = DatePickerDialog.OnDateSetListener{
            _, year, month, day ->
        // Compare whole dates so a past birthday is never rejected by its day or month alone
        val picked = year * 10000 + month * 100 + day
        // Months count from zero in both values, and the factors keep the year ahead of the month
        // and the month ahead of the day. For example, the 5th of month index 2 gives year*10000 +
        // 205.
        val today = mYear * 10000 + mMonth * 100 + mDay
        if (picked > today) {
            displayErrorDialog(getString(R.string.member_register_input_date_error_message))
        } else {
            mYear = year
            mMonth = month
            mDay = day
            if(mMemberCardType?.isStudentType() == true) {
                val calendar = Calendar.getInstance()
                val yearNow = calendar.get(Calendar.YEAR)
                // Only calendar years are subtracted, so a birth year 24 years before the current
                // one gives 24 and is rejected, whatever the month and day.
                val sum = yearNow - mYear
                if(sum > 23){
                    DialogUtils.createDialogError(mAuthorizeActivity,null,
                        "Student Member only allow age under 23 !")
                    // Returns before writing the field, so a rejected student date leaves the
                    // previous text in place, while mYear, mMonth and mDay already hold the
                    // rejected date.
                    return@OnDateSetListener
                }
            }
            // Written as day/month/year with the month shifted back to one-based and no zero
            // padding; confirm parses this text again with the "dd/MM/yyyy" pattern.
            view!!.findViewById<AppCompatTextView>(R.id.ed_date).text = "" + mDay + "/" + (mMonth + 1) + "/" + mYear
        }
    }

    /**
     * Hold today's date while the picker is open and the last accepted date after a valid pick;
     * both onClick and the date listener write them.
     */
    private var mDay: Int = 0
    private var mMonth: Int = 0
    private var mYear: Int = 0
    override fun layoutId(): Int {
        return R.layout.fragment_member_register
    }

    /**
     * Starts unticked on every new instance; only taps on the terms row change it.
     */
    private var agreedTC = false

    private  fun loadFacebookProfile() {
        if (mFacebookProfileInfo == null) {
        }
    }

    private lateinit var rl_confirm: RelativeLayout

    /**
     * Checks fields in a fixed order: user name, phone, the card-dependent fields, email, then
     * password. The first failure shows a dialog and returns false. The ValidationUtils helpers
     * return -1 for valid input and otherwise a string resource id used as the message.
     */
    override fun isGoodToGo(): Boolean {
        if (ed_user_name.text.isEmpty()) {
            displayErrorDialog(getString(R.string.member_register_input_username_error_message))
            return false
        }

        val validatePhoneNumber = ValidationUtils.isValidPhoneNumber(ed_phone_number.text.toString())
        if(validatePhoneNumber != -1){
            DialogUtils.createDialogError(mActivity, null, getString(validatePhoneNumber))
            return false
        }
        // Passport, birth date and gender are required for every non-free card, and the school
        // name only for student cards.
        if(!mMemberCardType!!.isFreeType()) {
            if (ed_passport_num.text.isEmpty()) {
                displayErrorDialog(getString(R.string.member_register_input_passport_error_message))
                return false
            }
            if (ed_school_name.text.isEmpty()) {
                if(mMemberCardType?.isStudentType() == true) {
                    displayErrorDialog(getString(R.string.member_register_input_school_error_message))
                    return false
                }
            }
            if (ed_date.text.isEmpty()) {
                displayErrorDialog(getString(R.string.member_register_input_date_error_message))
                return false
            }
            if (ed_gender.text.isEmpty()) {
                displayErrorDialog(getString(R.string.member_register_input_gender_error_message))
                return false
            }
        }

        if (!Utils.isValidEmail(ed_email.text)) {
            displayErrorDialog(getString(R.string.invalid_email_error_message))
            return false
        }

        val password = ed_password.text.toString()
        val confirmPassword = ed_confirm_password.text.toString()
        // Takes both the password and its confirmation, so any mismatch is reported through the
        // same resource-id result.
        val validatePassword = ValidationUtils.validatePassword(password, confirmPassword)
        if(validatePassword != -1){
            displayErrorDialog(getString(validatePassword))
            return false
        }

        return true
    }

    override fun onStop() {
        // The keyboard is hidden before the superclass stop runs, so it doesn't stay open once the
        // form leaves the screen.
        mAuthorizeActivity?.hideSoftKeyboard()
        super.onStop()
    }

    companion object {
        /**
         * The profile factory clears the list, so prefilData takes its profile branch whenever a
         * profile is given.
         */
        fun newInstance( memberProfile: MemberProfileModel? = null,
                         memberCardType : MemberCardType?,
                         facebookProfileInfo: FacebookProfileInfo? = null): MemberRegisterFragment {
            val memberRegisterFragment = MemberRegisterFragment()
            memberRegisterFragment.mMemberProfile = memberProfile
            memberRegisterFragment.mMemberProfileArrayList = null
            memberRegisterFragment.mFacebookProfileInfo = facebookProfileInfo
            memberRegisterFragment.mMemberCardType = memberCardType
            return memberRegisterFragment
        }

        /**
         * The list factory clears the profile, so prefill reads the list and confirm always
         * registers directly.
         */
        fun newInstance( arrayList: ArrayList<String>,
                         memberCardType : MemberCardType?,
                         facebookProfileInfo: FacebookProfileInfo? = null): MemberRegisterFragment {
            val memberRegisterFragment = MemberRegisterFragment()
            memberRegisterFragment.mMemberProfileArrayList = arrayList
            memberRegisterFragment.mMemberProfile = null
            memberRegisterFragment.mFacebookProfileInfo = facebookProfileInfo
            memberRegisterFragment.mMemberCardType = memberCardType
            return memberRegisterFragment
        }
    }

}
