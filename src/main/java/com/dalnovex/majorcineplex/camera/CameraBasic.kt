@file:Suppress("DEPRECATION")

package com.dalnovex.majorcineplex.camera

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.hardware.Camera
import android.os.Environment
import android.support.v4.content.ContextCompat
import android.util.Log
import android.view.MotionEvent
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.dalnovex.majorcineplex.features.profile.TakeAvatarPhotoActivity
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper

import java.io.File
import java.io.FileOutputStream

/**
 * Avatar camera for devices before Lollipop, on the legacy android.hardware.Camera API. It shows
 * the chosen camera's preview on the given SurfaceView; takeFocusedPicture focuses, saves a JPEG into
 * the app's picture folder (path kept in the selectedAvatarBitmapPath preference) and shows it over
 * the preview until reTake resumes the preview.
 */
class CameraBasic {

    companion object {
        private const val TAG = "CameraBasic"
    }

    /** Absolute path of the last saved photo; null until a photo is taken or after a retake. */
    var imagePath: String? = null
        private set

    /** 0 opens the back camera, 1 the front camera, as in Camera2Basic. */
    var cameraType = 0

    private var activity: TakeAvatarPhotoActivity? = null
    private var surfaceView: SurfaceView? = null
    private var previewLayout: FrameLayout? = null
    private var captureButton: ImageView? = null
    private var capturedImageView: ImageView? = null

    private var camera: Camera? = null
    private var cameraId = 0
    private var isSurfaceReady = false
    private var isTakingPicture = false

    private val surfaceCallback = object : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            isSurfaceReady = true
            startPreview()
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            if (holder.surface == null) return
            try {
                camera?.stopPreview()
            } catch (e: Exception) {
            }
            startPreview()
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            isSurfaceReady = false
            try {
                camera?.stopPreview()
            } catch (e: Exception) {
            }
        }
    }

    fun onCreate(captureButton: ImageView, surfaceView: SurfaceView?, previewLayout: FrameLayout?, activity: TakeAvatarPhotoActivity) {
        this.captureButton = captureButton
        this.surfaceView = surfaceView
        this.previewLayout = previewLayout
        this.activity = activity
        surfaceView?.holder?.addCallback(surfaceCallback)
    }

    /**
     * Opens the camera, when allowed, and starts the preview once the surface exists.
     */
    fun onResume() {
        if (camera == null) openCamera()
        if (isSurfaceReady) startPreview()
    }

    fun onCameraDestroy() {
        try {
            camera?.stopPreview()
        } catch (e: Exception) {
        }
        camera?.release()
        camera = null
        isTakingPicture = false
    }

    /**
     * A tap on the preview refocuses the camera. Always consumes the touch.
     */
    fun onTouchSurface(view: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP && !isTakingPicture) {
            try {
                camera?.autoFocus(null)
            } catch (e: RuntimeException) {
                Log.w(TAG, "Auto focus failed", e)
            }
        }
        return true
    }

    /**
     * Focuses, then takes the photo (directly when the camera cannot focus). Throws when the camera
     * is not open, which the caller reports to the user.
     */
    fun takeFocusedPicture() {
        val openCamera = camera ?: throw IllegalStateException("Camera is not open")
        if (isTakingPicture) return
        isTakingPicture = true
        try {
            openCamera.autoFocus { _, focusedCamera -> takePicture(focusedCamera) }
        } catch (e: RuntimeException) {
            takePicture(openCamera)
        }
    }

    /**
     * Drops the shown photo and resumes the live preview.
     */
    fun reTake() {
        imagePath = null
        capturedImageView?.let { previewLayout?.removeView(it) }
        capturedImageView = null
        isTakingPicture = false
        startPreview()
    }

    private fun openCamera() {
        val context = activity ?: return
        // The host activity asks for the permission; without it there is simply no preview.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        val count = Camera.getNumberOfCameras()
        if (count == 0) return
        cameraId = 0
        val info = Camera.CameraInfo()
        for (id in 0 until count) {
            Camera.getCameraInfo(id, info)
            if (info.facing == if (cameraType == 1) Camera.CameraInfo.CAMERA_FACING_FRONT else Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = id
                break
            }
        }
        camera = try {
            Camera.open(cameraId)
        } catch (e: RuntimeException) {
            Log.e(TAG, "Cannot open camera", e)
            null
        }
    }

    private fun startPreview() {
        val openCamera = camera ?: return
        val holder = surfaceView?.holder ?: return
        if (!isSurfaceReady || capturedImageView != null) return
        try {
            openCamera.setDisplayOrientation(getDisplayOrientation())
            openCamera.setPreviewDisplay(holder)
            openCamera.startPreview()
        } catch (e: Exception) {
            Log.e(TAG, "Cannot start preview", e)
        }
    }

    /**
     * Rotation that shows the preview upright for the current display rotation.
     */
    private fun getDisplayOrientation(): Int {
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, info)
        val degrees = displayDegrees(activity)
        return if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (360 - (info.orientation + degrees) % 360) % 360
        } else {
            (info.orientation - degrees + 360) % 360
        }
    }

    private fun takePicture(openCamera: Camera) {
        try {
            openCamera.takePicture(null, null, Camera.PictureCallback { data, _ ->
                if (data != null) savePhoto(data)
                isTakingPicture = false
            })
        } catch (e: RuntimeException) {
            isTakingPicture = false
            Log.e(TAG, "Cannot take picture", e)
        }
    }

    private fun savePhoto(bytes: ByteArray) {
        val context = activity ?: return
        imagePath = saveAvatarPhoto(context, bytes, TAG) ?: return

        // The picture callback runs on the main thread, so the photo can be shown right away.
        val options = BitmapFactory.Options().apply { inSampleSize = 4 }
        val imageView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options))
        }
        capturedImageView?.let { previewLayout?.removeView(it) }
        previewLayout?.addView(imageView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        capturedImageView = imageView
    }
}

/** Writes the photo into the app's picture folder and keeps its path as the selected avatar; null if it can't. */
internal fun saveAvatarPhoto(context: Context, bytes: ByteArray, tag: String): String? {
    val folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
    val file = File(folder, "avatar_${System.currentTimeMillis()}.jpg")
    try {
        FileOutputStream(file).use { it.write(bytes) }
    } catch (e: Exception) {
        Log.e(tag, "Cannot save photo", e)
        return null
    }
    SharedPreferenceHelper.getInstance(context).selectedAvatarBitmapPath = file.absolutePath
    return file.absolutePath
}

/** How far the display is turned, in degrees. */
internal fun displayDegrees(activity: Activity?): Int = when (activity?.windowManager?.defaultDisplay?.rotation) {
    Surface.ROTATION_90 -> 90
    Surface.ROTATION_180 -> 180
    Surface.ROTATION_270 -> 270
    else -> 0
}
