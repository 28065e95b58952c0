package modules

/**
 * Module of the database and its DAOs (the graph's databaseModule).
 * Like the graph's other modules it holds no state: the graph (app.injection.AppComponentImpl) passes it to the
 * factories of its bindings, which build their objects themselves.
 */
class DataModule
