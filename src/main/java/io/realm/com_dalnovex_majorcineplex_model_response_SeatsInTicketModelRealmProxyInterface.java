/*
 * Declares the Realm accessor pairs for one seat on a ticket: the seat number, ticket type code
 * and name, area category code, a price, and a RealmList linking its SeatsPositionModel entries.
 */
package io.realm;

import com.dalnovex.majorcineplex.model.response.SeatsPositionModel;

public interface com_dalnovex_majorcineplex_model_response_SeatsInTicketModelRealmProxyInterface {
    public String realmGet$seatNumber();
    public void realmSet$seatNumber(String value);
    /**
     * price is a boxed Long, so it may be null and must be checked before unboxing.
     */
    public Long realmGet$price();
    public void realmSet$price(Long value);
    public String realmGet$ticketTypeCode();
    public void realmSet$ticketTypeCode(String value);
    public String realmGet$ticketName();
    public void realmSet$ticketName(String value);
    public String realmGet$seatsAreaCatCode();
    public void realmSet$seatsAreaCatCode(String value);
    public RealmList<SeatsPositionModel> realmGet$position();
    public void realmSet$position(RealmList<SeatsPositionModel> value);
}
