/*
 * Models one feed entry: its type, its creation time and a nested data object, which Gson fills
 * from "type", "created_time" and "data". When parceled, the two strings go first, followed by an
 * int marker that tells the reader whether a nested model comes next.
 */
package com.dalnovex.majorcineplex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeedListResponseModel(
        @SerializedName("type")
        @Expose
        var mFeedType: String? = null
        , @SerializedName("created_time")
        @Expose
        var mCreateTime: String? = null
        , @SerializedName("data")
        @Expose
        var mData: FeedListDataFieldModel? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.mFeedType)
        parcel.writeString(this.mCreateTime)
        // presence flag precedes the nested model
        val data = this.mData
        // For null data, only the 0 is written, so the reader never tries to decode a model that
        // was never written.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FeedListResponseModel> = object : Parcelable.Creator<FeedListResponseModel> {
            // After the two strings, a marker of 0 gives null data. Any other value passes the
            // rest of the parcel to the nested creator, which must read exactly what the nested
            // writeToParcel wrote.
            override fun createFromParcel(source: Parcel): FeedListResponseModel = FeedListResponseModel(source.readString(), source.readString(), if (source.readInt() == 0) null else FeedListDataFieldModel.CREATOR.createFromParcel(source));
            override fun newArray(size: Int): Array<FeedListResponseModel?> = arrayOfNulls(size);
        }
    }
}
