/*
 * Saves a picture of a view to external storage: capture draws the view onto a bitmap of the given
 * size, writes it as a JPEG in the MajorCineplex folder, then shows a toast.
 */
package com.dalnovex.majorcineplex.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.view.View
import android.widget.Toast
import com.dalnovex.majorcineplex.R
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date

class ScreenshotUtils(context: Context) {
    private val mContext: Context = context
    private val pathName: String = "MajorCineplex"

    fun capture(view: View, totalHeight: Int, totalWidth: Int) {
        try {
            val bitmap = getBitmapFromView(view, totalHeight, totalWidth)
            // The toast appears only after drawing and saving finish; any exception ends the call
            // without a message.
            saveImage(bitmap)
            Toast.makeText(mContext, mContext.getString(R.string.saved_capture),
                    Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
        }
    }

    private fun getBitmapFromView(view: View, totalHeight: Int, totalWidth: Int): Bitmap {
        // The bitmap uses the passed size, not the view's measured size, so content beyond it is
        // cut off.
        val returnedBitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        val bgDrawable = view.background
        // The background, or white when there is none, is painted first so the view is drawn over
        // a filled backdrop.
        if (bgDrawable != null) {
            bgDrawable.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        view.draw(canvas)
        return returnedBitmap
    }

    private fun saveImage(finalBitmap: Bitmap) {
        val root = Environment.getExternalStorageDirectory().toString()
        val myDir = File("$root/$pathName")
        myDir.mkdirs()
        // The name holds the current time to the second in the default zone, so two captures in
        // the same second share one file and the later replaces the earlier.
        val sdf = SimpleDateFormat("yyyyMMdd_HHmmss")
        val currentDateandTime = sdf.format(Date())
        val fileName = "ticket_$currentDateandTime.jpg"
        val file = File(myDir, fileName)
        if (file.exists()) file.delete()

        val out = FileOutputStream(file)
        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        out.flush()
        out.close()
    }
}
