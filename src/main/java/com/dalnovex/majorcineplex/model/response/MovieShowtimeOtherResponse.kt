/*
 * Showtime response for other cinemas that parses exactly like the base showtime response.
 */
package com.dalnovex.majorcineplex.model.response

class MovieShowtimeOtherResponse: MovieShowtimeResponse()
