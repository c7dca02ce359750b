/*
 * Declares the Realm accessor pairs for a stored reward catalogue entry, with one realmGet$ and
 * one realmSet$ per field. Text fields cover names, details, dates, images, tc and several
 * description variants, and the point and money amounts are also Strings. The stock counts and
 * display order are boxed Integers and IsActive is a boxed Boolean, so each of these may be null.
 */
package io.realm;

public interface com_dalnovex_majorcineplex_model_response_RewardModelRealmProxyInterface {
    public String realmGet$strRewardID();
    public void realmSet$strRewardID(String value);
    public String realmGet$strRewardName();
    public void realmSet$strRewardName(String value);
    public String realmGet$strRewardDetail();
    public void realmSet$strRewardDetail(String value);
    public String realmGet$strRewardShort();
    public void realmSet$strRewardShort(String value);
    public String realmGet$strEndDate();
    public void realmSet$strEndDate(String value);
    public String realmGet$strStartDate();
    public void realmSet$strStartDate(String value);
    public String realmGet$strCategoryID();
    public void realmSet$strCategoryID(String value);
    /**
     * decPoint and decMoney hold amounts as text, so arithmetic or comparison needs parsing and
     * must cope with empty or malformed values.
     */
    public String realmGet$decPoint();
    public void realmSet$decPoint(String value);
    public String realmGet$decMoney();
    public void realmSet$decMoney(String value);
    /**
     * intStockTotal and intStockBalance are separate nullable counts, and nothing here keeps the
     * balance at or below the total.
     */
    public Integer realmGet$intStockTotal();
    public void realmSet$intStockTotal(Integer value);
    public Integer realmGet$intStockBalance();
    public void realmSet$intStockBalance(Integer value);
    /**
     * IsActive is a boxed Boolean, so null is possible as a third state besides true and false.
     */
    public Boolean realmGet$IsActive();
    public void realmSet$IsActive(Boolean value);
    public Integer realmGet$intRewardOrder();
    public void realmSet$intRewardOrder(Integer value);
    public String realmGet$strRewardImage1();
    public void realmSet$strRewardImage1(String value);
    public String realmGet$strRewardImage2();
    public void realmSet$strRewardImage2(String value);
    public String realmGet$strCampaignContentData();
    public void realmSet$strCampaignContentData(String value);
    public String realmGet$tc();
    public void realmSet$tc(String value);
    public String realmGet$strRewardEng();
    public void realmSet$strRewardEng(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$description_eng();
    public void realmSet$description_eng(String value);
    public String realmGet$description_thai();
    public void realmSet$description_thai(String value);
    public String realmGet$link();
    public void realmSet$link(String value);
    public String realmGet$file();
    public void realmSet$file(String value);
}
