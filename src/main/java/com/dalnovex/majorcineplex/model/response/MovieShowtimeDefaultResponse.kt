/*
 * Adds nothing to MovieShowtimeResponse; every field and behaviour is inherited.
 */
package com.dalnovex.majorcineplex.model.response

class MovieShowtimeDefaultResponse : MovieShowtimeResponse()
