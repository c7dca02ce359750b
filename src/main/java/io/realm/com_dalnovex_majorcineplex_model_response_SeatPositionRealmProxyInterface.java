/*
 * Declares the Realm accessor pairs for a seat position: row, column and area numbers plus
 * realRowIndex and realColumnIndex, each a boxed Integer that may be null until set.
 */
package io.realm;

public interface com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxyInterface {
    public Integer realmGet$rowIndex();
    public void realmSet$rowIndex(Integer value);
    public Integer realmGet$columnIndex();
    public void realmSet$columnIndex(Integer value);
    public Integer realmGet$areaNumber();
    public void realmSet$areaNumber(Integer value);
    public Integer realmGet$realRowIndex();
    public void realmSet$realRowIndex(Integer value);
    public Integer realmGet$realColumnIndex();
    public void realmSet$realColumnIndex(Integer value);
}
