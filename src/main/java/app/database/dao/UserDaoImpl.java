package app.database.dao;

import android.database.Cursor;

import app.database.entity.UserEntity;
import u4.w_2;
import u4.y_2;
import y4.f_2;

public final class UserDaoImpl implements UserDao {
  public final w_2 database;

  public final UserInsert insertAdapter;

  public UserDaoImpl(final w_2 database) {
    this.database = database;
    this.insertAdapter = new UserInsert(database);
    new UserDelete(database);
    new UserUpdate(database);
  }

  @Override
  public long insert(final UserEntity user) {
    database.b();
    database.c();
    try {
      final long _result;
      final f_2 _stmt = insertAdapter.a();
      try {
        insertAdapter.d(_stmt, user);
        _result = _stmt.Y();
      } finally {
        // The statement is handed back to the adapter even if binding or executing fails.
        insertAdapter.c(_stmt);
      }
      database.o();
      return _result;
    } finally {
      database.k();
    }
  }

  @Override
  public long findIdByUserId(final String userId) {
    // Look up the internal id for an external user_id; a null argument binds NULL and matches no
    // row.
    final String _sql = "SELECT id FROM User WHERE user_id = ?";
    final y_2 _statement = y_2.e(1, _sql);
    int _argIndex = 1;
    if (userId == null) {
      _statement.s0(_argIndex);
    } else {
      _statement.d0(_argIndex, userId);
    }
    database.b();
    final Cursor _cursor = w4.b_2.b(database, _statement);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // No match returns 0, so callers must treat 0 as "not found".
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.h();
    }
  }
}
