/*
 * Signs members in to the app, either through the Facebook SDK or with a username and password
 * sent to the members service, and also runs an SMS-based password reset. A Facebook login fetches
 * the user's profile fields. It then either hands the access token back to the caller or tries to
 * auto-register, falling back to the membership screen. A password login first clears the stored
 * token and member id. On a 200 response it stores the new ones, saves the profile, rebuilds the
 * friend list and fetches the watch list and the cinemas. The reset flow keeps the phone number in
 * mPhoneNumber, so sending the SMS must come before verifying the code and before resetting the
 * password.
 */
package com.dalnovex.majorcineplex.features.login

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.util.Log
import android.view.WindowManager
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.dalnovex.majorcineplex.MainActivity
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.features.authorize.MemberShipActivity
import com.dalnovex.majorcineplex.features.authorize.MemberTypeFragment
import com.dalnovex.majorcineplex.features.authorize.ResetPasswordFragment
import com.dalnovex.majorcineplex.features.authorize.ResetPasswordVerificationFragment
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.listener.DialogButtonClickListener
import com.dalnovex.majorcineplex.model.MemberProfileModel
import com.dalnovex.majorcineplex.model.MemberProfileResponse
import com.dalnovex.majorcineplex.model.request.AuthorizeSMSRequest
import com.dalnovex.majorcineplex.model.request.LoginRequest
import com.dalnovex.majorcineplex.model.response.CinemasListResponse
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.CinemasService
import com.dalnovex.majorcineplex.remote.interfaces.MembersService
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import io.reactivex.Single
import io.reactivex.functions.Consumer
import java.io.Serializable
import org.json.JSONObject

class LoginActivity : BaseActivity() {
    /**
     * Created in setupFacebookLogin and fed by onActivityResult; without that forwarding the
     * Facebook callback would never fire.
     */
    var mCallbackManager: CallbackManager? = null
    /**
     * True only when the activity was started with FACEBOOK_LOGIN_REQUEST_BUNDLE_KEY; a Facebook
     * result then returns the token to the caller instead of logging in to the members service.
     */
    private var mCallForFacebookAccessToken = false
    /**
     * Remembered by requestVerifySMS; requestToVerifyCode and requestResetPassword do nothing
     * while it is still null.
     */
    private var mPhoneNumber: String? = null
    /**
     * Read when a password login starts, to choose memberMGenLogin over memberLogin.
     */
    var isMGenLogin = false
    /**
     * Set from the LOGIN_IS_CALL_BACK_CINEMA extra; a password login then finishes only after the
     * cinemas list has loaded.
     */
    var isWaitCallbackCinema = false

    /**
     * Built on first use; every call goes through ?., so a null service passes a null Single on to
     * RestHelper.
     */
    private val mMembersService: MembersService? by lazy {
        ServiceFactory.makeService(MembersService::class.java, this)
    }

    private val mCinemasService: CinemasService? by lazy {
        ServiceFactory.makeService(CinemasService::class.java, this)
    }

