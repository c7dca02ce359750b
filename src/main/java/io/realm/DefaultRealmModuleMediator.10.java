/*
 * Builds Realm objects from a JSON stream by picking, for a requested model class, the generated
 * proxy that reads that class. The single method first validates the class. It then compares the
 * class against each supported model in turn and hands the Realm and the reader to the matching
 * proxy's static factory. The result is cast back to the requested type. Nothing is stored between
 * calls, so each call depends only on its arguments, and a class with no matching branch ends in
 * an exception rather than a null result.
 */
package io.realm;

import android.util.JsonReader;

import com.dalnovex.majorcineplex.features.newmyticket.database.MyNewTicketDatabase;
import com.dalnovex.majorcineplex.model.AddressModel;
import com.dalnovex.majorcineplex.model.BookingTicketModel;
import com.dalnovex.majorcineplex.model.CategoryContentModel;
import com.dalnovex.majorcineplex.model.CategoryHeaderModel;
import com.dalnovex.majorcineplex.model.CategoryMovieModel;
import com.dalnovex.majorcineplex.model.CinemaBrandModel;
import com.dalnovex.majorcineplex.model.CinemaModel;
import com.dalnovex.majorcineplex.model.CinemaSystemTypeModel;
import com.dalnovex.majorcineplex.model.DeliveryAddressModel;
import com.dalnovex.majorcineplex.model.FavoriteCinemaModel;
import com.dalnovex.majorcineplex.model.MCashModel;
import com.dalnovex.majorcineplex.model.MGenModel;
import com.dalnovex.majorcineplex.model.MemberFriendModel;
import com.dalnovex.majorcineplex.model.MemberProfileModel;
import com.dalnovex.majorcineplex.model.MovieAdBanner;
import com.dalnovex.majorcineplex.model.MovieGalleryItem;
import com.dalnovex.majorcineplex.model.MovieShowtimeCachingModel;
import com.dalnovex.majorcineplex.model.ProfileModel;
import com.dalnovex.majorcineplex.model.RealMovieModel;
import com.dalnovex.majorcineplex.model.RecommendUser;
import com.dalnovex.majorcineplex.model.ResultModel;
import com.dalnovex.majorcineplex.model.ScreenShowtimeModel;
import com.dalnovex.majorcineplex.model.SeatingTypeModel;
import com.dalnovex.majorcineplex.model.ShowtimeModel;
import com.dalnovex.majorcineplex.model.SortAndFilterItemViewModel;
import com.dalnovex.majorcineplex.model.SystemShowTimeModel;
import com.dalnovex.majorcineplex.model.Zone;
import com.dalnovex.majorcineplex.model.response.AddDeleteFollowerModel;
import com.dalnovex.majorcineplex.model.response.AddSnacksResult;
import com.dalnovex.majorcineplex.model.response.CategoryModel;
import com.dalnovex.majorcineplex.model.response.FriendGoWith;
import com.dalnovex.majorcineplex.model.response.MovieDetailsModel;
import com.dalnovex.majorcineplex.model.response.MyRewardModel;
import com.dalnovex.majorcineplex.model.response.MyRewardResponseModel;
import com.dalnovex.majorcineplex.model.response.MyTicketModel;
import com.dalnovex.majorcineplex.model.response.MyTicketResponseModel;
import com.dalnovex.majorcineplex.model.response.PromotionCategoryModel;
import com.dalnovex.majorcineplex.model.response.PromotionResponseModel;
import com.dalnovex.majorcineplex.model.response.PutDeleteWatchResponseModel;
import com.dalnovex.majorcineplex.model.response.RewardModel;
import com.dalnovex.majorcineplex.model.response.RewardResponseModel;
import com.dalnovex.majorcineplex.model.response.SeatPosition;
import com.dalnovex.majorcineplex.model.response.SeatsInTicketModel;
import com.dalnovex.majorcineplex.model.response.SeatsPositionModel;
import com.dalnovex.majorcineplex.model.response.SnackItem;
import com.dalnovex.majorcineplex.model.response.StreamCollectionModel;
import com.dalnovex.majorcineplex.model.response.WatchListModel;
import com.dalnovex.majorcineplex.model.response.WatchListResponseModel;
import com.dalnovex.majorcineplex.view.custom.cards.MemberCardType;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

