/*
 * Sends one model object's insert-or-update to the generated proxy class for that object's model
 * type. insertOrUpdate first reduces the object to its model class, unwrapping a managed proxy to
 * its superclass. It then walks an if-else chain of exact class comparisons and hands the Realm,
 * the object and the caller's cache map to the matching proxy's static insertOrUpdate. The
 * mediator keeps no state of its own and forwards the cache map without reading or changing it.
 * Any class with no branch ends in the exception supplied by the base RealmProxyMediator.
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

// Routes Realm model objects to their generated proxy classes.
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Precondition: object must not be null. The class lookup below calls object.getClass(), which
     * throws NullPointerException before any branch is tried. The realm and cache arguments are
     * never read here, only passed to the chosen proxy, so whatever that proxy needs from them is
     * the caller's duty. The method returns nothing; its whole effect is whatever the selected
     * proxy does with the object.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Managed objects are proxies; their superclass is the real model class.
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Matching uses equals on Class objects, so only the exact model class hits a branch. An
        // unmanaged instance of a plain subclass of a listed model keeps its own class and falls
        // through to the throw. No two tests can match the same class, so the chain's order
        // changes only how many comparisons run, not which proxy is called. Classes near the end,
        // such as MemberCardType, pass through every earlier comparison first.
        if (clazz.equals(MyNewTicketDatabase.class)) {
            // The cast cannot fail here. If clazz equals MyNewTicketDatabase, the object is either
            // that class or a proxy subclass of it. The same reasoning holds for every cast
            // further down the chain.
            com_dalnovex_majorcineplex_features_newmyticket_database_MyNewTicketDatabaseRealmProxy.insertOrUpdate(realm, (MyNewTicketDatabase) object, cache);
        } else if (clazz.equals(BookingTicketModel.class)) {
            // Worked case: a BookingTicketModel built with new has getClass() equal to
            // BookingTicketModel, so clazz is that class directly. A managed one is a
            // RealmObjectProxy whose superclass is BookingTicketModel, so clazz ends up the same.
            // Either way the first test fails, this second one matches, and no later test is
            // evaluated.
            com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxy.insertOrUpdate(realm, (BookingTicketModel) object, cache);
        } else if (clazz.equals(PutDeleteWatchResponseModel.class)) {
            // Each proxy name is the model's fully-qualified class name with dots turned into
            // underscores and RealmProxy appended. For example, io's PutDeleteWatchResponseModel
            // in com.dalnovex.majorcineplex.model.response maps to the class called on this line.
            // A model that is renamed or moved therefore needs both its branch test and its proxy
            // call changed together.
            com_dalnovex_majorcineplex_model_response_PutDeleteWatchResponseModelRealmProxy.insertOrUpdate(realm, (PutDeleteWatchResponseModel) object, cache);
        } else if (clazz.equals(WatchListResponseModel.class)) {
            com_dalnovex_majorcineplex_model_response_WatchListResponseModelRealmProxy.insertOrUpdate(realm, (WatchListResponseModel) object, cache);
        } else if (clazz.equals(WatchListModel.class)) {
            com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.insertOrUpdate(realm, (WatchListModel) object, cache);
        } else if (clazz.equals(MyTicketModel.class)) {
            com_dalnovex_majorcineplex_model_response_MyTicketModelRealmProxy.insertOrUpdate(realm, (MyTicketModel) object, cache);
        } else if (clazz.equals(MovieDetailsModel.class)) {
            com_dalnovex_majorcineplex_model_response_MovieDetailsModelRealmProxy.insertOrUpdate(realm, (MovieDetailsModel) object, cache);
        } else if (clazz.equals(AddSnacksResult.class)) {
            com_dalnovex_majorcineplex_model_response_AddSnacksResultRealmProxy.insertOrUpdate(realm, (AddSnacksResult) object, cache);
        } else if (clazz.equals(MyTicketResponseModel.class)) {
            com_dalnovex_majorcineplex_model_response_MyTicketResponseModelRealmProxy.insertOrUpdate(realm, (MyTicketResponseModel) object, cache);
        } else if (clazz.equals(RewardModel.class)) {
            com_dalnovex_majorcineplex_model_response_RewardModelRealmProxy.insertOrUpdate(realm, (RewardModel) object, cache);
        } else if (clazz.equals(PromotionResponseModel.class)) {
            com_dalnovex_majorcineplex_model_response_PromotionResponseModelRealmProxy.insertOrUpdate(realm, (PromotionResponseModel) object, cache);
        } else if (clazz.equals(SeatPosition.class)) {
            com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxy.insertOrUpdate(realm, (SeatPosition) object, cache);
        } else if (clazz.equals(MyRewardResponseModel.class)) {
            com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxy.insertOrUpdate(realm, (MyRewardResponseModel) object, cache);
        } else if (clazz.equals(SeatsInTicketModel.class)) {
            com_dalnovex_majorcineplex_model_response_SeatsInTicketModelRealmProxy.insertOrUpdate(realm, (SeatsInTicketModel) object, cache);
        } else if (clazz.equals(StreamCollectionModel.class)) {
            com_dalnovex_majorcineplex_model_response_StreamCollectionModelRealmProxy.insertOrUpdate(realm, (StreamCollectionModel) object, cache);
        } else if (clazz.equals(RewardResponseModel.class)) {
            com_dalnovex_majorcineplex_model_response_RewardResponseModelRealmProxy.insertOrUpdate(realm, (RewardResponseModel) object, cache);
        } else if (clazz.equals(FriendGoWith.class)) {
            com_dalnovex_majorcineplex_model_response_FriendGoWithRealmProxy.insertOrUpdate(realm, (FriendGoWith) object, cache);
        } else if (clazz.equals(PromotionCategoryModel.class)) {
            com_dalnovex_majorcineplex_model_response_PromotionCategoryModelRealmProxy.insertOrUpdate(realm, (PromotionCategoryModel) object, cache);
        } else if (clazz.equals(CategoryModel.class)) {
            com_dalnovex_majorcineplex_model_response_CategoryModelRealmProxy.insertOrUpdate(realm, (CategoryModel) object, cache);
        } else if (clazz.equals(MyRewardModel.class)) {
            com_dalnovex_majorcineplex_model_response_MyRewardModelRealmProxy.insertOrUpdate(realm, (MyRewardModel) object, cache);
        } else if (clazz.equals(SnackItem.class)) {
            com_dalnovex_majorcineplex_model_response_SnackItemRealmProxy.insertOrUpdate(realm, (SnackItem) object, cache);
        } else if (clazz.equals(SeatsPositionModel.class)) {
            // SeatsPositionModel and SeatPosition, tested earlier, are distinct classes with
            // separate proxies. A SeatPosition never reaches this test, because its own branch
            // matched first and the chain stops at the first hit.
            com_dalnovex_majorcineplex_model_response_SeatsPositionModelRealmProxy.insertOrUpdate(realm, (SeatsPositionModel) object, cache);
        } else if (clazz.equals(AddDeleteFollowerModel.class)) {
            com_dalnovex_majorcineplex_model_response_AddDeleteFollowerModelRealmProxy.insertOrUpdate(realm, (AddDeleteFollowerModel) object, cache);
        } else if (clazz.equals(RealMovieModel.class)) {
            // Branches from here through MCashModel cover the model package itself, after the
            // model.response classes above. The grouping only aids reading, since matching is by
            // exact class and not by position.
            com_dalnovex_majorcineplex_model_RealMovieModelRealmProxy.insertOrUpdate(realm, (RealMovieModel) object, cache);
        } else if (clazz.equals(ShowtimeModel.class)) {
            com_dalnovex_majorcineplex_model_ShowtimeModelRealmProxy.insertOrUpdate(realm, (ShowtimeModel) object, cache);
        } else if (clazz.equals(CategoryContentModel.class)) {
            com_dalnovex_majorcineplex_model_CategoryContentModelRealmProxy.insertOrUpdate(realm, (CategoryContentModel) object, cache);
        } else if (clazz.equals(MovieGalleryItem.class)) {
            com_dalnovex_majorcineplex_model_MovieGalleryItemRealmProxy.insertOrUpdate(realm, (MovieGalleryItem) object, cache);
        } else if (clazz.equals(MovieShowtimeCachingModel.class)) {
            com_dalnovex_majorcineplex_model_MovieShowtimeCachingModelRealmProxy.insertOrUpdate(realm, (MovieShowtimeCachingModel) object, cache);
        } else if (clazz.equals(AddressModel.class)) {
            com_dalnovex_majorcineplex_model_AddressModelRealmProxy.insertOrUpdate(realm, (AddressModel) object, cache);
        } else if (clazz.equals(CategoryHeaderModel.class)) {
            com_dalnovex_majorcineplex_model_CategoryHeaderModelRealmProxy.insertOrUpdate(realm, (CategoryHeaderModel) object, cache);
        } else if (clazz.equals(ScreenShowtimeModel.class)) {
            com_dalnovex_majorcineplex_model_ScreenShowtimeModelRealmProxy.insertOrUpdate(realm, (ScreenShowtimeModel) object, cache);
        } else if (clazz.equals(MemberFriendModel.class)) {
            com_dalnovex_majorcineplex_model_MemberFriendModelRealmProxy.insertOrUpdate(realm, (MemberFriendModel) object, cache);
        } else if (clazz.equals(FavoriteCinemaModel.class)) {
            com_dalnovex_majorcineplex_model_FavoriteCinemaModelRealmProxy.insertOrUpdate(realm, (FavoriteCinemaModel) object, cache);
        } else if (clazz.equals(MemberProfileModel.class)) {
            com_dalnovex_majorcineplex_model_MemberProfileModelRealmProxy.insertOrUpdate(realm, (MemberProfileModel) object, cache);
        } else if (clazz.equals(SeatingTypeModel.class)) {
            com_dalnovex_majorcineplex_model_SeatingTypeModelRealmProxy.insertOrUpdate(realm, (SeatingTypeModel) object, cache);
        } else if (clazz.equals(CategoryMovieModel.class)) {
            com_dalnovex_majorcineplex_model_CategoryMovieModelRealmProxy.insertOrUpdate(realm, (CategoryMovieModel) object, cache);
        } else if (clazz.equals(CinemaSystemTypeModel.class)) {
            com_dalnovex_majorcineplex_model_CinemaSystemTypeModelRealmProxy.insertOrUpdate(realm, (CinemaSystemTypeModel) object, cache);
        } else if (clazz.equals(DeliveryAddressModel.class)) {
            com_dalnovex_majorcineplex_model_DeliveryAddressModelRealmProxy.insertOrUpdate(realm, (DeliveryAddressModel) object, cache);
        } else if (clazz.equals(CinemaBrandModel.class)) {
            com_dalnovex_majorcineplex_model_CinemaBrandModelRealmProxy.insertOrUpdate(realm, (CinemaBrandModel) object, cache);
        } else if (clazz.equals(ResultModel.class)) {
            com_dalnovex_majorcineplex_model_ResultModelRealmProxy.insertOrUpdate(realm, (ResultModel) object, cache);
        } else if (clazz.equals(CinemaModel.class)) {
            com_dalnovex_majorcineplex_model_CinemaModelRealmProxy.insertOrUpdate(realm, (CinemaModel) object, cache);
        } else if (clazz.equals(RecommendUser.class)) {
            com_dalnovex_majorcineplex_model_RecommendUserRealmProxy.insertOrUpdate(realm, (RecommendUser) object, cache);
        } else if (clazz.equals(MovieAdBanner.class)) {
            com_dalnovex_majorcineplex_model_MovieAdBannerRealmProxy.insertOrUpdate(realm, (MovieAdBanner) object, cache);
        } else if (clazz.equals(MGenModel.class)) {
            com_dalnovex_majorcineplex_model_MGenModelRealmProxy.insertOrUpdate(realm, (MGenModel) object, cache);
        } else if (clazz.equals(SystemShowTimeModel.class)) {
            com_dalnovex_majorcineplex_model_SystemShowTimeModelRealmProxy.insertOrUpdate(realm, (SystemShowTimeModel) object, cache);
        } else if (clazz.equals(ProfileModel.class)) {
            com_dalnovex_majorcineplex_model_ProfileModelRealmProxy.insertOrUpdate(realm, (ProfileModel) object, cache);
        } else if (clazz.equals(SortAndFilterItemViewModel.class)) {
            com_dalnovex_majorcineplex_model_SortAndFilterItemViewModelRealmProxy.insertOrUpdate(realm, (SortAndFilterItemViewModel) object, cache);
        } else if (clazz.equals(Zone.class)) {
            com_dalnovex_majorcineplex_model_ZoneRealmProxy.insertOrUpdate(realm, (Zone) object, cache);
        } else if (clazz.equals(MCashModel.class)) {
            com_dalnovex_majorcineplex_model_MCashModelRealmProxy.insertOrUpdate(realm, (MCashModel) object, cache);
        } else if (clazz.equals(MemberCardType.class)) {
            // MemberCardType is the only class here from the view.custom.cards package, yet it
            // follows the same cast-and-forward pattern. A new model class must get a branch like
            // this one, or saving it reaches the throw below.
            com_dalnovex_majorcineplex_view_custom_cards_MemberCardTypeRealmProxy.insertOrUpdate(realm, (MemberCardType) object, cache);
        } else {
            // Reached for any class with no branch above, including an unmanaged subclass of a
            // listed model. The base mediator's getMissingProxyClassException builds the exception
            // from clazz and it is thrown here. In that case no proxy is called, so this call
            // writes nothing and leaves the cache map exactly as the caller passed it.
            throw getMissingProxyClassException(clazz);
        }
    }

}
