// The program's start (README "Start"): runs the app in Robolectric against the back-end stand-in
// and prints what the screen shows. Not a test of behaviour. Run: mvn -B test -Dtest=StartApp
package com.dalnovex.majorcineplex.server

import android.support.design.widget.BottomNavigationView
import android.support.design.widget.TabLayout
import android.view.View
import android.view.ViewGroup
import com.dalnovex.majorcineplex.StandInTest
import org.junit.Test

class StartApp : StandInTest() {

    @Test
    fun start() {
        val main = startMain()
        settle(5)
        println("=== ${main.javaClass.simpleName}: ${main.supportActionBar?.title ?: main.title} ===")
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is BottomNavigationView) println("Tabs: " + (0 until v.menu.size()).joinToString(" | ") { v.menu.getItem(it).title })
            if (v is TabLayout) println("Tabs: " + (0 until v.tabCount).joinToString(" | ") { v.getTabAt(it)?.text ?: "" })
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(main.window.decorView)
        println("Text on screen:")
        texts(main).forEach { println("  $it") }
    }
}
