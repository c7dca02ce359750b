/*
 * Shows the member inbox and opens each message in a dialog. onCreate builds InboxAdapter with
 * this activity as its click listener, so taps arrive in onItemClickListener together with the row
 * position and the item. That method starts the mark-read request and shows the message at once,
 * without waiting for the request to finish. The InboxNotification objects are shared with the
 * adapter: marking one read changes the object in place and then redraws only that row.
 */
package com.dalnovex.majorcineplex.features.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.InboxAdapter
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.helpers.ErrorEntity
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.listener.DialogButtonClickListener
import com.dalnovex.majorcineplex.listener.OnInboxAdapterItemClickListener
import com.dalnovex.majorcineplex.model.response.BaseResponse
import com.dalnovex.majorcineplex.model.response.InboxNotification
import com.dalnovex.majorcineplex.model.response.InboxResponse
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.MembersService
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.DialogUtils

import io.reactivex.functions.Consumer

/**
 * The member's notification inbox: lists `get-notification`, and opening an unread item marks it
 * read with `read-notification` before its message is shown.
 */
class InboxActivity : BaseActivity(), OnInboxAdapterItemClickListener {

    private val mMembersService: MembersService? by lazy {
        ServiceFactory.makeService(MembersService::class.java, this)
    }

    /**
     * Assigned in onCreate before the list request starts, so the response handler and clicks can
     * use it.
     */
    private lateinit var mInboxAdapter: InboxAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inbox)
        updateActionBarTitle("Inbox")
        showActionBarLeft(true, false)
        showActionBarRight(false)

        mInboxAdapter = InboxAdapter(this, this)
        findViewById<RecyclerView>(R.id.rv_inbox).apply {
            layoutManager = LinearLayoutManager(this@InboxActivity, LinearLayoutManager.VERTICAL, false)
            adapter = mInboxAdapter
        }
        requestNotificationList()
    }

    override fun onResume() {
        super.onResume()
        MajorApplication.trackScreenView(this, "inbox")
    }

    private fun requestNotificationList() {
        RestHelper.makeRequest(this, mMembersService?.getNotification(), true, Consumer<InboxResponse> {
            if (it.isSuccess(this)) {
                // The list sits two levels deep in the response. A null at any level gives an
                // empty list, so the adapter gets no rows and the empty-state text is shown.
                val notifications = it.result?.notification?.notification ?: emptyList()
                mInboxAdapter.setUpList(notifications)
                findViewById<TextView>(R.id.tv_inbox_empty)?.visibility =
                        if (notifications.isEmpty()) View.VISIBLE else View.GONE
            }
        })
    }

    override fun onItemClickListener(position: Int, inbox: InboxNotification?) {
        // A row without a notification payload is ignored completely: it is neither marked read
        // nor shown.
        val notification = inbox?.notification ?: return
        // Only an unread row with an id is sent. For example, a read row, or one with an empty id,
        // still opens but makes no request.
        if (!inbox.isRead && !notification.id.isNullOrEmpty()) {
            // The !! relies on the isNullOrEmpty check just above.
            requestReadNotification(notification.id!!, position, inbox)
        }
        showNotification(inbox)
    }

    /**
     * The row is shown as read only once the server accepted the call.
     */
    private fun requestReadNotification(notificationId: String, position: Int, inbox: InboxNotification) {
        RestHelper.makeRequest(this, mMembersService?.readNotification(notificationId), true, Consumer<BaseResponse> {
            // Success is judged by code 200 alone, not by isSuccess. The error consumer is empty,
            // so a failed call leaves the row unread and shows nothing.
            if (it.code == 200) {
                inbox.isRead = true
                mInboxAdapter.notifyItemChanged(position)
            }
        }, Consumer<ErrorEntity> { }, null, false)
    }

    /**
     * Shows the message in the app language; a notification with a link gets a second button that
     * opens it.
     */
    private fun showNotification(inbox: InboxNotification) {
        val notification = inbox.notification ?: return
        // Thai text is chosen only when Constant.lang is exactly "th"; any other value uses the
        // English fields. A missing text becomes the empty string.
        val title = (if (Constant.lang == "th") notification.titleThai else notification.titleEng) ?: ""
        val message = (if (Constant.lang == "th") notification.messageThai else notification.messageEng) ?: ""
        val link = notification.redirectUrl
        // An empty link counts as no link, so only a non-empty redirectUrl gets the second button.
        if (link.isNullOrEmpty()) {
            DialogUtils.showMessageDialog(this, message, null, titleMessage = title)
        } else {
            DialogUtils.showMessageMessageTwoButton(this, message, object : DialogButtonClickListener {
                override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
                    // Opens the link through the ACTION_VIEW intent, so whichever app handles that
                    // address shows it.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                }

                override fun onNegativeButtonClicked(alertDialog: AlertDialog) {
                }
            }, getString(R.string.cancel), getString(R.string.open_web_action), titleMessage = title)
        }
    }
}
