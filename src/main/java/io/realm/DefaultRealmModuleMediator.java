/*
 * Registers the persistent model classes for the Realm object store and gives the schema each one
 * is expected to have. A static initializer fills MODEL_CLASSES once, when the class is loaded,
 * and wraps it so it cannot be changed afterwards. getExpectedObjectSchemaInfoMap pairs each model
 * class with the schema that its generated proxy class builds. The two lists must hold the same
 * classes, because each class in the set needs one schema entry under the same key. The map is
 * rebuilt from scratch on every call and keeps no state between calls.
 */
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The RealmModule annotation marks this mediator as a module, and the mediator covers the model
 * classes listed below. A model class left out of both lists gets no schema entry here.
 */
@io.realm.annotations.RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds every model class this mediator knows about, as a read-only set of Class objects.
     * Entries are compared by Class identity, so adding the same class twice leaves one entry.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 50 equals the number of add calls below. A HashSet rounds 50 up to a
        // backing table of 64 and resizes past 48 entries at the default load factor of 0.75. With
        // 50 entries that means one resize while the initializer runs, and the result is still
        // correct.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(50);
        // The add calls run in listing order, but a HashSet keeps no order, so nothing should
        // depend on the order of iteration over MODEL_CLASSES.
        modelClasses.add(com.dalnovex.majorcineplex.features.newmyticket.database.MyNewTicketDatabase.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.BookingTicketModel.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.response.PutDeleteWatchResponseModel.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.response.WatchListResponseModel.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.response.WatchListModel.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.response.MyTicketModel.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.response.MovieDetailsModel.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.response.AddSnacksResult.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.response.MyTicketResponseModel.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.response.RewardModel.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.response.PromotionResponseModel.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.response.SeatPosition.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.response.MyRewardResponseModel.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.response.SeatsInTicketModel.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.response.StreamCollectionModel.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.response.RewardResponseModel.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.response.FriendGoWith.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.response.PromotionCategoryModel.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.response.CategoryModel.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.response.MyRewardModel.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.response.SnackItem.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.response.SeatsPositionModel.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.response.AddDeleteFollowerModel.class);
        // Classes from the model package, from its response subpackage, and from the other
        // packages at the start and end of the list all go into the same set. Package does not
        // change how a class is registered.
        modelClasses.add(com.dalnovex.majorcineplex.model.RealMovieModel.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.ShowtimeModel.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.CategoryContentModel.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.MovieGalleryItem.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.MovieShowtimeCachingModel.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.AddressModel.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.CategoryHeaderModel.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.ScreenShowtimeModel.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.MemberFriendModel.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.FavoriteCinemaModel.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.MemberProfileModel.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.SeatingTypeModel.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.CategoryMovieModel.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.CinemaSystemTypeModel.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.DeliveryAddressModel.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.CinemaBrandModel.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.ResultModel.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.CinemaModel.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.RecommendUser.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.MovieAdBanner.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.MGenModel.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.SystemShowTimeModel.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.ProfileModel.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.SortAndFilterItemViewModel.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.Zone.class);
        modelClasses.add(com.dalnovex.majorcineplex.model.MCashModel.class);
        // This is the last add call. A new model class must be added both here and in
        // getExpectedObjectSchemaInfoMap, or the set and the map will disagree about which classes
        // exist.
        modelClasses.add(com.dalnovex.majorcineplex.view.custom.cards.MemberCardType.class);
        // Collections.unmodifiableSet returns a read-only view. After this assignment no one else
        // holds a reference to modelClasses, so the view cannot change underneath its callers, and
        // any add or remove through it throws UnsupportedOperationException.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on each call, so callers can change the returned map without affecting
     * later calls. Each value comes from the static getExpectedObjectSchemaInfo method on the
     * proxy class for that model. The proxy's name is the model's fully qualified name with dots
     * turned into underscores and RealmProxy added at the end.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The initial capacity of 50 matches the 50 put calls below. As with the set, HashMap
        // rounds it up to 64 and resizes once after the 48th entry.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(50);
        // Each put uses a model class from MODEL_CLASSES as the key. The entries are listed in the
        // same order as the set, which makes it easy to check the two lists against each other by
        // eye. The keys are distinct classes, so no put overwrites an earlier one, and the map
        // ends with exactly 50 entries.
        infoMap.put(com.dalnovex.majorcineplex.features.newmyticket.database.MyNewTicketDatabase.class, com_dalnovex_majorcineplex_features_newmyticket_database_MyNewTicketDatabaseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.BookingTicketModel.class, com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.response.PutDeleteWatchResponseModel.class, com_dalnovex_majorcineplex_model_response_PutDeleteWatchResponseModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.response.WatchListResponseModel.class, com_dalnovex_majorcineplex_model_response_WatchListResponseModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.response.WatchListModel.class, com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.response.MyTicketModel.class, com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.response.MovieDetailsModel.class, com_dalnovex_majorcineplex_model_response_MovieDetailsModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.response.AddSnacksResult.class, com_dalnovex_majorcineplex_model_response_AddSnacksResultRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.response.MyTicketResponseModel.class, com_dalnovex_majorcineplex_model_response_MyTicketResponseModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.response.RewardModel.class, com_dalnovex_majorcineplex_model_response_RewardModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.response.PromotionResponseModel.class, com_dalnovex_majorcineplex_model_response_PromotionResponseModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.response.SeatPosition.class, com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.response.MyRewardResponseModel.class, com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.response.SeatsInTicketModel.class, com_dalnovex_majorcineplex_model_response_SeatsInTicketModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.response.StreamCollectionModel.class, com_dalnovex_majorcineplex_model_response_StreamCollectionModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.response.RewardResponseModel.class, com_dalnovex_majorcineplex_model_response_RewardResponseModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.response.FriendGoWith.class, com_dalnovex_majorcineplex_model_response_FriendGoWithRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.response.PromotionCategoryModel.class, com_dalnovex_majorcineplex_model_response_PromotionCategoryModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.response.CategoryModel.class, com_dalnovex_majorcineplex_model_response_CategoryModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.response.MyRewardModel.class, com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.response.SnackItem.class, com_dalnovex_majorcineplex_model_response_SnackItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.response.SeatsPositionModel.class, com_dalnovex_majorcineplex_model_response_SeatsPositionModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.response.AddDeleteFollowerModel.class, com_dalnovex_majorcineplex_model_response_AddDeleteFollowerModelRealmProxy.getExpectedObjectSchemaInfo());
        // Each value is computed when its own put runs. If a proxy's getExpectedObjectSchemaInfo
        // throws, the exception leaves this method and no partial map is returned.
        infoMap.put(com.dalnovex.majorcineplex.model.RealMovieModel.class, com_dalnovex_majorcineplex_model_RealMovieModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.ShowtimeModel.class, com_dalnovex_majorcineplex_model_ShowtimeModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.CategoryContentModel.class, com_dalnovex_majorcineplex_model_CategoryContentModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.MovieGalleryItem.class, com_dalnovex_majorcineplex_model_MovieGalleryItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.MovieShowtimeCachingModel.class, com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.AddressModel.class, com_dalnovex_majorcineplex_model_AddressModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.CategoryHeaderModel.class, com_dalnovex_majorcineplex_model_CategoryHeaderModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.ScreenShowtimeModel.class, com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.MemberFriendModel.class, com_dalnovex_majorcineplex_model_MemberFriendModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.FavoriteCinemaModel.class, com_dalnovex_majorcineplex_model_FavoriteCinemaModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.MemberProfileModel.class, com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.SeatingTypeModel.class, com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.CategoryMovieModel.class, com_dalnovex_majorcineplex_model_CategoryMovieModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.CinemaSystemTypeModel.class, com_dalnovex_majorcineplex_model_CinemaSystemTypeModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.DeliveryAddressModel.class, com_dalnovex_majorcineplex_model_DeliveryAddressModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.CinemaBrandModel.class, com_dalnovex_majorcineplex_model_CinemaBrandModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.ResultModel.class, com_dalnovex_majorcineplex_model_ResultModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.CinemaModel.class, com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.RecommendUser.class, com_dalnovex_majorcineplex_model_RecommendUserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.MovieAdBanner.class, com_dalnovex_majorcineplex_model_MovieAdBannerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.MGenModel.class, com_dalnovex_majorcineplex_model_MGenModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.SystemShowTimeModel.class, com_dalnovex_majorcineplex_model_SystemShowTimeModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.ProfileModel.class, com_dalnovex_majorcineplex_model_ProfileModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.SortAndFilterItemViewModel.class, com_dalnovex_majorcineplex_model_SortAndFilterItemViewModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.Zone.class, com_dalnovex_majorcineplex_model_ZoneRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dalnovex.majorcineplex.model.MCashModel.class, com_dalnovex_majorcineplex_model_MCashModelRealmProxy.getExpectedObjectSchemaInfo());
        // The last entry, for the card-type model in the view package, follows the same naming
        // rule as the others: its proxy name is its package path joined with underscores, followed
        // by RealmProxy.
        infoMap.put(com.dalnovex.majorcineplex.view.custom.cards.MemberCardType.class, com_dalnovex_majorcineplex_view_custom_cards_MemberCardTypeRealmProxy.getExpectedObjectSchemaInfo());
        // Returns the freshly built map itself, not a read-only view. Unlike MODEL_CLASSES it can
        // be changed by the caller, but that change stays local to this call's result.
        return infoMap;
    }

}
