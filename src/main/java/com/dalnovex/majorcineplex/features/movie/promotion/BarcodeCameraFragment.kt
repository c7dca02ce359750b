/*
 * Shows a ZXing camera preview that scans a barcode, returns its text to the hosting activity as a
 * RESULT_OK extra, and finishes that activity. Views are bound once in onActivityCreated. The
 * result handler and the camera are set up on each onResume.
 */
package com.dalnovex.majorcineplex.features.movie.promotion

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.zxing.Result
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.IntentUtils
import me.dm7.barcodescanner.zxing.ZXingScannerView

class BarcodeCameraFragment : BaseFragment() {

    private lateinit var actvAllowCamera: TextView
    private lateinit var zxBarcodeScanner: ZXingScannerView
    /**
     * Starts true so the toggleFlash call in onActivityCreated flips it to false, which leaves the
     * flash off when the screen first opens.
     */
    var mIsFlashOn = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        zxBarcodeScanner = view!!.findViewById(R.id.zx_barcode_scanner)
        zxBarcodeScanner.setAspectTolerance(0.5f)
        zxBarcodeScanner.setAutoFocus(true)
        actvAllowCamera = view!!.findViewById(R.id.actv_allow_camera)

        actvAllowCamera.setOnClickListener {
            startActivity(IntentUtils.getAppSettingIntent(activity))
        }
        toggleFlash()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so after the user grants camera access in app settings and
        // comes back, the hint is hidden.
        actvAllowCamera.visibility = if (isCameraPermissionGranted()) View.GONE else View.VISIBLE

        zxBarcodeScanner.setResultHandler { rawResult: Result? ->
            if (rawResult != null) {
                // The caller reads the scanned text from this extra key.
                val result = Intent().putExtra("BarcodeScannerActivity:BARCODE_DATA_BUNDLE_KEY", rawResult.text)
                activity?.setResult(Activity.RESULT_OK, result)
                activity?.finish()
            } else {
                if (activity != null)
                    DialogUtils.showToastDialog(activity!!, getString(R.string.read_barcode_image_error))
            }
        }
        zxBarcodeScanner.startCamera()
    }

    override fun onPause() {
        super.onPause()
        // The camera is released on pause and restarted in onResume, so it never stays open while
        // the screen is hidden.
        zxBarcodeScanner.stopCamera()
    }

    override fun layoutId() = R.layout.fragment_barcode_camera

    fun toggleFlash() {
        mIsFlashOn = !mIsFlashOn
        zxBarcodeScanner.flash = mIsFlashOn
    }

    /**
     * Below API 23 this returns true. On newer versions it returns false when there is no
     * activity, because null never equals PERMISSION_GRANTED.
     */
    private fun isCameraPermissionGranted() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            activity?.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        else
            true
}
