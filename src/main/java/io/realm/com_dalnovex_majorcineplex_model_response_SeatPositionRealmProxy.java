/*
 * Binds the SeatPosition model to a Realm table with five nullable INTEGER columns: areaNumber,
 * rowIndex, realRowIndex, columnIndex and realColumnIndex. SeatPositionColumnInfo resolves each
 * column's index once from the schema, and the proxy's getters and setters use those indices to
 * read and write the row held in ProxyState. The static helpers declare the expected schema and
 * fill objects from a JSONObject or a JsonReader. Other helpers copy plain objects into a Realm,
 * write rows directly through the native table pointer (insert/insertOrUpdate) and build unmanaged
 * copies. realm$injectObjectContext must run before any accessor, because every accessor
 * dereferences proxyState and columnInfo.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnovex.majorcineplex.model.response.SeatPosition;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxy extends SeatPosition
    implements RealmObjectProxy, com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxyInterface {

    /**
     * Caches one column index per persisted field, each looked up by name in the "SeatPosition"
     * object schema, so accessors and native writes can address cells by index without repeated
     * name lookups.
     */
    static final class SeatPositionColumnInfo extends ColumnInfo {
        long areaNumberIndex;
        long rowIndexIndex;
        long realRowIndexIndex;
        long columnIndexIndex;
        long realColumnIndexIndex;

        SeatPositionColumnInfo(OsSchemaInfo schemaInfo) {
            // The count given to the base class matches the five columns registered below, so
            // adding or removing a field means changing both together.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SeatPosition");
            // Each call maps the Java field name to the schema column of the same name and returns
            // that column's index, which is stored in the matching field.
            this.areaNumberIndex = addColumnDetails("areaNumber", "areaNumber", objectSchemaInfo);
            this.rowIndexIndex = addColumnDetails("rowIndex", "rowIndex", objectSchemaInfo);
            this.realRowIndexIndex = addColumnDetails("realRowIndex", "realRowIndex", objectSchemaInfo);
            this.columnIndexIndex = addColumnDetails("columnIndex", "columnIndex", objectSchemaInfo);
            this.realColumnIndexIndex = addColumnDetails("realColumnIndex", "realColumnIndex", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base copies its own state along with the mutability flag, then
         * copy(src, this) transfers the five indices.
         */
        SeatPositionColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SeatPositionColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume SeatPositionColumnInfo instances; passing any other ColumnInfo
            // subtype throws ClassCastException.
            final SeatPositionColumnInfo src = (SeatPositionColumnInfo) rawSrc;
            final SeatPositionColumnInfo dst = (SeatPositionColumnInfo) rawDst;
            dst.areaNumberIndex = src.areaNumberIndex;
            dst.rowIndexIndex = src.rowIndexIndex;
            dst.realRowIndexIndex = src.realRowIndexIndex;
            dst.columnIndexIndex = src.columnIndexIndex;
            dst.realColumnIndexIndex = src.realColumnIndexIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo;
     * it is never rebuilt.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for the Realm this proxy is bound to, assigned in realm$injectObjectContext
     * and read by every accessor.
     */
    private SeatPositionColumnInfo columnInfo;
    private ProxyState<SeatPosition> proxyState;

    com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxy() {
        // Marks construction as over, which switches each setter from the construction path to the
        // normal validated row write.
        proxyState.setConstructionFinished();
    }

    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // Injection runs at most once per instance, so a later call cannot rebind the proxy to
        // another realm or row.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that the Realm fills in before creating a proxy, and takes
        // the realm, row, column info, default-value flag and exclude list from it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SeatPositionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SeatPosition>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Validates the realm first, which throws if it is closed or invalid. A null cell returns
     * null; otherwise the stored long is narrowed to int, so a stored 7 comes back as Integer 7
     * and values outside the int range are truncated by the cast.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$areaNumber() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.areaNumberIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.areaNumberIndex);
    }

    /**
     * Takes one of two paths. While the proxy is under construction, it writes through the table
     * with the trailing true flag, and it drops the value entirely when default values are not
     * accepted. After construction, it validates the realm and writes through the row. A null
     * value clears the cell to null.
     */
    @Override
    public void realmSet$areaNumber(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // When the context disallows default values, any assignment made during construction
            // is discarded, so it cannot overwrite what the row already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is fetched without a realm validity check on this path, unlike the
            // post-construction path below.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.areaNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.areaNumberIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Writing after construction requires a valid realm; otherwise checkIfValid throws before
        // the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.areaNumberIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.areaNumberIndex, value);
        }
    }

    /**
     * Same read pattern as realmGet$areaNumber, applied to the rowIndex column: a null cell gives
     * null, otherwise the long is narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$rowIndex() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.rowIndexIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.rowIndexIndex);
    }

    /**
     * Same two-path write as realmSet$areaNumber, targeting the rowIndex column.
     */
    @Override
    public void realmSet$rowIndex(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rowIndexIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.rowIndexIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rowIndexIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.rowIndexIndex, value);
        }
    }

    /**
     * Same read pattern as realmGet$areaNumber, applied to the realRowIndex column.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$realRowIndex() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.realRowIndexIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.realRowIndexIndex);
    }

    /**
     * Same two-path write as realmSet$areaNumber, targeting the realRowIndex column.
     */
    @Override
    public void realmSet$realRowIndex(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.realRowIndexIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.realRowIndexIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.realRowIndexIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.realRowIndexIndex, value);
        }
    }

    /**
     * Same read pattern as realmGet$areaNumber, applied to the columnIndex column.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$columnIndex() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.columnIndexIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.columnIndexIndex);
    }

    /**
     * Same two-path write as realmSet$areaNumber, targeting the columnIndex column.
     */
    @Override
    public void realmSet$columnIndex(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.columnIndexIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.columnIndexIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.columnIndexIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.columnIndexIndex, value);
        }
    }

    /**
     * Same read pattern as realmGet$areaNumber, applied to the realColumnIndex column.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$realColumnIndex() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.realColumnIndexIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.realColumnIndexIndex);
    }

    /**
     * Same two-path write as realmSet$areaNumber, targeting the realColumnIndex column.
     */
    @Override
    public void realmSet$realColumnIndex(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.realColumnIndexIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.realColumnIndexIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.realColumnIndexIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.realColumnIndexIndex, value);
        }
    }

    /**
     * Declares the "SeatPosition" class with five persisted properties and zero computed ones.
     * These counts must match the addPersistedProperty calls that follow.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SeatPosition", 5, 0);
        // Each property is INTEGER, and the three false flags mark it as not a primary key, not
        // indexed and not required. That leaves every column nullable, which matches the Integer
        // accessors.
        builder.addPersistedProperty("areaNumber", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("rowIndex", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("realRowIndex", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("columnIndex", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("realColumnIndex", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column indices against a given schema by delegating to the
     * SeatPositionColumnInfo constructor, which expects a "SeatPosition" entry in that schema.
     */
    public static SeatPositionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SeatPositionColumnInfo(schemaInfo);
    }

    /**
     * Creates the managed object first, then sets only the keys present in json. A missing key
     * leaves that column as the new row holds it, while an explicit JSON null writes null.
     */
    public static SeatPosition createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // Creates the managed object with the exclude list empty and the boolean flag set to true,
        // before any field is set.
        SeatPosition obj = realm.createObjectInternal(SeatPosition.class, true, excludeFields);
        final com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxyInterface objProxy = (com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxyInterface) obj;
        if (json.has("areaNumber")) {
            if (json.isNull("areaNumber")) {
                objProxy.realmSet$areaNumber(null);
            } else {
                // getInt throws JSONException when the value can't be read as an int, such as
                // "abc", and that exception propagates to the caller. A numeric string such as "5"
                // is coerced to 5.
                objProxy.realmSet$areaNumber((int) json.getInt("areaNumber"));
            }
        }
        if (json.has("rowIndex")) {
            if (json.isNull("rowIndex")) {
                objProxy.realmSet$rowIndex(null);
            } else {
                objProxy.realmSet$rowIndex((int) json.getInt("rowIndex"));
            }
        }
        if (json.has("realRowIndex")) {
            if (json.isNull("realRowIndex")) {
                objProxy.realmSet$realRowIndex(null);
            } else {
                objProxy.realmSet$realRowIndex((int) json.getInt("realRowIndex"));
            }
        }
        if (json.has("columnIndex")) {
            if (json.isNull("columnIndex")) {
                objProxy.realmSet$columnIndex(null);
            } else {
                objProxy.realmSet$columnIndex((int) json.getInt("columnIndex"));
            }
        }
        if (json.has("realColumnIndex")) {
            if (json.isNull("realColumnIndex")) {
                objProxy.realmSet$realColumnIndex(null);
            } else {
                objProxy.realmSet$realColumnIndex((int) json.getInt("realColumnIndex"));
            }
        }
        return obj;
    }

    /**
     * Reads the whole JSON object into an unmanaged SeatPosition, then calls copyToRealm at the
     * end, so a managed row is created only after parsing succeeds.
     */
    @SuppressWarnings("cast")
    public static SeatPosition createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final SeatPosition obj = new SeatPosition();
        final com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxyInterface objProxy = (com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("areaNumber")) {
                // Peeks for a JSON null before calling nextInt, because nextInt on a null token
                // throws. For a null, the token is consumed with skipValue before the field is set
                // to null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$areaNumber((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$areaNumber(null);
                }
            } else if (name.equals("rowIndex")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rowIndex((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rowIndex(null);
                }
            } else if (name.equals("realRowIndex")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$realRowIndex((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$realRowIndex(null);
                }
            } else if (name.equals("columnIndex")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$columnIndex((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$columnIndex(null);
                }
            } else if (name.equals("realColumnIndex")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$realColumnIndex((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$realColumnIndex(null);
                }
            } else {
                // Unknown keys have their value skipped, including nested objects or arrays, which
                // keeps the reader positioned at the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; this must follow the loop, or the reader is left inside the
        // object.
        reader.endObject();
        // The parsed values reach the Realm only here; an IOException thrown earlier leaves the
        // Realm untouched.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the object unchanged if it is already managed by a Realm at the same path. It
     * rejects an object managed on another thread. Otherwise it reuses a cached copy or makes a
     * new one through copy.
     */
    public static SeatPosition copyOrUpdate(Realm realm, SeatPosition object, boolean update,
            Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so even an object from the same
                // file throws IllegalArgumentException when it was managed on a different thread.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit returns the managed copy already made for this source object in the same
        // operation, so an object reachable twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SeatPosition) cachedRealmObject;
        }

        return copy(realm, object, update, cache);
    }

    /**
     * Creates an empty managed row, with the boolean flag set to false and no excluded fields. It
     * registers the row in the cache, then copies all five fields through the accessors, including
     * nulls.
     */
    public static SeatPosition copy(Realm realm, SeatPosition newObject, boolean update,
            Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SeatPosition) cachedRealmObject;
        }

        SeatPosition realmObject = realm.createObjectInternal(SeatPosition.class, false, Collections.<String>emptyList());
        // The cache entry is added before the fields are copied, so any lookup for the same source
        // object during this operation finds this row.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxyInterface realmObjectSource = (com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxyInterface) newObject;
        com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxyInterface realmObjectCopy = (com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxyInterface) realmObject;

        // Reads go through the source's getters, so a managed source is checked for validity on
        // each read, while a plain SeatPosition just returns its fields.
        realmObjectCopy.realmSet$areaNumber(realmObjectSource.realmGet$areaNumber());
        realmObjectCopy.realmSet$rowIndex(realmObjectSource.realmGet$rowIndex());
        realmObjectCopy.realmSet$realRowIndex(realmObjectSource.realmGet$realRowIndex());
        realmObjectCopy.realmSet$columnIndex(realmObjectSource.realmGet$columnIndex());
        realmObjectCopy.realmSet$realColumnIndex(realmObjectSource.realmGet$realColumnIndex());
        return realmObject;
    }

    /**
     * Writes a new row straight into the native table without creating a proxy, and returns the
     * row index. An object already managed by a Realm at the same path returns its existing row
     * index, and nothing is written.
     */
    public static long insert(Realm realm, SeatPosition object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // Only the realm path is compared here; unlike copyOrUpdate, there is no thread check
            // on this path.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        // The native table pointer and column info are fetched once so that each cell is written
        // directly by index.
        long tableNativePtr = realm.getTable(SeatPosition.class).getNativePtr();
        SeatPositionColumnInfo columnInfo = (SeatPositionColumnInfo) realm.getSchema().getColumnInfo(SeatPosition.class);
        long rowIndex = OsObject.createRow(realm.getTable(SeatPosition.class));
        // Records the new row index for this object in the caller's cache before the fields are
        // written.
        cache.put(object, rowIndex);
        com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxyInterface objectInterface = (com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxyInterface) object;

        Integer realmGet$areaNumber = objectInterface.realmGet$areaNumber();
        // A null field is skipped entirely, so the cell keeps whatever value the freshly created
        // row has.
        if (realmGet$areaNumber != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.areaNumberIndex, rowIndex, realmGet$areaNumber, false);
        }

        Integer realmGet$rowIndex = objectInterface.realmGet$rowIndex();
        if (realmGet$rowIndex != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.rowIndexIndex, rowIndex, realmGet$rowIndex, false);
        }

        Integer realmGet$realRowIndex = objectInterface.realmGet$realRowIndex();
        if (realmGet$realRowIndex != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.realRowIndexIndex, rowIndex, realmGet$realRowIndex, false);
        }

        Integer realmGet$columnIndex = objectInterface.realmGet$columnIndex();
        if (realmGet$columnIndex != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.columnIndexIndex, rowIndex, realmGet$columnIndex, false);
        }

        Integer realmGet$realColumnIndex = objectInterface.realmGet$realColumnIndex();
        if (realmGet$realColumnIndex != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.realColumnIndexIndex, rowIndex, realmGet$realColumnIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table pointer and column info are looked up once for the whole
     * iterator. Objects already in the cache are skipped, so a repeated object yields a single
     * row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        long tableNativePtr = realm.getTable(SeatPosition.class).getNativePtr();
        SeatPositionColumnInfo columnInfo = (SeatPositionColumnInfo) realm.getSchema().getColumnInfo(SeatPosition.class);
        SeatPosition object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields a model of another class.
            object = (SeatPosition) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    // A managed object of the same Realm is not rewritten; its existing row index
                    // is cached and the loop moves on.
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(realm.getTable(SeatPosition.class));
                cache.put(object, rowIndex);
                com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxyInterface objectInterface = (com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxyInterface) object;

                Integer realmGet$areaNumber = objectInterface.realmGet$areaNumber();
                if (realmGet$areaNumber != null) {
                  Table.nativeSetLong(tableNativePtr, columnInfo.areaNumberIndex, rowIndex, realmGet$areaNumber, false);
                }

                Integer realmGet$rowIndex = objectInterface.realmGet$rowIndex();
                if (realmGet$rowIndex != null) {
                  Table.nativeSetLong(tableNativePtr, columnInfo.rowIndexIndex, rowIndex, realmGet$rowIndex, false);
                }

                Integer realmGet$realRowIndex = objectInterface.realmGet$realRowIndex();
                if (realmGet$realRowIndex != null) {
                  Table.nativeSetLong(tableNativePtr, columnInfo.realRowIndexIndex, rowIndex, realmGet$realRowIndex, false);
                }

                Integer realmGet$columnIndex = objectInterface.realmGet$columnIndex();
                if (realmGet$columnIndex != null) {
                  Table.nativeSetLong(tableNativePtr, columnInfo.columnIndexIndex, rowIndex, realmGet$columnIndex, false);
                }

                Integer realmGet$realColumnIndex = objectInterface.realmGet$realColumnIndex();
                if (realmGet$realColumnIndex != null) {
                  Table.nativeSetLong(tableNativePtr, columnInfo.realColumnIndexIndex, rowIndex, realmGet$realColumnIndex, false);
                }
            }
        }
    }

    /**
     * Same flow as the single-object insert, except that null fields are written explicitly as
     * null. For an object not already managed in this Realm, it always creates a new row through
     * createRow.
     */
    public static long insertOrUpdate(Realm realm, SeatPosition object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        long tableNativePtr = realm.getTable(SeatPosition.class).getNativePtr();
        SeatPositionColumnInfo columnInfo = (SeatPositionColumnInfo) realm.getSchema().getColumnInfo(SeatPosition.class);
        long rowIndex = OsObject.createRow(realm.getTable(SeatPosition.class));
        cache.put(object, rowIndex);
        com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxyInterface objectInterface = (com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxyInterface) object;

        Integer realmGet$areaNumber = objectInterface.realmGet$areaNumber();
        if (realmGet$areaNumber != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.areaNumberIndex, rowIndex, realmGet$areaNumber, false);
        } else {
          // The explicit null write is the only difference from insert: here every one of the five
          // cells is set, whether or not the source value is null.
          Table.nativeSetNull(tableNativePtr, columnInfo.areaNumberIndex, rowIndex, false);
        }

        Integer realmGet$rowIndex = objectInterface.realmGet$rowIndex();
        if (realmGet$rowIndex != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.rowIndexIndex, rowIndex, realmGet$rowIndex, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.rowIndexIndex, rowIndex, false);
        }

        Integer realmGet$realRowIndex = objectInterface.realmGet$realRowIndex();
        if (realmGet$realRowIndex != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.realRowIndexIndex, rowIndex, realmGet$realRowIndex, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.realRowIndexIndex, rowIndex, false);
        }

        Integer realmGet$columnIndex = objectInterface.realmGet$columnIndex();
        if (realmGet$columnIndex != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.columnIndexIndex, rowIndex, realmGet$columnIndex, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.columnIndexIndex, rowIndex, false);
        }

        Integer realmGet$realColumnIndex = objectInterface.realmGet$realColumnIndex();
        if (realmGet$realColumnIndex != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.realColumnIndexIndex, rowIndex, realmGet$realColumnIndex, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.realColumnIndexIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, following the same cache and skip rules as the bulk insert but
     * writing nulls explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        long tableNativePtr = realm.getTable(SeatPosition.class).getNativePtr();
        SeatPositionColumnInfo columnInfo = (SeatPositionColumnInfo) realm.getSchema().getColumnInfo(SeatPosition.class);
        SeatPosition object = null;
        while (objects.hasNext()) {
            object = (SeatPosition) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                // Each uncached, unmanaged object gets a fresh row; existing rows are never looked
                // up by content.
                long rowIndex = OsObject.createRow(realm.getTable(SeatPosition.class));
                cache.put(object, rowIndex);
                com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxyInterface objectInterface = (com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxyInterface) object;

                Integer realmGet$areaNumber = objectInterface.realmGet$areaNumber();
                if (realmGet$areaNumber != null) {
                  Table.nativeSetLong(tableNativePtr, columnInfo.areaNumberIndex, rowIndex, realmGet$areaNumber, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.areaNumberIndex, rowIndex, false);
                }

                Integer realmGet$rowIndex = objectInterface.realmGet$rowIndex();
                if (realmGet$rowIndex != null) {
                  Table.nativeSetLong(tableNativePtr, columnInfo.rowIndexIndex, rowIndex, realmGet$rowIndex, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.rowIndexIndex, rowIndex, false);
                }

                Integer realmGet$realRowIndex = objectInterface.realmGet$realRowIndex();
                if (realmGet$realRowIndex != null) {
                  Table.nativeSetLong(tableNativePtr, columnInfo.realRowIndexIndex, rowIndex, realmGet$realRowIndex, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.realRowIndexIndex, rowIndex, false);
                }

                Integer realmGet$columnIndex = objectInterface.realmGet$columnIndex();
                if (realmGet$columnIndex != null) {
                  Table.nativeSetLong(tableNativePtr, columnInfo.columnIndexIndex, rowIndex, realmGet$columnIndex, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.columnIndexIndex, rowIndex, false);
                }

                Integer realmGet$realColumnIndex = objectInterface.realmGet$realColumnIndex();
                if (realmGet$realColumnIndex != null) {
                  Table.nativeSetLong(tableNativePtr, columnInfo.realColumnIndexIndex, rowIndex, realmGet$realColumnIndex, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.realColumnIndexIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy whose cache is keyed by the managed object and records the
     * shallowest depth at which it was reached. It returns null for a null input or when
     * currentDepth exceeds maxDepth; for example, depth 3 with maxDepth 2 gives null.
     */
    public static SeatPosition createDetachedCopy(SeatPosition realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SeatPosition unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SeatPosition();
            // A first visit stores the new copy together with its depth, so later visits at the
            // same or a deeper level return this copy without copying again.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object as is, or refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (SeatPosition) cachedObject.object;
            }
            unmanagedObject = (SeatPosition) cachedObject.object;
            // Lowering minDepth records the shallower visit. For example, an object first reached
            // at depth 3 and then at depth 1 is refilled, and its minDepth becomes 1.
            cachedObject.minDepth = currentDepth;
        }
        com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxyInterface unmanagedCopy = (com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxyInterface) unmanagedObject;
        com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxyInterface realmSource = (com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxyInterface) realmObject;
        // All five values are copied each time this point is reached, including nulls, so a
        // refilled copy is overwritten with the current row contents.
        unmanagedCopy.realmSet$areaNumber(realmSource.realmGet$areaNumber());
        unmanagedCopy.realmSet$rowIndex(realmSource.realmGet$rowIndex());
        unmanagedCopy.realmSet$realRowIndex(realmSource.realmGet$realRowIndex());
        unmanagedCopy.realmSet$columnIndex(realmSource.realmGet$columnIndex());
        unmanagedCopy.realmSet$realColumnIndex(realmSource.realmGet$realColumnIndex());

        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" for a deleted or closed object. Otherwise it produces text such as
     * SeatPosition =
     * proxy[{areaNumber:1},{rowIndex:null},{realRowIndex:2},{columnIndex:4},{realColumnIndex:5}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SeatPosition = proxy[");
        stringBuilder.append("{areaNumber:");
        // Each getter is called twice per field, once for the null test and once for the value,
        // and each call re-checks realm validity.
        stringBuilder.append(realmGet$areaNumber() != null ? realmGet$areaNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rowIndex:");
        stringBuilder.append(realmGet$rowIndex() != null ? realmGet$rowIndex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{realRowIndex:");
        stringBuilder.append(realmGet$realRowIndex() != null ? realmGet$realRowIndex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{columnIndex:");
        stringBuilder.append(realmGet$columnIndex() != null ? realmGet$columnIndex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{realColumnIndex:");
        stringBuilder.append(realmGet$realColumnIndex() != null ? realmGet$realColumnIndex() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the proxy state, which is null if realm$injectObjectContext has not run yet.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes on identity within storage (realm path, table name and row index) rather than on
     * field values, so two proxies for the same row hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves; an index of 5
        // contributes 5, since its high half is zero.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same proxy class, the same realm path, the same
     * table name and the same row index. This matches hashCode, so distinct Java instances for one
     * row compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain SeatPosition is never equal to a proxy, even when
        // it holds the same values.
        if (o == null || getClass() != o.getClass()) return false;

        com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxy aSeatPosition = (com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSeatPosition.proxyState.getRealm$realm().getPath();
        // This path comparison is null-safe: two null paths count as equal, while one null and one
        // non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSeatPosition.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after the path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aSeatPosition.proxyState.getRow$realm().getIndex()) {
            return false;
        }

        return true;
    }

    /**
     * This name must stay the same as the "SeatPosition" used in the column info lookup and in the
     * schema builder.
     */
    public static String getSimpleClassName() {
        return "SeatPosition";
    }

    /**
     * Exposes the same internal class name as a compile-time constant, for use where a constant
     * expression is required.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SeatPosition";
    }
}
