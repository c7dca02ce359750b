/*
 * Describes one saved payment card from the card list JSON, or the placeholder entry that stands
 * for adding a new card when isAddedType is true. Both initWith overloads clear selection, set the
 * method code to 2C2P and derive methodType from cardType. They must run after cardType is known
 * for the Visa choice to take effect.
 */
package com.dalnovex.majorcineplex.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dalnovex.majorcineplex.model.PaymentBaseItem
import com.dalnovex.majorcineplex.model.PaymentMethodType
import com.dalnovex.majorcineplex.model.PaymentMethodTypeCode

class PaymentCardModel() : PaymentBaseItem() {

    @SerializedName("id")
    @Expose
    var id: String? = null
        private set
    @SerializedName("uid")
    @Expose
    var uid: String? = null
        private set
    @SerializedName("pan")
    @Expose
    var cardNumber: String? = null
    @SerializedName("bank_name")
    @Expose
    var bankName: String? = null
        private set
    @SerializedName("holder_name")
    @Expose
    var ownerName: String? = null
    /**
     * Not mapped from JSON; it is set only through initWith(Boolean).
     */
    var isAddedType: Boolean = false
    @SerializedName("store_unique_id")
    @Expose
    var storeUniqueId: String? = null
        private set
    @SerializedName("card_type")
    @Expose
    var cardType: CreditCardTypeModel? = null

    /**
     * cardType is still null when this runs, so every new instance starts with the MasterCard
     * method type.
     */
    init {
        initWith(false)
    }

    fun initWith(id: String?, uid: String?, cardNumber: String?, bankName: String?, storeUniqueId: String?, ownerName: String?): PaymentCardModel {
        this.id = id
        this.uid = uid
        this.cardNumber = cardNumber
        this.bankName = bankName
        this.storeUniqueId = storeUniqueId
        this.ownerName = ownerName
        this.isSelected = false

        this.methodTypeCode = PaymentMethodTypeCode.PAYMENT_2C2P
        // methodType is derived once per call, so a later change to cardType leaves it unchanged
        // until initWith runs again.
        this.methodType = if (isVisaType()) PaymentMethodType.Visa.value else PaymentMethodType.MasterCard.value

        return this
    }

    fun initWith(addedType: Boolean): PaymentCardModel {
        isAddedType = addedType
        this.isSelected = false

        this.methodTypeCode = PaymentMethodTypeCode.PAYMENT_2C2P
        this.methodType = if (isVisaType()) PaymentMethodType.Visa.value else PaymentMethodType.MasterCard.value

        return this
    }

    private fun isVisaType(): Boolean {
        // Case-insensitive substring test: a title of "VISA Debit" lowers to "visa debit" and
        // matches, while a null cardType or title yields false.
        return cardType?.title?.toLowerCase()?.contains("visa") ?: false
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentCardModel> {
        override fun createFromParcel(parcel: Parcel): PaymentCardModel {
            parcel.readInt()
            return PaymentCardModel()
        }

        override fun newArray(size: Int): Array<PaymentCardModel?> {
            return arrayOfNulls(size)
        }
    }
}
