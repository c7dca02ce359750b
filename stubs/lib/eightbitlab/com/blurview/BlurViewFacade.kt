// Stand-in for BlurView's BlurViewFacade (eightbitlab.com.blurview): the settings chain that
// BlurView.setupWith returns. Not the real library.
package eightbitlab.com.blurview

/**
 * Only these three setters exist here; the library's BlurViewFacade also has others, such as
 * setOverlayColor and setBlurAutoUpdate.
 */
interface BlurViewFacade {
    fun setBlurAlgorithm(algorithm: BlurAlgorithm): BlurViewFacade
    fun setBlurRadius(radius: Float): BlurViewFacade
    fun setHasFixedTransformationMatrix(hasFixedTransformationMatrix: Boolean): BlurViewFacade
}