    /**
     * Set before super.onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mShouldHideActionBar = true
        super.onCreate(savedInstanceState)

        val window = this.window
        // FLAG_LAYOUT_NO_LIMITS lets the window lay out beyond the screen bounds, such as behind
        // the status bar.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        // Added before the Facebook check, so the member-type fragment is present even when
        // Facebook login starts at once.
        addFragment(R.id.fl_fragment_container, MemberTypeFragment(),false)
        setupFacebookLogin()
        MainActivity.isNewRegister = false
        // Returning here means the cinema extra is never read when a Facebook token was requested.
        if (intent.hasExtra("FACEBOOK_LOGIN_REQUEST_BUNDLE_KEY")) {
            mCallForFacebookAccessToken = true
            requestFacebookLogin()
            return
        }
        if(intent.hasExtra("LOGIN_IS_CALL_BACK_CINEMA")){
            isWaitCallbackCinema = true
        }
    }

    private fun setupFacebookLogin() {
        mCallbackManager = CallbackManager.Factory.create()
        // Cancel and error are handled the same way: hide the progress dialog and show one generic
        // error.
        LoginManager.getInstance().registerCallback(mCallbackManager,
                object : FacebookCallback<LoginResult> {
                    val errorMessage = getString(R.string.error_can_not_login_with_facebook)
                    override fun onCancel() {
                        hideProgressDialog()
                        DialogUtils.createDialogError(this@LoginActivity, message = errorMessage)
                    }

                    override fun onError(error: FacebookException?) {
                        hideProgressDialog()
                        DialogUtils.createDialogError(this@LoginActivity, message = errorMessage)
                    }

                    override fun onSuccess(loginResult: LoginResult) {
                        // The Graph "me" request runs asynchronously; its completion handles the
                        // result and then logs out of the SDK, clearing the Facebook token kept by
                        // the SDK.
                        val request = GraphRequest.newMeRequest(loginResult.accessToken) { jsonObject, response ->
                            handleFacebookLoginResult(loginResult, jsonObject)
                            LoginManager.getInstance().logOut()
                            Log.v("FacebookLogin :", response.toString())
                        }
                        val parameters = Bundle()
                        parameters.putString("fields", "id,name,email,gender,birthday")
                        request.parameters = parameters
                        request.executeAsync()
                    }

                })
    }

    private fun handleFacebookLoginResult(loginResult: LoginResult?, jsonObject: JSONObject) {
        MajorApplication.trackScreenView(this, "login_selection")
        Log.d(TAG, "Facebook login result: $loginResult")
        // A missing token becomes an empty string rather than null.
        val token = loginResult?.accessToken?.token ?: ""
        if (mCallForFacebookAccessToken) {
            val intent = Intent()
            intent.putExtra("FACEBOOK_ACCESS_TOKEN_BUNDLE_KEY", token)
            // The token goes back to the starting activity as a result extra; no member login is
            // attempted.
            finishWithResult(false, intent)
        } else {
            showProgressDialog()
            // Auto-register with the token and Graph data; if the profile or its isConfirm flag is
            // missing, memberVerify defaults to true.
            mUserManager.requestFacebookLoginAndAutoRegister(this@LoginActivity, token, jsonObject, false, Consumer {
                SharedPreferenceHelper.getInstance(this).memberVerify = it.userProfile?.isConfirm ?: true
                hideProgressDialog()
                loginFacebookSuccess()
            },
                    Consumer {
                        hideProgressDialog()
                        showManualRegister(jsonObject)
                    })
        }
    }
    private fun showManualRegister(facebookObject: JSONObject) {
        // A missing id becomes "". The list holds the email, then the name, for each one present;
        // with both it is [email, name], with only a name it is [name].
        val facebookId = if(facebookObject.has("id")) facebookObject.getString("id") else ""
        val array: ArrayList<String> = ArrayList()
        if(facebookObject.has("email")){
            array.add(facebookObject.getString("email"))
        }
        if(facebookObject.has("name")){
            array.add(facebookObject.getString("name"))
        }
        hideProgressDialog()
        showSelectMemberCardActivity(facebookId,array)
    }

    private fun loginFacebookSuccess() {
        hideProgressDialog()
        finishWithResult()
    }

    fun requestFacebookLogin() {
        showProgressDialog()
        LoginManager.getInstance().logInWithReadPermissions(this@LoginActivity, Constant.FACEBOOK_PERMISSIONS)
    }

    /**
     * Opens the membership screen in new-register mode and finishes this activity. From
     * showManualRegister facebookId is never null, so the Facebook extras are always attached,
     * possibly with an empty id.
     */
    fun showSelectMemberCardActivity(facebookId: String?, array: ArrayList<String>?) {
        val intent = Intent(this, MemberShipActivity::class.java)
        intent.putExtra("MemberShipActivity:ADD_MEMBER_CARD_REQUEST_TAG", 276)
        intent.putExtra("NEW_REGISTER",true)
        if (facebookId != null) {
            intent.putExtra("FB_USER_INFO",array as Serializable?)
            intent.putExtra("FB_ID",facebookId)
        }
        MainActivity.isNewRegister = true
        startActivity(intent)
        finish()
    }

