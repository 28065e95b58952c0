/*
 * Maps numeric reason codes to their fallback messages; getReasonCodeItem turns a code from a
 * response back into its constant.
 */
package com.brideria.nesnplayer.services.api.error;

/**
 * Reason codes that the back end (or the client itself) attaches to an {@link Error}, each with
 * the message shown when the server sends none.
 */
public enum ReasonCodeEnum {

  NOT_INTERNET_CONNECTION(1001, "No internet connection. Please check your connection and try again."),
  SOCKET_TIMEOUT_ERROR(1002, "The server took too long to respond. Please try again."),
  SERVER_CRITICAL_ERROR(1003, "Something went wrong. Please try again later.");

  private final int code;
  private final String message;

  ReasonCodeEnum(int code, String message) {
    this.code = code;
    this.message = message;
  }

  public int getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }

  /**
   * The item whose code matches, or null when none does.
   */
  public static ReasonCodeEnum getReasonCodeItem(int code) {
    // Scans values() in declaration order. The codes all differ, so the first match is the only
    // one, and a code such as 1004 gives null, which callers must handle.
    for (ReasonCodeEnum item : values()) {
      if (item.code == code) {
        return item;
      }
    }
    return null;
  }
}
