// Stand-in for the Realm library (io.realm): a small in-memory object store. Not the real library.
package io.realm

import android.content.Context
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.IdentityHashMap

/**
 * One open store. It keeps, per model class, the objects saved into it, for the life of the
 * process. Objects go in and come out as copies, so a caller's object and the stored one never
 * share state; fields marked @Ignore are not kept. Writes happen inside executeTransaction; if
 * the transaction throws, every write made in it is undone.
 */
class Realm private constructor(val configuration: RealmConfiguration) {

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    private val store = storeFor(configuration)
    /**
     * A count, so executeTransaction may run inside another transaction; Realm itself throws
     * IllegalStateException when a write transaction is already open.
     */
    private var transactionDepth = 0

    fun executeTransaction(transaction: Transaction) {
        synchronized(store) {
            val before = store.tables.mapValuesTo(HashMap()) { ArrayList(it.value) }
            transactionDepth++
            try {
                transaction.execute(this)
            } catch (e: Throwable) {
                store.tables.clear()
                store.tables.putAll(before)
                throw e
            } finally {
                transactionDepth--
            }
        }
    }

    /** Stores a copy of [realmObject]; a class with a primary key refuses a key that is already stored. */
    fun <E : RealmModel> copyToRealm(realmObject: E): E {
        checkInTransaction()
        val primaryKey = primaryKeyField(realmObject.javaClass)
        synchronized(store) {
            val rows = table(realmObject.javaClass)
            if (primaryKey != null) {
                val key = primaryKey.get(realmObject)
                require(rows.none { primaryKey.get(it) == key }) { "Primary key value already exists: $key ." }
            }
            val copy = detachedCopy(realmObject)
            rows.add(copy)
            // The caller gets the stored object itself, a plain object, where Realm returns a
            // managed proxy.
            return copy
        }
    }

    /** Stores a copy of [realmObject], replacing the stored object with the same primary key. */
    fun <E : RealmModel> copyToRealmOrUpdate(realmObject: E): E {
        checkInTransaction()
        val primaryKey = primaryKeyField(realmObject.javaClass)
            ?: throw IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: ${realmObject.javaClass}")
        synchronized(store) {
            val rows = table(realmObject.javaClass)
            val key = primaryKey.get(realmObject)
            val copy = detachedCopy(realmObject)
            val index = rows.indexOfFirst { primaryKey.get(it) == key }
            if (index >= 0) rows[index] = copy else rows.add(copy)
            return copy
        }
    }

    /** Removes every stored object of [clazz]. */
    fun delete(clazz: Class<out RealmModel>) {
        checkInTransaction()
        synchronized(store) { store.tables.remove(clazz) }
    }

    fun <E : RealmModel> where(clazz: Class<E>): RealmQuery<E> = RealmQuery(this, clazz)

    /**
     * Any object is copied, stored or not; Realm's copyFromRealm throws IllegalArgumentException
     * for an unmanaged object.
     */
    fun <E : RealmModel> copyFromRealm(realmObject: E): E = detachedCopy(realmObject)

    fun <E : RealmModel> copyFromRealm(realmObjects: Iterable<E>): List<E> = realmObjects.map { detachedCopy(it) }

    /** The stored objects of [clazz], in the order they were stored. */
    internal fun rows(clazz: Class<*>): List<Any> = synchronized(store) { ArrayList(store.tables[clazz] ?: emptyList()) }

    private fun table(clazz: Class<*>): MutableList<Any> = store.tables.getOrPut(clazz) { ArrayList() }

    private fun checkInTransaction() {
        check(transactionDepth > 0) { "Cannot modify managed objects outside of a write transaction." }
    }

    private class Store(val schemaVersion: Long) {
        val tables = HashMap<Class<*>, MutableList<Any>>()
    }

    companion object {
        private val stores = HashMap<String, Store>()
        private var defaultConfiguration: RealmConfiguration? = null

        @JvmStatic
        fun init(context: Context) {
            // The context goes unused and nothing native is loaded, unlike Realm.init.
            synchronized(stores) {
                if (defaultConfiguration == null) defaultConfiguration = RealmConfiguration.Builder().build()
            }
        }

        @JvmStatic
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            synchronized(stores) { defaultConfiguration = configuration }
        }

