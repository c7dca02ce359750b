// Stand-in for the krealmextensions library (com.vicpin.krealmextensions): extension functions over the
// Realm stand-in's in-memory store. Not the real library.
package com.vicpin.krealmextensions

import io.realm.RealmConfiguration

/** Per-model store configurations. */
object RealmConfigStore {

    /**
     * The configuration registered for [modelClass]. The app registers none, so this is null and
     * every model lives in the default store.
     */
    @JvmStatic
    fun fetchConfiguration(modelClass: Class<*>): RealmConfiguration? = null
}
