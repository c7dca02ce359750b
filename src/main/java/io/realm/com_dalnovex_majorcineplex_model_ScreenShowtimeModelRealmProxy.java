/*
 * Backs ScreenShowtimeModel objects with a Realm table row, so that reading or writing a property
 * reads or writes a column instead of a Java field. The accessors find their columns through
 * ScreenShowtimeModelColumnInfo and reach the realm and row through proxyState, which
 * realm$injectObjectContext fills from the thread-local object context. The static helpers build
 * the expected schema (five nullable scalar properties, two object links and one list link). They
 * also create objects from a JSONObject or a JsonReader, copy unmanaged graphs into a Realm, write
 * rows straight through the native table, and build detached unmanaged copies down to a depth
 * limit. An identity cache threads through the copy, insert and detach helpers so that each source
 * object is handled once and reference cycles end.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so it can stand wherever a ScreenShowtimeModel is expected. It implements
 * the proxy interface's realmGet$/realmSet$ accessors against the bound row rather than the
 * inherited fields, and every setter takes one of two paths depending on whether proxyState still
 * reports the object as under construction.
 */
@SuppressWarnings("all")
public class com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxy extends com.dalnovex.majorcineplex.model.ScreenShowtimeModel
    implements RealmObjectProxy, com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxyInterface {

    /**
     * Caches the column index of each of the eight persisted properties, resolved once against the
     * live schema so accessors never look a column up by name. A mutable or frozen copy can be
     * made through the copy methods, which carry every index across unchanged.
     */
    static final class ScreenShowtimeModelColumnInfo extends ColumnInfo {
        /**
         * Each index field belongs to the property of the same name. It is filled by
         * addColumnDetails in the schema constructor or copied from another instance, and the
         * accessors, insert and insertOrUpdate all use it to address a column.
         */
        long screenNumberIndex;
        long screenNameIndex;
        long screenLogoIndex;
        long screenLogo2Index;
        long languageIndex;
        long movieModelIndex;
        long systemTypeIndex;
        long showtimesListIndex;

        ScreenShowtimeModelColumnInfo(OsSchemaInfo schemaInfo) {
            // 8 is the number of addColumnDetails calls that follow, one per property declared in
            // createExpectedObjectSchemaInfo.
            super(8);
            // The table is found by the internal name "ScreenShowtimeModel", the same string
            // returned by getSimpleClassName and held in ClassNameHelper, so a rename has to
            // change all three together.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ScreenShowtimeModel");
            // The Java field name and the stored column name are identical for every property
            // here, and the returned value is the index the accessors pass to Row and Table calls.
            this.screenNumberIndex = addColumnDetails("screenNumber", "screenNumber", objectSchemaInfo);
            this.screenNameIndex = addColumnDetails("screenName", "screenName", objectSchemaInfo);
            this.screenLogoIndex = addColumnDetails("screenLogo", "screenLogo", objectSchemaInfo);
            this.screenLogo2Index = addColumnDetails("screenLogo2", "screenLogo2", objectSchemaInfo);
            this.languageIndex = addColumnDetails("language", "language", objectSchemaInfo);
            this.movieModelIndex = addColumnDetails("movieModel", "movieModel", objectSchemaInfo);
            this.systemTypeIndex = addColumnDetails("systemType", "systemType", objectSchemaInfo);
            this.showtimesListIndex = addColumnDetails("showtimesList", "showtimesList", objectSchemaInfo);
        }

        /**
         * The base constructor copies the shared state along with the mutability flag, and
         * copy(src, this) then fills in the eight index fields that belong to this subclass.
         */
        ScreenShowtimeModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Produces an independent instance holding the same eight indices, so changing one
            // instance later does not move the other's columns.
            return new ScreenShowtimeModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast without a check, so each must be a
            // ScreenShowtimeModelColumnInfo or a ClassCastException is thrown before any field is
            // copied.
            final ScreenShowtimeModelColumnInfo src = (ScreenShowtimeModelColumnInfo) rawSrc;
            final ScreenShowtimeModelColumnInfo dst = (ScreenShowtimeModelColumnInfo) rawDst;
            dst.screenNumberIndex = src.screenNumberIndex;
            dst.screenNameIndex = src.screenNameIndex;
            dst.screenLogoIndex = src.screenLogoIndex;
            dst.screenLogo2Index = src.screenLogo2Index;
            dst.languageIndex = src.languageIndex;
            dst.movieModelIndex = src.movieModelIndex;
            dst.systemTypeIndex = src.systemTypeIndex;
            dst.showtimesListIndex = src.showtimesListIndex;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo; it
     * describes the table layout this proxy expects to find.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set from the object context in realm$injectObjectContext; until then every accessor would
     * fail with a NullPointerException.
     */
    private ScreenShowtimeModelColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the under-construction flag, acceptDefaultValue and excludeFields
     * that every setter consults; it stays null until realm$injectObjectContext runs.
     */
    private ProxyState<com.dalnovex.majorcineplex.model.ScreenShowtimeModel> proxyState;
    /**
     * Lazily created by realmGet$showtimesList and then reused, so repeated calls return the same
     * RealmList instance over the row's list column.
     */
    private RealmList<com.dalnovex.majorcineplex.model.ShowtimeModel> showtimesListRealmList;

    /**
     * By the time this body runs, realm$injectObjectContext must already have filled proxyState.
     * Marking construction finished moves every later setter call from the default-value path to
     * the normal write path that checks the realm.
     */
    com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call does nothing, so the realm, row and flags captured by the first call stay
        // in place for the life of the proxy.
        if (this.proxyState != null) {
            return;
        }

        // Takes the realm, row, column info and both flags from the object context current on this
        // thread; the context has to be prepared before the proxy is built, or these values will
        // belong to some other object.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ScreenShowtimeModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.dalnovex.majorcineplex.model.ScreenShowtimeModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setter calls made while the object is still under
        // construction are written to the row; excludeFields names the link fields whose
        // construction-time values must be ignored.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public Integer realmGet$screenNumber() {
        // Every read begins with this check, which rejects use of a closed Realm or one used on
        // the wrong thread before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable, so a stored NULL comes back as null rather than as 0.
        if (proxyState.getRow$realm().isNull(columnInfo.screenNumberIndex)) {
            return null;
        }
        // The column is stored as a long and narrowed to int; this class writes it only from
        // Integer values, so the round trip is exact for them.
        return (int) proxyState.getRow$realm().getLong(columnInfo.screenNumberIndex);
    }

    public void realmSet$screenNumber(Integer value) {
        // During construction the value goes straight to the table with the isDefault flag set,
        // and the realm validity check is skipped.
        if (proxyState.isUnderConstruction()) {
            // When defaults are refused, a value assigned during construction is dropped and the
            // column stays as the row was created.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true passes the isDefault flag, marking this as a default write
                // rather than an explicit one.
                row.getTable().setNull(columnInfo.screenNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.screenNumberIndex, row.getIndex(), value, true);
            }
            return;
        }

        // This is the normal path once construction has finished: the realm is validated first,
        // then the row is written directly.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Null is allowed because the schema declares screenNumber NOT_REQUIRED; a null value
            // clears the column rather than storing 0.
            proxyState.getRow$realm().setNull(columnInfo.screenNumberIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.screenNumberIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$screenName() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the stored string, or null when the nullable column is empty; no default is
        // substituted.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.screenNameIndex);
    }

    /**
     * Follows the same two paths as realmSet$screenNumber (default write during construction,
     * validated write afterwards), using the string column screenNameIndex.
     */
    public void realmSet$screenName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.screenNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.screenNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.screenNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.screenNameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$screenLogo() {
        proxyState.getRealm$realm().checkIfValid();
        // A nullable string read straight from the row; it takes the same validity check as every
        // other getter.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.screenLogoIndex);
    }

    /**
     * Uses the same construction-time and normal paths as the other scalar setters, writing the
     * screenLogoIndex column.
     */
    public void realmSet$screenLogo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.screenLogoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.screenLogoIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.screenLogoIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.screenLogoIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$screenLogo2() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.screenLogo2Index);
    }

    /**
     * Uses the same two setter paths, targeting screenLogo2Index; null clears the column in both
     * paths.
     */
    public void realmSet$screenLogo2(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.screenLogo2Index, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.screenLogo2Index, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.screenLogo2Index);
        } else {
            proxyState.getRow$realm().setString(columnInfo.screenLogo2Index, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$language() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.languageIndex);
    }

    /**
     * Uses the same two setter paths, targeting languageIndex.
     */
    public void realmSet$language(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.languageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.languageIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.languageIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.languageIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public com.dalnovex.majorcineplex.model.RealMovieModel realmGet$movieModel() {
        proxyState.getRealm$realm().checkIfValid();
        // An unset link returns null at once instead of resolving a row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.movieModelIndex)) {
            return null;
        }
        // Builds a fresh RealMovieModel proxy for the linked row on every call, since nothing is
        // cached here, unlike showtimesList. The false argument and empty list stand for
        // acceptDefaultValue and excludeFields for that new proxy.
        return (com.dalnovex.majorcineplex.model.RealMovieModel) proxyState.getRealm$realm().get(com.dalnovex.majorcineplex.model.RealMovieModel.class, proxyState.getRow$realm().getLink(columnInfo.movieModelIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$movieModel(com.dalnovex.majorcineplex.model.RealMovieModel value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // When JSON creation supplies movieModel, it puts the field in excludeFields. The
            // construction-time default is then skipped here, and the JSON value is set after
            // creation.
            if (proxyState.getExcludeFields$realm().contains("movieModel")) {
                return;
            }
            // A link can only point at a row in this Realm, so an unmanaged RealMovieModel is
            // copied in first and the managed copy replaces value.
            if (value != null && !RealmObject.isManaged(value)) {
                com.dalnovex.majorcineplex.model.RealMovieModel realmModel = value;
                // The cast requires that this proxy's realm is a Realm instance, not some other
                // BaseRealm subtype.
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(realmModel);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Clearing the link leaves the previously linked RealMovieModel row in place; only
                // this row's reference is removed.
                row.nullifyLink(columnInfo.movieModelIndex);
            } else {
                // Confirms value is a valid managed object of this proxy's Realm before its row
                // index is read and stored.
                proxyState.checkValidObject((io.realm.internal.RealmObjectProxy) value);
                // The link is stored as the target's row index, with the isDefault flag set
                // because this is a construction-time write.
                row.getTable().setLink(columnInfo.movieModelIndex, row.getIndex(), ((io.realm.internal.RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // Outside construction nothing is copied: value must already be a managed proxy, since it
        // is cast to RealmObjectProxy and validated directly.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.movieModelIndex);
        } else {
            proxyState.checkValidObject((io.realm.internal.RealmObjectProxy) value);
            // This writes the same row-index link as the construction path, but without the
            // default flag.
            proxyState.getRow$realm().setLink(columnInfo.movieModelIndex, ((io.realm.internal.RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    public com.dalnovex.majorcineplex.model.SystemShowTimeModel realmGet$systemType() {
        proxyState.getRealm$realm().checkIfValid();
        // Like movieModel, an empty link yields null, and a set link resolves to a new
        // SystemShowTimeModel proxy on every call.
        if (proxyState.getRow$realm().isNullLink(columnInfo.systemTypeIndex)) {
            return null;
        }
        return (com.dalnovex.majorcineplex.model.SystemShowTimeModel) proxyState.getRealm$realm().get(com.dalnovex.majorcineplex.model.SystemShowTimeModel.class, proxyState.getRow$realm().getLink(columnInfo.systemTypeIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$systemType(com.dalnovex.majorcineplex.model.SystemShowTimeModel value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // JSON creation adds systemType to excludeFields when its input carries the field, so
            // the construction-time default is not written.
            if (proxyState.getExcludeFields$realm().contains("systemType")) {
                return;
            }
            // An unmanaged SystemShowTimeModel is persisted through copyToRealm before it is
            // linked, because the link holds a row index in this Realm.
            if (value != null && !RealmObject.isManaged(value)) {
                com.dalnovex.majorcineplex.model.SystemShowTimeModel realmModel = value;
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(realmModel);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.systemTypeIndex);
            } else {
                proxyState.checkValidObject((io.realm.internal.RealmObjectProxy) value);
                row.getTable().setLink(columnInfo.systemTypeIndex, row.getIndex(), ((io.realm.internal.RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // After construction, value must already be managed in this Realm; null only clears the
        // link and deletes nothing.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.systemTypeIndex);
        } else {
            proxyState.checkValidObject((io.realm.internal.RealmObjectProxy) value);
            proxyState.getRow$realm().setLink(columnInfo.systemTypeIndex, ((io.realm.internal.RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    public RealmList<com.dalnovex.majorcineplex.model.ShowtimeModel> realmGet$showtimesList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (showtimesListRealmList != null) {
            return showtimesListRealmList;
        } else {
            // Fetches the native list bound to this row's showtimesList column; it is done only on
            // the first call, since the result is cached in the field.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.showtimesListIndex);
            // The RealmList is a live view over the row's list, so adding or clearing through it
            // changes the stored list directly.
            showtimesListRealmList = new RealmList<com.dalnovex.majorcineplex.model.ShowtimeModel>(com.dalnovex.majorcineplex.model.ShowtimeModel.class, osList, proxyState.getRealm$realm());
            return showtimesListRealmList;
        }
    }

    public void realmSet$showtimesList(RealmList<com.dalnovex.majorcineplex.model.ShowtimeModel> value) {
        // During construction an unmanaged list is rebuilt with managed elements. Unlike the
        // scalar setters, this path then falls through to the write below instead of returning.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.getExcludeFields$realm().contains("showtimesList")) {
                return;
            }
            // Only an unmanaged list is rebuilt; a managed RealmList is used as given.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.dalnovex.majorcineplex.model.ShowtimeModel> original = value;
                value = new RealmList<com.dalnovex.majorcineplex.model.ShowtimeModel>();
                for (com.dalnovex.majorcineplex.model.ShowtimeModel item : original) {
                    // Null entries and objects that are already managed keep their place; every
                    // other element is replaced by its managed copy, so the order is preserved.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both the construction path and the normal path end here, and the row's list is brought
        // into line with value.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.showtimesListIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // For example, when the row holds [A, B] and value holds [B, C], slot 0 becomes B and
            // slot 1 becomes C without the list ever being emptied.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.dalnovex.majorcineplex.model.ShowtimeModel linkedObject = value.get(i);
                // Every element must be a valid managed object of this Realm before its row index
                // is stored.
                proxyState.checkValidObject((io.realm.internal.RealmObjectProxy) linkedObject);
                osList.setRow(i, ((io.realm.internal.RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // When the lengths differ, or value is null, the list is emptied first. With null it
            // stays empty; otherwise, for example, a stored [A, B, C] assigned [D] becomes [D].
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.dalnovex.majorcineplex.model.ShowtimeModel linkedObject = value.get(i);
                proxyState.checkValidObject((io.realm.internal.RealmObjectProxy) linkedObject);
                // Rows are appended in the order of value, so the stored list mirrors its
                // ordering.
                osList.addRow(((io.realm.internal.RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder takes eight persisted properties and zero computed ones; the declaration
        // order here matches the ScreenShowtimeModelColumnInfo constructor.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ScreenShowtimeModel", 8, 0);
        // Every scalar is nullable, unindexed and not a primary key. With no primary key, nothing
        // identifies an existing row, and inserts always add a new one.
        builder.addPersistedProperty("screenNumber", RealmFieldType.INTEGER, Property.NOT_REQUIRED, Property.NOT_INDEXED, Property.NOT_PRIMARY_KEY);
        builder.addPersistedProperty("screenName", RealmFieldType.STRING, Property.NOT_REQUIRED, Property.NOT_INDEXED, Property.NOT_PRIMARY_KEY);
        builder.addPersistedProperty("screenLogo", RealmFieldType.STRING, Property.NOT_REQUIRED, Property.NOT_INDEXED, Property.NOT_PRIMARY_KEY);
        builder.addPersistedProperty("screenLogo2", RealmFieldType.STRING, Property.NOT_REQUIRED, Property.NOT_INDEXED, Property.NOT_PRIMARY_KEY);
        builder.addPersistedProperty("language", RealmFieldType.STRING, Property.NOT_REQUIRED, Property.NOT_INDEXED, Property.NOT_PRIMARY_KEY);
        // Link properties name their target by internal class name; these must match the names the
        // target proxies register.
        builder.addPersistedLinkProperty("movieModel", RealmFieldType.OBJECT, "RealMovieModel");
        builder.addPersistedLinkProperty("systemType", RealmFieldType.OBJECT, "SystemShowTimeModel");
        // A LIST link holds an ordered sequence of ShowtimeModel rows and may contain the same row
        // more than once.
        builder.addPersistedLinkProperty("showtimesList", RealmFieldType.LIST, "ShowtimeModel");
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load rather than a fresh schema description.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column info bound to the given schema. Indices resolved against one schema are not
     * meant for another.
     */
    public static ScreenShowtimeModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ScreenShowtimeModelColumnInfo(schemaInfo);
    }

    /**
     * Matches the table name used by ScreenShowtimeModelColumnInfo and ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "ScreenShowtimeModel";
    }

    /**
     * A new object is created on every call, since the type has no primary key; update is only
     * passed down to the nested link and list items. A property absent from the JSON keeps its
     * construction-time value, and one present as JSON null is set to null.
     */
    public static com.dalnovex.majorcineplex.model.ScreenShowtimeModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity of 3 equals the number of link properties that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(3);
        // Each link field present in the JSON is excluded from construction-time defaults and set
        // later from the JSON itself.
        if (json.has("movieModel")) {
            excludeFields.add("movieModel");
        }
        if (json.has("systemType")) {
            excludeFields.add("systemType");
        }
        if (json.has("showtimesList")) {
            excludeFields.add("showtimesList");
        }
        // true makes construction-time setter calls write defaults, except for the link fields
        // listed in excludeFields.
        com.dalnovex.majorcineplex.model.ScreenShowtimeModel obj = realm.createObjectInternal(com.dalnovex.majorcineplex.model.ScreenShowtimeModel.class, true, excludeFields);

        final com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxyInterface objProxy = (com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxyInterface) obj;
        if (json.has("screenNumber")) {
            if (json.isNull("screenNumber")) {
                objProxy.realmSet$screenNumber(null);
            } else {
                // getInt coerces a numeric value and throws JSONException when the value can't be
                // read as an int.
                objProxy.realmSet$screenNumber((int) json.getInt("screenNumber"));
            }
        }
        if (json.has("screenName")) {
            if (json.isNull("screenName")) {
                objProxy.realmSet$screenName(null);
            } else {
                // getString returns the value coerced to a string, so a JSON number such as 5 is
                // stored as "5".
                objProxy.realmSet$screenName((String) json.getString("screenName"));
            }
        }
        if (json.has("screenLogo")) {
            if (json.isNull("screenLogo")) {
                objProxy.realmSet$screenLogo(null);
            } else {
                objProxy.realmSet$screenLogo((String) json.getString("screenLogo"));
            }
        }
        if (json.has("screenLogo2")) {
            if (json.isNull("screenLogo2")) {
                objProxy.realmSet$screenLogo2(null);
            } else {
                objProxy.realmSet$screenLogo2((String) json.getString("screenLogo2"));
            }
        }
        if (json.has("language")) {
            if (json.isNull("language")) {
                objProxy.realmSet$language(null);
            } else {
                objProxy.realmSet$language((String) json.getString("language"));
            }
        }
        if (json.has("movieModel")) {
            if (json.isNull("movieModel")) {
                objProxy.realmSet$movieModel(null);
            } else {
                // The nested object is created (or updated, as update allows) before it is linked,
                // so it is already managed when the setter receives it.
                com.dalnovex.majorcineplex.model.RealMovieModel movieModelObj = com_dalnovex_majorcineplex_model_RealMovieModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("movieModel"), update);
                objProxy.realmSet$movieModel(movieModelObj);
            }
        }
        if (json.has("systemType")) {
            if (json.isNull("systemType")) {
                objProxy.realmSet$systemType(null);
            } else {
                com.dalnovex.majorcineplex.model.SystemShowTimeModel systemTypeObj = com_dalnovex_majorcineplex_model_SystemShowTimeModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("systemType"), update);
                objProxy.realmSet$systemType(systemTypeObj);
            }
        }
        if (json.has("showtimesList")) {
            if (json.isNull("showtimesList")) {
                objProxy.realmSet$showtimesList(null);
            } else {
                // The list is cleared before the JSON items are appended; an empty JSON array
                // therefore leaves it empty.
                objProxy.realmGet$showtimesList().clear();
                JSONArray array = json.getJSONArray("showtimesList");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element must be a JSON object, or getJSONObject throws. Items are
                    // created in array order and appended in the same order.
                    com.dalnovex.majorcineplex.model.ShowtimeModel item = com_dalnovex_majorcineplex_model_ShowtimeModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    // The getter is called again on each pass, but it returns the cached
                    // RealmList, so every item goes into the same list.
                    objProxy.realmGet$showtimesList().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.dalnovex.majorcineplex.model.ScreenShowtimeModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fields are filled on a plain unmanaged instance, so these setters write Java fields; the
        // object reaches the Realm only at the end.
        final com.dalnovex.majorcineplex.model.ScreenShowtimeModel obj = new com.dalnovex.majorcineplex.model.ScreenShowtimeModel();
        final com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxyInterface objProxy = (com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxyInterface) obj;
        reader.beginObject();
        // Keys are handled in stream order. When a key repeats, the later value replaces the
        // earlier one.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("screenNumber")) {
                // A JSON null has to be consumed with skipValue before the next name is read, or
                // the reader would be left in the wrong position.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$screenNumber(null);
                } else {
                    // nextInt fails when the token is not an integer, and the exception propagates
                    // out of the whole parse.
                    objProxy.realmSet$screenNumber((int) reader.nextInt());
                }
            } else if (name.equals("screenName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$screenName(null);
                } else {
                    objProxy.realmSet$screenName((String) reader.nextString());
                }
            } else if (name.equals("screenLogo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$screenLogo(null);
                } else {
                    objProxy.realmSet$screenLogo((String) reader.nextString());
                }
            } else if (name.equals("screenLogo2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$screenLogo2(null);
                } else {
                    objProxy.realmSet$screenLogo2((String) reader.nextString());
                }
            } else if (name.equals("language")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$language(null);
                } else {
                    objProxy.realmSet$language((String) reader.nextString());
                }
            } else if (name.equals("movieModel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$movieModel(null);
                } else {
                    // The nested reader consumes the entire nested object, leaving the stream at
                    // the next key of this object.
                    com.dalnovex.majorcineplex.model.RealMovieModel movieModelObj = com_dalnovex_majorcineplex_model_RealMovieModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$movieModel(movieModelObj);
                }
            } else if (name.equals("systemType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$systemType(null);
                } else {
                    com.dalnovex.majorcineplex.model.SystemShowTimeModel systemTypeObj = com_dalnovex_majorcineplex_model_SystemShowTimeModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$systemType(systemTypeObj);
                }
            } else if (name.equals("showtimesList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$showtimesList(null);
                } else {
                    // A fresh list replaces any list set earlier; the array items are then
                    // appended through the getter in stream order.
                    objProxy.realmSet$showtimesList(new RealmList<com.dalnovex.majorcineplex.model.ShowtimeModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.dalnovex.majorcineplex.model.ShowtimeModel item = com_dalnovex_majorcineplex_model_ShowtimeModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$showtimesList().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // An unknown key has its whole value skipped, including nested objects or arrays,
                // so the parse carries on at the next key.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm persists the filled object with its links and list, and the managed copy is
        // returned rather than obj.
        return realm.copyToRealm(obj);
    }

    /**
     * A managed object from the same Realm file is returned unchanged. One from another thread is
     * rejected, and anything else is copied, with repeated references resolved through cache.
     */
    public static com.dalnovex.majorcineplex.model.ScreenShowtimeModel copyOrUpdate(Realm realm, com.dalnovex.majorcineplex.model.ScreenShowtimeModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // A managed object bound to another thread's Realm can't be read here, so it is
                // rejected before any of its fields are touched.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Two Realm instances with the same file path hold the same data, so no copy is
                // needed.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps each source object to the managed copy already made during the current
        // operation, so a shared reference yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.dalnovex.majorcineplex.model.ScreenShowtimeModel) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Always creates a new row, since nothing identifies an existing one. false refuses
     * construction-time defaults, so every value comes from newObject.
     */
    public static com.dalnovex.majorcineplex.model.ScreenShowtimeModel copy(Realm realm, com.dalnovex.majorcineplex.model.ScreenShowtimeModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.dalnovex.majorcineplex.model.ScreenShowtimeModel) cachedRealmObject;
        } else {
            com.dalnovex.majorcineplex.model.ScreenShowtimeModel realmObject = realm.createObjectInternal(com.dalnovex.majorcineplex.model.ScreenShowtimeModel.class, false, Collections.<String>emptyList());
            // The new copy is registered before the links are followed, so a cycle back to
            // newObject resolves to this row instead of recursing forever.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxyInterface realmObjectSource = (com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxyInterface) newObject;
            com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxyInterface realmObjectCopy = (com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxyInterface) realmObject;

            // By now the copy has finished construction, so these setters take the normal
            // validated write path.
            realmObjectCopy.realmSet$screenNumber(realmObjectSource.realmGet$screenNumber());
            realmObjectCopy.realmSet$screenName(realmObjectSource.realmGet$screenName());
            realmObjectCopy.realmSet$screenLogo(realmObjectSource.realmGet$screenLogo());
            realmObjectCopy.realmSet$screenLogo2(realmObjectSource.realmGet$screenLogo2());
            realmObjectCopy.realmSet$language(realmObjectSource.realmGet$language());

            com.dalnovex.majorcineplex.model.RealMovieModel movieModelObj = realmObjectSource.realmGet$movieModel();
            if (movieModelObj == null) {
                realmObjectCopy.realmSet$movieModel(null);
            } else {
                // A linked object already copied in this operation is reused; otherwise
                // copyOrUpdate copies it, or returns it as is when it already lives in this Realm.
                com.dalnovex.majorcineplex.model.RealMovieModel cachemovieModel = (com.dalnovex.majorcineplex.model.RealMovieModel) cache.get(movieModelObj);
                if (cachemovieModel != null) {
                    realmObjectCopy.realmSet$movieModel(cachemovieModel);
                } else {
                    realmObjectCopy.realmSet$movieModel(com_dalnovex_majorcineplex_model_RealMovieModelRealmProxy.copyOrUpdate(realm, movieModelObj, update, cache));
                }
            }

            com.dalnovex.majorcineplex.model.SystemShowTimeModel systemTypeObj = realmObjectSource.realmGet$systemType();
            if (systemTypeObj == null) {
                realmObjectCopy.realmSet$systemType(null);
            } else {
                com.dalnovex.majorcineplex.model.SystemShowTimeModel cachesystemType = (com.dalnovex.majorcineplex.model.SystemShowTimeModel) cache.get(systemTypeObj);
                if (cachesystemType != null) {
                    realmObjectCopy.realmSet$systemType(cachesystemType);
                } else {
                    realmObjectCopy.realmSet$systemType(com_dalnovex_majorcineplex_model_SystemShowTimeModelRealmProxy.copyOrUpdate(realm, systemTypeObj, update, cache));
                }
            }

            // A null source list leaves the copy's list as created; otherwise it is cleared and
            // refilled in source order.
            RealmList<com.dalnovex.majorcineplex.model.ShowtimeModel> showtimesListList = realmObjectSource.realmGet$showtimesList();
            if (showtimesListList != null) {
                RealmList<com.dalnovex.majorcineplex.model.ShowtimeModel> showtimesListRealmList = realmObjectCopy.realmGet$showtimesList();
                showtimesListRealmList.clear();
                for (int i = 0; i < showtimesListList.size(); i++) {
                    com.dalnovex.majorcineplex.model.ShowtimeModel showtimesListItem = showtimesListList.get(i);
                    // Items reached before, including ones repeated within this same list, map to
                    // the copy already made, so duplicates point at a single row.
                    com.dalnovex.majorcineplex.model.ShowtimeModel cacheshowtimesList = (com.dalnovex.majorcineplex.model.ShowtimeModel) cache.get(showtimesListItem);
                    if (cacheshowtimesList != null) {
                        showtimesListRealmList.add(cacheshowtimesList);
                    } else {
                        showtimesListRealmList.add(com_dalnovex_majorcineplex_model_ShowtimeModelRealmProxy.copyOrUpdate(realm, showtimesListItem, update, cache));
                    }
                }
            }

            return realmObject;
        }
    }

    /**
     * Writes straight through the native table, without creating proxies. The return value is the
     * row key, and an object already managed in this Realm just yields its existing index without
     * writing anything.
     */
    public static long insert(Realm realm, com.dalnovex.majorcineplex.model.ScreenShowtimeModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table and column info are looked up on each call; the Iterator overload does this
        // once for the whole batch.
        Table table = realm.getTable(com.dalnovex.majorcineplex.model.ScreenShowtimeModel.class);
        long tableNativePtr = table.getNativePtr();
        ScreenShowtimeModelColumnInfo columnInfo = (ScreenShowtimeModelColumnInfo) realm.getSchema().getColumnInfo(com.dalnovex.majorcineplex.model.ScreenShowtimeModel.class);
        // Every call adds a row; nothing is matched against existing data.
        long objKey = OsObject.createRow(table);
        // The key is cached before the links are followed, so a cycle or a repeated reference
        // resolves to this row rather than inserting it again.
        cache.put(object, objKey);
        com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxyInterface objProxy = (com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxyInterface) object;
        Integer realmGet$screenNumber = objProxy.realmGet$screenNumber();
        // Null values are skipped, which leaves the new row's column at its initial state.
        if (realmGet$screenNumber != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.screenNumberIndex, objKey, realmGet$screenNumber, false);
        }
        String realmGet$screenName = objProxy.realmGet$screenName();
        if (realmGet$screenName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.screenNameIndex, objKey, realmGet$screenName, false);
        }
        String realmGet$screenLogo = objProxy.realmGet$screenLogo();
        if (realmGet$screenLogo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.screenLogoIndex, objKey, realmGet$screenLogo, false);
        }
        String realmGet$screenLogo2 = objProxy.realmGet$screenLogo2();
        if (realmGet$screenLogo2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.screenLogo2Index, objKey, realmGet$screenLogo2, false);
        }
        String realmGet$language = objProxy.realmGet$language();
        if (realmGet$language != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, objKey, realmGet$language, false);
        }

        com.dalnovex.majorcineplex.model.RealMovieModel movieModelObj = objProxy.realmGet$movieModel();
        if (movieModelObj != null) {
            Long cachemovieModel = cache.get(movieModelObj);
            if (cachemovieModel == null) {
                // A linked object not yet written in this operation is inserted recursively; its
                // returned key is then used as the link target.
                cachemovieModel = com_dalnovex_majorcineplex_model_RealMovieModelRealmProxy.insert(realm, movieModelObj, cache);
            }
            // The final false marks an explicit value rather than a construction default.
            Table.nativeSetLink(tableNativePtr, columnInfo.movieModelIndex, objKey, cachemovieModel, false);
        }

        com.dalnovex.majorcineplex.model.SystemShowTimeModel systemTypeObj = objProxy.realmGet$systemType();
        if (systemTypeObj != null) {
            Long cachesystemType = cache.get(systemTypeObj);
            if (cachesystemType == null) {
                cachesystemType = com_dalnovex_majorcineplex_model_SystemShowTimeModelRealmProxy.insert(realm, systemTypeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.systemTypeIndex, objKey, cachesystemType, false);
        }

        RealmList<com.dalnovex.majorcineplex.model.ShowtimeModel> showtimesListList = objProxy.realmGet$showtimesList();
        // A null source list writes nothing. Otherwise each item's key is appended in order, with
        // cached keys reused for repeated items.
        if (showtimesListList != null) {
            OsList showtimesListOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.showtimesListIndex);
            for (com.dalnovex.majorcineplex.model.ShowtimeModel showtimesListItem : showtimesListList) {
                Long cacheItemIndexshowtimesList = cache.get(showtimesListItem);
                if (cacheItemIndexshowtimesList == null) {
                    cacheItemIndexshowtimesList = com_dalnovex_majorcineplex_model_ShowtimeModelRealmProxy.insert(realm, showtimesListItem, cache);
                }
                showtimesListOsList.addRow(cacheItemIndexshowtimesList);
            }
        }
        return objKey;
    }

    /**
     * Handles a batch with a single lookup of the table and column info. Objects already in cache
     * are skipped entirely, and objects managed in this Realm only have their existing index
     * recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.dalnovex.majorcineplex.model.ScreenShowtimeModel.class);
        long tableNativePtr = table.getNativePtr();
        ScreenShowtimeModelColumnInfo columnInfo = (ScreenShowtimeModelColumnInfo) realm.getSchema().getColumnInfo(com.dalnovex.majorcineplex.model.ScreenShowtimeModel.class);
        com.dalnovex.majorcineplex.model.ScreenShowtimeModel object = null;
        while (objects.hasNext()) {
            object = (com.dalnovex.majorcineplex.model.ScreenShowtimeModel) objects.next();
            // An object that shows up twice in the iterator, or was written earlier as someone's
            // link, is not inserted again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each new object goes through the same per-field steps as the single-object
                // insert, with links set through the Table wrapper.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxyInterface objProxy = (com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxyInterface) object;
                Integer realmGet$screenNumber = objProxy.realmGet$screenNumber();
                if (realmGet$screenNumber != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.screenNumberIndex, objKey, realmGet$screenNumber, false);
                }
                String realmGet$screenName = objProxy.realmGet$screenName();
                if (realmGet$screenName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.screenNameIndex, objKey, realmGet$screenName, false);
                }
                String realmGet$screenLogo = objProxy.realmGet$screenLogo();
                if (realmGet$screenLogo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.screenLogoIndex, objKey, realmGet$screenLogo, false);
                }
                String realmGet$screenLogo2 = objProxy.realmGet$screenLogo2();
                if (realmGet$screenLogo2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.screenLogo2Index, objKey, realmGet$screenLogo2, false);
                }
                String realmGet$language = objProxy.realmGet$language();
                if (realmGet$language != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, objKey, realmGet$language, false);
                }

                com.dalnovex.majorcineplex.model.RealMovieModel movieModelObj = objProxy.realmGet$movieModel();
                if (movieModelObj != null) {
                    Long cachemovieModel = cache.get(movieModelObj);
                    if (cachemovieModel == null) {
                        cachemovieModel = com_dalnovex_majorcineplex_model_RealMovieModelRealmProxy.insert(realm, movieModelObj, cache);
                    }
                    table.setLink(columnInfo.movieModelIndex, objKey, cachemovieModel, false);
                }

                com.dalnovex.majorcineplex.model.SystemShowTimeModel systemTypeObj = objProxy.realmGet$systemType();
                if (systemTypeObj != null) {
                    Long cachesystemType = cache.get(systemTypeObj);
                    if (cachesystemType == null) {
                        cachesystemType = com_dalnovex_majorcineplex_model_SystemShowTimeModelRealmProxy.insert(realm, systemTypeObj, cache);
                    }
                    table.setLink(columnInfo.systemTypeIndex, objKey, cachesystemType, false);
                }

                RealmList<com.dalnovex.majorcineplex.model.ShowtimeModel> showtimesListList = objProxy.realmGet$showtimesList();
                if (showtimesListList != null) {
                    OsList showtimesListOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.showtimesListIndex);
                    for (com.dalnovex.majorcineplex.model.ShowtimeModel showtimesListItem : showtimesListList) {
                        Long cacheItemIndexshowtimesList = cache.get(showtimesListItem);
                        if (cacheItemIndexshowtimesList == null) {
                            cacheItemIndexshowtimesList = com_dalnovex_majorcineplex_model_ShowtimeModelRealmProxy.insert(realm, showtimesListItem, cache);
                        }
                        showtimesListOsList.addRow(cacheItemIndexshowtimesList);
                    }
                }
            }
        }
    }

    /**
     * Like insert, this creates a new row for every object not managed in this Realm. Unlike
     * insert, it writes every column, with nulls stored explicitly and empty links nullified, and
     * it synchronises the list in place.
     */
    public static long insertOrUpdate(Realm realm, com.dalnovex.majorcineplex.model.ScreenShowtimeModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.dalnovex.majorcineplex.model.ScreenShowtimeModel.class);
        long tableNativePtr = table.getNativePtr();
        ScreenShowtimeModelColumnInfo columnInfo = (ScreenShowtimeModelColumnInfo) realm.getSchema().getColumnInfo(com.dalnovex.majorcineplex.model.ScreenShowtimeModel.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxyInterface objProxy = (com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxyInterface) object;
        Integer realmGet$screenNumber = objProxy.realmGet$screenNumber();
        if (realmGet$screenNumber != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.screenNumberIndex, objKey, realmGet$screenNumber, false);
        } else {
            // A null source value is written as an explicit NULL rather than skipped.
            Table.nativeSetNull(tableNativePtr, columnInfo.screenNumberIndex, objKey, false);
        }
        String realmGet$screenName = objProxy.realmGet$screenName();
        if (realmGet$screenName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.screenNameIndex, objKey, realmGet$screenName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.screenNameIndex, objKey, false);
        }
        String realmGet$screenLogo = objProxy.realmGet$screenLogo();
        if (realmGet$screenLogo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.screenLogoIndex, objKey, realmGet$screenLogo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.screenLogoIndex, objKey, false);
        }
        String realmGet$screenLogo2 = objProxy.realmGet$screenLogo2();
        if (realmGet$screenLogo2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.screenLogo2Index, objKey, realmGet$screenLogo2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.screenLogo2Index, objKey, false);
        }
        String realmGet$language = objProxy.realmGet$language();
        if (realmGet$language != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, objKey, realmGet$language, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageIndex, objKey, false);
        }

        com.dalnovex.majorcineplex.model.RealMovieModel movieModelObj = objProxy.realmGet$movieModel();
        if (movieModelObj != null) {
            Long cachemovieModel = cache.get(movieModelObj);
            if (cachemovieModel == null) {
                cachemovieModel = com_dalnovex_majorcineplex_model_RealMovieModelRealmProxy.insertOrUpdate(realm, movieModelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.movieModelIndex, objKey, cachemovieModel, false);
        } else {
            // A missing link is cleared explicitly on the row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.movieModelIndex, objKey);
        }

        com.dalnovex.majorcineplex.model.SystemShowTimeModel systemTypeObj = objProxy.realmGet$systemType();
        if (systemTypeObj != null) {
            Long cachesystemType = cache.get(systemTypeObj);
            if (cachesystemType == null) {
                cachesystemType = com_dalnovex_majorcineplex_model_SystemShowTimeModelRealmProxy.insertOrUpdate(realm, systemTypeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.systemTypeIndex, objKey, cachesystemType, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.systemTypeIndex, objKey);
        }

        // The native list is fetched before the source list because the choice between the two
        // branches compares their sizes.
        OsList showtimesListOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.showtimesListIndex);
        RealmList<com.dalnovex.majorcineplex.model.ShowtimeModel> showtimesListList = objProxy.realmGet$showtimesList();
        // On a freshly created row the list is empty, so this branch runs only for an empty source
        // list, which sets nothing. A three-item source takes the else branch: removeAll on the
        // empty list, then three addRow calls.
        if (showtimesListList != null && showtimesListList.size() == showtimesListOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = showtimesListList.size();
            for (int i = 0; i < objects; i++) {
                com.dalnovex.majorcineplex.model.ShowtimeModel showtimesListItem = showtimesListList.get(i);
                Long cacheItemIndexshowtimesList = cache.get(showtimesListItem);
                if (cacheItemIndexshowtimesList == null) {
                    cacheItemIndexshowtimesList = com_dalnovex_majorcineplex_model_ShowtimeModelRealmProxy.insertOrUpdate(realm, showtimesListItem, cache);
                }
                showtimesListOsList.setRow(i, cacheItemIndexshowtimesList);
            }
        } else {
            // removeAll only unlinks entries from this row's list; the ShowtimeModel rows
            // themselves remain.
            showtimesListOsList.removeAll();
            if (showtimesListList != null) {
                for (com.dalnovex.majorcineplex.model.ShowtimeModel showtimesListItem : showtimesListList) {
                    Long cacheItemIndexshowtimesList = cache.get(showtimesListItem);
                    if (cacheItemIndexshowtimesList == null) {
                        cacheItemIndexshowtimesList = com_dalnovex_majorcineplex_model_ShowtimeModelRealmProxy.insertOrUpdate(realm, showtimesListItem, cache);
                    }
                    showtimesListOsList.addRow(cacheItemIndexshowtimesList);
                }
            }
        }

        return objKey;
    }

    /**
     * The batch form of insertOrUpdate: the table and column info are fetched once, objects
     * already in cache are skipped, and each new object gets the same column, link and list
     * handling as the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.dalnovex.majorcineplex.model.ScreenShowtimeModel.class);
        long tableNativePtr = table.getNativePtr();
        ScreenShowtimeModelColumnInfo columnInfo = (ScreenShowtimeModelColumnInfo) realm.getSchema().getColumnInfo(com.dalnovex.majorcineplex.model.ScreenShowtimeModel.class);
        com.dalnovex.majorcineplex.model.ScreenShowtimeModel object = null;
        while (objects.hasNext()) {
            object = (com.dalnovex.majorcineplex.model.ScreenShowtimeModel) objects.next();
            // Duplicates within the iterator, or objects already written through another object's
            // link, are not processed again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxyInterface objProxy = (com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxyInterface) object;
                Integer realmGet$screenNumber = objProxy.realmGet$screenNumber();
                if (realmGet$screenNumber != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.screenNumberIndex, objKey, realmGet$screenNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.screenNumberIndex, objKey, false);
                }
                String realmGet$screenName = objProxy.realmGet$screenName();
                if (realmGet$screenName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.screenNameIndex, objKey, realmGet$screenName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.screenNameIndex, objKey, false);
                }
                String realmGet$screenLogo = objProxy.realmGet$screenLogo();
                if (realmGet$screenLogo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.screenLogoIndex, objKey, realmGet$screenLogo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.screenLogoIndex, objKey, false);
                }
                String realmGet$screenLogo2 = objProxy.realmGet$screenLogo2();
                if (realmGet$screenLogo2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.screenLogo2Index, objKey, realmGet$screenLogo2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.screenLogo2Index, objKey, false);
                }
                String realmGet$language = objProxy.realmGet$language();
                if (realmGet$language != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, objKey, realmGet$language, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languageIndex, objKey, false);
                }

                com.dalnovex.majorcineplex.model.RealMovieModel movieModelObj = objProxy.realmGet$movieModel();
                if (movieModelObj != null) {
                    Long cachemovieModel = cache.get(movieModelObj);
                    if (cachemovieModel == null) {
                        cachemovieModel = com_dalnovex_majorcineplex_model_RealMovieModelRealmProxy.insertOrUpdate(realm, movieModelObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.movieModelIndex, objKey, cachemovieModel, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.movieModelIndex, objKey);
                }

                com.dalnovex.majorcineplex.model.SystemShowTimeModel systemTypeObj = objProxy.realmGet$systemType();
                if (systemTypeObj != null) {
                    Long cachesystemType = cache.get(systemTypeObj);
                    if (cachesystemType == null) {
                        cachesystemType = com_dalnovex_majorcineplex_model_SystemShowTimeModelRealmProxy.insertOrUpdate(realm, systemTypeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.systemTypeIndex, objKey, cachesystemType, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.systemTypeIndex, objKey);
                }

                OsList showtimesListOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.showtimesListIndex);
                RealmList<com.dalnovex.majorcineplex.model.ShowtimeModel> showtimesListList = objProxy.realmGet$showtimesList();
                // As in the single-object form, a fresh row's list starts empty, so only an empty
                // source list reaches the setRow loop.
                if (showtimesListList != null && showtimesListList.size() == showtimesListOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = showtimesListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        com.dalnovex.majorcineplex.model.ShowtimeModel showtimesListItem = showtimesListList.get(i);
                        Long cacheItemIndexshowtimesList = cache.get(showtimesListItem);
                        if (cacheItemIndexshowtimesList == null) {
                            cacheItemIndexshowtimesList = com_dalnovex_majorcineplex_model_ShowtimeModelRealmProxy.insertOrUpdate(realm, showtimesListItem, cache);
                        }
                        showtimesListOsList.setRow(i, cacheItemIndexshowtimesList);
                    }
                } else {
                    showtimesListOsList.removeAll();
                    if (showtimesListList != null) {
                        for (com.dalnovex.majorcineplex.model.ShowtimeModel showtimesListItem : showtimesListList) {
                            Long cacheItemIndexshowtimesList = cache.get(showtimesListItem);
                            if (cacheItemIndexshowtimesList == null) {
                                cacheItemIndexshowtimesList = com_dalnovex_majorcineplex_model_ShowtimeModelRealmProxy.insertOrUpdate(realm, showtimesListItem, cache);
                            }
                            showtimesListOsList.addRow(cacheItemIndexshowtimesList);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy whose links and list go down at most maxDepth levels; anything past
     * the limit becomes null. cache records, for each source, the copy made and the shallowest
     * depth at which it was reached.
     */
    public static com.dalnovex.majorcineplex.model.ScreenShowtimeModel createDetachedCopy(com.dalnovex.majorcineplex.model.ScreenShowtimeModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, null is returned, and the caller stores that
        // null as a link or list item.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.dalnovex.majorcineplex.model.ScreenShowtimeModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.dalnovex.majorcineplex.model.ScreenShowtimeModel();
            // The copy is registered before its fields are filled, so a cycle back to this object
            // returns the same unmanaged instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An object reached again at the same or a greater depth is returned as already
                // built.
                return (com.dalnovex.majorcineplex.model.ScreenShowtimeModel) cachedObject.object;
            }
            // Reaching an object at a shallower depth than before means parts of it may have been
            // cut off. For example, with maxDepth 1, an object first met at depth 1 has a null
            // list; met again at depth 0, it is refilled with its list items at depth 1.
            unmanagedObject = (com.dalnovex.majorcineplex.model.ScreenShowtimeModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxyInterface unmanagedCopy = (com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxyInterface) unmanagedObject;
        com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxyInterface realmSource = (com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$screenNumber(realmSource.realmGet$screenNumber());
        unmanagedCopy.realmSet$screenName(realmSource.realmGet$screenName());
        unmanagedCopy.realmSet$screenLogo(realmSource.realmGet$screenLogo());
        unmanagedCopy.realmSet$screenLogo2(realmSource.realmGet$screenLogo2());
        unmanagedCopy.realmSet$language(realmSource.realmGet$language());

        // Deep copy of movieModel
        unmanagedCopy.realmSet$movieModel(com_dalnovex_majorcineplex_model_RealMovieModelRealmProxy.createDetachedCopy(realmSource.realmGet$movieModel(), currentDepth + 1, maxDepth, cache));

        // Deep copy of systemType
        unmanagedCopy.realmSet$systemType(com_dalnovex_majorcineplex_model_SystemShowTimeModelRealmProxy.createDetachedCopy(realmSource.realmGet$systemType(), currentDepth + 1, maxDepth, cache));

        // Deep copy of showtimesList
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than to an empty list, which tells
            // a cut-off list apart from a stored empty one.
            unmanagedCopy.realmSet$showtimesList(null);
        } else {
            RealmList<com.dalnovex.majorcineplex.model.ShowtimeModel> managedshowtimesListList = realmSource.realmGet$showtimesList();
            RealmList<com.dalnovex.majorcineplex.model.ShowtimeModel> unmanagedshowtimesListList = new RealmList<com.dalnovex.majorcineplex.model.ShowtimeModel>();
            // The list is attached to the copy before it is filled, so the copy already holds it
            // if an item's traversal cycles back here.
            unmanagedCopy.realmSet$showtimesList(unmanagedshowtimesListList);
            int nextDepth = currentDepth + 1;
            int size = managedshowtimesListList.size();
            for (int i = 0; i < size; i++) {
                // Here nextDepth never exceeds maxDepth, so every non-null item is copied rather
                // than cut off.
                com.dalnovex.majorcineplex.model.ShowtimeModel item = com_dalnovex_majorcineplex_model_ShowtimeModelRealmProxy.createDetachedCopy(managedshowtimesListList.get(i), nextDepth, maxDepth, cache);
                unmanagedshowtimesListList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted or closed object prints as "Invalid object" without its columns being read,
        // which would otherwise fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output takes the form ScreenShowtimeModel =
        // proxy[{screenNumber:3},{screenName:null},...]. The links show only their class name and
        // the list only its size, so printing never walks into other objects.
        StringBuilder stringBuilder = new StringBuilder("ScreenShowtimeModel = proxy[");
        stringBuilder.append("{screenNumber:");
        // The getter runs twice, once for the null test and once for the value, and each read goes
        // through the realm check.
        stringBuilder.append(realmGet$screenNumber() != null ? realmGet$screenNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{screenName:");
        stringBuilder.append(realmGet$screenName() != null ? realmGet$screenName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{screenLogo:");
        stringBuilder.append(realmGet$screenLogo() != null ? realmGet$screenLogo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{screenLogo2:");
        stringBuilder.append(realmGet$screenLogo2() != null ? realmGet$screenLogo2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{language:");
        stringBuilder.append(realmGet$language() != null ? realmGet$language() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{movieModel:");
        stringBuilder.append(realmGet$movieModel() != null ? "RealMovieModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{systemType:");
        stringBuilder.append(realmGet$systemType() != null ? "SystemShowTimeModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showtimesList:");
        // Only the item count is shown; for example, a list of two prints as
        // RealmList<ShowtimeModel>[2].
        stringBuilder.append("RealmList<ShowtimeModel>[").append(realmGet$showtimesList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the row and realm binding to the static helpers, which use it to test whether an
        // object is already managed and in which Realm.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash depends only on the realm path, the table name and the row index, never on
        // field values, so it stays stable while the columns change.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // It starts at 17 and folds in each part with multiplier 31; a null path or table name
        // contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high and low 32 bits of the index together; for example, a row index of 5
        // contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so an unmanaged ScreenShowtimeModel never equals a
        // proxy, even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;
        com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxy aScreenShowtimeModel = (com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxy)o;

        String realmName = proxyState.getRealm$realm().getPath();
        String otherRealmName = aScreenShowtimeModel.proxyState.getRealm$realm().getPath();
        // Both paths may be null; they are treated as equal only when both are null.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aScreenShowtimeModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies are equal when they point at the same row of the same table in the same
        // Realm file, matching the inputs used by hashCode.
        if (proxyState.getRow$realm().getIndex() != aScreenShowtimeModel.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    public static final class ClassNameHelper {
        /**
         * The same internal table name as getSimpleClassName and the schema lookup in
         * ScreenShowtimeModelColumnInfo.
         */
        public static final String INTERNAL_CLASS_NAME = "ScreenShowtimeModel";
    }
}
