/*
 * Shows one inbox notification as an expandable group row. The row has an unread marker, a title
 * and message in Thai or English chosen by Constant.lang, and the creation date parsed as
 * yyyy-MM-dd and reformatted. Clicks report the bound position and notification to the listener.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.OnInboxAdapterItemClickListener
import com.dalnovex.majorcineplex.model.response.InboxNotification
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.FormatUtils
import com.dalnovex.majorcineplex.utils.extensions.stringWithFormat
import expandablerecyclerview.viewholders.GroupViewHolder

class InboxViewHolder(itemView: View, val listener: OnInboxAdapterItemClickListener) : GroupViewHolder(itemView) {
    private val ivUnread = itemView.findViewById<ImageView>(R.id.iv_unread)
    private val tvTitle = itemView.findViewById<TextView>(th.co.invp.majorcineplexcambodia.R.id.tv_title)
    private val tvDate = itemView.findViewById<TextView>(R.id.tv_date)
    private val tvDetail = itemView.findViewById<TextView>(R.id.tv_detail)

    fun setInboxItem(position: Int, inbox: InboxNotification?, context: Context?){
        // A null inbox leaves the views and the click handler as they were from the previous bind
        // of this recycled holder.
        if (inbox != null){
            // INVISIBLE keeps the marker's layout space, so the other views do not shift between
            // read and unread rows.
            ivUnread.visibility = if (inbox.isRead) View.INVISIBLE else View.VISIBLE

            // Any language value other than exactly "th" gets the English title and message.
            if (Constant.lang == "th"){
                tvTitle.text = inbox.notification?.titleThai
                tvDetail.text = inbox.notification?.messageThai
            } else {
                tvTitle.text = inbox.notification?.titleEng
                tvDetail.text = inbox.notification?.messageEng
            }

            val date = FormatUtils.toDate(inbox.notification?.createDate,"yyyy-MM-dd")
            tvDate.text = date.stringWithFormat()

            // The lambda captures the position passed to this bind, and it keeps that value until
            // the row is bound again.
            itemView.setOnClickListener {
                listener.onItemClickListener(position, inbox)
            }
        }
    }


}
