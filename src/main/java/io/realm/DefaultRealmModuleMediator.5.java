/*
 * Writes a Realm model object into a Realm by handing it to the generated proxy class that matches
 * its model type. The single insert method first works out the object's model class, stepping past
 * the proxy subclass that managed objects carry. It then walks a chain of exact class comparisons
 * over fifty model types drawn from the app's ticket, model, response and card packages. The
 * matching branch casts the object and passes the realm and the caller's cache map on unchanged,
 * so one map travels through every proxy insert started from a single call. A type outside the
 * chain ends in an exception from the base mediator rather than being skipped.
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
 * Mediator for the default module. It is a RealmProxyMediator subclass whose insert handles
 * exactly the model classes listed in the chain below, so a model type that must be insertable
 * through this mediator needs both a generated proxy class and a branch here.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /*
     * Routes each model type to the insert of its matching generated proxy class.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Objects managed by Realm are instances of a generated proxy subclass, so getClass()
        // alone would name the proxy and match no branch; taking the superclass recovers the model
        // class. Only one level is climbed, so this relies on the proxy extending the model
        // directly. A plain unmanaged object keeps its own class. A null object fails the
        // instanceof test and then throws NullPointerException from getClass() before any branch
        // runs.
        Class clazz = (object instanceof RealmObjectProxy)
                ? object.getClass().getSuperclass() : object.getClass();

        // Each test uses equals on the Class, not instanceof, so an ordinary subclass of a model
        // class matches nothing and falls through to the exception. Because the classes are
        // distinct, at most one branch can match, and the order only changes how many comparisons
        // run before the match.
        if (clazz.equals(MyNewTicketDatabase.class)) {
            // The cast cannot fail here, since clazz equals this model class only when the object
            // is that class or its direct proxy subclass. The same realm and cache reach the
            // proxy, which does the actual writing.
            com_dalnovex_majorcineplex_features_newmyticket_database_MyNewTicketDatabaseRealmProxy.insert(realm, (MyNewTicketDatabase) object, cache);
        } else if (clazz.equals(BookingTicketModel.class)) {
            // Response-package and model-package types are interleaved rather than grouped;
            // BookingTicketModel from the model package sits among the response types. Each branch
            // stands alone, so where a new branch goes in the chain does not change which proxy an
            // object reaches.
            com_dalnovex_majorcineplex_model_BookingTicketModelRealmProxy.insert(realm, (BookingTicketModel) object, cache);
        } else if (clazz.equals(PutDeleteWatchResponseModel.class)) {
            com_dalnovex_majorcineplex_model_response_PutDeleteWatchResponseModelRealmProxy.insert(realm, (PutDeleteWatchResponseModel) object, cache);
        } else if (clazz.equals(WatchListResponseModel.class)) {
            com_dalnovex_majorcineplex_model_response_WatchListResponseModelRealmProxy.insert(realm, (WatchListResponseModel) object, cache);
        } else if (clazz.equals(WatchListModel.class)) {
            com_dalnovex_majorcineplex_model_response_WatchListModelRealmProxy.insert(realm, (WatchListModel) object, cache);
        } else if (clazz.equals(MyTicketModel.class)) {
            // For example, a managed MyTicketModel arrives as an instance of its proxy. The
            // superclass step yields MyTicketModel, the five earlier comparisons fail, and this
            // call receives the object cast back to MyTicketModel.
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
            com_dalnovex_majorcineplex_model_response_SeatPositionRealmProxy.insert(realm, (SeatPosition) object, cache);
        } else if (clazz.equals(MyRewardResponseModel.class)) {
            com_dalnovex_majorcineplex_model_response_MyRewardResponseModelRealmProxy.insert(realm, (MyRewardResponseModel) object, cache);
        } else if (clazz.equals(SeatsInTicketModel.class)) {
            // The cache map, keyed by object with a Long value, is never read or written in this
            // method. The mediator only hands the caller's map along, so whatever the proxies
            // record in it is shared by every branch reached during one pass.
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
            // From here the chain covers the rest of the model package. Every call follows the
            // same pattern: a cast, then the static insert on the proxy whose name is the model's
            // fully qualified name with dots replaced by underscores and RealmProxy appended.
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
            // Nothing is returned, so success shows only as the absence of an exception. Any
            // exception raised inside a proxy's insert propagates straight out of this method to
            // the caller.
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
            // MemberCardType, from the view package, is the last branch, so inserting one runs all
            // fifty class comparisons before its proxy is called.
            com_dalnovex_majorcineplex_view_custom_cards_MemberCardTypeRealmProxy.insert(realm, (MemberCardType) object, cache);
        } else {
            // Reached only when clazz matches none of the fifty types, such as an unregistered
            // model or a plain subclass of a registered one. The base mediator builds the
            // exception from the class and it is thrown here, so nothing is written for the object
            // and the cache is left as the caller passed it.
            throw getMissingProxyClassException(clazz);
        }
    }

}
