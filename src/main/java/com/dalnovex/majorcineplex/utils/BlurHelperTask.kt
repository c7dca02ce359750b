/*
 * Blurs a bitmap off the main thread with RenderScript: the image is shrunk by scale, blurred with
 * blurRadius and handed to an optional callback on the main thread. onBlurStart fires before the
 * work and onBlurComplete after it, with null when blurring failed.
 */
package com.dalnovex.majorcineplex.utils

import android.graphics.Bitmap
import android.os.AsyncTask
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

/**
 * blurRadius must stay within ScriptIntrinsicBlur's range of above 0 up to 25; the default scale
 * of 0.01 turns a 1000x500 image into 10x5 before blurring.
 */
class BlurHelperTask(var renderScript: RenderScript, var blurRadius: Float = 25f, var scale: Float = 0.01f) : AsyncTask<Bitmap, Void, Bitmap>() {

    private var onBlurCallback: OnBlurCallback? = null

    fun setOnBlurCallback(onBlurCallback: OnBlurCallback) {
        this.onBlurCallback = onBlurCallback
    }

    override fun onPreExecute() {
        onBlurCallback?.onBlurStart()
    }

    override fun doInBackground(vararg params: Bitmap?): Bitmap? {
        val inputBitmap = params.getOrNull(0) ?: return null
        // At the default scale, a side under 50 pixels rounds to 0, which makes the scaling below
        // throw, so the task returns null.
        val width = Math.round(inputBitmap.width * scale)
        val height = Math.round(inputBitmap.height * scale)

        try {
            val inputBitmap = Bitmap.createScaledBitmap(inputBitmap, width, height, false)
            val outputBitmap = Bitmap.createBitmap(inputBitmap.width, inputBitmap.height, Bitmap.Config.ARGB_8888)
            val scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
            val tmpIn = Allocation.createFromBitmap(renderScript, inputBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
            val tmpOut = Allocation.createTyped(renderScript, tmpIn.type)
            scriptIntrinsicBlur.setRadius(blurRadius)
            tmpIn.copyFrom(inputBitmap)
            scriptIntrinsicBlur.setInput(tmpIn)
            scriptIntrinsicBlur.forEach(tmpOut)
            tmpOut.copyTo(outputBitmap)
            tmpIn.destroy()
            inputBitmap.recycle()

            return outputBitmap
        } catch (e: Exception) {

        }

        return null
    }

    override fun onPostExecute(result: Bitmap?) {
        onBlurCallback?.onBlurComplete(result)
    }

    interface OnBlurCallback {
        fun onBlurStart()
        fun onBlurComplete(blurBitmap: Bitmap?)
    }
}
