/*
 * Creates Retrofit service proxies for the booking API. Each makeService call builds its own
 * OkHttp client, attaches RxJava2 call adapters and a ResponseConverter backed by the Realm-aware
 * Gson, and binds the interface given. The client builder can add an authorization interceptor. A
 * system property can also redirect every request to another host.
 */
package com.dalnovex.majorcineplex.provider

import android.content.Context
import com.dalnovex.majorcineplex.remote.converters.ResponseConverter
import com.dalnovex.majorcineplex.remote.interceptors.AuthorizationInterceptor
import com.dalnovex.majorcineplex.remote.interceptors.ContentTypeInterceptor
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.concurrent.TimeUnit

class ServiceFactory {
    companion object {
        /**
         * Retrofit resolves each endpoint's relative path against this base, which is why it ends
         * with a slash.
         */
        private const val BASE_URL = "https://api.booking.example/mobile-api/mobile/"

        fun <T : Any> makeService(serviceClass: Class<T>, context: Context? = null): T {
            // No producer is passed here, so clients from makeService take the branch without
            // AuthorizationInterceptor.
            val client = makeOkHttpClientBuilder(context).build()

            return Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(ResponseConverter(GsonProvider.makeGsonForRealm()))
                    .build()
                    .create(serviceClass)

        }

        /**
         * Creates a OKHttpClient.Builder with the given settings in the parameter
         *
         * @param producer Supplies the user token for the authorization header; without it no authorization is added
         *
         * @return The new OKHttpClient.Builder
         */
        private fun makeOkHttpClientBuilder(context: Context?, producer: UserTokenProducer? = null): OkHttpClient.Builder {
            val interceptor = HttpLoggingInterceptor()

            // With a producer, AuthorizationInterceptor is added first, so it runs before the
            // content-type and logging interceptors. Otherwise both branches share the same
            // settings, including 120-second connect, write and read timeouts and no response
            // cache.
            val builder =  producer?.let {
                OkHttpClient.Builder()
                        .addInterceptor(AuthorizationInterceptor(producer))
                        .addInterceptor(ContentTypeInterceptor())
                        .addInterceptor(interceptor)
                        .followRedirects(true)
                        .followSslRedirects(true)
                        .retryOnConnectionFailure(true)
                        .cache(null)
                        .connectTimeout(120000, TimeUnit.MILLISECONDS)
                        .writeTimeout(120000, TimeUnit.MILLISECONDS)
                        .readTimeout(120000, TimeUnit.MILLISECONDS)
            } ?: run {
                OkHttpClient.Builder()
                        .addInterceptor(ContentTypeInterceptor())
                        .addInterceptor(interceptor)
                        .followRedirects(true)
                        .followSslRedirects(true)
                        .retryOnConnectionFailure(true)
                        .cache(null)
                        .connectTimeout(120000, TimeUnit.MILLISECONDS)
                        .writeTimeout(120000, TimeUnit.MILLISECONDS)
                        .readTimeout(120000, TimeUnit.MILLISECONDS)
            }

            // The setting "api.base.url" (a system property) sends every request to that server.
            System.getProperty("api.base.url")?.let { HttpUrl.get(it) }?.let { to ->
                builder.addInterceptor { chain ->
                    val url = chain.request().url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build()
                    // Only scheme, host and port are swapped, so the path and query built from the
                    // base URL stay as they are. Because this interceptor is added after the
                    // logging one, the log shows the URL before the swap.
                    chain.proceed(chain.request().newBuilder().url(url).build())
                }
            }

            return builder.enableTls120nPreLollipop()
        }

        private fun OkHttpClient.Builder.enableTls120nPreLollipop(): OkHttpClient.Builder {
            return this
        }
    }
}
