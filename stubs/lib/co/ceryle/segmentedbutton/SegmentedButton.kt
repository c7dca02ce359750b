// Stand-in for SegmentedButton (co.ceryle.segmentedbutton): one labelled segment of a
// SegmentedButtonGroup; it is `selected` while it is the group's position. Not the real library.
package co.ceryle.segmentedbutton

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.view.Gravity

class SegmentedButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
    }
}
