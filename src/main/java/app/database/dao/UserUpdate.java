package app.database.dao;

import app.database.entity.UserEntity;
import u4.h_2;
import u4.w_2;
import y4.f_2;

/**
 * Locates the row by id and rewrites both columns, binding id to slots 1 and 3.
 */
public final class UserUpdate extends h_2 {
  protected UserUpdate(final w_2 database) {
    super(database);
  }

  @Override
  public String b() {
    return "UPDATE OR ABORT `User` SET `id` = ?,`user_id` = ? WHERE `id` = ?";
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
    // The WHERE id is the entity's current id, so this update never moves a row to another id.
    statement.j0(3, _entity.id);
  }
}
