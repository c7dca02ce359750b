/*
 * Declares Realm accessor pairs for an MGen card record: image, activation flag, club and member
 * ids, expiry, card type and number, points and level data.
 */
package io.realm;

public interface com_dalnovex_majorcineplex_model_MGenModelRealmProxyInterface {
    public String realmGet$mImageUrl();
    public void realmSet$mImageUrl(String value);
    public Boolean realmGet$mIsActivated();
    public void realmSet$mIsActivated(Boolean value);
    public String realmGet$mClubId();
    public void realmSet$mClubId(String value);
    public String realmGet$mCardMemberId();
    public void realmSet$mCardMemberId(String value);
    /**
     * The expiry date is held as a String, not a date type.
     */
    public String realmGet$mExpiryDate();
    public void realmSet$mExpiryDate(String value);
    public String realmGet$mCardType();
    public void realmSet$mCardType(String value);
    public String realmGet$mCardNumber();
    public void realmSet$mCardNumber(String value);
    public Double realmGet$mMGenPoint();
    public void realmSet$mMGenPoint(Double value);
    public Integer realmGet$mNextLevelNum();
    public void realmSet$mNextLevelNum(Integer value);
    /**
     * currentLevelNum is a primitive int and so never null, while the next-level and member-level
     * numbers around it are boxed Integer and may be null.
     */
    public int realmGet$currentLevelNum();
    public void realmSet$currentLevelNum(int value);
    public String realmGet$mNextLevelName();
    public void realmSet$mNextLevelName(String value);
    public Integer realmGet$mMemberLevelId();
    public void realmSet$mMemberLevelId(Integer value);
}
