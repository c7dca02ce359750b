// Stand-in for the Realm library (io.realm): a small in-memory object store. Not the real library.
package io.realm

/**
 * Base class of the app's stored models. It declares no fields, so the models' own fields are
 * all that Gson and the store see.
 */
abstract class RealmObject : RealmModel
