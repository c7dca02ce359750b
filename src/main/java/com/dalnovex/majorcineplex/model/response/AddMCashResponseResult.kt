/*
 * Groups the full card list with the new card; either is null when omitted.
 */
package com.dalnovex.majorcineplex.model.response

class AddMCashResponseResult(val cardList: List<AddMCashCard>?,
                             val newCard: AddMCashNewCard?
)
