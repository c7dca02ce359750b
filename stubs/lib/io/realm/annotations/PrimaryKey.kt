// Stand-in for the Realm library's annotations (io.realm.annotations). Not the real library.
package io.realm.annotations

/** Marks the field whose value identifies a stored object: saving another with the same value replaces it. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey
