/*
 * Turns a parsed VAST Ad element into typed ad objects, with parseAd as the entry point. parseAd
 * picks the InLine child, or else the Wrapper child, and reads the fields both share from it. It
 * then builds either an InLine with full creatives or a Wrapper with a reduced form of creatives.
 * The Element helpers at the end enforce cardinality: child needs exactly one match, optionalChild
 * allows at most one, and singleAttr needs exactly one attribute, each failing via error
 * otherwise. parseLinear and parseCreativeIds are used by both branches, so tracking events,
 * clicks, universal ids and companions are read the same way in each.
 */
package app.types

import ads.vast.*
import xml.XmlElement as Element

/**
 * Reads the parts of a Linear element that both branches use. Tracking children whose event
 * matches no TrackingEventType become null in parseTrackingEvent and are dropped by mapNotNull. A
 * missing TrackingEvents gives an empty list, while a missing VideoClicks gives null.
 */
fun Element.parseLinear(): WrapperLinear {
    val wtrackingEvents = optionalChild("TrackingEvents")?.let { trackingEvents ->
        trackingEvents.children("Tracking").mapNotNull { it.parseTrackingEvent() }
    }.orEmpty()
    // ClickThrough may appear at most once, because optionalChild throws on a second one, while
    // ClickTracking and CustomClick may repeat and keep document order.
    val wvideoClicks = optionalChild("VideoClicks")?.let { videoClicks ->
        VideoClicks(
            clickThrough = videoClicks.optionalChild("ClickThrough")?.let { clickThrough ->
                ClickThrough(
                    id = clickThrough.attrOrNull("id"),
                    url = clickThrough.text
                )
            },
            clickTrackings = videoClicks.children("ClickTracking").map {
                ClickTracking(
                    id = it.attrOrNull("id"),
                    url = it.text
                )
            },
            customClicks = videoClicks.children("CustomClick").map {
                CustomClick(
                    id = it.attrOrNull("id"),
                    url = it.text
                )
            }
        )
    }
    return WrapperLinear(
        trackingEvents = wtrackingEvents,
        videoClicks = wvideoClicks
    )
}

/**
 * If both InLine and Wrapper are present, InLine is used and Wrapper is ignored. If neither is
 * present, child("Wrapper") throws.
 */
