/*
 * Shows the selected or unselected star drawable in the ImageView, unselected when the flag is
 * omitted.
 */
package com.dalnovex.majorcineplex.utils

import android.widget.ImageView
import com.dalnovex.majorcineplex.R

class IconUtils {

    companion object {

        fun setFavoriteIcon(imageView: ImageView, isSelected: Boolean = false) {
            imageView.setImageResource(if (isSelected) R.drawable.ic_star_selected else  R.drawable.ic_star_un_selected)
        }
    }
}
