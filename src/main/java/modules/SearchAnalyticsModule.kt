package modules

/**
 * Module of the search analytics binding (the graph's searchAnalyticsModule).
 * Like the graph's other modules it holds no state: the graph (app.injection.AppComponentImpl) passes it to the
 * factories of its bindings, which build their objects themselves.
 */
class SearchAnalyticsModule
