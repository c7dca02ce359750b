/*
 * Writes a batch of Realm model objects into a Realm by routing them to the generated proxy class
 * for their model type. The runtime class of the first element chooses the proxy. That element
 * goes to the proxy's single-object insert, and the same iterator, now past it, goes to the
 * proxy's iterator insert for the rest of the batch. One cache map is created per call and handed
 * to both calls, so the proxies share it for the whole batch. A class with no branch ends the call
 * with the exception built by the base mediator.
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
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Marks the mediator as a Realm module. Extending RealmProxyMediator supplies
 * getMissingProxyClassException, which builds the error for unknown classes. Each model type
 * handled here needs a branch in both dispatch chains below, fifty types in all.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Bulk insert: looks at the runtime class of the first model in the collection and
     * forwards it, then the rest of the batch, to the matching proxy's insert method.
     * All inserts share one cache map.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is created once and shared. The first element is taken from it here, and
        // the same object, already advanced, is passed to the proxy in the second chain, so no
        // element is read twice.
        Iterator<? extends RealmModel> iter = objects.iterator();
        // The initial capacity is the batch size, for example 50 for a batch of 50 models. The map
        // lives only for this call and is passed to every proxy insert below, so the single-object
        // call and the iterator call work against the same map.
        HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Stays null only when the collection is empty, and in that case no later line reads it.
        Class clazz = null;
        // An empty collection skips both chains, so nothing is inserted and no exception is
        // thrown, even though no class is resolved.
        if (iter.hasNext()) {
            // Only this first element decides which proxy handles the whole batch. The shown code
            // never looks at the class of any later element; those are left to the chosen proxy.
            RealmModel object = iter.next();
            // Managed objects are instances of a generated proxy subclass, so the superclass gives
            // back the model class. For a managed CinemaModel whose runtime class is the
            // CinemaModel proxy, clazz becomes CinemaModel.class. An unmanaged CinemaModel yields
            // CinemaModel.class directly.
            clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();
            // Matching uses equals on Class objects, so it is exact. A plain subclass of a model
            // that is not a RealmObjectProxy matches no branch and reaches the exception at the
            // end of the chain.
            if (clazz.equals(MyNewTicketDatabase.class)) {
                // The cast holds because the branch has just proved the class. This call stores
                // only the first element, with the cache that the rest of the batch will reuse.
                com_dalnovex_majorcineplex_features_newmyticket_database_MyNewTicketDatabaseRealmProxy.insert(realm, (MyNewTicketDatabase) object, cache);
            } else if (clazz.equals(BookingTicketModel.class)) {
                com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxy.insert(realm, (BookingTicketModel) object, cache);
            } else if (clazz.equals(PutDeleteWatchResponseModel.class)) {
                com_dalnovex_majorcineplex_model_response_PutDeleteWatchResponseModelRealmProxy.insert(realm, (PutDeleteWatchResponseModel) object, cache);
            } else if (clazz.equals(WatchListResponseModel.class)) {
                // WatchListResponseModel and WatchListModel are separate classes with separate
                // proxies. Because matching compares exact Class objects, an object of one never
                // takes the other's branch, whatever the order of the checks.
                com_dalnovex_majorcineplex_model_response_WatchListResponseModelRealmProxy.insert(realm, (WatchListResponseModel) object, cache);
            } else if (clazz.equals(WatchListModel.class)) {
                com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.insert(realm, (WatchListModel) object, cache);
            } else if (clazz.equals(MyTicketModel.class)) {
                com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxy.insert(realm, (MyTicketModel) object, cache);
            } else if (clazz.equals(MovieDetailsModel.class)) {
                com_dalnovex_majorcineplex_model_response_MovieDetailsModelRealmProxy.insert(realm, (MovieDetailsModel) object, cache);
            } else if (clazz.equals(AddSnacksResult.class)) {
                com_dalnovex_majorcineplex_model_response_AddSnacksResultRealmProxy.insert(realm, (AddSnacksResult) object, cache);
            } else if (clazz.equals(MyTicketResponseModel.class)) {
                com_dalnovex_majorcineplex_model_response_MyTicketResponseModelRealmProxy.insert(realm, (MyTicketResponseModel) object, cache);
            } else if (clazz.equals(RewardModel.class)) {
                com_dalnovex_majorcineplex_model_response_RewardModelRealmProxy.insert(realm, (RewardModel) object, cache);
            } else if (clazz.equals(PromotionResponseModel.class)) {
                com_dalnovex_majorcineplex_model_response_PromotionResponseModelRealmProxy.insert(realm, (PromotionResponseModel) object, cache);
            } else if (clazz.equals(SeatPosition.class)) {
                // Proxy class names follow the model's full package with dots replaced by
                // underscores. For example, model.response.SeatPosition pairs with
                // com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxy, which is how
                // each branch finds its proxy.
                com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxy.insert(realm, (SeatPosition) object, cache);
            } else if (clazz.equals(MyRewardResponseModel.class)) {
                com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxy.insert(realm, (MyRewardResponseModel) object, cache);
            } else if (clazz.equals(SeatsInTicketModel.class)) {
                com_dalnovex_majorcineplex_model_response_SeatsInTicketModelRealmProxy.insert(realm, (SeatsInTicketModel) object, cache);
            } else if (clazz.equals(StreamCollectionModel.class)) {
                com_dalnovex_majorcineplex_model_response_StreamCollectionModelRealmProxy.insert(realm, (StreamCollectionModel) object, cache);
            } else if (clazz.equals(RewardResponseModel.class)) {
                com_dalnovex_majorcineplex_model_response_RewardResponseModelRealmProxy.insert(realm, (RewardResponseModel) object, cache);
            } else if (clazz.equals(FriendGoWith.class)) {
                com_dalnovex_majorcineplex_model_response_FriendGoWithRealmProxy.insert(realm, (FriendGoWith) object, cache);
            } else if (clazz.equals(PromotionCategoryModel.class)) {
                com_dalnovex_majorcineplex_model_response_PromotionCategoryModelRealmProxy.insert(realm, (PromotionCategoryModel) object, cache);
            } else if (clazz.equals(CategoryModel.class)) {
                // CategoryModel from the response package and CategoryContentModel,
                // CategoryHeaderModel and CategoryMovieModel from the model package each have
                // their own branch. None matches another, since the comparison is by exact class.
                com_dalnovex_majorcineplex_model_response_CategoryModelRealmProxy.insert(realm, (CategoryModel) object, cache);
            } else if (clazz.equals(MyRewardModel.class)) {
                com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.insert(realm, (MyRewardModel) object, cache);
            } else if (clazz.equals(SnackItem.class)) {
                com_dalnovex_majorcineplex_model_response_SnackItemRealmProxy.insert(realm, (SnackItem) object, cache);
            } else if (clazz.equals(SeatsPositionModel.class)) {
                com_dalnovex_majorcineplex_model_response_SeatsPositionModelRealmProxy.insert(realm, (SeatsPositionModel) object, cache);
            } else if (clazz.equals(AddDeleteFollowerModel.class)) {
                com_dalnovex_majorcineplex_model_response_AddDeleteFollowerModelRealmProxy.insert(realm, (AddDeleteFollowerModel) object, cache);
            } else if (clazz.equals(RealMovieModel.class)) {
                // From here the branches switch from the response subpackage to the main model
                // package. Each of the fifty classes appears once, so the order only changes how
                // many comparisons run before a match.
                com_dalnovex_majorcineplex_model_RealMovieModelRealmProxy.insert(realm, (RealMovieModel) object, cache);
            } else if (clazz.equals(ShowtimeModel.class)) {
                com_dalnovex_majorcineplex_model_ShowtimeModelRealmProxy.insert(realm, (ShowtimeModel) object, cache);
            } else if (clazz.equals(CategoryContentModel.class)) {
                com_dalnovex_majorcineplex_model_CategoryContentModelRealmProxy.insert(realm, (CategoryContentModel) object, cache);
            } else if (clazz.equals(MovieGalleryItem.class)) {
                com_dalnovex_majorcineplex_model_MovieGalleryItemRealmProxy.insert(realm, (MovieGalleryItem) object, cache);
            } else if (clazz.equals(MovieShowtimeCachingModel.class)) {
                com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxy.insert(realm, (MovieShowtimeCachingModel) object, cache);
            } else if (clazz.equals(AddressModel.class)) {
                com_dalnovex_majorcineplex_model_AddressModelRealmProxy.insert(realm, (AddressModel) object, cache);
            } else if (clazz.equals(CategoryHeaderModel.class)) {
                com_dalnovex_majorcineplex_model_CategoryHeaderModelRealmProxy.insert(realm, (CategoryHeaderModel) object, cache);
            } else if (clazz.equals(ScreenShowtimeModel.class)) {
                com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxy.insert(realm, (ScreenShowtimeModel) object, cache);
            } else if (clazz.equals(MemberFriendModel.class)) {
                com_dalnovex_majorcineplex_model_MemberFriendModelRealmProxy.insert(realm, (MemberFriendModel) object, cache);
            } else if (clazz.equals(FavoriteCinemaModel.class)) {
                com_dalnovex_majorcineplex_model_FavoriteCinemaModelRealmProxy.insert(realm, (FavoriteCinemaModel) object, cache);
            } else if (clazz.equals(MemberProfileModel.class)) {
                com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxy.insert(realm, (MemberProfileModel) object, cache);
            } else if (clazz.equals(SeatingTypeModel.class)) {
                com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxy.insert(realm, (SeatingTypeModel) object, cache);
            } else if (clazz.equals(CategoryMovieModel.class)) {
                com_dalnovex_majorcineplex_model_CategoryMovieModelRealmProxy.insert(realm, (CategoryMovieModel) object, cache);
            } else if (clazz.equals(CinemaSystemTypeModel.class)) {
                com_dalnovex_majorcineplex_model_CinemaSystemTypeModelRealmProxy.insert(realm, (CinemaSystemTypeModel) object, cache);
            } else if (clazz.equals(DeliveryAddressModel.class)) {
                com_dalnovex_majorcineplex_model_DeliveryAddressModelRealmProxy.insert(realm, (DeliveryAddressModel) object, cache);
            } else if (clazz.equals(CinemaBrandModel.class)) {
                com_dalnovex_majorcineplex_model_CinemaBrandModelRealmProxy.insert(realm, (CinemaBrandModel) object, cache);
            } else if (clazz.equals(ResultModel.class)) {
                com_dalnovex_majorcineplex_model_ResultModelRealmProxy.insert(realm, (ResultModel) object, cache);
            } else if (clazz.equals(CinemaModel.class)) {
                com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.insert(realm, (CinemaModel) object, cache);
            } else if (clazz.equals(RecommendUser.class)) {
                com_dalnovex_majorcineplex_model_RecommendUserRealmProxy.insert(realm, (RecommendUser) object, cache);
            } else if (clazz.equals(MovieAdBanner.class)) {
                com_dalnovex_majorcineplex_model_MovieAdBannerRealmProxy.insert(realm, (MovieAdBanner) object, cache);
            } else if (clazz.equals(MGenModel.class)) {
                com_dalnovex_majorcineplex_model_MGenModelRealmProxy.insert(realm, (MGenModel) object, cache);
            } else if (clazz.equals(SystemShowTimeModel.class)) {
                com_dalnovex_majorcineplex_model_SystemShowTimeModelRealmProxy.insert(realm, (SystemShowTimeModel) object, cache);
            } else if (clazz.equals(ProfileModel.class)) {
                com_dalnovex_majorcineplex_model_ProfileModelRealmProxy.insert(realm, (ProfileModel) object, cache);
            } else if (clazz.equals(SortAndFilterItemViewModel.class)) {
                com_dalnovex_majorcineplex_model_SortAndFilterItemViewModelRealmProxy.insert(realm, (SortAndFilterItemViewModel) object, cache);
            } else if (clazz.equals(Zone.class)) {
                com_dalnovex_majorcineplex_model_ZoneRealmProxy.insert(realm, (Zone) object, cache);
            } else if (clazz.equals(MCashModel.class)) {
                com_dalnovex_majorcineplex_model_MCashModelRealmProxy.insert(realm, (MCashModel) object, cache);
            } else if (clazz.equals(MemberCardType.class)) {
                // MemberCardType is the only class here from the view package, yet its proxy
                // follows the same naming rule. As the fiftieth branch, it is reached only after
                // 49 failed comparisons.
                com_dalnovex_majorcineplex_view_custom_cards_MemberCardTypeRealmProxy.insert(realm, (MemberCardType) object, cache);
            } else {
                // Reached when the first element's class has no branch. The exception is thrown
                // before any insert runs, so an unsupported batch stores nothing through this
                // call.
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection stops here. With three elements, two are still waiting in
            // the iterator at this point.
            if (iter.hasNext()) {
                // The second chain repeats the first with the same clazz, so it takes the branch
                // of the same model type. A type present only in the first chain would have its
                // first element stored and then hit the exception at the end of this chain, so new
                // types need a branch in both.
                if (clazz.equals(MyNewTicketDatabase.class)) {
                    // The proxy gets the iterator rather than the collection, so it continues from
                    // the second element. For a batch of three MyNewTicketDatabase objects,
                    // element one went through the single insert above and elements two and three
                    // are read here.
                    com_dalnovex_majorcineplex_features_newmyticket_database_MyNewTicketDatabaseRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(BookingTicketModel.class)) {
                    com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(PutDeleteWatchResponseModel.class)) {
                    com_dalnovex_majorcineplex_model_response_PutDeleteWatchResponseModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(WatchListResponseModel.class)) {
                    com_dalnovex_majorcineplex_model_response_WatchListResponseModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(WatchListModel.class)) {
                    com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(MyTicketModel.class)) {
                    com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(MovieDetailsModel.class)) {
                    com_dalnovex_majorcineplex_model_response_MovieDetailsModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(AddSnacksResult.class)) {
                    com_dalnovex_majorcineplex_model_response_AddSnacksResultRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(MyTicketResponseModel.class)) {
                    com_dalnovex_majorcineplex_model_response_MyTicketResponseModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(RewardModel.class)) {
                    com_dalnovex_majorcineplex_model_response_RewardModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(PromotionResponseModel.class)) {
                    com_dalnovex_majorcineplex_model_response_PromotionResponseModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(SeatPosition.class)) {
                    com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(MyRewardResponseModel.class)) {
                    com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(SeatsInTicketModel.class)) {
                    com_dalnovex_majorcineplex_model_response_SeatsInTicketModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(StreamCollectionModel.class)) {
                    com_dalnovex_majorcineplex_model_response_StreamCollectionModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(RewardResponseModel.class)) {
                    com_dalnovex_majorcineplex_model_response_RewardResponseModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(FriendGoWith.class)) {
                    com_dalnovex_majorcineplex_model_response_FriendGoWithRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(PromotionCategoryModel.class)) {
                    com_dalnovex_majorcineplex_model_response_PromotionCategoryModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(CategoryModel.class)) {
                    com_dalnovex_majorcineplex_model_response_CategoryModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(MyRewardModel.class)) {
                    com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(SnackItem.class)) {
                    com_dalnovex_majorcineplex_model_response_SnackItemRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(SeatsPositionModel.class)) {
                    com_dalnovex_majorcineplex_model_response_SeatsPositionModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(AddDeleteFollowerModel.class)) {
                    com_dalnovex_majorcineplex_model_response_AddDeleteFollowerModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(RealMovieModel.class)) {
                    com_dalnovex_majorcineplex_model_RealMovieModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(ShowtimeModel.class)) {
                    com_dalnovex_majorcineplex_model_ShowtimeModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(CategoryContentModel.class)) {
                    com_dalnovex_majorcineplex_model_CategoryContentModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(MovieGalleryItem.class)) {
                    com_dalnovex_majorcineplex_model_MovieGalleryItemRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(MovieShowtimeCachingModel.class)) {
                    com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(AddressModel.class)) {
                    com_dalnovex_majorcineplex_model_AddressModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(CategoryHeaderModel.class)) {
                    com_dalnovex_majorcineplex_model_CategoryHeaderModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(ScreenShowtimeModel.class)) {
                    com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(MemberFriendModel.class)) {
                    com_dalnovex_majorcineplex_model_MemberFriendModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(FavoriteCinemaModel.class)) {
                    com_dalnovex_majorcineplex_model_FavoriteCinemaModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(MemberProfileModel.class)) {
                    com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(SeatingTypeModel.class)) {
                    com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(CategoryMovieModel.class)) {
                    com_dalnovex_majorcineplex_model_CategoryMovieModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(CinemaSystemTypeModel.class)) {
                    com_dalnovex_majorcineplex_model_CinemaSystemTypeModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(DeliveryAddressModel.class)) {
                    com_dalnovex_majorcineplex_model_DeliveryAddressModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(CinemaBrandModel.class)) {
                    com_dalnovex_majorcineplex_model_CinemaBrandModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(ResultModel.class)) {
                    com_dalnovex_majorcineplex_model_ResultModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(CinemaModel.class)) {
                    // Worked trace: a list of four CinemaModel objects matches the CinemaModel
                    // branch in the first chain and inserts one element. It then matches this
                    // branch and passes the iterator holding the remaining three, all sharing the
                    // same cache.
                    com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(RecommendUser.class)) {
                    com_dalnovex_majorcineplex_model_RecommendUserRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(MovieAdBanner.class)) {
                    com_dalnovex_majorcineplex_model_MovieAdBannerRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(MGenModel.class)) {
                    com_dalnovex_majorcineplex_model_MGenModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(SystemShowTimeModel.class)) {
                    com_dalnovex_majorcineplex_model_SystemShowTimeModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(ProfileModel.class)) {
                    com_dalnovex_majorcineplex_model_ProfileModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(SortAndFilterItemViewModel.class)) {
                    com_dalnovex_majorcineplex_model_SortAndFilterItemViewModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(Zone.class)) {
                    com_dalnovex_majorcineplex_model_ZoneRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(MCashModel.class)) {
                    com_dalnovex_majorcineplex_model_MCashModelRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(MemberCardType.class)) {
                    // Last branch of the second chain, mirroring the last branch of the first.
                    // With both chains in the same order, any type needs the same number of
                    // comparisons in each, for example 50 and 50 for MemberCardType.
                    com_dalnovex_majorcineplex_view_custom_cards_MemberCardTypeRealmProxy.insert(realm, iter, cache);
                } else {
                    // Reached only if this chain lacks a class that the first chain handled,
                    // because an unmatched class already threw in the first chain.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

}
