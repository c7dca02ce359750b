package com.dalnovex.majorcineplex.model

import android.os.Parcelable

/**
 * Parcelable base class whose open fields subclasses override as constructor properties, so shared
 * code can read them the same way for every item.
 */
abstract class PaymentBaseItem : Parcelable {
    open var iconDrawableId: Int? = null
    open var methodType: String? = null
    open var isSelected = false
    open var methodTypeCode: PaymentMethodTypeCode? = null
}
