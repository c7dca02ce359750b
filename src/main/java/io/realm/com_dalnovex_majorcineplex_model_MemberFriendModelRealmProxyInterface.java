/*
 * Declares Realm accessor pairs for a member friend entry: avatar URL, member id, name and a
 * following flag that, being boxed, may be null.
 */
package io.realm;

public interface com_dalnovex_majorcineplex_model_MemberFriendModelRealmProxyInterface {
    public String realmGet$friendAvatarUrl();
    public void realmSet$friendAvatarUrl(String value);
    public String realmGet$friendMemberId();
    public void realmSet$friendMemberId(String value);
    public String realmGet$friendName();
    public void realmSet$friendName(String value);
    public Boolean realmGet$isFriendFollowing();
    public void realmSet$isFriendFollowing(Boolean value);
}
