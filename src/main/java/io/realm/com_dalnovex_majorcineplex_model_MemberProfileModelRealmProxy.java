/*
 * Maps a MemberProfileModel onto one row of a Realm table, so every property read or write goes
 * straight to a column of that row through ProxyState and the column indices held in
 * MemberProfileModelColumnInfo. Instance setters take one of two paths: while the proxy is still
 * under construction they write flagged defaults (or nothing) and skip excluded fields, and
 * afterwards they check the Realm and write plainly. Static helpers fill rows from a JSONObject or
 * a streaming JsonReader, copy unmanaged object graphs in (copyOrUpdate choosing between copy and
 * update), write rows straight through native table calls (insert and insertOrUpdate, single or
 * batched), and build unmanaged copies down to a depth limit. The phone column is the primary key:
 * JSON, copy and insert paths look rows up by it, and the managed setter for it throws. Caches
 * passed down from call to call map each source object to its managed result or row index, so an
 * object reached twice in one graph is written once and cycles end.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnovex.majorcineplex.model.BookingTicketModel;
import com.dalnovex.majorcineplex.model.FavoriteCinemaModel;
import com.dalnovex.majorcineplex.model.MGenModel;
import com.dalnovex.majorcineplex.model.MemberFriendModel;
import com.dalnovex.majorcineplex.model.MemberProfileModel;
import com.dalnovex.majorcineplex.model.ProfileModel;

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

/**
 * Each instance is a managed MemberProfileModel whose state lives in the database row held by
 * proxyState, not in the superclass fields; it also implements the proxy interface, which the
 * static helpers cast to in order to reach the realmGet$/realmSet$ accessors on any
 * MemberProfileModel, managed or not.
 */
