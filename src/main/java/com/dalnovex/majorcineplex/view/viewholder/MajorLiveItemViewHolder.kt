/*
 * Binds one feed entry to a row of the feed list and picks one of four cards by the entry's feed
 * type string: news, friend activity (watched or interested), challenge, or friend recommendation.
 * bindView first rebuilds the holder's friend list from the entry's member info and builds a
 * display string of friend names. It then fills the matching card and hides the other three.
 * Afterwards it loads the movie thumbnail and one or two friend avatars, routes row clicks to the
 * ticket listener, and shows the footer only on the last row. The holder looks up its views once,
 * while friendList and friendDecorationAdded persist as it is recycled.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.graphics.Color
import android.os.Build
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.CardView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.FriendAvatarAdapter
import com.dalnovex.majorcineplex.adapter.OnContactModelClickListener
import com.dalnovex.majorcineplex.helpers.ItemDecorationHelpers
import com.dalnovex.majorcineplex.listener.OnClickTicketListener
import com.dalnovex.majorcineplex.model.FeedListResponseModel
import com.dalnovex.majorcineplex.model.MemberProfileModel
import com.dalnovex.majorcineplex.utils.FormatUtils
import de.hdodenhof.circleimageview.CircleImageView

/**
 * The listener receives the bound feed item whenever the row's parent layout is tapped.
 */
class MajorLiveItemViewHolder(var view : View, val listener: OnClickTicketListener) : RecyclerView.ViewHolder(view) {

    /**
     * These views belong to the friend-activity card and show a single friend's avatar, the
     * description text and the movie thumbnail.
     */
    private val friendAvatar = view.findViewById<CircleImageView>(R.id.img_friend_avatar_image)
    private val tvDescription = view.findViewById<AppCompatTextView>(R.id.tv_description)
    private val imgMovieThumbnail = view.findViewById<AppCompatImageView>(R.id.img_movie_thumbnail)

    /**
     * The watched card shows two avatars side by side through rlWatchedAvatar when more than one
     * member is attached.
     */
    private val cardWatched = view.findViewById<CardView>(R.id.card_watched)
    private val rlWatchedAvatar = view.findViewById<RelativeLayout>(R.id.rl_friend_watched_avatar)
    private val firstFriendWatchedAvatar = view.findViewById<CircleImageView>(R.id.img_first_watched_avatar)
    private val secondFriendWatchedAvatar = view.findViewById<CircleImageView>(R.id.img_second_watched_avatar)
    private val cardRecommended = view.findViewById<CardView>(R.id.card_recommended)
    private val rclFriendList = view.findViewById<RecyclerView>(R.id.recycler_view_friend_recommended)
    private val imgMovieRecommendedThumbnail = view.findViewById<ImageView>(R.id.img_movie_thumbnail_recommended)
    private val imgMovieRecommendedBackground = view.findViewById<ImageView>(R.id.img_movie_thumbnail_recommended_background)
    private val tvRecommendedTitle = view.findViewById<TextView>(R.id.tv_recommended_title)
    private val llRecommendedBackground = view.findViewById<LinearLayout>(R.id.ll_background_recommended)
    private val tvRecommendedMessage = view.findViewById<TextView>(R.id.tv_recommended_message)
    private val tvRecommendedRating = view.findViewById<TextView>(R.id.tv_recommended_movies_rating)
    private val tvRecommendedGenre = view.findViewById<TextView>(R.id.tv_recommended_movie_genre)
    private val tvMovieNameRecommended = view.findViewById<TextView>(R.id.tv_movie_name_recommended)
    private val cardChallenge = view.findViewById<CardView>(R.id.card_challenge)
    private val tvChallengeTitle = view.findViewById<TextView>(R.id.tv_challenge_title)
    private val imgChallengeBanner = view.findViewById<ImageView>(R.id.img_challenge_banner)

