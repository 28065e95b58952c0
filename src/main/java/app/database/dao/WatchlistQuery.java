package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.database.entity.WatchlistEntity;
import u4.y_2;

/**
 * Maps each watchlist row for one user into an entity on every call.
 */
public final class WatchlistQuery implements Callable {
  public final y_2 statement;

  public WatchlistQuery(final WatchlistDaoImpl dao, final y_2 statement) {
    this.dao = dao;
    this.statement = statement;
  }

  public final WatchlistDaoImpl dao;

  /**
   * The reused statement is released only on garbage collection, not after each call.
   */
  @Override
  public void finalize() {
    statement.h();
  }

  @Override
  public Object call() {
    final Cursor _cursor = w4.b_2.b(dao.database, statement);
    try {
      // Indices are resolved by column name, so the mapping keeps working if the table's column
      // order changes.
      final int _cursorIndexOfAccountId = w4.a_2.a(_cursor, "accountId");
      final int _cursorIndexOfVideoId = w4.a_2.a(_cursor, "videoId");
      final int _cursorIndexOfUserId = w4.a_2.a(_cursor, "userId");
      final int _cursorIndexOfTimestamp = w4.a_2.a(_cursor, "timestamp");
      final int _cursorIndexOfId = w4.a_2.a(_cursor, "id");
      // Capacity is preset to the row count.
      final List<WatchlistEntity> _result = new ArrayList<WatchlistEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WatchlistEntity _item;
        final String _tmpAccountId;
        // Nullable text columns map to null; numeric columns are read directly, so a NULL there
        // reads as 0.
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
        _item = new WatchlistEntity(_tmpUserId,_tmpTimestamp,_tmpId,_tmpAccountId,_tmpVideoId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor even if building an entity fails.
      _cursor.close();
    }
  }
}
