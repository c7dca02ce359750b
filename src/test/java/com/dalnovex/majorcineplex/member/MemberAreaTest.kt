/*
 * Drives the member screens under Robolectric against a mock HTTP server, checking both what each
 * screen shows and what the server holds afterwards. Most tests log in through LoginActivity, open
 * one screen, act on its views, then compare the screen against the server's answers. The helpers
 * build the shared setup: login stores the session, paidTicket books and pays a seat with the
 * stored login token, call reaches the server directly as a separate client, and drain and sent
 * read back the requests the app made. login must run before paidTicket, because the booking reads
 * Constant.logintToken. Preferences and Constant.lang outlive a test, so the settings test puts
 * the language back.
 */
package com.dalnovex.majorcineplex.member

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import co.ceryle.segmentedbutton.SegmentedButtonGroup
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.StandInTest
import com.dalnovex.majorcineplex.features.friendlist.FriendListActivity
import com.dalnovex.majorcineplex.features.login.LoginActivity
import com.dalnovex.majorcineplex.features.movie.mycodeticket.MyCodeTicketActivity
import com.dalnovex.majorcineplex.features.myticket.GuestTicketListFragment
import com.dalnovex.majorcineplex.features.myticket.MyTicketActivity
import com.dalnovex.majorcineplex.features.myticket.TicketListFragment
import com.dalnovex.majorcineplex.features.profile.ExternalTransactionActivity
import com.dalnovex.majorcineplex.features.profile.InboxActivity
import com.dalnovex.majorcineplex.features.profile.MyProfileDetailActivity
import com.dalnovex.majorcineplex.features.profile.SettingActivity
import com.dalnovex.majorcineplex.features.seat.TicketConfirmationFragment
import com.dalnovex.majorcineplex.features.watchList.WatchListActivity
import com.dalnovex.majorcineplex.model.GuestTicketItem
import com.dalnovex.majorcineplex.model.MemberProfileModel
import com.dalnovex.majorcineplex.model.response.WatchListResponseModel
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import com.dalnovex.majorcineplex.view.custom.MyProfileCustomEditText
import com.vicpin.krealmextensions.queryFirst
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

/** The member screens the profile hub starts, for a member logged in by the app's own login code. */
class MemberAreaTest : StandInTest() {

    /**
     * A getter rather than a stored value, so each use reads the application Robolectric set up
     * for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Also a getter, so the helper is always fetched for the current application.
     */
    private val prefs get() = SharedPreferenceHelper.getInstance(app)

    /** Logs dara in through LoginActivity's login call (profile, token, friends and watch list stored as the app does). */
    private fun login() {
        // Only create() runs; login is then called directly on the activity instance instead of
        // through its views.
        val login = Robolectric.buildActivity(LoginActivity::class.java).create().get()
        login.login("dara@example.com", "secret123")
        // Login counts as finished only when the user manager reports a session and a watch list
        // has been written to Realm. queryFirst returns null until then, and later screens read
        // that stored list.
        assertTrue(settle { login.mUserManager.mIsLoggedIn && WatchListResponseModel().queryFirst() != null })
    }

