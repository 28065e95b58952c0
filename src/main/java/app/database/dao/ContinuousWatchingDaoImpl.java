package app.database.dao;

import app.database.entity.ContinuousWatchingEntity;
import app.database.entity.VodItemKey;
import lp.c_2;
import u4.a0_2;
import u4.w_2;
import u4.y_2;

public final class ContinuousWatchingDaoImpl implements ContinuousWatchingDao {
  public final w_2 database;

  public final ContinuousWatchingInsert insertAdapter;

  public final ContinuousWatchingDeleteByUser deleteByUserAdapter;

  public ContinuousWatchingDaoImpl(final w_2 database) {
    this.database = database;
    this.insertAdapter = new ContinuousWatchingInsert(database);
    // The plain delete and update adapters are built but not kept, so this DAO only exposes
    // insert, per-user delete and observe.
    new ContinuousWatchingDelete(database);
    this.deleteByUserAdapter = new ContinuousWatchingDeleteByUser(database);
    new ContinuousWatchingUpdate(database);
  }

  @Override
  public void insert(final ContinuousWatchingEntity... entities) {
    // Each write runs inside one transaction; o marks success and k in finally ends it, so a throw
    // mid-batch leaves no partial rows.
    database.b();
    database.c();
    try {
      insertAdapter.f(entities);
      database.o();
    } finally {
      database.k();
    }
  }

  @Override
  public void deleteByUser(final VodItemKey... keys) {
    database.b();
    database.c();
    try {
      deleteByUserAdapter.e(keys);
      database.o();
    } finally {
      database.k();
    }
  }

  @Override
  public c_2 observeByUser(final long userId) {
    final String _sql = "SELECT * FROM ContinuousWatchingVodItem WHERE userId = ? ORDER BY timestamp DESC";
    // One bind slot for userId; results come newest first by timestamp.
    final y_2 _statement = y_2.e(1, _sql);
    int _argIndex = 1;
    _statement.j0(_argIndex, userId);
    // The returned stream is tied to the ContinuousWatchingVodItem table, so writes to that table
    // can trigger a fresh query.
    return a0_2.a(database, new String[] {"ContinuousWatchingVodItem"}, new ContinuousWatchingQuery(this, _statement));
  }
}
