package app.landing

/**
 * Where a video shelf takes its content from (a video search or playlist, or the profile service).
 */
interface ShelfSource
