/*
 * Room access to the User table. insert writes one UserEntity in a transaction and returns its row
 * id. findIdByUserId reads the id column for a given user_id string. Both assert they are off the
 * main thread. The insert adapter built in the constructor lends out its compiled statement for
 * each insert call.
 */
package app.database.dao;

import android.database.Cursor;
import androidx.room.util.DBUtil;

import app.video.model.UserEntity;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserDaoImpl implements UserDao {
  public final RoomDatabase database;

  public final UserInsert insertAdapter;

  public UserDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new UserInsert(database);
    new UserDelete(database);
    new UserUpdate(database);
  }

  @Override
  public long insert(final UserEntity user) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      final long _result;
      // acquire lends the adapter's compiled statement, and the finally block returns it even when
      // bind or executeInsert throws.
      final SupportSQLiteStatement _stmt = insertAdapter.acquire();
      try {
        insertAdapter.bind(_stmt, user);
        // executeInsert returns the new row id, or -1 if the insert failed.
        _result = _stmt.executeInsert();
      } finally {
        insertAdapter.release(_stmt);
      }
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long findIdByUserId(final String userId) {
    final String _sql = "SELECT id FROM User WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, and `user_id = NULL` matches no row, so the method returns 0.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final long _result;
      // Only the first row is read; 0L is returned when no row matches.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      // This one-shot query releases its statement right away, unlike the statements held by the
      // observing callables.
      _statement.release();
    }
  }
}
