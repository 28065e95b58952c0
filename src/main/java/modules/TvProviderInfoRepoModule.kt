package modules

/**
 * Module of the TV-provider info store, DAO and repository (the graph's tvProviderInfoRepoModule).
 * Like the graph's other modules it holds no state: the graph (app.injection.AppComponentImpl) passes it to the
 * factories of its bindings, which build their objects themselves.
 */
class TvProviderInfoRepoModule
