/*
 * Hosts a cinema schedule screen: callers build an Intent with getStartIntent, and onCreate reads
 * the same extra keys back. onCreate then sets up a swipe-to-dismiss window and a custom action
 * bar, and adds a CinemaDetailScheduleFragment built from the extracted values. The remaining
 * public methods let code holding this activity restyle the action bar later. They can change the
 * title, the right-hand button, and a left icon whose presence also switches the title between
 * start and centre alignment.
 */
package com.dalnovex.majorcineplex.features.cinema

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatImageView
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.content.Intent

import com.bumptech.glide.Glide
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseActivity
import com.r0adkll.slidr.Slidr
import com.r0adkll.slidr.model.SlidrInterface

import java.util.Calendar

class DetailCinemaActivity : BaseActivity(){

    companion object {
        /**
         * The extra keys written here must match the literals read in onCreate. A null icon or
         * calendar is stored as a null extra and reads back as empty or null.
         */
        fun getStartIntent(
            activity: BaseActivity, cinemaObject: String,
            icon: String?, movieId: String = "", selectedCalendar: Calendar? = null): Intent {
            val intent = Intent(activity, DetailCinemaActivity::class.java)
            intent.putExtra("CINEMA_OBJECT", cinemaObject)
            intent.putExtra("CINEMA_ICON", icon)
            intent.putExtra("MOVIE_ID_BUNDLE_KEY", movieId)
            intent.putExtra("CALENDAR_SELECTED_BUNDLE_KEY", selectedCalendar)
            return intent
        }

        /**
         * Same as the overload above, but it also stores systemId under the advance-ticket key.
         * Because of the default parameters before it, callers must pass systemId by name.
         */
        fun getStartIntent(
            activity: BaseActivity, cinemaObject: String,
            icon: String?, movieId: String = "", selectedCalendar: Calendar? = null, systemId: String): Intent {
            val intent = Intent(activity, DetailCinemaActivity::class.java)
            intent.putExtra("CINEMA_OBJECT", cinemaObject)
            intent.putExtra("CINEMA_ICON", icon)
            intent.putExtra("MOVIE_ID_BUNDLE_KEY", movieId)
            intent.putExtra("CALENDAR_SELECTED_BUNDLE_KEY", selectedCalendar)
            intent.putExtra("MOVIE_ADV_TICKET", systemId)
            return intent
        }
    }

    override fun layoutId(): Int = R.layout.activity_no_action_bar

    override fun getThemeId(): Int = -1

    var slidrInterface : SlidrInterface?  = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the flag is already in place while the base class's
        // onCreate runs.
        mShouldHideActionBar = true
        super.onCreate(savedInstanceState)
        // The returned handle is kept public so other code can reach the slide-to-close behaviour
        // attached here.
        slidrInterface = Slidr.attach(this)
        // Below API 29, FLAG_LAYOUT_NO_LIMITS lets the window extend outside the screen bounds, so
        // the background can draw under the system bars.
        if (Build.VERSION.SDK_INT < 29) {
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        // This resource default survives only when intent is null. With an intent, a missing extra
        // becomes an empty string through orEmpty, not this text.
        var cinemaObject = getString(R.string.cinema_detail)


        var cinemaIcon = ""
        var movieId = ""
        var advTicket = ""
        var selectedCalendar: Calendar? = null
        if (intent != null) {
            cinemaObject = intent.getStringExtra("CINEMA_OBJECT").orEmpty()
            cinemaIcon = intent.getStringExtra("CINEMA_ICON").orEmpty()
            movieId = intent.getStringExtra("MOVIE_ID_BUNDLE_KEY").orEmpty()
            // Absent or null-valued extras give null here, which is passed unchanged to the
            // fragment.
            selectedCalendar =
                intent.getSerializableExtra("CALENDAR_SELECTED_BUNDLE_KEY") as Calendar?
            if(intent.hasExtra("MOVIE_ADV_TICKET")){
                advTicket = intent.getStringExtra("MOVIE_ADV_TICKET").orEmpty()
            }
        }
        findViewById<ConstraintLayout>(R.id.main_container)?.setBackgroundResource(R.drawable.bg_tutorial)
        var title: String = getString(R.string.cinema_detail)
        changeTitle(title)

        findViewById<AppCompatImageView>(R.id.img_action_bar_left)?.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.ic_white_arrow_left))
        findViewById<AppCompatImageView>(R.id.img_action_bar_left)?.setOnClickListener {
            onBackPressed()
        }

        addFragment(
            R.id.fl_fragment_container,
            CinemaDetailScheduleFragment.newInstance(cinemaObject, cinemaIcon, movieId, selectedCalendar, advTicket),
            false
        )


    }

    fun changeTitle(title: String) {
        findViewById<TextView>(R.id.txt_action_bar_title)?.text = title
    }

    /**
     * A null drawable keeps the current image, but the click listener is replaced either way.
     */
    fun changeRightEvent(drawable: Drawable?, onClickListener: View.OnClickListener) {
        drawable?.let {
            findViewById<AppCompatImageView>(R.id.img_action_bar_right)?.setImageDrawable(drawable)
        }
        findViewById<AppCompatImageView>(R.id.img_action_bar_right)?.setOnClickListener(onClickListener)
    }

    /**
     * An empty URL leaves the icon view untouched, yet the title is still aligned to start. Glide
     * loads a non-empty URL asynchronously into the view after it is made visible.
     */
    fun setShowChildImageLeft(urlIcon:String){
        if(urlIcon.isNotEmpty()){
            if(findViewById<AppCompatImageView>(R.id.img_item_child_left)!=null){
                findViewById<AppCompatImageView>(R.id.img_item_child_left)!!.visibility = View.VISIBLE
                Glide.with(this).load(urlIcon).into(findViewById<AppCompatImageView>(R.id.img_item_child_left)!!)
            }
        }
        findViewById<TextView>(R.id.txt_action_bar_title)?.apply {
            textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        }
    }

    /**
     * Reverses setShowChildImageLeft: the icon is removed from layout and the title is re-centred.
     */
    fun setHideChildImageLeft(){
        findViewById<AppCompatImageView>(R.id.img_item_child_left)?.apply {
            visibility = View.GONE
        }
        findViewById<TextView>(R.id.txt_action_bar_title)?.apply {
            textAlignment = View.TEXT_ALIGNMENT_CENTER
        }
    }

    fun setShowImageRight(isShow: Boolean){
        findViewById<AppCompatImageView>(R.id.img_action_bar_right)?.apply{
            // INVISIBLE rather than GONE keeps the button's space, so the title's position does
            // not shift.
            visibility = if(isShow) View.VISIBLE else View.INVISIBLE
        }
    }

}
