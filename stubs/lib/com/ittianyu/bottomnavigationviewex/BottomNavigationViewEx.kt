// Stand-in for BottomNavigationViewEx (com.ittianyu.bottomnavigationviewex): a BottomNavigationView
// that can be bound to a ViewPager both ways. Not the real library.
package com.ittianyu.bottomnavigationviewex

import android.content.Context
import android.support.design.widget.BottomNavigationView
import android.support.v4.view.ViewPager
import android.util.AttributeSet

class BottomNavigationViewEx @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        BottomNavigationView(context, attrs) {

    private var viewPager: ViewPager? = null
    private var selectedListener: OnNavigationItemSelectedListener? = null

    init {
        // An item the caller's listener accepts also turns the bound pager to the item's page.
        super.setOnNavigationItemSelectedListener { item ->
            val accepted = selectedListener?.onNavigationItemSelected(item) ?: true
            if (accepted) {
                for (i in 0 until menu.size()) if (menu.getItem(i) == item) viewPager?.currentItem = i
            }
            accepted
        }
    }

    override fun setOnNavigationItemSelectedListener(listener: OnNavigationItemSelectedListener?) {
        selectedListener = listener
    }

    fun setupWithViewPager(viewPager: ViewPager?) {
        this.viewPager = viewPager
        viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (position < menu.size()) menu.getItem(position).isChecked = true
            }
        })
    }
}
