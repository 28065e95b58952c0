package modules

/**
 * Module of the network bindings: the Retrofit builder, the authentication interceptor and the APIs built on them (the graph's authenticationModelRepoModule).
 * Like the graph's other modules it holds no state: the graph (app.injection.AppComponentImpl) passes it to the
 * factories of its bindings, which build their objects themselves.
 */
class NetworkModule
