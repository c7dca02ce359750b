/*
 * Shows a five-page swipeable introduction on the first launch and offers a Facebook sign-in from
 * the same screen. onCreate builds the page list, binds it to the pager and indicator, and
 * registers the Facebook callback. Facebook results reach that callback only through
 * onActivityResult, which forwards them to mCallbackManager. A successful login fetches the Graph
 * profile and passes it to mUserManager. The outcome then either closes the tutorial or opens
 * MemberShipActivity. Every exit path that finishes the screen normally also clears
 * mSharedPreference.isFirstLaunch, so the tutorial is not shown again.
 */
package com.dalnovex.majorcineplex.features.tutorial

import android.content.Intent
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.View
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
import com.dalnovex.majorcineplex.adapter.TutorialAdapter
import com.dalnovex.majorcineplex.base.BaseFullScreenActivity
import com.dalnovex.majorcineplex.features.authorize.MemberShipActivity
import com.dalnovex.majorcineplex.listener.CustomItemClickListener
import com.dalnovex.majorcineplex.model.TutorialItem
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_tutorial.*
import org.json.JSONObject

class TutorialActivity : BaseFullScreenActivity() {

    /**
     * Stays null until setupFacebookLogin runs, so onActivityResult reaches it through a safe
     * call.
     */
    var mCallbackManager: CallbackManager? = null

    override fun getThemeId() = -1

    override fun layoutId(): Int = R.layout.activity_tutorial

    private val tutorialList = ArrayList<TutorialItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the flag is already in place when the base class's onCreate
        // runs.
        mShouldHideActionBar = true
        super.onCreate(savedInstanceState)
        // FLAG_LAYOUT_NO_LIMITS lets the window draw beyond the screen insets, so the full-screen
        // artwork can extend under the system bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        // Pages are appended in display order with ids 1 to 5, and the pager shows them in list
        // order.
        val getStart1Title = getString(R.string.tutorial_1_title)
        val getStart1Subtitle = getString(R.string.tutorial_1)
        tutorialList.add(
            TutorialItem(
                1,
                R.drawable.tutorial_app,
                getStart1Title,
                getStart1Subtitle
            )
        )


        val getStart2Title = getString(R.string.tutorial_2_title)
        val getStart2Subtitle = getString(R.string.tutorial_2)
        tutorialList.add(
            TutorialItem(
                2,
                R.drawable.tutorial_card,
                getStart2Title,
                getStart2Subtitle
            )
        )


        val getStart3Title = getString(R.string.tutorial_3_title)
        val getStart3Subtitle = getString(R.string.tutorial_3)
        tutorialList.add(
            TutorialItem(
                3,
                R.drawable.tutorial_seat,
                getStart3Title,
                getStart3Subtitle
            )
        )


        val getStart4Title = getString(R.string.tutorial_4_title)
        val getStart4Subtitle = getString(R.string.tutorial_4)
        tutorialList.add(
            TutorialItem(
                4,
                R.drawable.tutorial_majorlive,
                getStart4Title,
                getStart4Subtitle
            )
        )

        val getStart5Title = getString(R.string.tutorial_5_title)
        val getStart5Subtitle = getString(R.string.tutorial_5)
        tutorialList.add(
            TutorialItem(
                5,
                R.drawable.tutorial_all_movie,
                getStart5Title,
                getStart5Subtitle
            )
        )

        // Tapping an item's action ends the tutorial the same way onBackPressed does, by marking
        // the first launch as done and finishing.
        viewpager.adapter = TutorialAdapter(this@TutorialActivity, tutorialList, object : CustomItemClickListener<TutorialItem> {
            override fun onClick(item: TutorialItem) {
                mSharedPreference.isFirstLaunch = false
                finish()
            }
        })
        // Bound after the adapter is set, because the indicator reads its page count from the
        // pager.
        indicator.setViewPager(viewpager)

        setupFacebookLogin()

