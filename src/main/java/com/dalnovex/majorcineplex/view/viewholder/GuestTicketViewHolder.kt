/*
 * Binds one guest ticket row in a RecyclerView. It looks up the cinema and movie in the local
 * Realm store by the item's ids, and falls back to the names carried on the item. It then fills
 * the text views, loads the thumbnail with Glide, and forwards clicks on the ticket layout to the
 * listener. bindView must run before any click, because onClick reads the item that bindView
 * stores.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.OnClickTicketListener
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.GuestTicketItem
import com.dalnovex.majorcineplex.model.RealMovieModel
import com.vicpin.krealmextensions.queryFirst

class GuestTicketViewHolder(var view: View, var listener: OnClickTicketListener) : RecyclerView.ViewHolder(view) , View.OnClickListener {
    private val ivThumbnail = view.findViewById<AppCompatImageView>(R.id.iv_thumbnail)
    private val llMyTicket = this.view.findViewById<LinearLayout>(R.id.ll_my_ticket)
    /**
     * Set by bindView and read by onClick, so a click before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var item:GuestTicketItem
    fun bindView(item: GuestTicketItem,position:Int,isLastItem:Boolean) {
        this.item = item
        val tvCinemaName = view.findViewById<AppCompatTextView>(R.id.tv_cinema_name_my_code_ticket)
        val tvMovieName = view.findViewById<AppCompatTextView>(th.co.invp.majorcineplexcambodia.R.id.tv_movie_name)
        val tvMyTicketCode = view.findViewById<AppCompatTextView>(R.id.tv_my_ticket_code)
        val tvItemMovieTime = view.findViewById<AppCompatTextView>(R.id.tv_item_movie_time)
        // When the item has an operator code, the cinema must match both the id and the operator
        // code. Otherwise the id alone is used, and the first cinema stored with that id is taken.
        val cinema: CinemaModel? =
            if (!item.operatorCode.isNullOrEmpty()) {
                CinemaModel().queryFirst {
                    equalTo("id",item.cinemaId).and()
                    .equalTo("operatorCode", item.operatorCode) }
            }else{
                CinemaModel().queryFirst {
                    equalTo("id",item.cinemaId)
                }
            }
        // The name falls back from name to nameAlt to the item's own cinemaName. For example, a
        // cinema with a null name and nameAlt "B" in theatre "3" shows "B : 3". A missing cinema
        // uses item.cinemaName.
        tvCinemaName.text = "${cinema?.name ?: cinema?.nameAlt ?: item.cinemaName} : ${item.theatre}"

        val model= RealMovieModel().queryFirst {
            equalTo("id",item.movieId)
        }?.name

        // A second query for the same movie supplies nameAlt only when name is null, and the
        // item's movieName is the last fallback.
        tvMovieName.text = model ?: RealMovieModel().queryFirst {
            equalTo("id",item.movieId)}?.nameAlt ?: item.movieName

        tvItemMovieTime.text = item.showTime
        tvMyTicketCode.text = "#${item.bookingId}"


        val options = RequestOptions()
                .placeholder(R.drawable.icon_major_default)
                .error(R.drawable.icon_major_default)
        // Set on every bind; the handler reads the item field, which bindView has just replaced,
        // so a recycled row reports its current ticket.
        llMyTicket.setOnClickListener(this)
        Glide.with(view.context)
                .load(item.imageUrl)
                .apply(options)
                .into(ivThumbnail)

    }

    override fun onClick(v: View?) {
        this.listener.onClickedItem(item)
    }

}
