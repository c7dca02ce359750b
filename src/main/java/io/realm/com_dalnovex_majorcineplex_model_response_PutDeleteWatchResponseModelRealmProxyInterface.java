/*
 * Declares the Realm accessors for three RealmLists of plain strings: the interested, watched and
 * recommended lists. These are stored as lists of primitive values rather than links to objects.
 */
package io.realm;

public interface com_dalnovex_majorcineplex_model_response_PutDeleteWatchResponseModelRealmProxyInterface {
    public RealmList<String> realmGet$mInterestedList();
    public void realmSet$mInterestedList(RealmList<String> value);
    public RealmList<String> realmGet$mWatchedList();
    public void realmSet$mWatchedList(RealmList<String> value);
    public RealmList<String> realmGet$mRecommendedList();
    public void realmSet$mRecommendedList(RealmList<String> value);
}
