/*
 * Registers a Koin module that creates a PaymentMethodsPresenter and a PaymentMethodsFragment
 * inside a scope named after NewPaymentMethodsActivity.
 */
package com.dalnovex.majorcineplex.features.movie.payment.di

import com.dalnovex.majorcineplex.features.movie.payment.NewPaymentMethodsActivity
import com.dalnovex.majorcineplex.features.movie.payment.PaymentMethodsFragment
import com.dalnovex.majorcineplex.features.movie.payment.PaymentMethodsPresenter
import org.koin.core.qualifier.named
import org.koin.dsl.module

val paymentModule = module {

    scope(named<NewPaymentMethodsActivity>()) {

        // Scoped, so each scope instance builds one presenter and reuses it; its five constructor
        // arguments come from Koin via get().
        scoped { PaymentMethodsPresenter(get(), get(), get(), get(), get()) }

        scoped { PaymentMethodsFragment.newInstance() }
    }
}
