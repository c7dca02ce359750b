/*
 * Hard and soft version strings and an update path; each keeps its initializer unless its key is
 * present.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppSettingModel {
    @Expose
    @SerializedName("version_hard")
    val versionHard: String = ""

    @Expose
    @SerializedName("version_soft")
    val versionSoft: String = ""

    @Expose
    @SerializedName("update_path")
    val url: String = ""
}
