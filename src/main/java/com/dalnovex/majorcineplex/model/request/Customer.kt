/*
 * Pairs a customer id with a card id, is nested in KbankChargeRequest, and both fields are
 * mutable.
 */
package com.dalnovex.majorcineplex.model.request

class Customer(var customer_id: String, var card_id: String)
