/*
 * Registers a Koin module of app-wide singletons, each built lazily from the Android context the
 * first time it is requested.
 */
package com.dalnovex.majorcineplex.base.di

import android.content.Context
import com.dalnovex.majorcineplex.helpers.ApiService
import com.dalnovex.majorcineplex.model.user.UserManager
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.PaymentsService
import com.dalnovex.majorcineplex.remote.interfaces.TicketingsService
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import com.dalnovex.majorcineplex.utils.StringUtils
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val appModule = module {
    single { ApiService(androidContext()) }
    single { createTicketService(androidContext()) }
    single { createPaymentService(androidContext()) }
    single { SharedPreferenceHelper.getInstance(androidContext()) }
    // get() resolves the second constructor argument by its expected type, so a matching
    // definition must be registered or creating UserManager fails.
    single { UserManager(androidContext(), get()) }
    single { StringUtils(androidContext()) }
}

/**
 * Passes the interface class and context to ServiceFactory, which returns the instance bound
 * above.
 */
fun createTicketService(context: Context): TicketingsService {
    return ServiceFactory.makeService(TicketingsService::class.java, context)
}

fun createPaymentService(context: Context): PaymentsService {
    return ServiceFactory.makeService(PaymentsService::class.java, context)
}
