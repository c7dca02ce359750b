// Stand-in for the Realm library (io.realm): a small in-memory object store. Not the real library.
package io.realm

/** Marker for classes whose objects the store keeps. */
interface RealmModel
