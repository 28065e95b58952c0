/*
 * Holds only the EventType enum, whose single kind is the page view.
 */
package com.elrifen.impl

/**
 * The profile client's own names for what it sends.
 */
class ElriFenClientImpl {

    /**
     * The kinds of event that the client creates.
     */
    enum class EventType {
        PAGEVIEW
    }
}
