// Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp.sectionedrecyclerviewadapter): an
// adapter made of sections. The app adds no section, so this one holds none and shows no row.
// Not the real library.
package io.github.luizgrp.sectionedrecyclerviewadapter

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

/**
 * Lacks the library's addSection and section lookups, so it always has zero rows.
 */
class SectionedRecyclerViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            throw IllegalArgumentException("No section has view type $viewType")

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    /** The row kind within its section (header, footer, item…); no position belongs to a section here. */
    fun getSectionItemViewType(position: Int): Int = throw IndexOutOfBoundsException("Invalid position $position")
}
