/*
 * Immutable holder of one tutorial step's number, image id, title and text.
 */
package com.dalnovex.majorcineplex.model

class TutorialItem(step: Int, img: Int, title: String, desc: String) {

     val step: Int = step
     val img: Int = img
     val title: String = title
     val desc: String = desc
 }
