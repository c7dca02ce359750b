// Stand-in for the app's back end (every host in shared/API.md): an okhttp3 MockWebServer with a
// Dispatcher on 127.0.0.1. Not the real service. Its state is seeded from standin-data.json and every
// answer is computed from the request and that state. Payment gateways always answer unpaid; only a
// test's own call to markPaid() marks a payment paid.
package com.dalnovex.majorcineplex.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.InputStreamReader
import java.net.InetAddress
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.Locale
import java.util.Random
import javax.imageio.ImageIO

class StandInServer(dataResource: String = "standin-data.json") {

    /** When false, check_version answers {"status":false} (the app's forced-update gate). */
    @Volatile
    var versionGateOpen = true

    /** Set by a test to act as the customer at the gateway: called with each new gateway payment's
     * ref as it is created (e.g. `{ markPaid(it) }` for a customer who pays at once). */
    @Volatile
    var onPaymentCreated: ((String) -> Unit)? = null

    val server = MockWebServer()
    /** The base URL to give the app (system property `api.base.url`). */
    val url: String get() = "http://127.0.0.1:${server.port}/"

    private val lock = Any()
    /**
     * The fixed seed makes every OTP code and login token the same from run to run, where a live
     * service draws unpredictable ones.
     */
    private val random = Random(7)
    private val zone = ZoneId.systemDefault()
    private val today: LocalDate = LocalDate.now(zone)
    private var seq = 5000
    private fun next(prefix: String) = "$prefix${++seq}"

    // ---- seeded data ----
    private val data: JsonObject = javaClass.classLoader.getResourceAsStream(dataResource)?.use {
        JsonParser().parse(InputStreamReader(it, Charsets.UTF_8)).asJsonObject
    } ?: throw IllegalStateException("$dataResource is not on the class path")
    private val movies = data.arr("movies").map { it.asJsonObject }
    private val cinemas = data.arr("cinemas").map { it.asJsonObject }
    private val systems = data.arr("systems").map { it.asJsonObject }
    private val plans = data.o("seat_plans")
    private val holdMinutes = data.i("hold_minutes", 10)
    private val ticketLimit = data.i("ticket_limit", 8)
    private val studentQuota = data.i("student_quota", 2)
    private val snackPrice = data.arr("snacks").associate { it.asJsonObject.s("ItemId") to it.asJsonObject.i("PriceInCents") }
    private val shows = LinkedHashMap<String, Show>()
    private val members = LinkedHashMap<String, Member>()
    private val cards = LinkedHashMap<String, MCashCard>()
    private val rewardStock = HashMap<String, Int>()
    private val promoQuota = HashMap<String, Int>()

    // ---- state kept while running ----
    private val sold = HashMap<String, MutableSet<String>>()           // show id -> seat keys
    private val holds = HashMap<String, Hold>()                         // hold key (user session) -> hold
    private val userSessions = HashMap<String, Show>()                  // user session id -> show
    private val loginTokens = HashMap<String, String>()                      // loginToken -> member id
    private val otps = HashMap<String, Otp>()                           // phone / email -> code issued
    private val resetAllowed = HashSet<String>()                        // keys whose OTP was verified
    private val orders = LinkedHashMap<String, Order>()                 // trans number -> order
    private val payments = LinkedHashMap<String, Payment>()             // payment ref -> payment
    private val storedCards = HashMap<String, MutableList<JsonObject>>() // authorization -> saved cards
    private val pushTokens = HashMap<String, JsonObject>()
    private val notifications = ArrayList<Note>()
    private val avatars = HashMap<String, ByteArray>()
    private val newsReads = HashMap<String, Int>()                     // news id -> read count
    private val challengeDone = HashSet<String>()                       // member id/challenge id answered right

    /**
     * Each instance starts again from the seed and keeps every later change in memory only, so
     * nothing outlives it. A live service keeps its accounts and orders.
     */
    init {
        for (s in data.arr("showtimes").map { it.asJsonObject }) {
            val movie = movies.first { it.s("id") == s.s("movie_id") }
            val cinema = cinemas.first { it.s("id") == s.s("cinema_id") }
            val hall = cinema.arr("halls").map { it.asJsonObject }.first { it.i("screen_number") == s.i("hall") }
            for (d in s.arr("days")) for (t in s.arr("times")) {
                val day = today.plusDays(d.asLong)
                val id = "${cinema.s("id")}-${hall.i("screen_number")}-${day.format(DateTimeFormatter.BASIC_ISO_DATE)}-${t.asString.replace(":", "")}"
                shows[id] = Show(id, movie, cinema, hall, plans.o(hall.s("plan")), day, t.asString, s.arr("language"))
            }
        }
        for (m in data.arr("members").map { it.asJsonObject }) {
            val member = Member(m.s("member_id"), m.s("username"), m.s("password"), m.s("phone"), m.s("email"),
                    m.s("firstname"), m.s("lastname"), m.s("gender"), m.s("date_of_birth"), m.s("member_type"),
                    m.i("points"), m.b("verified"))
            m.arr("following").forEach { member.following.add(it.asString) }
            m.arr("favoriteCinema").forEach { member.favoriteCinemas.add(it.asString) }
            m.arr("point_history").forEach { member.pointHistory.add(it.asJsonObject) }
            m.arr("rewards").forEach { rw -> member.rewards.add(rw.asJsonObject.deepCopy().apply { addProperty("strDueDate", today.plusDays(rw.asJsonObject.l("due_offset")).toString()); remove("due_offset") }) }
            members[member.id] = member
        }
        for (c in data.arr("mcash_cards").map { it.asJsonObject }) {
            cards[c.s("strCardNo")] = MCashCard(c.s("strCardNo"), c, c.i("balance"), c.s("owner"), c.b("isDefault")).apply { lastUpdate = "${today.plusDays(c.l("last_topup_offset"))}T10:00:00" }
        }
        data.arr("rewards").forEach { rewardStock[it.asJsonObject.s("strRewardID")] = it.asJsonObject.i("intStockBalance") }
        data.arr("ticket_promotions").forEach { promoQuota[it.asJsonObject.s("PromotionID")] = it.asJsonObject.s("RemainSeat").toIntOrNull() ?: 0 }
        data.arr("notifications").forEach { notifications.add(Note(it.asJsonObject, null)) }
    }

