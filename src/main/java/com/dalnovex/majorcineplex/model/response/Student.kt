/*
 * Maps a JSON entry that gives a test quantity and a recognition name.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * qtyToTake becomes 1 when the key is absent, but null when the JSON sends null.
 */
data class Student(
    @SerializedName("qty_to_take_test")
    @Expose
    var qtyToTake: Int? = 1,
    @SerializedName("recognition_name")
    @Expose
    var recognitionName: String? = null
)
