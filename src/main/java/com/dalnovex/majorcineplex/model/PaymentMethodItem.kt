/*
 * A generic payment option that carries title and agentCode along with the shared PaymentBaseItem
 * fields, parcelled in a fixed field order. PaymentMethodCreditCardItem calls this class's writer
 * and creator for the leading part of its own parcel, so any change to this layout also shifts
 * where that subclass's trailing flag sits.
 */
package com.dalnovex.majorcineplex.model

import android.os.Parcel
import android.os.Parcelable

open class PaymentMethodItem(override var iconDrawableId: Int? = null,
                             override var methodType: String? = null,
                             val title: String? = null,
                             override var isSelected: Boolean = false,
                             val agentCode: String? = null,
                             override var methodTypeCode: PaymentMethodTypeCode? = null) : PaymentBaseItem() {

    override fun describeContents() = 0

    /**
     * The order is: icon flag and value, methodType, title, isSelected as 1/0, agentCode, then the
     * code flag and the enum name; createFromParcel reads them in the same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (iconDrawableId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iconDrawableId!!)
        }
        parcel.writeString(methodType)
        parcel.writeString(title)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(agentCode)
        if (methodTypeCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(methodTypeCode!!.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodItem> = object : Parcelable.Creator<PaymentMethodItem> {
            // Constructor arguments are evaluated left to right, which lines the reads up with the
            // written order; valueOf throws if the parcelled name no longer matches a
            // PaymentMethodTypeCode constant.
            override fun createFromParcel(source: Parcel): PaymentMethodItem = PaymentMethodItem(
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0,
                    source.readString(),
                    if (source.readInt() == 0) null else PaymentMethodTypeCode.valueOf(source.readString()!!))

            override fun newArray(size: Int): Array<PaymentMethodItem?> = arrayOfNulls(size)
        }
    }
}
