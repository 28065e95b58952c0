// Stands in for androidx.room.EmptyResultSetException of room-rxjava2 (not served on Maven
// Central): a single-result query found no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
  public EmptyResultSetException(String message) {
    super(message);
  }
}
