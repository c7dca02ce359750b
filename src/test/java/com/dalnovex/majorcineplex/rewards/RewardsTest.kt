/*
 * Robolectric tests that drive the reward, my-reward, news and challenge screens by clicks and
 * then check the results both on screen and on the server behind server.url. Helpers log a member
 * in through LoginActivity, open activities fully set up, read JSON back with plain OkHttp calls,
 * and load catalogue rewards and feed items through ServiceFactory. Most tests call login first,
 * because the redeem helper sends the token in Constant.logintToken and the screens need a member
 * profile. Asserted balances must agree with each other: a balance of 900 after a 300-point
 * redemption and 1250 after a 50-point challenge both mean a starting balance of 1200.
 */
package com.dalnovex.majorcineplex.rewards

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import co.ceryle.segmentedbutton.SegmentedButtonGroup
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.StandInTest
import com.dalnovex.majorcineplex.features.login.LoginActivity
import com.dalnovex.majorcineplex.features.majorlive.MajorLiveActivity
import com.dalnovex.majorcineplex.features.majorlive.NewsDetailActivity
import com.dalnovex.majorcineplex.features.majorlive.challenge.ChallengeDoneActivity
import com.dalnovex.majorcineplex.features.majorlive.challenge.ChallengeDoneFragment
import com.dalnovex.majorcineplex.features.myreward.MyRewardActivity
import com.dalnovex.majorcineplex.features.myreward.detail.MyRewardDetailFragment
import com.dalnovex.majorcineplex.features.rewardsection.RewardActivity
import com.dalnovex.majorcineplex.features.rewardsection.pickupmethod.BaseRewardWithoutFullscreen
import com.dalnovex.majorcineplex.features.rewardsection.pickupmethod.RewardOrderDetailFragment
import com.dalnovex.majorcineplex.model.FeedListResponseModel
import com.dalnovex.majorcineplex.model.response.RewardModel
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.LiveService
import com.dalnovex.majorcineplex.remote.interfaces.RewardService
import com.dalnovex.majorcineplex.utils.Constant
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Redeeming a reward, the member's rewards, the live feed's news and challenge. */
class RewardsTest : StandInTest() {

    /**
     * A getter, so each use reads the current Robolectric application rather than one captured
     * when the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Tests that keep these defaults later read member M1001, and the second account used below is
     * read back as M1002.
     */
    private fun login(email: String = "dara@example.com", password: String = "secret123") {
        // Only create() runs, so the activity is never resumed and login is called directly on the
        // activity object.
        val login = Robolectric.buildActivity(LoginActivity::class.java).create().get()
        login.login(email, password)
        // Waits until the member is logged in and the profile is loaded, so that screens opened
        // afterwards find a member.
        assertTrue(settle { login.mUserManager.mIsLoggedIn && login.mUserManager.mMemberProfile != null })
    }

    /**
     * setup() takes the activity through create, start, resume and visible. The default intent
     * carries no extras.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T = Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * use closes the response. body()!! throws if there is no body, and JSONObject throws if the
     * reply is not a JSON object.
     */
    private fun get(path: String): JSONObject = OkHttpClient().newCall(Request.Builder().url(server.url + path).build()).execute().use { JSONObject(it.body()!!.string()) }

    /**
     * blockingGet waits for the reply. The !! operators throw on a missing result or ticket list,
     * and first throws if no reward has the id.
     */
    private fun reward(id: String): RewardModel = ServiceFactory.makeService(RewardService::class.java, app)!!
            .getRewardList("").blockingGet().result!!.mRewardListTicket!!.first { it.strRewardID == id }

