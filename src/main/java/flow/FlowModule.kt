package flow

/**
 * Module of the app-wide services: scheduled work, analytics and screen tracking, notifications, device info (the graph's scheduledForegroundServiceModule).
 * Like the graph's other modules it holds no state: the graph (app.injection.AppComponentImpl) passes it to the
 * factories of its bindings, which build their objects themselves.
 */
class FlowModule
