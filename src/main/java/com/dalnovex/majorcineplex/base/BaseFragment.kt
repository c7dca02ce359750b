/*
 * Base support-library fragment that inflates its layout once and keeps that view across view
 * recreations, records its host when it is a BaseActivity, and forwards navigation, title and
 * action-bar requests to a navigation presenter. Every presenter-backed method returns silently
 * until setPresenter has supplied one, so the presenter must be set before those calls take
 * effect. Progress and toolbar calls go straight to the host BaseActivity instead, and do nothing
 * when the host is not one. The class also supplies a click debounce, a permission
 * check-and-request helper, a default error dialog and handling of two activity-result request
 * codes.
 */
package com.dalnovex.majorcineplex.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.SystemClock
import android.support.annotation.IdRes
import android.support.annotation.LayoutRes
import android.support.v4.app.ActivityCompat
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.presenter.viewPresenter.BaseFragmentPresenterNavigation
import com.dalnovex.majorcineplex.listener.DialogButtonClickListener
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.MajorLog

open class BaseFragment : Fragment(), BaseFragmentPresenterNavigation.View {


    private var _rootView: View? = null
    /**
     * Computed from the runtime class, so each subclass logs under its own simple name unless it
     * overrides TAG.
     */
    open val TAG: String = this::class.java.simpleName
    /**
     * Null until setPresenter runs; every method that delegates to it checks for null first and
     * silently does nothing without it.
     */
    private var mPresenter: BaseFragmentPresenterNavigation.Presenter? = null
    /**
     * Set in onAttach; stays null when the host is not a BaseActivity, which makes setProgress and
     * the toolbar helpers do nothing.
     */
    protected var mActivity: BaseActivity? = null
    /**
     * Last title passed to setTitle while a presenter was set; read back by
     * reUpdatePreviousFragmentTitle on another instance.
     */
    private var fragmentTitle: String = ""

    /**
     * Subclasses override this to supply their own layout; the coming_soon layout is used only
     * when they do not.
     */
    @LayoutRes
    open fun layoutId(): Int {
        return R.layout.coming_soon
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        Log.d(TAG, "onCreateView")

        /**
         * this._rootView is a parent layout or root
         * layout of current view; it is inflated once and reused
         */
        if (this._rootView == null) {
            this._rootView = inflater.inflate(layoutId(), container, false)
        }

        // Binding runs on every onCreateView, including when the cached root is returned again, so
        // bound fields point at the reused views.
        ButterKnife.bind(this, this._rootView!!)
        return this._rootView
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        this.mActivity = if (context is BaseActivity) context else null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Consume clicks so they don't fall through to views underneath
        view.setOnClickListener {}
    }

    override fun setProgress(isShow: Boolean) {
        this.mActivity?.setProgress(isShow)
    }

    /**
     * User click only 1 time
     */
    private var lastClickTime: Long = 0
    /**
     * Debounce window in milliseconds: 300 by default and 1400 after setLastClickTime, with no
     * shown code setting it back.
     */
    private var mLongClickedTime = 300
    open fun isMultiClicked(): Boolean {
        val currentClickTime = SystemClock.elapsedRealtime()

        // Rejected clicks leave lastClickTime untouched, so the window is measured from the last
        // accepted click: with lastClickTime 10000, a click at 10200 gives 200 < 300 and returns
        // true, while one at 10350 returns false and moves lastClickTime to 10350.
        return if (currentClickTime - lastClickTime < mLongClickedTime) {
            MajorLog.trace(TAG,
                "onClick Clicked too quickly: " + (currentClickTime - lastClickTime) + " ms")
            true
        } else {
            MajorLog.info(TAG,
                "onClick Clicked too quickly pass: $mLongClickedTime")
            lastClickTime = currentClickTime
            false
        }
    }

    /**
     * Sets the restriction period used by [isMultiClicked] ([mLongClickedTime])
     * to 1400 ms
     */
    protected fun setLastClickTime() {
        mLongClickedTime = 1400
    }

    /**
     * Falls back to mActivity while the fragment is detached from an activity; otherwise it casts
     * the current activity to AppCompatActivity.
     */
    fun getActivityHelper(): AppCompatActivity? {
        if (activity == null) {
            try {
                return this.mActivity as AppCompatActivity?
            } catch (ex: NullPointerException) {
                MajorLog.error(TAG, ex.message + "")
            }

        }
        return activity as AppCompatActivity?
    }