    /** Opens the pick-up screen for [id] as the reward detail starts it, picks [cinema] and confirms the order;
     * with [rebuilt], the system rebuilds the screen first and the order summary it restores is confirmed. */
    private fun redeemAt(id: String, cinema: String, rebuilt: Boolean = false): BaseRewardWithoutFullscreen {
        // Serves only as the context for building the start intent.
        val host = open(MyRewardActivity::class.java)
        // The controller is kept so that the rebuilt path can call recreate on the same activity.
        val controller = Robolectric.buildActivity(BaseRewardWithoutFullscreen::class.java, BaseRewardWithoutFullscreen.getStartIntent(host, reward(id))!!).setup()
        var screen = controller.get()
        val methods = screen.findViewById<LinearLayout>(R.id.ll_reward_pick_up_method)
        // Pins the cinema option as the first pick-up method, so reordering the methods breaks
        // this helper.
        assertEquals("Pick up at a cinema", methods.getChildAt(0).findViewById<TextView>(R.id.tv_contact_name).text.toString())
        methods.getChildAt(0).performClick()
        var row: View? = null
        // rows sees only laid-out children, so the settle repeats the lookup until the cinema row
        // has been bound, capturing it in row.
        assertTrue(settle { row = rows(screen.findViewById(R.id.recycler_view)).firstOrNull { texts(it).contains(cinema) }; row != null })
        row!!.findViewById<View>(R.id.txt_item_child_cinema_name).performClick()
        // The chosen cinema's name must be shown in the topmost fragment's tv_contact_num before
        // the next step.
        assertTrue(settle { top(screen).findViewById<TextView>(R.id.tv_contact_num)?.text?.toString() == cinema })
        top(screen).findViewById<View>(R.id.tv_reward_pick_up_method_next).performClick()
        // Passing the next step pushes RewardOrderDetailFragment onto the stack.
        assertTrue(settle { screen.supportFragmentManager.fragments.last() is RewardOrderDetailFragment })
        if (rebuilt) {
            // recreate destroys the activity and builds a new instance. screen is reassigned so
            // that callers get the rebuilt one.
            screen = controller.recreate().get()
            // single() fails if the rebuilt activity holds no order summary or holds more than
            // one.
            val order = screen.supportFragmentManager.fragments.filterIsInstance<RewardOrderDetailFragment>().single().view!!
            assertEquals("Free Popcorn", order.findViewById<TextView>(R.id.tv_reward_confirm_title).text.toString())
            // The text list is the failure message. startsWith accepts a line that has more text
            // after the cinema name.
            assertTrue(texts(order).toString(), texts(order).any { it.startsWith(cinema) })
            order.findViewById<View>(R.id.tv_reward_order_confirm).performClick()
            return screen
        }
        // Without a rebuild, confirming goes through the topmost fragment's view.
        top(screen).findViewById<View>(R.id.tv_reward_order_confirm).performClick()
        return screen
    }

    /** The view of the screen's topmost fragment (the stacked ones below keep their views). */
    private fun top(screen: BaseRewardWithoutFullscreen): View = screen.supportFragmentManager.fragments.last { it.view != null }.view!!

    /** Redeems [id] for the logged-in member as another client of the stand-in would. */
    private fun redeem(id: String) = OkHttpClient().newCall(Request.Builder().url(server.url + "reward/redeem").header("loginToken", Constant.logintToken!!)
            .post(RequestBody.create(MediaType.parse("application/json"), """{"strRewardID":"$id","IsDelivery":false,"data":{"BranchID":1}}""")).build()).execute().close()

