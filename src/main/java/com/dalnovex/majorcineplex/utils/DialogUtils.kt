/*
 * Builds and shows the app's modal dialogs: a loading spinner, a toast-like message, message,
 * confirm, error and retry dialogs, two movie recommendation steps, a member QR card, cinema and
 * MCash lists, and a month-year picker. Every public function ends up in the private createDialog,
 * which shows an AlertDialog from a layout resource or returns null. Callers then look up views on
 * the shown dialog with nullable calls, so a missing view only skips that step. Button handlers
 * dismiss the dialog before calling a DialogButtonClickListener. Some flows hand results to an
 * RxJava Consumer or publish them on RxBus instead.
 */
package com.dalnovex.majorcineplex.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView

import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.zxing.BarcodeFormat
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.FastBuyCinemaAdapter
import com.dalnovex.majorcineplex.adapter.FriendAvatarAdapter
import com.dalnovex.majorcineplex.adapter.MCashTransferAdapter
import com.dalnovex.majorcineplex.adapter.OnContactModelClickListener
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.helpers.ItemDecorationHelpers
import com.dalnovex.majorcineplex.listener.DialogButtonClickListener
import com.dalnovex.majorcineplex.listener.OnClickTicketListener
import com.dalnovex.majorcineplex.model.BusMessage
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.MemberProfileModel
import com.dalnovex.majorcineplex.model.RecommendToFriendModel
import com.dalnovex.majorcineplex.model.response.MCashResponseResult
import com.dalnovex.majorcineplex.model.response.MovieDetailsModel
import com.dalnovex.majorcineplex.utils.extensions.setWindowBrightness
import com.dalnovex.majorcineplex.view.viewholder.ChildCinemaViewHolder

import de.hdodenhof.circleimageview.CircleImageView

import io.reactivex.functions.Consumer

import java.util.ArrayList
import java.util.Calendar

/**
 * Holds no instance state; every function lives in the companion object and is called as
 * DialogUtils.name(...).
 */
