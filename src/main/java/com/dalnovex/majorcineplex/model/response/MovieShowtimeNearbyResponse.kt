/*
 * Showtime response for nearby cinemas that parses exactly like the base showtime response.
 */
package com.dalnovex.majorcineplex.model.response

class MovieShowtimeNearbyResponse: MovieShowtimeResponse()
