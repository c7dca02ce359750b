// Stand-in for the Realm library (io.realm): a small in-memory object store. Not the real library.
package io.realm

/**
 * Names one store. Configurations with the same name share the same objects for the life of the
 * process.
 */
class RealmConfiguration private constructor(
    val realmFileName: String,
    val schemaVersion: Long,
    val shouldDeleteRealmIfMigrationNeeded: Boolean
) {

    /**
     * Unlike Realm's builder, this one needs no prior Realm.init and offers only a name, a schema
     * version and delete-on-migration.
     */
    class Builder {
        private var name = "default.realm"
        private var schemaVersion = 0L
        private var deleteRealmIfMigrationNeeded = false

        fun name(filename: String): Builder {
            require(filename.isNotEmpty()) { "A non-empty filename must be provided" }
            name = filename
            return this
        }

        fun schemaVersion(schemaVersion: Long): Builder {
            require(schemaVersion >= 0) { "Realm schema version numbers must be 0 (zero) or higher. Yours was: $schemaVersion" }
            this.schemaVersion = schemaVersion
            return this
        }

        fun deleteRealmIfMigrationNeeded(): Builder {
            deleteRealmIfMigrationNeeded = true
            return this
        }

        fun build() = RealmConfiguration(name, schemaVersion, deleteRealmIfMigrationNeeded)
    }
}