class DialogUtils {
    companion object {

        // Returns null when the context is missing, the activity is finishing or showing fails
        private fun createDialog(context: Context?, layout: Int): AlertDialog? {
            context?.let {
                try {
                    val activity = context as? Activity
                    // A context that is not an Activity, such as the application context, passes
                    // this check; only a finishing Activity is refused.
                    if (activity == null || !activity.isFinishing) {
                        val builder = AlertDialog.Builder(context)
                        ButterKnife.bind(this, LayoutInflater.from(context).inflate(layout, null, false))
                        // The builder receives the layout id and inflates its own copy of the
                        // layout, so callers must look up views on the returned dialog.
                        builder.setView(layout)
                        // show() both creates and displays the dialog, so every caller gets an
                        // already visible dialog whose views can be looked up at once.
                        return builder.show()
                    }
                } catch (ex: Exception) {
                }
            }
            return null
        }

        /**
         * Shows a loading dialog that the caller owns and must dismiss itself. It returns null for
         * a null context, a finishing activity or a failed show.
         */
        fun progressDialog(context: Context?, showAtBottom: Boolean = false, messageLoading: String = ""): Dialog? {
            context?.let {
                val activity = context as? Activity
                // Repeats createDialog's finishing check, so a finishing activity gets null before
                // any creation is attempted.
                if (activity == null || !activity.isFinishing) {
                    val layout = R.layout.dialog_progress

                    val d = DialogUtils.createDialog(context, layout)?.apply {
                        // Because the dialog is not cancelable, back and outside touches do not
                        // close it; only the caller's dismiss does.
                        this.setCancelable(false)
                    }

                    // Skipped when the dialog could not be created.
                    d?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                    // The gravity change copies the window attributes, edits the copy and assigns
                    // it back. The window exists because the dialog has already been shown.
                    if (showAtBottom && d != null) {
                        val wmlp = d.window!!.attributes
                        wmlp.gravity = Gravity.BOTTOM
                        d.window!!.attributes = wmlp
                    }
                    // The spinner is an ImageView, and Glide plays the progress_loading drawable
                    // into it.
                    d?.findViewById<ImageView>(th.co.invp.majorcineplexcambodia.R.id.progressBar)?.let {
                        Glide.with(context)
                                .load(R.drawable.progress_loading)
                                .into(it)
                    }
                    return d
                } else {
                    return null
                }
            }
            return null
        }

        /**
         * Shows the message in a transparent, wrap-content dialog that closes on an outside touch
         * or back, or by itself after 2500 ms. A null context or null message shows nothing.
         */
        fun showToastDialog(context: Context?, message: String?) {
            context?.let {
                message?.run {
                    val d = createDialog(context, R.layout.layout_toast)
                    d?.findViewById<TextView>(R.id.tv_toast_message)?.text = message
                    d?.setCanceledOnTouchOutside(true)
                    d?.setCancelable(true)
                    d?.window?.apply {
                        // Wrap-content sizing shrinks the window to the message instead of the
                        // default dialog width.
                        setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        addFlags(32)
                        setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                        clearFlags(2)
                    }

                    // Handler() binds to the calling thread's Looper, so this function must be
                    // called from a thread that has one. The delayed dismiss runs even when the
                    // user already closed the dialog or d is null, hence the guarded call.
                    Handler().postDelayed({
                        try {
                            d?.dismiss()
                        } catch (e: Exception) {
                        }
                    }, 2500)
                }
            }
        }

        /**
         * Shows an OK-only message dialog. The title falls back to R.string.error both when it is
         * omitted and when null is passed. A null message shows nothing.
         */
        fun createDialogError(activity: Context?, title: String? = activity?.getString(R.string.error), message: String?, buttonsClickListener: DialogButtonClickListener? = null) {
            activity?.let {

                message?.let { msg ->
                    showMessageDialog(activity, msg, buttonsClickListener, titleMessage = title ?: activity.getString(R.string.error))
                }

            }
        }

        /**
         * Asks whether to recommend the movie. The close view only dismisses. No dismisses and
         * reports negative. Yes dismisses, reports positive, then opens the friend picker or a
         * toast. consumer is only passed on to the friend picker.
         */
        fun createDialogMovieRecommend(activity: BaseActivity?, movieModel: MovieDetailsModel?, buttonsClickListener: DialogButtonClickListener? = null, consumer: Consumer<RecommendToFriendModel>) {
            activity?.let {
                val d = createDialog(activity, R.layout.dialog_movie_recommend)
                d?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                d?.findViewById<ConstraintLayout>(R.id.fl_dialog_movie_recommend_close)?.setOnClickListener {
                    d.dismiss()
                }

                d?.findViewById<Button>(R.id.acbtn_dialog_movie_recommend_no)?.setOnClickListener {
                    d.dismiss()
                    buttonsClickListener?.onNegativeButtonClicked(d)
                }

                d?.findViewById<Button>(R.id.acbtn_dialog_movie_recommend_yes)?.setOnClickListener {
                    d.dismiss()
                    buttonsClickListener?.onPositiveButtonClicked(d)

                    // The friend list is read when Yes is tapped, not when the dialog opens. A
                    // null or empty list leads to the toast instead of the picker.
                    val list = activity.mUserManager.mFriendList
                    if (!list.isNullOrEmpty()) {
                        DialogUtils.createDialogMovieRecommendToFriends(activity, movieModel, buttonsClickListener, consumer)
                    } else {
                        // A null movie name is formatted as an empty string.
                        showToastDialog(activity, String.format(activity.getString(R.string.toast_movie_recommend_no_friend_message), movieModel?.name
                                ?: ""))
                    }
                }

                // The name text and the non-cancelable flag are set only when the poster view is
                // found.
                d?.findViewById<ImageView>(R.id.sdv_movie_poster)?.let {
                    Glide.with(activity).load(movieModel?.thumbnail).into(it)
                    d.findViewById<AppCompatTextView>(R.id.actv_dialog_movie_recommend_name)?.text = movieModel?.name
                    d.setCancelable(false)
                }
            }

        }


        /**
         * Lets the user pick friends from a horizontal avatar list and edit a message. Send
         * dismisses the dialog, reports positive with this dialog, then passes the selected
         * friends and the message text to consumer as a RecommendToFriendModel.
         */
        fun createDialogMovieRecommendToFriends(activity: BaseActivity?, movieModel: MovieDetailsModel?, buttonsClickListener: DialogButtonClickListener? = null, consumer: Consumer<RecommendToFriendModel>) {
            activity?.let {
                // Logs the screen view as soon as the function runs, before the dialog is created.
                MajorApplication.trackScreenView(activity, "movie_recommend_share")
                val d = DialogUtils.createDialog(activity, R.layout.dialog_movie_recommend_to_friends)
                d?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                // Wraps buttonsClickListener so the Send path always reports this dialog. The
                // negative callback does nothing.
                val listener = object : DialogButtonClickListener {
                    override fun onNegativeButtonClicked(alertDialog: AlertDialog) {

                    }

                    override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
                        buttonsClickListener?.onPositiveButtonClicked(d!!)
                    }

                }

                val messsage = d?.findViewById<EditText>(R.id.acedt_dialog_movie_recommend_friend_message)
                // Posting runs setSelection after the view's queued work, putting the cursor after
                // whatever text the field holds by then.
                messsage?.post {
                    messsage.setSelection(messsage.text.length)
                }
                d?.findViewById<View>(R.id.fl_dialog_movie_recommend_friend_close)?.setOnClickListener {
                    d.dismiss()
                }

                // Holds the selected friends in tap order. The item click handler and the Send
                // handler share this same list object, and it is the list handed to consumer.
                val friendList = java.util.ArrayList<MemberProfileModel>()
                val buttonSend = d?.findViewById<Button>(R.id.acbtn_dialog_movie_recommend_send)
                buttonSend?.setOnClickListener {
                    d!!.dismiss()
                    listener.onPositiveButtonClicked(d)
                    consumer.accept(RecommendToFriendModel(friendList, messsage?.text.toString()))
                }


                val list = activity.mUserManager.mFriendList
                if (!list.isNullOrEmpty()) {
                    // Selection flags live on the friend models owned by the user manager, so they
                    // are reset each time the dialog opens.
                    list.forEach { friend -> friend.isSelected = false }
                    d?.findViewById<RecyclerView>(R.id.rclv_movie_recommend_friend)?.let {
                        it.visibility = View.VISIBLE
                        val layoutManager = LinearLayoutManager(d.context, LinearLayoutManager.HORIZONTAL, false)
                        it.layoutManager = layoutManager
                        it.isDrawingCacheEnabled = true
                        val adapter = FriendAvatarAdapter(list, true, true, true, object : OnContactModelClickListener {

                            override fun onItemClick(position: Int, memberModel: MemberProfileModel) {
                                // Toggles membership using the model's equals. Example: tapping A
                                // gives [A] and enables Send; tapping A again gives [] and
                                // disables it.
                                val result = friendList.contains(memberModel)
                                if (result) {
                                    friendList.remove(memberModel)
                                    list[position].isSelected = false
                                    it.adapter?.notifyItemChanged(position)
                                } else {
                                    list[position].isSelected = true
                                    it.adapter?.notifyItemChanged(position)
                                    friendList.add(memberModel)
                                }

                                // Send stays enabled only while at least one friend is selected;
                                // before the first tap its state comes from the layout.
                                buttonSend?.isEnabled = friendList.size > 0
                            }
                        })

                        it.adapter = adapter
                        it.addItemDecoration(ItemDecorationHelpers.ItemDecoratorRight(32, false))
                    }
                }

                d?.setCancelable(false)
            }
        }


