/*
 * Bundles a nullable reward id, a delivery flag and a DataComplete value.
 */
package com.dalnovex.majorcineplex.model.request

class CompleteRedeemRewardRequest(
    val strRewardID: String?,
    val IsDelivery: Boolean,
    val data: DataComplete
)
