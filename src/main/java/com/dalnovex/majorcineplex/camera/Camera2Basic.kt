/*
 * Runs a Camera2 avatar camera inside a platform Fragment. onResume starts a background
 * HandlerThread and opens the camera once the TextureView's surface exists. The device callback
 * then builds one capture session that feeds both the preview surface and a JPEG ImageReader, and
 * onPause tears everything down in reverse. A one-permit semaphore spans each open, so closeCamera
 * cannot run between CameraManager.openCamera and the device callback. A still capture stops the
 * repeating preview; the image listener copies the JPEG bytes, saves them through saveAvatarPhoto
 * and posts a scaled bitmap to the UI thread, and retakePicture restarts the stored preview
 * request.
 */
package com.dalnovex.majorcineplex.camera

import android.Manifest
import android.annotation.TargetApi
import android.app.Fragment
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.support.v4.content.ContextCompat
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.dalnovex.majorcineplex.R

import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

/**
 * Camera2 capture screen for the avatar (Lollipop and later). It previews the back camera
 * (cameraType 0) or the front camera (cameraType 1) on a TextureView; takePicture saves a JPEG
 * into the app's picture folder, keeps its path in imagePath and in the selectedAvatarBitmapPath
 * preference, and shows it over the preview until retakePicture resumes the preview.
 *
 * It is a platform Fragment because the host adds it through Activity.getFragmentManager().
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class Camera2Basic : Fragment() {

    companion object {
        private const val TAG = "Camera2Basic"
        /**
         * Argument key read back in onViewCreated; any value other than 1 selects the back-facing
         * camera in setUpCameraOutputs.
         */
        private const val CAMERA_TYPE_KEY = "Camera2Basic:CAMERA_TYPE"
        // Largest preview drawn on the TextureView; bigger sizes only cost memory.
        private const val MAX_PREVIEW_WIDTH = 1920
        private const val MAX_PREVIEW_HEIGHT = 1080

        /**
         * Only way to pass the camera type; a fragment built with the bare constructor has no
         * arguments and falls back to type 0.
         */
        fun newInstance(cameraType: Int): Camera2Basic {
            val fragment = Camera2Basic()
            fragment.arguments = Bundle().apply { putInt(CAMERA_TYPE_KEY, cameraType) }
            return fragment
        }
    }

    /** Absolute path of the last saved photo; null until a photo is taken or after a retake. */
    var imagePath: String? = null
        private set

    /**
     * Copied from the arguments in onViewCreated; 1 means front-facing and anything else
     * back-facing, and it also picks the formula in getJpegOrientation.
     */
    private var cameraType = 0
    private var textureView: TextureView? = null
    private var capturedImageView: ImageView? = null

    private var cameraId: String? = null
    /**
     * Degrees the sensor image is turned relative to the device's natural orientation, read in
     * setUpCameraOutputs; 0 when the characteristic is absent.
     */
    private var sensorOrientation = 0
    private var previewSize: Size? = null
    private var cameraDevice: CameraDevice? = null
    private var captureSession: CameraCaptureSession? = null
    /**
     * Kept once the session is configured, so retakePicture can restart the same preview request
     * after takePicture stopped it.
     */
    private var previewRequestBuilder: CaptureRequest.Builder? = null
    private var imageReader: ImageReader? = null

    private var backgroundThread: HandlerThread? = null
    private var backgroundHandler: Handler? = null
    /**
     * One permit: openCamera takes it before CameraManager.openCamera and the device callback
     * gives it back, while closeCamera holds it for the whole teardown, so a close waits until a
     * pending open has reported.
     */
    private val cameraOpenCloseLock = Semaphore(1)

    private val surfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
            // The listener is installed only when the texture was not yet available in onResume;
            // once the surface exists the camera is opened.
            openCamera()
        }

        override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
        }

        // Returning true lets the TextureView release the SurfaceTexture itself.
        override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean = true

        override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {
        }
    }

    private val stateCallback = object : CameraDevice.StateCallback() {
        override fun onOpened(device: CameraDevice) {
            // Every outcome of the open gives back the permit taken in openCamera, so a later
            // closeCamera does not block on it.
            cameraOpenCloseLock.release()
            cameraDevice = device
            // The session can only be built now, on the background handler, because it needs the
            // opened device.
            createCameraPreviewSession()
        }

        override fun onDisconnected(device: CameraDevice) {
            cameraOpenCloseLock.release()
            device.close()
            cameraDevice = null
        }

        override fun onError(device: CameraDevice, error: Int) {
            cameraOpenCloseLock.release()
            device.close()
            cameraDevice = null
            Log.e(TAG, "Camera error $error")
        }
    }

    // Runs on the background thread when a still capture arrives.
    private val onImageAvailableListener = ImageReader.OnImageAvailableListener { reader ->
        val image = reader.acquireNextImage() ?: return@OnImageAvailableListener
        // A JPEG image has a single plane, so plane 0's remaining bytes are the whole file; they
        // are copied out because the buffer is no longer valid once the image is closed.
        val bytes = try {
            val buffer = image.planes[0].buffer
            ByteArray(buffer.remaining()).also { buffer.get(it) }
        } finally {
            // Closing in finally returns the slot to the reader even when copying fails; the
            // reader holds at most two images.
            image.close()
        }
        // Runs on the background thread, so the file write stays off the UI thread.
        savePhoto(bytes)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_camera2_basic, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments and a missing key both give 0, the back camera.
        cameraType = arguments?.getInt(CAMERA_TYPE_KEY, 0) ?: 0
        textureView = view.findViewById(R.id.texture_camera2_basic)
        capturedImageView = view.findViewById(R.id.iv_camera2_basic_captured)
    }

    override fun onResume() {
        super.onResume()
        // The thread must exist first: the reader listener, CameraManager.openCamera and the
        // capture calls all post to backgroundHandler.
        startBackgroundThread()
        val texture = textureView ?: return
        // When the surface already exists onSurfaceTextureAvailable will not be called again, so
        // the camera is opened directly.
        if (texture.isAvailable) {
            openCamera()
        } else {
            texture.surfaceTextureListener = surfaceTextureListener
        }
    }

    override fun onPause() {
        // The camera is closed before its handler thread stops, since the device, session and
        // reader post their callbacks to that thread.
        closeCamera()
        stopBackgroundThread()
        super.onPause()
    }

    /**
     * Captures a still photo. Throws when the camera is not open, which the caller reports to the
     * user.
     */
    fun takePicture() {
        // All three exist only after onOpened and onConfigured have run; before that, or after
        // onPause, the call throws.
        val device = cameraDevice ?: throw IllegalStateException("Camera is not open")
        val session = captureSession ?: throw IllegalStateException("Camera preview is not running")
        val reader = imageReader ?: throw IllegalStateException("No capture output")

        val captureBuilder = device.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
        captureBuilder.addTarget(reader.surface)
        captureBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
        // The rotation is taken from the display at the moment of capture, not when the session
        // was built.
        captureBuilder.set(CaptureRequest.JPEG_ORIENTATION, getJpegOrientation())

        // The preview stops here and stays stopped; only retakePicture restarts it, so the last
        // preview frame sits under the shown photo.
        session.stopRepeating()
        // No capture callback is passed; the photo arrives only through the ImageReader listener.
        session.capture(captureBuilder.build(), null, backgroundHandler)
    }

    /**
     * Drops the shown photo and resumes the live preview.
     */
    fun retakePicture() {
        imagePath = null
        capturedImageView?.setImageDrawable(null)
        capturedImageView?.visibility = View.GONE
        // After onPause the session is gone, so only the view is reset; the next onResume builds a
        // fresh preview.
        val session = captureSession ?: return
        val builder = previewRequestBuilder ?: return
        session.setRepeatingRequest(builder.build(), null, backgroundHandler)
    }

    private fun openCamera() {
        // Called from onResume or the texture listener; it does nothing when the fragment has no
        // activity.
        val context = activity ?: return
        // The host activity asks for the permission; without it there is simply no preview.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as? CameraManager ?: return
        try {
            // Outputs are chosen before the lock is taken, so a device without a usable camera
            // returns without holding the permit.
            if (!setUpCameraOutputs(manager)) return
            // Waits up to 2.5 s for an earlier open or close to finish; on timeout the camera
            // stays closed.
            if (!cameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                Log.e(TAG, "Time out waiting to lock camera opening.")
                return
            }
            // cameraId is non-null here because setUpCameraOutputs returned true, and it sets the
            // id only on that path.
            manager.openCamera(cameraId!!, stateCallback, backgroundHandler)
        } catch (e: CameraAccessException) {
            cameraOpenCloseLock.release()
            Log.e(TAG, "Cannot open camera", e)
        } catch (e: SecurityException) {
            cameraOpenCloseLock.release()
            Log.e(TAG, "Cannot open camera", e)
        } catch (e: InterruptedException) {
            // Only tryAcquire throws this, before the permit is taken, so nothing is released.
            Log.e(TAG, "Interrupted while opening camera", e)
        }
    }

    /**
     * Picks the camera facing the requested side (any camera when none faces it) and prepares the
     * JPEG reader and the preview size. Returns false when the device has no usable camera.
     */
    private fun setUpCameraOutputs(manager: CameraManager): Boolean {
        // Example: cameraType 1 asks for LENS_FACING_FRONT; on a device with only a back camera
        // the search finds nothing and ids.first() is used, so the back camera is shown.
        val wantedFacing = if (cameraType == 1) CameraCharacteristics.LENS_FACING_FRONT else CameraCharacteristics.LENS_FACING_BACK
        val ids = manager.cameraIdList
        if (ids.isEmpty()) return false
        val id = ids.firstOrNull { manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == wantedFacing }
                ?: ids.first()
        val characteristics = manager.getCameraCharacteristics(id)
        val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) ?: return false

        // Area is compared as Long and the largest-pixel JPEG size is kept; for example 4032x3024
        // beats 4000x3000.
        val largestJpeg = map.getOutputSizes(ImageFormat.JPEG)?.maxByOrNull { it.width.toLong() * it.height } ?: return false
        // A reader from an earlier open is closed before it is replaced.
        imageReader?.close()
        // Holds at most two undelivered images; each is closed as soon as its bytes are copied.
        imageReader = ImageReader.newInstance(largestJpeg.width, largestJpeg.height, ImageFormat.JPEG, 2).apply {
            setOnImageAvailableListener(onImageAvailableListener, backgroundHandler)
        }

        val previewSizes = map.getOutputSizes(SurfaceTexture::class.java) ?: emptyArray()
        // Largest size within 1920x1080: for example 1920x1080 wins over 1280x720, and 2560x1440
        // is skipped. When none fits, the first listed size is used, so previewSize is null only
        // when the map lists no sizes.
        previewSize = previewSizes.filter { it.width <= MAX_PREVIEW_WIDTH && it.height <= MAX_PREVIEW_HEIGHT }
                .maxByOrNull { it.width.toLong() * it.height } ?: previewSizes.firstOrNull()
        sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
        // The id is set last, only once every output is ready.
        cameraId = id
        return true
    }

    private fun createCameraPreviewSession() {
        // When any piece is missing the device stays open without a preview, and takePicture later
        // throws.
        val device = cameraDevice ?: return
        val texture = textureView?.surfaceTexture ?: return
        val reader = imageReader ?: return
        try {
            // Without a chosen size the texture keeps its own buffer size.
            previewSize?.let { texture.setDefaultBufferSize(it.width, it.height) }
            val surface = Surface(texture)
            val builder = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            builder.addTarget(surface)
            // Both surfaces must be declared here, because a request can only target surfaces the
            // session was created with; the still capture in takePicture relies on the reader
            // being one of them. The null handler delivers the session callbacks on the calling
            // thread, the background one.
            device.createCaptureSession(listOf(surface, reader.surface), object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(session: CameraCaptureSession) {
                    // The camera may have been closed while the session was being set up.
                    if (cameraDevice == null) return
                    captureSession = session
                    builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
                    // Stored only after configuration, so retakePicture never restarts a request
                    // on an unconfigured session.
                    previewRequestBuilder = builder
                    try {
                        session.setRepeatingRequest(builder.build(), null, backgroundHandler)
                    } catch (e: CameraAccessException) {
                        Log.e(TAG, "Cannot start preview", e)
                    }
                }

                // On failure captureSession stays null, so takePicture throws and retakePicture
                // only resets the view.
                override fun onConfigureFailed(session: CameraCaptureSession) {
                    Log.e(TAG, "Preview session configuration failed")
                }
            }, null)
        } catch (e: CameraAccessException) {
            Log.e(TAG, "Cannot create preview session", e)
        }
    }

    /**
     * JPEG rotation that makes the saved photo upright for the current display rotation.
     */
    private fun getJpegOrientation(): Int {
        val degrees = displayDegrees(activity)
        // Front lenses add the display rotation and back lenses subtract it. Example: sensor 270
        // and display 90 give (270+90)%360 = 0 for the front camera and (270-90+360)%360 = 180 for
        // the back camera.
        return if (cameraType == 1) (sensorOrientation + degrees) % 360 else (sensorOrientation - degrees + 360) % 360
    }

    private fun savePhoto(bytes: ByteArray) {
        // Runs on the background thread; when the fragment has no activity the photo is dropped
        // unsaved.
        val context = activity ?: return
        // When writing fails the method returns before assigning, so imagePath keeps its old value
        // and nothing is shown.
        imagePath = saveAvatarPhoto(context, bytes, TAG) ?: return

        // A scaled copy is enough to show the result over the preview.
        val options = BitmapFactory.Options().apply { inSampleSize = 4 }
        // inSampleSize 4 decodes a quarter of the width and height; for example a 4032x3024 JPEG
        // becomes about 1008x756.
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
        // Views may only be touched on the main thread, so the bitmap is handed over through
        // runOnUiThread.
        context.runOnUiThread {
            capturedImageView?.setImageBitmap(bitmap)
            capturedImageView?.visibility = View.VISIBLE
        }
    }

    private fun closeCamera() {
        try {
            // Blocks until any pending open has reported through stateCallback.
            cameraOpenCloseLock.acquire()
            // Closed in the reverse order of creation: session, then device, then reader.
            captureSession?.close()
            captureSession = null
            cameraDevice?.close()
            cameraDevice = null
            imageReader?.close()
            imageReader = null
        } catch (e: InterruptedException) {
            Log.e(TAG, "Interrupted while closing camera", e)
        } finally {
            cameraOpenCloseLock.release()
        }
    }

    private fun startBackgroundThread() {
        // The guard keeps repeated onResume calls from starting a second thread.
        if (backgroundThread != null) return
        backgroundThread = HandlerThread("Camera2Basic").also { thread ->
            thread.start()
            backgroundHandler = Handler(thread.looper)
        }
    }

    private fun stopBackgroundThread() {
        // quitSafely lets messages already queued run before the looper stops, and join then waits
        // for the thread to end.
        backgroundThread?.quitSafely()
        try {
            backgroundThread?.join()
        } catch (e: InterruptedException) {
            Log.e(TAG, "Interrupted while stopping camera thread", e)
        }
        // Cleared so the next startBackgroundThread creates a new thread.
        backgroundThread = null
        backgroundHandler = null
    }
}
