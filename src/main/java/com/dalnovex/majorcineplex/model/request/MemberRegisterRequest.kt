/*
 * Holds registration details, where name, contact and password are required, while the last six
 * fields, including date_of_birth as a Long, may be null, and only member_id is mutable.
 */
package com.dalnovex.majorcineplex.model.request

class MemberRegisterRequest(
    var member_id: String,
    val username: String,
    val firstname: String,
    val lastname: String,
    val phone: String,
    val email: String,
    val password: String,
    val gender : String?,
    val date_of_birth : Long?,
    val id_or_passport : String?,
    val schoolName : String?,
    val member_type : String?,
    val facebookId : String?
)
{
}
