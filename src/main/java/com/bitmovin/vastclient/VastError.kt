package com.bitmovin.vastclient

/**
 * The error codes that the VAST standard defines for ad servers' error tracking, with their
 * messages.
 */
enum class VastError(val errorCode: Int, val errorMessage: String) {
    XmlParsingError(100, "XML parsing error."),
    GeneralWrapperError(300, "General Wrapper error."),
    WrapperErrorTimeout(301, "Timeout of VAST URI provided in Wrapper element."),
    WrapperErrorTooManyWrappers(302, "Wrapper limit reached."),
    WrapperErrorNoVastResponse(303, "No VAST response after one or more Wrappers."),
    GeneralLinearError(400, "General Linear error. Video player is unable to display the Linear Ad."),
    FileNotFoundLinearError(401, "File not found. Unable to find Linear/MediaFile from URI."),
    TimeoutLinearError(402, "Timeout of MediaFile URI."),
    UnsupportedMediaFileLinearError(403, "Couldn't find MediaFile that is supported by this video player."),
    UndefinedError(900, "Undefined Error."),
}
