/*
 * Pairs a member id with a list of ContactRequest entries to send.
 */
package com.dalnovex.majorcineplex.model.request

import java.util.ArrayList

class MembersListRequest(val member_id: String, val contactList: ArrayList<ContactRequest>) {
}
