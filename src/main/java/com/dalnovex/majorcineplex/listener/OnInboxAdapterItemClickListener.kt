/*
 * Reports a tapped inbox notification and its position; the notification may be null.
 */
package com.dalnovex.majorcineplex.listener

import com.dalnovex.majorcineplex.model.response.InboxNotification

interface OnInboxAdapterItemClickListener {
    fun onItemClickListener(position: Int, inbox: InboxNotification?)
}
