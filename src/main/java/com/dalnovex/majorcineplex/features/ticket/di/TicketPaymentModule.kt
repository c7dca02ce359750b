/*
 * Declares a Koin module that, within each TicketPaymentActivity scope, provides one
 * TicketPaymentPresenter and one TicketPaymentFragment, and wires the presenter to that same
 * fragment as its view.
 */
package com.dalnovex.majorcineplex.features.ticket.di

import com.dalnovex.majorcineplex.features.ticket.TicketPaymentActivity
import com.dalnovex.majorcineplex.features.ticket.TicketPaymentFragment
import com.dalnovex.majorcineplex.features.ticket.TicketPaymentPresenter
import com.dalnovex.majorcineplex.helpers.ApiService
import com.dalnovex.majorcineplex.model.user.UserManager
import com.dalnovex.majorcineplex.remote.interfaces.PaymentsService
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import com.dalnovex.majorcineplex.utils.StringUtils

import org.koin.dsl.module

val ticketModule = module {
    scope<TicketPaymentActivity> {
        scoped {
            val paymentsService: PaymentsService = get()
            val apiService: ApiService = get()
            val sharedPreferenceHelper: SharedPreferenceHelper = get()
            val userManager: UserManager = get()
            val stringUtils: StringUtils = get()
            // This resolves to the scoped fragment defined below, so the presenter drives the same
            // fragment instance that this activity scope hands out.
            val view: TicketPaymentFragment = get()

            return@scoped TicketPaymentPresenter(
                paymentsService, apiService, sharedPreferenceHelper, userManager, stringUtils, view
            )
        }

        // Because the fragment is scoped, every lookup within one activity scope returns the same
        // fragment.
        scoped {
            return@scoped TicketPaymentFragment.newInstance()
        }
    }
}
