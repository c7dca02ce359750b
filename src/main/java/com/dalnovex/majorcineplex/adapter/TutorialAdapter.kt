/*
 * Builds the pages of a ViewPager from a list of TutorialItem. Most positions get a plain image
 * slide, but index 4 gets a richer sign-up page. That page embeds a second pager driven by another
 * TutorialAdapter over five fixed items, and this inner adapter is marked nested so it only ever
 * produces plain slides. The sign-up page also wires buttons that open account creation, start a
 * Facebook login or go to LoginActivity. On the last position of either page type, a done view is
 * shown whose click hands the item to the supplied listener. instantiateItem adds each page view
 * to the container and returns it, so isViewFromObject and destroyItem use the view itself as the
 * page key.
 */
package com.dalnovex.majorcineplex.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.CardView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.facebook.login.LoginManager
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.features.login.LoginActivity
import com.dalnovex.majorcineplex.features.tutorial.CreateAccountActivity
import com.dalnovex.majorcineplex.features.tutorial.TutorialActivity
import com.dalnovex.majorcineplex.listener.CustomItemClickListener
import com.dalnovex.majorcineplex.model.TutorialItem
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper

import me.relex.circleindicator.CircleIndicator

class TutorialAdapter(private val context: Context, private val items: List<TutorialItem>, private val itemClickListener: CustomItemClickListener<TutorialItem>) : PagerAdapter() {
    // Set on the adapter of the nested pager so that its pages are all plain slides.
    private var nested = false

    override fun getPageTitle(position: Int): CharSequence? {
        return ""
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        // Index 4 is fixed. With five items it is the last page; with more, the sign-up layout
        // shows without the done view; with fewer, it never appears. The nested check stops the
        // inner adapter from building yet another pager at its own index 4.
        if(position == 4 && !nested) {
            val binding = LayoutInflater.from(context).inflate(R.layout.item_tutorial2, collection, false) as ViewGroup

            val tvTutorial = binding.findViewById(R.id.tv_tutorial) as TextView
            val tvTutorialTitle = binding.findViewById(R.id.tv_tutorial_title) as TextView
            val layout = binding.findViewById(R.id.fl_done) as FrameLayout

            val item = items[position]

            val viewPager = binding.findViewById(R.id.viewpager2) as ViewPager

            val indicator = binding.findViewById(R.id.indicator2) as CircleIndicator

            val llCreateAccount = binding.findViewById(th.co.invp.majorcineplexcambodia.R.id.ll_create_account) as CardView
            val llLoginFacebook = binding.findViewById(R.id.ll_login_facebook) as CardView
            val tvSignIn = binding.findViewById(R.id.tv_sign_in) as TextView

            tvSignIn.setOnClickListener {
                // The first-launch flag is cleared only when the host is a TutorialActivity. The
                // navigation below casts context to Activity, so the adapter must be given an
                // Activity.
                val mSharedPrefsHelper = (context as? TutorialActivity)?.mSharedPreference
                mSharedPrefsHelper?.setFirstLaunch(false)

                val intent = Intent(context, LoginActivity::class.java)
                (context as Activity).startActivity(intent)
                (context as Activity).finish()
            }

            val ivBgAllMovie = binding.findViewById(R.id.iv_bg_all_movie) as ImageView
            // The poster URL stored in shared preferences replaces the slide image, and the item's
            // drawable shows as a placeholder until it loads.
            Glide.with(context)
                .load(SharedPreferenceHelper.getInstance(context).getPosterInitUrl())
                .apply(RequestOptions().placeholder(item.img))
                .into(ivBgAllMovie)

            llCreateAccount.setOnClickListener {
                // The result returns to the hosting activity's onActivityResult under request code
                // 293.
                val intent = Intent(context, CreateAccountActivity::class.java)
                (context as Activity).startActivityForResult(intent, 293)
            }

            llLoginFacebook.setOnClickListener {
                // Facebook login is started only from a TutorialActivity host; from any other
                // context this click does nothing.
                if(context is TutorialActivity) {
                    LoginManager.getInstance().logInWithReadPermissions(context as Activity, Constant.FACEBOOK_PERMISSIONS)
                }
            }

            val list = ArrayList<TutorialItem>()
            list.add(TutorialItem(1, R.drawable.tutorial_app, "", ""))
            list.add(TutorialItem(2, R.drawable.tutorial_app, "", ""))
            list.add(TutorialItem(3, R.drawable.tutorial_app, "", ""))
            list.add(TutorialItem(4, R.drawable.tutorial_app, "", ""))
            list.add(TutorialItem(5, R.drawable.tutorial_app, "", ""))

            // apply sets nested before the adapter is handed to the pager, so no inner page is
            // ever built with nested still false. Clicks on the inner done view are ignored.
            viewPager.adapter = TutorialAdapter(context, list, object : CustomItemClickListener<TutorialItem> {
                override fun onClick(item: TutorialItem) {

                }
            }).apply { nested = true }
            // Index 4 is the last of the five inner items, so the inner pager opens on its final
            // slide.
            viewPager.setCurrentItem(4)

            indicator.setViewPager(viewPager)

            tvTutorial.text = item.desc
            tvTutorialTitle.text = item.title

            // The done view is shown only on the final position of the outer list.
            if(position == items.size - 1) {
                layout.visibility = View.VISIBLE
            }

            layout.setOnClickListener {
                itemClickListener.onClick(item)
            }

            collection.addView(binding)
            return binding
        } else {
            val binding = LayoutInflater.from(context).inflate(R.layout.item_tutorial, collection, false) as ViewGroup

            val ivTutorial = binding.findViewById(R.id.iv_tutorial) as ImageView
            val tvTutorial = binding.findViewById(R.id.tv_tutorial) as TextView
            val tvTutorialTitle = binding.findViewById(R.id.tv_tutorial_title) as TextView
            val layout = binding.findViewById(R.id.fl_done) as FrameLayout

            val item = items[position]

            Glide.with(context)
                .load(item.img)
                .into(ivTutorial)

            tvTutorial.text = item.desc
            tvTutorialTitle.text = item.title

            if(position == items.size - 1) {
                layout.visibility = View.VISIBLE
            }

            layout.setOnClickListener {
                itemClickListener.onClick(item)
            }

            collection.addView(binding)
            return binding
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