        viewpager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // The indicator is hidden on the last page
                if (position == 4) {
                    indicator.visibility = View.GONE
                } else {
                    indicator.visibility = View.VISIBLE
                }
            }
        })

    }

    private fun setupFacebookLogin() {
        // The same CallbackManager must receive onActivityResult calls, or this callback is never
        // invoked.
        mCallbackManager = CallbackManager.Factory.create()

        LoginManager.getInstance()
            .registerCallback(mCallbackManager, object : FacebookCallback<LoginResult> {
                // Resolved once, when the callback object is created, and reused by all three
                // failure paths.
                val errorMessage: String =
                    getString(R.string.error_can_not_login_with_facebook)

                override fun onSuccess(loginResult: LoginResult?) {
                    try {
                        // A null result throws here, and the catch below turns it into the error
                        // dialog.
                        val accessToken = loginResult!!.accessToken
                        val request = GraphRequest.newMeRequest(
                            accessToken
                        ) { `object`, response ->
                            if (`object` != null) {
                                // Runs only when the Graph request returns a profile. If the
                                // profile is null, no dialog or navigation happens. Logging out
                                // afterwards clears the Facebook session, because the token has
                                // already been handed on.
                                handleFacebookLoginResult(loginResult, `object`)
                                LoginManager.getInstance().logOut()
                            }
                        }
                        val parameters = Bundle()
                        // The Graph "fields" parameter limits the returned JSON to these profile
                        // attributes, which handleFacebookLoginResult forwards unchanged.
                        parameters.putString("fields", "id,name,email,gender,birthday")
                        request.parameters = parameters
                        request.executeAsync()

                    } catch (e: Exception) {
                        DialogUtils.createDialogError(this@TutorialActivity, message = errorMessage)
                    }

                }

                override fun onCancel() {
                    DialogUtils.createDialogError(this@TutorialActivity, message = errorMessage)
                }

                override fun onError(error: FacebookException?) {
                    DialogUtils.createDialogError(this@TutorialActivity, message = errorMessage)
                }
            })

    }

    private fun handleFacebookLoginResult(loginResult: LoginResult?, jsonObject: JSONObject) {
        MajorApplication.trackScreenView(this, "login_selection")
        // A missing token becomes an empty string rather than null before it is sent with the
        // profile JSON.
        val accessToken = loginResult?.accessToken?.token ?: ""
        // The progress dialog is hidden in both callbacks below, so each outcome leaves the screen
        // usable.
        showProgressDialog()
        mUserManager.requestFacebookLoginAndAutoRegister(this,
            accessToken,
            jsonObject,
            false,
            Consumer {
                // If the profile or its isConfirm value is null, the member is stored as verified.
                SharedPreferenceHelper.getInstance(this).isMemberVerify =
                    it.userProfile?.isConfirm ?: true
                hideProgressDialog()
                mSharedPreference.isFirstLaunch = false
                finish()
            },
            Consumer {
                hideProgressDialog()
                // The second callback sends the user on to MemberShipActivity instead of closing
                // silently.
                showSelectMemberCardActivity()
            })
    }


     /**
      * Opens MemberShipActivity flagged as a new registration and sets the static
      * MainActivity.isNewRegister before finishing. Finishing keeps the tutorial out of the back
      * stack.
      */
     fun showSelectMemberCardActivity() {
        val intent = Intent(this, MemberShipActivity::class.java)
        intent.putExtra("MemberShipActivity:ADD_MEMBER_CARD_REQUEST_TAG", 276)
        intent.putExtra("NEW_REGISTER", true)
        MainActivity.isNewRegister = true
        startActivity(intent)
        finish()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 293 with result code -1 reaches super and closes the tutorial. Any
        // other result skips super entirely.
        if (requestCode == 293 && resultCode == -1) {
            super.onActivityResult(requestCode, resultCode, data)
            mSharedPreference.isFirstLaunch = false
            finish()
        }
        // Every result is still forwarded to Facebook, even after finish() above, so login results
        // are delivered whatever the request code.
        mCallbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed, so leaving with Back also counts as having seen the
        // tutorial.
        mSharedPreference.isFirstLaunch = false
    }
}
