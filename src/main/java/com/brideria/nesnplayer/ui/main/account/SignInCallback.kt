/*
 * Posts LOGIN_SUCCESS to the confirm-email handler only when Amplify reports the sign-in as
 * complete; an incomplete sign-in is only logged, and the screen stays as it is.
 */
package com.brideria.nesnplayer.ui.main.account

import android.os.Message
import android.util.Log
import com.amplifyframework.auth.result.AuthSignInResult
import io.reactivex.rxjava3.functions.Consumer

class SignInCallback(val activity: AccountConfirmEmailActivity) : Consumer<Any> {
  override fun accept(value: Any) {
    val result = value as AuthSignInResult

    if (result.isSignInComplete()) {
      val msg = Message()
      msg.obj = AccountConfirmEmailActivity.EmailVerifyResult.LOGIN_SUCCESS
      activity.messageHandler.sendMessage(msg)
      Log.i("AuthQuickStart", "Sign up succeeded")
    } else {
      Log.i("AuthQuickstart", "Sign in not complete")
    }
  }
}
