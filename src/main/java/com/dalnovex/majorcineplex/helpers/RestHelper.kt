/*
 * Runs a Retrofit Single through a connectivity check, thread switching, a progress dialog and
 * response routing. makeRequest wraps checkNetwork in a try/catch. checkNetwork either shows a
 * retry dialog when offline or hands off to createRequest. createRequest subscribes on the IO
 * scheduler, optionally shows progress, and routes success and failure to the caller's consumers.
 * A success carrying a BaseResponse code of 501 goes to a login-expired bus message instead of the
 * response consumer.
 */
package com.dalnovex.majorcineplex.helpers

import android.content.Context
import android.support.v7.app.AlertDialog

import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.listener.DialogButtonClickListener
import com.dalnovex.majorcineplex.model.BusMessage
import com.dalnovex.majorcineplex.model.response.BaseResponse
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.RxBus
import com.dalnovex.majorcineplex.utils.Utils

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class RestHelper {
    companion object {
        fun <T> makeRequest(context: Context?,
                            request: Single<T>?,
                            shouldUpdateUI: Boolean = false,
                            responseConsumer: Consumer<T>,
                            errorConsumer: Consumer<ErrorEntity>? = null,
                            noNetWorkConsumer: Consumer<Unit>? = null,
                            showProgress: Boolean = true,
                            messageLoading: String = "") {
            try {
                // Only exceptions thrown while setting up the request land in this catch. Failures
                // of the request itself reach the error lambda in createRequest. The entity
                // carries getErrorCode's value and the fixed message.
                checkNetwork(context, request, shouldUpdateUI, responseConsumer, errorConsumer, noNetWorkConsumer, showProgress, messageLoading)
            } catch (e: Exception) {
                val errorCode = ResponseHelper.getErrorCode(e)
                val message = ResponseHelper.getPrettifiedErrorMessage(e)
                errorConsumer?.accept(ErrorEntity(message, errorCode))
            }
        }

        fun <T> checkNetwork(context: Context?,
                             request: Single<T>?,
                             shouldUpdateUI: Boolean = false,
                             responseConsumer: Consumer<T>,
                             errorConsumer: Consumer<ErrorEntity>? = null,
                             noNetWorkConsumer: Consumer<Unit>? = null,
                             showProgress: Boolean = true,
                             messageLoading: String = "") {
             // A null context ends the call with no effect: no request runs, no dialog appears and
             // no consumer is invoked.
             if(context != null){
                if (!Utils.isNetworkConnected(context)) {
                    // The positive button calls checkNetwork again, so while the device is still
                    // offline the dialog reappears until the user cancels or the connection
                    // returns.
                    DialogUtils.showRetryDialog(context, listener = object : DialogButtonClickListener {
                        override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
                            checkNetwork(context, request, shouldUpdateUI, responseConsumer, errorConsumer, noNetWorkConsumer, showProgress, messageLoading)
                        }

                        override fun onNegativeButtonClicked(alertDialog: AlertDialog) {
                            noNetWorkConsumer?.accept((Unit))
                        }
                    })
                    return
                }
                // noNetWorkConsumer is not passed on. Only the retry dialog above uses it.
                createRequest(context, request, shouldUpdateUI, responseConsumer, errorConsumer, showProgress, messageLoading)
            }
        }

        private fun <T> createRequest(context: Context?,
                                      request: Single<T>?,
                                      shouldUpdateUI: Boolean = false,
                                      responseConsumer: Consumer<T>,
                                      errorConsumer: Consumer<ErrorEntity>? = null,
                                      showProgress: Boolean = true,
                                      messageLoading: String = ""): Disposable? {

            // A null request does nothing and returns null, without calling any consumer.
            if (request == null) return null
            // The progress and toast dialogs need a BaseActivity. For any other context they are
            // skipped.
            val baseActivity = context as? BaseActivity
            val newRequest = request.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .run {
                        // The dialog is shown only when both flags are set. With shouldUpdateUI
                        // false, the consumers run on an IO thread, so they cannot touch views
                        // directly.
                        if (shouldUpdateUI) {
                            if (showProgress) {
                                baseActivity?.showProgressDialog(messageLoading = messageLoading)
                            }
                            observeOn(AndroidSchedulers.mainThread())
                        } else {
                            observeOn(Schedulers.io())
                        }
                    }

            return newRequest.subscribe({ t ->
                // 501 means the login token has expired
                if (t is BaseResponse && t.code == 501) {
                    // Hides the dialog and returns without calling responseConsumer. The bus
                    // message is posted only when a login token exists, so a 501 while logged out
                    // is dropped.
                    if (showProgress) baseActivity?.hideProgressDialog()
                    if (Constant.logintToken != null) {
                        RxBus.publish(BusMessage.LoginExpired(BusMessage.LoginState.EXPIRED))
                    }
                    return@subscribe
                }
                if (showProgress) baseActivity?.hideProgressDialog()
                responseConsumer.accept(t)
            }, { t ->
                if (showProgress) baseActivity?.hideProgressDialog()
                // Example: an HttpException with status 404 becomes ErrorEntity(fixed message,
                // 404), while a timeout becomes code -1.
                val errorCode = ResponseHelper.getErrorCode(t)
                val message = ResponseHelper.getPrettifiedErrorMessage(t)
                // The caller's errorConsumer takes precedence. The toast dialog is used only for
                // UI requests whose activity is still running; otherwise the error is dropped.
                if (errorConsumer != null) {
                    errorConsumer.accept(ErrorEntity(message, errorCode))
                } else if (shouldUpdateUI && baseActivity?.mIsActivityRunning == true) {
                    DialogUtils.showToastDialog(baseActivity, message)
                }
            })
        }

        /**
         * The range is inclusive: 500 and 599 match, 600 does not.
         */
        private fun isServerInternalError(code: Int) = code in 500..599
    }
}
