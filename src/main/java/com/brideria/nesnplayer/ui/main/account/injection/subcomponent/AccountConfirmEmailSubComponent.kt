package com.brideria.nesnplayer.ui.main.account.injection.subcomponent

import android.app.Activity
import android.content.Context
import com.brideria.nesnplayer.injection.qualifiers.ActivityContext
import com.brideria.nesnplayer.injection.scopes.ActivityScope
import com.brideria.nesnplayer.ui.main.account.AccountConfirmEmailActivity
import dagger.Binds
import dagger.Module
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * [Subcomponent] for binding of various dependencies
 */
@Subcomponent(modules = [(AccountConfirmEmailSubComponent.AccountConfirmEmailActivityModule::class)])
@ActivityScope
interface AccountConfirmEmailSubComponent : AndroidInjector<AccountConfirmEmailActivity> {

    @Module
    abstract class AccountConfirmEmailActivityModule {

        /**
         * Maps the activity context to the activity
         */
        @ActivityScope
        @Binds
        abstract fun provideActivity(splashActivity: AccountConfirmEmailActivity): Activity

        /**
         * Binds the activity as the context needed when the context keyword is requested
         */
        @ActivityContext
        @ActivityScope
        @Binds
        abstract fun provideContext(activity: AccountConfirmEmailActivity): Context
    }

    /**
     * [Builder] of the subcomponent
     */
    @Subcomponent.Builder abstract class Builder : AndroidInjector.Builder<AccountConfirmEmailActivity>()
}
