/*
 * Implements ContinuousWatchingDao on Room for rows of viewing progress keyed by accountId,
 * videoId and userId. Each write runs one prepared adapter from the constructor inside its own
 * transaction, which is committed only when the adapter call returns without throwing. Reads bind
 * their arguments into a pooled RoomSQLiteQuery and return RxJava types: a Single for an existence
 * check and a Flowable that queries again whenever the ContinuousWatchingVodItem table changes.
 * Every write first asserts that it is not inside a suspending transaction.
 */
package com.brideria.nesnplayer.services.database.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brideria.nesnplayer.services.database.model.AccountIdAndVideoId;
import com.brideria.nesnplayer.services.database.model.ContinuousWatchingVodItem;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ContinuousWatchingDao_Impl implements ContinuousWatchingDao {
  /**
   * Shared by every adapter and query below; each write opens and ends its transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Backs the varargs insert, so saving an item whose key already exists overwrites its progress
   * and timestamp.
   */
  private final EntityInsertionAdapter<ContinuousWatchingVodItem> __insertionAdapterOfContinuousWatchingVodItem;

  /**
   * Backs the single-item insert, which returns a row id; its statement uses INSERT OR IGNORE
   * instead.
   */
  private final EntityInsertionAdapter<ContinuousWatchingVodItem> __insertionAdapterOfContinuousWatchingVodItem_1;

  /**
   * Deletes by a key-only AccountIdAndVideoId, so callers need not build a full item.
   */
  private final EntityDeletionOrUpdateAdapter<AccountIdAndVideoId> __deletionAdapterOfAccountIdAndVideoIdAsContinuousWatchingVodItem;

  /**
   * Backs the entity delete; only the three key fields of each passed item are bound.
   */
  private final EntityDeletionOrUpdateAdapter<ContinuousWatchingVodItem> __deletionAdapterOfContinuousWatchingVodItem;

  private final EntityDeletionOrUpdateAdapter<ContinuousWatchingVodItem> __updateAdapterOfContinuousWatchingVodItem;

  /**
   * Only creates the adapters and wires them to the database; no SQL runs until a DAO method is
   * called.
   */
  public ContinuousWatchingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContinuousWatchingVodItem = new EntityInsertionAdapter<ContinuousWatchingVodItem>(__db) {
      @Override
      public String createQuery() {
        // REPLACE means inserting a row whose accountId, videoId and userId match an existing row
        // overwrites it, so saving progress again needs no separate update.
        return "INSERT OR REPLACE INTO `ContinuousWatchingVodItem` (`accountId`,`videoId`,`progress`,`userId`,`timestamp`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContinuousWatchingVodItem value) {
        // bindString is not given null, so a null id is bound as SQL NULL; the same pattern
        // repeats in every adapter.
        if (value.getAccountId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccountId());
        }
        if (value.getVideoId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVideoId());
        }
        // Parameter order follows the column list in createQuery; progress, userId and timestamp
        // are integer columns bound with bindLong.
        stmt.bindLong(3, value.getProgress());
        stmt.bindLong(4, value.getUserId());
        stmt.bindLong(5, value.getTimestamp());
      }
    };
    this.__insertionAdapterOfContinuousWatchingVodItem_1 = new EntityInsertionAdapter<ContinuousWatchingVodItem>(__db) {
      @Override
      public String createQuery() {
        // IGNORE, as the single-item insert declares: a row whose accountId, videoId and userId
        // already exist is kept as it is.
        return "INSERT OR IGNORE INTO `ContinuousWatchingVodItem` (`accountId`,`videoId`,`progress`,`userId`,`timestamp`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContinuousWatchingVodItem value) {
        if (value.getAccountId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccountId());
        }
        if (value.getVideoId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVideoId());
        }
        stmt.bindLong(3, value.getProgress());
        stmt.bindLong(4, value.getUserId());
        stmt.bindLong(5, value.getTimestamp());
      }
    };
    this.__deletionAdapterOfAccountIdAndVideoIdAsContinuousWatchingVodItem = new EntityDeletionOrUpdateAdapter<AccountIdAndVideoId>(__db) {
      @Override
      public String createQuery() {
        // Like the entity delete, this also requires userId to match, so one user's removal
        // leaves another user's row with the same ids.
        return "DELETE FROM `ContinuousWatchingVodItem` WHERE `accountId` = ? AND `videoId` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountIdAndVideoId value) {
        // A null key binds NULL, and `accountId` = NULL is never true in SQL, so such a key
        // deletes no row.
        if (value.getAccountId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccountId());
        }
        if (value.getVideoId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVideoId());
        }
        stmt.bindLong(3, value.getUserId());
      }
    };
    this.__deletionAdapterOfContinuousWatchingVodItem = new EntityDeletionOrUpdateAdapter<ContinuousWatchingVodItem>(__db) {
      @Override
      public String createQuery() {
        // Matches on accountId, videoId and userId; every other field of the passed item is ignored.
        return "DELETE FROM `ContinuousWatchingVodItem` WHERE `accountId` = ? AND `videoId` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContinuousWatchingVodItem value) {
        if (value.getAccountId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccountId());
        }
        if (value.getVideoId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVideoId());
        }
        stmt.bindLong(3, value.getUserId());
      }
    };
    this.__updateAdapterOfContinuousWatchingVodItem = new EntityDeletionOrUpdateAdapter<ContinuousWatchingVodItem>(__db) {
      @Override
      public String createQuery() {
        // Parameters 6 to 8 repeat the key for the WHERE clause, so an update never changes which
        // row it targets. ABORT makes a constraint conflict fail the whole transaction.
        return "UPDATE OR ABORT `ContinuousWatchingVodItem` SET `accountId` = ?,`videoId` = ?,`progress` = ?,`userId` = ?,`timestamp` = ? WHERE `accountId` = ? AND `videoId` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContinuousWatchingVodItem value) {
        // Parameters 1 to 5 carry the new column values in the order of the SET clause.
        if (value.getAccountId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccountId());
        }
        if (value.getVideoId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVideoId());
        }
        stmt.bindLong(3, value.getProgress());
        stmt.bindLong(4, value.getUserId());
        stmt.bindLong(5, value.getTimestamp());
        // SET and WHERE read the key from the same object, so the key columns are written back
        // unchanged and only progress and timestamp can differ.
        if (value.getAccountId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAccountId());
        }
        if (value.getVideoId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVideoId());
        }
        stmt.bindLong(8, value.getUserId());
      }
    };
  }

  /**
   * All items are inserted inside one transaction: if any insert throws, setTransactionSuccessful
   * is skipped and endTransaction rolls back every row. An empty array commits nothing.
   */
  @Override
  public void insertValue(final ContinuousWatchingVodItem... value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContinuousWatchingVodItem.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The result reaches the caller only after endTransaction in the finally block has committed the
   * insert.
   */
  @Override
  public long insertValue(final ContinuousWatchingVodItem value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned value is the SQLite rowid of the inserted row, not a key column of the
      // entity, or -1 when a row with the same key already exists.
      long _result = __insertionAdapterOfContinuousWatchingVodItem_1.insertAndReturnId(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Each key is deleted in turn within one transaction; the count of deleted rows from
   * handleMultiple is not returned to the caller.
   */
  @Override
  public void deleteValue(final AccountIdAndVideoId... accountIdAndVideoId) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAccountIdAndVideoIdAsContinuousWatchingVodItem.handleMultiple(accountIdAndVideoId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Only the key fields of each item matter; an item whose key has no row is skipped without
   * error.
   */
  @Override
  public void deleteValue(final ContinuousWatchingVodItem... value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfContinuousWatchingVodItem.handleMultiple(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * An item whose key matches no row updates nothing and raises no error; a constraint conflict
   * aborts, and with setTransactionSuccessful skipped the whole batch rolls back.
   */
  @Override
  public void updateValue(final ContinuousWatchingVodItem... value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfContinuousWatchingVodItem.handleMultiple(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * EXISTS yields one row holding 0 or 1. Example: with a stored row of userId 7, accountId "a"
   * and videoId "v", a call with those values gives 1, so true, and any other combination gives 0,
   * so false.
   */
  @Override
  public Single<Boolean> checkContinuousWatching(final long userId, final String accountId,
      final String videoId) {
    final String _sql = "SELECT EXISTS (SELECT 1  FROM ContinuousWatchingVodItem WHERE userId = ? AND accountId = ? AND videoId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // A null accountId or videoId binds NULL, which matches no row, so the answer is false.
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    _argIndex = 3;
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
    }
    // The query runs on each subscription, reusing the statement bound above.
    return RxRoom.createSingle(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when reading or the empty-result check
          // throws.
          _cursor.close();
        }
      }

      // The pooled statement is released only when this callable is garbage collected, not after
      // each call, because every later subscription executes it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the user's items newest first by timestamp, and emits again whenever the
   * ContinuousWatchingVodItem table changes, including writes for other users.
   */
  @Override
  public Flowable<List<ContinuousWatchingVodItem>> getValue(final long userId) {
    final String _sql = "SELECT * FROM ContinuousWatchingVodItem WHERE userId = ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return RxRoom.createFlowable(__db, false, new String[]{"ContinuousWatchingVodItem"}, new Callable<List<ContinuousWatchingVodItem>>() {
      @Override
      public List<ContinuousWatchingVodItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name rather than by position in SELECT *, and a missing column
          // throws before any row is read.
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // Presized to the row count, so the list never grows while it is filled.
          final List<ContinuousWatchingVodItem> _result = new ArrayList<ContinuousWatchingVodItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContinuousWatchingVodItem _item;
            final String _tmpAccountId;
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
            _item = new ContinuousWatchingVodItem(_tmpAccountId,_tmpVideoId,_tmpProgress,_tmpUserId,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Empty because every column is a plain string or integer needing no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
