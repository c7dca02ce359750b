/*
 * Drives the M-Cash screens for a logged-in member against the server, whose balances are read
 * back with balanceOf and compared with what the app shows. openMCash logs in through the user
 * manager before the activity's setup, so the screen loads for a member from its first draw, and
 * it keeps the controller in c so a test can recreate the activity. Card rows are found by their
 * card-number text, fragments by type and resumed state, and dialogs through the latest
 * AlertDialog. Some tests change balances through call, as a second client would, to check how the
 * app handles figures it shows that have gone out of date.
 */
package com.dalnovex.majorcineplex.mcash

import android.app.Activity
import android.content.Intent
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.StandInTest
import com.dalnovex.majorcineplex.features.mcash.MCashListActivity
import com.dalnovex.majorcineplex.features.mcash.MyMCashFragment
import com.dalnovex.majorcineplex.features.mcash.add.AddMCashFragment
import com.dalnovex.majorcineplex.features.mcash.transfer.TransferMCashFragment
import com.dalnovex.majorcineplex.features.mgen.history.MGenHistoryActivity
import com.dalnovex.majorcineplex.features.movie.payment.PaymentMethodsActivity
import com.dalnovex.majorcineplex.features.payment.card.AddCreditCardActivity
import com.dalnovex.majorcineplex.features.seat.RechargeMCashFragment
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.view.custom.EditTextViewLayout
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/** A member's M-Cash cards, default card, adding, transferring, topping up, and the histories. */
@Config(qualifiers = "w480dp-h1200dp")
class MCashTest : StandInTest() {

    private val gold = "7100000000000011"   // dara's, 40, default
    private val blue = "7100000000000029"   // dara's, 15

    @After
    fun forgetLogin() {
        // The login token is a static on Constant and outlives each test, so it is cleared to keep
        // the next test from starting logged in.
        Constant.logintToken = null
    }

    /** The M-Cash screen as the profile tab starts it, for dara, logged in through the account code
     * (as the login screen does) before the screen shows. */
    private lateinit var c: ActivityController<MCashListActivity>

    private fun openMCash(): MCashListActivity {
        // The controller is only built here; the activity is created by setup() after the login
        // below.
        c = Robolectric.buildActivity(MCashListActivity::class.java, Intent(RuntimeEnvironment.application, MCashListActivity::class.java))
        c.get().mUserManager.requestLogin(c.get(), "dara@example.com", "secret123")
        // Both the manager's flag and the static token must be in place before setup, so the
        // screen's first load already has them.
        assertTrue(settle { c.get().mUserManager.mIsLoggedIn && !Constant.logintToken.isNullOrEmpty() })
        val a = c.setup().get()
        // Three children are the two cards and the add-card row at the end.
        assertTrue(settle { list(a).childCount == 3 })
        return a
    }

