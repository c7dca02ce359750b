/*
 * Declares Realm accessor pairs for a member profile: identity and login strings, flags and
 * counters, MCash amounts, linked single objects and lists of favorite cinemas and friends. Each
 * realmGet$ reads one field and its matching realmSet$ writes it; a pair touches only the field it
 * names.
 */
package io.realm;

import com.dalnovex.majorcineplex.model.BookingTicketModel;
import com.dalnovex.majorcineplex.model.FavoriteCinemaModel;
import com.dalnovex.majorcineplex.model.MGenModel;
import com.dalnovex.majorcineplex.model.MemberFriendModel;
import com.dalnovex.majorcineplex.model.ProfileModel;

public interface com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxyInterface {
    public String realmGet$memberId();
    public void realmSet$memberId(String value);
    public String realmGet$facebookId();
    public void realmSet$facebookId(String value);
    public String realmGet$latestCinemaId();
    public void realmSet$latestCinemaId(String value);
    public String realmGet$memberType();
    public void realmSet$memberType(String value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
    public String realmGet$loginToken();
    public void realmSet$loginToken(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$idOrPassport();
    public void realmSet$idOrPassport(String value);
    /**
     * isConfirm and isSelected are primitive booleans, so unlike the boxed Integer counters and
     * the isFollowing flag they are never null.
     */
    public boolean realmGet$isConfirm();
    public void realmSet$isConfirm(boolean value);
    public String realmGet$msg();
    public void realmSet$msg(String value);
    public String realmGet$msg_alt();
    public void realmSet$msg_alt(String value);
    public String realmGet$phone_prefill();
    public void realmSet$phone_prefill(String value);
    public Integer realmGet$noOfUnread();
    public void realmSet$noOfUnread(Integer value);
    public Integer realmGet$noOfTicket();
    public void realmSet$noOfTicket(Integer value);
    public boolean realmGet$isSelected();
    public void realmSet$isSelected(boolean value);
    /**
     * The MCash balance is a primitive int while the total is a boxed Float, so the two use
     * different numeric types and only the total can be null.
     */
    public int realmGet$userMCashBalance();
    public void realmSet$userMCashBalance(int value);
    public Float realmGet$mcashTotal();
    public void realmSet$mcashTotal(Float value);
    /**
     * These three accessor pairs link to single objects of other model types rather than holding
     * their fields directly.
     */
    public MGenModel realmGet$mMGenCard();
    public void realmSet$mMGenCard(MGenModel value);
    public ProfileModel realmGet$profileModel();
    public void realmSet$profileModel(ProfileModel value);
    public BookingTicketModel realmGet$bookingTicketModel();
    public void realmSet$bookingTicketModel(BookingTicketModel value);
    /**
     * favoriteCinemaList holds linked FavoriteCinemaModel objects while favoriteCinemaIdsList
     * holds plain id strings; they are separate lists and nothing here keeps them in step.
     */
    public RealmList<FavoriteCinemaModel> realmGet$favoriteCinemaList();
    public void realmSet$favoriteCinemaList(RealmList<FavoriteCinemaModel> value);
    public RealmList<String> realmGet$favoriteCinemaIdsList();
    public void realmSet$favoriteCinemaIdsList(RealmList<String> value);
    /**
     * followers and followings both hold MemberFriendModel entries but are kept as two independent
     * lists.
     */
    public RealmList<MemberFriendModel> realmGet$followers();
    public void realmSet$followers(RealmList<MemberFriendModel> value);
    public RealmList<MemberFriendModel> realmGet$followings();
    public void realmSet$followings(RealmList<MemberFriendModel> value);
    public Boolean realmGet$isFollowing();
    public void realmSet$isFollowing(Boolean value);
}
