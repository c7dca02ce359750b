/*
 * Declares the Realm accessor pairs for a stored promotion, with one realmGet$ and one realmSet$
 * per field. Apart from the boxed Integer id, every field is a String, including the dates,
 * priority and the active flag, so ordering, date checks or flag tests on them work on text unless
 * parsed first. The category reference promotionCategoryId is also a String, while the category
 * accessors type their id as an Integer.
 */
package io.realm;

public interface com_dalnovex_majorcineplex_model_response_PromotionResponseModelRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$link();
    public void realmSet$link(String value);
    public String realmGet$promotionImage();
    public void realmSet$promotionImage(String value);
    public String realmGet$promotionLogo();
    public void realmSet$promotionLogo(String value);
    public String realmGet$promotionCategoryId();
    public void realmSet$promotionCategoryId(String value);
    public String realmGet$startDate();
    public void realmSet$startDate(String value);
    public String realmGet$endDate();
    public void realmSet$endDate(String value);
    public String realmGet$expireDate();
    public void realmSet$expireDate(String value);
    /**
     * priority and isActive are strings here, so a numeric sort or a true or false test needs an
     * explicit conversion first.
     */
    public String realmGet$priority();
    public void realmSet$priority(String value);
    public String realmGet$isActive();
    public void realmSet$isActive(String value);
    public String realmGet$buttonNameKh();
    public void realmSet$buttonNameKh(String value);
    public String realmGet$buttonNameEn();
    public void realmSet$buttonNameEn(String value);
    public String realmGet$description_kh();
    public void realmSet$description_kh(String value);
    public String realmGet$title_kh();
    public void realmSet$title_kh(String value);
    public String realmGet$termAndCondition();
    public void realmSet$termAndCondition(String value);
}
