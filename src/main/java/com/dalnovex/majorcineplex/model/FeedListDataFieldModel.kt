/*
 * Carries one feed entry that Gson builds from JSON: challenge fields, member and movie info, news
 * fields and a count. It also flattens the entry into an Android Parcel so it can pass between
 * components. writeToParcel and CREATOR.createFromParcel must use the same field order. Each
 * nullable list, nested object or number is preceded by a 0/1 presence flag, and each list also by
 * its size.
 */
package com.dalnovex.majorcineplex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeedListDataFieldModel(
    @SerializedName("member_info")
    @Expose
    var mMemberInfo : ArrayList<FeedListMemberInfoModel>? = null,
    @SerializedName("movie_info")
    @Expose
    var mMovieInfo: FeedListMovieInfoModel? = null,
    @SerializedName("challenge_id")
    @Expose
    var mChallengeId: String? = null,
    @SerializedName("challenge_name")
    @Expose
    var mChallengeName: String? = null,
    @SerializedName("challenge_publish_date")
    @Expose
    var mChallengePublishDate: String? = null,
    @SerializedName("challenge_end_date")
    @Expose
    var mChallengeEndDate: String? = null,
    @SerializedName("challenge_main_image")
    @Expose
    var mChallengeMainImage: String? = null,
    @SerializedName("challenge_questions_image")
    @Expose
    var mChallengeQuestionImage: String? = null,
    @SerializedName("challenge_questions")
    @Expose
    var mChallengeQuestion: ArrayList<ChallengeQuestionModel>? = null,
    @SerializedName("_id")
    @Expose
    var id: String? = null,
    @SerializedName("name")
    @Expose
    var name: String? = null,
    @SerializedName("created_time")
    @Expose
    var createdTime: String? = null,
    @SerializedName("news_cover_image")
    @Expose
    var newsCoverImage: String? = null,
    @SerializedName("count")
    @Expose
    var count: Long? = null
) : Parcelable {
    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in a fixed order that createFromParcel reads back one for one. writeString
     * accepts null by itself, so only lists, the nested object and the Long need an explicit
     * presence flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (mMemberInfo == null) {
            out.writeInt(0)
        } else {
            run {
                out.writeInt(1)
                // The size tells the reader how many elements follow. For two members this writes
                // 1, then 2, then each member's own fields in turn.
                out.writeInt(mMemberInfo!!.size)
                mMemberInfo?.forEach {
                    it.writeToParcel(out, flags)
                }
            }
        }

        if (mMovieInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mMovieInfo!!.writeToParcel(out, flags)
        }

        // These six strings must stay in this order, between the movie info and the question list,
        // to match the read side.
        out.writeString(mChallengeId)
        out.writeString(mChallengeName)
        out.writeString(mChallengePublishDate)
        out.writeString(mChallengeEndDate)
        out.writeString(mChallengeMainImage)
        out.writeString(mChallengeQuestionImage)

        if (mChallengeQuestion == null) {
            out.writeInt(0)
        } else {
            run {
                out.writeInt(1)
                out.writeInt(mChallengeQuestion!!.size)
                mChallengeQuestion?.forEach {
                    it.writeToParcel(out, flags)
                }
            }
        }

        out.writeString(id)
        out.writeString(name)
        out.writeString(createdTime)
        out.writeString(newsCoverImage)
        // A Parcel has no null form for a long, so the flag tells null apart from zero. Null
        // writes only 0, while a count of 5 writes 1 and then 5.
        if (count == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(count!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeedListDataFieldModel> {
            override fun createFromParcel(parcel: Parcel): FeedListDataFieldModel {
                // A flag of 0 yields a null list. Otherwise the size is read, and that many
                // members are rebuilt through their own CREATOR, which mirrors the writing loop.
                val memberInfo: ArrayList<FeedListMemberInfoModel>? = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val nestedObject = ArrayList<FeedListMemberInfoModel>(size)
                    for (index in 0 until size) {
                        nestedObject.add(FeedListMemberInfoModel.CREATOR.createFromParcel(parcel))
                    }
                    nestedObject
                }
                val movieInfo : FeedListMovieInfoModel? = if (parcel.readInt() == 0) null else FeedListMovieInfoModel.CREATOR.createFromParcel(parcel)
                val challengeId = parcel.readString()
                val challengeName = parcel.readString()
                val challengePublishDate = parcel.readString()
                val challengeEndDate = parcel.readString()
                val challengeMainImage = parcel.readString()
                val challengeQuestionImage = parcel.readString()
                // Uses the same flag, size and element pattern as the member list, so an empty
                // list comes back as an empty list, not as null.
                val challengeQuestion : ArrayList<ChallengeQuestionModel>? = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val nestedObject = ArrayList<ChallengeQuestionModel>(size)
                    for (index in 0 until size) {
                        nestedObject.add(ChallengeQuestionModel.CREATOR.createFromParcel(parcel))
                    }
                    nestedObject
                }
                val id = parcel.readString()
                val name = parcel.readString()
                val createdTime = parcel.readString()
                val newsCoverImage = parcel.readString()
                // Reads the long only after a flag of 1, restoring null when the flag was 0.
                val count: Long? = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                }
                // Values are passed by position in declaration order, so any added or reordered
                // property needs matching changes here, in writeToParcel and in the read sequence
                // above.
                return FeedListDataFieldModel(memberInfo,movieInfo,challengeId,challengeName,challengePublishDate, challengeEndDate,challengeMainImage,challengeQuestionImage,challengeQuestion,id, name, createdTime, newsCoverImage, count)
            }

            override fun newArray(size: Int): Array<FeedListDataFieldModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
