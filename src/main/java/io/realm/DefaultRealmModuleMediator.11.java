/*
 * Maps a live Realm object back to its model class and hands it to that class's generated proxy,
 * which builds an unmanaged copy of it. createDetachedCopy reads the model class from the object's
 * runtime superclass. It walks a fixed chain of exact class comparisons and forwards the depth
 * limit and copy cache unchanged to the matching proxy. A class absent from the chain is reported
 * through the base mediator's missing-proxy exception rather than by returning null.
 * transformerApplied reports a constant and shares no state with the copy path.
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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * Realm module marker for the default mediator. The model classes it can copy are exactly the ones
 * named in the branches below. Adding a new model therefore needs both an import and a matching
 * branch, or copies of that model end at the final else.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns a standalone copy of realmObject typed as the same model type E. realmObject must be
     * non-null, because getClass is called on it at once and a null argument throws
     * NullPointerException. maxDepth and cache pass straight through, so their meaning is set by
     * the proxy methods; this method always supplies 0 as the starting depth. It neither reads nor
     * writes the cache itself.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Objects read from a Realm are instances of generated proxy subclasses, so the superclass
        // is the model class the branches test. For example, a managed ticket whose runtime class
        // is com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxy yields
        // BookingTicketModel here. An object that is itself a plain model instance yields that
        // model's parent class instead, which matches a branch only if the parent is one of the
        // listed models.
        Class<?> clazz = realmObject.getClass().getSuperclass();

        // Comparison uses equals on Class, so only an exact match counts; a subclass of a listed
        // model is not routed to its parent's branch. Every listed class is distinct, so at most
        // one branch can match. The order of the chain changes only how many comparisons run, not
        // the result.
        if (clazz.equals(MyNewTicketDatabase.class)) {
            // The literal 0 is the depth at which copying starts, while maxDepth and cache go to
            // the proxy as given. clazz.cast checks at runtime that the proxy's result is an
            // instance of the model class. The (E) cast is unchecked and relies on E being that
            // same model type.
            return (E) clazz.cast(com_dalnovex_majorcineplex_features_newmyticket_database_MyNewTicketDatabaseRealmProxy.createDetachedCopy((MyNewTicketDatabase) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BookingTicketModel.class)) {
            // Same shape as every other branch: downcast realmObject to the matched model type,
            // call that type's proxy, then cast back. The downcast cannot fail because the
            // object's superclass was just shown equal to BookingTicketModel.
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxy.createDetachedCopy((BookingTicketModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PutDeleteWatchResponseModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_PutDeleteWatchResponseModelRealmProxy.createDetachedCopy((PutDeleteWatchResponseModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WatchListResponseModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_WatchListResponseModelRealmProxy.createDetachedCopy((WatchListResponseModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WatchListModel.class)) {
            // WatchListModel and WatchListResponseModel each have their own proxy and branch, so a
            // match on one never reaches the other's createDetachedCopy from here.
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.createDetachedCopy((WatchListModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyTicketModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxy.createDetachedCopy((MyTicketModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MovieDetailsModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_MovieDetailsModelRealmProxy.createDetachedCopy((MovieDetailsModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AddSnacksResult.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_AddSnacksResultRealmProxy.createDetachedCopy((AddSnacksResult) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyTicketResponseModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_MyTicketResponseModelRealmProxy.createDetachedCopy((MyTicketResponseModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RewardModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_RewardModelRealmProxy.createDetachedCopy((RewardModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PromotionResponseModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_PromotionResponseModelRealmProxy.createDetachedCopy((PromotionResponseModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SeatPosition.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxy.createDetachedCopy((SeatPosition) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyRewardResponseModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxy.createDetachedCopy((MyRewardResponseModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SeatsInTicketModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_SeatsInTicketModelRealmProxy.createDetachedCopy((SeatsInTicketModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StreamCollectionModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_StreamCollectionModelRealmProxy.createDetachedCopy((StreamCollectionModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RewardResponseModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_RewardResponseModelRealmProxy.createDetachedCopy((RewardResponseModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FriendGoWith.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_FriendGoWithRealmProxy.createDetachedCopy((FriendGoWith) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PromotionCategoryModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_PromotionCategoryModelRealmProxy.createDetachedCopy((PromotionCategoryModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CategoryModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_CategoryModelRealmProxy.createDetachedCopy((CategoryModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyRewardModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.createDetachedCopy((MyRewardModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SnackItem.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_SnackItemRealmProxy.createDetachedCopy((SnackItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SeatsPositionModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_SeatsPositionModelRealmProxy.createDetachedCopy((SeatsPositionModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AddDeleteFollowerModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_response_AddDeleteFollowerModelRealmProxy.createDetachedCopy((AddDeleteFollowerModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealMovieModel.class)) {
            // Models from the model package and the model.response package share one chain. The
            // package changes only the proxy class name, which spells out the full package path
            // with underscores, and not how dispatch works.
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_RealMovieModelRealmProxy.createDetachedCopy((RealMovieModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ShowtimeModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_ShowtimeModelRealmProxy.createDetachedCopy((ShowtimeModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CategoryContentModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_CategoryContentModelRealmProxy.createDetachedCopy((CategoryContentModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MovieGalleryItem.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_MovieGalleryItemRealmProxy.createDetachedCopy((MovieGalleryItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MovieShowtimeCachingModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxy.createDetachedCopy((MovieShowtimeCachingModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AddressModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_AddressModelRealmProxy.createDetachedCopy((AddressModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CategoryHeaderModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_CategoryHeaderModelRealmProxy.createDetachedCopy((CategoryHeaderModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ScreenShowtimeModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxy.createDetachedCopy((ScreenShowtimeModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MemberFriendModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_MemberFriendModelRealmProxy.createDetachedCopy((MemberFriendModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FavoriteCinemaModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_FavoriteCinemaModelRealmProxy.createDetachedCopy((FavoriteCinemaModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MemberProfileModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxy.createDetachedCopy((MemberProfileModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SeatingTypeModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxy.createDetachedCopy((SeatingTypeModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CategoryMovieModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_CategoryMovieModelRealmProxy.createDetachedCopy((CategoryMovieModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CinemaSystemTypeModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_CinemaSystemTypeModelRealmProxy.createDetachedCopy((CinemaSystemTypeModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DeliveryAddressModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_DeliveryAddressModelRealmProxy.createDetachedCopy((DeliveryAddressModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CinemaBrandModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_CinemaBrandModelRealmProxy.createDetachedCopy((CinemaBrandModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ResultModel.class)) {
            // CinemaModel is tested after CinemaBrandModel and ResultModel. Because equals is
            // exact, the similar names and the order have no effect on which proxy runs.
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_ResultModelRealmProxy.createDetachedCopy((ResultModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CinemaModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.createDetachedCopy((CinemaModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RecommendUser.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_RecommendUserRealmProxy.createDetachedCopy((RecommendUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MovieAdBanner.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_MovieAdBannerRealmProxy.createDetachedCopy((MovieAdBanner) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MGenModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_MGenModelRealmProxy.createDetachedCopy((MGenModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SystemShowTimeModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_SystemShowTimeModelRealmProxy.createDetachedCopy((SystemShowTimeModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProfileModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_ProfileModelRealmProxy.createDetachedCopy((ProfileModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SortAndFilterItemViewModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_SortAndFilterItemViewModelRealmProxy.createDetachedCopy((SortAndFilterItemViewModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Zone.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_ZoneRealmProxy.createDetachedCopy((Zone) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MCashModel.class)) {
            return (E) clazz.cast(com_dalnovex_majorcineplex_model_MCashModelRealmProxy.createDetachedCopy((MCashModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MemberCardType.class)) {
            // MemberCardType lives in a view package yet is dispatched exactly like the others.
            // Counting from MyNewTicketDatabase, this is the fiftieth comparison, so a
            // MemberCardType copy runs fifty equals checks before its proxy is called.
            return (E) clazz.cast(com_dalnovex_majorcineplex_view_custom_cards_MemberCardTypeRealmProxy.createDetachedCopy((MemberCardType) realmObject, 0, maxDepth, cache));
        } else {
            // Reached when none of the fifty branches matched, including when clazz is a plain
            // model's parent class. getMissingProxyClassException comes from RealmProxyMediator,
            // and its result is thrown here, so the method has no null return path.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Constant answer to the base mediator's query about whether model classes were processed by
     * Realm's bytecode transformer. It does not depend on any object, argument or the copy chain
     * above.
     */
    @Override
    public boolean transformerApplied() {
        // Always true; no field or call in this class can change the answer at run time.
        return true;
    }

}
