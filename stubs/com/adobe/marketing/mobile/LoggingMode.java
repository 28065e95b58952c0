// Stands in for the Adobe Mobile SDK's log levels (not served by any registry).
package com.adobe.marketing.mobile;

public enum LoggingMode {
  ERROR, WARNING, DEBUG, VERBOSE
}