    fun showToolbarWithoutAnimation() {
        mActivity?.supportActionBar?.show()
        mActivity?.supportActionBar?.setShowHideAnimationEnabled(true)
    }

    fun hideToolbarWithoutAnimation() {
        // Animation is turned off before hiding, so the toolbar disappears at once.
        mActivity?.supportActionBar?.setShowHideAnimationEnabled(false)
        mActivity?.supportActionBar?.hide()
    }

    open fun onPopStackChanged() {

    }

    /**
     * shouldReplace selects the presenter's replace path over its add path.
     */
    open fun gotoNextFragment(fragment: BaseFragment, shouldReplace: Boolean) {
        if (mPresenter == null) return
        if (shouldReplace) {
            mPresenter!!.replaceNextFragment(fragment)
        } else {
            mPresenter!!.addNextFragment(fragment)
        }
    }

    open fun <T : BaseFragment> replaceFragment(@IdRes id: Int, fragment: T) {
        if (mPresenter == null) return
        mPresenter!!.replaceFragment(id, fragment)
    }

    open fun onLoginSuccess(data: Intent?) {}

    /**
     * The title is stored only when a presenter exists, so calls made before setPresenter are
     * dropped entirely.
     */
    override fun setTitle(title: String) {
        if (mPresenter == null) return
        fragmentTitle = title
        mPresenter!!.setActionBarTitle(title)
    }

    override fun setPresenter(presenter: BaseFragmentPresenterNavigation.Presenter) {
        this.mPresenter = presenter
    }

    open fun showActionBarLeft(show: Boolean,
                               isSearch: Boolean) {
        if (mPresenter == null) return
        mPresenter!!.setActionBarLeft(show, isSearch)
    }

    open fun showActionBarRight(show: Boolean) {
        if (mPresenter == null) return
        mPresenter!!.setActionBarRight(show)
    }

    open fun showActionBarRightText(show: Boolean) {
        if (mPresenter == null) return
        mPresenter!!.showActionBarRightText(show)
    }

    open fun setTitleSize(title: Int) {
        if (mPresenter == null) return
        mPresenter!!.setTitleFontSize(title)
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it returns false and,
     * unless a rationale should be shown and clickAllow is false, also starts a request whose
     * outcome arrives later through the permission-result callback. The fragment must be attached,
     * because activity is cast to a non-null Activity.
     */
    open fun checkToRequestPermission(permission: String,
                                      requestCode: Int,
                                      msg: Int, clickAllow:Boolean = false): Boolean {
        if (ContextCompat.checkSelfPermission(activity as Activity,
                permission) != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (!clickAllow && ActivityCompat.shouldShowRequestPermissionRationale(activity as Activity,
                    permission)) {
                return false

            } else {
                // No explanation needed, we can request the permission.
                requestPermissions(arrayOf(permission), requestCode)

            }
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 with RESULT_OK finishes the host activity; the check for 281 below runs
        // independently of this one.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            activity!!.finish()
        }
        // Request code 281 with RESULT_OK hands the returned intent to onLoginSuccess, which does
        // nothing unless a subclass overrides it.
        if (requestCode == 281) {
            if (resultCode == Activity.RESULT_OK) {
                onLoginSuccess(data)
            }
        }
    }

    open fun displayErrorDialog(msg: String) {
        // The positive button only dismisses the dialog, and the negative button does nothing.
        DialogUtils.createDialogError(this.mActivity,
            getString(R.string.error),
            msg,
            object : DialogButtonClickListener {
                override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
                    alertDialog.dismiss()
                }

                override fun onNegativeButtonClicked(alertDialog: AlertDialog) {
                }
            })

    }

    /**
     * Check to show the timer layout
     */
    open fun showLeftTimerLayout(isShow: Boolean) {
        mPresenter?.showLeftActionBarTimer(isShow)
    }

    /**
     * Looks up another fragment by tag in the host's fragment manager and reapplies its stored
     * title through that fragment's own presenter. It does nothing if the tag is not found, the
     * fragment is not a BaseFragment or the host is not a BaseActivity.
     */
    fun reUpdatePreviousFragmentTitle(tag: String) {
        val fragment = mActivity?.supportFragmentManager?.findFragmentByTag(tag) as? BaseFragment
        if (fragment != null) {
            fragment.setTitle(fragment.fragmentTitle)
        }
    }

    open fun doWantToFinishActivity(): Boolean{
        return false
    }

    /** The fragment's view; support-fragment 28 has no requireView(). */
    fun requireView(): View = view ?: throw IllegalStateException("Fragment $this has no view")
}
