// Stand-in for ImageSlider (com.denzcoskun.imageslider): told which slide was tapped. Not the real library.
package com.denzcoskun.imageslider.interfaces

interface ItemClickListener {
    fun onItemSelected(position: Int)
}
