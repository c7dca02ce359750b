/*
 * Stores one delivery contact (name, email, phone and address) as a Realm object whose fields Gson
 * can also read and write through @Expose. Fields are private and reached through paired getters
 * and setters. initData fills all four at once and returns the same instance so the call can be
 * chained.
 */
package com.dalnovex.majorcineplex.model

import com.google.gson.annotations.Expose
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class DeliveryAddressModel : RealmObject() {
    @Expose
    private var name: String? = null
    @Expose
    @PrimaryKey
    private var email: String? = null
    @Expose
    private var phone: String? = null
    @Expose
    private var address: AddressModel? = null

    fun getEmail(): String? {
        return email
    }

    fun setEmail(email: String?) {
        this.email = email
    }

    fun getPhone(): String? {
        return phone
    }

    fun setPhone(phone: String?) {
        this.phone = phone
    }

    fun getAddress(): AddressModel? {
        return address
    }

    fun setAddress(address: AddressModel?) {
        this.address = address
    }

    fun getName(): String? {
        return name
    }

    fun setName(name: String?) {
        this.name = name
    }

    /**
     * Assigns every field in one call, so any argument passed as null clears that field.
     */
    fun initData(email: String?, phone: String?, address: AddressModel?, name: String?) : DeliveryAddressModel{
        this.email = email
        this.phone = phone
        this.address = address
        this.name = name
        return this
    }
}
