/*
 * Subclasses BaseInjector without adding or overriding any member.
 */
package application

import base.BaseInjector

class AppInjector : BaseInjector()
