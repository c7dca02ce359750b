/*
 * Pairs a member id with a data string for the upload.
 */
package com.dalnovex.majorcineplex.model.request

class UpLoadUserIconRequest(var member_id: String, var data: String)
