/*
 * Callable that ContinuousWatchingDaoImpl.observeByUser hands to RxRoom. Each call runs the
 * already-bound SELECT and maps every cursor row to a ContinuousWatchingEntity, keeping the
 * query's newest-first order. The same RoomSQLiteQuery is reused on every re-run and is released
 * only in finalize.
 */
package app.database.dao;

import android.database.Cursor;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.video.model.ContinuousWatchingEntity;
import androidx.room.RoomSQLiteQuery;

public final class ContinuousWatchingQuery implements Callable {
  /**
   * Holds the bound userId and is shared by every call, so it must stay unreleased between calls.
   */
  public final RoomSQLiteQuery statement;

  public ContinuousWatchingQuery(final ContinuousWatchingDaoImpl dao, final RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  public final ContinuousWatchingDaoImpl dao;

  @Override
  public void finalize() {
    // Returns the pooled statement to Room when this object is garbage collected, not after each
    // call, because the Flowable may call again.
    statement.release();
  }

  @Override
  public Object call() {
    // false means the cursor is not copied into memory, and null means no cancellation signal is
    // used.
    final Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
    try {
      // Column indexes are looked up by name once per call rather than per row;
      // getColumnIndexOrThrow throws if a column is missing from the result.
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // Capacity is preset to the row count, so the list does not grow while filling.
      final List<ContinuousWatchingEntity> _result = new ArrayList<ContinuousWatchingEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContinuousWatchingEntity _item;
        final String _tmpAccountId;
        // Text columns are checked with isNull so that SQL NULL becomes Java null; the integer
        // columns below are read without a null check.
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
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        // The constructor's argument order differs from the column order: progress, userId,
        // timestamp, accountId, videoId.
        _item = new ContinuousWatchingEntity(_tmpProgress,_tmpUserId,_tmpTimestamp,_tmpAccountId,_tmpVideoId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed even if mapping throws; the statement is deliberately left open for
      // the next call.
      _cursor.close();
    }
  }
}
