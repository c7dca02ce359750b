package com.dalnovex.majorcineplex.model

/**
 * A PaymentMethodItem with Credit / Debit as the default methodType; methodTypeCode has no default
 * and must be given.
 */
class PaymentMethodCreditCardItem(var isUseKOnline: Boolean = true,
                                  override var methodType: String? = PaymentMethodType.CREDIT_DEBIT.value,
                                  override var methodTypeCode: PaymentMethodTypeCode?) : PaymentMethodItem()
