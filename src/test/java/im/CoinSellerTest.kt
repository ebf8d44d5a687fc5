/*
 * Runs the coin-seller flow under Robolectric. After loginHome, a Peer registers as a trader and
 * my coins are set on the server. The test then moves from wallet to seller list, seller chat,
 * transfer screen and result screen, reaching each through next or nextController. It checks three
 * things: a chat message reaches the seller as an im/msg push; a transfer above my balance gets a
 * toast, no new screen and no coin change; and a transfer within it moves coins between the two
 * server records.
 */
package im

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.cylatix.sugar.R
import app.cylatix.syveza.chatroom.CoinSellerChatActivity
import app.cylatix.syveza.chatroom.CoinSellerListUI
import app.cylatix.syveza.chatroom.CoinSellerTransferUI
import app.cylatix.syveza.chatroom.TransferResultUI
import app.cylatix.syveza.ui.WalletUI
import app.cylatix.syveza.util.ActivityRouteUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import testutil.screenshot
import testutil.waitFor

/** Coin sellers, from the wallet: listed from the server, chatted with, and my coins transferred to the user I chat with. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class CoinSellerTest {

    /**
     * Reads coins from the server's user record; a user without the field counts as 0.
     */
    private fun coins(id: Long) = StubServer.USERS[id]!!["coins"]?.asLong ?: 0

    /**
     * Types the amount into R.id.ls and clicks R.id.ag0, then waits for the dialog tagged
     * TwoButtonDialog and clicks its R.id.fr. Waiting for what follows is left to the caller.
     */
    private fun CoinSellerTransferUI.transfer(amount: String) {
        findViewById<EditText>(R.id.ls).setText(amount)
        findViewById<View>(R.id.ag0).performClick()
        waitFor { supportFragmentManager.findFragmentByTag("TwoButtonDialog") != null }
        (supportFragmentManager.findFragmentByTag("TwoButtonDialog") as DialogFragment).requireDialog().findViewById<View>(R.id.fr).performClick()
    }

    @Test
    fun aCoinSellerIsListedChattedWithAndGetsMyCoinsButNoMoreThanIHave() {
        val home = loginHome("coins-a", "Amy")
        val seller = Peer("coins-s", "Sam")
        // Registers Sam as a trader through the API so the list can show him; the reply is not
        // checked.
        seller.post("vchat/v1/user/currency/trader/register")
        StubServer.USERS[me().id]!!.addProperty("coins", 100)
        ActivityRouteUtils.startWallet(home)
        // Keeps the controller so the wallet can be taken down below.
        val wallet = nextController(home, WalletUI::class.java)
        wallet.get().findViewById<View>(R.id.cl_coin_seller).performClick()
        val list = next(wallet.get(), CoinSellerListUI::class.java)
        wallet.pause().stop().destroy() // the wallet reacts to later tests' payments while it lives
        // Runs the lifecycle work queued by destroying the wallet before the list is read.
        shadowOf(Looper.getMainLooper()).idle()
        val rows = list.findViewById<RecyclerView>(R.id.a5y)
        waitFor { rows.rows().any { it.findViewById<TextView>(R.id.ag2)?.text == "Sam" } }
        screenshot(list, "coin-1-sellers")

        rows.rows().first { it.findViewById<TextView>(R.id.ag2)?.text == "Sam" }.performClick()
        val chat = next(list, CoinSellerChatActivity::class.java)
        waitFor { chat.findViewById<TextView>(R.id.tvTitle).text == "Sam" }
        chat.findViewById<EditText>(R.id.editIMSend).setText("I'd like coins")
        chat.findViewById<View>(R.id.pu).performClick()
        waitFor { seller.got("im/msg").any { it["content"].asString == "I'd like coins" } }
        screenshot(chat, "coin-2-chat")

        chat.findViewById<View>(R.id.j0).performClick()
        val transfer = next(chat, CoinSellerTransferUI::class.java)
        // 500 is over the 100 set above, so the transfer is refused.
        transfer.transfer("500")
        waitFor { ShadowToast.getTextOfLatestToast() == "Not enough coins" }
        assertNull(shadowOf(transfer).nextStartedActivity)
        assertEquals(100, coins(me().id))

        // 30 is within the balance: 100 − 30 leaves me 70, and the seller ends at 30.
        transfer.transfer("30")
        val result = next(transfer, TransferResultUI::class.java)
        assertEquals(70, coins(me().id))
        assertEquals(30, coins(seller.id))
        // The result screen shows the amount sent.
        assertEquals("30", result.findViewById<TextView>(R.id.acd).text)
        screenshot(result, "coin-3-transferred")
    }
}
