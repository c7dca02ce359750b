/*
 * Pairs a server-given unread count with the notification group.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Taken from unread_total as sent, not counted from the list.
 */
class InboxResult(@SerializedName("unread_total")
                  @Expose
                  val unreadTotal: Int?,
                  @SerializedName("notification")
                  @Expose
                  val notification: InboxNotificationResult?)