public class com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxy extends MemberProfileModel
    implements RealmObjectProxy, com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface {

    /**
     * Holds one native column index per persisted property, resolved by property name against the
     * schema of the opened Realm, so the accessors never hard-code column positions.
     */
    static final class MemberProfileModelColumnInfo extends ColumnInfo {
        /**
         * Each field is the index of the same-named column; setters, getters and the native insert
         * helpers all pass these values, so a new property needs a field here, a line in the
         * schema constructor and a line in copy(src, dst), or its index stays 0 and reads or
         * writes hit the wrong column.
         */
        long msgIndex;
        long msg_altIndex;
        long memberTypeIndex;
        long userNameIndex;
        long phoneIndex;
        long phone_prefillIndex;
        long idOrPassportIndex;
        long profileModelIndex;
        long memberIdIndex;
        long followersIndex;
        long followingsIndex;
        long isFollowingIndex;
        long noOfTicketIndex;
        long noOfUnreadIndex;
        long favoriteCinemaIdsListIndex;
        long favoriteCinemaListIndex;
        long facebookIdIndex;
        long isConfirmIndex;
        long latestCinemaIdIndex;
        long mMGenCardIndex;
        long loginTokenIndex;
        long mcashTotalIndex;
        long userMCashBalanceIndex;
        long isSelectedIndex;
        long bookingTicketModelIndex;

        /**
         * Resolves every column index by looking up the property names in the object schema named
         * "MemberProfileModel"; addColumnDetails both records the name-to-column mapping in the
         * base class and returns the index stored in the field.
         */
        MemberProfileModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The base class is sized for 25 columns, the same count as the addColumnDetails calls
            // below and as the properties declared in createExpectedObjectSchemaInfo; the three
            // numbers have to move together.
            super(25);
            // The lookup name must match the class name used by the schema builder,
            // getSimpleClassName and ClassNameHelper, all of which are the literal
            // "MemberProfileModel".
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MemberProfileModel");
            this.msgIndex = addColumnDetails("msg", "msg", objectSchemaInfo);
            this.msg_altIndex = addColumnDetails("msg_alt", "msg_alt", objectSchemaInfo);
            this.memberTypeIndex = addColumnDetails("memberType", "memberType", objectSchemaInfo);
            this.userNameIndex = addColumnDetails("userName", "userName", objectSchemaInfo);
            this.phoneIndex = addColumnDetails("phone", "phone", objectSchemaInfo);
            this.phone_prefillIndex = addColumnDetails("phone_prefill", "phone_prefill", objectSchemaInfo);
            this.idOrPassportIndex = addColumnDetails("idOrPassport", "idOrPassport", objectSchemaInfo);
            this.profileModelIndex = addColumnDetails("profileModel", "profileModel", objectSchemaInfo);
            this.memberIdIndex = addColumnDetails("memberId", "memberId", objectSchemaInfo);
            this.followersIndex = addColumnDetails("followers", "followers", objectSchemaInfo);
            this.followingsIndex = addColumnDetails("followings", "followings", objectSchemaInfo);
            this.isFollowingIndex = addColumnDetails("isFollowing", "isFollowing", objectSchemaInfo);
            this.noOfTicketIndex = addColumnDetails("noOfTicket", "noOfTicket", objectSchemaInfo);
            this.noOfUnreadIndex = addColumnDetails("noOfUnread", "noOfUnread", objectSchemaInfo);
            this.favoriteCinemaIdsListIndex = addColumnDetails("favoriteCinemaIdsList", "favoriteCinemaIdsList", objectSchemaInfo);
            this.favoriteCinemaListIndex = addColumnDetails("favoriteCinemaList", "favoriteCinemaList", objectSchemaInfo);
            this.facebookIdIndex = addColumnDetails("facebookId", "facebookId", objectSchemaInfo);
            this.isConfirmIndex = addColumnDetails("isConfirm", "isConfirm", objectSchemaInfo);
            this.latestCinemaIdIndex = addColumnDetails("latestCinemaId", "latestCinemaId", objectSchemaInfo);
            this.mMGenCardIndex = addColumnDetails("mMGenCard", "mMGenCard", objectSchemaInfo);
            this.loginTokenIndex = addColumnDetails("loginToken", "loginToken", objectSchemaInfo);
            this.mcashTotalIndex = addColumnDetails("mcashTotal", "mcashTotal", objectSchemaInfo);
            this.userMCashBalanceIndex = addColumnDetails("userMCashBalance", "userMCashBalance", objectSchemaInfo);
            this.isSelectedIndex = addColumnDetails("isSelected", "isSelected", objectSchemaInfo);
            this.bookingTicketModelIndex = addColumnDetails("bookingTicketModel", "bookingTicketModel", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base constructor copies the shared column
         * details and the mutable flag, then copy(src, this) transfers the 25 per-property indices
         * that the base class does not know about.
         */
        MemberProfileModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutableColumns) {
            return new MemberProfileModelColumnInfo(this, mutableColumns);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MemberProfileModelColumnInfo src = (MemberProfileModelColumnInfo) rawSrc;
            final MemberProfileModelColumnInfo dst = (MemberProfileModelColumnInfo) rawDst;
            // Every index is copied one by one; the order does not matter, but skipping a field
            // leaves that column's index at its previous value in dst.
            dst.msgIndex = src.msgIndex;
            dst.msg_altIndex = src.msg_altIndex;
            dst.memberTypeIndex = src.memberTypeIndex;
            dst.userNameIndex = src.userNameIndex;
            dst.phoneIndex = src.phoneIndex;
            dst.phone_prefillIndex = src.phone_prefillIndex;
            dst.idOrPassportIndex = src.idOrPassportIndex;
            dst.profileModelIndex = src.profileModelIndex;
            dst.memberIdIndex = src.memberIdIndex;
            dst.followersIndex = src.followersIndex;
            dst.followingsIndex = src.followingsIndex;
            dst.isFollowingIndex = src.isFollowingIndex;
            dst.noOfTicketIndex = src.noOfTicketIndex;
            dst.noOfUnreadIndex = src.noOfUnreadIndex;
            dst.favoriteCinemaIdsListIndex = src.favoriteCinemaIdsListIndex;
            dst.favoriteCinemaListIndex = src.favoriteCinemaListIndex;
            dst.facebookIdIndex = src.facebookIdIndex;
            dst.isConfirmIndex = src.isConfirmIndex;
            dst.latestCinemaIdIndex = src.latestCinemaIdIndex;
            dst.mMGenCardIndex = src.mMGenCardIndex;
            dst.loginTokenIndex = src.loginTokenIndex;
            dst.mcashTotalIndex = src.mcashTotalIndex;
            dst.userMCashBalanceIndex = src.userMCashBalanceIndex;
            dst.isSelectedIndex = src.isSelectedIndex;
            dst.bookingTicketModelIndex = src.bookingTicketModelIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo;
     * it describes the table layout this proxy expects, and its property names must equal those
     * resolved in MemberProfileModelColumnInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set from the thread-local object context in realm$injectObjectContext; every accessor reads
     * its column indices from here.
     */
    private MemberProfileModelColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs; it carries the Realm, the row, the
     * accept-default flag, the excluded field names and the under-construction flag that the
     * setters branch on.
     */
    private ProxyState<MemberProfileModel> proxyState;
    /**
     * Lazily created wrapper around the row's followers list; kept so repeated calls to
     * realmGet$followers return the same RealmList instance over the same native list.
     */
    private RealmList<MemberFriendModel> followersRealmList;
    private RealmList<MemberFriendModel> followingsRealmList;
    /**
     * Same lazy cache as the model lists, but wrapping a list of plain strings rather than links
     * to other objects.
     */
    private RealmList<String> favoriteCinemaIdsListRealmList;
    private RealmList<FavoriteCinemaModel> favoriteCinemaListRealmList;

    /**
     * The body dereferences proxyState, so the object context must already have been injected when
     * it runs; until this line isUnderConstruction is true, so any setter invoked earlier takes
     * the construction branch that honours acceptDefaultValue and excludeFields.
     */
    com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxy() {
        // From here on setters take the managed branch: they check the Realm and write without the
        // default flag, and realmSet$phone throws instead of silently ignoring the value.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Injection happens once per instance; a second call would otherwise replace the row with
        // whatever the thread-local context holds at that moment, which may be empty.
        if (this.proxyState != null) {
            return;
        }
        // Callers such as createOrUpdateUsingJsonObject and copyOrUpdate fill this thread-local
        // context with objectContext.set just before constructing a proxy and clear it in a
        // finally block, so the values read here belong to the row being wrapped.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with the column info of MemberProfileModel; the
        // callers in this class pass realm.getSchema().getColumnInfo(MemberProfileModel.class).
        this.columnInfo = (MemberProfileModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MemberProfileModel>(this);
        // Realm and row are set first because every later accessor call goes through them; the
        // accept-default flag and excluded fields only matter until construction finishes.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When false, construction-time setter calls return without writing, so an existing row
        // wrapped for an update keeps its stored values instead of being reset to defaults.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the nullable string column straight from the row; a null cell comes back as null.
     * checkIfValid runs first so a Realm that can no longer be used fails with its own error
     * instead of a native read on a dead row.
     */
    @SuppressWarnings("cast")
    public String realmGet$msg() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.msgIndex);
    }

    /**
     * Two-path string setter used as the pattern for the other nullable string columns: during
     * construction it writes only when defaults are accepted, flagging the write as a default;
     * after construction it checks the Realm and writes a regular value, with null clearing the
     * column.
     */
    public void realmSet$msg(String value) {
        // True only between injection and the end of the constructor, while the superclass is
        // being built.
        if (proxyState.isUnderConstruction()) {
            // Rows created with acceptDefaultValue false (copy, existing rows wrapped for update)
            // ignore construction-time writes, so the values copied in afterwards are the only
            // ones stored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // The construction path writes through the Table with the row's index rather than the
            // Row accessor, and its final true marks the value as a default instead of an explicit
            // user write.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.msgIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.msgIndex, row.getIndex(), value, true);
            return;
        }

        // The managed path starts with the validity check so a write on a Realm that can no longer
        // be used fails before touching the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // The column is nullable in the schema, so null is stored as a null cell rather than
            // an empty string.
            proxyState.getRow$realm().setNull(columnInfo.msgIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.msgIndex, value);
    }

    /**
     * Same nullable-string read as realmGet$msg, for the msg_alt column.
     */
    @SuppressWarnings("cast")
    public String realmGet$msg_alt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.msg_altIndex);
    }

    /**
     * Follows the same two-path scheme as realmSet$msg; the JSON helpers call it with null when
     * the key is present with a JSON null value.
     */
    public void realmSet$msg_alt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.msg_altIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.msg_altIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.msg_altIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.msg_altIndex, value);
    }

    /**
     * Returns null when the memberType cell is null; no default is substituted.
     */
    @SuppressWarnings("cast")
    public String realmGet$memberType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.memberTypeIndex);
    }

    /**
     * Nullable string setter; during construction a write is dropped unless defaults are accepted.
     */
    public void realmSet$memberType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.memberTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.memberTypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.memberTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.memberTypeIndex, value);
    }

    /**
     * Plain read of the userName column through the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$userName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userNameIndex);
    }

    /**
     * Same two-path nullable string setter, writing the userName column.
     */
    public void realmSet$userName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userNameIndex, value);
    }

    /**
     * The primary key column is read like any other string and may be null, because the schema
     * declares phone nullable.
     */
    @SuppressWarnings("cast")
    public String realmGet$phone() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.phoneIndex);
    }

    /**
     * The primary key is fixed when the row is created (createObjectInternal and
     * createRowWithPrimaryKey pass it in), so this setter never writes: during construction it
     * returns silently, afterwards it throws.
     */
    public void realmSet$phone(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Validity is checked first so a closed or unusable Realm reports that, not the
        // primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        // Unmanaged MemberProfileModel instances do not come through here, so
        // createUsingJsonStream and createDetachedCopy can still set phone on their plain objects.
        throw new RealmException("Primary key field 'phone' cannot be changed after object was created.");
    }

    /**
     * Reads the phone_prefill column; it is a separate ordinary string column and is not tied to
     * the primary key.
     */
    @SuppressWarnings("cast")
    public String realmGet$phone_prefill() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.phone_prefillIndex);
    }

    /**
     * Ordinary nullable string setter; unlike realmSet$phone it can be changed after creation.
     */
    public void realmSet$phone_prefill(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.phone_prefillIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.phone_prefillIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.phone_prefillIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.phone_prefillIndex, value);
    }

    /**
     * Reads the idOrPassport string column; null cells come back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$idOrPassport() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idOrPassportIndex);
    }

    /**
     * Same two-path scheme as the other nullable strings, for idOrPassport.
     */
    public void realmSet$idOrPassport(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idOrPassportIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.idOrPassportIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idOrPassportIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.idOrPassportIndex, value);
    }

    /**
     * Resolves the single link: a null link returns null, otherwise a fresh proxy for the target
     * row is built on each call, so unlike the list getters nothing is cached and two calls return
     * different but equal instances.
     */
    @SuppressWarnings("cast")
    public ProfileModel realmGet$profileModel() {
        proxyState.getRealm$realm().checkIfValid();
        // Checking isNullLink first avoids asking getLink for a row that does not exist.
        if (proxyState.getRow$realm().isNullLink(columnInfo.profileModelIndex)) {
            return null;
        }
        // The linked proxy is created with defaults not accepted and no excluded fields, so
        // building it never writes to the ProfileModel row.
        return proxyState.getRealm$realm().get(ProfileModel.class, proxyState.getRow$realm().getLink(columnInfo.profileModelIndex), false, Collections.<String>emptyList());
    }

    /**
     * Single-link setter used as the pattern for mMGenCard and bookingTicketModel: during
     * construction it honours accept-default and the excluded-field list and copies an unmanaged
     * value into the Realm; after construction it accepts only managed values of the same Realm,
     * and null clears the link.
     */
    public void realmSet$profileModel(ProfileModel value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject excludes the link fields that the JSON supplies, so a
            // construction-time default does not create a ProfileModel that the JSON value would
            // replace right after.
            if (proxyState.getExcludeFields$realm().contains("profileModel")) {
                return;
            }
            // Only on this construction path is an unmanaged value copied in; copyToRealm adds a
            // new ProfileModel row and returns its managed proxy, which the link then points at.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.profileModelIndex);
                return;
            }

            // Rejects a value that is not a valid managed object of this proxy's Realm before its
            // row index is used.
            proxyState.checkValidObject(value);

            // The link stores the target's row index, taken from the target proxy's own
            // ProxyState; the final true marks it as a default write.
            row.getTable().setLink(columnInfo.profileModelIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        // After construction no copying is done, so an unmanaged ProfileModel passed here fails in
        // checkValidObject instead of being added.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.profileModelIndex);
            return;
        }
        // Same check as on the construction path; only then is the target's row index read and
        // linked.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.profileModelIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Reads the memberId string column; this column is not the primary key and has no uniqueness
     * rule here.
     */
    @SuppressWarnings("cast")
    public String realmGet$memberId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.memberIdIndex);
    }

    /**
     * Nullable string setter for memberId with the usual construction and managed branches.
     */
    public void realmSet$memberId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.memberIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.memberIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.memberIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.memberIdIndex, value);
    }

    /**
     * Returns the cached RealmList if one was made; otherwise wraps the row's native link list
     * once. The wrapper is live, so adding to or removing from it changes the stored list
     * directly.
     */
    @SuppressWarnings("cast")
    public RealmList<MemberFriendModel> realmGet$followers() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (followersRealmList != null) {
            // Reusing the cached wrapper keeps one RealmList per proxy for this column.
            return followersRealmList;
        } else {
            // getModelList returns the native list of links for the followers column of this row.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.followersIndex);
            followersRealmList = new RealmList<MemberFriendModel>(MemberFriendModel.class, osList, proxyState.getRealm$realm());
            return followersRealmList;
        }
    }

    /**
     * List setter used as the pattern for followings and favoriteCinemaList: during construction
     * it may replace an unmanaged list with one holding managed items; the code then falls through
     * to the managed write below in both phases, and null empties the stored list.
     */
    public void realmSet$followers(RealmList<MemberFriendModel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("followers")) {
                return;
            }
            // An unmanaged list is rebuilt into a new unmanaged list whose items are managed: null
            // items and items already managed are kept as they are, others are added to the Realm
            // with copyToRealm, so each element keeps its position.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MemberFriendModel> original = value;
                value = new RealmList<MemberFriendModel>();
                for (MemberFriendModel item : original) {
                    // Null items pass through unchanged here; the write loop below then hands them
                    // to checkValidObject.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Reached by both phases; during construction only after the accept-default and exclusion
        // checks passed.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.followersIndex);
        // Same size: overwrite in place; otherwise rebuild the list.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MemberFriendModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Overwrites position i in place, keeping the list length; for example stored
                // [A,B,C] and value [D,E,F] gives three setRow calls and no removal.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Sizes differ or value is null: the stored list is emptied first, e.g. stored [A,B,C]
            // and value [D,E] ends as [D,E] after two addRow calls; with null it ends empty and
            // returns.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MemberFriendModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Cached lazy wrapper for the followings link list, built the same way as the followers one.
     */
    @SuppressWarnings("cast")
    public RealmList<MemberFriendModel> realmGet$followings() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (followingsRealmList != null) {
            return followingsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.followingsIndex);
            followingsRealmList = new RealmList<MemberFriendModel>(MemberFriendModel.class, osList, proxyState.getRealm$realm());
            return followingsRealmList;
        }
    }

    /**
     * Same rules as realmSet$followers, applied to the followings column: unmanaged items are
     * copied in during construction, same-size lists are overwritten in place, other sizes are
     * rebuilt, null empties the list.
     */
    public void realmSet$followings(RealmList<MemberFriendModel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("followings")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MemberFriendModel> original = value;
                value = new RealmList<MemberFriendModel>();
                for (MemberFriendModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.followingsIndex);
        // Same size: overwrite in place; otherwise rebuild the list.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MemberFriendModel linkedObject = value.get(i);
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
                MemberFriendModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Nullable Boolean column: a null cell returns null instead of false, so callers must handle
     * three states.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$isFollowing() {
        proxyState.getRealm$realm().checkIfValid();
        // Checking isNull first avoids reading a null cell as a boolean.
        if (proxyState.getRow$realm().isNull(columnInfo.isFollowingIndex)) {
            return null;
        }
        // getBoolean returns a primitive, which the return type boxes into a Boolean.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isFollowingIndex);
    }

    /**
     * Boolean setter with the same two phases as the string setters; null stores a null cell.
     */
    public void realmSet$isFollowing(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isFollowingIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.isFollowingIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isFollowingIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.isFollowingIndex, value);
    }

    /**
     * Nullable integer column returned as Integer, with null for a null cell.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$noOfTicket() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.noOfTicketIndex)) {
            return null;
        }
        // The column stores a long; the cast keeps only the low 32 bits, so a stored 4294967301
        // (2^32 + 5) would read back as 5.
        return (int) proxyState.getRow$realm().getLong(columnInfo.noOfTicketIndex);
    }

    /**
     * The Integer is unboxed and widened to long for storage; null stores a null cell.
     */
    public void realmSet$noOfTicket(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.noOfTicketIndex, row.getIndex(), true);
                return;
            }
            // Construction-time write flagged as default, like the string setters.
            row.getTable().setLong(columnInfo.noOfTicketIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.noOfTicketIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.noOfTicketIndex, value);
    }

    /**
     * Same nullable int-over-long read as noOfTicket, including the truncating cast.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$noOfUnread() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.noOfUnreadIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.noOfUnreadIndex);
    }

    /**
     * Nullable Integer setter for noOfUnread; null clears the cell.
     */
    public void realmSet$noOfUnread(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.noOfUnreadIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.noOfUnreadIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.noOfUnreadIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.noOfUnreadIndex, value);
    }

    /**
     * Lazily wraps the row's string value list once and returns the cached wrapper afterwards,
     * like the link-list getters.
     */
    @SuppressWarnings("cast")
    public RealmList<java.lang.String> realmGet$favoriteCinemaIdsList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (favoriteCinemaIdsListRealmList != null) {
            return favoriteCinemaIdsListRealmList;
        } else {
            // Value lists are fetched with getValueList and the element type, STRING_LIST, rather
            // than getModelList used for link lists.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.favoriteCinemaIdsListIndex, RealmFieldType.STRING_LIST);
            favoriteCinemaIdsListRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return favoriteCinemaIdsListRealmList;
        }
    }

    /**
     * Replaces the stored strings: unlike the link-list setters there is no same-size path, the
     * list is always emptied and refilled in the given order, and null items are kept as null
     * entries.
     */
    public void realmSet$favoriteCinemaIdsList(RealmList<java.lang.String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("favoriteCinemaIdsList")) {
                return;
            }
        }
        // Both phases reach this write once the construction checks pass; strings need no copying
        // into the Realm.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.favoriteCinemaIdsListIndex, RealmFieldType.STRING_LIST);
        // Emptying first is what makes the call a replace rather than an append; with value null
        // the list stays empty.
        osList.removeAll();
        if (value == null) {
            return;
        }
        // Iterates the given list directly, whether it is managed or not, adding each element as a
        // string or a null entry.
        for (java.lang.String linkedObject : value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString(linkedObject);
            }
        }
    }

    /**
     * Cached lazy wrapper for the favoriteCinemaList link list.
     */
    @SuppressWarnings("cast")
    public RealmList<FavoriteCinemaModel> realmGet$favoriteCinemaList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (favoriteCinemaListRealmList != null) {
            return favoriteCinemaListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.favoriteCinemaListIndex);
            favoriteCinemaListRealmList = new RealmList<FavoriteCinemaModel>(FavoriteCinemaModel.class, osList, proxyState.getRealm$realm());
            return favoriteCinemaListRealmList;
        }
    }

    /**
     * Same rules as realmSet$followers, for links to FavoriteCinemaModel rows.
     */
    public void realmSet$favoriteCinemaList(RealmList<FavoriteCinemaModel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("favoriteCinemaList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<FavoriteCinemaModel> original = value;
                value = new RealmList<FavoriteCinemaModel>();
                for (FavoriteCinemaModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.favoriteCinemaListIndex);
        // Same size: overwrite in place; otherwise rebuild the list.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                FavoriteCinemaModel linkedObject = value.get(i);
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
                FavoriteCinemaModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Reads the facebookId string column; a null cell returns null.
     */
    @SuppressWarnings("cast")
    public String realmGet$facebookId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.facebookIdIndex);
    }

    /**
     * Two-path nullable string setter for the facebookId column.
     */
    public void realmSet$facebookId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.facebookIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.facebookIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.facebookIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.facebookIdIndex, value);
    }

    /**
     * Required boolean column: there is no null check, and the schema marks isConfirm as required,
     * so it always holds true or false.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isConfirm() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isConfirmIndex);
    }

    /**
     * Primitive parameter, so there is no null branch; during construction the value is written as
     * a default only when defaults are accepted.
     */
    public void realmSet$isConfirm(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            // Same table-level default write as the other construction paths.
            row.getTable().setBoolean(columnInfo.isConfirmIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isConfirmIndex, value);
    }

    /**
     * Reads the latestCinemaId string column; null when unset.
     */
    @SuppressWarnings("cast")
    public String realmGet$latestCinemaId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.latestCinemaIdIndex);
    }

    /**
     * Nullable string setter for latestCinemaId.
     */
    public void realmSet$latestCinemaId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.latestCinemaIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.latestCinemaIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.latestCinemaIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.latestCinemaIdIndex, value);
    }

    /**
     * Single-link getter for mMGenCard: null link gives null, otherwise a new MGenModel proxy for
     * the linked row on each call.
     */
    @SuppressWarnings("cast")
    public MGenModel realmGet$mMGenCard() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.mMGenCardIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(MGenModel.class, proxyState.getRow$realm().getLink(columnInfo.mMGenCardIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same construction and managed rules as realmSet$profileModel: excluded when the JSON
     * supplies it, unmanaged values copied in only during construction, null clears the link.
     */
    public void realmSet$mMGenCard(MGenModel value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mMGenCard")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.mMGenCardIndex);
                return;
            }

            proxyState.checkValidObject(value);

            row.getTable().setLink(columnInfo.mMGenCardIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.mMGenCardIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.mMGenCardIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Reads the loginToken string column like the other nullable strings.
     */
    @SuppressWarnings("cast")
    public String realmGet$loginToken() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.loginTokenIndex);
    }

    /**
     * Two-path nullable string setter for loginToken.
     */
    public void realmSet$loginToken(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.loginTokenIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.loginTokenIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.loginTokenIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.loginTokenIndex, value);
    }

    /**
     * Nullable float column returned as Float, null for a null cell.
     */
    @SuppressWarnings("cast")
    public Float realmGet$mcashTotal() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.mcashTotalIndex)) {
            return null;
        }
        // getFloat returns a primitive float that is boxed for the return.
        return (float) proxyState.getRow$realm().getFloat(columnInfo.mcashTotalIndex);
    }

    /**
     * Float setter; null stores a null cell, other values are unboxed for the row.
     */
    public void realmSet$mcashTotal(Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mcashTotalIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setFloat(columnInfo.mcashTotalIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mcashTotalIndex);
            return;
        }
        proxyState.getRow$realm().setFloat(columnInfo.mcashTotalIndex, value);
    }

    /**
     * Required integer column read as long and cast to int; like noOfTicket the cast keeps only
     * the low 32 bits.
     */
    @SuppressWarnings("cast")
    public int realmGet$userMCashBalance() {
        proxyState.getRealm$realm().checkIfValid();
        // No isNull check because the schema marks the column required.
        return (int) proxyState.getRow$realm().getLong(columnInfo.userMCashBalanceIndex);
    }

    /**
     * Primitive int setter; no null branch exists, so a missing value can only arrive as 0 from
     * the caller.
     */
    public void realmSet$userMCashBalance(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.userMCashBalanceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.userMCashBalanceIndex, value);
    }

    /**
     * Required boolean column, read without a null check.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isSelected() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isSelectedIndex);
    }

    /**
     * Primitive boolean setter with the usual construction-time default handling.
     */
    public void realmSet$isSelected(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isSelectedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isSelectedIndex, value);
    }

    /**
     * Single-link getter for bookingTicketModel; builds a new BookingTicketModel proxy per call or
     * returns null for a null link.
     */
    @SuppressWarnings("cast")
    public BookingTicketModel realmGet$bookingTicketModel() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.bookingTicketModelIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(BookingTicketModel.class, proxyState.getRow$realm().getLink(columnInfo.bookingTicketModelIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as the other single-link setters, for the bookingTicketModel column.
     */
    public void realmSet$bookingTicketModel(BookingTicketModel value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("bookingTicketModel")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.bookingTicketModelIndex);
                return;
            }

            proxyState.checkValidObject(value);

            row.getTable().setLink(columnInfo.bookingTicketModelIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.bookingTicketModelIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.bookingTicketModelIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Declares the table layout this proxy expects: 25 persisted properties in the same order as
     * the column map. For plain properties the three flags after the type are primary key, indexed
     * and required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 25 is the persisted property count and 0 the computed property count; adding a
        // property means raising the first number.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MemberProfileModel", 25, 0);
        // Not primary key, not indexed, not required, so the string column accepts null.
        builder.addPersistedProperty("msg", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("msg_alt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("memberType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userName", RealmFieldType.STRING, false, false, false);
        // phone is the primary key and indexed but not required, which is why the lookups below
        // use findFirstNull for a null key and why null is a legal key value.
        builder.addPersistedProperty("phone", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("phone_prefill", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("idOrPassport", RealmFieldType.STRING, false, false, false);
        // Link properties name their target class; OBJECT is a single link, matching the
        // profileModel getter and setter.
        builder.addPersistedLinkProperty("profileModel", RealmFieldType.OBJECT, "ProfileModel");
        builder.addPersistedProperty("memberId", RealmFieldType.STRING, false, false, false);
        // LIST links hold many MemberFriendModel rows; followers and followings both target the
        // same class.
        builder.addPersistedLinkProperty("followers", RealmFieldType.LIST, "MemberFriendModel");
        builder.addPersistedLinkProperty("followings", RealmFieldType.LIST, "MemberFriendModel");
        builder.addPersistedProperty("isFollowing", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("noOfTicket", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("noOfUnread", RealmFieldType.INTEGER, false, false, false);
        // A value list of strings; the false marks its elements as not required, so null entries
        // are allowed, matching addNull in the setters.
        builder.addPersistedValueListProperty("favoriteCinemaIdsList", RealmFieldType.STRING_LIST, false);
        builder.addPersistedLinkProperty("favoriteCinemaList", RealmFieldType.LIST, "FavoriteCinemaModel");
        builder.addPersistedProperty("facebookId", RealmFieldType.STRING, false, false, false);
        // Required, matching the primitive boolean accessors; the JSON helpers throw for a JSON
        // null here.
        builder.addPersistedProperty("isConfirm", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("latestCinemaId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("mMGenCard", RealmFieldType.OBJECT, "MGenModel");
        builder.addPersistedProperty("loginToken", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mcashTotal", RealmFieldType.FLOAT, false, false, false);
        // Required integer, matching the primitive int accessors for userMCashBalance.
        builder.addPersistedProperty("userMCashBalance", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isSelected", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("bookingTicketModel", RealmFieldType.OBJECT, "BookingTicketModel");
        // The built schema is stored in expectedObjectSchemaInfo at class load.
        return builder.build();
    }

    /**
     * Returns the shared schema built once at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh column map by resolving names against the given schema; indices may differ
     * between Realm files, so each schema needs its own map.
     */
    public static MemberProfileModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MemberProfileModelColumnInfo(schemaInfo);
    }

    /**
     * The name used for this model's table and schema entry.
     */
    public static String getSimpleClassName() {
        return "MemberProfileModel";
    }

    /**
     * Exposes the same internal class name as a constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MemberProfileModel";
    }

    /**
     * Fills one MemberProfileModel row from a JSONObject. With update true an existing row with
     * the same phone is wrapped and changed; otherwise a new row is created, with link fields
     * present in the JSON excluded from construction. Afterwards each key that is present is
     * applied and absent keys leave their field unchanged.
     */
    public static MemberProfileModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 7 matches the seven link and list fields that may be excluded below.
        final List<String> excludeFields = new ArrayList<String>(7);
        com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxy obj = null;
        // With update false no lookup is done, so a second call with the same phone goes to
        // createObjectInternal with an existing key.
        if (update) {
            Table table = realm.getTable(MemberProfileModel.class);
            MemberProfileModelColumnInfo columnInfo = (MemberProfileModelColumnInfo) realm.getSchema().getColumnInfo(MemberProfileModel.class);
            long pkColumnIndex = columnInfo.phoneIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for an explicit null and for a missing key, so a JSON
            // without phone searches for the row whose key is null.
            if (json.isNull("phone")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("phone"));
            }
            // Only a match leads to a proxy here; with no match obj stays null and the creation
            // branch below runs.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Defaults are not accepted for an existing row, so construction does not
                    // overwrite its stored values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MemberProfileModel.class), false, Collections.<String> emptyList());
                    // The constructor picks the row and column info out of the thread-local
                    // context set on the line above.
                    obj = new io.realm.com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxy();
                } finally {
                    // Cleared in finally so a failing constructor does not leave this row in the
                    // thread's context for the next proxy.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched, so a new row is created with the key
        // taken from the JSON.
        if (obj == null) {
            // Each link or list field present in the JSON is excluded, so construction-time
            // defaults do not create objects the JSON would replace right after.
            if (json.has("profileModel")) {
                excludeFields.add("profileModel");
            }
            if (json.has("followers")) {
                excludeFields.add("followers");
            }
            if (json.has("followings")) {
                excludeFields.add("followings");
            }
            if (json.has("favoriteCinemaIdsList")) {
                excludeFields.add("favoriteCinemaIdsList");
            }
            if (json.has("favoriteCinemaList")) {
                excludeFields.add("favoriteCinemaList");
            }
            if (json.has("mMGenCard")) {
                excludeFields.add("mMGenCard");
            }
            if (json.has("bookingTicketModel")) {
                excludeFields.add("bookingTicketModel");
            }
            // Unlike the lookup above, creation requires the key to be present; for example
            // {"msg":"x"} with update true and no null-key row ends in the exception below.
            if (json.has("phone")) {
                if (json.isNull("phone")) {
                    // A JSON null key is allowed because phone is nullable, giving a row whose key
                    // is null.
                    obj = (io.realm.com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxy) realm.createObjectInternal(MemberProfileModel.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxy) realm.createObjectInternal(MemberProfileModel.class, json.getString("phone"), true, excludeFields);
                }
            } else {
                // Thrown before any field is written, so no partial row is made on this path.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'phone'.");
            }
        }
        // The pattern for each plain field: an absent key leaves the field alone, a JSON null
        // writes null, any other value is read as a string; phone is not handled here because the
        // key is fixed at creation.
        if (json.has("msg")) {
            if (json.isNull("msg")) {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$msg(null);
            } else {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$msg((String) json.getString("msg"));
            }
        }
        if (json.has("msg_alt")) {
            if (json.isNull("msg_alt")) {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$msg_alt(null);
            } else {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$msg_alt((String) json.getString("msg_alt"));
            }
        }
        if (json.has("memberType")) {
            if (json.isNull("memberType")) {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$memberType(null);
            } else {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$memberType((String) json.getString("memberType"));
            }
        }
        if (json.has("userName")) {
            if (json.isNull("userName")) {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$userName(null);
            } else {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$userName((String) json.getString("userName"));
            }
        }
        if (json.has("phone_prefill")) {
            if (json.isNull("phone_prefill")) {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$phone_prefill(null);
            } else {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$phone_prefill((String) json.getString("phone_prefill"));
            }
        }
        if (json.has("idOrPassport")) {
            if (json.isNull("idOrPassport")) {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$idOrPassport(null);
            } else {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$idOrPassport((String) json.getString("idOrPassport"));
            }
        }
        // A present non-null object is created or updated through the ProfileModel proxy with the
        // same update flag, then linked.
        if (json.has("profileModel")) {
            if (json.isNull("profileModel")) {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$profileModel(null);
            } else {
                // A nested object without a primary-key match creates a new ProfileModel row even
                // when update is true.
                ProfileModel profileModelObj = com_dalnovex_majorcineplex_model_ProfileModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("profileModel"), update);
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$profileModel(profileModelObj);
            }
        }
        if (json.has("memberId")) {
            if (json.isNull("memberId")) {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$memberId(null);
            } else {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$memberId((String) json.getString("memberId"));
            }
        }
        // A JSON null empties the list through the setter; an array replaces the stored list,
        // cleared first and then filled in array order.
        if (json.has("followers")) {
            if (json.isNull("followers")) {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$followers(null);
            } else {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmGet$followers().clear();
                // getJSONArray throws JSONException if the value is not an array, after the list
                // was already cleared.
                JSONArray array = json.getJSONArray("followers");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is created or updated by the MemberFriendModel proxy with the
                    // same update flag before being appended.
                    MemberFriendModel item = com_dalnovex_majorcineplex_model_MemberFriendModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmGet$followers().add(item);
                }
            }
        }
        if (json.has("followings")) {
            if (json.isNull("followings")) {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$followings(null);
            } else {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmGet$followings().clear();
                JSONArray array = json.getJSONArray("followings");
                for (int i = 0; i < array.length(); i++) {
                    MemberFriendModel item = com_dalnovex_majorcineplex_model_MemberFriendModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmGet$followings().add(item);
                }
            }
        }
        if (json.has("isFollowing")) {
            if (json.isNull("isFollowing")) {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$isFollowing(null);
            } else {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$isFollowing((boolean) json.getBoolean("isFollowing"));
            }
        }
        // A JSON null stores null; other values go through getInt, which throws JSONException when
        // the value cannot be read as a number.
        if (json.has("noOfTicket")) {
            if (json.isNull("noOfTicket")) {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$noOfTicket(null);
            } else {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$noOfTicket((int) json.getInt("noOfTicket"));
            }
        }
        if (json.has("noOfUnread")) {
            if (json.isNull("noOfUnread")) {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$noOfUnread(null);
            } else {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$noOfUnread((int) json.getInt("noOfUnread"));
            }
        }
        // The string list is handed to ProxyUtils with the JSON and the key name instead of being
        // handled inline like the link lists.
        ProxyUtils.setRealmListWithJsonObject(((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmGet$favoriteCinemaIdsList(), json, "favoriteCinemaIdsList");
        if (json.has("favoriteCinemaList")) {
            if (json.isNull("favoriteCinemaList")) {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$favoriteCinemaList(null);
            } else {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmGet$favoriteCinemaList().clear();
                JSONArray array = json.getJSONArray("favoriteCinemaList");
                for (int i = 0; i < array.length(); i++) {
                    FavoriteCinemaModel item = com_dalnovex_majorcineplex_model_FavoriteCinemaModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmGet$favoriteCinemaList().add(item);
                }
            }
        }
        if (json.has("facebookId")) {
            if (json.isNull("facebookId")) {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$facebookId(null);
            } else {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$facebookId((String) json.getString("facebookId"));
            }
        }
        // For required columns a JSON null is rejected instead of stored.
        if (json.has("isConfirm")) {
            if (json.isNull("isConfirm")) {
                // On the creation path the row already exists when this throws, with the fields
                // before isConfirm already written.
                throw new IllegalArgumentException("Trying to set non-nullable field 'isConfirm' to null.");
            } else {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$isConfirm((boolean) json.getBoolean("isConfirm"));
            }
        }
        if (json.has("latestCinemaId")) {
            if (json.isNull("latestCinemaId")) {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$latestCinemaId(null);
            } else {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$latestCinemaId((String) json.getString("latestCinemaId"));
            }
        }
        if (json.has("mMGenCard")) {
            if (json.isNull("mMGenCard")) {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$mMGenCard(null);
            } else {
                MGenModel mMGenCardObj = com_dalnovex_majorcineplex_model_MGenModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mMGenCard"), update);
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$mMGenCard(mMGenCardObj);
            }
        }
        if (json.has("loginToken")) {
            if (json.isNull("loginToken")) {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$loginToken(null);
            } else {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$loginToken((String) json.getString("loginToken"));
            }
        }
        // getDouble reads the JSON number and the cast narrows it to float, so 0.1 is stored as
        // the nearest float, about 0.100000001.
        if (json.has("mcashTotal")) {
            if (json.isNull("mcashTotal")) {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$mcashTotal(null);
            } else {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$mcashTotal((float) json.getDouble("mcashTotal"));
            }
        }
        // Required int column: a JSON null throws, any other value goes through getInt.
        if (json.has("userMCashBalance")) {
            if (json.isNull("userMCashBalance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userMCashBalance' to null.");
            } else {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$userMCashBalance((int) json.getInt("userMCashBalance"));
            }
        }
        if (json.has("isSelected")) {
            if (json.isNull("isSelected")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSelected' to null.");
            } else {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$isSelected((boolean) json.getBoolean("isSelected"));
            }
        }
        if (json.has("bookingTicketModel")) {
            if (json.isNull("bookingTicketModel")) {
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$bookingTicketModel(null);
            } else {
                BookingTicketModel bookingTicketModelObj = com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("bookingTicketModel"), update);
                ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj).realmSet$bookingTicketModel(bookingTicketModelObj);
            }
        }
        // Returns the managed proxy, new or existing, with the JSON values applied.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain unmanaged MemberProfileModel, then copies
     * it into the Realm at the end; nested objects are parsed by their own proxies as their keys
     * come up.
     */
    @SuppressWarnings("cast")
    public static MemberProfileModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain model rather than a proxy, so realmSet$ calls here go to the model's own fields
        // and realmSet$phone does not throw.
        MemberProfileModel obj = new MemberProfileModel();
        // The cast relies on MemberProfileModel implementing the proxy interface, so the same
        // accessor names work on the unmanaged object.
        final com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface objProxy = (com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) obj;
        // beginObject throws if the next token is not an object start.
        reader.beginObject();
        // Keys are handled in stream order; a key repeated later overwrites the earlier value on
        // the plain object.
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Each string field peeks first: a value is read with nextString, a null token is
            // consumed with skipValue and null is stored.
            if (name.equals("msg")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$msg((String) reader.nextString());
                } else {
                    // skipValue consumes the null token so the reader moves on to the next name.
                    reader.skipValue();
                    objProxy.realmSet$msg(null);
                }
            } else if (name.equals("msg_alt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$msg_alt((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$msg_alt(null);
                }
            } else if (name.equals("memberType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$memberType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$memberType(null);
                }
            } else if (name.equals("userName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userName(null);
                }
            } else if (name.equals("phone")) {
                // The key value is set on the plain object; it only becomes a row key when
                // copyToRealm runs below.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$phone((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$phone(null);
                }
                // Set even for a JSON null, because a null key is legal; only a missing key is
                // rejected.
                jsonHasPrimaryKey = true;
            } else if (name.equals("phone_prefill")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$phone_prefill((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$phone_prefill(null);
                }
            } else if (name.equals("idOrPassport")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$idOrPassport((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$idOrPassport(null);
                }
            } else if (name.equals("profileModel")) {
                // Link fields check for a null token first because a non-null value is a nested
                // object read by the ProfileModel proxy.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$profileModel(null);
                } else {
                    // The nested reader consumes the whole nested object, leaving the stream at
                    // the next key of this object.
                    ProfileModel profileModelObj = com_dalnovex_majorcineplex_model_ProfileModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$profileModel(profileModelObj);
                }
            } else if (name.equals("memberId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$memberId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$memberId(null);
                }
            } else if (name.equals("followers")) {
                // A null token stores a null list; otherwise a fresh list is set and filled item
                // by item from the array.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$followers(null);
                } else {
                    // A new empty RealmList is set first so realmGet$followers returns a list to
                    // append to.
                    objProxy.realmSet$followers(new RealmList<MemberFriendModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MemberFriendModel item = null;
                        // Each array element is read as a full MemberFriendModel object by that
                        // class's stream reader.
                        item = com_dalnovex_majorcineplex_model_MemberFriendModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$followers().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("followings")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$followings(null);
                } else {
                    objProxy.realmSet$followings(new RealmList<MemberFriendModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MemberFriendModel item = null;
                        item = com_dalnovex_majorcineplex_model_MemberFriendModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$followings().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("isFollowing")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isFollowing((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isFollowing(null);
                }
            } else if (name.equals("noOfTicket")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$noOfTicket((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$noOfTicket(null);
                }
            } else if (name.equals("noOfUnread")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$noOfUnread((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$noOfUnread(null);
                }
            } else if (name.equals("favoriteCinemaIdsList")) {
                // ProxyUtils reads the string array from the stream and returns the list to store.
                objProxy.realmSet$favoriteCinemaIdsList(ProxyUtils.createRealmListWithJsonStream(java.lang.String.class, reader));
            } else if (name.equals("favoriteCinemaList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$favoriteCinemaList(null);
                } else {
                    objProxy.realmSet$favoriteCinemaList(new RealmList<FavoriteCinemaModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        FavoriteCinemaModel item = null;
                        item = com_dalnovex_majorcineplex_model_FavoriteCinemaModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$favoriteCinemaList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("facebookId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$facebookId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$facebookId(null);
                }
            } else if (name.equals("isConfirm")) {
                // The null token is consumed before throwing, although the stream is not read
                // further after the exception.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Required column: a JSON null rejects the whole object before anything is
                    // written to the Realm.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isConfirm' to null.");
                } else {
                    objProxy.realmSet$isConfirm((boolean) reader.nextBoolean());
                }
            } else if (name.equals("latestCinemaId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$latestCinemaId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$latestCinemaId(null);
                }
            } else if (name.equals("mMGenCard")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mMGenCard(null);
                } else {
                    MGenModel mMGenCardObj = com_dalnovex_majorcineplex_model_MGenModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$mMGenCard(mMGenCardObj);
                }
            } else if (name.equals("loginToken")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$loginToken((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$loginToken(null);
                }
            } else if (name.equals("mcashTotal")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextDouble then narrowing to float, the same precision loss as the
                    // JSONObject path.
                    objProxy.realmSet$mcashTotal((float) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mcashTotal(null);
                }
            } else if (name.equals("userMCashBalance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userMCashBalance' to null.");
                } else {
                    objProxy.realmSet$userMCashBalance((int) reader.nextInt());
                }
            } else if (name.equals("isSelected")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSelected' to null.");
                } else {
                    objProxy.realmSet$isSelected((boolean) reader.nextBoolean());
                }
            } else if (name.equals("bookingTicketModel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bookingTicketModel(null);
                } else {
                    BookingTicketModel bookingTicketModelObj = com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$bookingTicketModel(bookingTicketModelObj);
                }
            } else {
                // Unknown keys are skipped with their whole value, including nested objects or
                // arrays.
                reader.skipValue();
            }
        }
        // endObject throws if the object is not closed where expected.
        reader.endObject();
        // Checked only after the whole object is read, since keys may arrive in any order.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'phone'.");
        }
        // copyToRealm, not the update variant, so the key must not already exist in the table.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for the given one. A proxy already in this Realm is returned as is;
     * one from another thread throws; an object already handled in this call returns its cached
     * result; with update true an existing row with the same phone is wrapped and updated,
     * otherwise copy creates a new row.
     */
    public static MemberProfileModel copyOrUpdate(Realm realm, MemberProfileModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Only proxies can already be managed; a plain MemberProfileModel always goes on to the
        // cache and key lookup.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm realm$realm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // A managed object from a Realm on another thread is rejected before its fields
                // are read.
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object is already in this Realm; a proxy from another
                // file on this thread falls through and is copied like an unmanaged object.
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched before the cache check; it is only used when an existing row is wrapped below.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed objects made for them during this copy, so
        // shared or cyclic references resolve to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MemberProfileModel) cachedRealmObject;
        }
        com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxy realmObject = null;
        // canUpdate starts as the update flag and turns false when no row has this key, which
        // sends the object to copy instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MemberProfileModel.class);
            long pkColumnIndex = ((MemberProfileModelColumnInfo) realm.getSchema().getColumnInfo(MemberProfileModel.class)).phoneIndex;
            long rowIndex = Table.NO_MATCH;
            // Read through the accessor so both plain objects and proxies from other Realms give
            // their key.
            String value = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$phone();
            // A null key is looked up with findFirstNull, matching the nullable primary key.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // No existing row: copy below creates one, still receiving update so nested
                // objects can be updated.
                canUpdate = false;
            } else {
                try {
                    // Defaults are not accepted, so wrapping the existing row does not change its
                    // values before update writes them.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MemberProfileModel.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxy();
                    // Cached before update runs, so a nested reference back to this object
                    // resolves to this proxy instead of recursing forever.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update receives the wrapped row; copy receives the original flag.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's phone and copies every other property into it; link
     * targets are taken from the cache or copied or updated recursively with the same update flag.
     */
    public static MemberProfileModel copy(Realm realm, MemberProfileModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A source already copied earlier in this call returns its managed result, so an object
        // referenced twice gets one row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MemberProfileModel) cachedRealmObject;
        }
        // The key is passed at creation because realmSet$phone refuses writes; defaults are not
        // accepted, so construction writes nothing and the values below are the only ones stored.
        MemberProfileModel realmObject = realm.createObjectInternal(MemberProfileModel.class, ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) newObject).realmGet$phone(), false, Collections.<String>emptyList());
        // Cached before any field is copied, so a cycle that leads back to this source links to
        // the new row instead of creating another.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        final com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface realmObjectSource = (com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) newObject;
        final com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface realmObjectCopy = (com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) realmObject;
        // Plain columns are copied one by one from source to copy; phone is absent because it was
        // fixed at creation.
        realmObjectCopy.realmSet$msg(realmObjectSource.realmGet$msg());
        realmObjectCopy.realmSet$msg_alt(realmObjectSource.realmGet$msg_alt());
        realmObjectCopy.realmSet$memberType(realmObjectSource.realmGet$memberType());
        realmObjectCopy.realmSet$userName(realmObjectSource.realmGet$userName());
        realmObjectCopy.realmSet$phone_prefill(realmObjectSource.realmGet$phone_prefill());
        realmObjectCopy.realmSet$idOrPassport(realmObjectSource.realmGet$idOrPassport());

        // A null source link leaves the copy's link null; otherwise the cache is tried before a
        // recursive copyOrUpdate.
        ProfileModel profileModelObj = realmObjectSource.realmGet$profileModel();
        if (profileModelObj == null) {
            realmObjectCopy.realmSet$profileModel(null);
        } else {
            // The cache lookup is what lets two profiles that share one ProfileModel end up linked
            // to a single row.
            ProfileModel cacheprofileModel = (ProfileModel) cache.get(profileModelObj);
            if (cacheprofileModel != null) {
                realmObjectCopy.realmSet$profileModel(cacheprofileModel);
            } else {
                // The recursive call receives the same update flag, so with update true an
                // existing ProfileModel row with a matching key is reused.
                realmObjectCopy.realmSet$profileModel(com_dalnovex_majorcineplex_model_ProfileModelRealmProxy.copyOrUpdate(realm, profileModelObj, update, cache));
            }
        }
        realmObjectCopy.realmSet$memberId(realmObjectSource.realmGet$memberId());

        // Source lists are copied element by element into the copy's own live list.
        RealmList<MemberFriendModel> followersList = realmObjectSource.realmGet$followers();
        // A null source list is skipped, leaving the new row's list empty.
        if (followersList != null) {
            RealmList<MemberFriendModel> followersRealmList = realmObjectCopy.realmGet$followers();
            // Cleared first so the copy holds exactly the source elements in order.
            followersRealmList.clear();
            for (int i = 0; i < followersList.size(); i++) {
                MemberFriendModel item = followersList.get(i);
                MemberFriendModel cacheitem = (MemberFriendModel) cache.get(item);
                if (cacheitem != null) {
                    followersRealmList.add(cacheitem);
                } else {
                    followersRealmList.add(com_dalnovex_majorcineplex_model_MemberFriendModelRealmProxy.copyOrUpdate(realm, item, update, cache));
                }
            }
        }

        RealmList<MemberFriendModel> followingsList = realmObjectSource.realmGet$followings();
        if (followingsList != null) {
            RealmList<MemberFriendModel> followingsRealmList = realmObjectCopy.realmGet$followings();
            followingsRealmList.clear();
            for (int i = 0; i < followingsList.size(); i++) {
                MemberFriendModel item = followingsList.get(i);
                MemberFriendModel cacheitem = (MemberFriendModel) cache.get(item);
                if (cacheitem != null) {
                    followingsRealmList.add(cacheitem);
                } else {
                    followingsRealmList.add(com_dalnovex_majorcineplex_model_MemberFriendModelRealmProxy.copyOrUpdate(realm, item, update, cache));
                }
            }
        }
        realmObjectCopy.realmSet$isFollowing(realmObjectSource.realmGet$isFollowing());
        realmObjectCopy.realmSet$noOfTicket(realmObjectSource.realmGet$noOfTicket());
        realmObjectCopy.realmSet$noOfUnread(realmObjectSource.realmGet$noOfUnread());
        // Goes through the value-list setter, which empties the copy's list and adds each string,
        // null entries included.
        realmObjectCopy.realmSet$favoriteCinemaIdsList(realmObjectSource.realmGet$favoriteCinemaIdsList());

        RealmList<FavoriteCinemaModel> favoriteCinemaListList = realmObjectSource.realmGet$favoriteCinemaList();
        if (favoriteCinemaListList != null) {
            RealmList<FavoriteCinemaModel> favoriteCinemaListRealmList = realmObjectCopy.realmGet$favoriteCinemaList();
            favoriteCinemaListRealmList.clear();
            for (int i = 0; i < favoriteCinemaListList.size(); i++) {
                FavoriteCinemaModel item = favoriteCinemaListList.get(i);
                FavoriteCinemaModel cacheitem = (FavoriteCinemaModel) cache.get(item);
                if (cacheitem != null) {
                    favoriteCinemaListRealmList.add(cacheitem);
                } else {
                    favoriteCinemaListRealmList.add(com_dalnovex_majorcineplex_model_FavoriteCinemaModelRealmProxy.copyOrUpdate(realm, item, update, cache));
                }
            }
        }
        realmObjectCopy.realmSet$facebookId(realmObjectSource.realmGet$facebookId());
        // Primitive columns are always copied, since they cannot be null.
        realmObjectCopy.realmSet$isConfirm(realmObjectSource.realmGet$isConfirm());
        realmObjectCopy.realmSet$latestCinemaId(realmObjectSource.realmGet$latestCinemaId());

        MGenModel mMGenCardObj = realmObjectSource.realmGet$mMGenCard();
        if (mMGenCardObj == null) {
            realmObjectCopy.realmSet$mMGenCard(null);
        } else {
            MGenModel cachemMGenCard = (MGenModel) cache.get(mMGenCardObj);
            if (cachemMGenCard != null) {
                realmObjectCopy.realmSet$mMGenCard(cachemMGenCard);
            } else {
                realmObjectCopy.realmSet$mMGenCard(com_dalnovex_majorcineplex_model_MGenModelRealmProxy.copyOrUpdate(realm, mMGenCardObj, update, cache));
            }
        }
        realmObjectCopy.realmSet$loginToken(realmObjectSource.realmGet$loginToken());
        realmObjectCopy.realmSet$mcashTotal(realmObjectSource.realmGet$mcashTotal());
        realmObjectCopy.realmSet$userMCashBalance(realmObjectSource.realmGet$userMCashBalance());
        realmObjectCopy.realmSet$isSelected(realmObjectSource.realmGet$isSelected());

        BookingTicketModel bookingTicketModelObj = realmObjectSource.realmGet$bookingTicketModel();
        if (bookingTicketModelObj == null) {
            realmObjectCopy.realmSet$bookingTicketModel(null);
        } else {
            BookingTicketModel cachebookingTicketModel = (BookingTicketModel) cache.get(bookingTicketModelObj);
            if (cachebookingTicketModel != null) {
                realmObjectCopy.realmSet$bookingTicketModel(cachebookingTicketModel);
            } else {
                realmObjectCopy.realmSet$bookingTicketModel(com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxy.copyOrUpdate(realm, bookingTicketModelObj, update, cache));
            }
        }
        // Returns the managed object; its nested links were resolved before it is returned.
        return realmObject;
    }

    /**
     * Writes one object straight to the table through native calls without building a proxy, and
     * returns its row index; a proxy already in this Realm returns its own row index. A key that
     * already exists is an error here, and null fields are skipped rather than written.
     */
    public static long insert(Realm realm, MemberProfileModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Same path means the object is already stored; its row is reused and none of its
            // fields are written.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(MemberProfileModel.class);
        // The raw table pointer is fetched once and reused by the many static native setters
        // below.
        long tableNativePtr = table.getNativePtr();
        MemberProfileModelColumnInfo columnInfo = (MemberProfileModelColumnInfo) realm.getSchema().getColumnInfo(MemberProfileModel.class);
        long pkColumnIndex = columnInfo.phoneIndex;
        long rowIndex = Table.NO_MATCH;
        // The key comes from the object, so a plain object with no phone set looks for the
        // null-key row.
        String primaryKeyValue = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$phone();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its key in one step; no other column is set yet.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // An existing key is an error here; insertOrUpdate is the variant that reuses the row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before links are followed, so a nested path that reaches this object again
        // links to this row instead of inserting it twice and hitting the duplicate-key error.
        cache.put(object, rowIndex);
        String realmGet$msg = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$msg();
        if (realmGet$msg != null) {
            // Null strings are skipped, leaving the fresh row's column at its default; the final
            // false marks the write as a regular value, not a default.
            Table.nativeSetString(tableNativePtr, columnInfo.msgIndex, rowIndex, realmGet$msg, false);
        }
        String realmGet$msg_alt = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$msg_alt();
        if (realmGet$msg_alt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.msg_altIndex, rowIndex, realmGet$msg_alt, false);
        }
        String memberType = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$memberType();
        if (memberType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberTypeIndex, rowIndex, memberType, false);
        }
        String userName = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$userName();
        if (userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, userName, false);
        }
        String phone_prefill = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$phone_prefill();
        if (phone_prefill != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phone_prefillIndex, rowIndex, phone_prefill, false);
        }
        String realmGet$idOrPassport = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$idOrPassport();
        if (realmGet$idOrPassport != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idOrPassportIndex, rowIndex, realmGet$idOrPassport, false);
        }
        // A linked object is inserted first unless the cache already holds its row index, then the
        // link is set to that index.
        ProfileModel profileModelObj = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$profileModel();
        if (profileModelObj != null) {
            // The cache holds row indices here, not objects, because this path never builds
            // proxies.
            Long cacheprofileModel = cache.get(profileModelObj);
            if (cacheprofileModel == null) {
                cacheprofileModel = com_dalnovex_majorcineplex_model_ProfileModelRealmProxy.insert(realm, profileModelObj, cache);
            }
            // Native link write using the target row index from the cache or the recursive insert.
            Table.nativeSetLink(tableNativePtr, columnInfo.profileModelIndex, rowIndex, cacheprofileModel, false);
        }
        String memberId = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$memberId();
        if (memberId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberIdIndex, rowIndex, memberId, false);
        }

        // List elements are appended to the new row's empty list in source order, each inserted
        // first unless already cached.
        RealmList<MemberFriendModel> followersList = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$followers();
        if (followersList != null) {
            // An OsList over this row's followers column, so addRow appends links to the stored
            // list.
            OsList followersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.followersIndex);
            for (MemberFriendModel followersItem : followersList) {
                Long cacheItemIndexfollowers = cache.get(followersItem);
                if (cacheItemIndexfollowers == null) {
                    cacheItemIndexfollowers = com_dalnovex_majorcineplex_model_MemberFriendModelRealmProxy.insert(realm, followersItem, cache);
                }
                followersOsList.addRow(cacheItemIndexfollowers);
            }
        }

        RealmList<MemberFriendModel> followingsList = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$followings();
        if (followingsList != null) {
            OsList followingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.followingsIndex);
            for (MemberFriendModel followingsItem : followingsList) {
                Long cacheItemIndexfollowings = cache.get(followingsItem);
                if (cacheItemIndexfollowings == null) {
                    cacheItemIndexfollowings = com_dalnovex_majorcineplex_model_MemberFriendModelRealmProxy.insert(realm, followingsItem, cache);
                }
                followingsOsList.addRow(cacheItemIndexfollowings);
            }
        }
        Boolean isFollowing = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$isFollowing();
        if (isFollowing != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isFollowingIndex, rowIndex, isFollowing, false);
        }
        Number noOfTicket = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$noOfTicket();
        if (noOfTicket != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.noOfTicketIndex, rowIndex, noOfTicket.longValue(), false);
        }
        Number noOfUnread = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$noOfUnread();
        if (noOfUnread != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.noOfUnreadIndex, rowIndex, noOfUnread.longValue(), false);
        }

        // Strings are appended as they are, null entries as null; a null source list leaves the
        // column empty.
        RealmList<java.lang.String> favoriteCinemaIdsListList = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$favoriteCinemaIdsList();
        if (favoriteCinemaIdsListList != null) {
            OsList favoriteCinemaIdsListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.favoriteCinemaIdsListIndex);
            for (java.lang.String favoriteCinemaIdsListItem : favoriteCinemaIdsListList) {
                if (favoriteCinemaIdsListItem == null) {
                    favoriteCinemaIdsListOsList.addNull();
                } else {
                    favoriteCinemaIdsListOsList.addString(favoriteCinemaIdsListItem);
                }
            }
        }

        RealmList<FavoriteCinemaModel> favoriteCinemaListList = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$favoriteCinemaList();
        if (favoriteCinemaListList != null) {
            OsList favoriteCinemaListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.favoriteCinemaListIndex);
            for (FavoriteCinemaModel favoriteCinemaListItem : favoriteCinemaListList) {
                Long cacheItemIndexfavoriteCinemaList = cache.get(favoriteCinemaListItem);
                if (cacheItemIndexfavoriteCinemaList == null) {
                    cacheItemIndexfavoriteCinemaList = com_dalnovex_majorcineplex_model_FavoriteCinemaModelRealmProxy.insert(realm, favoriteCinemaListItem, cache);
                }
                favoriteCinemaListOsList.addRow(cacheItemIndexfavoriteCinemaList);
            }
        }
        String facebookId = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$facebookId();
        if (facebookId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.facebookIdIndex, rowIndex, facebookId, false);
        }
        // Required primitive columns are written without a null check.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isConfirmIndex, rowIndex, ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$isConfirm(), false);
        String realmGet$latestCinemaId = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$latestCinemaId();
        if (realmGet$latestCinemaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latestCinemaIdIndex, rowIndex, realmGet$latestCinemaId, false);
        }

        MGenModel mMGenCardObj = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$mMGenCard();
        if (mMGenCardObj != null) {
            Long cachemMGenCard = cache.get(mMGenCardObj);
            if (cachemMGenCard == null) {
                cachemMGenCard = com_dalnovex_majorcineplex_model_MGenModelRealmProxy.insert(realm, mMGenCardObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mMGenCardIndex, rowIndex, cachemMGenCard, false);
        }
        String realmGet$loginToken = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$loginToken();
        if (realmGet$loginToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.loginTokenIndex, rowIndex, realmGet$loginToken, false);
        }
        Float mcashTotal = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$mcashTotal();
        if (mcashTotal != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.mcashTotalIndex, rowIndex, mcashTotal, false);
        }
        // userMCashBalance and isSelected are always written, since the primitive getters cannot
        // return null.
        Table.nativeSetLong(tableNativePtr, columnInfo.userMCashBalanceIndex, rowIndex, ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$userMCashBalance(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectedIndex, rowIndex, ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$isSelected(), false);

        BookingTicketModel bookingTicketModelObj = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$bookingTicketModel();
        if (bookingTicketModelObj != null) {
            Long cachebookingTicketModel = cache.get(bookingTicketModelObj);
            if (cachebookingTicketModel == null) {
                cachebookingTicketModel = com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxy.insert(realm, bookingTicketModelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bookingTicketModelIndex, rowIndex, cachebookingTicketModel, false);
        }
        // Returns the new row's index, which callers use to link other rows to this one.
        return rowIndex;
    }

    /**
     * Batch form of insert: it iterates the objects, skips any already in the cache, records
     * proxies already in this Realm with their own row index, and writes the rest field by field
     * like the single insert, failing on an existing key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MemberProfileModel.class);
        long tableNativePtr = table.getNativePtr();
        MemberProfileModelColumnInfo columnInfo = (MemberProfileModelColumnInfo) realm.getSchema().getColumnInfo(MemberProfileModel.class);
        long pkColumnIndex = columnInfo.phoneIndex;
        // Declared once outside the loop and reassigned for each object.
        long rowIndex = Table.NO_MATCH;
        while (objects.hasNext()) {
            RealmModel object = objects.next();
            // An object already inserted, for example through a link from an earlier element, is
            // skipped, so a duplicate in the iterator is not written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // A proxy stored in this Realm is only recorded with its row index and not
                    // written.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                // The key lookup is repeated per object, so two objects with the same phone in one
                // batch make the second fail as a duplicate.
                String primaryKeyValue = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$phone();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // Throws for an existing key; rows written for earlier objects in the batch
                    // stay written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Recorded before links are followed, as in the single insert, so cycles end at
                // this row.
                cache.put(object, rowIndex);
                String realmGet$msg = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$msg();
                if (realmGet$msg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.msgIndex, rowIndex, realmGet$msg, false);
                }
                String realmGet$msg_alt = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$msg_alt();
                if (realmGet$msg_alt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.msg_altIndex, rowIndex, realmGet$msg_alt, false);
                }
                String realmGet$memberType = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$memberType();
                if (realmGet$memberType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.memberTypeIndex, rowIndex, realmGet$memberType, false);
                }
                String realmGet$userName = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$userName();
                if (realmGet$userName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
                }
                String realmGet$phone_prefill = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$phone_prefill();
                if (realmGet$phone_prefill != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.phone_prefillIndex, rowIndex, realmGet$phone_prefill, false);
                }
                String realmGet$idOrPassport = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$idOrPassport();
                if (realmGet$idOrPassport != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idOrPassportIndex, rowIndex, realmGet$idOrPassport, false);
                }

                ProfileModel profileModelObj = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$profileModel();
                if (profileModelObj != null) {
                    Long cacheprofileModel = cache.get(profileModelObj);
                    if (cacheprofileModel == null) {
                        cacheprofileModel = com_dalnovex_majorcineplex_model_ProfileModelRealmProxy.insert(realm, profileModelObj, cache);
                    }
                    // This batch path sets the link through the Table object rather than the
                    // static native call used by the single insert.
                    table.setLink(columnInfo.profileModelIndex, rowIndex, cacheprofileModel, false);
                }
                String realmGet$memberId = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$memberId();
                if (realmGet$memberId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.memberIdIndex, rowIndex, realmGet$memberId, false);
                }

                RealmList<MemberFriendModel> followersList = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$followers();
                if (followersList != null) {
                    OsList followersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.followersIndex);
                    for (MemberFriendModel followersItem : followersList) {
                        Long cacheItemIndexfollowers = cache.get(followersItem);
                        if (cacheItemIndexfollowers == null) {
                            cacheItemIndexfollowers = com_dalnovex_majorcineplex_model_MemberFriendModelRealmProxy.insert(realm, followersItem, cache);
                        }
                        followersOsList.addRow(cacheItemIndexfollowers);
                    }
                }

                RealmList<MemberFriendModel> followingsList = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$followings();
                if (followingsList != null) {
                    OsList followingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.followingsIndex);
                    for (MemberFriendModel followingsItem : followingsList) {
                        Long cacheItemIndexfollowings = cache.get(followingsItem);
                        if (cacheItemIndexfollowings == null) {
                            cacheItemIndexfollowings = com_dalnovex_majorcineplex_model_MemberFriendModelRealmProxy.insert(realm, followingsItem, cache);
                        }
                        followingsOsList.addRow(cacheItemIndexfollowings);
                    }
                }
                Boolean isFollowing = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$isFollowing();
                if (isFollowing != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isFollowingIndex, rowIndex, isFollowing, false);
                }
                Number noOfTicket = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$noOfTicket();
                if (noOfTicket != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.noOfTicketIndex, rowIndex, noOfTicket.longValue(), false);
                }
                Number noOfUnread = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$noOfUnread();
                if (noOfUnread != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.noOfUnreadIndex, rowIndex, noOfUnread.longValue(), false);
                }

                RealmList<java.lang.String> favoriteCinemaIdsListList = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$favoriteCinemaIdsList();
                if (favoriteCinemaIdsListList != null) {
                    OsList favoriteCinemaIdsListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.favoriteCinemaIdsListIndex);
                    for (java.lang.String favoriteCinemaIdsListItem : favoriteCinemaIdsListList) {
                        if (favoriteCinemaIdsListItem == null) {
                            favoriteCinemaIdsListOsList.addNull();
                        } else {
                            favoriteCinemaIdsListOsList.addString(favoriteCinemaIdsListItem);
                        }
                    }
                }

                RealmList<FavoriteCinemaModel> favoriteCinemaListList = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$favoriteCinemaList();
                if (favoriteCinemaListList != null) {
                    OsList favoriteCinemaListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.favoriteCinemaListIndex);
                    for (FavoriteCinemaModel favoriteCinemaListItem : favoriteCinemaListList) {
                        Long cacheItemIndexfavoriteCinemaList = cache.get(favoriteCinemaListItem);
                        if (cacheItemIndexfavoriteCinemaList == null) {
                            cacheItemIndexfavoriteCinemaList = com_dalnovex_majorcineplex_model_FavoriteCinemaModelRealmProxy.insert(realm, favoriteCinemaListItem, cache);
                        }
                        favoriteCinemaListOsList.addRow(cacheItemIndexfavoriteCinemaList);
                    }
                }
                String realmGet$facebookId = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$facebookId();
                if (realmGet$facebookId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.facebookIdIndex, rowIndex, realmGet$facebookId, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isConfirmIndex, rowIndex, ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$isConfirm(), false);
                String realmGet$latestCinemaId = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$latestCinemaId();
                if (realmGet$latestCinemaId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.latestCinemaIdIndex, rowIndex, realmGet$latestCinemaId, false);
                }

                MGenModel mMGenCardObj = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$mMGenCard();
                if (mMGenCardObj != null) {
                    Long cachemMGenCard = cache.get(mMGenCardObj);
                    if (cachemMGenCard == null) {
                        cachemMGenCard = com_dalnovex_majorcineplex_model_MGenModelRealmProxy.insert(realm, mMGenCardObj, cache);
                    }
                    table.setLink(columnInfo.mMGenCardIndex, rowIndex, cachemMGenCard, false);
                }
                String realmGet$loginToken = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$loginToken();
                if (realmGet$loginToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.loginTokenIndex, rowIndex, realmGet$loginToken, false);
                }
                Float mcashTotal = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$mcashTotal();
                if (mcashTotal != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.mcashTotalIndex, rowIndex, mcashTotal, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.userMCashBalanceIndex, rowIndex, ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$userMCashBalance(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectedIndex, rowIndex, ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$isSelected(), false);

                BookingTicketModel bookingTicketModelObj = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$bookingTicketModel();
                if (bookingTicketModelObj != null) {
                    Long cachebookingTicketModel = cache.get(bookingTicketModelObj);
                    if (cachebookingTicketModel == null) {
                        cachebookingTicketModel = com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxy.insert(realm, bookingTicketModelObj, cache);
                    }
                    table.setLink(columnInfo.bookingTicketModelIndex, rowIndex, cachebookingTicketModel, false);
                }
            }
        }
    }

    /**
     * Writes one object straight to the table, reusing the row that has the same phone or creating
     * one. Unlike insert, every column is written, with null clearing it, so the row ends up
     * mirroring the object; linked objects go through insertOrUpdate too.
     */
    public static long insertOrUpdate(Realm realm, MemberProfileModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy already in this Realm returns its row index without any write.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(MemberProfileModel.class);
        long tableNativePtr = table.getNativePtr();
        MemberProfileModelColumnInfo columnInfo = (MemberProfileModelColumnInfo) realm.getSchema().getColumnInfo(MemberProfileModel.class);
        long pkColumnIndex = columnInfo.phoneIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$phone();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; an existing one is reused and overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before links are followed so cycles and shared objects resolve to this row.
        cache.put(object, rowIndex);
        String realmGet$msg = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$msg();
        if (realmGet$msg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.msgIndex, rowIndex, realmGet$msg, false);
        } else {
            // Null is written explicitly because a reused row may still hold an old value.
            Table.nativeSetNull(tableNativePtr, columnInfo.msgIndex, rowIndex, false);
        }
        String realmGet$msg_alt = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$msg_alt();
        if (realmGet$msg_alt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.msg_altIndex, rowIndex, realmGet$msg_alt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.msg_altIndex, rowIndex, false);
        }
        String memberType = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$memberType();
        if (memberType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberTypeIndex, rowIndex, memberType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.memberTypeIndex, rowIndex, false);
        }
        String userName = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$userName();
        if (userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, userName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userNameIndex, rowIndex, false);
        }
        String phone_prefill = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$phone_prefill();
        if (phone_prefill != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phone_prefillIndex, rowIndex, phone_prefill, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.phone_prefillIndex, rowIndex, false);
        }
        String realmGet$idOrPassport = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$idOrPassport();
        if (realmGet$idOrPassport != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idOrPassportIndex, rowIndex, realmGet$idOrPassport, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idOrPassportIndex, rowIndex, false);
        }
        ProfileModel profileModelObj = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$profileModel();
        if (profileModelObj != null) {
            Long cacheprofileModel = cache.get(profileModelObj);
            if (cacheprofileModel == null) {
                cacheprofileModel = com_dalnovex_majorcineplex_model_ProfileModelRealmProxy.insertOrUpdate(realm, profileModelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.profileModelIndex, rowIndex, cacheprofileModel, false);
        } else {
            // A null source link clears any link left on a reused row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.profileModelIndex, rowIndex);
        }
        String memberId = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$memberId();
        if (memberId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberIdIndex, rowIndex, memberId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.memberIdIndex, rowIndex, false);
        }

        // The row may be reused with an old list, so the stored list is read before comparing
        // sizes.
        OsList followersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.followersIndex);
        RealmList<MemberFriendModel> followersList = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$followers();
        // Same sizes are overwritten in place by index; for example stored [A,B] and source [C,D]
        // become [C,D] with two setRow calls.
        if (followersList != null && followersList.size() == followersOsList.size()) {
            int objects = followersList.size();
            for (int i = 0; i < objects; i++) {
                MemberFriendModel followersItem = followersList.get(i);
                Long cacheItemIndexfollowers = cache.get(followersItem);
                if (cacheItemIndexfollowers == null) {
                    cacheItemIndexfollowers = com_dalnovex_majorcineplex_model_MemberFriendModelRealmProxy.insertOrUpdate(realm, followersItem, cache);
                }
                followersOsList.setRow(i, cacheItemIndexfollowers);
            }
        } else {
            // Different sizes or a null source empty the list first; a null source leaves it
            // empty, otherwise the source elements are appended.
            followersOsList.removeAll();
            if (followersList != null) {
                for (MemberFriendModel followersItem : followersList) {
                    Long cacheItemIndexfollowers = cache.get(followersItem);
                    if (cacheItemIndexfollowers == null) {
                        cacheItemIndexfollowers = com_dalnovex_majorcineplex_model_MemberFriendModelRealmProxy.insertOrUpdate(realm, followersItem, cache);
                    }
                    followersOsList.addRow(cacheItemIndexfollowers);
                }
            }
        }

        OsList followingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.followingsIndex);
        RealmList<MemberFriendModel> followingsList = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$followings();
        if (followingsList != null && followingsList.size() == followingsOsList.size()) {
            int objects = followingsList.size();
            for (int i = 0; i < objects; i++) {
                MemberFriendModel followingsItem = followingsList.get(i);
                Long cacheItemIndexfollowings = cache.get(followingsItem);
                if (cacheItemIndexfollowings == null) {
                    cacheItemIndexfollowings = com_dalnovex_majorcineplex_model_MemberFriendModelRealmProxy.insertOrUpdate(realm, followingsItem, cache);
                }
                followingsOsList.setRow(i, cacheItemIndexfollowings);
            }
        } else {
            followingsOsList.removeAll();
            if (followingsList != null) {
                for (MemberFriendModel followingsItem : followingsList) {
                    Long cacheItemIndexfollowings = cache.get(followingsItem);
                    if (cacheItemIndexfollowings == null) {
                        cacheItemIndexfollowings = com_dalnovex_majorcineplex_model_MemberFriendModelRealmProxy.insertOrUpdate(realm, followingsItem, cache);
                    }
                    followingsOsList.addRow(cacheItemIndexfollowings);
                }
            }
        }
        Boolean isFollowing = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$isFollowing();
        if (isFollowing != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isFollowingIndex, rowIndex, isFollowing, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isFollowingIndex, rowIndex, false);
        }
        Number noOfTicket = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$noOfTicket();
        if (noOfTicket != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.noOfTicketIndex, rowIndex, noOfTicket.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.noOfTicketIndex, rowIndex, false);
        }
        Number noOfUnread = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$noOfUnread();
        if (noOfUnread != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.noOfUnreadIndex, rowIndex, noOfUnread.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.noOfUnreadIndex, rowIndex, false);
        }

        OsList favoriteCinemaIdsListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.favoriteCinemaIdsListIndex);
        // The string list is always emptied and refilled, with no same-size path.
        favoriteCinemaIdsListOsList.removeAll();
        RealmList<java.lang.String> favoriteCinemaIdsListList = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$favoriteCinemaIdsList();
        if (favoriteCinemaIdsListList != null) {
            for (java.lang.String favoriteCinemaIdsListItem : favoriteCinemaIdsListList) {
                if (favoriteCinemaIdsListItem == null) {
                    favoriteCinemaIdsListOsList.addNull();
                } else {
                    favoriteCinemaIdsListOsList.addString(favoriteCinemaIdsListItem);
                }
            }
        }

        OsList favoriteCinemaListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.favoriteCinemaListIndex);
        RealmList<FavoriteCinemaModel> favoriteCinemaListList = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$favoriteCinemaList();
        if (favoriteCinemaListList != null && favoriteCinemaListList.size() == favoriteCinemaListOsList.size()) {
            int objects = favoriteCinemaListList.size();
            for (int i = 0; i < objects; i++) {
                FavoriteCinemaModel favoriteCinemaListItem = favoriteCinemaListList.get(i);
                Long cacheItemIndexfavoriteCinemaList = cache.get(favoriteCinemaListItem);
                if (cacheItemIndexfavoriteCinemaList == null) {
                    cacheItemIndexfavoriteCinemaList = com_dalnovex_majorcineplex_model_FavoriteCinemaModelRealmProxy.insertOrUpdate(realm, favoriteCinemaListItem, cache);
                }
                favoriteCinemaListOsList.setRow(i, cacheItemIndexfavoriteCinemaList);
            }
        } else {
            favoriteCinemaListOsList.removeAll();
            if (favoriteCinemaListList != null) {
                for (FavoriteCinemaModel favoriteCinemaListItem : favoriteCinemaListList) {
                    Long cacheItemIndexfavoriteCinemaList = cache.get(favoriteCinemaListItem);
                    if (cacheItemIndexfavoriteCinemaList == null) {
                        cacheItemIndexfavoriteCinemaList = com_dalnovex_majorcineplex_model_FavoriteCinemaModelRealmProxy.insertOrUpdate(realm, favoriteCinemaListItem, cache);
                    }
                    favoriteCinemaListOsList.addRow(cacheItemIndexfavoriteCinemaList);
                }
            }
        }
        String facebookId = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$facebookId();
        if (facebookId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.facebookIdIndex, rowIndex, facebookId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.facebookIdIndex, rowIndex, false);
        }
        // Required columns are written unconditionally, overwriting whatever the reused row held.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isConfirmIndex, rowIndex, ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$isConfirm(), false);
        String realmGet$latestCinemaId = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$latestCinemaId();
        if (realmGet$latestCinemaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latestCinemaIdIndex, rowIndex, realmGet$latestCinemaId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.latestCinemaIdIndex, rowIndex, false);
        }
        MGenModel mMGenCardObj = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$mMGenCard();
        if (mMGenCardObj != null) {
            Long cachemMGenCard = cache.get(mMGenCardObj);
            if (cachemMGenCard == null) {
                cachemMGenCard = com_dalnovex_majorcineplex_model_MGenModelRealmProxy.insertOrUpdate(realm, mMGenCardObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mMGenCardIndex, rowIndex, cachemMGenCard, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mMGenCardIndex, rowIndex);
        }
        String realmGet$loginToken = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$loginToken();
        if (realmGet$loginToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.loginTokenIndex, rowIndex, realmGet$loginToken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.loginTokenIndex, rowIndex, false);
        }
        Float mcashTotal = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$mcashTotal();
        if (mcashTotal != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.mcashTotalIndex, rowIndex, mcashTotal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mcashTotalIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.userMCashBalanceIndex, rowIndex, ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$userMCashBalance(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectedIndex, rowIndex, ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$isSelected(), false);
        BookingTicketModel bookingTicketModelObj = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface)object).realmGet$bookingTicketModel();
        if (bookingTicketModelObj != null) {
            Long cachebookingTicketModel = cache.get(bookingTicketModelObj);
            if (cachebookingTicketModel == null) {
                cachebookingTicketModel = com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxy.insertOrUpdate(realm, bookingTicketModelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bookingTicketModelIndex, rowIndex, cachebookingTicketModel, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.bookingTicketModelIndex, rowIndex);
        }
        // Returns the index of the row that now holds the object, whether it was reused or
        // created.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: it iterates the objects, skips cached ones, records proxies
     * already in this Realm, and for the rest reuses or creates the row by phone and overwrites
     * every column, clearing those whose value is null.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MemberProfileModel.class);
        long tableNativePtr = table.getNativePtr();
        MemberProfileModelColumnInfo columnInfo = (MemberProfileModelColumnInfo) realm.getSchema().getColumnInfo(MemberProfileModel.class);
        long pkColumnIndex = columnInfo.phoneIndex;
        long rowIndex = Table.NO_MATCH;
        while (objects.hasNext()) {
            RealmModel object = objects.next();
            // An object already handled in this batch, directly or through a link, is not written
            // again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$phone();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Two objects with the same phone in one batch write the same row, so the later
                // one's values win.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                // Cached before following links, so a link back to this object resolves to its
                // row.
                cache.put(object, rowIndex);
                String realmGet$msg = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$msg();
                if (realmGet$msg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.msgIndex, rowIndex, realmGet$msg, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.msgIndex, rowIndex, false);
                }
                String realmGet$msg_alt = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$msg_alt();
                if (realmGet$msg_alt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.msg_altIndex, rowIndex, realmGet$msg_alt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.msg_altIndex, rowIndex, false);
                }
                String realmGet$memberType = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$memberType();
                if (realmGet$memberType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.memberTypeIndex, rowIndex, realmGet$memberType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.memberTypeIndex, rowIndex, false);
                }
                String realmGet$userName = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$userName();
                if (realmGet$userName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userNameIndex, rowIndex, false);
                }
                String realmGet$phone_prefill = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$phone_prefill();
                if (realmGet$phone_prefill != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.phone_prefillIndex, rowIndex, realmGet$phone_prefill, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.phone_prefillIndex, rowIndex, false);
                }
                String realmGet$idOrPassport = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$idOrPassport();
                if (realmGet$idOrPassport != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idOrPassportIndex, rowIndex, realmGet$idOrPassport, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idOrPassportIndex, rowIndex, false);
                }
                ProfileModel profileModelObj = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$profileModel();
                if (profileModelObj != null) {
                    Long cacheprofileModel = cache.get(profileModelObj);
                    if (cacheprofileModel == null) {
                        cacheprofileModel = com_dalnovex_majorcineplex_model_ProfileModelRealmProxy.insertOrUpdate(realm, profileModelObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.profileModelIndex, rowIndex, cacheprofileModel, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.profileModelIndex, rowIndex);
                }
                String realmGet$memberId = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$memberId();
                if (realmGet$memberId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.memberIdIndex, rowIndex, realmGet$memberId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.memberIdIndex, rowIndex, false);
                }

                // As in the single insertOrUpdate, the stored list is read so a same-size source
                // overwrites in place and any other size rebuilds it.
                OsList followersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.followersIndex);
                RealmList<MemberFriendModel> followersList = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$followers();
                if (followersList != null && followersList.size() == followersOsList.size()) {
                    int objectCount = followersList.size();
                    for (int i = 0; i < objectCount; i++) {
                        MemberFriendModel followersItem = followersList.get(i);
                        Long cacheItemIndexfollowers = cache.get(followersItem);
                        if (cacheItemIndexfollowers == null) {
                            cacheItemIndexfollowers = com_dalnovex_majorcineplex_model_MemberFriendModelRealmProxy.insertOrUpdate(realm, followersItem, cache);
                        }
                        followersOsList.setRow(i, cacheItemIndexfollowers);
                    }
                } else {
                    followersOsList.removeAll();
                    if (followersList != null) {
                        for (MemberFriendModel followersItem : followersList) {
                            Long cacheItemIndexfollowers = cache.get(followersItem);
                            if (cacheItemIndexfollowers == null) {
                                cacheItemIndexfollowers = com_dalnovex_majorcineplex_model_MemberFriendModelRealmProxy.insertOrUpdate(realm, followersItem, cache);
                            }
                            followersOsList.addRow(cacheItemIndexfollowers);
                        }
                    }
                }

                OsList followingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.followingsIndex);
                RealmList<MemberFriendModel> followingsList = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$followings();
                if (followingsList != null && followingsList.size() == followingsOsList.size()) {
                    int objectCount = followingsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        MemberFriendModel followingsItem = followingsList.get(i);
                        Long cacheItemIndexfollowings = cache.get(followingsItem);
                        if (cacheItemIndexfollowings == null) {
                            cacheItemIndexfollowings = com_dalnovex_majorcineplex_model_MemberFriendModelRealmProxy.insertOrUpdate(realm, followingsItem, cache);
                        }
                        followingsOsList.setRow(i, cacheItemIndexfollowings);
                    }
                } else {
                    followingsOsList.removeAll();
                    if (followingsList != null) {
                        for (MemberFriendModel followingsItem : followingsList) {
                            Long cacheItemIndexfollowings = cache.get(followingsItem);
                            if (cacheItemIndexfollowings == null) {
                                cacheItemIndexfollowings = com_dalnovex_majorcineplex_model_MemberFriendModelRealmProxy.insertOrUpdate(realm, followingsItem, cache);
                            }
                            followingsOsList.addRow(cacheItemIndexfollowings);
                        }
                    }
                }
                Boolean isFollowing = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$isFollowing();
                if (isFollowing != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isFollowingIndex, rowIndex, isFollowing, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isFollowingIndex, rowIndex, false);
                }
                Number noOfTicket = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$noOfTicket();
                if (noOfTicket != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.noOfTicketIndex, rowIndex, noOfTicket.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.noOfTicketIndex, rowIndex, false);
                }
                Number noOfUnread = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$noOfUnread();
                if (noOfUnread != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.noOfUnreadIndex, rowIndex, noOfUnread.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.noOfUnreadIndex, rowIndex, false);
                }

                OsList favoriteCinemaIdsListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.favoriteCinemaIdsListIndex);
                // Value list emptied before refilling so a reused row does not keep old strings.
                favoriteCinemaIdsListOsList.removeAll();
                RealmList<java.lang.String> favoriteCinemaIdsListList = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$favoriteCinemaIdsList();
                if (favoriteCinemaIdsListList != null) {
                    for (java.lang.String favoriteCinemaIdsListItem : favoriteCinemaIdsListList) {
                        if (favoriteCinemaIdsListItem == null) {
                            favoriteCinemaIdsListOsList.addNull();
                        } else {
                            favoriteCinemaIdsListOsList.addString(favoriteCinemaIdsListItem);
                        }
                    }
                }

                OsList favoriteCinemaListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.favoriteCinemaListIndex);
                RealmList<FavoriteCinemaModel> favoriteCinemaListList = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$favoriteCinemaList();
                if (favoriteCinemaListList != null && favoriteCinemaListList.size() == favoriteCinemaListOsList.size()) {
                    int objectCount = favoriteCinemaListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        FavoriteCinemaModel favoriteCinemaListItem = favoriteCinemaListList.get(i);
                        Long cacheItemIndexfavoriteCinemaList = cache.get(favoriteCinemaListItem);
                        if (cacheItemIndexfavoriteCinemaList == null) {
                            cacheItemIndexfavoriteCinemaList = com_dalnovex_majorcineplex_model_FavoriteCinemaModelRealmProxy.insertOrUpdate(realm, favoriteCinemaListItem, cache);
                        }
                        favoriteCinemaListOsList.setRow(i, cacheItemIndexfavoriteCinemaList);
                    }
                } else {
                    favoriteCinemaListOsList.removeAll();
                    if (favoriteCinemaListList != null) {
                        for (FavoriteCinemaModel favoriteCinemaListItem : favoriteCinemaListList) {
                            Long cacheItemIndexfavoriteCinemaList = cache.get(favoriteCinemaListItem);
                            if (cacheItemIndexfavoriteCinemaList == null) {
                                cacheItemIndexfavoriteCinemaList = com_dalnovex_majorcineplex_model_FavoriteCinemaModelRealmProxy.insertOrUpdate(realm, favoriteCinemaListItem, cache);
                            }
                            favoriteCinemaListOsList.addRow(cacheItemIndexfavoriteCinemaList);
                        }
                    }
                }
                String realmGet$facebookId = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$facebookId();
                if (realmGet$facebookId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.facebookIdIndex, rowIndex, realmGet$facebookId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.facebookIdIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isConfirmIndex, rowIndex, ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$isConfirm(), false);
                String realmGet$latestCinemaId = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$latestCinemaId();
                if (realmGet$latestCinemaId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.latestCinemaIdIndex, rowIndex, realmGet$latestCinemaId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.latestCinemaIdIndex, rowIndex, false);
                }

                MGenModel mMGenCardObj = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$mMGenCard();
                if (mMGenCardObj != null) {
                    Long cachemMGenCard = cache.get(mMGenCardObj);
                    if (cachemMGenCard == null) {
                        cachemMGenCard = com_dalnovex_majorcineplex_model_MGenModelRealmProxy.insertOrUpdate(realm, mMGenCardObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.mMGenCardIndex, rowIndex, cachemMGenCard, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.mMGenCardIndex, rowIndex);
                }
                String realmGet$loginToken = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$loginToken();
                if (realmGet$loginToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.loginTokenIndex, rowIndex, realmGet$loginToken, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.loginTokenIndex, rowIndex, false);
                }
                Float mcashTotal = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$mcashTotal();
                if (mcashTotal != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.mcashTotalIndex, rowIndex, mcashTotal, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mcashTotalIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.userMCashBalanceIndex, rowIndex, ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$userMCashBalance(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectedIndex, rowIndex, ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$isSelected(), false);
                BookingTicketModel bookingTicketModelObj = ((com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) object).realmGet$bookingTicketModel();
                if (bookingTicketModelObj != null) {
                    Long cachebookingTicketModel = cache.get(bookingTicketModelObj);
                    if (cachebookingTicketModel == null) {
                        cachebookingTicketModel = com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxy.insertOrUpdate(realm, bookingTicketModelObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.bookingTicketModelIndex, rowIndex, cachebookingTicketModel, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.bookingTicketModelIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links until maxDepth. The cache maps
     * each managed object to its copy and the smallest depth it was copied at, so shared objects
     * share one copy and an object first reached deep is filled again when reached at a shallower
     * depth.
     */
    public static MemberProfileModel createDetachedCopy(MemberProfileModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond the limit, or for a null source, null is returned; for example with maxDepth 1 a
        // single link from a depth-1 object is asked for depth 2 and becomes null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache lookup lets an object reached twice give back the same unmanaged instance.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MemberProfileModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MemberProfileModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Seen at this depth or shallower, the earlier copy already holds at least as much, so
            // it is returned unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                return (MemberProfileModel) cachedObject.object;
            }
            // Seen deeper before, so it was copied with less depth left; the same instance is
            // refilled now from this shallower depth.
            unmanagedObject = (MemberProfileModel) cachedObject.object;
            // Lowering minDepth records the new depth so later visits at this depth or deeper
            // return the instance directly.
            cachedObject.minDepth = currentDepth;
        }
        com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface unmanagedCopy = (com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) unmanagedObject;
        com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface realmSource = (com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$msg(realmSource.realmGet$msg());
        unmanagedCopy.realmSet$msg_alt(realmSource.realmGet$msg_alt());
        unmanagedCopy.realmSet$memberType(realmSource.realmGet$memberType());
        unmanagedCopy.realmSet$userName(realmSource.realmGet$userName());
        // phone is copied here because the target is a plain object whose setter stores it; on a
        // proxy this setter would throw.
        unmanagedCopy.realmSet$phone(realmSource.realmGet$phone());
        unmanagedCopy.realmSet$phone_prefill(realmSource.realmGet$phone_prefill());
        unmanagedCopy.realmSet$idOrPassport(realmSource.realmGet$idOrPassport());

        // Deep copy of profileModel
        unmanagedCopy.realmSet$profileModel(
            com_dalnovex_majorcineplex_model_ProfileModelRealmProxy.createDetachedCopy(realmSource.realmGet$profileModel(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$memberId(realmSource.realmGet$memberId());

        // Deep copy of followers
        if (currentDepth == maxDepth) {
            // At the depth limit list fields are set to null, not to empty lists, so callers can
            // tell a cut-off list from an empty one.
            unmanagedCopy.realmSet$followers(null);
        } else {
            RealmList<MemberFriendModel> managedfollowersList = realmSource.realmGet$followers();
            RealmList<MemberFriendModel> unmanagedfollowersList = new RealmList<MemberFriendModel>();
            unmanagedCopy.realmSet$followers(unmanagedfollowersList);
            int nextDepth = currentDepth + 1;
            // Each element is copied one level deeper; elements beyond maxDepth come back as null
            // and are still added at their position.
            int size = managedfollowersList.size();
            for (int i = 0; i < size; i++) {
                MemberFriendModel item = com_dalnovex_majorcineplex_model_MemberFriendModelRealmProxy.createDetachedCopy(managedfollowersList.get(i), nextDepth, maxDepth, cache);
                unmanagedfollowersList.add(item);
            }
        }

        // Deep copy of followings
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$followings(null);
        } else {
            RealmList<MemberFriendModel> managedfollowingsList = realmSource.realmGet$followings();
            RealmList<MemberFriendModel> unmanagedfollowingsList = new RealmList<MemberFriendModel>();
            unmanagedCopy.realmSet$followings(unmanagedfollowingsList);
            int nextDepth = currentDepth + 1;
            int size = managedfollowingsList.size();
            for (int i = 0; i < size; i++) {
                MemberFriendModel item = com_dalnovex_majorcineplex_model_MemberFriendModelRealmProxy.createDetachedCopy(managedfollowingsList.get(i), nextDepth, maxDepth, cache);
                unmanagedfollowingsList.add(item);
            }
        }
        unmanagedCopy.realmSet$isFollowing(realmSource.realmGet$isFollowing());
        unmanagedCopy.realmSet$noOfTicket(realmSource.realmGet$noOfTicket());
        unmanagedCopy.realmSet$noOfUnread(realmSource.realmGet$noOfUnread());
        // The string list is copied in full at any depth, since strings carry no further links.
        unmanagedCopy.realmSet$favoriteCinemaIdsList(new RealmList<java.lang.String>());
        // addAll copies the string values into the new unmanaged list, so it no longer tracks the
        // row.
        unmanagedCopy.realmGet$favoriteCinemaIdsList().addAll(realmSource.realmGet$favoriteCinemaIdsList());

        // Deep copy of favoriteCinemaList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$favoriteCinemaList(null);
        } else {
            RealmList<FavoriteCinemaModel> managedfavoriteCinemaListList = realmSource.realmGet$favoriteCinemaList();
            RealmList<FavoriteCinemaModel> unmanagedfavoriteCinemaListList = new RealmList<FavoriteCinemaModel>();
            unmanagedCopy.realmSet$favoriteCinemaList(unmanagedfavoriteCinemaListList);
            int nextDepth = currentDepth + 1;
            int size = managedfavoriteCinemaListList.size();
            for (int i = 0; i < size; i++) {
                FavoriteCinemaModel item = com_dalnovex_majorcineplex_model_FavoriteCinemaModelRealmProxy.createDetachedCopy(managedfavoriteCinemaListList.get(i), nextDepth, maxDepth, cache);
                unmanagedfavoriteCinemaListList.add(item);
            }
        }
        unmanagedCopy.realmSet$facebookId(realmSource.realmGet$facebookId());
        unmanagedCopy.realmSet$isConfirm(realmSource.realmGet$isConfirm());
        unmanagedCopy.realmSet$latestCinemaId(realmSource.realmGet$latestCinemaId());

        // Deep copy of mMGenCard
        unmanagedCopy.realmSet$mMGenCard(
            com_dalnovex_majorcineplex_model_MGenModelRealmProxy.createDetachedCopy(realmSource.realmGet$mMGenCard(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$loginToken(realmSource.realmGet$loginToken());
        unmanagedCopy.realmSet$mcashTotal(realmSource.realmGet$mcashTotal());
        unmanagedCopy.realmSet$userMCashBalance(realmSource.realmGet$userMCashBalance());
        unmanagedCopy.realmSet$isSelected(realmSource.realmGet$isSelected());

        // Deep copy of bookingTicketModel
        unmanagedCopy.realmSet$bookingTicketModel(
            com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxy.createDetachedCopy(realmSource.realmGet$bookingTicketModel(), currentDepth + 1, maxDepth, cache));
        // Returns the unmanaged copy; with a cache hit the same instance that was returned before.
        return unmanagedObject;
    }

    /**
     * Copies every property except phone from newObject onto the managed realmObject that already
     * has the same key; linked objects are resolved through the cache or copyOrUpdate with update
     * always true, and lists are overwritten in place when sizes match.
     */
    static MemberProfileModel update(Realm realm, MemberProfileModel realmObject, MemberProfileModel newObject, Map<RealmModel, RealmObjectProxy> cache) {
        final com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface realmObjectTarget = (com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) realmObject;
        final com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface realmObjectSource = (com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface) newObject;
        // Plain columns are overwritten even when the new value is null; phone is left out because
        // it is the key that matched.
        realmObjectTarget.realmSet$msg(realmObjectSource.realmGet$msg());
        realmObjectTarget.realmSet$msg_alt(realmObjectSource.realmGet$msg_alt());
        realmObjectTarget.realmSet$memberType(realmObjectSource.realmGet$memberType());
        realmObjectTarget.realmSet$userName(realmObjectSource.realmGet$userName());
        realmObjectTarget.realmSet$phone_prefill(realmObjectSource.realmGet$phone_prefill());
        realmObjectTarget.realmSet$idOrPassport(realmObjectSource.realmGet$idOrPassport());
        // A null link clears the target's link; otherwise a cached result or an updated copy is
        // linked.
        ProfileModel profileModelObj = realmObjectSource.realmGet$profileModel();
        if (profileModelObj == null) {
            realmObjectTarget.realmSet$profileModel(null);
        } else {
            ProfileModel cacheprofileModel = (ProfileModel) cache.get(profileModelObj);
            if (cacheprofileModel != null) {
                realmObjectTarget.realmSet$profileModel(cacheprofileModel);
            } else {
                // Always true here, so an existing ProfileModel row with the same key is updated
                // instead of duplicated.
                realmObjectTarget.realmSet$profileModel(com_dalnovex_majorcineplex_model_ProfileModelRealmProxy.copyOrUpdate(realm, profileModelObj, true, cache));
            }
        }
        realmObjectTarget.realmSet$memberId(realmObjectSource.realmGet$memberId());

        RealmList<MemberFriendModel> followersList = realmObjectSource.realmGet$followers();
        RealmList<MemberFriendModel> followersRealmList = realmObjectTarget.realmGet$followers();
        // Same sizes are overwritten element by element with set; for example 3 stored and 3 new
        // gives three set calls and no removals.
        if (followersList != null && followersList.size() == followersRealmList.size()) {
            int objects = followersList.size();
            for (int i = 0; i < objects; i++) {
                MemberFriendModel followersItem = followersList.get(i);
                MemberFriendModel cachefollowers = (MemberFriendModel) cache.get(followersItem);
                if (cachefollowers != null) {
                    followersRealmList.set(i, cachefollowers);
                } else {
                    followersRealmList.set(i, com_dalnovex_majorcineplex_model_MemberFriendModelRealmProxy.copyOrUpdate(realm, followersItem, true, cache));
                }
            }
        } else {
            // Different sizes or a null source clear the list first, so a null source leaves it
            // empty.
            followersRealmList.clear();
            if (followersList != null) {
                for (int i = 0; i < followersList.size(); i++) {
                    MemberFriendModel followersItem = followersList.get(i);
                    MemberFriendModel cachefollowers = (MemberFriendModel) cache.get(followersItem);
                    if (cachefollowers != null) {
                        followersRealmList.add(cachefollowers);
                    } else {
                        followersRealmList.add(com_dalnovex_majorcineplex_model_MemberFriendModelRealmProxy.copyOrUpdate(realm, followersItem, true, cache));
                    }
                }
            }
        }

        RealmList<MemberFriendModel> followingsList = realmObjectSource.realmGet$followings();
        RealmList<MemberFriendModel> followingsRealmList = realmObjectTarget.realmGet$followings();
        if (followingsList != null && followingsList.size() == followingsRealmList.size()) {
            int objects = followingsList.size();
            for (int i = 0; i < objects; i++) {
                MemberFriendModel followingsItem = followingsList.get(i);
                MemberFriendModel cachefollowings = (MemberFriendModel) cache.get(followingsItem);
                if (cachefollowings != null) {
                    followingsRealmList.set(i, cachefollowings);
                } else {
                    followingsRealmList.set(i, com_dalnovex_majorcineplex_model_MemberFriendModelRealmProxy.copyOrUpdate(realm, followingsItem, true, cache));
                }
            }
        } else {
            followingsRealmList.clear();
            if (followingsList != null) {
                for (int i = 0; i < followingsList.size(); i++) {
                    MemberFriendModel followingsItem = followingsList.get(i);
                    MemberFriendModel cachefollowings = (MemberFriendModel) cache.get(followingsItem);
                    if (cachefollowings != null) {
                        followingsRealmList.add(cachefollowings);
                    } else {
                        followingsRealmList.add(com_dalnovex_majorcineplex_model_MemberFriendModelRealmProxy.copyOrUpdate(realm, followingsItem, true, cache));
                    }
                }
            }
        }
        realmObjectTarget.realmSet$isFollowing(realmObjectSource.realmGet$isFollowing());
        realmObjectTarget.realmSet$noOfTicket(realmObjectSource.realmGet$noOfTicket());
        realmObjectTarget.realmSet$noOfUnread(realmObjectSource.realmGet$noOfUnread());
        // The value-list setter empties the target's strings and adds the source's, null entries
        // included.
        realmObjectTarget.realmSet$favoriteCinemaIdsList(realmObjectSource.realmGet$favoriteCinemaIdsList());

        RealmList<FavoriteCinemaModel> favoriteCinemaListList = realmObjectSource.realmGet$favoriteCinemaList();
        RealmList<FavoriteCinemaModel> favoriteCinemaListRealmList = realmObjectTarget.realmGet$favoriteCinemaList();
        if (favoriteCinemaListList != null && favoriteCinemaListList.size() == favoriteCinemaListRealmList.size()) {
            int objects = favoriteCinemaListList.size();
            for (int i = 0; i < objects; i++) {
                FavoriteCinemaModel favoriteCinemaListItem = favoriteCinemaListList.get(i);
                FavoriteCinemaModel cachefavoriteCinemaList = (FavoriteCinemaModel) cache.get(favoriteCinemaListItem);
                if (cachefavoriteCinemaList != null) {
                    favoriteCinemaListRealmList.set(i, cachefavoriteCinemaList);
                } else {
                    favoriteCinemaListRealmList.set(i, com_dalnovex_majorcineplex_model_FavoriteCinemaModelRealmProxy.copyOrUpdate(realm, favoriteCinemaListItem, true, cache));
                }
            }
        } else {
            favoriteCinemaListRealmList.clear();
            if (favoriteCinemaListList != null) {
                for (int i = 0; i < favoriteCinemaListList.size(); i++) {
                    FavoriteCinemaModel favoriteCinemaListItem = favoriteCinemaListList.get(i);
                    FavoriteCinemaModel cachefavoriteCinemaList = (FavoriteCinemaModel) cache.get(favoriteCinemaListItem);
                    if (cachefavoriteCinemaList != null) {
                        favoriteCinemaListRealmList.add(cachefavoriteCinemaList);
                    } else {
                        favoriteCinemaListRealmList.add(com_dalnovex_majorcineplex_model_FavoriteCinemaModelRealmProxy.copyOrUpdate(realm, favoriteCinemaListItem, true, cache));
                    }
                }
            }
        }
        realmObjectTarget.realmSet$facebookId(realmObjectSource.realmGet$facebookId());
        realmObjectTarget.realmSet$isConfirm(realmObjectSource.realmGet$isConfirm());
        realmObjectTarget.realmSet$latestCinemaId(realmObjectSource.realmGet$latestCinemaId());

        MGenModel mMGenCardObj = realmObjectSource.realmGet$mMGenCard();
        if (mMGenCardObj == null) {
            realmObjectTarget.realmSet$mMGenCard(null);
        } else {
            MGenModel cachemMGenCard = (MGenModel) cache.get(mMGenCardObj);
            if (cachemMGenCard != null) {
                realmObjectTarget.realmSet$mMGenCard(cachemMGenCard);
            } else {
                realmObjectTarget.realmSet$mMGenCard(com_dalnovex_majorcineplex_model_MGenModelRealmProxy.copyOrUpdate(realm, mMGenCardObj, true, cache));
            }
        }
        realmObjectTarget.realmSet$loginToken(realmObjectSource.realmGet$loginToken());
        realmObjectTarget.realmSet$mcashTotal(realmObjectSource.realmGet$mcashTotal());
        realmObjectTarget.realmSet$userMCashBalance(realmObjectSource.realmGet$userMCashBalance());
        realmObjectTarget.realmSet$isSelected(realmObjectSource.realmGet$isSelected());
        BookingTicketModel bookingTicketModelObj = realmObjectSource.realmGet$bookingTicketModel();
        if (bookingTicketModelObj == null) {
            realmObjectTarget.realmSet$bookingTicketModel(null);
        } else {
            BookingTicketModel cachebookingTicketModel = (BookingTicketModel) cache.get(bookingTicketModelObj);
            if (cachebookingTicketModel != null) {
                realmObjectTarget.realmSet$bookingTicketModel(cachebookingTicketModel);
            } else {
                realmObjectTarget.realmSet$bookingTicketModel(com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxy.copyOrUpdate(realm, bookingTicketModelObj, true, cache));
            }
        }
        // Returns the same managed object it was given, now holding the new values.
        return realmObject;
    }

    /**
     * Returns "Invalid object" when the proxy is no longer valid, otherwise lists each property as
     * {name:value}; links show only the target class name and lists only their size, so nested
     * objects are never printed.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because every accessor below would throw on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output starts "MemberProfileModel = proxy[" and ends with "]", with one {name:value}
        // group per property separated by commas.
        StringBuilder stringBuilder = new StringBuilder("MemberProfileModel = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("msg:");
        stringBuilder.append(realmGet$msg() != null ? realmGet$msg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("msg_alt:");
        stringBuilder.append(realmGet$msg_alt() != null ? realmGet$msg_alt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("memberType:");
        stringBuilder.append(realmGet$memberType() != null ? realmGet$memberType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("userName:");
        stringBuilder.append(realmGet$userName() != null ? realmGet$userName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("phone:");
        stringBuilder.append(realmGet$phone() != null ? realmGet$phone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("phone_prefill:");
        stringBuilder.append(realmGet$phone_prefill() != null ? realmGet$phone_prefill() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("idOrPassport:");
        stringBuilder.append(realmGet$idOrPassport() != null ? realmGet$idOrPassport() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("profileModel:");
        // Only the target class name is printed, so the linked ProfileModel is not read further.
        stringBuilder.append(realmGet$profileModel() != null ? "ProfileModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("memberId:");
        stringBuilder.append(realmGet$memberId() != null ? realmGet$memberId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("followers:");
        // Lists show the element type and count, for example RealmList<MemberFriendModel>[3] for
        // three followers.
        stringBuilder.append("RealmList<MemberFriendModel>[").append(realmGet$followers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("followings:");
        stringBuilder.append("RealmList<MemberFriendModel>[").append(realmGet$followings().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isFollowing:");
        stringBuilder.append(realmGet$isFollowing() != null ? realmGet$isFollowing() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("noOfTicket:");
        stringBuilder.append(realmGet$noOfTicket() != null ? realmGet$noOfTicket() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("noOfUnread:");
        stringBuilder.append(realmGet$noOfUnread() != null ? realmGet$noOfUnread() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("favoriteCinemaIdsList:");
        stringBuilder.append("RealmList<String>[").append(realmGet$favoriteCinemaIdsList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("favoriteCinemaList:");
        stringBuilder.append("RealmList<FavoriteCinemaModel>[").append(realmGet$favoriteCinemaList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("facebookId:");
        stringBuilder.append(realmGet$facebookId() != null ? realmGet$facebookId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isConfirm:");
        // Primitive columns are appended directly, since they cannot be null.
        stringBuilder.append(realmGet$isConfirm());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("latestCinemaId:");
        stringBuilder.append(realmGet$latestCinemaId() != null ? realmGet$latestCinemaId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mMGenCard:");
        stringBuilder.append(realmGet$mMGenCard() != null ? "MGenModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("loginToken:");
        stringBuilder.append(realmGet$loginToken() != null ? realmGet$loginToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mcashTotal:");
        stringBuilder.append(realmGet$mcashTotal() != null ? realmGet$mcashTotal() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("userMCashBalance:");
        stringBuilder.append(realmGet$userMCashBalance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isSelected:");
        stringBuilder.append(realmGet$isSelected());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("bookingTicketModel:");
        stringBuilder.append(realmGet$bookingTicketModel() != null ? "BookingTicketModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        // Each getter here reads the row again, so the text reflects the stored values at the time
        // of the call.
        return stringBuilder.toString();
    }

    /**
     * Lets other code reach this proxy's Realm and row, for example to take its row index when
     * linking to it.
     */
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Builds the hash from the same three values equals compares: Realm file path, table name and
     * row index, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        // Reads the Realm and row without a validity check, so it depends on proxyState having
        // been injected.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17 and 31 combination; null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int: row 5 gives 5 and row 2^32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they wrap the same row: same Realm path, same table name and same
     * row index, even if they are different instances.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a plain MemberProfileModel never equals a proxy, even
        // with the same field values.
        if (o == null || getClass() != o.getClass()) return false;
        com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxy aMemberProfileModel = (com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMemberProfileModel.proxyState.getRealm$realm().getPath();
        // Null-safe comparison of the two Realm file paths; two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMemberProfileModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Rows are compared by index last, after path and table name matched.
        if (proxyState.getRow$realm().getIndex() != aMemberProfileModel.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
