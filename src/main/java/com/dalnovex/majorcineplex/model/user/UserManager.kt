/*
 * Keeps the current member's session. The profile lives in the local Realm store, and the member
 * id, login token, email and logged-in flag are worked out from it on every read. Password,
 * Facebook and auto-register logins post through RestHelper.makeRequest on lazily built Retrofit
 * services. They copy the token and member id into Constant and SharedPreferenceHelper, then save
 * the profile. Logout clears stored data, reloads public lists and re-registers the push token.
 * Replies arrive asynchronously, so callers get results only through the Consumer callbacks they
 * pass.
 */
package com.dalnovex.majorcineplex.model.user

import android.content.Context
import android.graphics.Bitmap
import com.facebook.login.LoginManager
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.helpers.ErrorEntity
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.model.CinemaBrandModel
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.CinemaSystemTypeModel
import com.dalnovex.majorcineplex.model.FollowerProfileResponse
import com.dalnovex.majorcineplex.model.MemberProfileModel
import com.dalnovex.majorcineplex.model.MemberProfileResponse
import com.dalnovex.majorcineplex.model.MovieShowtimeCachingModel
import com.dalnovex.majorcineplex.model.expandable.CinemaExpandModel
import com.dalnovex.majorcineplex.model.expandable.CinemaExpandType
import com.dalnovex.majorcineplex.model.request.AddFollowerForPushRequest
import com.dalnovex.majorcineplex.model.request.AutoRegisterRequest
import com.dalnovex.majorcineplex.model.request.FacebookLoginLinkRequest
import com.dalnovex.majorcineplex.model.request.LoginRequest
import com.dalnovex.majorcineplex.model.request.NotifyRequest
import com.dalnovex.majorcineplex.model.request.UpdateProfileRequest
import com.dalnovex.majorcineplex.model.response.AutoRegisterResponse
import com.dalnovex.majorcineplex.model.response.BaseResponse
import com.dalnovex.majorcineplex.model.response.CinemasListResponse
import com.dalnovex.majorcineplex.model.response.FacebookLoginModel
import com.dalnovex.majorcineplex.model.response.FacebookLoginResponse
import com.dalnovex.majorcineplex.model.response.MoviesListResponse
import com.dalnovex.majorcineplex.model.response.WatchListResponseModel
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.CinemasService
import com.dalnovex.majorcineplex.remote.interfaces.MembersService
import com.dalnovex.majorcineplex.remote.interfaces.MoviesService
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.DownloaderUtils
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.queryFirst
import io.reactivex.functions.Consumer
import org.json.JSONObject

