/*
 * Maps each of fifty model classes to its own schema behaviour by comparing the requested Class
 * object with each model class in a fixed sequence. createColumnInfo passes the caller's
 * OsSchemaInfo to the static createColumnInfo of the matching proxy class. getSimpleClassNameImpl
 * returns the model's bare class name as a string literal. Both methods first pass the argument to
 * checkClass, then test the same fifty classes in the same order, and end by throwing the
 * exception that getMissingProxyClassException builds when no class matched. Neither method reads
 * or writes a field, so calls need no particular order.
 */
package io.realm;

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
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

/**
 * Realm module mediator: dispatches per-model operations, such as building
 * column metadata and naming the model, for each supported model class.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Gets the column metadata for one model class by finding its proxy and calling that proxy's
     * static createColumnInfo with schemaInfo, which is passed on unchanged. Matching uses
     * Class.equals, an exact test, so a subclass of a listed model does not match its parent's
     * branch and goes on to the throw. The cost grows with the model's place in the list:
     * BookingTicketModel matches on the second comparison, while MemberCardType needs all fifty.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before the first clazz.equals, so whatever it checks about the argument
        // is settled before dispatch begins; a null clazz that reached the comparisons would throw
        // NullPointerException at the first one.
        checkClass(clazz);

        // Each branch pairs a model class with a proxy whose name is the model's fully qualified
        // name with the dots turned into underscores and RealmProxy appended. For example,
        // com.dalnovex.majorcineplex.model.Zone pairs with
        // com_dalnovex_majorcineplex_model_ZoneRealmProxy.
        if (clazz.equals(MyNewTicketDatabase.class)) {
            // This model sits under features.newmyticket.database rather than model, so its proxy
            // name carries that longer prefix, built by the same rule.
            return com_dalnovex_majorcineplex_features_newmyticket_database_MyNewTicketDatabaseRealmProxy.createColumnInfo(schemaInfo);
        }
        // At most one class can equal clazz, so the order of the branches never changes which one
        // is chosen; it only sets how many comparisons run before a match.
        if (clazz.equals(BookingTicketModel.class)) {
            return com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // The classes from here through AddDeleteFollowerModel come from the model.response
        // package, so each proxy name includes the response segment.
        if (clazz.equals(PutDeleteWatchResponseModel.class)) {
            return com_dalnovex_majorcineplex_model_response_PutDeleteWatchResponseModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(WatchListResponseModel.class)) {
            return com_dalnovex_majorcineplex_model_response_WatchListResponseModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(WatchListModel.class)) {
            return com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MyTicketModel.class)) {
            return com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MovieDetailsModel.class)) {
            return com_dalnovex_majorcineplex_model_response_MovieDetailsModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AddSnacksResult.class)) {
            return com_dalnovex_majorcineplex_model_response_AddSnacksResultRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MyTicketResponseModel.class)) {
            return com_dalnovex_majorcineplex_model_response_MyTicketResponseModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RewardModel.class)) {
            return com_dalnovex_majorcineplex_model_response_RewardModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(PromotionResponseModel.class)) {
            return com_dalnovex_majorcineplex_model_response_PromotionResponseModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(SeatPosition.class)) {
            return com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MyRewardResponseModel.class)) {
            return com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(SeatsInTicketModel.class)) {
            return com_dalnovex_majorcineplex_model_response_SeatsInTicketModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(StreamCollectionModel.class)) {
            return com_dalnovex_majorcineplex_model_response_StreamCollectionModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RewardResponseModel.class)) {
            return com_dalnovex_majorcineplex_model_response_RewardResponseModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(FriendGoWith.class)) {
            return com_dalnovex_majorcineplex_model_response_FriendGoWithRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(PromotionCategoryModel.class)) {
            return com_dalnovex_majorcineplex_model_response_PromotionCategoryModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CategoryModel.class)) {
            return com_dalnovex_majorcineplex_model_response_CategoryModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MyRewardModel.class)) {
            return com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(SnackItem.class)) {
            return com_dalnovex_majorcineplex_model_response_SnackItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(SeatsPositionModel.class)) {
            return com_dalnovex_majorcineplex_model_response_SeatsPositionModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AddDeleteFollowerModel.class)) {
            return com_dalnovex_majorcineplex_model_response_AddDeleteFollowerModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // From RealMovieModel on, the classes sit directly in the model package, so their proxy
        // names drop the response segment.
        if (clazz.equals(RealMovieModel.class)) {
            return com_dalnovex_majorcineplex_model_RealMovieModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ShowtimeModel.class)) {
            return com_dalnovex_majorcineplex_model_ShowtimeModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CategoryContentModel.class)) {
            return com_dalnovex_majorcineplex_model_CategoryContentModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MovieGalleryItem.class)) {
            return com_dalnovex_majorcineplex_model_MovieGalleryItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MovieShowtimeCachingModel.class)) {
            return com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AddressModel.class)) {
            return com_dalnovex_majorcineplex_model_AddressModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CategoryHeaderModel.class)) {
            return com_dalnovex_majorcineplex_model_CategoryHeaderModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ScreenShowtimeModel.class)) {
            return com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MemberFriendModel.class)) {
            return com_dalnovex_majorcineplex_model_MemberFriendModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(FavoriteCinemaModel.class)) {
            return com_dalnovex_majorcineplex_model_FavoriteCinemaModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MemberProfileModel.class)) {
            return com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(SeatingTypeModel.class)) {
            return com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CategoryMovieModel.class)) {
            return com_dalnovex_majorcineplex_model_CategoryMovieModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CinemaSystemTypeModel.class)) {
            return com_dalnovex_majorcineplex_model_CinemaSystemTypeModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(DeliveryAddressModel.class)) {
            return com_dalnovex_majorcineplex_model_DeliveryAddressModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CinemaBrandModel.class)) {
            return com_dalnovex_majorcineplex_model_CinemaBrandModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ResultModel.class)) {
            return com_dalnovex_majorcineplex_model_ResultModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CinemaModel.class)) {
            return com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RecommendUser.class)) {
            return com_dalnovex_majorcineplex_model_RecommendUserRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MovieAdBanner.class)) {
            return com_dalnovex_majorcineplex_model_MovieAdBannerRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MGenModel.class)) {
            return com_dalnovex_majorcineplex_model_MGenModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(SystemShowTimeModel.class)) {
            return com_dalnovex_majorcineplex_model_SystemShowTimeModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ProfileModel.class)) {
            return com_dalnovex_majorcineplex_model_ProfileModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(SortAndFilterItemViewModel.class)) {
            return com_dalnovex_majorcineplex_model_SortAndFilterItemViewModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // Zone is the forty-eighth test: for Zone.class the forty-seven earlier comparisons fail
        // and this branch returns its column info.
        if (clazz.equals(Zone.class)) {
            return com_dalnovex_majorcineplex_model_ZoneRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MCashModel.class)) {
            return com_dalnovex_majorcineplex_model_MCashModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // MemberCardType comes from the view.custom.cards package but is handled the same way,
        // with its proxy named
        // com_dalnovex_majorcineplex_view_custom_cards_MemberCardTypeRealmProxy.
        if (clazz.equals(MemberCardType.class)) {
            return com_dalnovex_majorcineplex_view_custom_cards_MemberCardTypeRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached only when none of the fifty comparisons matched; getMissingProxyClassException
        // builds the exception and this line throws it, so the method never returns null. A model
        // class added to the schema needs a branch here and another in getSimpleClassNameImpl;
        // without them, calls for it end at this throw.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns the model's name as a constant string literal, not by reflection, after the same
     * validation and the same chain of equality tests as createColumnInfo. The names carry no
     * package: MyNewTicketDatabase, though it lives outside the model package, comes back as
     * "MyNewTicketDatabase". Two listed classes with the same simple name would therefore give the
     * same string; the fifty names here are all distinct.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Validation comes first here too, so a rejected argument never reaches the comparisons
        // below.
        checkClass(clazz);

        // Each returned string equals the simple name of the class tested in its branch. This list
        // stays aligned with createColumnInfo, which covers the same fifty classes in the same
        // order, so a class that has column info also has a name.
        if (clazz.equals(MyNewTicketDatabase.class)) {
            return "MyNewTicketDatabase";
        }
        if (clazz.equals(BookingTicketModel.class)) {
            return "BookingTicketModel";
        }
        if (clazz.equals(PutDeleteWatchResponseModel.class)) {
            return "PutDeleteWatchResponseModel";
        }
        if (clazz.equals(WatchListResponseModel.class)) {
            return "WatchListResponseModel";
        }
        if (clazz.equals(WatchListModel.class)) {
            return "WatchListModel";
        }
        if (clazz.equals(MyTicketModel.class)) {
            return "MyTicketModel";
        }
        if (clazz.equals(MovieDetailsModel.class)) {
            return "MovieDetailsModel";
        }
        if (clazz.equals(AddSnacksResult.class)) {
            return "AddSnacksResult";
        }
        if (clazz.equals(MyTicketResponseModel.class)) {
            return "MyTicketResponseModel";
        }
        if (clazz.equals(RewardModel.class)) {
            return "RewardModel";
        }
        if (clazz.equals(PromotionResponseModel.class)) {
            return "PromotionResponseModel";
        }
        if (clazz.equals(SeatPosition.class)) {
            return "SeatPosition";
        }
        if (clazz.equals(MyRewardResponseModel.class)) {
            return "MyRewardResponseModel";
        }
        if (clazz.equals(SeatsInTicketModel.class)) {
            return "SeatsInTicketModel";
        }
        if (clazz.equals(StreamCollectionModel.class)) {
            return "StreamCollectionModel";
        }
        if (clazz.equals(RewardResponseModel.class)) {
            return "RewardResponseModel";
        }
        if (clazz.equals(FriendGoWith.class)) {
            return "FriendGoWith";
        }
        if (clazz.equals(PromotionCategoryModel.class)) {
            return "PromotionCategoryModel";
        }
        if (clazz.equals(CategoryModel.class)) {
            return "CategoryModel";
        }
        if (clazz.equals(MyRewardModel.class)) {
            return "MyRewardModel";
        }
        if (clazz.equals(SnackItem.class)) {
            return "SnackItem";
        }
        if (clazz.equals(SeatsPositionModel.class)) {
            return "SeatsPositionModel";
        }
        if (clazz.equals(AddDeleteFollowerModel.class)) {
            return "AddDeleteFollowerModel";
        }
        // RealMovieModel is the twenty-fourth test, the first class taken directly from the model
        // package; twenty-three comparisons against response-package and other classes fail before
        // this branch returns "RealMovieModel".
        if (clazz.equals(RealMovieModel.class)) {
            return "RealMovieModel";
        }
        if (clazz.equals(ShowtimeModel.class)) {
            return "ShowtimeModel";
        }
        if (clazz.equals(CategoryContentModel.class)) {
            return "CategoryContentModel";
        }
        if (clazz.equals(MovieGalleryItem.class)) {
            return "MovieGalleryItem";
        }
        if (clazz.equals(MovieShowtimeCachingModel.class)) {
            return "MovieShowtimeCachingModel";
        }
        if (clazz.equals(AddressModel.class)) {
            return "AddressModel";
        }
        if (clazz.equals(CategoryHeaderModel.class)) {
            return "CategoryHeaderModel";
        }
        if (clazz.equals(ScreenShowtimeModel.class)) {
            return "ScreenShowtimeModel";
        }
        if (clazz.equals(MemberFriendModel.class)) {
            return "MemberFriendModel";
        }
        if (clazz.equals(FavoriteCinemaModel.class)) {
            return "FavoriteCinemaModel";
        }
        if (clazz.equals(MemberProfileModel.class)) {
            return "MemberProfileModel";
        }
        if (clazz.equals(SeatingTypeModel.class)) {
            return "SeatingTypeModel";
        }
        if (clazz.equals(CategoryMovieModel.class)) {
            return "CategoryMovieModel";
        }
        if (clazz.equals(CinemaSystemTypeModel.class)) {
            return "CinemaSystemTypeModel";
        }
        if (clazz.equals(DeliveryAddressModel.class)) {
            return "DeliveryAddressModel";
        }
        if (clazz.equals(CinemaBrandModel.class)) {
            return "CinemaBrandModel";
        }
        if (clazz.equals(ResultModel.class)) {
            return "ResultModel";
        }
        if (clazz.equals(CinemaModel.class)) {
            return "CinemaModel";
        }
        if (clazz.equals(RecommendUser.class)) {
            return "RecommendUser";
        }
        if (clazz.equals(MovieAdBanner.class)) {
            return "MovieAdBanner";
        }
        if (clazz.equals(MGenModel.class)) {
            return "MGenModel";
        }
        if (clazz.equals(SystemShowTimeModel.class)) {
            return "SystemShowTimeModel";
        }
        if (clazz.equals(ProfileModel.class)) {
            return "ProfileModel";
        }
        if (clazz.equals(SortAndFilterItemViewModel.class)) {
            return "SortAndFilterItemViewModel";
        }
        // For Zone.class the forty-seven earlier tests fail and this branch returns "Zone", the
        // same position that createColumnInfo uses for it.
        if (clazz.equals(Zone.class)) {
            return "Zone";
        }
        if (clazz.equals(MCashModel.class)) {
            return "MCashModel";
        }
        // The final branch; a MemberCardType lookup runs all fifty comparisons before it returns
        // "MemberCardType".
        if (clazz.equals(MemberCardType.class)) {
            return "MemberCardType";
        }
        // As in createColumnInfo, this line is reached only when no branch matched, and it throws
        // rather than returning null or an empty name, so callers always get either a listed name
        // or an exception.
        throw getMissingProxyClassException(clazz);
    }

}
