/*
 * Profile update holding a member id, phone, id or passport and a ProfileModel. All fields are
 * nullable.
 */
package com.dalnovex.majorcineplex.model.request

import com.dalnovex.majorcineplex.model.ProfileModel

class UpdateProfileRequest(var member_id: String?,
                                  var phone: String?,
                                  var id_or_passport: String?,
                                  var profile: ProfileModel?)
