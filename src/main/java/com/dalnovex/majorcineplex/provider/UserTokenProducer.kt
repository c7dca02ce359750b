/*
 * Supplies the user token that ServiceFactory hands to AuthorizationInterceptor.
 */
package com.dalnovex.majorcineplex.provider

interface UserTokenProducer {
    fun getUserToken(): String
}
