/*
 * Runs the avatar photo screen with one of two camera back ends, chosen by API level: on Lollipop
 * and later a Camera2Basic fragment is swapped into the activity's container, and on older devices
 * a CameraBasic preview draws on a SurfaceView. A ViewFlipper shows the layout that matches the
 * back end. The capture and retake buttons both go through cameraResume, which uses isTakePicture
 * to alternate between taking and retaking a picture and to show or hide the action bar's done
 * button. Switching camera rebuilds the Camera2Basic fragment or restarts the legacy preview, and
 * pressing done returns camFragment's imagePath to the activity as its result.
 */
package com.dalnovex.majorcineplex.features.profile

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ViewFlipper

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.camera.Camera2Basic
import com.dalnovex.majorcineplex.camera.CameraBasic
import com.dalnovex.majorcineplex.utils.DialogUtils

/**
 * The fragment is itself the click listener, so onClick dispatches on the view id for the capture,
 * retake, switch and done buttons.
 */
class TakeAvatarPhotoFragment : BaseFragment(), View.OnClickListener {

    private lateinit var btnCapture: ImageView
    private var btnDone: AppCompatTextView? = null
    private lateinit var btnRetake: Button
    /**
     * When true, the next capture or retake click takes a picture; when false, it retakes.
     * onCreateView sets it to true, and each cameraResume call flips it.
     */
    private var isTakePicture = false
    private var cameraType = 0
    private var ibChangeCamera: ImageButton? = null

    /**
     * Assigned only on the pre-Lollipop path; cameraResume takes the legacy branch when this is
     * non-null.
     */
    private var cameraOldPreview: CameraBasic? = null
    private lateinit var flipper : ViewFlipper

    private lateinit var camFragment: Camera2Basic


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_take_avatar_photo, container, false)

        flipper = view.findViewById(R.id.switchCamera)
        btnCapture = view.findViewById(R.id.btnCapture)
        btnRetake = view.findViewById(R.id.btnRetake)
        ibChangeCamera = view.findViewById(R.id.ibChangeCamera)
        // Looked up in the activity's layout rather than the inflated view, so it can be null, and
        // every use goes through a safe call.
        btnDone = activity?.findViewById(R.id.tv_action_bar_right)
        btnRetake.visibility = View.GONE

        // Camera2 needs Lollipop; older devices fall back to the legacy camera preview
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            camFragment = Camera2Basic.newInstance(cameraType)
            // Child 1 is the Camera2 container and child 0 is the legacy SurfaceView layout.
            flipper.displayedChild = 1


            activity?.fragmentManager?.beginTransaction()
                    ?.replace(android.support.design.R.id.container, camFragment)
                    ?.commit()
        } else {
            flipper.displayedChild = 0
            cameraOldPreview = CameraBasic()
            val containerLow = view.findViewById<SurfaceView>(R.id.containerLow)
            val containerLowLayout = view.findViewById<FrameLayout>(R.id.containerLowLayout)
            // The cast throws ClassCastException if the fragment is hosted by any other activity.
            cameraOldPreview?.onCreate(btnCapture, containerLow, containerLowLayout, activity as TakeAvatarPhotoActivity)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && containerLow != null) {
                // The !! holds because cameraOldPreview was assigned just above on this path.
                containerLow.setOnTouchListener { v, event -> cameraOldPreview!!.onTouchSurface(v, event) }
            }
        }

        isTakePicture = true
        btnCapture.setOnClickListener(this)
        btnRetake.setOnClickListener(this)
        ibChangeCamera?.setOnClickListener(this)
        btnDone?.setOnClickListener(this)

        btnDone?.visibility = View.GONE
        return view
    }

    override fun layoutId(): Int {
        return R.layout.fragment_take_avatar_photo
    }

    override fun onResume() {
        super.onResume()
        // Only the legacy preview is forwarded here, because Camera2Basic is a separate fragment
        // with its own lifecycle.
        cameraOldPreview?.onResume()
    }

    override fun onPause() {
        super.onPause()
        cameraOldPreview?.onCameraDestroy()

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnCapture -> cameraResume()

            R.id.btnRetake -> cameraResume()

            R.id.ibChangeCamera -> {
                // cameraType only alternates between 0 and 1, and that value is passed on to
                // Camera2Basic.newInstance or CameraBasic.
                cameraType = if (cameraType == 0) 1 else 0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    camFragment = Camera2Basic.newInstance(cameraType)
                    flipper.displayedChild = 1


                    activity?.fragmentManager?.beginTransaction()
                            ?.replace(android.support.design.R.id.container, camFragment)
                            ?.commit()
                }else {
                    // The legacy preview is released, given the new type, and then resumed so it
                    // reopens with the other camera.
                    cameraOldPreview?.onCameraDestroy()
                    cameraOldPreview?.cameraType = cameraType
                    cameraOldPreview?.onResume()
                }
            }
            R.id.tv_action_bar_right -> {
                val takeAvatarFragmentIntent = Intent()
                // The imagePath comes from camFragment, which is assigned only on the Lollipop
                // path, and the activity finishes right after setting result code 2201.
                takeAvatarFragmentIntent.putExtra("TakeAvatarPhotoActivity:AVATAR_DATA_BUNDLE_KEY", camFragment.imagePath ?: "")
                activity?.setResult(2201, takeAvatarFragmentIntent)
                activity?.finish()
            }
        }
    }

    /**
     * Example: the first click, with isTakePicture true, takes a picture, hides capture, shows
     * retake and done, and sets the flag to false; the next click retakes and restores the
     * buttons. The buttons and the flag change even when the camera call throws and the toast is
     * shown.
     */
    private fun cameraResume() {
        if (isTakePicture) {
            try {
                if (cameraOldPreview != null) {
                    cameraOldPreview?.takeFocusedPicture()
                } else {
                    camFragment.takePicture()
                }

            } catch (e: Exception) {
                DialogUtils.showToastDialog(activity as Context?, "Can not take picture")
            }
            btnCapture.visibility = View.GONE
            btnRetake.visibility = View.VISIBLE
            btnDone?.visibility = View.VISIBLE
            isTakePicture = false

        } else {
            try {
                if (cameraOldPreview != null) {
                    cameraOldPreview?.reTake()
                } else {
                    camFragment.retakePicture()
                }
            } catch (e: Exception) {
                DialogUtils.showToastDialog(activity as Context?, "Can not take picture")
            }

            btnCapture.visibility = View.VISIBLE
            btnRetake.visibility = View.GONE
            btnDone?.visibility = View.GONE
            isTakePicture = true
        }
    }

}
