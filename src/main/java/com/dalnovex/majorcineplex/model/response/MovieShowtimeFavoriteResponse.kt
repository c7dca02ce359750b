/*
 * Showtime response for favorite cinemas that parses exactly like the base showtime response.
 */
package com.dalnovex.majorcineplex.model.response

class MovieShowtimeFavoriteResponse : MovieShowtimeResponse()