fun parseAd(element: Element): Ad {
    val inLineElement = element.optionalChild("InLine")
    val roots = inLineElement ?: element.child("Wrapper")
    // id, conditionalAd and sequence come from the Ad element itself, not from roots. A
    // non-numeric sequence throws NumberFormatException.
    val id = element.attrOrNull("id")
    val conditionalAd = element.attrOrNull("conditionalAd")?.let { a -> a.parseBoolean() }
    val sequence = element.attrOrNull("sequence")?.toInt()
    val stype = element.attrOrNull("adType")
    // A missing adType gives null. A present value must equal one AdType type string exactly,
    // including case, or parsing stops with an error that lists the accepted values.
    val adType = when (val s = stype) {
        null -> null
        else -> AdType.entries.firstOrNull { it.type == s }
            ?: error("Unknown adType `$s`. Expected one of: `${
                AdType.entries.joinToString {
                    it.type
                }
            }`.")
    }
    // AdSystem is required exactly once, and its version attribute is optional.
    val adSystemElement = roots.child("AdSystem")
    val adSystem = AdSystem(
        name = adSystemElement.text,
        version = adSystemElement.attrOrNull("version")
    )


    val impressions = roots.children("Impression").map {
        Impression(
            url = it.text,
            id = it.attrOrNull("id")
        )
    }
    val errors = roots.children("Error").map { it.text }
    // model and currency must each appear exactly once, and value keeps the raw text without
    // numeric parsing.
    val pricing = roots.optionalChild("Pricing")?.let {
        Pricing(
            model = it.singleAttr("model"),
            currency = it.singleAttr("currency"),
            value = it.text,
        )
    }
    val viewableImpression =
        roots.optionalChild("ViewableImpression")?.let {
            ViewableImpression(
                id = it.attrOrNull("id"),
                viewables = it.children("Viewable").map { it.text },
                notViewables = it.children("NotViewable").map { it.text },
                viewUndetermineds = it.children("ViewUndetermined").map { it.text },
            )
        }
    // Each Verification needs exactly one vendor attribute. browserOptional uses Kotlin's
    // toBoolean, which is true only for "true" in any case, so "1" gives false here, unlike
    // parseBoolean below.
    val adVerifications = roots.optionalChild("AdVerifications")?.let { adVerifications ->
        adVerifications.children("Verification").map { verification ->
            Verification(
                vendor = verification.singleAttr("vendor"),
                javaScriptResources = verification.children("JavaScriptResource")
                    .map { javaScriptResource ->
                        JavaScriptResource(
                            apiFramework = javaScriptResource.singleAttr("apiFramework"),
                            browserOptional = javaScriptResource.attrOrNull("browserOptional")
                                ?.let { b ->
                                    b.toBoolean()
                                },
                            uri = javaScriptResource.text
                        )
                    },
                executableResources = verification.children("ExecutableResource")
                    .map { executableResource ->
                        ExecutableResource(
                            apiFramework = executableResource.singleAttr("apiFramework"),
                            type = executableResource.singleAttr("type"),
                            reference = executableResource.text
                        )
                    },
                trackingEvents = verification.optionalChild("TrackingEvents")?.let {
                    // These Tracking entries keep the event attribute as a raw string and are not
                    // filtered through TrackingEventType, unlike parseTrackingEvent.
                    it.children("Tracking").map { tracking ->
                        Tracking(
                            event = tracking.singleAttr("event"),
                            uri = tracking.text
                        )
                    }
                }.orEmpty(),
                verificationParameters = verification.children("VerificationParameters")
                    .map { it.text },
            )
        }
    }.orEmpty()
    // xmlEncoded also uses toBoolean, so only a case-insensitive "true" gives true.
    val adParameters = roots.optionalChild("AdParameters")?.let {
        AdParameters(
            xmlEncoded = it.attrOrNull("xmlEncoded")?.toBoolean(),
            metadata = it.text
        )
    }

    // The InLine block runs only when inLineElement is non-null and never yields null, so the
    // Wrapper fallback is built exactly when InLine is absent. In the Wrapper, Creatives is
    // optional and VASTAdTagURI is required, followAdditionalWrappers defaults to true,
    // allowMultipleAds defaults to false, and fallbackOnNoAd stays null when absent.
    val iAdRoot = inLineElement?.let { inLine ->
        val creatives = inLine.child("Creatives").children("Creative").map { innerCreative ->
            val creativeIds = innerCreative.parseCreativeIds()
            // An inline Linear reuses parseLinear for tracking and clicks, then requires exactly
            // one Duration and exactly one MediaFiles.
            val linear = innerCreative.optionalChild("Linear")?.let { linear ->
                val wrapperLinear = linear.parseLinear()
                // Converted to seconds, so "00:01:30.500" gives 90.5.
                val duration =
                    linear.child("Duration").text.parseTime()
                val mediaFiles = linear.child("MediaFiles")
                val inlineMediaFiles = mediaFiles.children("MediaFile").map {
                    // delivery is required once and must match a Delivery type string exactly, or
                    // the error lists the allowed values.
                    val delivery = it.singleAttr("delivery")
                    val mediaType =
                        Delivery.entries.firstOrNull { deliveryType -> deliveryType.type == delivery }
                            ?: error("Unknown deliveryType `$delivery`. Expected one of: `${
                                Delivery.entries.joinToString {
                                    it.type
                                }
                            }`.")
                    // width and height are required integers. The optional numeric attributes are
                    // null when absent and throw NumberFormatException when malformed, and
                    // fileSize is read as a Long.
                    MediaFile(
                        url = it.text,
                        delivery = mediaType,
                        type = it.singleAttr("type"),
                        width = it.singleAttr("width").toInt(),
                        height = it.singleAttr("height").toInt(),
                        bitrate = it.attrOrNull("bitrate")?.toInt(),
                        minBitrate = it.attrOrNull("minBitrate")?.toInt(),
                        maxBitrate = it.attrOrNull("maxBitrate")?.toInt(),
                        scalable = it.attrOrNull("scalable")?.parseBoolean(),
                        maintainAspectRatio = it.attrOrNull("maintainAspectRatio")
                            ?.parseBoolean(),
                        mediaType = it.attrOrNull("mediaType"),
                        codec = it.attrOrNull("codec"),
                        apiFramework = it.attrOrNull("apiFramework"),
                        fileSize = it.attrOrNull("fileSize")?.toLong()
                    )
                }
                // ClosedCaptionFiles is optional under MediaFiles, and its absence gives an empty
                // list.
                val closedCaptionFiles = mediaFiles.optionalChild("ClosedCaptionFiles")?.let {
                    it.children("ClosedCaptionFile").map {
                        ClosedCaptionFile(
                            url = it.text,
                            type = it.attrOrNull("type"),
                            language = it.attrOrNull("language"),
                        )
                    }
                }.orEmpty()
                // skipoffset goes through the same parseTime as Duration and is null when the
                // attribute is absent.
                InlineLinear(
                    duration = duration,
                    mediaFiles = inlineMediaFiles,
                    closedCaptionFiles = closedCaptionFiles,
                    trackingEvents = wrapperLinear.trackingEvents,
                    skipoffset = linear.attrOrNull("skipoffset")?.parseTime(),
                    videoClicks = wrapperLinear.videoClicks,
                )
            }

            InlineCreative(
                id = creativeIds.id,
                adId = creativeIds.adId,
                sequence = creativeIds.sequence,
                linear = linear,
                creativeIds.universalAdIds,
                creativeIds.companionAds,
            )
        }
        // AdTitle must appear exactly once, while Description, AdServingId, Advertiser and Expires
        // are optional. Expires is parsed as an Int.
        InLine(
            id = id,
            conditionalAd = conditionalAd,
            sequence = sequence,
            adSystem = adSystem,
            errors = errors,
            pricing = pricing,
            impressions = impressions,
            adTitle = inLine.child("AdTitle").text,
            description = inLine.optionalChild("Description")?.text,
            creatives = creatives,
            adType = adType,
            viewableImpression = viewableImpression,
            adVerifications = adVerifications,
            adServingId = inLine.optionalChild("AdServingId")?.text,
            advertiser = inLine.optionalChild("Advertiser")?.let {
                Advertiser(
                    id = it.attrOrNull("id"),
                    name = it.text
                )
            },
            expires = inLine.optionalChild("Expires")?.text?.toInt(),
            adParameters = adParameters,
        )
    } ?: Wrapper(
        id = id,
        conditionalAd = conditionalAd,
        sequence = sequence,
        adSystem = adSystem,
        impressions = impressions,
        errors = errors,
        pricing = pricing,
        creatives = roots.optionalChild("Creatives")?.let { creatives ->
            creatives.children("Creative").map { wcreative ->
                val creativeIds = wcreative.parseCreativeIds()
                // Wrapper creatives read only tracking events and clicks from Linear, so Duration
                // and MediaFiles are neither required nor read.
                val linear = wcreative.optionalChild("Linear")?.parseLinear()

                WrapperCreative(
                    id = creativeIds.id,
                    adId = creativeIds.adId,
                    sequence = creativeIds.sequence,
                    linear = linear,
                    creativeIds.universalAdIds,
                    creativeIds.companionAds,
                )
            }
        }.orEmpty(),
        vastAdTagUri = roots.child("VASTAdTagURI").text,
        followAdditionalWrappers = roots.attrOrNull("followAdditionalWrappers")
            ?.parseBoolean() ?: true,
        allowMultipleAds = roots.attrOrNull("allowMultipleAds")
            ?.parseBoolean() ?: false,
        fallbackOnNoAd = roots.attrOrNull("fallbackOnNoAd")?.parseBoolean(),
        adType = adType,
        viewableImpression = viewableImpression,
        adVerifications = adVerifications,
        adParameters = adParameters,
    )
    return iAdRoot
}

// Strict "true"/"false" first; any other value except "0" counts as true.
private fun String.parseBoolean(): Boolean {
    // Because the strict check is case-sensitive, "FALSE" and "yes" both give true, and only
    // "false" or "0" give false.
    return this.toBooleanStrictOrNull() ?: (this != "0")
}

/**
 * All attributes with this name are collected, so both a missing attribute and a repeated one
 * raise an error that lists every attribute name on the element.
 */
internal fun Element.singleAttr(name: String): String {
    val list = attributes.filter { it.name == name }
    return list.singleOrNull()?.value ?: error(
        "Expected single attribute \"$name\" but found " +
                "${attributes.map { it.name }} on $this."
    )
}

/**
 * Hours, minutes and seconds need two digits each, and the optional fraction needs exactly three.
 * Because parseTime uses find, the match may sit anywhere inside the string.
 */
private val timeRegex = Regex(
    "(\\d{2}):(\\d{2}):(\\d\\d)(?:\\.(\\d{3}))?"
)

private fun String.parseTime(): Double {
    // drop(1) removes the whole-match group. An unmatched optional millisecond group comes back as
    // "", so toIntOrNull gives null and 0 is used: "01:02:03" gives 3723.0 and "00:00:05.250"
    // gives 5.25.
    val (h, m, s, ms) = timeRegex.find(this, 0)?.groupValues?.drop(1)
        ?: error("Expected time value in format HH:MM:SS.mmm but got ${this}")

    return (h.toInt() * 60 * 60 + m.toInt() * 60 + s.toInt()).toDouble() + (ms.toIntOrNull()
        ?: 0) / 1000.0
}

/**
 * Returns the first attribute with this name, so duplicates are tolerated here, unlike singleAttr.
 */
private fun Element.attrOrNull(name: String): String? {
    return attributes.firstOrNull { it.name == name }?.value
}

private fun Element.optionalChild(name: String): Element? {
    // check throws when there are two or more matches, and runCatching turns that into an error
    // that reports the count. With zero matches singleOrNull returns null.
    return runCatching { children(name).apply { check(size <= 1) }.singleOrNull() }.getOrElse {
        error(
            "Expected single or none child \"$name\" but found " +
                    "${children(name).size} on ${this}"
        )
    }
}

/**
 * Scans only the element's direct children, compares names exactly, and keeps document order.
 */
internal fun Element.children(name: String): List<Element> {
    return buildList {
        for (child in this@children.children) {
            if (child.name == name) add(child)
        }
    }
}

/**
 * Zero or several matches both fail, with the found count in the message.
 */
private fun Element.child(name: String): Element {
    val children = children(name)
    if (children.size != 1) error("Expected single child \"$name\" but found ${children.size} on $this")
    return children.single()
}

/**
 * Returns content as is, so any whitespace around URLs or values is kept.
 */
private val Element.text: String
    get() = content

/**
 * Gathers the Creative-level data that inline and wrapper creatives share, returned as CreativeIds
 * for both builders.
 */
private fun Element.parseCreativeIds(): CreativeIds {
    val id = attrOrNull("id")
    // Tries three spellings in order, so an element with both adId and AdID takes adId.
    val adId = attrOrNull("adId") ?: attrOrNull("AdID") ?: attrOrNull("adID")
    val sequence = attrOrNull("sequence")?.toInt()
    val creativeIds = children("UniversalAdId").map {
        val idRegistry = it.singleAttr("idRegistry")
        // An idValue attribute takes precedence over the element text.
        val idValue = it.attrOrNull("idValue") ?: it.text
        UniversalAdId(
            idRegistry = idRegistry,
            idValue = idValue
        )
    }
    // Companions need width and height. adSlotId is read from the "adSlotID" attribute, and
    // unknown tracking events are dropped as in parseLinear.
    val companionAds = optionalChild("CompanionAds")?.let {
        it.children("Companion").map { companion ->
            val trackingEvents =
                companion.optionalChild("TrackingEvents")?.let { trackings ->
                    trackings.children("Tracking")
                        .mapNotNull { it.parseTrackingEvent() }

                }.orEmpty()
            val staticResources =
                companion.children("StaticResource").map { staticResource ->
                    StaticResource(
                        creativeType = staticResource.singleAttr("creativeType"),
                        url = staticResource.text
                    )
                }
            val clickThrough = companion.optionalChild("CompanionClickThrough")
                ?.let { clickThrough ->
                    CompanionAdClickTrough(
                        url = clickThrough.text,
                        id = clickThrough.attrOrNull("id")
                    )
                }
            CompanionAd(
                width = companion.singleAttr("width").toInt(),
                height = companion.singleAttr("height").toInt(),
                id = companion.attrOrNull("id"),
                assetWidth = companion.attrOrNull("assetWidth")?.toInt(),
                assetHeight = companion.attrOrNull("assetHeight")?.toInt(),
                expandedWidth = companion.attrOrNull("expandedWidth")?.toInt(),
                expandedHeight = companion.attrOrNull("expandedHeight")?.toInt(),
                apiFramework = companion.attrOrNull("apiFramework"),
                adSlotId = companion.attrOrNull("adSlotID"),
                pxratio = companion.attrOrNull("pxratio")?.toInt(),
                trackingEvents = trackingEvents,
                staticResources = staticResources,
                companionClickThrough = clickThrough,
            )
        }
    }.orEmpty()
    return CreativeIds(id, adId, sequence, creativeIds, companionAds)
}


/**
 * singleAttr("event") runs inside the predicate, so a missing or repeated event attribute throws
 * instead of returning null. Only a well-formed but unknown event name gives null. The offset
 * attribute is kept as a raw string.
 */
private fun Element.parseTrackingEvent(): TrackingEvent? {
    return TrackingEventType.entries.firstOrNull { event ->
        event.event == singleAttr("event")
    }?.let { event ->
        TrackingEvent(
            event,
            text,
            attrOrNull("offset")
        )
    }
}
