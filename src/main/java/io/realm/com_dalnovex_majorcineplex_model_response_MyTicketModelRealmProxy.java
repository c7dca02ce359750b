/*
 * Maps MyTicketModel onto one row of the "MyTicketModel" table: each realmGet$/realmSet$ override
 * reads or writes a column through keys held in MyTicketModelColumnInfo. Setters use one write
 * path while the object is under construction and another afterwards. Static methods describe the
 * expected schema, build managed objects from a JSONObject or a streaming JsonReader, copy plain
 * objects in (copyOrUpdate, copy), bulk-write rows with raw table calls (insert, insertOrUpdate)
 * and make plain detached copies. Links and lists are handed to the proxies of the linked classes,
 * and one identity cache is shared across each operation. realm$injectObjectContext must run
 * before the constructor, which dereferences proxyState.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnovex.majorcineplex.model.RealMovieModel;
import com.dalnovex.majorcineplex.model.response.FriendGoWith;
import com.dalnovex.majorcineplex.model.response.MyRewardModel;
import com.dalnovex.majorcineplex.model.response.MyTicketModel;
import com.dalnovex.majorcineplex.model.response.SeatsInTicketModel;
import com.dalnovex.majorcineplex.model.response.SnackItem;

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

/**
 * Managed MyTicketModel objects in this code are instances of this subclass, so code typed against
 * the model reads stored data without change. The static helpers cast any MyTicketModel, proxy or
 * plain, to the proxy interface and call the same realmGet$ and realmSet$ names on it. That lets
 * one routine move values between plain and managed objects in either direction. None of the
 * static code creates this class with new; managed instances come back from
 * realm.createObjectInternal and are cast.
 */
