// Stand-in for the Realm library (io.realm): a small in-memory object store. Not the real library.
package io.realm

/**
 * List field of a stored model. A plain ArrayList, so Gson fills it through its no-argument
 * constructor and callers use it as any MutableList.
 */
open class RealmList<E> : ArrayList<E>()
