/*
 * Keeps favourite-team-id rows for each user in the teams_id_favourite table via Room. Inserts,
 * both delete forms and updates each run a prepared adapter inside a transaction, which ends in a
 * commit or a full rollback of that call. getValue binds one user id into a pooled query and wraps
 * it in a Flowable that re-queries when the table changes. The entity's fields are a nullable
 * String and two longs, so no type converters are registered.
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

import com.brideria.nesnplayer.services.database.model.FavouriteTeamsIdItem;
import com.brideria.nesnplayer.services.database.model.TeamIdAndUserId;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavouriteTeamsIdDao_Impl implements FavouriteTeamsIdDao {
    /**
     * All adapters and the observed query run against this one handle.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<FavouriteTeamsIdItem> __insertionAdapterOfFavouriteTeamsIdItem;

    /**
     * Removes rows by a TeamIdAndUserId value, matching the teamId and id columns together.
     */
    private final EntityDeletionOrUpdateAdapter<TeamIdAndUserId> __deletionAdapterOfTeamIdAndUserIdAsFavouriteTeamsIdItem;

    /**
     * Removes rows by id alone, taken from a full FavouriteTeamsIdItem.
     */
    private final EntityDeletionOrUpdateAdapter<FavouriteTeamsIdItem> __deletionAdapterOfFavouriteTeamsIdItem;

    /**
     * Applies the item's current fields to the row with the same id.
     */
    private final EntityDeletionOrUpdateAdapter<FavouriteTeamsIdItem> __updateAdapterOfFavouriteTeamsIdItem;

    /**
     * Only prepares SQL and binding logic; nothing touches the database during construction.
     */
    public FavouriteTeamsIdDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavouriteTeamsIdItem = new EntityInsertionAdapter<FavouriteTeamsIdItem>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so SQLite generates the key. For example,
                // ("t1", 3, 0) adds a row, while ("t1", 3, 4) overwrites the existing row 4 under
                // OR REPLACE.
                return "INSERT OR REPLACE INTO `teams_id_favourite` (`teamId`,`teamIdFavouriteUserId`,`id`) VALUES (?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                             FavouriteTeamsIdItem value) {
                // Without this check a null teamId would make bindString throw, so it is stored as
                // SQL NULL.
                if (value.getTeamId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getTeamId());
                }
                stmt.bindLong(2, value.getTeamIdFavouriteUserId());
                // A zero id here is what makes the insert create a row instead of replacing one.
                stmt.bindLong(3, value.getId());
            }
        };
        this.__deletionAdapterOfTeamIdAndUserIdAsFavouriteTeamsIdItem = new EntityDeletionOrUpdateAdapter<TeamIdAndUserId>(__db) {
            @Override
            public String createQuery() {
                // A null teamId yields teamId = NULL, which is never true in SQL, so such a value
                // deletes no row.
                return "DELETE FROM `teams_id_favourite` WHERE `teamId` = ? AND `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TeamIdAndUserId value) {
                if (value.getTeamId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getTeamId());
                }
                // Filled from getId() and compared with the table's id column.
                stmt.bindLong(2, value.getId());
            }
        };
        this.__deletionAdapterOfFavouriteTeamsIdItem = new EntityDeletionOrUpdateAdapter<FavouriteTeamsIdItem>(__db) {
            @Override
            public String createQuery() {
                // Other fields on the item are not consulted.
                return "DELETE FROM `teams_id_favourite` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                             FavouriteTeamsIdItem value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfFavouriteTeamsIdItem = new EntityDeletionOrUpdateAdapter<FavouriteTeamsIdItem>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT turns a constraint clash into an exception. Because
                // setTransactionSuccessful is then never reached, the whole updateValue call is
                // undone.
                return "UPDATE OR ABORT `teams_id_favourite` SET `teamId` = ?,`teamIdFavouriteUserId` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                             FavouriteTeamsIdItem value) {
                if (value.getTeamId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getTeamId());
                }
                stmt.bindLong(2, value.getTeamIdFavouriteUserId());
                stmt.bindLong(3, value.getId());
                // The fourth placeholder repeats the id for the WHERE clause. The row keeps its
                // key, and an id with no matching row leaves the table unchanged.
                stmt.bindLong(4, value.getId());
            }
        };
    }

    @Override
    public long insertValue(final FavouriteTeamsIdItem obj) {
        // Refuses to run while a suspending transaction is open on this thread.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the row id SQLite reports for the written row, which is the new key when id
            // was 0.
            long _result = __insertionAdapterOfFavouriteTeamsIdItem.insertAndReturnId(obj);
            // Marks the commit only after the insert has come back without throwing.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Rolls back whenever the success mark was not set before leaving the try block.
            __db.endTransaction();
        }
    }

    @Override
    public void insertValue(final FavouriteTeamsIdItem... values) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One transaction covers the whole array, so a failure midway leaves none of the
            // values inserted.
            __insertionAdapterOfFavouriteTeamsIdItem.insert(values);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteValue(final TeamIdAndUserId... items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each item is deleted in turn. The total row count handleMultiple returns is dropped
            // here.
            __deletionAdapterOfTeamIdAndUserIdAsFavouriteTeamsIdItem.handleMultiple(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteValue(final FavouriteTeamsIdItem... items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Deletes at most one row per item, chosen by id.
            __deletionAdapterOfFavouriteTeamsIdItem.handleMultiple(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateValue(final FavouriteTeamsIdItem... items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Updates every item under one transaction, so a failed item rolls back the ones
            // before it.
            __updateAdapterOfFavouriteTeamsIdItem.handleMultiple(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Flowable<List<FavouriteTeamsIdItem>> getValue(final long userId) {
        // Rows are selected by owner only, and the order is whatever SQLite returns.
        final String _sql = "SELECT * FROM teams_id_favourite WHERE teamIdFavouriteUserId = ?";
        // The statement comes from Room's pool with one argument slot. It is bound once here and
        // reused by every run of the callable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        // Room reruns the callable after any write that invalidates teams_id_favourite. false
        // keeps each run outside a transaction.
        return RxRoom.createFlowable(__db, false, new String[] {"teams_id_favourite"}, new Callable<List<FavouriteTeamsIdItem>>() {
            @Override
            public List<FavouriteTeamsIdItem> call() throws Exception {
                // A new cursor is opened for each run and closed in the finally block, even if
                // reading fails.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // A missing column throws at lookup instead of reading wrong data.
                    final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
                    final int _cursorIndexOfTeamIdFavouriteUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamIdFavouriteUserId");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // Presized from the cursor count. No matching rows emits an empty list.
                    final List<FavouriteTeamsIdItem> _result = new ArrayList<FavouriteTeamsIdItem>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final FavouriteTeamsIdItem _item;
                        final String _tmpTeamId;
                        // A NULL teamId is kept as null, matching how the writes store it.
                        if (_cursor.isNull(_cursorIndexOfTeamId)) {
                            _tmpTeamId = null;
                        } else {
                            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
                        }
                        final long _tmpTeamIdFavouriteUserId;
                        // The owner id is read back as a long, like the id column below.
                        _tmpTeamIdFavouriteUserId = _cursor.getLong(_cursorIndexOfTeamIdFavouriteUserId);
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        // Each row becomes a new item built from teamId, owner id and id, in that
                        // order.
                        _item = new FavouriteTeamsIdItem(_tmpTeamId,_tmpTeamIdFavouriteUserId,_tmpId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            @Override
            protected void finalize() {
                // Releases the pooled statement only when the callable is garbage-collected, so it
                // stays usable for as long as the Flowable can re-query.
                _statement.release();
            }
        });
    }

    /**
     * Returns an empty list because no column of this entity needs conversion.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
