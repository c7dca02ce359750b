/*
 * Holds one card's values as strings; isDefault defaults to false, while every other argument must
 * be passed, null allowed.
 */
package com.dalnovex.majorcineplex.model.response

class DefaultMcashResult(val isDefault: Boolean = false,
                    val strBalance: String?,
                    val strCardNo: String?,
                    val strCardType: String?,
                    val strExpire: String?,
                    val strLastUpdate: String?,
                    val strStatus: String?)
