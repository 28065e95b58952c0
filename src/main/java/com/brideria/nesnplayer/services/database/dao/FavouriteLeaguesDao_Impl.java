/*
 * Implements FavouriteLeaguesDao on Room for favourite league rows identified by an integer id,
 * each holding a league name and the owning user id. Insert, delete and update each run one
 * adapter call in its own transaction, committed only if the call does not throw. getValue returns
 * a Flowable that runs its query again whenever the FavouriteLeaguesItem table changes.
 */
package com.brideria.nesnplayer.services.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brideria.nesnplayer.services.database.model.FavouriteLeaguesItem;
import com.brideria.nesnplayer.services.database.model.LeagueNameAndUserId;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class FavouriteLeaguesDao_Impl implements FavouriteLeaguesDao {
  private final RoomDatabase __db;

  /**
   * One REPLACE insert serves both the single-item and the varargs insert methods.
   */
  private final EntityInsertionAdapter<FavouriteLeaguesItem> __insertionAdapterOfFavouriteLeaguesItem;

  /**
   * Deletes by a LeagueNameAndUserId, matching both the league name and the id column.
   */
  private final EntityDeletionOrUpdateAdapter<LeagueNameAndUserId> __deletionAdapterOfLeagueNameAndUserIdAsFavouriteLeaguesItem;

  private final EntityDeletionOrUpdateAdapter<FavouriteLeaguesItem> __deletionAdapterOfFavouriteLeaguesItem;

  private final EntityDeletionOrUpdateAdapter<FavouriteLeaguesItem> __updateAdapterOfFavouriteLeaguesItem;

  public FavouriteLeaguesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavouriteLeaguesItem = new EntityInsertionAdapter<FavouriteLeaguesItem>(__db) {
      @Override
      public String createQuery() {
        // nullif binds an id of 0 as NULL rather than 0, while a nonzero id that already has a row
        // makes REPLACE overwrite it. Example: an item with id 5 when row 5 exists replaces row 5
        // with the new name and user id.
        return "INSERT OR REPLACE INTO `FavouriteLeaguesItem` (`leagueName`,`leagueFavouriteUserId`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavouriteLeaguesItem value) {
        // A null league name is bound as SQL NULL, since bindString is not given null.
        if (value.getLeagueName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLeagueName());
        }
        stmt.bindLong(2, value.getLeagueFavouriteUserId());
        stmt.bindLong(3, value.getId());
      }
    };
    this.__deletionAdapterOfLeagueNameAndUserIdAsFavouriteLeaguesItem = new EntityDeletionOrUpdateAdapter<LeagueNameAndUserId>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `FavouriteLeaguesItem` WHERE `leagueName` = ? AND `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LeagueNameAndUserId value) {
        // With a null league name the condition `leagueName` = NULL is never true, so nothing is
        // deleted.
        if (value.getLeagueName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLeagueName());
        }
        stmt.bindLong(2, value.getId());
      }
    };
    this.__deletionAdapterOfFavouriteLeaguesItem = new EntityDeletionOrUpdateAdapter<FavouriteLeaguesItem>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone; the league name and user id of the passed item play no part.
        return "DELETE FROM `FavouriteLeaguesItem` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavouriteLeaguesItem value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFavouriteLeaguesItem = new EntityDeletionOrUpdateAdapter<FavouriteLeaguesItem>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `FavouriteLeaguesItem` SET `leagueName` = ?,`leagueFavouriteUserId` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavouriteLeaguesItem value) {
        if (value.getLeagueName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLeagueName());
        }
        stmt.bindLong(2, value.getLeagueFavouriteUserId());
        // Parameter 3 sets id to the same value that parameter 4 looks up in the WHERE clause, so
        // the row keeps its id.
        stmt.bindLong(3, value.getId());
        stmt.bindLong(4, value.getId());
      }
    };
  }

  /**
   * Returns the SQLite rowid of the written row; because the statement uses REPLACE, a conflicting
   * id replaces the old row instead of being skipped.
   */
  @Override
  public long insertValue(final FavouriteLeaguesItem value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFavouriteLeaguesItem.insertAndReturnId(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All items share one transaction, so a failing item also rolls back those inserted before it.
   */
  @Override
  public void insertValue(final FavouriteLeaguesItem... value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavouriteLeaguesItem.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The count of deleted rows from handleMultiple is dropped, and keys matching no row are not an
   * error.
   */
  @Override
  public void deleteValue(final LeagueNameAndUserId... leagueAndUserId) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLeagueNameAndUserIdAsFavouriteLeaguesItem.handleMultiple(leagueAndUserId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteValue(final FavouriteLeaguesItem... value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFavouriteLeaguesItem.handleMultiple(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * An item whose id has no row changes nothing; a constraint conflict aborts and rolls back the
   * whole batch.
   */
  @Override
  public void updateValue(final FavouriteLeaguesItem... value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFavouriteLeaguesItem.handleMultiple(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Has no ORDER BY, so list order is whatever SQLite returns; the Flowable queries again after
   * any write to the FavouriteLeaguesItem table.
   */
  @Override
  public Flowable<List<FavouriteLeaguesItem>> getValue(final long userId) {
    final String _sql = "SELECT * FROM FavouriteLeaguesItem WHERE leagueFavouriteUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return RxRoom.createFlowable(__db, false, new String[]{"FavouriteLeaguesItem"}, new Callable<List<FavouriteLeaguesItem>>() {
      @Override
      public List<FavouriteLeaguesItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueName");
          final int _cursorIndexOfLeagueFavouriteUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueFavouriteUserId");
          // Columns are found by name, and a missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<FavouriteLeaguesItem> _result = new ArrayList<FavouriteLeaguesItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavouriteLeaguesItem _item;
            final String _tmpLeagueName;
            if (_cursor.isNull(_cursorIndexOfLeagueName)) {
              _tmpLeagueName = null;
            } else {
              _tmpLeagueName = _cursor.getString(_cursorIndexOfLeagueName);
            }
            final long _tmpLeagueFavouriteUserId;
            _tmpLeagueFavouriteUserId = _cursor.getLong(_cursorIndexOfLeagueFavouriteUserId);
            final long _tmpId;
            // The stored id is read back, so each listed item carries the id that the later delete
            // and update statements match on.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item = new FavouriteLeaguesItem(_tmpLeagueName,_tmpLeagueFavouriteUserId,_tmpId);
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
   * No type converters are needed, as each row holds only a string and two integers.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
