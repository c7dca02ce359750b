// Stand-in for the Realm library's annotations (io.realm.annotations). Not the real library.
package io.realm.annotations

/** Marks a class as a stored model. The in-memory store keeps any RealmModel, so it only documents intent. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class RealmClass
