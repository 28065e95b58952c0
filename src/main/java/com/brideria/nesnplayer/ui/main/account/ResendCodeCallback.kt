/*
 * After a successful code resend, posts RESEND_SUCCESS to the confirm-email handler, which shows a
 * dialog that names the stored email, then tracks the click_send_another_code event from remote
 * config with Adjust.
 */
package com.brideria.nesnplayer.ui.main.account

import android.os.Message
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.amplifyframework.auth.result.AuthSignUpResult
import config.RemoteConfigHolder
import io.reactivex.rxjava3.functions.Consumer

class ResendCodeCallback(val activity: AccountConfirmEmailActivity) : Consumer<Any> {
  override fun accept(value: Any) {
    val signUpResponse = value as AuthSignUpResult
    val msg = Message()
    msg.obj = AccountConfirmEmailActivity.EmailVerifyResult.RESEND_SUCCESS
    activity.messageHandler.sendMessage(msg)
    Adjust.trackEvent(AdjustEvent(RemoteConfigHolder.remoteApi?.adjustApiTokenConfig?.click_send_another_code))
  }
}
