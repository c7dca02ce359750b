/*
 * Four kinds of cinema grouping: favorite, brand, system and area.
 */
package com.dalnovex.majorcineplex.model.expandable

enum class CinemaExpandType {
        FAVORITE,BRAND,SYSTEM,AREA
}
