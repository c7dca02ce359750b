/*
 * Wraps student privilege data, and student starts as a new Student rather than null.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PrivilegeInfomation(
        @SerializedName("student")
        @Expose
        var student: Student? = Student()
)
