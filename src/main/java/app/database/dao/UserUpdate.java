/*
 * Builds an UPDATE OR ABORT that rewrites id and user_id of the User row whose id equals the
 * entity's recordId. recordId fills both position 1 (SET) and position 3 (WHERE), so the id keeps
 * its value and only user_id actually changes.
 */
package app.database.dao;

import app.video.model.UserEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserUpdate extends EntityDeletionOrUpdateAdapter {
  protected UserUpdate(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `User` SET `id` = ?,`user_id` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Object entity) {
    final UserEntity _entity = (UserEntity) entity;
    statement.bindLong(1, _entity.recordId);
    if (_entity.userId == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, _entity.userId);
    }
    // If this is bound to a different value than position 1, the update targets one row and
    // renumbers it.
    statement.bindLong(3, _entity.recordId);
  }
}
