// Stand-in for the Realm library (io.realm): a small in-memory object store. Not the real library.
package io.realm

/**
 * Selects stored objects of one class. Conditions added with equalTo must all hold; the results
 * are the stored objects themselves, in stored order (copy them out with Realm.copyFromRealm).
 */
class RealmQuery<E : RealmModel> internal constructor(private val realm: Realm, private val clazz: Class<E>) {

    private val conditions = ArrayList<(Any) -> Boolean>()

    /** Keeps the objects whose String field [fieldName] equals [value] (null matches null). */
    fun equalTo(fieldName: String, value: String?): RealmQuery<E> {
        val field = fieldNamed(clazz, fieldName)
        require(field.type == String::class.java) {
            "Field '$fieldName': type mismatch. Was STRING, expected ${field.type.simpleName}."
        }
        conditions.add { field.get(it) == value }
        return this
    }

    /** Conditions are joined by AND already; kept for the call chains that spell it out. */
    fun and(): RealmQuery<E> = this

    /**
     * Returns a plain List snapshot of the stored objects, not Realm's live RealmResults, which
     * follows later writes.
     */
    @Suppress("UNCHECKED_CAST")
    fun findAll(): List<E> = realm.rows(clazz).filter { row -> conditions.all { it(row) } } as List<E>

    fun findFirst(): E? = findAll().firstOrNull()
}
