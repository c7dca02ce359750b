/*
 * Declares the Realm accessor pairs for a promotion category. It has a boxed Integer id and
 * priority, nameEn and nameKh labels, and createdBy and updatedBy strings, and any of these may be
 * null.
 */
package io.realm;

public interface com_dalnovex_majorcineplex_model_response_PromotionCategoryModelRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$nameEn();
    public void realmSet$nameEn(String value);
    public String realmGet$nameKh();
    public void realmSet$nameKh(String value);
    public Integer realmGet$priority();
    public void realmSet$priority(Integer value);
    public String realmGet$createdBy();
    public void realmSet$createdBy(String value);
    public String realmGet$updatedBy();
    public void realmSet$updatedBy(String value);
}
