/*
 * Profile update payload that adds phone_prefill, email, facebookId and password to the fields of
 * UpdateProfileRequest. Every field is nullable.
 */
package com.dalnovex.majorcineplex.model.request

import com.dalnovex.majorcineplex.model.ProfileModel

class UpdateNewProfileRequest(var member_id: String?,
                              var phone: String?,
                              var phone_prefill: String?,
                              var id_or_passport: String?,
                              var email: String?,
                              var facebookId: String?,
                              var password: String?,
                              var profile: ProfileModel?)
