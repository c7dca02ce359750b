/*
 * Shows a movie's gallery items, held in a Realm list that may be null, as rows loaded by
 * MovieDetailsGalleryViewHolder.
 */
package com.dalnovex.majorcineplex.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.model.MovieGalleryItem
import com.dalnovex.majorcineplex.view.viewholder.MovieDetailsGalleryViewHolder
import io.realm.RealmList

class MovieDetailsGalleryAdapter(var galleryItemsList: RealmList<MovieGalleryItem>?) : RecyclerView.Adapter<MovieDetailsGalleryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieDetailsGalleryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_movie_details_gallery, parent, false)
        return MovieDetailsGalleryViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so onBindViewHolder reaches its non-null assertion only
        // when the list exists.
        return galleryItemsList?.size ?: 0
    }

    override fun onBindViewHolder(holder: MovieDetailsGalleryViewHolder, position: Int) {
        if(position < itemCount) {
            holder.loadGalleryItem(galleryItemsList!![position])
        }
    }
}
