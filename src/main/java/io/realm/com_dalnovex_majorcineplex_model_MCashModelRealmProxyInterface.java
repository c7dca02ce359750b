/*
 * Declares Realm get/set accessor pairs for an MCash record's fields; each realmGet$ reads one
 * field and its matching realmSet$ writes it.
 */
package io.realm;

public interface com_dalnovex_majorcineplex_model_MCashModelRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public Integer realmGet$amount();
    public void realmSet$amount(Integer value);
    public String realmGet$lastTopUp();
    public void realmSet$lastTopUp(String value);
    public String realmGet$cardNo();
    public void realmSet$cardNo(String value);
    public Integer realmGet$type();
    public void realmSet$type(Integer value);
    public Boolean realmGet$isDefault();
    public void realmSet$isDefault(Boolean value);
    /**
     * Unlike the boxed fields above, isSelected is a primitive boolean, so it cannot hold null.
     */
    public boolean realmGet$isSelected();
    public void realmSet$isSelected(boolean value);
}
