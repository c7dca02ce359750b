/*
 * Profile screen with a segmented tab that swaps a detail fragment and a card-info fragment, plus
 * the member's avatar and a Facebook link switch. A new avatar arrives from
 * TakeAvatarPhotoActivity in one of two forms: a file path kept in shared preferences, which
 * Picasso loads into picassoImageTarget, or an image Uri, which is cropped, corrected for EXIF
 * orientation and scaled. Both forms end in updateAvatarIcon, which uploads a base64 JPEG and
 * stores the returned icon URL in the cached member profile. Linking and unlinking Facebook both
 * go through requestUpdateFacebookLink, and the switch is redrawn from mUserManager rather than
 * from its own toggle. A scroll listener enables nested scrolling of the inner fragment container
 * only once the outer scroll view reaches its bottom, and disables it again on any upward scroll.
 */
package com.dalnovex.majorcineplex.features.profile

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.support.v4.widget.NestedScrollView
import android.support.v7.app.AlertDialog
import android.support.v7.widget.SwitchCompat
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import co.ceryle.segmentedbutton.SegmentedButton
import co.ceryle.segmentedbutton.SegmentedButtonGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.listener.DialogButtonClickListener
import com.dalnovex.majorcineplex.model.request.FacebookLoginLinkRequest
import com.dalnovex.majorcineplex.model.request.UpLoadUserIconRequest
import com.dalnovex.majorcineplex.model.response.LinkFacebookResponse
import com.dalnovex.majorcineplex.model.response.UpdateAvatarResponse
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.MembersService
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.Utils
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import de.hdodenhof.circleimageview.CircleImageView

import io.reactivex.functions.Consumer

import java.io.IOException

class MyProfileDetailActivity : BaseActivity() {

    /**
     * Built lazily on first use, so the service is only created when a link, unlink or avatar
     * request is sent, with this activity as the context.
     */
    private val mMembersService: MembersService by lazy {
        ServiceFactory.makeService(MembersService::class.java, this)
    }

    private lateinit var sgbgMyProfile: SegmentedButtonGroup
    private lateinit var sgbgButtonDetail: SegmentedButton
    private lateinit var sgbgButtonCardInfo: SegmentedButton
    private lateinit var llBottomLayout: LinearLayout
    private lateinit var nsvMyProfileDetail: NestedScrollView
    private lateinit var nsvMyProfileFragmentContainer: NestedScrollView
    private lateinit var edTampEditText: EditText
    private lateinit var imgChangeAvatar: ImageView
    private lateinit var imgUserAvatar: CircleImageView
    private lateinit var sbtnLinkFacebook: SwitchCompat
    private lateinit var vLinkFacebook: View

