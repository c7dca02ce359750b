// Stand-in for ImageSlider (com.denzcoskun.imageslider): one slide, an image URL and whether it is
// center-cropped. Not the real library.
package com.denzcoskun.imageslider.models

class SlideModel(val imageUrl: String?, val centerCrop: Boolean)
