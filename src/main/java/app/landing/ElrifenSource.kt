package app.landing

/**
 * A shelf filled from the user's profile lists (watch list, continue watching) rather than from
 * the video catalogue.
 */
class ElrifenSource : ContentSource