    /**
     * The cinema path passes no callback and finishes from login's cinemas step; the normal path
     * finishes as soon as login succeeds.
     */
    fun loginFromLoginPage(username: String, password: String) {
        if(isWaitCallbackCinema){
            handleRequestLoginAndCinema(username,password)
            return
        }
        handleRequestLogin(username, password, Consumer { receivedLoginResponse() })
    }

    private fun handleRequestLogin(username: String, password: String,
                                   successCallback: Consumer<MemberProfileModel>? = null) {
        MajorApplication.trackScreenView(this, "login_selection")
        val mGenLogin = isMGenLogin
        // shouldFinish is false here; finishing is left to successCallback.
        login(username, password, successCallback, mGenLogin, false, false)
        showProgressDialog()
    }
    private fun handleRequestLoginAndCinema(username: String, password: String) {
        MajorApplication.trackScreenView(this, "login_selection")
        val mGenLogin = isMGenLogin
        // loadCinemaFinish is true, so finishing waits for a successful cinemas response.
        login(username, password, null, mGenLogin, false, true)
        showProgressDialog()
    }

    private fun receivedLoginResponse() {
        finishWithResult()
    }

    fun login(username: String, password: String,
            successCallback: Consumer<MemberProfileModel>? = null,
            isMGenLogin: Boolean = false, shouldFinish: Boolean = false,loadCinemaFinish : Boolean =false) {
        val request = RequestHelper.getRequestBodyInRaw(
                LoginRequest(username, password)
        )

        // The service is chosen per call by the isMGenLogin parameter, not by the field.
        val subscribe: Single<MemberProfileResponse>? = if (isMGenLogin) {
            mMembersService?.memberMGenLogin(request)
        } else {
            mMembersService?.memberLogin(request)
        }
        // Stored credentials are cleared before the request, so a failed login leaves no stale
        // token or member id behind.
        mSharedPreference?.storedLoginToken = ""
        mSharedPreference?.memberId = ""
        Constant.logintToken = null
        Constant.formMemberID = ""
        RestHelper.makeRequest(this, subscribe, true, Consumer {
            // Only code 200 counts as success; any other code or a null code shows the server's
            // localized message instead.
            if (it.code != null && it.code == 200) {
                // Token and member id are stored only when a token came back; a missing member id
                // is stored as "".
                it.result?.loginToken?.let { token ->
                    Constant.logintToken = token
                    mSharedPreference?.storedLoginToken = token
                    mSharedPreference?.memberId = it.result?.memberId ?: ""
                }
                SharedPreferenceHelper.getInstance(this).memberVerify = it.result?.isConfirm ?: true
                it.result?.saveToLocal()
                initFriendList(it)
                // The callback may already finish the activity; the calls below still run and are
                // issued with this activity as context.
                successCallback?.accept(it.result)
                getWatchList(it.result?.memberId)

                if (shouldFinish) {
                    finishWithResult()
                }
                mUserManager.mMemberProfile = it.result
                mUserManager.regPushToken(this)

                // The cinemas list is always fetched. Its progress dialog and the final finish
                // happen only when loadCinemaFinish is true.
                RestHelper.makeRequest(this, mCinemasService?.getCinemasList(), loadCinemaFinish, Consumer<CinemasListResponse> {
                    if (it.isSuccess(this, true)) {
                        if(loadCinemaFinish)
                            finishWithResult()
                    }
                }, showProgress = loadCinemaFinish)

            } else {
                val message: String? = it.result?.getCurrentLang(this)
                DialogUtils.createDialogError(this, message = message)
            }
        }, showProgress = true)
    }

