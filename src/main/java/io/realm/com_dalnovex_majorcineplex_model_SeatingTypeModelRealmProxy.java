/*
 * Maps SeatingTypeModel objects onto rows of a Realm table named "SeatingTypeModel" with 23
 * persisted columns, one of which links to a SeatPosition row. Instances act as managed proxies:
 * each accessor takes a column index from the shared SeatingTypeModelColumnInfo, checks that the
 * Realm is still usable, and reads or writes the current row through ProxyState. Static helpers
 * bring data in from a JSONObject, from a streaming JsonReader, or from unmanaged objects (copy,
 * insert, insertOrUpdate), and take it out again as detached copies. Each helper hands the
 * seatInGroup link to the SeatPosition proxy's matching helper and passes along a shared cache, so
 * one source object maps to one row. Identity for equals and hashCode is the Realm path, the table
 * name and the row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnovex.majorcineplex.model.SeatingTypeModel;
import com.dalnovex.majorcineplex.model.response.SeatPosition;

import io.realm.internal.ColumnInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model so a proxy can be used wherever a SeatingTypeModel is expected. Every
 * realmGet$/realmSet$ accessor is overridden to reach the database row instead of Java fields.
 * columnInfo and proxyState stay null until realm$injectObjectContext runs.
 */
public class com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxy extends SeatingTypeModel
        implements RealmObjectProxy, com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface {

    /**
     * Caches the native column index of every persisted property, so accessors find a column
     * through a field instead of looking it up by name on each call. The key strings passed in
     * must match the property names registered in createExpectedObjectSchemaInfo exactly.
     */
    static final class SeatingTypeModelColumnInfo extends ColumnInfo {
        /**
         * This field and the 22 after it each hold one column index. The set must stay in step
         * with copy(ColumnInfo, ColumnInfo) below and with the count passed to super, or a copied
         * instance would carry stale or missing indices.
         */
        long pairedIdIndex;
        long pairedIndex;
        long secondSeatNameIndex;
        long secondPriceIndex;
        long trueFalsePackageIndex;
        long idIndex;
        long seatNameIndex;
        long markerIndex;
        long priceIndex;
        long iconIndex;
        long areaCategoryCodeIndex;
        long descriptionIndex;
        long areaNumberIndex;
        long rowIndexIndex;
        long columnIndexIndex;
        long realRowIndexIndex;
        long realColumnIndexIndex;
        long totalColumnIndex;
        long totalRowIndex;
        long isPackageTypeIndex;
        long ticketTypeCodeIndex;
        long seatInGroupIndex;
        long seatDisplayIndex;

        /**
         * Resolves indices against the schema that is actually open, so the values depend on the
         * column layout of the opened file, not on the order of declarations here.
         */
        SeatingTypeModelColumnInfo(OsSchemaInfo schemaInfo) {
            // 23 is the number of columns registered in this constructor. Adding or removing a
            // property means changing this count and the builder count in
            // createExpectedObjectSchemaInfo together.
            super(23);
            // Looks up the table by its internal class name, the same string returned by
            // getSimpleClassName and held by ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SeatingTypeModel");
            this.pairedIdIndex = addColumnDetails("pairedId", "pairedId", objectSchemaInfo);
            this.pairedIndex = addColumnDetails("paired", "paired", objectSchemaInfo);
            this.secondSeatNameIndex = addColumnDetails("secondSeatName", "secondSeatName", objectSchemaInfo);
            this.secondPriceIndex = addColumnDetails("secondPrice", "secondPrice", objectSchemaInfo);
            this.trueFalsePackageIndex = addColumnDetails("trueFalsePackage", "trueFalsePackage", objectSchemaInfo);
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.seatNameIndex = addColumnDetails("seatName", "seatName", objectSchemaInfo);
            this.markerIndex = addColumnDetails("marker", "marker", objectSchemaInfo);
            this.priceIndex = addColumnDetails("price", "price", objectSchemaInfo);
            this.iconIndex = addColumnDetails("icon", "icon", objectSchemaInfo);
            this.areaCategoryCodeIndex = addColumnDetails("areaCategoryCode", "areaCategoryCode", objectSchemaInfo);
            this.descriptionIndex = addColumnDetails("description", "description", objectSchemaInfo);
            this.areaNumberIndex = addColumnDetails("areaNumber", "areaNumber", objectSchemaInfo);
            this.rowIndexIndex = addColumnDetails("rowIndex", "rowIndex", objectSchemaInfo);
            this.columnIndexIndex = addColumnDetails("columnIndex", "columnIndex", objectSchemaInfo);
            this.realRowIndexIndex = addColumnDetails("realRowIndex", "realRowIndex", objectSchemaInfo);
            this.realColumnIndexIndex = addColumnDetails("realColumnIndex", "realColumnIndex", objectSchemaInfo);
            this.totalColumnIndex = addColumnDetails("totalColumn", "totalColumn", objectSchemaInfo);
            this.totalRowIndex = addColumnDetails("totalRow", "totalRow", objectSchemaInfo);
            this.isPackageTypeIndex = addColumnDetails("isPackageType", "isPackageType", objectSchemaInfo);
            this.ticketTypeCodeIndex = addColumnDetails("ticketTypeCode", "ticketTypeCode", objectSchemaInfo);
            this.seatInGroupIndex = addColumnDetails("seatInGroup", "seatInGroup", objectSchemaInfo);
            this.seatDisplayIndex = addColumnDetails("seatDisplay", "seatDisplay", objectSchemaInfo);
        }

        /**
         * Builds a copy of an existing column-info object with the requested mutability. super
         * copies the base bookkeeping and copy then fills in the 23 indices.
         */
        SeatingTypeModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Invoked by the base class when it needs a mutable or immutable clone. It delegates to
         * the copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SeatingTypeModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SeatingTypeModelColumnInfo src = (SeatingTypeModelColumnInfo) rawSrc;
            final SeatingTypeModelColumnInfo dst = (SeatingTypeModelColumnInfo) rawDst;
            dst.pairedIdIndex = src.pairedIdIndex;
            dst.pairedIndex = src.pairedIndex;
            dst.secondSeatNameIndex = src.secondSeatNameIndex;
            dst.secondPriceIndex = src.secondPriceIndex;
            dst.trueFalsePackageIndex = src.trueFalsePackageIndex;
            dst.idIndex = src.idIndex;
            dst.seatNameIndex = src.seatNameIndex;
            dst.markerIndex = src.markerIndex;
            dst.priceIndex = src.priceIndex;
            dst.iconIndex = src.iconIndex;
            dst.areaCategoryCodeIndex = src.areaCategoryCodeIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.areaNumberIndex = src.areaNumberIndex;
            dst.rowIndexIndex = src.rowIndexIndex;
            dst.columnIndexIndex = src.columnIndexIndex;
            dst.realRowIndexIndex = src.realRowIndexIndex;
            dst.realColumnIndexIndex = src.realColumnIndexIndex;
            dst.totalColumnIndex = src.totalColumnIndex;
            dst.totalRowIndex = src.totalRowIndex;
            dst.isPackageTypeIndex = src.isPackageTypeIndex;
            dst.ticketTypeCodeIndex = src.ticketTypeCodeIndex;
            dst.seatInGroupIndex = src.seatInGroupIndex;
            dst.seatDisplayIndex = src.seatDisplayIndex;
        }
    }

    /**
     * Built once when the class is initialized and then shared. It describes what the table should
     * look like and is returned by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext. Every accessor reads its indices from here, so
     * calling an accessor before injection fails with NullPointerException.
     */
    private SeatingTypeModelColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the default-value flag and the excluded-field list for this proxy.
     * Its construction flag decides whether setters take the default-value path or the normal
     * path.
     */
    private ProxyState<SeatingTypeModel> proxyState;

    /**
     * proxyState must already be set when this body runs, and the only code that runs before it is
     * the superclass constructor, so injection has to happen there. The field has no initializer,
     * so Java keeps the value set during super(). Adding an initializer would reset the field to
     * null and make the next line throw.
     */
    com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxy() {
        // Ends construction mode. From here on, setters stop taking the default-value path and
        // write through the normal row setters after a validity check.
        proxyState.setConstructionFinished();
    }

    /**
     * Takes the Realm, row, column info, default-value flag and excluded fields from the object
     * context prepared by the code creating this proxy, and wraps them in a new ProxyState.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the method idempotent. A second call keeps the first state instead of rebinding
        // the proxy to whatever context is current at that moment.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was prepared for this model's table. A context carrying
        // another class's column info fails here with ClassCastException.
        this.columnInfo = (SeatingTypeModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SeatingTypeModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Every setter reads this flag while under construction. It decides whether the model
        // constructor's field assignments are written to the row or dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The link setter skips any field named here during construction.
        // createOrUpdateUsingJsonObject uses this to keep seatInGroup untouched until the JSON
        // value is applied.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Nullable integer column. isNull is checked first so an empty cell comes back as null rather
     * than as a number.
     */
    @Override
    public Integer realmGet$pairedId() {
        // Throws if the Realm has been closed or is used from a thread other than its own, so a
        // stale proxy fails before touching the row.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.pairedIdIndex)) {
            return null;
        }
        // The column stores 64-bit values and the cast keeps only the low 32 bits. Values written
        // through the Integer setter therefore round-trip exactly.
        return (int) proxyState.getRow$realm().getLong(columnInfo.pairedIdIndex);
    }

    /**
     * Shows the pattern every setter here follows. While the proxy is under construction, values
     * go straight to the table as default-value writes; otherwise the Realm is validated and the
     * Row setter is used.
     */
    @Override
    public void realmSet$pairedId(Integer value) {
        // Construction mode: at this point the model's own constructor may be assigning field
        // defaults through these setters.
        if (proxyState.isUnderConstruction()) {
            // When the creator asked not to accept defaults, as copy does by passing false,
            // constructor assignments are dropped so they cannot overwrite the values copied in
            // afterwards.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks this as a default-value write, in contrast to the false
                // passed by the insert helpers.
                row.getTable().setNull(columnInfo.pairedIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.pairedIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A null argument becomes a null cell because the schema registers this column as not
        // required.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pairedIdIndex);
        } else {
            // The Integer is unboxed only on this non-null branch, so a null argument never causes
            // an unboxing NullPointerException.
            proxyState.getRow$realm().setLong(columnInfo.pairedIdIndex, value);
        }
    }

    /**
     * Required column, so there is no null branch. The int cast behaves as in realmGet$pairedId.
     */
    @Override
    public int realmGet$paired() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.pairedIndex);
    }

    /**
     * Takes a primitive, so null can never reach a column the schema marks as required.
     */
    @Override
    public void realmSet$paired(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Same default-value write as the nullable setters, without the null branch.
            row.getTable().setLong(columnInfo.pairedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.pairedIndex, value);
    }

    /**
     * Optional string column read straight from the row. Unlike the boxed numeric getters, no
     * isNull check comes before the read.
     */
    @Override
    public String realmGet$secondSeatName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.secondSeatNameIndex);
    }

    /**
     * Optional string. A null argument clears the cell with setNull in both the construction path
     * and the normal path.
     */
    @Override
    public void realmSet$secondSeatName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.secondSeatNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.secondSeatNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.secondSeatNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.secondSeatNameIndex, value);
        }
    }

    /**
     * Nullable double. The isNull check lets an unset second price come back as null, so 0.0
     * remains a real stored value.
     */
    @Override
    public Double realmGet$secondPrice() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.secondPriceIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.secondPriceIndex);
    }

    /**
     * Mirrors realmSet$pairedId for doubles. The Double is unboxed only after null has been ruled
     * out.
     */
    @Override
    public void realmSet$secondPrice(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.secondPriceIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.secondPriceIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.secondPriceIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.secondPriceIndex, value);
        }
    }

    /**
     * Required boolean column read directly, since there is no null state to check.
     */
    @Override
    public boolean realmGet$trueFalsePackage() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.trueFalsePackageIndex);
    }

    /**
     * Primitive boolean setter with the same construction/default-value split as the other
     * setters.
     */
    @Override
    public void realmSet$trueFalsePackage(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.trueFalsePackageIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.trueFalsePackageIndex, value);
    }

    /**
     * The schema registers this column as neither primary key nor indexed. Nothing stops two rows
     * from sharing a value, and no helper in this class matches rows by it.
     */
    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * A null argument is accepted because the column is not required.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.idIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.idIndex, value);
        }
    }

    /**
     * Optional string read under the same rules as secondSeatName.
     */
    @Override
    public String realmGet$seatName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.seatNameIndex);
    }

    /**
     * Optional string. Null clears the cell on both the construction path and the normal path.
     */
    @Override
    public void realmSet$seatName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.seatNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.seatNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.seatNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.seatNameIndex, value);
        }
    }

    /**
     * Plain optional string column.
     */
    @Override
    public String realmGet$marker() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.markerIndex);
    }

    /**
     * Same null handling as the other optional strings.
     */
    @Override
    public void realmSet$marker(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.markerIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.markerIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.markerIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.markerIndex, value);
        }
    }

    /**
     * Nullable double, read the same way as secondPrice.
     */
    @Override
    public Double realmGet$price() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.priceIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.priceIndex);
    }

    /**
     * Writes the unboxed double only after ruling out null, in both paths.
     */
    @Override
    public void realmSet$price(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.priceIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.priceIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.priceIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.priceIndex, value);
        }
    }

    /**
     * Nullable integer, read with the same null check and 32-bit narrowing as pairedId.
     */
    @Override
    public Integer realmGet$icon() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.iconIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.iconIndex);
    }

    /**
     * Integer setter. Null becomes a null cell; any other value is widened into the 64-bit column.
     */
    @Override
    public void realmSet$icon(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.iconIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.iconIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.iconIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.iconIndex, value);
        }
    }

    /**
     * Optional string column with no null check before the read.
     */
    @Override
    public String realmGet$areaCategoryCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.areaCategoryCodeIndex);
    }

    /**
     * Null clears the cell; any other string is stored as given.
     */
    @Override
    public void realmSet$areaCategoryCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.areaCategoryCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.areaCategoryCodeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.areaCategoryCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.areaCategoryCodeIndex, value);
        }
    }

    /**
     * Optional string column, read like the other optional strings.
     */
    @Override
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    /**
     * Same null-clearing behaviour as the other optional string setters.
     */
    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.descriptionIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.descriptionIndex, value);
        }
    }

    /**
     * Nullable integer. isNull is checked first, then the value is narrowed to int.
     */
    @Override
    public Integer realmGet$areaNumber() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.areaNumberIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.areaNumberIndex);
    }

    /**
     * Null becomes a null cell; otherwise the value is stored with setLong.
     */
    @Override
    public void realmSet$areaNumber(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.areaNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.areaNumberIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.areaNumberIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.areaNumberIndex, value);
        }
    }

    /**
     * Required integer read with no null branch and cast to int like the other integer columns.
     */
    @Override
    public int realmGet$rowIndex() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.rowIndexIndex);
    }

    /**
     * Primitive setter for a required integer column. The same shape is repeated for columnIndex,
     * realRowIndex, realColumnIndex, totalColumn and totalRow below.
     */
    @Override
    public void realmSet$rowIndex(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.rowIndexIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.rowIndexIndex, value);
    }

    /**
     * Required integer, read the same way as rowIndex.
     */
    @Override
    public int realmGet$columnIndex() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.columnIndexIndex);
    }

    @Override
    public void realmSet$columnIndex(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.columnIndexIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.columnIndexIndex, value);
    }

    /**
     * Required integer, read the same way as rowIndex.
     */
    @Override
    public int realmGet$realRowIndex() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.realRowIndexIndex);
    }

    @Override
    public void realmSet$realRowIndex(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.realRowIndexIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.realRowIndexIndex, value);
    }

    /**
     * Required integer, read the same way as rowIndex.
     */
    @Override
    public int realmGet$realColumnIndex() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.realColumnIndexIndex);
    }

    @Override
    public void realmSet$realColumnIndex(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.realColumnIndexIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.realColumnIndexIndex, value);
    }

    /**
     * Required integer, read the same way as rowIndex.
     */
    @Override
    public int realmGet$totalColumn() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalColumnIndex);
    }

    @Override
    public void realmSet$totalColumn(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.totalColumnIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.totalColumnIndex, value);
    }

    /**
     * Required integer, read the same way as rowIndex.
     */
    @Override
    public int realmGet$totalRow() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalRowIndex);
    }

    @Override
    public void realmSet$totalRow(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.totalRowIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.totalRowIndex, value);
    }

    /**
     * Required boolean, read like trueFalsePackage.
     */
    @Override
    public boolean realmGet$isPackageType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isPackageTypeIndex);
    }

    /**
     * Primitive boolean setter, so null is impossible.
     */
    @Override
    public void realmSet$isPackageType(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isPackageTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isPackageTypeIndex, value);
    }

    /**
     * Required string column, so stored values are never null. This is why toString appends it
     * without a null guard.
     */
    @Override
    public String realmGet$ticketTypeCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ticketTypeCodeIndex);
    }

    /**
     * Unlike the optional strings, null is rejected here with IllegalArgumentException on both
     * paths instead of being stored.
     */
    @Override
    public void realmSet$ticketTypeCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // This check comes after the acceptDefaultValue early return. A null default from the
            // model constructor is therefore silently dropped when defaults are not accepted, but
            // throws when they are.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ticketTypeCode' to null.");
            }
            row.getTable().setString(columnInfo.ticketTypeCodeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Runs after the validity check, so a closed Realm is reported before a null argument.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'ticketTypeCode' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.ticketTypeCodeIndex, value);
    }

    /**
     * Link column. Returns null when no SeatPosition is linked; otherwise asks the Realm for an
     * object bound to the linked row index.
     */
    @Override
    public SeatPosition realmGet$seatInGroup() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.seatInGroupIndex)) {
            return null;
        }
        // The false and the empty list are the accept-default-value flag and the excluded-field
        // list for the returned object: it accepts no defaults and excludes nothing.
        return proxyState.getRealm$realm().get(SeatPosition.class, proxyState.getRow$realm().getLink(columnInfo.seatInGroupIndex), false, Collections.<String> emptyList());
    }

    /**
     * Link setter. It is the only setter that honours the excluded-field list and the only one
     * that copies an unmanaged value into the Realm.
     */
    @Override
    public void realmSet$seatInGroup(SeatPosition value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Lets createOrUpdateUsingJsonObject stop a constructor default from being stored for
            // this link, since the JSON value is applied afterwards.
            if (proxyState.getExcludeFields$realm().contains("seatInGroup")) {
                return;
            }
            // An unmanaged SeatPosition given as a default is first copied into the Realm, so that
            // a row index exists to link to. The cast assumes a typed Realm.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.seatInGroupIndex);
            } else {
                // Throws unless the value is a managed object that belongs to this proxy's Realm.
                // The link needs this because it stores only a row index.
                proxyState.checkValidObject(value);
                // The target row index is read from the linked object's own proxy state. The
                // trailing true again marks a default-value write.
                row.getTable().setLink(columnInfo.seatInGroupIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }
        // Outside construction an unmanaged value is not copied here. It must already be managed
        // by this Realm for checkValidObject to accept it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Null removes the link; the SeatPosition row itself stays in its own table.
            proxyState.getRow$realm().nullifyLink(columnInfo.seatInGroupIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.seatInGroupIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Required string, like ticketTypeCode, so the value read is never null.
     */
    @Override
    public String realmGet$seatDisplay() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.seatDisplayIndex);
    }

    /**
     * Rejects null with IllegalArgumentException on both paths. During construction this happens
     * only after the acceptDefaultValue early return.
     */
    @Override
    public void realmSet$seatDisplay(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'seatDisplay' to null.");
            }
            row.getTable().setString(columnInfo.seatDisplayIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'seatDisplay' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.seatDisplayIndex, value);
    }

    /**
     * Describes the expected table: its name, 23 persisted properties, 0 computed properties, and
     * each property's type. The three booleans after the type are the primary-key, indexed and
     * required flags.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SeatingTypeModel", 23, 0);
        // pairedId is optional, while paired on the next line is required, matching the Integer
        // and int types of their accessors.
        builder.addPersistedProperty("pairedId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("paired", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("secondSeatName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("secondPrice", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("trueFalsePackage", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("seatName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("marker", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("price", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("icon", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("areaCategoryCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("areaNumber", RealmFieldType.INTEGER, false, false, false);
        // The six grid-position integers from here to totalRow are all required and match the
        // primitive int accessors.
        builder.addPersistedProperty("rowIndex", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("columnIndex", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("realRowIndex", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("realColumnIndex", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("totalColumn", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("totalRow", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isPackageType", RealmFieldType.BOOLEAN, false, false, true);
        // ticketTypeCode and seatDisplay are the only required strings, which is why their setters
        // reject null.
        builder.addPersistedProperty("ticketTypeCode", RealmFieldType.STRING, false, false, true);
        // A single-object link to the SeatPosition table. Link properties take no required flag
        // here, and the accessors treat an unset link as null.
        builder.addPersistedLinkProperty("seatInGroup", RealmFieldType.OBJECT, "SeatPosition");
        builder.addPersistedProperty("seatDisplay", RealmFieldType.STRING, false, false, true);
        // The result is the instance stored in expectedObjectSchemaInfo.
        return builder.build();
    }

    /**
     * Returns the shared instance instead of rebuilding it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates fresh column info bound to the given schema. Accessors use whichever instance the
     * object context hands them.
     */
    public static SeatingTypeModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SeatingTypeModelColumnInfo(schemaInfo);
    }

    /**
     * Creates one new managed row and fills it from json. Keys that are absent keep whatever the
     * model constructor set, because the object is created with defaults accepted. Keys present
     * with JSON null clear optional columns and throw for required primitives. The update flag is
     * only passed on to the SeatPosition helper.
     */
    public static SeatingTypeModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1 because seatInGroup is the only field this method ever excludes.
        final List<String> excludeFields = new ArrayList<String>(1);
        // If the model constructor assigns a default SeatPosition, the construction path would
        // otherwise copy it into the Realm before the JSON value replaces it.
        if (json.has("seatInGroup")) {
            excludeFields.add("seatInGroup");
        }
        // true asks for constructor defaults to be written, and excludeFields limits that to
        // everything except the link when the JSON supplies one.
        SeatingTypeModel obj = realm.createObjectInternal(SeatingTypeModel.class, true, excludeFields);
        // The cast works because the created object is a managed proxy that implements the
        // accessor interface.
        final com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface objProxy = (com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) obj;
        if (json.has("pairedId")) {
            // has is also true for an explicit JSON null, so isNull separates clearing the column
            // from storing a number.
            if (json.isNull("pairedId")) {
                objProxy.realmSet$pairedId(null);
            } else {
                // JSONObject.getInt coerces numeric strings and doubles, so "7" and 7.9 both store
                // 7.
                objProxy.realmSet$pairedId((int) json.getInt("pairedId"));
            }
        }
        if (json.has("paired")) {
            if (json.isNull("paired")) {
                // A required primitive column has no null state, so an explicit JSON null fails
                // the whole call instead of being turned into 0.
                throw new IllegalArgumentException("Trying to set non-nullable field 'paired' to null.");
            } else {
                objProxy.realmSet$paired((int) json.getInt("paired"));
            }
        }
        if (json.has("secondSeatName")) {
            if (json.isNull("secondSeatName")) {
                objProxy.realmSet$secondSeatName(null);
            } else {
                objProxy.realmSet$secondSeatName((String) json.getString("secondSeatName"));
            }
        }
        if (json.has("secondPrice")) {
            if (json.isNull("secondPrice")) {
                objProxy.realmSet$secondPrice(null);
            } else {
                objProxy.realmSet$secondPrice((double) json.getDouble("secondPrice"));
            }
        }
        if (json.has("trueFalsePackage")) {
            if (json.isNull("trueFalsePackage")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'trueFalsePackage' to null.");
            } else {
                objProxy.realmSet$trueFalsePackage((boolean) json.getBoolean("trueFalsePackage"));
            }
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("seatName")) {
            if (json.isNull("seatName")) {
                objProxy.realmSet$seatName(null);
            } else {
                objProxy.realmSet$seatName((String) json.getString("seatName"));
            }
        }
        if (json.has("marker")) {
            if (json.isNull("marker")) {
                objProxy.realmSet$marker(null);
            } else {
                objProxy.realmSet$marker((String) json.getString("marker"));
            }
        }
        if (json.has("price")) {
            if (json.isNull("price")) {
                objProxy.realmSet$price(null);
            } else {
                objProxy.realmSet$price((double) json.getDouble("price"));
            }
        }
        if (json.has("icon")) {
            if (json.isNull("icon")) {
                objProxy.realmSet$icon(null);
            } else {
                objProxy.realmSet$icon((int) json.getInt("icon"));
            }
        }
        if (json.has("areaCategoryCode")) {
            if (json.isNull("areaCategoryCode")) {
                objProxy.realmSet$areaCategoryCode(null);
            } else {
                objProxy.realmSet$areaCategoryCode((String) json.getString("areaCategoryCode"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("areaNumber")) {
            if (json.isNull("areaNumber")) {
                objProxy.realmSet$areaNumber(null);
            } else {
                objProxy.realmSet$areaNumber((int) json.getInt("areaNumber"));
            }
        }
        if (json.has("rowIndex")) {
            if (json.isNull("rowIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rowIndex' to null.");
            } else {
                objProxy.realmSet$rowIndex((int) json.getInt("rowIndex"));
            }
        }
        if (json.has("columnIndex")) {
            if (json.isNull("columnIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'columnIndex' to null.");
            } else {
                objProxy.realmSet$columnIndex((int) json.getInt("columnIndex"));
            }
        }
        if (json.has("realRowIndex")) {
            if (json.isNull("realRowIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'realRowIndex' to null.");
            } else {
                objProxy.realmSet$realRowIndex((int) json.getInt("realRowIndex"));
            }
        }
        if (json.has("realColumnIndex")) {
            if (json.isNull("realColumnIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'realColumnIndex' to null.");
            } else {
                objProxy.realmSet$realColumnIndex((int) json.getInt("realColumnIndex"));
            }
        }
        if (json.has("totalColumn")) {
            if (json.isNull("totalColumn")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalColumn' to null.");
            } else {
                objProxy.realmSet$totalColumn((int) json.getInt("totalColumn"));
            }
        }
        if (json.has("totalRow")) {
            if (json.isNull("totalRow")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalRow' to null.");
            } else {
                objProxy.realmSet$totalRow((int) json.getInt("totalRow"));
            }
        }
        if (json.has("isPackageType")) {
            if (json.isNull("isPackageType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPackageType' to null.");
            } else {
                objProxy.realmSet$isPackageType((boolean) json.getBoolean("isPackageType"));
            }
        }
        if (json.has("ticketTypeCode")) {
            if (json.isNull("ticketTypeCode")) {
                // Passes null on to the setter, which throws IllegalArgumentException because
                // ticketTypeCode is required. seatDisplay behaves the same way below.
                objProxy.realmSet$ticketTypeCode(null);
            } else {
                objProxy.realmSet$ticketTypeCode((String) json.getString("ticketTypeCode"));
            }
        }
        if (json.has("seatInGroup")) {
            if (json.isNull("seatInGroup")) {
                objProxy.realmSet$seatInGroup(null);
            } else {
                // The SeatPosition helper builds the nested object as its own managed row, which
                // is then linked. update is forwarded to that helper.
                SeatPosition seatInGroupObj = com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("seatInGroup"), update);
                objProxy.realmSet$seatInGroup(seatInGroupObj);
            }
        }
        if (json.has("seatDisplay")) {
            if (json.isNull("seatDisplay")) {
                objProxy.realmSet$seatDisplay(null);
            } else {
                objProxy.realmSet$seatDisplay((String) json.getString("seatDisplay"));
            }
        }
        // Returns the managed proxy, not a detached copy.
        return obj;
    }

    /**
     * Parses one JSON object into an unmanaged SeatingTypeModel and copies it into the Realm only
     * at the end. A parse failure partway through therefore leaves no SeatingTypeModel row behind.
     */
    public static SeatingTypeModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // An unmanaged instance, so the realmSet$ calls below go to the model's own accessors
        // rather than to a row. Keys the stream omits keep the constructor's values.
        SeatingTypeModel obj = new SeatingTypeModel();
        final com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface objProxy = (com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("pairedId")) {
                // Peeking first is needed because JsonReader.nextInt cannot consume a JSON null,
                // so nulls are skipped explicitly instead.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pairedId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pairedId(null);
                }
            } else if (name.equals("paired")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, though the exception still
                    // abandons the parse.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'paired' to null.");
                } else {
                    objProxy.realmSet$paired((int) reader.nextInt());
                }
            } else if (name.equals("secondSeatName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$secondSeatName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$secondSeatName(null);
                }
            } else if (name.equals("secondPrice")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$secondPrice((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$secondPrice(null);
                }
            } else if (name.equals("trueFalsePackage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'trueFalsePackage' to null.");
                } else {
                    objProxy.realmSet$trueFalsePackage((boolean) reader.nextBoolean());
                }
            } else if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("seatName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$seatName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$seatName(null);
                }
            } else if (name.equals("marker")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$marker((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$marker(null);
                }
            } else if (name.equals("price")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$price((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$price(null);
                }
            } else if (name.equals("icon")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$icon((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$icon(null);
                }
            } else if (name.equals("areaCategoryCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$areaCategoryCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$areaCategoryCode(null);
                }
            } else if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                }
            } else if (name.equals("areaNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$areaNumber((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$areaNumber(null);
                }
            } else if (name.equals("rowIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rowIndex' to null.");
                } else {
                    objProxy.realmSet$rowIndex((int) reader.nextInt());
                }
            } else if (name.equals("columnIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'columnIndex' to null.");
                } else {
                    objProxy.realmSet$columnIndex((int) reader.nextInt());
                }
            } else if (name.equals("realRowIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'realRowIndex' to null.");
                } else {
                    objProxy.realmSet$realRowIndex((int) reader.nextInt());
                }
            } else if (name.equals("realColumnIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'realColumnIndex' to null.");
                } else {
                    objProxy.realmSet$realColumnIndex((int) reader.nextInt());
                }
            } else if (name.equals("totalColumn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalColumn' to null.");
                } else {
                    objProxy.realmSet$totalColumn((int) reader.nextInt());
                }
            } else if (name.equals("totalRow")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalRow' to null.");
                } else {
                    objProxy.realmSet$totalRow((int) reader.nextInt());
                }
            } else if (name.equals("isPackageType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isPackageType' to null.");
                } else {
                    objProxy.realmSet$isPackageType((boolean) reader.nextBoolean());
                }
            } else if (name.equals("ticketTypeCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ticketTypeCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ticketTypeCode(null);
                }
            } else if (name.equals("seatInGroup")) {
                // JSON null for the link is consumed and leaves seatInGroup unset on the unmanaged
                // object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$seatInGroup(null);
                } else {
                    // Hands the reader, positioned at the nested object, to the SeatPosition
                    // helper, which consumes that whole object before the loop reads the next
                    // name.
                    SeatPosition seatInGroupObj = com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$seatInGroup(seatInGroupObj);
                }
            } else if (name.equals("seatDisplay")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$seatDisplay((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$seatDisplay(null);
                }
            } else {
                // Unknown keys are skipped together with their entire value, nested objects
                // included, so extra fields in the input do not stop the parse.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the caller's reader just after this object.
        reader.endObject();
        // Returns the managed copy; the unmanaged instance built above is discarded.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the object unchanged when a Realm at the same path already manages it. Returns the
     * cached copy when this cache has already mapped it. Otherwise returns a new managed copy from
     * copy.
     */
    public static SeatingTypeModel copyOrUpdate(Realm realm, SeatingTypeModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // An unmanaged proxy has no Realm in its state, so it falls through to the cache and
            // copy path.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm realm$ = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Managed objects cannot cross threads, so the thread ids must match before
                // anything else is considered.
                if (realm$.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object already lives here, so no copy is
                // made.
                if (realm$.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed copies made during this operation, so
        // repeated references inside one graph resolve to one row.
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SeatingTypeModel) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row without accepting constructor defaults, then copies every field from
     * newObject through the managed setters, which enforce the required-field rules. The
     * seatInGroup link is reused or copied through the same cache.
     */
    public static SeatingTypeModel copy(Realm realm, SeatingTypeModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Checked again here because copy is public and can be called without going through
        // copyOrUpdate.
        Object cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SeatingTypeModel) cachedRealmObject;
        } else {
            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies

            SeatingTypeModel realmObject = realm.createObjectInternal(SeatingTypeModel.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            final com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface realmObjectSource = (com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) newObject;
            final com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface realmObjectCopy = (com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) realmObject;
            // Boxed getters feed boxed setters, so nulls in optional fields pass straight through
            // to null cells.
            realmObjectCopy.realmSet$pairedId(realmObjectSource.realmGet$pairedId());
            realmObjectCopy.realmSet$paired(realmObjectSource.realmGet$paired());
            realmObjectCopy.realmSet$secondSeatName(realmObjectSource.realmGet$secondSeatName());
            realmObjectCopy.realmSet$secondPrice(realmObjectSource.realmGet$secondPrice());
            realmObjectCopy.realmSet$trueFalsePackage(realmObjectSource.realmGet$trueFalsePackage());
            realmObjectCopy.realmSet$id(realmObjectSource.realmGet$id());
            realmObjectCopy.realmSet$seatName(realmObjectSource.realmGet$seatName());
            realmObjectCopy.realmSet$marker(realmObjectSource.realmGet$marker());
            realmObjectCopy.realmSet$price(realmObjectSource.realmGet$price());
            realmObjectCopy.realmSet$icon(realmObjectSource.realmGet$icon());
            realmObjectCopy.realmSet$areaCategoryCode(realmObjectSource.realmGet$areaCategoryCode());
            realmObjectCopy.realmSet$description(realmObjectSource.realmGet$description());
            realmObjectCopy.realmSet$areaNumber(realmObjectSource.realmGet$areaNumber());
            realmObjectCopy.realmSet$rowIndex(realmObjectSource.realmGet$rowIndex());
            realmObjectCopy.realmSet$columnIndex(realmObjectSource.realmGet$columnIndex());
            realmObjectCopy.realmSet$realRowIndex(realmObjectSource.realmGet$realRowIndex());
            realmObjectCopy.realmSet$realColumnIndex(realmObjectSource.realmGet$realColumnIndex());
            realmObjectCopy.realmSet$totalColumn(realmObjectSource.realmGet$totalColumn());
            realmObjectCopy.realmSet$totalRow(realmObjectSource.realmGet$totalRow());
            realmObjectCopy.realmSet$isPackageType(realmObjectSource.realmGet$isPackageType());
            // A null ticketTypeCode in the source makes the setter throw, after the row has
            // already been created and cached.
            realmObjectCopy.realmSet$ticketTypeCode(realmObjectSource.realmGet$ticketTypeCode());

            // The link is handled separately because it may need its own row created or reused.
            SeatPosition seatInGroupObj = realmObjectSource.realmGet$seatInGroup();
            if (seatInGroupObj == null) {
                realmObjectCopy.realmSet$seatInGroup(null);
            } else {
                // A SeatPosition already copied in this operation is reused, so two models
                // pointing at one position still share one row.
                SeatPosition cacheseatInGroup = (SeatPosition) cache.get(seatInGroupObj);
                if (cacheseatInGroup != null) {
                    realmObjectCopy.realmSet$seatInGroup(cacheseatInGroup);
                } else {
                    // Otherwise the SeatPosition proxy's copyOrUpdate decides whether to reuse or
                    // copy it.
                    realmObjectCopy.realmSet$seatInGroup(com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxy.copyOrUpdate(realm, seatInGroupObj, update, cache));
                }
            }
            // Like ticketTypeCode, a null seatDisplay in the source makes the managed setter
            // throw.
            realmObjectCopy.realmSet$seatDisplay(realmObjectSource.realmGet$seatDisplay());
            return realmObject;
        }
    }

    /**
     * Writes the object's values straight into a new native row without building proxies, and
     * returns the new row index. An object already managed by a Realm with the same path is not
     * copied; its current row index is returned instead.
     */
    public static long insert(Realm realm, SeatingTypeModel object, Map<RealmModel, Long> cache) {
        // Compares paths only, while copyOrUpdate also compares thread ids.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SeatingTypeModel.class);
        long tableNativePtr = table.getNativePtr();
        SeatingTypeModelColumnInfo columnInfo = (SeatingTypeModelColumnInfo) realm.getSchema().getColumnInfo(SeatingTypeModel.class);
        // A new row is always created. The schema declares no primary key, so nothing is looked up
        // first.
        long rowIndex = OsObject.createRow(table);
        // Cached before the fields and link are written, so a SeatPosition graph that refers back
        // to this object finds this row instead of inserting it again.
        cache.put(object, rowIndex);
        Integer realmGet$pairedId = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$pairedId();
        // Null optional values are not written, leaving that cell as the new row holds it. The
        // false argument marks these as ordinary writes rather than default values.
        if (realmGet$pairedId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.pairedIdIndex, rowIndex, realmGet$pairedId, false);
        }
        // Primitive getters always return a value, so the required primitive columns are always
        // written.
        Table.nativeSetLong(tableNativePtr, columnInfo.pairedIndex, rowIndex, ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$paired(), false);
        String realmGet$secondSeatName = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$secondSeatName();
        if (realmGet$secondSeatName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.secondSeatNameIndex, rowIndex, realmGet$secondSeatName, false);
        }
        Double realmGet$secondPrice = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$secondPrice();
        if (realmGet$secondPrice != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.secondPriceIndex, rowIndex, realmGet$secondPrice, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.trueFalsePackageIndex, rowIndex, ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$trueFalsePackage(), false);
        String realmGet$id = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        }
        String realmGet$seatName = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$seatName();
        if (realmGet$seatName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seatNameIndex, rowIndex, realmGet$seatName, false);
        }
        String realmGet$marker = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$marker();
        if (realmGet$marker != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.markerIndex, rowIndex, realmGet$marker, false);
        }
        Double realmGet$price = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$price();
        if (realmGet$price != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
        }
        Integer realmGet$icon = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$icon();
        if (realmGet$icon != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
        }
        String realmGet$areaCategoryCode = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$areaCategoryCode();
        if (realmGet$areaCategoryCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.areaCategoryCodeIndex, rowIndex, realmGet$areaCategoryCode, false);
        }
        String realmGet$description = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        }
        Integer realmGet$areaNumber = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$areaNumber();
        if (realmGet$areaNumber != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.areaNumberIndex, rowIndex, realmGet$areaNumber, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.rowIndexIndex, rowIndex, ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$rowIndex(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.columnIndexIndex, rowIndex, ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$columnIndex(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.realRowIndexIndex, rowIndex, ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$realRowIndex(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.realColumnIndexIndex, rowIndex, ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$realColumnIndex(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalColumnIndex, rowIndex, ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$totalColumn(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalRowIndex, rowIndex, ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$totalRow(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPackageTypeIndex, rowIndex, ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$isPackageType(), false);
        String realmGet$ticketTypeCode = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$ticketTypeCode();
        // A null required string is skipped here instead of raising IllegalArgumentException as
        // the setters do.
        if (realmGet$ticketTypeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ticketTypeCodeIndex, rowIndex, realmGet$ticketTypeCode, false);
        }

        SeatPosition seatInGroupObj = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$seatInGroup();
        if (seatInGroupObj != null) {
            // Reuses a SeatPosition row made earlier with this cache, including one made for
            // another model that shares it.
            Long cacheseatInGroup = cache.get(seatInGroupObj);
            if (cacheseatInGroup == null) {
                // Otherwise the SeatPosition helper inserts it and returns its row index.
                cacheseatInGroup = com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxy.insert(realm, seatInGroupObj, cache);
            }
            // When there is no linked object, the link is left unwritten and the row has no
            // SeatPosition.
            Table.nativeSetLink(tableNativePtr, columnInfo.seatInGroupIndex, rowIndex, cacheseatInGroup, false);
        }
        String realmGet$seatDisplay = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$seatDisplay();
        if (realmGet$seatDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seatDisplayIndex, rowIndex, realmGet$seatDisplay, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer and column info are resolved once, then each
     * new object is written the same way as in the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SeatingTypeModel.class);
        long tableNativePtr = table.getNativePtr();
        SeatingTypeModelColumnInfo columnInfo = (SeatingTypeModelColumnInfo) realm.getSchema().getColumnInfo(SeatingTypeModel.class);
        SeatingTypeModel object = null;
        while (objects.hasNext()) {
            object = (SeatingTypeModel) objects.next();
            // Objects already in the cache are skipped, so an object listed twice, or inserted
            // earlier through a link, gets one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from the same file records its existing row, so later links
                    // to it resolve without a copy.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Every other object gets a fresh row, cached before its fields are written, as in
                // the single-object insert.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Integer realmGet$pairedId = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$pairedId();
                if (realmGet$pairedId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.pairedIdIndex, rowIndex, realmGet$pairedId, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.pairedIndex, rowIndex, ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$paired(), false);
                String realmGet$secondSeatName = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$secondSeatName();
                if (realmGet$secondSeatName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.secondSeatNameIndex, rowIndex, realmGet$secondSeatName, false);
                }
                Double realmGet$secondPrice = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$secondPrice();
                if (realmGet$secondPrice != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.secondPriceIndex, rowIndex, realmGet$secondPrice, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.trueFalsePackageIndex, rowIndex, ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$trueFalsePackage(), false);
                String realmGet$id = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
                }
                String realmGet$seatName = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$seatName();
                if (realmGet$seatName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.seatNameIndex, rowIndex, realmGet$seatName, false);
                }
                String realmGet$marker = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$marker();
                if (realmGet$marker != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.markerIndex, rowIndex, realmGet$marker, false);
                }
                Double realmGet$price = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$price();
                if (realmGet$price != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
                }
                Integer realmGet$icon = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$icon();
                if (realmGet$icon != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
                }
                String realmGet$areaCategoryCode = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$areaCategoryCode();
                if (realmGet$areaCategoryCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.areaCategoryCodeIndex, rowIndex, realmGet$areaCategoryCode, false);
                }
                String realmGet$description = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                }
                Integer realmGet$areaNumber = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$areaNumber();
                if (realmGet$areaNumber != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.areaNumberIndex, rowIndex, realmGet$areaNumber, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.rowIndexIndex, rowIndex, ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$rowIndex(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.columnIndexIndex, rowIndex, ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$columnIndex(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.realRowIndexIndex, rowIndex, ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$realRowIndex(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.realColumnIndexIndex, rowIndex, ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$realColumnIndex(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalColumnIndex, rowIndex, ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$totalColumn(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalRowIndex, rowIndex, ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$totalRow(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPackageTypeIndex, rowIndex, ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$isPackageType(), false);
                String realmGet$ticketTypeCode = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$ticketTypeCode();
                if (realmGet$ticketTypeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ticketTypeCodeIndex, rowIndex, realmGet$ticketTypeCode, false);
                }

                SeatPosition seatInGroupObj = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$seatInGroup();
                if (seatInGroupObj != null) {
                    Long cacheseatInGroup = cache.get(seatInGroupObj);
                    if (cacheseatInGroup == null) {
                        cacheseatInGroup = com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxy.insert(realm, seatInGroupObj, cache);
                    }
                    // Same link write as the single-object insert, here through the Table wrapper
                    // instead of the static native call.
                    table.setLink(columnInfo.seatInGroupIndex, rowIndex, cacheseatInGroup, false);
                }
                String realmGet$seatDisplay = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$seatDisplay();
                if (realmGet$seatDisplay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.seatDisplayIndex, rowIndex, realmGet$seatDisplay, false);
                }
            }
        }
    }

    /**
     * Like insert, except every optional column and the link are written explicitly, with nulls
     * cleared instead of skipped. The schema has no primary key, so each unmanaged object still
     * gets a new row.
     */
    public static long insertOrUpdate(Realm realm, SeatingTypeModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SeatingTypeModel.class);
        long tableNativePtr = table.getNativePtr();
        SeatingTypeModelColumnInfo columnInfo = (SeatingTypeModelColumnInfo) realm.getSchema().getColumnInfo(SeatingTypeModel.class);
        // Row creation and caching happen in the same order as in insert, so cycles resolve the
        // same way.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Integer realmGet$pairedId = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$pairedId();
        if (realmGet$pairedId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.pairedIdIndex, rowIndex, realmGet$pairedId, false);
        } else {
            // A missing optional value is written as null instead of being skipped as in insert.
            Table.nativeSetNull(tableNativePtr, columnInfo.pairedIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.pairedIndex, rowIndex, ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$paired(), false);
        String realmGet$secondSeatName = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$secondSeatName();
        if (realmGet$secondSeatName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.secondSeatNameIndex, rowIndex, realmGet$secondSeatName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.secondSeatNameIndex, rowIndex, false);
        }
        Double realmGet$secondPrice = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$secondPrice();
        if (realmGet$secondPrice != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.secondPriceIndex, rowIndex, realmGet$secondPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.secondPriceIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.trueFalsePackageIndex, rowIndex, ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$trueFalsePackage(), false);
        String realmGet$id = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        String realmGet$seatName = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$seatName();
        if (realmGet$seatName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seatNameIndex, rowIndex, realmGet$seatName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.seatNameIndex, rowIndex, false);
        }
        String realmGet$marker = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$marker();
        if (realmGet$marker != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.markerIndex, rowIndex, realmGet$marker, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.markerIndex, rowIndex, false);
        }
        Double realmGet$price = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$price();
        if (realmGet$price != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceIndex, rowIndex, false);
        }
        Integer realmGet$icon = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$icon();
        if (realmGet$icon != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconIndex, rowIndex, false);
        }
        String realmGet$areaCategoryCode = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$areaCategoryCode();
        if (realmGet$areaCategoryCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.areaCategoryCodeIndex, rowIndex, realmGet$areaCategoryCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.areaCategoryCodeIndex, rowIndex, false);
        }
        String realmGet$description = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        Integer realmGet$areaNumber = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$areaNumber();
        if (realmGet$areaNumber != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.areaNumberIndex, rowIndex, realmGet$areaNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.areaNumberIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.rowIndexIndex, rowIndex, ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$rowIndex(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.columnIndexIndex, rowIndex, ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$columnIndex(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.realRowIndexIndex, rowIndex, ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$realRowIndex(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.realColumnIndexIndex, rowIndex, ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$realColumnIndex(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalColumnIndex, rowIndex, ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$totalColumn(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalRowIndex, rowIndex, ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$totalRow(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPackageTypeIndex, rowIndex, ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$isPackageType(), false);
        String realmGet$ticketTypeCode = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$ticketTypeCode();
        if (realmGet$ticketTypeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ticketTypeCodeIndex, rowIndex, realmGet$ticketTypeCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ticketTypeCodeIndex, rowIndex, false);
        }

        SeatPosition seatInGroupObj = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$seatInGroup();
        if (seatInGroupObj != null) {
            Long cacheseatInGroup = cache.get(seatInGroupObj);
            if (cacheseatInGroup == null) {
                // Nested objects go through the SeatPosition helper's insertOrUpdate rather than
                // its insert.
                cacheseatInGroup = com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxy.insertOrUpdate(realm, seatInGroupObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.seatInGroupIndex, rowIndex, cacheseatInGroup, false);
        } else {
            // With no linked object, the link is cleared explicitly.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.seatInGroupIndex, rowIndex);
        }
        String realmGet$seatDisplay = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$seatDisplay();
        if (realmGet$seatDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seatDisplayIndex, rowIndex, realmGet$seatDisplay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.seatDisplayIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch insertOrUpdate, with the same skip-if-cached and reuse-managed rules as the batch
     * insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SeatingTypeModel.class);
        long tableNativePtr = table.getNativePtr();
        SeatingTypeModelColumnInfo columnInfo = (SeatingTypeModelColumnInfo) realm.getSchema().getColumnInfo(SeatingTypeModel.class);
        SeatingTypeModel object = null;
        while (objects.hasNext()) {
            object = (SeatingTypeModel) objects.next();
            // An object already mapped in the cache is not written again in this batch.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each remaining object gets a new row before its fields and link are written.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Integer realmGet$pairedId = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$pairedId();
                if (realmGet$pairedId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.pairedIdIndex, rowIndex, realmGet$pairedId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pairedIdIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.pairedIndex, rowIndex, ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$paired(), false);
                String realmGet$secondSeatName = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$secondSeatName();
                if (realmGet$secondSeatName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.secondSeatNameIndex, rowIndex, realmGet$secondSeatName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.secondSeatNameIndex, rowIndex, false);
                }
                Double realmGet$secondPrice = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$secondPrice();
                if (realmGet$secondPrice != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.secondPriceIndex, rowIndex, realmGet$secondPrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.secondPriceIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.trueFalsePackageIndex, rowIndex, ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$trueFalsePackage(), false);
                String realmGet$id = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
                }
                String realmGet$seatName = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$seatName();
                if (realmGet$seatName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.seatNameIndex, rowIndex, realmGet$seatName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.seatNameIndex, rowIndex, false);
                }
                String realmGet$marker = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$marker();
                if (realmGet$marker != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.markerIndex, rowIndex, realmGet$marker, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.markerIndex, rowIndex, false);
                }
                Double realmGet$price = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$price();
                if (realmGet$price != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.priceIndex, rowIndex, false);
                }
                Integer realmGet$icon = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$icon();
                if (realmGet$icon != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.iconIndex, rowIndex, false);
                }
                String realmGet$areaCategoryCode = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$areaCategoryCode();
                if (realmGet$areaCategoryCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.areaCategoryCodeIndex, rowIndex, realmGet$areaCategoryCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.areaCategoryCodeIndex, rowIndex, false);
                }
                String realmGet$description = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
                }
                Integer realmGet$areaNumber = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$areaNumber();
                if (realmGet$areaNumber != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.areaNumberIndex, rowIndex, realmGet$areaNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.areaNumberIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.rowIndexIndex, rowIndex, ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$rowIndex(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.columnIndexIndex, rowIndex, ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$columnIndex(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.realRowIndexIndex, rowIndex, ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$realRowIndex(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.realColumnIndexIndex, rowIndex, ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$realColumnIndex(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalColumnIndex, rowIndex, ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$totalColumn(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalRowIndex, rowIndex, ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$totalRow(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPackageTypeIndex, rowIndex, ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$isPackageType(), false);
                String realmGet$ticketTypeCode = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$ticketTypeCode();
                if (realmGet$ticketTypeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ticketTypeCodeIndex, rowIndex, realmGet$ticketTypeCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ticketTypeCodeIndex, rowIndex, false);
                }

                SeatPosition seatInGroupObj = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$seatInGroup();
                if (seatInGroupObj != null) {
                    Long cacheseatInGroup = cache.get(seatInGroupObj);
                    if (cacheseatInGroup == null) {
                        cacheseatInGroup = com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxy.insertOrUpdate(realm, seatInGroupObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.seatInGroupIndex, rowIndex, cacheseatInGroup, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.seatInGroupIndex, rowIndex);
                }
                String realmGet$seatDisplay = ((com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) object).realmGet$seatDisplay();
                if (realmGet$seatDisplay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.seatDisplayIndex, rowIndex, realmGet$seatDisplay, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.seatDisplayIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links until maxDepth. The cache is
     * keyed by source object; it keeps shared references shared and records the shallowest depth
     * at which each object was copied.
     */
    public static SeatingTypeModel createDetachedCopy(SeatingTypeModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a missing link, the result is null. For example, with
        // maxDepth 0 the model is copied, but seatInGroup is visited at depth 1 and comes back
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // On a first visit, the new unmanaged object is cached with its depth before any fields
        // are filled, so a cycle back to this object gets the same instance.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SeatingTypeModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SeatingTypeModel();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A visit at the same or a greater depth adds nothing new, so the earlier copy is
                // returned as it is.
                return (SeatingTypeModel)cachedObject.object;
            }
            unmanagedObject = (SeatingTypeModel) cachedObject.object;
            // A visit at a shallower depth refills the same instance and follows its links
            // further. Example: with maxDepth 2, an object first reached at depth 2 has its link
            // cut; when reached again at depth 1, its link is copied at depth 2.
            cachedObject.minDepth = currentDepth;
        }
        com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface unmanagedCopy = (com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) unmanagedObject;
        com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface realmSource = (com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxyInterface) realmObject;
        // Each field goes through the accessor interface, so reading from the source runs the
        // managed getters with their validity check.
        unmanagedCopy.realmSet$pairedId(realmSource.realmGet$pairedId());
        unmanagedCopy.realmSet$paired(realmSource.realmGet$paired());
        unmanagedCopy.realmSet$secondSeatName(realmSource.realmGet$secondSeatName());
        unmanagedCopy.realmSet$secondPrice(realmSource.realmGet$secondPrice());
        unmanagedCopy.realmSet$trueFalsePackage(realmSource.realmGet$trueFalsePackage());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$seatName(realmSource.realmGet$seatName());
        unmanagedCopy.realmSet$marker(realmSource.realmGet$marker());
        unmanagedCopy.realmSet$price(realmSource.realmGet$price());
        unmanagedCopy.realmSet$icon(realmSource.realmGet$icon());
        unmanagedCopy.realmSet$areaCategoryCode(realmSource.realmGet$areaCategoryCode());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$areaNumber(realmSource.realmGet$areaNumber());
        unmanagedCopy.realmSet$rowIndex(realmSource.realmGet$rowIndex());
        unmanagedCopy.realmSet$columnIndex(realmSource.realmGet$columnIndex());
        unmanagedCopy.realmSet$realRowIndex(realmSource.realmGet$realRowIndex());
        unmanagedCopy.realmSet$realColumnIndex(realmSource.realmGet$realColumnIndex());
        unmanagedCopy.realmSet$totalColumn(realmSource.realmGet$totalColumn());
        unmanagedCopy.realmSet$totalRow(realmSource.realmGet$totalRow());
        unmanagedCopy.realmSet$isPackageType(realmSource.realmGet$isPackageType());
        unmanagedCopy.realmSet$ticketTypeCode(realmSource.realmGet$ticketTypeCode());

        // Deep copy of seatInGroup
        unmanagedCopy.realmSet$seatInGroup(com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxy.createDetachedCopy(realmSource.realmGet$seatInGroup(), currentDepth + 1, maxDepth, cache));
        // seatDisplay is copied after the link, following the schema order.
        unmanagedCopy.realmSet$seatDisplay(realmSource.realmGet$seatDisplay());

        return unmanagedObject;
    }

    /**
     * Describes the object for logging. A deleted object, or one whose Realm is closed, prints
     * "Invalid object" instead of failing inside the getters.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SeatingTypeModel = proxy[");
        stringBuilder.append("{pairedId:");
        // Optional values print as the literal text null. Each optional getter is called twice,
        // once to test and once to append.
        stringBuilder.append(realmGet$pairedId() != null ? realmGet$pairedId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paired:");
        stringBuilder.append(realmGet$paired());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{secondSeatName:");
        stringBuilder.append(realmGet$secondSeatName() != null ? realmGet$secondSeatName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{secondPrice:");
        stringBuilder.append(realmGet$secondPrice() != null ? realmGet$secondPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trueFalsePackage:");
        stringBuilder.append(realmGet$trueFalsePackage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seatName:");
        stringBuilder.append(realmGet$seatName() != null ? realmGet$seatName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{marker:");
        stringBuilder.append(realmGet$marker() != null ? realmGet$marker() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price:");
        stringBuilder.append(realmGet$price() != null ? realmGet$price() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon:");
        stringBuilder.append(realmGet$icon() != null ? realmGet$icon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{areaCategoryCode:");
        stringBuilder.append(realmGet$areaCategoryCode() != null ? realmGet$areaCategoryCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{areaNumber:");
        stringBuilder.append(realmGet$areaNumber() != null ? realmGet$areaNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rowIndex:");
        stringBuilder.append(realmGet$rowIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{columnIndex:");
        stringBuilder.append(realmGet$columnIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{realRowIndex:");
        stringBuilder.append(realmGet$realRowIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{realColumnIndex:");
        stringBuilder.append(realmGet$realColumnIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalColumn:");
        stringBuilder.append(realmGet$totalColumn());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalRow:");
        stringBuilder.append(realmGet$totalRow());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPackageType:");
        stringBuilder.append(realmGet$isPackageType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketTypeCode:");
        // Required string, appended without a guard since the column cannot hold null.
        stringBuilder.append(realmGet$ticketTypeCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seatInGroup:");
        // Only whether the link is present is shown, as the type name, so printing never reads the
        // SeatPosition row's fields.
        stringBuilder.append(realmGet$seatInGroup() != null ? "SeatPosition" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seatDisplay:");
        stringBuilder.append(realmGet$seatDisplay());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state to the static helpers, which read its Realm path and row index.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three values that equals compares, so equal proxies get equal hashes. Worked
     * example: for row index 5, 5 ^ (5 >>> 32) is 5, so the last step adds 5 to 31 times the value
     * built from 17, the path hash and the table-name hash.
     */
    @Override
    public int hashCode() {
        // Needs an injected proxy state. On a proxy whose state was never set, this throws
        // NullPointerException.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves, the same
        // folding Long.hashCode uses.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in the same
     * Realm file, whatever their field values. Distinct Java instances for one row compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly this proxy class, so an unmanaged SeatingTypeModel never equals a proxy
        // even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxy aSeatingTypeModel = (com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSeatingTypeModel.proxyState.getRealm$realm().getPath();
        // Null-aware comparison, in which two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSeatingTypeModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is the final criterion, reached only once the path and table name already
        // match.
        if (proxyState.getRow$realm().getIndex() != aSeatingTypeModel.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the internal class name, identical to the table name used by the schema builder and
     * by the column-info lookup.
     */
    public static String getSimpleClassName() {
        return "SeatingTypeModel";
    }

    public static final class ClassNameHelper {
        /**
         * Must equal the name passed to OsObjectSchemaInfo.Builder and getObjectSchemaInfo above,
         * or lookups would point at a different table.
         */
        public static final String INTERNAL_CLASS_NAME = "SeatingTypeModel";
    }
}
