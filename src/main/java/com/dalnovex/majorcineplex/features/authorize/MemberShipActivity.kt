/*
 * Lets the user pick a membership card type from a swipeable pager, then sends the chosen card on
 * to password confirmation or account creation. onCreate reads the intent extras (register flags,
 * request code, club id, profile JSON), binds the views and requests the club's card list. A
 * successful response fills the adapter and sets up the pager, whose page changes refresh the
 * title and bullet text below it. The request code chosen in onCreate decides which cards are
 * listed, how the buttons behave and where registerClick goes. An OK result from the confirmation
 * screen closes this screen with OK as well.
 */
package com.dalnovex.majorcineplex.features.authorize

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.features.login.LoginActivity
import com.dalnovex.majorcineplex.features.tutorial.CreateAccountActivity
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.MembersService
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.view.custom.cards.CardPagerAdapter
import com.dalnovex.majorcineplex.view.custom.cards.MemberCardResponse
import com.dalnovex.majorcineplex.view.custom.cards.MemberCardType
import com.dalnovex.majorcineplex.view.custom.cards.ShadowTransformer
import io.reactivex.functions.Consumer
import me.relex.circleindicator.CircleIndicator

class MemberShipActivity : BaseActivity() {

    /**
     * Filled only in handleMemberCardResponse; registerClick and the page listener read cards from
     * it by pager position.
     */
    private var mCardAdapter: CardPagerAdapter = CardPagerAdapter()

    private lateinit var mViewPager: ViewPager
    private lateinit var mRegisterButton: TextView
    private lateinit var tv_free_register: TextView
    private lateinit var tv_m_gen_register: TextView
    private lateinit var actvCardTitle: TextView
    private lateinit var actvCardContent: TextView

    /**
     * Set by each updateMemberCardInfo call and read only for the analytics content type of the
     * free-register click; it stays null until a card has been shown.
     */
    private var mSelectedMemberCard: MemberCardType? = null

    private var mMemberProfileString: String = ""
    /**
     * Set to true whenever the NEW_REGISTER extra is present, whatever its value. It switches
     * initViews to the free and M-Gen buttons and makes handleMemberCardResponse keep the free
     * card out of the pager.
     */
    private var new_register: Boolean = false
    private var isOnlyMgen: Boolean = false

