/*
 * Hosts either a barcode-scanning camera page or an avatar-photo page in a one-page ViewPager, and
 * lets the user pick a gallery image instead through the segmented button. A subclass calls
 * setUpViewPager with one of the two protected fragments, and that choice sets isScanBarCode. The
 * flag then picks the action bar title, whether the flash button works and which gallery request
 * code is sent. Gallery results arrive in onActivityResult: a scan image is decoded by a Play
 * Services barcode detector and its text is returned to the caller, while an avatar image's URI is
 * returned with SELECT_IMAGE_RESULT_OK.
 */
package com.dalnovex.majorcineplex.base

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v7.widget.AppCompatImageView
import co.ceryle.segmentedbutton.SegmentedButtonGroup
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.NormalFragmentAdapter
import com.dalnovex.majorcineplex.features.movie.promotion.BarcodeCameraFragment
import com.dalnovex.majorcineplex.features.profile.TakeAvatarPhotoFragment
import com.dalnovex.majorcineplex.utils.BitmapUtils
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.Utils

open class BaseCameraActivity : BaseActivity() {

    /**
     * Both fragments are created eagerly, and setUpViewPager compares by identity against
     * mCameraFragment, so a subclass must pass this exact instance to get scanning mode.
     */
    protected val mCameraFragment: BarcodeCameraFragment = BarcodeCameraFragment()
    protected val mTakeAvatarPhotoFragment: TakeAvatarPhotoFragment = TakeAvatarPhotoFragment()

    private lateinit var vwpBarcodeScanner: ViewPager
    private lateinit var sgbgBarcodeScanner: SegmentedButtonGroup
    /**
     * Stays false until setUpViewPager runs, so a gallery tap before then takes the avatar path.
     */
    private var isScanBarCode: Boolean = false

    companion object {
        const val REQUEST_CAMERA_PERMISSION_CODE: Int = 1111
        const val REQUEST_EXTERNAL_STORATE_PERMISSION_CODE: Int = 1122
        const val REQUEST_WRITE_PERMISSION_CODE: Int = 1731
        const val OPEN_BARCODE_SCANNER_REQUEST_CODE = 1011
        const val OPEN_CAMERA_TO_TAKE_PHOTO_REQUEST_CODE: Int = 1012
        const val OPEN_GALLERY_FOR_SCAN_BAR_CODE_REQUEST_CODE: Int = 1022
        const val OPEN_GALLERY_FOR_UPDATE_AVATAR_REQUEST_CODE: Int = 1023

        const val AVATAR_DATA_BUNDLE_KEY: String = "TakeAvatarPhotoActivity:AVATAR_DATA_BUNDLE_KEY"
        const val BARCODE_DATA_BUNDLE_KEY: String = "BarcodeScannerActivity:BARCODE_DATA_BUNDLE_KEY"

        /**
         * Custom result codes rather than Activity.RESULT_OK, so for an avatar pick the caller
         * must test resultCode against 2202.
         */
        const val SELECT_IMAGE_RESULT_OK: Int = 2202
        const val TAKE_PICTURE_RESULT_OK: Int = 2201
    }

