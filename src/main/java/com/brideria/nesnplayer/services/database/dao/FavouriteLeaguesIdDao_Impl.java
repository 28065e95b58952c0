/*
 * Stores and reads a user's favourite-league rows in the FavouriteLeaguesIdItem table through
 * Room. The constructor turns each write statement into an adapter bound to the shared
 * RoomDatabase. Each write method runs its adapter inside its own transaction, so a call either
 * commits every item or none. getValue binds the user id once and returns a Flowable that reruns
 * the same query each time Room invalidates the table.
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

import com.brideria.nesnplayer.services.database.model.FavouriteLeaguesIdItem;
import com.brideria.nesnplayer.services.database.model.LeagueIdAndUserId;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavouriteLeaguesIdDao_Impl implements FavouriteLeaguesIdDao {
    /**
     * Shared by every adapter and by getValue; each write method opens and closes a transaction on
     * it.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<FavouriteLeaguesIdItem> __insertionAdapterOfFavouriteLeaguesIdItem;

    /**
     * Deletes by a LeagueIdAndUserId value instead of a full item, matching on both leagueId and
     * id.
     */
    private final EntityDeletionOrUpdateAdapter<LeagueIdAndUserId> __deletionAdapterOfLeagueIdAndUserIdAsFavouriteLeaguesIdItem;

    private final EntityDeletionOrUpdateAdapter<FavouriteLeaguesIdItem> __deletionAdapterOfFavouriteLeaguesIdItem;

    private final EntityDeletionOrUpdateAdapter<FavouriteLeaguesIdItem> __updateAdapterOfFavouriteLeaguesIdItem;

    /**
     * Only turns the SQL text into adapters; nothing runs against the database until a DAO method
     * is called.
     */
    public FavouriteLeaguesIdDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavouriteLeaguesIdItem = new EntityInsertionAdapter<FavouriteLeaguesIdItem>(__db) {
            @Override
            public String createQuery() {
                // nullif sends an id of 0 as NULL, so SQLite assigns a fresh key. For example,
                // ("x", 5, 0) inserts a new row, while ("x", 5, 7) replaces any row that already
                // has id 7 instead of failing.
                return "INSERT OR REPLACE INTO `FavouriteLeaguesIdItem` (`leagueId`,`leagueIdFavouriteUserId`,`id`) VALUES (?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                             FavouriteLeaguesIdItem value) {
                // A null leagueId is written as SQL NULL, because bindString would reject null.
                if (value.getLeagueId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getLeagueId());
                }
                stmt.bindLong(2, value.getLeagueIdFavouriteUserId());
                stmt.bindLong(3, value.getId());
            }
        };
        this.__deletionAdapterOfLeagueIdAndUserIdAsFavouriteLeaguesIdItem = new EntityDeletionOrUpdateAdapter<LeagueIdAndUserId>(__db) {
            @Override
            public String createQuery() {
                // With a null leagueId this becomes leagueId = NULL, which SQL never treats as
                // true, so such a value deletes nothing.
                return "DELETE FROM `FavouriteLeaguesIdItem` WHERE `leagueId` = ? AND `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LeagueIdAndUserId value) {
                if (value.getLeagueId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getLeagueId());
                }
                // The second placeholder is compared with the table's id column and is filled from
                // getId().
                stmt.bindLong(2, value.getId());
            }
        };
        this.__deletionAdapterOfFavouriteLeaguesIdItem = new EntityDeletionOrUpdateAdapter<FavouriteLeaguesIdItem>(__db) {
            @Override
            public String createQuery() {
                // Only the item's id takes part; its other fields are ignored.
                return "DELETE FROM `FavouriteLeaguesIdItem` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                             FavouriteLeaguesIdItem value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfFavouriteLeaguesIdItem = new EntityDeletionOrUpdateAdapter<FavouriteLeaguesIdItem>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw. The exception skips
                // setTransactionSuccessful, so the whole batch rolls back.
                return "UPDATE OR ABORT `FavouriteLeaguesIdItem` SET `leagueId` = ?,`leagueIdFavouriteUserId` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                             FavouriteLeaguesIdItem value) {
                if (value.getLeagueId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getLeagueId());
                }
                stmt.bindLong(2, value.getLeagueIdFavouriteUserId());
                stmt.bindLong(3, value.getId());
                // The same id fills the SET and the WHERE, so an update never moves a row to
                // another key, and an item whose id matches no row changes nothing.
                stmt.bindLong(4, value.getId());
            }
        };
    }

    @Override
    public long insertValue(final FavouriteLeaguesIdItem obj) {
        // Fails fast if a suspending transaction is already open on this thread, rather than
        // nesting a blocking one inside it.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the SQLite row id of the written row, which is the newly assigned key when
            // the item's id was 0.
            long _result = __insertionAdapterOfFavouriteLeaguesIdItem.insertAndReturnId(obj);
            // Reached only if the insert did not throw; otherwise endTransaction rolls back
            // instead of committing.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertValue(final FavouriteLeaguesIdItem... values) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Every value goes into one transaction, so if any insert throws, none of them are
            // kept.
            __insertionAdapterOfFavouriteLeaguesIdItem.insert(values);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteValue(final LeagueIdAndUserId... items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the DELETE once per item and returns the affected-row count,
            // which this method discards.
            __deletionAdapterOfLeagueIdAndUserIdAsFavouriteLeaguesIdItem.handleMultiple(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteValue(final FavouriteLeaguesIdItem... items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfFavouriteLeaguesIdItem.handleMultiple(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateValue(final FavouriteLeaguesIdItem... items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfFavouriteLeaguesIdItem.handleMultiple(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Flowable<List<FavouriteLeaguesIdItem>> getValue(final long userId) {
        final String _sql = "SELECT * FROM FavouriteLeaguesIdItem WHERE leagueIdFavouriteUserId = ?";
        // Takes a one-argument statement from Room's pool; it is bound here once and reused on
        // every re-query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        // false means the query runs outside a transaction, and the table-name array tells Room
        // which invalidations trigger a new emission.
        return RxRoom.createFlowable(__db, false, new String[] {"FavouriteLeaguesIdItem"}, new Callable<List<FavouriteLeaguesIdItem>>() {
            @Override
            public List<FavouriteLeaguesIdItem> call() throws Exception {
                // Runs once per emission, so a cursor is opened and closed for each query rather
                // than kept between them.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indices are resolved once per query; if a column is missing, the
                    // lookup throws instead of reading the wrong field.
                    final int _cursorIndexOfLeagueId = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueId");
                    final int _cursorIndexOfLeagueIdFavouriteUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueIdFavouriteUserId");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // Presized to the row count; no matching rows gives an empty list, not null.
                    final List<FavouriteLeaguesIdItem> _result = new ArrayList<FavouriteLeaguesIdItem>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final FavouriteLeaguesIdItem _item;
                        final String _tmpLeagueId;
                        // Matches the write side by keeping a NULL leagueId as null.
                        if (_cursor.isNull(_cursorIndexOfLeagueId)) {
                            _tmpLeagueId = null;
                        } else {
                            _tmpLeagueId = _cursor.getString(_cursorIndexOfLeagueId);
                        }
                        final long _tmpLeagueIdFavouriteUserId;
                        _tmpLeagueIdFavouriteUserId = _cursor.getLong(_cursorIndexOfLeagueIdFavouriteUserId);
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item = new FavouriteLeaguesIdItem(_tmpLeagueId,_tmpLeagueIdFavouriteUserId,_tmpId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            @Override
            protected void finalize() {
                // Returns the pooled statement only when this callable is garbage-collected, so
                // the statement stays bound for as long as the Flowable can re-query.
                _statement.release();
            }
        });
    }

    /**
     * Empty because every column maps directly to a String or long.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
