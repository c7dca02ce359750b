/*
 * Carries one nullable password for a member password verification request.
 */
package com.dalnovex.majorcineplex.model.request

class MemberVerifyPasswordRequest ( val password : String? )
