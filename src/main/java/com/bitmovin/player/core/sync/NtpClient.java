package com.bitmovin.player.core.sync;

import android.os.SystemClock;
import android.util.Log;

import com.bitmovin.player.base.internal.util.EnvironmentUtil;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Single-packet NTP client; results are kept in fields and overwritten on each successful sync
 * only.
 */
class NtpClient {
  private static final String TAG = "d";

  private long syncTimestamp;
  private long offsetMs;
  private long roundTripDelay;

  /**
   * Sends an NTP request to the given host on port 123
   * and stores the estimated server time
   *
   * @param ntpServer the host name of the NTP server
   * @param timeout the socket timeout in milliseconds
   * @return whether the NTP request was successful
   */
  public boolean syncWithServer(String ntpServer, int timeout) {
    // A failed request returns before the assignment at the end, so the previous offset is kept.
    long offset = 0;

    DatagramSocket socket = null;
    try {
      socket = new DatagramSocket();
      socket.setSoTimeout(timeout);

      InetAddress address = InetAddress.getByName(ntpServer);

      // An NTP packet is 48 bytes; the same buffer is reused for the request and the response.
      byte[] buffer = new byte[48];

      DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, 123); // 123 is the NTP port

      buffer[0] = 27; // Represents 27 in base 10 or 00011011 in base 2 (NTP Request Header: LI = 00 (no warning), VN = 011 (Version 3), Mode = 011 (Client Mode))

      // Wall-clock time goes into the packet; elapsed realtime measures the round trip without
      // being affected by clock changes.
      long timeOfSending = System.currentTimeMillis();
      long timerSinceBoot = SystemClock.elapsedRealtime();

      // Set the Transmit Timestamp (which is in NTP format)
      writeTimestamp(buffer, 40, timeOfSending);

      socket.send(request);

      // Read the response
      DatagramPacket response = new DatagramPacket(buffer, buffer.length);

      socket.receive(response);

      long timeOnReceiving = SystemClock.elapsedRealtime();
      // Local wall time at receipt, derived from the monotonic elapsed time since sending rather
      // than reading the wall clock again.
      long timeOfResponse = timeOnReceiving - timerSinceBoot + timeOfSending;

      // Read the Originate Timestamp (T0) from the server response
      long originateTime = readTimestamp(buffer, 24);
      // Read the Receive Timestamp (T1) from the server response
      long receiveTime = readTimestamp(buffer, 32);
      // Read the Transmit Timestamp (T2) from the server response
      long transmitTime = readTimestamp(buffer, 40);

      // These are millisecond values after conversion from the NTP 1900 epoch.
      long latency = (receiveTime - originateTime) + (transmitTime - timeOfResponse);
      long delay = timeOfResponse + latency / 2;
      offset = delay;

      // Stored as elapsed realtime so it can be compared against later elapsed realtime readings.
      syncTimestamp = timeOnReceiving;
      // Round trip minus the time the server spent between receiving and transmitting.
      roundTripDelay = (timeOnReceiving - timerSinceBoot) - (transmitTime - receiveTime);
    } catch (Exception ex) {
      if (EnvironmentUtil.isDebuggable()) {
        Log.d(TAG, "request time failed: " + ex);
      }
      return false;
    } finally {
      if (socket != null) {
        socket.close();
      }
    }

    this.offsetMs = offset;

    return true;
  }

  /**
   * Return the timestamp when the device received the response from the NTP server
   *
   * @return timestamp when the device received the response from the NTP server
   */
  public long getSyncTimestamp() {
    return syncTimestamp;
  }

  /**
   * Return the estimated server time at the moment the response was received
   *
   * @return server time in milliseconds since January 1, 1970
   */
  public long getOffset() {
    return offsetMs;
  }

  /**
   * Reads an unsigned 32 bit big endian number from the given offset in the buffer.
   */
  private long readUnsignedInt(byte[] buffer, int offset) {
    // Java bytes are signed, so values 0x80 to 0xFF arrive negative and are restored below.
    int b0 = buffer[offset];
    int b1 = buffer[offset + 1];
    int b2 = buffer[offset + 2];
    int b3 = buffer[offset + 3];

    // Gets the byte value as an unsigned integer
    // This is done by checking if the byte value starts with a 1 (MSB)
    // Once the unsigned value is restored, it needs to be shifted to the left (<<)
    // based on the number system placement (radix^placement)
    if ((b0 & 0x80) == 0x80) b0 = (b0 & 0x7F) + 0x80;
    if ((b1 & 0x80) == 0x80) b1 = (b1 & 0x7F) + 0x80;
    if ((b2 & 0x80) == 0x80) b2 = (b2 & 0x7F) + 0x80;
    if ((b3 & 0x80) == 0x80) b3 = (b3 & 0x7F) + 0x80;

    return ((long) b0 << 24) + ((long) b1 << 16) + ((long) b2 << 8) + (long) b3;
  }

  /**
   * Reads the NTP time stamp at the given offset in the buffer and returns
   * it as a system time (milliseconds since January 1, 1970).
   */
  private long readTimestamp(byte[] buffer, int offset) {
    long seconds = readUnsignedInt(buffer, offset);
    long fraction = readUnsignedInt(buffer, offset + 4);
    // 2208988800 is the seconds between the NTP epoch 1900 and the Unix epoch 1970; fraction is in
    // units of 1/2^32 s, e.g. 0x80000000 becomes 500 ms.
    return ((seconds - 2208988800L) * 1000) + (fraction * 1000L / 0x100000000L);
  }

  /**
   * Writes system time (milliseconds since January 1, 1970) as an NTP time stamp
   * at the given offset in the buffer.
   */
  private void writeTimestamp(byte[] buffer, int offset, long time) {
    // Four bytes of seconds since January 1, 1900, then three bytes of the
    // second's fraction and one random byte

    long seconds = time / 1000L;
    // Converts Unix seconds to NTP seconds since 1900.
    long timestamp = seconds + 2208988800L;

    // write seconds in big endian format
    buffer[offset++] = (byte) (timestamp >> 24);
    buffer[offset++] = (byte) (timestamp >> 16);
    buffer[offset++] = (byte) (timestamp >> 8);
    buffer[offset++] = (byte) (timestamp >> 0);

    // Milliseconds within the second scaled to 1/2^32 s, e.g. 500 ms becomes 0x80000000.
    long fraction = ((time - seconds * 1000L) * 0x100000000L / 1000L);

    // write fraction in big endian format
    buffer[offset++] = (byte) (fraction >> 24);
    buffer[offset++] = (byte) (fraction >> 16);
    buffer[offset++] = (byte) (fraction >> 8);
    // The lowest fraction byte is random instead of the time.
    buffer[offset++] = (byte) (Math.random() * 255.0);
  }
}
