// Stand-in for the krealmextensions library (com.vicpin.krealmextensions): extension functions over the
// Realm stand-in's in-memory store. Not the real library.
package com.vicpin.krealmextensions

import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmModel
import io.realm.RealmQuery
import io.realm.annotations.PrimaryKey
import java.lang.reflect.Field

/** Marks a model whose numeric primary key is given by initPk/saveAll when it is unset (null or 0). */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class AutoIncrementPK

fun RealmConfiguration.realm(): Realm = Realm.getInstance(this)

/** Runs [action] as one write transaction: if it throws, none of its writes are kept. */
fun Realm.transaction(action: (Realm) -> Unit) = executeTransaction { action(it) }

/** A copy of the first stored object of the receiver's class, or null. */
fun <T : RealmModel> T.queryFirst(): T? = realmFor(javaClass).let { realm ->
    realm.where(javaClass).findFirst()?.let { realm.copyFromRealm(it) }
}

/** A copy of the first stored object of the receiver's class that matches [query], or null. */
fun <T : RealmModel> T.queryFirst(query: RealmQuery<T>.() -> Unit): T? = realmFor(javaClass).let { realm ->
    realm.where(javaClass).apply(query).findFirst()?.let { realm.copyFromRealm(it) }
}

/** Copies of every stored object of the receiver's class, in stored order. */
fun <T : RealmModel> T.queryAll(): List<T> = realmFor(javaClass).let { realm ->
    realm.copyFromRealm(realm.where(javaClass).findAll())
}

/** Stores a copy of the receiver: replaces the object with the same primary key, or adds one. */
fun <T : RealmModel> T.save() {
    realmFor(javaClass).transaction { realm ->
        if (isAutoIncrementPK()) listOf(this).initPk(realm)
        if (hasPrimaryKey(realm)) realm.copyToRealmOrUpdate(this) else realm.copyToRealm(this)
    }
}

/** Stores a copy of the receiver, replacing the object with the same primary key; the class must have one. */
fun <T : RealmModel> T.createOrUpdate() {
    realmFor(javaClass).transaction { it.copyToRealmOrUpdate(this) }
}

/** Stores copies of every element in one transaction (see save). */
fun <T : RealmModel> Collection<T>.saveAll() {
    if (isEmpty()) return
    realmFor(first().javaClass).transaction { realm ->
        if (first().isAutoIncrementPK()) initPk(realm)
        forEach { if (it.hasPrimaryKey(realm)) realm.copyToRealmOrUpdate(it) else realm.copyToRealm(it) }
    }
}

/** Removes every stored object of the receiver's class. */
fun <T : RealmModel> T.deleteAll() {
    realmFor(javaClass).transaction { it.delete(javaClass) }
}

fun <T : RealmModel> T.isAutoIncrementPK(): Boolean = javaClass.isAnnotationPresent(AutoIncrementPK::class.java)

fun <T : RealmModel> T.hasPrimaryKey(realm: Realm): Boolean = primaryKeyOf(javaClass) != null

/**
 * Gives each element whose Int/Long primary key is null or 0 the next key after the largest one
 * stored in [realm] or held by the collection.
 */
fun <T : RealmModel> Collection<T>.initPk(realm: Realm) {
    if (isEmpty()) return
    val key = primaryKeyOf(first().javaClass) ?: return
    fun read(item: Any) = (key.get(item) as? Number)?.toLong() ?: 0L
    var last = (realm.where(first().javaClass).findAll() + this).maxOf { read(it) }
    forEach { item ->
        if (read(item) == 0L) {
            last++
            when (key.type) {
                Int::class.javaObjectType, Int::class.javaPrimitiveType -> key.set(item, last.toInt())
                Long::class.javaObjectType, Long::class.javaPrimitiveType -> key.set(item, last)
                else -> throw IllegalArgumentException("An auto-increment primary key must be Int or Long: ${key.name}")
            }
        }
    }
}

private fun realmFor(clazz: Class<*>): Realm =
    RealmConfigStore.fetchConfiguration(clazz)?.realm() ?: Realm.getDefaultInstance()

private fun primaryKeyOf(clazz: Class<*>): Field? =
    generateSequence(clazz) { it.superclass }
        .flatMap { it.declaredFields.asSequence() }
        .firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }
        ?.apply { isAccessible = true }
