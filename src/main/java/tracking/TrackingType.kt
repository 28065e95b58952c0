/*
 * Macro contexts; a parameter is substituted only where its contexts include the URL's context.
 */
package tracking

/**
 * Where a tracking parameter is filled in: a tracking pixel's URL or the URL of a VAST request.
 */
enum class TrackingType {
    TrackingPixel,
    VastRequestUrl
}
