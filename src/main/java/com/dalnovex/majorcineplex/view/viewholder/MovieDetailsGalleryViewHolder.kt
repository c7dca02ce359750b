/*
 * Shows one movie gallery cell sized from the screen width, with its image loaded by Glide. Video
 * items show a play icon and open FullScreenExoVideoActivity when tapped. YouTube links are first
 * resolved to a stream URL through YouTubeExtractor. Image items open a single-image ImageViewer
 * instead. isClick blocks repeat taps while a video is being handled and is cleared on every path
 * that finishes handling a tap.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import at.huber.youtubeExtractor.VideoMeta
import at.huber.youtubeExtractor.YouTubeExtractor
import at.huber.youtubeExtractor.YtFile
import com.bumptech.glide.Glide
import com.dalnovex.majorcineplex.FullScreenExoVideoActivity
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.model.GalleryItemType
import com.dalnovex.majorcineplex.model.MovieGalleryItem
import com.dalnovex.majorcineplex.utils.Utils
import com.stfalcon.frescoimageviewer.ImageViewer

class MovieDetailsGalleryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val root = itemView.findViewById<RelativeLayout>(R.id.rl_root)
    private val mImageView: ImageView = itemView.findViewById(R.id.acimv_movie_details_gallery_item)
    private val mPlayIconWrapper: RelativeLayout = itemView.findViewById(R.id.rl_video_play_icon_wrapper)
    private var mImageViewer: ImageViewer? = null
    private var mContext: Context? = null
    /**
     * Set true on an accepted video tap; while it is true, further taps on this cell are ignored.
     */
    var isClick = false

    init {
        mContext = itemView.context
        // Starts with no bitmap so the cell is blank until Glide loads an image.
        mImageView.setImageBitmap(null)
    }

    fun loadGalleryItem(galleryItem: MovieGalleryItem?) {
        // The local shadows the field so the lambdas below use a non-null context; without a
        // context nothing is bound.
        val mContext = mContext ?: return

        root.layoutParams.width = Utils.getScreenWidth()/2
        // Height is the width divided by a constant below 1, so every cell is taller than it is
        // wide.
        root.layoutParams.height= (root.layoutParams.width/0.6750902527075813).toInt()

        Glide.with(mContext).load(galleryItem?.imageUrl).into(mImageView)
        // A null galleryItem falls to the image branch, which then hands the viewer a list holding
        // null.
        if (galleryItem?.type == GalleryItemType.VIDEO.value) {
            mPlayIconWrapper.visibility = View.VISIBLE
            itemView.setOnClickListener {
                if (!isClick){
                    isClick = true
                    // With no videoUrl, the flag is reset and nothing opens.
                    if (galleryItem!!.videoUrl != null) {
                        // Only URLs containing "youtube.com" go through extraction; any other URL
                        // goes straight to the player.
                        if (galleryItem.videoUrl!!.contains("youtube.com")){
                            // Extraction runs asynchronously, and its result arrives later in
                            // onExtractionComplete.
                            object : YouTubeExtractor(mContext) {
                                override fun onExtractionComplete(ytFiles: SparseArray<YtFile>?, vMeta: VideoMeta?) {
                                    // isClick is cleared whatever the result, so this cell accepts
                                    // later taps.
                                    isClick = false
                                    if (ytFiles != null) {
                                        // Only the stream with itag 22 is used; when that stream
                                        // is missing, no player is opened.
                                        val itag = 22
                                        val downloadUrl = ytFiles.get(itag)?.url
                                        if (downloadUrl != null) {
                                            openFullScreenVideo(downloadUrl)
                                        }
                                    }
                                }
                            }.extract(galleryItem.videoUrl)
                        }else{
                            isClick = false
                            openFullScreenVideo(galleryItem.videoUrl)
                        }
                    } else {
                        isClick = false
                    }
                }
            }
        } else {
            mPlayIconWrapper.visibility = View.GONE
            // The listener reads mImageViewer when tapped, so it shows the viewer built by the
            // latest bind below.
            itemView.setOnClickListener {
                mImageViewer?.show()
            }
            mImageViewer =
                ImageViewer.Builder(mContext, listOf(galleryItem)).setFormatter { item -> item?.imageUrl }.allowSwipeToDismiss(false).build()
        }
    }

    /**
     * Playback always starts at position 0 of window 0. The cast requires the holder's context to
     * be an Activity.
     */
    fun openFullScreenVideo(downloadUrl: String?) {
        val intent = Intent(mContext, FullScreenExoVideoActivity::class.java)
        intent.putExtra("playbackPosition", 0)
        intent.putExtra("currentWindow", 0)
        intent.putExtra("urlVideo", downloadUrl)
        (mContext as Activity).startActivity(intent)
    }
}
