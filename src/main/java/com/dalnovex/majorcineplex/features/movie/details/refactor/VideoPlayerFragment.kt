/*
 * Plays a movie trailer in an ExoPlayer view inside a fragment, from either a direct HTTP URL or a
 * YouTube link that YouTubeExtractor turns into a stream URL. The URL and start position arrive as
 * arguments and are kept in fields, and every start goes through playMedia, which seeks and then
 * prepares a media source. Playback starts muted, and the audio button switches the volume between
 * 0 and 1. Pausing saves the position and stops the player, and resuming replays only after a
 * first frame has been drawn. The full-screen activity reports the position back through its
 * result, and it is also opened when the device turns from portrait to landscape.
 */
package com.dalnovex.majorcineplex.features.movie.details.refactor

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView

import at.huber.youtubeExtractor.VideoMeta
import at.huber.youtubeExtractor.YouTubeExtractor
import at.huber.youtubeExtractor.YtFile

import com.bumptech.glide.Glide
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
import com.dalnovex.majorcineplex.FullScreenExoVideoActivity
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.utils.DeviceUtils

private const val URL_VIDEO = "URL_VIDEO"
private const val SEEK_VIDEO = "SEEK_VIDEO"

/**
 * Request code that onActivityResult uses to recognise the return from the full-screen activity.
 */
private const val requestCodeFullScreenVideo = 1101

class VideoPlayerFragment : BaseFragment() {

    private var player: SimpleExoPlayer? = null
    private var playWhenReady = true
    /**
     * Set to true only when the first video frame is drawn; it controls the replay in onResume and
     * the thumbnail prompt in setSeekAndPlay.
     */
    private var isPlay = false
    /**
     * Window index passed to every seek; no code here assigns it, so seeks always target window 0.
     */
    private var currentWindow = 0
    private var playbackPosition: Long = 0
    private var webView: WebView? = null
    private var urlVideo = ""
    private var isMute = true
    /**
     * True from onResume until onPause; setSeekAndPlay only saves its arguments while this is
     * false.
     */
    private var isCurrent = false
    /**
     * Records the last orientation seen, so only a change from portrait to landscape opens full
     * screen, not every landscape configuration change.
     */
    private var isPortrait = true

