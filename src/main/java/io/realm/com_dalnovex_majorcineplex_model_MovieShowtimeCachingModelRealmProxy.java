/*
 * Binds MovieShowtimeCachingModel objects to rows of a Realm table keyed by the string movieId,
 * with a nullable showDate string, one link to a MovieDetailsModel and two link lists of
 * CinemaModel. Proxies are built after the thread's BaseRealm object context has been filled with
 * a realm, row and column info; realm$injectObjectContext turns that context into the ProxyState
 * that every getter and setter reads. Static entry points load data from JSON objects, JSON
 * streams or unmanaged objects, recursing into the MovieDetailsModel and CinemaModel proxy classes
 * with one identity cache per call, so each source object maps to one row. createDetachedCopy goes
 * the other way, building unmanaged copies down to a depth limit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnovex.majorcineplex.model.CinemaModel;
import com.dalnovex.majorcineplex.model.MovieShowtimeCachingModel;
import com.dalnovex.majorcineplex.model.response.MovieDetailsModel;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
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

public class com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxy extends MovieShowtimeCachingModel
    implements RealmObjectProxy, com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface {

    /**
     * Holds the column index of each of the five persisted fields, looked up once per schema so
     * that accessors address cells by index rather than by name on every read and write.
     */
    static final class MovieShowtimeCachingModelColumnInfo extends ColumnInfo {
        long movieIdIndex;
        long showDateIndex;
        long movieDetailIndex;
        long recommendCinemasListIndex;
        long nearbyCinemasListIndex;

        /**
         * super(5) sizes the map for five columns; each addColumnDetails call registers a Java
         * field name against the column of the same name in the MovieShowtimeCachingModel object
         * schema and returns that column's index, which the accessors then use directly.
         */
        MovieShowtimeCachingModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MovieShowtimeCachingModel");
            this.movieIdIndex = addColumnDetails("movieId", "movieId", objectSchemaInfo);
            this.showDateIndex = addColumnDetails("showDate", "showDate", objectSchemaInfo);
            this.movieDetailIndex = addColumnDetails("movieDetail", "movieDetail", objectSchemaInfo);
            this.recommendCinemasListIndex = addColumnDetails("recommendCinemasList", "recommendCinemasList", objectSchemaInfo);
            this.nearbyCinemasListIndex = addColumnDetails("nearbyCinemasList", "nearbyCinemasList", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the base constructor takes the mutability flag,
         * and copy(src, this) then duplicates the five indexes so the new instance addresses the
         * same columns.
         */
        MovieShowtimeCachingModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a duplicate with the requested mutability by way of the copy constructor
            // above.
            return new MovieShowtimeCachingModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Casts both sides to this class, so both arguments must be
            // MovieShowtimeCachingModelColumnInfo; a ColumnInfo belonging to another model would
            // throw ClassCastException here.
            final MovieShowtimeCachingModelColumnInfo src = (MovieShowtimeCachingModelColumnInfo) rawSrc;
            final MovieShowtimeCachingModelColumnInfo dst = (MovieShowtimeCachingModelColumnInfo) rawDst;
            dst.movieIdIndex = src.movieIdIndex;
            dst.showDateIndex = src.showDateIndex;
            dst.movieDetailIndex = src.movieDetailIndex;
            dst.recommendCinemasListIndex = src.recommendCinemasListIndex;
            dst.nearbyCinemasListIndex = src.nearbyCinemasListIndex;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo as
     * the schema this proxy expects to find.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; every accessor below
     * dereferences them without a null check.
     */
    private MovieShowtimeCachingModelColumnInfo columnInfo;
    private ProxyState<MovieShowtimeCachingModel> proxyState;
    /**
     * Lazily created live wrappers around the two link-list columns; once built, each getter keeps
     * returning the same RealmList instance for this proxy instead of creating a new one.
     */
    private RealmList<CinemaModel> recommendCinemasListRealmList;
    private RealmList<CinemaModel> nearbyCinemasListRealmList;

    com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxy() {
        // proxyState must already exist when this body runs; the callers in this file fill
        // BaseRealm.objectContext before calling new so realm$injectObjectContext can build it,
        // and clear the context in a finally block afterwards. Marking construction finished
        // switches the setters from their default-value branch to the normal checked write path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early when state already exists, so a second call keeps the first row binding
        // rather than rebinding to whatever the context now holds.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that the creating code set just before construction; the
        // realm, row, column info, default-value flag and excluded field names all come from it,
        // so it must not be cleared before this runs.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (MovieShowtimeCachingModelColumnInfo) context.getColumnInfo();

        proxyState = new ProxyState<MovieShowtimeCachingModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$movieId() {
        // checkIfValid runs before every read and write, so a closed realm or a call from the
        // wrong thread is rejected before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.movieIdIndex);
    }

    @Override
    public void realmSet$movieId(String value) {
        // While under construction the primary key is already fixed by row creation, so any value
        // the model's initializers assign to movieId is dropped silently.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is the object in it's original Realm,
        proxyState.getRealm$realm().checkIfValid();
        // After construction every call fails, even one passing the current value, because the
        // primary key column identifies the row and is never rewritten.
        throw new RealmException("Primary key field 'movieId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$showDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.showDateIndex);
    }

    @Override
    public void realmSet$showDate(String value) {
        if (proxyState.isUnderConstruction()) {
            // During construction a value is written only when the context accepts default values;
            // the trailing true passed to the table setters marks these writes as defaults.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null showDate stores a null cell; the column is declared optional in
            // createExpectedObjectSchemaInfo, so null is a legal value.
            if (value == null) {
                row.getTable().setNull(columnInfo.showDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.showDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction, null clears the cell and returns early; any other string is
        // written through the row after the validity check above.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.showDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.showDateIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public MovieDetailsModel realmGet$movieDetail() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link yields null instead of a proxy over a missing row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.movieDetailIndex)) {
            return null;
        }
        // Builds a MovieDetailsModel proxy over the linked row index in the same realm, with no
        // excluded fields.
        return (MovieDetailsModel) proxyState.getRealm$realm().get(MovieDetailsModel.class, proxyState.getRow$realm().getLink(columnInfo.movieDetailIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$movieDetail(MovieDetailsModel value) {
        // Construction branch: skipped when defaults are refused, or when movieDetail is in the
        // excluded fields, as createOrUpdateUsingJsonObject arranges when the JSON carries that
        // key so the JSON value is not preceded by a default.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("movieDetail")) {
                return;
            }
            // An unmanaged default value is first copied into this realm so the link has a row to
            // point at; values that are already managed are linked as they are.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.movieDetailIndex);
                return;
            }
            // checkValidObject vets the value before its proxy state is read; the link stores only
            // the target's row index.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.movieDetailIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction null clears the link; any other value is cast to RealmObjectProxy,
        // so it must already be a managed object whose row index can be linked.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.movieDetailIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.movieDetailIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<CinemaModel> realmGet$recommendCinemasList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (recommendCinemasListRealmList != null) {
            return recommendCinemasListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.recommendCinemasListIndex);
            recommendCinemasListRealmList = new RealmList<CinemaModel>(CinemaModel.class, osList, proxyState.getRealm$realm());
            return recommendCinemasListRealmList;
        }
    }

    @Override
    public void realmSet$recommendCinemasList(RealmList<CinemaModel> value) {
        // During construction the list is rebuilt as a new unmanaged RealmList in which unmanaged
        // CinemaModel items are replaced by managed copies, while null and already managed items
        // are kept. Unlike the other setters this branch does not return, so the code below writes
        // the rebuilt list.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("recommendCinemasList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<CinemaModel> original = value;
                value = new RealmList<CinemaModel>();
                for (CinemaModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Every call, during construction or not, ends up writing through the native link list of
        // this row.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.recommendCinemasListIndex);
        // Equal sizes are reconciled in place: with 3 stored links and 3 new items, setRow
        // overwrites positions 0, 1 and 2. Any other size, or a null value, empties the list
        // first, so 3 stored links and 2 new items become removeAll followed by two addRow calls.
        if (value != null && value.size() == links.size()) {
            // Same length: overwrite the links in place
            int size = value.size();
            for (int i = 0; i < size; i++) {
                final CinemaModel linkedItem = value.get(i);
                // Each item's row index is what gets linked, so every item must pass
                // checkValidObject; outside construction no item is copied into the realm here.
                proxyState.checkValidObject(linkedItem);
                links.setRow(i, ((RealmObjectProxy) linkedItem).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Remove all objects from the link list. Then append all linked objects one by one.
            links.removeAll();
            // null is tested only after removeAll, so setting null leaves the stored list empty
            // rather than unchanged.
            if (value == null) {
                return;
            }
            int size = value.size();
            for (int i = 0; i < size; i++) {
                final CinemaModel linkedItem = value.get(i);
                proxyState.checkValidObject(linkedItem);
                links.addRow(((RealmObjectProxy) linkedItem).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy cache as realmGet$recommendCinemasList, backed by the nearbyCinemasList column.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<CinemaModel> realmGet$nearbyCinemasList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (nearbyCinemasListRealmList != null) {
            return nearbyCinemasListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.nearbyCinemasListIndex);
            nearbyCinemasListRealmList = new RealmList<CinemaModel>(CinemaModel.class, osList, proxyState.getRealm$realm());
            return nearbyCinemasListRealmList;
        }
    }

    /**
     * Mirrors realmSet$recommendCinemasList for the nearbyCinemasList column, including the
     * fall-through from the construction branch into the write path below.
     */
    @Override
    public void realmSet$nearbyCinemasList(RealmList<CinemaModel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("nearbyCinemasList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<CinemaModel> original = value;
                value = new RealmList<CinemaModel>();
                for (CinemaModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.nearbyCinemasListIndex);
        // Same size rule as the other list: 4 stored and 4 given rewrite each slot in place, while
        // 4 stored and 0 given take the else branch and clear the list.
        if (value != null && value.size() == links.size()) {
            // Same length: overwrite the links in place
            int size = value.size();
            for (int i = 0; i < size; i++) {
                final CinemaModel linkedItem = value.get(i);
                proxyState.checkValidObject(linkedItem);
                links.setRow(i, ((RealmObjectProxy) linkedItem).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Remove all objects from the link list. Then append all linked objects one by one.
            links.removeAll();
            if (value == null) {
                return;
            }
            int size = value.size();
            for (int i = 0; i < size; i++) {
                final CinemaModel linkedItem = value.get(i);
                proxyState.checkValidObject(linkedItem);
                links.addRow(((RealmObjectProxy) linkedItem).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Declares five persisted properties and no computed ones. movieId is a string marked as
     * primary key and indexed but not required, so a null key is allowed; showDate is an optional
     * string; movieDetail links to a single MovieDetailsModel, and the two lists link to
     * CinemaModel.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MovieShowtimeCachingModel", 5, 0);
        builder.addPersistedProperty("movieId", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("showDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("movieDetail", RealmFieldType.OBJECT, "MovieDetailsModel");
        builder.addPersistedLinkProperty("recommendCinemasList", RealmFieldType.LIST, "CinemaModel");
        builder.addPersistedLinkProperty("nearbyCinemasList", RealmFieldType.LIST, "CinemaModel");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates the column-index map from the realm's actual schema; the constructor looks up each
     * field by name there.
     */
    public static MovieShowtimeCachingModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MovieShowtimeCachingModelColumnInfo(schemaInfo);
    }

    /**
     * Table name used for this model in the schema, matching the name given to the schema builder
     * and to the column-info lookup.
     */
    public static String getSimpleClassName() {
        return "MovieShowtimeCachingModel";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MovieShowtimeCachingModel";
    }

    /**
     * Loads one object from a JSONObject. With update set, the movieId value is looked up first
     * and a found row is wrapped in a proxy; otherwise a new row is created with that key. Fields
     * are then copied only when their key is present, so keys absent from the JSON leave an
     * existing row's values untouched.
     */
    public static MovieShowtimeCachingModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 3 fits the three link fields, the only names ever added to this list.
        final List<String> excludeFields = new ArrayList<String>(3);
        com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(MovieShowtimeCachingModel.class);
            // org.json isNull is true for a missing key as well as an explicit null, so in update
            // mode a JSON without movieId searches for the row whose key is null instead of
            // failing at this point.
            long pkColumnIndex = ((MovieShowtimeCachingModelColumnInfo) realm.getSchema().getColumnInfo(MovieShowtimeCachingModel.class)).movieIdIndex;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("movieId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("movieId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context carries this realm, the found row and the column info with defaults
                // refused, and is cleared in finally even if construction throws, so it does not
                // linger for the next object built on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MovieShowtimeCachingModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is off or no row matched. Link keys present in the JSON are excluded
        // so that model defaults are not stored into fields about to be set from the JSON.
        if (obj == null) {
            if (json.has("movieDetail")) {
                excludeFields.add("movieDetail");
            }
            if (json.has("recommendCinemasList")) {
                excludeFields.add("recommendCinemasList");
            }
            if (json.has("nearbyCinemasList")) {
                excludeFields.add("nearbyCinemasList");
            }
            if (json.has("movieId")) {
                if (json.isNull("movieId")) {
                    // Both branches create the row with its key; the true flag lets model defaults
                    // be stored for fields not in excludeFields.
                    obj = (io.realm.com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxy) realm.createObjectInternal(MovieShowtimeCachingModel.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxy) realm.createObjectInternal(MovieShowtimeCachingModel.class, json.getString("movieId"), true, excludeFields);
                }
            } else {
                // Without update, or with no matching row, a missing movieId is an error, while a
                // present null key is accepted.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'movieId'.");
            }
        }
        if (json.has("showDate")) {
            // showDate is set only when the key exists; a JSON null writes a null cell.
            if (json.isNull("showDate")) {
                ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) obj).realmSet$showDate(null);
            } else {
                ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) obj).realmSet$showDate((String) json.getString("showDate"));
            }
        }
        if (json.has("movieDetail")) {
            if (json.isNull("movieDetail")) {
                ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) obj).realmSet$movieDetail(null);
            } else {
                // The nested object goes through the MovieDetailsModel proxy with the same update
                // flag, so it may update an existing row of that type rather than add one.
                MovieDetailsModel movieDetailObj = com_dalnovex_majorcineplex_model_response_MovieDetailsModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("movieDetail"), update);
                ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) obj).realmSet$movieDetail(movieDetailObj);
            }
        }
        if (json.has("recommendCinemasList")) {
            if (json.isNull("recommendCinemasList")) {
                ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) obj).realmSet$recommendCinemasList(null);
            } else {
                ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) obj).realmGet$recommendCinemasList().clear();
                // The list was just cleared, so each element, created or updated through the
                // CinemaModel proxy, is appended in array order; a stored list of 5 and a JSON
                // array of 2 ends with exactly those 2. getJSONObject throws JSONException for an
                // element that is not an object.
                JSONArray array = json.getJSONArray("recommendCinemasList");
                for (int i = 0; i < array.length(); i++) {
                    CinemaModel item = com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) obj).realmGet$recommendCinemasList().add(item);
                }
            }
        }
        // Handled the same way as recommendCinemasList: null clears, an array replaces the
        // contents.
        if (json.has("nearbyCinemasList")) {
            if (json.isNull("nearbyCinemasList")) {
                ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) obj).realmSet$nearbyCinemasList(null);
            } else {
                ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) obj).realmGet$nearbyCinemasList().clear();
                JSONArray array = json.getJSONArray("nearbyCinemasList");
                for (int i = 0; i < array.length(); i++) {
                    CinemaModel item = com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) obj).realmGet$nearbyCinemasList().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static MovieShowtimeCachingModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Builds an unmanaged object first and copies it into the realm only after the whole JSON
        // object has been read, so movieId may appear anywhere among the names.
        final MovieShowtimeCachingModel obj = new MovieShowtimeCachingModel();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // movieId may be a string or null; jsonHasPrimaryKey records that the key was seen,
            // whichever it was.
            if (name.equals("movieId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) obj).realmSet$movieId((String) reader.nextString());
                } else {
                    // skipValue consumes the null token so the reader advances to the next name
                    // before the field is set.
                    reader.skipValue();
                    ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) obj).realmSet$movieId(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("showDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) obj).realmSet$showDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) obj).realmSet$showDate(null);
                }
            } else if (name.equals("movieDetail")) {
                // A non-null value is parsed by the MovieDetailsModel proxy's stream reader, which
                // consumes the nested object from this same reader.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) obj).realmSet$movieDetail(null);
                } else {
                    MovieDetailsModel item = com_dalnovex_majorcineplex_model_response_MovieDetailsModelRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) obj).realmSet$movieDetail(item);
                }
            } else if (name.equals("recommendCinemasList")) {
                // A non-null array installs a fresh empty list first, so the getter below returns
                // it and items are appended in stream order.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) obj).realmSet$recommendCinemasList(null);
                } else {
                    ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) obj).realmSet$recommendCinemasList(new RealmList<CinemaModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CinemaModel item = com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) obj).realmGet$recommendCinemasList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("nearbyCinemasList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) obj).realmSet$nearbyCinemasList(null);
                } else {
                    ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) obj).realmSet$nearbyCinemasList(new RealmList<CinemaModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CinemaModel item = com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) obj).realmGet$nearbyCinemasList().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are skipped along with their whole value, however deeply nested.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after endObject, so a missing key fails only once the whole object has
        // been consumed from the reader.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'movieId'.");
        }
        // copyToRealm turns the unmanaged object and its nested values into managed rows and
        // returns the managed object.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for object: the object itself when it already lives in this realm,
     * a cached result when one exists, the row with the same movieId updated in place when update
     * is set and such a row exists, and otherwise a copy in a new row.
     */
    public static MovieShowtimeCachingModel copyOrUpdate(Realm realm, MovieShowtimeCachingModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A managed object from another thread is rejected; one from a realm with the same
            // path is returned unchanged since no copy is needed.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to managed results within one operation, so an object reached
        // a second time yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MovieShowtimeCachingModel) cachedRealmObject;
        }

        MovieShowtimeCachingModel realmObject = null;
        boolean canUpdate = update;
        // canUpdate starts as update and drops to false when no row has this key, which routes the
        // call to copy; with update off the lookup is skipped and copy always runs.
        if (canUpdate) {
            Table table = realm.getTable(MovieShowtimeCachingModel.class);
            long pkColumnIndex = ((MovieShowtimeCachingModelColumnInfo) realm.getSchema().getColumnInfo(MovieShowtimeCachingModel.class)).movieIdIndex;
            long rowIndex = Table.NO_MATCH;
            String value = ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) object).realmGet$movieId();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Binds a proxy to the found row with defaults refused and caches it before
                    // update runs, so nested references back to object resolve to this proxy.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MovieShowtimeCachingModel.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // copy receives the original update flag so nested links are handled in the same mode.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by newObject's movieId and fills every other field from newObject.
     * The row is created with defaults refused, and the result goes into cache before any link is
     * followed, so a child referring back to newObject gets this row instead of starting another
     * copy.
     */
    public static MovieShowtimeCachingModel copy(Realm realm, MovieShowtimeCachingModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MovieShowtimeCachingModel) cachedRealmObject;
        }

        MovieShowtimeCachingModel realmObject = realm.createObjectInternal(MovieShowtimeCachingModel.class, ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) newObject).realmGet$movieId(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface realmObjectSource = (com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) newObject;
        com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface realmObjectCopy = (com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) realmObject;

        realmObjectCopy.realmSet$showDate(realmObjectSource.realmGet$showDate());

        // A null link is stored as null; otherwise a target already resolved in cache is reused,
        // or else the MovieDetailsModel proxy copies or updates it with the same update flag.
        MovieDetailsModel movieDetailObj = realmObjectSource.realmGet$movieDetail();
        if (movieDetailObj == null) {
            realmObjectCopy.realmSet$movieDetail(null);
        } else {
            MovieDetailsModel cachemovieDetail = (MovieDetailsModel) cache.get(movieDetailObj);
            if (cachemovieDetail != null) {
                realmObjectCopy.realmSet$movieDetail(cachemovieDetail);
            } else {
                realmObjectCopy.realmSet$movieDetail(com_dalnovex_majorcineplex_model_response_MovieDetailsModelRealmProxy.copyOrUpdate(realm, movieDetailObj, update, cache));
            }
        }

        // A null source list leaves the new row's list as created; otherwise the target is cleared
        // and refilled in source order, each item taken from cache or passed to the CinemaModel
        // proxy's copyOrUpdate.
        RealmList<CinemaModel> recommendCinemasListList = realmObjectSource.realmGet$recommendCinemasList();
        if (recommendCinemasListList != null) {
            RealmList<CinemaModel> recommendCinemasListRealmList = realmObjectCopy.realmGet$recommendCinemasList();
            recommendCinemasListRealmList.clear();
            for (int i = 0; i < recommendCinemasListList.size(); i++) {
                CinemaModel item = recommendCinemasListList.get(i);
                CinemaModel cacherecommendCinemasList = (CinemaModel) cache.get(item);
                if (cacherecommendCinemasList != null) {
                    recommendCinemasListRealmList.add(cacherecommendCinemasList);
                } else {
                    recommendCinemasListRealmList.add(com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.copyOrUpdate(realm, item, update, cache));
                }
            }
        }

        // Same rebuild for nearbyCinemasList.
        RealmList<CinemaModel> nearbyCinemasListList = realmObjectSource.realmGet$nearbyCinemasList();
        if (nearbyCinemasListList != null) {
            RealmList<CinemaModel> nearbyCinemasListRealmList = realmObjectCopy.realmGet$nearbyCinemasList();
            nearbyCinemasListRealmList.clear();
            for (int i = 0; i < nearbyCinemasListList.size(); i++) {
                CinemaModel item = nearbyCinemasListList.get(i);
                CinemaModel cachenearbyCinemasList = (CinemaModel) cache.get(item);
                if (cachenearbyCinemasList != null) {
                    nearbyCinemasListRealmList.add(cachenearbyCinemasList);
                } else {
                    nearbyCinemasListRealmList.add(com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.copyOrUpdate(realm, item, update, cache));
                }
            }
        }

        return realmObject;
    }

    /**
     * Adds one object through native table calls without building proxies and returns its row
     * index. A managed object of a realm with this path returns its own row index and writes
     * nothing. When movieId is already present, the code calls throwDuplicatePrimaryKeyException
     * instead of reusing the row, so this path is meant only for new keys.
     */
    public static long insert(Realm realm, MovieShowtimeCachingModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MovieShowtimeCachingModel.class);
        long tableNativePtr = table.getNativePtr();
        MovieShowtimeCachingModelColumnInfo columnInfo = (MovieShowtimeCachingModelColumnInfo) realm.getSchema().getColumnInfo(MovieShowtimeCachingModel.class);
        long pkColumnIndex = columnInfo.movieIdIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) object).realmGet$movieId();
        // The key column is nullable, so a null movieId is looked up with the null search; two
        // objects with null keys compete for the same key value.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before links are followed, so anything reached later that refers
        // back to this object gets this index.
        cache.put(object, rowIndex);
        String realmGet$showDate = ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface)object).realmGet$showDate();
        // Nulls are not written here: the row is new, so the cell keeps whatever row creation gave
        // it.
        if (realmGet$showDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.showDateIndex, rowIndex, realmGet$showDate, false);
        }

        MovieDetailsModel movieDetailObj = ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface)object).realmGet$movieDetail();
        if (movieDetailObj != null) {
            // cache holds row indexes in this method, so a MovieDetailsModel already inserted
            // during this call is linked without being inserted again.
            Long cachemovieDetail = cache.get(movieDetailObj);
            if (cachemovieDetail == null) {
                cachemovieDetail = com_dalnovex_majorcineplex_model_response_MovieDetailsModelRealmProxy.insert(realm, movieDetailObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.movieDetailIndex, rowIndex, cachemovieDetail, false);
        }

        RealmList<CinemaModel> recommendCinemasListList = ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) object).realmGet$recommendCinemasList();
        if (recommendCinemasListList != null) {
            // A fresh OsList over the new row's list column; items are only appended, in source
            // order, since a freshly created row has no links to reconcile.
            OsList recommendCinemasListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.recommendCinemasListIndex);
            for (CinemaModel recommendCinemasListItem : recommendCinemasListList) {
                Long cacheItemIndexrecommendCinemasList = cache.get(recommendCinemasListItem);
                if (cacheItemIndexrecommendCinemasList == null) {
                    cacheItemIndexrecommendCinemasList = com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.insert(realm, recommendCinemasListItem, cache);
                }
                recommendCinemasListOsList.addRow(cacheItemIndexrecommendCinemasList);
            }
        }

        RealmList<CinemaModel> nearbyCinemasListList = ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) object).realmGet$nearbyCinemasList();
        if (nearbyCinemasListList != null) {
            OsList nearbyCinemasListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.nearbyCinemasListIndex);
            for (CinemaModel nearbyCinemasListItem : nearbyCinemasListList) {
                Long cacheItemIndexnearbyCinemasList = cache.get(nearbyCinemasListItem);
                if (cacheItemIndexnearbyCinemasList == null) {
                    cacheItemIndexnearbyCinemasList = com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.insert(realm, nearbyCinemasListItem, cache);
                }
                nearbyCinemasListOsList.addRow(cacheItemIndexnearbyCinemasList);
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insert over an iterator whose items must be MovieShowtimeCachingModel, or the
     * cast fails. The table, its native pointer and the column info are fetched once and reused
     * for every object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MovieShowtimeCachingModel.class);
        long tableNativePtr = table.getNativePtr();
        MovieShowtimeCachingModelColumnInfo columnInfo = (MovieShowtimeCachingModelColumnInfo) realm.getSchema().getColumnInfo(MovieShowtimeCachingModel.class);
        long pkColumnIndex = columnInfo.movieIdIndex;
        MovieShowtimeCachingModel object = null;
        while (objects.hasNext()) {
            object = (MovieShowtimeCachingModel) objects.next();
            // Objects already in cache, because they were handled earlier in this call, are
            // skipped; managed objects of a realm with this path only have their row index
            // recorded.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) object).realmGet$movieId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$showDate = ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface)object).realmGet$showDate();
                if (realmGet$showDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.showDateIndex, rowIndex, realmGet$showDate, false);
                }

                MovieDetailsModel movieDetailObj = ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface)object).realmGet$movieDetail();
                if (movieDetailObj != null) {
                    Long cachemovieDetail = cache.get(movieDetailObj);
                    if (cachemovieDetail == null) {
                        cachemovieDetail = com_dalnovex_majorcineplex_model_response_MovieDetailsModelRealmProxy.insert(realm, movieDetailObj, cache);
                    }
                    // The link is written through the Table wrapper here, while the single-object
                    // form calls the native setter; both set the movieDetail cell of this row to
                    // the cached or newly inserted index.
                    table.setLink(columnInfo.movieDetailIndex, rowIndex, cachemovieDetail, false);
                }

                RealmList<CinemaModel> recommendCinemasListList = ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) object).realmGet$recommendCinemasList();
                if (recommendCinemasListList != null) {
                    OsList recommendCinemasListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.recommendCinemasListIndex);
                    for (CinemaModel recommendCinemasListItem : recommendCinemasListList) {
                        Long cacheItemIndexrecommendCinemasList = cache.get(recommendCinemasListItem);
                        if (cacheItemIndexrecommendCinemasList == null) {
                            cacheItemIndexrecommendCinemasList = com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.insert(realm, recommendCinemasListItem, cache);
                        }
                        recommendCinemasListOsList.addRow(cacheItemIndexrecommendCinemasList);
                    }
                }

                RealmList<CinemaModel> nearbyCinemasListList = ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) object).realmGet$nearbyCinemasList();
                if (nearbyCinemasListList != null) {
                    OsList nearbyCinemasListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.nearbyCinemasListIndex);
                    for (CinemaModel nearbyCinemasListItem : nearbyCinemasListList) {
                        Long cacheItemIndexnearbyCinemasList = cache.get(nearbyCinemasListItem);
                        if (cacheItemIndexnearbyCinemasList == null) {
                            cacheItemIndexnearbyCinemasList = com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.insert(realm, nearbyCinemasListItem, cache);
                        }
                        nearbyCinemasListOsList.addRow(cacheItemIndexnearbyCinemasList);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but an existing row with the same movieId is reused and overwritten rather than
     * rejected, which is why every field below is written, nulls included.
     */
    public static long insertOrUpdate(Realm realm, MovieShowtimeCachingModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MovieShowtimeCachingModel.class);
        long tableNativePtr = table.getNativePtr();
        MovieShowtimeCachingModelColumnInfo columnInfo = (MovieShowtimeCachingModelColumnInfo) realm.getSchema().getColumnInfo(MovieShowtimeCachingModel.class);
        long pkColumnIndex = columnInfo.movieIdIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) object).realmGet$movieId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$showDate = ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface)object).realmGet$showDate();
        // Unlike insert, a null showDate is written as null, because a reused row may still hold
        // an older value.
        if (realmGet$showDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.showDateIndex, rowIndex, realmGet$showDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.showDateIndex, rowIndex, false);
        }

        MovieDetailsModel movieDetailObj = ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface)object).realmGet$movieDetail();
        if (movieDetailObj != null) {
            Long cachemovieDetail = cache.get(movieDetailObj);
            if (cachemovieDetail == null) {
                cachemovieDetail = com_dalnovex_majorcineplex_model_response_MovieDetailsModelRealmProxy.insertOrUpdate(realm, movieDetailObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.movieDetailIndex, rowIndex, cachemovieDetail, false);
        } else {
            // A null link is cleared for the same reason: the reused row may still point at an
            // older MovieDetailsModel.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.movieDetailIndex, rowIndex);
        }

        // The OsList is opened before comparing so the stored length is known: equal lengths are
        // overwritten slot by slot with setRow, while any other length or a null source empties
        // the list and re-adds the items. Stored 2 and source 2 gives two setRow calls; stored 2
        // and source 3 gives removeAll, then three addRow calls.
        OsList recommendCinemasListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.recommendCinemasListIndex);
        RealmList<CinemaModel> recommendCinemasListList = ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) object).realmGet$recommendCinemasList();
        if (recommendCinemasListList != null && recommendCinemasListList.size() == recommendCinemasListOsList.size()) {
            // Update Existing List Items
            int objectCount = recommendCinemasListList.size();
            for (int i = 0; i < objectCount; i++) {
                CinemaModel recommendCinemasListItem = recommendCinemasListList.get(i);
                Long cacheItemIndexrecommendCinemasList = cache.get(recommendCinemasListItem);
                if (cacheItemIndexrecommendCinemasList == null) {
                    // Nested CinemaModel objects go through insertOrUpdate too, so the whole graph
                    // follows the same mode.
                    cacheItemIndexrecommendCinemasList = com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.insertOrUpdate(realm, recommendCinemasListItem, cache);
                }
                recommendCinemasListOsList.setRow(i, cacheItemIndexrecommendCinemasList);
            }
        } else {
            recommendCinemasListOsList.removeAll();
            if (recommendCinemasListList != null) {
                for (CinemaModel recommendCinemasListItem : recommendCinemasListList) {
                    Long cacheItemIndexrecommendCinemasList = cache.get(recommendCinemasListItem);
                    if (cacheItemIndexrecommendCinemasList == null) {
                        cacheItemIndexrecommendCinemasList = com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.insertOrUpdate(realm, recommendCinemasListItem, cache);
                    }
                    recommendCinemasListOsList.addRow(cacheItemIndexrecommendCinemasList);
                }
            }
        }

        // Same reconciliation for nearbyCinemasList, opened on the same row.
        OsList nearbyCinemasListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.nearbyCinemasListIndex);
        RealmList<CinemaModel> nearbyCinemasListList = ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) object).realmGet$nearbyCinemasList();
        if (nearbyCinemasListList != null && nearbyCinemasListList.size() == nearbyCinemasListOsList.size()) {
            // Update Existing List Items
            int objectCount = nearbyCinemasListList.size();
            for (int i = 0; i < objectCount; i++) {
                CinemaModel nearbyCinemasListItem = nearbyCinemasListList.get(i);
                Long cacheItemIndexnearbyCinemasList = cache.get(nearbyCinemasListItem);
                if (cacheItemIndexnearbyCinemasList == null) {
                    cacheItemIndexnearbyCinemasList = com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.insertOrUpdate(realm, nearbyCinemasListItem, cache);
                }
                nearbyCinemasListOsList.setRow(i, cacheItemIndexnearbyCinemasList);
            }
        } else {
            nearbyCinemasListOsList.removeAll();
            if (nearbyCinemasListList != null) {
                for (CinemaModel nearbyCinemasListItem : nearbyCinemasListList) {
                    Long cacheItemIndexnearbyCinemasList = cache.get(nearbyCinemasListItem);
                    if (cacheItemIndexnearbyCinemasList == null) {
                        cacheItemIndexnearbyCinemasList = com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.insertOrUpdate(realm, nearbyCinemasListItem, cache);
                    }
                    nearbyCinemasListOsList.addRow(cacheItemIndexnearbyCinemasList);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same skip rules as the batch insert; rows found by key
     * are overwritten instead of raising an error.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MovieShowtimeCachingModel.class);
        long tableNativePtr = table.getNativePtr();
        MovieShowtimeCachingModelColumnInfo columnInfo = (MovieShowtimeCachingModelColumnInfo) realm.getSchema().getColumnInfo(MovieShowtimeCachingModel.class);
        long pkColumnIndex = columnInfo.movieIdIndex;
        MovieShowtimeCachingModel object = null;
        while (objects.hasNext()) {
            object = (MovieShowtimeCachingModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) object).realmGet$movieId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$showDate = ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface)object).realmGet$showDate();
                if (realmGet$showDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.showDateIndex, rowIndex, realmGet$showDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.showDateIndex, rowIndex, false);
                }

                MovieDetailsModel movieDetailObj = ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface)object).realmGet$movieDetail();
                if (movieDetailObj != null) {
                    Long cachemovieDetail = cache.get(movieDetailObj);
                    if (cachemovieDetail == null) {
                        cachemovieDetail = com_dalnovex_majorcineplex_model_response_MovieDetailsModelRealmProxy.insertOrUpdate(realm, movieDetailObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.movieDetailIndex, rowIndex, cachemovieDetail, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.movieDetailIndex, rowIndex);
                }

                // Same size-based reconciliation as the single-object form, repeated for each
                // object in the batch.
                OsList recommendCinemasListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.recommendCinemasListIndex);
                RealmList<CinemaModel> recommendCinemasListList = ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) object).realmGet$recommendCinemasList();
                if (recommendCinemasListList != null && recommendCinemasListList.size() == recommendCinemasListOsList.size()) {
                    // Update Existing List Items
                    int objectCount = recommendCinemasListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        CinemaModel recommendCinemasListItem = recommendCinemasListList.get(i);
                        Long cacheItemIndexrecommendCinemasList = cache.get(recommendCinemasListItem);
                        if (cacheItemIndexrecommendCinemasList == null) {
                            cacheItemIndexrecommendCinemasList = com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.insertOrUpdate(realm, recommendCinemasListItem, cache);
                        }
                        recommendCinemasListOsList.setRow(i, cacheItemIndexrecommendCinemasList);
                    }
                } else {
                    recommendCinemasListOsList.removeAll();
                    if (recommendCinemasListList != null) {
                        for (CinemaModel recommendCinemasListItem : recommendCinemasListList) {
                            Long cacheItemIndexrecommendCinemasList = cache.get(recommendCinemasListItem);
                            if (cacheItemIndexrecommendCinemasList == null) {
                                cacheItemIndexrecommendCinemasList = com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.insertOrUpdate(realm, recommendCinemasListItem, cache);
                            }
                            recommendCinemasListOsList.addRow(cacheItemIndexrecommendCinemasList);
                        }
                    }
                }

                OsList nearbyCinemasListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.nearbyCinemasListIndex);
                RealmList<CinemaModel> nearbyCinemasListList = ((com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) object).realmGet$nearbyCinemasList();
                if (nearbyCinemasListList != null && nearbyCinemasListList.size() == nearbyCinemasListOsList.size()) {
                    // Update Existing List Items
                    int objectCount = nearbyCinemasListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        CinemaModel nearbyCinemasListItem = nearbyCinemasListList.get(i);
                        Long cacheItemIndexnearbyCinemasList = cache.get(nearbyCinemasListItem);
                        if (cacheItemIndexnearbyCinemasList == null) {
                            cacheItemIndexnearbyCinemasList = com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.insertOrUpdate(realm, nearbyCinemasListItem, cache);
                        }
                        nearbyCinemasListOsList.setRow(i, cacheItemIndexnearbyCinemasList);
                    }
                } else {
                    nearbyCinemasListOsList.removeAll();
                    if (nearbyCinemasListList != null) {
                        for (CinemaModel nearbyCinemasListItem : nearbyCinemasListList) {
                            Long cacheItemIndexnearbyCinemasList = cache.get(nearbyCinemasListItem);
                            if (cacheItemIndexnearbyCinemasList == null) {
                                cacheItemIndexnearbyCinemasList = com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.insertOrUpdate(realm, nearbyCinemasListItem, cache);
                            }
                            nearbyCinemasListOsList.addRow(cacheItemIndexnearbyCinemasList);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object graph down to maxDepth. This object is at
     * currentDepth and each link hop adds one; a null object or one deeper than maxDepth becomes
     * null. cache maps each managed object to its copy and the shallowest depth at which it was
     * copied.
     */
    public static MovieShowtimeCachingModel createDetachedCopy(MovieShowtimeCachingModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MovieShowtimeCachingModel unmanagedObject;
        // First visit: the new copy is cached at once, so a cycle back to realmObject returns it
        // instead of recursing without end.
        if (cachedObject == null) {
            unmanagedObject = new MovieShowtimeCachingModel();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (MovieShowtimeCachingModel)cachedObject.object;
            }
            unmanagedObject = (MovieShowtimeCachingModel)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface unmanagedCopy = (com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) unmanagedObject;
        com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface realmSource = (com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) realmObject;
        // Scalar fields are copied at every depth within the limit, including currentDepth equal
        // to maxDepth.
        unmanagedCopy.realmSet$movieId(realmSource.realmGet$movieId());
        unmanagedCopy.realmSet$showDate(realmSource.realmGet$showDate());

        // Deep copy of movieDetail
        unmanagedCopy.realmSet$movieDetail(com_dalnovex_majorcineplex_model_response_MovieDetailsModelRealmProxy.createDetachedCopy(realmSource.realmGet$movieDetail(), currentDepth + 1, maxDepth, cache));

        // Deep copy of recommendCinemasList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$recommendCinemasList(null);
        } else {
            // Otherwise a new unmanaged list is installed first and filled in the managed list's
            // order with copies made at nextDepth.
            RealmList<CinemaModel> managedrecommendCinemasListList = realmSource.realmGet$recommendCinemasList();
            RealmList<CinemaModel> unmanagedrecommendCinemasListList = new RealmList<CinemaModel>();
            unmanagedCopy.realmSet$recommendCinemasList(unmanagedrecommendCinemasListList);
            int nextDepth = currentDepth + 1;
            int size = managedrecommendCinemasListList.size();
            for (int i = 0; i < size; i++) {
                CinemaModel item = com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.createDetachedCopy(managedrecommendCinemasListList.get(i), nextDepth, maxDepth, cache);
                unmanagedrecommendCinemasListList.add(item);
            }
        }

        // Deep copy of nearbyCinemasList
        if (currentDepth == maxDepth) {
            // Same depth rule for nearbyCinemasList: null at maxDepth, otherwise a filled
            // unmanaged list.
            unmanagedCopy.realmSet$nearbyCinemasList(null);
        } else {
            RealmList<CinemaModel> managednearbyCinemasListList = realmSource.realmGet$nearbyCinemasList();
            RealmList<CinemaModel> unmanagednearbyCinemasListList = new RealmList<CinemaModel>();
            unmanagedCopy.realmSet$nearbyCinemasList(unmanagednearbyCinemasListList);
            int nextDepth = currentDepth + 1;
            int size = managednearbyCinemasListList.size();
            for (int i = 0; i < size; i++) {
                CinemaModel item = com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.createDetachedCopy(managednearbyCinemasListList.get(i), nextDepth, maxDepth, cache);
                unmanagednearbyCinemasListList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with values from newObject and
     * returns realmObject; movieId is left alone since it already matches. Nested objects come
     * from cache or from copyOrUpdate with update forced to true, so they are also resolved in
     * update mode.
     */
    static MovieShowtimeCachingModel update(Realm realm, MovieShowtimeCachingModel realmObject, MovieShowtimeCachingModel newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface realmObjectTarget = (com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) realmObject;
        com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface realmObjectSource = (com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$showDate(realmObjectSource.realmGet$showDate());
        MovieDetailsModel movieDetailObj = realmObjectSource.realmGet$movieDetail();
        if (movieDetailObj == null) {
            realmObjectTarget.realmSet$movieDetail(null);
        } else {
            MovieDetailsModel cachemovieDetail = (MovieDetailsModel) cache.get(movieDetailObj);
            if (cachemovieDetail != null) {
                realmObjectTarget.realmSet$movieDetail(cachemovieDetail);
            } else {
                realmObjectTarget.realmSet$movieDetail(com_dalnovex_majorcineplex_model_response_MovieDetailsModelRealmProxy.copyOrUpdate(realm, movieDetailObj, true, cache));
            }
        }

        RealmList<CinemaModel> recommendCinemasListList = realmObjectSource.realmGet$recommendCinemasList();
        RealmList<CinemaModel> recommendCinemasListRealmList = realmObjectTarget.realmGet$recommendCinemasList();
        // Lists of equal length are patched with set(i, ...); otherwise the target is cleared and
        // refilled, and a null source list leaves it empty. A source of 3 over a target of 3 gives
        // three set calls, over a target of 1 gives clear then three adds.
        if (recommendCinemasListList != null && recommendCinemasListList.size() == recommendCinemasListRealmList.size()) {
            int objectCount = recommendCinemasListList.size();
            for (int i = 0; i < objectCount; i++) {
                CinemaModel item = recommendCinemasListList.get(i);
                CinemaModel cacherecommendCinemasList = (CinemaModel) cache.get(item);
                if (cacherecommendCinemasList != null) {
                    recommendCinemasListRealmList.set(i, cacherecommendCinemasList);
                } else {
                    recommendCinemasListRealmList.set(i, com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.copyOrUpdate(realm, item, true, cache));
                }
            }
        } else {
            recommendCinemasListRealmList.clear();
            if (recommendCinemasListList != null) {
                for (int i = 0; i < recommendCinemasListList.size(); i++) {
                    CinemaModel item = recommendCinemasListList.get(i);
                    CinemaModel cacherecommendCinemasList = (CinemaModel) cache.get(item);
                    if (cacherecommendCinemasList != null) {
                        recommendCinemasListRealmList.add(cacherecommendCinemasList);
                    } else {
                        recommendCinemasListRealmList.add(com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.copyOrUpdate(realm, item, true, cache));
                    }
                }
            }
        }

        RealmList<CinemaModel> nearbyCinemasListList = realmObjectSource.realmGet$nearbyCinemasList();
        RealmList<CinemaModel> nearbyCinemasListRealmList = realmObjectTarget.realmGet$nearbyCinemasList();
        // Same patch-or-rebuild rule for nearbyCinemasList.
        if (nearbyCinemasListList != null && nearbyCinemasListList.size() == nearbyCinemasListRealmList.size()) {
            int objectCount = nearbyCinemasListList.size();
            for (int i = 0; i < objectCount; i++) {
                CinemaModel item = nearbyCinemasListList.get(i);
                CinemaModel cachenearbyCinemasList = (CinemaModel) cache.get(item);
                if (cachenearbyCinemasList != null) {
                    nearbyCinemasListRealmList.set(i, cachenearbyCinemasList);
                } else {
                    nearbyCinemasListRealmList.set(i, com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.copyOrUpdate(realm, item, true, cache));
                }
            }
        } else {
            nearbyCinemasListRealmList.clear();
            if (nearbyCinemasListList != null) {
                for (int i = 0; i < nearbyCinemasListList.size(); i++) {
                    CinemaModel item = nearbyCinemasListList.get(i);
                    CinemaModel cachenearbyCinemasList = (CinemaModel) cache.get(item);
                    if (cachenearbyCinemasList != null) {
                        nearbyCinemasListRealmList.add(cachenearbyCinemasList);
                    } else {
                        nearbyCinemasListRealmList.add(com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.copyOrUpdate(realm, item, true, cache));
                    }
                }
            }
        }
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object, such as one whose row was deleted, prints as "Invalid object" without
        // touching its fields.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MovieShowtimeCachingModel = proxy[");
        stringBuilder.append("{movieId:");
        stringBuilder.append(realmGet$movieId() != null ? realmGet$movieId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showDate:");
        stringBuilder.append(realmGet$showDate() != null ? realmGet$showDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{movieDetail:");
        // The link shows only its type name and each list only its size, e.g.
        // {recommendCinemasList:RealmList<CinemaModel>[2]}, so printing never walks into linked
        // objects.
        stringBuilder.append(realmGet$movieDetail() != null ? "MovieDetailsModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recommendCinemasList:");
        stringBuilder.append("RealmList<CinemaModel>[").append(realmGet$recommendCinemasList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nearbyCinemasList:");
        stringBuilder.append("RealmList<CinemaModel>[").append(realmGet$nearbyCinemasList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the realm and row binding that the copy and insert paths read when they meet an
        // object that is already managed.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes realm path, table name and row index, the same three values equals compares. With
        // both strings null and row index 5: 17, then 31·17 = 527, then 31·527 = 16337, then
        // 31·16337 + 5 = 506452.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit index is folded as index ^ (index >>> 32) before the cast, so an index of
        // 2^32 + 1 becomes 2^32, whose low 32 bits give 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal when they are the same class and point at the same row index of
        // the same table in a realm with the same path; field values are never compared.
        if (this == o) return true;
        // The getClass comparison means an unmanaged MovieShowtimeCachingModel is never equal to a
        // proxy, even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxy aMovieShowtimeCachingModel = (com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMovieShowtimeCachingModel.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths count as equal, one null and one not as
        // different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMovieShowtimeCachingModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aMovieShowtimeCachingModel.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