    /**
     * Passing null resends to the stored number; with no number at all the call returns without a
     * request.
     */
    fun requestVerifySMS(phoneNumber: String? = null, isForgotPasswordFlow: Boolean) {
        if (phoneNumber == null && mPhoneNumber == null) {
            return
        }
        if (phoneNumber != null) {
            mPhoneNumber = phoneNumber
        }
        val request = RequestHelper.getRequestBodyInRaw(
                AuthorizeSMSRequest("", mPhoneNumber!!)
        )
        val subscription = mMembersService?.sendSMSVerification(request)
        RestHelper.makeRequest(this, subscription, true, Consumer {
            if (it.isSuccess(this)) {
                //go to verification code input
                gotoVerificationFragment(it.result?.verificationCode)
            }
        })
    }

    fun requestToVerifyCode(code: String?) {
        // Needs both a stored phone number and a code; otherwise no request is sent.
        if (mPhoneNumber != null && code != null) {
            val request = AuthorizeSMSRequest()
            request.code = code
            request.phone = mPhoneNumber!!
            val requestBody = RequestHelper.getRequestBodyInRaw(request)
            val subscribe = mMembersService?.verifySMSCode(requestBody)
            RestHelper.makeRequest(this, subscribe, true, Consumer {
                if (it.isSuccess(this)) {
                    //go to reset password screen
                    mCurrentFragment?.gotoNextFragment(ResetPasswordFragment(), false)
                }
            })
        }
    }

    fun requestResetPassword(newPassword: String?) {
        if (mPhoneNumber != null && newPassword != null) {
            // Sends the stored phone and the new password, with the same empty first argument as
            // the SMS request.
            val request = RequestHelper.getRequestBodyInRaw(
                    AuthorizeSMSRequest("", mPhoneNumber!!, new_password = newPassword)
            )
            val subscription = mMembersService?.resetPassword(request)
            RestHelper.makeRequest(this, subscription, true, Consumer {
                if (it.isSuccess(this)) {
                    DialogUtils.showMessageDialog(
                            this,
                            it.message,
                            object : DialogButtonClickListener {
                                override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
                                    // OK returns to the first fragment; the negative button does
                                    // nothing.
                                    popToRootFragment()
                                }

                                override fun onNegativeButtonClicked(alertDialog: AlertDialog) {
                                }
                            }
                    )
                }
            })
        }
    }

    private fun gotoVerificationFragment(verifyCode: String?, replace: Boolean = false) {
        // replace defaults to false, the same value requestToVerifyCode passes.
        val fragment = ResetPasswordVerificationFragment.newInstance(verifyCode)
        mCurrentFragment?.gotoNextFragment(fragment, replace)
    }

    private fun getWatchList(memberId: String?) {
        // A null member id is sent as "".
        val subscription = mMembersService?.getWatchList(memberId ?: "")
        RestHelper.makeRequest(this, subscription, true, Consumer {
            if(it.isSuccess(this)){
                // Only a successful response with a non-null result is saved locally.
                it.result?.let {
                    it.saveToLocal()
                }
            }

        })
    }

    override fun getThemeId(): Int {
        // Returns -1 as the theme id.
        return -1
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes activity results to the Facebook SDK, which completes the login started by
        // requestFacebookLogin.
        mCallbackManager?.onActivityResult(requestCode, resultCode, data)
    }
    /**
     * Rebuilds the friend list from scratch: it is cleared, then refilled with followers whose
     * isFriendFollowing is exactly true. Null or false entries are skipped, and the list is left
     * empty when the response has no followers.
     */
    private fun initFriendList(loginResponse: MemberProfileResponse?){
        mUserManager.mFriendList?.clear()
        loginResponse?.result?.followers?.filter { it.isFriendFollowing() == true }?.forEach {
            mUserManager.mFriendList?.add(MemberProfileModel().initDataWithFriendModel(it))
        }
    }
    override fun onResume() {
        super.onResume()
        // Tracked on every resume as "login_page"; the login attempts separately track
        // "login_selection".
        MajorApplication.trackScreenView(this, "login_page")
    }
}
