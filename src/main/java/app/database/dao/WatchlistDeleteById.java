package app.database.dao;

import app.database.entity.WatchlistEntity;
import u4.h_2;
import u4.w_2;
import y4.f_2;

/**
 * Deletes by the row id only, so an id of 0 matches only a stored row with id 0.
 */
public final class WatchlistDeleteById extends h_2 {
  protected WatchlistDeleteById(final w_2 database) {
    super(database);
  }

  @Override
  public String b() {
    return "DELETE FROM `WatchlistVodItem` WHERE `id` = ?";
  }

  @Override
  public void d(final f_2 statement, final Object entity) {
    final WatchlistEntity _entity = (WatchlistEntity) entity;
    statement.j0(1, _entity.id);
  }
}
