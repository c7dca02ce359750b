// Stand-in for thoughtbot's expandable-recycler-view (bare package expandablerecyclerview): the
// holder of a child row. Not the real library.
package expandablerecyclerview.viewholders

import android.support.v7.widget.RecyclerView
import android.view.View

open class ChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
