/*
 * Holds one inbox message with English and Thai texts, its target member types, its dates as raw
 * strings and a push flag.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * _id maps to id, and the JSON key names differ from several property names, so renaming a
 * property leaves parsing unchanged but changing a key string does not.
 */
class InboxNotificationItem(@SerializedName("_id")
                            @Expose
                            val id: String?,
                            @SerializedName("member_type")
                            @Expose
                            val memberType: List<String>?,
                            @SerializedName("title_eng")
                            @Expose
                            val titleEng: String?,
                            @SerializedName("title_thai")
                            @Expose
                            val titleThai: String?,
                            @SerializedName("create_date")
                            @Expose
                            val createDate: String?,
                            @SerializedName("send_date")
                            @Expose
                            val sendDate: String?,
                            @SerializedName("message_eng")
                            @Expose
                            val messageEng: String?,
                            @SerializedName("message_thai")
                            @Expose
                            val messageThai: String?,
                            @SerializedName("redirect_url")
                            @Expose
                            val redirectUrl: String?,
                            @SerializedName("pushed")
                            @Expose
                            val pushed: Boolean?,
                            @SerializedName("created_by")
                            @Expose
                            val createdBy: String?
)
