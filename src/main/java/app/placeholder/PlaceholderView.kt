package app.placeholder

/**
 * Adds no members; all behaviour comes from the superclass.
 */
class PlaceholderView : bl.a_2()
