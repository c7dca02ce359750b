/*
 * Names two gallery media kinds and pairs each with a lowercase string value.
 */
package com.dalnovex.majorcineplex.model

enum class GalleryItemType(val value: String) {
    IMAGE("image"),
    VIDEO("video")
}
