/*
 * Pairs a question id and member id with answers given as a list of string-to-string maps.
 */
package com.dalnovex.majorcineplex.model.request

import java.util.ArrayList
import java.util.HashMap

class CheckAnswerRequest(
    var question_id: String,
    val question_answers: ArrayList<HashMap<String, String>>,
    var member_id: String
)