        @JvmStatic
        fun getDefaultInstance(): Realm {
            val configuration = synchronized(stores) { defaultConfiguration }
                ?: throw IllegalStateException("Call `Realm.init(Context)` before calling this method.")
            // Every call builds a new Realm over the shared store; Realm caches one instance per
            // thread and counts references until close().
            return Realm(configuration)
        }

        @JvmStatic
        fun getInstance(configuration: RealmConfiguration): Realm = Realm(configuration)

        /** The store named by [configuration]; a changed schema version empties it when the configuration allows. */
        private fun storeFor(configuration: RealmConfiguration): Store = synchronized(stores) {
            val existing = stores[configuration.realmFileName]
            when {
                existing == null || (existing.schemaVersion != configuration.schemaVersion &&
                        configuration.shouldDeleteRealmIfMigrationNeeded) ->
                    Store(configuration.schemaVersion).also { stores[configuration.realmFileName] = it }
                // A changed schema version without the delete option throws IllegalStateException
                // here. Realm throws RealmMigrationNeededException, and it also compares the
                // schema itself, not only the version number.
                existing.schemaVersion != configuration.schemaVersion ->
                    throw IllegalStateException("Migration is required: schema version ${existing.schemaVersion} is stored, ${configuration.schemaVersion} was asked for.")
                else -> existing
            }
        }
    }
}

/** The field marked @PrimaryKey in [clazz] or its superclasses, or null. */
internal fun primaryKeyField(clazz: Class<*>): Field? =
    fieldsOf(clazz).firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }?.apply { isAccessible = true }

/** The field named [name] in [clazz] or its superclasses. */
internal fun fieldNamed(clazz: Class<*>, name: String): Field =
    fieldsOf(clazz).firstOrNull { it.name == name }?.apply { isAccessible = true }
        ?: throw IllegalArgumentException("Invalid query: field '$name' not found in class '${clazz.simpleName}'.")

private fun fieldsOf(clazz: Class<*>): Sequence<Field> =
    generateSequence(clazz) { it.superclass }
        .takeWhile { it != RealmObject::class.java && it != Any::class.java }
        .flatMap { it.declaredFields.asSequence() }
        .filter { !Modifier.isStatic(it.modifiers) }

@Suppress("UNCHECKED_CAST")
private fun <E : RealmModel> detachedCopy(source: E): E = copyValue(source, IdentityHashMap()) as E

/** Copies stored models and the lists holding them; other values (strings, numbers, dates...) are shared. */
private fun copyValue(value: Any?, copies: IdentityHashMap<Any, Any>): Any? {
    if (value == null) return null
    copies[value]?.let { return it }
    return when {
        value is RealmModel -> copyModel(value, copies)
        value is RealmList<*> -> RealmList<Any?>().also { list ->
            copies[value] = list
            value.mapTo(list) { copyValue(it, copies) }
        }
        value.javaClass == java.util.ArrayList::class.java -> ArrayList<Any?>().also { list ->
            copies[value] = list
            (value as ArrayList<*>).mapTo(list) { copyValue(it, copies) }
        }
        else -> value
    }
}

/**
 * A new object of the model's class, built by its no-argument constructor, holding copies of
 * every kept field. @Ignore, transient and delegate fields keep what the constructor gave them.
 * A class without a no-argument constructor cannot be copied and is kept as it is.
 */
private fun copyModel(source: RealmModel, copies: IdentityHashMap<Any, Any>): Any {
    val copy = try {
        source.javaClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
    } catch (e: NoSuchMethodException) {
        return source
    }
    copies[source] = copy
    fieldsOf(source.javaClass)
        .filter {
            !Modifier.isTransient(it.modifiers) && !it.isSynthetic && !it.name.endsWith("\$delegate") &&
                    !it.isAnnotationPresent(Ignore::class.java)
        }
        .forEach {
            it.isAccessible = true
            it.set(copy, copyValue(it.get(source), copies))
        }
    return copy
}
