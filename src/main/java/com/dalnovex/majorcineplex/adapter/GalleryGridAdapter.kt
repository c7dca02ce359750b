/*
 * Base for grid adapters whose cells come from one layout and are bound by position in a subclass
 * through onBindView. The cell count comes from size, or from rows times columns when size is
 * zero. Cell width and height are applied as layout params to newly inflated cells only. getItem
 * and getItemId carry no data, so subclasses work from the position alone.
 */
package com.dalnovex.majorcineplex.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter

abstract class GalleryGridAdapter : BaseAdapter {

    private var context: Context
    private var layoutItemId: Int = 0
    private var size: Int = 0
    private var row: Int = 0
    private var column: Int = 0
    private var columnWidth: Int = 0
    private var columnHeight: Int = 0

    constructor(context: Context) {
        this.context = context
    }

    constructor(context: Context, layoutItemId: Int) {
        this.context = context
        this.layoutItemId = layoutItemId
    }

    constructor(context: Context, layoutItemId: Int, size: Int) {
        this.context = context
        this.layoutItemId = layoutItemId
        this.size = size
    }

    constructor(context: Context, layoutItemId: Int, row: Int, column: Int) {
        this.context = context
        this.layoutItemId = layoutItemId
        this.row = row
        this.column = column

        // The count is fixed here. With 2 rows and 3 columns, size becomes 6, and a later
        // setNumRows(4) leaves getCount at 6 because size is no longer zero.
        size = row * column
    }

    abstract fun onBindView(position: Int, view: View)

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, itemView: View?, parent: ViewGroup): View? {
        var itemView = itemView
        // A new cell is inflated only when no view is recycled; every cell, new or recycled, is
        // bound to its current position.
        if (itemView == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            itemView = inflater.inflate(layoutItemId, parent, false)
            // Because this runs only at inflation, setColumnWidth and setColumnHeight must be
            // called before the grid first requests views. Recycled cells keep the size they were
            // given.
            val layoutParams = AbsListView.LayoutParams(columnWidth, columnHeight)
            itemView!!.layoutParams = layoutParams
        }
        onBindView(position, itemView!!)

        return itemView
    }

    override fun getCount(): Int {
        return when {
            // For example, an adapter built with only a context, then given setNumColumns(4) and
            // setNumRows(2), returns 8.
            size == 0 -> column * row
            else -> size
        }

    }

    fun setColumnHeight(columnHeight: Int) {
        this.columnHeight = columnHeight
    }

    fun setColumnWidth(columnWidth: Int) {
        this.columnWidth = columnWidth
    }

    fun setNumColumns(column: Int) {
        this.column = column
    }

    fun setNumRows(row: Int) {
        this.row = row
    }
}
