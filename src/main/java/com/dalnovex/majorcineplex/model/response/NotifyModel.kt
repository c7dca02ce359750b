package com.dalnovex.majorcineplex.model.response

/**
 * Result of notify/update. The app only logs the response, so no field is read.
 */
class NotifyModel
