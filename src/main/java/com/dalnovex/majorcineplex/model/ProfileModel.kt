/*
 * Holds a user profile that Gson fills from JSON keys and Realm stores under its email. The two
 * name getters return the profile's own name when it has one and otherwise read the name saved
 * through SharedPreferenceHelper for the given Context.
 */
package com.dalnovex.majorcineplex.model

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ProfileModel: RealmObject() {

    /**
     * Email is the Realm primary key, so at most one stored profile exists per email.
     */
    @PrimaryKey
    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("firstname")
    @Expose
    var firstName: String? = null

    @SerializedName("lastname")
    @Expose
    var lastName: String?= null

    @SerializedName("gender")
    @Expose
    var gender: String? = null

    @SerializedName("icon")
    @Expose
    var avatarUrl: String? = null

    @SerializedName("addresses")
    @Expose
    var addressModel: AddressModel? = null

    @SerializedName("date_of_birth")
    @Expose
    var dateOfBirth: String? = null

    @SerializedName("schoolName")
    @Expose
    var schoolName: String? = null

    // Falls back to the locally stored name when the profile has none
    fun getFirstName(context: Context): String {
        return if (firstName.isNullOrEmpty()) {
            // The stored first name must be non-null here, because !! throws when neither the
            // profile nor the preferences have one.
            SharedPreferenceHelper.getInstance(context).firstName!!
        } else firstName ?: ""
    }

    /**
     * Same fallback as getFirstName, reading the stored last name instead, with the same !!
     * requirement.
     */
    fun getLastName(context: Context): String {
        return if (lastName.isNullOrEmpty()) {
            SharedPreferenceHelper.getInstance(context).lastName!!
        } else lastName ?: ""
    }
}
