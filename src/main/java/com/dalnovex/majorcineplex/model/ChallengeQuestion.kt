/*
 * A question's text with its answer choices and optional index.
 */
package com.dalnovex.majorcineplex.model

data class ChallengeQuestion(
    val question: String,
    var items :ArrayList <ChallengeItem>,
    var mQuestionIndex:String? = null
)
