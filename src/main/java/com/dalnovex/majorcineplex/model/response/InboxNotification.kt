/*
 * Pairs one inbox notification with this member's read flag, both taken from the JSON keys shown.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InboxNotification(@SerializedName("notification")
                              @Expose
                              val notification: InboxNotificationItem?,
                              @SerializedName("read_or_not")
                              @Expose
                              var isRead: Boolean)
