/*
 * A payment method item that adds the isUseKOnline flag to PaymentMethodItem's parcel layout. The
 * writer puts the parent's fields first and then the flag, and the creator reuses
 * PaymentMethodItem.CREATOR to consume the parent's part before reading the flag.
 */
package com.dalnovex.majorcineplex.model

import android.os.Parcel
import android.os.Parcelable

class PaymentMethodCreditCardItem(var isUseKOnline: Boolean = true,
                                  override var methodType: String? = PaymentMethodType.CREDIT_DEBIT.value,
                                  override var methodTypeCode: PaymentMethodTypeCode?) : PaymentMethodItem() {

    /** The base item's fields, then isUseKOnline. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(if (isUseKOnline) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodCreditCardItem> = object : Parcelable.Creator<PaymentMethodCreditCardItem> {
            override fun createFromParcel(source: Parcel): PaymentMethodCreditCardItem {
                // This must run before the flag is read, because the parent's fields come first in
                // the parcel.
                val item = PaymentMethodItem.CREATOR.createFromParcel(source)
                return PaymentMethodCreditCardItem(source.readInt() != 0, item.methodType, item.methodTypeCode).apply {
                    // The constructor takes only three values, so the icon and selection state are
                    // copied afterwards from the parsed parent item.
                    iconDrawableId = item.iconDrawableId
                    isSelected = item.isSelected
                }
            }

            override fun newArray(size: Int): Array<PaymentMethodCreditCardItem?> = arrayOfNulls(size)
        }
    }
}
