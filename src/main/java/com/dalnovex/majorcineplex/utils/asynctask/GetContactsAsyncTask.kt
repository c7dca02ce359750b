/*
 * Queries ContactsContract phone rows in the background, sorted by display name, and builds one
 * ContactModel per distinct contact and number. A second query per row fills in the e-mail. The
 * list reaches the consumer in onPostExecute. Query errors are logged, and whatever was collected
 * before the error is still delivered.
 */
package com.dalnovex.majorcineplex.utils.asynctask

import android.content.Context
import android.os.AsyncTask
import android.provider.ContactsContract
import android.util.Log
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.model.ContactModel
import io.reactivex.functions.Consumer

/**
 * Reads the phone's contacts that have a phone number (with their first e-mail address and
 * photo) in the background and hands them to [consumer] on the main thread. Needs READ_CONTACTS;
 * without it, or without an activity, the list is empty.
 */
@Suppress("DEPRECATION")
class GetContactsAsyncTask(activity: BaseActivity?, private val consumer: Consumer<ArrayList<ContactModel>>)
    : AsyncTask<Void, Void, ArrayList<ContactModel>>() {

    /**
     * Only the application context is kept, so the background work does not hold on to the
     * activity.
     */
    private val context: Context? = activity?.applicationContext

    override fun doInBackground(vararg params: Void?): ArrayList<ContactModel> {
        val contacts = ArrayList<ContactModel>()
        val resolver = context?.contentResolver ?: return contacts
        try {
            resolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    arrayOf(ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER,
                            ContactsContract.CommonDataKinds.Phone.PHOTO_URI),
                    null, null,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
            )?.use { cursor ->
                val seen = HashSet<String>()
                // Cancellation is checked on every row, so a cancelled task stops reading early.
                while (cursor.moveToNext() && !isCancelled) {
                    val contactId = cursor.getString(0) ?: continue
                    val number = cursor.getString(2) ?: continue
                    // A contact can list the same number more than once. The id+number key keeps
                    // the first such row, while different numbers of one contact stay separate
                    // entries.
                    if (!seen.add(contactId + number)) continue
                    // A null name or photo becomes an empty string; rows without an id or number
                    // were already skipped.
                    contacts.add(ContactModel(contactId, cursor.getString(1) ?: "", number,
                            emailOf(contactId), cursor.getString(3) ?: ""))
                }
            }
        } catch (e: SecurityException) {
            // Caught ahead of RuntimeException, its superclass, so that a missing READ_CONTACTS
            // permission is logged with its own message.
            Log.w(TAG, "No permission to read contacts", e)
        } catch (e: RuntimeException) {
            Log.w(TAG, "Reading contacts failed", e)
        }
        return contacts
    }

    /**
     * Runs one query per contact row and returns the first address in cursor order; with no
     * address or no context, it returns "".
     */
    private fun emailOf(contactId: String): String {
        val resolver = context?.contentResolver ?: return ""
        return resolver.query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                arrayOf(ContactsContract.CommonDataKinds.Email.ADDRESS),
                ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                arrayOf(contactId), null
        )?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null } ?: ""
    }

    override fun onPostExecute(result: ArrayList<ContactModel>) {
        // Nothing is delivered once the task is cancelled.
        if (!isCancelled) consumer.accept(result)
    }

    companion object {
        private const val TAG = "GetContactsAsyncTask"
    }
}
