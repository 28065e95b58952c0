/*
 * Binds a UserEntity into a DELETE that removes the User row whose id equals the entity's
 * recordId. user_id plays no part in the match, so two entities with the same recordId but
 * different user_id delete the same row.
 */
package app.database.dao;

import app.video.model.UserEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserDelete extends EntityDeletionOrUpdateAdapter {
  protected UserDelete(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `User` WHERE `id` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Object entity) {
    final UserEntity _entity = (UserEntity) entity;
    statement.bindLong(1, _entity.recordId);
  }
}
