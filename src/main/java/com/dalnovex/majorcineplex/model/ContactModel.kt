/*
 * Holds one contact's fixed identity fields, editable email and image, and selection flag.
 */
package com.dalnovex.majorcineplex.model

class ContactModel(val contactId : String, val name:String, val mobile:String, var email: String, var image_uri: String) {
    var selected : Boolean = false
}
