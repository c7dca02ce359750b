// Stand-in for SegmentedButton (co.ceryle.segmentedbutton): a row of buttons (its children) with
// one selected position; a click selects the button and tells the listener. Not the real library.
package co.ceryle.segmentedbutton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class SegmentedButtonGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun interface OnClickedButtonListener {
        fun onClickedButton(position: Int)
    }

    private var onClickedButtonListener: OnClickedButtonListener? = null

    /** Setting it selects that button without telling the listener. */
    var position: Int = 0
        @JvmName("changePosition") set(value) {
            field = value
            for (i in 0 until childCount) getChildAt(i).isSelected = i == value
        }

    /**
     * withAnimation is ignored here, while the library animates the move to the new position when
     * it is true.
     */
    fun setPosition(position: Int, withAnimation: Boolean = true) {
        this.position = position
    }

    fun setOnClickedButtonListener(listener: OnClickedButtonListener?) {
        onClickedButtonListener = listener
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        child.setOnClickListener {
            position = indexOfChild(it)
            onClickedButtonListener?.onClickedButton(position)
        }
        position = position
    }
}
