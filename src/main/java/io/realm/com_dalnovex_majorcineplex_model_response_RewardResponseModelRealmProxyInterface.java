/*
 * Declares the Realm accessors for two RealmLists of linked objects: mRewardListTicket holds
 * RewardModel entries and mCategoryList holds CategoryModel entries, each stored as its own class.
 */
package io.realm;

import com.dalnovex.majorcineplex.model.response.CategoryModel;
import com.dalnovex.majorcineplex.model.response.RewardModel;

public interface com_dalnovex_majorcineplex_model_response_RewardResponseModelRealmProxyInterface {
    public RealmList<RewardModel> realmGet$mRewardListTicket();
    public void realmSet$mRewardListTicket(RealmList<RewardModel> value);
    public RealmList<CategoryModel> realmGet$mCategoryList();
    public void realmSet$mCategoryList(RealmList<CategoryModel> value);
}
