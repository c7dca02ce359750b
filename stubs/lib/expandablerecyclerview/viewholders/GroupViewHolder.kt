// Stand-in for thoughtbot's expandable-recycler-view (bare package expandablerecyclerview): the
// holder of a group row; a click on the row toggles its group and calls expand()/collapse().
// Not the real library.
package expandablerecyclerview.viewholders

import android.support.v7.widget.RecyclerView
import android.view.View

open class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** Set by the adapter: toggles the group at a flat position and answers whether it is now expanded. */
    internal var onGroupClick: ((Int) -> Boolean)? = null

    /**
     * Clicks reach only the adapter-set onGroupClick; the library instead offers a public
     * setOnGroupClickListener.
     */
    init {
        itemView.setOnClickListener {
            val click = onGroupClick
            if (click != null && adapterPosition != RecyclerView.NO_POSITION) {
                if (click(adapterPosition)) expand() else collapse()
            }
        }
    }

    open fun expand() {}

    open fun collapse() {}
}