    companion object {
        /**
         * Both arguments have defaults, so newInstance() alone gives an empty URL and a start
         * position of 0.
         */
        fun newInstance(url_video: String = "", seek_video: Long = 0): VideoPlayerFragment =
                VideoPlayerFragment().apply {
                    arguments = Bundle().apply {
                        putString(URL_VIDEO, url_video)
                        putLong(SEEK_VIDEO, seek_video)
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.also {
            // A missing URL falls back to an empty string, and getLong gives 0 when the seek key
            // is absent.
            urlVideo = it.getString(URL_VIDEO) ?: ""
            playbackPosition = it.getLong(SEEK_VIDEO)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_video_player, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        initializePlayer(urlVideo)

        // This listener is attached after initializePlayer, so the player already exists here.
        // Drawing the first frame unlocks rotation, which onResume had locked to portrait, so
        // turning the device can only open full screen once video is visible.
        player?.addVideoDebugListener(object : VideoRendererEventListener {
            override fun onRenderedFirstFrame(surface: Surface?) {
                activity?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR)
                isPlay = true
            }

            override fun onVideoSizeChanged(p0: Int, p1: Int, p2: Int, p3: Float) {

            }

            override fun onVideoInputFormatChanged(p0: Format?) {
            }

            override fun onVideoDecoderInitialized(p0: String?, p1: Long, p2: Long) {
            }

            override fun onVideoDisabled(p0: DecoderCounters?) {
            }

            override fun onDroppedFrames(p0: Int, p1: Long) {
            }

            override fun onVideoEnabled(p0: DecoderCounters?) {
            }

        })
    }

    private fun initView() {
        (view?.findViewById<View>(R.id.iv_fullscreen) as ImageView).setOnClickListener {
            gotoFullScreenVideo()
        }

        view?.findViewById<ImageView>(R.id.iv_audio)?.apply {
            setOnClickListener {
                // Switches between volume 1 and 0 and changes the icon to match, with isMute as
                // the only record of the state.
                if (isMute) {
                    view?.findViewById<ImageView>(R.id.iv_audio)?.setImageResource(R.drawable.sound3x)
                    player?.volume = 1.0f
                    isMute = false
                } else {
                    (view?.findViewById<View>(R.id.iv_audio)!! as ImageView).setImageResource(R.drawable.mute3x)
                    player?.volume = 0.0f
                    isMute = true
                }
            }
        }
    }

    private fun initializePlayer(url: String) {
        // An existing player is reused; after onDestroyView sets it to null, the next view builds
        // a new player.
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(
                    context,
                    DefaultRenderersFactory(context),
                    DefaultTrackSelector(),
                    DefaultLoadControl()
            )
        }

        (view?.findViewById<SimpleExoPlayerView>(R.id.video_view) as SimpleExoPlayerView).player = player
        // Volume and icon are set to muted every time the player is set up, whatever value isMute
        // currently holds.
        player?.volume = 0f
        view?.findViewById<ImageView>(R.id.iv_audio)?.setImageResource(R.drawable.mute3x)
        player?.playWhenReady = playWhenReady

        playMedia(url, playbackPosition)
    }

    /**
     * Builds a progressive (non-adaptive) source fetched over HTTP with the given user-agent
     * string.
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        return ExtractorMediaSource.Factory(
                DefaultHttpDataSourceFactory("Major-KH")
        ).createMediaSource(uri)
    }

    private fun playMedia(urlVideo: String, playbackPosition: Long) {
        // The seek is issued before prepare so the stored position is applied to the new source,
        // including a YouTube source that is prepared once extraction completes.
        player?.seekTo(currentWindow, playbackPosition)
        // YouTube links are recognised only by substring, so any URL containing either host is
        // sent through extraction instead of being played directly.
        val isYoutubeLink = urlVideo.contains("youtube.com") || urlVideo.contains("youtu.be")
        if (isYoutubeLink) {
            // Extraction runs asynchronously and the callback prepares the player later. The
            // context!! call throws if the fragment is detached when playMedia runs.
            object : YouTubeExtractor(context!!) {
                override fun onExtractionComplete(ytFiles: SparseArray<YtFile>?, vMeta: VideoMeta?) {
                    // YouTube itags in order of preference; the first one available is played
                    for (itag in listOf(22, 137, 18)) {
                        val url = ytFiles?.get(itag)?.url
                        if (url != null) {
                            val mediaSource = buildMediaSource(Uri.parse(url))
                            // Neither reset flag is set, matching the direct-URL path, so the
                            // earlier seek position is kept; if none of the listed itags is
                            // present nothing is prepared and the player stays idle.
                            player?.prepare(mediaSource, false, false)
                            break
                        }
                    }
                }
            }.extract(urlVideo)
        } else {
            val uri = Uri.parse(urlVideo)
            val mediaSource = buildMediaSource(uri)
            player?.prepare(mediaSource, false, false)
        }
    }

    /**
     * The URL and position are saved even when the fragment is not current, so the replay in
     * onResume uses them. Off Wi-Fi, before any frame has played, a thumbnail is shown and
     * playback waits for a tap; otherwise it starts at once.
     */
    fun setSeekAndPlay(urlVideo: String = "", playbackPosition: Long = 0, thumbnail: String) {
        this.playbackPosition = playbackPosition
        this.urlVideo = urlVideo
        if (isCurrent) {
            if (!DeviceUtils.isConnectedByWifi(activity) && !isPlay) {
                Glide.with(this)
                        .load(thumbnail)
                        .into(view?.findViewById(R.id.acimv_movie_details_trailer_thumbnails) as ImageView)
                (view?.findViewById(R.id.fl_movie_details_trailer_thumbnails) as FrameLayout)
                    .visibility = View.VISIBLE

                (view?.findViewById<View>(R.id.fl_movie_details_trailer_thumbnails) as FrameLayout).setOnClickListener {
                    // The click handler uses the URL and position this call received, not any
                    // later field values.
                    playMedia(urlVideo, playbackPosition)
                    (view?.findViewById(R.id.fl_movie_details_trailer_thumbnails) as FrameLayout)
                        .visibility = View.GONE
                }
            } else {
                playMedia(urlVideo, playbackPosition)
            }
        }
    }

    private fun gotoFullScreenVideo() {
        val intent = Intent(activity, FullScreenExoVideoActivity::class.java)
        // These extras are the state the full-screen activity resumes from; urlVideo is the last
        // URL this fragment stored.
        intent.putExtra("playbackPosition", player?.currentPosition)
        intent.putExtra("currentWindow", player?.currentWindowIndex)
        intent.putExtra("urlVideo", urlVideo)
        startActivityForResult(intent, requestCodeFullScreenVideo)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCodeFullScreenVideo) {
            // Only result code 0, the value of RESULT_CANCELED, resumes here, and the position
            // falls back to 0 when no data comes back. Results arrive before onResume, so
            // isCurrent is false and this call only stores the values; onResume then replays them
            // when isPlay is set.
            if (resultCode == 0) {
                setSeekAndPlay(urlVideo, data?.getLongExtra("playbackPosition", 0)
                        ?: 0, "")
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                // Example: portrait to landscape opens full screen once; a later landscape change
                // leaves isPortrait false and opens nothing until portrait has been seen again.
                if (isPortrait) {
                    gotoFullScreenVideo()
                }
                isPortrait = false
            }
            else -> {
                isPortrait = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Portrait is locked on each resume and unlocked again by the first-frame callback, so a
        // return from full screen does not rotate straight back into it.
        activity?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        isCurrent = true
        if (isPlay) {
            // Replays from playbackPosition, which onPause or onActivityResult set, and only if
            // video had already been drawn.
            playMedia(urlVideo, playbackPosition)
        }
    }

    override fun onPause() {
        super.onPause()
        isCurrent = false
        // Saves the position before stopping, because stop stops playback and releases the loaded
        // media.
        playbackPosition = player?.currentPosition ?: 0
        player?.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the player's resources and sets the field to null, so initializePlayer creates
        // a new player for the next view.
        player?.release()
        player = null
    }

}
