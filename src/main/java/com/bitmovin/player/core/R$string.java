/*
 * Holds named int fields, one per string key, all public static and not final, so any code can
 * overwrite a value and every later reader sees the new one. Fields are listed in alphabetical
 * order, and their values rise in that same order.
 */
package com.bitmovin.player.core;

public final class R$string {
  public static int app_name = 2132017239;

  public static int dead_lock = 2132017518;

  /**
   * The five drm_ keys hold consecutive values, each one greater than the key before it.
   */
  public static int drm_general = 2132017555;

  public static int drm_key_expired = 2132017556;

  public static int drm_request_failed = 2132017557;

  public static int drm_security_level_enforcement_failed = 2132017558;

  public static int drm_unsupported = 2132017559;

  public static int file_access_denied = 2132017659;

  public static int folder_locked = 2132017671;

  public static int license_authentication_failed = 2132017755;

  public static int license_key_not_found = 2132017756;

  public static int metadata_parsing_failed = 2132017852;

  public static int no_options_available = 2132018039;

  /**
   * The six offline_ keys also hold consecutive values.
   */
  public static int offline_channel_name = 2132018057;

  public static int offline_download_failed = 2132018058;

  public static int offline_general_error = 2132018059;

  public static int offline_general_warning = 2132018060;

  public static int offline_insufficient_storage = 2132018061;

  /**
   * The seven player_ keys hold consecutive values.
   */
  public static int player_decoding_capabilities_error = 2132018129;

  public static int player_decoding_failed_error = 2132018130;

  public static int player_decoding_general_error = 2132018131;

  public static int player_decoding_initialization_error = 2132018132;

  public static int player_decoding_unsupported_error = 2132018133;

  public static int player_general_error = 2132018134;

  public static int player_general_warning = 2132018135;

  /**
   * The source_ keys hold consecutive values from here through source_io_timeout_error.
   */
  public static int source_general_error = 2132018235;

  public static int source_io_clear_text_error = 2132018236;

  public static int source_io_connection_error = 2132018237;

  public static int source_io_general_error = 2132018238;

  public static int source_io_http_status_error = 2132018239;

  public static int source_io_timeout_error = 2132018240;

  public static int subtitle_parsing_failed = 2132018263;

  public static int thumbnail_loading_failed = 2132018308;

  public static int thumbnail_parsing_failed = 2132018309;

  public static int unsupported_codec_or_format = 2132018334;
}
