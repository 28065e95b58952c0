package app.database.dao;

import app.database.entity.UserEntity;
import u4.i;
import u4.w_2;
import y4.f_2;

public final class UserInsert extends i {
  protected UserInsert(final w_2 database) {
    super(database);
  }

  @Override
  public String b() {
    // nullif turns an id of 0 into NULL, letting the database assign a new id; OR REPLACE
    // overwrites a row with the same id.
    return "INSERT OR REPLACE INTO `User` (`id`,`user_id`) VALUES (nullif(?, 0),?)";
  }

  @Override
  public void d(final f_2 statement, final Object entity) {
    final UserEntity _entity = (UserEntity) entity;
    statement.j0(1, _entity.id);
    if (_entity.userId == null) {
      statement.s0(2);
    } else {
      statement.d0(2, _entity.userId);
    }
  }
}
