/*
 * Gson target holding only a boolean status, which stays false when absent.
 */
package com.dalnovex.majorcineplex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

 class VersionResponse {
    @SerializedName("status") @Expose var status = false
 }
