/*
 * Holds the version settings object and a free-text info string; each stays null when its key is
 * missing, and only deserialization sets them.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppConfigModel {

    @Expose
    @SerializedName("mobile_app_setting_detail")
    var appSetting: AppSettingModel? = null
        private set

    @Expose
    @SerializedName("other_info")
    var otherInfo: String? = null
        private set
}