import java.io.IOException;

/**
 * Mediator for the default module. It routes each model class to its own proxy class, whose name
 * is the model's package and class name joined with underscores plus "RealmProxy". For example,
 * model.Zone maps to com_dalnovex_majorcineplex_model_ZoneRealmProxy. A new model needs both a new
 * import and its own branch here, or JSON creation for it reaches the final exception.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns whatever the proxy for exactly clazz builds. The realm and reader are passed through
     * unchanged, so any reading of the stream happens inside the chosen proxy, not here. An
     * IOException raised while reading is not caught and reaches the caller as declared.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        // Validation runs before any comparison, so a class it rejects never reaches a proxy, and
        // this method leaves the reader untouched in that case.
        checkClass(clazz);

        // Matching uses Class.equals, which compares the exact class. A subclass of a listed model
        // therefore matches none of these branches and falls through to the exception at the end.
        // At most one branch can match, so the order of branches changes only how many comparisons
        // run, never which proxy is chosen. This first branch is the only model taken from the
        // features package.
        if (clazz.equals(MyNewTicketDatabase.class)) {
            // clazz.cast checks at run time that the proxy's result is an instance of clazz and
            // throws ClassCastException if not. The (E) cast after it is unchecked and does
            // nothing at run time; it only satisfies the generic return type.
            return (E) clazz.cast(com_dalnovex_majorcineplex_features_newmyticket_database_MyNewTicketDatabaseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BookingTicketModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PutDeleteWatchResponseModel.class)) {
            // From here through AddDeleteFollowerModel the models come from the response package,
            // so each proxy name carries the model_response segment.
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_PutDeleteWatchResponseModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WatchListResponseModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_WatchListResponseModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WatchListModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MyTicketModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MovieDetailsModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_MovieDetailsModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AddSnacksResult.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_AddSnacksResultRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MyTicketResponseModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_MyTicketResponseModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RewardModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_RewardModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PromotionResponseModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_PromotionResponseModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SeatPosition.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MyRewardResponseModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SeatsInTicketModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_SeatsInTicketModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StreamCollectionModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_StreamCollectionModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RewardResponseModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_RewardResponseModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FriendGoWith.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_FriendGoWithRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PromotionCategoryModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_PromotionCategoryModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CategoryModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_CategoryModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MyRewardModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SnackItem.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_SnackItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SeatsPositionModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_SeatsPositionModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AddDeleteFollowerModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_AddDeleteFollowerModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealMovieModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_RealMovieModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShowtimeModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_ShowtimeModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CategoryContentModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_CategoryContentModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MovieGalleryItem.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_MovieGalleryItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MovieShowtimeCachingModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AddressModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_AddressModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CategoryHeaderModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_CategoryHeaderModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ScreenShowtimeModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MemberFriendModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_MemberFriendModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FavoriteCinemaModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_FavoriteCinemaModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MemberProfileModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SeatingTypeModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CategoryMovieModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_CategoryMovieModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CinemaSystemTypeModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_CinemaSystemTypeModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DeliveryAddressModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_DeliveryAddressModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CinemaBrandModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_CinemaBrandModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ResultModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_ResultModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CinemaModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecommendUser.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_RecommendUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MovieAdBanner.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_MovieAdBannerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MGenModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_MGenModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SystemShowTimeModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_SystemShowTimeModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProfileModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_ProfileModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SortAndFilterItemViewModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_SortAndFilterItemViewModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Zone.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_ZoneRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MCashModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_MCashModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MemberCardType.class)) {
            // The proxy name includes view_custom_cards because the naming follows the model's own
            // package, wherever it lives, not only the model packages.
            return (E) clazz.cast(com_dalnovex_majorcineplex_view_custom_cards_MemberCardTypeRealmProxy.createUsingJsonStream(realm, reader));
        }
        // getMissingProxyClassException returns the exception rather than throwing it, so this
        // throw is what ends the call. It also gives the compiler a path that ends without a
        // return. It is reached for any class that passed the check at the top but equals none of
        // the 50 listed models, for instance a subclass of one of them.
        throw getMissingProxyClassException(clazz);
    }

}
