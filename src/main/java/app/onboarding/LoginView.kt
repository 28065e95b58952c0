/*
 * Marker interface for login views that adds nothing beyond Refreshable.
 */
package app.onboarding

import app.ui.Refreshable

interface LoginView : Refreshable
