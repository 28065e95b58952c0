/*
 * Lists the VAST error codes that the client reports, grouped by hundreds into XML, wrapper and
 * linear errors; errorCode is what fireError substitutes into a URL.
 */
package vast

/**
 * The VAST error codes that the client reports to the error URLs of an ad ([ERRORCODE] macro).
 */
enum class VastError(val errorCode: Int, val errorMessage: String) {
    /**
     * Each entry pairs a numeric code with a readable message, and fireError sends only the code.
     */
    XmlParsingError(100, "XML parsing error."),
    GeneralWrapperError(300, "General Wrapper error."),
    WrapperErrorTimeout(301, "Timeout of VAST URI provided in Wrapper element."),
    WrapperErrorTooManyWrappers(302, "Wrapper limit reached."),
    WrapperErrorNoVastResponse(303, "No VAST response after one or more Wrappers."),
    GeneralLinearError(400, "General Linear error."),
    FileNotFoundLinearError(401, "File not found."),
    TimeoutLinearError(402, "Timeout of MediaFile URI."),
    UnsupportedMediaFileLinearError(403, "Couldn't find MediaFile that is supported by this video player."),
}
