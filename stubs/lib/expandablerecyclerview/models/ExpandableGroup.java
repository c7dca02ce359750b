// Stand-in for thoughtbot's expandable-recycler-view, vendored as the bare package
// expandablerecyclerview: a group with a title and the children it holds. Not the real library.
// Written in Java like the library: subclasses (MovieShowtimeExpandModel) declare their own Kotlin
// property `items` next to this getItems(), which only a Java getter allows.
package expandablerecyclerview.models;

import java.util.List;

/**
 * Lacks the library's Parcelable support, its Parcelable bound on T and getItemCount().
 */
public class ExpandableGroup<T> {
    private final String title;
    private final List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }
}
