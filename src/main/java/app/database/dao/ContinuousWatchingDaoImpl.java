/*
 * Room data access for the ContinuousWatchingVodItem table. Inserts and per-user deletes each run
 * inside one transaction off the main thread. observeByUser returns a Flowable that re-runs its
 * query whenever that table changes. The insert and delete-by-user adapters are built once in the
 * constructor against the same database, which ContinuousWatchingQuery reads back through the
 * public database field.
 */
package app.database.dao;

import app.video.model.ContinuousWatchingEntity;
import app.video.model.VodItemKey;
import io.reactivex.Flowable;
import androidx.room.RxRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class ContinuousWatchingDaoImpl implements ContinuousWatchingDao {
  public final RoomDatabase database;

  public final ContinuousWatchingInsert insertAdapter;

  public final ContinuousWatchingDeleteByUser deleteByUserAdapter;

  public ContinuousWatchingDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new ContinuousWatchingInsert(database);
    new ContinuousWatchingDelete(database);
    this.deleteByUserAdapter = new ContinuousWatchingDeleteByUser(database);
    new ContinuousWatchingUpdate(database);
  }

  @Override
  public void insert(final ContinuousWatchingEntity... entities) {
    // Room throws here when called on the main thread unless the database was built to allow
    // main-thread queries, so callers must dispatch to a background thread.
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      insertAdapter.insert(entities);
      // Every entity in the batch is written in one transaction; if any insert throws, this line
      // is skipped and endTransaction rolls the whole batch back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteByUser(final VodItemKey... keys) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // handleMultiple runs the keyed DELETE once per key; a key that matches no row deletes
      // nothing and is not an error.
      deleteByUserAdapter.handleMultiple(keys);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Flowable observeByUser(final long userId) {
    final String _sql = "SELECT * FROM ContinuousWatchingVodItem WHERE userId = ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The table-name array tells RxRoom which table's invalidations should re-run the callable,
    // whose statement already carries the bound userId.
    return RxRoom.createFlowable(database, new String[] {"ContinuousWatchingVodItem"}, new ContinuousWatchingQuery(this, _statement));
  }
}
