/*
 * Turns a failed code resend into a handler message: both limit exceptions become LIMIT_EXCEED,
 * and any other error sends its message text, which the handler shows under the unknown-error
 * title. The error is also logged with its stack trace.
 */
package com.brideria.nesnplayer.ui.main.account

import android.os.Message
import android.util.Log
import com.amplifyframework.auth.AuthException
import io.reactivex.rxjava3.functions.Consumer

class ResendErrorCallback(val activity: AccountConfirmEmailActivity) : Consumer<Any> {
  override fun accept(value: Any) {
    val error = value as Throwable
    val msg = Message()

    if (error is AuthException.LimitExceededException) {
      msg.obj = AccountConfirmEmailActivity.EmailVerifyResult.LIMIT_EXCEED
    } else if (error is AuthException.FailedAttemptsLimitExceededException) {
      msg.obj = AccountConfirmEmailActivity.EmailVerifyResult.LIMIT_EXCEED
    } else {
      msg.obj = error.message
    }

    activity.messageHandler.sendMessage(msg)
    Log.e("AuthQuick", "resend failed", error)
  }
}
