/*
 * Binds a member row in a selectable contact list: the name, a phone or email line, and a selected
 * or unselected check image. The holder keeps its own copy of the selected flag, taken from the
 * model on each bind and flipped on each tap. It reports every change to the listener by adapter
 * position.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.ContactListener
import com.dalnovex.majorcineplex.model.response.MemberModel

class ContactViewHolder(view: View, val listener: ContactListener.OnClickContactSelected) :
        RecyclerView.ViewHolder(view) {

    private val imgSelected = itemView.findViewById<ImageView>(R.id.img_contact_select)
    private val tvContactName = itemView.findViewById<TextView>(R.id.tv_contact_name)
    private val tvContactNum = itemView.findViewById<TextView>(R.id.tv_contact_num)

    /**
     * Overwritten from the model on every setContact call.
     */
    private var selected: Boolean = true

    fun setContact(contactModel: MemberModel) {
        selected = contactModel.selected

        tvContactName.text = contactModel.displayName

        // A null or empty phone falls back to the email line.
        tvContactNum.text = if (!contactModel.phone.isNullOrEmpty()) {
            itemView.context.getString(R.string.mobile_number, contactModel.phone)
        } else {
            itemView.context.getString(R.string.email_address, contactModel.email)
        }

        changedSelectAllStatus(contactModel.selected)

        // The model itself is not updated here; only the listener learns the new state.
        itemView.setOnClickListener {
            selected = !selected
            changedSelectAllStatus(selected)
            listener.onClickSelected(adapterPosition, selected)
        }
    }

    private fun changedSelectAllStatus(isSelectAll: Boolean) {
        imgSelected.setImageResource(
                if (isSelectAll) R.drawable.ic_keep_me_selected else R.drawable.ic_keep_me_unselected
        )
    }
}
