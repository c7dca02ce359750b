/*
 * Declares the getter and setter pairs that Realm uses to read and write each stored field of the
 * movie details model, with one realmGet$ and one realmSet$ per field and matching types. Most
 * fields are plain strings. A few are boxed or primitive flags and one is a count. Three fields
 * link to other stored objects: a list of gallery items, a single ad banner and a list of
 * recommending users.
 */
package io.realm;

import com.dalnovex.majorcineplex.model.MovieAdBanner;
import com.dalnovex.majorcineplex.model.MovieGalleryItem;
import com.dalnovex.majorcineplex.model.RecommendUser;

public interface com_dalnovex_majorcineplex_model_response_MovieDetailsModelRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$nameAlt();
    public void realmSet$nameAlt(String value);
    public String realmGet$background();
    public void realmSet$background(String value);
    public String realmGet$actors();
    public void realmSet$actors(String value);
    public String realmGet$directors();
    public void realmSet$directors(String value);
    public String realmGet$duration();
    public void realmSet$duration(String value);
    public String realmGet$genres();
    public void realmSet$genres(String value);
    public String realmGet$language();
    public void realmSet$language(String value);
    public String realmGet$rating();
    public void realmSet$rating(String value);
    public String realmGet$synopsis();
    public void realmSet$synopsis(String value);
    public String realmGet$synopsisAlt();
    public void realmSet$synopsisAlt(String value);
    public String realmGet$thumbnail();
    public void realmSet$thumbnail(String value);
    public String realmGet$trailer();
    public void realmSet$trailer(String value);
    public String realmGet$trailerThumbnail();
    public void realmSet$trailerThumbnail(String value);
    public String realmGet$colorToUse();
    public void realmSet$colorToUse(String value);
    public String realmGet$colorCode();
    public void realmSet$colorCode(String value);
    /**
     * useColor is a boxed Boolean, so it can hold null as a third state besides true and false,
     * and unboxing it directly would throw on null.
     */
    public Boolean realmGet$useColor();
    public void realmSet$useColor(Boolean value);
    public String realmGet$distributor();
    public void realmSet$distributor(String value);
    public String realmGet$movie_code();
    public void realmSet$movie_code(String value);
    /**
     * galleiesList holds links to MovieGalleryItem objects as a RealmList, so each element is
     * itself a stored object rather than a copied value.
     */
    public RealmList<MovieGalleryItem> realmGet$galleiesList();
    public void realmSet$galleiesList(RealmList<MovieGalleryItem> value);
    /**
     * adBanner links a single MovieAdBanner object and may be null when no banner is attached.
     */
    public MovieAdBanner realmGet$adBanner();
    public void realmSet$adBanner(MovieAdBanner value);
    public String realmGet$fDate();
    public void realmSet$fDate(String value);
    public String realmGet$releaseDateString();
    public void realmSet$releaseDateString(String value);
    /**
     * isInterested and isWatched are primitive booleans, so unlike isRecommended below they can
     * never be null and read as false until set.
     */
    public boolean realmGet$isInterested();
    public void realmSet$isInterested(boolean value);
    public boolean realmGet$isWatched();
    public void realmSet$isWatched(boolean value);
    public Boolean realmGet$isRecommended();
    public void realmSet$isRecommended(Boolean value);
    public RealmList<RecommendUser> realmGet$recommendedUsers();
    public void realmSet$recommendedUsers(RealmList<RecommendUser> value);
    /**
     * recommendNum is a boxed Integer kept apart from recommendedUsers, so nothing here ties its
     * value to that list's size.
     */
    public Integer realmGet$recommendNum();
    public void realmSet$recommendNum(Integer value);
}
