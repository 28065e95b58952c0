/*
 * Handles an AuthSignUpResult by posting SUCCESS to the confirm-email handler, which then signs in
 * with the stored credentials. Then it logs a Firebase button event, a Braze event and an
 * account_verified attribute, and two Adjust events: one whose token comes from the remote config
 * and one from fetchRemoteToken.
 */
package com.brideria.nesnplayer.ui.main.account

import android.os.Message
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.amplifyframework.auth.result.AuthSignUpResult
import config.RemoteConfigHolder
import io.reactivex.rxjava3.functions.Consumer

class SignUpCallback(val activity: AccountConfirmEmailActivity) : Consumer<Any> {
  override fun accept(value: Any) {
    val signUpResponse = value as AuthSignUpResult
    val msg = Message()
    msg.obj = AccountConfirmEmailActivity.EmailVerifyResult.SUCCESS

    activity.messageHandler.sendMessage(msg)

    activity.analytics?.logButtonSelect("verify_account_resend_code")
    activity.brazeProvider.braze.logCustomEvent("email_verification_completed")
    activity.brazeProvider.setCustomBooleanAttribute("account_verified", true)

    Adjust.trackEvent(
      AdjustEvent(
        RemoteConfigHolder.remoteApi?.adjustApiTokenConfig?.click_confirm_account
      )
    )
    Adjust.trackEvent(AdjustEvent(RemoteConfigHolder.fetchRemoteToken()))
  }
}
