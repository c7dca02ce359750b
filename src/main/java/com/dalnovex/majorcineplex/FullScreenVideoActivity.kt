/*
 * Plays the URL from the VIDEO_URL_PATH_BUNDLE_KEY extra in a VideoView with a MediaController,
 * and hands the mute image and URL to the initWithSound extension. The screen opens locked to
 * sensor landscape and switches to full sensor once the video is prepared. Turning to a
 * non-landscape orientation, or tapping the close icon, finishes with RESULT_CANCELED and returns
 * the last orientation as VIDEO_SCREEN_ORIENTATION.
 */
package com.dalnovex.majorcineplex

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.MediaController
import android.widget.VideoView
import com.dalnovex.majorcineplex.utils.extensions.initWithSound
import io.reactivex.functions.Consumer

class FullScreenVideoActivity : AppCompatActivity() {
    private lateinit var videoView: VideoView
    private lateinit var mediaController: MediaController
    private lateinit var mCloseIcon: FrameLayout
    /**
     * Starts as 2, the value of Configuration.ORIENTATION_LANDSCAPE, matching the landscape lock
     * set in onCreate.
     */
    private var orientation = 2
    private lateinit var img_mute: ImageView


    override fun onCreate(savedInstanceState: Bundle?) {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // Window features must be requested before content is set, so this runs before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_video_full_screen)
        videoView = findViewById(th.co.invp.majorcineplexcambodia.R.id.video_view)
        img_mute = findViewById(R.id.img_mute)

        val url = intent.getStringExtra("VIDEO_URL_PATH_BUNDLE_KEY")

        videoView.setOnPreparedListener { videoView.start() }
        mediaController = MediaController(this)
        mediaController.setAnchorView(videoView)
        videoView.setMediaController(mediaController)
        videoView.requestFocus()
        videoView.initWithSound(img_mute, url, Consumer {
            videoView.start()
        })
        // After preparation the lock changes to full sensor, so rotating to portrait now reaches
        // onConfigurationChanged and closes the screen.
        videoView.setOnPreparedListener {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR)
            videoView.start()
        }
        mCloseIcon = findViewById(th.co.invp.majorcineplexcambodia.R.id.fl_close_icon)
        mCloseIcon.setOnClickListener {
            closeFullScreen()
        }


        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Any orientation other than landscape records PORTRAIT and closes the screen; landscape
        // only updates the field.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientation = Configuration.ORIENTATION_LANDSCAPE
        } else {
            newConfig.orientation = Configuration.ORIENTATION_LANDSCAPE
            orientation = Configuration.ORIENTATION_PORTRAIT
            closeFullScreen()
        }
        super.onConfigurationChanged(newConfig)
    }


    override fun onPause() {
        super.onPause()
        videoView?.pause()


    }


    override fun onDestroy() {
        videoView?.pause()
        super.onDestroy()

    }

    /**
     * Reports the last recorded orientation; the caller gets RESULT_CANCELED whether the screen
     * closed by tap or by rotation.
     */
    fun closeFullScreen() {
        val intent = Intent()                  // create a intent object
        intent.putExtra("VIDEO_SCREEN_ORIENTATION", orientation)       // put key value into a intent
        // pass the intent with setResult method
        setResult(Activity.RESULT_CANCELED, intent)

        finish()
    }

}
