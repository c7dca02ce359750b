/*
 * Turns a JSON object into a stored model instance by matching the requested model class against a
 * fixed list of fifty classes and handing the work to that class's proxy. The single method first
 * validates the class, then walks an if/else chain of exact class comparisons. On the first match
 * it calls that proxy's static createOrUpdateUsingJsonObject with the same realm, JSON and update
 * flag, and casts the result back to the requested type. No state is kept between calls, and a
 * class with no branch ends in a thrown exception rather than a null result.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm reads this annotation to treat the mediator as a module. The methods inherited from
 * RealmProxyMediator supply the checks and the exception that the override below relies on.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns the object built by the matching proxy, typed as E. The realm, json and update
     * arguments pass through untouched, so what update changes is decided entirely inside each
     * proxy. JSONException is not caught here, so a malformed field from any proxy reaches the
     * caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Runs before any comparison, so whatever the inherited check rejects never reaches the
        // chain or a proxy. Only classes that pass it are compared below.
        checkClass(clazz);

        // Matching uses equals on Class objects, not isAssignableFrom. Only the exact model class
        // matches, and a subclass of a listed model falls through to the final else. Each class
        // equals at most one branch, so order affects only how many comparisons run before a hit,
        // never which proxy is chosen.
        if (clazz.equals(com.dalnovex.majorcineplex.features.newmyticket.database.MyNewTicketDatabase.class)) {
            // clazz.cast is a runtime-checked conversion of the proxy's return value to E. A null
            // return passes through it unchanged, while an object that is not an instance of clazz
            // would raise ClassCastException instead of being returned.
            return clazz.cast(com_dalnovex_majorcineplex_features_newmyticket_database_MyNewTicketDatabaseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.BookingTicketModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.PutDeleteWatchResponseModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_response_PutDeleteWatchResponseModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.WatchListResponseModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_response_WatchListResponseModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.WatchListModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.MyTicketModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.MovieDetailsModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_response_MovieDetailsModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.AddSnacksResult.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_response_AddSnacksResultRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.MyTicketResponseModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_response_MyTicketResponseModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.RewardModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_response_RewardModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.PromotionResponseModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_response_PromotionResponseModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.SeatPosition.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.MyRewardResponseModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.SeatsInTicketModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_response_SeatsInTicketModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.StreamCollectionModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_response_StreamCollectionModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.RewardResponseModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_response_RewardResponseModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.FriendGoWith.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_response_FriendGoWithRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.PromotionCategoryModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_response_PromotionCategoryModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.CategoryModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_response_CategoryModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.MyRewardModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.SnackItem.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_response_SnackItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.SeatsPositionModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_response_SeatsPositionModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.AddDeleteFollowerModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_response_AddDeleteFollowerModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.RealMovieModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_RealMovieModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.ShowtimeModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_ShowtimeModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.CategoryContentModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_CategoryContentModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.MovieGalleryItem.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_MovieGalleryItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.MovieShowtimeCachingModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.AddressModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_AddressModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.CategoryHeaderModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_CategoryHeaderModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.ScreenShowtimeModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.MemberFriendModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_MemberFriendModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.FavoriteCinemaModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_FavoriteCinemaModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.MemberProfileModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.SeatingTypeModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.CategoryMovieModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_CategoryMovieModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.CinemaSystemTypeModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_CinemaSystemTypeModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.DeliveryAddressModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_DeliveryAddressModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.CinemaBrandModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_CinemaBrandModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.ResultModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_ResultModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.CinemaModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.RecommendUser.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_RecommendUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.MovieAdBanner.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_MovieAdBannerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.MGenModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_MGenModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.SystemShowTimeModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_SystemShowTimeModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.ProfileModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_ProfileModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.SortAndFilterItemViewModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_SortAndFilterItemViewModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.Zone.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_ZoneRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.model.MCashModel.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_model_MCashModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.dalnovex.majorcineplex.view.custom.cards.MemberCardType.class)) {
            return clazz.cast(com_dalnovex_majorcineplex_view_custom_cards_MemberCardTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // getMissingProxyClassException returns the exception rather than throwing it, so the
            // explicit throw here is what ends the call. That throw lets the method compile
            // without a return on this path, and callers never receive null for an unmatched
            // class.
            throw getMissingProxyClassException(clazz);
        }
    }

}