    /**
     * These views belong to the news card. Only the news branch of bindView writes to them.
     */
    private val cardNews = view.findViewById<CardView>(R.id.card_news)
    private val imgNewsBanner = view.findViewById<ImageView>(R.id.img_news_banner)
    private val tvNewsTitle = view.findViewById<TextView>(R.id.tv_news_title)
    private val tvNewsCreateDate = view.findViewById<TextView>(R.id.tv_news_create_date)
    private val tvReadCount = view.findViewById<TextView>(th.co.invp.majorcineplexcambodia.R.id.tv_read_count)

    /**
     * llParent is the click target for the whole row, so it is the only view whose tap reaches the
     * listener.
     */
    private val llParent = view.findViewById<ViewGroup>(R.id.ll_major_parent)
    /**
     * friendList is cleared and refilled on every bind. The recommendation card's avatar adapter
     * takes this same list object.
     */
    private var friendList : ArrayList<MemberProfileModel> = arrayListOf()
    /**
     * RecyclerView.addItemDecoration accumulates decorations. This flag keeps a recycled holder
     * from adding the spacing decoration again on each bind.
     */
    private var friendDecorationAdded = false

    /**
     * position and lastPosition only control the footer. item selects the card and supplies all of
     * its content.
     */
    fun bindView(position : Int,item: FeedListResponseModel, lastPosition : Int) {

        // options2 center-crops and rounds corners by a dimension resource, with the default icon
        // as placeholder and error image. It is used for the movie, news and challenge images.
        // options3 applies only a placeholder and error image for avatars.
        val options2 : RequestOptions = RequestOptions()
            .transforms(CenterCrop(), RoundedCorners(view.context.resources.getDimensionPixelOffset(R.dimen._3sdp)))
            .placeholder(R.drawable.icon_major_default)
            .error(R.drawable.icon_major_default)

        val options3: RequestOptions = RequestOptions()
            .placeholder(R.drawable.ic_seat_select_non_login)
            .error(R.drawable.ic_seat_select_non_login)


        // Clearing first keeps members of a previously bound item out of the list. A null data or
        // member list leaves it empty, and friendNames then stays an empty string.
        friendList.clear()
        item.mData?.mMemberInfo?.forEach {
            friendList.add(MemberProfileModel().initDataWithFeedListMemberModel(it))
        }

        // Each friend is shown by full name when both parts are present, otherwise by user name
        var friendNames = ""
        // Example: with four members the text becomes "<first>, <second> and 2 other". With two
        // members it becomes "<first> and <second>", and with one member it is just that friend's
        // name.
        if (friendList.isNotEmpty()) {
            if (friendList.size == 1) {
                // A friend's first and last name must both be non-blank to be used. Otherwise the
                // user name is shown, or an empty string if that is null.
                friendNames = if (!friendList[0].profileModel?.firstName.isNullOrBlank() && !friendList[0].profileModel?.lastName.isNullOrBlank()) {
                    "${friendList[0].profileModel?.firstName} ${friendList[0].profileModel?.lastName}"
                } else {
                    friendList[0].userName ?: ""
                }
            } else {
                val firstFriendFullName = if (!friendList[0].profileModel?.firstName.isNullOrBlank() && !friendList[0].profileModel?.lastName.isNullOrBlank()) {
                    "${friendList[0].profileModel?.firstName} ${friendList[0].profileModel?.lastName}"
                } else {
                    friendList[0].userName ?: ""
                }
                val secondFriendFullName = if (!friendList[1].profileModel?.firstName.isNullOrBlank() && !friendList[1].profileModel?.lastName.isNullOrBlank()) {
                    "${friendList[1].profileModel?.firstName} ${friendList[1].profileModel?.lastName}"
                } else {
                    friendList[1].userName ?: ""
                }
                friendNames = if (friendList.size == 2) {
                    "$firstFriendFullName and $secondFriendFullName"
                } else {
                    // Only the first two names are spelled out. All remaining members are folded
                    // into this count.
                    val remainingFriendsCount = friendList.size - 2
                    "$firstFriendFullName, $secondFriendFullName and $remainingFriendsCount other"
                }
            }
        }

            when {
                item.mFeedType == "news" -> {

                    tvNewsTitle.text = item.mData?.name
                    // A date conversion failure is caught and printed here, so the title, banner
                    // and read count are still bound.
                    try {
                        tvNewsCreateDate.text = FormatUtils.getDate(item.mData?.createdTime, "yyyy-MM-dd", "MMM dd, yyyy")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    Glide.with(view.context).load(item.mData?.newsCoverImage)
                        .apply(options2)
                        .into(imgNewsBanner)
                    // toString on a nullable value gives the text "null" when count is absent.
                    tvReadCount.text = item.mData?.count.toString()

                    cardNews.visibility = View.VISIBLE
                    cardWatched.visibility = View.GONE
                    cardRecommended.visibility = View.GONE
                    cardChallenge.visibility = View.GONE

                }
                // The watched and interested branches differ only in the string resource they
                // format. Both fill tvDescription and show the same watched card.
                item.mFeedType == "friend_interested_movie" -> {
                    // The two-argument Html.fromHtml overload with separator flags exists from API
                    // 24 (N) onward. Older devices use the single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // friendNames and the movie name are inserted into the HTML string
                        // resource before it is parsed. Markup inside either value is therefore
                        // parsed too.
                        tvDescription.text = Html.fromHtml(
                            view.context.getString(
                                R.string.test_interested_text,
                                friendNames,
                                item.mData?.mMovieInfo?.mMovieName
                            ), Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH or Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE
                        )
                    } else {
                        tvDescription.text = Html.fromHtml(
                            view.context.getString(
                                R.string.test_interested_text,
                                friendNames,
                                item.mData?.mMovieInfo?.mMovieName
                            )
                        )
                    }
                    cardNews.visibility = View.GONE
                    cardWatched.visibility = View.VISIBLE
                    cardRecommended.visibility = View.GONE
                    cardChallenge.visibility = View.GONE
                }
                item.mFeedType == "challenge" -> {
                    tvChallengeTitle.text = item.mData?.mChallengeName

                    Glide.with(view.context).load(item.mData?.mChallengeMainImage)
                        .apply(options2)
                        .into(imgChallengeBanner)

                    cardNews.visibility = View.GONE
                    cardWatched.visibility = View.GONE
                    cardRecommended.visibility = View.GONE
                    cardChallenge.visibility = View.VISIBLE
                }
            item.mFeedType == "friend_watched_movie" -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvDescription.text = Html.fromHtml(
                        view.context.getString(
                            R.string.test_watched_text,
                            friendNames,
                            item.mData?.mMovieInfo?.mMovieName
                        ), Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH or Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE
                    )
                } else {
                    tvDescription.text = Html.fromHtml(
                        view.context.getString(
                            R.string.test_watched_text,
                            friendNames,
                            item.mData?.mMovieInfo?.mMovieName
                        )
                    )
                }
                cardNews.visibility = View.GONE
                cardWatched.visibility = View.VISIBLE
                cardRecommended.visibility = View.GONE
                cardChallenge.visibility = View.GONE
            }
            item.mFeedType == "friend_recommanded_movie" -> {

                // A new horizontal layout manager is set on every bind of this card type. A new
                // avatar adapter is also created whenever friends are present.
                val layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
                rclFriendList.layoutManager = layoutManager
                rclFriendList.isDrawingCacheEnabled = true
                if (friendList.isNotEmpty()) {
                    // When friendList is empty, no new adapter is set. The list keeps whatever
                    // adapter it had before.
                    val adapter = FriendAvatarAdapter(
                        friendList,
                        false,
                        true,
                        false,
                        object : OnContactModelClickListener {
                            override fun onItemClick(position: Int, memberModel: MemberProfileModel) {
                            }
                        }
                    )
                    rclFriendList.adapter = adapter

                    if (!friendDecorationAdded) {
                        rclFriendList.addItemDecoration(ItemDecorationHelpers.ItemDecoratorRight(32))
                        friendDecorationAdded = true
                    }
                }

                // The same thumbnail URL feeds both the foreground image and the background image
                // of the recommendation card.
                Glide.with(view.context).load(item.mData?.mMovieInfo?.mMovieThumbnail).apply(options2).into(imgMovieRecommendedThumbnail)
                Glide.with(view.context).load(item.mData?.mMovieInfo?.mMovieThumbnail).apply(options2).into(imgMovieRecommendedBackground)

                // An empty or null background color falls back to a fixed color literal. Otherwise
                // the server value is passed to Color.parseColor, which accepts forms such as
                // "#RRGGBB" and throws on text it cannot parse.
                if (item.mData?.mMovieInfo?.mMovieBackgroundColor.isNullOrEmpty()) {
                    tvRecommendedTitle.setTextColor(Color.parseColor("#695f50"))
                    llRecommendedBackground.setBackgroundColor(Color.parseColor("#695f50"))
                } else {
                    tvRecommendedTitle.setTextColor(Color.parseColor(item.mData?.mMovieInfo?.mMovieBackgroundColor))
                    llRecommendedBackground.setBackgroundColor(Color.parseColor(item.mData?.mMovieInfo?.mMovieBackgroundColor))
                }


                // friendNames fills the recommend_by template, which may be an empty string when
                // no members are attached.
                tvRecommendedMessage.text = String.format(view.context.getString(R.string.recommend_by), friendNames)
                tvRecommendedRating.text = item.mData?.mMovieInfo?.mMovieRating
                tvRecommendedGenre.text = item.mData?.mMovieInfo?.mMovieMovieGenre
                tvMovieNameRecommended.text = item.mData?.mMovieInfo?.mMovieName

                cardNews.visibility = View.GONE
                cardWatched.visibility = View.GONE
                cardRecommended.visibility = View.VISIBLE
                cardChallenge.visibility = View.GONE
            }
                else -> {
                }
            }

        // This runs after the when block, so every feed type, including news and challenge, loads
        // the movie thumbnail into imgMovieThumbnail.
        Glide.with(view.context).load(item.mData?.mMovieInfo?.mMovieThumbnail).apply(options2).into(imgMovieThumbnail)

        // The avatars read the raw member info rather than friendList. Comparing with true treats
        // a null list as empty, in which case the avatar views are left untouched.
        if (item.mData?.mMemberInfo?.isNotEmpty() == true) {
            if (item.mData?.mMemberInfo?.size == 1) {
                friendAvatar.visibility = View.VISIBLE
                rlWatchedAvatar.visibility = View.GONE
                Glide.with(view.context).load(item.mData?.mMemberInfo?.get(0)?.mUserAvatarUrl)
                    .apply(options3)
                    .into(friendAvatar)
            } else {
                // With two or more members, only the first two avatars are loaded. Any further
                // members appear only in the name count.
                friendAvatar.visibility = View.GONE
                rlWatchedAvatar.visibility = View.VISIBLE
                Glide.with(view.context).load(item.mData?.mMemberInfo?.get(0)?.mUserAvatarUrl)
                    .apply(options3)
                    .into(firstFriendWatchedAvatar)
                Glide.with(view.context).load(item.mData?.mMemberInfo?.get(1)?.mUserAvatarUrl)
                    .apply(options3)
                    .into(secondFriendWatchedAvatar)
            }
        }
        // The click listener is replaced on every bind, so a recycled row reports the item it
        // currently shows.
        llParent.setOnClickListener { listener.onClickedItem(item) }

        // Both branches set the footer's visibility because recycled rows keep it from earlier
        // binds. Only the row whose position equals lastPosition shows it.
        if(position == lastPosition){
            view.findViewById<View>(R.id.footer).visibility = View.VISIBLE
        } else {
            view.findViewById<View>(R.id.footer).visibility = View.GONE
        }
    }
}
