/*
 * Lighter counterpart of BaseFragment, typed to a plain BasePresenter. It inflates its layout once
 * and reuses it, records its host when that is a BaseActivity, and offers the same click debounce,
 * permission helper, error dialog, toolbar helpers and activity-result handling. It has no
 * navigation or title delegation. The presenter is stored only for subclasses, which must not read
 * it before setPresenter runs.
 */
package com.dalnovex.majorcineplex.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.SystemClock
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
import com.dalnovex.majorcineplex.listener.DialogButtonClickListener
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.MajorLog

open class BaseViewFragment : Fragment(),BaseView<BasePresenter> {
	
	
	private var _rootView: View? = null
	open val TAG:String = this::class.java.simpleName
	/**
	 * Null when the host is not a BaseActivity, which turns setProgress and the toolbar helpers
	 * into no-ops.
	 */
	protected var mActivity: BaseActivity? = null
	private var fragmentTitle:String = ""
	@LayoutRes
	open fun layoutId():Int{
		return R.layout.coming_soon
	}
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		Log.d(TAG,"onCreateView")
		
		/**
		 * this._rootView is a parent layout or root
		 * layout of current view; it is inflated once and reused
		 */
		if(this._rootView == null){
			this._rootView = inflater.inflate(layoutId(),container,false)
		}
		
		// Rebinds on every onCreateView, so bound fields follow the cached root view.
		ButterKnife.bind(this,this._rootView!!)
		return this._rootView
	}
	
	override fun onAttach(context: Context?) {
		super.onAttach(context)
		this.mActivity = if(context is BaseActivity) context else null
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Consume clicks so they don't fall through to views underneath
		view.setOnClickListener{}
	}
	
	/**
	 * Because it is lateinit, reading it before setPresenter throws
	 * UninitializedPropertyAccessException; this class never reads it itself.
	 */
	protected lateinit var  mPresenter:BasePresenter
	
	override fun setPresenter(presenter: BasePresenter) {
		this.mPresenter = presenter
	}
	override fun setProgress(isShow: Boolean) {
		this.mActivity?.setProgress(isShow)
	}
	
	/**
	 * User click only 1 time
	 */
	private var lastClickTime:Long = 0
	private var mLongClickedTime = 300
	/**
	 * Clicks inside mLongClickedTime of the last accepted click return true and do not move the
	 * window. For example, with lastClickTime 5000, a click at 5250 is rejected (250 < 300), while
	 * a click at 5300 is accepted and becomes the new lastClickTime.
	 */
	open fun isMultiClicked(): Boolean {
		val currentClickTime = SystemClock.elapsedRealtime()
		
		return if (currentClickTime - lastClickTime < mLongClickedTime) {
			MajorLog.trace(TAG, "onClick Clicked too quickly: " + (currentClickTime - lastClickTime) + " ms")
			true
		} else {
			MajorLog.info(TAG, "onClick Clicked too quickly pass: $mLongClickedTime")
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

	open fun onLoginSuccess(data:Intent?){

	}

	/**
	 * Uses mActivity while detached from an activity; otherwise it casts the current activity to
	 * AppCompatActivity.
	 */
	fun getActivityHelper(): AppCompatActivity?{
		if(activity == null) {
			try{
				return this.mActivity as AppCompatActivity?
			}catch (ex: NullPointerException){
				MajorLog.error(TAG, ex.message + "")
			}
		}
		return activity as AppCompatActivity?
	}

	/**
	 * Returns true only if the permission is already granted. Otherwise it returns false and
	 * starts a runtime request, unless a rationale is due and clickAllow is false. The fragment
	 * must be attached for the Activity cast.
	 */
	open fun checkToRequestPermission(permission:String
	                                  ,requestCode:Int
	                                  , msg:Int,clickAllow:Boolean = false):Boolean{
		if (ContextCompat.checkSelfPermission(activity as Activity,
				permission)
			!= PackageManager.PERMISSION_GRANTED) {
			// Should we show an explanation?
			if (!clickAllow
				&& ActivityCompat.shouldShowRequestPermissionRationale(activity as Activity,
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
		// Code 1 with RESULT_OK finishes the host, and code 281 with RESULT_OK goes to
		// onLoginSuccess; the two checks are independent.
		if (resultCode == Activity.RESULT_OK && requestCode == 1) {
			activity!!.finish()
		}
		if (requestCode == 281) {
			if (resultCode == Activity.RESULT_OK) {
				onLoginSuccess(data)
			}
		}
	}

	open fun displayErrorDialog(msg: String) {
		DialogUtils.createDialogError(this.mActivity, getString(R.string.error),msg, object:  DialogButtonClickListener {
			override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
				alertDialog.dismiss()
			}
			
			override fun onNegativeButtonClicked(alertDialog: AlertDialog) {}
		})
		
	}
	
	open fun onPopStackChanged(){
	
	}
	
	fun showToolbarWithoutAnimation() {
		mActivity?.supportActionBar?.show()
		mActivity?.supportActionBar?.setShowHideAnimationEnabled(true)
	}
	
	/**
	 * Animation is turned off before hiding, so the toolbar disappears at once.
	 */
	fun hideToolbarWithoutAnimation() {
		mActivity?.supportActionBar?.setShowHideAnimationEnabled(false)
		mActivity?.supportActionBar?.hide()
	}
	
	open fun doWantToFinishActivity(): Boolean{
		return false
	}
}
