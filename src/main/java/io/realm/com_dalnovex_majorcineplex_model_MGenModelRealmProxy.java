/*
 * Maps MGenModel onto a Realm table of twelve columns, so that an instance can read and write one
 * table row directly. MGenModelColumnInfo looks up each field's column index once from the schema.
 * Each getter and setter pair then uses those indices together with the ProxyState (realm, row,
 * default-value flag) that realm$injectObjectContext copies from BaseRealm.objectContext. The
 * static methods move data into the table from JSON objects, JSON streams and unmanaged instances
 * (copy, insert, insertOrUpdate), and back out into unmanaged instances (createDetachedCopy).
 * Proxies are compared and hashed by realm path, table name and row index, never by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnovex.majorcineplex.model.MGenModel;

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
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class com_dalnovex_majorcineplex_model_MGenModelRealmProxy extends MGenModel
    implements RealmObjectProxy, com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface {

    /**
     * Holds the column index of each of the twelve persisted fields, looked up by name in the
     * schema, so that accessors address columns by index rather than by name. The count passed to
     * the base constructor is twelve. Adding a field therefore means raising that count, adding an
     * index field, a lookup in the schema constructor, an assignment in copy and a property in
     * createExpectedObjectSchemaInfo.
     */
    static final class MGenModelColumnInfo extends ColumnInfo {
        /**
         * One index per persisted field. Each is assigned in the schema constructor and carried
         * over by copy; a field left out of either place would keep its default value of zero.
         */
        long mCardMemberIdIndex;
        long mCardNumberIndex;
        long mClubIdIndex;
        long mMemberLevelIdIndex;
        long currentLevelNumIndex;
        long mIsActivatedIndex;
        long mExpiryDateIndex;
        long mImageUrlIndex;
        long mCardTypeIndex;
        long mNextLevelNameIndex;
        long mNextLevelNumIndex;
        long mMGenPointIndex;

        /**
         * Resolves every index against the live schema, so the accessors work whatever position
         * each column actually holds in the stored table.
         */
        MGenModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(12);
            // The object schema is fetched by the internal class name "MGenModel". This must match
            // the name given to the builder in createExpectedObjectSchemaInfo and the names
            // returned by getSimpleClassName and ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MGenModel");
            // The Java field name and the stored column name are the same string here, so the
            // table columns carry exactly the model's field names.
            this.mCardMemberIdIndex = addColumnDetails("mCardMemberId", "mCardMemberId", objectSchemaInfo);
            this.mCardNumberIndex = addColumnDetails("mCardNumber", "mCardNumber", objectSchemaInfo);
            this.mClubIdIndex = addColumnDetails("mClubId", "mClubId", objectSchemaInfo);
            this.mMemberLevelIdIndex = addColumnDetails("mMemberLevelId", "mMemberLevelId", objectSchemaInfo);
            this.currentLevelNumIndex = addColumnDetails("currentLevelNum", "currentLevelNum", objectSchemaInfo);
            this.mIsActivatedIndex = addColumnDetails("mIsActivated", "mIsActivated", objectSchemaInfo);
            this.mExpiryDateIndex = addColumnDetails("mExpiryDate", "mExpiryDate", objectSchemaInfo);
            this.mImageUrlIndex = addColumnDetails("mImageUrl", "mImageUrl", objectSchemaInfo);
            this.mCardTypeIndex = addColumnDetails("mCardType", "mCardType", objectSchemaInfo);
            this.mNextLevelNameIndex = addColumnDetails("mNextLevelName", "mNextLevelName", objectSchemaInfo);
            this.mNextLevelNumIndex = addColumnDetails("mNextLevelNum", "mNextLevelNum", objectSchemaInfo);
            this.mMGenPointIndex = addColumnDetails("mMGenPoint", "mMGenPoint", objectSchemaInfo);
        }

        /**
         * Builds a duplicate of an existing column info. The base constructor takes the mutability
         * flag, and copy(src, this) then transfers the twelve indices. src must be an
         * MGenModelColumnInfo, or the cast inside copy throws ClassCastException.
         */
        MGenModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MGenModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MGenModelColumnInfo src = (MGenModelColumnInfo) rawSrc;
            final MGenModelColumnInfo dst = (MGenModelColumnInfo) rawDst;
            dst.mCardMemberIdIndex = src.mCardMemberIdIndex;
            dst.mCardNumberIndex = src.mCardNumberIndex;
            dst.mClubIdIndex = src.mClubIdIndex;
            dst.mMemberLevelIdIndex = src.mMemberLevelIdIndex;
            dst.currentLevelNumIndex = src.currentLevelNumIndex;
            dst.mIsActivatedIndex = src.mIsActivatedIndex;
            dst.mExpiryDateIndex = src.mExpiryDateIndex;
            dst.mImageUrlIndex = src.mImageUrlIndex;
            dst.mCardTypeIndex = src.mCardTypeIndex;
            dst.mNextLevelNameIndex = src.mNextLevelNameIndex;
            dst.mNextLevelNumIndex = src.mNextLevelNumIndex;
            dst.mMGenPointIndex = src.mMGenPointIndex;
        }
    }

    /**
     * Column indices for the table this proxy reads. It is set once by realm$injectObjectContext,
     * and every getter and setter depends on it.
     */
    private MGenModelColumnInfo columnInfo;
    /**
     * Realm, row, construction state, default-value flag and excluded fields of this instance. It
     * is null until realm$injectObjectContext runs, and every accessor, as well as equals and
     * hashCode, dereferences it.
     */
    private ProxyState<MGenModel> proxyState;
    /**
     * Built once when the class is initialized. getExpectedObjectSchemaInfo returns this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * proxyState has no field initializer, so a value stored into it before this body runs is
     * kept. The body dereferences proxyState, so it relies on realm$injectObjectContext having
     * filled it already. Marking construction as finished sends later setter calls down the
     * managed path instead of the default-value path.
     */
    com_dalnovex_majorcineplex_model_MGenModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the pending object context into this instance: column info, realm, row, whether
     * default values set during construction are accepted, and the excluded fields.
     */
    @Override
    public void realm$injectObjectContext() {
        // The early return makes the call idempotent. A second call keeps the first context and
        // cannot switch this proxy to another row.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was prepared for the MGenModel table. Column info of any
        // other class fails here with ClassCastException.
        this.columnInfo = (MGenModelColumnInfo) context.getColumnInfo();
        // The state object is created before any setter can run, so the setters' construction
        // check has something to read.
        this.proxyState = new ProxyState<MGenModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setters called before setConstructionFinished write to the row
        // or are dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the column from the backing row on each call, with no cached copy. checkIfValid runs
     * before the row is touched, and a null column comes back as null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$mCardMemberId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mCardMemberIdIndex);
    }

    /**
     * Has two paths. While the proxy is under construction, writes are dropped unless default
     * values are accepted, and accepted ones go through the table with the final true flag marking
     * them as default values. After construction, the realm is checked and the row is written
     * directly. Null is stored as a null column because this column is optional in the schema.
     */
    @Override
    public void realmSet$mCardMemberId(String value) {
        if (proxyState.isUnderConstruction()) {
            // Default values are refused, for example for an object created by copy with false.
            // The value is then dropped, so only the values written after construction end up
            // stored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the row's table with the row index,
            // rather than through the Row setters used on the managed path.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mCardMemberIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mCardMemberIdIndex, row.getIndex(), value, true);
            return;
        }

        // Managed path: validity is checked on every write, as the getter does on every read.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mCardMemberIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mCardMemberIdIndex, value);
    }

    /**
     * Same direct row read as realmGet$mCardMemberId, applied to the card number column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$mCardNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mCardNumberIndex);
    }

    /**
     * Same two-path pattern as realmSet$mCardMemberId. Null clears the column instead of being
     * rejected.
     */
    @Override
    public void realmSet$mCardNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mCardNumberIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mCardNumberIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mCardNumberIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mCardNumberIndex, value);
    }

    /**
     * Reads the club id column; an unset or cleared value is returned as null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$mClubId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mClubIdIndex);
    }

    /**
     * Same two-path write as the other string setters, applied to the club id column.
     */
    @Override
    public void realmSet$mClubId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mClubIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mClubIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mClubIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mClubIdIndex, value);
    }

    /**
     * Integer columns are nullable here, so isNull is tested first and a null column returns null
     * without calling getLong. The stored long is narrowed to int; for example, 7 stored as 7L
     * comes back as 7.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$mMemberLevelId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.mMemberLevelIdIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.mMemberLevelIdIndex);
    }

    /**
     * value.intValue() unboxes the value, and it must run after the null branch or a null argument
     * would throw NullPointerException. The row keeps it as a long, so every int fits and the
     * getter's narrowing cast returns the same number.
     */
    @Override
    public void realmSet$mMemberLevelId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mMemberLevelIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.mMemberLevelIdIndex, row.getIndex(), value.intValue(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mMemberLevelIdIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.mMemberLevelIdIndex, value.intValue());
    }

    /**
     * Non-nullable column, so there is no null check: the value is read as a long and narrowed to
     * int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$currentLevelNum() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.currentLevelNumIndex);
    }

    /**
     * The parameter is primitive, so there is no null branch. The construction path still follows
     * the default-value flag, like the nullable setters.
     */
    @Override
    public void realmSet$currentLevelNum(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.currentLevelNumIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.currentLevelNumIndex, value);
    }

    /**
     * A null column stays null; otherwise the stored boolean is boxed into the returned Boolean.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$mIsActivated() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.mIsActivatedIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.mIsActivatedIndex);
    }

    /**
     * value is auto-unboxed when passed to setBoolean. That is why both null branches have to
     * return before the boolean write is reached.
     */
    @Override
    public void realmSet$mIsActivated(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mIsActivatedIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.mIsActivatedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mIsActivatedIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.mIsActivatedIndex, value);
    }

    /**
     * Reads the expiry date column as a plain string; no parsing or date checking is done here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$mExpiryDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mExpiryDateIndex);
    }

    /**
     * Stores the expiry date exactly as given. Null clears the column on either path.
     */
    @Override
    public void realmSet$mExpiryDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mExpiryDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mExpiryDateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mExpiryDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mExpiryDateIndex, value);
    }

    /**
     * Reads the image url column as stored, with null for an empty column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$mImageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mImageUrlIndex);
    }

    /**
     * Same two-path write as the other string setters, applied to the image url column.
     */
    @Override
    public void realmSet$mImageUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mImageUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mImageUrlIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mImageUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mImageUrlIndex, value);
    }

    /**
     * Reads the card type column as stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$mCardType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mCardTypeIndex);
    }

    /**
     * Same two-path write as the other string setters, applied to the card type column.
     */
    @Override
    public void realmSet$mCardType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mCardTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mCardTypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mCardTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mCardTypeIndex, value);
    }

    /**
     * Reads the next level name column as stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$mNextLevelName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mNextLevelNameIndex);
    }

    /**
     * Same two-path write as the other string setters, applied to the next level name column.
     */
    @Override
    public void realmSet$mNextLevelName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mNextLevelNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mNextLevelNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mNextLevelNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mNextLevelNameIndex, value);
    }

    /**
     * Same null-then-narrow read as realmGet$mMemberLevelId, applied to the next level number
     * column.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$mNextLevelNum() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.mNextLevelNumIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.mNextLevelNumIndex);
    }

    /**
     * Unboxes with intValue only after the null test, as the other Integer setter does.
     */
    @Override
    public void realmSet$mNextLevelNum(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mNextLevelNumIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.mNextLevelNumIndex, row.getIndex(), value.intValue(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mNextLevelNumIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.mNextLevelNumIndex, value.intValue());
    }

    /**
     * Nullable double column: isNull is checked before getDouble, and the value is boxed on
     * return.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$mMGenPoint() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.mMGenPointIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.mMGenPointIndex);
    }

    /**
     * value is auto-unboxed for setDouble, so the null branches must come first on both paths.
     */
    @Override
    public void realmSet$mMGenPoint(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mMGenPointIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.mMGenPointIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mMGenPointIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.mMGenPointIndex, value);
    }

    /**
     * Declares the table layout this class expects: name "MGenModel", twelve persisted properties
     * and no computed ones, in the same order as the column info lookups. The three booleans after
     * each type are primary key, indexed and required. No column is a primary key or indexed, and
     * only currentLevelNum is required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MGenModel", 12, 0);
        builder.addPersistedProperty("mCardMemberId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mCardNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mClubId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mMemberLevelId", RealmFieldType.INTEGER, false, false, false);
        // The only property whose required flag is true. This matches its primitive int accessors
        // and the JSON readers that reject null for it.
        builder.addPersistedProperty("currentLevelNum", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("mIsActivated", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("mExpiryDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mImageUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mCardType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mNextLevelName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mNextLevelNum", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("mMGenPoint", RealmFieldType.DOUBLE, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built during class initialization, not a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Column info is built against the schema passed in, so indices reflect the actual stored
     * table rather than the expected layout.
     */
    public static MGenModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MGenModelColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "MGenModel";
    }

    /**
     * Internal table name, the same string used in the schema lookups; changing it in one place
     * alone breaks the lookup by name.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MGenModel";
    }

    /**
     * Creates a managed object with default values accepted, then overwrites only the keys that
     * are present in json. An absent key leaves its column as the creation produced it, while a
     * key present with JSON null stores null. For example, {"mCardNumber":"A1","mClubId":null}
     * sets the card number to A1, clears the club id and leaves the other ten columns untouched.
     */
    public static MGenModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The object is created before any key is read. An exception from a later key therefore
        // leaves this object, with only the earlier fields written, behind.
        final MGenModel obj = realm.createObjectInternal(MGenModel.class, true, Collections.<String>emptyList());
        // Writes go through the setters, which finds the object finished with construction and
        // write the row directly.
        final com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface objProxy = (com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) obj;
        if (json.has("mCardMemberId")) {
            if (json.isNull("mCardMemberId")) {
                objProxy.realmSet$mCardMemberId(null);
            } else {
                objProxy.realmSet$mCardMemberId((String) json.getString("mCardMemberId"));
            }
        }
        if (json.has("mCardNumber")) {
            if (json.isNull("mCardNumber")) {
                objProxy.realmSet$mCardNumber(null);
            } else {
                objProxy.realmSet$mCardNumber((String) json.getString("mCardNumber"));
            }
        }
        if (json.has("mClubId")) {
            if (json.isNull("mClubId")) {
                objProxy.realmSet$mClubId(null);
            } else {
                objProxy.realmSet$mClubId((String) json.getString("mClubId"));
            }
        }
        if (json.has("mMemberLevelId")) {
            if (json.isNull("mMemberLevelId")) {
                objProxy.realmSet$mMemberLevelId(null);
            } else {
                // getInt accepts a number or a value it can coerce to an int, and throws
                // JSONException for anything else.
                objProxy.realmSet$mMemberLevelId((int) json.getInt("mMemberLevelId"));
            }
        }
        // currentLevelNum is required, so an explicit JSON null raises IllegalArgumentException
        // instead of being stored. A missing key is simply left alone.
        if (json.has("currentLevelNum")) {
            if (json.isNull("currentLevelNum")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'currentLevelNum' to null.");
            } else {
                objProxy.realmSet$currentLevelNum((int) json.getInt("currentLevelNum"));
            }
        }
        if (json.has("mIsActivated")) {
            if (json.isNull("mIsActivated")) {
                objProxy.realmSet$mIsActivated(null);
            } else {
                objProxy.realmSet$mIsActivated((boolean) json.getBoolean("mIsActivated"));
            }
        }
        if (json.has("mExpiryDate")) {
            if (json.isNull("mExpiryDate")) {
                objProxy.realmSet$mExpiryDate(null);
            } else {
                objProxy.realmSet$mExpiryDate((String) json.getString("mExpiryDate"));
            }
        }
        if (json.has("mImageUrl")) {
            if (json.isNull("mImageUrl")) {
                objProxy.realmSet$mImageUrl(null);
            } else {
                objProxy.realmSet$mImageUrl((String) json.getString("mImageUrl"));
            }
        }
        if (json.has("mCardType")) {
            if (json.isNull("mCardType")) {
                objProxy.realmSet$mCardType(null);
            } else {
                objProxy.realmSet$mCardType((String) json.getString("mCardType"));
            }
        }
        if (json.has("mNextLevelName")) {
            if (json.isNull("mNextLevelName")) {
                objProxy.realmSet$mNextLevelName(null);
            } else {
                objProxy.realmSet$mNextLevelName((String) json.getString("mNextLevelName"));
            }
        }
        if (json.has("mNextLevelNum")) {
            if (json.isNull("mNextLevelNum")) {
                objProxy.realmSet$mNextLevelNum(null);
            } else {
                objProxy.realmSet$mNextLevelNum((int) json.getInt("mNextLevelNum"));
            }
        }
        if (json.has("mMGenPoint")) {
            if (json.isNull("mMGenPoint")) {
                objProxy.realmSet$mMGenPoint(null);
            } else {
                // getDouble likewise coerces numeric values and throws JSONException for text that
                // is not a number.
                objProxy.realmSet$mMGenPoint((double) json.getDouble("mMGenPoint"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged MGenModel, and only then copies
     * it into the realm with copyToRealm. If parsing fails part way, nothing has been written to
     * the realm. Names are matched exactly and case-sensitively.
     */
    public static MGenModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final MGenModel obj = new MGenModel();
        final com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface objProxy = (com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object. beginObject and endObject
        // bracket the loop, so the reader ends just after this object.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mCardMemberId")) {
                // peek chooses the branch without consuming the value, so the null branch still
                // has to consume the null token with skipValue to keep the reader aligned.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mCardMemberId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mCardMemberId(null);
                }
            } else if (name.equals("mCardNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mCardNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mCardNumber(null);
                }
            } else if (name.equals("mClubId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mClubId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mClubId(null);
                }
            } else if (name.equals("mMemberLevelId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mMemberLevelId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mMemberLevelId(null);
                }
            } else if (name.equals("currentLevelNum")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$currentLevelNum((int) reader.nextInt());
                } else {
                    // The null token is consumed before the throw, but the exception still
                    // abandons the object with the reader left inside it.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'currentLevelNum' to null.");
                }
            } else if (name.equals("mIsActivated")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mIsActivated((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mIsActivated(null);
                }
            } else if (name.equals("mExpiryDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mExpiryDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mExpiryDate(null);
                }
            } else if (name.equals("mImageUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mImageUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mImageUrl(null);
                }
            } else if (name.equals("mCardType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mCardType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mCardType(null);
                }
            } else if (name.equals("mNextLevelName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mNextLevelName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mNextLevelName(null);
                }
            } else if (name.equals("mNextLevelNum")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mNextLevelNum((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mNextLevelNum(null);
                }
            } else if (name.equals("mMGenPoint")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mMGenPoint((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mMGenPoint(null);
                }
            } else {
                // Unrecognised names have their whole value skipped, nested objects or arrays
                // included, so the loop stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The caller receives the managed copy returned by copyToRealm, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the object itself when it already belongs to a realm with the same path on this
     * thread. Returns an earlier copy when cache holds one, and otherwise delegates to copy.
     */
    public static MGenModel copyOrUpdate(Realm realm, MGenModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path comparison. An object from the same file
                // opened on another thread is therefore rejected instead of being returned as is.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to their managed copies within one operation, so an object
        // reached twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MGenModel) cachedRealmObject;
        }

        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row with default values refused, registers it in cache, and copies all
     * twelve fields through the getter and setter pairs. A source already present in cache returns
     * its earlier copy without creating a row.
     */
    public static MGenModel copy(Realm realm, MGenModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (MGenModel) realmObjectProxy;
        }

        // Default values are not accepted for the new managed object.
        MGenModel realmObject = realm.createObjectInternal(MGenModel.class, false, Collections.<String>emptyList());
        // The entry is made before the fields are written. Any later lookup of the same source
        // during this operation therefore returns this row and does not create another.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface realmObjectSource = (com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) newObject;
        com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface realmObjectCopy = (com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) realmObject;

        // Each setter runs on the finished managed object, so it takes the checkIfValid path and
        // writes the row directly. Reading through the source's getters works for both managed and
        // unmanaged sources.
        realmObjectCopy.realmSet$mCardMemberId(realmObjectSource.realmGet$mCardMemberId());
        realmObjectCopy.realmSet$mCardNumber(realmObjectSource.realmGet$mCardNumber());
        realmObjectCopy.realmSet$mClubId(realmObjectSource.realmGet$mClubId());
        realmObjectCopy.realmSet$mMemberLevelId(realmObjectSource.realmGet$mMemberLevelId());
        realmObjectCopy.realmSet$currentLevelNum(realmObjectSource.realmGet$currentLevelNum());
        realmObjectCopy.realmSet$mIsActivated(realmObjectSource.realmGet$mIsActivated());
        realmObjectCopy.realmSet$mExpiryDate(realmObjectSource.realmGet$mExpiryDate());
        realmObjectCopy.realmSet$mImageUrl(realmObjectSource.realmGet$mImageUrl());
        realmObjectCopy.realmSet$mCardType(realmObjectSource.realmGet$mCardType());
        realmObjectCopy.realmSet$mNextLevelName(realmObjectSource.realmGet$mNextLevelName());
        realmObjectCopy.realmSet$mNextLevelNum(realmObjectSource.realmGet$mNextLevelNum());
        realmObjectCopy.realmSet$mMGenPoint(realmObjectSource.realmGet$mMGenPoint());
        return realmObject;
    }

    /**
     * Writes one object to a new row through native table calls and returns the row index, without
     * creating a proxy. An object already managed by a realm with the same path is not rewritten,
     * and its existing row index is returned. Null fields are skipped rather than written, so
     * those columns keep the new row's initial content.
     */
    public static long insert(Realm realm, MGenModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table, native pointer and column info are resolved on each call. The iterator
        // overload resolves them once for the whole batch.
        Table table = realm.getTable(MGenModel.class);
        long tableNativePtr = table.getNativePtr();
        MGenModelColumnInfo columnInfo = (MGenModelColumnInfo) realm.getSchema().getColumnInfo(MGenModel.class);
        long rowIndex = OsObject.createRow(table);
        // The row index is recorded under the source object before the fields are written.
        cache.put(object, rowIndex);
        String realmGet$mCardMemberId = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mCardMemberId();
        if (realmGet$mCardMemberId != null) {
            // The final false marks each native write as an ordinary value, not a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.mCardMemberIdIndex, rowIndex, realmGet$mCardMemberId, false);
        }
        String realmGet$mCardNumber = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mCardNumber();
        if (realmGet$mCardNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mCardNumberIndex, rowIndex, realmGet$mCardNumber, false);
        }
        String realmGet$mClubId = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mClubId();
        if (realmGet$mClubId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mClubIdIndex, rowIndex, realmGet$mClubId, false);
        }
        Integer realmGet$mMemberLevelId = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mMemberLevelId();
        if (realmGet$mMemberLevelId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.mMemberLevelIdIndex, rowIndex, realmGet$mMemberLevelId, false);
        }
        // Written unconditionally, since the getter returns a primitive int and the column is
        // required.
        Table.nativeSetLong(tableNativePtr, columnInfo.currentLevelNumIndex, rowIndex, ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$currentLevelNum(), false);
        Boolean realmGet$mIsActivated = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mIsActivated();
        if (realmGet$mIsActivated != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsActivatedIndex, rowIndex, realmGet$mIsActivated, false);
        }
        String realmGet$mExpiryDate = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mExpiryDate();
        if (realmGet$mExpiryDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mExpiryDateIndex, rowIndex, realmGet$mExpiryDate, false);
        }
        String realmGet$mImageUrl = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mImageUrl();
        if (realmGet$mImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mImageUrlIndex, rowIndex, realmGet$mImageUrl, false);
        }
        String realmGet$mCardType = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mCardType();
        if (realmGet$mCardType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mCardTypeIndex, rowIndex, realmGet$mCardType, false);
        }
        String realmGet$mNextLevelName = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mNextLevelName();
        if (realmGet$mNextLevelName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mNextLevelNameIndex, rowIndex, realmGet$mNextLevelName, false);
        }
        Integer realmGet$mNextLevelNum = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mNextLevelNum();
        if (realmGet$mNextLevelNum != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.mNextLevelNumIndex, rowIndex, realmGet$mNextLevelNum, false);
        }
        Double realmGet$mMGenPoint = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mMGenPoint();
        if (realmGet$mMGenPoint != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.mMGenPointIndex, rowIndex, realmGet$mMGenPoint, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. For each object not yet in cache, it either records the existing row
     * index of an object already managed at the same realm path, or creates and fills a new row as
     * the single insert does. Objects already in cache, including duplicates earlier in the same
     * iterator, are passed over, so each distinct object gets at most one row. An empty iterator
     * still resolves the table but writes nothing.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MGenModel.class);
        long tableNativePtr = table.getNativePtr();
        MGenModelColumnInfo columnInfo = (MGenModelColumnInfo) realm.getSchema().getColumnInfo(MGenModel.class);
        MGenModel object = null;
        while (objects.hasNext()) {
            // The cast assumes every element is an MGenModel; any other RealmModel throws
            // ClassCastException at this point.
            object = (MGenModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already managed at this path adds no row; its current row index is
                    // recorded so later duplicates are skipped as well.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    long rowIndex = OsObject.createRow(table);
                    cache.put(object, rowIndex);
                    String realmGet$mCardMemberId = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mCardMemberId();
                    if (realmGet$mCardMemberId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.mCardMemberIdIndex, rowIndex, realmGet$mCardMemberId, false);
                    }
                    String realmGet$mCardNumber = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mCardNumber();
                    if (realmGet$mCardNumber != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.mCardNumberIndex, rowIndex, realmGet$mCardNumber, false);
                    }
                    String realmGet$mClubId = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mClubId();
                    if (realmGet$mClubId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.mClubIdIndex, rowIndex, realmGet$mClubId, false);
                    }
                    Integer realmGet$mMemberLevelId = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mMemberLevelId();
                    if (realmGet$mMemberLevelId != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.mMemberLevelIdIndex, rowIndex, realmGet$mMemberLevelId, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.currentLevelNumIndex, rowIndex, ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$currentLevelNum(), false);
                    Boolean realmGet$mIsActivated = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mIsActivated();
                    if (realmGet$mIsActivated != null) {
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsActivatedIndex, rowIndex, realmGet$mIsActivated, false);
                    }
                    String realmGet$mExpiryDate = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mExpiryDate();
                    if (realmGet$mExpiryDate != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.mExpiryDateIndex, rowIndex, realmGet$mExpiryDate, false);
                    }
                    String realmGet$mImageUrl = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mImageUrl();
                    if (realmGet$mImageUrl != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.mImageUrlIndex, rowIndex, realmGet$mImageUrl, false);
                    }
                    String realmGet$mCardType = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mCardType();
                    if (realmGet$mCardType != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.mCardTypeIndex, rowIndex, realmGet$mCardType, false);
                    }
                    String realmGet$mNextLevelName = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mNextLevelName();
                    if (realmGet$mNextLevelName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.mNextLevelNameIndex, rowIndex, realmGet$mNextLevelName, false);
                    }
                    Integer realmGet$mNextLevelNum = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mNextLevelNum();
                    if (realmGet$mNextLevelNum != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.mNextLevelNumIndex, rowIndex, realmGet$mNextLevelNum, false);
                    }
                    Double realmGet$mMGenPoint = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mMGenPoint();
                    if (realmGet$mMGenPoint != null) {
                        Table.nativeSetDouble(tableNativePtr, columnInfo.mMGenPointIndex, rowIndex, realmGet$mMGenPoint, false);
                    }
                }
            }
        }
    }

    /**
     * Works like insert, but each nullable field that is null is written as an explicit null with
     * nativeSetNull instead of being skipped. Every column of the new row is therefore set from
     * the object. The schema has no primary key, so no existing row is looked up, and an object
     * not already managed at this path always gets a new row.
     */
    public static long insertOrUpdate(Realm realm, MGenModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MGenModel.class);
        long tableNativePtr = table.getNativePtr();
        MGenModelColumnInfo columnInfo = (MGenModelColumnInfo) realm.getSchema().getColumnInfo(MGenModel.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$mCardMemberId = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mCardMemberId();
        if (realmGet$mCardMemberId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mCardMemberIdIndex, rowIndex, realmGet$mCardMemberId, false);
        } else {
            // Explicit null: this is where insertOrUpdate differs from insert's handling of a null
            // field.
            Table.nativeSetNull(tableNativePtr, columnInfo.mCardMemberIdIndex, rowIndex, false);
        }
        String realmGet$mCardNumber = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mCardNumber();
        if (realmGet$mCardNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mCardNumberIndex, rowIndex, realmGet$mCardNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mCardNumberIndex, rowIndex, false);
        }
        String realmGet$mClubId = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mClubId();
        if (realmGet$mClubId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mClubIdIndex, rowIndex, realmGet$mClubId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mClubIdIndex, rowIndex, false);
        }
        Integer realmGet$mMemberLevelId = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mMemberLevelId();
        if (realmGet$mMemberLevelId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.mMemberLevelIdIndex, rowIndex, realmGet$mMemberLevelId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mMemberLevelIdIndex, rowIndex, false);
        }
        // The required primitive column is written the same way in both insert variants.
        Table.nativeSetLong(tableNativePtr, columnInfo.currentLevelNumIndex, rowIndex, ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$currentLevelNum(), false);
        Boolean realmGet$mIsActivated = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mIsActivated();
        if (realmGet$mIsActivated != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsActivatedIndex, rowIndex, realmGet$mIsActivated, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mIsActivatedIndex, rowIndex, false);
        }
        String realmGet$mExpiryDate = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mExpiryDate();
        if (realmGet$mExpiryDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mExpiryDateIndex, rowIndex, realmGet$mExpiryDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mExpiryDateIndex, rowIndex, false);
        }
        String realmGet$mImageUrl = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mImageUrl();
        if (realmGet$mImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mImageUrlIndex, rowIndex, realmGet$mImageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mImageUrlIndex, rowIndex, false);
        }
        String realmGet$mCardType = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mCardType();
        if (realmGet$mCardType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mCardTypeIndex, rowIndex, realmGet$mCardType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mCardTypeIndex, rowIndex, false);
        }
        String realmGet$mNextLevelName = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mNextLevelName();
        if (realmGet$mNextLevelName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mNextLevelNameIndex, rowIndex, realmGet$mNextLevelName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mNextLevelNameIndex, rowIndex, false);
        }
        Integer realmGet$mNextLevelNum = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mNextLevelNum();
        if (realmGet$mNextLevelNum != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.mNextLevelNumIndex, rowIndex, realmGet$mNextLevelNum, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mNextLevelNumIndex, rowIndex, false);
        }
        Double realmGet$mMGenPoint = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mMGenPoint();
        if (realmGet$mMGenPoint != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.mMGenPointIndex, rowIndex, realmGet$mMGenPoint, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mMGenPointIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache and same-path rules as the batch insert.
     * Each new row has every nullable column either set or explicitly nulled.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MGenModel.class);
        long tableNativePtr = table.getNativePtr();
        MGenModelColumnInfo columnInfo = (MGenModelColumnInfo) realm.getSchema().getColumnInfo(MGenModel.class);
        MGenModel object = null;
        while (objects.hasNext()) {
            object = (MGenModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object at the same path contributes its existing row index, and
                    // none of its fields are written.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    long rowIndex = OsObject.createRow(table);
                    cache.put(object, rowIndex);
                    String realmGet$mCardMemberId = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mCardMemberId();
                    if (realmGet$mCardMemberId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.mCardMemberIdIndex, rowIndex, realmGet$mCardMemberId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.mCardMemberIdIndex, rowIndex, false);
                    }
                    String realmGet$mCardNumber = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mCardNumber();
                    if (realmGet$mCardNumber != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.mCardNumberIndex, rowIndex, realmGet$mCardNumber, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.mCardNumberIndex, rowIndex, false);
                    }
                    String realmGet$mClubId = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mClubId();
                    if (realmGet$mClubId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.mClubIdIndex, rowIndex, realmGet$mClubId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.mClubIdIndex, rowIndex, false);
                    }
                    Integer realmGet$mMemberLevelId = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mMemberLevelId();
                    if (realmGet$mMemberLevelId != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.mMemberLevelIdIndex, rowIndex, realmGet$mMemberLevelId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.mMemberLevelIdIndex, rowIndex, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.currentLevelNumIndex, rowIndex, ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$currentLevelNum(), false);
                    Boolean realmGet$mIsActivated = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mIsActivated();
                    if (realmGet$mIsActivated != null) {
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsActivatedIndex, rowIndex, realmGet$mIsActivated, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.mIsActivatedIndex, rowIndex, false);
                    }
                    String realmGet$mExpiryDate = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mExpiryDate();
                    if (realmGet$mExpiryDate != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.mExpiryDateIndex, rowIndex, realmGet$mExpiryDate, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.mExpiryDateIndex, rowIndex, false);
                    }
                    String realmGet$mImageUrl = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mImageUrl();
                    if (realmGet$mImageUrl != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.mImageUrlIndex, rowIndex, realmGet$mImageUrl, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.mImageUrlIndex, rowIndex, false);
                    }
                    String realmGet$mCardType = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mCardType();
                    if (realmGet$mCardType != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.mCardTypeIndex, rowIndex, realmGet$mCardType, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.mCardTypeIndex, rowIndex, false);
                    }
                    String realmGet$mNextLevelName = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mNextLevelName();
                    if (realmGet$mNextLevelName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.mNextLevelNameIndex, rowIndex, realmGet$mNextLevelName, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.mNextLevelNameIndex, rowIndex, false);
                    }
                    Integer realmGet$mNextLevelNum = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mNextLevelNum();
                    if (realmGet$mNextLevelNum != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.mNextLevelNumIndex, rowIndex, realmGet$mNextLevelNum, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.mNextLevelNumIndex, rowIndex, false);
                    }
                    Double realmGet$mMGenPoint = ((com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) object).realmGet$mMGenPoint();
                    if (realmGet$mMGenPoint != null) {
                        Table.nativeSetDouble(tableNativePtr, columnInfo.mMGenPointIndex, rowIndex, realmGet$mMGenPoint, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.mMGenPointIndex, rowIndex, false);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged MGenModel holding the current values of a managed one. It returns null
     * when realmObject is null or when currentDepth exceeds maxDepth, for example currentDepth 1
     * with maxDepth 0. cache keeps, for each source, the copy and the smallest depth at which it
     * was reached, so one detach operation turns the same source into the same unmanaged instance.
     */
    public static MGenModel createDetachedCopy(MGenModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MGenModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MGenModel();
            // A first visit creates the copy and records the depth at which it was reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (MGenModel)cachedObject.object;
            }
            // Reached at a shallower depth than before, for example currentDepth 0 against
            // minDepth 1: the same instance is kept and refilled below, and minDepth drops to 0. A
            // depth of 1 or more against minDepth 1 has already returned the cached copy above.
            unmanagedObject = (MGenModel)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface unmanagedCopy = (com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) unmanagedObject;
        com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface realmSource = (com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface) realmObject;
        // Values are read through the managed getters, so each read checks validity. The unmanaged
        // copy's setters receive the values unchanged.
        unmanagedCopy.realmSet$mCardMemberId(realmSource.realmGet$mCardMemberId());
        unmanagedCopy.realmSet$mCardNumber(realmSource.realmGet$mCardNumber());
        unmanagedCopy.realmSet$mClubId(realmSource.realmGet$mClubId());
        unmanagedCopy.realmSet$mMemberLevelId(realmSource.realmGet$mMemberLevelId());
        unmanagedCopy.realmSet$currentLevelNum(realmSource.realmGet$currentLevelNum());
        unmanagedCopy.realmSet$mIsActivated(realmSource.realmGet$mIsActivated());
        unmanagedCopy.realmSet$mExpiryDate(realmSource.realmGet$mExpiryDate());
        unmanagedCopy.realmSet$mImageUrl(realmSource.realmGet$mImageUrl());
        unmanagedCopy.realmSet$mCardType(realmSource.realmGet$mCardType());
        unmanagedCopy.realmSet$mNextLevelName(realmSource.realmGet$mNextLevelName());
        unmanagedCopy.realmSet$mNextLevelNum(realmSource.realmGet$mNextLevelNum());
        unmanagedCopy.realmSet$mMGenPoint(realmSource.realmGet$mMGenPoint());

        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" when the proxy is no longer valid, so no getter runs in that case.
     * Otherwise it lists every field in schema order as {name:value} pairs joined by commas,
     * inside "MGenModel = proxy[" and "]". Null values print as the word null, for example
     * {mClubId:null}.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MGenModel = proxy[");
        stringBuilder.append("{mCardMemberId:");
        // Each nullable getter is called twice, once for the test and once for the value, so each
        // such field reads the row twice.
        stringBuilder.append(realmGet$mCardMemberId() != null ? realmGet$mCardMemberId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mCardNumber:");
        stringBuilder.append(realmGet$mCardNumber() != null ? realmGet$mCardNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mClubId:");
        stringBuilder.append(realmGet$mClubId() != null ? realmGet$mClubId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mMemberLevelId:");
        stringBuilder.append(realmGet$mMemberLevelId() != null ? realmGet$mMemberLevelId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currentLevelNum:");
        // Primitive value, appended directly with no null test.
        stringBuilder.append(realmGet$currentLevelNum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mIsActivated:");
        stringBuilder.append(realmGet$mIsActivated() != null ? realmGet$mIsActivated() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mExpiryDate:");
        stringBuilder.append(realmGet$mExpiryDate() != null ? realmGet$mExpiryDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mImageUrl:");
        stringBuilder.append(realmGet$mImageUrl() != null ? realmGet$mImageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mCardType:");
        stringBuilder.append(realmGet$mCardType() != null ? realmGet$mCardType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mNextLevelName:");
        stringBuilder.append(realmGet$mNextLevelName() != null ? realmGet$mNextLevelName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mNextLevelNum:");
        stringBuilder.append(realmGet$mNextLevelNum() != null ? realmGet$mNextLevelNum() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mMGenPoint:");
        stringBuilder.append(realmGet$mMGenPoint() != null ? realmGet$mMGenPoint() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state that copyOrUpdate, insert, insertOrUpdate and equals read from other
     * proxies to reach their realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three values that equals compares (realm path, table name and row index), so
     * proxies that are equal share a hash. Field values play no part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Start value 17 and multiplier 31 combine the three parts in order; a null path or table
        // name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long index to an int by XOR of its halves. For index 5 the high half is 0 and
        // the term is 5. For 4294967297 both halves are 1, and the term is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of the same class and point at the same row index of the
     * same table name, in a realm with the same path. Field values are never compared, so two rows
     * with identical contents are not equal, while two proxy instances for one row are.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so an unmanaged MGenModel is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_dalnovex_majorcineplex_model_MGenModelRealmProxy aMGenModel = (com_dalnovex_majorcineplex_model_MGenModelRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMGenModel.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths count as equal, and a null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMGenModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after the path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aMGenModel.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
