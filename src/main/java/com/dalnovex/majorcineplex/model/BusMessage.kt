/*
 * Nested payload types for events sent over a message bus; each class carries one event's data,
 * and LoginExpired wraps a LoginState.
 */
package com.dalnovex.majorcineplex.model

import com.dalnovex.majorcineplex.model.response.MemberModel

class BusMessage {

    data class AddFriendMessage(val dataList:ArrayList<MemberModel>)

    data class RefreshData (val type : Int)

    data class OverTimeMessage(val message:String)

    class CompleteSeatsBookingMessage

    data class TimePickedMessage(val message:String,val year:Int,val month:Int)

    data class RechargeMCash(val mCash:Int)

    /**
     * Bus Message telling whether the login has expired
     */
    enum class LoginState {
        EXPIRED,
        NONE
    }
    /**
     * State defaults to NONE, so a bare LoginExpired() signals no expiry.
     */
    data class LoginExpired(
        val state: LoginState? = LoginState.NONE
    )
}
