package app.database.dao;

import app.database.entity.VodItemKey;
import app.database.entity.WatchlistEntity;
import lp.c_2;
import u4.a0_2;
import u4.w_2;
import u4.y_2;

public final class WatchlistDaoImpl implements WatchlistDao {
  public final w_2 database;

  public final WatchlistInsert insertAdapter;

  public final WatchlistDeleteByUser deleteByUserAdapter;

  public WatchlistDaoImpl(final w_2 database) {
    this.database = database;
    this.insertAdapter = new WatchlistInsert(database);
    // The by-id delete and update adapters are built but not kept; only insert, per-user delete
    // and observe are exposed.
    new WatchlistDeleteById(database);
    this.deleteByUserAdapter = new WatchlistDeleteByUser(database);
    new WatchlistUpdate(database);
  }

  @Override
  public void insert(final WatchlistEntity... entities) {
    // Each batch is one transaction, committed by o and always ended in finally, so a failure
    // writes nothing.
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
    // id DESC breaks timestamp ties, so the order among items saved in the same instant stays
    // fixed.
    final String _sql = "SELECT * FROM WatchlistVodItem WHERE userId = ? ORDER BY timestamp DESC, id DESC";
    final y_2 _statement = y_2.e(1, _sql);
    int _argIndex = 1;
    _statement.j0(_argIndex, userId);
    // Changes to WatchlistVodItem can make this observed query run again.
    return a0_2.a(database, new String[] {"WatchlistVodItem"}, new WatchlistQuery(this, _statement));
  }
}
