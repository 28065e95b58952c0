/*
 * Declares an adapter class with no members beyond what BaseInjector provides.
 */
package app.tabs

import base.BaseInjector

class TabsAdapter : BaseInjector() {
}
