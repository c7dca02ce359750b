/*
 * Request body that carries only a card number string.
 */
package com.dalnovex.majorcineplex.model.request

class SetDefaultMcashRequest(var strCardNo:String)
