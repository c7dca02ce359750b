package com.dalnovex.majorcineplex.account

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.support.v7.widget.RecyclerView
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.features.friend.AddFriendActivity
import com.dalnovex.majorcineplex.features.friend.AddFriendFragment
import com.dalnovex.majorcineplex.features.friend.SearchFriendsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** After joining, friends are found from the phone's contacts or by search and followed. */
class AddFriendTest : AccountTest() {

    /** The phone's address book: Srey (a member, by phone), Bopha (not a member, e-mail only matches nobody). */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            if (uri.toString().startsWith(Email.CONTENT_URI.toString()))
                return MatrixCursor(arrayOf(Email.ADDRESS)).apply { if (args?.firstOrNull() == "2") addRow(arrayOf("bopha@mail.example")) }
            return MatrixCursor(projection).apply {
                addRow(arrayOf("1", "Srey", "098 765 432", null))
                addRow(arrayOf("2", "Bopha", "015 111 222", null))
            }
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** A fresh member, logged in, on the screen joining opens (first_add_friend), or with a free card on the favourite-cinema step. */
    private fun newMemberOnAddFriends(first: Boolean = true): Pair<String, AddFriendActivity> {
        val id = call("POST", "member/register/mgen",
                """{"username":"vanna@example.com","email":"vanna@example.com","phone":"011700800","password":"vannapass1","member_type":"free"}""")
                .getAsJsonObject("result").get("member_id").asString
        logIn("vanna@example.com", "vannapass1")
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, AddFriendActivity::class.java).putExtra("first_add_friend", first)
        if (!first) intent.putExtra("MEMBER_CARD_TYPE_BUNDLE_KEY", """{"member_type":"free"}""")
        return id to Robolectric.buildActivity(AddFriendActivity::class.java, intent).setup().get()
    }

    private fun following(id: String) = call("GET", "member/profile/$id/following").getAsJsonArray("result").map { it.asJsonObject.get("member_id").asString }

    @Test
    fun contactsWhoAreMembersAreListedAndFollowed() {
        Robolectric.buildContentProvider(Contacts::class.java).create(Phone.CONTENT_URI.authority)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val (id, screen) = newMemberOnAddFriends()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(settle(30) { texts(list).containsAll(listOf("srey", "Mobile number 098765432")) })
        assertEquals(listOf("srey", "Mobile number 098765432"), texts(list))
        tap(screen.findViewById(R.id.tv_add_friend))
        assertTrue(settle { screen.isFinishing })
        assertTrue(dialogTexts().contains("Added 1 friend"))
        assertEquals(listOf("M1002"), following(id))
    }

    @Test
    fun searchingByNameFindsAMemberToFollow() {
        val (id, screen) = newMemberOnAddFriends()
        tap(screen.findViewById(R.id.tv_manual_search))
        val search = { screen.supportFragmentManager.fragments.filterIsInstance<SearchFriendsFragment>().firstOrNull()?.view }
        assertTrue(settle { search() != null })
        type(search()!!.findViewById(R.id.ed_search_friend), "dar")
        assertTrue(settle { texts(search()!!).containsAll(listOf("dara", "Mobile number 012345678")) })
        tap(search()!!.findViewById(R.id.tv_add_friend))
        assertTrue(settle { screen.isFinishing })
        assertEquals(listOf("M1001"), following(id))
    }

    @Test
    fun aFreeMemberPicksAFavouriteCinemaThenGoesOnToAddFriends() {
        val (id, screen) = newMemberOnAddFriends(first = false)
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(settle(30) { texts(list).contains("Harbour Screens Siem Reap") })
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Harbour Screens Siem Reap") }
        tap(row.findViewById(R.id.img_item_child_cinema_favorite))
        assertTrue(settle { call("GET", "member/profile/$id").getAsJsonObject("result").getAsJsonArray("favoriteCinema").map { it.asString } == listOf("0000HSR1") })
        tap(screen.findViewById(R.id.tv_done))
        assertTrue(settle { screen.supportFragmentManager.fragments.any { it is AddFriendFragment } })
    }
}
