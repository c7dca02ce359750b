/*
 * Plays one video full screen with ExoPlayer, starting from the URL, window index and position
 * passed in the intent; YouTube links are first resolved to a direct stream URL, while other URLs
 * are played as given. The player is built in onResume and released in onPause, and releasePlayer
 * copies the position, window and play flag into fields so the next initializePlayer seeks back to
 * the same spot. The close button, and the back key in portrait, return the current position and
 * window to the caller as extras with RESULT_CANCELED. The mute button switches player volume
 * between 0 and 1 and swaps its icon.
 */
package com.dalnovex.majorcineplex

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.SparseArray
import android.view.Surface
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.View.SYSTEM_UI_FLAG_LOW_PROFILE
import android.widget.ImageView
import at.huber.youtubeExtractor.VideoMeta
import at.huber.youtubeExtractor.YouTubeExtractor
import at.huber.youtubeExtractor.YtFile
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.video.VideoRendererEventListener

class FullScreenExoVideoActivity : AppCompatActivity() {
    private var iv_audio: ImageView? = null
    /**
     * True while the player volume is 0; starts false, matching ExoPlayer's default volume of 1.
     */
    private var IsMute: Boolean = false
    private var iv_fullscreen: ImageView? = null
    private var iv_close_video: ImageView? = null
    /**
     * These four fields are resume state: onCreate seeds them from the intent, releasePlayer
     * overwrites them, and initializePlayer reads them when it builds a new player.
     */
    private var playbackPosition: Long = 0
    private var currentWindow = 0
    private var pathVideo = ""
    private var playWhenReady = true
    lateinit private var playerView: SimpleExoPlayerView
    /**
     * Non-null only between initializePlayer and releasePlayer; every access uses a safe call, so
     * taps made while it is released do nothing to playback.
     */
    var player: SimpleExoPlayer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_exo_video)
        playerView = findViewById(th.co.invp.majorcineplexcambodia.R.id.video_view)
        iv_audio = findViewById(th.co.invp.majorcineplexcambodia.R.id.iv_audio)
        iv_audio?.let {
            it.setOnClickListener {
                // Toggles both the icon and the volume, so IsMute, the icon and the player stay in
                // step.
                if (IsMute) {

                    iv_audio?.setImageResource(R.drawable.sound3x)
                    player?.volume = 1.0f
                    IsMute = false
                } else {
                    iv_audio?.setImageResource(R.drawable.mute3x)
                    player?.volume = 0f
                    IsMute = true

                }

            }
        }
        iv_close_video = findViewById(R.id.iv_close_video)
        iv_close_video?.let {
            it.setOnClickListener {
                // Same result extras as onBackPressed, so the caller can continue from this
                // position whichever way the screen closes.
                val intent = Intent()

                intent.putExtra("playbackPosition", player?.currentPosition)
                intent.putExtra("currentWindow", player?.currentWindowIndex)
                setResult(Activity.RESULT_CANCELED, intent)
                finish()

            }
        }
        iv_fullscreen = findViewById(th.co.invp.majorcineplexcambodia.R.id.iv_fullscreen)
        iv_fullscreen?.let {
            // The fullscreen toggle is hidden; this screen offers only mute and close.
            it.setVisibility(View.GONE)
        }


        // A missing extra falls back to an empty URL, position 0 and window 0, so playback would
        // start from the beginning.
        pathVideo = intent.getStringExtra("urlVideo") ?: ""
        playbackPosition = intent.getLongExtra("playbackPosition", 0)
        currentWindow = intent.getIntExtra("currentWindow", 0)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bars are hidden again after returning from the background.
        hideSystemUiFullScreen()
        val orientation = resources.configuration.orientation
        // A fresh player is needed on each resume because onPause releases it.
        initializePlayer(pathVideo)


    }

    override fun onPause() {
        super.onPause()
        // Releasing here frees the decoder while the screen is not visible; releasePlayer saves
        // the position first.
        releasePlayer()
    }

    private fun initializePlayer(url: String) {
        // Only creates a player when none exists; the media source below is still prepared on
        // every call.
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(
                    this, DefaultRenderersFactory(this),
                    DefaultTrackSelector(), DefaultLoadControl())

            //use the player in our SimpleExoPlayerView
            playerView.setPlayer(player)
            player?.playWhenReady = playWhenReady
            // This seek is set before any media is prepared; ExoPlayer holds it and applies it
            // once prepare runs.
            player?.seekTo(currentWindow, playbackPosition)

        }
        // Any URL containing youtube.com or youtu.be goes through the extractor; anything else is
        // parsed and played as a direct media URL.
        if (url.contains("youtube.com") || url.contains("youtu.be"))
            // Extraction runs asynchronously, so onExtractionComplete may arrive after
            // releasePlayer; player is then null and nothing is prepared. A null result leaves the
            // player idle.
            object : YouTubeExtractor(this) {
                override fun onExtractionComplete(ytFiles: SparseArray<YtFile>?, vMeta: VideoMeta?) {
                    ytFiles?.let { sparseArray ->
                        // itag 22 is the MP4 stream; skip when the video has none
                        val url = sparseArray.get(22)?.url ?: return@let
                        val uri1 = Uri.parse(url)
                        val mediaSource = buildMediaSource(uri1)
                        // resetPosition and resetState are false so the seek to the saved position
                        // made above is kept.
                        player?.prepare(mediaSource, false, false)
                    }

                }
            }.extract(url)
        else {
            val uri = Uri.parse(url)

            val mediaSource = buildMediaSource(uri)
            player?.prepare(mediaSource, false, false)


        }

        // Only onRenderedFirstFrame acts: once video is on screen, the activity may rotate to any
        // sensor orientation.
        player?.addVideoDebugListener(object : VideoRendererEventListener {
            override fun onRenderedFirstFrame(surface: Surface?) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR)

            }

            override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {

            }

            override fun onVideoDecoderInitialized(decoderName: String?, initializedTimestampMs: Long, initializationDurationMs: Long) {

            }

            override fun onDroppedFrames(count: Int, elapsedMs: Long) {

            }

            override fun onVideoInputFormatChanged(format: Format?) {

            }

            override fun onVideoDisabled(counters: DecoderCounters?) {

            }

            override fun onVideoEnabled(counters: DecoderCounters?) {

            }

        })
    }

    /**
     * Builds a progressive HTTP source whose user agent is the app_name string;
     * ExtractorMediaSource suits single-file media such as MP4, not adaptive HLS or DASH streams.
     */
    fun buildMediaSource(uri: Uri): MediaSource {
        val str = getString(
                R.string.app_name)

        val mediaSource = ExtractorMediaSource.Factory(DefaultHttpDataSourceFactory(str)).createMediaSource(uri)

        return mediaSource


    }

    /**
     * State is read before release because the player cannot be queried afterwards; clearing the
     * field makes the next initializePlayer build a new player.
     */
    private fun releasePlayer() {
        player?.let { exoplayer ->
            playbackPosition = exoplayer.currentPosition
            currentWindow = exoplayer.currentWindowIndex
            playWhenReady = exoplayer.playWhenReady
            exoplayer.release()
            player = null
        }
    }

    private fun hideSystemUiFullScreen() {
        // IMMERSIVE_STICKY lets a swipe show the bars briefly; they hide again on their own
        // without clearing these flags.
        playerView.setSystemUiVisibility(SYSTEM_UI_FLAG_LOW_PROFILE
                or SYSTEM_UI_FLAG_FULLSCREEN
                or SYSTEM_UI_FLAG_LAYOUT_STABLE
                or SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The check reads resources.configuration, which already holds the new orientation after
        // super runs.
        if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            iv_close_video!!.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Back only closes the screen in portrait; in any other orientation super is not called, so
     * the press is ignored.
     */
    override fun onBackPressed() {
        val orientation = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            val intent = Intent()

            intent.putExtra("playbackPosition", player?.currentPosition)
            intent.putExtra("currentWindow", player?.currentWindowIndex)
            setResult(Activity.RESULT_CANCELED, intent)
            finish()
        }
    }
}
