/*
 * Lists the stream variants, each paired with a string key and a UHD flag. Only the six Uhd
 * entries set isUhd; LBP and the twenty Other entries keep the default false.
 */
package app.playback

/**
 * Both constructor values have defaults, so an entry given no arguments gets an empty streamType.
 */
enum class StreamType(val streamType: String = "", val isUhd: Boolean = false) {

    Uhd("4k_stream", isUhd = true),
    Uhd2("4k_2_stream", isUhd = true),
    Uhd3("4k_3_stream", isUhd = true),
    Uhd4("4k_4_stream", isUhd = true),
    Uhd5("4k_5_stream", isUhd = true),
    Uhd6("4k_6_stream", isUhd = true),
    LBP("bat_stream"),
    Other1("stream_1"),
    Other2("stream_2"),
    Other3("stream_3"),
    Other4("stream_4"),
    Other5("stream_5"),
    Other6("stream_6"),
    Other7("stream_7"),
    Other8("stream_8"),
    Other9("stream_9"),
    Other10("stream_10"),
    Other11("stream_11"),
    Other12("stream_12"),
    Other13("stream_13"),
    Other14("stream_14"),
    Other15("stream_15"),
    Other16("stream_16"),
    Other17("stream_17"),
    Other18("stream_18"),
    Other19("stream_19"),
    Other20("stream_20")

}
