/*
 * Persists favourite-team rows, stored by team name and owning user id, in the teams_favourite
 * table through Room. The constructor prepares four statement adapters on one RoomDatabase:
 * insert-or-replace, two kinds of delete, and update. Each public write wraps one adapter call in
 * a transaction that commits only if the call completes without throwing. getValue gives a
 * Flowable that rebuilds the full list of one user's rows on each table change.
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

import com.brideria.nesnplayer.services.database.model.FavouriteTeamsItem;
import com.brideria.nesnplayer.services.database.model.TeamAndUserId;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavouriteTeamsDao_Impl implements FavouriteTeamsDao {
    /**
     * The single database handle behind both the transactional writes and the observed query.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<FavouriteTeamsItem> __insertionAdapterOfFavouriteTeamsItem;

    /**
     * Lets callers delete with a TeamAndUserId value, which carries only the team name and an id.
     */
    private final EntityDeletionOrUpdateAdapter<TeamAndUserId> __deletionAdapterOfTeamAndUserIdAsFavouriteTeamsItem;

    private final EntityDeletionOrUpdateAdapter<FavouriteTeamsItem> __deletionAdapterOfFavouriteTeamsItem;

    /**
     * Built on the delete-or-update adapter base class because it also runs one statement per
     * item.
     */
    private final EntityDeletionOrUpdateAdapter<FavouriteTeamsItem> __updateAdapterOfFavouriteTeamsItem;

    public FavouriteTeamsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavouriteTeamsItem = new EntityInsertionAdapter<FavouriteTeamsItem>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 reaches the table as NULL through nullif, so SQLite picks the key. A
                // non-zero id that collides with an existing row replaces that row instead of
                // raising a conflict.
                return "INSERT OR REPLACE INTO `teams_favourite` (`teamName`,`teamFavouriteUserId`,`id`) VALUES (?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                             FavouriteTeamsItem value) {
                // Null names are bound as SQL NULL, since bindString refuses null.
                if (value.getTeamName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getTeamName());
                }
                stmt.bindLong(2, value.getTeamFavouriteUserId());
                // Passing 0 here is how a caller asks for a new row rather than an overwrite.
                stmt.bindLong(3, value.getId());
            }
        };
        this.__deletionAdapterOfTeamAndUserIdAsFavouriteTeamsItem = new EntityDeletionOrUpdateAdapter<TeamAndUserId>(__db) {
            @Override
            public String createQuery() {
                // Both conditions must hold. A null team name compares as teamName = NULL, which
                // never matches, so it removes nothing.
                return "DELETE FROM `teams_favourite` WHERE `teamName` = ? AND `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TeamAndUserId value) {
                if (value.getTeamName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getTeamName());
                }
                // Matched against the table's id column.
                stmt.bindLong(2, value.getId());
            }
        };
        this.__deletionAdapterOfFavouriteTeamsItem = new EntityDeletionOrUpdateAdapter<FavouriteTeamsItem>(__db) {
            @Override
            public String createQuery() {
                // Matches on id alone; the team name and user id on the item play no part.
                return "DELETE FROM `teams_favourite` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                             FavouriteTeamsItem value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfFavouriteTeamsItem = new EntityDeletionOrUpdateAdapter<FavouriteTeamsItem>(__db) {
            @Override
            public String createQuery() {
                // A constraint failure under OR ABORT throws out of handleMultiple, which skips
                // the success mark and rolls back every item in the call.
                return "UPDATE OR ABORT `teams_favourite` SET `teamName` = ?,`teamFavouriteUserId` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                             FavouriteTeamsItem value) {
                if (value.getTeamName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getTeamName());
                }
                stmt.bindLong(2, value.getTeamFavouriteUserId());
                stmt.bindLong(3, value.getId());
                // The id is bound again for the WHERE clause, so SET rewrites id to the value it
                // already has; an unknown id updates zero rows silently.
                stmt.bindLong(4, value.getId());
            }
        };
    }

    @Override
    public long insertValue(final FavouriteTeamsItem obj) {
        // Throws if this thread already holds a suspending transaction, instead of starting a
        // blocking one inside it.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // For an item sent with id 0, the returned row id is the key SQLite just assigned,
            // e.g. 12 when the table's last key was 11.
            long _result = __insertionAdapterOfFavouriteTeamsItem.insertAndReturnId(obj);
            // Only reached if the insert returned normally.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Commits when marked successful and rolls back otherwise, including when an exception
            // is on its way out.
            __db.endTransaction();
        }
    }

    @Override
    public void insertValue(final FavouriteTeamsItem... values) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A failure on any element undoes the earlier elements of the same array.
            __insertionAdapterOfFavouriteTeamsItem.insert(values);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteValue(final TeamAndUserId... items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The per-item affected-row counts from handleMultiple are not returned to the caller.
            __deletionAdapterOfTeamAndUserIdAsFavouriteTeamsItem.handleMultiple(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteValue(final FavouriteTeamsItem... items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each item removes at most the one row whose id it carries.
            __deletionAdapterOfFavouriteTeamsItem.handleMultiple(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateValue(final FavouriteTeamsItem... items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the UPDATE once for each item inside one transaction.
            __updateAdapterOfFavouriteTeamsItem.handleMultiple(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Flowable<List<FavouriteTeamsItem>> getValue(final long userId) {
        // Filters by the owning user only. The list is emitted again whenever teams_favourite
        // changes.
        final String _sql = "SELECT * FROM teams_favourite WHERE teamFavouriteUserId = ?";
        // A pooled statement with room for one argument. The user id is bound once and reused on
        // each re-query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        // false runs each query outside a transaction. The callable below is what Room reruns.
        return RxRoom.createFlowable(__db, false, new String[] {"teams_favourite"}, new Callable<List<FavouriteTeamsItem>>() {
            @Override
            public List<FavouriteTeamsItem> call() throws Exception {
                // Each run opens a new cursor and closes it in the finally block, even if mapping
                // throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Looked up by name once per run; a renamed or missing column throws here.
                    final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "teamName");
                    final int _cursorIndexOfTeamFavouriteUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamFavouriteUserId");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // The list is presized to the cursor's row count. With no rows, an empty list
                    // is emitted, not null.
                    final List<FavouriteTeamsItem> _result = new ArrayList<FavouriteTeamsItem>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final FavouriteTeamsItem _item;
                        final String _tmpTeamName;
                        // A stored NULL name comes back as null rather than being turned into
                        // text.
                        if (_cursor.isNull(_cursorIndexOfTeamName)) {
                            _tmpTeamName = null;
                        } else {
                            _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
                        }
                        final long _tmpTeamFavouriteUserId;
                        _tmpTeamFavouriteUserId = _cursor.getLong(_cursorIndexOfTeamFavouriteUserId);
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        // Rebuilds a fresh FavouriteTeamsItem for each row, in the column order
                        // the constructor expects.
                        _item = new FavouriteTeamsItem(_tmpTeamName,_tmpTeamFavouriteUserId,_tmpId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            @Override
            protected void finalize() {
                // The pooled statement goes back only when the callable is garbage-collected,
                // which keeps it valid for every later emission.
                _statement.release();
            }
        });
    }

    /**
     * Empty because the entity has no field needing a type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
