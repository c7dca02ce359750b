/*
 * Declares an empty open class with no fields or members.
 */
package com.dalnovex.majorcineplex.model

open class RewardCinemaBrandModel