    fun start(): StandInServer {
        server.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(lock) {
                try {
                    route(Req(request))
                } catch (e: Exception) {
                    e.printStackTrace()
                    json(500, envelope(500, "Stand-in server error: ${e.message}", null))
                }
            }
        })
        java.util.logging.Logger.getLogger(MockWebServer::class.java.name).level = java.util.logging.Level.WARNING
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return this
    }

    fun shutdown() = server.shutdown()

    // ---- calls for tests only (never reachable over HTTP) ----

    /** Marks a payment paid, as the gateway would after the customer paid. [ref] is a trans
     * number, payment order id, charge id or top-up ref. Returns false when nothing matched. */
    fun markPaid(ref: String): Boolean {
        synchronized(lock) {
            val p = payments[ref] ?: payments.values.firstOrNull { it.orderTrans == ref } ?: return false
            if (p.paid) return true
            p.paid = true
            p.orderTrans?.let { orders[it]?.paid = true }
            p.parent?.let { payments[it]?.paid = true }
            if (p.topupCard != null) cards[p.topupCard]?.let { it.balance += p.units; history(it, p.units, "Top-up") }
            return true
        }
    }

    /** The one-time code last issued for a phone number or e-mail: prefix (shown by the app) and digits. */
    fun issuedOtp(phoneOrEmail: String): Pair<String, String>? = synchronized(lock) { otps[phoneOrEmail]?.let { it.prefix to it.digits } }

    fun balanceOf(cardNo: String): Int? = synchronized(lock) { cards[cardNo]?.balance }

    /** The amount in cents a payment (by ref) was asked to charge. */
    fun amountOf(ref: String): Int? = synchronized(lock) { payments[ref]?.cents }

    fun isSeatTaken(sessionId: String, seatLabel: String): Boolean {
        synchronized(lock) {
            val show = shows[sessionId] ?: return false
            purge()
            return taken(show).any { label(show, it) == seatLabel }
        }
    }

    // ---- routing ----

    private fun route(r: Req): MockResponse {
        purge()
        val p = r.path
        val seg = p.split("/")
        val m = r.method
        when {
            m == "GET" && p == "check_version" -> return json(200, obj("status" to versionGateOpen))
            m == "GET" && p == "get_payment_status" -> return json(200, obj("payment" to true, "reserve" to true))
            m == "GET" && p == "api/payment_channel" -> return json(200, obj("payment_method" to listOf(
                    obj("id" to 1, "channelName" to "ABA KHQR", "channelDescription" to "Scan to pay with any banking app", "paymentKey" to "abapay_khqr_deeplink", "icon" to 0, "enabled" to 1),
                    obj("id" to 2, "channelName" to "Credit/Debit Card", "channelDescription" to "Visa, Mastercard", "paymentKey" to "cards", "icon" to 0, "enabled" to 1))))
            m == "GET" && p == "api/landing_page" -> return json(200, data.o("landing_popup"))
            m == "GET" && seg.size == 3 && p.startsWith("api/order/") -> return ticketPreview(seg[2])
            m == "POST" && p == "api/booking/v2" -> return reserve(r)
            m == "GET" && p.startsWith("qr/") -> return qrImage(seg.last().removeSuffix(".png"))
            m == "GET" && p.startsWith("avatar/") -> return avatars[seg.last()]?.let { MockResponse().setHeader("Content-Type", "image/jpeg").setBody(Buffer().write(it)) } ?: notFound(p)
            m == "GET" && p.startsWith("payment/page/") -> return MockResponse().setHeader("Content-Type", "text/html")
                    .setBody("<html><body><h3>Payment ${seg.last()}</h3><p>Amount: ${payments[seg.last()]?.let { String.format(Locale.US, "%.2f", it.cents / 100.0) }}</p><p>Waiting for payment.</p></body></html>")
            seg.size >= 3 && seg[0] == "member" && seg[1] == "profile" && m == "GET" -> return memberProfilePaths(r, seg)
        }
        return when ("$m $p") {
            // apps / banners
            "GET app/init" -> ok(appInit())
            "GET app/quotes" -> ok(obj("movie_quote" to listOf(obj("quote" to "Every river finds the sea.", "role" to "Father", "movie" to "The River Kingdom"))))
            "GET locations" -> ok(obj("locations" to cinemas.map {
                obj("id" to it.s("id"), "name_en" to it.s("name"), "name_th" to it.s("name_alt"), "message_en" to "You are near ${it.s("name")}.",
                        "message_th" to "You are near ${it.s("name_alt")}.", "lat" to it.s("latitude"), "lng" to it.s("longitude"), "radius" to "300", "status" to 1)
            }))
            "GET get_banner", "GET get_banner_seat_plan" -> ok(data.arr("banners"))
            "GET banner/home" -> ok(obj("banners" to data.arr("banners")))
            // movies & cinemas
            "GET movies/list" -> ok(moviesList())
            "GET movies/details" -> movieDetails(r.q("movie_id"), r.q("member_id"))
            "GET movies/showtime-default" -> ok(movieShowtime(r.q("movie_id"), day(r.q("time")), null, null))
            "GET movies/showtime-nearby" -> ok(movieShowtime(r.q("movie_id"), day(r.q("time")), null, r.q("lat").toDoubleOrNull()?.let { it to (r.q("lng").toDoubleOrNull() ?: 0.0) }))
            "POST movies/showtime" -> ok(movieShowtime(r.b.s("movie_id"), day(r.b.s("date")), null, r.b.s("lat").toDoubleOrNull()?.let { it to (r.b.s("long").toDoubleOrNull() ?: 0.0) }))
            "POST movies/showtime-favor" -> ok(movieShowtime(r.b.s("movie_id"), day(r.b.s("date")), r.b.arr("fav").map { it.asString }, null))
            "POST movies/showtime-other" -> ok(movieShowtime(r.b.s("movie_id"), day(r.b.s("date")), r.b.arr("other").map { it.asString }, null))
            "GET cinema/list" -> ok(cinemaList(r.q("movieId")))
            "POST reward/cinema" -> ok(cinemaList())
            "GET cinema/showtime-cinema" -> cinemaShowtime(r)
            // seats & tickets
            "GET seat/seat-plan" -> seatPlan(r.q("cinema_id"), r.q("session_id"), r.member())
            "GET ticket/expressshowtime" -> {
                val now = LocalDateTime.now(zone)
                val list = shows.values.filter { it.cinema.s("id") == r.q("cinema_id") && it.movie.s("id") == r.q("film_id") && it.day == today }.sortedBy { it.time }
                val next = list.firstOrNull { !it.at().isBefore(now) }
                ok(obj("showtime" to list.map { obj("session_id" to it.id, "showtime" to it.stamp(), "time" to it.stamp(), "language" to it.lang(), "old" to it.at().isBefore(now), "current" to (it === next), "active" to !it.at().isBefore(now)) },
                        "recommend_information" to next?.let { obj("id" to it.id, "time" to it.stamp(), "theatre" to it.hall.s("screen_name")) }))
            }
            "GET ticket/seatplan" -> seatPlan(r.q("cinema_id"), r.q("session_id"), members[r.q("user_id")] ?: r.member())
            "POST seat/setseat", "POST ticket/setseat" -> setSeat(r)
            "POST seat/cancel" -> { release(r.b.s("user_session_id")); ok(null, "Seats released") }
            "POST ticket/cancelseat" -> { release(r.b.s("vista_session_id")); ok(null, "Seats released") }
            "GET snack_or_others/list" -> ok(data.arr("snacks").map { it.asJsonObject.deepCopy().apply { addProperty("Quantity", holds[r.q("user_session_id")]?.snacks?.get(get("ItemId").asString) ?: 0) } })
            "POST snack_or_others/add" -> addSnacks(r)
            "POST seat/student" -> studentTickets(r)
            "POST seat/complete", "POST ticket/complete" -> completeBooking(r)
            "POST seat/status" -> ok(orders.values.filter { it.memberId != null && it.memberId == r.member()?.id }.map {
                obj("order_id" to it.trans, "payment_gateway" to it.paymentOption, "status" to if (it.paid) "paid" else if (it.reserveOnly) "reserved" else "unpaid",
                        "amount" to it.cents, "movie_name" to it.show.movie.s("name"), "cinema_name" to it.show.cinema.s("name"), "theatre_name" to it.show.hall.s("screen_name"),
                        "showtime" to it.show.stamp(), "language" to it.show.lang(), "system_type" to it.show.system().s("name"), "last_update" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(it.createdAt))
            })
            // promotions
            "GET promotion/category" -> ok(data.arr("promotion_categories"))
            "GET promotion/list" -> ok(data.arr("promotions").map { it.asJsonObject }.filter { r.q("promotion_category_id").isEmpty() || it.s("promotionCategoryId") == r.q("promotion_category_id") }.map { promotionJson(it) })
            "GET promotion/restaurant" -> ok(data.arr("promotions").map { it.asJsonObject }.map {
                obj("title" to it.s("title"), "file" to it.s("promotionImage"), "banner" to it.s("promotionImage"), "description" to it.s("description"), "endDate" to today.plusDays(it.l("day_offset")).toString())
            })
            "GET promotion/ticket" -> ok(data.arr("ticket_promotions").map { it.asJsonObject }.map { p ->
                p.deepCopy().apply { remove("codes"); remove("discount_cents"); addProperty("RemainSeat", (promoQuota[p.s("PromotionID")] ?: 0).toString()) }
            })
            "POST promotion/ticket" -> applyPromotion(r, bank = false)
            "POST promotion/bank/apply" -> applyPromotion(r, bank = true)
            "POST promotion/cancel", "POST promotion/bank/cancel" -> cancelPromotions(r, listOf(r.b.s("code")))
            "POST promotion/cancel/all" -> cancelPromotions(r, r.b.arr("code").map { it.asString })
            // rewards
            "GET reward/list" -> ok(obj("category" to data.arr("reward_categories"), "rewards" to data.arr("rewards").map { rw ->
                rw.asJsonObject.deepCopy().apply { addProperty("intStockBalance", rewardStock[get("strRewardID").asString] ?: 0); addProperty("strStartDate", today.minusDays(10).toString()); addProperty("strEndDate", today.plusDays(60).toString()) }
            }))
            "GET reward/myreward" -> members[r.q("member_id")]?.let { mem ->
                ok(obj("valid" to mem.rewards.filter { it.s("strDueDate") >= today.toString() }, "expired" to mem.rewards.filter { it.s("strDueDate") < today.toString() }))
            } ?: fail(404, "Member not found.")
            "POST reward/redeem" -> redeem(r)
            // accounts (password reset by e-mail)
            "POST account/initiatepasswordreset", "POST account/resendauthenticationcode" -> {
                val email = r.b.s("email").lowercase()
                if (members.values.none { it.email.lowercase() == email }) fail(404, "No account uses this e-mail address.")
                else ok(obj("refCode" to issue(email).ref, "isSuccess" to true), "A code was sent to $email")
            }
            "POST account/verifycodewithemail" -> {
                val email = r.b.s("email").lowercase()
                if (checkOtp(email, r.b.s("code"))) { resetAllowed.add(email); ok(obj("isSuccess" to true)) } else fail(400, "The code is not correct.")
            }
            "POST account/resetmemberpassword" -> {
                val email = r.b.s("email").lowercase()
                val mem = members.values.firstOrNull { it.email.lowercase() == email }
                when {
                    mem == null -> fail(404, "No account uses this e-mail address.")
                    !resetAllowed.remove(email) -> fail(403, "Please verify the code sent to your e-mail first.")
                    r.b.s("password").length < 6 -> fail(400, "The password must have at least 6 characters.")
                    else -> { mem.password = r.b.s("password"); ok(obj("isSuccess" to true), "Your password was changed.") }
                }
            }
            else -> memberRoutes(r) ?: paymentRoutes(r) ?: liveRoutes(r) ?: notFound(p)
        }
    }

    private fun memberRoutes(r: Req): MockResponse? {
        val b = r.b
        return when ("${r.method} ${r.path}") {
            "POST member/login", "POST member/mgenlogin" -> {
                val user = b.s("username").trim().lowercase()
                val mem = members.values.firstOrNull { user.isNotEmpty() && (it.email.lowercase() == user || it.phone == user || it.username.lowercase() == user) }
                // A failed login carries its message in result.msg / msg_alt, which is where the login screen reads it.
                if (mem == null || mem.password != b.s("password")) json(200, envelope(401, "The user name or password is not correct.",
                        obj("msg" to "The user name or password is not correct.", "msg_alt" to "The user name or password is not correct.")))
                else {
                    val token = "LT" + java.lang.Long.toHexString(random.nextLong())
                    loginTokens[token] = mem.id
                    ok(profile(mem, mem, token))
                }
            }
            "POST member/logout" -> { r.tokens().forEach { loginTokens.remove(it) }; ok(null, "Logged out") }
            "PUT member/profile" -> updateProfile(r)
            "GET member/card" -> ok(data.arr("member_cards"))
            "POST member/contactlist" -> {
                val me = b.s("member_id")
                val phones = b.arr("contactList").map { it.asJsonObject.s("phone").filter { c -> c.isDigit() } }.filter { it.isNotEmpty() }
                val emails = b.arr("contactList").map { it.asJsonObject.s("email").lowercase() }.filter { it.isNotEmpty() }
                ok(members.values.filter { it.id != me && (it.phone in phones || it.email.lowercase() in emails) }.map { memberModel(it) })
            }
            "PUT member/cinema/favourite", "DELETE member/cinema/favourite" -> withMember(b.s("member_id")) { mem ->
                if (r.method == "PUT") b.arr("favoriteCinema").forEach { mem.favoriteCinemas.add(it.asString) } else mem.favoriteCinemas.remove(b.s("deleteCinema"))
                ok(obj("favoriteCinema" to mem.favoriteCinemas.toList()))
            }
            "PUT member/profile/follower" -> withMember(b.s("member_id")) { mem ->
                val ids = b.arr("follower_member_id").map { it.asString }.filter { it != mem.id && members.containsKey(it) }
                if (ids.isEmpty()) fail(404, "Member not found.") else { mem.following.addAll(ids); ok(obj("following" to true)) }
            }
            "DELETE member/profile/follower" -> withMember(b.s("member_id")) { mem ->
                val id = b.get("follower_member_id")?.let { if (it.isJsonArray) it.asJsonArray.firstOrNull()?.asString else it.asString } ?: ""
                mem.following.remove(id); ok(obj("following" to false))
            }
            "POST member/checkpw" -> r.member()?.let { ok(obj("correct_password" to (it.password == b.s("password")), "error" to if (it.password == b.s("password")) "" else "Wrong password")) } ?: fail(401, "Please log in.")
            "PUT member/changepw" -> r.member()?.let { mem ->
                val old = b.s("old_password").ifEmpty { b.s("password") }
                val new = b.s("new_password")
                when {
                    old != mem.password -> fail(400, "The current password is not correct.")
                    new.length < 6 -> fail(400, "The new password must have at least 6 characters.")
                    else -> { mem.password = new; ok(null, "Your password was changed.") }
                }
            } ?: fail(401, "Please log in.")
            "POST member/verify/send" -> {
                val phone = b.s("phone")
                val mem = members.values.firstOrNull { it.phone == phone }
                if (mem == null) fail(404, "No account uses this phone number.") else ok(obj("code" to issue(phone).prefix, "member_id" to mem.id), "A code was sent by SMS.")
            }
            "PUT member/verify" -> {
                val mem = members[b.s("member_id")] ?: members.values.firstOrNull { it.phone == b.s("phone") }
                val phone = b.s("phone").ifEmpty { mem?.phone ?: "" }
                when {
                    !checkOtp(phone, b.s("code")) -> fail(400, "The verification code is not correct.")
                    else -> {
                        resetAllowed.add(phone)
                        if (mem != null) { mem.verified = true; if (phone != mem.phone && members.values.none { it.phone == phone }) mem.phone = phone }
                        if (mem != null && b.s("new_password").isNotEmpty()) { mem.password = b.s("new_password"); resetAllowed.remove(phone) }
                        ok(obj("member_id" to (mem?.id ?: "")))
                    }
                }
            }
            "PUT member/resetpw" -> {
                val phone = b.s("phone")
                val mem = members.values.firstOrNull { it.phone == phone }
                val pw = b.s("new_password").ifEmpty { b.s("password") }
                when {
                    mem == null -> fail(404, "No account uses this phone number.")
                    !resetAllowed.remove(phone) -> fail(403, "Please verify the code sent by SMS first.")
                    pw.length < 6 -> fail(400, "The password must have at least 6 characters.")
                    else -> { mem.password = pw; ok(null, "Your password was changed.") }
                }
            }
            "POST member/register/check" -> {
                val clash = clash(null, b.s("email"), b.s("phone"), b.s("username"))
                if (clash != null) json(200, envelope(409, clash, obj("correct_password" to false, "error" to clash))) else ok(obj("correct_password" to true, "error" to ""))
            }
            "POST member/register/mgen" -> {
                val clash = clash(null, b.s("email"), b.s("phone"), b.s("username"))
                when {
                    clash != null -> fail(409, clash)
                    b.s("password").length < 6 -> fail(400, "The password must have at least 6 characters.")
                    b.s("phone").isEmpty() -> fail(400, "A phone number is needed.")
                    else -> {
                        val mem = Member(next("M"), b.s("username").ifEmpty { b.s("email") }, b.s("password"), b.s("phone"), b.s("email"),
                                b.s("firstname"), b.s("lastname"), b.s("gender"), "", b.s("member_type").ifEmpty { "free" }, 0, false)
                        members[mem.id] = mem
                        ok(obj("code" to issue(mem.phone).prefix, "member_id" to mem.id), "A code was sent by SMS.")
                    }
                }
            }
            "POST member/register/mgen/confirm" -> withMember(b.s("member_id")) { mem ->
                if (b.s("password").isNotEmpty() && b.s("password") != mem.password) fail(400, "Wrong password")
                else { mem.memberType = b.s("member_type").ifEmpty { mem.memberType }; ok(obj("error" to "")) }
            }
            "POST member/register/autoregister" -> {
                val clash = clash(null, b.s("email"), b.s("phone"), "")
                if (clash != null) fail(409, clash) else {
                    val mem = Member(next("M"), b.s("email").ifEmpty { b.s("phone") }, "", b.s("phone"), b.s("email"), "", "", "", "", b.s("member_type").ifEmpty { "free" }, 0, false)
                    mem.facebookId = b.s("facebookId"); members[mem.id] = mem
                    ok(obj("member_id" to mem.id, "phone" to mem.phone))
                }
            }
            "POST member/check" -> {
                val me = b.s("member_id")
                val usedEmail = members.values.any { it.id != me && b.s("email").isNotEmpty() && it.email.equals(b.s("email"), true) }
                val usedPhone = members.values.any { it.id != me && b.s("phone").isNotEmpty() && it.phone == b.s("phone") }
                if (usedEmail || usedPhone) json(200, envelope(409, if (usedEmail) "This e-mail address is already used." else "This phone number is already used.",
                        obj("code" to "", "smsSend" to false, "useEmail" to usedEmail, "usePhone" to usedPhone)))
                else if (b.s("phone").isEmpty()) fail(400, "A phone number is needed.")
                else ok(obj("code" to issue(b.s("phone")).prefix, "smsSend" to true, "useEmail" to false, "usePhone" to false), "A code was sent by SMS.")
            }
            "GET member/movie/watchlist" -> withMember(r.q("id")) { mem ->
                ok(obj("interested" to mem.interested.mapNotNull { watchItem(it) }, "recommended" to mem.recommended.mapNotNull { watchItem(it) }, "watched" to mem.watched.mapNotNull { watchItem(it) }))
            }
            "PUT member/movie/watchlist", "DELETE member/movie/watchlist" -> withMember(b.s("member_id")) { mem ->
                val movie = b.s("movie_id")
                val list = if (b.s("type") == "watched") mem.watched else if (b.s("type") == "interested") mem.interested else null
                when {
                    movies.none { it.s("id") == movie } -> fail(404, "Movie not found.")
                    list == null -> fail(400, "Unknown list type '${b.s("type")}'.")
                    else -> { if (r.method == "PUT") list.add(movie) else list.remove(movie); ok(watchIds(mem)) }
                }
            }
            "PUT member/movie/recommend" -> withMember(b.s("member_id")) { mem ->
                val movie = b.s("movie_id")
                if (movies.none { it.s("id") == movie }) fail(404, "Movie not found.") else {
                    mem.recommends.add(movie)
                    b.arr("share_to").mapNotNull { members[it.asString] }.forEach { it.recommended.add(movie) }
                    ok(watchIds(mem))
                }
            }
            "POST recommended-movie-to-you" -> {
                val from = r.member()
                val name = movies.firstOrNull { it.s("id") == b.s("movie_id") }?.s("name") ?: ""
                b.arr("recommend_user_id").mapNotNull { members[it.asString] }.forEach {
                    note(it.id, "Movie recommended", "${from?.username ?: "A friend"} recommends $name to you.", "movie/detail/${b.s("movie_id")}")
                }
                ok(null)
            }
            "POST someone-followed-you" -> {
                val from = r.member()
                b.arr("follow_user_id").mapNotNull { members[it.asString] }.forEach { note(it.id, "New follower", "${from?.username ?: "Someone"} follows you.", "friend/list") }
                ok(null)
            }
            "GET get-notification" -> {
                val mem = r.member()
                val list = notifications.filter { it.to == null || it.to == mem?.id }
                val key = mem?.id ?: "guest"
                ok(obj("unread_total" to list.count { key !in it.readBy }, "notification" to obj("_id" to key,
                        "notification" to list.map { obj("notification" to it.body, "read_or_not" to (key in it.readBy)) })))
            }
            "GET read-notification" -> {
                val n = notifications.firstOrNull { it.body.s("_id") == r.q("notification_id") }
                if (n == null) fail(404, "Notification not found.") else { n.readBy.add(r.member()?.id ?: "guest"); ok(null) }
            }
            "GET member/search" -> {
                val key = r.q("data").trim().lowercase()
                val viewer = members[r.q("member_id")]
                val found = if (key.isEmpty()) emptyList() else members.values.filter {
                    it.id != viewer?.id && (it.username.lowercase().contains(key) || it.email.lowercase() == key || it.phone == key || "${it.firstname} ${it.lastname}".lowercase().contains(key))
                }
                ok(obj("search_result" to found.map { profile(it, viewer, null) }, "search_key" to r.q("data")))
            }
            "POST notify/update" -> { pushTokens[b.s("token")] = b; ok(obj()) }
            "POST member/fblogin" -> {
                val mem = members.values.firstOrNull { b.s("token").isNotEmpty() && it.facebookId == b.s("token") }
                if (mem == null) ok(obj("needRegister" to true, "facebook_profile" to null, "user_profile" to null))
                else { val token = "LT" + java.lang.Long.toHexString(random.nextLong()); loginTokens[token] = mem.id; ok(obj("needRegister" to false, "user_profile" to profile(mem, mem, token))) }
            }
            "PUT member/linkfb", "PUT member/unlinkfb" -> (members[b.s("member_id")] ?: r.member())?.let { mem ->
                if (r.path == "member/linkfb" && members.values.any { it.id != mem.id && it.facebookId == b.s("token") && b.s("token").isNotEmpty() })
                    fail(409, "This Facebook account is linked to another member.")
                else { mem.facebookId = if (r.path == "member/linkfb") b.s("token") else ""; ok(obj("needRegister" to false, "user_profile" to profile(mem, mem, null))) }
            } ?: fail(401, "Please log in.")
            "PUT member/uploadicon" -> withMember(b.s("member_id")) { mem ->
                val bytes = try { Base64.getMimeDecoder().decode(b.s("data").substringAfter("base64,")) } catch (e: IllegalArgumentException) { null }
                if (bytes == null || bytes.isEmpty()) fail(400, "The picture could not be read.") else {
                    avatars[mem.id] = bytes; mem.icon = "${url}avatar/${mem.id}"; ok(obj("icon" to mem.icon))
                }
            }
            "GET member/mcash" -> loggedIn(r) { mem -> ok(cards.values.filter { it.owner == mem.id }.map { mcashJson(it) }) }
            "PUT member/mcash/add" -> loggedIn(r) { mem ->
                val card = cards[b.s("card_no").filter { it.isDigit() }]
                when {
                    card == null -> fail(404, "This M-Cash card does not exist.")
                    card.owner == mem.id -> fail(409, "This card is already in your list.")
                    card.owner.isNotEmpty() -> fail(409, "This card belongs to another member.")
                    else -> { card.owner = mem.id; if (cards.values.none { it.owner == mem.id && it.isDefault }) card.isDefault = true; ok(mcashList(mem, card)) }
                }
            }
            "POST member/mcash/default" -> loggedIn(r) { mem ->
                val card = cards[b.s("strCardNo")]
                if (card == null || card.owner != mem.id) fail(404, "This card is not in your list.")
                else { cards.values.filter { it.owner == mem.id }.forEach { it.isDefault = it === card }; ok(mcashList(mem, card)) }
            }
            "POST member/mcash/transfer" -> loggedIn(r) { mem ->
                val from = cards[b.s("fromCardNo")]
                val to = cards[b.s("toCardNo")]
                val amount = b.i("amount")
                when {
                    from == null || from.owner != mem.id -> fail(404, "The card to transfer from is not in your list.")
                    to == null -> fail(404, "The card to transfer to does not exist.")
                    from === to -> fail(400, "Choose two different cards.")
                    amount <= 0 -> fail(400, "Enter an amount above 0.")
                    amount > from.balance -> fail(402, "Not enough balance: card ${from.no} holds ${from.balance}.")
                    else -> {
                        from.balance -= amount; to.balance += amount
                        history(from, -amount, "Transfer to ${to.no}"); history(to, amount, "Transfer from ${from.no}")
                        ok(obj(), "Transferred $amount to ${to.no}.")
                    }
                }
            }
            "POST member/mcash/topup" -> loggedIn(r) { mem ->
                val card = cards[b.s("strCardNo")]
                val units = b.get("value")?.asDouble?.toInt() ?: 0
                if (card == null || card.owner != mem.id) fail(404, "This card is not in your list.")
                else if (units <= 0) fail(400, "Enter an amount above 0.")
                else {
                    // A top-up is credited only against a paid card payment of the same amount that no top-up used yet.
                    val card2c2p = payments.values.firstOrNull { pg -> pg.kind == "2c2p" && pg.paid && pg.memberId == mem.id && pg.cents == units * 100 && payments.values.none { it.parent == pg.ref } }
                    if (card2c2p == null) fail(402, "No paid card payment of $units was found for this top-up.") else {
                        val ref = next("TOP"); payments[ref] = Payment(ref, "topup", units * 100, paid = true, memberId = mem.id, topupCard = card.no, units = units, parent = card2c2p.ref)
                        card.balance += units; history(card, units, "Top-up"); ok(null, "Top-up $ref: $units added to ${card.no}.")
                    }
                }
            }
            "GET member/mcash/history" -> withMember(r.q("member_id")) { mem -> ok(cards.values.filter { it.owner == mem.id }.flatMap { it.history }) }
            else -> null
        }
    }

    private fun memberProfilePaths(r: Req, seg: List<String>): MockResponse {
        val mem = members[seg[2]] ?: return fail(404, "Member not found.")
        // A token this side no longer knows: the session ended (code 501 makes the app log out).
        if (r.tokens().isNotEmpty() && r.member() == null) return fail(501, "Your session has expired. Please log in again.")
        val viewer = r.member() ?: mem
        return when (seg.drop(3).joinToString("/")) {
            "" -> ok(profile(mem, viewer, null))
            "following" -> ok(mem.following.mapNotNull { members[it] }.map { profile(it, mem, null) })
            "follower" -> ok(members.values.filter { mem.id in it.following }.map { profile(it, mem, null) })
            "myticket" -> {
                val mine = orders.values.filter { it.memberId == mem.id && (it.paid || it.reserveOnly) }
                ok(obj("valid" to mine.filter { !it.show.at().isBefore(LocalDateTime.now(zone)) }.map { ticketJson(it) },
                        "collection" to mine.filter { it.show.at().isBefore(LocalDateTime.now(zone)) }.map { ticketJson(it) }))
            }
            "history/point" -> ok(mem.pointHistory)
            else -> notFound(r.path)
        }
    }

    private fun paymentRoutes(r: Req): MockResponse? {
        val b = r.b
        val auth = r.header("authorization")
        return when ("${r.method} ${r.path}") {
            "GET payment_card" -> ok(storedCards[auth].orEmpty())
            "POST payment_card" -> {
                if (b.s("pan").filter { it.isDigit() }.length < 12) fail(400, "The card number is not valid.") else {
                    val pan = b.s("pan").filter { it.isDigit() }
                    val card = obj("id" to next("PC"), "uid" to auth, "pan" to "${pan.take(4)}XXXXXXXX${pan.takeLast(4)}", "bank_name" to b.s("bank_name"),
                            "holder_name" to b.s("holder_name"), "store_unique_id" to b.s("store_unique_id"), "card_type" to obj("title" to if (pan.startsWith("4")) "VISA" else "MASTERCARD", "url" to "", "key" to if (pan.startsWith("4")) "visa" else "master"))
                    storedCards.getOrPut(auth) { ArrayList() }.add(card); ok(card)
                }
            }
            "DELETE payment_card" -> if (storedCards[auth]?.removeIf { it.s("id") == b.s("id") } == true) ok(null, "Card removed") else fail(404, "Card not found.")
            "POST payment/2c2p/create_payment" -> {
                val p = newPayment("PGW", "2c2p", cents(b.s("amount")), r)
                ok(obj("merchant_id" to "STANDIN2C2P", "payment_token" to "tok_${p.ref}", "signature" to sign(p.ref), "order_id" to p.ref, "merchant_key" to "standin"))
            }
            "POST payment/2c2p/inquiry_payment" -> {
                val p = payments[b.s("order_id")] ?: payments[b.s("invoiceNo")]
                if (p == null) fail(404, "Payment not found.") else ok(obj("invoiceNo" to p.ref, "merchantID" to "STANDIN2C2P", "approvalCode" to if (p.paid) "A${p.ref}" else "",
                        "amount" to String.format(Locale.US, "%.2f", p.cents / 100.0), "card_token" to "", "respCode" to if (p.paid) "00" else "001",
                        "respDesc" to if (p.paid) "Approved" else "Pending", "status" to if (p.paid) "paid" else "unpaid", "pan" to "", "version" to "8.5", "signature" to sign(p.ref)))
            }
            "POST payment/kbank/create_payment", "POST payment/kbank/process_payment", "POST payment/kbank/store_payment" -> {
                val p = newPayment("KB", "kbank", cents(b.s("amount")), r)
                ok(obj("user_session_id" to b.s("user_session_id"), "customer_id" to "cust_${r.member()?.id ?: auth}", "merchant_id" to "STANDINKBANK",
                        "merchant_name" to "Riverside Cinemas (stand-in)", "order_id" to p.ref, "amount" to String.format(Locale.US, "%.2f", p.cents / 100.0), "description" to b.s("product_name")))
            }
            "POST payment/kbank/get_card" -> {
                val mem = members[b.s("user_session_id")] ?: r.member()
                val list = data.arr("kbank_cards").map { it.asJsonObject }.filter { mem != null && it.s("owner") == mem.id }
                ok(obj("id" to "cust_${mem?.id ?: ""}", "object" to "customer", "email" to (mem?.email ?: ""), "name" to (mem?.let { "${it.firstname} ${it.lastname}" } ?: ""),
                        "created" to "", "livemode" to false, "customer_id" to "cust_${mem?.id ?: ""}", "defaultCard" to (list.firstOrNull { it.b("default") }?.s("id") ?: ""),
                        "cards" to list.map { it.deepCopy().apply { remove("owner") } }))
            }
            "POST payment/kbank/charge" -> {
                val parent = payments[b.s("order_id")]
                if (parent == null) fail(404, "Payment order not found.") else {
                    val charge = Payment(next("chrg_"), "kbank-charge", b.i("amount"), memberId = parent.memberId, parent = parent.ref)
                    payments[charge.ref] = charge
                    onPaymentCreated?.invoke(charge.ref)
                    ok(obj("data" to obj("id" to charge.ref)), "Waiting for the bank")
                }
            }
            "POST payment/kbankpayplus/create" -> {
                val p = newPayment("KPP", "kplus", b.i("amount") * 100, r)
                ok(obj("kbankTxNo" to p.ref, "reasonCode" to "00", "reasonDesc" to "Waiting for payment", "txType" to "PAYPLUS", "order_id" to p.ref))
            }
            "POST payment/kbankpayplus/status" -> {
                val p = payments[b.s("order_id")] ?: payments[b.s("transaction_id")]
                if (p == null) fail(404, "Payment not found.")
                else ok(obj("status" to if (p.paid) "paid" else "unpaid", "type" to p.kind, "order_id" to p.ref, "order_detail" to p.orderTrans?.let { orders[it] }?.let { ticketJson(it) }))
            }
            "POST payment/line/create_payment" -> {
                val p = newPayment("LINE", "linepay", cents(b.s("amount")), r)
                ok(obj("order_id" to p.ref, "payment_url_web" to "${url}payment/page/${p.ref}", "payment_url_app" to "line://pay/${p.ref}",
                        "transaction_id" to "tx_${p.ref}", "payment_access_token" to sign(p.ref).take(12)))
            }
            "POST payments/create" -> {
                val hold = holds[b.s("vista_session_id")] ?: holds[b.s("order_object_id")]
                if (hold == null) fail(404, "Your seats are no longer held; please choose them again.") else {
                    val p = Payment(next("PAY"), b.o("payment_info").s("type").ifEmpty { "card" }, cents(b.o("payment_info").s("amt")), memberId = r.member()?.id ?: hold.memberId, holdKey = hold.key)
                    payments[p.ref] = p
                    // nothing left to pay (codes took the whole price): the order is issued at once; else it waits for the gateway
                    if (hold.total() == 0) { p.paid = true; p.orderTrans = sell(hold, members[p.memberId ?: ""], b.s("phone"), b.s("email"), p.kind).trans } else onPaymentCreated?.invoke(p.ref)
                    ok(obj("message" to if (p.paid) "Paid" else "Waiting for payment", "order_id" to p.ref, "email" to b.s("email"), "phone" to b.s("phone"),
                            "ticket_status" to if (p.orderTrans != null) "issued" else "pending", "payment_status" to if (p.paid) "paid" else "unpaid",
                            "payment_info" to obj("type" to p.kind, "amount" to String.format(Locale.US, "%.2f", p.cents / 100.0), "description" to "Tickets", "description_detail" to "",
                            "payment_url_landing" to if (p.paid) "" else "${url}payment/page/${p.ref}", "payment_credential" to null)))
                }
            }
            "POST payments/status" -> {
                val p = payments[b.s("order_id")]
                if (p == null) fail(404, "Payment not found.") else {
                    // a gateway payment marked paid sells its held seats on the first status asked after
                    val hold = p.holdKey?.let { holds[it] }
                    if (p.paid && p.orderTrans == null && hold != null) { val mem = members[p.memberId ?: ""]; p.orderTrans = sell(hold, mem, mem?.phone ?: "", mem?.email ?: "", p.kind).trans }
                    val o = p.orderTrans?.let { orders[it] }
                    val lost = p.paid && o == null && p.holdKey != null   // paid, but the seats were released before
                    ok(obj("order_id" to p.ref, "paid" to p.paid, "payment_status" to if (p.paid) "paid" else "unpaid",
                            "ticket_status" to if (o != null) "issued" else if (lost) "failed" else "pending", "ticket_reason" to if (lost) "Your seats were released before the payment completed." else null,
                            "message" to if (p.paid) "Paid" else "Waiting for payment", "created_time" to p.ref,
                            "movie_info" to o?.let { obj("language" to it.show.lang(), "movie_id" to it.show.movie.s("id"), "showtime" to it.show.stamp(), "showtime_session_id" to it.show.id, "theatre_name" to it.show.hall.s("screen_name")) },
                            "seats" to o?.let { it.seats.map { h -> seatJson(it.show, h, h.price - h.discount) } },
                            "tickets" to o?.let { listOf(obj("mpass_ticket" to false, "VistaBookingId" to it.bookingId, "VistaBookingNumber" to it.bookingNumber, "VistaTransNumber" to it.trans)) }))
                }
            }
            "POST payments/callback" -> if (payments.containsKey(b.s("order_id"))) ok(null, "Noted; the payment status comes from the gateway.") else fail(404, "Payment not found.")
            "POST payments/cancel" -> payments[b.s("order_id")]?.let { p -> if (p.paid) fail(409, "This payment is already paid.") else { payments.remove(p.ref); ok(null, "Payment cancelled") } } ?: fail(404, "Payment not found.")
            else -> null
        }
    }

    private fun liveRoutes(r: Req): MockResponse? = when ("${r.method} ${r.path}") {
        "GET spotlight/spotlightlist" -> ok(shows.values.filter { it.day == today }.groupBy { it.movie.s("id") to it.cinema.s("id") }.map { (_, list) ->
            val s = list.first()
            obj("movie_id" to s.movie.s("id"), "background_color" to s.movie.s("color_code"), "image" to s.movie.s("thumbnail"), "movie_name" to s.movie.s("name"),
                    "movie_genre" to s.movie.s("genres"), "movie_rating" to s.movie.s("rating"), "cinema_id" to s.cinema.s("id"), "cinema_name" to s.cinema.s("name"),
                    "cinema_Latitude" to s.cinema.s("latitude"), "cinema_Longitude" to s.cinema.s("longitude"),
                    "session_info" to list.map { obj("sessionId" to it.id, "showtime" to it.stamp(), "session_id" to it.id, "time" to it.time) })
        })
        "GET feed/list" -> ok(data.arr("news").map { it.asJsonObject }.map { n -> obj("type" to "news", "created_time" to today.plusDays(n.l("day_offset")).toString(),
                "data" to obj("_id" to n.s("_id"), "name" to n.s("name"), "created_time" to today.plusDays(n.l("day_offset")).toString(), "news_cover_image" to n.s("news_cover_image"), "count" to (newsReads[n.s("_id")] ?: n.i("count")))) } +
                data.arr("challenges").map { it.asJsonObject }.map { c -> obj("type" to "challenge", "created_time" to today.toString(), "data" to obj("challenge_id" to c.s("challenge_id"),
                "challenge_name" to c.s("challenge_name"), "challenge_publish_date" to today.minusDays(1).toString(), "challenge_end_date" to today.plusDays(7).toString(), "challenge_main_image" to c.s("challenge_main_image"),
                "challenge_questions_image" to c.s("challenge_questions_image"), "challenge_questions" to c.arr("questions").mapIndexed { i, q -> obj("question" to q.asJsonObject.s("question"), "chooses" to q.asJsonObject.arr("chooses"), "question_index" to (i + 1).toString()) })) } +
                orders.values.filter { it.paid && it.memberId != null }.map {
            obj("type" to "ticket", "created_time" to it.createdAt.toString(), "data" to obj("member_info" to listOfNotNull(members[it.memberId]?.let { m -> obj("user_id" to m.id, "user_name" to m.username, "firstname" to m.firstname, "lastname" to m.lastname, "user_icon" to m.icon) }),
                    "movie_info" to obj("movie_id" to it.show.movie.s("id"), "movie_name" to it.show.movie.s("name"), "movie_image" to it.show.movie.s("thumbnail"), "movie_background_color" to it.show.movie.s("color_code"), "movie_rating" to it.show.movie.s("rating"), "movie_genre" to it.show.movie.s("genres"))))
        })
        "GET news/getnews" -> data.arr("news").map { it.asJsonObject }.firstOrNull { it.s("_id") == r.q("news_id") }?.let { n ->
            newsReads[n.s("_id")] = (newsReads[n.s("_id")] ?: n.i("count")) + 1
            ok(n.deepCopy().apply { remove("day_offset"); addProperty("count", newsReads[n.s("_id")]) })
        } ?: fail(404, "News not found.")
        "POST challenges/checkanswer" -> checkAnswer(r)
        else -> null
    }

    // ---- movies & cinemas ----

    private fun movieJson(m: JsonObject): JsonObject = m.deepCopy().apply {
        remove("day_offset")
        addProperty("release_date", today.plusDays(m.l("day_offset")).toString())
        addProperty("f_date", today.plusDays(m.l("day_offset")).toString())
        addProperty("have_showtime", shows.values.any { it.movie === m })
        if (!has("is_comingsoon")) addProperty("is_comingsoon", false)
        add("gallery", JsonArray().apply { add(obj("type" to "image", "image_url" to m.s("thumbnail"), "video_url" to "")) })
        add("recommend_icon", j(recommenders(m.s("id")).map { friend(it, null) }))
        addProperty("recommend_num", recommenders(m.s("id")).size)
    }

    private fun recommenders(movieId: String) = members.values.filter { movieId in it.recommends }

    private fun moviesList(): JsonObject {
        val coming = movies.filter { it.arr("category").any { c -> c.asString == "3" } }.sortedBy { it.l("day_offset") }
        return obj("categories" to data.arr("categories"),
                "movies" to movies.filter { it.arr("category").any { c -> c.asString != "3" } }.map { movieJson(it) },
                "coming_soon" to obj("start" to today.toString(), "end" to today.plusDays(90).toString(),
                        "groups" to coming.groupBy { today.plusDays(it.l("day_offset")).withDayOfMonth(1) }.map { (month, list) ->
                            obj("show_date" to month.toString(), "movies" to list.map { movieJson(it) })
                        }),
                "advance_ticket" to movies.filter { it.b("is_advanceticket") }.map { movieJson(it) })
    }

    private fun movieDetails(movieId: String, memberId: String): MockResponse {
        val m = movies.firstOrNull { it.s("id") == movieId } ?: return json(200, obj("code" to 404, "msg" to "Movie not found.", "result" to null))
        val mem = members[memberId]
        val result = movieJson(m).apply {
            addProperty("background", m.s("thumbnail"))
            addProperty("isInterested", mem != null && movieId in mem.interested)
            addProperty("isWatched", mem != null && movieId in mem.watched)
            addProperty("isRecommended", mem != null && movieId in mem.recommends)
        }
        return ok(result)
    }

    private fun cinemaJson(c: JsonObject, screens: List<JsonObject>): JsonObject = c.deepCopy().apply {
        remove("halls"); remove("default")
        add("screens", j(screens))
    }

    private fun cinemaList(movieId: String = "") = obj("brands" to data.arr("brands"), "systems" to data.arr("systems"),
            "cinema" to cinemas.filter { c -> movieId.isEmpty() || shows.values.any { it.cinema === c && it.movie.s("id") == movieId } }.map { cinemaJson(it, emptyList()) })

    private fun screensOf(list: List<Show>): List<JsonObject> = list.groupBy { Triple(it.movie.s("id"), it.cinema.s("id"), it.hall.i("screen_number")) }.map { (_, ss) ->
        val s = ss.first()
        val sys = s.system()
        obj("screen_number" to s.hall.i("screen_number"), "screen_name" to s.hall.s("screen_name"), "screen_logo" to sys.s("icon_image"), "screen_logo_2" to "",
                "language" to s.lang(), "movie" to movieJson(s.movie),
                "system" to obj("code" to sys.s("code_name"), "name" to sys.s("name"), "logo" to sys.s("icon_image"), "background" to ""),
                "showtimes" to ss.sortedBy { it.time }.map { showtimeJson(it) })
    }

    private fun showtimeJson(s: Show): JsonObject {
        val total = s.plan.i("rows") * s.plan.i("cols")
        val past = s.at().isBefore(LocalDateTime.now(zone))
        return obj("session_id" to s.id, "showtime" to s.stamp(), "time" to s.time, "seats_available" to total - taken(s).size, "total_seats" to total,
                "language" to s.languages, "old" to past, "current" to false, "active" to !past)
    }

    private fun movieShowtime(movieId: String, day: LocalDate, only: List<String>?, near: Pair<Double, Double>?): JsonObject {
        val list = shows.values.filter { it.day == day && (movieId.isEmpty() || it.movie.s("id") == movieId) && (only == null || it.cinema.s("id") in only) }
        var cs = if (movieId.isEmpty() && only == null) cinemas.filter { it.b("default") } else cinemas.filter { c -> list.any { it.cinema === c } }
        cs = if (near != null) cs.sortedBy { dist(it, near) } else cs.sortedBy { if (it.b("default")) 0 else 1 }
        return obj("movie_id" to movieId, "date" to day.toString(),
                "cinemas" to cs.map { c -> cinemaJson(c, if (movieId.isEmpty()) emptyList() else screensOf(list.filter { it.cinema === c })) })
    }

    private fun dist(c: JsonObject, p: Pair<Double, Double>): Double {
        val dLat = (c.s("latitude").toDoubleOrNull() ?: 0.0) - p.first
        val dLng = (c.s("longitude").toDoubleOrNull() ?: 0.0) - p.second
        return dLat * dLat + dLng * dLng
    }

    private fun cinemaShowtime(r: Req): MockResponse {
        val c = cinemas.firstOrNull { it.s("id") == r.q("cinemaId") } ?: return fail(404, "Cinema not found.")
        val day = day(r.q("time"))
        val sysKey = r.q("SystemTypeId")
        val list = shows.values.filter {
            it.cinema === c && it.day == day && (r.q("movieId").isEmpty() || it.movie.s("id") == r.q("movieId")) &&
                    (sysKey.isEmpty() || it.system().let { s -> s.s("id") == sysKey || s.s("name") == sysKey || s.s("code_name") == sysKey })
        }
        return ok(obj("cinema_id" to c.s("id"), "date" to day.atStartOfDay(zone).toInstant().toEpochMilli().toString(), "screens" to screensOf(list)))
    }

    // ---- seats ----

    private fun key(row: Int, col: Int) = "1:$row:$col"
    private fun label(s: Show, key: String): String {
        val (_, row, col) = key.split(":").map { it.toInt() }
        return "${rowName(s, row)}${s.plan.i("cols") + 1 - col}"
    }
    private fun rowName(s: Show, row: Int) = ('A' + (s.plan.i("rows") - row)).toString()

    private fun taken(s: Show): Set<String> = sold[s.id].orEmpty() + holds.values.filter { it.show === s }.flatMap { h -> h.seats.map { it.key } }

    private fun ticketTypes(s: Show, kind: String) = s.plan.arr("ticket_types").map { it.asJsonObject }.filter { it.s("kind") == kind }.map {
        obj("description" to it.s("description"), "ticketTypeCode" to it.s("ticketTypeCode"), "qty" to 0, "priceInCents" to it.i("priceInCents"),
                "optionalAreaCategoryCode" to s.plan.s("area_category_code"), "isPackageTicket" to false)
    }

    private fun seatPlan(cinemaId: String, sessionId: String, mem: Member?): MockResponse {
        val s = shows[sessionId]
        if (s == null || (cinemaId.isNotEmpty() && cinemaId != s.cinema.s("id"))) return json(200, envelope(500, "This showtime is not available.", null))
        if (s.at().isBefore(LocalDateTime.now(zone))) return json(200, envelope(500, "This showtime has already started.", null))
        val usid = next("US")
        userSessions[usid] = s
        val rows = s.plan.i("rows"); val cols = s.plan.i("cols")
        val busy = taken(s)
        val area = obj("number" to 1, "areaCategoryCode" to s.plan.s("area_category_code"), "description" to s.plan.s("description"), "descriptionAlt" to s.plan.s("description"),
                "numberOfSeats" to rows * cols, "isAllocatedSeating" to true, "hasSofaSeatingEnabled" to false, "left" to 0, "top" to 0, "height" to 0, "width" to 0,
                "rowCount" to rows + 1, "columnCount" to cols + 1,
                "rows" to (rows downTo 1).map { row ->
                    obj("physicalName" to rowName(s, row), "seats" to (cols downTo 1).map { col ->
                        val st = if (key(row, col) in busy) 1 else 0
                        obj("position" to obj("areaNumber" to 1, "rowIndex" to row, "columnIndex" to col), "priority" to 0, "id" to (cols + 1 - col).toString(),
                                "status" to st, "seatStyle" to 0, "seatsInGroup" to null, "originalStatus" to st)
                    })
                })
        val friends = if (mem == null) emptyList() else mem.following.mapNotNull { members[it] }.mapNotNull { f ->
            val seats = orders.values.filter { it.show === s && it.memberId == f.id && (it.paid || it.reserveOnly) }.flatMap { it.seats }
            if (seats.isEmpty()) null else obj("member_id" to f.id, "username" to f.username, "icon" to f.icon,
                    "seats" to seats.map { obj("areaNumber" to 1, "rowIndex" to it.row, "columnIndex" to it.col) })
        }
        return ok(obj("seatLayoutData" to obj("areas" to listOf(area), "total_row" to rows + 1, "total_column" to cols + 1),
                "ticketTypes" to ticketTypes(s, "normal"), "ticketTypeMGen" to ticketTypes(s, "mgen"), "ticketTypeNormal" to ticketTypes(s, "normal"), "ticketTypeStudent" to ticketTypes(s, "student"),
                "recommend_seat" to emptyList<Any>(), "friend_seats" to friends, "my_seats" to emptyList<Any>(),
                "cinema_id" to s.cinema.s("id"), "user_id" to (mem?.id ?: ""), "showtime_session_id" to s.id, "session_id" to s.id,
                "vista_session_id" to usid, "user_session_id" to usid,
                "user_info" to obj("username" to (mem?.username ?: ""), "icon" to (mem?.icon ?: "")),
                "student_quota" to if (mem?.memberType == "student") studentQuota else 0,
                "privilege_infomation" to obj("student" to obj("qty_to_take_test" to studentQuota, "recognition_name" to "Student")),
                "movie_code" to s.movie.s("movie_code"),
                "session_info" to obj("cinema_name_en" to s.cinema.s("name"), "cinema_name_th" to s.cinema.s("name_alt"), "movie_id" to s.movie.s("id"), "showtime" to s.stamp(),
                        "system_type" to s.system().s("name"), "theatre_image" to s.cinema.s("brand_icon"), "theatre_name" to s.hall.s("screen_name"),
                        "movie_name_en" to s.movie.s("name"), "movie_name_th" to s.movie.s("name_alt"))))
    }

    private fun setSeat(r: Req): MockResponse {
        val b = r.b
        val hk = b.s("vista_session_id").ifEmpty { b.s("user_session_id") }
        val s = shows[b.s("showtime_session_id")] ?: userSessions[hk]
        fun err(code: Int, msg: String) = ok(obj("Result" to code, "ErrorDescription" to msg, "Order" to null, "total_price" to 0, "order_object_id" to ""))
        if (s == null) return err(2, "This showtime is not available.")
        if (hk.isEmpty()) return err(2, "The seat session is missing; please open the seat plan again.")
        val wanted = b.arr("seat_selected").map { it.asJsonObject }.map { it.i("RowIndex") to it.i("ColumnIndex") }.distinct()
        if (wanted.isEmpty()) return err(4, "Please choose a seat.")
        if (wanted.size > ticketLimit) return err(3, "You can book up to $ticketLimit seats at a time.")
        val rows = s.plan.i("rows"); val cols = s.plan.i("cols")
        wanted.firstOrNull { it.first !in 1..rows || it.second !in 1..cols }?.let { return err(4, "There is no such seat in this hall.") }
        val mine = holds[hk]?.takeIf { it.show === s }
        val busy = sold[s.id].orEmpty() + holds.values.filter { it.show === s && it !== mine }.flatMap { h -> h.seats.map { it.key } }
        wanted.firstOrNull { key(it.first, it.second) in busy }?.let { return err(1, "Seat ${label(s, key(it.first, it.second))} has just been taken. Please choose another seat.") }
        // ticket types in the order asked for (qty each), the hall's normal type for the rest
        val types = s.plan.arr("ticket_types").map { it.asJsonObject }
        val asked = b.arr("ticket_selected").map { it.asJsonObject }.flatMap { t -> List(maxOf(t.i("qty"), 1)) { t.s("ticketTypeCode") } }
        val normal = types.first { it.s("kind") == "normal" }
        mine?.let { release(hk) }
        val hold = Hold(hk, s, r.member()?.id, System.currentTimeMillis() + holdMinutes * 60_000L)
        wanted.forEachIndexed { i, (row, col) ->
            val t = types.firstOrNull { it.s("ticketTypeCode") == asked.getOrNull(i) } ?: normal
            hold.seats.add(HeldSeat(row, col, t.s("ticketTypeCode"), t.s("description"), t.i("priceInCents")))
        }
        holds[hk] = hold
        return ok(obj("Result" to 0, "ErrorDescription" to "", "total_price" to hold.total(), "order_object_id" to hk,
                "Order" to obj("ExpiryDateUtc" to Instant.ofEpochMilli(hold.expires).toString(), "TotalValueCents" to hold.total(), "ticket_limit" to ticketLimit,
                        "Sessions" to listOf(obj("Tickets" to hold.seats.map { seatTicket(s, it) })))))
    }

    private fun seatTicket(s: Show, h: HeldSeat) = obj("TicketTypeCode" to h.typeCode, "PriceCents" to h.price, "SeatData" to label(s, h.key),
            "Description" to h.typeName, "SeatAreaCatCode" to s.plan.s("area_category_code"), "discount" to h.discount)

    private fun release(hk: String) { holds.remove(hk)?.let { h -> h.seats.forEach { it.promo?.let { p -> promoQuota[p] = (promoQuota[p] ?: 0) + 1 } } } }

    private fun purge() {
        val now = System.currentTimeMillis()
        holds.values.filter { it.expires < now }.map { it.key }.forEach { release(it) }
    }

    private fun seatJson(s: Show, h: HeldSeat, price: Int) = obj("Id" to (s.plan.i("cols") + 1 - h.col).toString(), "SeatAreaCatCode" to s.plan.s("area_category_code"),
            "TicketTypeCode" to h.typeCode, "price" to price, "seatNumber" to label(s, h.key), "ticketName" to h.typeName,
            "position" to listOf(obj("AreaCategoryCode" to s.plan.s("area_category_code"), "AreaNumber" to "1", "ColumnIndex" to h.col, "RowIndex" to h.row)))

    private fun addSnacks(r: Req): MockResponse {
        val hold = holds[r.b.s("user_session_id")] ?: return fail(404, "Your seats are no longer held; please choose them again.")
        val menu = data.arr("snacks").map { it.asJsonObject }
        val asked = r.b.arr("item_selected").map { it.asJsonObject }
        asked.firstOrNull { a -> menu.none { it.s("ItemId") == a.s("ItemId") } }?.let { return fail(404, "Unknown item ${it.s("ItemId")}.") }
        hold.snacks.clear()
        asked.filter { it.i("Quantity") > 0 }.forEach { hold.snacks[it.s("ItemId")] = it.i("Quantity") }
        return ok(obj("CinemaId" to hold.show.cinema.s("id"), "UserSessionId" to hold.key, "TotalValueCents" to hold.total().toString()))
    }

    private fun studentTickets(r: Req): MockResponse {
        val hold = holds[r.b.s("user_session_id")] ?: return fail(404, "Your seats are no longer held; please choose them again.")
        val n = r.b.i("ticket_no")
        if ((r.member() ?: hold.memberId?.let { members[it] })?.memberType != "student") return fail(403, "Student tickets are for student members.")
        if (n > studentQuota) return fail(400, "Students can buy up to $studentQuota tickets per show.")
        if (n > hold.seats.size) return fail(400, "You hold only ${hold.seats.size} seats.")
        val student = hold.show.plan.arr("ticket_types").map { it.asJsonObject }.first { it.s("kind") == "student" }
        val normal = hold.show.plan.arr("ticket_types").map { it.asJsonObject }.first { it.s("kind") == "normal" }
        hold.seats.forEachIndexed { i, h ->
            val t = if (i < n) student else if (h.typeCode == student.s("ticketTypeCode")) normal else null
            if (t != null) { h.typeCode = t.s("ticketTypeCode"); h.typeName = t.s("description"); h.price = t.i("priceInCents") }
        }
        return ok(hold.seats.take(n).map { seatJson(hold.show, it, it.price) })
    }

    // ---- promotions on a held order ----

    private fun applyPromotion(r: Req, bank: Boolean): MockResponse {
        val b = r.b
        val hold = holds[b.s("user_session_id")] ?: return fail(404, "Your seats are no longer held; please choose them again.")
        val code = b.s("code").trim()
        val all = data.arr("ticket_promotions").map { it.asJsonObject }
        val promo = all.firstOrNull { it.s("PromotionID") == b.o("promotion").s("PromotionID") && b.o("promotion").s("PromotionID").isNotEmpty() }
                ?: all.firstOrNull { p -> p.arr("codes").any { it.asString.equals(code, true) } }
                ?: return fail(404, "This promotion code is not valid.")
        val isBank = promo.s("type") == "bank"
        return when {
            isBank != bank -> fail(400, if (bank) "This is not a bank promotion." else "Use this code as a bank promotion.")
            promo.arr("codes").none { it.asString.equals(code, true) } -> fail(400, "The code $code is not valid for ${promo.s("PromotionName")}.")
            hold.seats.any { it.promoCode.equals(code, true) } -> fail(409, "The code $code is already used in this order.")
            (promoQuota[promo.s("PromotionID")] ?: 0) <= 0 -> fail(410, "${promo.s("PromotionName")} is sold out.")
            hold.seats.none { it.promo == null } -> fail(400, "Every seat in this order already has a promotion.")
            else -> {
                val seat = hold.seats.first { it.promo == null }
                val oldPrice = seat.price - seat.discount
                seat.promo = promo.s("PromotionID"); seat.promoCode = code; seat.discount = minOf(seat.price, promo.i("discount_cents"))
                promoQuota[seat.promo!!] = (promoQuota[seat.promo!!] ?: 0) - 1
                val old = seatJson(hold.show, seat, oldPrice); val new = seatJson(hold.show, seat, seat.price - seat.discount)
                ok(obj("oldseat" to old, "newseat" to new, "TotalValueCents" to hold.total(), "ChangeValueCents" to seat.discount, "PromotionName" to promo.s("PromotionName"),
                        "seats" to listOf(obj("oldseat" to old, "newseat" to new)), "is_can_cancel" to true, "is_mgen_nomal_ticket" to false))
            }
        }
    }

    private fun cancelPromotions(r: Req, codes: List<String>): MockResponse {
        val hold = holds[r.b.s("user_session_id")] ?: return ok(obj("TotalValueCents" to 0, "PromotionName" to ""), "Nothing to cancel")
        var last: HeldSeat? = null
        hold.seats.filter { s -> s.promo != null && (codes.isEmpty() || codes.any { it.equals(s.promoCode, true) }) }.forEach {
            promoQuota[it.promo!!] = (promoQuota[it.promo!!] ?: 0) + 1
            it.promo = null; it.promoCode = null; it.discount = 0; last = it
        }
        return ok(obj("oldseat" to null, "newseat" to last?.let { seatJson(hold.show, it, it.price) }, "TotalValueCents" to hold.total(), "PromotionName" to ""))
    }

    // ---- booking, payment, tickets ----

    private fun reserve(r: Req): MockResponse {
        val b = r.b
        val reserveOnly = b.s("booking_mode") == "1"
        fun err(msg: String) = json(200, obj("booking_number" to "", "booking_id" to "", "trans_number" to "", "error_message" to msg))
        val s = shows[b.s("session_id")] ?: return err("This showtime is not available.")
        if (s.at().isBefore(LocalDateTime.now(zone))) return err("This showtime has already started.")
        if (b.s("customer_tel").isBlank() && b.s("customer_email").isBlank()) return err("Please enter your phone number and e-mail.")
        if (!reserveOnly && b.s("paymentOption") !in listOf("abapay_khqr_deeplink", "cards")) return err("Please choose a payment method.")
        val seats = b.arr("seats").map { it.asJsonObject }
        if (seats.isEmpty()) return err("Please choose a seat.")
        val keys = seats.map { key(it.s("row_index").toIntOrNull() ?: 0, it.s("column_index").toIntOrNull() ?: 0) }
        keys.firstOrNull { it in sold[s.id].orEmpty() }?.let { return err("Seat ${label(s, it)} is already sold.") }
        val owners = keys.mapNotNull { k -> holds.values.firstOrNull { h -> h.show === s && h.seats.any { it.key == k } } }.distinct()
        if (owners.size > 1) return err("Seat ${label(s, keys.first { k -> owners[1].seats.any { it.key == k } })} is held by another customer.")
        val hold = owners.firstOrNull()
        val types = s.plan.arr("ticket_types").map { it.asJsonObject }
        val held = seats.map { seat ->
            val k = key(seat.s("row_index").toIntOrNull() ?: 0, seat.s("column_index").toIntOrNull() ?: 0)
            hold?.seats?.firstOrNull { it.key == k } ?: run {
                val t = types.firstOrNull { it.s("ticketTypeCode") == seat.s("ticket_type_code") } ?: types.first { it.s("kind") == "normal" }
                val (_, row, col) = k.split(":").map { it.toInt() }
                HeldSeat(row, col, t.s("ticketTypeCode"), t.s("description"), t.i("priceInCents"))
            }
        }
        val cents = held.sumOf { it.price - it.discount } + (hold?.snackCents() ?: 0)
        val mem = r.member() ?: hold?.memberId?.let { members[it] }
        val trans = next("T").drop(1).padStart(10, '7')
        val order = Order(trans, next("BK"), next("").padStart(8, '0'), s, held, cents, reserveOnly, false, mem?.id,
                "${b.s("customer_first_name")} ${b.s("customer_last_name")}".trim(), b.s("customer_tel"), b.s("customer_email"),
                hold?.key ?: "", b.s("paymentOption"), System.currentTimeMillis())
        hold?.let { order.snacks.putAll(it.snacks) }
        orders[trans] = order
        sold.getOrPut(s.id) { HashSet() }.addAll(keys)
        hold?.let { holds.remove(it.key) }
        val pageUrl = "${url}payment/page/$trans"
        if (!reserveOnly) payments[trans] = Payment(trans, b.s("paymentOption"), cents, memberId = mem?.id, orderTrans = trans)
        return json(200, obj("booking_number" to order.bookingNumber, "booking_id" to order.bookingId, "trans_number" to trans, "hash" to sign(trans), "error_message" to "",
                "reqTime" to SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(java.util.Date()), "paymentOption" to b.s("paymentOption"),
                "continueUrl" to "$pageUrl?continue=1", "returnUrl" to "$pageUrl?return=1", "merchantId" to "STANDINABA",
                "payment_url" to if (reserveOnly) "" else pageUrl, "deeplink" to if (b.s("paymentOption") == "abapay_khqr_deeplink") "abamobilebank://ababank.com?type=payway&qrcode=$trans" else ""))
    }

    private fun completeBooking(r: Req): MockResponse {
        val b = r.b
        val hold = holds[b.s("user_session_id")] ?: holds[b.s("vista_session_id")] ?: return fail(404, "Your seats are no longer held; please choose them again.")
        val pay = b.o("payment_info")
        val cents = hold.total()
        val mem = r.member() ?: hold.memberId?.let { members[it] }
        when {
            cents == 0 -> Unit
            pay.s("type") == "mcash" -> {
                val card = cards[pay.s("pan")] ?: return fail(404, "This M-Cash card does not exist.")
                if (mem == null || card.owner != mem.id) return fail(403, "This M-Cash card is not yours.")
                val units = (cents + 99) / 100
                if (card.balance < units) return fail(402, "Not enough M-Cash: the card holds ${card.balance}, the tickets cost $units.")
                card.balance -= units; history(card, -units, "Tickets ${hold.show.movie.s("name")}")
            }
            else -> {
                val p = payments[pay.s("charge_id")] ?: payments[pay.s("order_id")]
                if (p == null || !p.paid) return fail(402, "The payment has not been completed.")
                if (p.cents < cents) return fail(402, "The amount paid is less than the order total.")
            }
        }
        val order = sell(hold, mem, b.s("phone"), b.s("email"), pay.s("type"))
        val trans = order.trans
        return ok(obj("paid" to true, "HistoryID" to next("H"), "VistaBookingId" to order.bookingId, "VistaBookingNumber" to order.bookingNumber, "VistaTransNumber" to trans,
                "order_id" to trans, "movie_id" to hold.show.movie.s("id"), "cinema_id" to hold.show.cinema.s("id"),
                "friends" to b.arr("go_with").mapNotNull { members[it.asString] }.map { friend(it, null) },
                "notice_popup" to obj("enable" to false, "msg_en" to "", "msg_th" to "", "external_link" to ""), "banner_list" to emptyList<Any>()))
    }

    /** Sells the held seats: a paid order (trans number, booking id and number), seats sold, hold gone, member's points. */
    private fun sell(hold: Hold, mem: Member?, phone: String, email: String, type: String): Order {
        val cents = hold.total()
        val trans = next("T").drop(1).padStart(10, '7')
        val order = Order(trans, next("BK"), next("").padStart(8, '0'), hold.show, hold.seats.toList(), cents, false, true, mem?.id,
                mem?.let { "${it.firstname} ${it.lastname}" } ?: "", phone, email, hold.key, type, System.currentTimeMillis())
        order.snacks.putAll(hold.snacks)
        orders[trans] = order
        sold.getOrPut(hold.show.id) { HashSet() }.addAll(hold.seats.map { it.key })
        holds.remove(hold.key)
        mem?.let { it.points += cents / 100; it.pointHistory.add(obj("date" to (System.currentTimeMillis() / 1000).toString(), "description" to "Tickets ${hold.show.movie.s("name")}", "value" to (cents / 100).toString())) }
        return order
    }

    private fun ticketPreview(trans: String): MockResponse {
        val o = orders[trans] ?: return json(404, obj("code" to 404, "msg" to "Order not found.", "status" to -1))
        val issued = o.reserveOnly || o.paid
        return json(200, obj("status" to if (issued) 0 else 1, "bookingMode" to if (o.reserveOnly) 1 else 0,
                "qrPath" to if (issued) "/qr/$trans.png" else "", "bookingId" to o.bookingId, "bookingNumber" to o.bookingNumber,
                "movieName" to o.show.movie.s("name"), "rating" to o.show.movie.s("rating"), "sound" to o.show.system().s("name"),
                "cinemaName" to o.show.cinema.s("name"), "theaterName" to o.show.hall.s("screen_name"), "posterImage" to "/poster/${o.show.movie.s("id")}.jpg",
                "seat" to o.seats.joinToString(", ") { label(o.show, it.key) }, "movieDate" to o.show.at().toString() + ":00", "price" to o.cents / 100.0))
    }

    private fun ticketJson(o: Order): JsonObject = obj("cinema_id" to o.show.cinema.s("id"), "friends" to emptyList<Any>(), "banner_list" to emptyList<Any>(),
            "seats" to o.seats.map { obj("seatAreaCatCode" to o.show.plan.s("area_category_code"), "ticketTypeCode" to it.typeCode, "price" to it.price - it.discount,
                    "seatNumber" to label(o.show, it.key), "ticketName" to it.typeName, "position" to listOf(obj("columnIndex" to it.col, "rowIndex" to it.row, "areaNumber" to "1"))) },
            "VistaBookingId" to o.bookingId, "VistaTransNumber" to o.trans, "VistaBookingNumber" to o.bookingNumber, "HistoryID" to o.trans, "paid" to o.paid,
            "movie" to movieJson(o.show.movie), "system_type" to o.show.system().s("name"), "email" to o.email, "PrintStream" to "", "showtime" to o.show.stamp(),
            "user_session_id" to o.userSession, "theatre_name" to o.show.hall.s("screen_name"), "phone" to o.phone, "showtime_session_id" to o.show.id,
            "language" to o.show.lang(), "ticket_selected" to emptyList<Any>(),
            "snack_or_others" to o.snacks.map { (id, n) -> data.arr("snacks").map { it.asJsonObject }.first { it.s("ItemId") == id }.deepCopy().apply { addProperty("Quantity", n) } },
            "order_id" to o.trans, "cinema_address" to o.show.cinema.s("address"), "cinema_name" to o.show.cinema.s("name"))

    private fun qrImage(trans: String): MockResponse {
        if (orders[trans]?.let { it.reserveOnly || it.paid } != true) return notFound("qr/$trans")
        val m = QRCodeWriter().encode(trans, BarcodeFormat.QR_CODE, 240, 240)
        val img = BufferedImage(m.width, m.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until m.width) for (y in 0 until m.height) img.setRGB(x, y, if (m.get(x, y)) 0 else 0xFFFFFF)
        val out = ByteArrayOutputStream(); ImageIO.write(img, "png", out)
        return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(out.toByteArray()))
    }

    private fun newPayment(prefix: String, kind: String, cents: Int, r: Req): Payment {
        val p = Payment(next(prefix), kind, cents, memberId = r.member()?.id)
        payments[p.ref] = p
        onPaymentCreated?.invoke(p.ref)
        return p
    }

    private fun cents(amount: String) = Math.round((amount.toDoubleOrNull() ?: 0.0) * 100).toInt()
    private fun sign(s: String) = java.security.MessageDigest.getInstance("SHA-1").digest(s.toByteArray()).joinToString("") { String.format("%02x", it) }

    // A challenge counts as passed when every question's chosen position (answers keyed by 1-based question number) is its answer; points once per member.
    private fun checkAnswer(r: Req): MockResponse {
        val c = data.arr("challenges").map { it.asJsonObject }.firstOrNull { it.s("challenge_id") == r.b.s("question_id") } ?: return fail(404, "Challenge not found.")
        val questions = c.arr("questions").map { it.asJsonObject }
        val given = r.b.arr("question_answers").flatMap { it.asJsonObject.entrySet() }.associate { it.key to it.value.asString }
        val right = questions.indices.count { given[(it + 1).toString()] == questions[it].s("answer") }
        if (right < questions.size) return ok(obj("is_success" to false, "message" to "$right of ${questions.size} answers are right. Try again!", "receive_point" to 0))
        val mem = members[r.b.s("member_id")]
        val points = if (mem != null && challengeDone.add(mem.id + "/" + c.s("challenge_id"))) c.i("points") else 0
        mem?.takeIf { points > 0 }?.let { it.points += points; it.pointHistory.add(obj("date" to (System.currentTimeMillis() / 1000).toString(), "description" to "Challenge ${c.s("challenge_name")}", "value" to points.toString())) }
        return ok(obj("is_success" to true, "message" to "All ${questions.size} answers are right.", "receive_point" to points))
    }

    // ---- rewards ----

    private fun redeem(r: Req): MockResponse {
        val mem = r.member() ?: return fail(401, "Please log in.")
        val rw = data.arr("rewards").map { it.asJsonObject }.firstOrNull { it.s("strRewardID") == r.b.s("strRewardID") } ?: return fail(404, "Reward not found.")
        val cost = rw.s("decPoint").toDoubleOrNull()?.toInt() ?: 0
        val stock = rewardStock[rw.s("strRewardID")] ?: 0
        return when {
            stock <= 0 -> fail(410, "${rw.s("strRewardName")} is out of stock.")
            mem.points < cost -> fail(402, "Not enough points: you have ${mem.points}, this reward needs $cost.")
            else -> {
                mem.points -= cost
                rewardStock[rw.s("strRewardID")] = stock - 1
                val id = next("RD")
                val branch = r.b.o("data").i("BranchID")
                mem.pointHistory.add(obj("date" to (System.currentTimeMillis() / 1000).toString(), "description" to "Redeemed ${rw.s("strRewardName")}", "value" to (-cost).toString()))
                mem.rewards.add(obj("strRedeemID" to id, "showtime_session_id" to "", "strRewardID" to rw.s("strRewardID"), "strRewardName" to rw.s("strRewardName"),
                        "strDueDate" to today.plusDays(30).toString(), "strRedeemType" to if (r.b.b("IsDelivery")) "delivery" else "pickup", "decRedemmPoint" to cost.toString(),
                        "decRedeemMoney" to rw.s("decMoney"), "strBranchID" to branch.toString(), "strBranchName" to (cinemas.firstOrNull { it.i("BranchID") == branch }?.s("name") ?: ""),
                        "strRedeemStatus" to "valid", "strCardNo" to "", "strRedeemName" to "${mem.firstname} ${mem.lastname}", "strRedeePhone" to mem.phone, "strNote" to "",
                        "strRewardImage1" to rw.s("strRewardImage1"), "strRewardImage2" to rw.s("strRewardImage2"), "strRewardDetail" to rw.s("strRewardDetail"),
                        "strCampaignContentData" to id, "tc" to rw.s("tc"), "status" to 0, "url" to "", "isKeepLocalStore" to false))
                ok(obj("strRedeemID" to id, "strCampaignContentType" to "QR", "strCampaignContentData" to id, "mgenpoint" to mem.points.toDouble(), "tc" to rw.s("tc")))
            }
        }
    }

    // ---- members ----

    private fun profile(m: Member, viewer: Member?, token: String?): JsonObject = obj(
            "msg" to "", "msg_alt" to "", "member_type" to m.memberType, "username" to m.username, "phone" to m.phone, "phone_prefill" to m.phone,
            "id_or_passport" to m.idOrPassport, "member_id" to m.id,
            "profile" to obj("email" to m.email, "firstname" to m.firstname, "lastname" to m.lastname, "gender" to m.gender, "icon" to m.icon,
                    "addresses" to m.address, "date_of_birth" to m.dob, "schoolName" to m.schoolName),
            "follower" to members.values.filter { m.id in it.following }.map { friend(it, m) },
            "following" to m.following.mapNotNull { members[it] }.map { friend(it, m) },
            "isFollowing" to (viewer != null && m.id in viewer.following),
            "no_of_tickets" to orders.values.count { it.memberId == m.id && (it.paid || it.reserveOnly) },
            "no_of_unread" to notifications.count { (it.to == null || it.to == m.id) && m.id !in it.readBy },
            "favoriteCinema" to m.favoriteCinemas.toList(),
            "favorite_cinema" to m.favoriteCinemas.mapNotNull { id -> cinemas.firstOrNull { it.s("id") == id } }.map { obj("cinema_id" to it.s("id"), "operator_code" to it.s("OperatorCode")) },
            "facebookId" to m.facebookId, "isConfirm" to m.verified,
            "latestCinemaId" to (orders.values.lastOrNull { it.memberId == m.id }?.show?.cinema?.s("id") ?: ""),
            "mgen" to obj("MemberLevelId" to 1, "currentLevelNum" to m.points, "nextLevelNum" to 2000, "type" to m.memberType, "ClubID" to "1", "MemberId" to m.id,
                    "CardNumber" to "MG${m.id.filter { it.isDigit() }.padStart(10, '0')}", "image" to "", "mgenpoint" to m.points.toDouble(),
                    "ExpiryDate" to today.plusYears(1).toString(), "nextLevelName" to "Gold", "MembershipActivated" to true),
            "loginToken" to token,
            "mcash_total" to cards.values.filter { it.owner == m.id }.sumOf { it.balance },
            "user_m_cash_balance" to cards.values.filter { it.owner == m.id }.sumOf { it.balance })

    private fun friend(f: Member, of: Member?) = obj("icon" to f.icon, "member_id" to f.id, "username" to f.username, "isFollowing" to (of != null && f.id in of.following))

    private fun memberModel(m: Member) = obj("member_id" to m.id, "username" to m.username, "firstname" to m.firstname, "lastname" to m.lastname,
            "phone" to m.phone, "email" to m.email, "icon" to m.icon, "selected" to false)

    private fun updateProfile(r: Req): MockResponse {
        val b = r.b
        val mem = members[b.s("member_id")] ?: r.member() ?: return fail(404, "Member not found.")
        val p = b.o("profile")
        val email = b.s("email").ifEmpty { p.s("email") }
        clash(mem, email, b.s("phone"), "")?.let { return fail(409, it) }
        if (b.s("phone").isNotEmpty() && b.s("phone") != mem.phone && !resetAllowed.remove(b.s("phone"))) return fail(403, "Please verify the new phone number first.")
        if (p.s("date_of_birth").toLongOrNull()?.let { it * 1000 > System.currentTimeMillis() } == true) return fail(400, "Your date of birth cannot be in the future.")
        if (email.isNotEmpty()) mem.email = email
        if (b.s("phone").isNotEmpty()) mem.phone = b.s("phone")
        if (b.s("id_or_passport").isNotEmpty()) mem.idOrPassport = b.s("id_or_passport")
        if (b.s("facebookId").isNotEmpty()) mem.facebookId = b.s("facebookId")
        if (b.s("password").isNotEmpty()) mem.password = b.s("password")
        p.s("firstname").takeIf { it.isNotEmpty() }?.let { mem.firstname = it }
        p.s("lastname").takeIf { it.isNotEmpty() }?.let { mem.lastname = it }
        p.s("gender").takeIf { it.isNotEmpty() }?.let { mem.gender = it }
        p.s("date_of_birth").takeIf { it.isNotEmpty() }?.let { mem.dob = it }
        p.s("schoolName").takeIf { it.isNotEmpty() }?.let { mem.schoolName = it }
        if (p.has("addresses") && p.get("addresses").isJsonObject) mem.address = p.o("addresses")
        if (email.isNotEmpty() && b.s("phone").isNotEmpty()) mem.verified = true
        return ok(profile(mem, mem, r.tokens().firstOrNull { loginTokens[it] == mem.id }))
    }

    private fun clash(self: Member?, email: String, phone: String, username: String): String? {
        val others = members.values.filter { it !== self }
        return when {
            email.isNotEmpty() && others.any { it.email.equals(email, true) } -> "This e-mail address is already used."
            phone.isNotEmpty() && others.any { it.phone == phone } -> "This phone number is already used."
            username.isNotEmpty() && others.any { it.username.equals(username, true) } -> "This user name is already used."
            else -> null
        }
    }

    private fun watchItem(id: String) = movies.firstOrNull { it.s("id") == id }?.let {
        obj("id" to id, "name" to it.s("name"), "thumbnail" to it.s("thumbnail"), "release_date" to today.plusDays(it.l("day_offset")).toString())
    }

    private fun watchIds(m: Member) = obj("watched" to m.watched.toList(), "interested" to m.interested.toList(), "recommended" to m.recommended.toList())

    private fun mcashJson(c: MCashCard) = obj("isDefault" to c.isDefault, "image" to c.seed.s("image"), "name" to c.seed.s("name"), "strStatus" to c.seed.s("strStatus"),
            "strCardNo" to c.no, "strCardType" to c.seed.s("strCardType"), "strBalance" to c.balance, "strExpire" to c.seed.s("strExpire"),
            "strLastUpdate" to c.lastUpdate, "error" to "")

    private fun mcashList(m: Member, newCard: MCashCard): JsonObject {
        fun card(c: MCashCard) = obj("image" to c.seed.s("image"), "is_default" to c.isDefault, "name" to c.seed.s("name"), "str_balance" to c.balance,
                "str_card_no" to c.no, "str_card_type" to c.seed.s("strCardType"), "str_expire" to c.seed.s("strExpire"), "str_last_update" to c.lastUpdate, "str_status" to c.seed.s("strStatus"))
        return obj("card_list" to cards.values.filter { it.owner == m.id }.map { card(it) }, "new_card" to card(newCard))
    }

    private fun history(c: MCashCard, units: Int, what: String) {
        val now = LocalDateTime.now(zone).withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        if (what == "Top-up") c.lastUpdate = now
        c.history.add(obj("date" to today.toString(), "description" to what, "value" to units.toString(), "mcash_amount" to Math.abs(units).toString(),
                "mcash_card_no" to c.no, "mcash_date" to now, "mcash_type" to if (units >= 0) "Deposit" else "Redeem"))
    }

    private fun note(to: String, title: String, text: String, link: String) {
        notifications.add(Note(obj("_id" to next("N"), "member_type" to listOf("free", "student"), "title_eng" to title, "title_thai" to title,
                "create_date" to today.toString(), "send_date" to today.toString(), "message_eng" to text, "message_thai" to text,
                "redirect_url" to link, "pushed" to true, "created_by" to "stand-in"), to))
    }

    /**
     * Only stores the code, for checkOtp and issuedOtp. No SMS or e-mail leaves this server,
     * though the replies say a code was sent, whereas a live service delivers it to that phone or
     * inbox.
     */
    private fun issue(key: String): Otp {
        val otp = Otp(('A' + random.nextInt(26)).toString() + ('A' + random.nextInt(26)), String.format("%06d", random.nextInt(1000000)), "RF" + String.format("%04d", random.nextInt(10000)))
        otps[key] = otp
        return otp
    }

    private fun checkOtp(key: String, code: String): Boolean {
        val otp = otps[key] ?: return false
        val c = code.trim().removePrefix("M-")
        val good = c.equals(otp.prefix + otp.digits, true) || c == otp.digits || c.equals(otp.prefix + "-" + otp.digits, true)
        if (good) otps.remove(key)
        return good
    }

    private inline fun withMember(id: String, f: (Member) -> MockResponse): MockResponse = members[id]?.let(f) ?: fail(404, "Member not found.")

    private inline fun loggedIn(r: Req, f: (Member) -> MockResponse): MockResponse {
        val mem = r.member()
        if (mem != null) return f(mem)
        // An unknown token means the session ended on this side: code 501 makes the app log out.
        return if (r.tokens().isNotEmpty()) fail(501, "Your session has expired. Please log in again.") else fail(401, "Please log in.")
    }

    private fun appInit() = obj("ticketExpire" to holdMinutes, "paymentRetry" to 3, "paymentInterval" to 5,
            "mobile_app_setting_detail" to obj("version_hard" to "6.6.11", "version_soft" to "6.6.11", "update_path" to "market://details?id=com.dalnovex.majorcineplex"),
            "tc" to "023 900 111", "movie_id" to (movies.firstOrNull { it.b("is_advanceticket") }?.s("id") ?: ""),
            "poster_image" to (movies.firstOrNull { it.b("is_advanceticket") }?.s("thumbnail") ?: ""), "trailer_url" to "",
            "movie_quote" to emptyList<Any>(), "useAirpay" to false, "useKOnline" to true, "use123" to false, "useKbank" to true, "enableExpress" to true)

    private fun promotionJson(p: JsonObject) = p.deepCopy().apply {
        remove("day_offset")
        addProperty("startDate", today.minusDays(7).toString())
        addProperty("endDate", today.plusDays(p.l("day_offset")).toString())
        addProperty("expireDate", today.plusDays(p.l("day_offset")).toString())
    }

    /** A day from the app's `time`/`date` values: Unix seconds or milliseconds, yyyy-MM-dd, Date.toString(), or today. */
    private fun day(t: String): LocalDate {
        val s = t.trim()
        if (s.isEmpty()) return today
        if (s.all { it.isDigit() }) return Instant.ofEpochMilli(if (s.length <= 10) s.toLong() * 1000 else s.toLong()).atZone(zone).toLocalDate()
        return try { LocalDate.parse(s.take(10)) } catch (e: Exception) {
            try { SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(s).toInstant().atZone(zone).toLocalDate() } catch (e2: Exception) { today }
        }
    }

    // ---- responses ----

    private fun envelope(code: Int, msg: String, result: Any?) = obj("code" to code, "msg" to msg, "result" to result)
    private fun ok(result: Any?, msg: String = "Success") = json(200, envelope(200, msg, result))
    private fun fail(code: Int, msg: String) = json(200, envelope(code, msg, null))
    private fun notFound(path: String) = json(404, envelope(404, "No such endpoint: /$path", null))
    private fun json(http: Int, body: JsonElement) = MockResponse().setResponseCode(http).setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString())

    // ---- model ----

    private inner class Show(val id: String, val movie: JsonObject, val cinema: JsonObject, val hall: JsonObject, val plan: JsonObject,
                             val day: LocalDate, val time: String, val languages: JsonArray) {
        fun at(): LocalDateTime = day.atTime(LocalTime.parse(time))
        fun stamp(): String = "$day $time"
        fun lang(): String = languages.joinToString("/") { it.asString }
        fun system(): JsonObject = systems.firstOrNull { it.s("id") == hall.s("system") } ?: JsonObject()
    }

    private class HeldSeat(val row: Int, val col: Int, var typeCode: String, var typeName: String, var price: Int) {
        val key get() = "1:$row:$col"
        var promo: String? = null
        var promoCode: String? = null
        var discount = 0
    }

    private inner class Hold(val key: String, val show: Show, val memberId: String?, val expires: Long) {
        val seats = ArrayList<HeldSeat>()
        val snacks = LinkedHashMap<String, Int>()
        fun snackCents(): Int = snacks.entries.sumOf { (id, n) -> (snackPrice[id] ?: 0) * n }
        fun total(): Int = seats.sumOf { it.price - it.discount } + snackCents()
    }

    private inner class Order(val trans: String, val bookingId: String, val bookingNumber: String, val show: Show, val seats: List<HeldSeat>,
                        val cents: Int, val reserveOnly: Boolean, var paid: Boolean, val memberId: String?, val name: String, val phone: String,
                        val email: String, val userSession: String, val paymentOption: String, val createdAt: Long) {
        val snacks = LinkedHashMap<String, Int>()
    }

    private class Payment(val ref: String, val kind: String, val cents: Int, var paid: Boolean = false, val memberId: String? = null,
                          var orderTrans: String? = null, val topupCard: String? = null, val units: Int = 0, val parent: String? = null,
                          val holdKey: String? = null)   // payments/*: the held seats this payment buys

    private class Member(val id: String, var username: String, var password: String, var phone: String, var email: String, var firstname: String,
                         var lastname: String, var gender: String, var dob: String, var memberType: String, var points: Int, var verified: Boolean) {
        var icon = ""
        var facebookId = ""
        var idOrPassport = ""
        var schoolName = ""
        var address: JsonObject? = null
        val following = LinkedHashSet<String>()
        val favoriteCinemas = LinkedHashSet<String>()
        val interested = LinkedHashSet<String>()
        val watched = LinkedHashSet<String>()
        val recommended = LinkedHashSet<String>()
        val recommends = LinkedHashSet<String>()
        val rewards = ArrayList<JsonObject>()
        val pointHistory = ArrayList<JsonObject>()
    }

    private class MCashCard(val no: String, val seed: JsonObject, var balance: Int, var owner: String, var isDefault: Boolean) {
        var lastUpdate = ""
        val history = ArrayList<JsonObject>()
    }

    private class Otp(val prefix: String, val digits: String, val ref: String)

    private class Note(val body: JsonObject, val to: String?) {
        val readBy = HashSet<String>()
    }

    /** One request: method, path after the app's API prefixes (decoded, trimmed), query, JSON body. */
    private inner class Req(rr: RecordedRequest) {
        val method: String = rr.method ?: "GET"
        private val url = rr.requestUrl
        val path: String = url.pathSegments().map { it.trim() }.filter { it.isNotEmpty() }.joinToString("/").let {
            when {
                it.startsWith("mobile-api/mobile/") -> it.removePrefix("mobile-api/mobile/")
                it.startsWith("mobile-api/") -> it.removePrefix("mobile-api/")
                else -> it
            }
        }
        private val headers = rr.headers
        val b: JsonObject = rr.body.clone().readUtf8().let { text ->
            try { JsonParser().parse(text).takeIf { it.isJsonObject }?.asJsonObject } catch (e: Exception) { null } ?: JsonObject()
        }
        fun q(name: String): String = url.queryParameter(name) ?: ""
        fun header(name: String): String = headers.get(name) ?: ""
        fun tokens(): List<String> = headers.values("loginToken").map { it.trim() }.filter { it.isNotEmpty() }
        fun member(): Member? = tokens().mapNotNull { loginTokens[it] }.firstOrNull()?.let { members[it] }
    }
}

// ---- small JSON helpers ----

private fun j(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject().also { o -> v.forEach { (k, x) -> o.add(k.toString(), j(x)) } }
    is Iterable<*> -> JsonArray().also { a -> v.forEach { a.add(j(it)) } }
    else -> JsonPrimitive(v.toString())
}

private fun obj(vararg p: Pair<String, Any?>) = JsonObject().also { o -> p.forEach { o.add(it.first, j(it.second)) } }
private fun JsonObject.el(k: String): JsonElement? = get(k)?.takeIf { !it.isJsonNull }
private fun JsonObject.s(k: String): String = el(k)?.takeIf { it.isJsonPrimitive }?.asString ?: ""
private fun JsonObject.i(k: String, d: Int = 0): Int = el(k)?.takeIf { it.isJsonPrimitive }?.let { it.asString.toDoubleOrNull()?.toInt() } ?: d
private fun JsonObject.l(k: String): Long = i(k).toLong()
private fun JsonObject.b(k: String): Boolean = el(k)?.takeIf { it.isJsonPrimitive }?.asString?.let { it == "true" || it == "1" } ?: false
private fun JsonObject.arr(k: String): JsonArray = el(k)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
private fun JsonObject.o(k: String): JsonObject = el(k)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
