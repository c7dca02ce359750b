// Stand-in for the Realm library's annotations (io.realm.annotations). Not the real library.
package io.realm.annotations

/** Marks a field the store does not keep: objects read back hold the field's constructor value. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Ignore