    /**
     * Built on first use. Because it is nullable, getMemberCardList calls it with ?. and gets a
     * null observable when no service was made.
     */
    private val mMembersService: MembersService? by lazy {
        ServiceFactory.makeService(MembersService::class.java, this)
    }
    /**
     * Starts at 0, and handleMemberCardResponse loads nothing while it is 0. In the shown code,
     * 275 and 535 route to password confirmation, 275 also hides free cards, and 288 changes the
     * back arrow.
     */
    private var requestCode: Int = 0

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.hasExtra("NEW_REGISTER")) {
            new_register = intent.hasExtra("NEW_REGISTER")
        }

        if (intent.hasExtra("ONLY_MGEN")) {
            isOnlyMgen = intent.hasExtra("ONLY_MGEN")
        }

        // If both tags are present, the add tag wins; each extra must hold an Int for the cast.
        requestCode = when {
            intent.hasExtra("MemberShipActivity:ADD_MEMBER_CARD_REQUEST_TAG") -> intent.extras?.get("MemberShipActivity:ADD_MEMBER_CARD_REQUEST_TAG") as Int
            intent.hasExtra("MemberShipActivity:RENEW_MEMBER_CARD_REQUEST_TAG") -> intent.extras?.get("MemberShipActivity:RENEW_MEMBER_CARD_REQUEST_TAG") as Int
            else -> 276
        }

        // With no clubid extra, an empty string is sent as the club id of the card list request.
        clubid = if (intent.hasExtra("clubid")) intent.extras?.get("clubid") as String else ""

        mMemberProfileString = if (intent.hasExtra("MEMBER_PROFILE")) intent.extras?.get("MEMBER_PROFILE") as String else ""

        // Must run after requestCode, new_register and mMemberProfileString are set, because
        // initViews branches on all three.
        initViews()
        mViewPager = findViewById(th.co.invp.majorcineplexcambodia.R.id.viewPager)
        mRegisterButton.setOnClickListener {
            registerClick(false)
        }
        // Runs last so the pager and button exist before the response handler uses them.
        getMemberCardList()
    }

    /**
     * Add (275) and renew (535) send the current page's card as JSON, with the profile, to
     * AuthorizeActivity under code 289. Every other code opens account creation with the card JSON
     * and closes this screen.
     */
    private fun registerClick(free: Boolean) {
        if (requestCode == 275 ||
                requestCode == 535) {
            val i = Intent(this, AuthorizeActivity::class.java)
            val memberCard = mCardAdapter.getMemberCard(mViewPager.currentItem)
            val memberCardString = Gson().toJson(memberCard)
            i.putExtra("MemberShipActivity:CONFIRM_PASSWORD_FOR_REGISTER_MEMBER_CARD_REQUEST_TAG", 289)
            i.putExtra("MemberShipActivity:CONFIRM_PASSWORD_FOR_REGISTER_MEMBER_CARD_REQUEST_KEY", memberCardString)
            i.putExtra("MEMBER_PROFILE", mMemberProfileString)
            // True only for renew; add sends false.
            i.putExtra("IS_RENEW", requestCode == 535)
            startActivityForResult(i, 289)
        } else {
            // A free register sends the free card kept aside in handleMemberCardResponse (the pager holds only paid cards then).
            val memberCard = if (free) freeCard else mCardAdapter.getMemberCard(mViewPager.currentItem)

            val memberCardString = Gson().toJson(memberCard)
            val createAccountIntent = Intent(this@MemberShipActivity, CreateAccountActivity::class.java)
            createAccountIntent.putExtra("MemberShipActivity:CONFIRM_PASSWORD_FOR_REGISTER_MEMBER_CARD_REQUEST_KEY", memberCardString)
            startActivity(createAccountIntent)
            finish()
        }
    }

    private fun initViews() {
        actvCardTitle = findViewById(R.id.actv_member_card_title)
        mRegisterButton = findViewById(R.id.tv_register)
        actvCardContent = findViewById(R.id.actv_member_card_content)
        tv_free_register = findViewById(R.id.tv_free_register)
        tv_m_gen_register = findViewById(R.id.tv_m_gen_register)
        // This branch takes precedence, so a new registration never gets the 275 relabel below.
        if (new_register) {
            tv_free_register.visibility = View.VISIBLE
            tv_m_gen_register.visibility = View.VISIBLE
            mRegisterButton.visibility = View.GONE

            tv_m_gen_register.setOnClickListener {
                // This button only shows a dialog and never calls registerClick.
                DialogUtils.showMessageDialog(this, "Coming soon!")
            }

            tv_free_register.setOnClickListener {
                val contentType = mSelectedMemberCard?.name ?: ""
                MajorApplication.trackContentType("free_register_click", contentType)
                registerClick(true)
            }
        } else if (requestCode == 275) {
            // Relabels the button only when a profile JSON was passed in.
            if (!mMemberProfileString.isBlank()) {
                mRegisterButton.text = getString(R.string.pay_m_gen)
            }
        }
    }

    /**
     * Shows the card's name and builds one bullet per detail; details must be non-null because of
     * the !! accesses.
     */
    private fun updateMemberCardInfo(memberCard: MemberCardType) {
        mSelectedMemberCard = memberCard
        actvCardTitle.text = memberCard.name ?: ""

        val stringBuilder = StringBuilder()
        val listDetailSize = memberCard.details!!.size

        for (i in 0 until listDetailSize) {
            var details = memberCard.details!![i]

            // Wrap long detail lines after 46 characters
            if (details.length > 46) {
                // One split only: a 100-character line becomes 46 characters, a newline, four
                // spaces and the other 54, and that second part is not wrapped again.
                details = details.substring(0, 46) + "\n" +
                        "    " + details.substring(46)
            }

            // Every bullet except the last is followed by a blank line, so no separator trails the
            // final item.
            if (i == memberCard.details!!.size - 1) {
                stringBuilder.append(" \u2022 $details")
            } else {
                stringBuilder.append(" \u2022 $details \n\n")
            }
        }

        actvCardContent.text = stringBuilder
    }

    public override fun onResume() {
        super.onResume()

        MajorApplication.trackScreenView(this, "member_type_selection")
        showActionBarLeft(true, false)
        showActionBarRight(false)
        showActionBarCenter(false)

        val action_title = getString(R.string.m_generation)
        updateActionBarTitle(action_title)
        // Re-bound on each resume, and setOnClickListener replaces the previous listener.
        findViewById<AppCompatImageView>(R.id.img_action_bar_left).setOnClickListener {
            // For code 288 the back arrow opens login and closes this screen instead of the normal
            // back step.
            if (requestCode == 288) {
                val i = Intent(this, LoginActivity::class.java)
                startActivity(i)
                finish()
            } else {
                onBackPressed()
            }
        }
    }

    /**
     * Needs mViewPager bound and the adapter already filled, so it runs only from a successful
     * response.
     */
    private fun initViewPager() {
        mViewPager.adapter = mCardAdapter
        val mCardShadowTransformer = ShadowTransformer(mViewPager, mCardAdapter)
        mCardShadowTransformer.enableScaling(true)
        mViewPager.setPageTransformer(false, mCardShadowTransformer)

        val listener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Keeps the title and bullets in step with the page the user swipes to; a null card
            // leaves them unchanged.
            override fun onPageSelected(position: Int) {
                val memberCard = mCardAdapter.getMemberCard(position)
                memberCard?.let {
                    updateMemberCardInfo(it)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        }
        mViewPager.addOnPageChangeListener(listener)

        val indicatorDots = findViewById<CircleIndicator>(th.co.invp.majorcineplexcambodia.R.id.indicator)
        indicatorDots.setViewPager(mViewPager)

        // The first page gets no onPageSelected call when the adapter is attached, so its details
        // are shown here.
        val firstMemberCard = mCardAdapter.getMemberCard(0)
        firstMemberCard?.let {
            updateMemberCardInfo(it)
        }
        val viewPager = findViewById<ViewPager>(R.id.viewPager)

        // Keeps up to four pages on each side of the current one alive, so swiping between cards
        // does not rebuild them.
        viewPager.offscreenPageLimit = 4
    }

    private fun getMemberCardList() {
        // The club id from onCreate picks which club's cards are returned; the parsed response
        // goes to handleMemberCardResponse.
        val observable = mMembersService?.getMemberCardList(clubid)
        RestHelper.makeRequest(this, observable, true, Consumer<MemberCardResponse> { response ->
            handleMemberCardResponse(response)
        })
    }

    private fun handleMemberCardResponse(response: MemberCardResponse) {
        // On failure a toast appears and the register button is disabled; a success with
        // requestCode 0 changes nothing.
        if (response.isSuccess(this)) {
            if (requestCode != 0) {
                if (requestCode == 275) {
                    response.result?.let {
                        it.filter{
                            // Drops every type whose memberType contains "free" (case-sensitive),
                            // so adding a card offers only paid types.
                            !it.memberType!!.contains("free")
                        }.toMutableList().apply {
                            this.map {
                                mCardAdapter.addMemberCard(it)
                            }
                        }
                    }
                } else {
                    response.result?.let {
                        it.map { memberCardTypeModel ->
                            if (new_register) {
                                if (memberCardTypeModel.memberType!!.contains("free")) {
                                    // If several types contain "free", the last one in the list is
                                    // the one kept.
                                    freeCard = memberCardTypeModel
                                } else {
                                    mCardAdapter.addMemberCard(memberCardTypeModel)
                                }
                            } else {
                                mCardAdapter.addMemberCard(memberCardTypeModel)
                            }
                        }
                    }
                }
                // Runs only after the adapter has been filled, so the first card shown comes from
                // the new data.
                initViewPager()
                mRegisterButton.isEnabled = true
            }

        } else {
            DialogUtils.showToastDialog(this, "Fail to get data")
            mRegisterButton.isEnabled = false
        }
    }

    /**
     * The requestCode parameter shadows the field and holds the code the child activity was
     * started with; 289 is the code registerClick uses.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 275
                || requestCode == 289
                || requestCode == 535) {
            if (resultCode == Activity.RESULT_OK) {
                // Passes the OK result back to whoever opened this screen before closing it.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    public override fun layoutId(): Int {
        return R.layout.activity_member_ship
    }

    private var clubid: String = ""
    /**
     * Holds an empty MemberCardType until a free type arrives; a free-register click before that
     * sends this default.
     */
    private var freeCard: MemberCardType = MemberCardType()


}
