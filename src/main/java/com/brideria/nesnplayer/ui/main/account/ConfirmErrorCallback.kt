/*
 * Maps an auth error to a message for the confirm-email handler: a code mismatch, an expired code
 * and both limit exceptions become EmailVerifyResult values, and any other error sends its message
 * text, which the handler shows under the unknown-error title.
 */
package com.brideria.nesnplayer.ui.main.account

import android.os.Message
import com.amplifyframework.auth.AuthException
import io.reactivex.rxjava3.functions.Consumer

class ConfirmErrorCallback(val activity: AccountConfirmEmailActivity) : Consumer<Any> {
  override fun accept(value: Any) {
    val authException = value as Throwable
    val msg = Message()
    if (authException is AuthException.CodeMismatchException) {
      msg.obj = AccountConfirmEmailActivity.EmailVerifyResult.CODE_INCORRECT
    } else if (authException is AuthException.CodeExpiredException) {
      msg.obj = AccountConfirmEmailActivity.EmailVerifyResult.CODE_EXPIRE
    } else if (authException is AuthException.LimitExceededException) {
      msg.obj = AccountConfirmEmailActivity.EmailVerifyResult.LIMIT_EXCEED
    } else if (authException is AuthException.FailedAttemptsLimitExceededException) {
      msg.obj = AccountConfirmEmailActivity.EmailVerifyResult.LIMIT_EXCEED
    } else {
      msg.obj = authException.message
    }

    // Only obj is set on the new Message, because obj is the only field the handler reads.
    activity.messageHandler.sendMessage(msg)
  }
}
