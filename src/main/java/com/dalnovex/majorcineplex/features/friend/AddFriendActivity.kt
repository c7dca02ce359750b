/*
 * Hosts a registration flow in one fragment container. getStartIntent packs an optional
 * MemberCardType as JSON plus a boolean flag into the Intent, and onCreate reads them back through
 * retrieveExtras before choosing the first fragment. The choice is AddFriendFragment when the flag
 * is set, SelectFavoriteCinemaFragment for a free card type, and PaymentDoneFragment otherwise.
 * onBackPressed rebuilds that flow on a single-entry back stack instead of just popping it. Every
 * fragment except the cinema picker gets the register title through the addFragment override, and
 * search text is passed to whichever cinema list fragment is on top.
 */
package com.dalnovex.majorcineplex.features.friend

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.SearchView
import com.google.gson.Gson
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.base.BaseCinemasExpandListFragment
import com.dalnovex.majorcineplex.utils.Utils
import com.dalnovex.majorcineplex.view.custom.cards.MemberCardType

class AddFriendActivity : BaseActivity() {

    companion object {
        fun getStartIntent(
            activity: BaseActivity?,
            memberCardType: MemberCardType? = null,
            isShowAddFriend: Boolean = false
        ): Intent? {
            // Returns null when there is no caller or its mIsActivityRunning flag is false, so
            // callers must handle a null Intent before starting it.
            if (activity != null && activity.mIsActivityRunning) {
                return Intent(activity, AddFriendActivity::class.java).apply {
                    if (memberCardType != null) {
                        // The card type travels as a Gson JSON string under the same key that
                        // retrieveExtras checks for and parses back into MemberCardType.
                        putExtra(
                            "MEMBER_CARD_TYPE_BUNDLE_KEY",
                            Gson().toJson(memberCardType)
                        )
                    }
                    // Always written, so the receiver sees an explicit false when the caller
                    // passes no flag.
                    putExtra("first_add_friend", isShowAddFriend)
                }
            }
            return null
        }
    }

    private var mMemberCardType: MemberCardType? = null
    private var mIsShowAddFriend = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the savedInstanceState check, so both fields are filled again after
        // recreation; onBackPressed still needs mIsShowAddFriend then.
        retrieveExtras()
        // On recreation the fragment manager restores the existing fragments, and adding the first
        // one again would stack a duplicate.
        if (savedInstanceState != null) return
        if (mIsShowAddFriend) {
            addFragment(
                R.id.fl_fragment_container,
                AddFriendFragment.newInstance(false, true),
                true
            )
        } else {
            // A null card type gives null == true, which is false, so a missing extra leads to
            // PaymentDoneFragment.
            if (mMemberCardType?.isFreeType() == true) {
                addFragment(
                    R.id.fl_fragment_container,
                    SelectFavoriteCinemaFragment.newInstance(this),
                    true
                )
            } else {
                addFragment(
                    R.id.fl_fragment_container,
                    PaymentDoneFragment.newInstance(this),
                    true
                )
            }
        }
    }

    private fun retrieveExtras() {
        intent.extras?.let { extra ->
            if (extra.containsKey("MEMBER_CARD_TYPE_BUNDLE_KEY")) {
                mMemberCardType = Gson().fromJson(
                    extra.getString("MEMBER_CARD_TYPE_BUNDLE_KEY"),
                    MemberCardType::class.java
                )
            }

            if (extra.containsKey("first_add_friend")) {
                mIsShowAddFriend = extra.getBoolean("first_add_friend", false)
            }
        }
    }

    /**
     * Example with one back-stack entry: a search box expanded on the cinema picker is collapsed;
     * otherwise the picker or a flag-started flow finishes with RESULT_OK, and PaymentDoneFragment
     * is swapped for the cinema picker. With two or more entries, the top entry is popped; with
     * none, the default back action runs.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            if (supportFragmentManager.backStackEntryCount == 1) {
                if (supportFragmentManager.findFragmentById(R.id.fl_fragment_container) is SelectFavoriteCinemaFragment) {
                    if (findViewById<SearchView>(R.id.search_action_bar).isIconified.not()) {
                        findViewById<SearchView>(R.id.search_action_bar).isIconified = true
                        onClose()
                        hideSoftKeyboard()
                    } else {
                        setResult(RESULT_OK)
                        finish()
                    }
                } else if (mIsShowAddFriend) {
                    setResult(RESULT_OK)
                    finish()
                } else {
                    // Replaces the single entry with the cinema picker, so pressing back on the
                    // payment-done screen goes forward to cinema selection rather than closing the
                    // screen.
                    supportFragmentManager.popBackStack()
                    addFragment(
                        R.id.fl_fragment_container,
                        SelectFavoriteCinemaFragment.newInstance(this),
                        true
                    )
                }
            } else {
                supportFragmentManager.popBackStack()
            }
        } else super.onBackPressed()
    }

    /**
     * Shows both action bar sides, sets the picker title and turns the right icon into a close
     * button that finishes with RESULT_OK.
     */
    fun modifyActionBar() {
        showActionBarRight(true)
        showActionBarLeft(true, false)
        adjustActionBarRight(2)
        val titleToolbar: String = getString(R.string.select_favorite_cinema)
        updateActionBarTitle(titleToolbar)
        findViewById<AppCompatImageView>(R.id.img_action_bar_right).setImageDrawable(Utils.getDrawable(this, R.drawable.ic_close))
        findViewById<AppCompatImageView>(R.id.img_action_bar_right).setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
    }


    /**
     * Example: adding PaymentDoneFragment sets the register title, while
     * SelectFavoriteCinemaFragment is skipped because it sets its own title in onResume.
     */
    override fun addFragment(containerId: Int, fragment: Fragment?, shouldAddStack: Boolean) {
        super.addFragment(containerId, fragment, shouldAddStack)
        if (fragment !is SelectFavoriteCinemaFragment) {
            val titleToolbar: String = getString(R.string.register)
            updateActionBarTitle(titleToolbar)
        }
    }

    /**
     * Only a BaseCinemasExpandListFragment on top is filtered; returning false leaves the
     * SearchView's default handling in place.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        supportFragmentManager.findFragmentById(R.id.fl_fragment_container).let {
            if (it is BaseCinemasExpandListFragment) {
                it.searchFilter(newText!!)
            }
        }
        return false
    }
}
