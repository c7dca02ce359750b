// Stand-in for thoughtbot's expandable-recycler-view (bare package expandablerecyclerview): shows
// each group as a row followed, while the group is expanded, by one row per child; groups expand
// and collapse by a click on their row or by toggleGroup. Groups start collapsed. Not the real library.
package expandablerecyclerview

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import expandablerecyclerview.models.ExpandableGroup
import expandablerecyclerview.viewholders.ChildViewHolder
import expandablerecyclerview.viewholders.GroupViewHolder

abstract class ExpandableRecyclerViewAdapter<GVH : GroupViewHolder, CVH : ChildViewHolder>(
        val groups: List<ExpandableGroup<*>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /** View types of the rows; any other type a subclass returns is created as a group row. */
        const val GROUP = 2
        /**
         * CHILD is 3 in this stub, while the library's ExpandableListPosition.CHILD is 1; GROUP is
         * 2 in both.
         */
        const val CHILD = 3
    }

    /**
     * Expanded flags live only in this array for the adapter's life. The library's adapter can
     * also keep them across recreation through onSaveInstanceState and onRestoreInstanceState,
     * which this stub lacks.
     */
    private val expanded = BooleanArray(groups.size)

    abstract fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): GVH
    abstract fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): CVH
    abstract fun onBindGroupViewHolder(holder: GVH, flatPosition: Int, group: ExpandableGroup<*>)
    abstract fun onBindChildViewHolder(holder: CVH, flatPosition: Int, group: ExpandableGroup<*>, childIndex: Int)

    private fun childCount(groupIndex: Int) = if (expanded[groupIndex]) groups[groupIndex].items?.size ?: 0 else 0

    private fun groupFlatPosition(groupIndex: Int) = (0 until groupIndex).sumOf { 1 + childCount(it) }

    /** Group index and child index (-1 for the group row itself) at a flat position. */
    private fun unflatten(flatPosition: Int): Pair<Int, Int> {
        var start = 0
        for (g in groups.indices) {
            val end = start + childCount(g)
            if (flatPosition in start..end) return Pair(g, flatPosition - start - 1)
            start = end + 1
        }
        throw IndexOutOfBoundsException("Invalid flat position $flatPosition")
    }

    override fun getItemCount(): Int = groups.indices.sumOf { 1 + childCount(it) }

    override fun getItemViewType(position: Int): Int = if (unflatten(position).second < 0) GROUP else CHILD

    /** The plain RecyclerView view type, for subclasses that tell their own row kinds apart. */
    open fun getSuperItemViewType(position: Int): Int = super.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The library's adapter throws IllegalArgumentException for a view type that is neither
        // GROUP nor CHILD.
        if (viewType == CHILD) return onCreateChildViewHolder(parent, viewType)
        return onCreateGroupViewHolder(parent, viewType).also { it.onGroupClick = { flatPosition -> toggleGroup(flatPosition) } }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (g, child) = unflatten(position)
        if (child < 0) {
            holder as GVH
            onBindGroupViewHolder(holder, position, groups[g])
            if (expanded[g]) holder.expand() else holder.collapse()
        } else {
            onBindChildViewHolder(holder as CVH, position, groups[g], child)
        }
    }

    fun isGroupExpanded(group: ExpandableGroup<*>): Boolean = expanded[groups.indexOf(group)]

    fun toggleGroup(group: ExpandableGroup<*>): Boolean = toggleGroup(groupFlatPosition(groups.indexOf(group)))

    /** Expands or collapses the group owning the row at flatPosition; answers whether it is now expanded. */
    fun toggleGroup(flatPosition: Int): Boolean {
        val g = unflatten(flatPosition).first
        val groupPosition = groupFlatPosition(g)
        val size = groups[g].items?.size ?: 0
        expanded[g] = !expanded[g]
        notifyItemChanged(groupPosition)
        if (expanded[g]) notifyItemRangeInserted(groupPosition + 1, size) else notifyItemRangeRemoved(groupPosition + 1, size)
        return expanded[g]
    }
}
