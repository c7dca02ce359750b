/*
 * Maps MyRewardModel onto a Realm table of 23 columns. The proxy subclass reads and writes a
 * database row in place of Java fields, and static helpers describe the schema, build objects from
 * JSON, copy or bulk-insert objects into a Realm, and make detached copies. Column positions are
 * resolved once per schema into MyRewardModelColumnInfo, and each proxy then reads them through
 * columnInfo. A proxy gets its Realm, row and flags from realm$injectObjectContext, which must run
 * before its constructor body marks construction finished. The static helpers reach fields through
 * the proxy interface, so one code path serves both managed and unmanaged instances.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnovex.majorcineplex.model.response.MyRewardModel;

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

/**
 * Extends the model so a managed instance can be used wherever a MyRewardModel is expected. Each
 * realmGet$ and realmSet$ override sends field access to the row held in proxyState, and the
 * static helpers cast objects to the implemented proxy interface.
 */
@SuppressWarnings("all")
public class com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy extends MyRewardModel
    implements RealmObjectProxy, com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface {

    /**
     * Maps each persisted property to its column index in the current schema. Indices are resolved
     * by name when the object is built, so the accessors follow the schema's own column order
     * rather than the declaration order of the fields below.
     */
    static final class MyRewardModelColumnInfo extends ColumnInfo {
        /**
         * Column index for strRedeemID; like every index below, it is filled by addColumnDetails
         * and read by the accessors and the native insert helpers.
         */
        long strRedeemIDIndex;
        long showtimeSessionIdIndex;
        long strRewardIDIndex;
        long strRewardNameIndex;
        long strDueDateIndex;
        long strRedeemTypeIndex;
        /**
         * Backs decRedemmPoint, which the schema declares as STRING, so this index is only ever
         * used with string accessors, never numeric ones.
         */
        long decRedemmPointIndex;
        long decRedeemMoneyIndex;
        long strBranchIDIndex;
        long strBranchNameIndex;
        long strRedeemStatusIndex;
        long strCardNoIndex;
        long strRedeemNameIndex;
        long strRedeePhoneIndex;
        long strNoteIndex;
        long strRewardImage1Index;
        long strRewardImage2Index;
        long strRewardDetailIndex;
        long strCampaignContentDataIndex;
        long tcIndex;
        /**
         * Index of the only INTEGER column; its accessors pair getLong/setLong with an explicit
         * null check.
         */
        long statusIndex;
        long urlIndex;
        /**
         * Index of the only column the schema marks required; none of its accessors has a null
         * branch.
         */
        long isKeepLocalStoreIndex;

        /**
         * Resolves every index from the live schema entry named "MyRewardModel". The same string
         * is passed as both Java name and internal name, so each name must match the property name
         * registered in createExpectedObjectSchemaInfo.
         */
        MyRewardModelColumnInfo(OsSchemaInfo schemaInfo) {
            // 23 equals the number of addColumnDetails calls below and the persisted property
            // count given to the schema builder.
            super(23);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MyRewardModel");
            this.strRedeemIDIndex = addColumnDetails("strRedeemID", "strRedeemID", objectSchemaInfo);
            this.showtimeSessionIdIndex = addColumnDetails("showtimeSessionId", "showtimeSessionId", objectSchemaInfo);
            this.strRewardIDIndex = addColumnDetails("strRewardID", "strRewardID", objectSchemaInfo);
            this.strRewardNameIndex = addColumnDetails("strRewardName", "strRewardName", objectSchemaInfo);
            this.strDueDateIndex = addColumnDetails("strDueDate", "strDueDate", objectSchemaInfo);
            this.strRedeemTypeIndex = addColumnDetails("strRedeemType", "strRedeemType", objectSchemaInfo);
            this.decRedemmPointIndex = addColumnDetails("decRedemmPoint", "decRedemmPoint", objectSchemaInfo);
            this.decRedeemMoneyIndex = addColumnDetails("decRedeemMoney", "decRedeemMoney", objectSchemaInfo);
            this.strBranchIDIndex = addColumnDetails("strBranchID", "strBranchID", objectSchemaInfo);
            this.strBranchNameIndex = addColumnDetails("strBranchName", "strBranchName", objectSchemaInfo);
            this.strRedeemStatusIndex = addColumnDetails("strRedeemStatus", "strRedeemStatus", objectSchemaInfo);
            this.strCardNoIndex = addColumnDetails("strCardNo", "strCardNo", objectSchemaInfo);
            this.strRedeemNameIndex = addColumnDetails("strRedeemName", "strRedeemName", objectSchemaInfo);
            this.strRedeePhoneIndex = addColumnDetails("strRedeePhone", "strRedeePhone", objectSchemaInfo);
            this.strNoteIndex = addColumnDetails("strNote", "strNote", objectSchemaInfo);
            this.strRewardImage1Index = addColumnDetails("strRewardImage1", "strRewardImage1", objectSchemaInfo);
            this.strRewardImage2Index = addColumnDetails("strRewardImage2", "strRewardImage2", objectSchemaInfo);
            this.strRewardDetailIndex = addColumnDetails("strRewardDetail", "strRewardDetail", objectSchemaInfo);
            this.strCampaignContentDataIndex = addColumnDetails("strCampaignContentData", "strCampaignContentData", objectSchemaInfo);
            this.tcIndex = addColumnDetails("tc", "tc", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.urlIndex = addColumnDetails("url", "url", objectSchemaInfo);
            this.isKeepLocalStoreIndex = addColumnDetails("isKeepLocalStore", "isKeepLocalStore", objectSchemaInfo);
        }

        /**
         * Copy constructor: the superclass takes what it needs from src and the mutability flag,
         * then copy(src, this) transfers the typed index fields, which exist only in this
         * subclass.
         */
        MyRewardModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Used when the column info is snapshotted; returns an instance with the same indices and
         * the requested mutability.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MyRewardModelColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this class, so only MyRewardModelColumnInfo instances may be
         * passed. A new index field must also be copied here, or copies keep the default 0 and
         * read column 0 instead.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MyRewardModelColumnInfo src = (MyRewardModelColumnInfo) rawSrc;
            final MyRewardModelColumnInfo dst = (MyRewardModelColumnInfo) rawDst;
            dst.strRedeemIDIndex = src.strRedeemIDIndex;
            dst.showtimeSessionIdIndex = src.showtimeSessionIdIndex;
            dst.strRewardIDIndex = src.strRewardIDIndex;
            dst.strRewardNameIndex = src.strRewardNameIndex;
            dst.strDueDateIndex = src.strDueDateIndex;
            dst.strRedeemTypeIndex = src.strRedeemTypeIndex;
            dst.decRedemmPointIndex = src.decRedemmPointIndex;
            dst.decRedeemMoneyIndex = src.decRedeemMoneyIndex;
            dst.strBranchIDIndex = src.strBranchIDIndex;
            dst.strBranchNameIndex = src.strBranchNameIndex;
            dst.strRedeemStatusIndex = src.strRedeemStatusIndex;
            dst.strCardNoIndex = src.strCardNoIndex;
            dst.strRedeemNameIndex = src.strRedeemNameIndex;
            dst.strRedeePhoneIndex = src.strRedeePhoneIndex;
            dst.strNoteIndex = src.strNoteIndex;
            dst.strRewardImage1Index = src.strRewardImage1Index;
            dst.strRewardImage2Index = src.strRewardImage2Index;
            dst.strRewardDetailIndex = src.strRewardDetailIndex;
            dst.strCampaignContentDataIndex = src.strCampaignContentDataIndex;
            dst.tcIndex = src.tcIndex;
            dst.statusIndex = src.statusIndex;
            dst.urlIndex = src.urlIndex;
            dst.isKeepLocalStoreIndex = src.isKeepLocalStoreIndex;
        }
    }

    /**
     * Built once when the class loads and returned to every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext; every accessor reads it, so it must be set
     * before any getter or setter runs.
     */
    private MyRewardModelColumnInfo columnInfo;
    /**
     * Holds this instance's Realm, row, default-value flag and excluded fields, and records
     * whether construction is still in progress, which every setter checks first.
     */
    private ProxyState<MyRewardModel> proxyState;

    /**
     * proxyState is assigned only by realm$injectObjectContext, so that method must already have
     * run when this body executes. Marking construction finished moves every setter off the
     * default-value path onto the validated write path.
     */
    com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns at once if already injected, so a second call can't swap the Realm or row under
        // an existing proxy.
        if (this.proxyState != null) {
            return;
        }
        // Takes the Realm, row, column info and flags staged in BaseRealm.objectContext for the
        // object being created. The cast assumes that context was prepared for this model's table.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MyRewardModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MyRewardModel>(this);
        // Copies the staged values into proxyState. acceptDefaultValue decides whether assignments
        // made during construction reach the row, and the excluded field list is stored with them.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Validates the Realm before touching the row, so a read on a closed or invalid instance fails
     * with an exception instead of returning stale data. A stored null comes back as null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$strRedeemID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.strRedeemIDIndex);
    }

    /**
     * Has two paths. While the object is still under construction, writes go straight to the table
     * and are flagged as defaults. Afterwards the Realm is validated and the row is written
     * normally. Null is stored as null, which the schema allows because the column isn't required.
     */
    @Override
    public void realmSet$strRedeemID(String value) {
        if (proxyState.isUnderConstruction()) {
            // With default values rejected, assignments made during construction are dropped, so
            // field initializers never reach the row. copy() creates objects this way and then
            // sets every field itself.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes through the table by row index; the trailing true marks the value as a
            // default rather than an explicit assignment.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.strRedeemIDIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.strRedeemIDIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Validation runs before the null check, so even a null write on a closed Realm fails.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Null needs its own call because setString is used only for non-null text; returning
            // here keeps the two writes exclusive.
            proxyState.getRow$realm().setNull(columnInfo.strRedeemIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.strRedeemIDIndex, value);
    }

    /**
     * The raw column value is returned without trimming or defaulting; an empty stored string
     * stays empty and is never turned into null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$showtimeSessionId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.showtimeSessionIdIndex);
    }

    /**
     * Non-null text is stored as given. An empty string is kept as an empty string, distinct from
     * null, because only value == null takes the setNull branch.
     */
    @Override
    public void realmSet$showtimeSessionId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.showtimeSessionIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.showtimeSessionIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.showtimeSessionIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.showtimeSessionIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$strRewardID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.strRewardIDIndex);
    }

    /**
     * The schema marks this column neither primary key nor indexed, so nothing in this class stops
     * two rows from holding the same strRewardID.
     */
    @Override
    public void realmSet$strRewardID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.strRewardIDIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.strRewardIDIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.strRewardIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.strRewardIDIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$strRewardName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.strRewardNameIndex);
    }

    /**
     * Under construction with defaults accepted, a null value is still written as a flagged null,
     * so the row starts out matching the Java-side value.
     */
    @Override
    public void realmSet$strRewardName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.strRewardNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.strRewardNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.strRewardNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.strRewardNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$strDueDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.strDueDateIndex);
    }

    /**
     * Stored as text with no parsing or format check on any path here, so a string that isn't a
     * valid date is accepted unchanged.
     */
    @Override
    public void realmSet$strDueDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.strDueDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.strDueDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.strDueDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.strDueDateIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$strRedeemType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.strRedeemTypeIndex);
    }

    /**
     * No set of allowed values is enforced; any string passed in is written unchanged.
     */
    @Override
    public void realmSet$strRedeemType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.strRedeemTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.strRedeemTypeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.strRedeemTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.strRedeemTypeIndex, value);
    }

    /**
     * Returns the stored text, not a number. A value written as "150.50" reads back as exactly
     * that string, so arithmetic needs the result parsed first.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$decRedemmPoint() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.decRedemmPointIndex);
    }

    /**
     * JSON input reaches this setter already as text: getString turns a JSON number 150 into
     * "150", so numeric and string JSON both end up stored as strings.
     */
    @Override
    public void realmSet$decRedemmPoint(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.decRedemmPointIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.decRedemmPointIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.decRedemmPointIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.decRedemmPointIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$decRedeemMoney() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.decRedeemMoneyIndex);
    }

    /**
     * The column is STRING, so values that are numerically equal, such as "10" and "10.0", are
     * stored and compared as different text.
     */
    @Override
    public void realmSet$decRedeemMoney(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.decRedeemMoneyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.decRedeemMoneyIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.decRedeemMoneyIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.decRedeemMoneyIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$strBranchID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.strBranchIDIndex);
    }

    /**
     * Only the row's own column is written; the schema has no link properties for this model, so
     * no branch object is looked up or connected.
     */
    @Override
    public void realmSet$strBranchID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.strBranchIDIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.strBranchIDIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.strBranchIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.strBranchIDIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$strBranchName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.strBranchNameIndex);
    }

    /**
     * Each call validates and writes at once, with no batching, so setting several fields costs
     * one row write per setter call.
     */
    @Override
    public void realmSet$strBranchName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.strBranchNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.strBranchNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.strBranchNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.strBranchNameIndex, value);
    }

    /**
     * A null result covers both a column never set and one set to null; the getter can't tell the
     * two apart.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$strRedeemStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.strRedeemStatusIndex);
    }

    @Override
    public void realmSet$strRedeemStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.strRedeemStatusIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.strRedeemStatusIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.strRedeemStatusIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.strRedeemStatusIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$strCardNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.strCardNoIndex);
    }

    /**
     * Stored as text, so leading zeros in a value such as "0012" are kept.
     */
    @Override
    public void realmSet$strCardNo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.strCardNoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.strCardNoIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.strCardNoIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.strCardNoIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$strRedeemName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.strRedeemNameIndex);
    }

    @Override
    public void realmSet$strRedeemName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.strRedeemNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.strRedeemNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.strRedeemNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.strRedeemNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$strRedeePhone() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.strRedeePhoneIndex);
    }

    /**
     * Being text, any formatting in the value, such as a leading + or spaces, is kept exactly as
     * given.
     */
    @Override
    public void realmSet$strRedeePhone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.strRedeePhoneIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.strRedeePhoneIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.strRedeePhoneIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.strRedeePhoneIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$strNote() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.strNoteIndex);
    }

    /**
     * A null note and an empty note are different stored states: toString prints {strNote:null}
     * for the first and {strNote:} for the second.
     */
    @Override
    public void realmSet$strNote(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.strNoteIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.strNoteIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.strNoteIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.strNoteIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$strRewardImage1() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.strRewardImage1Index);
    }

    /**
     * The schema has two separate image columns, each nullable on its own, so one can be set while
     * the other stays null.
     */
    @Override
    public void realmSet$strRewardImage1(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.strRewardImage1Index, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.strRewardImage1Index, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.strRewardImage1Index);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.strRewardImage1Index, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$strRewardImage2() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.strRewardImage2Index);
    }

    @Override
    public void realmSet$strRewardImage2(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.strRewardImage2Index, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.strRewardImage2Index, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.strRewardImage2Index);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.strRewardImage2Index, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$strRewardDetail() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.strRewardDetailIndex);
    }

    /**
     * The whole string goes into one column value; this method neither splits nor shortens it.
     */
    @Override
    public void realmSet$strRewardDetail(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.strRewardDetailIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.strRewardDetailIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.strRewardDetailIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.strRewardDetailIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$strCampaignContentData() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.strCampaignContentDataIndex);
    }

    /**
     * The content is stored as an opaque string; whatever it encodes, nothing here parses or
     * checks it.
     */
    @Override
    public void realmSet$strCampaignContentData(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.strCampaignContentDataIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.strCampaignContentDataIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.strCampaignContentDataIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.strCampaignContentDataIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$tc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tcIndex);
    }

    @Override
    public void realmSet$tc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tcIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.tcIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tcIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tcIndex, value);
    }

    /**
     * Checks isNull before getLong so a stored null becomes a null Integer rather than a number. A
     * stored 3 comes back as the long 3 narrowed to the int 3.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.statusIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusIndex);
    }

    /**
     * Null goes to setNull, which the nullable INTEGER column accepts. Otherwise the Integer is
     * unboxed and widened to long, so a status of 2 is stored as 2L.
     */
    @Override
    public void realmSet$status(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.statusIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.statusIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$url() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.urlIndex);
    }

    /**
     * No URL syntax check is made; malformed text is written as given.
     */
    @Override
    public void realmSet$url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.urlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.urlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.urlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.urlIndex, value);
    }

    /**
     * Primitive return with no null check, matching the schema's required flag for this column.
     */
    @Override
    public boolean realmGet$isKeepLocalStore() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isKeepLocalStoreIndex);
    }

    /**
     * A primitive can't be null, so there is no null branch. During construction with defaults
     * accepted, the value is written through the table with the default flag.
     */
    @Override
    public void realmSet$isKeepLocalStore(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isKeepLocalStoreIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isKeepLocalStoreIndex, value);
    }

    /**
     * Declares the 23 persisted columns in order. The three flags are primary key, indexed and
     * required: no column is a primary key or indexed, and only isKeepLocalStore is required. The
     * 0 is the computed-property count, so the model has no backlinks.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MyRewardModel", 23, 0);
        builder.addPersistedProperty("strRedeemID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("showtimeSessionId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("strRewardID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("strRewardName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("strDueDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("strRedeemType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("decRedemmPoint", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("decRedeemMoney", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("strBranchID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("strBranchName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("strRedeemStatus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("strCardNo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("strRedeemName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("strRedeePhone", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("strNote", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("strRewardImage1", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("strRewardImage2", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("strRewardDetail", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("strCampaignContentData", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tc", RealmFieldType.STRING, false, false, false);
        // INTEGER and not required, matching the Integer accessors, so a null from JSON or Java is
        // stored without error.
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("url", RealmFieldType.STRING, false, false, false);
        // The trailing true makes this the only required column; both JSON readers throw when they
        // meet a null for it.
        builder.addPersistedProperty("isKeepLocalStore", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the instance built at class load, the same object on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves indices against the given schema, so the result matches that schema's column
     * layout.
     */
    public static MyRewardModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MyRewardModelColumnInfo(schemaInfo);
    }

    /**
     * Returns the same literal as INTERNAL_CLASS_NAME, the schema builder and the column-info
     * lookup; all four must match for this model's table to be found.
     */
    public static String getSimpleClassName() {
        return "MyRewardModel";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MyRewardModel";
    }

    /**
     * Creates a managed object first, then sets only the keys present in json. A missing key
     * leaves the column at its default value, and an explicit JSON null stores null. Every call
     * adds a new row.
     */
    @SuppressWarnings("cast")
    public static MyRewardModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // true lets constructor-time assignments reach the new row before the JSON values
        // overwrite them; the empty excludeFields list means no field is skipped.
        MyRewardModel obj = realm.createObjectInternal(MyRewardModel.class, true, excludeFields);

        // Writes go through the interface to the managed setters, so each one validates the Realm
        // and writes the row immediately.
        final com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface objProxy = (com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) obj;
        if (json.has("strRedeemID")) {
            if (json.isNull("strRedeemID")) {
                objProxy.realmSet$strRedeemID(null);
            } else {
                // Android's getString coerces non-string values, so {"strRedeemID": 42} stores the
                // text "42".
                objProxy.realmSet$strRedeemID((String) json.getString("strRedeemID"));
            }
        }
        if (json.has("showtimeSessionId")) {
            if (json.isNull("showtimeSessionId")) {
                objProxy.realmSet$showtimeSessionId(null);
            } else {
                objProxy.realmSet$showtimeSessionId((String) json.getString("showtimeSessionId"));
            }
        }
        if (json.has("strRewardID")) {
            if (json.isNull("strRewardID")) {
                objProxy.realmSet$strRewardID(null);
            } else {
                objProxy.realmSet$strRewardID((String) json.getString("strRewardID"));
            }
        }
        if (json.has("strRewardName")) {
            if (json.isNull("strRewardName")) {
                objProxy.realmSet$strRewardName(null);
            } else {
                objProxy.realmSet$strRewardName((String) json.getString("strRewardName"));
            }
        }
        if (json.has("strDueDate")) {
            if (json.isNull("strDueDate")) {
                objProxy.realmSet$strDueDate(null);
            } else {
                objProxy.realmSet$strDueDate((String) json.getString("strDueDate"));
            }
        }
        if (json.has("strRedeemType")) {
            if (json.isNull("strRedeemType")) {
                objProxy.realmSet$strRedeemType(null);
            } else {
                objProxy.realmSet$strRedeemType((String) json.getString("strRedeemType"));
            }
        }
        if (json.has("decRedemmPoint")) {
            if (json.isNull("decRedemmPoint")) {
                objProxy.realmSet$decRedemmPoint(null);
            } else {
                objProxy.realmSet$decRedemmPoint((String) json.getString("decRedemmPoint"));
            }
        }
        if (json.has("decRedeemMoney")) {
            if (json.isNull("decRedeemMoney")) {
                objProxy.realmSet$decRedeemMoney(null);
            } else {
                objProxy.realmSet$decRedeemMoney((String) json.getString("decRedeemMoney"));
            }
        }
        if (json.has("strBranchID")) {
            if (json.isNull("strBranchID")) {
                objProxy.realmSet$strBranchID(null);
            } else {
                objProxy.realmSet$strBranchID((String) json.getString("strBranchID"));
            }
        }
        if (json.has("strBranchName")) {
            if (json.isNull("strBranchName")) {
                objProxy.realmSet$strBranchName(null);
            } else {
                objProxy.realmSet$strBranchName((String) json.getString("strBranchName"));
            }
        }
        if (json.has("strRedeemStatus")) {
            if (json.isNull("strRedeemStatus")) {
                objProxy.realmSet$strRedeemStatus(null);
            } else {
                objProxy.realmSet$strRedeemStatus((String) json.getString("strRedeemStatus"));
            }
        }
        if (json.has("strCardNo")) {
            if (json.isNull("strCardNo")) {
                objProxy.realmSet$strCardNo(null);
            } else {
                objProxy.realmSet$strCardNo((String) json.getString("strCardNo"));
            }
        }
        if (json.has("strRedeemName")) {
            if (json.isNull("strRedeemName")) {
                objProxy.realmSet$strRedeemName(null);
            } else {
                objProxy.realmSet$strRedeemName((String) json.getString("strRedeemName"));
            }
        }
        if (json.has("strRedeePhone")) {
            if (json.isNull("strRedeePhone")) {
                objProxy.realmSet$strRedeePhone(null);
            } else {
                objProxy.realmSet$strRedeePhone((String) json.getString("strRedeePhone"));
            }
        }
        if (json.has("strNote")) {
            if (json.isNull("strNote")) {
                objProxy.realmSet$strNote(null);
            } else {
                objProxy.realmSet$strNote((String) json.getString("strNote"));
            }
        }
        if (json.has("strRewardImage1")) {
            if (json.isNull("strRewardImage1")) {
                objProxy.realmSet$strRewardImage1(null);
            } else {
                objProxy.realmSet$strRewardImage1((String) json.getString("strRewardImage1"));
            }
        }
        if (json.has("strRewardImage2")) {
            if (json.isNull("strRewardImage2")) {
                objProxy.realmSet$strRewardImage2(null);
            } else {
                objProxy.realmSet$strRewardImage2((String) json.getString("strRewardImage2"));
            }
        }
        if (json.has("strRewardDetail")) {
            if (json.isNull("strRewardDetail")) {
                objProxy.realmSet$strRewardDetail(null);
            } else {
                objProxy.realmSet$strRewardDetail((String) json.getString("strRewardDetail"));
            }
        }
        if (json.has("strCampaignContentData")) {
            if (json.isNull("strCampaignContentData")) {
                objProxy.realmSet$strCampaignContentData(null);
            } else {
                objProxy.realmSet$strCampaignContentData((String) json.getString("strCampaignContentData"));
            }
        }
        if (json.has("tc")) {
            if (json.isNull("tc")) {
                objProxy.realmSet$tc(null);
            } else {
                objProxy.realmSet$tc((String) json.getString("tc"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                objProxy.realmSet$status(null);
            } else {
                // getInt coerces 2.0 or "2" to 2 and throws JSONException when it can't convert.
                // The cast and autoboxing then pass an Integer to the setter.
                objProxy.realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                objProxy.realmSet$url(null);
            } else {
                objProxy.realmSet$url((String) json.getString("url"));
            }
        }
        if (json.has("isKeepLocalStore")) {
            if (json.isNull("isKeepLocalStore")) {
                // A null for the required column throws IllegalArgumentException. The row already
                // exists by this point, and the fields set before this one are not undone by the
                // throw.
                throw new IllegalArgumentException("Trying to set non-nullable field 'isKeepLocalStore' to null.");
            } else {
                // Android's getBoolean accepts a JSON boolean or the strings "true" and "false" in
                // any case; anything else throws JSONException.
                objProxy.realmSet$isKeepLocalStore((boolean) json.getBoolean("isKeepLocalStore"));
            }
        }
        return obj;
    }

    /**
     * Parses one JSON object into an unmanaged instance and copies it into the Realm only after
     * the whole object has been read, so a parse error leaves nothing in the database. Keys may
     * come in any order, a repeated key overwrites the earlier value, and unknown keys are
     * skipped.
     */
    @SuppressWarnings("cast")
    public static MyRewardModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MyRewardModel obj = new MyRewardModel();
        // The cast requires the model class itself to implement the proxy interface, so the same
        // realmSet$ calls fill this unmanaged instance.
        final com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface objProxy = (com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) obj;
        // Consumes the opening brace; the reader must be positioned at an object here, or
        // beginObject throws.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("strRedeemID")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextString also returns a number token in its text form, so 42 becomes "42",
                    // as in the JSONObject path.
                    objProxy.realmSet$strRedeemID((String) reader.nextString());
                } else {
                    // The null token must still be consumed before the next nextName call, or the
                    // reader would stay on the value.
                    reader.skipValue();
                    objProxy.realmSet$strRedeemID(null);
                }
            } else if (name.equals("showtimeSessionId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$showtimeSessionId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$showtimeSessionId(null);
                }
            } else if (name.equals("strRewardID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$strRewardID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$strRewardID(null);
                }
            } else if (name.equals("strRewardName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$strRewardName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$strRewardName(null);
                }
            } else if (name.equals("strDueDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$strDueDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$strDueDate(null);
                }
            } else if (name.equals("strRedeemType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$strRedeemType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$strRedeemType(null);
                }
            } else if (name.equals("decRedemmPoint")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$decRedemmPoint((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$decRedemmPoint(null);
                }
            } else if (name.equals("decRedeemMoney")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$decRedeemMoney((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$decRedeemMoney(null);
                }
            } else if (name.equals("strBranchID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$strBranchID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$strBranchID(null);
                }
            } else if (name.equals("strBranchName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$strBranchName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$strBranchName(null);
                }
            } else if (name.equals("strRedeemStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$strRedeemStatus((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$strRedeemStatus(null);
                }
            } else if (name.equals("strCardNo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$strCardNo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$strCardNo(null);
                }
            } else if (name.equals("strRedeemName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$strRedeemName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$strRedeemName(null);
                }
            } else if (name.equals("strRedeePhone")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$strRedeePhone((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$strRedeePhone(null);
                }
            } else if (name.equals("strNote")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$strNote((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$strNote(null);
                }
            } else if (name.equals("strRewardImage1")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$strRewardImage1((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$strRewardImage1(null);
                }
            } else if (name.equals("strRewardImage2")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$strRewardImage2((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$strRewardImage2(null);
                }
            } else if (name.equals("strRewardDetail")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$strRewardDetail((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$strRewardDetail(null);
                }
            } else if (name.equals("strCampaignContentData")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$strCampaignContentData((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$strCampaignContentData(null);
                }
            } else if (name.equals("tc")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tc((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tc(null);
                }
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt accepts a number or numeric string and throws if the token isn't
                    // exactly an int, for example 2.5.
                    objProxy.realmSet$status((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                }
            } else if (name.equals("url")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$url((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$url(null);
                }
            } else if (name.equals("isKeepLocalStore")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isKeepLocalStore((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    // Unlike the JSONObject path, this throw happens before anything is written to
                    // the Realm, because copyToRealm runs only after the loop.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isKeepLocalStore' to null.");
                }
            } else {
                // Unknown keys are consumed with their whole value, nested objects and arrays
                // included, so parsing resumes at the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; reached only if every value was read without error.
        reader.endObject();
        // Returns the managed copy that copyToRealm creates, not the unmanaged obj built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns objects already managed by this same Realm file unchanged and rejects objects from a
     * Realm on another thread. Anything else is copied in, reusing a copy already made in this
     * operation through cache.
     */
    public static MyRewardModel copyOrUpdate(Realm realm, MyRewardModel object, boolean update,
        Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Only objects tied to a Realm pass this test; unmanaged MyRewardModel instances skip
            // the checks and are always copied.
            if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path check, so an object from the same file
                // still fails if it belongs to a Realm instance on another thread.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // Same file and thread means the object already lives here, so it is returned
                // without creating a row. A proxy from a different file on the same thread falls
                // through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to the managed copies made earlier in the same operation, so
        // passing one source twice yields one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MyRewardModel) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates an empty managed row with defaults rejected, registers it in cache before filling
     * it, then copies all 23 fields from the source through the interface getters.
     */
    public static MyRewardModel copy(Realm realm, MyRewardModel newObject, boolean update,
        Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MyRewardModel) cachedRealmObject;
        } else {
            // false keeps constructor-time assignments off the row; the explicit copies below are
            // the only writes.
            MyRewardModel realmObject = realm.createObjectInternal(MyRewardModel.class, false, Collections.<String>emptyList());
            // Registering before the field copy means a later lookup for the same source in this
            // operation finds the new row even while it is still being filled.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface realmObjectSource = (com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) newObject;
            com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface realmObjectCopy = (com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) realmObject;

            // Each getter runs on the source: for an unmanaged instance it returns that instance's
            // value, and for a proxy from another file it reads that file's row.
            realmObjectCopy.realmSet$strRedeemID(realmObjectSource.realmGet$strRedeemID());
            realmObjectCopy.realmSet$showtimeSessionId(realmObjectSource.realmGet$showtimeSessionId());
            realmObjectCopy.realmSet$strRewardID(realmObjectSource.realmGet$strRewardID());
            realmObjectCopy.realmSet$strRewardName(realmObjectSource.realmGet$strRewardName());
            realmObjectCopy.realmSet$strDueDate(realmObjectSource.realmGet$strDueDate());
            realmObjectCopy.realmSet$strRedeemType(realmObjectSource.realmGet$strRedeemType());
            realmObjectCopy.realmSet$decRedemmPoint(realmObjectSource.realmGet$decRedemmPoint());
            realmObjectCopy.realmSet$decRedeemMoney(realmObjectSource.realmGet$decRedeemMoney());
            realmObjectCopy.realmSet$strBranchID(realmObjectSource.realmGet$strBranchID());
            realmObjectCopy.realmSet$strBranchName(realmObjectSource.realmGet$strBranchName());
            realmObjectCopy.realmSet$strRedeemStatus(realmObjectSource.realmGet$strRedeemStatus());
            realmObjectCopy.realmSet$strCardNo(realmObjectSource.realmGet$strCardNo());
            realmObjectCopy.realmSet$strRedeemName(realmObjectSource.realmGet$strRedeemName());
            realmObjectCopy.realmSet$strRedeePhone(realmObjectSource.realmGet$strRedeePhone());
            realmObjectCopy.realmSet$strNote(realmObjectSource.realmGet$strNote());
            realmObjectCopy.realmSet$strRewardImage1(realmObjectSource.realmGet$strRewardImage1());
            realmObjectCopy.realmSet$strRewardImage2(realmObjectSource.realmGet$strRewardImage2());
            realmObjectCopy.realmSet$strRewardDetail(realmObjectSource.realmGet$strRewardDetail());
            realmObjectCopy.realmSet$strCampaignContentData(realmObjectSource.realmGet$strCampaignContentData());
            realmObjectCopy.realmSet$tc(realmObjectSource.realmGet$tc());
            realmObjectCopy.realmSet$status(realmObjectSource.realmGet$status());
            realmObjectCopy.realmSet$url(realmObjectSource.realmGet$url());
            // Copied without null handling because the primitive can't be null.
            realmObjectCopy.realmSet$isKeepLocalStore(realmObjectSource.realmGet$isKeepLocalStore());
            return realmObject;
        }
    }

    /**
     * Writes one object to a new row with native setters, without building a proxy, and returns
     * the row index. An object already managed by this same Realm file isn't written again; its
     * existing row index is returned instead.
     */
    public static long insert(Realm realm, MyRewardModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // Unlike the bulk overload, this early return records nothing in cache.
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Table handle and column info are looked up on every call; the bulk overload looks them
        // up once for all objects.
        Table table = realm.getTable(MyRewardModel.class);
        long tableNativePtr = table.getNativePtr();
        MyRewardModelColumnInfo columnInfo = (MyRewardModelColumnInfo) realm.getSchema().getColumnInfo(MyRewardModel.class);
        // The row exists before any value is written, so a failure partway leaves a row holding
        // only the fields written so far.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$strRedeemID = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRedeemID();
        // Null values are skipped rather than written, so the column keeps the value the new row
        // started with. The trailing false marks the write as not a default.
        if (realmGet$strRedeemID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strRedeemIDIndex, rowIndex, realmGet$strRedeemID, false);
        }
        String realmGet$showtimeSessionId = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$showtimeSessionId();
        if (realmGet$showtimeSessionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.showtimeSessionIdIndex, rowIndex, realmGet$showtimeSessionId, false);
        }
        String realmGet$strRewardID = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRewardID();
        if (realmGet$strRewardID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strRewardIDIndex, rowIndex, realmGet$strRewardID, false);
        }
        String realmGet$strRewardName = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRewardName();
        if (realmGet$strRewardName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strRewardNameIndex, rowIndex, realmGet$strRewardName, false);
        }
        String realmGet$strDueDate = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strDueDate();
        if (realmGet$strDueDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strDueDateIndex, rowIndex, realmGet$strDueDate, false);
        }
        String realmGet$strRedeemType = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRedeemType();
        if (realmGet$strRedeemType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strRedeemTypeIndex, rowIndex, realmGet$strRedeemType, false);
        }
        String realmGet$decRedemmPoint = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$decRedemmPoint();
        if (realmGet$decRedemmPoint != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.decRedemmPointIndex, rowIndex, realmGet$decRedemmPoint, false);
        }
        String realmGet$decRedeemMoney = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$decRedeemMoney();
        if (realmGet$decRedeemMoney != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.decRedeemMoneyIndex, rowIndex, realmGet$decRedeemMoney, false);
        }
        String realmGet$strBranchID = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strBranchID();
        if (realmGet$strBranchID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strBranchIDIndex, rowIndex, realmGet$strBranchID, false);
        }
        String realmGet$strBranchName = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strBranchName();
        if (realmGet$strBranchName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strBranchNameIndex, rowIndex, realmGet$strBranchName, false);
        }
        String realmGet$strRedeemStatus = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRedeemStatus();
        if (realmGet$strRedeemStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strRedeemStatusIndex, rowIndex, realmGet$strRedeemStatus, false);
        }
        String realmGet$strCardNo = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strCardNo();
        if (realmGet$strCardNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strCardNoIndex, rowIndex, realmGet$strCardNo, false);
        }
        String realmGet$strRedeemName = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRedeemName();
        if (realmGet$strRedeemName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strRedeemNameIndex, rowIndex, realmGet$strRedeemName, false);
        }
        String realmGet$strRedeePhone = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRedeePhone();
        if (realmGet$strRedeePhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strRedeePhoneIndex, rowIndex, realmGet$strRedeePhone, false);
        }
        String realmGet$strNote = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strNote();
        if (realmGet$strNote != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strNoteIndex, rowIndex, realmGet$strNote, false);
        }
        String realmGet$strRewardImage1 = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRewardImage1();
        if (realmGet$strRewardImage1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strRewardImage1Index, rowIndex, realmGet$strRewardImage1, false);
        }
        String realmGet$strRewardImage2 = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRewardImage2();
        if (realmGet$strRewardImage2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strRewardImage2Index, rowIndex, realmGet$strRewardImage2, false);
        }
        String realmGet$strRewardDetail = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRewardDetail();
        if (realmGet$strRewardDetail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strRewardDetailIndex, rowIndex, realmGet$strRewardDetail, false);
        }
        String realmGet$strCampaignContentData = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strCampaignContentData();
        if (realmGet$strCampaignContentData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strCampaignContentDataIndex, rowIndex, realmGet$strCampaignContentData, false);
        }
        String realmGet$tc = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$tc();
        if (realmGet$tc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tcIndex, rowIndex, realmGet$tc, false);
        }
        Integer realmGet$status = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            // The Integer is unboxed and widened to long, so a status of 7 is stored as 7L.
            Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        }
        String realmGet$url = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        }
        // Written unconditionally, since the required boolean has no null to skip.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isKeepLocalStoreIndex, rowIndex, ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$isKeepLocalStore(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert. Table and column info are fetched once; then each object not yet in
     * cache gets a fresh row. Objects already managed by this same file only have their existing
     * row index recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MyRewardModel.class);
        long tableNativePtr = table.getNativePtr();
        MyRewardModelColumnInfo columnInfo = (MyRewardModelColumnInfo) realm.getSchema().getColumnInfo(MyRewardModel.class);
        MyRewardModel object = null;
        while (objects.hasNext()) {
            object = (MyRewardModel) objects.next();
            // A repeated element is written once: its later occurrence finds the entry made by the
            // first and is skipped, so iterating [a, b, a] creates two rows.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Records the existing row so later repeats are skipped, without writing
                    // anything to it.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$strRedeemID = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRedeemID();
                if (realmGet$strRedeemID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strRedeemIDIndex, rowIndex, realmGet$strRedeemID, false);
                }
                String realmGet$showtimeSessionId = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$showtimeSessionId();
                if (realmGet$showtimeSessionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.showtimeSessionIdIndex, rowIndex, realmGet$showtimeSessionId, false);
                }
                String realmGet$strRewardID = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRewardID();
                if (realmGet$strRewardID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strRewardIDIndex, rowIndex, realmGet$strRewardID, false);
                }
                String realmGet$strRewardName = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRewardName();
                if (realmGet$strRewardName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strRewardNameIndex, rowIndex, realmGet$strRewardName, false);
                }
                String realmGet$strDueDate = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strDueDate();
                if (realmGet$strDueDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strDueDateIndex, rowIndex, realmGet$strDueDate, false);
                }
                String realmGet$strRedeemType = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRedeemType();
                if (realmGet$strRedeemType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strRedeemTypeIndex, rowIndex, realmGet$strRedeemType, false);
                }
                String realmGet$decRedemmPoint = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$decRedemmPoint();
                if (realmGet$decRedemmPoint != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.decRedemmPointIndex, rowIndex, realmGet$decRedemmPoint, false);
                }
                String realmGet$decRedeemMoney = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$decRedeemMoney();
                if (realmGet$decRedeemMoney != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.decRedeemMoneyIndex, rowIndex, realmGet$decRedeemMoney, false);
                }
                String realmGet$strBranchID = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strBranchID();
                if (realmGet$strBranchID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strBranchIDIndex, rowIndex, realmGet$strBranchID, false);
                }
                String realmGet$strBranchName = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strBranchName();
                if (realmGet$strBranchName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strBranchNameIndex, rowIndex, realmGet$strBranchName, false);
                }
                String realmGet$strRedeemStatus = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRedeemStatus();
                if (realmGet$strRedeemStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strRedeemStatusIndex, rowIndex, realmGet$strRedeemStatus, false);
                }
                String realmGet$strCardNo = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strCardNo();
                if (realmGet$strCardNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strCardNoIndex, rowIndex, realmGet$strCardNo, false);
                }
                String realmGet$strRedeemName = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRedeemName();
                if (realmGet$strRedeemName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strRedeemNameIndex, rowIndex, realmGet$strRedeemName, false);
                }
                String realmGet$strRedeePhone = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRedeePhone();
                if (realmGet$strRedeePhone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strRedeePhoneIndex, rowIndex, realmGet$strRedeePhone, false);
                }
                String realmGet$strNote = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strNote();
                if (realmGet$strNote != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strNoteIndex, rowIndex, realmGet$strNote, false);
                }
                String realmGet$strRewardImage1 = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRewardImage1();
                if (realmGet$strRewardImage1 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strRewardImage1Index, rowIndex, realmGet$strRewardImage1, false);
                }
                String realmGet$strRewardImage2 = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRewardImage2();
                if (realmGet$strRewardImage2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strRewardImage2Index, rowIndex, realmGet$strRewardImage2, false);
                }
                String realmGet$strRewardDetail = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRewardDetail();
                if (realmGet$strRewardDetail != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strRewardDetailIndex, rowIndex, realmGet$strRewardDetail, false);
                }
                String realmGet$strCampaignContentData = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strCampaignContentData();
                if (realmGet$strCampaignContentData != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strCampaignContentDataIndex, rowIndex, realmGet$strCampaignContentData, false);
                }
                String realmGet$tc = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$tc();
                if (realmGet$tc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tcIndex, rowIndex, realmGet$tc, false);
                }
                Integer realmGet$status = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
                }
                String realmGet$url = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$url();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isKeepLocalStoreIndex, rowIndex, ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$isKeepLocalStore(), false);
            }
        }
    }

    /**
     * Same flow as insert, except null values are written explicitly with nativeSetNull instead of
     * being skipped. Every object not already managed by this file gets a new row; no existing row
     * is looked up, and the schema declares no primary key to look one up by.
     */
    public static long insertOrUpdate(Realm realm, MyRewardModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MyRewardModel.class);
        long tableNativePtr = table.getNativePtr();
        MyRewardModelColumnInfo columnInfo = (MyRewardModelColumnInfo) realm.getSchema().getColumnInfo(MyRewardModel.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$strRedeemID = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRedeemID();
        if (realmGet$strRedeemID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strRedeemIDIndex, rowIndex, realmGet$strRedeemID, false);
        } else {
            // Explicit null write; insert has no such branch and leaves the column untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.strRedeemIDIndex, rowIndex, false);
        }
        String realmGet$showtimeSessionId = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$showtimeSessionId();
        if (realmGet$showtimeSessionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.showtimeSessionIdIndex, rowIndex, realmGet$showtimeSessionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.showtimeSessionIdIndex, rowIndex, false);
        }
        String realmGet$strRewardID = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRewardID();
        if (realmGet$strRewardID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strRewardIDIndex, rowIndex, realmGet$strRewardID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.strRewardIDIndex, rowIndex, false);
        }
        String realmGet$strRewardName = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRewardName();
        if (realmGet$strRewardName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strRewardNameIndex, rowIndex, realmGet$strRewardName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.strRewardNameIndex, rowIndex, false);
        }
        String realmGet$strDueDate = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strDueDate();
        if (realmGet$strDueDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strDueDateIndex, rowIndex, realmGet$strDueDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.strDueDateIndex, rowIndex, false);
        }
        String realmGet$strRedeemType = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRedeemType();
        if (realmGet$strRedeemType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strRedeemTypeIndex, rowIndex, realmGet$strRedeemType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.strRedeemTypeIndex, rowIndex, false);
        }
        String realmGet$decRedemmPoint = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$decRedemmPoint();
        if (realmGet$decRedemmPoint != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.decRedemmPointIndex, rowIndex, realmGet$decRedemmPoint, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.decRedemmPointIndex, rowIndex, false);
        }
        String realmGet$decRedeemMoney = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$decRedeemMoney();
        if (realmGet$decRedeemMoney != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.decRedeemMoneyIndex, rowIndex, realmGet$decRedeemMoney, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.decRedeemMoneyIndex, rowIndex, false);
        }
        String realmGet$strBranchID = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strBranchID();
        if (realmGet$strBranchID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strBranchIDIndex, rowIndex, realmGet$strBranchID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.strBranchIDIndex, rowIndex, false);
        }
        String realmGet$strBranchName = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strBranchName();
        if (realmGet$strBranchName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strBranchNameIndex, rowIndex, realmGet$strBranchName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.strBranchNameIndex, rowIndex, false);
        }
        String realmGet$strRedeemStatus = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRedeemStatus();
        if (realmGet$strRedeemStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strRedeemStatusIndex, rowIndex, realmGet$strRedeemStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.strRedeemStatusIndex, rowIndex, false);
        }
        String realmGet$strCardNo = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strCardNo();
        if (realmGet$strCardNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strCardNoIndex, rowIndex, realmGet$strCardNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.strCardNoIndex, rowIndex, false);
        }
        String realmGet$strRedeemName = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRedeemName();
        if (realmGet$strRedeemName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strRedeemNameIndex, rowIndex, realmGet$strRedeemName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.strRedeemNameIndex, rowIndex, false);
        }
        String realmGet$strRedeePhone = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRedeePhone();
        if (realmGet$strRedeePhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strRedeePhoneIndex, rowIndex, realmGet$strRedeePhone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.strRedeePhoneIndex, rowIndex, false);
        }
        String realmGet$strNote = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strNote();
        if (realmGet$strNote != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strNoteIndex, rowIndex, realmGet$strNote, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.strNoteIndex, rowIndex, false);
        }
        String realmGet$strRewardImage1 = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRewardImage1();
        if (realmGet$strRewardImage1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strRewardImage1Index, rowIndex, realmGet$strRewardImage1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.strRewardImage1Index, rowIndex, false);
        }
        String realmGet$strRewardImage2 = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRewardImage2();
        if (realmGet$strRewardImage2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strRewardImage2Index, rowIndex, realmGet$strRewardImage2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.strRewardImage2Index, rowIndex, false);
        }
        String realmGet$strRewardDetail = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRewardDetail();
        if (realmGet$strRewardDetail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strRewardDetailIndex, rowIndex, realmGet$strRewardDetail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.strRewardDetailIndex, rowIndex, false);
        }
        String realmGet$strCampaignContentData = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strCampaignContentData();
        if (realmGet$strCampaignContentData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strCampaignContentDataIndex, rowIndex, realmGet$strCampaignContentData, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.strCampaignContentDataIndex, rowIndex, false);
        }
        String realmGet$tc = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$tc();
        if (realmGet$tc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tcIndex, rowIndex, realmGet$tc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tcIndex, rowIndex, false);
        }
        Integer realmGet$status = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
        }
        String realmGet$url = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }
        // The required boolean is always written, since it has no null case.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isKeepLocalStoreIndex, rowIndex, ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$isKeepLocalStore(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache-based skipping as the bulk insert. Each
     * fresh row gets every column written, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MyRewardModel.class);
        long tableNativePtr = table.getNativePtr();
        MyRewardModelColumnInfo columnInfo = (MyRewardModelColumnInfo) realm.getSchema().getColumnInfo(MyRewardModel.class);
        MyRewardModel object = null;
        while (objects.hasNext()) {
            object = (MyRewardModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Created only for objects not found in cache and not already managed by this
                // file, then cached at once so later duplicates in the iterator are skipped.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$strRedeemID = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRedeemID();
                if (realmGet$strRedeemID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strRedeemIDIndex, rowIndex, realmGet$strRedeemID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.strRedeemIDIndex, rowIndex, false);
                }
                String realmGet$showtimeSessionId = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$showtimeSessionId();
                if (realmGet$showtimeSessionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.showtimeSessionIdIndex, rowIndex, realmGet$showtimeSessionId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.showtimeSessionIdIndex, rowIndex, false);
                }
                String realmGet$strRewardID = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRewardID();
                if (realmGet$strRewardID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strRewardIDIndex, rowIndex, realmGet$strRewardID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.strRewardIDIndex, rowIndex, false);
                }
                String realmGet$strRewardName = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRewardName();
                if (realmGet$strRewardName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strRewardNameIndex, rowIndex, realmGet$strRewardName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.strRewardNameIndex, rowIndex, false);
                }
                String realmGet$strDueDate = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strDueDate();
                if (realmGet$strDueDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strDueDateIndex, rowIndex, realmGet$strDueDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.strDueDateIndex, rowIndex, false);
                }
                String realmGet$strRedeemType = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRedeemType();
                if (realmGet$strRedeemType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strRedeemTypeIndex, rowIndex, realmGet$strRedeemType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.strRedeemTypeIndex, rowIndex, false);
                }
                String realmGet$decRedemmPoint = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$decRedemmPoint();
                if (realmGet$decRedemmPoint != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.decRedemmPointIndex, rowIndex, realmGet$decRedemmPoint, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.decRedemmPointIndex, rowIndex, false);
                }
                String realmGet$decRedeemMoney = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$decRedeemMoney();
                if (realmGet$decRedeemMoney != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.decRedeemMoneyIndex, rowIndex, realmGet$decRedeemMoney, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.decRedeemMoneyIndex, rowIndex, false);
                }
                String realmGet$strBranchID = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strBranchID();
                if (realmGet$strBranchID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strBranchIDIndex, rowIndex, realmGet$strBranchID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.strBranchIDIndex, rowIndex, false);
                }
                String realmGet$strBranchName = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strBranchName();
                if (realmGet$strBranchName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strBranchNameIndex, rowIndex, realmGet$strBranchName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.strBranchNameIndex, rowIndex, false);
                }
                String realmGet$strRedeemStatus = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRedeemStatus();
                if (realmGet$strRedeemStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strRedeemStatusIndex, rowIndex, realmGet$strRedeemStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.strRedeemStatusIndex, rowIndex, false);
                }
                String realmGet$strCardNo = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strCardNo();
                if (realmGet$strCardNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strCardNoIndex, rowIndex, realmGet$strCardNo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.strCardNoIndex, rowIndex, false);
                }
                String realmGet$strRedeemName = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRedeemName();
                if (realmGet$strRedeemName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strRedeemNameIndex, rowIndex, realmGet$strRedeemName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.strRedeemNameIndex, rowIndex, false);
                }
                String realmGet$strRedeePhone = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRedeePhone();
                if (realmGet$strRedeePhone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strRedeePhoneIndex, rowIndex, realmGet$strRedeePhone, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.strRedeePhoneIndex, rowIndex, false);
                }
                String realmGet$strNote = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strNote();
                if (realmGet$strNote != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strNoteIndex, rowIndex, realmGet$strNote, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.strNoteIndex, rowIndex, false);
                }
                String realmGet$strRewardImage1 = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRewardImage1();
                if (realmGet$strRewardImage1 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strRewardImage1Index, rowIndex, realmGet$strRewardImage1, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.strRewardImage1Index, rowIndex, false);
                }
                String realmGet$strRewardImage2 = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRewardImage2();
                if (realmGet$strRewardImage2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strRewardImage2Index, rowIndex, realmGet$strRewardImage2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.strRewardImage2Index, rowIndex, false);
                }
                String realmGet$strRewardDetail = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strRewardDetail();
                if (realmGet$strRewardDetail != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strRewardDetailIndex, rowIndex, realmGet$strRewardDetail, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.strRewardDetailIndex, rowIndex, false);
                }
                String realmGet$strCampaignContentData = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$strCampaignContentData();
                if (realmGet$strCampaignContentData != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strCampaignContentDataIndex, rowIndex, realmGet$strCampaignContentData, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.strCampaignContentDataIndex, rowIndex, false);
                }
                String realmGet$tc = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$tc();
                if (realmGet$tc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tcIndex, rowIndex, realmGet$tc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tcIndex, rowIndex, false);
                }
                Integer realmGet$status = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
                }
                String realmGet$url = ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$url();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isKeepLocalStoreIndex, rowIndex, ((com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) object).realmGet$isKeepLocalStore(), false);
            }
        }
    }

    /**
     * Builds an unmanaged MyRewardModel holding a snapshot of the row's current values, so later
     * changes to the row don't show in it. Returns null when realmObject is null or currentDepth
     * exceeds maxDepth.
     */
    public static MyRewardModel createDetachedCopy(MyRewardModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0, a call at depth 0 copies the object and a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MyRewardModel unmanagedObject;
        // On a first visit the new instance is cached with the depth it was reached at, before its
        // fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new MyRewardModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // If the object was cached at minDepth 1 and is reached again at depth 1 or 2, the
                // earlier copy comes back without being refilled.
                return (MyRewardModel)cachedObject.object;
            }
            // If the object was cached at minDepth 2 and is now reached at depth 0, the same
            // instance is kept, its minDepth is lowered to 0, and its fields are refilled below.
            unmanagedObject = (MyRewardModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface unmanagedCopy = (com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) unmanagedObject;
        com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface realmSource = (com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface) realmObject;
        // Getters on realmSource read the managed row; setters act on the unmanaged instance
        // rather than on any Realm row.
        unmanagedCopy.realmSet$strRedeemID(realmSource.realmGet$strRedeemID());
        unmanagedCopy.realmSet$showtimeSessionId(realmSource.realmGet$showtimeSessionId());
        unmanagedCopy.realmSet$strRewardID(realmSource.realmGet$strRewardID());
        unmanagedCopy.realmSet$strRewardName(realmSource.realmGet$strRewardName());
        unmanagedCopy.realmSet$strDueDate(realmSource.realmGet$strDueDate());
        unmanagedCopy.realmSet$strRedeemType(realmSource.realmGet$strRedeemType());
        unmanagedCopy.realmSet$decRedemmPoint(realmSource.realmGet$decRedemmPoint());
        unmanagedCopy.realmSet$decRedeemMoney(realmSource.realmGet$decRedeemMoney());
        unmanagedCopy.realmSet$strBranchID(realmSource.realmGet$strBranchID());
        unmanagedCopy.realmSet$strBranchName(realmSource.realmGet$strBranchName());
        unmanagedCopy.realmSet$strRedeemStatus(realmSource.realmGet$strRedeemStatus());
        unmanagedCopy.realmSet$strCardNo(realmSource.realmGet$strCardNo());
        unmanagedCopy.realmSet$strRedeemName(realmSource.realmGet$strRedeemName());
        unmanagedCopy.realmSet$strRedeePhone(realmSource.realmGet$strRedeePhone());
        unmanagedCopy.realmSet$strNote(realmSource.realmGet$strNote());
        unmanagedCopy.realmSet$strRewardImage1(realmSource.realmGet$strRewardImage1());
        unmanagedCopy.realmSet$strRewardImage2(realmSource.realmGet$strRewardImage2());
        unmanagedCopy.realmSet$strRewardDetail(realmSource.realmGet$strRewardDetail());
        unmanagedCopy.realmSet$strCampaignContentData(realmSource.realmGet$strCampaignContentData());
        unmanagedCopy.realmSet$tc(realmSource.realmGet$tc());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$url(realmSource.realmGet$url());
        unmanagedCopy.realmSet$isKeepLocalStore(realmSource.realmGet$isKeepLocalStore());

        return unmanagedObject;
    }

    /**
     * Builds a one-line dump of every field in schema order, for example MyRewardModel =
     * proxy[{strRedeemID:R1},{showtimeSessionId:null},...,{isKeepLocalStore:true}]. A null prints
     * as the word null, and an empty string prints as nothing.
     */
    @Override
    @SuppressWarnings("cast")
    public String toString() {
        // An invalid object, such as one whose row was deleted or whose Realm is closed, yields
        // fixed text instead of an exception from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyRewardModel = proxy[");
        stringBuilder.append("{strRedeemID:");
        // Each non-null field is read twice, once for the test and once to append, with a validity
        // check on each read.
        stringBuilder.append(realmGet$strRedeemID() != null ? realmGet$strRedeemID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showtimeSessionId:");
        stringBuilder.append(realmGet$showtimeSessionId() != null ? realmGet$showtimeSessionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{strRewardID:");
        stringBuilder.append(realmGet$strRewardID() != null ? realmGet$strRewardID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{strRewardName:");
        stringBuilder.append(realmGet$strRewardName() != null ? realmGet$strRewardName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{strDueDate:");
        stringBuilder.append(realmGet$strDueDate() != null ? realmGet$strDueDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{strRedeemType:");
        stringBuilder.append(realmGet$strRedeemType() != null ? realmGet$strRedeemType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{decRedemmPoint:");
        stringBuilder.append(realmGet$decRedemmPoint() != null ? realmGet$decRedemmPoint() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{decRedeemMoney:");
        stringBuilder.append(realmGet$decRedeemMoney() != null ? realmGet$decRedeemMoney() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{strBranchID:");
        stringBuilder.append(realmGet$strBranchID() != null ? realmGet$strBranchID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{strBranchName:");
        stringBuilder.append(realmGet$strBranchName() != null ? realmGet$strBranchName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{strRedeemStatus:");
        stringBuilder.append(realmGet$strRedeemStatus() != null ? realmGet$strRedeemStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{strCardNo:");
        stringBuilder.append(realmGet$strCardNo() != null ? realmGet$strCardNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{strRedeemName:");
        stringBuilder.append(realmGet$strRedeemName() != null ? realmGet$strRedeemName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{strRedeePhone:");
        stringBuilder.append(realmGet$strRedeePhone() != null ? realmGet$strRedeePhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{strNote:");
        stringBuilder.append(realmGet$strNote() != null ? realmGet$strNote() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{strRewardImage1:");
        stringBuilder.append(realmGet$strRewardImage1() != null ? realmGet$strRewardImage1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{strRewardImage2:");
        stringBuilder.append(realmGet$strRewardImage2() != null ? realmGet$strRewardImage2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{strRewardDetail:");
        stringBuilder.append(realmGet$strRewardDetail() != null ? realmGet$strRewardDetail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{strCampaignContentData:");
        stringBuilder.append(realmGet$strCampaignContentData() != null ? realmGet$strCampaignContentData() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tc:");
        stringBuilder.append(realmGet$tc() != null ? realmGet$tc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        // The Integer is appended through its string form, so a status of 3 prints as 3.
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isKeepLocalStore:");
        // Appends true or false directly; the required boolean has no null case.
        stringBuilder.append(realmGet$isKeepLocalStore());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the runtime and the static helpers this instance's Realm and row; every managed-object
     * check above goes through it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the object's place in storage, not its field values: Realm file path, table name and
     * row index, combined with the 17/31 scheme. Two proxies made separately for the same row in
     * the same file get the same hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. For row 5 the upper half is 0, so it contributes 5;
        // row 4294967301 (2^32 + 5) becomes 4294967300 after the XOR and contributes 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two objects are equal when both are proxies of this class pointing at the same row index of
     * the same table in the same Realm file; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared exactly, so a plain MyRewardModel or any other subclass is rejected
        // outright and never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy aMyRewardModel = (com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy)o;

        String realmName = proxyState.getRealm$realm().getPath();
        String otherRealmName = aMyRewardModel.proxyState.getRealm$realm().getPath();
        // Null-tolerant: two null paths count as equal, while one null and one non-null path count
        // as different.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMyRewardModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last; a matching index in another file or table was already
        // rejected by the checks above.
        if (proxyState.getRow$realm().getIndex() != aMyRewardModel.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
