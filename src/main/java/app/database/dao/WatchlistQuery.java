/*
 * Callable used by WatchlistDaoImpl.observeByUser. Each call runs the bound SELECT and converts
 * every cursor row into a WatchlistEntity, keeping the timestamp-then-id descending order. The
 * statement is reused across calls and released only in finalize.
 */
package app.database.dao;

import android.database.Cursor;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.video.model.WatchlistEntity;
import androidx.room.RoomSQLiteQuery;

public final class WatchlistQuery implements Callable {
  /**
   * Carries the bound userId for every re-run, so it cannot be released after a single call.
   */
  public final RoomSQLiteQuery statement;

  public WatchlistQuery(final WatchlistDaoImpl dao, final RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  public final WatchlistDaoImpl dao;

  @Override
  public void finalize() {
    // Releases the pooled statement when this object is garbage collected, since the Flowable may
    // invoke call again at any time before then.
    statement.release();
  }

  @Override
  public Object call() {
    // false asks for no in-memory copy of the cursor, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
    try {
      // Indexes are resolved by column name once per call; getColumnIndexOrThrow throws if the
      // result lacks a column.
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Sized to the cursor's row count up front.
      final List<WatchlistEntity> _result = new ArrayList<WatchlistEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WatchlistEntity _item;
        final String _tmpAccountId;
        // Only the text columns get an isNull check, so SQL NULL arrives as Java null; numeric
        // columns are read directly.
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        final String _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoId = null;
        } else {
          _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        }
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // The constructor takes userId, timestamp, id, accountId, videoId, an order unlike the
        // column order.
        _item = new WatchlistEntity(_tmpUserId,_tmpTimestamp,_tmpId,_tmpAccountId,_tmpVideoId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed on every path, but the statement stays open for later calls.
      _cursor.close();
    }
  }
}
