/*
 * Drives the saved-cards screen end to end under Robolectric: it logs in through the user manager,
 * opens the card list, follows its add row into the card form, fills and submits the form twice,
 * and then deletes the saved card. The first submit runs while the server leaves the payment
 * unpaid, so the form stays open. Once onPaymentCreated marks every new payment paid, the form
 * finishes with RESULT_OK. That result is handed back to the list with receiveResult, because the
 * two activities are built separately, and only then does the new row appear.
 */
package com.dalnovex.majorcineplex.mcash

import android.app.Activity
import android.content.Intent
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.StandInTest
import com.dalnovex.majorcineplex.features.payment.card.AddCreditCardActivity
import com.dalnovex.majorcineplex.features.payment.card.PaymentCardListActivity
import com.dalnovex.majorcineplex.utils.Constant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The member's saved payment cards: list, add through the card stand-in, delete. */
class PaymentCardsTest : StandInTest() {

    /**
     * Constant.logintToken is global, so clearing it after each test keeps one test's login from
     * carrying into the next.
     */
    @After
    fun forgetLogin() {
        Constant.logintToken = null
    }

    /**
     * Gives the latest dialog only while it is an AlertDialog that is showing, and null otherwise,
     * so settle loops can wait for a dialog to come up.
     */
    private fun dialog() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

    @Test
    fun aCardIsSavedOnlyOnceItsPaymentIsPaidAndCanBeDeleted() {
        // the screen as the profile tab starts it, for dara, logged in through the account code first
        val c = Robolectric.buildActivity(PaymentCardListActivity::class.java, Intent(RuntimeEnvironment.application, PaymentCardListActivity::class.java))
        // Login is requested before setup runs, so the list's first load already has a token;
        // settle waits until both the manager flag and the token are set.
        c.get().mUserManager.requestLogin(c.get(), "dara@example.com", "secret123")
        assertTrue(settle { c.get().mUserManager.mIsLoggedIn && !Constant.logintToken.isNullOrEmpty() })
        val cards = c.setup().get()
        val list = cards.findViewById<RecyclerView>(R.id.rv_add_edit_payment_method)
        // With no card saved, the adapter holds just the add row.
        assertTrue(settle { list.childCount == 1 })   // only the "add" row

        // The click starts the card form; its intent is kept so the later result can be matched to
        // it.
        list.getChildAt(0).performClick()
        val addIntent = next(cards, AddCreditCardActivity::class.java)
        val add = Robolectric.buildActivity(AddCreditCardActivity::class.java, addIntent).setup().get()
        val button = add.findViewById<View>(R.id.acbtn_card_add_update)
        add.findViewById<EditText>(R.id.et_cardNo).setText("4111111111111111")
        // The field formats as it is typed: 16 digits become four groups of four joined by dashes.
        assertEquals("4111-1111-1111-1111", add.findViewById<EditText>(R.id.et_cardNo).text.toString())
        add.findViewById<EditText>(R.id.et_cardHolderName).setText("DARA SOK")
        add.findViewById<EditText>(R.id.et_cvv2).setText("123")
        assertFalse(button.isEnabled)   // no expiry yet
        add.findViewById<View>(R.id.et_expiryDate).performClick()
        // Tapping the expiry field opens a custom date dialog; its OK button accepts the preset
        // date, and that is the last field the button waits for.
        assertTrue(settle { dialog()?.findViewById<View>(R.id.acbtn_dialog_date_picker_ok) != null })
        dialog()!!.findViewById<View>(R.id.acbtn_dialog_date_picker_ok)!!.performClick()
        assertTrue(settle { button.isEnabled })

        // the card stand-in answers unpaid: nothing is saved
        button.performClick()
        // The pending text is searched in the whole window of the latest dialog, whatever its
        // type, and the form must stay open afterwards.
        assertTrue(settle { texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Pending") })
        assertFalse(add.isFinishing)

        // From here on, every payment the server creates is marked paid at once, so the second
        // submit completes.
        server.onPaymentCreated = { server.markPaid(it) }
        button.performClick()
        assertTrue(settle { add.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        shadowOf(cards).receiveResult(addIntent, Activity.RESULT_OK, null)
        // One card plus the add row.
        assertTrue(settle { list.childCount == 2 })
        val row = list.getChildAt(0)
        // The stored number is masked as the first 4 and last 4 digits around 8 X's.
        assertTrue(texts(row).containsAll(listOf("4111XXXXXXXX1111", "DARA SOK")))

        row.findViewById<View>(R.id.acbtn_card_payment_delete).performClick()
        // The confirmation names the masked number; `== true` turns a missing dialog into false,
        // so settle keeps polling.
        assertTrue(settle { dialog()?.let { texts(it.window!!.decorView) }?.contains("Delete card 4111XXXXXXXX1111?") == true })
        dialog()!!.findViewById<View>(R.id.acbtn_dialog_yes)!!.performClick()
        // After deletion only the add row is left.
        assertTrue(settle { list.childCount == 1 })
    }
}
