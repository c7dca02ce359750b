// Stand-in for BlurView (eightbitlab.com.blurview): a plain FrameLayout that keeps the blur
// settings it is given (root view, algorithm, radius, fixed matrix) and shows its children
// without a blurred backdrop. The algorithm is freed when the view leaves the window, as the
// library does. Not the real library.
package eightbitlab.com.blurview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var blurRoot: ViewGroup? = null
    private var blurAlgorithm: BlurAlgorithm? = null
    private var blurRadius = 16f
    private var hasFixedTransformationMatrix = false

    /** Sets the view whose content would be blurred behind this one. */
    fun setupWith(root: ViewGroup): BlurViewFacade {
        blurAlgorithm?.destroy()
        blurAlgorithm = null
        blurRoot = root
        return facade
    }

    private val facade = object : BlurViewFacade {
        override fun setBlurAlgorithm(algorithm: BlurAlgorithm): BlurViewFacade = apply {
            blurAlgorithm = algorithm
        }

        override fun setBlurRadius(radius: Float): BlurViewFacade = apply {
            blurRadius = radius
        }

        override fun setHasFixedTransformationMatrix(hasFixedTransformationMatrix: Boolean): BlurViewFacade = apply {
            this@BlurView.hasFixedTransformationMatrix = hasFixedTransformationMatrix
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        blurAlgorithm?.destroy()
        blurAlgorithm = null
    }
}
