/*
 * Declares a LoginView implementation that adds no members of its own.
 */
package app.onboarding

class EmptyLoginView : LoginView
