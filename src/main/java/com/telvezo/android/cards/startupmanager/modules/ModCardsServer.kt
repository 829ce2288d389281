/*
 * Builds the shared HTTP stack for the cards server and exposes one Retrofit service per server
 * API as module-wide fields. setup creates an OkHttp client and a Retrofit instance bound to the
 * server base URL, creates each API service from it, and only then reports the module ready.
 * Callers must wait for that readiness before touching any service field.
 */
package com.telvezo.android.cards.startupmanager.modules

import com.telvezo.android.cards.cardsserverapi.ContactSupportAPI
import com.telvezo.android.cards.cardsserverapi.DeeplinksAPI
import com.telvezo.android.cards.cardsserverapi.GeoLeaderboardsAPI
import com.telvezo.android.cards.cardsserverapi.LeaderboardsAPI
import com.telvezo.android.cards.cardsserverapi.MessagesAPI
import com.telvezo.android.cards.cardsserverapi.OnlineMatch2API
import com.telvezo.android.cards.cardsserverapi.PlayerAPI
import com.telvezo.android.cards.cardsserverapi.TokenAndRemoteSettingsAPI
import com.telvezo.android.cards.startupmanager.common.SetupMode
import com.telvezo.android.cards.startupmanager.common.StartupModule
import com.telvezo.android.cards.startupmanager.common.notifyModuleReady
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

object ModCardsServer : StartupModule {
    private val DEBUG_TAG get() = ModCardsServer.name

    const val name = "ModCardsServer"
    override fun name() = name
    override fun reloadsPeriodicallyAfterTimeout() : Long? { return null }
    override fun setup(mode: SetupMode) {

        // The connect, read and write timeouts apply to every service, because all of them share
        // this one client.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(100L, TimeUnit.SECONDS)
            .readTimeout(90L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl(ModConstants.telvezoServer)
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        // All services come from one Retrofit instance, so they share the base URL, the converters
        // and the client's connection pool.
        deeplinkService = retrofit.create(DeeplinksAPI::class.java)
        geoLeaderboardService = retrofit.create(GeoLeaderboardsAPI::class.java)
        leaderboardsService = retrofit.create(LeaderboardsAPI::class.java)
        messagesService = retrofit.create(MessagesAPI::class.java)
        onlineMatch2Service = retrofit.create(OnlineMatch2API::class.java)
        playerService = retrofit.create(PlayerAPI::class.java)
        tokenAndRemoteSettingsService = retrofit.create(TokenAndRemoteSettingsAPI::class.java)
        contactSupportService = retrofit.create(ContactSupportAPI::class.java)

        // This runs after every field is assigned, so dependents notified here never see an
        // uninitialized service.
        notifyModuleReady(this)
    }
    /**
     * ModConstants must be ready first, because setup reads telvezoServer from it for the base
     * URL.
     */
    override fun dependsOnModules() = listOf(ModConstants.name, ModFirebase.name)
    override fun reloadWhenApplicationWillEnterForeground() = false
    override fun ancestorReady(ancestor: StartupModule) { }
    override fun ancestorNotReady(ancestor: StartupModule) { }
    override fun willCallNotifyModuleReady() { }
    override fun willCallNotifyModuleNotReady() { }

    /**
     * Reading any of these before setup has run throws UninitializedPropertyAccessException.
     */
    lateinit var deeplinkService : DeeplinksAPI
    lateinit var geoLeaderboardService: GeoLeaderboardsAPI
    lateinit var leaderboardsService: LeaderboardsAPI
    lateinit var messagesService: MessagesAPI
    lateinit var onlineMatch2Service: OnlineMatch2API
    lateinit var playerService: PlayerAPI
    lateinit var tokenAndRemoteSettingsService : TokenAndRemoteSettingsAPI
    lateinit var contactSupportService : ContactSupportAPI
}
