package app.landing

/**
 * Where a landing shelf's content comes from: the video catalogue (VideoSource) or the profile
 * client's list (ElrifenSource).
 */
interface ContentSource : ShelfSource
