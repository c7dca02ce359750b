/*
 * Declares the Realm accessors for two separate RealmLists of linked MyRewardModel objects, one
 * for valid and one for expired rewards.
 */
package io.realm;

import com.dalnovex.majorcineplex.model.response.MyRewardModel;

public interface com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxyInterface {
    public RealmList<MyRewardModel> realmGet$mValidListReward();
    public void realmSet$mValidListReward(RealmList<MyRewardModel> value);
    public RealmList<MyRewardModel> realmGet$mExpiredListReward();
    public void realmSet$mExpiredListReward(RealmList<MyRewardModel> value);
}
