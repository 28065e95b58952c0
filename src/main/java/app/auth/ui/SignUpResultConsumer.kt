/*
 * Success consumer that discards the sign-up result without acting on it.
 */
package app.auth.ui

import com.amplifyframework.auth.result.AuthSignUpResult
import io.reactivex.rxjava3.functions.Consumer

val SignUpResultConsumer = Consumer<AuthSignUpResult> { }
