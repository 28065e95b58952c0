package modules

/**
 * Module of the user model: preferences, account repository, user store, session and token manager (the graph's userModelRepoModule).
 * Like the graph's other modules it holds no state: the graph (app.injection.AppComponentImpl) passes it to the
 * factories of its bindings, which build their objects themselves.
 */
class UserModelRepoModule