    /**
     * Kept in a field so the same instance stays reachable while Picasso loads and can be
     * cancelled in onDestroy. The failure and prepare callbacks are empty, so a failed load leaves
     * the current avatar and uploads nothing.
     */
    private val picassoImageTarget: Target = object : Target {
        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {

        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable) {

        }

        // The bitmap is shown before the upload starts, so the new picture stays on screen even if
        // the server call fails. It is encoded as JPEG at quality 100.
        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
            imgUserAvatar.setImageBitmap(bitmap)

            val encodedImage = Utils.encodeToBase64(bitmap, Bitmap.CompressFormat.JPEG, 100)
            updateAvatarIcon(encodedImage)
        }
    }

    override fun layoutId(): Int = R.layout.activity_my_profile_detail

    /**
     * initView must run before the other setup calls, because they read lateinit views that it
     * assigns; calling them earlier throws UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set Action Bar Title
        setUpActionBar()
        initView()
        setUpViewHeight()
        setOnTabChange()
        controlScrollView()
        handleFacebookLinkChange()
    }

    private fun setUpActionBar() {
        val title = getString(R.string.title_my_profile)
        updateActionBarTitle(title)
        showActionBarLeft(true, false)
        showActionBarRight(false)
        showActionBarCenter(false)
    }

    private fun initView() {
        sgbgMyProfile = findViewById(R.id.sgbg_my_profile_detail)
        sgbgButtonDetail = findViewById(R.id.sg_btn_detail)
        sgbgButtonCardInfo = findViewById(R.id.sg_btn_card_info)
        llBottomLayout = findViewById(R.id.ll_bottom_area_my_profile_detail)
        nsvMyProfileDetail = findViewById(R.id.nsv_layout_my_profile_detail)
        nsvMyProfileFragmentContainer = findViewById(R.id.nsv_my_profile_fragment_container)
        imgChangeAvatar = findViewById(R.id.img_change_avatar_my_profile_detail)
        imgUserAvatar = findViewById(R.id.img_avatar_my_profile_detail)
        sbtnLinkFacebook = findViewById(R.id.sbtn_profile_link_facebook)
        vLinkFacebook = findViewById(R.id.v_profile_link_facebook)

        edTampEditText = findViewById(R.id.ed_tamp_my_profile_detail)
        edTampEditText.requestFocus()

        // Add fragment
        addFragment(R.id.fl_profile_details_fragment_container, MyProfileDetailFragment(), false)
        // Inner scrolling starts off; controlScrollView turns it on only when the outer
        // NestedScrollView hits its bottom.
        nsvMyProfileFragmentContainer.isNestedScrollingEnabled = false

        // Request code 1012 is the one onActivityResult checks; any other code is ignored there.
        imgChangeAvatar.setOnClickListener {
            val intent = Intent(this, TakeAvatarPhotoActivity::class.java)
            // 1012: change avatar request
            startActivityForResult(intent, 1012)
        }

        // The same drawable serves as placeholder and error image, so a missing profile, a null
        // avatarUrl or a failed load all end on it.
        val placeHolder = R.drawable.ic_seat_select_non_login
        val options = RequestOptions()
                .placeholder(placeHolder)
                .error(placeHolder)
                .centerCrop()

        Glide.with(this)
                .load(mUserManager.mMemberProfile?.profileModel?.avatarUrl)
                .apply(options)
                .into(imgUserAvatar)

        updateLinkFacebookSwitch()
    }

    /**
     * Reads the linked flag from mUserManager, so the switch changes only through this method; it
     * runs at start and after each successful link change.
     */
    private fun updateLinkFacebookSwitch() {
        sbtnLinkFacebook.isChecked = mUserManager.mIsLinkedFacebook
    }

    /**
     * The click listener is on the overlay view vLinkFacebook rather than on the switch, so
     * tapping never flips the switch directly.
     */
    private fun handleFacebookLinkChange() {
        vLinkFacebook.setOnClickListener {
            if (!mUserManager.mIsLinkedFacebook) {
                // Facebook login runs for a result; its token comes back through onLoginSuccess.
                showLoginPage(callForResult = true, facebookLogin = true)
            } else {
                DialogUtils.showMessageDialog(this, getString(R.string.profile_unlink_facebook_prompt_message),
                        object : DialogButtonClickListener {
                            override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
                                requestUpdateFacebookLink(shouldUnlink = true)
                                alertDialog.dismiss()
                            }

                            override fun onNegativeButtonClicked(alertDialog: AlertDialog) {
                                alertDialog.dismiss()
                            }
                        }, shouldNegativeVisible = true, isCanCancel = true)
            }
        }
    }

    /**
     * Only an Intent carrying the token extra starts a link request; a null Intent or one without
     * the extra does nothing, and the switch keeps its state.
     */
    override fun onLoginSuccess(data: Intent?) {
        if (data != null && data.hasExtra("FACEBOOK_ACCESS_TOKEN_BUNDLE_KEY")) {
            val fbAccessToken = data.getStringExtra("FACEBOOK_ACCESS_TOKEN_BUNDLE_KEY")
            requestUpdateFacebookLink(fbAccessToken)
        }
    }

    /**
     * One method serves both directions. Unlink ignores any token, sends "" and calls
     * unlinkFacebook; link sends the token, or "" if it is null, and calls linkFacebook. For
     * example, shouldUnlink = true with a token "abc" still sends "".
     */
    private fun requestUpdateFacebookLink(fbAccessToken: String? = null, shouldUnlink: Boolean = false) {

        val request = FacebookLoginLinkRequest(if (shouldUnlink) "" else fbAccessToken ?: "")
        val requestBodyForLinkFB = RequestHelper.getRequestBodyInRaw(request)

        val request_ =
                if (!shouldUnlink) mMembersService?.linkFacebook(requestBodyForLinkFB)
                else mMembersService?.unlinkFacebook(requestBodyForLinkFB)

        RestHelper.makeRequest(this, request_, true,
                Consumer { response: LinkFacebookResponse? ->

                    if (response?.isSuccess(this, false) == true) {

                        // apply edits the cached profile in place and reassigns it; when no
                        // profile is cached it stays null. facebookId becomes null if the response
                        // lacks it. The switch is refreshed only after this update, so it reads
                        // the new state.
                        mUserManager.mMemberProfile = mUserManager.mMemberProfile?.apply {
                            this.facebookId = response.result?.userProfile?.facebookId
                        }

                        updateLinkFacebookSwitch()

                    } else {
                        // Any unsuccessful or null response shows an error dialog with the server
                        // message, which may be null; the switch keeps its previous state.
                        DialogUtils.createDialogError(this, message = response?.message)
                    }
                })
    }

    private fun setUpViewHeight() {
        val params = llBottomLayout.layoutParams
        // Screen height without the action bar minus the status bar; for example 1800 − 72 = 1728
        // px becomes the bottom area's height.
        val layoutHeight = com.dalnovex.majorcineplex.utils.Utils.getScreenHeightNoActionBar(this) - com.dalnovex.majorcineplex.utils.Utils.getStatusBarHeight(this)
        params.height = layoutHeight
        llBottomLayout.layoutParams = params
        llBottomLayout.invalidate()
        // requestLayout is needed because changing layoutParams.height alone does not trigger a
        // new measure pass.
        llBottomLayout.requestLayout()
    }

    private fun setOnTabChange() {

        // Tab 0, the detail fragment, is shown first, so its screen view is tracked once here
        // without a click.
        MajorApplication.trackScreenView(this, "mgen_detail")

        // The swap runs 300 ms after a click, posted on the button group. Position 0 shows details
        // and any other position shows card info; each click builds a new fragment instance.
        sgbgMyProfile.setOnClickedButtonListener { position ->

            sgbgMyProfile.postDelayed({

                if (position == 0) {
                    MajorApplication.trackScreenView(this, "mgen_detail")
                    replaceBaseFragment(R.id.fl_profile_details_fragment_container, MyProfileDetailFragment())
                } else {
                    MajorApplication.trackScreenView(this, "mgen_card_info")
                    replaceBaseFragment(R.id.fl_profile_details_fragment_container, MyProfileCardInfoFragment())
                }
            }, 300)
        }
    }

    private fun controlScrollView() {

        // Only nested-scroll toggling has an effect here; the rest is logging. Scrolling down
        // without reaching the bottom leaves the current setting unchanged.
        nsvMyProfileDetail.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            Log.w(TAG, "Scroll scrollX: $scrollX, scrollY: $scrollY")

            if (scrollY > oldScrollY) {
                Log.i(TAG, "Scroll DOWN")
            }
            if (scrollY < oldScrollY) {
                Log.i(TAG, "Scroll UP")
                nsvMyProfileFragmentContainer.isNestedScrollingEnabled = false
            }
            if (scrollY == 0) {
                Log.i(TAG, "TOP SCROLL")
            }

            if (view != null) {
                // Bottom means scrollY equals content height minus viewport height, for example
                // 2400 − 1600 = 800. It uses exact equality and only the first child, so a scrollY
                // one pixel short does not count.
                if (scrollY == view.getChildAt(0).measuredHeight - view.measuredHeight) {
                    Log.i(TAG, "BOTTOM SCROLL")
                    nsvMyProfileFragmentContainer.isNestedScrollingEnabled = true
                }
            }
        })
    }

    /**
     * 2201 and 2202 are the result codes the avatar activity uses for its two forms. Any other
     * result, such as a cancel, leaves the avatar unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1012) {
            // Avatar saved to a file whose path is kept in shared preferences
            if (resultCode == 2201) {
                val avatarPath = "file://${mSharedPreference.selectedAvatarBitmapPath}"
                val reSize = resources.getDimensionPixelSize(R.dimen._46sdp)

                Picasso.get()
                        .load(avatarPath)
                        .placeholder(R.drawable.ic_seat_select_non_login)
                        .error(R.drawable.ic_seat_select_non_login)
                        .centerCrop()
                        .resize(reSize, reSize)
                        .into(picassoImageTarget)
            }

            // Avatar picked as a Uri in the "data" extra
            if (resultCode == 2202) {
                val extras = data?.extras
                if (extras != null && extras.containsKey("data")) {
                    // The "data" extra must hold a Uri; any other type makes this cast throw.
                    getAvatarDataFromGallery(extras["data"] as Uri)
                }
            }
        }
    }

    /**
     * The upload body is a data URL plus mMemberId. On success the returned iconUrl replaces
     * avatarUrl in the cached profile. The last callback shows the cancellation toast instead.
     */
    private fun updateAvatarIcon(encodedImage: String) {
        val avatarUrl = "data:image/png;base64,$encodedImage"

        val request = UpLoadUserIconRequest(mUserManager.mMemberId, avatarUrl)
        val requestBodyForUpdateAvatar = RequestHelper.getRequestBodyInRaw(request)

        RestHelper.makeRequest(this, mMembersService?.updateAvatar(requestBodyForUpdateAvatar), true,
                Consumer { response: UpdateAvatarResponse? ->
                    if (response?.isSuccess(this) == true) {

                        //set iconUrl
                        val memberProfile = mUserManager.mMemberProfile
                        // When the profile model is null the URL is not stored, yet saveToLocal
                        // still runs for a non-null profile; with no profile nothing is saved.
                        memberProfile?.profileModel?.let { model ->
                            model.avatarUrl = response.result?.iconUrl
                        }
                        memberProfile?.saveToLocal()

                        Log.d("result", response.toString())

                        DialogUtils.showToastDialog(this, getString(R.string.update_avatar_success_message))
                    }
                },
                null,
                Consumer {

                    DialogUtils.showToastDialog(this, getString(R.string.canceled_update_avatar_icon))
                }
        )
    }

    /**
     * A file with no orientation tag defaults to ORIENTATION_NORMAL and is returned unchanged, as
     * are transpose and transverse. An unreadable path throws IOException to the caller.
     */
    @Throws(IOException::class)
    fun modifyOrientation(bitmap: Bitmap, image_absolute_path: String): Bitmap {

        val ei = ExifInterface(image_absolute_path)
        val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                rotateImage(bitmap, 90f)
            }

            ExifInterface.ORIENTATION_ROTATE_180 -> {
                rotateImage(bitmap, 180f)
            }

            ExifInterface.ORIENTATION_ROTATE_270 -> {
                rotateImage(bitmap, 270f)
            }

            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
                flipImage(bitmap, true, false)
            }

            ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                flipImage(bitmap, false, true)
            }

            else -> bitmap
        }
    }

    /**
     * With filter true the pixels are interpolated; a 90 or 270 degree turn swaps the output's
     * width and height.
     */
    private fun rotateImage(bitmap: Bitmap, degree: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degree)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * A scale of −1 on an axis mirrors the image across that axis; createBitmap translates the
     * result back to origin 0,0.
     */
    private fun flipImage(bitmap: Bitmap, horizontal: Boolean, vertical: Boolean): Bitmap {
        val matrix = Matrix()
        matrix.preScale(if (horizontal) -1.toFloat() else 1.toFloat(), if (vertical) -1.toFloat() else 1.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * The largest centred square is cut out first. For a 4000×3000 landscape image, x = 2000 −
     * 1500 = 500 and the side is 3000. For a 3000×4000 portrait image, y = 500. A square stays the
     * same size under any 90-degree rotation.
     */
    private fun getAvatarDataFromGallery(selectedUri: Uri) {

        val photo = MediaStore.Images.Media.getBitmap(this.contentResolver, selectedUri)

        val cropSquare = if (photo.width >= photo.height) Bitmap.createBitmap(photo, photo.width / 2 - photo.height / 2, 0, photo.height, photo.height) // landscape
        else Bitmap.createBitmap(photo, 0, photo.height / 2 - photo.width / 2, photo.width, photo.width)    // portrait

        // ***** ROTATE HERE ***** //

        val rotatedBitmap = try {
            // The EXIF tag is read from the file behind the Uri; rotating by 0 degrees leaves the
            // pixels as they are. If the path lookup or the EXIF read throws, the unrotated crop
            // is used.
            rotateImage(modifyOrientation2(cropSquare, getPath(selectedUri)), 0f)
        } catch (e: Exception) {
            cropSquare
        }

        // The image is scaled to an _80sdp square without filtering, then both shown and uploaded.
        val scaleSquare = Bitmap.createScaledBitmap(
                rotatedBitmap, resources.getDimensionPixelSize(R.dimen._80sdp),
                resources.getDimensionPixelSize(R.dimen._80sdp), false)

        imgUserAvatar.setImageBitmap(scaleSquare)

        val encodedImage = Utils.encodeToBase64(scaleSquare, Bitmap.CompressFormat.JPEG, 100)
        updateAvatarIcon(encodedImage)
    }

    /**
     * Looks up the file-system path in the DATA column of the first row. If the query returns null
     * or no rows, this throws, and the caller's try falls back to the unrotated crop.
     */
    fun getPath(uri: Uri): String {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = managedQuery(uri, projection, null, null, null)
        startManagingCursor(cursor)
        val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.moveToFirst()
        return cursor.getString(column_index)
    }

    /**
     * Uses the same orientation mapping as modifyOrientation, but through rotate and flip. This is
     * the variant that getAvatarDataFromGallery calls.
     */
    @Throws(IOException::class)
    fun modifyOrientation2(bitmap: Bitmap, image_absolute_path: String): Bitmap {
        val ei = ExifInterface(image_absolute_path)
        val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                rotate(bitmap, 90f)
            }
            ExifInterface.ORIENTATION_ROTATE_180 -> {
                rotate(bitmap, 180f)
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> {
                rotate(bitmap, 270f)
            }
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
                flip(bitmap, true, false)
            }
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                flip(bitmap, false, true)
            }
            else -> bitmap
        }
    }

    fun rotate(bitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degrees)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    fun flip(bitmap: Bitmap, horizontal: Boolean, vertical: Boolean): Bitmap {
        val matrix = Matrix()
        matrix.preScale(if (horizontal) -1.toFloat() else 1.toFloat(), if (vertical) -1.toFloat() else 1.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Cancelling the target stops a pending file load from updating the view or starting an upload
     * after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        Picasso.get().cancelRequest(picassoImageTarget)
        Picasso.get().cancelRequest(imgUserAvatar)
    }

    override fun onStop() {
        super.onStop()
        Utils.hideSoftKeyboard(this)
    }

    /**
     * The keyboard is hidden after the default back handling, because the focused edit field can
     * leave it open.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Utils.hideSoftKeyboard(this)
    }
}
