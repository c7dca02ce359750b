/*
 * Declares the accessor pairs Realm uses to read and write each stored field of a user's reward
 * record, with one realmGet$ and one realmSet$ per field. Nearly every field is a String,
 * including the point and money amounts, so any numeric work on them needs parsing first. Only
 * isKeepLocalStore is a primitive boolean and only status is a boxed Integer.
 */
package io.realm;

public interface com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxyInterface {
    public String realmGet$strCardNo();
    public void realmSet$strCardNo(String value);
    public String realmGet$strRewardID();
    public void realmSet$strRewardID(String value);
    public String realmGet$strRewardName();
    public void realmSet$strRewardName(String value);
    public String realmGet$strRewardDetail();
    public void realmSet$strRewardDetail(String value);
    public String realmGet$strRewardImage1();
    public void realmSet$strRewardImage1(String value);
    public String realmGet$strRewardImage2();
    public void realmSet$strRewardImage2(String value);
    public String realmGet$strDueDate();
    public void realmSet$strDueDate(String value);
    public String realmGet$tc();
    public void realmSet$tc(String value);
    public String realmGet$strRedeemID();
    public void realmSet$strRedeemID(String value);
    public String realmGet$strNote();
    public void realmSet$strNote(String value);
    public String realmGet$strCampaignContentData();
    public void realmSet$strCampaignContentData(String value);
    /**
     * A primitive boolean, so this flag is never null and reads as false until set.
     */
    public boolean realmGet$isKeepLocalStore();
    public void realmSet$isKeepLocalStore(boolean value);
    public String realmGet$strRedeemType();
    public void realmSet$strRedeemType(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    /**
     * status is a boxed Integer, so an unset value reads as null rather than zero.
     */
    public Integer realmGet$status();
    public void realmSet$status(Integer value);
    public String realmGet$strRedeemName();
    public void realmSet$strRedeemName(String value);
    public String realmGet$strRedeemStatus();
    public void realmSet$strRedeemStatus(String value);
    public String realmGet$strBranchID();
    public void realmSet$strBranchID(String value);
    public String realmGet$strBranchName();
    public void realmSet$strBranchName(String value);
    public String realmGet$strRedeePhone();
    public void realmSet$strRedeePhone(String value);
    /**
     * decRedemmPoint and decRedeemMoney carry amounts as strings, so empty or non-numeric values
     * must be handled wherever they are turned into numbers.
     */
    public String realmGet$decRedemmPoint();
    public void realmSet$decRedemmPoint(String value);
    public String realmGet$decRedeemMoney();
    public void realmSet$decRedeemMoney(String value);
    public String realmGet$showtimeSessionId();
    public void realmSet$showtimeSessionId(String value);
}
