/*
 * Shared mutable identity and display properties for cinema group parent types, each of which may
 * be null.
 */
package com.dalnovex.majorcineplex.model

interface BaseCinemaGroupParent {
    var id: String?
    var name: String?
    var nameAlt: String?
    var iconUrl: String?
    var codeName: String?
}
