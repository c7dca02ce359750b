/*
 * Holds three private nullable strings, field, code and resource, each initially null.
 */
package com.dalnovex.majorcineplex.helpers

class ErrorsModel {
    private var field: String? = null
    private var code: String? = null
    private var resource: String? = null
}
