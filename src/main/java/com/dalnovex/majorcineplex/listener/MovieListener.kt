/*
 * Namespaces three home-screen movie callbacks: a fast-buy tap, a filter refresh, and taps on a
 * movie row.
 */
package com.dalnovex.majorcineplex.listener

import com.dalnovex.majorcineplex.model.RealMovieModel
import com.dalnovex.majorcineplex.model.VotingMovieModel

class MovieListener {
    interface OnClickHomeMovie {
        /**
         * The type code is passed through as is, and nothing here defines its values.
         */
        fun onClickedFastBuyMovie(movie: RealMovieModel?, type: Int)
    }

    interface OnFilterHomeView {
        fun onRefresh(type: Int)
    }

    interface OnClickMovieItem {
        fun onClickedBuyNow(position: Int)
        /**
         * Takes the voting movie model itself, unlike onClickedBuyNow, which takes only a
         * position.
         */
        fun onClickedModAvatar(movie: VotingMovieModel?)
    }
}
