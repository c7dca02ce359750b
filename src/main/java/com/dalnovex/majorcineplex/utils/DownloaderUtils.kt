/*
 * Fetches remote content for an activity or context. downloadFile saves a URL into an internal
 * file through Ion, and downloadBitmap loads a URL as a Bitmap through Glide. Both report results
 * through optional RxJava Consumer callbacks rather than return values.
 */
package com.dalnovex.majorcineplex.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.utils.extensions.getInternalFilePath
import com.koushikdutta.ion.Ion

import io.reactivex.functions.Consumer

import java.io.File

class DownloaderUtils {

    companion object {
        @SuppressLint("CheckResult")
        fun downloadFile(activity: BaseActivity?, fileUrl: String?, onSuccess: Consumer<File>?, onError: Consumer<String?>? = null) {
            // Null inputs, or an activity whose mIsActivityRunning is false, end the call without
            // invoking any callback.
            if (activity == null || fileUrl == null || !activity.mIsActivityRunning) return

            Ion.with(activity).load(fileUrl)
                    .write(File(fileUrl.getInternalFilePath(activity)))
                    .setCallback { exception, result ->
                        if (exception?.cause != null) {
                            // Only an exception with a non-null cause counts as an error. An
                            // exception without a cause falls through to the file check, and a
                            // null or non-existent file then reports null to onError.
                            onError?.accept(exception.message!!)
                            exception.printStackTrace()

                        } else if (result != null && result.exists()) {
                            onSuccess?.accept(result)

                        } else onError?.accept(null)
                    }
        }

        @Throws(Exception::class)
        fun downloadBitmap(activity: Context?, fileUrl: String?, onSuccess: Consumer<Bitmap>, onError: Consumer<String>? = null) {
            // As in downloadFile, null inputs return without calling either callback.
            if (activity == null || fileUrl == null) return

            try {
                Glide.with(activity).asBitmap().load(fileUrl)
                        .into(object: SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                onSuccess.accept(resource)
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                                onError?.accept("")
                            }
                        })

            } catch (e: IllegalArgumentException) {
                // Failures raised while starting the Glide request and load failures in
                // onLoadFailed both reach onError as an empty string, so callers cannot tell them
                // apart by message.
                onError?.accept("")
            }
        }
    }
}
