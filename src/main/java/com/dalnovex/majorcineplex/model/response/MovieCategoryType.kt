/*
 * Movie category labels; _4DX has a leading underscore because identifiers cannot start with a
 * digit.
 */
package com.dalnovex.majorcineplex.model.response

enum class MovieCategoryType(val value: String) {
    SHOWING("Showing"),
    COMING_SOON("Coming Soon"),
    IMAX("IMAX"),
    _4DX("4DX")
}
