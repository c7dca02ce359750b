/*
 * Fills the member-card tab once, in onActivityCreated, from the profile held by the activity's
 * user manager. It makes no network call and does not refresh if the profile changes later.
 * bindData uses a single null check on the card to switch between the card container and the empty
 * notice. It then fills each field with fallbacks, so missing values appear as blank text or zero
 * points.
 */
package com.dalnovex.majorcineplex.features.profile

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseFragment

/**
 * Member-card tab of My Profile: the M-Gen card of the stored member profile (card image, type,
 * number, expiry, points and next level). A member without a card sees a short notice instead.
 */
class MyProfileCardInfoFragment : BaseFragment() {

    override fun layoutId(): Int = R.layout.fragment_my_profile_card_info

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindData()
    }

    private fun bindData() {
        // With no view there is nothing to bind, so the method stops here.
        val rootView = view ?: return
        val memberProfile = mActivity?.mUserManager?.mMemberProfile
        val card = memberProfile?.mMGenCard

        // The two visibilities are always opposite, so exactly one of the card details and the
        // empty notice is shown.
        rootView.findViewById<View>(R.id.ll_card_info_container)?.visibility = if (card != null) View.VISIBLE else View.GONE
        rootView.findViewById<View>(R.id.tv_card_info_empty)?.visibility = if (card != null) View.GONE else View.VISIBLE
        if (card == null) return

        rootView.findViewById<ImageView>(R.id.iv_card_info_image)?.let { imageView ->
            Glide.with(this).load(card.getMImageUrl()).into(imageView)
        }
        // The card type falls back to the profile's memberType and then to empty text.
        rootView.findViewById<TextView>(R.id.tv_card_info_type)?.text = card.getMCardType() ?: memberProfile?.memberType ?: ""
        rootView.findViewById<TextView>(R.id.tv_card_info_number)?.text =
                getString(R.string.my_profile_member_card_no, card.getMCardNumber() ?: "")
        rootView.findViewById<TextView>(R.id.tv_card_info_expire)?.text =
                getString(R.string.my_profile_member_card_expire_date, card.getMExpiryDate())
        // Points are printed as a Double and default to 0.0, so a card without points shows the
        // label followed by ": 0.0".
        rootView.findViewById<TextView>(R.id.tv_card_info_point)?.text =
                "${getString(R.string.m_gen_point)}: ${card.getMMGenPoint() ?: 0.0}"
        val nextLevelName = card.getMNextLevelName()
        rootView.findViewById<TextView>(R.id.tv_card_info_next_level)?.apply {
            // The next-level line is hidden for a null or empty name, but its text is still set,
            // using an empty name in that case.
            visibility = if (nextLevelName.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = getString(R.string.my_profile_member_card_next_level_name, nextLevelName ?: "")
        }
    }
}
