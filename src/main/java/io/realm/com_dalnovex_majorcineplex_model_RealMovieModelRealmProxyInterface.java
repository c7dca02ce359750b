/*
 * Declares the getter and setter pairs that Realm proxy classes implement for a movie record, so
 * each stored field is read and written through these methods. Most fields are plain Strings.
 * Others are boxed Booleans or an Integer, primitive booleans, a single linked object, or
 * RealmList collections of strings or of other model objects. Each field has exactly one realmGet$
 * and one realmSet$ with matching types.
 */
package io.realm;

import com.dalnovex.majorcineplex.model.MovieAdBanner;
import com.dalnovex.majorcineplex.model.MovieGalleryItem;
import com.dalnovex.majorcineplex.model.RecommendUser;

public interface com_dalnovex_majorcineplex_model_RealMovieModelRealmProxyInterface {
    public String realmGet$id();

    public void realmSet$id(String value);

    public String realmGet$movieCode();

    public void realmSet$movieCode(String value);

    public String realmGet$thumbnail();

    public void realmSet$thumbnail(String value);

    public String realmGet$name();

    public void realmSet$name(String value);

    public String realmGet$nameEng();

    public void realmSet$nameEng(String value);

    public String realmGet$nameAlt();

    public void realmSet$nameAlt(String value);

    /**
     * This list holds plain String values rather than links to other model objects.
     */
    public RealmList<String> realmGet$categoryIdsList();

    public void realmSet$categoryIdsList(RealmList<String> value);

    public String realmGet$genres();

    public void realmSet$genres(String value);

    public String realmGet$duration();

    public void realmSet$duration(String value);

    /**
     * The release date is held as text, so comparing or sorting by date needs parsing outside this
     * interface.
     */
    public String realmGet$releaseDateString();

    public void realmSet$releaseDateString(String value);

    public String realmGet$fDate();

    public void realmSet$fDate(String value);

    public String realmGet$rating();

    public void realmSet$rating(String value);

    public String realmGet$language();

    public void realmSet$language(String value);

    public String realmGet$synopsis();

    public void realmSet$synopsis(String value);

    public String realmGet$actors();

    public void realmSet$actors(String value);

    public String realmGet$directors();

    public void realmSet$directors(String value);

    public String realmGet$synopsisAlt();

    public void realmSet$synopsisAlt(String value);

    /**
     * The list links to MovieGalleryItem objects. The getter returns a RealmList rather than a
     * copied java.util.List.
     */
    public RealmList<MovieGalleryItem> realmGet$galleiesList();

    public void realmSet$galleiesList(RealmList<MovieGalleryItem> value);

    /**
     * Boxed Boolean fields like this one and is_comingsoon and useColor can carry null as a third
     * state besides true and false.
     */
    public Boolean realmGet$have_showtime();

    public void realmSet$have_showtime(Boolean value);

    public Boolean realmGet$is_comingsoon();

    public void realmSet$is_comingsoon(Boolean value);

    public String realmGet$trailer();

    public void realmSet$trailer(String value);

    public String realmGet$trailerThumbnail();

    public void realmSet$trailerThumbnail(String value);

    /**
     * The ad banner is one linked MovieAdBanner object, set and read as a whole reference.
     */
    public MovieAdBanner realmGet$adBanner();

    public void realmSet$adBanner(MovieAdBanner value);

    public Boolean realmGet$useColor();

    public void realmSet$useColor(Boolean value);

    public String realmGet$colorToUse();

    public void realmSet$colorToUse(String value);

    /**
     * This field and isInterested and isWatched use primitive boolean, so unlike the boxed flags
     * above they can never be null.
     */
    public boolean realmGet$is_advanceticket();

    public void realmSet$is_advanceticket(boolean value);

    public boolean realmGet$isInterested();

    public void realmSet$isInterested(boolean value);

    public boolean realmGet$isWatched();

    public void realmSet$isWatched(boolean value);

    /**
     * The count is a boxed Integer, so it may be null, and unboxing a null would throw.
     */
    public Integer realmGet$recommendNum();

    public void realmSet$recommendNum(Integer value);

    /**
     * The recommending users are held as a list of linked RecommendUser objects, kept apart from
     * the numeric recommendNum.
     */
    public RealmList<RecommendUser> realmGet$recommendedUsers();

    public void realmSet$recommendedUsers(RealmList<RecommendUser> value);
}
