package modules

/**
 * Module of the favourite-model repository bindings (the graph's favouriteModelRepoModule).
 * Like the graph's other modules it holds no state: the graph (app.injection.AppComponentImpl) passes it to the
 * factories of its bindings, which build their objects themselves.
 */
class ServiceModule
