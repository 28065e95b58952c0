package modules

/**
 * Module of the continuous-watching model repository (the graph's continuousWatchingModelRepoModule).
 * Like the graph's other modules it holds no state: the graph (app.injection.AppComponentImpl) passes it to the
 * factories of its bindings, which build their objects themselves.
 */
class ContinuousWatchingModelRepoModule
