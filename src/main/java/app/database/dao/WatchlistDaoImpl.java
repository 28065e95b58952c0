/*
 * Room data access for the WatchlistVodItem table. insert and deleteByUser each run one batch in a
 * transaction off the main thread, and observeByUser returns a Flowable that re-queries when the
 * table changes. The adapters are created once in the constructor, and WatchlistQuery reads the
 * database through the public field.
 */
package app.database.dao;

import app.video.model.VodItemKey;
import app.video.model.WatchlistEntity;
import io.reactivex.Flowable;
import androidx.room.RxRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class WatchlistDaoImpl implements WatchlistDao {
  public final RoomDatabase database;

  public final WatchlistInsert insertAdapter;

  public final WatchlistDeleteByUser deleteByUserAdapter;

  public WatchlistDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new WatchlistInsert(database);
    new WatchlistDeleteById(database);
    this.deleteByUserAdapter = new WatchlistDeleteByUser(database);
    new WatchlistUpdate(database);
  }

  @Override
  public void insert(final WatchlistEntity... entities) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      insertAdapter.insert(entities);
      // Reached only if every insert succeeded; otherwise endTransaction rolls back the whole
      // batch.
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
      // Runs the keyed DELETE once per key inside the transaction; keys without a matching row are
      // skipped silently.
      deleteByUserAdapter.handleMultiple(keys);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Flowable observeByUser(final long userId) {
    // Ties on timestamp are broken by id descending, so the order is stable. For example, two rows
    // with equal timestamps and ids 3 and 7 come out as 7, then 3.
    final String _sql = "SELECT * FROM WatchlistVodItem WHERE userId = ? ORDER BY timestamp DESC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // RxRoom re-runs the WatchlistQuery callable on each invalidation of the named table; the
    // callable reuses this bound statement.
    return RxRoom.createFlowable(database, new String[] {"WatchlistVodItem"}, new WatchlistQuery(this, _statement));
  }
}
