/*
 * Declares the Realm accessors for two RealmLists of linked MyTicketModel objects, one for valid
 * tickets and one for the collection list, both holding links rather than copies.
 */
package io.realm;

import com.dalnovex.majorcineplex.model.response.MyTicketModel;

public interface com_dalnovex_majorcineplex_model_response_MyTicketResponseModelRealmProxyInterface {
    public RealmList<MyTicketModel> realmGet$mValidListTicket();
    public void realmSet$mValidListTicket(RealmList<MyTicketModel> value);
    public RealmList<MyTicketModel> realmGet$mCollectionListTicket();
    public void realmSet$mCollectionListTicket(RealmList<MyTicketModel> value);
}
