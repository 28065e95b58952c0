package app.auth.ui

import com.amplifyframework.auth.result.AuthSignUpResult
import rxfunctions.ResultConsumer

/**
 * Ignores the sign-up result; only completion matters to the caller.
 */
val SignUpResultConsumer = ResultConsumer<AuthSignUpResult> { }
