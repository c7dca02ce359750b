/*
 * Backs a Realm-managed WatchListResponseModel whose three link-list columns hold WatchListModel
 * rows, and provides the static hooks that build its schema, read it from JSON, copy it into a
 * Realm, write it straight into tables and detach it again. The nested ColumnInfo resolves each
 * list name to a column index against one schema. The instance accessors then read and write the
 * lists through the row held in proxyState, keeping one RealmList per column. The static copy,
 * insert and JSON paths walk the three lists in the same fixed order and pass each element to the
 * matching method of the WatchListModel proxy, sharing one cache map so an element met twice maps
 * to one row or copy. realm$injectObjectContext must run before any accessor, because every
 * accessor dereferences proxyState and columnInfo.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnovex.majorcineplex.model.response.WatchListModel;
import com.dalnovex.majorcineplex.model.response.WatchListResponseModel;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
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
 * Extends the model class, so a managed object can be passed wherever a WatchListResponseModel is
 * expected, while the realmGet$ and realmSet$ methods below read and write the underlying row
 * instead of plain Java fields.
 */
public class com_dalnovex_majorcineplex_model_response_WatchListResponseModelRealmProxy extends WatchListResponseModel
    implements RealmObjectProxy, com_dalnovex_majorcineplex_model_response_WatchListResponseModelRealmProxyInterface {

    /**
     * Holds the column index of each of the three list properties, looked up by name in the object
     * schema once, so the accessors can address columns by index on every call instead of
     * searching by name.
     */
    static final class WatchListResponseModelColumnInfo extends ColumnInfo {
        long mMovieWatchedIndex;
        long mMovieInterestedIndex;
        long mMovieRecommendedIndex;

        /**
         * super(3) sizes the base for three columns; each addColumnDetails call registers the Java
         * field name against the schema column of the same name and returns the index kept in the
         * matching field.
         */
        WatchListResponseModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("WatchListResponseModel");
            this.mMovieWatchedIndex = addColumnDetails("mMovieWatched", "mMovieWatched", objectSchemaInfo);
            this.mMovieInterestedIndex = addColumnDetails("mMovieInterested", "mMovieInterested", objectSchemaInfo);
            this.mMovieRecommendedIndex = addColumnDetails("mMovieRecommended", "mMovieRecommended", objectSchemaInfo);
        }

        /**
         * Copy constructor reached through copy(boolean): the base constructor takes the
         * mutability flag and the override below transfers the three indices, so the new info
         * addresses the same columns.
         */
        WatchListResponseModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new WatchListResponseModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the infos belong to this class; passing any other ColumnInfo
            // subtype ends in a ClassCastException before a single index is copied.
            final WatchListResponseModelColumnInfo src = (WatchListResponseModelColumnInfo) rawSrc;
            final WatchListResponseModelColumnInfo dst = (WatchListResponseModelColumnInfo) rawDst;
            dst.mMovieWatchedIndex = src.mMovieWatchedIndex;
            dst.mMovieInterestedIndex = src.mMovieInterestedIndex;
            dst.mMovieRecommendedIndex = src.mMovieRecommendedIndex;
        }
    }

    /**
     * Assigned once by realm$injectObjectContext from the per-thread object context; it stays null
     * until then, so any accessor called earlier fails on it.
     */
    private WatchListResponseModelColumnInfo columnInfo;
    /**
     * Null means no context has been injected yet, which realm$injectObjectContext uses to run its
     * setup only once; after injection it holds the Realm, the row and the construction flags.
     */
    private ProxyState<WatchListResponseModel> proxyState;
    /**
     * Built on the first realmGet$mMovieWatched call and returned by every later call, so all
     * callers of this proxy share one live RealmList for the column.
     */
    private RealmList<WatchListModel> mMovieWatchedRealmList;
    private RealmList<WatchListModel> mMovieInterestedRealmList;
    private RealmList<WatchListModel> mMovieRecommendedRealmList;
    /**
     * Built once when the class is initialized and handed out unchanged by
     * getExpectedObjectSchemaInfo, so every caller sees the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Marks construction as finished; from here on realmSet$ calls skip the default-value and
     * exclusion checks and write straight to the row.
     */
    com_dalnovex_majorcineplex_model_response_WatchListResponseModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Pulls the Realm, row, column info, default-value flag and excluded field names from the
        // per-thread BaseRealm.objectContext, so this proxy addresses the row the caller prepared
        // there. The null check turns a second call into a no-op, keeping the first injected
        // context in force.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (WatchListResponseModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<WatchListResponseModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public RealmList<WatchListModel> realmGet$mMovieWatched() {
        // The Realm is validated before the cache is read, so even an already cached list is not
        // returned from a closed Realm or to a thread that does not own it.
        proxyState.getRealm$realm().checkIfValid();
        // the list is created once and cached
        if (mMovieWatchedRealmList != null) {
            return mMovieWatchedRealmList;
        }
        // The OsList is a live view of this row's list column; wrapping it in a RealmList bound to
        // the same Realm passes reads and writes straight through to storage rather than to a
        // Java-side copy.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mMovieWatchedIndex);
        mMovieWatchedRealmList = new RealmList<WatchListModel>(WatchListModel.class, osList, proxyState.getRealm$realm());
        return mMovieWatchedRealmList;
    }

    @Override
    public void realmSet$mMovieWatched(RealmList<WatchListModel> value) {
        // While the object is still being constructed, a set is dropped when defaults are not
        // accepted, or when the caller listed this field in excludeFields because it will set the
        // value itself afterwards, as createOrUpdateUsingJsonObject does for keys present in its
        // JSON.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mMovieWatched")) {
                return;
            }
            // unmanaged items are copied into the Realm first
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                // The replacement is a plain unmanaged RealmList that only gathers the now-managed
                // items in the same order as value, so position i still refers to the same
                // element; null items and items that are already managed are carried over
                // unchanged.
                final RealmList<WatchListModel> managedList = new RealmList<WatchListModel>();
                for (WatchListModel item : value) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        managedList.add(realm.copyToRealm(item));
                    } else {
                        managedList.add(item);
                    }
                }
                value = managedList;
            }
        }

        // Outside construction this check guards the write, so a closed Realm or a foreign thread
        // throws here before the stored list is touched.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mMovieWatchedIndex);
        // When the sizes match, each slot is overwritten in place with setRow instead of clearing
        // and re-adding. For example, a stored list of 3 rows set to a new list of 3 items
        // produces three setRow calls and no removal.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                WatchListModel linkedObject = value.get(i);
                // Each item is checked before its row index is read through the RealmObjectProxy
                // cast, which only works for a managed proxy; an unmanaged or invalid item stops
                // the write at that position.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Reached when sizes differ or value is null: the stored list is emptied first, so
            // null leaves the column empty and any other list rebuilds it by appending in order.
            // For example, 3 stored rows set to 5 items gives removeAll followed by five addRow
            // calls.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                WatchListModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public RealmList<WatchListModel> realmGet$mMovieInterested() {
        // Same caching and validation as realmGet$mMovieWatched, but over the mMovieInterested
        // column with its own cached RealmList, so the three columns never share an instance.
        proxyState.getRealm$realm().checkIfValid();
        // the list is created once and cached
        if (mMovieInterestedRealmList != null) {
            return mMovieInterestedRealmList;
        }
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mMovieInterestedIndex);
        mMovieInterestedRealmList = new RealmList<WatchListModel>(WatchListModel.class, osList, proxyState.getRealm$realm());
        return mMovieInterestedRealmList;
    }

    @Override
    public void realmSet$mMovieInterested(RealmList<WatchListModel> value) {
        // Applies the same construction rules as realmSet$mMovieWatched, checking the name
        // mMovieInterested against the exclude list before any unmanaged items are copied in.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mMovieInterested")) {
                return;
            }
            // unmanaged items are copied into the Realm first
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<WatchListModel> managedList = new RealmList<WatchListModel>();
                for (WatchListModel item : value) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        managedList.add(realm.copyToRealm(item));
                    } else {
                        managedList.add(item);
                    }
                }
                value = managedList;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mMovieInterestedIndex);
        // In-place overwrite when the stored and new lists have equal length; otherwise the else
        // branch empties the column and appends, with null leaving it empty.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                WatchListModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                WatchListModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public RealmList<WatchListModel> realmGet$mMovieRecommended() {
        // Validates the Realm, then returns the cached list or builds it once from the
        // mMovieRecommended column of this row.
        proxyState.getRealm$realm().checkIfValid();
        // the list is created once and cached
        if (mMovieRecommendedRealmList != null) {
            return mMovieRecommendedRealmList;
        }
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mMovieRecommendedIndex);
        mMovieRecommendedRealmList = new RealmList<WatchListModel>(WatchListModel.class, osList, proxyState.getRealm$realm());
        return mMovieRecommendedRealmList;
    }

    @Override
    public void realmSet$mMovieRecommended(RealmList<WatchListModel> value) {
        // Construction-time handling as in the other two setters, keyed on the name
        // mMovieRecommended in the exclude list.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mMovieRecommended")) {
                return;
            }
            // unmanaged items are copied into the Realm first
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<WatchListModel> managedList = new RealmList<WatchListModel>();
                for (WatchListModel item : value) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        managedList.add(realm.copyToRealm(item));
                    } else {
                        managedList.add(item);
                    }
                }
                value = managedList;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mMovieRecommendedIndex);
        // Equal lengths take the setRow path; unequal lengths or null take removeAll followed by
        // appends, exactly as in the other two list setters.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                WatchListModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                WatchListModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 3 and 0 passed to the builder are the counts of persisted and computed properties,
        // matching the three persisted add calls below; each property is a LIST link to the
        // WatchListModel class.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("WatchListResponseModel", 3, 0);
        builder.addPersistedLinkProperty("mMovieWatched", RealmFieldType.LIST, "WatchListModel");
        builder.addPersistedLinkProperty("mMovieInterested", RealmFieldType.LIST, "WatchListModel");
        builder.addPersistedLinkProperty("mMovieRecommended", RealmFieldType.LIST, "WatchListModel");
        return builder.build();
    }

    /**
     * @return the expected Realm schema for this class.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * @return the column info of this class built from the given schema.
     */
    public static WatchListResponseModelColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        // Each call resolves the three column indices anew against the schema it is given, so the
        // result is tied to that schema rather than shared.
        return new WatchListResponseModelColumnInfo(osSchemaInfo);
    }

    /**
     * @return the table name of the class in Realm.
     */
    @SuppressWarnings("cast")
    public static String getSimpleClassName() {
        return "WatchListResponseModel";
    }

    public static final class ClassNameHelper {
        /**
         * Holds the same name used by getSimpleClassName, the schema builder and the ColumnInfo
         * lookup; these must all agree for the table and its columns to be found.
         */
        public static final String INTERNAL_CLASS_NAME = "WatchListResponseModel";
    }

    /**
     * Creates an object in the Realm with the field values of the JSONObject.
     */
    @SuppressWarnings("cast")
    public static WatchListResponseModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update) throws JSONException {
        // Every list key present in the JSON is excluded from default values, so building the
        // object does not first write lists that are replaced right after; the capacity 3 covers
        // the three list fields.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("mMovieWatched")) {
            excludeFields.add("mMovieWatched");
        }
        if (json.has("mMovieInterested")) {
            excludeFields.add("mMovieInterested");
        }
        if (json.has("mMovieRecommended")) {
            excludeFields.add("mMovieRecommended");
        }
        // The true flag asks for default values, which realmSet$ only applies to fields missing
        // from excludeFields, i.e. lists absent from the JSON.
        WatchListResponseModel obj = realm.createObjectInternal(WatchListResponseModel.class, true, excludeFields);

        final com_dalnovex_majorcineplex_model_response_WatchListResponseModelRealmProxyInterface objProxy = (com_dalnovex_majorcineplex_model_response_WatchListResponseModelRealmProxyInterface) obj;
        // A JSON null clears the list through the setter; an array replaces its contents, each
        // element built or updated by the WatchListModel proxy with the same update flag. A
        // missing key leaves the list as construction set it. For example, two objects in the
        // array give two elements in array order.
        if (json.has("mMovieWatched")) {
            if (json.isNull("mMovieWatched")) {
                objProxy.realmSet$mMovieWatched(null);
            } else {
                // Cleared first so any elements already in the list, such as defaults, do not stay
                // in front of the items read from the array.
                objProxy.realmGet$mMovieWatched().clear();
                JSONArray array = json.getJSONArray("mMovieWatched");
                for (int i = 0; i < array.length(); i++) {
                    WatchListModel item = com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$mMovieWatched().add(item);
                }
            }
        }
        if (json.has("mMovieInterested")) {
            if (json.isNull("mMovieInterested")) {
                objProxy.realmSet$mMovieInterested(null);
            } else {
                // Same replace-by-array handling for mMovieInterested: the list is emptied, then
                // filled in array order with elements built by the WatchListModel proxy.
                objProxy.realmGet$mMovieInterested().clear();
                JSONArray array = json.getJSONArray("mMovieInterested");
                for (int i = 0; i < array.length(); i++) {
                    WatchListModel item = com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$mMovieInterested().add(item);
                }
            }
        }
        if (json.has("mMovieRecommended")) {
            if (json.isNull("mMovieRecommended")) {
                objProxy.realmSet$mMovieRecommended(null);
            } else {
                // Same replace-by-array handling for mMovieRecommended, reading each array entry
                // as a JSONObject, so a non-object entry throws JSONException.
                objProxy.realmGet$mMovieRecommended().clear();
                JSONArray array = json.getJSONArray("mMovieRecommended");
                for (int i = 0; i < array.length(); i++) {
                    WatchListModel item = com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$mMovieRecommended().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Creates a new object taking values from the JsonReader.
     */
    @SuppressWarnings("cast")
    public static WatchListResponseModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fills an unmanaged object while reading and only copies it into the Realm with
        // copyToRealm after the closing brace of the JSON object has been consumed.
        WatchListResponseModel obj = new WatchListResponseModel();
        final com_dalnovex_majorcineplex_model_response_WatchListResponseModelRealmProxyInterface objProxy = (com_dalnovex_majorcineplex_model_response_WatchListResponseModelRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mMovieWatched")) {
                // A JSON null is consumed with skipValue and sets the list to null; otherwise an
                // empty list is set first, so the realmGet$ call inside the loop returns a list
                // that the elements can be appended to.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mMovieWatched(null);
                } else {
                    objProxy.realmSet$mMovieWatched(new RealmList<WatchListModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        WatchListModel item = com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$mMovieWatched().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("mMovieInterested")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mMovieInterested(null);
                } else {
                    // Same array handling for mMovieInterested; every element is read from the
                    // stream by the WatchListModel proxy before endArray closes the array.
                    objProxy.realmSet$mMovieInterested(new RealmList<WatchListModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        WatchListModel item = com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$mMovieInterested().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("mMovieRecommended")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mMovieRecommended(null);
                } else {
                    // Same array handling for mMovieRecommended; an empty JSON array leaves an
                    // empty but non-null list on the object.
                    objProxy.realmSet$mMovieRecommended(new RealmList<WatchListModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        WatchListModel item = com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$mMovieRecommended().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped together with their whole value, so extra fields in the
                // input neither fail the parse nor shift the reader out of step.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm writes the object with its three lists into the Realm and returns the
        // managed copy, which is what the caller receives instead of the unmanaged object.
        return realm.copyToRealm(obj);
    }

    public static WatchListResponseModel copyOrUpdate(Realm realm, WatchListResponseModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // An object already owned by a Realm at the same path is returned as it is; one owned by a
        // Realm on another thread is refused; anything else comes from the cache or from a fresh
        // copy.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // The thread check runs before the path check, so an object from the same file but
                // held by another thread's instance still throws instead of being returned.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies for one copy operation, so an
        // object referenced more than once resolves to the single copy already made.
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (WatchListResponseModel) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static WatchListResponseModel copy(Realm realm, WatchListResponseModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        Object realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (WatchListResponseModel) realmObject;
        }

        // default values are not accepted for the new object
        WatchListResponseModel realmObject_ = realm.createObjectInternal(WatchListResponseModel.class, false, Collections.<String>emptyList());
        // The new object is cached before its lists are copied, so a reference back to this source
        // found while copying the elements resolves to this copy instead of starting another one.
        cache.put(newObject, (RealmObjectProxy) realmObject_);

        com_dalnovex_majorcineplex_model_response_WatchListResponseModelRealmProxyInterface realmObjectCopy = (com_dalnovex_majorcineplex_model_response_WatchListResponseModelRealmProxyInterface) realmObject_;
        com_dalnovex_majorcineplex_model_response_WatchListResponseModelRealmProxyInterface realmObjectSource = (com_dalnovex_majorcineplex_model_response_WatchListResponseModelRealmProxyInterface) newObject;

        // mMovieWatched

        RealmList<WatchListModel> mMovieWatchedList = realmObjectSource.realmGet$mMovieWatched();
        // A null source list is skipped and leaves the new row's list empty; otherwise the target
        // is cleared and appended in source order, using a cached copy where one exists and the
        // WatchListModel proxy's copyOrUpdate for the rest.
        if (mMovieWatchedList != null) {
            RealmList<WatchListModel> mMovieWatchedRealmList = realmObjectCopy.realmGet$mMovieWatched();
            mMovieWatchedRealmList.clear();

            for (int i = 0; i < mMovieWatchedList.size(); i++) {
                WatchListModel _mMovieWatchedItem = mMovieWatchedList.get(i);
                WatchListModel cache_mMovieWatched  = (WatchListModel) cache.get(_mMovieWatchedItem);
                if (cache_mMovieWatched != null) {
                    mMovieWatchedRealmList.add(cache_mMovieWatched);
                } else {
                    mMovieWatchedRealmList.add(com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.copyOrUpdate(realm, _mMovieWatchedItem, update, cache));
                }
            }
        }

        // mMovieInterested

        RealmList<WatchListModel> mMovieInterestedList = realmObjectSource.realmGet$mMovieInterested();
        // Same cache-first copy for mMovieInterested; duplicates in the source list stay
        // duplicates in the copy because each position is appended.
        if (mMovieInterestedList != null) {
            RealmList<WatchListModel> mMovieInterestedRealmList = realmObjectCopy.realmGet$mMovieInterested();
            mMovieInterestedRealmList.clear();

            for (int i = 0; i < mMovieInterestedList.size(); i++) {
                WatchListModel _mMovieInterestedItem = mMovieInterestedList.get(i);
                WatchListModel cache_mMovieInterested  = (WatchListModel) cache.get(_mMovieInterestedItem);
                if (cache_mMovieInterested != null) {
                    mMovieInterestedRealmList.add(cache_mMovieInterested);
                } else {
                    mMovieInterestedRealmList.add(com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.copyOrUpdate(realm, _mMovieInterestedItem, update, cache));
                }
            }
        }

        // mMovieRecommended

        RealmList<WatchListModel> mMovieRecommendedList = realmObjectSource.realmGet$mMovieRecommended();
        // Same cache-first copy for mMovieRecommended, sharing the one cache so an element
        // appearing in several lists is copied only once.
        if (mMovieRecommendedList != null) {
            RealmList<WatchListModel> mMovieRecommendedRealmList = realmObjectCopy.realmGet$mMovieRecommended();
            mMovieRecommendedRealmList.clear();

            for (int i = 0; i < mMovieRecommendedList.size(); i++) {
                WatchListModel _mMovieRecommendedItem = mMovieRecommendedList.get(i);
                WatchListModel cache_mMovieRecommended  = (WatchListModel) cache.get(_mMovieRecommendedItem);
                if (cache_mMovieRecommended != null) {
                    mMovieRecommendedRealmList.add(cache_mMovieRecommended);
                } else {
                    mMovieRecommendedRealmList.add(com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.copyOrUpdate(realm, _mMovieRecommendedItem, update, cache));
                }
            }
        }

        // The returned object is the managed copy that was stored in the cache for newObject.
        return realmObject_;
    }

    public static long insert(Realm realm, WatchListResponseModel object, Map<RealmModel,Long> cache) {
        // An object already managed by a Realm at this path is not written again; its existing row
        // index is returned and nothing is cached.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(WatchListResponseModel.class);
        table.getNativePtr();
        WatchListResponseModelColumnInfo columnInfo = (WatchListResponseModelColumnInfo) realm.getSchema().getColumnInfo(WatchListResponseModel.class);
        // The new row index is cached before the lists are walked, so references to this object
        // met while inserting elements find this row.
        long iD = OsObject.createRow(table);
        cache.put(object, iD);

        com_dalnovex_majorcineplex_model_response_WatchListResponseModelRealmProxyInterface objProxy = (com_dalnovex_majorcineplex_model_response_WatchListResponseModelRealmProxyInterface)object;

        RealmList<WatchListModel> mMovieWatchedList = objProxy.realmGet$mMovieWatched();
        // Each element's row comes from the cache or, if absent, from inserting it through the
        // WatchListModel proxy, and that row index is appended; a null list leaves the column
        // empty.
        if (mMovieWatchedList != null) {
            OsList mMovieWatchedOsList = new OsList(table.getUncheckedRow(iD), columnInfo.mMovieWatchedIndex);
            for (WatchListModel mMovieWatchedItem : mMovieWatchedList) {
                Long cacheItemIndexmMovieWatched = cache.get(mMovieWatchedItem);
                if (cacheItemIndexmMovieWatched == null) {
                    cacheItemIndexmMovieWatched = com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.insert(realm, mMovieWatchedItem, cache);
                }
                mMovieWatchedOsList.addRow(cacheItemIndexmMovieWatched);
            }
        }

        RealmList<WatchListModel> mMovieInterestedList = objProxy.realmGet$mMovieInterested();
        // Same element handling for mMovieInterested, appending in iteration order to a fresh
        // OsList view of the new row.
        if (mMovieInterestedList != null) {
            OsList mMovieInterestedOsList = new OsList(table.getUncheckedRow(iD), columnInfo.mMovieInterestedIndex);
            for (WatchListModel mMovieInterestedItem : mMovieInterestedList) {
                Long cacheItemIndexmMovieInterested = cache.get(mMovieInterestedItem);
                if (cacheItemIndexmMovieInterested == null) {
                    cacheItemIndexmMovieInterested = com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.insert(realm, mMovieInterestedItem, cache);
                }
                mMovieInterestedOsList.addRow(cacheItemIndexmMovieInterested);
            }
        }

        RealmList<WatchListModel> mMovieRecommendedList = objProxy.realmGet$mMovieRecommended();
        // Same element handling for mMovieRecommended; an element that appears twice is inserted
        // once and its row appended twice.
        if (mMovieRecommendedList != null) {
            OsList mMovieRecommendedOsList = new OsList(table.getUncheckedRow(iD), columnInfo.mMovieRecommendedIndex);
            for (WatchListModel mMovieRecommendedItem : mMovieRecommendedList) {
                Long cacheItemIndexmMovieRecommended = cache.get(mMovieRecommendedItem);
                if (cacheItemIndexmMovieRecommended == null) {
                    cacheItemIndexmMovieRecommended = com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.insert(realm, mMovieRecommendedItem, cache);
                }
                mMovieRecommendedOsList.addRow(cacheItemIndexmMovieRecommended);
            }
        }

        return iD;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Table and column info are looked up once for the whole iterator; each object is then
        // handled as in the single-object insert.
        Table table = realm.getTable(WatchListResponseModel.class);
        table.getNativePtr();
        WatchListResponseModelColumnInfo columnInfo = (WatchListResponseModelColumnInfo) realm.getSchema().getColumnInfo(WatchListResponseModel.class);
        WatchListResponseModel object = null;
        while (objects.hasNext()) {
            object = (WatchListResponseModel) objects.next();
            // Objects already in the cache were written earlier in this batch, or as an element of
            // another object, and are skipped entirely.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this Realm only has its row index recorded; continue
                    // skips writing its lists.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // The row is created and cached before its lists are written, so elements that
                // refer back to it resolve to this row.
                long iD = OsObject.createRow(table);
                cache.put(object, iD);

                com_dalnovex_majorcineplex_model_response_WatchListResponseModelRealmProxyInterface objProxy = (com_dalnovex_majorcineplex_model_response_WatchListResponseModelRealmProxyInterface)object;

                RealmList<WatchListModel> mMovieWatchedList = objProxy.realmGet$mMovieWatched();
                // Each non-null list is written by appending cached or newly inserted
                // WatchListModel rows in iteration order; null lists leave the column empty.
                if (mMovieWatchedList != null) {
                    OsList mMovieWatchedOsList = new OsList(table.getUncheckedRow(iD), columnInfo.mMovieWatchedIndex);
                    for (WatchListModel mMovieWatchedItem : mMovieWatchedList) {
                        Long cacheItemIndexmMovieWatched = cache.get(mMovieWatchedItem);
                        if (cacheItemIndexmMovieWatched == null) {
                            cacheItemIndexmMovieWatched = com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.insert(realm, mMovieWatchedItem, cache);
                        }
                        mMovieWatchedOsList.addRow(cacheItemIndexmMovieWatched);
                    }
                }

                RealmList<WatchListModel> mMovieInterestedList = objProxy.realmGet$mMovieInterested();
                if (mMovieInterestedList != null) {
                    OsList mMovieInterestedOsList = new OsList(table.getUncheckedRow(iD), columnInfo.mMovieInterestedIndex);
                    for (WatchListModel mMovieInterestedItem : mMovieInterestedList) {
                        Long cacheItemIndexmMovieInterested = cache.get(mMovieInterestedItem);
                        if (cacheItemIndexmMovieInterested == null) {
                            cacheItemIndexmMovieInterested = com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.insert(realm, mMovieInterestedItem, cache);
                        }
                        mMovieInterestedOsList.addRow(cacheItemIndexmMovieInterested);
                    }
                }

                RealmList<WatchListModel> mMovieRecommendedList = objProxy.realmGet$mMovieRecommended();
                if (mMovieRecommendedList != null) {
                    OsList mMovieRecommendedOsList = new OsList(table.getUncheckedRow(iD), columnInfo.mMovieRecommendedIndex);
                    for (WatchListModel mMovieRecommendedItem : mMovieRecommendedList) {
                        Long cacheItemIndexmMovieRecommended = cache.get(mMovieRecommendedItem);
                        if (cacheItemIndexmMovieRecommended == null) {
                            cacheItemIndexmMovieRecommended = com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.insert(realm, mMovieRecommendedItem, cache);
                        }
                        mMovieRecommendedOsList.addRow(cacheItemIndexmMovieRecommended);
                    }
                }
            }
        }
    }

    /**
     * Same flow as insert, but element rows come from the WatchListModel proxy's insertOrUpdate
     * and each list is written with the equal-size or rebuild choice the setters use.
     */
    public static long insertOrUpdate(Realm realm, WatchListResponseModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(WatchListResponseModel.class);
        table.getNativePtr();
        WatchListResponseModelColumnInfo columnInfo = (WatchListResponseModelColumnInfo) realm.getSchema().getColumnInfo(WatchListResponseModel.class);
        // A new row is created on every call that gets this far; no existing row is looked up, so
        // each list view below starts with zero entries.
        long iD = OsObject.createRow(table);
        cache.put(object, iD);

        OsList mMovieWatchedOsList = new OsList(table.getUncheckedRow(iD), columnInfo.mMovieWatchedIndex);
        com_dalnovex_majorcineplex_model_response_WatchListResponseModelRealmProxyInterface objProxy = (com_dalnovex_majorcineplex_model_response_WatchListResponseModelRealmProxyInterface)object;

        RealmList<WatchListModel> mMovieWatchedList = objProxy.realmGet$mMovieWatched();
        // As the row is new, mMovieWatchedOsList.size() is 0 here, so the in-place branch runs
        // only for an empty source list and writes nothing. For example, a source list of 4 items
        // takes the else branch: removeAll on the empty list, then four addRow calls.
        if (mMovieWatchedList != null && mMovieWatchedList.size() == mMovieWatchedOsList.size()) {
            // For lists of equal lengths, each element is set directly
            int objects = mMovieWatchedList.size();
            for (int i = 0; i < objects; i++) {
                WatchListModel mMovieWatchedItem = mMovieWatchedList.get(i);
                Long cacheItemIndexmMovieWatched = cache.get(mMovieWatchedItem);
                if (cacheItemIndexmMovieWatched == null) {
                    cacheItemIndexmMovieWatched = com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.insertOrUpdate(realm, mMovieWatchedItem, cache);
                }
                mMovieWatchedOsList.setRow(i, cacheItemIndexmMovieWatched);
            }
        } else {
            // A null source list ends with just this removeAll, leaving the column empty.
            mMovieWatchedOsList.removeAll();
            if (mMovieWatchedList != null) {
                for (WatchListModel mMovieWatchedItem : mMovieWatchedList) {
                    Long cacheItemIndexmMovieWatched = cache.get(mMovieWatchedItem);
                    if (cacheItemIndexmMovieWatched == null) {
                        cacheItemIndexmMovieWatched = com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.insertOrUpdate(realm, mMovieWatchedItem, cache);
                    }
                    mMovieWatchedOsList.addRow(cacheItemIndexmMovieWatched);
                }
            }
        }

        OsList mMovieInterestedOsList = new OsList(table.getUncheckedRow(iD), columnInfo.mMovieInterestedIndex);
        RealmList<WatchListModel> mMovieInterestedList = objProxy.realmGet$mMovieInterested();
        // Same choice for mMovieInterested: equal sizes, which for a new row means zero, take the
        // setRow loop, anything else is rebuilt by appending.
        if (mMovieInterestedList != null && mMovieInterestedList.size() == mMovieInterestedOsList.size()) {
            // For lists of equal lengths, each element is set directly
            int objects = mMovieInterestedList.size();
            for (int i = 0; i < objects; i++) {
                WatchListModel mMovieInterestedItem = mMovieInterestedList.get(i);
                Long cacheItemIndexmMovieInterested = cache.get(mMovieInterestedItem);
                if (cacheItemIndexmMovieInterested == null) {
                    cacheItemIndexmMovieInterested = com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.insertOrUpdate(realm, mMovieInterestedItem, cache);
                }
                mMovieInterestedOsList.setRow(i, cacheItemIndexmMovieInterested);
            }
        } else {
            mMovieInterestedOsList.removeAll();
            if (mMovieInterestedList != null) {
                for (WatchListModel mMovieInterestedItem : mMovieInterestedList) {
                    Long cacheItemIndexmMovieInterested = cache.get(mMovieInterestedItem);
                    if (cacheItemIndexmMovieInterested == null) {
                        cacheItemIndexmMovieInterested = com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.insertOrUpdate(realm, mMovieInterestedItem, cache);
                    }
                    mMovieInterestedOsList.addRow(cacheItemIndexmMovieInterested);
                }
            }
        }

        OsList mMovieRecommendedOsList = new OsList(table.getUncheckedRow(iD), columnInfo.mMovieRecommendedIndex);
        RealmList<WatchListModel> mMovieRecommendedList = objProxy.realmGet$mMovieRecommended();
        // Same choice for mMovieRecommended, resolving each element's row from the cache before
        // falling back to insertOrUpdate.
        if (mMovieRecommendedList != null && mMovieRecommendedList.size() == mMovieRecommendedOsList.size()) {
            // For lists of equal lengths, each element is set directly
            int objects = mMovieRecommendedList.size();
            for (int i = 0; i < objects; i++) {
                WatchListModel mMovieRecommendedItem = mMovieRecommendedList.get(i);
                Long cacheItemIndexmMovieRecommended = cache.get(mMovieRecommendedItem);
                if (cacheItemIndexmMovieRecommended == null) {
                    cacheItemIndexmMovieRecommended = com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.insertOrUpdate(realm, mMovieRecommendedItem, cache);
                }
                mMovieRecommendedOsList.setRow(i, cacheItemIndexmMovieRecommended);
            }
        } else {
            mMovieRecommendedOsList.removeAll();
            if (mMovieRecommendedList != null) {
                for (WatchListModel mMovieRecommendedItem : mMovieRecommendedList) {
                    Long cacheItemIndexmMovieRecommended = cache.get(mMovieRecommendedItem);
                    if (cacheItemIndexmMovieRecommended == null) {
                        cacheItemIndexmMovieRecommended = com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.insertOrUpdate(realm, mMovieRecommendedItem, cache);
                    }
                    mMovieRecommendedOsList.addRow(cacheItemIndexmMovieRecommended);
                }
            }
        }

        return iD;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Batch form of insertOrUpdate: table and column info are resolved once, cached objects
        // are skipped, and managed objects of this Realm only have their row index recorded.
        Table table = realm.getTable(WatchListResponseModel.class);
        table.getNativePtr();
        WatchListResponseModelColumnInfo columnInfo = (WatchListResponseModelColumnInfo) realm.getSchema().getColumnInfo(WatchListResponseModel.class);
        WatchListResponseModel object = null;
        while (objects.hasNext()) {
            object = (WatchListResponseModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each object not yet cached gets a new row, cached at once so later references in
                // the batch resolve to it.
                long iD = OsObject.createRow(table);
                cache.put(object, iD);

                OsList mMovieWatchedOsList = new OsList(table.getUncheckedRow(iD), columnInfo.mMovieWatchedIndex);
                com_dalnovex_majorcineplex_model_response_WatchListResponseModelRealmProxyInterface objProxy = (com_dalnovex_majorcineplex_model_response_WatchListResponseModelRealmProxyInterface)object;

                RealmList<WatchListModel> mMovieWatchedList = objProxy.realmGet$mMovieWatched();
                if (mMovieWatchedList != null && mMovieWatchedList.size() == mMovieWatchedOsList.size()) {
                    // For lists of equal lengths, each element is set directly
                    int objectsSize = mMovieWatchedList.size();
                    // The loop bound is named objectsSize rather than objects because objects
                    // already names the iterator parameter and Java forbids redeclaring it in this
                    // scope.
                    for (int i = 0; i < objectsSize; i++) {
                        WatchListModel mMovieWatchedItem = mMovieWatchedList.get(i);
                        Long cacheItemIndexmMovieWatched = cache.get(mMovieWatchedItem);
                        if (cacheItemIndexmMovieWatched == null) {
                            cacheItemIndexmMovieWatched = com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.insertOrUpdate(realm, mMovieWatchedItem, cache);
                        }
                        mMovieWatchedOsList.setRow(i, cacheItemIndexmMovieWatched);
                    }
                } else {
                    // Unequal sizes or a null list empty the column; a non-null list is then
                    // appended in order with rows from the cache or from insertOrUpdate.
                    mMovieWatchedOsList.removeAll();
                    if (mMovieWatchedList != null) {
                        for (WatchListModel mMovieWatchedItem : mMovieWatchedList) {
                            Long cacheItemIndexmMovieWatched = cache.get(mMovieWatchedItem);
                            if (cacheItemIndexmMovieWatched == null) {
                                cacheItemIndexmMovieWatched = com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.insertOrUpdate(realm, mMovieWatchedItem, cache);
                            }
                            mMovieWatchedOsList.addRow(cacheItemIndexmMovieWatched);
                        }
                    }
                }

                OsList mMovieInterestedOsList = new OsList(table.getUncheckedRow(iD), columnInfo.mMovieInterestedIndex);
                RealmList<WatchListModel> mMovieInterestedList = objProxy.realmGet$mMovieInterested();
                // Same equal-size or rebuild choice for mMovieInterested within the batch.
                if (mMovieInterestedList != null && mMovieInterestedList.size() == mMovieInterestedOsList.size()) {
                    // For lists of equal lengths, each element is set directly
                    int objectsSize = mMovieInterestedList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        WatchListModel mMovieInterestedItem = mMovieInterestedList.get(i);
                        Long cacheItemIndexmMovieInterested = cache.get(mMovieInterestedItem);
                        if (cacheItemIndexmMovieInterested == null) {
                            cacheItemIndexmMovieInterested = com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.insertOrUpdate(realm, mMovieInterestedItem, cache);
                        }
                        mMovieInterestedOsList.setRow(i, cacheItemIndexmMovieInterested);
                    }
                } else {
                    mMovieInterestedOsList.removeAll();
                    if (mMovieInterestedList != null) {
                        for (WatchListModel mMovieInterestedItem : mMovieInterestedList) {
                            Long cacheItemIndexmMovieInterested = cache.get(mMovieInterestedItem);
                            if (cacheItemIndexmMovieInterested == null) {
                                cacheItemIndexmMovieInterested = com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.insertOrUpdate(realm, mMovieInterestedItem, cache);
                            }
                            mMovieInterestedOsList.addRow(cacheItemIndexmMovieInterested);
                        }
                    }
                }

                OsList mMovieRecommendedOsList = new OsList(table.getUncheckedRow(iD), columnInfo.mMovieRecommendedIndex);
                RealmList<WatchListModel> mMovieRecommendedList = objProxy.realmGet$mMovieRecommended();
                // Same equal-size or rebuild choice for mMovieRecommended within the batch.
                if (mMovieRecommendedList != null && mMovieRecommendedList.size() == mMovieRecommendedOsList.size()) {
                    // For lists of equal lengths, each element is set directly
                    int objectsSize = mMovieRecommendedList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        WatchListModel mMovieRecommendedItem = mMovieRecommendedList.get(i);
                        Long cacheItemIndexmMovieRecommended = cache.get(mMovieRecommendedItem);
                        if (cacheItemIndexmMovieRecommended == null) {
                            cacheItemIndexmMovieRecommended = com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.insertOrUpdate(realm, mMovieRecommendedItem, cache);
                        }
                        mMovieRecommendedOsList.setRow(i, cacheItemIndexmMovieRecommended);
                    }
                } else {
                    mMovieRecommendedOsList.removeAll();
                    if (mMovieRecommendedList != null) {
                        for (WatchListModel mMovieRecommendedItem : mMovieRecommendedList) {
                            Long cacheItemIndexmMovieRecommended = cache.get(mMovieRecommendedItem);
                            if (cacheItemIndexmMovieRecommended == null) {
                                cacheItemIndexmMovieRecommended = com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.insertOrUpdate(realm, mMovieRecommendedItem, cache);
                            }
                            mMovieRecommendedOsList.addRow(cacheItemIndexmMovieRecommended);
                        }
                    }
                }
            }
        }
    }

    public static WatchListResponseModel createDetachedCopy(WatchListResponseModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Makes an unmanaged copy down to maxDepth and returns null past it or for a null input.
        // For example, maxDepth 0 returns the root copy with all three lists null; maxDepth 1
        // fills the lists with element copies the WatchListModel proxy makes at depth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        WatchListResponseModel unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (WatchListResponseModel)cachedObject.object;
            } else {
                unmanagedObject = (WatchListResponseModel)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new WatchListResponseModel();
            // New copies are cached with the depth they were first made at, before their lists are
            // filled, so a path leading back to this object finds the copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // Create unmanaged copy of this object.
        // Copy the field values from the managed object using the `cache` to check if an unmanaged copy exists or should be created.
        com_dalnovex_majorcineplex_model_response_WatchListResponseModelRealmProxyInterface unmanagedCopy = (com_dalnovex_majorcineplex_model_response_WatchListResponseModelRealmProxyInterface) unmanagedObject;
        com_dalnovex_majorcineplex_model_response_WatchListResponseModelRealmProxyInterface realmSource = (com_dalnovex_majorcineplex_model_response_WatchListResponseModelRealmProxyInterface) realmObject;

        // mMovieWatched

        if(currentDepth == maxDepth) {
            // At the depth limit the list is not followed and is set to null on the copy.
            unmanagedCopy.realmSet$mMovieWatched(null);
        } else {
            RealmList<WatchListModel> managedmMovieWatchedList = realmSource.realmGet$mMovieWatched();
            RealmList<WatchListModel> unmanagedmMovieWatchedList = new RealmList<WatchListModel>();
            // The empty list is set on the copy before it is filled, and the loop adds to the same
            // instance afterwards.
            unmanagedCopy.realmSet$mMovieWatched(unmanagedmMovieWatchedList);
            // nextDepth never exceeds maxDepth here, because this branch only runs when
            // currentDepth is below it.
            int nextDepth = currentDepth + 1;
            int size = managedmMovieWatchedList.size();
            for (int i = 0; i < size; i++) {
                WatchListModel item = com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.createDetachedCopy(managedmMovieWatchedList.get(i), nextDepth, maxDepth, cache);
                unmanagedmMovieWatchedList.add(item);
            }
        }

        // mMovieInterested

        if(currentDepth == maxDepth) {
            // At the depth limit mMovieInterested is likewise set to null instead of being
            // followed.
            unmanagedCopy.realmSet$mMovieInterested(null);
        } else {
            RealmList<WatchListModel> managedmMovieInterestedList = realmSource.realmGet$mMovieInterested();
            RealmList<WatchListModel> unmanagedmMovieInterestedList = new RealmList<WatchListModel>();
            // Element copies are appended in the managed list's order, one per position, at the
            // next depth.
            unmanagedCopy.realmSet$mMovieInterested(unmanagedmMovieInterestedList);
            int nextDepth = currentDepth + 1;
            int size = managedmMovieInterestedList.size();
            for (int i = 0; i < size; i++) {
                WatchListModel item = com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.createDetachedCopy(managedmMovieInterestedList.get(i), nextDepth, maxDepth, cache);
                unmanagedmMovieInterestedList.add(item);
            }
        }

        // mMovieRecommended

        if(currentDepth == maxDepth) {
            // At the depth limit mMovieRecommended is likewise set to null instead of being
            // followed.
            unmanagedCopy.realmSet$mMovieRecommended(null);
        } else {
            RealmList<WatchListModel> managedmMovieRecommendedList = realmSource.realmGet$mMovieRecommended();
            RealmList<WatchListModel> unmanagedmMovieRecommendedList = new RealmList<WatchListModel>();
            // Filled in managed order; all three lists share the same cache, so an element
            // reachable from several lists is copied once.
            unmanagedCopy.realmSet$mMovieRecommended(unmanagedmMovieRecommendedList);
            int nextDepth = currentDepth + 1;
            int size = managedmMovieRecommendedList.size();
            for (int i = 0; i < size; i++) {
                WatchListModel item = com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.createDetachedCopy(managedmMovieRecommendedList.get(i), nextDepth, maxDepth, cache);
                unmanagedmMovieRecommendedList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object, such as one whose row was deleted or whose Realm is closed, prints a
        // fixed text instead of reading its lists.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("WatchListResponseModel = proxy[");
        // Lists are shown only by element count, e.g. {mMovieWatched:RealmList<WatchListModel>[2]}
        // for a list of two elements.
        stringBuilder.append("{mMovieWatched:");
        stringBuilder.append("RealmList<WatchListModel>[").append(realmGet$mMovieWatched().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mMovieInterested:");
        stringBuilder.append("RealmList<WatchListModel>[").append(realmGet$mMovieInterested().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mMovieRecommended:");
        stringBuilder.append("RealmList<WatchListModel>[").append(realmGet$mMovieRecommended().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns null until realm$injectObjectContext has run; the static copy and insert methods
        // read the Realm and row through this.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines the Realm path, table name and row index with the usual 17/31 scheme, so it
        // agrees with equals; the row index's upper and lower 32 bits are folded together by XOR
        // before the int cast. For example, row 5 contributes 5.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means only another proxy of this exact class can be equal; a
        // plain unmanaged WatchListResponseModel never is.
        if (o == null || getClass() != o.getClass()) return false;

        com_dalnovex_majorcineplex_model_response_WatchListResponseModelRealmProxy aWatchListResponseModel = (com_dalnovex_majorcineplex_model_response_WatchListResponseModelRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aWatchListResponseModel.proxyState.getRealm$realm().getPath();
        // Null-safe comparison in which two null paths count as equal; the same rule applies to
        // the table names below.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aWatchListResponseModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies are equal when they point at the same row of the same table in the same
        // Realm file, even if they are different instances.
        if (proxyState.getRow$realm().getIndex() != aWatchListResponseModel.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