        /**
         * Shows the member card with a 400x400 QR code, avatar, card image and display name. It
         * raises the activity window to full brightness until the dialog is cancelled.
         */
        fun createDialogMemberCode(context: Context?, layoutId: Int, memberProfileModel: MemberProfileModel?) {
            context?.let {

                val d = createDialog(context, layoutId)
                val memberCard = d?.findViewById<AppCompatImageView>(R.id.img_member_card)
                val imageProfile = d?.findViewById<CircleImageView>(R.id.img_profile_image)
                val userName = d?.findViewById<AppCompatTextView>(R.id.tv_user_name)

                val qrcodeImg = d?.findViewById<ImageView>(th.co.invp.majorcineplexcambodia.R.id.img_qr)
                val mPoint = d?.findViewById<TextView>(R.id.mpoint)


                var qrcodeBitmap: Bitmap?

                if (memberProfileModel?.mMGenCard != null) {
                    qrcodeBitmap = QrCodeUtils.encodeAsBitmap(FormatUtils.getQRcodeString(memberProfileModel?.mMGenCard?.getMCardNumber())
                            , BarcodeFormat.QR_CODE, 400, 400)
                    mPoint?.text = memberProfileModel?.mcashTotal.toString()
                } else {
                    qrcodeBitmap = QrCodeUtils.encodeAsBitmap(FormatUtils.getQRcodeString(memberProfileModel?.userName)
                            , BarcodeFormat.QR_CODE, 400, 400)
                }

                // A null bitmap from the encoder leaves the QR image view unchanged.
                qrcodeBitmap?.let { bitmap ->
                    qrcodeImg?.setImageBitmap(bitmap)
                }

                // The placeholder is shown while an image loads, and the same drawable is shown
                // when the load fails.
                val optionsProfileAvatar = RequestOptions()
                        .placeholder(R.drawable.ic_seat_select_non_login)
                        .error(R.drawable.ic_seat_select_non_login)

                val optionsMemberCard = RequestOptions()
                        .placeholder(R.drawable.member_card_4)
                        .error(R.drawable.member_card_4)

                imageProfile?.let {
                    val url = memberProfileModel?.profileModel?.avatarUrl
                    Glide.with(context).load(url).apply(optionsProfileAvatar).into(it)
                }

                memberCard?.let {
                    val url = memberProfileModel?.mMGenCard?.getMImageUrl()
                    Glide.with(context).load(url).apply(optionsMemberCard).into(it)
                }

                userName.let {
                    val firstname = memberProfileModel?.profileModel?.firstName
                    val lastname = memberProfileModel?.profileModel?.lastName
                    // The full name is used only when both parts are non-blank. Example: first
                    // name "Ann" with a blank last name falls back to userName.
                    val username = if (!firstname.isNullOrBlank() && !lastname.isNullOrBlank())
                        "$firstname $lastname"
                    else
                        memberProfileModel?.userName
                    it?.text = username
                }

                d?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                (context as BaseActivity).setWindowBrightness(1f)
                // BRIGHTNESS_OVERRIDE_NONE hands brightness back to the system setting. It runs
                // only on cancel (back or outside touch); a plain dismiss() does not trigger an
                // OnCancelListener.
                d?.setOnCancelListener { _ ->
                    (context as Activity).setWindowBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE)
                }

            }
        }

        /**
         * Shows a list of cinemas with mSelectedCinema passed to the adapter, and returns the
         * dialog so the caller can dismiss it when param reports a click. A null context returns
         * null.
         */
        fun createDialogListCinema(context: Context?, mSelectedCinema: CinemaModel?, layoutId: Int, param: ChildCinemaViewHolder.OnClickCinemaItem, list: ArrayList<CinemaModel>? = ArrayList()): AlertDialog? {
            context?.let {
                val d = createDialog(context, layoutId)
                val adapter = FastBuyCinemaAdapter(mSelectedCinema, list, param)
                d?.findViewById<RecyclerView>(th.co.invp.majorcineplexcambodia.R.id.recycler_view)?.apply {
                    layoutManager = LinearLayoutManager(context)
                    this.adapter = adapter
                }

                return d
            }

            return null
        }

        /**
         * Same as the cinema list but for MCash entries, on a white rectangle with 15-pixel
         * rounded corners.
         */
        fun createDialogTransferMCashList(context: Context?, layoutId: Int, param: OnClickTicketListener, list: ArrayList<MCashResponseResult> = ArrayList()): AlertDialog? {
            context?.let {
                val d = createDialog(context, layoutId)
                val adapter = MCashTransferAdapter(list, param)
                d?.findViewById<RecyclerView>(th.co.invp.majorcineplexcambodia.R.id.recycler_view)?.apply {
                    background = GradientDrawable().apply {
                        this.shape = GradientDrawable.RECTANGLE
                        this.setColor(ContextCompat.getColor(context, R.color.white))
                        this.cornerRadius = 15f
                    }
                    layoutManager = LinearLayoutManager(context)
                    this.adapter = adapter
                }

                return d
            }

            return null
        }

        /**
         * Shows a message with a title and a Yes button, plus an optional No button. A null
         * message or null context shows nothing.
         */
        fun showMessageDialog(context: Context?, message: String?, buttonsClickListener: DialogButtonClickListener? = null, shouldNegativeVisible: Boolean = false
                              , isConfirm: Boolean = false, titleMessage: String = context?.getString(R.string.notice_title) ?: "", isCanCancel: Boolean = true) {

            if (message != null && context != null) {
                val d = createDialog(context, R.layout.normal_dialog_with_message)
                d?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val messageView = d?.findViewById<AppCompatTextView>(R.id.actv_message)
                messageView?.text = message
                val buttonNo = d?.findViewById<Button>(R.id.acbtn_dialog_no)
                val buttonYes = d?.findViewById<Button>(R.id.acbtn_dialog_yes)

                val titleView = d?.findViewById<TextView>(R.id.tv_dialog_title)

                // An empty title hides the title view. The default is notice_title, or "" when the
                // context is null, but a null context returns earlier anyway.
                if (titleMessage.isNotEmpty()) {
                    titleView?.visibility = View.VISIBLE
                    titleView?.text = titleMessage
                } else {
                    titleView?.visibility = View.GONE
                }


                // When the negative button is wanted, No keeps its layout text and reports
                // negative. Otherwise No is hidden and Yes reads ok_text.
                if (shouldNegativeVisible) {
                    buttonNo?.setOnClickListener {
                        d?.dismiss()
                        buttonsClickListener?.onNegativeButtonClicked(d!!)
                    }
                } else {
                    buttonYes?.text = context.getString(R.string.ok_text)
                    buttonNo?.visibility = View.GONE
                }

                // This block runs after the one above, so its texts win. Example: isConfirm true
                // with shouldNegativeVisible false gives Yes reading confirm and No relabelled but
                // still hidden.
                if (isConfirm) {
                    buttonYes?.text = context.getString(R.string.confirm)
                    buttonNo?.text = context.getString(R.string.my_profile_cancel)
                }

                // isCanCancel affects only back and outside touches; the buttons dismiss the
                // dialog either way.
                d?.setCancelable(isCanCancel)
                // Yes is always wired. The listener receives the dialog after it has been
                // dismissed.
                buttonYes?.setOnClickListener {
                    d?.dismiss()
                    buttonsClickListener?.onPositiveButtonClicked(d!!)
                }
            }
        }

        /**
         * Each button appears only when its text is non-empty, and a hidden button gets no click
         * handler. Unlike showMessageDialog, the title is always set and never hidden.
         */
        fun showMessageMessageTwoButton(context: Context?, message: String?, buttonsClickListener: DialogButtonClickListener? = null, messageNegativeButton: String?, messagePositiveButton: String?
                                        , isCanCancel: Boolean = true, titleMessage: String = context?.getString(R.string.notice_title) ?: "") {

            if (message != null && context != null) {
                val d = createDialog(context, R.layout.normal_dialog_with_message)
                d?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val messageView = d?.findViewById<AppCompatTextView>(R.id.actv_message)
                messageView?.text = message

                val titleView = d?.findViewById<TextView>(R.id.tv_dialog_title)
                titleView?.text = titleMessage

                val buttonNo = d?.findViewById<Button>(R.id.acbtn_dialog_no)
                buttonNo?.let {
                    if (messageNegativeButton.isNullOrEmpty()) {
                        buttonNo.visibility = View.GONE
                    } else {
                        buttonNo?.visibility = View.VISIBLE
                        buttonNo.text = messageNegativeButton
                        buttonNo?.setOnClickListener {
                            d?.dismiss()
                            buttonsClickListener?.onNegativeButtonClicked(d!!)
                        }

                        // With no positive button the negative one takes the positive look
                        if (messagePositiveButton.isNullOrEmpty()) {
                            // Example: negative "Later" with a null positive text gives a single
                            // No button drawn with the positive background and black_0 text.
                            buttonNo?.background = ContextCompat.getDrawable(context, R.drawable.background_dialog_positive_button)
                            buttonNo?.setTextColor(ContextCompat.getColor(context, R.color.black_0))
                        }
                    }
                }


                val buttonYes = d?.findViewById<Button>(R.id.acbtn_dialog_yes)
                buttonYes?.let {
                    if (messagePositiveButton.isNullOrEmpty()) {
                        buttonYes.visibility = View.GONE
                    } else {
                        buttonYes?.visibility = View.VISIBLE
                        buttonYes.text = messagePositiveButton
                        buttonYes.setOnClickListener {
                            d?.dismiss()
                            buttonsClickListener?.onPositiveButtonClicked(d!!)
                        }
                    }
                }


                d?.setCancelable(isCanCancel)

            }
        }

        /**
         * Shows the message under the default notice title with a single OK button that reports
         * positive. Back and outside touches do not close it.
         */
        fun showErrorMessageDialog(context: Context?, noTitle: Boolean, message: String?, buttonsClickListener: DialogButtonClickListener? = null, buttonValue: String = context?.getString(R.string.ok_text) ?: "OK") =
                showMessageDialog(context, message, buttonsClickListener, false, false, isCanCancel = false)

        /**
         * Shows the network error layout with two buttons whose texts come from the layout. Each
         * button dismisses the dialog and reports to listener. The dialog cannot be cancelled by
         * back or an outside touch.
         */
        fun showRetryDialog(context: Context?, message: String? = context?.getString(R.string.error_network_dialog_message), listener: DialogButtonClickListener? = null) {

            context ?: return

            val d = createDialog(context, R.layout.error_network_dialog)

            d?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            d?.findViewById<TextView>(R.id.actv_message)?.text = message
            val negativeButton = d?.findViewById<Button>(R.id.acbtn_dialog_no)
            val positiveButton = d?.findViewById<Button>(R.id.acbtn_dialog_yes)
            d?.setCancelable(false)

            positiveButton?.setOnClickListener {
                d?.dismiss()
                listener?.onPositiveButtonClicked(d!!)
            }

            negativeButton?.setOnClickListener {
                d?.dismiss()
                listener?.onNegativeButtonClicked(d!!)
            }

        }

        /**
         * Shows a month-year picker starting at the given year and zero-based month. The result is
         * published on RxBus rather than returned, and Cancel publishes nothing.
         */
        fun createSpinnerPickerDialog(context: Context?, year: Int, month: Int) {
            context ?: return

            val d = DialogUtils.createDialog(context, R.layout.spinner_date_picker)

            d?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val cancelButton: Button? = d?.findViewById(R.id.acbtn_dialog_date_picker_cancel)
            val okButton: Button? = d?.findViewById(R.id.acbtn_dialog_date_picker_ok)
            val datePicker: DatePicker? = d?.findViewById(R.id.date_picker)

            val calendar = Calendar.getInstance()
            // The day is fixed at 1 so every month is valid. Calendar is lenient, so month 12
            // rolls into January of the next year before the picker is initialised.
            calendar.set(year, month, 1)
            // These start from the raw arguments, not the normalised calendar values, and change
            // only when the picker reports a change.
            var tempYear = year
            var tempMonth = month
            datePicker?.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)) { _, year, monthOfYear, _ ->
                tempYear = year
                tempMonth = monthOfYear
            }
            // Only month and year are picked, so the system day spinner is hidden
            datePicker?.findViewById<NumberPicker>(Resources.getSystem().getIdentifier("day", "id", "android"))?.visibility = View.GONE

            cancelButton?.setOnClickListener {
                d?.dismiss()
            }

            okButton?.setOnClickListener {
                d?.dismiss()
                // The zero-based month becomes a two-digit month number. For example, tempMonth 8
                // becomes "09".
                val month = String.format("%02d", tempMonth + 1)
                // Keeps the last two digits of a four-digit year.
                val year = tempYear.toString().substring(tempYear.toString().length - 2)
                val selectedDate = "$month/$year"
                // Subscribers receive the "MM/yy" text together with the full year and the
                // zero-based month.
                RxBus.publish(BusMessage.TimePickedMessage(selectedDate, tempYear, tempMonth))
            }
        }
    }
}
