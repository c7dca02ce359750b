/*
 * Groups a list of per-member InboxNotification entries under an _id value.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InboxNotificationResult(@SerializedName("_id")
                              @Expose
                              val id: String?,
                              @SerializedName("notification")
                              @Expose
                              val notification: List<InboxNotification>?)
