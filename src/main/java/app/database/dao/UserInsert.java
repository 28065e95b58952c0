/*
 * Binds a UserEntity into an INSERT OR REPLACE on User. nullif(?, 0) turns a recordId of 0 into
 * NULL. For example, recordId 0 writes NULL so SQLite can assign an integer primary key itself,
 * while recordId 5 is written as 5 and replaces any row with id 5.
 */
package app.database.dao;

import app.video.model.UserEntity;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserInsert extends EntityInsertionAdapter {
  protected UserInsert(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `User` (`id`,`user_id`) VALUES (nullif(?, 0),?)";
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
  }
}