    /** A request made straight to the stand-in as another device of dara's would. */
    private fun call(method: String, path: String, body: String, header: Pair<String, String>) {
        // The JSON body is sent with the given header and the response is closed unread, since
        // only the server's change of state matters.
        OkHttpClient().newCall(Request.Builder().url(server.url + path).header(header.first, header.second)
                .method(method, RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().close()
    }

    private fun list(a: MCashListActivity) =
            a.supportFragmentManager.fragments.filterIsInstance<MyMCashFragment>().single().view!!.findViewById<RecyclerView>(R.id.rv_my_m_cash)

    /**
     * Only the rows the RecyclerView has laid out as children are returned.
     */
    private fun rows(a: MCashListActivity) = list(a).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    /** The card row showing [cardNo]. */
    private fun row(a: MCashListActivity, cardNo: String): View =
            rows(a).first { texts(it).contains(a.getString(R.string.my_m_cash_card_no, cardNo)) }

    /**
     * Throws if no row shows the card.
     */
    private fun balanceShown(a: MCashListActivity, cardNo: String) = row(a, cardNo).findViewById<TextView>(R.id.tv_amount).text.toString()

    private fun total(a: MCashListActivity) = a.findViewById<TextView>(R.id.tv_total_my_mcash).text.toString()

    /**
     * Only a resumed fragment counts, so one that is no longer resumed reads as absent.
     */
    private inline fun <reified T> shown(a: MCashListActivity): T? =
            a.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { (it as android.support.v4.app.Fragment).isResumed }

    /**
     * Empty while no AlertDialog is showing, so a settle on its contents just keeps waiting.
     */
    private fun latestDialogTexts(): List<String> = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
            ?.let { texts(it.window!!.decorView) } ?: emptyList()

    @Test
    fun cardsShowWithTheirBalancesAndADefaultCanBeChosen() {
        val a = openMCash()
        // 55 is gold's 40 plus blue's 15.
        assertEquals("55", total(a))
        // The default gold card shows the default label and its last top-up, 12 days back at
        // 10:00, in the row's formatted string.
        assertTrue(texts(row(a, gold)).containsAll(listOf("M-Cash Gold", "40", a.getString(R.string.my_m_cash_default_card),
                a.getString(R.string.my_m_cash_item_last_top_up, java.time.LocalDate.now().minusDays(12).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")) + " 10:00"))))
        assertTrue(texts(row(a, blue)).containsAll(listOf("M-Cash Blue", "15", a.getString(R.string.my_m_cash_set_as_default))))

        // Choosing blue as default must swap the labels, with blue showing the default text and
        // gold the set-as-default action, and still three rows.
        row(a, blue).findViewById<View>(R.id.tv_as_default).performClick()
        assertTrue(settle { rows(a).size == 3 && texts(row(a, blue)).contains(a.getString(R.string.my_m_cash_default_card)) })
        assertTrue(texts(row(a, gold)).contains(a.getString(R.string.my_m_cash_set_as_default)))
    }

    @Test
    fun aFreeCardIsAddedWhileAMalformedNumberShowsTheStandInMessage() {
        val a = openMCash()
        // The add row is the last child.
        rows(a).last().findViewById<View>(R.id.ll_add_card).performClick()
        assertTrue(settle { shown<AddMCashFragment>(a) != null })
        val view = shown<AddMCashFragment>(a)!!.view!!
        val field = view.findViewById<EditTextViewLayout>(R.id.ed_add_mcash_card_number)

        // The server's message for a malformed number must appear as it is in a dialog.
        field.editText.setText("71-00")
        view.findViewById<View>(R.id.tv_add_mcash_card).performClick()
        assertTrue(settle { latestDialogTexts().contains("This M-Cash card does not exist.") })
        // Dismissing the error stops it from answering the next latestDialogTexts check.
        ShadowDialog.getLatestDialog().dismiss()

        field.editText.setText("7100000000000045")
        view.findViewById<View>(R.id.tv_add_mcash_card).performClick()
        // Adding closes the fragment and brings a fourth row.
        assertTrue(settle { shown<AddMCashFragment>(a) == null && rows(a).size == 4 })
        assertEquals("20", balanceShown(a, "7100000000000045"))
        // 75 is 55 plus the new card's 20.
        assertEquals("75", total(a))
    }

    @Test
    fun aTransferScreenRebuiltByTheSystemKeepsItsCards() {
        val first = openMCash()
        row(first, gold).findViewById<View>(R.id.tv_my_mcash_transfer).performClick()
        assertTrue(settle { shown<TransferMCashFragment>(first) != null })
        // recreate() destroys and rebuilds the activity and its fragments as after a configuration
        // change, and the rebuilt transfer fragment must still list blue as the target.
        val a = c.recreate().get()
        val view = a.supportFragmentManager.fragments.filterIsInstance<TransferMCashFragment>().single().view!!
        assertTrue(texts(view.findViewById<View>(R.id.fl_transfer_m_cash_to)).contains(a.getString(R.string.my_m_cash_card_no, blue)))
        view.findViewById<View>(R.id.fl_transfer_m_cash_to).performClick()
        // The rebuilt target field must still open a dialog when clicked.
        assertTrue(settle { ShadowDialog.getLatestDialog()?.isShowing == true })
    }

    @Test
    fun anAmountMovesBetweenCardsAndAStaleBalanceIsRefusedByTheStandIn() {
        val a = openMCash()
        row(a, gold).findViewById<View>(R.id.tv_my_mcash_transfer).performClick()
        assertTrue(settle { shown<TransferMCashFragment>(a) != null })
        var view = shown<TransferMCashFragment>(a)!!.view!!
        assertTrue(texts(view.findViewById<View>(R.id.fl_transfer_m_cash_to)).contains(a.getString(R.string.my_m_cash_card_no, blue)))
        val amount = view.findViewById<EditText>(R.id.et_recharge_money)
        val confirm = view.findViewById<View>(R.id.tv_transfer_m_cash_confirm)
        // more than the card holds is cleared on the spot
        amount.setText("41")
        // 41 is more than gold's 40, so the field is reset to 0 and confirm turns off.
        assertEquals("0", amount.text.toString())
        assertFalse(confirm.isEnabled)

        amount.setText("25")
        confirm.performClick()
        // 25 moves from gold to blue: gold 40 − 25 = 15 and blue 15 + 25 = 40, and the server
        // agrees on gold.
        assertTrue(settle { shown<TransferMCashFragment>(a) == null && rows(a).size == 3 && balanceShown(a, gold) == "15" })
        assertEquals("40", balanceShown(a, blue))
        assertEquals(15, server.balanceOf(gold))

        // the list shows blue at 40, but another device spends 30 of it before the transfer is sent
        row(a, blue).findViewById<View>(R.id.tv_my_mcash_transfer).performClick()
        assertTrue(settle { shown<TransferMCashFragment>(a) != null })
        view = shown<TransferMCashFragment>(a)!!.view!!
        // The second client uses the app's own token, leaving the server with blue at 10 and gold
        // at 45 while the screen still shows blue at 40.
        call("POST", "member/mcash/transfer", """{"fromCardNo":"$blue","toCardNo":"$gold","amount":30}""", "loginToken" to Constant.logintToken!!)
        view.findViewById<EditText>(R.id.et_recharge_money).setText("40")
        view.findViewById<View>(R.id.tv_transfer_m_cash_confirm).performClick()
        // The 40 the app sends is refused with the server's message naming the real 10, and
        // neither balance moves.
        assertTrue(settle { latestDialogTexts().contains("Not enough balance: card $blue holds 10.") })
        assertEquals(10, server.balanceOf(blue))
        assertEquals(45, server.balanceOf(gold))
    }

    @Test
    fun aTopUpByCardRaisesTheBalanceOnlyOnceTheCardPaymentIsPaid() {
        // dara has a saved card at the card stand-in
        call("POST", "payment_card", """{"pan":"4111111111111111","holder_name":"DARA SOK","store_unique_id":"S1"}""", "authorization" to "M1001")
        val a = openMCash()
        row(a, gold).findViewById<View>(R.id.tv_my_mcash_top_up).performClick()
        // The recharge screen counts as ready once its banner pager has an adapter, and then its
        // four preset amounts are awaited.
        assertTrue(settle { shown<RechargeMCashFragment>(a)?.view?.findViewById<ViewPager>(R.id.viewpager_banner)?.adapter != null })
        val recharge = shown<RechargeMCashFragment>(a)!!.view!!
        assertTrue(settle { recharge.findViewById<RecyclerView>(R.id.recycler_view).childCount == 4 })
        recharge.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).performClick()   // + 200
        assertEquals("200", recharge.findViewById<EditText>(R.id.et_recharge_money).text.toString())
        // a cleared amount turns payment off; the preset turns it on again
        val payment = recharge.findViewById<View>(R.id.ll_online_payment)
        assertTrue(payment.isEnabled)
        recharge.findViewById<EditText>(R.id.et_recharge_money).setText("")
        assertFalse(payment.isEnabled)
        recharge.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).performClick()
        assertTrue(payment.isEnabled)
        payment.performClick()

        // next returns the intent the payment click started, which is kept so its result can be
        // fed back to the M-Cash screen at the end.
        val payIntent = next(a, PaymentMethodsActivity::class.java)
        val pay = Robolectric.buildActivity(PaymentMethodsActivity::class.java, payIntent).setup().get()
        val cards = pay.findViewById<RecyclerView>(R.id.rclv_payment_credit_debit)
        // Two rows are expected: the saved card, shown masked, and the add-card row.
        assertTrue(settle { cards.childCount == 2 })
        assertTrue(texts(cards.getChildAt(0)).contains("4111XXXXXXXX1111"))
        cards.getChildAt(1).performClick()   // the add-card row
        // Clicking the add row must start AddCreditCardActivity; the test only checks that start
        // and stays on the payment screen.
        next(pay, AddCreditCardActivity::class.java)
        // The saved card is selected before confirming.
        cards.getChildAt(0).performClick()
        pay.findViewById<View>(R.id.acbtn_bottom_area_confirm).performClick()
        // the card stand-in answers unpaid: an error, no top-up
        assertTrue(settle { latestDialogTexts().contains("Pending") })
        // An unpaid answer leaves the payment screen open and gold at 40.
        assertFalse(pay.isFinishing)
        assertEquals(40, server.balanceOf(gold))
        ShadowDialog.getLatestDialog().dismiss()

        // this time the customer pays at the gateway
        server.onPaymentCreated = { server.markPaid(it) }
        // With onPaymentCreated marking each new payment paid, the second confirm goes through.
        pay.findViewById<View>(R.id.acbtn_bottom_area_confirm).performClick()
        assertTrue(settle { pay.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(pay).resultCode)
        // 240 is gold's 40 plus the 200 preset.
        assertEquals(240, server.balanceOf(gold))
        // Drains the recorded requests and keeps the last create_payment call, whose body must
        // carry the saved card's store id S1.
        val create = generateSequence { server.server.takeRequest(10, TimeUnit.MILLISECONDS) }.last { it.path.endsWith("payment/2c2p/create_payment") }
        assertEquals("S1", JSONObject(create.body.readUtf8()).getString("store_unique_id"))
        // Robolectric does not deliver the result on its own, so it is handed to the M-Cash
        // activity for the intent it started.
        shadowOf(a).receiveResult(payIntent, Activity.RESULT_OK, null)
        assertTrue(settle { shown<RechargeMCashFragment>(a) == null && rows(a).size == 3 && balanceShown(a, gold) == "240" })
        // 255 is gold's 240 plus blue's 15.
        assertEquals("255", total(a))
    }

    @Test
    fun pointAndMCashHistoriesListTheMembersEntries() {
        val main = openMCash()
        // false opens the point history and true opens the M-Cash one.
        val points = Robolectric.buildActivity(MGenHistoryActivity::class.java, MGenHistoryActivity.getStartIntent(main, false)).setup().get()
        val pointList = points.findViewById<RecyclerView>(R.id.rv_history_list)
        // The member starts with two point entries, listed in this order.
        assertTrue(settle { pointList.childCount == 2 })
        assertTrue(texts(pointList.getChildAt(0)).containsAll(listOf("Welcome bonus", "+1,000")))
        assertTrue(texts(pointList.getChildAt(1)).containsAll(listOf("Tickets Night Shift", "+200")))

        // A transfer of 12 from gold to blue, made directly at the server, gives one history entry
        // for each card.
        call("POST", "member/mcash/transfer", """{"fromCardNo":"$gold","toCardNo":"$blue","amount":12}""", "loginToken" to Constant.logintToken!!)
        val mcash = Robolectric.buildActivity(MGenHistoryActivity::class.java, MGenHistoryActivity.getStartIntent(main, true)).setup().get()
        val mcashList = mcash.findViewById<RecyclerView>(R.id.rv_history_list)
        assertTrue(settle { mcashList.childCount == 2 })
        // Amounts show one decimal and a sign: out of gold and into blue.
        assertTrue(texts(mcashList.getChildAt(0)).containsAll(listOf(gold, "-12.0")))
        assertTrue(texts(mcashList.getChildAt(1)).containsAll(listOf(blue, "+12.0")))
    }
}