    /**
     * A null list gives no rows. Only attached children are listed, not every item in the adapter.
     */
    private fun rows(list: RecyclerView?): List<View> = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) } } ?: emptyList()

    @Test
    fun redeemingAtACinemaTakesThePointsAndAddsTheReward() {
        login()
        val screen = redeemAt("R1", "Riverside Lakeside")
        // The thank-you view appears only after the order has gone through.
        assertTrue(settle { top(screen).findViewById<View>(R.id.tv_reward_order_thank).isShown })
        // The remaining balance: 900 after the reward's 300 points were taken.
        assertEquals("900 M-Gen points", top(screen).findViewById<TextView>(R.id.tv_reward_order_my_point).text.toString())
        val mine = get("reward/myreward?member_id=M1001").getJSONObject("result").getJSONArray("valid").getJSONObject(0)
        assertEquals("Free Popcorn" to "Riverside Lakeside", mine.getString("strRewardName") to mine.getString("strBranchName"))
    }

    @Test
    fun anOrderSummaryRebuiltByTheSystemStillRedeemsItsReward() {
        login()
        redeemAt("R1", "Riverside Lakeside", rebuilt = true)
        // Confirming from the restored summary may finish later, so this waits until exactly one
        // valid reward exists.
        assertTrue(settle { get("reward/myreward?member_id=M1001").getJSONObject("result").getJSONArray("valid").length() == 1 })
        assertEquals("Free Popcorn", get("reward/myreward?member_id=M1001").getJSONObject("result").getJSONArray("valid").getJSONObject(0).getString("strRewardName"))
    }

    @Test
    fun notEnoughPointsIsRefusedWithTheServersMessageAndNothingIsTaken() {
        login("srey@example.com", "moonlight9")
        val screen = redeemAt("R1", "Riverside Central")
        // When no dialog is showing yet, return@settle false makes this round fail instead of
        // throwing.
        assertTrue(settle { texts(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: return@settle false)
                .contains("Not enough points: you have 150, this reward needs 300.") })
        // After the refusal the confirm button is still shown, so the member stays on the order
        // summary.
        assertTrue(top(screen).findViewById<View>(R.id.tv_reward_order_confirm).isShown)
        // Nothing was added to M1002's valid rewards.
        assertEquals(0, get("reward/myreward?member_id=M1002").getJSONObject("result").getJSONArray("valid").length())
    }

    @Test
    fun myRewardsListValidAndExpiredAndOpenOneOnItsDetail() {
        login()
        // R2 is redeemed before the list opens, so the loaded list holds it as the one valid
        // entry. The expired Free Popcorn already exists on the server.
        redeem("R2")
        val activity = open(MyRewardActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.rv_reward_list)
        assertTrue(settle { list.childCount == 1 })
        assertEquals("VALID (1)", activity.findViewById<TextView>(R.id.sb_valid_reward).text.toString())
        assertEquals("USED / EXPIRED (1)", activity.findViewById<TextView>(R.id.sb_used_expired_reward).text.toString())
        assertTrue(texts(list.getChildAt(0)).contains("Free 2D Ticket"))
        // The second segment switches the list to used and expired rewards.
        activity.findViewById<SegmentedButtonGroup>(R.id.sb_reward_group).getChildAt(1).performClick()
        assertTrue(settle { list.childCount == 1 && texts(list.getChildAt(0)).containsAll(listOf("Free Popcorn", "Expired")) })
        list.getChildAt(0).performClick()
        val detail = next(activity, RewardActivity::class.java)
        // The extra carries the reward as text, and for the tapped expired entry that text
        // contains RD0001.
        assertTrue(detail.getStringExtra("REWARD_ITEM_KEY")!!.contains("RD0001"))
        val shown = open(RewardActivity::class.java, detail)
        assertEquals("Free Popcorn", shown.findViewById<TextView>(R.id.tv_reward_detail_title).text.toString())
        // Both sides use today's clock, so the expected expiry is always five days back, in
        // yyyy/MM/dd.
        assertEquals(LocalDate.now().minusDays(5).format(DateTimeFormatter.ofPattern("yyyy/MM/dd")),
                shown.findViewById<TextView>(R.id.tv_reward_detail_expiry_date_content).text.toString())
        // rebuilt by the system, the detail still shows its reward
        val rebuilt = Robolectric.buildActivity(RewardActivity::class.java, detail).setup().recreate().get()
        // Each restored detail fragment must still show the reward's title.
        assertTrue(rebuilt.supportFragmentManager.fragments.filterIsInstance<MyRewardDetailFragment>()
                .all { it.view!!.findViewById<TextView>(R.id.tv_reward_detail_title).text.toString() == "Free Popcorn" })
    }

    @Test
    fun aCatalogueRewardLeadsOnToItsPickUpStep() {
        login()
        // The start intent is built from the catalogue's RewardModel for R1.
        val detail = open(RewardActivity::class.java, RewardActivity.getStartIntent(open(MyRewardActivity::class.java), reward("R1"))!!)
        assertEquals("Free Popcorn", detail.findViewById<TextView>(R.id.tv_reward_detail_title).text.toString())
        detail.findViewById<View>(R.id.rl_reward_redeem).performClick()
        // The catalogue reward is passed on as JSON, so the pick-up step's extra contains its
        // strRewardID.
        assertTrue(next(detail, BaseRewardWithoutFullscreen::class.java).getStringExtra("REWARD_ITEM_KEY")!!.contains("\"strRewardID\":\"R1\""))
    }

    /**
     * Reads member M1001's feed without logging in, taking the first item of the given type.
     */
    private fun feed(type: String): FeedListResponseModel = ServiceFactory.makeService(LiveService::class.java, app)!!
            .getFeedList("M1001").blockingGet().result!!.first { it.mFeedType == type }

    @Test
    fun liveFeedNewsIsShownWithItsReadCount() {
        val news = feed("news")
        val host = open(MyRewardActivity::class.java)
        // The date string passes through the intent and is shown unchanged. A missing data id
        // passes null.
        val activity = open(NewsDetailActivity::class.java, NewsDetailActivity.getStartIntent(host, news.mData?.id, "Dec 13, 2026")!!)
        // The title appears only after the news loads, so the other fields are checked after this
        // wait.
        assertTrue(settle { activity.findViewById<TextView>(R.id.tv_title_news).text.toString() == "Starfall Protocol opens in IMAX" })
        assertEquals("42", activity.findViewById<TextView>(R.id.tv_read_count).text.toString())
        assertEquals("Dec 13, 2026", activity.findViewById<TextView>(R.id.tv_time_news).text.toString())
    }

    /** Answers the feed's challenge by tapping the choices at [positions], one question after another. */
    private fun answerChallenge(vararg positions: Int): ChallengeDoneActivity {
        val host = open(MyRewardActivity::class.java)
        val activity = open(MajorLiveActivity::class.java, MajorLiveActivity.getStartIntent(host, feed("challenge"))!!)
        val choices = activity.findViewById<RecyclerView>(R.id.rv_choice_list)
        positions.forEachIndexed { i, p ->
            assertTrue(settle { activity.findViewById<TextView>(R.id.tv_challenge_number_per_total).text.toString() == "${i + 1}/${positions.size}" && choices.childCount > p })
            choices.getChildAt(p).performClick()
        }
        // After the last tap, the intent the activity started for ChallengeDoneActivity is opened.
        return open(ChallengeDoneActivity::class.java, next(activity, ChallengeDoneActivity::class.java))
    }

    @Test
    fun rightChallengeAnswersEarnThePointsOnce() {
        login()
        // Choices 1 and 0 are the right answers, and answering both earns the 50 points shown.
        val done = answerChallenge(1, 0)
        assertTrue(texts(done).containsAll(listOf("You finished the challenge!", "50")))
        // rebuilt by the system, the result still shows the earned points
        val rebuilt = Robolectric.buildActivity(ChallengeDoneActivity::class.java, done.intent).setup().recreate().get()
        assertTrue(rebuilt.supportFragmentManager.fragments.filterIsInstance<ChallengeDoneFragment>()
                .all { texts(it.view!!).containsAll(listOf("You finished the challenge!", "50")) })
        // The balance rises by the earned 50 to 1250.
        assertEquals(1250, get("member/profile/M1001").getJSONObject("result").getJSONObject("mgen").getInt("mgenpoint"))
        // Answering again shows 0 earned, and the balance that follows is unchanged, so the points
        // are given only once.
        assertTrue(texts(answerChallenge(1, 0)).contains("0"))
        assertEquals(1250, get("member/profile/M1001").getJSONObject("result").getJSONObject("mgen").getInt("mgenpoint"))
    }

    @Test
    fun aWrongChallengeAnswerShowsTheServersMessageAndNoPoints() {
        login()
        // Tapping 0 first misses the first question's right answer (choice 1), so one of two
        // answers is right.
        val done = answerChallenge(0, 0)
        assertTrue(texts(done).contains("1 of 2 answers are right. Try again!"))
        // No earned points are shown: the point view is GONE.
        assertEquals(View.GONE, done.findViewById<View>(R.id.tv_challenge_point).visibility)
    }
}
