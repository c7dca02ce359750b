/*
 * A card payment option, either entered or stored (isStoreCard), passed between Android components
 * as a Parcel. writeToParcel and CREATOR.createFromParcel must mirror each other: the creator
 * reads values in exactly the order they were written and passes them to the constructor by
 * position. Adding or reordering a field therefore means changing the writer, the creator and the
 * constructor's argument order together.
 */
package com.dalnovex.majorcineplex.model

import android.os.Parcel
import android.os.Parcelable

import io.realm.annotations.PrimaryKey

open class PaymentCreditDebitItem(override var iconDrawableId: Int? = null,
                                  override var methodType: String? = null,
                                  override var methodTypeCode: PaymentMethodTypeCode? = null,
                                  @PrimaryKey var cardNumber: String? = null,
                                  var cardOwner: String? = null,
                                  var expiryMonth: String? = null,
                                  var expiryYear: String? = null,
                                  var cvv: String? = null,
                                  override var isSelected: Boolean = false,
                                  var isStoreCard: Boolean = false) : PaymentBaseItem() {

    override fun describeContents() = 0

    /**
     * A nullable Int or enum is preceded by a 0/1 presence flag; for example, iconDrawableId = 42
     * writes 1 then 42, while null writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (iconDrawableId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iconDrawableId!!)
        }
        parcel.writeString(methodType)
        if (methodTypeCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is written as its name so that valueOf can rebuild it when read back.
            parcel.writeString(methodTypeCode!!.name)
        }
        parcel.writeString(cardNumber)
        parcel.writeString(cardOwner)
        parcel.writeString(expiryMonth)
        parcel.writeString(expiryYear)
        parcel.writeString(cvv)
        // Booleans are packed as 1 or 0 ints and read back as "not zero".
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isStoreCard) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentCreditDebitItem> = object : Parcelable.Creator<PaymentCreditDebitItem> {
            // Each flag read decides whether the next value is read at all, so a 0 flag consumes
            // nothing more and the next read moves on to the following field; valueOf throws if
            // the parcelled name matches no constant.
            override fun createFromParcel(source: Parcel): PaymentCreditDebitItem {
                return PaymentCreditDebitItem(
                        if (source.readInt() == 0) null else source.readInt(),
                        source.readString(),
                        if (source.readInt() == 0) null else PaymentMethodTypeCode.valueOf(source.readString()!!),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readInt() != 0,
                        source.readInt() != 0)
            }

            // Required by Parcelable.Creator for typed arrays; every slot starts null.
            override fun newArray(size: Int): Array<PaymentCreditDebitItem?> = arrayOfNulls(size)
        }
    }
}
