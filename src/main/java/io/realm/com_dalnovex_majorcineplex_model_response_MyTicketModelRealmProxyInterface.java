/*
 * Declares the Realm accessor pairs for a stored ticket record, with one realmGet$ and one
 * realmSet$ per field. Most fields are strings holding booking, contact, cinema and showtime
 * details. paid and visible are boxed Booleans that may be null. Five fields link to other stored
 * objects: seats, banners, snacks and friends are RealmLists, and movie is a single RealMovieModel
 * link.
 */
package io.realm;

import com.dalnovex.majorcineplex.model.RealMovieModel;
import com.dalnovex.majorcineplex.model.response.FriendGoWith;
import com.dalnovex.majorcineplex.model.response.MyRewardModel;
import com.dalnovex.majorcineplex.model.response.SeatsInTicketModel;
import com.dalnovex.majorcineplex.model.response.SnackItem;

public interface com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxyInterface {
    public String realmGet$historyId();
    public void realmSet$historyId(String value);
    public String realmGet$vistaTransNumber();
    public void realmSet$vistaTransNumber(String value);
    public String realmGet$vistaBookingId();
    public void realmSet$vistaBookingId(String value);
    public String realmGet$vistaBookingNumber();
    public void realmSet$vistaBookingNumber(String value);
    public String realmGet$order_id();
    public void realmSet$order_id(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$cinemaId();
    public void realmSet$cinemaId(String value);
    public String realmGet$cinemaName();
    public void realmSet$cinemaName(String value);
    public String realmGet$cinemaAddress();
    public void realmSet$cinemaAddress(String value);
    public String realmGet$showtime();
    public void realmSet$showtime(String value);
    /**
     * paid is a boxed Boolean, so a ticket can carry null here, and code that unboxes it to test
     * payment would throw on null.
     */
    public Boolean realmGet$paid();
    public void realmSet$paid(Boolean value);
    public String realmGet$printStream();
    public void realmSet$printStream(String value);
    public String realmGet$systemType();
    public void realmSet$systemType(String value);
    /**
     * seatsInTicketModel links SeatsInTicketModel objects, each carrying its own price and
     * position list.
     */
    public RealmList<SeatsInTicketModel> realmGet$seatsInTicketModel();
    public void realmSet$seatsInTicketModel(RealmList<SeatsInTicketModel> value);
    /**
     * movie links one RealMovieModel object and may be null when no movie is attached.
     */
    public RealMovieModel realmGet$movie();
    public void realmSet$movie(RealMovieModel value);
    /**
     * bannerList reuses MyRewardModel as its element type, so banner entries are stored in the
     * same table as rewards.
     */
    public RealmList<MyRewardModel> realmGet$bannerList();
    public void realmSet$bannerList(RealmList<MyRewardModel> value);
    public RealmList<SnackItem> realmGet$snack_or_others();
    public void realmSet$snack_or_others(RealmList<SnackItem> value);
    public RealmList<FriendGoWith> realmGet$friendGoWithList();
    public void realmSet$friendGoWithList(RealmList<FriendGoWith> value);
    public String realmGet$userSessionId();
    public void realmSet$userSessionId(String value);
    public String realmGet$theatreName();
    public void realmSet$theatreName(String value);
    public Boolean realmGet$visible();
    public void realmSet$visible(Boolean value);
    public String realmGet$language();
    public void realmSet$language(String value);
    public String realmGet$showtimeSessionId();
    public void realmSet$showtimeSessionId(String value);
}
