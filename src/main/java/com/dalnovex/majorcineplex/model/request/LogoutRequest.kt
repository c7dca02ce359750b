/*
 * Declares an empty class with no fields, so an instance carries no data.
 */
package com.dalnovex.majorcineplex.model.request

class LogoutRequest
