/*
 * Subclasses BaseInjector without adding or overriding any members.
 */
package app.placeholder

import base.BaseInjector

class PlaceholderView : BaseInjector()
