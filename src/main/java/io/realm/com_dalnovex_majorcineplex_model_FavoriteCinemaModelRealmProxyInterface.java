/*
 * Declares Realm accessor pairs for a favorite cinema's cinema id and operator code strings.
 */
package io.realm;

public interface com_dalnovex_majorcineplex_model_FavoriteCinemaModelRealmProxyInterface {
    public String realmGet$cinemaId();
    public void realmSet$cinemaId(String value);
    public String realmGet$operatorCode();
    public void realmSet$operatorCode(String value);
}
