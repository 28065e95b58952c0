package app.database.dao;

import app.database.entity.UserEntity;
import u4.h_2;
import u4.w_2;
import y4.f_2;

/**
 * Deletes by primary id only; the user_id value is not consulted.
 */
public final class UserDelete extends h_2 {
  protected UserDelete(final w_2 database) {
    super(database);
  }

  @Override
  public String b() {
    return "DELETE FROM `User` WHERE `id` = ?";
  }

  @Override
  public void d(final f_2 statement, final Object entity) {
    final UserEntity _entity = (UserEntity) entity;
    statement.j0(1, _entity.id);
  }
}
