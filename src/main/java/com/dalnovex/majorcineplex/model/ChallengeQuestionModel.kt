/*
 * Holds one challenge question parsed by Gson, with its answer choices, its index and a selected
 * position, and passes it between Android components as a Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: question, choices, index,
 * then position.
 */
package com.dalnovex.majorcineplex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChallengeQuestionModel(
        @SerializedName("question")
        @Expose
        var mQuestion: String? = null,

        @SerializedName("chooses")
        @Expose
        var mChooses: ArrayList<String>? = null,

        @SerializedName("question_index")
        @Expose
        var mQuestionIndex: String? = null,

        var selectedPosition: Int? = 0) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengeQuestionModel> = object : Parcelable.Creator<ChallengeQuestionModel> {
            override fun createFromParcel(source: Parcel): ChallengeQuestionModel = ChallengeQuestionModel(
                    source.readString(),
                    source.createStringArrayList(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt())

            override fun newArray(size: Int): Array<ChallengeQuestionModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mQuestion)
        dest.writeStringList(mChooses)
        dest.writeString(mQuestionIndex)
        // presence flag (0 = null, 1 = value follows)
        val position = selectedPosition
        if (position == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(position)
        }

    }

}
