/*
 * Maps each persisted model class of the app to its Realm proxy type, so that a row from the
 * database can be wrapped in a live object of the right class. newInstance receives a class, a
 * realm, a row and column metadata, and stores the realm, row, column info and flags in a shared
 * object context. It then picks the proxy by exact class equality and returns a fresh instance.
 * The context is cleared on the way out, whether a proxy was returned or an exception was thrown.
 * getModelClasses hands back the static MODEL_CLASSES set as it is.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;
import java.util.Set;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Final reference to the set of model classes; getModelClasses returns this very object on
     * every call rather than a copy, so all callers share one set.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    /**
     * Builds one proxy object for clazz. baseRealm arrives typed as Object and is cast to
     * BaseRealm inside the try block, so a wrong type raises ClassCastException yet still reaches
     * the finally block that clears the context. acceptDefaultValue and excludeFields are not read
     * here; they are only passed into the context.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The holder is fetched before the try so that the finally block can refer to it. It comes
        // from a static field shared across calls, which is why it must be reset after every use.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Filling the context before any proxy is constructed means anything that reads it
            // while the new object is being set up sees this realm, row and column info. It is set
            // before checkClass, so even a failure there is followed by clear.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Runs before dispatch, with its checks defined in the parent class. A class that
            // passes it but has no branch below still ends in the final else.
            checkClass(clazz);

            // Matching uses Class.equals, so only the exact model class matches; a subclass, or a
            // proxy class itself, fails every branch and falls through to the exception. Each
            // class appears once in the chain, so the order of the branches changes only how many
            // comparisons run, not which proxy is returned.
            if (clazz.equals(com.dalnovex.majorcineplex.features.newmyticket.database.MyNewTicketDatabase.class)) {
                // clazz.cast gives the generic return type E without an unchecked cast, and it
                // throws ClassCastException if the new proxy is not an instance of clazz. A fresh
                // proxy is built on every call; nothing is cached or reused.
                return clazz.cast(new com_dalnovex_majorcineplex_features_newmyticket_database_MyNewTicketDatabaseRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.BookingTicketModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.PutDeleteWatchResponseModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_response_PutDeleteWatchResponseModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.WatchListResponseModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_response_WatchListResponseModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.WatchListModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.MyTicketModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.MovieDetailsModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_response_MovieDetailsModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.AddSnacksResult.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_response_AddSnacksResultRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.MyTicketResponseModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_response_MyTicketResponseModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.RewardModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_response_RewardModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.PromotionResponseModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_response_PromotionResponseModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.SeatPosition.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.MyRewardResponseModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.SeatsInTicketModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_response_SeatsInTicketModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.StreamCollectionModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_response_StreamCollectionModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.RewardResponseModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_response_RewardResponseModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.FriendGoWith.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_response_FriendGoWithRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.PromotionCategoryModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_response_PromotionCategoryModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.CategoryModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_response_CategoryModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.MyRewardModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.SnackItem.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_response_SnackItemRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.SeatsPositionModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_response_SeatsPositionModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.response.AddDeleteFollowerModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_response_AddDeleteFollowerModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.RealMovieModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_RealMovieModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.ShowtimeModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_ShowtimeModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.CategoryContentModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_CategoryContentModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.MovieGalleryItem.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_MovieGalleryItemRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.MovieShowtimeCachingModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.AddressModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_AddressModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.CategoryHeaderModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_CategoryHeaderModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.ScreenShowtimeModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.MemberFriendModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_MemberFriendModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.FavoriteCinemaModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_FavoriteCinemaModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.MemberProfileModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.SeatingTypeModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.CategoryMovieModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_CategoryMovieModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.CinemaSystemTypeModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_CinemaSystemTypeModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.DeliveryAddressModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_DeliveryAddressModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.CinemaBrandModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_CinemaBrandModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.ResultModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_ResultModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.CinemaModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_CinemaModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.RecommendUser.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_RecommendUserRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.MovieAdBanner.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_MovieAdBannerRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.MGenModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_MGenModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.SystemShowTimeModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_SystemShowTimeModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.ProfileModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_ProfileModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.SortAndFilterItemViewModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_SortAndFilterItemViewModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.Zone.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_ZoneRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.model.MCashModel.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_model_MCashModelRealmProxy());
            } else if (clazz.equals(com.dalnovex.majorcineplex.view.custom.cards.MemberCardType.class)) {
                return clazz.cast(new com_dalnovex_majorcineplex_view_custom_cards_MemberCardTypeRealmProxy());
            } else {
                // getMissingProxyClassException only builds the exception, and this line throws
                // it. The method therefore never returns null: it either returns a proxy or
                // throws. The finally block still clears the context on this path.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing here runs on every exit path (a normal return, a failed cast, a failed
            // check or a missing proxy), so no realm or row from this call is left in the shared
            // context for the next newInstance call.
            objectContext.clear();
        }
    }

    /**
     * Returns the MODEL_CLASSES field itself, so every call yields the same set object and nothing
     * is computed per call.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

}
