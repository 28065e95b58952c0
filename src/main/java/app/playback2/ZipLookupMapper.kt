/*
 * Maps a zip string to whatever provider.saveLastZipCode returns for it.
 */
package app.playback2

class ZipLookupMapper(private val provider: LocationServiceProvider) : (String) -> Any? {
    override fun invoke(zip: String): Any? = provider.saveLastZipCode(zip)
}
