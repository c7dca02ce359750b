/*
 * Binds the BookingTicketModel class to one row of a Realm table, with scalar, link and list
 * columns. Every realmGet$/realmSet$ accessor reads or writes that row through proxyState, using
 * column indices that BookingTicketModelColumnInfo resolves once from the "BookingTicketModel"
 * schema. Static helpers move data in and out: JSON objects and JSON streams become managed
 * objects, and unmanaged object graphs are copied or inserted into a Realm. Those copies share an
 * identity cache, so a shared or cyclic reference maps to a single row. createDetachedCopy turns
 * managed rows back into plain objects up to a depth limit. Setters behave differently while the
 * proxy is still under construction, and equals and hashCode compare the Realm path, table name
 * and row index rather than field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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
 * Extends the model class so callers can hold it as an ordinary BookingTicketModel, while every
 * field access is routed to the database row. The constructor body dereferences proxyState, which
 * has no initializer. It therefore relies on realm$injectObjectContext having already run during
 * superclass construction, and creating the proxy any other way would throw a
 * NullPointerException.
 */
public class com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxy extends com.dalnovex.majorcineplex.model.BookingTicketModel
    implements RealmObjectProxy, com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface {

    /**
     * Caches one column index per persisted property, eighteen in all, so accessors never look up
     * columns by name at run time. The count passed to super, the number of addColumnDetails
     * calls, the fields copied in copy() and the properties declared in
     * createExpectedObjectSchemaInfo all have to stay equal when a property is added or removed.
     */
    static final class BookingTicketModelColumnInfo extends ColumnInfo {
        /**
         * Each index is only meaningful for the schema it was read from, so an instance must not
         * be reused with a different Realm file whose column order may differ.
         */
        long studentTickeInsideIndex;
        long studentTotalIndex;
        long movieIdIndex;
        long movieCodeIndex;
        long cinemaIdIndex;
        long showtimeSessionTypeIndex;
        long mScreenModelIndex;
        long mShowtimeModelIndex;
        long mMovieModelIndex;
        long mCinemaModelIndex;
        long mUserFirstnameIndex;
        long mUserLastnameIndex;
        long mUserEmailIndex;
        long mUserPhoneIndex;
        long mUserSessionIdIndex;
        long mSelectedSeatingListIndex;
        long mSelectedSnacksListIndex;
        long ticketStudentLimitIndex;

        /**
         * Looks up the object schema by its internal class name and registers each property,
         * passing the same string as both the Java field name and the column name. If the stored
         * schema has no such class or property, the lookup inside the base class decides what
         * happens. This constructor adds no fallback of its own.
         */
        BookingTicketModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(18);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BookingTicketModel");
            this.studentTickeInsideIndex = addColumnDetails("studentTickeInside", "studentTickeInside", objectSchemaInfo);
            this.studentTotalIndex = addColumnDetails("studentTotal", "studentTotal", objectSchemaInfo);
            this.movieIdIndex = addColumnDetails("movieId", "movieId", objectSchemaInfo);
            this.movieCodeIndex = addColumnDetails("movieCode", "movieCode", objectSchemaInfo);
            this.cinemaIdIndex = addColumnDetails("cinemaId", "cinemaId", objectSchemaInfo);
            this.showtimeSessionTypeIndex = addColumnDetails("showtimeSessionType", "showtimeSessionType", objectSchemaInfo);
            this.mScreenModelIndex = addColumnDetails("mScreenModel", "mScreenModel", objectSchemaInfo);
            this.mShowtimeModelIndex = addColumnDetails("mShowtimeModel", "mShowtimeModel", objectSchemaInfo);
            this.mMovieModelIndex = addColumnDetails("mMovieModel", "mMovieModel", objectSchemaInfo);
            this.mCinemaModelIndex = addColumnDetails("mCinemaModel", "mCinemaModel", objectSchemaInfo);
            this.mUserFirstnameIndex = addColumnDetails("mUserFirstname", "mUserFirstname", objectSchemaInfo);
            this.mUserLastnameIndex = addColumnDetails("mUserLastname", "mUserLastname", objectSchemaInfo);
            this.mUserEmailIndex = addColumnDetails("mUserEmail", "mUserEmail", objectSchemaInfo);
            this.mUserPhoneIndex = addColumnDetails("mUserPhone", "mUserPhone", objectSchemaInfo);
            this.mUserSessionIdIndex = addColumnDetails("mUserSessionId", "mUserSessionId", objectSchemaInfo);
            this.mSelectedSeatingListIndex = addColumnDetails("mSelectedSeatingList", "mSelectedSeatingList", objectSchemaInfo);
            this.mSelectedSnacksListIndex = addColumnDetails("mSelectedSnacksList", "mSelectedSnacksList", objectSchemaInfo);
            this.ticketStudentLimitIndex = addColumnDetails("ticketStudentLimit", "ticketStudentLimit", objectSchemaInfo);
        }

        /**
         * Builds a snapshot of another column-info object. The base constructor receives the
         * source and the mutability flag, and the explicit copy call then fills the eighteen index
         * fields that only this subclass knows about.
         */
        BookingTicketModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new BookingTicketModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final BookingTicketModelColumnInfo src = (BookingTicketModelColumnInfo) rawSrc;
            final BookingTicketModelColumnInfo dst = (BookingTicketModelColumnInfo) rawDst;
            dst.studentTickeInsideIndex = src.studentTickeInsideIndex;
            dst.studentTotalIndex = src.studentTotalIndex;
            dst.movieIdIndex = src.movieIdIndex;
            dst.movieCodeIndex = src.movieCodeIndex;
            dst.cinemaIdIndex = src.cinemaIdIndex;
            dst.showtimeSessionTypeIndex = src.showtimeSessionTypeIndex;
            dst.mScreenModelIndex = src.mScreenModelIndex;
            dst.mShowtimeModelIndex = src.mShowtimeModelIndex;
            dst.mMovieModelIndex = src.mMovieModelIndex;
            dst.mCinemaModelIndex = src.mCinemaModelIndex;
            dst.mUserFirstnameIndex = src.mUserFirstnameIndex;
            dst.mUserLastnameIndex = src.mUserLastnameIndex;
            dst.mUserEmailIndex = src.mUserEmailIndex;
            dst.mUserPhoneIndex = src.mUserPhoneIndex;
            dst.mUserSessionIdIndex = src.mUserSessionIdIndex;
            dst.mSelectedSeatingListIndex = src.mSelectedSeatingListIndex;
            dst.mSelectedSnacksListIndex = src.mSelectedSnacksListIndex;
            dst.ticketStudentLimitIndex = src.ticketStudentLimitIndex;
        }
    }

    /**
     * Set only by realm$injectObjectContext from the thread's object context, and shared by all
     * accessors of this instance. It is null until that injection has happened.
     */
    private BookingTicketModelColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the backing row, the under-construction flag, whether default values
     * are accepted, and the list of field names to skip during construction. Every accessor, as
     * well as equals and hashCode, reads through it.
     */
    private ProxyState<com.dalnovex.majorcineplex.model.BookingTicketModel> proxyState;
    /**
     * Lazily created wrappers over the two list columns. They are built on the first getter call
     * and then returned on every later call, so the same RealmList instance is handed out each
     * time.
     */
    private RealmList<com.dalnovex.majorcineplex.model.SeatingTypeModel> mSelectedSeatingListRealmList;
    private RealmList<com.dalnovex.majorcineplex.model.response.SnackItem> mSelectedSnacksListRealmList;
    /**
     * Built once when the class is initialized and then returned by getExpectedObjectSchemaInfo.
     * Its builder method reads no other static field, so the declaration order of statics does not
     * matter here.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Marks construction finished only after the superclass constructor, and any field
     * initializers it triggers, have run. Until this call, setters take their under-construction
     * path and write values as defaults.
     */
    com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Idempotent: once proxyState exists, later calls return at once, so re-entry during
     * construction cannot replace the row binding. Values come from the thread-local object
     * context, which the caller must populate before creating the proxy. The column info, Realm,
     * row, default-value flag and excluded field names are all taken from it.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (BookingTicketModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.dalnovex.majorcineplex.model.BookingTicketModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter starts with checkIfValid, which throws if the Realm is closed or used from
     * another thread. The null test comes first because getBoolean returns a primitive and cannot
     * report a null cell; without it a stored null would read as false.
     */
    @SuppressWarnings("cast")
    public java.lang.Boolean realmGet$studentTickeInside() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.studentTickeInsideIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.studentTickeInsideIndex);
    }

    /**
     * Setters run in one of two modes. During construction, a value is dropped silently when
     * defaults are not accepted; otherwise it is written through the Table with the final argument
     * true, which marks it as a default value. After construction, the Row setters write directly,
     * which needs the Realm to be valid and, as with any managed write, an open write transaction.
     */
    public void realmSet$studentTickeInside(java.lang.Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.studentTickeInsideIndex, row.getIndex(), true);
            } else {
                // The Boolean is unboxed implicitly here; the preceding null branch guarantees it
                // is not null.
                row.getTable().setBoolean(columnInfo.studentTickeInsideIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.studentTickeInsideIndex);
        } else {
            // The explicit cast unboxes a value already known to be non-null, so no
            // NullPointerException can occur.
            proxyState.getRow$realm().setBoolean(columnInfo.studentTickeInsideIndex, (boolean) value);
        }
    }

    /**
     * Same null-first pattern as studentTickeInside: without the isNull check, a null cell would
     * come back from getDouble as a number instead of null.
     */
    @SuppressWarnings("cast")
    public java.lang.Double realmGet$studentTotal() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.studentTotalIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.studentTotalIndex);
    }

    public void realmSet$studentTotal(java.lang.Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.studentTotalIndex, row.getIndex(), true);
            } else {
                // The Double auto-unboxes to the primitive expected by setDouble; the branch above
                // has already routed null to setNull.
                row.getTable().setDouble(columnInfo.studentTotalIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.studentTotalIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.studentTotalIndex, (double) value);
        }
    }

    /**
     * Strings need no separate isNull test because getString itself returns null for a null cell,
     * so null and empty strings stay distinct.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$movieId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.movieIdIndex);
    }

    /**
     * Nullable string setter. A null value is stored as a real null cell via setNull rather than
     * as an empty string, in both the construction path and the normal path.
     */
    public void realmSet$movieId(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.movieIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.movieIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.movieIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.movieIdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public java.lang.String realmGet$movieCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.movieCodeIndex);
    }

    /**
     * Same nullable-string behaviour as movieId, writing to the movieCode column.
     */
    public void realmSet$movieCode(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.movieCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.movieCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.movieCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.movieCodeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public java.lang.String realmGet$cinemaId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cinemaIdIndex);
    }

    /**
     * Same nullable-string behaviour as movieId, writing to the cinemaId column.
     */
    public void realmSet$cinemaId(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cinemaIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cinemaIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cinemaIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cinemaIdIndex, value);
        }
    }

    /**
     * showtimeSessionType is declared required, yet this getter does no null check. It simply
     * returns what getString yields for the column.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$showtimeSessionType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.showtimeSessionTypeIndex);
    }

    /**
     * Unlike the other string setters, null is rejected with an IllegalArgumentException in both
     * modes. One exception: during construction with defaults disabled, the method returns before
     * reaching the null check. For example, setting null from a field initializer is then ignored
     * rather than thrown.
     */
    public void realmSet$showtimeSessionType(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'showtimeSessionType' to null.");
            }
            row.getTable().setString(columnInfo.showtimeSessionTypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'showtimeSessionType' to null.");
        }
        // Reached only with a non-null value, because the null case has already thrown above.
        proxyState.getRow$realm().setString(columnInfo.showtimeSessionTypeIndex, value);
    }

    /**
     * isNullLink is tested before getLink, because getLink returns the target row index only for a
     * set link. The linked object is then materialized through the Realm for that row, without
     * default values and with no excluded fields. Callers comparing two results should use equals,
     * which goes by path, table and row index.
     */
    public com.dalnovex.majorcineplex.model.ScreenShowtimeModel realmGet$mScreenModel() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.mScreenModelIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.dalnovex.majorcineplex.model.ScreenShowtimeModel.class, proxyState.getRow$realm().getLink(columnInfo.mScreenModelIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction, an excluded field name returns early; the JSON loader excludes links it
     * fills itself. An unmanaged value is first copied into the Realm with copyToRealm, which
     * requires the proxy's Realm to be a Realm instance because of the cast. After construction no
     * such copy happens, so checkValidObject rejects an unmanaged value or one from another Realm
     * before the link is set.
     */
    public void realmSet$mScreenModel(com.dalnovex.majorcineplex.model.ScreenShowtimeModel value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mScreenModel")) {
                return;
            }
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.mScreenModelIndex);
            } else {
                proxyState.checkValidObject(value);
                // The link stores only the target's row index, taken from the target proxy's row;
                // the final true marks this write as a default value.
                row.getTable().setLink(columnInfo.mScreenModelIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.mScreenModelIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.mScreenModelIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Same link-read pattern as mScreenModel, materializing a ShowtimeModel from the linked row
     * index.
     */
    public com.dalnovex.majorcineplex.model.ShowtimeModel realmGet$mShowtimeModel() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.mShowtimeModelIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.dalnovex.majorcineplex.model.ShowtimeModel.class, proxyState.getRow$realm().getLink(columnInfo.mShowtimeModelIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors the mScreenModel setter for ShowtimeModel: unmanaged values are auto-copied only
     * during construction, and afterwards must already be managed in this Realm.
     */
    public void realmSet$mShowtimeModel(com.dalnovex.majorcineplex.model.ShowtimeModel value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mShowtimeModel")) {
                return;
            }
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.mShowtimeModelIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.mShowtimeModelIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.mShowtimeModelIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.mShowtimeModelIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Same link-read pattern as mScreenModel, returning a RealMovieModel for the linked row, or
     * null when the link is empty.
     */
    public com.dalnovex.majorcineplex.model.RealMovieModel realmGet$mMovieModel() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.mMovieModelIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.dalnovex.majorcineplex.model.RealMovieModel.class, proxyState.getRow$realm().getLink(columnInfo.mMovieModelIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors the mScreenModel setter for RealMovieModel links, including the skip when
     * "mMovieModel" appears in the excluded field list.
     */
    public void realmSet$mMovieModel(com.dalnovex.majorcineplex.model.RealMovieModel value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mMovieModel")) {
                return;
            }
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.mMovieModelIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.mMovieModelIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.mMovieModelIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.mMovieModelIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Same link-read pattern as mScreenModel, returning a CinemaModel for the linked row, or null
     * when the link is empty.
     */
    public com.dalnovex.majorcineplex.model.CinemaModel realmGet$mCinemaModel() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.mCinemaModelIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.dalnovex.majorcineplex.model.CinemaModel.class, proxyState.getRow$realm().getLink(columnInfo.mCinemaModelIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors the mScreenModel setter for CinemaModel links; null clears the link with nullifyLink
     * rather than storing a row index.
     */
    public void realmSet$mCinemaModel(com.dalnovex.majorcineplex.model.CinemaModel value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mCinemaModel")) {
                return;
            }
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.mCinemaModelIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.mCinemaModelIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.mCinemaModelIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.mCinemaModelIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * The five user string columns that follow share movieId's nullable pattern: get returns the
     * stored string or null, and set writes a real null for a null argument.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$mUserFirstname() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mUserFirstnameIndex);
    }

    /**
     * Nullable string setter for the first-name column; like movieId, it treats null as a null
     * cell in both construction and normal modes.
     */
    public void realmSet$mUserFirstname(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mUserFirstnameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mUserFirstnameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mUserFirstnameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mUserFirstnameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public java.lang.String realmGet$mUserLastname() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mUserLastnameIndex);
    }

    public void realmSet$mUserLastname(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mUserLastnameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mUserLastnameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mUserLastnameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mUserLastnameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public java.lang.String realmGet$mUserEmail() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mUserEmailIndex);
    }

    public void realmSet$mUserEmail(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mUserEmailIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mUserEmailIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mUserEmailIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mUserEmailIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public java.lang.String realmGet$mUserPhone() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mUserPhoneIndex);
    }

    public void realmSet$mUserPhone(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mUserPhoneIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mUserPhoneIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mUserPhoneIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mUserPhoneIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public java.lang.String realmGet$mUserSessionId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mUserSessionIdIndex);
    }

    public void realmSet$mUserSessionId(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mUserSessionIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mUserSessionIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mUserSessionIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mUserSessionIdIndex, value);
        }
    }

    /**
     * Returns a live RealmList over the column's OsList, created on the first call and reused
     * afterwards. Because the wrapper views the database list itself, later additions or removals
     * are visible through the same instance without calling the getter again.
     */
    public RealmList<com.dalnovex.majorcineplex.model.SeatingTypeModel> realmGet$mSelectedSeatingList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mSelectedSeatingListRealmList != null) {
            return mSelectedSeatingListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mSelectedSeatingListIndex);
            mSelectedSeatingListRealmList = new RealmList<com.dalnovex.majorcineplex.model.SeatingTypeModel>(com.dalnovex.majorcineplex.model.SeatingTypeModel.class, osList, proxyState.getRealm$realm());
            return mSelectedSeatingListRealmList;
        }
    }

    /**
     * The construction branch does not return after preparing the value. It only builds a new list
     * in which unmanaged items are copied into the Realm, while nulls and already-managed items
     * are kept as they are. Both modes then fall through to the shared write below, which runs
     * checkIfValid and replaces the stored list contents.
     */
    public void realmSet$mSelectedSeatingList(RealmList<com.dalnovex.majorcineplex.model.SeatingTypeModel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mSelectedSeatingList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.dalnovex.majorcineplex.model.SeatingTypeModel> original = value;
                value = new RealmList<com.dalnovex.majorcineplex.model.SeatingTypeModel>();
                for (com.dalnovex.majorcineplex.model.SeatingTypeModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mSelectedSeatingListIndex);
        // Example: the stored list holds 3 rows and value holds 3 items, so positions 0, 1 and 2
        // are overwritten with setRow. With 2 items instead, the else branch clears all 3 rows and
        // appends 2.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int i = 0;
            for (com.dalnovex.majorcineplex.model.SeatingTypeModel item : value) {
                // Each item must be managed by this Realm; otherwise checkValidObject throws
                // before its row index is read.
                proxyState.checkValidObject(item);
                osList.setRow(i, ((RealmObjectProxy)item).realmGet$proxyState().getRow$realm().getIndex());
                i++;
            }
        } else {
            // Clearing happens before the null test, so setting null leaves an empty list in the
            // database rather than keeping the old items.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (com.dalnovex.majorcineplex.model.SeatingTypeModel item : value) {
                proxyState.checkValidObject(item);
                osList.addRow(((RealmObjectProxy)item).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy, cached live-list behaviour as the seating list getter, over the SnackItem list
     * column.
     */
    public RealmList<com.dalnovex.majorcineplex.model.response.SnackItem> realmGet$mSelectedSnacksList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mSelectedSnacksListRealmList != null) {
            return mSelectedSnacksListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mSelectedSnacksListIndex);
            mSelectedSnacksListRealmList = new RealmList<com.dalnovex.majorcineplex.model.response.SnackItem>(com.dalnovex.majorcineplex.model.response.SnackItem.class, osList, proxyState.getRealm$realm());
            return mSelectedSnacksListRealmList;
        }
    }

    /**
     * Same replace-contents logic as the seating list setter. Unmanaged snack items are copied in
     * only during construction, and after construction each item must already belong to this
     * Realm.
     */
    public void realmSet$mSelectedSnacksList(RealmList<com.dalnovex.majorcineplex.model.response.SnackItem> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mSelectedSnacksList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.dalnovex.majorcineplex.model.response.SnackItem> original = value;
                value = new RealmList<com.dalnovex.majorcineplex.model.response.SnackItem>();
                for (com.dalnovex.majorcineplex.model.response.SnackItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mSelectedSnacksListIndex);
        // Example: with 4 stored snack rows and 4 incoming items, each position is overwritten in
        // place, so passing the list's own live view back in leaves it unchanged instead of
        // emptying it first.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int i = 0;
            for (com.dalnovex.majorcineplex.model.response.SnackItem item : value) {
                proxyState.checkValidObject(item);
                osList.setRow(i, ((RealmObjectProxy)item).realmGet$proxyState().getRow$realm().getIndex());
                i++;
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (com.dalnovex.majorcineplex.model.response.SnackItem item : value) {
                proxyState.checkValidObject(item);
                osList.addRow(((RealmObjectProxy)item).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * The column holds a long. Casting to int keeps the low 32 bits, but values written through
     * this class's setter are always widened ints and therefore fit.
     */
    public int realmGet$ticketStudentLimit() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ticketStudentLimitIndex);
    }

    /**
     * A primitive int can never be null, so, unlike the other setters, there is no null branch and
     * no exception path. During construction the value is stored as a default.
     */
    public void realmSet$ticketStudentLimit(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.ticketStudentLimitIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.ticketStudentLimitIndex, (long) value);
    }

    /**
     * Declares the expected layout for schema validation: 18 persisted properties and 0 computed
     * ones. The three flags on scalar properties are primary key, indexed and required. Only
     * showtimeSessionType and ticketStudentLimit are required, matching the setters that reject
     * null or take a primitive. No property is a primary key, so rows carry no identity beyond
     * their index. Link and list properties name target classes that must also exist in the
     * schema.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BookingTicketModel", 18, 0);
        builder.addPersistedProperty("studentTickeInside", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("studentTotal", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("movieId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("movieCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cinemaId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("showtimeSessionType", RealmFieldType.STRING, false, false, true);
        builder.addPersistedLinkProperty("mScreenModel", RealmFieldType.OBJECT, "ScreenShowtimeModel");
        builder.addPersistedLinkProperty("mShowtimeModel", RealmFieldType.OBJECT, "ShowtimeModel");
        builder.addPersistedLinkProperty("mMovieModel", RealmFieldType.OBJECT, "RealMovieModel");
        builder.addPersistedLinkProperty("mCinemaModel", RealmFieldType.OBJECT, "CinemaModel");
        builder.addPersistedProperty("mUserFirstname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mUserLastname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mUserEmail", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mUserPhone", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mUserSessionId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("mSelectedSeatingList", RealmFieldType.LIST, "SeatingTypeModel");
        builder.addPersistedLinkProperty("mSelectedSnacksList", RealmFieldType.LIST, "SnackItem");
        builder.addPersistedProperty("ticketStudentLimit", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Exposes the single schema description built at class initialization; every call returns that
     * same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the Realm's schema to resolve fresh column indices; the constructor it calls
     * reads the "BookingTicketModel" entry from that schema.
     */
    public static BookingTicketModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BookingTicketModelColumnInfo(schemaInfo);
    }

    /**
     * Returns the internal class name that the schema, the column info lookup and ClassNameHelper
     * all use.
     */
    public static String getSimpleClassName() {
        return "BookingTicketModel";
    }

    /**
     * Holds the same internal name as a compile-time constant, so other code can refer to it
     * without calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "BookingTicketModel";
    }

    @SuppressWarnings("cast")
    public static com.dalnovex.majorcineplex.model.BookingTicketModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Capacity 6 matches the six link and list properties. Every such key present in the JSON
        // is excluded from default initialization, because the code below fills it from the nested
        // JSON instead.
        final List<String> excludeFields = new ArrayList<String>(6);
        if (json.has("mScreenModel")) {
            excludeFields.add("mScreenModel");
        }
        if (json.has("mShowtimeModel")) {
            excludeFields.add("mShowtimeModel");
        }
        if (json.has("mMovieModel")) {
            excludeFields.add("mMovieModel");
        }
        if (json.has("mCinemaModel")) {
            excludeFields.add("mCinemaModel");
        }
        if (json.has("mSelectedSeatingList")) {
            excludeFields.add("mSelectedSeatingList");
        }
        if (json.has("mSelectedSnacksList")) {
            excludeFields.add("mSelectedSnacksList");
        }
        // The second argument, true, lets the model constructor's field values be stored as
        // defaults. The excluded names make the under-construction setters skip those link and
        // list fields.
        com.dalnovex.majorcineplex.model.BookingTicketModel obj = realm.createObjectInternal(com.dalnovex.majorcineplex.model.BookingTicketModel.class, true, excludeFields);

        final com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface objProxy = (com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) obj;
        // Each scalar key follows the same three-way rule: absent leaves the default, null writes
        // null, and any other value is converted by the matching org.json getter before being set.
        if (json.has("studentTickeInside")) {
            if (json.isNull("studentTickeInside")) {
                objProxy.realmSet$studentTickeInside(null);
            } else {
                objProxy.realmSet$studentTickeInside((boolean) json.getBoolean("studentTickeInside"));
            }
        }
        if (json.has("studentTotal")) {
            if (json.isNull("studentTotal")) {
                objProxy.realmSet$studentTotal(null);
            } else {
                objProxy.realmSet$studentTotal((double) json.getDouble("studentTotal"));
            }
        }
        if (json.has("movieId")) {
            if (json.isNull("movieId")) {
                objProxy.realmSet$movieId(null);
            } else {
                objProxy.realmSet$movieId((java.lang.String) json.getString("movieId"));
            }
        }
        if (json.has("movieCode")) {
            if (json.isNull("movieCode")) {
                objProxy.realmSet$movieCode(null);
            } else {
                objProxy.realmSet$movieCode((java.lang.String) json.getString("movieCode"));
            }
        }
        if (json.has("cinemaId")) {
            if (json.isNull("cinemaId")) {
                objProxy.realmSet$cinemaId(null);
            } else {
                objProxy.realmSet$cinemaId((java.lang.String) json.getString("cinemaId"));
            }
        }
        // For this key, a JSON null reaches the setter and raises IllegalArgumentException,
        // because the property is non-nullable.
        if (json.has("showtimeSessionType")) {
            if (json.isNull("showtimeSessionType")) {
                objProxy.realmSet$showtimeSessionType(null);
            } else {
                objProxy.realmSet$showtimeSessionType((java.lang.String) json.getString("showtimeSessionType"));
            }
        }
        // A nested JSON object is turned into a managed ScreenShowtimeModel by that class's own
        // JSON loader. Since the result is already managed, the setter links its row directly with
        // no further copy.
        if (json.has("mScreenModel")) {
            if (json.isNull("mScreenModel")) {
                objProxy.realmSet$mScreenModel(null);
            } else {
                com.dalnovex.majorcineplex.model.ScreenShowtimeModel mScreenModelObj = com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mScreenModel"), update);
                objProxy.realmSet$mScreenModel(mScreenModelObj);
            }
        }
        if (json.has("mShowtimeModel")) {
            if (json.isNull("mShowtimeModel")) {
                objProxy.realmSet$mShowtimeModel(null);
            } else {
                com.dalnovex.majorcineplex.model.ShowtimeModel mShowtimeModelObj = com_dalnovex_majorcineplex_model_ShowtimeModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mShowtimeModel"), update);
                objProxy.realmSet$mShowtimeModel(mShowtimeModelObj);
            }
        }
        if (json.has("mMovieModel")) {
            if (json.isNull("mMovieModel")) {
                objProxy.realmSet$mMovieModel(null);
            } else {
                com.dalnovex.majorcineplex.model.RealMovieModel mMovieModelObj = com_dalnovex_majorcineplex_model_RealMovieModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mMovieModel"), update);
                objProxy.realmSet$mMovieModel(mMovieModelObj);
            }
        }
        if (json.has("mCinemaModel")) {
            if (json.isNull("mCinemaModel")) {
                objProxy.realmSet$mCinemaModel(null);
            } else {
                com.dalnovex.majorcineplex.model.CinemaModel mCinemaModelObj = com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mCinemaModel"), update);
                objProxy.realmSet$mCinemaModel(mCinemaModelObj);
            }
        }
        if (json.has("mUserFirstname")) {
            if (json.isNull("mUserFirstname")) {
                objProxy.realmSet$mUserFirstname(null);
            } else {
                objProxy.realmSet$mUserFirstname((java.lang.String) json.getString("mUserFirstname"));
            }
        }
        if (json.has("mUserLastname")) {
            if (json.isNull("mUserLastname")) {
                objProxy.realmSet$mUserLastname(null);
            } else {
                objProxy.realmSet$mUserLastname((java.lang.String) json.getString("mUserLastname"));
            }
        }
        if (json.has("mUserEmail")) {
            if (json.isNull("mUserEmail")) {
                objProxy.realmSet$mUserEmail(null);
            } else {
                objProxy.realmSet$mUserEmail((java.lang.String) json.getString("mUserEmail"));
            }
        }
        if (json.has("mUserPhone")) {
            if (json.isNull("mUserPhone")) {
                objProxy.realmSet$mUserPhone(null);
            } else {
                objProxy.realmSet$mUserPhone((java.lang.String) json.getString("mUserPhone"));
            }
        }
        if (json.has("mUserSessionId")) {
            if (json.isNull("mUserSessionId")) {
                objProxy.realmSet$mUserSessionId(null);
            } else {
                objProxy.realmSet$mUserSessionId((java.lang.String) json.getString("mUserSessionId"));
            }
        }
        // A present array first clears the existing list and then appends each element as it is
        // created. For example, [{...},{...}] yields exactly two items, and [] yields an empty
        // list. JSON null goes to the setter, which empties the list.
        if (json.has("mSelectedSeatingList")) {
            if (json.isNull("mSelectedSeatingList")) {
                objProxy.realmSet$mSelectedSeatingList(null);
            } else {
                objProxy.realmGet$mSelectedSeatingList().clear();
                JSONArray array = json.getJSONArray("mSelectedSeatingList");
                // Each element must be a JSON object; getJSONObject throws JSONException for
                // anything else, and the items appended before that point remain in the list.
                for (int i = 0; i < array.length(); i++) {
                    com.dalnovex.majorcineplex.model.SeatingTypeModel item = com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$mSelectedSeatingList().add(item);
                }
            }
        }
        // Same clear-then-append handling as the seating list, with each snack element created
        // through the SnackItem JSON loader and the same `update` flag.
        if (json.has("mSelectedSnacksList")) {
            if (json.isNull("mSelectedSnacksList")) {
                objProxy.realmSet$mSelectedSnacksList(null);
            } else {
                objProxy.realmGet$mSelectedSnacksList().clear();
                JSONArray array = json.getJSONArray("mSelectedSnacksList");
                for (int i = 0; i < array.length(); i++) {
                    com.dalnovex.majorcineplex.model.response.SnackItem item = com_dalnovex_majorcineplex_model_response_SnackItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$mSelectedSnacksList().add(item);
                }
            }
        }
        // A null value here throws before any write, because the int column cannot hold null. A
        // numeric value is converted by getInt and then stored.
        if (json.has("ticketStudentLimit")) {
            if (json.isNull("ticketStudentLimit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ticketStudentLimit' to null.");
            } else {
                objProxy.realmSet$ticketStudentLimit((int) json.getInt("ticketStudentLimit"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.dalnovex.majorcineplex.model.BookingTicketModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        com.dalnovex.majorcineplex.model.BookingTicketModel obj = new com.dalnovex.majorcineplex.model.BookingTicketModel();
        final com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface objProxy = (com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("studentTickeInside")) {
                // The explicit null check is needed because calling nextBoolean on a JSON null
                // token would throw rather than yield null. skipValue consumes the null before the
                // field is set.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$studentTickeInside(null);
                } else {
                    objProxy.realmSet$studentTickeInside((boolean) reader.nextBoolean());
                }
            } else if (name.equals("studentTotal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$studentTotal(null);
                } else {
                    objProxy.realmSet$studentTotal((double) reader.nextDouble());
                }
            } else if (name.equals("movieId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$movieId(null);
                } else {
                    objProxy.realmSet$movieId((java.lang.String) reader.nextString());
                }
            } else if (name.equals("movieCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$movieCode(null);
                } else {
                    objProxy.realmSet$movieCode((java.lang.String) reader.nextString());
                }
            } else if (name.equals("cinemaId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cinemaId(null);
                } else {
                    objProxy.realmSet$cinemaId((java.lang.String) reader.nextString());
                }
            } else if (name.equals("showtimeSessionType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$showtimeSessionType(null);
                } else {
                    objProxy.realmSet$showtimeSessionType((java.lang.String) reader.nextString());
                }
            } else if (name.equals("mScreenModel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mScreenModel(null);
                } else {
                    // The nested object is parsed by the target class's own stream method, which
                    // consumes the object's tokens from the same reader, so parsing resumes at the
                    // next key of this object.
                    com.dalnovex.majorcineplex.model.ScreenShowtimeModel mScreenModelObj = com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$mScreenModel(mScreenModelObj);
                }
            } else if (name.equals("mShowtimeModel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mShowtimeModel(null);
                } else {
                    com.dalnovex.majorcineplex.model.ShowtimeModel mShowtimeModelObj = com_dalnovex_majorcineplex_model_ShowtimeModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$mShowtimeModel(mShowtimeModelObj);
                }
            } else if (name.equals("mMovieModel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mMovieModel(null);
                } else {
                    com.dalnovex.majorcineplex.model.RealMovieModel mMovieModelObj = com_dalnovex_majorcineplex_model_RealMovieModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$mMovieModel(mMovieModelObj);
                }
            } else if (name.equals("mCinemaModel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mCinemaModel(null);
                } else {
                    com.dalnovex.majorcineplex.model.CinemaModel mCinemaModelObj = com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$mCinemaModel(mCinemaModelObj);
                }
            } else if (name.equals("mUserFirstname")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mUserFirstname(null);
                } else {
                    objProxy.realmSet$mUserFirstname((java.lang.String) reader.nextString());
                }
            } else if (name.equals("mUserLastname")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mUserLastname(null);
                } else {
                    objProxy.realmSet$mUserLastname((java.lang.String) reader.nextString());
                }
            } else if (name.equals("mUserEmail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mUserEmail(null);
                } else {
                    objProxy.realmSet$mUserEmail((java.lang.String) reader.nextString());
                }
            } else if (name.equals("mUserPhone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mUserPhone(null);
                } else {
                    objProxy.realmSet$mUserPhone((java.lang.String) reader.nextString());
                }
            } else if (name.equals("mUserSessionId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mUserSessionId(null);
                } else {
                    objProxy.realmSet$mUserSessionId((java.lang.String) reader.nextString());
                }
            } else if (name.equals("mSelectedSeatingList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mSelectedSeatingList(null);
                } else {
                    // A fresh unmanaged list is installed before reading, so the getter below
                    // returns that list and each parsed element is appended in array order. An
                    // empty array leaves an empty list.
                    objProxy.realmSet$mSelectedSeatingList(new RealmList<com.dalnovex.majorcineplex.model.SeatingTypeModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.dalnovex.majorcineplex.model.SeatingTypeModel item = com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$mSelectedSeatingList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("mSelectedSnacksList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mSelectedSnacksList(null);
                } else {
                    objProxy.realmSet$mSelectedSnacksList(new RealmList<com.dalnovex.majorcineplex.model.response.SnackItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.dalnovex.majorcineplex.model.response.SnackItem item = com_dalnovex_majorcineplex_model_response_SnackItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$mSelectedSnacksList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("ticketStudentLimit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before throwing, but the exception still aborts
                    // the whole parse and nothing is copied into the Realm.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ticketStudentLimit' to null.");
                } else {
                    objProxy.realmSet$ticketStudentLimit((int) reader.nextInt());
                }
            } else {
                // Unrecognized keys are skipped along with their whole value, including nested
                // objects or arrays, so extra fields in the input are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Copies the assembled unmanaged object into the Realm and returns the managed result, so
        // the caller gets a managed object just as with the JSONObject variant.
        return realm.copyToRealm(obj);
    }

    /**
     * A managed object from another thread is rejected with IllegalArgumentException. One already
     * in a Realm with the same path is returned unchanged, with no copy. Managed objects from a
     * different Realm file, and all unmanaged objects, go through the identity cache and then
     * through copy.
     */
    public static com.dalnovex.majorcineplex.model.BookingTicketModel copyOrUpdate(Realm realm, com.dalnovex.majorcineplex.model.BookingTicketModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            BaseRealm innerCache = realmObjectProxy.realmGet$proxyState().getRealm$realm();
            if (innerCache != null) {
                if (innerCache.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Paths are compared as strings, so two Realm instances opened on the same file
                // count as the same Realm here.
                if (innerCache.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this object was already copied earlier in the same operation, for example as
        // a child of another object, and its existing managed copy is reused instead of creating a
        // second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.dalnovex.majorcineplex.model.BookingTicketModel) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row without accepting defaults, then copies every property from the source.
     * The new object is put in the cache before any field is copied. For a cycle A to B to A,
     * copying B then finds A in the cache and links to the partly filled copy instead of recursing
     * forever.
     */
    public static com.dalnovex.majorcineplex.model.BookingTicketModel copy(Realm realm, com.dalnovex.majorcineplex.model.BookingTicketModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (com.dalnovex.majorcineplex.model.BookingTicketModel) realmObjectProxy;
        }

        com.dalnovex.majorcineplex.model.BookingTicketModel realmObject = realm.createObjectInternal(com.dalnovex.majorcineplex.model.BookingTicketModel.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface realmObjectSource = (com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) newObject;
        com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface realmObjectCopy = (com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) realmObject;

        // These setters run after construction has finished, so they take the normal Row path and
        // require an open write transaction on the target Realm.
        realmObjectCopy.realmSet$studentTickeInside(realmObjectSource.realmGet$studentTickeInside());
        realmObjectCopy.realmSet$studentTotal(realmObjectSource.realmGet$studentTotal());
        realmObjectCopy.realmSet$movieId(realmObjectSource.realmGet$movieId());
        realmObjectCopy.realmSet$movieCode(realmObjectSource.realmGet$movieCode());
        realmObjectCopy.realmSet$cinemaId(realmObjectSource.realmGet$cinemaId());
        realmObjectCopy.realmSet$showtimeSessionType(realmObjectSource.realmGet$showtimeSessionType());

        // For each link, a target already in the cache is reused; otherwise copyOrUpdate either
        // returns a target already managed by this Realm or copies it, with the same cache and
        // `update` flag passed on.
        com.dalnovex.majorcineplex.model.ScreenShowtimeModel mScreenModelObj = realmObjectSource.realmGet$mScreenModel();
        if (mScreenModelObj == null) {
            realmObjectCopy.realmSet$mScreenModel(null);
        } else {
            com.dalnovex.majorcineplex.model.ScreenShowtimeModel cachemScreenModel = (com.dalnovex.majorcineplex.model.ScreenShowtimeModel) cache.get(mScreenModelObj);
            if (cachemScreenModel != null) {
                realmObjectCopy.realmSet$mScreenModel(cachemScreenModel);
            } else {
                realmObjectCopy.realmSet$mScreenModel(com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxy.copyOrUpdate(realm, mScreenModelObj, update, cache));
            }
        }

        com.dalnovex.majorcineplex.model.ShowtimeModel mShowtimeModelObj = realmObjectSource.realmGet$mShowtimeModel();
        if (mShowtimeModelObj == null) {
            realmObjectCopy.realmSet$mShowtimeModel(null);
        } else {
            com.dalnovex.majorcineplex.model.ShowtimeModel cachemShowtimeModel = (com.dalnovex.majorcineplex.model.ShowtimeModel) cache.get(mShowtimeModelObj);
            if (cachemShowtimeModel != null) {
                realmObjectCopy.realmSet$mShowtimeModel(cachemShowtimeModel);
            } else {
                realmObjectCopy.realmSet$mShowtimeModel(com_dalnovex_majorcineplex_model_ShowtimeModelRealmProxy.copyOrUpdate(realm, mShowtimeModelObj, update, cache));
            }
        }

        com.dalnovex.majorcineplex.model.RealMovieModel mMovieModelObj = realmObjectSource.realmGet$mMovieModel();
        if (mMovieModelObj == null) {
            realmObjectCopy.realmSet$mMovieModel(null);
        } else {
            com.dalnovex.majorcineplex.model.RealMovieModel cachemMovieModel = (com.dalnovex.majorcineplex.model.RealMovieModel) cache.get(mMovieModelObj);
            if (cachemMovieModel != null) {
                realmObjectCopy.realmSet$mMovieModel(cachemMovieModel);
            } else {
                realmObjectCopy.realmSet$mMovieModel(com_dalnovex_majorcineplex_model_RealMovieModelRealmProxy.copyOrUpdate(realm, mMovieModelObj, update, cache));
            }
        }

        com.dalnovex.majorcineplex.model.CinemaModel mCinemaModelObj = realmObjectSource.realmGet$mCinemaModel();
        if (mCinemaModelObj == null) {
            realmObjectCopy.realmSet$mCinemaModel(null);
        } else {
            com.dalnovex.majorcineplex.model.CinemaModel cachemCinemaModel = (com.dalnovex.majorcineplex.model.CinemaModel) cache.get(mCinemaModelObj);
            if (cachemCinemaModel != null) {
                realmObjectCopy.realmSet$mCinemaModel(cachemCinemaModel);
            } else {
                realmObjectCopy.realmSet$mCinemaModel(com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.copyOrUpdate(realm, mCinemaModelObj, update, cache));
            }
        }

        realmObjectCopy.realmSet$mUserFirstname(realmObjectSource.realmGet$mUserFirstname());
        realmObjectCopy.realmSet$mUserLastname(realmObjectSource.realmGet$mUserLastname());
        realmObjectCopy.realmSet$mUserEmail(realmObjectSource.realmGet$mUserEmail());
        realmObjectCopy.realmSet$mUserPhone(realmObjectSource.realmGet$mUserPhone());
        realmObjectCopy.realmSet$mUserSessionId(realmObjectSource.realmGet$mUserSessionId());

        // A null source list leaves the new row's list as it was created. Otherwise the target
        // list is cleared and filled in source order, with each item taken from the cache or
        // copied recursively, so duplicates in the source map to the same managed row.
        RealmList<com.dalnovex.majorcineplex.model.SeatingTypeModel> mSelectedSeatingListList = realmObjectSource.realmGet$mSelectedSeatingList();
        if (mSelectedSeatingListList != null) {
            RealmList<com.dalnovex.majorcineplex.model.SeatingTypeModel> mSelectedSeatingListRealmList = realmObjectCopy.realmGet$mSelectedSeatingList();
            mSelectedSeatingListRealmList.clear();
            for (int i = 0; i < mSelectedSeatingListList.size(); i++) {
                com.dalnovex.majorcineplex.model.SeatingTypeModel mSelectedSeatingListItem = mSelectedSeatingListList.get(i);
                com.dalnovex.majorcineplex.model.SeatingTypeModel cachemSelectedSeatingList = (com.dalnovex.majorcineplex.model.SeatingTypeModel) cache.get(mSelectedSeatingListItem);
                if (cachemSelectedSeatingList != null) {
                    mSelectedSeatingListRealmList.add(cachemSelectedSeatingList);
                } else {
                    mSelectedSeatingListRealmList.add(com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxy.copyOrUpdate(realm, mSelectedSeatingListItem, update, cache));
                }
            }
        }

        // Same cache-or-copy loop for snack items; an item appearing twice in the source is copied
        // once and added twice.
        RealmList<com.dalnovex.majorcineplex.model.response.SnackItem> mSelectedSnacksListList = realmObjectSource.realmGet$mSelectedSnacksList();
        if (mSelectedSnacksListList != null) {
            RealmList<com.dalnovex.majorcineplex.model.response.SnackItem> mSelectedSnacksListRealmList = realmObjectCopy.realmGet$mSelectedSnacksList();
            mSelectedSnacksListRealmList.clear();
            for (int i = 0; i < mSelectedSnacksListList.size(); i++) {
                com.dalnovex.majorcineplex.model.response.SnackItem mSelectedSnacksListItem = mSelectedSnacksListList.get(i);
                com.dalnovex.majorcineplex.model.response.SnackItem cachemSelectedSnacksList = (com.dalnovex.majorcineplex.model.response.SnackItem) cache.get(mSelectedSnacksListItem);
                if (cachemSelectedSnacksList != null) {
                    mSelectedSnacksListRealmList.add(cachemSelectedSnacksList);
                } else {
                    mSelectedSnacksListRealmList.add(com_dalnovex_majorcineplex_model_response_SnackItemRealmProxy.copyOrUpdate(realm, mSelectedSnacksListItem, update, cache));
                }
            }
        }

        // The required int is copied last. Its value has no null case, so the write always
        // happens.
        realmObjectCopy.realmSet$ticketStudentLimit(realmObjectSource.realmGet$ticketStudentLimit());
        return realmObject;
    }

    /**
     * Writes a new row directly through native table calls, without creating a managed proxy for
     * it. An object already managed by a Realm with the same path just returns its row index and
     * writes nothing. The cache maps each visited model to its row index, so every object in the
     * graph is inserted at most once.
     */
    public static long insert(Realm realm, com.dalnovex.majorcineplex.model.BookingTicketModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.dalnovex.majorcineplex.model.BookingTicketModel.class);
        long tableNativePtr = table.getNativePtr();
        BookingTicketModelColumnInfo columnInfo = (BookingTicketModelColumnInfo) realm.getSchema().getColumnInfo(com.dalnovex.majorcineplex.model.BookingTicketModel.class);
        // The row is created and cached before any field is written, so a child that refers back
        // to this object finds its row index in the cache instead of inserting it again.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Boolean realmGet$studentTickeInside = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$studentTickeInside();
        // Null values are skipped entirely rather than written as null, so the new row keeps
        // whatever its columns initially hold. The final false means this is an ordinary write
        // rather than a default.
        if (realmGet$studentTickeInside != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.studentTickeInsideIndex, rowIndex, realmGet$studentTickeInside, false);
        }
        Double realmGet$studentTotal = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$studentTotal();
        if (realmGet$studentTotal != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.studentTotalIndex, rowIndex, realmGet$studentTotal, false);
        }
        String realmGet$movieId = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$movieId();
        if (realmGet$movieId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.movieIdIndex, rowIndex, realmGet$movieId, false);
        }
        String realmGet$movieCode = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$movieCode();
        if (realmGet$movieCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.movieCodeIndex, rowIndex, realmGet$movieCode, false);
        }
        String realmGet$cinemaId = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$cinemaId();
        if (realmGet$cinemaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cinemaIdIndex, rowIndex, realmGet$cinemaId, false);
        }
        String realmGet$showtimeSessionType = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$showtimeSessionType();
        if (realmGet$showtimeSessionType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.showtimeSessionTypeIndex, rowIndex, realmGet$showtimeSessionType, false);
        }

        // Each non-null link resolves to a row index, either from the cache or by inserting the
        // target recursively, and stores that index. A null link is simply not written.
        com.dalnovex.majorcineplex.model.ScreenShowtimeModel mScreenModelObj = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mScreenModel();
        if (mScreenModelObj != null) {
            Long cachemScreenModel = cache.get(mScreenModelObj);
            if (cachemScreenModel == null) {
                cachemScreenModel = com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxy.insert(realm, mScreenModelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mScreenModelIndex, rowIndex, cachemScreenModel, false);
        }

        com.dalnovex.majorcineplex.model.ShowtimeModel mShowtimeModelObj = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mShowtimeModel();
        if (mShowtimeModelObj != null) {
            Long cachemShowtimeModel = cache.get(mShowtimeModelObj);
            if (cachemShowtimeModel == null) {
                cachemShowtimeModel = com_dalnovex_majorcineplex_model_ShowtimeModelRealmProxy.insert(realm, mShowtimeModelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mShowtimeModelIndex, rowIndex, cachemShowtimeModel, false);
        }

        com.dalnovex.majorcineplex.model.RealMovieModel mMovieModelObj = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mMovieModel();
        if (mMovieModelObj != null) {
            Long cachemMovieModel = cache.get(mMovieModelObj);
            if (cachemMovieModel == null) {
                cachemMovieModel = com_dalnovex_majorcineplex_model_RealMovieModelRealmProxy.insert(realm, mMovieModelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mMovieModelIndex, rowIndex, cachemMovieModel, false);
        }

        com.dalnovex.majorcineplex.model.CinemaModel mCinemaModelObj = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mCinemaModel();
        if (mCinemaModelObj != null) {
            Long cachemCinemaModel = cache.get(mCinemaModelObj);
            if (cachemCinemaModel == null) {
                cachemCinemaModel = com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.insert(realm, mCinemaModelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mCinemaModelIndex, rowIndex, cachemCinemaModel, false);
        }
        String realmGet$mUserFirstname = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mUserFirstname();
        if (realmGet$mUserFirstname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mUserFirstnameIndex, rowIndex, realmGet$mUserFirstname, false);
        }
        String realmGet$mUserLastname = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mUserLastname();
        if (realmGet$mUserLastname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mUserLastnameIndex, rowIndex, realmGet$mUserLastname, false);
        }
        String realmGet$mUserEmail = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mUserEmail();
        if (realmGet$mUserEmail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mUserEmailIndex, rowIndex, realmGet$mUserEmail, false);
        }
        String realmGet$mUserPhone = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mUserPhone();
        if (realmGet$mUserPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mUserPhoneIndex, rowIndex, realmGet$mUserPhone, false);
        }
        String realmGet$mUserSessionId = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mUserSessionId();
        if (realmGet$mUserSessionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mUserSessionIdIndex, rowIndex, realmGet$mUserSessionId, false);
        }

        RealmList<com.dalnovex.majorcineplex.model.SeatingTypeModel> mSelectedSeatingListList = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mSelectedSeatingList();
        if (mSelectedSeatingListList != null) {
            // The list is opened on the freshly created row, so it starts empty and items can be
            // appended in source order.
            OsList mSelectedSeatingListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mSelectedSeatingListIndex);
            // Items already seen in this operation reuse their cached row index, so the same
            // object appearing in several lists or positions points at a single row.
            for (com.dalnovex.majorcineplex.model.SeatingTypeModel mSelectedSeatingListItem : mSelectedSeatingListList) {
                Long cacheItemIndexmSelectedSeatingList = cache.get(mSelectedSeatingListItem);
                if (cacheItemIndexmSelectedSeatingList == null) {
                    cacheItemIndexmSelectedSeatingList = com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxy.insert(realm, mSelectedSeatingListItem, cache);
                }
                mSelectedSeatingListOsList.addRow(cacheItemIndexmSelectedSeatingList);
            }
        }

        RealmList<com.dalnovex.majorcineplex.model.response.SnackItem> mSelectedSnacksListList = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mSelectedSnacksList();
        if (mSelectedSnacksListList != null) {
            OsList mSelectedSnacksListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mSelectedSnacksListIndex);
            for (com.dalnovex.majorcineplex.model.response.SnackItem mSelectedSnacksListItem : mSelectedSnacksListList) {
                Long cacheItemIndexmSelectedSnacksList = cache.get(mSelectedSnacksListItem);
                if (cacheItemIndexmSelectedSnacksList == null) {
                    cacheItemIndexmSelectedSnacksList = com_dalnovex_majorcineplex_model_response_SnackItemRealmProxy.insert(realm, mSelectedSnacksListItem, cache);
                }
                mSelectedSnacksListOsList.addRow(cacheItemIndexmSelectedSnacksList);
            }
        }
        // Written unconditionally because the int getter cannot return null.
        Table.nativeSetLong(tableNativePtr, columnInfo.ticketStudentLimitIndex, rowIndex, ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface)object).realmGet$ticketStudentLimit(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, its native pointer and the column info are resolved once
     * for the whole iterator. Objects already in the cache, whether repeated in the iterator or
     * inserted earlier as another object's child, are skipped. Managed objects from a Realm with
     * the same path only have their existing row index recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.dalnovex.majorcineplex.model.BookingTicketModel.class);
        long tableNativePtr = table.getNativePtr();
        BookingTicketModelColumnInfo columnInfo = (BookingTicketModelColumnInfo) realm.getSchema().getColumnInfo(com.dalnovex.majorcineplex.model.BookingTicketModel.class);
        com.dalnovex.majorcineplex.model.BookingTicketModel object = null;
        while (objects.hasNext()) {
            object = (com.dalnovex.majorcineplex.model.BookingTicketModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // From here on the body matches the single-object insert, creating and caching the
                // row before writing any field or following any link.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Boolean realmGet$studentTickeInside = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$studentTickeInside();
                if (realmGet$studentTickeInside != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.studentTickeInsideIndex, rowIndex, realmGet$studentTickeInside, false);
                }
                Double realmGet$studentTotal = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$studentTotal();
                if (realmGet$studentTotal != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.studentTotalIndex, rowIndex, realmGet$studentTotal, false);
                }
                String realmGet$movieId = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$movieId();
                if (realmGet$movieId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.movieIdIndex, rowIndex, realmGet$movieId, false);
                }
                String realmGet$movieCode = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$movieCode();
                if (realmGet$movieCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.movieCodeIndex, rowIndex, realmGet$movieCode, false);
                }
                String realmGet$cinemaId = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$cinemaId();
                if (realmGet$cinemaId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cinemaIdIndex, rowIndex, realmGet$cinemaId, false);
                }
                String realmGet$showtimeSessionType = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$showtimeSessionType();
                if (realmGet$showtimeSessionType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.showtimeSessionTypeIndex, rowIndex, realmGet$showtimeSessionType, false);
                }

                com.dalnovex.majorcineplex.model.ScreenShowtimeModel mScreenModelObj = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mScreenModel();
                if (mScreenModelObj != null) {
                    Long cachemScreenModel = cache.get(mScreenModelObj);
                    if (cachemScreenModel == null) {
                        cachemScreenModel = com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxy.insert(realm, mScreenModelObj, cache);
                    }
                    // Links here go through table.setLink with the same column, row and target
                    // index arguments that the single-object version passes to the native call.
                    table.setLink(columnInfo.mScreenModelIndex, rowIndex, cachemScreenModel, false);
                }

                com.dalnovex.majorcineplex.model.ShowtimeModel mShowtimeModelObj = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mShowtimeModel();
                if (mShowtimeModelObj != null) {
                    Long cachemShowtimeModel = cache.get(mShowtimeModelObj);
                    if (cachemShowtimeModel == null) {
                        cachemShowtimeModel = com_dalnovex_majorcineplex_model_ShowtimeModelRealmProxy.insert(realm, mShowtimeModelObj, cache);
                    }
                    table.setLink(columnInfo.mShowtimeModelIndex, rowIndex, cachemShowtimeModel, false);
                }

                com.dalnovex.majorcineplex.model.RealMovieModel mMovieModelObj = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mMovieModel();
                if (mMovieModelObj != null) {
                    Long cachemMovieModel = cache.get(mMovieModelObj);
                    if (cachemMovieModel == null) {
                        cachemMovieModel = com_dalnovex_majorcineplex_model_RealMovieModelRealmProxy.insert(realm, mMovieModelObj, cache);
                    }
                    table.setLink(columnInfo.mMovieModelIndex, rowIndex, cachemMovieModel, false);
                }

                com.dalnovex.majorcineplex.model.CinemaModel mCinemaModelObj = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mCinemaModel();
                if (mCinemaModelObj != null) {
                    Long cachemCinemaModel = cache.get(mCinemaModelObj);
                    if (cachemCinemaModel == null) {
                        cachemCinemaModel = com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.insert(realm, mCinemaModelObj, cache);
                    }
                    table.setLink(columnInfo.mCinemaModelIndex, rowIndex, cachemCinemaModel, false);
                }
                String realmGet$mUserFirstname = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mUserFirstname();
                if (realmGet$mUserFirstname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mUserFirstnameIndex, rowIndex, realmGet$mUserFirstname, false);
                }
                String realmGet$mUserLastname = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mUserLastname();
                if (realmGet$mUserLastname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mUserLastnameIndex, rowIndex, realmGet$mUserLastname, false);
                }
                String realmGet$mUserEmail = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mUserEmail();
                if (realmGet$mUserEmail != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mUserEmailIndex, rowIndex, realmGet$mUserEmail, false);
                }
                String realmGet$mUserPhone = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mUserPhone();
                if (realmGet$mUserPhone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mUserPhoneIndex, rowIndex, realmGet$mUserPhone, false);
                }
                String realmGet$mUserSessionId = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mUserSessionId();
                if (realmGet$mUserSessionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mUserSessionIdIndex, rowIndex, realmGet$mUserSessionId, false);
                }

                RealmList<com.dalnovex.majorcineplex.model.SeatingTypeModel> mSelectedSeatingListList = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mSelectedSeatingList();
                if (mSelectedSeatingListList != null) {
                    OsList mSelectedSeatingListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mSelectedSeatingListIndex);
                    for (com.dalnovex.majorcineplex.model.SeatingTypeModel mSelectedSeatingListItem : mSelectedSeatingListList) {
                        Long cacheItemIndexmSelectedSeatingList = cache.get(mSelectedSeatingListItem);
                        if (cacheItemIndexmSelectedSeatingList == null) {
                            cacheItemIndexmSelectedSeatingList = com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxy.insert(realm, mSelectedSeatingListItem, cache);
                        }
                        mSelectedSeatingListOsList.addRow(cacheItemIndexmSelectedSeatingList);
                    }
                }

                RealmList<com.dalnovex.majorcineplex.model.response.SnackItem> mSelectedSnacksListList = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mSelectedSnacksList();
                if (mSelectedSnacksListList != null) {
                    OsList mSelectedSnacksListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mSelectedSnacksListIndex);
                    for (com.dalnovex.majorcineplex.model.response.SnackItem mSelectedSnacksListItem : mSelectedSnacksListList) {
                        Long cacheItemIndexmSelectedSnacksList = cache.get(mSelectedSnacksListItem);
                        if (cacheItemIndexmSelectedSnacksList == null) {
                            cacheItemIndexmSelectedSnacksList = com_dalnovex_majorcineplex_model_response_SnackItemRealmProxy.insert(realm, mSelectedSnacksListItem, cache);
                        }
                        mSelectedSnacksListOsList.addRow(cacheItemIndexmSelectedSnacksList);
                    }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.ticketStudentLimitIndex, rowIndex, ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface)object).realmGet$ticketStudentLimit(), false);
            }
        }
    }

    /**
     * Still creates a new row on every call: with no primary key there is no existing row to look
     * up. Unlike insert, it writes null cells and clears links explicitly for null values. Nested
     * objects and list items are handled with insertOrUpdate rather than insert, and the same
     * cache keeps shared references on one row.
     */
    public static long insertOrUpdate(Realm realm, com.dalnovex.majorcineplex.model.BookingTicketModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.dalnovex.majorcineplex.model.BookingTicketModel.class);
        long tableNativePtr = table.getNativePtr();
        BookingTicketModelColumnInfo columnInfo = (BookingTicketModelColumnInfo) realm.getSchema().getColumnInfo(com.dalnovex.majorcineplex.model.BookingTicketModel.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Boolean realmGet$studentTickeInside = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$studentTickeInside();
        if (realmGet$studentTickeInside != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.studentTickeInsideIndex, rowIndex, realmGet$studentTickeInside, false);
        } else {
            // The explicit null write sets the column even when the source value is null, whereas
            // insert leaves such columns untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.studentTickeInsideIndex, rowIndex, false);
        }
        Double realmGet$studentTotal = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$studentTotal();
        if (realmGet$studentTotal != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.studentTotalIndex, rowIndex, realmGet$studentTotal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.studentTotalIndex, rowIndex, false);
        }
        String realmGet$movieId = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$movieId();
        if (realmGet$movieId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.movieIdIndex, rowIndex, realmGet$movieId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.movieIdIndex, rowIndex, false);
        }
        String realmGet$movieCode = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$movieCode();
        if (realmGet$movieCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.movieCodeIndex, rowIndex, realmGet$movieCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.movieCodeIndex, rowIndex, false);
        }
        String realmGet$cinemaId = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$cinemaId();
        if (realmGet$cinemaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cinemaIdIndex, rowIndex, realmGet$cinemaId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cinemaIdIndex, rowIndex, false);
        }
        String realmGet$showtimeSessionType = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$showtimeSessionType();
        if (realmGet$showtimeSessionType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.showtimeSessionTypeIndex, rowIndex, realmGet$showtimeSessionType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.showtimeSessionTypeIndex, rowIndex, false);
        }

        com.dalnovex.majorcineplex.model.ScreenShowtimeModel mScreenModelObj = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mScreenModel();
        if (mScreenModelObj != null) {
            Long cachemScreenModel = cache.get(mScreenModelObj);
            if (cachemScreenModel == null) {
                cachemScreenModel = com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxy.insertOrUpdate(realm, mScreenModelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mScreenModelIndex, rowIndex, cachemScreenModel, false);
        } else {
            // A null link is cleared explicitly so the row never points at a target for this
            // column.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mScreenModelIndex, rowIndex);
        }

        com.dalnovex.majorcineplex.model.ShowtimeModel mShowtimeModelObj = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mShowtimeModel();
        if (mShowtimeModelObj != null) {
            Long cachemShowtimeModel = cache.get(mShowtimeModelObj);
            if (cachemShowtimeModel == null) {
                cachemShowtimeModel = com_dalnovex_majorcineplex_model_ShowtimeModelRealmProxy.insertOrUpdate(realm, mShowtimeModelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mShowtimeModelIndex, rowIndex, cachemShowtimeModel, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mShowtimeModelIndex, rowIndex);
        }

        com.dalnovex.majorcineplex.model.RealMovieModel mMovieModelObj = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mMovieModel();
        if (mMovieModelObj != null) {
            Long cachemMovieModel = cache.get(mMovieModelObj);
            if (cachemMovieModel == null) {
                cachemMovieModel = com_dalnovex_majorcineplex_model_RealMovieModelRealmProxy.insertOrUpdate(realm, mMovieModelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mMovieModelIndex, rowIndex, cachemMovieModel, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mMovieModelIndex, rowIndex);
        }

        com.dalnovex.majorcineplex.model.CinemaModel mCinemaModelObj = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mCinemaModel();
        if (mCinemaModelObj != null) {
            Long cachemCinemaModel = cache.get(mCinemaModelObj);
            if (cachemCinemaModel == null) {
                cachemCinemaModel = com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.insertOrUpdate(realm, mCinemaModelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mCinemaModelIndex, rowIndex, cachemCinemaModel, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mCinemaModelIndex, rowIndex);
        }
        String realmGet$mUserFirstname = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mUserFirstname();
        if (realmGet$mUserFirstname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mUserFirstnameIndex, rowIndex, realmGet$mUserFirstname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mUserFirstnameIndex, rowIndex, false);
        }
        String realmGet$mUserLastname = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mUserLastname();
        if (realmGet$mUserLastname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mUserLastnameIndex, rowIndex, realmGet$mUserLastname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mUserLastnameIndex, rowIndex, false);
        }
        String realmGet$mUserEmail = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mUserEmail();
        if (realmGet$mUserEmail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mUserEmailIndex, rowIndex, realmGet$mUserEmail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mUserEmailIndex, rowIndex, false);
        }
        String realmGet$mUserPhone = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mUserPhone();
        if (realmGet$mUserPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mUserPhoneIndex, rowIndex, realmGet$mUserPhone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mUserPhoneIndex, rowIndex, false);
        }
        String realmGet$mUserSessionId = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mUserSessionId();
        if (realmGet$mUserSessionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mUserSessionIdIndex, rowIndex, realmGet$mUserSessionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mUserSessionIdIndex, rowIndex, false);
        }

        // The list belongs to the row just created, so it is empty. The equal-size branch is taken
        // only when the source list is also empty; for example, 3 source items against 0 stored
        // rows go to the else branch, where removeAll has nothing to clear and the 3 items are
        // appended.
        OsList mSelectedSeatingListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mSelectedSeatingListIndex);
        RealmList<com.dalnovex.majorcineplex.model.SeatingTypeModel> mSelectedSeatingListList = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mSelectedSeatingList();
        if (mSelectedSeatingListList != null && mSelectedSeatingListList.size() == mSelectedSeatingListOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = mSelectedSeatingListList.size();
            for (int i = 0; i < objects; i++) {
                com.dalnovex.majorcineplex.model.SeatingTypeModel mSelectedSeatingListItem = mSelectedSeatingListList.get(i);
                Long cacheItemIndexmSelectedSeatingList = cache.get(mSelectedSeatingListItem);
                if (cacheItemIndexmSelectedSeatingList == null) {
                    cacheItemIndexmSelectedSeatingList = com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxy.insertOrUpdate(realm, mSelectedSeatingListItem, cache);
                }
                // setRow overwrites position i in place instead of appending, keeping the list
                // length unchanged.
                mSelectedSeatingListOsList.setRow(i, cacheItemIndexmSelectedSeatingList);
            }
        } else {
            // A null source list stops after removeAll, leaving the list empty.
            mSelectedSeatingListOsList.removeAll();
            if (mSelectedSeatingListList != null) {
                for (com.dalnovex.majorcineplex.model.SeatingTypeModel mSelectedSeatingListItem : mSelectedSeatingListList) {
                    Long cacheItemIndexmSelectedSeatingList = cache.get(mSelectedSeatingListItem);
                    if (cacheItemIndexmSelectedSeatingList == null) {
                        cacheItemIndexmSelectedSeatingList = com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxy.insertOrUpdate(realm, mSelectedSeatingListItem, cache);
                    }
                    mSelectedSeatingListOsList.addRow(cacheItemIndexmSelectedSeatingList);
                }
            }
        }

        // Same size comparison and replace-or-rebuild logic as the seating list, applied to the
        // snack list of the new row.
        OsList mSelectedSnacksListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mSelectedSnacksListIndex);
        RealmList<com.dalnovex.majorcineplex.model.response.SnackItem> mSelectedSnacksListList = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mSelectedSnacksList();
        if (mSelectedSnacksListList != null && mSelectedSnacksListList.size() == mSelectedSnacksListOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = mSelectedSnacksListList.size();
            for (int i = 0; i < objects; i++) {
                com.dalnovex.majorcineplex.model.response.SnackItem mSelectedSnacksListItem = mSelectedSnacksListList.get(i);
                Long cacheItemIndexmSelectedSnacksList = cache.get(mSelectedSnacksListItem);
                if (cacheItemIndexmSelectedSnacksList == null) {
                    cacheItemIndexmSelectedSnacksList = com_dalnovex_majorcineplex_model_response_SnackItemRealmProxy.insertOrUpdate(realm, mSelectedSnacksListItem, cache);
                }
                mSelectedSnacksListOsList.setRow(i, cacheItemIndexmSelectedSnacksList);
            }
        } else {
            mSelectedSnacksListOsList.removeAll();
            if (mSelectedSnacksListList != null) {
                for (com.dalnovex.majorcineplex.model.response.SnackItem mSelectedSnacksListItem : mSelectedSnacksListList) {
                    Long cacheItemIndexmSelectedSnacksList = cache.get(mSelectedSnacksListItem);
                    if (cacheItemIndexmSelectedSnacksList == null) {
                        cacheItemIndexmSelectedSnacksList = com_dalnovex_majorcineplex_model_response_SnackItemRealmProxy.insertOrUpdate(realm, mSelectedSnacksListItem, cache);
                    }
                    mSelectedSnacksListOsList.addRow(cacheItemIndexmSelectedSnacksList);
                }
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.ticketStudentLimitIndex, rowIndex, ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface)object).realmGet$ticketStudentLimit(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. The table and columns are resolved once, and objects already
     * cached or already managed by this Realm are skipped. Each remaining object gets a new row
     * with explicit nulls, cleared links and rebuilt lists.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.dalnovex.majorcineplex.model.BookingTicketModel.class);
        long tableNativePtr = table.getNativePtr();
        BookingTicketModelColumnInfo columnInfo = (BookingTicketModelColumnInfo) realm.getSchema().getColumnInfo(com.dalnovex.majorcineplex.model.BookingTicketModel.class);
        com.dalnovex.majorcineplex.model.BookingTicketModel object = null;
        while (objects.hasNext()) {
            object = (com.dalnovex.majorcineplex.model.BookingTicketModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Row creation and caching come before any field is written, so cyclic references
                // inside the batch resolve to this row index.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Boolean realmGet$studentTickeInside = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$studentTickeInside();
                if (realmGet$studentTickeInside != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.studentTickeInsideIndex, rowIndex, realmGet$studentTickeInside, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.studentTickeInsideIndex, rowIndex, false);
                }
                Double realmGet$studentTotal = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$studentTotal();
                if (realmGet$studentTotal != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.studentTotalIndex, rowIndex, realmGet$studentTotal, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.studentTotalIndex, rowIndex, false);
                }
                String realmGet$movieId = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$movieId();
                if (realmGet$movieId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.movieIdIndex, rowIndex, realmGet$movieId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.movieIdIndex, rowIndex, false);
                }
                String realmGet$movieCode = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$movieCode();
                if (realmGet$movieCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.movieCodeIndex, rowIndex, realmGet$movieCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.movieCodeIndex, rowIndex, false);
                }
                String realmGet$cinemaId = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$cinemaId();
                if (realmGet$cinemaId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cinemaIdIndex, rowIndex, realmGet$cinemaId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cinemaIdIndex, rowIndex, false);
                }
                String realmGet$showtimeSessionType = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$showtimeSessionType();
                if (realmGet$showtimeSessionType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.showtimeSessionTypeIndex, rowIndex, realmGet$showtimeSessionType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.showtimeSessionTypeIndex, rowIndex, false);
                }

                com.dalnovex.majorcineplex.model.ScreenShowtimeModel mScreenModelObj = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mScreenModel();
                if (mScreenModelObj != null) {
                    Long cachemScreenModel = cache.get(mScreenModelObj);
                    if (cachemScreenModel == null) {
                        cachemScreenModel = com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxy.insertOrUpdate(realm, mScreenModelObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.mScreenModelIndex, rowIndex, cachemScreenModel, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.mScreenModelIndex, rowIndex);
                }

                com.dalnovex.majorcineplex.model.ShowtimeModel mShowtimeModelObj = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mShowtimeModel();
                if (mShowtimeModelObj != null) {
                    Long cachemShowtimeModel = cache.get(mShowtimeModelObj);
                    if (cachemShowtimeModel == null) {
                        cachemShowtimeModel = com_dalnovex_majorcineplex_model_ShowtimeModelRealmProxy.insertOrUpdate(realm, mShowtimeModelObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.mShowtimeModelIndex, rowIndex, cachemShowtimeModel, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.mShowtimeModelIndex, rowIndex);
                }

                com.dalnovex.majorcineplex.model.RealMovieModel mMovieModelObj = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mMovieModel();
                if (mMovieModelObj != null) {
                    Long cachemMovieModel = cache.get(mMovieModelObj);
                    if (cachemMovieModel == null) {
                        cachemMovieModel = com_dalnovex_majorcineplex_model_RealMovieModelRealmProxy.insertOrUpdate(realm, mMovieModelObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.mMovieModelIndex, rowIndex, cachemMovieModel, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.mMovieModelIndex, rowIndex);
                }

                com.dalnovex.majorcineplex.model.CinemaModel mCinemaModelObj = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mCinemaModel();
                if (mCinemaModelObj != null) {
                    Long cachemCinemaModel = cache.get(mCinemaModelObj);
                    if (cachemCinemaModel == null) {
                        cachemCinemaModel = com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.insertOrUpdate(realm, mCinemaModelObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.mCinemaModelIndex, rowIndex, cachemCinemaModel, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.mCinemaModelIndex, rowIndex);
                }
                String realmGet$mUserFirstname = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mUserFirstname();
                if (realmGet$mUserFirstname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mUserFirstnameIndex, rowIndex, realmGet$mUserFirstname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mUserFirstnameIndex, rowIndex, false);
                }
                String realmGet$mUserLastname = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mUserLastname();
                if (realmGet$mUserLastname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mUserLastnameIndex, rowIndex, realmGet$mUserLastname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mUserLastnameIndex, rowIndex, false);
                }
                String realmGet$mUserEmail = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mUserEmail();
                if (realmGet$mUserEmail != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mUserEmailIndex, rowIndex, realmGet$mUserEmail, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mUserEmailIndex, rowIndex, false);
                }
                String realmGet$mUserPhone = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mUserPhone();
                if (realmGet$mUserPhone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mUserPhoneIndex, rowIndex, realmGet$mUserPhone, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mUserPhoneIndex, rowIndex, false);
                }
                String realmGet$mUserSessionId = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mUserSessionId();
                if (realmGet$mUserSessionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mUserSessionIdIndex, rowIndex, realmGet$mUserSessionId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mUserSessionIdIndex, rowIndex, false);
                }

                // As in the single-object version, the list of a new row starts empty, so in
                // practice the else branch appends all items unless the source list is empty too.
                OsList mSelectedSeatingListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mSelectedSeatingListIndex);
                RealmList<com.dalnovex.majorcineplex.model.SeatingTypeModel> mSelectedSeatingListList = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mSelectedSeatingList();
                if (mSelectedSeatingListList != null && mSelectedSeatingListList.size() == mSelectedSeatingListOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = mSelectedSeatingListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        com.dalnovex.majorcineplex.model.SeatingTypeModel mSelectedSeatingListItem = mSelectedSeatingListList.get(i);
                        Long cacheItemIndexmSelectedSeatingList = cache.get(mSelectedSeatingListItem);
                        if (cacheItemIndexmSelectedSeatingList == null) {
                            cacheItemIndexmSelectedSeatingList = com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxy.insertOrUpdate(realm, mSelectedSeatingListItem, cache);
                        }
                        mSelectedSeatingListOsList.setRow(i, cacheItemIndexmSelectedSeatingList);
                    }
                } else {
                    mSelectedSeatingListOsList.removeAll();
                    if (mSelectedSeatingListList != null) {
                        for (com.dalnovex.majorcineplex.model.SeatingTypeModel mSelectedSeatingListItem : mSelectedSeatingListList) {
                            Long cacheItemIndexmSelectedSeatingList = cache.get(mSelectedSeatingListItem);
                            if (cacheItemIndexmSelectedSeatingList == null) {
                                cacheItemIndexmSelectedSeatingList = com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxy.insertOrUpdate(realm, mSelectedSeatingListItem, cache);
                            }
                            mSelectedSeatingListOsList.addRow(cacheItemIndexmSelectedSeatingList);
                        }
                    }
                }

                OsList mSelectedSnacksListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mSelectedSnacksListIndex);
                RealmList<com.dalnovex.majorcineplex.model.response.SnackItem> mSelectedSnacksListList = ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) object).realmGet$mSelectedSnacksList();
                if (mSelectedSnacksListList != null && mSelectedSnacksListList.size() == mSelectedSnacksListOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = mSelectedSnacksListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        com.dalnovex.majorcineplex.model.response.SnackItem mSelectedSnacksListItem = mSelectedSnacksListList.get(i);
                        Long cacheItemIndexmSelectedSnacksList = cache.get(mSelectedSnacksListItem);
                        if (cacheItemIndexmSelectedSnacksList == null) {
                            cacheItemIndexmSelectedSnacksList = com_dalnovex_majorcineplex_model_response_SnackItemRealmProxy.insertOrUpdate(realm, mSelectedSnacksListItem, cache);
                        }
                        mSelectedSnacksListOsList.setRow(i, cacheItemIndexmSelectedSnacksList);
                    }
                } else {
                    mSelectedSnacksListOsList.removeAll();
                    if (mSelectedSnacksListList != null) {
                        for (com.dalnovex.majorcineplex.model.response.SnackItem mSelectedSnacksListItem : mSelectedSnacksListList) {
                            Long cacheItemIndexmSelectedSnacksList = cache.get(mSelectedSnacksListItem);
                            if (cacheItemIndexmSelectedSnacksList == null) {
                                cacheItemIndexmSelectedSnacksList = com_dalnovex_majorcineplex_model_response_SnackItemRealmProxy.insertOrUpdate(realm, mSelectedSnacksListItem, cache);
                            }
                            mSelectedSnacksListOsList.addRow(cacheItemIndexmSelectedSnacksList);
                        }
                    }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.ticketStudentLimitIndex, rowIndex, ((com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface)object).realmGet$ticketStudentLimit(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth; a null input or a depth beyond the limit yields
     * null. The cache maps each managed object to its unmanaged copy and to the shallowest depth
     * at which it was filled. Example with maxDepth 2: an object first met at depth 2 gets null
     * lists. If it is met again at depth 1, the same instance is refilled, this time with its list
     * items, and its recorded depth becomes 1.
     */
    public static com.dalnovex.majorcineplex.model.BookingTicketModel createDetachedCopy(com.dalnovex.majorcineplex.model.BookingTicketModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.dalnovex.majorcineplex.model.BookingTicketModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.dalnovex.majorcineplex.model.BookingTicketModel();
            // Registered before its fields are filled, so a cycle that leads back to this object
            // returns the same unmanaged instance instead of recursing again.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The cached copy was filled at this depth or a shallower one, so it already holds
                // at least as much of the graph as a refill would produce.
                return (com.dalnovex.majorcineplex.model.BookingTicketModel)cachedObject.object;
            }
            unmanagedObject = (com.dalnovex.majorcineplex.model.BookingTicketModel)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface unmanagedCopy = (com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) unmanagedObject;
        com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface realmSource = (com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxyInterface) realmObject;
        // The remaining calls run on a plain unmanaged instance, so they only store values in
        // ordinary fields; the source getters read from the database.
        unmanagedCopy.realmSet$studentTickeInside(realmSource.realmGet$studentTickeInside());
        unmanagedCopy.realmSet$studentTotal(realmSource.realmGet$studentTotal());
        unmanagedCopy.realmSet$movieId(realmSource.realmGet$movieId());
        unmanagedCopy.realmSet$movieCode(realmSource.realmGet$movieCode());
        unmanagedCopy.realmSet$cinemaId(realmSource.realmGet$cinemaId());
        unmanagedCopy.realmSet$showtimeSessionType(realmSource.realmGet$showtimeSessionType());

        // Deep copy of mScreenModel
        unmanagedCopy.realmSet$mScreenModel(com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxy.createDetachedCopy(realmSource.realmGet$mScreenModel(), currentDepth + 1, maxDepth, cache));

        // Deep copy of mShowtimeModel
        unmanagedCopy.realmSet$mShowtimeModel(com_dalnovex_majorcineplex_model_ShowtimeModelRealmProxy.createDetachedCopy(realmSource.realmGet$mShowtimeModel(), currentDepth + 1, maxDepth, cache));

        // Deep copy of mMovieModel
        unmanagedCopy.realmSet$mMovieModel(com_dalnovex_majorcineplex_model_RealMovieModelRealmProxy.createDetachedCopy(realmSource.realmGet$mMovieModel(), currentDepth + 1, maxDepth, cache));

        // Deep copy of mCinemaModel
        unmanagedCopy.realmSet$mCinemaModel(com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.createDetachedCopy(realmSource.realmGet$mCinemaModel(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$mUserFirstname(realmSource.realmGet$mUserFirstname());
        unmanagedCopy.realmSet$mUserLastname(realmSource.realmGet$mUserLastname());
        unmanagedCopy.realmSet$mUserEmail(realmSource.realmGet$mUserEmail());
        unmanagedCopy.realmSet$mUserPhone(realmSource.realmGet$mUserPhone());
        unmanagedCopy.realmSet$mUserSessionId(realmSource.realmGet$mUserSessionId());

        // Deep copy of mSelectedSeatingList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$mSelectedSeatingList(null);
        } else {
            RealmList<com.dalnovex.majorcineplex.model.SeatingTypeModel> managedmSelectedSeatingListList = realmSource.realmGet$mSelectedSeatingList();
            RealmList<com.dalnovex.majorcineplex.model.SeatingTypeModel> unmanagedmSelectedSeatingListList = new RealmList<com.dalnovex.majorcineplex.model.SeatingTypeModel>();
            unmanagedCopy.realmSet$mSelectedSeatingList(unmanagedmSelectedSeatingListList);
            int nextDepth = currentDepth + 1;
            // Each item is copied one level deeper; items beyond maxDepth come back as null and
            // are still added, keeping positions aligned with the source.
            int size = managedmSelectedSeatingListList.size();
            for (int i = 0; i < size; i++) {
                com.dalnovex.majorcineplex.model.SeatingTypeModel item = com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxy.createDetachedCopy(managedmSelectedSeatingListList.get(i), nextDepth, maxDepth, cache);
                unmanagedmSelectedSeatingListList.add(item);
            }
        }

        // Deep copy of mSelectedSnacksList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$mSelectedSnacksList(null);
        } else {
            RealmList<com.dalnovex.majorcineplex.model.response.SnackItem> managedmSelectedSnacksListList = realmSource.realmGet$mSelectedSnacksList();
            RealmList<com.dalnovex.majorcineplex.model.response.SnackItem> unmanagedmSelectedSnacksListList = new RealmList<com.dalnovex.majorcineplex.model.response.SnackItem>();
            unmanagedCopy.realmSet$mSelectedSnacksList(unmanagedmSelectedSnacksListList);
            int nextDepth = currentDepth + 1;
            int size = managedmSelectedSnacksListList.size();
            for (int i = 0; i < size; i++) {
                com.dalnovex.majorcineplex.model.response.SnackItem item = com_dalnovex_majorcineplex_model_response_SnackItemRealmProxy.createDetachedCopy(managedmSelectedSnacksListList.get(i), nextDepth, maxDepth, cache);
                unmanagedmSelectedSnacksListList.add(item);
            }
        }
        // Copied after the lists. The primitive value is always set, whatever the depth.
        unmanagedCopy.realmSet$ticketStudentLimit(realmSource.realmGet$ticketStudentLimit());
        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" when the proxy is no longer valid, for instance after its row was
     * deleted, before any getter would throw. Linked objects are shown only by class name and
     * lists only by size, so cycles cannot recurse. For example, a list with 2 items prints as
     * RealmList<SeatingTypeModel>[2].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BookingTicketModel = proxy[");
        stringBuilder.append("{studentTickeInside:");
        stringBuilder.append(realmGet$studentTickeInside() != null ? realmGet$studentTickeInside() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{studentTotal:");
        stringBuilder.append(realmGet$studentTotal() != null ? realmGet$studentTotal() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{movieId:");
        stringBuilder.append(realmGet$movieId() != null ? realmGet$movieId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{movieCode:");
        stringBuilder.append(realmGet$movieCode() != null ? realmGet$movieCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cinemaId:");
        stringBuilder.append(realmGet$cinemaId() != null ? realmGet$cinemaId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showtimeSessionType:");
        // Appended directly without a null fallback; StringBuilder would print "null" for a null
        // string anyway.
        stringBuilder.append(realmGet$showtimeSessionType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mScreenModel:");
        stringBuilder.append(realmGet$mScreenModel() != null ? "ScreenShowtimeModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mShowtimeModel:");
        stringBuilder.append(realmGet$mShowtimeModel() != null ? "ShowtimeModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mMovieModel:");
        stringBuilder.append(realmGet$mMovieModel() != null ? "RealMovieModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mCinemaModel:");
        stringBuilder.append(realmGet$mCinemaModel() != null ? "CinemaModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mUserFirstname:");
        stringBuilder.append(realmGet$mUserFirstname() != null ? realmGet$mUserFirstname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mUserLastname:");
        stringBuilder.append(realmGet$mUserLastname() != null ? realmGet$mUserLastname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mUserEmail:");
        stringBuilder.append(realmGet$mUserEmail() != null ? realmGet$mUserEmail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mUserPhone:");
        stringBuilder.append(realmGet$mUserPhone() != null ? realmGet$mUserPhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mUserSessionId:");
        stringBuilder.append(realmGet$mUserSessionId() != null ? realmGet$mUserSessionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mSelectedSeatingList:");
        stringBuilder.append("RealmList<SeatingTypeModel>[").append(realmGet$mSelectedSeatingList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mSelectedSnacksList:");
        stringBuilder.append("RealmList<SnackItem>[").append(realmGet$mSelectedSnacksList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketStudentLimit:");
        stringBuilder.append(realmGet$ticketStudentLimit());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state so static helpers can reach the row index and owning Realm of any
     * proxy through the RealmObjectProxy interface.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes identity, not contents: the Realm path, table name and row index are mixed with the
     * 17/31 scheme, so editing fields never changes the hash. The long row index is folded into an
     * int by XORing its upper half into its lower half; for index 5, which has no upper bits, the
     * term is 5.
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
     * Two proxies are equal only if they share the exact runtime class, Realm path, table name and
     * row index. Two objects with identical field values in different rows are therefore unequal,
     * and the checks on path and table name are null-safe on both sides.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxy aBookingTicketModel = (com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aBookingTicketModel.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aBookingTicketModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last: a shared row index alone is not enough unless the path and table already
        // match above.
        if (proxyState.getRow$realm().getIndex() != aBookingTicketModel.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