class UserManager(private val context: Context?,
                  val mSharedPreference: SharedPreferenceHelper) {

    /**
     * Built on first use and nullable; every call below goes through ?., so a null service hands a
     * null call to RestHelper.makeRequest.
     */
    private val mMembersService by lazy { ServiceFactory.makeService(MembersService::class.java, context) }
    private val mCinemasService by lazy { ServiceFactory.makeService(CinemasService::class.java, context) }
    private val mMoviesService by lazy { ServiceFactory.makeService(MoviesService::class.java, context) }

    /**
     * Sent as the session field of each AutoRegisterRequest; nothing in this class assigns it.
     */
    var user_session_id: String = ""
    /**
     * Replaced by requestFollowersList with only the followers whose isFollowing is true.
     */
    var mFriendList: ArrayList<MemberProfileModel>? = arrayListOf()

    /**
     * The getter never reads the backing field, so assigning this has no effect. A logged-in
     * member gets the member id and anyone else the device uuid from preferences, which reads as
     * the text "null" if that uuid is null.
     */
    var mAuthorizationKey: String = ""
        get() = if (mIsLoggedIn) mMemberId else mSharedPreference.uuid.toString()

    var mMemberProfile: MemberProfileModel?
        get() {
            // Every read queries the store again, so derived values can change between reads. An
            // empty table gives null, while any RuntimeException from the store,
            // IllegalStateException included, gives a fresh unsaved model.
            return try {
                MemberProfileModel().queryFirst()
            } catch (e: IllegalStateException) {
                MemberProfileModel()
            } catch (e: RuntimeException) {
                MemberProfileModel()
            }
        }
        set(value) {
            // Assigning null neither saves nor deletes anything, which is why logout also calls
            // deleteAll.
            value?.saveToLocal()
        }

    /**
     * True only when a profile is stored and its memberId is non-empty; each check reads the store
     * again.
     */
    val mIsLoggedIn: Boolean
        get() = !mMemberId.isEmpty() && mMemberProfile != null

    val mMemberId: String
        get() = mMemberProfile?.memberId ?: ""

    val mLoginToken: String
        get() = mMemberProfile?.loginToken ?: ""

    var mIconBitmap: Bitmap? = null
        get() {
            // While no bitmap is cached, every read starts a new download and returns null. The
            // download's consumer writes the bitmap back through this property, so later reads
            // return it. Setting null, as setMemberId does on an empty id, forces a fresh
            // download.
            if (field == null) {
                val avatar = mMemberProfile?.profileModel?.avatarUrl
                DownloaderUtils.downloadBitmap(
                    context, avatar, Consumer<Bitmap> { bitmap -> mIconBitmap = bitmap })
            }
            return field
        }

    val mEmail: String
        get() = mMemberProfile?.profileModel?.email ?: ""

    val mIsLinkedFacebook: Boolean
        get() = mMemberProfile?.facebookId?.isNotEmpty() == true

    val isMGenMember: Boolean
        get() = mIsLoggedIn && (mMemberProfile?.mMGenCard != null)

    /**
     * The profile and caches are cleared first so that regPushToken, called last, sees an empty
     * member id and registers the device without a member. Both list requests are asynchronous, so
     * showLoginPage and the push registration run before either reply arrives.
     */
    fun logout(mBaseActivity: BaseActivity?,
               showLoginPage: Boolean = false,
               onLoadMovieList: Consumer<Boolean>? = null) {
        with(mSharedPreference) { firstName = ""; lastName = "" }
        // An empty id clears the cached avatar and deletes every stored profile, so mIsLoggedIn is
        // false from here on.
        setMemberId(mBaseActivity, "")
        mMemberProfile = null
        MemberProfileModel().deleteAll()
        WatchListResponseModel().deleteAll()
        MovieShowtimeCachingModel().deleteAll()   //clear favorite movie
        LoginManager.getInstance().logOut() //clear facebook

        // retrieve public data
        RestHelper.makeRequest(context, mCinemasService?.getCinemasList(), false, Consumer<CinemasListResponse> {
            it?.isSuccess(mBaseActivity, true)
        }, showProgress = false)

        // On success the coming-soon and advance-ticket lists (empty if absent) go into Constant
        // before onLoadMovieList gets true. A transport error gives false, and a reply that
        // isSuccess rejects calls neither.
        RestHelper.makeRequest(context, mMoviesService?.getMoviesList(), false, Consumer<MoviesListResponse> {
            if (it?.isSuccess(mBaseActivity, false) == true) {
                Constant.commingSoonModel = it.mMoviesListModel?.mCommingSoonList
                Constant.movieAdvanceTicketList = it.mMoviesListModel?.mAdvnceTicketList ?: arrayListOf()
                onLoadMovieList?.accept(true)
            }
        }, Consumer {
            onLoadMovieList?.accept(false)
        }, showProgress = false)

        if (showLoginPage) mBaseActivity?.showLoginPage()

        if (mBaseActivity != null) {
            regPushToken(mBaseActivity)
        }
    }

    /**
     * The defaults are read from preferences at call time, and a null or empty token sends
     * nothing. The request carries the token, language, push flag and member id, with null for the
     * member id when nobody is logged in. It is enqueued on a fresh MembersService, and
     * RegPushTokenCallback saves the token on any response.
     */
    fun regPushToken(context: Context, token: String? =
            SharedPreferenceHelper.getInstance(context).pushToken, enablePush: Boolean =
            SharedPreferenceHelper.getInstance(context).isRemindMe) {

        if (!token.isNullOrEmpty()) {
            val notifyReg = NotifyRequest(token, "AOS", SharedPreferenceHelper.getInstance(context).currentLang,
                    enablePush, if (mMemberId.isEmpty()) null else mMemberId)

            with(RequestHelper) {
                val request = getRequestBodyInRaw(notifyReg)

                ServiceFactory.makeService(MembersService::class.java)?.run {
                    updateNotify(request)?.enqueue(RegPushTokenCallback(token, context))
                }
            }
        }
    }

    /**
     * A non-empty id fetches that member's profile. A successful reply is saved as the stored
     * profile, while an unsuccessful one only hides the progress dialog. profileConsumer gets the
     * result either way, possibly null, and transport errors reach errorConsumer as a message. A
     * null or empty id clears the avatar cache and all stored profiles instead.
     */
    fun setMemberId(mBaseActivity: BaseActivity?,
                    memberId: String?,
                    profileConsumer: Consumer<MemberProfileModel>? = null,
                    isShowProgress: Boolean = true, errorConsumer: Consumer<String>? = null) {
        if (memberId != null && !memberId.isEmpty()) {
            RestHelper.makeRequest(context, mMembersService?.getProfile(memberId), true, Consumer<MemberProfileResponse> {
                if (it.isSuccess(context)) {
                    it.result?.saveToLocal()
                } else
                    mBaseActivity?.hideProgressDialog()

                profileConsumer?.accept(it.result)
            }, Consumer<ErrorEntity> { errorConsumer?.accept(it.message) }, showProgress = isShowProgress)
        } else {
            mIconBitmap = null
            MemberProfileModel().deleteAll()
        }
    }

    /**
     * Uses the stored member id, which is empty when logged out. runSilently is inverted into the
     * third makeRequest argument, while the progress flag is always false. A rejected or failed
     * reply calls nothing.
     */
    fun requestFollowersList(context: Context?,
                             responseConsumer: Consumer<ArrayList<MemberProfileModel>>?,
                             getFriendOnly: Boolean = false,
                             runSilently: Boolean = false) {
        RestHelper.makeRequest(context, mMembersService?.getFollowerList(mMemberId), !runSilently,
                responseConsumer = Consumer<FollowerProfileResponse> {
            if (it.isSuccess(context)) {
                // mFriendList is refreshed on each successful reply, even when getFriendOnly is
                // false and the consumer receives the full result.
                mFriendList = it.result?.filter { f -> f.isFollowing == true } as ArrayList<MemberProfileModel>
                when (getFriendOnly) {
                    true -> responseConsumer?.accept(mFriendList)
                    false -> responseConsumer?.accept(it.result)
                }
            }
        }, showProgress = false)
    }

    /**
     * Does nothing and calls no consumer when a member is already logged in. A reply code of 200
     * means success: the new member_id goes to successConsumer, or, without one, the method logs
     * in at once. Other codes pass the message to errorConsumer, and transport failures reach
     * neither consumer.
     */
    fun requestAutoRegister(mBaseActivity: BaseActivity? = (context as? BaseActivity),
                            phone: String = "",
                            email: String = "",
                            facebookId: String = "",
                            successConsumer: Consumer<String>? = null,
                            errorConsumer: Consumer<String>? = null) {

        if (!mIsLoggedIn) {
            val autoRegisterRequest = AutoRegisterRequest(user_session_id, null, phone, facebookId, email)
            val requestBody = RequestHelper.getRequestBodyInRaw(autoRegisterRequest)
            val response = mMembersService?.autoRegister(requestBody)

            RestHelper.makeRequest(context, response, false, responseConsumer = Consumer<AutoRegisterResponse> {
                when (it.code == 200) {
                    // The auto-login uses the given email as username and the phone from the reply
                    // as password.
                    true -> if (successConsumer == null) {
                        //auto login
                        requestLogin(mBaseActivity, email, it.result?.phone ?: "")
                    } else successConsumer.accept(it.result?.member_id)
                    else -> errorConsumer?.accept(it.message)
                }
            }, showProgress = false)
        }
    }

    /**
     * A 200 reply stores the token and member id in Constant and preferences, sets keep-me-login
     * and copies the verify flag. The profile is saved before successConsumer runs, so the
     * consumer already sees mIsLoggedIn true. Other codes pass the message to errorConsumer.
     */
    fun requestLogin(mBaseActivity: BaseActivity?,
                     username: String, password: String,
                     successConsumer: Consumer<MemberProfileModel>? = null,
                     errorConsumer: Consumer<String>? = null,
                     showProgress: Boolean = true) {

        val loginRequest = LoginRequest(username, password)
        val requestBody = RequestHelper.getRequestBodyInRaw(loginRequest)
        val response = mMembersService?.memberLogin(requestBody)

        RestHelper.makeRequest(context, response, false, responseConsumer = Consumer<MemberProfileResponse> {
            when (it.code == 200) {
                true -> {
                    Constant.logintToken = it.result?.loginToken
                    val memberId = it.result?.memberId ?: ""
                    Constant.formMemberID = memberId


                    with(mSharedPreference) {
                        // The !! assertions require a 200 reply to carry a result with a login
                        // token; without one a NullPointerException is thrown inside this
                        // callback.
                        storedLoginToken = it.result?.loginToken!!
                        this.memberId = memberId
                        setKeepMeLogin(true)
                        isMemberVerify = it.result!!.isConfirm
                    }
                    //save...
                    setMemberId(mBaseActivity, it.result?.memberId, isShowProgress = false)
                    // Saving here makes the login result the stored profile at once; the
                    // asynchronous setMemberId fetch just above later overwrites it with its
                    // reply.
                    it.result?.saveToLocal()

                    successConsumer?.accept(it.result)
                }
                else -> errorConsumer?.accept(it.message)
            }
        }, showProgress = showProgress)
    }

    /**
     * Set true after a Facebook login that needed no registration; never reset in this class.
     */
    private var isOneFBlogin = false
    /**
     * A 200 reply flagged needRegister, or any 500 reply, goes to autoRegisterFacebook, which on
     * success calls back here with isRegister true. Any other 200 reply stores the session, takes
     * the names from Facebook, saves the profile and runs successConsumer. Other codes and
     * transport errors give errorConsumer a message.
     */
    fun requestFacebookLoginAndAutoRegister(mBaseActivity: BaseActivity?,
                                            facebookToken: String,
                                            facebookObject: JSONObject,
                                            showProgress: Boolean = false,
                                            successConsumer: Consumer<FacebookLoginModel>? = null,
                                            errorConsumer: Consumer<String>? = null,
                                            isRegister: Boolean = false) {

        val request = FacebookLoginLinkRequest(facebookToken)
        val requestBody = RequestHelper.getRequestBodyInRaw(request)
        val response = mMembersService?.loginFacebook(requestBody)

        RestHelper.makeRequest(mBaseActivity, response, true, Consumer<FacebookLoginResponse> {
            when (it.code == 200) {
                true -> {
                    //need register or not
                    if (it.result?.needRegister == true)
                        autoRegisterFacebook(mBaseActivity, facebookToken, facebookObject, successConsumer, errorConsumer)
                    else {
                        // Runs only when the reply carries a login token; without one Constant and
                        // preferences keep their old values, but the profile below is still saved.
                        it.result?.userProfile?.loginToken?.run {
                            Constant.logintToken = it.result!!.userProfile!!.loginToken
                            val memberId = it.result!!.userProfile!!.memberId ?: ""
                            Constant.formMemberID = memberId
                            mSharedPreference.storedLoginToken = it.result!!.userProfile!!.loginToken!!
                            mSharedPreference.memberId = it.result!!.userProfile!!.memberId ?: ""
                        }
                        isOneFBlogin = true

                        var firstName = ""
                        var lastName = ""
                        if (facebookObject.has("name")) {
                            // Only the first two space-separated words are used: "A B C" gives
                            // first name "A" and last name "B", and "A" alone leaves the last name
                            // empty.
                            val fullName = facebookObject.getString("name").split(" ")
                            if (fullName.isNotEmpty()) {
                                firstName = fullName[0]
                                if (fullName.size > 1) {
                                    lastName = fullName[1]
                                }
                            }
                        }
                        mSharedPreference.firstName = firstName
                        mSharedPreference.lastName = lastName

                        // for registration only
                        // replace facebook profile if current profile's firstname | lastname is null ( expected error )
                        if (isRegister) {
                            var needUpdateProfile = false
                            // During registration only the missing name parts are filled from
                            // Facebook; a stored part is kept.
                            if (it.result?.userProfile?.profileModel?.firstName.isNullOrEmpty()) {
                                it.result?.userProfile?.profileModel?.firstName = firstName
                                needUpdateProfile = true
                            }

                            if (it.result?.userProfile?.profileModel?.lastName.isNullOrEmpty()) {
                                it.result?.userProfile?.profileModel?.lastName = lastName
                                needUpdateProfile = true
                            }

                            // Saved first because requestUpdateProfile builds its request from the
                            // stored profile, not from this reply.
                            mMemberProfile = it.result?.userProfile
                            mSharedPreference.setKeepMeLogin(true)
                            // When nothing needs updating, successConsumer is called straight away.
                            if (needUpdateProfile) {
                                // A failed update still reports success with the login result. A
                                // reply that isSuccess rejects calls neither consumer.
                                requestUpdateProfile(mBaseActivity, Consumer<MemberProfileModel> { _ ->
                                    successConsumer?.accept(it.result)
                                }, errorConsumer = Consumer<String> { s -> successConsumer?.accept(it.result) })

                            } else {
                                successConsumer?.accept(it.result)
                            }
                        } else {
                            // Outside registration, if either part is missing both are replaced
                            // with the Facebook values.
                            if (it.result?.userProfile?.profileModel?.firstName.isNullOrEmpty() ||
                                    it.result?.userProfile?.profileModel?.lastName.isNullOrEmpty()) {
                                it.result?.userProfile?.profileModel?.firstName = firstName
                                it.result?.userProfile?.profileModel?.lastName = lastName
                            }

                            mMemberProfile = it.result?.userProfile
                            mSharedPreference.setKeepMeLogin(true)
                            successConsumer?.accept(it.result)
                        }

                        // retrieve public data again
                        RestHelper.makeRequest(context, mCinemasService?.getCinemasList(), false, Consumer<CinemasListResponse> {
                            it?.isSuccess(mBaseActivity, true)
                        }, showProgress = false)
                    }
                }
                else -> {
                    // A 500 reply is handled like needRegister and triggers auto-registration.
                    if (it.code == 500) {
                        autoRegisterFacebook(mBaseActivity, facebookToken, facebookObject, successConsumer, errorConsumer)
                    } else
                        errorConsumer?.accept(it.message)
                }
            }
            // The Facebook SDK session is cleared after every reply handled here, but not after a
            // transport error.
            LoginManager.getInstance().logOut() //clear facebook
        }, Consumer<ErrorEntity> {
            errorConsumer?.accept(it.message)
        }, showProgress = showProgress)
    }

    /**
     * Requires the Facebook object to have an "id"; otherwise nothing happens and no consumer
     * runs. The email is sent empty when absent, and the phone is always empty. If someone is
     * already logged in, requestAutoRegister does nothing and neither consumer runs.
     */
    private fun autoRegisterFacebook(mBaseActivity: BaseActivity?,
                                     facebookToken: String,
                                     facebookObject: JSONObject?,
                                     successConsumer: Consumer<FacebookLoginModel>? = null,
                                     errorConsumer: Consumer<String>? = null) {

        if (facebookObject != null && facebookObject.has("id")) {
            val facebookID = facebookObject.getString("id")
            var email = ""
            if (facebookObject.has("email"))
                email = facebookObject.getString("email") ?: ""

            //need register -> link to existed email | create new
            requestAutoRegister(mBaseActivity, "", email, facebookID, Consumer {
                requestFacebookLoginAndAutoRegister(mBaseActivity, facebookToken, facebookObject, false, successConsumer, errorConsumer, true)
            }, Consumer {
                errorConsumer?.accept(it)
            })
        }
    }

    /**
     * Sends the stored member id, phone and id or passport, each empty when missing, plus a
     * profile model that may be null. successConsumer runs only for a reply isSuccess accepts, and
     * transport errors go to errorConsumer.
     */
    private fun requestUpdateProfile(mBaseActivity: BaseActivity?,
                                     successConsumer: Consumer<MemberProfileModel>? = null,
                                     errorConsumer: Consumer<String>? = null) {

        val memberId = mMemberProfile?.memberId ?: ""
        val phone = mMemberProfile?.phone ?: ""
        val idOrPassport = mMemberProfile?.idOrPassport ?: ""
        val profileModel = mMemberProfile?.profileModel

        val request = UpdateProfileRequest(memberId, phone, idOrPassport, profileModel)
        val requestBody = RequestHelper.getRequestBodyInRaw(request)
        val response = mMembersService?.updateProfile(requestBody)

        RestHelper.makeRequest(context, response, true, Consumer<MemberProfileResponse> {
            if (it.isSuccess(context)) {
                successConsumer?.accept(it.result)
            }
        }, Consumer<ErrorEntity> {
            errorConsumer?.accept(it.message)
        })
    }

    fun postAddFollowerForPush(arrayMemberIds: Array<String>) {
        val addFollowerForPushRequest = AddFollowerForPushRequest(arrayMemberIds);
        val requestBody = RequestHelper.getRequestBodyInRaw(addFollowerForPushRequest)
        val response = mMembersService?.addFollowerForPush(requestBody)

        RestHelper.makeRequest(context, response, true, Consumer<BaseResponse> { })
    }

    /**
     * Rebuilds Constant.cinemaListByType from the stored cinemas under brand, system, area and
     * favorite keys. A new map replaces the old one before any group is added. Each group pairs a
     * header model with its cinemas, and empty groups are left out.
     */
    fun updateDisplayCinema() {
        val shortCinema = CinemaModel().queryAll()
        val brandType = CinemaBrandModel().queryAll()
        val systemType = CinemaSystemTypeModel().queryAll()

        Constant.cinemaListByType = HashMap()
        //short by brand
        val brandList: ArrayList<CinemaExpandModel> = arrayListOf()
        // Brand groups follow the stored brand order, and the cinemas in each keep their stored
        // order.
        brandType?.forEach { brand: CinemaBrandModel ->
            val filteredList = shortCinema!!.filter { cinema: CinemaModel -> cinema.brandId.equals(brand.id) }
            if (filteredList.isNotEmpty()) {
                brandList.add(CinemaExpandModel(brand, ArrayList(filteredList)))
            }
        }
        Constant.cinemaListByType[CinemaExpandType.BRAND.toString()] = brandList

        //short by system
        val systemList: ArrayList<CinemaExpandModel> = arrayListOf()
        // A cinema with several system types appears in each matching group; a null
        // systemTypesList matches none.
        systemType?.forEach { system: CinemaSystemTypeModel ->
            val filteredList = shortCinema!!.filter { cinema: CinemaModel -> cinema.systemTypesList?.contains(system.id) == true }
            if (filteredList.isNotEmpty()) {
                systemList.add(CinemaExpandModel(system, ArrayList(filteredList)))
            }
        }
        Constant.cinemaListByType[CinemaExpandType.SYSTEM.toString()] = systemList


        //short by zone
        val zoneList: ArrayList<CinemaExpandModel> = arrayListOf()

        // groupBy keeps first-seen key order, so sorting first orders the zones. For example, A
        // (zone 1, group 2), B (zone 2, group 1) and C (zone 1, group 2) sort to B, A, C, which
        // puts zone 2 before zone 1.
        val groupByZoneMap =  shortCinema?.sortedWith(ZoneGroupComparator<CinemaModel>())?.groupBy { cinema: CinemaModel -> cinema.zone?.zoneId }
        groupByZoneMap?.forEach {
            // This matches the zone id exactly. Cinemas with a null zone id match no group.
            val filteredList = shortCinema!!.filter { cinema: CinemaModel -> cinema.zone?.zoneId?.equals(it.key) == true }
            if (filteredList.isNotEmpty()) {
                // The header is the zone's first sorted cinema, and the title is its zone name, or
                // the text "null" if absent. The members come from the unsorted list, so they keep
                // their stored order.
                zoneList.add(CinemaExpandModel(it.value.first(), ArrayList(filteredList), it.value.first().zone?.zoneName.toString(), false))
            }
        }
        Constant.cinemaListByType[CinemaExpandType.AREA.toString()] = zoneList

        //show favorite
        val favouriteList: ArrayList<CinemaExpandModel> = arrayListOf()
        // Grouped by brand like the brand list, but only cinemas flagged isFavorite are kept.
        brandType?.forEach { brand: CinemaBrandModel ->
            val filteredCondition = shortCinema!!.filter { cinema: CinemaModel -> cinema.brandId.equals(brand.id) }

            //criteria
            val filteredList = filteredCondition.filter { cinema: CinemaModel -> cinema.isFavorite }
            if (filteredList.isNotEmpty()) {
                favouriteList.add(CinemaExpandModel(brand, ArrayList(filteredList)))
            }
        }
        Constant.cinemaListByType[CinemaExpandType.FAVORITE.toString()] = favouriteList
    }

}