    override fun layoutId(): Int {
        return R.layout.activity_base_camera
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.hideSoftKeyboard(this)

        // The returned Boolean is ignored and nothing waits for the grant, so the screen loads
        // while the permission dialog is shown.
        checkToRequestCameraPermission()

        sgbgBarcodeScanner = findViewById(R.id.sgbg_base_camera)

        // Only segment 1 (gallery) acts. For avatars, a missing write permission sends a request
        // and drops the tap, so the user must tap again after granting.
        sgbgBarcodeScanner.setOnClickedButtonListener { position ->
            when (position) {
                1 -> {
                    if (isScanBarCode) {
                        val pickPhoto = Intent(Intent.ACTION_PICK)
                        pickPhoto.type = "image/*"
                        startActivityForResult(pickPhoto, OPEN_GALLERY_FOR_SCAN_BAR_CODE_REQUEST_CODE)
                    } else {
                        if (checkToRequestWRITEPermission()) {
                            val pickPhoto = Intent(Intent.ACTION_PICK)
                            pickPhoto.type = "image/*"
                            startActivityForResult(pickPhoto, OPEN_GALLERY_FOR_UPDATE_AVATAR_REQUEST_CODE)
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Selects the first segment on every resume, so after coming back from the gallery picker
        // the button again shows the camera segment.
        sgbgBarcodeScanner.position = 0
    }

    /**
     * The ViewPager field is only initialized here, and the adapter gets a one-item list, so the
     * page shown is just the given fragment.
     */
    fun setUpViewPager(fragment: BaseFragment) {
        vwpBarcodeScanner = findViewById(R.id.vwp_base_camera)
        vwpBarcodeScanner.offscreenPageLimit = 2
        val fragmentList = arrayListOf(fragment)
        val adapter = NormalFragmentAdapter(supportFragmentManager, fragmentList)
        vwpBarcodeScanner.adapter = adapter
        // Fragment equality is identity, so this is true only for the mCameraFragment instance
        // itself.
        isScanBarCode = fragment == mCameraFragment
        this.updateActionBar()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The two request codes differ, so at most one of these branches runs for a given result,
        // and a cancelled pick (not RESULT_OK) does nothing.
        if (requestCode == OPEN_GALLERY_FOR_SCAN_BAR_CODE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val selectedImage = data?.data
            if (selectedImage != null) {
                val bitmap: Bitmap = MediaStore.Images.Media.getBitmap(this.contentResolver, selectedImage)
                getBarcodeData(bitmap)
            }
        }
        if (requestCode == OPEN_GALLERY_FOR_UPDATE_AVATAR_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val selectedImage = data?.data
            if (selectedImage != null) {
                val extras = Intent()
                // The picked image URI goes under the "data" extra, where the caller reads it.
                extras.putExtra("data", selectedImage)
                setResult(SELECT_IMAGE_RESULT_OK, extras)
                finish()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CAMERA_PERMISSION_CODE -> {
                grantResults.getOrNull(0)
            }
        }
    }

    private fun updateActionBar() {
        if (isScanBarCode) {
            updateActionBarTitle(getString(R.string.scan_barcode_page_title))
        } else {
            updateActionBarTitle(getString(R.string.camera_take_new_avatar_title))
        }
        findViewById<AppCompatImageView>(R.id.img_action_bar_left).setImageDrawable(Utils.getDrawable(this, R.drawable.ic_action_bar_back))
        findViewById<AppCompatImageView>(R.id.img_action_bar_left).setOnClickListener { onBackPressed() }
        findViewById<AppCompatImageView>(R.id.img_action_bar_right).setImageDrawable(Utils.getDrawable(this, R.drawable.ic_flash))
        findViewById<AppCompatImageView>(R.id.img_action_bar_right).setColorFilter(ContextCompat.getColor(this, R.color.gray_77), android.graphics.PorterDuff.Mode.MULTIPLY)
        findViewById<AppCompatImageView>(R.id.img_action_bar_right).setOnClickListener {
            // The flash icon is shown in both modes, but in avatar mode taps are ignored and it
            // stays gray.
            if (!isScanBarCode) return@setOnClickListener
            mCameraFragment.toggleFlash()
            // Reads the fragment's state after the toggle: gold when the flash is on, gray when it
            // is off.
            if (mCameraFragment.mIsFlashOn) {
                findViewById<AppCompatImageView>(R.id.img_action_bar_right).setColorFilter(ContextCompat.getColor(this, R.color.gold_main), android.graphics.PorterDuff.Mode.MULTIPLY)
            } else {
                findViewById<AppCompatImageView>(R.id.img_action_bar_right).setColorFilter(ContextCompat.getColor(this, R.color.gray_77), android.graphics.PorterDuff.Mode.MULTIPLY)
            }
        }
        showActionBarRight(true)
        showActionBarLeft(true, false)
    }

    private fun checkToRequestCameraPermission(): Boolean {
        // Below Android M, permissions are granted at install, so the method returns true without
        // asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Both permissions are requested together even if only one is missing, and the
                // method returns false at once without waiting for the answer.
                requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_CAMERA_PERMISSION_CODE)
                return false
            }
        }
        return true
    }

    private fun checkToRequestWRITEPermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_WRITE_PERMISSION_CODE)
            return false
        }
        return true
    }

    private fun getBarcodeData(bitmap: Bitmap) {
        // The picked bitmap goes through BitmapUtils.getResizedBitmap with 800 and 600 before it
        // is wrapped in a Frame for the detector.
        val frame = Frame.Builder().setBitmap(BitmapUtils.getResizedBitmap(bitmap, 800, 600)).build()
        // A new detector is built on each call and only recognizes Data Matrix and QR codes, so
        // other formats end in the error toast.
        val barcodeDetector = BarcodeDetector.Builder(this)
                .setBarcodeFormats(Barcode.DATA_MATRIX or Barcode.QR_CODE)
                .build()
        if (barcodeDetector.isOperational) {
            val barcodeBitmap = barcodeDetector.detect(frame)
            if (barcodeBitmap.size() > 0) {
                // detect returns a SparseArray, and valueAt(0) takes the entry with the lowest
                // key, so when an image holds several codes only that one is returned.
                val thisCode = barcodeBitmap.valueAt(0)
                if (thisCode != null) {
                    val intent = Intent()
                    intent.putExtra(BARCODE_DATA_BUNDLE_KEY, thisCode.displayValue)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                    // The return skips the toast. Every other path (detector not operational, no
                    // code found, null entry) shows the error and leaves the activity open.
                    return
                }
            }
        }
        DialogUtils.showToastDialog(this, getString(R.string.read_barcode_image_error))
    }
}
