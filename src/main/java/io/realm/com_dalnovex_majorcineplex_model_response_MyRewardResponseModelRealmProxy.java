/*
 * Maps the MyRewardResponseModel type onto a Realm table with two list columns, mValidListReward
 * and mExpiredListReward, each holding links to MyRewardModel rows. A proxy instance gets its
 * Realm, row and column indices from realm$injectObjectContext. After that, the realmGet$ and
 * realmSet$ accessors read and write the row's native lists instead of Java fields. The static
 * methods bring objects in from JSON, from unmanaged instances or through bulk insert, and each
 * recurses into the MyRewardModel proxy for list elements. One cache map is shared through each
 * call, so an object already in it is linked rather than written again. createDetachedCopy goes
 * the other way, building unmanaged copies down to a depth limit, and equals and hashCode identify
 * a proxy by Realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnovex.majorcineplex.model.response.MyRewardModel;
import com.dalnovex.majorcineplex.model.response.MyRewardResponseModel;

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

public class com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxy extends MyRewardResponseModel
    implements RealmObjectProxy, com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxyInterface {

    /**
     * Holds the column indices of the two list columns as resolved in the opened Realm's schema,
     * so the accessors address columns by index rather than by name.
     */
    static final class MyRewardResponseModelColumnInfo extends ColumnInfo {
        long mValidListRewardIndex;
        long mExpiredListRewardIndex;

        MyRewardResponseModelColumnInfo(OsSchemaInfo schemaInfo) {
            // Two is the number of columns this info tracks, one per list property registered
            // below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MyRewardResponseModel");
            // addColumnDetails looks up the property by name in the MyRewardResponseModel object
            // schema and records its column index; the Java field name and the internal column
            // name are the same string here.
            this.mValidListRewardIndex = addColumnDetails("mValidListReward", "mValidListReward", objectSchemaInfo);
            this.mExpiredListRewardIndex = addColumnDetails("mExpiredListReward", "mExpiredListReward", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): super handles the mutable flag, and the copy
         * call carries over both indices.
         */
        MyRewardResponseModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MyRewardResponseModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MyRewardResponseModelColumnInfo src = (MyRewardResponseModelColumnInfo) rawSrc;
            final MyRewardResponseModelColumnInfo dst = (MyRewardResponseModelColumnInfo) rawDst;
            dst.mValidListRewardIndex = src.mValidListRewardIndex;
            dst.mExpiredListRewardIndex = src.mExpiredListRewardIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext runs; every accessor
     * dereferences proxyState first, so calling one before injection throws NullPointerException.
     */
    private MyRewardResponseModelColumnInfo columnInfo;
    private ProxyState<MyRewardResponseModel> proxyState;
    /**
     * Lazily created wrappers around the row's native lists, kept so later getter calls return the
     * same live RealmList instance.
     */
    private RealmList<MyRewardModel> mValidListRewardRealmList;
    private RealmList<MyRewardModel> mExpiredListRewardRealmList;

    /**
     * proxyState has to be injected before this body runs, since setConstructionFinished is called
     * on it; once construction is finished, the setters stop applying their default-value and
     * exclude-field checks.
     */
    com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once, so a state already set is never replaced by whatever the
        // thread-local context holds at that moment.
        if (this.proxyState != null) {
            return;
        }
        // The cast assumes the context was filled with this type's column info; another ColumnInfo
        // subtype would throw ClassCastException here.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (MyRewardResponseModelColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<MyRewardResponseModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public RealmList<MyRewardModel> realmGet$mValidListReward() {
        proxyState.getRealm$realm().checkIfValid();
        if (mValidListRewardRealmList != null) {
            return mValidListRewardRealmList;
        }
        // getModelList returns the native list bound to this row's column; the RealmList built on
        // it reads and writes the stored links directly, so it stays live and needs no refresh.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mValidListRewardIndex);
        mValidListRewardRealmList = new RealmList<MyRewardModel>(MyRewardModel.class, osList, proxyState.getRealm$realm());
        return mValidListRewardRealmList;
    }

    /**
     * Replaces the stored link list with the elements of value, in order; a null value empties the
     * column.
     */
    public void realmSet$mValidListReward(RealmList<MyRewardModel> value) {
        // While the object is still being built, values assigned during construction are filtered
        // before anything is written.
        if (proxyState.isUnderConstruction()) {
            // Dropped when the creating call does not accept default values.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Dropped when this field is excluded because the caller fills it afterwards, as
            // createOrUpdateUsingJsonObject does for keys present in its JSON.
            if (proxyState.getExcludeFields$realm().contains("mValidListReward")) {
                return;
            }
            // An unmanaged list cannot be linked directly, so it is rebuilt with each unmanaged
            // element copied into the Realm; null and already managed elements are kept as they
            // are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MyRewardModel> original = value;
                value = new RealmList<MyRewardModel>();
                for (MyRewardModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mValidListRewardIndex);
        // When value has as many elements as the stored list, each slot is overwritten in place;
        // otherwise the list is cleared and refilled. For example, 3 stored links and 3 new
        // elements give setRow at 0, 1 and 2, while 3 stored and 2 new give removeAll and two
        // addRow calls.
        int objects = (value == null) ? 0 : value.size();
        if (value != null && objects == osList.size()) {
            int i = 0;
            for (MyRewardModel linkedObject : value) {
                // checkValidObject vets each element before its row index is read through the
                // RealmObjectProxy cast.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            // A null value ends here with the column left as an empty list.
            if (value == null) {
                return;
            }
            for (MyRewardModel linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<MyRewardModel> realmGet$mExpiredListReward() {
        proxyState.getRealm$realm().checkIfValid();
        if (mExpiredListRewardRealmList != null) {
            return mExpiredListRewardRealmList;
        }
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mExpiredListRewardIndex);
        mExpiredListRewardRealmList = new RealmList<MyRewardModel>(MyRewardModel.class, osList, proxyState.getRealm$realm());
        return mExpiredListRewardRealmList;
    }

    /**
     * Same rules as realmSet$mValidListReward, applied to the expired-list column:
     * construction-time filtering by the default flag and the exclude list, then in-place
     * overwrite when sizes match or clear-and-refill when they do not.
     */
    public void realmSet$mExpiredListReward(RealmList<MyRewardModel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The exclude entry must match the column name exactly, since
            // createOrUpdateUsingJsonObject adds it as mExpiredListReward.
            if (proxyState.getExcludeFields$realm().contains("mExpiredListReward")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MyRewardModel> original = value;
                value = new RealmList<MyRewardModel>();
                for (MyRewardModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mExpiredListRewardIndex);
        int objects = (value == null) ? 0 : value.size();
        // A null value always takes the else branch because the size test needs a non-null list,
        // so removeAll runs and the column ends up empty.
        if (value != null && objects == osList.size()) {
            int i = 0;
            for (MyRewardModel linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (MyRewardModel linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Describes the table this class works with: two persisted properties and no computed ones,
     * both lists of links to the MyRewardModel table.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MyRewardResponseModel", 2, 0);
        builder.addPersistedLinkProperty("mValidListReward", RealmFieldType.LIST, "MyRewardModel");
        builder.addPersistedLinkProperty("mExpiredListReward", RealmFieldType.LIST, "MyRewardModel");
        return builder.build();
    }

    /**
     * Returns the single instance built at class load; the builder is not run again.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * The given schema must contain a MyRewardResponseModel object type, because the ColumnInfo
     * constructor looks it up by that name.
     */
    public static MyRewardResponseModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MyRewardResponseModelColumnInfo(schemaInfo);
    }

    /**
     * The same string names the object schema in createExpectedObjectSchemaInfo and in the
     * ColumnInfo lookup.
     */
    public static String getSimpleClassName() {
        return "MyRewardResponseModel";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MyRewardResponseModel";
    }

    /**
     * Creates a new managed object from a JSON object, then fills only the list keys present in
     * it; the update flag is passed only to the nested MyRewardModel creation.
     */
    public static MyRewardResponseModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Keys present in the JSON are excluded, so the setters skip the constructor's default
        // values for them and those columns are written from the JSON below; absent keys keep
        // whatever defaults the constructor assigns.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("mValidListReward")) {
            excludeFields.add("mValidListReward");
        }
        if (json.has("mExpiredListReward")) {
            excludeFields.add("mExpiredListReward");
        }
        // acceptDefaultValue is true here, so construction-time values pass the setter filter
        // except for the excluded names.
        MyRewardResponseModel obj = realm.createObjectInternal(MyRewardResponseModel.class, true, excludeFields);

        // A JSON null empties the column through the setter. An array clears the live list and
        // appends one MyRewardModel per element in array order, so an array of two objects yields
        // a list of exactly two links.
        if (json.has("mValidListReward")) {
            if (json.isNull("mValidListReward")) {
                ((com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxyInterface) obj).realmSet$mValidListReward(null);
            } else {
                ((com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxyInterface) obj).realmGet$mValidListReward().clear();
                // getJSONArray and getJSONObject throw JSONException when the value is not an
                // array or an element is not an object.
                JSONArray array = json.getJSONArray("mValidListReward");
                for (int i = 0; i < array.length(); i++) {
                    MyRewardModel item = com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxyInterface) obj).realmGet$mValidListReward().add(item);
                }
            }
        }
        // Same handling for the expired list; the two keys are independent, so one may be null
        // while the other is filled.
        if (json.has("mExpiredListReward")) {
            if (json.isNull("mExpiredListReward")) {
                ((com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxyInterface) obj).realmSet$mExpiredListReward(null);
            } else {
                ((com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxyInterface) obj).realmGet$mExpiredListReward().clear();
                JSONArray array = json.getJSONArray("mExpiredListReward");
                for (int i = 0; i < array.length(); i++) {
                    MyRewardModel item = com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxyInterface) obj).realmGet$mExpiredListReward().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged instance, then copies it into the
     * Realm at the end with copyToRealm.
     */
    public static MyRewardResponseModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Built as a plain unmanaged object, so its setters store values without any Realm checks
        // while parsing.
        MyRewardResponseModel obj = new MyRewardResponseModel();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mValidListReward")) {
                // A JSON null is consumed with skipValue and stored as a null list; any other
                // value must be an array, or beginArray throws.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxyInterface) obj).realmSet$mValidListReward(null);
                } else {
                    ((com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxyInterface) obj).realmSet$mValidListReward(new RealmList<MyRewardModel>());
                    // The setter above installed a fresh empty list on the unmanaged object, so
                    // the getter returns it and each parsed element is appended in stream order.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MyRewardModel item = com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxyInterface) obj).realmGet$mValidListReward().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("mExpiredListReward")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxyInterface) obj).realmSet$mExpiredListReward(null);
                } else {
                    ((com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxyInterface) obj).realmSet$mExpiredListReward(new RealmList<MyRewardModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MyRewardModel item = com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxyInterface) obj).realmGet$mExpiredListReward().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped whole, nested objects and arrays included, so extra
                // fields in the input do not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The result is the managed copy; obj itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns object unchanged when it already belongs to a Realm at the same path; otherwise
     * returns a managed copy, reusing one from the cache when present.
     */
    public static MyRewardResponseModel copyOrUpdate(Realm realm, MyRewardResponseModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = ((RealmObjectProxy) object);
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // An object from a Realm opened on another thread is rejected before its path is
                // compared.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object is already stored in this Realm file, so no copy is
                // made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to copies made earlier in this operation, so an object
        // already copied yields the same managed row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MyRewardResponseModel) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Always creates a new row for newObject; the update flag is only passed on to nested
     * MyRewardModel copies.
     */
    public static MyRewardResponseModel copy(Realm realm, MyRewardResponseModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MyRewardResponseModel) cachedRealmObject;
        }

        // acceptDefaultValue false with no exclusions: values assigned during construction are
        // ignored, so the new row's lists start empty.
        MyRewardResponseModel realmObject = realm.createObjectInternal(MyRewardResponseModel.class, false, Collections.<String>emptyList());
        // The new proxy is cached before the lists are copied, so any lookup of newObject during
        // the nested copies returns this row instead of creating a second one.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        // Create and add objects for "object reference" fields

        RealmList<MyRewardModel> mValidListRewardList = ((com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxyInterface) newObject).realmGet$mValidListReward();
        // A null source list leaves the new row's list empty; otherwise the target is filled in
        // source order, using the cached copy for each element already copied and copyOrUpdate for
        // the rest.
        if (mValidListRewardList != null) {
            RealmList<MyRewardModel> mValidListRewardRealmList = ((com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxyInterface) realmObject).realmGet$mValidListReward();
            // Clearing first means the target holds exactly the source elements and nothing else.
            mValidListRewardRealmList.clear();
            for (int i = 0; i < mValidListRewardList.size(); i++) {
                MyRewardModel mValidListRewardItem = mValidListRewardList.get(i);
                MyRewardModel cachemValidListReward = (MyRewardModel) cache.get(mValidListRewardItem);
                if (cachemValidListReward != null) {
                    mValidListRewardRealmList.add(cachemValidListReward);
                } else {
                    mValidListRewardRealmList.add(com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.copyOrUpdate(realm, mValidListRewardList.get(i), update, cache));
                }
            }
        }

        // Mirrors the valid-list copy for the expired list with the same cache, so an element
        // already cached from the first list is linked rather than copied again.
        RealmList<MyRewardModel> mExpiredListRewardList = ((com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxyInterface) newObject).realmGet$mExpiredListReward();
        if (mExpiredListRewardList != null) {
            RealmList<MyRewardModel> mExpiredListRewardRealmList = ((com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxyInterface) realmObject).realmGet$mExpiredListReward();
            mExpiredListRewardRealmList.clear();
            for (int i = 0; i < mExpiredListRewardList.size(); i++) {
                MyRewardModel mExpiredListRewardItem = mExpiredListRewardList.get(i);
                MyRewardModel cachemExpiredListReward = (MyRewardModel) cache.get(mExpiredListRewardItem);
                if (cachemExpiredListReward != null) {
                    mExpiredListRewardRealmList.add(cachemExpiredListReward);
                } else {
                    mExpiredListRewardRealmList.add(com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.copyOrUpdate(realm, mExpiredListRewardList.get(i), update, cache));
                }
            }
        }

        return realmObject;
    }

    /**
     * Writes object as a new row without building a proxy and returns its row index; a managed
     * object of the same Realm path returns its existing index and nothing is written.
     */
    public static long insert(Realm realm, MyRewardResponseModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = ((RealmObjectProxy) object);
            // Only the path is compared here, with no thread check as in copyOrUpdate.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(MyRewardResponseModel.class);
        table.getNativePtr();
        MyRewardResponseModelColumnInfo columnInfo = (MyRewardResponseModelColumnInfo) realm.getSchema().getColumnInfo(MyRewardResponseModel.class);
        // The row is cached before the lists are filled, so a nested lookup of object during the
        // MyRewardModel inserts finds this row index.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);

        RealmList<MyRewardModel> mValidListRewardList = ((com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxyInterface) object).realmGet$mValidListReward();
        // Null lists are skipped, leaving the row's list empty. Each element's row index comes
        // from the cache when present, else from inserting it, so a cached item listed twice adds
        // the same index twice.
        if (mValidListRewardList != null) {
            OsList mValidListRewardOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mValidListRewardIndex);
            for (MyRewardModel mValidListRewardItem : mValidListRewardList) {
                Long cacheItemIndexmValidListReward = cache.get(mValidListRewardItem);
                if (cacheItemIndexmValidListReward == null) {
                    cacheItemIndexmValidListReward = com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.insert(realm, mValidListRewardItem, cache);
                }
                mValidListRewardOsList.addRow(cacheItemIndexmValidListReward);
            }
        }

        RealmList<MyRewardModel> mExpiredListRewardList = ((com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxyInterface) object).realmGet$mExpiredListReward();
        // Same scheme for the expired list, sharing the cache with the valid list.
        if (mExpiredListRewardList != null) {
            OsList mExpiredListRewardOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mExpiredListRewardIndex);
            for (MyRewardModel mExpiredListRewardItem : mExpiredListRewardList) {
                Long cacheItemIndexmExpiredListReward = cache.get(mExpiredListRewardItem);
                if (cacheItemIndexmExpiredListReward == null) {
                    cacheItemIndexmExpiredListReward = com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.insert(realm, mExpiredListRewardItem, cache);
                }
                mExpiredListRewardOsList.addRow(cacheItemIndexmExpiredListReward);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form: the table and column info are fetched once for the whole iterator rather than per
     * object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MyRewardResponseModel.class);
        table.getNativePtr();
        MyRewardResponseModelColumnInfo columnInfo = (MyRewardResponseModelColumnInfo) realm.getSchema().getColumnInfo(MyRewardResponseModel.class);
        MyRewardResponseModel object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields a different model type.
            object = (MyRewardResponseModel) objects.next();
            // Objects already in the cache are skipped, whether seen earlier in this loop or
            // inserted as nested elements.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy cachedRealmObject = ((RealmObjectProxy) object);
                    // A managed object of this Realm is only recorded with its existing row index;
                    // its lists are not rewritten.
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                // From here each new object is handled as in the single-object insert: row
                // created, cached, then both lists filled from cached or newly inserted
                // MyRewardModel rows.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);

                RealmList<MyRewardModel> mValidListRewardList = ((com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxyInterface) object).realmGet$mValidListReward();
                if (mValidListRewardList != null) {
                    OsList mValidListRewardOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mValidListRewardIndex);
                    for (MyRewardModel mValidListRewardItem : mValidListRewardList) {
                        Long cacheItemIndexmValidListReward = cache.get(mValidListRewardItem);
                        if (cacheItemIndexmValidListReward == null) {
                            cacheItemIndexmValidListReward = com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.insert(realm, mValidListRewardItem, cache);
                        }
                        mValidListRewardOsList.addRow(cacheItemIndexmValidListReward);
                    }
                }

                RealmList<MyRewardModel> mExpiredListRewardList = ((com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxyInterface) object).realmGet$mExpiredListReward();
                if (mExpiredListRewardList != null) {
                    OsList mExpiredListRewardOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mExpiredListRewardIndex);
                    for (MyRewardModel mExpiredListRewardItem : mExpiredListRewardList) {
                        Long cacheItemIndexmExpiredListReward = cache.get(mExpiredListRewardItem);
                        if (cacheItemIndexmExpiredListReward == null) {
                            cacheItemIndexmExpiredListReward = com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.insert(realm, mExpiredListRewardItem, cache);
                        }
                        mExpiredListRewardOsList.addRow(cacheItemIndexmExpiredListReward);
                    }
                }

            }
        }
    }

    /**
     * A same-path managed object returns its index with no write; an unmanaged object always gets
     * a new row, and nested MyRewardModel elements go through insertOrUpdate rather than insert.
     */
    public static long insertOrUpdate(Realm realm, MyRewardResponseModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = ((RealmObjectProxy) object);
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(MyRewardResponseModel.class);
        table.getNativePtr();
        MyRewardResponseModelColumnInfo columnInfo = (MyRewardResponseModelColumnInfo) realm.getSchema().getColumnInfo(MyRewardResponseModel.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);

        // The list belongs to the row created just above, so it starts empty. With 0 source
        // elements, sizes match and the setRow loop runs zero times; with 3, 3 differs from 0, so
        // removeAll clears nothing and three addRow calls append the links in order; a null source
        // leaves the list empty.
        OsList mValidListRewardOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mValidListRewardIndex);
        RealmList<MyRewardModel> mValidListRewardList = ((com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxyInterface) object).realmGet$mValidListReward();
        if (mValidListRewardList != null && mValidListRewardList.size() == mValidListRewardOsList.size()) {
            int objects = mValidListRewardList.size();
            for (int i = 0; i < objects; i++) {
                MyRewardModel mValidListRewardItem = mValidListRewardList.get(i);
                // Elements already in the cache reuse their row index instead of going through
                // insertOrUpdate again.
                Long cacheItemIndexmValidListReward = cache.get(mValidListRewardItem);
                if (cacheItemIndexmValidListReward == null) {
                    cacheItemIndexmValidListReward = com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.insertOrUpdate(realm, mValidListRewardItem, cache);
                }
                mValidListRewardOsList.setRow(i, cacheItemIndexmValidListReward);
            }
        } else {
            mValidListRewardOsList.removeAll();
            if (mValidListRewardList != null) {
                for (MyRewardModel mValidListRewardItem : mValidListRewardList) {
                    Long cacheItemIndexmValidListReward = cache.get(mValidListRewardItem);
                    if (cacheItemIndexmValidListReward == null) {
                        cacheItemIndexmValidListReward = com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.insertOrUpdate(realm, mValidListRewardItem, cache);
                    }
                    mValidListRewardOsList.addRow(cacheItemIndexmValidListReward);
                }
            }
        }

        // Same size-match-or-rebuild logic for the expired list, again on an empty list of the new
        // row.
        OsList mExpiredListRewardOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mExpiredListRewardIndex);
        RealmList<MyRewardModel> mExpiredListRewardList = ((com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxyInterface) object).realmGet$mExpiredListReward();
        if (mExpiredListRewardList != null && mExpiredListRewardList.size() == mExpiredListRewardOsList.size()) {
            int objects = mExpiredListRewardList.size();
            for (int i = 0; i < objects; i++) {
                MyRewardModel mExpiredListRewardItem = mExpiredListRewardList.get(i);
                Long cacheItemIndexmExpiredListReward = cache.get(mExpiredListRewardItem);
                if (cacheItemIndexmExpiredListReward == null) {
                    cacheItemIndexmExpiredListReward = com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.insertOrUpdate(realm, mExpiredListRewardItem, cache);
                }
                mExpiredListRewardOsList.setRow(i, cacheItemIndexmExpiredListReward);
            }
        } else {
            mExpiredListRewardOsList.removeAll();
            if (mExpiredListRewardList != null) {
                for (MyRewardModel mExpiredListRewardItem : mExpiredListRewardList) {
                    Long cacheItemIndexmExpiredListReward = cache.get(mExpiredListRewardItem);
                    if (cacheItemIndexmExpiredListReward == null) {
                        cacheItemIndexmExpiredListReward = com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.insertOrUpdate(realm, mExpiredListRewardItem, cache);
                    }
                    mExpiredListRewardOsList.addRow(cacheItemIndexmExpiredListReward);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate over an iterator: skips cached objects, records managed objects of this
     * Realm by their existing index, and otherwise creates a row and fills both lists as the
     * single-object form does.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MyRewardResponseModel.class);
        table.getNativePtr();
        MyRewardResponseModelColumnInfo columnInfo = (MyRewardResponseModelColumnInfo) realm.getSchema().getColumnInfo(MyRewardResponseModel.class);
        MyRewardResponseModel object = null;
        while (objects.hasNext()) {
            object = (MyRewardResponseModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy cachedRealmObject = ((RealmObjectProxy) object);
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);

                OsList mValidListRewardOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mValidListRewardIndex);
                RealmList<MyRewardModel> mValidListRewardList = ((com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxyInterface) object).realmGet$mValidListReward();
                if (mValidListRewardList != null && mValidListRewardList.size() == mValidListRewardOsList.size()) {
                    // Named objectsCount because objects already names the iterator parameter in
                    // this method.
                    int objectsCount = mValidListRewardList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        MyRewardModel mValidListRewardItem = mValidListRewardList.get(i);
                        Long cacheItemIndexmValidListReward = cache.get(mValidListRewardItem);
                        if (cacheItemIndexmValidListReward == null) {
                            cacheItemIndexmValidListReward = com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.insertOrUpdate(realm, mValidListRewardItem, cache);
                        }
                        mValidListRewardOsList.setRow(i, cacheItemIndexmValidListReward);
                    }
                } else {
                    mValidListRewardOsList.removeAll();
                    if (mValidListRewardList != null) {
                        for (MyRewardModel mValidListRewardItem : mValidListRewardList) {
                            Long cacheItemIndexmValidListReward = cache.get(mValidListRewardItem);
                            if (cacheItemIndexmValidListReward == null) {
                                cacheItemIndexmValidListReward = com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.insertOrUpdate(realm, mValidListRewardItem, cache);
                            }
                            mValidListRewardOsList.addRow(cacheItemIndexmValidListReward);
                        }
                    }
                }

                OsList mExpiredListRewardOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mExpiredListRewardIndex);
                RealmList<MyRewardModel> mExpiredListRewardList = ((com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxyInterface) object).realmGet$mExpiredListReward();
                if (mExpiredListRewardList != null && mExpiredListRewardList.size() == mExpiredListRewardOsList.size()) {
                    int objectsCount = mExpiredListRewardList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        MyRewardModel mExpiredListRewardItem = mExpiredListRewardList.get(i);
                        Long cacheItemIndexmExpiredListReward = cache.get(mExpiredListRewardItem);
                        if (cacheItemIndexmExpiredListReward == null) {
                            cacheItemIndexmExpiredListReward = com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.insertOrUpdate(realm, mExpiredListRewardItem, cache);
                        }
                        mExpiredListRewardOsList.setRow(i, cacheItemIndexmExpiredListReward);
                    }
                } else {
                    mExpiredListRewardOsList.removeAll();
                    if (mExpiredListRewardList != null) {
                        for (MyRewardModel mExpiredListRewardItem : mExpiredListRewardList) {
                            Long cacheItemIndexmExpiredListReward = cache.get(mExpiredListRewardItem);
                            if (cacheItemIndexmExpiredListReward == null) {
                                cacheItemIndexmExpiredListReward = com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.insertOrUpdate(realm, mExpiredListRewardItem, cache);
                            }
                            mExpiredListRewardOsList.addRow(cacheItemIndexmExpiredListReward);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following list links down to maxDepth. A null
     * object or a depth past maxDepth returns null; with maxDepth 0 the top object is copied with
     * both lists null.
     */
    public static MyRewardResponseModel createDetachedCopy(MyRewardResponseModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache holds each copy with the shallowest depth it was made at. A copy made at the
        // same or a shallower depth is returned as is; one made deeper is reused but refilled,
        // since more levels fit below a shallower depth. For example, first reached at depth 2
        // with maxDepth 2, its lists are null; reached again at depth 1, minDepth becomes 1 and
        // its lists are filled.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MyRewardResponseModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MyRewardResponseModel();
            // Cached before the lists are copied, so a link back to this object during the
            // recursion returns this same copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (MyRewardResponseModel)cachedObject.object;
            }
            unmanagedObject = (MyRewardResponseModel)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxyInterface unmanagedCopy = (com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxyInterface) unmanagedObject;
        com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxyInterface realmSource = (com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxyInterface) realmObject;

        // Deep copy of mValidListReward
        if (currentDepth == maxDepth) {
            // At the depth limit the lists are set to null rather than empty, so a detached copy
            // carries null for links beyond maxDepth.
            unmanagedCopy.realmSet$mValidListReward(null);
        } else {
            RealmList<MyRewardModel> mValidListReward = realmSource.realmGet$mValidListReward();
            // A fresh unmanaged RealmList is installed on the copy before filling, so the copy
            // never holds the managed list itself.
            RealmList<MyRewardModel> manageddmValidListReward = new RealmList<MyRewardModel>();
            unmanagedCopy.realmSet$mValidListReward(manageddmValidListReward);
            // nextDepth never exceeds maxDepth here, because currentDepth is below maxDepth on
            // this branch.
            int nextDepth = currentDepth + 1;
            int size = mValidListReward.size();
            for (int i = 0; i < size; i++) {
                MyRewardModel item = com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.createDetachedCopy(mValidListReward.get(i), nextDepth, maxDepth, cache);
                manageddmValidListReward.add(item);
            }
        }

        // Deep copy of mExpiredListReward
        if (currentDepth == maxDepth) {
            // Same depth test for the expired list, so both lists are nulled or copied together.
            unmanagedCopy.realmSet$mExpiredListReward(null);
        } else {
            RealmList<MyRewardModel> mExpiredListReward = realmSource.realmGet$mExpiredListReward();
            RealmList<MyRewardModel> manageddmExpiredListReward = new RealmList<MyRewardModel>();
            unmanagedCopy.realmSet$mExpiredListReward(manageddmExpiredListReward);
            int nextDepth = currentDepth + 1;
            int size = mExpiredListReward.size();
            for (int i = 0; i < size; i++) {
                MyRewardModel item = com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.createDetachedCopy(mExpiredListReward.get(i), nextDepth, maxDepth, cache);
                manageddmExpiredListReward.add(item);
            }
        }
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyRewardResponseModel = proxy[");
        stringBuilder.append("{mValidListReward:");
        stringBuilder.append("RealmList<MyRewardModel>[").append(realmGet$mValidListReward().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mExpiredListReward:");
        stringBuilder.append("RealmList<MyRewardModel>[").append(realmGet$mExpiredListReward().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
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
        // Two proxies are equal only when they point at the same row index of the same table in
        // the same Realm file; list contents are never compared.
        if (this == o) return true;
        // getClass rather than instanceof, so an unmanaged MyRewardResponseModel never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxy aMyRewardResponseModel = (com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMyRewardResponseModel.proxyState.getRealm$realm().getPath();
        // A null path or table name counts as equal only to another null.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMyRewardResponseModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aMyRewardResponseModel.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
