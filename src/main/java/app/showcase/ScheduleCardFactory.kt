/*
 * A plain CardFactory subclass with no overrides or members of its own.
 */
package app.showcase

import app.cards.CardFactory

class ScheduleCardFactory() : CardFactory()
