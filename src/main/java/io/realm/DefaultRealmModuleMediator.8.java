/*
 * Writes a batch of Realm model objects by working out the model class of the batch's first
 * element and handing the work to that class's proxy. insertOrUpdate takes the first element from
 * the iterator and reduces a managed proxy to its model class. It then creates one HashMap that is
 * shared by two calls. A first if-else chain writes that element through the proxy's single-object
 * overload. A second chain, with the same class tests in the same order, passes the rest of the
 * iterator and the same map to the proxy's iterator overload. An empty collection does nothing,
 * and an unmatched class ends in getMissingProxyClassException.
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
 * Package-private and marked as a Realm module; it extends RealmProxyMediator, which supplies the
 * getMissingProxyClassException used for every class that no branch below matches.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The caller must pass a non-null collection whose first element is non-null:
     * objects.iterator() or first.getClass() would otherwise throw NullPointerException before any
     * proxy is called. Elements after the first are never inspected in this method.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both steps, so the element taken by next() is already consumed when
        // the iterator reaches the second chain. Calling objects.iterator() again there would hand
        // the first object to the proxy a second time.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Raw Class, set once from the first element and then used unchanged by both dispatch
        // chains.
        Class clazz;
        // With an empty collection the whole body is skipped: no map is allocated, no proxy is
        // called and nothing is thrown.
        if (iterator.hasNext()) {
            // For an unmanaged new CinemaModel() the runtime class is CinemaModel itself. For a
            // managed one it is a proxy subclass whose direct superclass is CinemaModel. So both
            // resolve to CinemaModel.class. Only one getSuperclass step is taken.
            RealmModel first = iterator.next();
            // Managed objects are proxy subclasses; dispatch on the model class itself
            clazz = first instanceof RealmObjectProxy ? first.getClass().getSuperclass() : first.getClass();
            // Sized from objects.size(), so a batch of 20 objects starts with a requested capacity
            // of 20. The same map instance goes to the single-object call and then to the iterator
            // call, so any entries added while writing the first object, keyed by model object
            // with a Long value, are still present while the rest are written.
            HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
            // Matching uses Class.equals, an exact comparison. An unmanaged instance of some class
            // that extends one of these models is not a RealmObjectProxy, so its own class is
            // kept, it matches no branch and it reaches the exception at the end of the chain.
            // Because at most one class can be equal, the order of the tests only changes how many
            // comparisons run before the match.
            if (clazz.equals(MyNewTicketDatabase.class)) {
                // Each branch casts first to the class it has just matched. The cast holds because
                // clazz is either first's own class or, for a proxy, its direct superclass. Each
                // proxy's name is the model's fully qualified name with dots turned into
                // underscores, followed by RealmProxy.
                com_dalnovex_majorcineplex_features_newmyticket_database_MyNewTicketDatabaseRealmProxy.insertOrUpdate(realm, (MyNewTicketDatabase) first, cache);
            } else if (clazz.equals(BookingTicketModel.class)) {
                com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxy.insertOrUpdate(realm, (BookingTicketModel) first, cache);
            } else if (clazz.equals(PutDeleteWatchResponseModel.class)) {
                com_dalnovex_majorcineplex_model_response_PutDeleteWatchResponseModelRealmProxy.insertOrUpdate(realm, (PutDeleteWatchResponseModel) first, cache);
            } else if (clazz.equals(WatchListResponseModel.class)) {
                com_dalnovex_majorcineplex_model_response_WatchListResponseModelRealmProxy.insertOrUpdate(realm, (WatchListResponseModel) first, cache);
            } else if (clazz.equals(WatchListModel.class)) {
                com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.insertOrUpdate(realm, (WatchListModel) first, cache);
            } else if (clazz.equals(MyTicketModel.class)) {
                // MyTicketModel and MyTicketResponseModel, a few branches further on, are separate
                // classes with separate proxies. Only the exact class decides, never the
                // similarity of the names.
                com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxy.insertOrUpdate(realm, (MyTicketModel) first, cache);
            } else if (clazz.equals(MovieDetailsModel.class)) {
                com_dalnovex_majorcineplex_model_response_MovieDetailsModelRealmProxy.insertOrUpdate(realm, (MovieDetailsModel) first, cache);
            } else if (clazz.equals(AddSnacksResult.class)) {
                com_dalnovex_majorcineplex_model_response_AddSnacksResultRealmProxy.insertOrUpdate(realm, (AddSnacksResult) first, cache);
            } else if (clazz.equals(MyTicketResponseModel.class)) {
                com_dalnovex_majorcineplex_model_response_MyTicketResponseModelRealmProxy.insertOrUpdate(realm, (MyTicketResponseModel) first, cache);
            } else if (clazz.equals(RewardModel.class)) {
                com_dalnovex_majorcineplex_model_response_RewardModelRealmProxy.insertOrUpdate(realm, (RewardModel) first, cache);
            } else if (clazz.equals(PromotionResponseModel.class)) {
                com_dalnovex_majorcineplex_model_response_PromotionResponseModelRealmProxy.insertOrUpdate(realm, (PromotionResponseModel) first, cache);
            } else if (clazz.equals(SeatPosition.class)) {
                // SeatPosition and SeatsPositionModel further down are distinct classes, each
                // routed to its own proxy. A SeatPosition batch never reaches the
                // SeatsPositionModel branch.
                com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxy.insertOrUpdate(realm, (SeatPosition) first, cache);
            } else if (clazz.equals(MyRewardResponseModel.class)) {
                com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxy.insertOrUpdate(realm, (MyRewardResponseModel) first, cache);
            } else if (clazz.equals(SeatsInTicketModel.class)) {
                com_dalnovex_majorcineplex_model_response_SeatsInTicketModelRealmProxy.insertOrUpdate(realm, (SeatsInTicketModel) first, cache);
            } else if (clazz.equals(StreamCollectionModel.class)) {
                com_dalnovex_majorcineplex_model_response_StreamCollectionModelRealmProxy.insertOrUpdate(realm, (StreamCollectionModel) first, cache);
            } else if (clazz.equals(RewardResponseModel.class)) {
                com_dalnovex_majorcineplex_model_response_RewardResponseModelRealmProxy.insertOrUpdate(realm, (RewardResponseModel) first, cache);
            } else if (clazz.equals(FriendGoWith.class)) {
                com_dalnovex_majorcineplex_model_response_FriendGoWithRealmProxy.insertOrUpdate(realm, (FriendGoWith) first, cache);
            } else if (clazz.equals(PromotionCategoryModel.class)) {
                com_dalnovex_majorcineplex_model_response_PromotionCategoryModelRealmProxy.insertOrUpdate(realm, (PromotionCategoryModel) first, cache);
            } else if (clazz.equals(CategoryModel.class)) {
                // This CategoryModel comes from the response package. The CategoryContentModel,
                // CategoryHeaderModel and CategoryMovieModel branches below belong to the model
                // package and are matched independently.
                com_dalnovex_majorcineplex_model_response_CategoryModelRealmProxy.insertOrUpdate(realm, (CategoryModel) first, cache);
            } else if (clazz.equals(MyRewardModel.class)) {
                com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.insertOrUpdate(realm, (MyRewardModel) first, cache);
            } else if (clazz.equals(SnackItem.class)) {
                com_dalnovex_majorcineplex_model_response_SnackItemRealmProxy.insertOrUpdate(realm, (SnackItem) first, cache);
            } else if (clazz.equals(SeatsPositionModel.class)) {
                com_dalnovex_majorcineplex_model_response_SeatsPositionModelRealmProxy.insertOrUpdate(realm, (SeatsPositionModel) first, cache);
            } else if (clazz.equals(AddDeleteFollowerModel.class)) {
                com_dalnovex_majorcineplex_model_response_AddDeleteFollowerModelRealmProxy.insertOrUpdate(realm, (AddDeleteFollowerModel) first, cache);
            } else if (clazz.equals(RealMovieModel.class)) {
                // A RealMovieModel batch fails 23 equals checks before matching here, as the 24th
                // test. The same position holds in the second chain.
                com_dalnovex_majorcineplex_model_RealMovieModelRealmProxy.insertOrUpdate(realm, (RealMovieModel) first, cache);
            } else if (clazz.equals(ShowtimeModel.class)) {
                com_dalnovex_majorcineplex_model_ShowtimeModelRealmProxy.insertOrUpdate(realm, (ShowtimeModel) first, cache);
            } else if (clazz.equals(CategoryContentModel.class)) {
                com_dalnovex_majorcineplex_model_CategoryContentModelRealmProxy.insertOrUpdate(realm, (CategoryContentModel) first, cache);
            } else if (clazz.equals(MovieGalleryItem.class)) {
                com_dalnovex_majorcineplex_model_MovieGalleryItemRealmProxy.insertOrUpdate(realm, (MovieGalleryItem) first, cache);
            } else if (clazz.equals(MovieShowtimeCachingModel.class)) {
                com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxy.insertOrUpdate(realm, (MovieShowtimeCachingModel) first, cache);
            } else if (clazz.equals(AddressModel.class)) {
                com_dalnovex_majorcineplex_model_AddressModelRealmProxy.insertOrUpdate(realm, (AddressModel) first, cache);
            } else if (clazz.equals(CategoryHeaderModel.class)) {
                com_dalnovex_majorcineplex_model_CategoryHeaderModelRealmProxy.insertOrUpdate(realm, (CategoryHeaderModel) first, cache);
            } else if (clazz.equals(ScreenShowtimeModel.class)) {
                com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxy.insertOrUpdate(realm, (ScreenShowtimeModel) first, cache);
            } else if (clazz.equals(MemberFriendModel.class)) {
                com_dalnovex_majorcineplex_model_MemberFriendModelRealmProxy.insertOrUpdate(realm, (MemberFriendModel) first, cache);
            } else if (clazz.equals(FavoriteCinemaModel.class)) {
                com_dalnovex_majorcineplex_model_FavoriteCinemaModelRealmProxy.insertOrUpdate(realm, (FavoriteCinemaModel) first, cache);
            } else if (clazz.equals(MemberProfileModel.class)) {
                com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxy.insertOrUpdate(realm, (MemberProfileModel) first, cache);
            } else if (clazz.equals(SeatingTypeModel.class)) {
                com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxy.insertOrUpdate(realm, (SeatingTypeModel) first, cache);
            } else if (clazz.equals(CategoryMovieModel.class)) {
                com_dalnovex_majorcineplex_model_CategoryMovieModelRealmProxy.insertOrUpdate(realm, (CategoryMovieModel) first, cache);
            } else if (clazz.equals(CinemaSystemTypeModel.class)) {
                com_dalnovex_majorcineplex_model_CinemaSystemTypeModelRealmProxy.insertOrUpdate(realm, (CinemaSystemTypeModel) first, cache);
            } else if (clazz.equals(DeliveryAddressModel.class)) {
                com_dalnovex_majorcineplex_model_DeliveryAddressModelRealmProxy.insertOrUpdate(realm, (DeliveryAddressModel) first, cache);
            } else if (clazz.equals(CinemaBrandModel.class)) {
                com_dalnovex_majorcineplex_model_CinemaBrandModelRealmProxy.insertOrUpdate(realm, (CinemaBrandModel) first, cache);
            } else if (clazz.equals(ResultModel.class)) {
                com_dalnovex_majorcineplex_model_ResultModelRealmProxy.insertOrUpdate(realm, (ResultModel) first, cache);
            } else if (clazz.equals(CinemaModel.class)) {
                // A list of three CinemaModel objects writes the first one here. The second chain
                // then sees two more and hands the CinemaModel proxy the iterator, which now
                // points at the second object.
                com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.insertOrUpdate(realm, (CinemaModel) first, cache);
            } else if (clazz.equals(RecommendUser.class)) {
                com_dalnovex_majorcineplex_model_RecommendUserRealmProxy.insertOrUpdate(realm, (RecommendUser) first, cache);
            } else if (clazz.equals(MovieAdBanner.class)) {
                com_dalnovex_majorcineplex_model_MovieAdBannerRealmProxy.insertOrUpdate(realm, (MovieAdBanner) first, cache);
            } else if (clazz.equals(MGenModel.class)) {
                com_dalnovex_majorcineplex_model_MGenModelRealmProxy.insertOrUpdate(realm, (MGenModel) first, cache);
            } else if (clazz.equals(SystemShowTimeModel.class)) {
                com_dalnovex_majorcineplex_model_SystemShowTimeModelRealmProxy.insertOrUpdate(realm, (SystemShowTimeModel) first, cache);
            } else if (clazz.equals(ProfileModel.class)) {
                com_dalnovex_majorcineplex_model_ProfileModelRealmProxy.insertOrUpdate(realm, (ProfileModel) first, cache);
            } else if (clazz.equals(SortAndFilterItemViewModel.class)) {
                com_dalnovex_majorcineplex_model_SortAndFilterItemViewModelRealmProxy.insertOrUpdate(realm, (SortAndFilterItemViewModel) first, cache);
            } else if (clazz.equals(Zone.class)) {
                com_dalnovex_majorcineplex_model_ZoneRealmProxy.insertOrUpdate(realm, (Zone) first, cache);
            } else if (clazz.equals(MCashModel.class)) {
                com_dalnovex_majorcineplex_model_MCashModelRealmProxy.insertOrUpdate(realm, (MCashModel) first, cache);
            } else if (clazz.equals(MemberCardType.class)) {
                // MemberCardType comes from a view package but is dispatched exactly like the data
                // models. As the last class tested, it is reached only after 49 failed equals
                // checks.
                com_dalnovex_majorcineplex_view_custom_cards_MemberCardTypeRealmProxy.insertOrUpdate(realm, (MemberCardType) first, cache);
            } else {
                // Reached when the first element's class matches no branch. The throw comes before
                // any proxy call, so nothing from the batch has been handed on and the remaining
                // elements are never read.
                throw getMissingProxyClassException(clazz);
            }
            // Skipped for a one-element batch, which ends after the single-object write. Otherwise
            // the rest of the elements go to the proxy chosen for the first one without being
            // checked against clazz. In a list of a CinemaModel followed by a Zone, the Zone goes
            // to the CinemaModel proxy inside the iterator.
            if (iterator.hasNext()) {
                // This chain has to test the same classes as the first chain. If a class appeared
                // only in the first chain, a one-element batch of it would be written, but a
                // two-element batch would throw from the else below after the first object had
                // already been handed to its proxy.
                if (clazz.equals(MyNewTicketDatabase.class)) {
                    // The iterator overload receives the iterator already advanced past the first
                    // element, together with the shared cache, and is left to consume the
                    // remaining elements.
                    com_dalnovex_majorcineplex_features_newmyticket_database_MyNewTicketDatabaseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BookingTicketModel.class)) {
                    // A two-element BookingTicketModel batch matches here after one failed
                    // comparison, the same position it has in the first chain.
                    com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PutDeleteWatchResponseModel.class)) {
                    com_dalnovex_majorcineplex_model_response_PutDeleteWatchResponseModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(WatchListResponseModel.class)) {
                    com_dalnovex_majorcineplex_model_response_WatchListResponseModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(WatchListModel.class)) {
                    com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MyTicketModel.class)) {
                    com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MovieDetailsModel.class)) {
                    com_dalnovex_majorcineplex_model_response_MovieDetailsModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AddSnacksResult.class)) {
                    com_dalnovex_majorcineplex_model_response_AddSnacksResultRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MyTicketResponseModel.class)) {
                    com_dalnovex_majorcineplex_model_response_MyTicketResponseModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RewardModel.class)) {
                    com_dalnovex_majorcineplex_model_response_RewardModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PromotionResponseModel.class)) {
                    com_dalnovex_majorcineplex_model_response_PromotionResponseModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SeatPosition.class)) {
                    com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MyRewardResponseModel.class)) {
                    com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SeatsInTicketModel.class)) {
                    com_dalnovex_majorcineplex_model_response_SeatsInTicketModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StreamCollectionModel.class)) {
                    com_dalnovex_majorcineplex_model_response_StreamCollectionModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RewardResponseModel.class)) {
                    com_dalnovex_majorcineplex_model_response_RewardResponseModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FriendGoWith.class)) {
                    com_dalnovex_majorcineplex_model_response_FriendGoWithRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PromotionCategoryModel.class)) {
                    com_dalnovex_majorcineplex_model_response_PromotionCategoryModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CategoryModel.class)) {
                    com_dalnovex_majorcineplex_model_response_CategoryModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MyRewardModel.class)) {
                    com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SnackItem.class)) {
                    com_dalnovex_majorcineplex_model_response_SnackItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SeatsPositionModel.class)) {
                    com_dalnovex_majorcineplex_model_response_SeatsPositionModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AddDeleteFollowerModel.class)) {
                    com_dalnovex_majorcineplex_model_response_AddDeleteFollowerModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealMovieModel.class)) {
                    com_dalnovex_majorcineplex_model_RealMovieModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShowtimeModel.class)) {
                    com_dalnovex_majorcineplex_model_ShowtimeModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CategoryContentModel.class)) {
                    com_dalnovex_majorcineplex_model_CategoryContentModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MovieGalleryItem.class)) {
                    com_dalnovex_majorcineplex_model_MovieGalleryItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MovieShowtimeCachingModel.class)) {
                    com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AddressModel.class)) {
                    com_dalnovex_majorcineplex_model_AddressModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CategoryHeaderModel.class)) {
                    com_dalnovex_majorcineplex_model_CategoryHeaderModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ScreenShowtimeModel.class)) {
                    com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MemberFriendModel.class)) {
                    com_dalnovex_majorcineplex_model_MemberFriendModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FavoriteCinemaModel.class)) {
                    com_dalnovex_majorcineplex_model_FavoriteCinemaModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MemberProfileModel.class)) {
                    com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SeatingTypeModel.class)) {
                    com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CategoryMovieModel.class)) {
                    com_dalnovex_majorcineplex_model_CategoryMovieModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CinemaSystemTypeModel.class)) {
                    com_dalnovex_majorcineplex_model_CinemaSystemTypeModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DeliveryAddressModel.class)) {
                    com_dalnovex_majorcineplex_model_DeliveryAddressModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CinemaBrandModel.class)) {
                    com_dalnovex_majorcineplex_model_CinemaBrandModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ResultModel.class)) {
                    com_dalnovex_majorcineplex_model_ResultModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CinemaModel.class)) {
                    // The second half of the three-CinemaModel example above: the iterator passed
                    // here yields the second and third objects. The map passed with it is the one
                    // already used while writing the first.
                    com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecommendUser.class)) {
                    com_dalnovex_majorcineplex_model_RecommendUserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MovieAdBanner.class)) {
                    com_dalnovex_majorcineplex_model_MovieAdBannerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MGenModel.class)) {
                    com_dalnovex_majorcineplex_model_MGenModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SystemShowTimeModel.class)) {
                    com_dalnovex_majorcineplex_model_SystemShowTimeModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProfileModel.class)) {
                    com_dalnovex_majorcineplex_model_ProfileModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SortAndFilterItemViewModel.class)) {
                    com_dalnovex_majorcineplex_model_SortAndFilterItemViewModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Zone.class)) {
                    com_dalnovex_majorcineplex_model_ZoneRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MCashModel.class)) {
                    com_dalnovex_majorcineplex_model_MCashModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MemberCardType.class)) {
                    com_dalnovex_majorcineplex_view_custom_cards_MemberCardTypeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // The two chains test the same classes in the same order, so any clazz that
                    // passed the first chain also matches here. As written, this branch is not
                    // reached.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

}
