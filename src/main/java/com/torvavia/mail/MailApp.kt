package com.torvavia.mail

import android.app.Application
import unnamed.AppEnvironment
import unnamed.AppSession
import unnamed.HostController
import unnamed.ToastUtil

/**
 * The application. It builds the one environment of the app (the mail server client and the
 * application context) at its start; the view model gets it as the repository, the activity reads
 * the same client and its session cookie through [container].
 */
class MailApp : Application() {
    lateinit var repository: AppEnvironment
        private set
    private lateinit var container: AppContainer

    override fun onCreate() {
        super.onCreate()
        ToastUtil.context = this
        repository = AppEnvironment(AppSession(this), this)
        container = AppContainer(HostController(repository.session.session), repository.session)
    }

    fun container(): AppContainer = container
}

/** What the activity reads: the session-cookie holder and the mail server client. */
class AppContainer(@JvmField val accountInfo: HostController, @JvmField val mailApi: AppSession)