    /**
     * The explicit Intent gives the activity a non-null intent, and setup() takes it through
     * create, start and resume before the test touches its views.
     */
    private fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls, Intent(app, cls)).setup().get()

    /** A logged-in member with one paid ticket opens the screen. */
    private fun <T : Activity> openWithPaidTicket(cls: Class<T>): T {
        login()
        paidTicket()
        return open(cls)
    }

    /** A call to the stand-in as another client would make it; returns the envelope. */
    private fun call(method: String, path: String, body: String? = null, token: String? = null): JSONObject {
        // With no body, rb stays null, which OkHttp needs for GET.
        val rb = body?.let { RequestBody.create(MediaType.parse("application/json"), it) }
        // The loginToken header is added only when a token is passed, so calls without one reach
        // the server with no session.
        val req = Request.Builder().url(server.url + path).method(method, rb).apply { token?.let { header("loginToken", it) } }.build()
        // use closes the response. The body is expected to be a JSON envelope, and a missing body
        // fails on the !!.
        return OkHttpClient().newCall(req).execute().use { JSONObject(it.body()!!.string()) }
    }

    /** Books and pays a seat of tomorrow's 10:30 show of The River Kingdom for the logged-in member. */
    private fun paidTicket(col: Int = 5): String {
        // The session id is the fixed show prefix, then tomorrow's date as yyyyMMdd, then "-1030"
        // for the show time. Because the date is tomorrow, the show is always still in the future
        // when the test runs.
        val show = "0000RVC1-1-" + LocalDate.now().plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE) + "-1030"
        // Books row 1 at column col with the member's token, then keeps the trans_number from the
        // reply. Different col values let tests book different seats.
        val trans = call("POST", "api/booking/v2", """{"session_id":"$show","customer_tel":"012345678","paymentOption":"cards","seats":[{"row_index":"1","column_index":"$col"}]}""",
                Constant.logintToken).getString("trans_number")
        // The test fails here unless the server reports that it marked the transaction paid.
        assertTrue(server.markPaid(trans))
        return trans
    }

    /**
     * takeRequest returns null once nothing arrives within 10 ms, which ends the sequence. drain
     * therefore empties the recorded-request queue and returns the requests in arrival order.
     */
    private fun drain() = generateSequence { server.server.takeRequest(10, TimeUnit.MILLISECONDS) }.toList()
    /**
     * Because drain consumes the queue, each call also discards every other recorded request. It
     * returns the latest request whose path ends with the given path, or null.
     */
    private fun sent(path: String): RecordedRequest? = drain().lastOrNull { it.path.endsWith(path) }

    /**
     * Gives a message only when the latest dialog is an AlertDialog that is still showing, so a
     * dialog that was already dismissed never matches.
     */
    private fun dialogMessage(): String? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
            ?.findViewById<TextView>(R.id.actv_message)?.text?.toString()

    /**
     * Lists only the row views currently attached to the RecyclerView, not every adapter item, so
     * the result depends on layout.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    @Test
    fun editedNamesAreSavedAndShownAgainAndAFutureBirthdayShowsTheServersMessage() {
        login()
        val activity = open(MyProfileDetailActivity::class.java)
        settle(1)
        // text is the custom field's own value. Typing goes into its inner mSearchSrcTextView, as
        // the following lines show.
        val first = activity.findViewById<MyProfileCustomEditText>(R.id.ed_first_name)
        assertEquals("Dara", first.text)
        // The birth date loaded from the profile is shown day first, as dd/MM/yyyy.
        assertEquals("12/04/1990", activity.findViewById<TextView>(R.id.ed_date).text.toString())
        first.mSearchSrcTextView.setText("Daro")
        activity.findViewById<MyProfileCustomEditText>(R.id.ed_last_name).mSearchSrcTextView.setText("Chan")
        activity.findViewById<View>(R.id.tv_confirm).performClick()
        // Saving is asynchronous, so the test waits until the profile stored in Realm carries the
        // new last name.
        assertTrue(settle { MemberProfileModel().queryFirst()?.profileModel?.lastName == "Chan" })
        val stored = call("GET", "member/profile/M1001").getJSONObject("result").getJSONObject("profile")
        assertEquals("Daro" to "Chan", stored.getString("firstname") to stored.getString("lastname"))
        // The server's birth date is kept so the test can confirm the rejected change below left
        // it untouched.
        val dob = stored.getString("date_of_birth")
        assertEquals("Daro", activity.findViewById<MyProfileCustomEditText>(R.id.ed_first_name).text)

        activity.findViewById<View>(R.id.ed_date).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months start at 0, so this picks 15 January of next year. The field then
        // shows "15/1/<year>" with no zero padding, as the next check expects.
        picker.updateDate(LocalDate.now().year + 1, 0, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick() // the dialog's button handler runs on the main looper
        assertTrue(settle { activity.findViewById<TextView>(R.id.ed_date).text.toString() == "15/1/${LocalDate.now().year + 1}" })
        activity.findViewById<View>(R.id.tv_confirm).performClick()
        // Confirming a future date is refused, and the screen shows the server's message in an
        // AlertDialog.
        assertTrue(settle { dialogMessage() == "Your date of birth cannot be in the future." })
        // After the refusal the server still holds the birth date saved earlier.
        assertEquals(dob, call("GET", "member/profile/M1001").getJSONObject("result").getJSONObject("profile").getString("date_of_birth"))
    }

    @Test
    fun settingsStoreTheReminderAndLanguageAndSendThemWithThePushToken() {
        login()
        // The push token and the reminder flag are set before the screen opens, so the switch
        // starts on and the update can carry this token.
        prefs.pushToken = "tok-7"
        prefs.isRemindMe = true
        val activity = open(SettingActivity::class.java)
        settle(1)
        // Discards the requests made while the screen loaded, so the later sent calls see only
        // those caused by the taps.
        drain()
        activity.findViewById<View>(R.id.switch_remind).performClick()
        // The preference changes as soon as the switch is clicked, before any server reply.
        assertFalse(prefs.isRemindMe)
        // The notify/update body must carry the stored push token, enable_push false and the
        // member's id.
        assertTrue(settle { sent("notify/update")?.let { JSONObject(it.body.readUtf8()).also { b -> assertEquals("tok-7", b.getString("token")) } }
                ?.let { !it.getBoolean("enable_push") && it.getString("member_id") == "M1001" } == true })

        // Constant.lang and the stored language outlive this test, so finally resets both to
        // English even when an assertion fails.
        try {
            // The first segment selects Thai, which is stored as "th" and sent again in the next
            // notify/update body.
            activity.findViewById<SegmentedButtonGroup>(R.id.sgbg_change_language).getChildAt(0).performClick()
            assertEquals("th", prefs.currentLang)
            assertTrue(settle { sent("notify/update")?.let { JSONObject(it.body.readUtf8()).getString("lang") } == "th" })
        } finally {
            Constant.lang = "en"; prefs.currentLang = "en"
        }
    }

    @Test
    fun myTicketsListTheMembersPaidTicketAndOpenItsDetail() {
        // Logs in and pays one ticket before the screen opens, so its first load already includes
        // that ticket.
        val activity = openWithPaidTicket(MyTicketActivity::class.java)
        val pager = activity.findViewById<ViewPager>(R.id.view_pager_my_ticket)
        // The ViewPager keeps neighbouring pages alive. Only the fragment whose view is laid out
        // and whose left edge matches the pager's scroll offset is the one on screen.
        fun shown() = activity.supportFragmentManager.fragments.filterIsInstance<TicketListFragment>()
                .firstOrNull { f -> f.view?.let { it.width > 0 && it.left == pager.scrollX } == true } // the page in view, once laid out
        assertTrue(settle { pager.adapter != null && shown() != null })
        // The valid tab's title counts the member's valid tickets, here the single paid one.
        assertEquals("VALID (1)", activity.findViewById<TextView>(R.id.sb_valid).text.toString())
        assertEquals("COLLECTIONS", activity.findViewById<TextView>(R.id.sb_collections).text.toString())
        val valid = shown()!!
        val list = valid.view!!.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(settle { list.childCount == 1 })
        assertEquals("The River Kingdom", rows(list)[0].findViewById<TextView>(R.id.tv_movie_name).text.toString())
        // The row shows the show's date as dd/MM/yyyy followed by its time.
        assertEquals(LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) + " 10:30",
                rows(list)[0].findViewById<TextView>(R.id.tv_item_movie_time).text.toString())
        // A separate MyCodeTicketActivity lists the same paid ticket, labelled with its show time.
        val codes = open(MyCodeTicketActivity::class.java).findViewById<RecyclerView>(R.id.rclv_my_code_ticket_list)
        assertTrue(settle { codes.childCount == 1 })
        assertEquals("10:30", rows(codes)[0].findViewById<TextView>(R.id.tv_hour_my_code_ticket).text.toString())
        // Tapping the ticket row opens a TicketConfirmationFragment inside the same activity.
        rows(list)[0].performClick()
        assertTrue(settle { activity.supportFragmentManager.fragments.any { it is TicketConfirmationFragment } })
    }

    @Test
    fun myCodeShowsTheMembersQrAndName() {
        login()
        val activity = open(MyCodeTicketActivity::class.java)
        // The QR image and the member's full name appear once the profile has loaded.
        assertTrue(settle { activity.findViewById<ImageView>(R.id.img_qr).drawable != null && texts(activity).contains("Dara Sok") })
        // With no tickets booked, the ticket list container stays GONE.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rlv_my_code_ticket).visibility)
    }

    @Test
    fun watchListShowsTheMembersListsAndRemovingAnInterestedMovie() {
        // These watch-list entries are written on the server before login, so the watch list that
        // login fetches and stores already includes them.
        call("PUT", "member/movie/watchlist", """{"member_id":"M1001","movie_id":"m4","type":"interested"}""")
        call("PUT", "member/movie/watchlist", """{"member_id":"M1001","movie_id":"m5","type":"interested"}""")
        call("PUT", "member/movie/watchlist", """{"member_id":"M1001","movie_id":"m1","type":"watched"}""")
        login()
        val activity = open(WatchListActivity::class.java)
        val pager = activity.findViewById<ViewPager>(R.id.viewpager)
        // The pager's children are not kept in page order, so page(i) sorts them by their left
        // edge. Every child is assumed to be a RecyclerView.
        fun page(i: Int) = (0 until pager.childCount).map { pager.getChildAt(it) as RecyclerView }.sortedBy { it.left }[i]
        // Waits until the count label, both laid-out pages and the two interested rows are all
        // present before reading any rows.
        assertTrue(settle { activity.findViewById<TextView>(R.id.sb_interested).text.toString() == "INTERESTED (2)" &&
                pager.childCount > 1 && page(1).left > 0 && rows(page(0)).size == 2 })
        assertEquals("WATCHED (1)", activity.findViewById<TextView>(R.id.sb_watched).text.toString())
        val interested = page(0)
        assertEquals(setOf("Starfall Protocol", "Monsoon Letters"), rows(interested).map { it.findViewById<TextView>(R.id.tv_title).text.toString() }.toSet())

        val row = rows(interested).first { it.findViewById<TextView>(R.id.tv_title).text.toString() == "Starfall Protocol" }
        // The row's icon removes the movie from the interested list. The stored list, the tab
        // count and the server's list each drop to the one remaining movie.
        row.findViewById<View>(R.id.iv_icon).performClick()
        assertTrue(settle { WatchListResponseModel().queryFirst()?.mMovieInterested?.map { it.mMovieId } == listOf("m5") })
        assertEquals("INTERESTED (1)", activity.findViewById<TextView>(R.id.sb_interested).text.toString())
        assertEquals(1, call("GET", "member/movie/watchlist?id=M1001").getJSONObject("result").getJSONArray("interested").length())

        // The second segment shows the watched page.
        activity.findViewById<SegmentedButtonGroup>(R.id.sb_group).getChildAt(1).performClick()
        assertTrue(settle { rows(page(1)).map { it.findViewById<TextView>(R.id.tv_title).text.toString() } == listOf("The River Kingdom") })
        assertEquals(2, rows(interested).size)
    }

    @Test
    fun friendsListFollowingAndFollowersAndUnfollowAndFollowBack() {
        login()
        val activity = open(FriendListActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.rv_friend_list)
        val followers = activity.findViewById<TextView>(R.id.follower_sg_btn)
        // Both counts come from one wait because the following and follower lists load together.
        assertTrue(settle { list.childCount == 1 && followers.text.toString() == "FOLLOWERS (1)" }) // both lists load at once
        assertEquals("Srey Lim", rows(list)[0].findViewById<TextView>(R.id.tv_friend_name).text.toString())
        assertEquals("FOLLOWING (1)", activity.findViewById<TextView>(R.id.following_sg_btn).text.toString())

        // On a following row the radio unfollows, but only after the confirm dialog's yes button
        // is pressed.
        rows(list)[0].findViewById<RadioButton>(R.id.radio_follow).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.acbtn_dialog_yes)!!.performClick()
        assertTrue(settle { list.childCount == 0 })
        // Following is read back from the server, which now has no entries for this member.
        assertEquals(0, call("GET", "member/profile/M1001/following").getJSONArray("result").length())

        activity.findViewById<SegmentedButtonGroup>(R.id.sgbg_friend).getChildAt(1).performClick()
        // the tab first shows the followers loaded at start (Srey as "Following") until its reload answers
        assertTrue(settle { rows(list).singleOrNull()?.findViewById<RadioButton>(R.id.radio_follow)?.text?.toString() == "Follow" })
        val follow = rows(list)[0].findViewById<RadioButton>(R.id.radio_follow)
        // Tapping Follow on a follower follows them back. The server's following list returns to
        // one entry, and the button label changes to Following.
        follow.performClick()
        assertTrue(settle { call("GET", "member/profile/M1001/following").getJSONArray("result").length() == 1 })
        assertTrue(settle { rows(list).firstOrNull()?.findViewById<RadioButton>(R.id.radio_follow)?.text?.toString() == "Following" })
    }

    @Test
    fun inboxListsTheNotificationsAndOpeningOneMarksItRead() {
        login()
        val activity = open(InboxActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.rv_inbox)
        // The inbox holds one notification for the logged-in member.
        assertTrue(settle { list.childCount == 1 })
        val row = rows(list)[0]
        assertEquals("Starfall Protocol tickets", row.findViewById<TextView>(R.id.tv_title).text.toString())
        // An unread notification shows the unread marker.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.iv_unread).visibility)
        row.performClick()
        // Once opened, the marker becomes INVISIBLE rather than GONE.
        assertTrue(settle { rows(list).firstOrNull()?.findViewById<View>(R.id.iv_unread)?.visibility == View.INVISIBLE })
        // The unread total is read with the member's token, and the server's count for this member
        // is now zero.
        assertEquals(0, call("GET", "get-notification", token = Constant.logintToken).getJSONObject("result").getInt("unread_total"))
        // Opening the notification shows its full text in a dialog.
        assertEquals("Advance tickets are on sale now.", dialogMessage())
    }

    @Test
    fun externalTransactionsListTheMembersOrders() {
        val activity = openWithPaidTicket(ExternalTransactionActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.rv_external_transaction)
        assertTrue(settle { list.childCount == 1 })
        assertEquals("The River Kingdom", rows(list)[0].findViewById<TextView>(R.id.tv_title).text.toString())
        // The status is shown as the server's word for the order, here "paid".
        assertEquals("paid", rows(list)[0].findViewById<TextView>(R.id.tv_status).text.toString())
        assertEquals(LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) + " 10:30",
                rows(list)[0].findViewById<TextView>(R.id.tv_showtime).text.toString())
    }

    @Test
    fun aGuestsTicketListRebuiltByTheSystemShowsItsTicketOnce() {
        // A guest ticket is stored only in preferences, with no login, so the screen has to show
        // the guest list.
        prefs.setGuestTicketList(arrayListOf(GuestTicketItem(orderId = "O-1", movieName = "Night Shift", seq = 0)))
        // recreate() rebuilds the activity as the system would. The assertion that follows
        // requires the restored guest fragment and any newly added one not to both be present.
        val activity = Robolectric.buildActivity(MyTicketActivity::class.java).setup().recreate().get()
        val lists = activity.supportFragmentManager.fragments.filterIsInstance<GuestTicketListFragment>()
        assertEquals(1, lists.size)
        val list = lists[0].view!!.findViewById<RecyclerView>(R.id.recycler_view)
        // After the rebuild, the single list still shows the stored ticket exactly once.
        assertTrue(settle { list.childCount == 1 })
        assertEquals("Night Shift", rows(list)[0].findViewById<TextView>(R.id.tv_movie_name).text.toString())
    }
}
