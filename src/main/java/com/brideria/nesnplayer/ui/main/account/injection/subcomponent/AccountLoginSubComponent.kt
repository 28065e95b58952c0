package com.brideria.nesnplayer.ui.main.account.injection.subcomponent

import android.app.Activity
import android.content.Context
import com.brideria.nesnplayer.injection.qualifiers.ActivityContext
import com.brideria.nesnplayer.injection.scopes.ActivityScope
import com.brideria.nesnplayer.ui.main.account.AccountLoginActivity
import dagger.Binds
import dagger.Module
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * [Subcomponent] for binding of various dependencies
 */
@Subcomponent(modules = [(AccountLoginSubComponent.AccountLoginActivityModule::class)])
@ActivityScope
interface AccountLoginSubComponent : AndroidInjector<AccountLoginActivity> {

    @Module
    abstract class AccountLoginActivityModule {

        /**
         * Maps the activity context to the activity
         */
        @ActivityScope
        @Binds
        abstract fun provideActivity(splashActivity: AccountLoginActivity): Activity

        /**
         * Binds the activity as the context needed when the context keyword is requested
         */
        @ActivityContext
        @ActivityScope
        @Binds
        abstract fun provideContext(activity: AccountLoginActivity): Context
    }

    /**
     * [Builder] of the subcomponent
     */
    @Subcomponent.Builder abstract class Builder : AndroidInjector.Builder<AccountLoginActivity>()
}
