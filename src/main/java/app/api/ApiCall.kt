package app.api

import io.reactivex.Completable

/**
 * A back-end call that answers with no body: the sign-out page's account deletion runs it on a
 * scheduler and awaits its completion.
 */
typealias ApiCall = Completable