@SuppressWarnings("all")
public class com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxy extends MyTicketModel
        implements RealmObjectProxy, com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface {

    /**
     * Holds the internal table name. The same literal is also written out in the column info
     * constructor, in the schema builder and in getSimpleClassName, so renaming the table means
     * changing all four places together.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MyTicketModel";
    }

    /**
     * Maps each of the 24 persisted properties to its column key in the file that was opened. The
     * count passed to super, the number of addColumnDetails calls and the list of fields in copy
     * must all stay in step when a property is added or removed.
     */
    static final class MyTicketModelColumnInfo extends ColumnInfo {
        /**
         * Each key is filled by addColumnDetails in the schema constructor and then passed to Row
         * and Table calls by the accessors and the bulk writers; every name is the property name
         * followed by Index.
         */
        long paidIndex;
        long showtimeSessionIdIndex;
        long userSessionIdIndex;
        long cinemaIdIndex;
        long languageIndex;
        long seatsInTicketModelIndex;
        long visibleIndex;
        long snack_or_othersIndex;
        long historyIdIndex;
        long printStreamIndex;
        long vistaBookingIdIndex;
        long vistaBookingNumberIndex;
        long vistaTransNumberIndex;
        long emailIndex;
        long order_idIndex;
        long phoneIndex;
        long showtimeIndex;
        long systemTypeIndex;
        long theatreNameIndex;
        long movieIndex;
        long cinemaNameIndex;
        long cinemaAddressIndex;
        long friendGoWithListIndex;
        long bannerListIndex;

        /**
         * Resolves keys against the schema of the Realm actually opened, not against
         * expectedObjectSchemaInfo, so the accessors address whatever columns exist in the file.
         * Both name arguments of addColumnDetails are the same string for every property here. A
         * column name used in a call must match a name in the object schema fetched for
         * "MyTicketModel".
         */
        MyTicketModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(24);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MyTicketModel");
            this.paidIndex = addColumnDetails("paid", "paid", objectSchemaInfo);
            this.showtimeSessionIdIndex = addColumnDetails("showtimeSessionId", "showtimeSessionId", objectSchemaInfo);
            this.userSessionIdIndex = addColumnDetails("userSessionId", "userSessionId", objectSchemaInfo);
            this.cinemaIdIndex = addColumnDetails("cinemaId", "cinemaId", objectSchemaInfo);
            this.languageIndex = addColumnDetails("language", "language", objectSchemaInfo);
            this.seatsInTicketModelIndex = addColumnDetails("seatsInTicketModel", "seatsInTicketModel", objectSchemaInfo);
            this.visibleIndex = addColumnDetails("visible", "visible", objectSchemaInfo);
            this.snack_or_othersIndex = addColumnDetails("snack_or_others", "snack_or_others", objectSchemaInfo);
            this.historyIdIndex = addColumnDetails("historyId", "historyId", objectSchemaInfo);
            this.printStreamIndex = addColumnDetails("printStream", "printStream", objectSchemaInfo);
            this.vistaBookingIdIndex = addColumnDetails("vistaBookingId", "vistaBookingId", objectSchemaInfo);
            this.vistaBookingNumberIndex = addColumnDetails("vistaBookingNumber", "vistaBookingNumber", objectSchemaInfo);
            this.vistaTransNumberIndex = addColumnDetails("vistaTransNumber", "vistaTransNumber", objectSchemaInfo);
            this.emailIndex = addColumnDetails("email", "email", objectSchemaInfo);
            this.order_idIndex = addColumnDetails("order_id", "order_id", objectSchemaInfo);
            this.phoneIndex = addColumnDetails("phone", "phone", objectSchemaInfo);
            this.showtimeIndex = addColumnDetails("showtime", "showtime", objectSchemaInfo);
            this.systemTypeIndex = addColumnDetails("systemType", "systemType", objectSchemaInfo);
            this.theatreNameIndex = addColumnDetails("theatreName", "theatreName", objectSchemaInfo);
            this.movieIndex = addColumnDetails("movie", "movie", objectSchemaInfo);
            this.cinemaNameIndex = addColumnDetails("cinemaName", "cinemaName", objectSchemaInfo);
            this.cinemaAddressIndex = addColumnDetails("cinemaAddress", "cinemaAddress", objectSchemaInfo);
            this.friendGoWithListIndex = addColumnDetails("friendGoWithList", "friendGoWithList", objectSchemaInfo);
            this.bannerListIndex = addColumnDetails("bannerList", "bannerList", objectSchemaInfo);
        }

        /**
         * Snapshot constructor: the base class handles the mutable flag, then copy(src, this)
         * transfers the 24 keys. src must be a MyTicketModelColumnInfo, or the cast inside copy
         * throws ClassCastException.
         */
        MyTicketModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new snapshot built by the snapshot constructor, so the caller holds its own
         * set of keys that later copy calls into this instance do not touch.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MyTicketModelColumnInfo(this, mutable);
        }

        /**
         * Transfers every column key from src to dst field by field. Both casts throw
         * ClassCastException for a ColumnInfo belonging to another model class. A property added
         * to the model needs a line here too, otherwise dst keeps whatever value it already had
         * for that key, which is zero on a fresh snapshot.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MyTicketModelColumnInfo src = (MyTicketModelColumnInfo) rawSrc;
            final MyTicketModelColumnInfo dst = (MyTicketModelColumnInfo) rawDst;
            dst.paidIndex = src.paidIndex;
            dst.showtimeSessionIdIndex = src.showtimeSessionIdIndex;
            dst.userSessionIdIndex = src.userSessionIdIndex;
            dst.cinemaIdIndex = src.cinemaIdIndex;
            dst.languageIndex = src.languageIndex;
            dst.seatsInTicketModelIndex = src.seatsInTicketModelIndex;
            dst.visibleIndex = src.visibleIndex;
            dst.snack_or_othersIndex = src.snack_or_othersIndex;
            dst.historyIdIndex = src.historyIdIndex;
            dst.printStreamIndex = src.printStreamIndex;
            dst.vistaBookingIdIndex = src.vistaBookingIdIndex;
            dst.vistaBookingNumberIndex = src.vistaBookingNumberIndex;
            dst.vistaTransNumberIndex = src.vistaTransNumberIndex;
            dst.emailIndex = src.emailIndex;
            dst.order_idIndex = src.order_idIndex;
            dst.phoneIndex = src.phoneIndex;
            dst.showtimeIndex = src.showtimeIndex;
            dst.systemTypeIndex = src.systemTypeIndex;
            dst.theatreNameIndex = src.theatreNameIndex;
            dst.movieIndex = src.movieIndex;
            dst.cinemaNameIndex = src.cinemaNameIndex;
            dst.cinemaAddressIndex = src.cinemaAddressIndex;
            dst.friendGoWithListIndex = src.friendGoWithListIndex;
            dst.bannerListIndex = src.bannerListIndex;
        }
    }

    /**
     * Built once when the class is initialised and returned to every caller of
     * getExpectedObjectSchemaInfo; it lists the 24 properties in the same order as the column info
     * constructor.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy belongs to. realm$injectObjectContext assigns it, and
     * every accessor reads it.
     */
    private MyTicketModelColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the default-value flag and the excluded fields. It is null until
     * realm$injectObjectContext runs, and that null test is what makes injection happen only once
     * per instance.
     */
    private ProxyState<MyTicketModel> proxyState;
    /**
     * Wrappers built by the four list getters, one field per list property. Each stays null until
     * its getter first runs and is reused on every later call, so repeated reads do not allocate
     * new wrappers over the same stored list.
     */
    private RealmList<SeatsInTicketModel> seatsInTicketModelRealmList;
    private RealmList<SnackItem> snack_or_othersRealmList;
    private RealmList<FriendGoWith> friendGoWithListRealmList;
    private RealmList<MyRewardModel> bannerListRealmList;

    /**
     * Relies on proxyState having already been set by realm$injectObjectContext, because it
     * dereferences it. After setConstructionFinished, every setter skips its construction branch
     * and takes the checked row-level path.
     */
    com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the context prepared on the current thread for the object being created: the realm,
     * the row, the column info, whether default values may be written, and the fields to skip. The
     * early return keeps the first injected context if this is called a second time.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // Throws ClassCastException if the thread's context carries column info for a different
        // model class.
        this.columnInfo = (MyTicketModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MyTicketModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Read only by setters running while construction is still in progress;
        // createObjectInternal receives true from createOrUpdateUsingJsonObject and false from
        // copy.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Read only by the link and list setters during construction;
        // createOrUpdateUsingJsonObject fills it with the link and list keys present in its JSON,
        // which it then sets itself.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Nullable Boolean: the isNull test comes first because getBoolean yields a primitive, which
     * cannot express a missing value. checkIfValid runs before any row access and throws if the
     * realm can no longer be used from here.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$paid() {
        proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.paidIndex)) {
            return null;
        } else {
            return (boolean) this.proxyState.getRow$realm().getBoolean(this.columnInfo.paidIndex);
        }
    }

    /**
     * While under construction, the write is dropped unless the context accepts default values;
     * when accepted, it goes through the Table by row index without a validity check. After
     * construction, the realm is validated and the write goes through the Row. A null argument
     * clears the column rather than storing false.
     */
    public void realmSet$paid(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                // Construction-time writes pass true as the trailing argument; the insert and
                // insertOrUpdate methods pass false for the same kinds of call.
                row$realm.getTable().setNull(this.columnInfo.paidIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setBoolean(this.columnInfo.paidIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        // Example: realmSet$paid(null) on a finished proxy makes realmGet$paid return null, while
        // realmSet$paid(false) stores false and realmGet$paid then returns Boolean.FALSE, so the
        // three states stay distinct.
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.paidIndex);
        } else {
            this.proxyState.getRow$realm().setBoolean(this.columnInfo.paidIndex, value);
        }
    }

    /**
     * String getters skip the isNull test that the Boolean getters need and read the column
     * directly after the validity check. The other plain string getters in this class follow this
     * shape.
     */
    @SuppressWarnings("cast")
    public String realmGet$showtimeSessionId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.showtimeSessionIdIndex);
    }

    /**
     * Same two-path shape as realmSet$paid, with setString in place of setBoolean. Every plain
     * string setter in this class repeats it, so a change to the construction rules has to be made
     * in each one.
     */
    public void realmSet$showtimeSessionId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.showtimeSessionIdIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.showtimeSessionIdIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.showtimeSessionIdIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.showtimeSessionIdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$userSessionId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.userSessionIdIndex);
    }

    /**
     * Example: under construction with acceptDefaultValue false, realmSet$userSessionId("x")
     * returns at once, and the column keeps the value the row was created with.
     */
    public void realmSet$userSessionId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.userSessionIdIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.userSessionIdIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.userSessionIdIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.userSessionIdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$cinemaId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.cinemaIdIndex);
    }

    /**
     * A null argument reaches setNull on both paths, so storing null needs the cinemaId column in
     * the opened file to accept nulls.
     */
    public void realmSet$cinemaId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.cinemaIdIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.cinemaIdIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.cinemaIdIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.cinemaIdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$language() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.languageIndex);
    }

    /**
     * After construction, a call on a proxy whose realm is no longer usable throws from
     * checkIfValid before anything is written.
     */
    public void realmSet$language(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.languageIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.languageIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.languageIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.languageIndex, value);
        }
    }

    /**
     * Wraps the row's link list in a RealmList whose element class, SeatsInTicketModel, matches
     * the link target declared for this column in the schema builder. Once built, the wrapper is
     * kept for this proxy's lifetime, because nothing here resets the field; the validity check
     * still runs on every call before it is returned.
     */
    @SuppressWarnings("cast")
    public RealmList<SeatsInTicketModel> realmGet$seatsInTicketModel() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (seatsInTicketModelRealmList != null) {
            return seatsInTicketModelRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.seatsInTicketModelIndex);
            seatsInTicketModelRealmList = new RealmList<SeatsInTicketModel>(SeatsInTicketModel.class, osList, proxyState.getRealm$realm());
            return seatsInTicketModelRealmList;
        }
    }

    /**
     * During construction the write is dropped unless defaults are accepted, and also when the
     * field is in excludeFields, which createOrUpdateUsingJsonObject sets when its JSON holds this
     * key. A list that is not managed is rebuilt: each unmanaged element is replaced by
     * realm.copyToRealm(element), while null and already managed elements pass through. The
     * construction branch then falls through to the shared write below instead of returning.
     */
    public void realmSet$seatsInTicketModel(RealmList<SeatsInTicketModel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.proxyState.getExcludeFields$realm().contains("seatsInTicketModel")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                // Throws ClassCastException if the proxy's realm is a BaseRealm of another kind.
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                final RealmList<SeatsInTicketModel> original = value;
                value = new RealmList<SeatsInTicketModel>();
                for (SeatsInTicketModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Shared write: the row's list is reconciled with value. If the sizes differ, the list is
        // emptied and refilled with addRow; if they match, each position is overwritten with
        // setRow and the length is kept. A null value counts as size 0, so null against an empty
        // list writes nothing, while null against a non-empty list clears it and returns.
        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.seatsInTicketModelIndex);
        int objects = (value == null) ? 0 : value.size();
        // Example: stored [A, B] with value [C, D] gives setRow(0, C) and setRow(1, D); stored [A,
        // B] with value [C] gives removeAll and then addRow(C).
        if (objects != modelList.size()) {
            modelList.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // After construction nothing is copied in, so each element must already be a
                // managed proxy, checked by checkValidObject, before the cast to RealmObjectProxy
                // reads its row index.
                this.proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same null handling as realmGet$paid, for the visible column.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$visible() {
        proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.visibleIndex)) {
            return null;
        } else {
            return (boolean) this.proxyState.getRow$realm().getBoolean(this.columnInfo.visibleIndex);
        }
    }

    /**
     * Mirrors realmSet$paid for the visible column; null clears the column rather than storing
     * false.
     */
    public void realmSet$visible(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.visibleIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setBoolean(this.columnInfo.visibleIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.visibleIndex);
        } else {
            this.proxyState.getRow$realm().setBoolean(this.columnInfo.visibleIndex, value);
        }
    }

    /**
     * Same lazy wrapper as realmGet$seatsInTicketModel, over the snack_or_others column; the
     * element class SnackItem matches the link target the schema builder declares for it.
     */
    @SuppressWarnings("cast")
    public RealmList<SnackItem> realmGet$snack_or_others() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (snack_or_othersRealmList != null) {
            return snack_or_othersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.snack_or_othersIndex);
            snack_or_othersRealmList = new RealmList<SnackItem>(SnackItem.class, osList, proxyState.getRealm$realm());
            return snack_or_othersRealmList;
        }
    }

    /**
     * Construction guards and reconciliation match realmSet$seatsInTicketModel, keyed on
     * "snack_or_others". Example during construction: value [X unmanaged, Y managed] becomes
     * [copyToRealm(X), Y], and those two rows are then written into the stored list.
     */
    public void realmSet$snack_or_others(RealmList<SnackItem> value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.proxyState.getExcludeFields$realm().contains("snack_or_others")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                final RealmList<SnackItem> original = value;
                value = new RealmList<SnackItem>();
                for (SnackItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Example after construction: stored list of size 3, value of size 3 overwrites the three
        // positions in place; a value of size 0 on the same row empties it through removeAll.
        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.snack_or_othersIndex);
        int objects = (value == null) ? 0 : value.size();
        if (objects != modelList.size()) {
            modelList.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Reads historyId straight from the row after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$historyId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.historyIdIndex);
    }

    /**
     * Same two-path string setter as realmSet$showtimeSessionId, writing the historyId column.
     */
    public void realmSet$historyId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.historyIdIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.historyIdIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.historyIdIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.historyIdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$printStream() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.printStreamIndex);
    }

    /**
     * Construction-time null clears printStream through the Table with the trailing true flag;
     * after construction, the Row clears it.
     */
    public void realmSet$printStream(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.printStreamIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.printStreamIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.printStreamIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.printStreamIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$vistaBookingId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.vistaBookingIdIndex);
    }

    /**
     * Same two-path string setter, for vistaBookingId.
     */
    public void realmSet$vistaBookingId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.vistaBookingIdIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.vistaBookingIdIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.vistaBookingIdIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.vistaBookingIdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$vistaBookingNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.vistaBookingNumberIndex);
    }

    /**
     * Same two-path string setter, for vistaBookingNumber.
     */
    public void realmSet$vistaBookingNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.vistaBookingNumberIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.vistaBookingNumberIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.vistaBookingNumberIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.vistaBookingNumberIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$vistaTransNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.vistaTransNumberIndex);
    }

    /**
     * Same two-path string setter, for vistaTransNumber.
     */
    public void realmSet$vistaTransNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.vistaTransNumberIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.vistaTransNumberIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.vistaTransNumberIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.vistaTransNumberIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$email() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.emailIndex);
    }

    /**
     * Same two-path string setter, for the email column; the value is stored as given, with no
     * checks on its content.
     */
    public void realmSet$email(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.emailIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.emailIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.emailIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.emailIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$order_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.order_idIndex);
    }

    /**
     * Same two-path string setter, for order_id; an empty string is stored as an empty string,
     * distinct from null.
     */
    public void realmSet$order_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.order_idIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.order_idIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.order_idIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.order_idIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$phone() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.phoneIndex);
    }

    /**
     * Same two-path string setter, for the phone column.
     */
    public void realmSet$phone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.phoneIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.phoneIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.phoneIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.phoneIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$showtime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.showtimeIndex);
    }

    /**
     * Stores showtime as text; no parsing or conversion happens on either path.
     */
    public void realmSet$showtime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.showtimeIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.showtimeIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.showtimeIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.showtimeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$systemType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.systemTypeIndex);
    }

    /**
     * Same two-path string setter, for systemType.
     */
    public void realmSet$systemType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.systemTypeIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.systemTypeIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.systemTypeIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.systemTypeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$theatreName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.theatreNameIndex);
    }

    /**
     * Same two-path string setter, for theatreName.
     */
    public void realmSet$theatreName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.theatreNameIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.theatreNameIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.theatreNameIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.theatreNameIndex, value);
        }
    }

    /**
     * Single link: isNullLink returns null when no target row is set. Otherwise realm.get builds a
     * RealMovieModel for the linked row index, passing false and an empty exclusion list. Unlike
     * the list getters, no field keeps the result, so each call asks the realm again.
     */
    public RealMovieModel realmGet$movie() {
        proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNullLink(this.columnInfo.movieIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealMovieModel.class, this.proxyState.getRow$realm().getLink(this.columnInfo.movieIndex), false, Collections.<String>emptyList());
    }

    /**
     * The construction path applies the same acceptDefaultValue and excludeFields guards as the
     * lists, copies an unmanaged value in with copyToRealm and writes the link through the Table
     * by row index. After construction no copy is made: the value must already be managed here,
     * which checkValidObject checks, and null removes the link through nullifyLink.
     */
    public void realmSet$movie(RealMovieModel value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.proxyState.getExcludeFields$realm().contains("movie")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) this.proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(this.columnInfo.movieIndex);
            } else {
                this.proxyState.checkValidObject(value);
                // The target row index is read from the linked object's own proxy state, which is
                // why value must be a managed proxy by this point.
                row$realm.getTable().setLink(this.columnInfo.movieIndex, row$realm.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().nullifyLink(this.columnInfo.movieIndex);
        } else {
            this.proxyState.checkValidObject(value);
            this.proxyState.getRow$realm().setLink(this.columnInfo.movieIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads cinemaName straight from the row after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$cinemaName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.cinemaNameIndex);
    }

    public void realmSet$cinemaName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.cinemaNameIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.cinemaNameIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.cinemaNameIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.cinemaNameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$cinemaAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.cinemaAddressIndex);
    }

    /**
     * Same two-path string setter, for cinemaAddress.
     */
    public void realmSet$cinemaAddress(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.cinemaAddressIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.cinemaAddressIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.cinemaAddressIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.cinemaAddressIndex, value);
        }
    }

    /**
     * Same lazy wrapper as the other list getters, over friendGoWithList with FriendGoWith
     * elements, matching the schema builder's link target for this column.
     */
    @SuppressWarnings("cast")
    public RealmList<FriendGoWith> realmGet$friendGoWithList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (friendGoWithListRealmList != null) {
            return friendGoWithListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.friendGoWithListIndex);
            friendGoWithListRealmList = new RealmList<FriendGoWith>(FriendGoWith.class, osList, proxyState.getRealm$realm());
            return friendGoWithListRealmList;
        }
    }

    /**
     * Construction guards keyed on "friendGoWithList", then the same copy-in of unmanaged elements
     * and the same size-based reconciliation as realmSet$seatsInTicketModel.
     */
    public void realmSet$friendGoWithList(RealmList<FriendGoWith> value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.proxyState.getExcludeFields$realm().contains("friendGoWithList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                final RealmList<FriendGoWith> original = value;
                value = new RealmList<FriendGoWith>();
                for (FriendGoWith item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.friendGoWithListIndex);
        int objects = (value == null) ? 0 : value.size();
        if (objects != modelList.size()) {
            modelList.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy wrapper as the other list getters, over bannerList with MyRewardModel elements.
     */
    @SuppressWarnings("cast")
    public RealmList<MyRewardModel> realmGet$bannerList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (bannerListRealmList != null) {
            return bannerListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.bannerListIndex);
            bannerListRealmList = new RealmList<MyRewardModel>(MyRewardModel.class, osList, proxyState.getRealm$realm());
            return bannerListRealmList;
        }
    }

    /**
     * Construction guards keyed on "bannerList", then the same copy-in and reconciliation as the
     * other list setters. Example after construction: stored [] with value [] takes the equal-size
     * branch and the loop runs zero times.
     */
    public void realmSet$bannerList(RealmList<MyRewardModel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.proxyState.getExcludeFields$realm().contains("bannerList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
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
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.bannerListIndex);
        int objects = (value == null) ? 0 : value.size();
        if (objects != modelList.size()) {
            modelList.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Describes the 24 properties in the same order as the column info constructor. Plain values
     * use addPersistedProperty with three false flags; the five links use
     * addPersistedLinkProperty, LIST for the four lists and OBJECT for movie, each naming its
     * target table.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MyTicketModel", 24, 0);
        builder.addPersistedProperty("paid", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("showtimeSessionId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userSessionId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cinemaId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("language", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("seatsInTicketModel", RealmFieldType.LIST, "SeatsInTicketModel");
        builder.addPersistedProperty("visible", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedLinkProperty("snack_or_others", RealmFieldType.LIST, "SnackItem");
        builder.addPersistedProperty("historyId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("printStream", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("vistaBookingId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("vistaBookingNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("vistaTransNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("email", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("order_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("phone", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("showtime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("systemType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("theatreName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("movie", RealmFieldType.OBJECT, "RealMovieModel");
        builder.addPersistedProperty("cinemaName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cinemaAddress", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("friendGoWithList", RealmFieldType.LIST, "FriendGoWith");
        builder.addPersistedLinkProperty("bannerList", RealmFieldType.LIST, "MyRewardModel");
        return builder.build();
    }

    /**
     * Returns the schema this class expects to find. createColumnInfo, by contrast, reads what the
     * opened file actually holds.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against schemaInfo. The result is the type that
     * realm$injectObjectContext expects to find in the thread's object context.
     */
    public static MyTicketModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MyTicketModelColumnInfo(schemaInfo);
    }

    /**
     * Returns the same literal as ClassNameHelper.INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "MyTicketModel";
    }

    /**
     * Creates one managed object and then applies each key present in json. Absent keys leave the
     * column as created, and keys holding JSON null store null or clear the link or list. Other
     * values go through the JSONObject getters, which throw JSONException on an unusable type, so
     * a partly filled object may already exist when that happens. update is only passed on to the
     * nested proxies for list items and the movie.
     */
    public static MyTicketModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // The link and list keys present in json are gathered first so that createObjectInternal
        // skips them during construction; they are filled explicitly further down. The capacity of
        // 5 equals the number of link and list properties: four lists and movie.
        final List<String> excludeFields = new ArrayList<String>(5);
        if (json.has("seatsInTicketModel")) {
            excludeFields.add("seatsInTicketModel");
        }
        if (json.has("snack_or_others")) {
            excludeFields.add("snack_or_others");
        }
        if (json.has("movie")) {
            excludeFields.add("movie");
        }
        if (json.has("friendGoWithList")) {
            excludeFields.add("friendGoWithList");
        }
        if (json.has("bannerList")) {
            excludeFields.add("bannerList");
        }
        // true lets construction write default values for every field not excluded; the object
        // returned is the managed proxy, which is then cast to the proxy interface.
        MyTicketModel obj = realm.createObjectInternal(MyTicketModel.class, true, excludeFields);

        final com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface objProxy = (com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) obj;
        if (json.has("paid")) {
            if (json.isNull("paid")) {
                objProxy.realmSet$paid(null);
            } else {
                // getBoolean also accepts the strings "true" and "false" in any letter case; any
                // other value throws JSONException.
                objProxy.realmSet$paid((boolean) json.getBoolean("paid"));
            }
        }
        if (json.has("showtimeSessionId")) {
            if (json.isNull("showtimeSessionId")) {
                objProxy.realmSet$showtimeSessionId(null);
            } else {
                objProxy.realmSet$showtimeSessionId((String) json.getString("showtimeSessionId"));
            }
        }
        if (json.has("userSessionId")) {
            if (json.isNull("userSessionId")) {
                objProxy.realmSet$userSessionId(null);
            } else {
                objProxy.realmSet$userSessionId((String) json.getString("userSessionId"));
            }
        }
        if (json.has("cinemaId")) {
            if (json.isNull("cinemaId")) {
                objProxy.realmSet$cinemaId(null);
            } else {
                objProxy.realmSet$cinemaId((String) json.getString("cinemaId"));
            }
        }
        if (json.has("language")) {
            if (json.isNull("language")) {
                objProxy.realmSet$language(null);
            } else {
                objProxy.realmSet$language((String) json.getString("language"));
            }
        }
        // A JSON array replaces the stored list: it is cleared, then each element becomes a
        // managed SeatsInTicketModel through that class's proxy and is appended in array order.
        // Example: two objects give two items, and [] leaves the list empty. A value that is not
        // an array makes getJSONArray throw after the clear has already run.
        if (json.has("seatsInTicketModel")) {
            if (json.isNull("seatsInTicketModel")) {
                // The object is past construction here, so this takes the shared path: it clears a
                // non-empty stored list and leaves an empty one as it is.
                objProxy.realmSet$seatsInTicketModel(null);
            } else {
                objProxy.realmGet$seatsInTicketModel().clear();
                JSONArray array = json.getJSONArray("seatsInTicketModel");
                for (int i = 0; i < array.length(); i++) {
                    SeatsInTicketModel item = com_dalnovex_majorcineplex_model_response_SeatsInTicketModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    // Calls the getter once per item; after the first call the getter returns the
                    // same cached wrapper.
                    objProxy.realmGet$seatsInTicketModel().add(item);
                }
            }
        }
        if (json.has("visible")) {
            if (json.isNull("visible")) {
                objProxy.realmSet$visible(null);
            } else {
                objProxy.realmSet$visible((boolean) json.getBoolean("visible"));
            }
        }
        // Same replace-from-array handling as seatsInTicketModel, producing SnackItem rows through
        // that class's proxy.
        if (json.has("snack_or_others")) {
            if (json.isNull("snack_or_others")) {
                objProxy.realmSet$snack_or_others(null);
            } else {
                objProxy.realmGet$snack_or_others().clear();
                JSONArray array = json.getJSONArray("snack_or_others");
                for (int i = 0; i < array.length(); i++) {
                    SnackItem item = com_dalnovex_majorcineplex_model_response_SnackItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$snack_or_others().add(item);
                }
            }
        }
        if (json.has("historyId")) {
            if (json.isNull("historyId")) {
                objProxy.realmSet$historyId(null);
            } else {
                objProxy.realmSet$historyId((String) json.getString("historyId"));
            }
        }
        if (json.has("printStream")) {
            if (json.isNull("printStream")) {
                objProxy.realmSet$printStream(null);
            } else {
                objProxy.realmSet$printStream((String) json.getString("printStream"));
            }
        }
        if (json.has("vistaBookingId")) {
            if (json.isNull("vistaBookingId")) {
                objProxy.realmSet$vistaBookingId(null);
            } else {
                objProxy.realmSet$vistaBookingId((String) json.getString("vistaBookingId"));
            }
        }
        if (json.has("vistaBookingNumber")) {
            if (json.isNull("vistaBookingNumber")) {
                objProxy.realmSet$vistaBookingNumber(null);
            } else {
                objProxy.realmSet$vistaBookingNumber((String) json.getString("vistaBookingNumber"));
            }
        }
        if (json.has("vistaTransNumber")) {
            if (json.isNull("vistaTransNumber")) {
                objProxy.realmSet$vistaTransNumber(null);
            } else {
                objProxy.realmSet$vistaTransNumber((String) json.getString("vistaTransNumber"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                objProxy.realmSet$email(null);
            } else {
                objProxy.realmSet$email((String) json.getString("email"));
            }
        }
        if (json.has("order_id")) {
            if (json.isNull("order_id")) {
                objProxy.realmSet$order_id(null);
            } else {
                objProxy.realmSet$order_id((String) json.getString("order_id"));
            }
        }
        if (json.has("phone")) {
            if (json.isNull("phone")) {
                objProxy.realmSet$phone(null);
            } else {
                objProxy.realmSet$phone((String) json.getString("phone"));
            }
        }
        if (json.has("showtime")) {
            if (json.isNull("showtime")) {
                objProxy.realmSet$showtime(null);
            } else {
                objProxy.realmSet$showtime((String) json.getString("showtime"));
            }
        }
        if (json.has("systemType")) {
            if (json.isNull("systemType")) {
                objProxy.realmSet$systemType(null);
            } else {
                objProxy.realmSet$systemType((String) json.getString("systemType"));
            }
        }
        if (json.has("theatreName")) {
            if (json.isNull("theatreName")) {
                objProxy.realmSet$theatreName(null);
            } else {
                objProxy.realmSet$theatreName((String) json.getString("theatreName"));
            }
        }
        // A JSON object becomes a managed RealMovieModel through its proxy and is linked; because
        // construction is over, realmSet$movie links it directly and does not copy it. A
        // non-object value makes getJSONObject throw.
        if (json.has("movie")) {
            if (json.isNull("movie")) {
                objProxy.realmSet$movie(null);
            } else {
                RealMovieModel movieObj = com_dalnovex_majorcineplex_model_RealMovieModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("movie"), update);
                objProxy.realmSet$movie(movieObj);
            }
        }
        if (json.has("cinemaName")) {
            if (json.isNull("cinemaName")) {
                objProxy.realmSet$cinemaName(null);
            } else {
                objProxy.realmSet$cinemaName((String) json.getString("cinemaName"));
            }
        }
        if (json.has("cinemaAddress")) {
            if (json.isNull("cinemaAddress")) {
                objProxy.realmSet$cinemaAddress(null);
            } else {
                objProxy.realmSet$cinemaAddress((String) json.getString("cinemaAddress"));
            }
        }
        // Same replace-from-array handling, producing FriendGoWith rows.
        if (json.has("friendGoWithList")) {
            if (json.isNull("friendGoWithList")) {
                objProxy.realmSet$friendGoWithList(null);
            } else {
                objProxy.realmGet$friendGoWithList().clear();
                JSONArray array = json.getJSONArray("friendGoWithList");
                for (int i = 0; i < array.length(); i++) {
                    FriendGoWith item = com_dalnovex_majorcineplex_model_response_FriendGoWithRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$friendGoWithList().add(item);
                }
            }
        }
        // Same replace-from-array handling, producing MyRewardModel rows.
        if (json.has("bannerList")) {
            if (json.isNull("bannerList")) {
                objProxy.realmSet$bannerList(null);
            } else {
                objProxy.realmGet$bannerList().clear();
                JSONArray array = json.getJSONArray("bannerList");
                for (int i = 0; i < array.length(); i++) {
                    MyRewardModel item = com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$bannerList().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain MyTicketModel and copies it in with
     * copyToRealm only after the closing brace, so this object's row is not created if parsing
     * fails part-way with an exception. Unknown names are skipped, and a JSON null sets null or an
     * empty link. Nested list items and the movie are parsed by their own proxies'
     * createUsingJsonStream.
     */
    @SuppressWarnings("cast")
    public static MyTicketModel createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final MyTicketModel obj = new MyTicketModel();
        final com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface objProxy = (com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Each branch must consume exactly one value. Non-null values are read with the typed
            // next method, and a null is consumed by skipValue before the field is set to null,
            // which keeps the reader aligned for the next name.
            if (name.equals("paid")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean throws IllegalStateException when the token is not a boolean,
                    // for example the string "true".
                    objProxy.realmSet$paid((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$paid(null);
                }
            } else if (name.equals("showtimeSessionId")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextString also accepts number tokens and returns their text, so
                    // "showtimeSessionId": 42 stores "42".
                    objProxy.realmSet$showtimeSessionId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$showtimeSessionId(null);
                }
            } else if (name.equals("userSessionId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userSessionId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userSessionId(null);
                }
            } else if (name.equals("cinemaId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cinemaId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cinemaId(null);
                }
            } else if (name.equals("language")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$language((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$language(null);
                }
            } else if (name.equals("seatsInTicketModel")) {
                // Null is tested with == here, the reverse of the scalar branches, because the
                // non-null case needs several steps.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$seatsInTicketModel(null);
                } else {
                    // A new unmanaged list is set first, then each array element is parsed by
                    // SeatsInTicketModel's proxy and appended through the getter. endArray after
                    // the loop consumes the closing bracket; an empty array leaves an empty list.
                    objProxy.realmSet$seatsInTicketModel(new RealmList<SeatsInTicketModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        SeatsInTicketModel item = com_dalnovex_majorcineplex_model_response_SeatsInTicketModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$seatsInTicketModel().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("visible")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$visible((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$visible(null);
                }
            } else if (name.equals("snack_or_others")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$snack_or_others(null);
                } else {
                    // Same array handling as seatsInTicketModel, with SnackItem items.
                    objProxy.realmSet$snack_or_others(new RealmList<SnackItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        SnackItem item = com_dalnovex_majorcineplex_model_response_SnackItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$snack_or_others().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("historyId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$historyId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$historyId(null);
                }
            } else if (name.equals("printStream")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$printStream((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$printStream(null);
                }
            } else if (name.equals("vistaBookingId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$vistaBookingId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$vistaBookingId(null);
                }
            } else if (name.equals("vistaBookingNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$vistaBookingNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$vistaBookingNumber(null);
                }
            } else if (name.equals("vistaTransNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$vistaTransNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$vistaTransNumber(null);
                }
            } else if (name.equals("email")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$email((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$email(null);
                }
            } else if (name.equals("order_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$order_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$order_id(null);
                }
            } else if (name.equals("phone")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$phone((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$phone(null);
                }
            } else if (name.equals("showtime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$showtime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$showtime(null);
                }
            } else if (name.equals("systemType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$systemType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$systemType(null);
                }
            } else if (name.equals("theatreName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$theatreName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$theatreName(null);
                }
            } else if (name.equals("movie")) {
                // A JSON null for movie is consumed and the link left empty. Otherwise the whole
                // nested object is read by RealMovieModel's proxy, which must stop right after its
                // closing brace for this loop to continue.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$movie(null);
                } else {
                    RealMovieModel movieObj = com_dalnovex_majorcineplex_model_RealMovieModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$movie(movieObj);
                }
            } else if (name.equals("cinemaName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cinemaName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cinemaName(null);
                }
            } else if (name.equals("cinemaAddress")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cinemaAddress((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cinemaAddress(null);
                }
            } else if (name.equals("friendGoWithList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$friendGoWithList(null);
                } else {
                    // Same array handling, with FriendGoWith items.
                    objProxy.realmSet$friendGoWithList(new RealmList<FriendGoWith>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        FriendGoWith item = com_dalnovex_majorcineplex_model_response_FriendGoWithRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$friendGoWithList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("bannerList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bannerList(null);
                } else {
                    // Same array handling, with MyRewardModel items.
                    objProxy.realmSet$bannerList(new RealmList<MyRewardModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MyRewardModel item = com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$bannerList().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Names this class does not list are skipped along with their whole value,
                // including nested objects or arrays, so extra fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // endObject consumes the closing brace; copyToRealm then turns the plain object and what
        // it references into managed data and returns the managed proxy.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns object itself when it is already a proxy of a Realm at the same path, and throws
     * IllegalArgumentException when it belongs to a Realm on another thread. Otherwise it returns
     * the copy already made during this operation, if cache has one, or delegates to copy. A proxy
     * from a different file on the same thread is copied like a plain object, and so is a proxy
     * whose realm is null.
     */
    public static MyTicketModel copyOrUpdate(Realm realm, MyTicketModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Path equality, not instance identity, decides, so two Realm instances of the
                // same file on this thread count as the same.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MyTicketModel) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates the row without default values and registers it in cache before copying any field,
     * then copies each property through the proxy interface. Lists are cleared and refilled item
     * by item: each item takes its copy from cache when present and otherwise is copied by that
     * class's copyOrUpdate. The movie link follows the same rule.
     */
    public static MyTicketModel copy(Realm realm, MyTicketModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MyTicketModel) cachedRealmObject;
        } else {
            // created without accepting default values
            MyTicketModel realmObject = realm.createObjectInternal(MyTicketModel.class, false, Collections.<String>emptyList());
            // Must come before the recursive copies: a nested object pointing back to newObject
            // finds this entry and links to the row being filled instead of starting another copy.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface realmObjectSource = (com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) newObject;
            com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface realmObjectCopy = (com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$paid(realmObjectSource.realmGet$paid());
            realmObjectCopy.realmSet$showtimeSessionId(realmObjectSource.realmGet$showtimeSessionId());
            realmObjectCopy.realmSet$userSessionId(realmObjectSource.realmGet$userSessionId());
            realmObjectCopy.realmSet$cinemaId(realmObjectSource.realmGet$cinemaId());
            realmObjectCopy.realmSet$language(realmObjectSource.realmGet$language());

            RealmList<SeatsInTicketModel> seatsInTicketModelList = realmObjectSource.realmGet$seatsInTicketModel();
            // A null source list leaves the new row's list as created. Items already met in this
            // operation link to the row copied earlier; a repeated item therefore maps to one row,
            // provided the nested proxy records its copies in cache the way this class does.
            if (seatsInTicketModelList != null) {
                RealmList<SeatsInTicketModel> seatsInTicketModelRealmList = realmObjectCopy.realmGet$seatsInTicketModel();
                seatsInTicketModelRealmList.clear();
                for (int i = 0; i < seatsInTicketModelList.size(); i++) {
                    SeatsInTicketModel seatsInTicketModelItem = seatsInTicketModelList.get(i);
                    SeatsInTicketModel cachedseatsInTicketModel = (SeatsInTicketModel) cache.get(seatsInTicketModelItem);
                    if (cachedseatsInTicketModel != null) {
                        seatsInTicketModelRealmList.add(cachedseatsInTicketModel);
                    } else {
                        seatsInTicketModelRealmList.add(com_dalnovex_majorcineplex_model_response_SeatsInTicketModelRealmProxy.copyOrUpdate(realm, seatsInTicketModelItem, update, cache));
                    }
                }
            }

            realmObjectCopy.realmSet$visible(realmObjectSource.realmGet$visible());

            RealmList<SnackItem> snack_or_othersList = realmObjectSource.realmGet$snack_or_others();
            if (snack_or_othersList != null) {
                RealmList<SnackItem> snack_or_othersRealmList = realmObjectCopy.realmGet$snack_or_others();
                snack_or_othersRealmList.clear();
                for (int i = 0; i < snack_or_othersList.size(); i++) {
                    SnackItem snack_or_othersItem = snack_or_othersList.get(i);
                    SnackItem cachedsnack_or_others = (SnackItem) cache.get(snack_or_othersItem);
                    if (cachedsnack_or_others != null) {
                        snack_or_othersRealmList.add(cachedsnack_or_others);
                    } else {
                        snack_or_othersRealmList.add(com_dalnovex_majorcineplex_model_response_SnackItemRealmProxy.copyOrUpdate(realm, snack_or_othersItem, update, cache));
                    }
                }
            }

            realmObjectCopy.realmSet$historyId(realmObjectSource.realmGet$historyId());
            realmObjectCopy.realmSet$printStream(realmObjectSource.realmGet$printStream());
            realmObjectCopy.realmSet$vistaBookingId(realmObjectSource.realmGet$vistaBookingId());
            realmObjectCopy.realmSet$vistaBookingNumber(realmObjectSource.realmGet$vistaBookingNumber());
            realmObjectCopy.realmSet$vistaTransNumber(realmObjectSource.realmGet$vistaTransNumber());
            realmObjectCopy.realmSet$email(realmObjectSource.realmGet$email());
            realmObjectCopy.realmSet$order_id(realmObjectSource.realmGet$order_id());
            realmObjectCopy.realmSet$phone(realmObjectSource.realmGet$phone());
            realmObjectCopy.realmSet$showtime(realmObjectSource.realmGet$showtime());
            realmObjectCopy.realmSet$systemType(realmObjectSource.realmGet$systemType());
            realmObjectCopy.realmSet$theatreName(realmObjectSource.realmGet$theatreName());

            // A null source link is written as null explicitly; otherwise the cached copy or a new
            // copyOrUpdate result is linked.
            RealMovieModel movieObj = realmObjectSource.realmGet$movie();
            if (movieObj == null) {
                realmObjectCopy.realmSet$movie(null);
            } else {
                RealMovieModel cachedmovie = (RealMovieModel) cache.get(movieObj);
                if (cachedmovie != null) {
                    realmObjectCopy.realmSet$movie(cachedmovie);
                } else {
                    realmObjectCopy.realmSet$movie(com_dalnovex_majorcineplex_model_RealMovieModelRealmProxy.copyOrUpdate(realm, movieObj, update, cache));
                }
            }

            realmObjectCopy.realmSet$cinemaName(realmObjectSource.realmGet$cinemaName());
            realmObjectCopy.realmSet$cinemaAddress(realmObjectSource.realmGet$cinemaAddress());

            // Same cache-first item copy as the other lists, for FriendGoWith.
            RealmList<FriendGoWith> friendGoWithListList = realmObjectSource.realmGet$friendGoWithList();
            if (friendGoWithListList != null) {
                RealmList<FriendGoWith> friendGoWithListRealmList = realmObjectCopy.realmGet$friendGoWithList();
                friendGoWithListRealmList.clear();
                for (int i = 0; i < friendGoWithListList.size(); i++) {
                    FriendGoWith friendGoWithListItem = friendGoWithListList.get(i);
                    FriendGoWith cachedfriendGoWithList = (FriendGoWith) cache.get(friendGoWithListItem);
                    if (cachedfriendGoWithList != null) {
                        friendGoWithListRealmList.add(cachedfriendGoWithList);
                    } else {
                        friendGoWithListRealmList.add(com_dalnovex_majorcineplex_model_response_FriendGoWithRealmProxy.copyOrUpdate(realm, friendGoWithListItem, update, cache));
                    }
                }
            }

            // Same cache-first item copy, for MyRewardModel; the row is complete after this list.
            RealmList<MyRewardModel> bannerListList = realmObjectSource.realmGet$bannerList();
            if (bannerListList != null) {
                RealmList<MyRewardModel> bannerListRealmList = realmObjectCopy.realmGet$bannerList();
                bannerListRealmList.clear();
                for (int i = 0; i < bannerListList.size(); i++) {
                    MyRewardModel bannerListItem = bannerListList.get(i);
                    MyRewardModel cachedbannerList = (MyRewardModel) cache.get(bannerListItem);
                    if (cachedbannerList != null) {
                        bannerListRealmList.add(cachedbannerList);
                    } else {
                        bannerListRealmList.add(com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.copyOrUpdate(realm, bannerListItem, update, cache));
                    }
                }
            }

            return realmObject;
        }
    }

    /**
     * Writes object as a new row with raw Table calls and returns its row index. An object already
     * managed in a Realm at the same path is not written; its existing row index is returned
     * instead. The index is cached before any link is followed, so a cycle back to object reuses
     * this row. Null properties are not written, so the new row keeps its initial values for them.
     */
    public static long insert(Realm realm, MyTicketModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MyTicketModel.class);
        long tableNativePtr = table.getNativePtr();
        // Column keys come from the realm's schema, because this static code has no proxy instance
        // with injected columnInfo.
        MyTicketModelColumnInfo columnInfo = (MyTicketModelColumnInfo) realm.getSchema().getColumnInfo(MyTicketModel.class);
        // OsObject.createRow always adds a new row; insert does no lookup for an existing equal
        // object.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Boolean realmGet$paid = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$paid();
        if (realmGet$paid != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.paidIndex, rowIndex, realmGet$paid, false);
        }
        String realmGet$showtimeSessionId = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$showtimeSessionId();
        if (realmGet$showtimeSessionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.showtimeSessionIdIndex, rowIndex, realmGet$showtimeSessionId, false);
        }
        String realmGet$userSessionId = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$userSessionId();
        if (realmGet$userSessionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userSessionIdIndex, rowIndex, realmGet$userSessionId, false);
        }
        String realmGet$cinemaId = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$cinemaId();
        if (realmGet$cinemaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cinemaIdIndex, rowIndex, realmGet$cinemaId, false);
        }
        String realmGet$language = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$language();
        if (realmGet$language != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, realmGet$language, false);
        }

        RealmList<SeatsInTicketModel> seatsInTicketModelList = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$seatsInTicketModel();
        if (seatsInTicketModelList != null) {
            // An OsList over the new row's list column. Each item's row index is taken from cache
            // or from the nested proxy's insert and appended in source order.
            OsList seatsInTicketModelOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.seatsInTicketModelIndex);
            for (SeatsInTicketModel seatsInTicketModelItem : seatsInTicketModelList) {
                Long cacheItemIndexseatsInTicketModel = cache.get(seatsInTicketModelItem);
                if (cacheItemIndexseatsInTicketModel == null) {
                    cacheItemIndexseatsInTicketModel = com_dalnovex_majorcineplex_model_response_SeatsInTicketModelRealmProxy.insert(realm, seatsInTicketModelItem, cache);
                }
                seatsInTicketModelOsList.addRow(cacheItemIndexseatsInTicketModel);
            }
        }

        // Same skip-on-null rule as paid: a null visible leaves the column as the new row has it.
        Boolean realmGet$visible = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$visible();
        if (realmGet$visible != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.visibleIndex, rowIndex, realmGet$visible, false);
        }

        // Same cache-then-insert handling for SnackItem items.
        RealmList<SnackItem> snack_or_othersList = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$snack_or_others();
        if (snack_or_othersList != null) {
            OsList snack_or_othersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.snack_or_othersIndex);
            for (SnackItem snack_or_othersItem : snack_or_othersList) {
                Long cacheItemIndexsnack_or_others = cache.get(snack_or_othersItem);
                if (cacheItemIndexsnack_or_others == null) {
                    cacheItemIndexsnack_or_others = com_dalnovex_majorcineplex_model_response_SnackItemRealmProxy.insert(realm, snack_or_othersItem, cache);
                }
                snack_or_othersOsList.addRow(cacheItemIndexsnack_or_others);
            }
        }

        String realmGet$historyId = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$historyId();
        if (realmGet$historyId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.historyIdIndex, rowIndex, realmGet$historyId, false);
        }
        String realmGet$printStream = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$printStream();
        if (realmGet$printStream != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.printStreamIndex, rowIndex, realmGet$printStream, false);
        }
        String realmGet$vistaBookingId = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$vistaBookingId();
        if (realmGet$vistaBookingId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vistaBookingIdIndex, rowIndex, realmGet$vistaBookingId, false);
        }
        String realmGet$vistaBookingNumber = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$vistaBookingNumber();
        if (realmGet$vistaBookingNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vistaBookingNumberIndex, rowIndex, realmGet$vistaBookingNumber, false);
        }
        String realmGet$vistaTransNumber = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$vistaTransNumber();
        if (realmGet$vistaTransNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vistaTransNumberIndex, rowIndex, realmGet$vistaTransNumber, false);
        }
        String realmGet$email = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
        }
        String realmGet$order_id = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$order_id();
        if (realmGet$order_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_idIndex, rowIndex, realmGet$order_id, false);
        }
        String realmGet$phone = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$phone();
        if (realmGet$phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneIndex, rowIndex, realmGet$phone, false);
        }
        String realmGet$showtime = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$showtime();
        if (realmGet$showtime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.showtimeIndex, rowIndex, realmGet$showtime, false);
        }
        String realmGet$systemType = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$systemType();
        if (realmGet$systemType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.systemTypeIndex, rowIndex, realmGet$systemType, false);
        }
        String realmGet$theatreName = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$theatreName();
        if (realmGet$theatreName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.theatreNameIndex, rowIndex, realmGet$theatreName, false);
        }

        // The link is written with the nested row index. When movie is null the column is left as
        // created rather than nullified; insertOrUpdate does the opposite.
        RealMovieModel movieObj = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$movie();
        if (movieObj != null) {
            Long cacheItemIndexmovie = cache.get(movieObj);
            if (cacheItemIndexmovie == null) {
                cacheItemIndexmovie = com_dalnovex_majorcineplex_model_RealMovieModelRealmProxy.insert(realm, movieObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.movieIndex, rowIndex, cacheItemIndexmovie, false);
        }
        String realmGet$cinemaName = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$cinemaName();
        if (realmGet$cinemaName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cinemaNameIndex, rowIndex, realmGet$cinemaName, false);
        }
        String realmGet$cinemaAddress = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$cinemaAddress();
        if (realmGet$cinemaAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cinemaAddressIndex, rowIndex, realmGet$cinemaAddress, false);
        }

        // Same cache-then-insert handling for FriendGoWith items.
        RealmList<FriendGoWith> friendGoWithListList = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$friendGoWithList();
        if (friendGoWithListList != null) {
            OsList friendGoWithListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.friendGoWithListIndex);
            for (FriendGoWith friendGoWithListItem : friendGoWithListList) {
                Long cacheItemIndexfriendGoWithList = cache.get(friendGoWithListItem);
                if (cacheItemIndexfriendGoWithList == null) {
                    cacheItemIndexfriendGoWithList = com_dalnovex_majorcineplex_model_response_FriendGoWithRealmProxy.insert(realm, friendGoWithListItem, cache);
                }
                friendGoWithListOsList.addRow(cacheItemIndexfriendGoWithList);
            }
        }

        // Same cache-then-insert handling for MyRewardModel items.
        RealmList<MyRewardModel> bannerListList = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$bannerList();
        if (bannerListList != null) {
            OsList bannerListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.bannerListIndex);
            for (MyRewardModel bannerListItem : bannerListList) {
                Long cacheItemIndexbannerList = cache.get(bannerListItem);
                if (cacheItemIndexbannerList == null) {
                    cacheItemIndexbannerList = com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.insert(realm, bannerListItem, cache);
                }
                bannerListOsList.addRow(cacheItemIndexbannerList);
            }
        }

        // Returns the index of the row created above.
        return rowIndex;
    }

    /**
     * Bulk form: the table, its native pointer and the column info are fetched once and reused for
     * every object. An object already in cache is skipped, so an iterator that repeats an object
     * writes it once. An object already managed at this path only has its row index recorded.
     * Nothing is returned; callers read row indices from cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MyTicketModel.class);
        long tableNativePtr = table.getNativePtr();
        MyTicketModelColumnInfo columnInfo = (MyTicketModelColumnInfo) realm.getSchema().getColumnInfo(MyTicketModel.class);
        MyTicketModel object = null;
        while (objects.hasNext()) {
            object = (MyTicketModel) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each remaining object gets a new row, cached before its fields and links are
                // written, as in the single-object insert.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Boolean realmGet$paid = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$paid();
                if (realmGet$paid != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.paidIndex, rowIndex, realmGet$paid, false);
                }
                String realmGet$showtimeSessionId = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$showtimeSessionId();
                if (realmGet$showtimeSessionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.showtimeSessionIdIndex, rowIndex, realmGet$showtimeSessionId, false);
                }
                String realmGet$userSessionId = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$userSessionId();
                if (realmGet$userSessionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userSessionIdIndex, rowIndex, realmGet$userSessionId, false);
                }
                String realmGet$cinemaId = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$cinemaId();
                if (realmGet$cinemaId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cinemaIdIndex, rowIndex, realmGet$cinemaId, false);
                }
                String realmGet$language = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$language();
                if (realmGet$language != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, realmGet$language, false);
                }

                RealmList<SeatsInTicketModel> seatsInTicketModelList = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$seatsInTicketModel();
                if (seatsInTicketModelList != null) {
                    OsList seatsInTicketModelOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.seatsInTicketModelIndex);
                    for (SeatsInTicketModel seatsInTicketModelItem : seatsInTicketModelList) {
                        Long cacheItemIndexseatsInTicketModel = cache.get(seatsInTicketModelItem);
                        if (cacheItemIndexseatsInTicketModel == null) {
                            cacheItemIndexseatsInTicketModel = com_dalnovex_majorcineplex_model_response_SeatsInTicketModelRealmProxy.insert(realm, seatsInTicketModelItem, cache);
                        }
                        seatsInTicketModelOsList.addRow(cacheItemIndexseatsInTicketModel);
                    }
                }

                Boolean realmGet$visible = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$visible();
                if (realmGet$visible != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.visibleIndex, rowIndex, realmGet$visible, false);
                }

                RealmList<SnackItem> snack_or_othersList = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$snack_or_others();
                if (snack_or_othersList != null) {
                    OsList snack_or_othersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.snack_or_othersIndex);
                    for (SnackItem snack_or_othersItem : snack_or_othersList) {
                        Long cacheItemIndexsnack_or_others = cache.get(snack_or_othersItem);
                        if (cacheItemIndexsnack_or_others == null) {
                            cacheItemIndexsnack_or_others = com_dalnovex_majorcineplex_model_response_SnackItemRealmProxy.insert(realm, snack_or_othersItem, cache);
                        }
                        snack_or_othersOsList.addRow(cacheItemIndexsnack_or_others);
                    }
                }

                String realmGet$historyId = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$historyId();
                if (realmGet$historyId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.historyIdIndex, rowIndex, realmGet$historyId, false);
                }
                String realmGet$printStream = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$printStream();
                if (realmGet$printStream != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.printStreamIndex, rowIndex, realmGet$printStream, false);
                }
                String realmGet$vistaBookingId = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$vistaBookingId();
                if (realmGet$vistaBookingId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vistaBookingIdIndex, rowIndex, realmGet$vistaBookingId, false);
                }
                String realmGet$vistaBookingNumber = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$vistaBookingNumber();
                if (realmGet$vistaBookingNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vistaBookingNumberIndex, rowIndex, realmGet$vistaBookingNumber, false);
                }
                String realmGet$vistaTransNumber = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$vistaTransNumber();
                if (realmGet$vistaTransNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vistaTransNumberIndex, rowIndex, realmGet$vistaTransNumber, false);
                }
                String realmGet$email = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$email();
                if (realmGet$email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
                }
                String realmGet$order_id = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$order_id();
                if (realmGet$order_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.order_idIndex, rowIndex, realmGet$order_id, false);
                }
                String realmGet$phone = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$phone();
                if (realmGet$phone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.phoneIndex, rowIndex, realmGet$phone, false);
                }
                String realmGet$showtime = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$showtime();
                if (realmGet$showtime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.showtimeIndex, rowIndex, realmGet$showtime, false);
                }
                String realmGet$systemType = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$systemType();
                if (realmGet$systemType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.systemTypeIndex, rowIndex, realmGet$systemType, false);
                }
                String realmGet$theatreName = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$theatreName();
                if (realmGet$theatreName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.theatreNameIndex, rowIndex, realmGet$theatreName, false);
                }

                RealMovieModel movieObj = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$movie();
                if (movieObj != null) {
                    Long cacheItemIndexmovie = cache.get(movieObj);
                    if (cacheItemIndexmovie == null) {
                        cacheItemIndexmovie = com_dalnovex_majorcineplex_model_RealMovieModelRealmProxy.insert(realm, movieObj, cache);
                    }
                    // Writes the link through table.setLink, where the single-object form uses
                    // Table.nativeSetLink; both pass the nested row index and false.
                    table.setLink(columnInfo.movieIndex, rowIndex, cacheItemIndexmovie, false);
                }
                String realmGet$cinemaName = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$cinemaName();
                if (realmGet$cinemaName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cinemaNameIndex, rowIndex, realmGet$cinemaName, false);
                }
                String realmGet$cinemaAddress = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$cinemaAddress();
                if (realmGet$cinemaAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cinemaAddressIndex, rowIndex, realmGet$cinemaAddress, false);
                }

                RealmList<FriendGoWith> friendGoWithListList = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$friendGoWithList();
                if (friendGoWithListList != null) {
                    OsList friendGoWithListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.friendGoWithListIndex);
                    for (FriendGoWith friendGoWithListItem : friendGoWithListList) {
                        Long cacheItemIndexfriendGoWithList = cache.get(friendGoWithListItem);
                        if (cacheItemIndexfriendGoWithList == null) {
                            cacheItemIndexfriendGoWithList = com_dalnovex_majorcineplex_model_response_FriendGoWithRealmProxy.insert(realm, friendGoWithListItem, cache);
                        }
                        friendGoWithListOsList.addRow(cacheItemIndexfriendGoWithList);
                    }
                }

                RealmList<MyRewardModel> bannerListList = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$bannerList();
                if (bannerListList != null) {
                    OsList bannerListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.bannerListIndex);
                    for (MyRewardModel bannerListItem : bannerListList) {
                        Long cacheItemIndexbannerList = cache.get(bannerListItem);
                        if (cacheItemIndexbannerList == null) {
                            cacheItemIndexbannerList = com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.insert(realm, bannerListItem, cache);
                        }
                        bannerListOsList.addRow(cacheItemIndexbannerList);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but every property is written: a null source value stores null, and a null
     * movie nullifies the link. Each list is reconciled against the row's current contents, and
     * nested objects go through insertOrUpdate. A new row is still created for every object not
     * already managed at this path, and its index is cached and returned.
     */
    public static long insertOrUpdate(Realm realm, MyTicketModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MyTicketModel.class);
        long tableNativePtr = table.getNativePtr();
        MyTicketModelColumnInfo columnInfo = (MyTicketModelColumnInfo) realm.getSchema().getColumnInfo(MyTicketModel.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Boolean realmGet$paid = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$paid();
        if (realmGet$paid != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.paidIndex, rowIndex, realmGet$paid, false);
        } else {
            // Writing null explicitly is what separates this from insert, which leaves the column
            // untouched for a null value.
            Table.nativeSetNull(tableNativePtr, columnInfo.paidIndex, rowIndex, false);
        }
        String realmGet$showtimeSessionId = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$showtimeSessionId();
        if (realmGet$showtimeSessionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.showtimeSessionIdIndex, rowIndex, realmGet$showtimeSessionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.showtimeSessionIdIndex, rowIndex, false);
        }
        String realmGet$userSessionId = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$userSessionId();
        if (realmGet$userSessionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userSessionIdIndex, rowIndex, realmGet$userSessionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userSessionIdIndex, rowIndex, false);
        }
        String realmGet$cinemaId = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$cinemaId();
        if (realmGet$cinemaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cinemaIdIndex, rowIndex, realmGet$cinemaId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cinemaIdIndex, rowIndex, false);
        }
        String realmGet$language = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$language();
        if (realmGet$language != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, realmGet$language, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageIndex, rowIndex, false);
        }

        // The OsList is opened before the source list is read so its current size can be compared:
        // equal sizes overwrite positions with setRow, anything else empties the list and appends
        // every item. A null source list only empties it. Example: source size 2 against stored
        // size 0 takes the removeAll branch and appends two rows.
        OsList seatsInTicketModelOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.seatsInTicketModelIndex);
        RealmList<SeatsInTicketModel> seatsInTicketModelList = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$seatsInTicketModel();
        if (seatsInTicketModelList != null && seatsInTicketModelList.size() == seatsInTicketModelOsList.size()) {
            // Same length: overwrite each element in place.
            int objects = seatsInTicketModelList.size();
            for (int i = 0; i < objects; i++) {
                SeatsInTicketModel seatsInTicketModelItem = seatsInTicketModelList.get(i);
                Long cacheItemIndexseatsInTicketModel = cache.get(seatsInTicketModelItem);
                if (cacheItemIndexseatsInTicketModel == null) {
                    cacheItemIndexseatsInTicketModel = com_dalnovex_majorcineplex_model_response_SeatsInTicketModelRealmProxy.insertOrUpdate(realm, seatsInTicketModelItem, cache);
                }
                seatsInTicketModelOsList.setRow(i, cacheItemIndexseatsInTicketModel);
            }
        } else {
            seatsInTicketModelOsList.removeAll();
            if (seatsInTicketModelList != null) {
                for (SeatsInTicketModel seatsInTicketModelItem : seatsInTicketModelList) {
                    Long cacheItemIndexseatsInTicketModel = cache.get(seatsInTicketModelItem);
                    if (cacheItemIndexseatsInTicketModel == null) {
                        cacheItemIndexseatsInTicketModel = com_dalnovex_majorcineplex_model_response_SeatsInTicketModelRealmProxy.insertOrUpdate(realm, seatsInTicketModelItem, cache);
                    }
                    seatsInTicketModelOsList.addRow(cacheItemIndexseatsInTicketModel);
                }
            }
        }

        // Same explicit-null write, for visible.
        Boolean realmGet$visible = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$visible();
        if (realmGet$visible != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.visibleIndex, rowIndex, realmGet$visible, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.visibleIndex, rowIndex, false);
        }

        // Same size-based reconciliation, for SnackItem items.
        OsList snack_or_othersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.snack_or_othersIndex);
        RealmList<SnackItem> snack_or_othersList = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$snack_or_others();
        if (snack_or_othersList != null && snack_or_othersList.size() == snack_or_othersOsList.size()) {
            // Same length: overwrite each element in place.
            int objects = snack_or_othersList.size();
            for (int i = 0; i < objects; i++) {
                SnackItem snack_or_othersItem = snack_or_othersList.get(i);
                Long cacheItemIndexsnack_or_others = cache.get(snack_or_othersItem);
                if (cacheItemIndexsnack_or_others == null) {
                    cacheItemIndexsnack_or_others = com_dalnovex_majorcineplex_model_response_SnackItemRealmProxy.insertOrUpdate(realm, snack_or_othersItem, cache);
                }
                snack_or_othersOsList.setRow(i, cacheItemIndexsnack_or_others);
            }
        } else {
            snack_or_othersOsList.removeAll();
            if (snack_or_othersList != null) {
                for (SnackItem snack_or_othersItem : snack_or_othersList) {
                    Long cacheItemIndexsnack_or_others = cache.get(snack_or_othersItem);
                    if (cacheItemIndexsnack_or_others == null) {
                        cacheItemIndexsnack_or_others = com_dalnovex_majorcineplex_model_response_SnackItemRealmProxy.insertOrUpdate(realm, snack_or_othersItem, cache);
                    }
                    snack_or_othersOsList.addRow(cacheItemIndexsnack_or_others);
                }
            }
        }

        String realmGet$historyId = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$historyId();
        if (realmGet$historyId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.historyIdIndex, rowIndex, realmGet$historyId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.historyIdIndex, rowIndex, false);
        }
        String realmGet$printStream = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$printStream();
        if (realmGet$printStream != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.printStreamIndex, rowIndex, realmGet$printStream, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.printStreamIndex, rowIndex, false);
        }
        String realmGet$vistaBookingId = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$vistaBookingId();
        if (realmGet$vistaBookingId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vistaBookingIdIndex, rowIndex, realmGet$vistaBookingId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vistaBookingIdIndex, rowIndex, false);
        }
        String realmGet$vistaBookingNumber = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$vistaBookingNumber();
        if (realmGet$vistaBookingNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vistaBookingNumberIndex, rowIndex, realmGet$vistaBookingNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vistaBookingNumberIndex, rowIndex, false);
        }
        String realmGet$vistaTransNumber = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$vistaTransNumber();
        if (realmGet$vistaTransNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vistaTransNumberIndex, rowIndex, realmGet$vistaTransNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vistaTransNumberIndex, rowIndex, false);
        }
        String realmGet$email = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailIndex, rowIndex, false);
        }
        String realmGet$order_id = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$order_id();
        if (realmGet$order_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_idIndex, rowIndex, realmGet$order_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.order_idIndex, rowIndex, false);
        }
        String realmGet$phone = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$phone();
        if (realmGet$phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneIndex, rowIndex, realmGet$phone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.phoneIndex, rowIndex, false);
        }
        String realmGet$showtime = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$showtime();
        if (realmGet$showtime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.showtimeIndex, rowIndex, realmGet$showtime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.showtimeIndex, rowIndex, false);
        }
        String realmGet$systemType = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$systemType();
        if (realmGet$systemType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.systemTypeIndex, rowIndex, realmGet$systemType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.systemTypeIndex, rowIndex, false);
        }
        String realmGet$theatreName = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$theatreName();
        if (realmGet$theatreName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.theatreNameIndex, rowIndex, realmGet$theatreName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.theatreNameIndex, rowIndex, false);
        }

        // A null movie calls nativeNullifyLink, so any previous link in this row is removed.
        RealMovieModel movieObj = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$movie();
        if (movieObj != null) {
            Long cacheItemIndexmovie = cache.get(movieObj);
            if (cacheItemIndexmovie == null) {
                cacheItemIndexmovie = com_dalnovex_majorcineplex_model_RealMovieModelRealmProxy.insertOrUpdate(realm, movieObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.movieIndex, rowIndex, cacheItemIndexmovie, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.movieIndex, rowIndex);
        }
        String realmGet$cinemaName = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$cinemaName();
        if (realmGet$cinemaName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cinemaNameIndex, rowIndex, realmGet$cinemaName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cinemaNameIndex, rowIndex, false);
        }
        String realmGet$cinemaAddress = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$cinemaAddress();
        if (realmGet$cinemaAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cinemaAddressIndex, rowIndex, realmGet$cinemaAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cinemaAddressIndex, rowIndex, false);
        }

        // Same size-based reconciliation, for FriendGoWith items.
        OsList friendGoWithListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.friendGoWithListIndex);
        RealmList<FriendGoWith> friendGoWithListList = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$friendGoWithList();
        if (friendGoWithListList != null && friendGoWithListList.size() == friendGoWithListOsList.size()) {
            // Same length: overwrite each element in place.
            int objects = friendGoWithListList.size();
            for (int i = 0; i < objects; i++) {
                FriendGoWith friendGoWithListItem = friendGoWithListList.get(i);
                Long cacheItemIndexfriendGoWithList = cache.get(friendGoWithListItem);
                if (cacheItemIndexfriendGoWithList == null) {
                    cacheItemIndexfriendGoWithList = com_dalnovex_majorcineplex_model_response_FriendGoWithRealmProxy.insertOrUpdate(realm, friendGoWithListItem, cache);
                }
                friendGoWithListOsList.setRow(i, cacheItemIndexfriendGoWithList);
            }
        } else {
            friendGoWithListOsList.removeAll();
            if (friendGoWithListList != null) {
                for (FriendGoWith friendGoWithListItem : friendGoWithListList) {
                    Long cacheItemIndexfriendGoWithList = cache.get(friendGoWithListItem);
                    if (cacheItemIndexfriendGoWithList == null) {
                        cacheItemIndexfriendGoWithList = com_dalnovex_majorcineplex_model_response_FriendGoWithRealmProxy.insertOrUpdate(realm, friendGoWithListItem, cache);
                    }
                    friendGoWithListOsList.addRow(cacheItemIndexfriendGoWithList);
                }
            }
        }

        // Same size-based reconciliation, for MyRewardModel items.
        OsList bannerListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.bannerListIndex);
        RealmList<MyRewardModel> bannerListList = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$bannerList();
        if (bannerListList != null && bannerListList.size() == bannerListOsList.size()) {
            // Same length: overwrite each element in place.
            int objects = bannerListList.size();
            for (int i = 0; i < objects; i++) {
                MyRewardModel bannerListItem = bannerListList.get(i);
                Long cacheItemIndexbannerList = cache.get(bannerListItem);
                if (cacheItemIndexbannerList == null) {
                    cacheItemIndexbannerList = com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.insertOrUpdate(realm, bannerListItem, cache);
                }
                bannerListOsList.setRow(i, cacheItemIndexbannerList);
            }
        } else {
            bannerListOsList.removeAll();
            if (bannerListList != null) {
                for (MyRewardModel bannerListItem : bannerListList) {
                    Long cacheItemIndexbannerList = cache.get(bannerListItem);
                    if (cacheItemIndexbannerList == null) {
                        cacheItemIndexbannerList = com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.insertOrUpdate(realm, bannerListItem, cache);
                    }
                    bannerListOsList.addRow(cacheItemIndexbannerList);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same skip rules as the bulk insert: cached objects are
     * skipped, and objects managed at this path only have their index recorded. The inner size
     * variables are named objectsCount because objects already names the iterator.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MyTicketModel.class);
        long tableNativePtr = table.getNativePtr();
        MyTicketModelColumnInfo columnInfo = (MyTicketModelColumnInfo) realm.getSchema().getColumnInfo(MyTicketModel.class);
        MyTicketModel object = null;
        while (objects.hasNext()) {
            object = (MyTicketModel) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // A new row for each object not skipped above, cached before its links are
                // followed.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Boolean realmGet$paid = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$paid();
                if (realmGet$paid != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.paidIndex, rowIndex, realmGet$paid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.paidIndex, rowIndex, false);
                }
                String realmGet$showtimeSessionId = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$showtimeSessionId();
                if (realmGet$showtimeSessionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.showtimeSessionIdIndex, rowIndex, realmGet$showtimeSessionId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.showtimeSessionIdIndex, rowIndex, false);
                }
                String realmGet$userSessionId = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$userSessionId();
                if (realmGet$userSessionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userSessionIdIndex, rowIndex, realmGet$userSessionId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userSessionIdIndex, rowIndex, false);
                }
                String realmGet$cinemaId = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$cinemaId();
                if (realmGet$cinemaId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cinemaIdIndex, rowIndex, realmGet$cinemaId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cinemaIdIndex, rowIndex, false);
                }
                String realmGet$language = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$language();
                if (realmGet$language != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, realmGet$language, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languageIndex, rowIndex, false);
                }

                OsList seatsInTicketModelOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.seatsInTicketModelIndex);
                RealmList<SeatsInTicketModel> seatsInTicketModelList = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$seatsInTicketModel();
                if (seatsInTicketModelList != null && seatsInTicketModelList.size() == seatsInTicketModelOsList.size()) {
                    // Same length: overwrite each element in place.
                    int objectsCount = seatsInTicketModelList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        SeatsInTicketModel seatsInTicketModelItem = seatsInTicketModelList.get(i);
                        Long cacheItemIndexseatsInTicketModel = cache.get(seatsInTicketModelItem);
                        if (cacheItemIndexseatsInTicketModel == null) {
                            cacheItemIndexseatsInTicketModel = com_dalnovex_majorcineplex_model_response_SeatsInTicketModelRealmProxy.insertOrUpdate(realm, seatsInTicketModelItem, cache);
                        }
                        seatsInTicketModelOsList.setRow(i, cacheItemIndexseatsInTicketModel);
                    }
                } else {
                    seatsInTicketModelOsList.removeAll();
                    if (seatsInTicketModelList != null) {
                        for (SeatsInTicketModel seatsInTicketModelItem : seatsInTicketModelList) {
                            Long cacheItemIndexseatsInTicketModel = cache.get(seatsInTicketModelItem);
                            if (cacheItemIndexseatsInTicketModel == null) {
                                cacheItemIndexseatsInTicketModel = com_dalnovex_majorcineplex_model_response_SeatsInTicketModelRealmProxy.insertOrUpdate(realm, seatsInTicketModelItem, cache);
                            }
                            seatsInTicketModelOsList.addRow(cacheItemIndexseatsInTicketModel);
                        }
                    }
                }

                Boolean realmGet$visible = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$visible();
                if (realmGet$visible != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.visibleIndex, rowIndex, realmGet$visible, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.visibleIndex, rowIndex, false);
                }

                OsList snack_or_othersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.snack_or_othersIndex);
                RealmList<SnackItem> snack_or_othersList = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$snack_or_others();
                if (snack_or_othersList != null && snack_or_othersList.size() == snack_or_othersOsList.size()) {
                    // Same length: overwrite each element in place.
                    int objectsCount = snack_or_othersList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        SnackItem snack_or_othersItem = snack_or_othersList.get(i);
                        Long cacheItemIndexsnack_or_others = cache.get(snack_or_othersItem);
                        if (cacheItemIndexsnack_or_others == null) {
                            cacheItemIndexsnack_or_others = com_dalnovex_majorcineplex_model_response_SnackItemRealmProxy.insertOrUpdate(realm, snack_or_othersItem, cache);
                        }
                        snack_or_othersOsList.setRow(i, cacheItemIndexsnack_or_others);
                    }
                } else {
                    snack_or_othersOsList.removeAll();
                    if (snack_or_othersList != null) {
                        for (SnackItem snack_or_othersItem : snack_or_othersList) {
                            Long cacheItemIndexsnack_or_others = cache.get(snack_or_othersItem);
                            if (cacheItemIndexsnack_or_others == null) {
                                cacheItemIndexsnack_or_others = com_dalnovex_majorcineplex_model_response_SnackItemRealmProxy.insertOrUpdate(realm, snack_or_othersItem, cache);
                            }
                            snack_or_othersOsList.addRow(cacheItemIndexsnack_or_others);
                        }
                    }
                }

                String realmGet$historyId = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$historyId();
                if (realmGet$historyId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.historyIdIndex, rowIndex, realmGet$historyId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.historyIdIndex, rowIndex, false);
                }
                String realmGet$printStream = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$printStream();
                if (realmGet$printStream != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.printStreamIndex, rowIndex, realmGet$printStream, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.printStreamIndex, rowIndex, false);
                }
                String realmGet$vistaBookingId = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$vistaBookingId();
                if (realmGet$vistaBookingId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vistaBookingIdIndex, rowIndex, realmGet$vistaBookingId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.vistaBookingIdIndex, rowIndex, false);
                }
                String realmGet$vistaBookingNumber = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$vistaBookingNumber();
                if (realmGet$vistaBookingNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vistaBookingNumberIndex, rowIndex, realmGet$vistaBookingNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.vistaBookingNumberIndex, rowIndex, false);
                }
                String realmGet$vistaTransNumber = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$vistaTransNumber();
                if (realmGet$vistaTransNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vistaTransNumberIndex, rowIndex, realmGet$vistaTransNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.vistaTransNumberIndex, rowIndex, false);
                }
                String realmGet$email = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$email();
                if (realmGet$email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.emailIndex, rowIndex, false);
                }
                String realmGet$order_id = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$order_id();
                if (realmGet$order_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.order_idIndex, rowIndex, realmGet$order_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.order_idIndex, rowIndex, false);
                }
                String realmGet$phone = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$phone();
                if (realmGet$phone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.phoneIndex, rowIndex, realmGet$phone, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.phoneIndex, rowIndex, false);
                }
                String realmGet$showtime = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$showtime();
                if (realmGet$showtime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.showtimeIndex, rowIndex, realmGet$showtime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.showtimeIndex, rowIndex, false);
                }
                String realmGet$systemType = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$systemType();
                if (realmGet$systemType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.systemTypeIndex, rowIndex, realmGet$systemType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.systemTypeIndex, rowIndex, false);
                }
                String realmGet$theatreName = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$theatreName();
                if (realmGet$theatreName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.theatreNameIndex, rowIndex, realmGet$theatreName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.theatreNameIndex, rowIndex, false);
                }

                RealMovieModel movieObj = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$movie();
                if (movieObj != null) {
                    Long cacheItemIndexmovie = cache.get(movieObj);
                    if (cacheItemIndexmovie == null) {
                        cacheItemIndexmovie = com_dalnovex_majorcineplex_model_RealMovieModelRealmProxy.insertOrUpdate(realm, movieObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.movieIndex, rowIndex, cacheItemIndexmovie, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.movieIndex, rowIndex);
                }
                String realmGet$cinemaName = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$cinemaName();
                if (realmGet$cinemaName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cinemaNameIndex, rowIndex, realmGet$cinemaName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cinemaNameIndex, rowIndex, false);
                }
                String realmGet$cinemaAddress = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$cinemaAddress();
                if (realmGet$cinemaAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cinemaAddressIndex, rowIndex, realmGet$cinemaAddress, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cinemaAddressIndex, rowIndex, false);
                }

                OsList friendGoWithListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.friendGoWithListIndex);
                RealmList<FriendGoWith> friendGoWithListList = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$friendGoWithList();
                if (friendGoWithListList != null && friendGoWithListList.size() == friendGoWithListOsList.size()) {
                    // Same length: overwrite each element in place.
                    int objectsCount = friendGoWithListList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        FriendGoWith friendGoWithListItem = friendGoWithListList.get(i);
                        Long cacheItemIndexfriendGoWithList = cache.get(friendGoWithListItem);
                        if (cacheItemIndexfriendGoWithList == null) {
                            cacheItemIndexfriendGoWithList = com_dalnovex_majorcineplex_model_response_FriendGoWithRealmProxy.insertOrUpdate(realm, friendGoWithListItem, cache);
                        }
                        friendGoWithListOsList.setRow(i, cacheItemIndexfriendGoWithList);
                    }
                } else {
                    friendGoWithListOsList.removeAll();
                    if (friendGoWithListList != null) {
                        for (FriendGoWith friendGoWithListItem : friendGoWithListList) {
                            Long cacheItemIndexfriendGoWithList = cache.get(friendGoWithListItem);
                            if (cacheItemIndexfriendGoWithList == null) {
                                cacheItemIndexfriendGoWithList = com_dalnovex_majorcineplex_model_response_FriendGoWithRealmProxy.insertOrUpdate(realm, friendGoWithListItem, cache);
                            }
                            friendGoWithListOsList.addRow(cacheItemIndexfriendGoWithList);
                        }
                    }
                }

                OsList bannerListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.bannerListIndex);
                RealmList<MyRewardModel> bannerListList = ((com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) object).realmGet$bannerList();
                if (bannerListList != null && bannerListList.size() == bannerListOsList.size()) {
                    // Same length: overwrite each element in place.
                    int objectsCount = bannerListList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        MyRewardModel bannerListItem = bannerListList.get(i);
                        Long cacheItemIndexbannerList = cache.get(bannerListItem);
                        if (cacheItemIndexbannerList == null) {
                            cacheItemIndexbannerList = com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.insertOrUpdate(realm, bannerListItem, cache);
                        }
                        bannerListOsList.setRow(i, cacheItemIndexbannerList);
                    }
                } else {
                    bannerListOsList.removeAll();
                    if (bannerListList != null) {
                        for (MyRewardModel bannerListItem : bannerListList) {
                            Long cacheItemIndexbannerList = cache.get(bannerListItem);
                            if (cacheItemIndexbannerList == null) {
                                cacheItemIndexbannerList = com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.insertOrUpdate(realm, bannerListItem, cache);
                            }
                            bannerListOsList.addRow(cacheItemIndexbannerList);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a plain MyTicketModel holding this object's values, following links and lists down to
     * maxDepth. It returns null for a null input or once currentDepth exceeds maxDepth. cache
     * records each source with the shallowest depth at which it was copied, so shared or cyclic
     * references yield one plain object each. Example with maxDepth 0: every list is set to null,
     * and the movie is requested at depth 1.
     */
    public static MyTicketModel createDetachedCopy(MyTicketModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MyTicketModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MyTicketModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A repeat met at the same or a deeper level returns the earlier copy unchanged.
                return (MyTicketModel) cachedObject.object;
            }
            // Example: first copied at depth 2 and met again at depth 1; minDepth becomes 1 and
            // the same plain object is refilled, so its links now reach one level further.
            unmanagedObject = (MyTicketModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface unmanagedCopy = (com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) unmanagedObject;
        com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface realmSource = (com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface) realmObject;
        // Plain values are copied as they are at every depth; only links and lists depend on the
        // depth.
        unmanagedCopy.realmSet$paid(realmSource.realmGet$paid());
        unmanagedCopy.realmSet$showtimeSessionId(realmSource.realmGet$showtimeSessionId());
        unmanagedCopy.realmSet$userSessionId(realmSource.realmGet$userSessionId());
        unmanagedCopy.realmSet$cinemaId(realmSource.realmGet$cinemaId());
        unmanagedCopy.realmSet$language(realmSource.realmGet$language());

        // Deep copy of seatsInTicketModel
        if (currentDepth == maxDepth) {
            // At maxDepth lists become null rather than empty, so a cut-off list is distinct from
            // a list that holds no items.
            unmanagedCopy.realmSet$seatsInTicketModel(null);
        } else {
            RealmList<SeatsInTicketModel> managedseatsInTicketModelList = realmSource.realmGet$seatsInTicketModel();
            RealmList<SeatsInTicketModel> unmanagedseatsInTicketModelList = new RealmList<SeatsInTicketModel>();
            // The new list is attached before it is filled; items are detached at currentDepth + 1
            // and appended in stored order.
            unmanagedCopy.realmSet$seatsInTicketModel(unmanagedseatsInTicketModelList);
            int nextDepth = currentDepth + 1;
            int size = managedseatsInTicketModelList.size();
            for (int i = 0; i < size; i++) {
                SeatsInTicketModel item = com_dalnovex_majorcineplex_model_response_SeatsInTicketModelRealmProxy.createDetachedCopy(managedseatsInTicketModelList.get(i), nextDepth, maxDepth, cache);
                unmanagedseatsInTicketModelList.add(item);
            }
        }

        // visible is copied as a plain value between the two lists.
        unmanagedCopy.realmSet$visible(realmSource.realmGet$visible());

        // Deep copy of snack_or_others
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$snack_or_others(null);
        } else {
            RealmList<SnackItem> managedsnack_or_othersList = realmSource.realmGet$snack_or_others();
            RealmList<SnackItem> unmanagedsnack_or_othersList = new RealmList<SnackItem>();
            unmanagedCopy.realmSet$snack_or_others(unmanagedsnack_or_othersList);
            int nextDepth = currentDepth + 1;
            int size = managedsnack_or_othersList.size();
            for (int i = 0; i < size; i++) {
                SnackItem item = com_dalnovex_majorcineplex_model_response_SnackItemRealmProxy.createDetachedCopy(managedsnack_or_othersList.get(i), nextDepth, maxDepth, cache);
                unmanagedsnack_or_othersList.add(item);
            }
        }

        unmanagedCopy.realmSet$historyId(realmSource.realmGet$historyId());
        unmanagedCopy.realmSet$printStream(realmSource.realmGet$printStream());
        unmanagedCopy.realmSet$vistaBookingId(realmSource.realmGet$vistaBookingId());
        unmanagedCopy.realmSet$vistaBookingNumber(realmSource.realmGet$vistaBookingNumber());
        unmanagedCopy.realmSet$vistaTransNumber(realmSource.realmGet$vistaTransNumber());
        unmanagedCopy.realmSet$email(realmSource.realmGet$email());
        unmanagedCopy.realmSet$order_id(realmSource.realmGet$order_id());
        unmanagedCopy.realmSet$phone(realmSource.realmGet$phone());
        unmanagedCopy.realmSet$showtime(realmSource.realmGet$showtime());
        unmanagedCopy.realmSet$systemType(realmSource.realmGet$systemType());
        unmanagedCopy.realmSet$theatreName(realmSource.realmGet$theatreName());

        // Deep copy of movie
        unmanagedCopy.realmSet$movie(com_dalnovex_majorcineplex_model_RealMovieModelRealmProxy.createDetachedCopy(realmSource.realmGet$movie(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$cinemaName(realmSource.realmGet$cinemaName());
        unmanagedCopy.realmSet$cinemaAddress(realmSource.realmGet$cinemaAddress());

        // Deep copy of friendGoWithList
        if (currentDepth == maxDepth) {
            // Same depth cut-off as seatsInTicketModel, for FriendGoWith items.
            unmanagedCopy.realmSet$friendGoWithList(null);
        } else {
            RealmList<FriendGoWith> managedfriendGoWithListList = realmSource.realmGet$friendGoWithList();
            RealmList<FriendGoWith> unmanagedfriendGoWithListList = new RealmList<FriendGoWith>();
            unmanagedCopy.realmSet$friendGoWithList(unmanagedfriendGoWithListList);
            int nextDepth = currentDepth + 1;
            int size = managedfriendGoWithListList.size();
            for (int i = 0; i < size; i++) {
                FriendGoWith item = com_dalnovex_majorcineplex_model_response_FriendGoWithRealmProxy.createDetachedCopy(managedfriendGoWithListList.get(i), nextDepth, maxDepth, cache);
                unmanagedfriendGoWithListList.add(item);
            }
        }

        // Deep copy of bannerList
        if (currentDepth == maxDepth) {
            // Same depth cut-off, for MyRewardModel items.
            unmanagedCopy.realmSet$bannerList(null);
        } else {
            RealmList<MyRewardModel> managedbannerListList = realmSource.realmGet$bannerList();
            RealmList<MyRewardModel> unmanagedbannerListList = new RealmList<MyRewardModel>();
            unmanagedCopy.realmSet$bannerList(unmanagedbannerListList);
            int nextDepth = currentDepth + 1;
            int size = managedbannerListList.size();
            for (int i = 0; i < size; i++) {
                MyRewardModel item = com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.createDetachedCopy(managedbannerListList.get(i), nextDepth, maxDepth, cache);
                unmanagedbannerListList.add(item);
            }
        }

        // Returns the plain object, the same instance stored in cache for realmObject.
        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" for a proxy that is not valid instead of calling getters that would
     * throw. Otherwise each property is written as {name:value}, joined by commas inside
     * "MyTicketModel = proxy[...]". Lists show only their size, for example
     * RealmList<SnackItem>[2], and movie shows only its type name or null, so linked objects are
     * never expanded.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyTicketModel = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("paid:");
        // Null values print as the text null; each getter is called twice, once for the test and
        // once for the value.
        stringBuilder.append(realmGet$paid() != null ? realmGet$paid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("showtimeSessionId:");
        stringBuilder.append(realmGet$showtimeSessionId() != null ? realmGet$showtimeSessionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("userSessionId:");
        stringBuilder.append(realmGet$userSessionId() != null ? realmGet$userSessionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("cinemaId:");
        stringBuilder.append(realmGet$cinemaId() != null ? realmGet$cinemaId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("language:");
        stringBuilder.append(realmGet$language() != null ? realmGet$language() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("seatsInTicketModel:");
        stringBuilder.append("RealmList<SeatsInTicketModel>[").append(realmGet$seatsInTicketModel().size())
                .append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("visible:");
        stringBuilder.append(realmGet$visible() != null ? realmGet$visible() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("snack_or_others:");
        stringBuilder.append("RealmList<SnackItem>[").append(realmGet$snack_or_others().size())
                .append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("historyId:");
        stringBuilder.append(realmGet$historyId() != null ? realmGet$historyId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("printStream:");
        stringBuilder.append(realmGet$printStream() != null ? realmGet$printStream() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("vistaBookingId:");
        stringBuilder.append(realmGet$vistaBookingId() != null ? realmGet$vistaBookingId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("vistaBookingNumber:");
        stringBuilder.append(realmGet$vistaBookingNumber() != null ? realmGet$vistaBookingNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("vistaTransNumber:");
        stringBuilder.append(realmGet$vistaTransNumber() != null ? realmGet$vistaTransNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("order_id:");
        stringBuilder.append(realmGet$order_id() != null ? realmGet$order_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("phone:");
        stringBuilder.append(realmGet$phone() != null ? realmGet$phone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("showtime:");
        stringBuilder.append(realmGet$showtime() != null ? realmGet$showtime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("systemType:");
        stringBuilder.append(realmGet$systemType() != null ? realmGet$systemType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("theatreName:");
        stringBuilder.append(realmGet$theatreName() != null ? realmGet$theatreName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("movie:");
        stringBuilder.append(realmGet$movie() != null ? "RealMovieModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("cinemaName:");
        stringBuilder.append(realmGet$cinemaName() != null ? realmGet$cinemaName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("cinemaAddress:");
        stringBuilder.append(realmGet$cinemaAddress() != null ? realmGet$cinemaAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("friendGoWithList:");
        stringBuilder.append("RealmList<FriendGoWith>[").append(realmGet$friendGoWithList().size())
                .append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("bannerList:");
        stringBuilder.append("RealmList<MyRewardModel>[").append(realmGet$bannerList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets other proxies and the static helpers reach this object's realm and row, for example to
     * read the row index when linking to it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, the table name and the row index, so two proxy instances for the
     * same row hash alike, consistent with equals. The row index is folded from 64 to 32 bits by
     * XOR of its halves. Example: row index 5 contributes 5; row index 2^32 + 5 gives (2^32 + 5) ^
     * 1, which casts to 4.
     */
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

    /**
     * Two proxies are equal when they share class, realm path, table name and row index; field
     * values are never compared. A plain MyTicketModel never equals a proxy, because getClass
     * differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxy aMyTicketModel = (com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMyTicketModel.proxyState.getRealm$realm().getPath();
        // A null path on both sides counts as equal; a null on only one side makes the objects
        // unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null)
            return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMyTicketModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        // Same file and same table, so the row index alone decides the result.
        return proxyState.getRow$realm().getIndex() == aMyTicketModel.proxyState.getRow$realm().getIndex();
    }

}
