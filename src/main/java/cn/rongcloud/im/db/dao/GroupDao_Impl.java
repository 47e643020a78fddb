/*
 * Keeps group data in SQLite through Room: the `group` table, group notices, entries for members
 * who left, and per-member details in group_member_info_des. Writes use insertion adapters that
 * run INSERT OR REPLACE, or UPDATE and DELETE statements set up once in the constructor and
 * reused. Each write binds its arguments, runs in its own transaction, and hands a reused
 * statement back in a finally block. Reads either run at once on the caller's thread and return
 * plain values, or wrap a bound query in LiveData that the invalidation tracker re-runs when a
 * listed table changes. Each cursor row is copied column by column into a model object.
 */
package cn.rongcloud.im.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import cn.rongcloud.im.db.TypeConverters;
import cn.rongcloud.im.db.model.GroupEntity;
import cn.rongcloud.im.db.model.GroupExitedMemberInfo;
import cn.rongcloud.im.db.model.GroupMemberInfoDes;
import cn.rongcloud.im.db.model.GroupNoticeInfo;
import cn.rongcloud.im.ui.adapter.models.SearchGroupMember;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every field is final and assigned in the constructor. Per-call state such as bound statements,
 * cursors and result lists lives in locals, so an instance carries only the database and its
 * reusable statements between calls.
 */
public final class GroupDao_Impl implements GroupDao {
  /**
   * The database behind every adapter, shared statement, transaction and LiveData in this class.
   * Each write method opens and closes its transaction on it directly.
   */
  private final RoomDatabase __db;

  /**
   * One insertion adapter for each table that is written as whole rows. Each adapter pairs an
   * INSERT OR REPLACE text with a bind method that fills the ? slots strictly by position. A
   * column added to the list therefore needs a bind call at the matching index, or values land in
   * the wrong columns.
   */
  private final EntityInsertionAdapter<GroupEntity> __insertionAdapterOfGroupEntity;

  private final EntityInsertionAdapter<GroupNoticeInfo> __insertionAdapterOfGroupNoticeInfo;

  private final EntityInsertionAdapter<GroupExitedMemberInfo> __insertionAdapterOfGroupExitedMemberInfo;

  private final EntityInsertionAdapter<GroupMemberInfoDes> __insertionAdapterOfGroupMemberInfoDes;

  /**
   * Reusable UPDATE and DELETE statements whose SQL never changes shape. A caller takes one with
   * acquire, binds it and executes it, then must call release so the compiled statement can be
   * handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupPortrait;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGroup;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupContactState;

  private final SharedSQLiteStatement __preparedStmtOfClearAllGroupContact;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMuteAllState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMemberProtectionState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCertiStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRegularClearState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupNotice;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllGroupNotice;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllGroupExited;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupNoticeStatus;

  /**
   * Builds the adapters and statements without running anything on the database. Their SQL is
   * supplied through createQuery overrides, which the library calls when a statement is first
   * needed.
   */
  public GroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupEntity = new EntityInsertionAdapter<GroupEntity>(__db) {
      @Override
      public String createQuery() {
        // Eighteen columns and eighteen placeholders, bound in this order by the method below. The
        // table name is back-quoted because GROUP is an SQL keyword. Under OR REPLACE, a row that
        // clashes on the primary key or a unique constraint is deleted and the new one written in
        // full. Re-inserting a group therefore overwrites every column, including is_in_contact
        // and the other flags, with whatever the entity holds.
        return "INSERT OR REPLACE INTO `group` (`id`,`portrait_url`,`name`,`name_spelling`,`name_spelling_initial`,`order_spelling`,`member_count`,`max_member_count`,`owner_user_id`,`type`,`bulletin`,`bulletin_time`,`delete_at`,`is_in_contact`,`regular_clear_state`,`is_mute_all`,`certification_status`,`member_protection`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupEntity value) {
        // Text values go through a null check so that bindString is never handed null. A null
        // getter result is stored as SQL NULL, and the read paths turn it back into null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPortraitUri() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPortraitUri());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getNameSpelling() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNameSpelling());
        }
        if (value.getNameSpellingInitial() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNameSpellingInitial());
        }
        if (value.getOrderSpelling() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrderSpelling());
        }
        // Counts, type, times and flags are bound straight from their getters with no null branch,
        // so this path never writes NULL into those columns.
        stmt.bindLong(7, value.getMemberCount());
        stmt.bindLong(8, value.getMaxMemberCount());
        // Slot 9 is owner_user_id but is filled from getCreatorId. Getter and column names also
        // differ for portrait_url, which comes from getPortraitUri, so match slots by position and
        // not by name.
        if (value.getCreatorId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatorId());
        }
        stmt.bindLong(10, value.getType());
        if (value.getBulletin() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBulletin());
        }
        stmt.bindLong(12, value.getBulletinTime());
        // deletedAt goes through TypeConverters.dateToTimestamp, and a null result is written as
        // NULL in delete_at. The read methods pass whatever they read back to
        // TypeConverters.fromTimestamp.
        final Long _tmp;
        _tmp = TypeConverters.dateToTimestamp(value.getDeletedAt());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp);
        }
        // Slots 14 to 18 are the flag columns in list order: is_in_contact, regular_clear_state,
        // is_mute_all from getIsMute, certification_status from getCertiStatus, and
        // member_protection.
        stmt.bindLong(14, value.getIsInContact());
        stmt.bindLong(15, value.getRegularClearState());
        stmt.bindLong(16, value.getIsMute());
        stmt.bindLong(17, value.getCertiStatus());
        stmt.bindLong(18, value.getMemberProtection());
      }
    };
    this.__insertionAdapterOfGroupNoticeInfo = new EntityInsertionAdapter<GroupNoticeInfo>(__db) {
      @Override
      public String createQuery() {
        // Eleven columns for one notice. createdAt and createdTime are both bound as text, so
        // their format is whatever the caller put into the strings.
        return "INSERT OR REPLACE INTO `group_notice` (`id`,`status`,`type`,`createdAt`,`createdTime`,`requester_id`,`requester_nick_name`,`receiver_id`,`receiver_nick_name`,`group_id`,`group_nick_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupNoticeInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // status and type are numeric and never NULL. status is the one column that
        // updateGroupNoticeStatus later changes in place.
        stmt.bindLong(2, value.getStatus());
        stmt.bindLong(3, value.getType());
        if (value.getCreatedAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreatedAt());
        }
        if (value.getCreatedTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedTime());
        }
        if (value.getRequesterId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRequesterId());
        }
        if (value.getRequesterNickName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRequesterNickName());
        }
        if (value.getReceiverId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReceiverId());
        }
        if (value.getReceiverNickName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReceiverNickName());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGroupId());
        }
        if (value.getGroupNickName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGroupNickName());
        }
      }
    };
    this.__insertionAdapterOfGroupExitedMemberInfo = new EntityInsertionAdapter<GroupExitedMemberInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL before the insert. If id is the table's
        // integer primary key, SQLite then assigns a fresh row id. Under that condition, entries
        // with id 0 are added as new rows, while a nonzero id replaces any stored row with the
        // same id.
        return "INSERT OR REPLACE INTO `group_exited` (`id`,`quitUserId`,`quitNickname`,`quitPortraitUri`,`quitReason`,`quitTime`,`operatorId`,`operatorName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupExitedMemberInfo value) {
        stmt.bindLong(1, value.getId());
        if (value.getQuitUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuitUserId());
        }
        if (value.getQuitNickname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuitNickname());
        }
        if (value.getQuitPortraitUri() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuitPortraitUri());
        }
        // quitReason is the only numeric field after the id. The nullable text fields around it
        // follow the same null-to-NULL rule as the other adapters.
        stmt.bindLong(5, value.getQuitReason());
        if (value.getQuitTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getQuitTime());
        }
        if (value.getOperatorId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOperatorId());
        }
        if (value.getOperatorName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOperatorName());
        }
      }
    };
    this.__insertionAdapterOfGroupMemberInfoDes = new EntityInsertionAdapter<GroupMemberInfoDes>(__db) {
      @Override
      public String createQuery() {
        // Eight columns holding one member's details within a group. If groupId and memberId form
        // the key or a unique constraint, saving details for a pair that already has a row
        // replaces that row under OR REPLACE.
        return "INSERT OR REPLACE INTO `group_member_info_des` (`groupId`,`memberId`,`groupNickname`,`region`,`phone`,`WeChat`,`Alipay`,`memberDesc`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupMemberInfoDes value) {
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
        if (value.getMemberId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMemberId());
        }
        if (value.getGroupNickname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupNickname());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRegion());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getWeChat() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWeChat());
        }
        if (value.getAlipay() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAlipay());
        }
        // The memberDesc list is flattened to one string by TypeConverters.fromArrayList.
        // getGroupMemberInfoDes turns it back with TypeConverters.fromString, so a change to
        // either converter needs the matching change in the other.
        final String _tmp;
        _tmp = TypeConverters.fromArrayList(value.getMemberDesc());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
      }
    };
    // Slot 1 is the new portrait_url and slot 2 the group id. updateGroupPortrait takes its
    // arguments in the opposite order and swaps them while binding.
    this.__preparedStmtOfUpdateGroupPortrait = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `group` SET portrait_url=? WHERE id=?";
        return _query;
      }
    };
    // Changes only name and name_spelling. name_spelling_initial and order_spelling keep their old
    // values, so searchGroupByName still matches the old initials until the row is written again
    // in full.
    this.__preparedStmtOfUpdateGroupName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `group` SET name=?, name_spelling=? WHERE id=?";
        return _query;
      }
    };
    // Removes one group row by id. This statement does not touch rows in the notice, exited or
    // member-details tables.
    this.__preparedStmtOfDeleteGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `group` WHERE id=?";
        return _query;
      }
    };
    // Sets is_in_contact for one group. getContactGroupInfoList shows only rows where this value
    // is exactly 1.
    this.__preparedStmtOfUpdateGroupContactState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `group` SET is_in_contact=? WHERE id=?";
        return _query;
      }
    };
    // Has no WHERE clause, so every group row gets is_in_contact=0. Observers of
    // getContactGroupInfoList then receive an empty list.
    this.__preparedStmtOfClearAllGroupContact = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `group` SET is_in_contact=0";
        return _query;
      }
    };
    // This statement and the three after it each set one integer flag on one group. The new value
    // goes in slot 1 and the group id in slot 2.
    this.__preparedStmtOfUpdateMuteAllState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `group` SET is_mute_all=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMemberProtectionState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `group` SET member_protection=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCertiStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `group` SET certification_status=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRegularClearState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `group` SET regular_clear_state=? WHERE id=?";
        return _query;
      }
    };
    // Writes the bulletin text and its time in one statement so the two are updated together. The
    // group id goes in slot 3.
    this.__preparedStmtOfUpdateGroupNotice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `group` SET bulletin=?, bulletin_time=? WHERE id=?";
        return _query;
      }
    };
    // This delete and the next have no WHERE clause, so each removes every row of its table.
    this.__preparedStmtOfDeleteAllGroupNotice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM group_notice";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllGroupExited = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM group_exited";
        return _query;
      }
    };
    // Changes only the status of one notice; the other notice columns keep their stored values.
    this.__preparedStmtOfUpdateGroupNoticeStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `group_notice` SET status=? WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public void insertGroup(final GroupEntity entity) {
    // Room's guard against this blocking call being made from inside a suspending transaction.
    // Every write method and every synchronous read in this class runs this check first.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertGroup(final List<GroupEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertGroupNotice(final List<GroupNoticeInfo> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupNoticeInfo.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertGroupExited(final List<GroupExitedMemberInfo> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupExitedMemberInfo.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertGroupMemberInfoDes(final GroupMemberInfoDes entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupMemberInfoDes.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateGroupPortrait(final String id, final String portraitUri) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement for this query. Binding happens before the
    // transaction opens, and the statement stays checked out until release in finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupPortrait.acquire();
    int _argIndex = 1;
    if (portraitUri == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, portraitUri);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // The single UPDATE still runs in a transaction so it commits or rolls back as one unit. Room
    // checks for changed tables when the transaction ends, and that check is what re-runs the
    // LiveData queries further down.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupPortrait.release(_stmt);
    }
  }

  @Override
  public int updateGroupName(final String id, final String name, final String nameSpelling) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupName.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (nameSpelling == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, nameSpelling);
    }
    _argIndex = 3;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupName.release(_stmt);
    }
  }

  @Override
  public void deleteGroup(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroup.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGroup.release(_stmt);
    }
  }

  @Override
  public int updateGroupContactState(final String groupId, final int state) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupContactState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, state);
    _argIndex = 2;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupContactState.release(_stmt);
    }
  }

  @Override
  public int clearAllGroupContact() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllGroupContact.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAllGroupContact.release(_stmt);
    }
  }

  @Override
  public int updateMuteAllState(final String groupId, final int isMute) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMuteAllState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isMute);
    _argIndex = 2;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMuteAllState.release(_stmt);
    }
  }

  @Override
  public int updateMemberProtectionState(final String groupId, final int protection) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMemberProtectionState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, protection);
    _argIndex = 2;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMemberProtectionState.release(_stmt);
    }
  }

  @Override
  public int updateCertiStatus(final String groupId, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCertiStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCertiStatus.release(_stmt);
    }
  }

  @Override
  public int updateRegularClearState(final String groupId, final int state) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRegularClearState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, state);
    _argIndex = 2;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRegularClearState.release(_stmt);
    }
  }

  @Override
  public int updateGroupNotice(final String groupId, final String notice, final long noticeTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupNotice.acquire();
    int _argIndex = 1;
    if (notice == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, notice);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, noticeTime);
    _argIndex = 3;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupNotice.release(_stmt);
    }
  }

  @Override
  public void deleteAllGroupNotice() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGroupNotice.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllGroupNotice.release(_stmt);
    }
  }

  @Override
  public void deleteAllGroupExited() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGroupExited.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllGroupExited.release(_stmt);
    }
  }

  @Override
  public void deleteAllGroupNotice(final List<String> validIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = new StringBuilder();
    // The SQL is built on every call because the number of placeholders follows the list size.
    // That is why this overload cannot use a shared statement.
    _stringBuilder.append("DELETE FROM group_notice WHERE id NOT in (");
    // A null list throws NullPointerException here, before anything is written. An empty list
    // yields NOT in (), which SQLite accepts as an empty set, so every notice is deleted.
    final int _inputSize = validIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiles a statement for this call alone, with one slot per list entry.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Slots are numbered from 1 in list order, one per element.
    for (String _item : validIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateGroupNoticeStatus(final String id, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupNoticeStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupNoticeStatus.release(_stmt);
    }
  }

  @Override
  public LiveData<List<GroupEntity>> getAllGroupInfoList() {
    final String _sql = "SELECT * FROM `group`";
    // The 0 tells the pooled query object that there are no arguments to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"group"}, false, new Callable<List<GroupEntity>>() {
      @Override
      public List<GroupEntity> call() throws Exception {
        // Runs on whatever thread invokes the callable. For this LiveData that is Room's
        // background query executor, not the thread that called getAllGroupInfoList.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so the column order of SELECT *
          // does not matter. A missing column makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_url");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
          final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
          final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
          final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
          final int _cursorIndexOfMaxMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_member_count");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBulletin = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin");
          final int _cursorIndexOfBulletinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin_time");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_at");
          final int _cursorIndexOfIsInContact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_contact");
          final int _cursorIndexOfRegularClearState = CursorUtil.getColumnIndexOrThrow(_cursor, "regular_clear_state");
          final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute_all");
          final int _cursorIndexOfCertiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "certification_status");
          final int _cursorIndexOfMemberProtection = CursorUtil.getColumnIndexOrThrow(_cursor, "member_protection");
          // The list is sized to the row count up front. An empty table gives an empty list, never
          // null.
          final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupEntity _item;
            _item = new GroupEntity();
            final String _tmpId;
            // Each text column is checked for NULL before getString, so SQL NULL becomes a Java
            // null in the entity.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpPortraitUri;
            if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
              _tmpPortraitUri = null;
            } else {
              _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
            }
            _item.setPortraitUri(_tmpPortraitUri);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpNameSpelling;
            if (_cursor.isNull(_cursorIndexOfNameSpelling)) {
              _tmpNameSpelling = null;
            } else {
              _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
            }
            _item.setNameSpelling(_tmpNameSpelling);
            final String _tmpNameSpellingInitial;
            if (_cursor.isNull(_cursorIndexOfNameSpellingInitial)) {
              _tmpNameSpellingInitial = null;
            } else {
              _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
            }
            _item.setNameSpellingInitial(_tmpNameSpellingInitial);
            final String _tmpOrderSpelling;
            if (_cursor.isNull(_cursorIndexOfOrderSpelling)) {
              _tmpOrderSpelling = null;
            } else {
              _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
            }
            _item.setOrderSpelling(_tmpOrderSpelling);
            // Numeric columns are read with getInt or getLong and no NULL check. On an Android
            // cursor, a NULL in such a column reads as 0.
            _item.setMemberCount(_cursor.getInt(_cursorIndexOfMemberCount));
            _item.setMaxMemberCount(_cursor.getInt(_cursorIndexOfMaxMemberCount));
            final String _tmpCreatorId;
            if (_cursor.isNull(_cursorIndexOfCreatorId)) {
              _tmpCreatorId = null;
            } else {
              _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
            }
            _item.setCreatorId(_tmpCreatorId);
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            final String _tmpBulletin;
            if (_cursor.isNull(_cursorIndexOfBulletin)) {
              _tmpBulletin = null;
            } else {
              _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
            }
            _item.setBulletin(_tmpBulletin);
            _item.setBulletinTime(_cursor.getLong(_cursorIndexOfBulletinTime));
            // delete_at is the one column read into a nullable Long before it is handed to
            // TypeConverters.fromTimestamp. The converter receives null when the column is NULL.
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            _item.setDeletedAt(TypeConverters.fromTimestamp(_tmp));
            _item.setIsInContact(_cursor.getInt(_cursorIndexOfIsInContact));
            _item.setRegularClearState(_cursor.getInt(_cursorIndexOfRegularClearState));
            _item.setIsMute(_cursor.getInt(_cursorIndexOfIsMute));
            _item.setCertiStatus(_cursor.getInt(_cursorIndexOfCertiStatus));
            _item.setMemberProtection(_cursor.getInt(_cursorIndexOfMemberProtection));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, while the query object stays alive for the next
          // run.
          _cursor.close();
        }
      }

      // The query object has to outlive every re-run of the callable, so its release() call waits for
      // finalize instead of a finally block.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<GroupEntity>> getContactGroupInfoList() {
    final String _sql = "SELECT * FROM `group` WHERE is_in_contact=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"group"}, false, new Callable<List<GroupEntity>>() {
      @Override
      public List<GroupEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_url");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
          final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
          final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
          final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
          final int _cursorIndexOfMaxMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_member_count");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBulletin = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin");
          final int _cursorIndexOfBulletinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin_time");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_at");
          final int _cursorIndexOfIsInContact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_contact");
          final int _cursorIndexOfRegularClearState = CursorUtil.getColumnIndexOrThrow(_cursor, "regular_clear_state");
          final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute_all");
          final int _cursorIndexOfCertiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "certification_status");
          final int _cursorIndexOfMemberProtection = CursorUtil.getColumnIndexOrThrow(_cursor, "member_protection");
          final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupEntity _item;
            _item = new GroupEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpPortraitUri;
            if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
              _tmpPortraitUri = null;
            } else {
              _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
            }
            _item.setPortraitUri(_tmpPortraitUri);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpNameSpelling;
            if (_cursor.isNull(_cursorIndexOfNameSpelling)) {
              _tmpNameSpelling = null;
            } else {
              _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
            }
            _item.setNameSpelling(_tmpNameSpelling);
            final String _tmpNameSpellingInitial;
            if (_cursor.isNull(_cursorIndexOfNameSpellingInitial)) {
              _tmpNameSpellingInitial = null;
            } else {
              _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
            }
            _item.setNameSpellingInitial(_tmpNameSpellingInitial);
            final String _tmpOrderSpelling;
            if (_cursor.isNull(_cursorIndexOfOrderSpelling)) {
              _tmpOrderSpelling = null;
            } else {
              _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
            }
            _item.setOrderSpelling(_tmpOrderSpelling);
            _item.setMemberCount(_cursor.getInt(_cursorIndexOfMemberCount));
            _item.setMaxMemberCount(_cursor.getInt(_cursorIndexOfMaxMemberCount));
            final String _tmpCreatorId;
            if (_cursor.isNull(_cursorIndexOfCreatorId)) {
              _tmpCreatorId = null;
            } else {
              _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
            }
            _item.setCreatorId(_tmpCreatorId);
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            final String _tmpBulletin;
            if (_cursor.isNull(_cursorIndexOfBulletin)) {
              _tmpBulletin = null;
            } else {
              _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
            }
            _item.setBulletin(_tmpBulletin);
            _item.setBulletinTime(_cursor.getLong(_cursorIndexOfBulletinTime));
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            _item.setDeletedAt(TypeConverters.fromTimestamp(_tmp));
            _item.setIsInContact(_cursor.getInt(_cursorIndexOfIsInContact));
            _item.setRegularClearState(_cursor.getInt(_cursorIndexOfRegularClearState));
            _item.setIsMute(_cursor.getInt(_cursorIndexOfIsMute));
            _item.setCertiStatus(_cursor.getInt(_cursorIndexOfCertiStatus));
            _item.setMemberProtection(_cursor.getInt(_cursorIndexOfMemberProtection));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<GroupEntity> getGroupInfoListSync(final String[] groupIds) {
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM `group` WHERE id IN (");
    // A null array throws NullPointerException here. An empty array builds IN (), which matches
    // nothing, so the result is an empty list.
    final int _inputSize = groupIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The argument count equals the number of ids, so the pooled query object has one slot for
    // each placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : groupIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The guard runs after binding but before the query, so nothing reaches the database if the
    // check throws.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_url");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
      final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
      final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
      final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
      final int _cursorIndexOfMaxMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_member_count");
      final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBulletin = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin");
      final int _cursorIndexOfBulletinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin_time");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_at");
      final int _cursorIndexOfIsInContact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_contact");
      final int _cursorIndexOfRegularClearState = CursorUtil.getColumnIndexOrThrow(_cursor, "regular_clear_state");
      final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute_all");
      final int _cursorIndexOfCertiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "certification_status");
      final int _cursorIndexOfMemberProtection = CursorUtil.getColumnIndexOrThrow(_cursor, "member_protection");
      final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupEntity _item_1;
        _item_1 = new GroupEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        final String _tmpPortraitUri;
        if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
          _tmpPortraitUri = null;
        } else {
          _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
        }
        _item_1.setPortraitUri(_tmpPortraitUri);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item_1.setName(_tmpName);
        final String _tmpNameSpelling;
        if (_cursor.isNull(_cursorIndexOfNameSpelling)) {
          _tmpNameSpelling = null;
        } else {
          _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
        }
        _item_1.setNameSpelling(_tmpNameSpelling);
        final String _tmpNameSpellingInitial;
        if (_cursor.isNull(_cursorIndexOfNameSpellingInitial)) {
          _tmpNameSpellingInitial = null;
        } else {
          _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
        }
        _item_1.setNameSpellingInitial(_tmpNameSpellingInitial);
        final String _tmpOrderSpelling;
        if (_cursor.isNull(_cursorIndexOfOrderSpelling)) {
          _tmpOrderSpelling = null;
        } else {
          _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
        }
        _item_1.setOrderSpelling(_tmpOrderSpelling);
        _item_1.setMemberCount(_cursor.getInt(_cursorIndexOfMemberCount));
        _item_1.setMaxMemberCount(_cursor.getInt(_cursorIndexOfMaxMemberCount));
        final String _tmpCreatorId;
        if (_cursor.isNull(_cursorIndexOfCreatorId)) {
          _tmpCreatorId = null;
        } else {
          _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
        }
        _item_1.setCreatorId(_tmpCreatorId);
        _item_1.setType(_cursor.getInt(_cursorIndexOfType));
        final String _tmpBulletin;
        if (_cursor.isNull(_cursorIndexOfBulletin)) {
          _tmpBulletin = null;
        } else {
          _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
        }
        _item_1.setBulletin(_tmpBulletin);
        _item_1.setBulletinTime(_cursor.getLong(_cursorIndexOfBulletinTime));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        _item_1.setDeletedAt(TypeConverters.fromTimestamp(_tmp_1));
        _item_1.setIsInContact(_cursor.getInt(_cursorIndexOfIsInContact));
        _item_1.setRegularClearState(_cursor.getInt(_cursorIndexOfRegularClearState));
        _item_1.setIsMute(_cursor.getInt(_cursorIndexOfIsMute));
        _item_1.setCertiStatus(_cursor.getInt(_cursorIndexOfCertiStatus));
        _item_1.setMemberProtection(_cursor.getInt(_cursorIndexOfMemberProtection));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are released here because the query is used only
      // once. The LiveData methods, by contrast, keep theirs for re-runs.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<GroupEntity> getGroupInfo(final String groupId) {
    final String _sql = "SELECT * from `group` where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"group"}, false, new Callable<GroupEntity>() {
      @Override
      public GroupEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_url");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
          final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
          final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
          final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
          final int _cursorIndexOfMaxMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_member_count");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBulletin = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin");
          final int _cursorIndexOfBulletinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin_time");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_at");
          final int _cursorIndexOfIsInContact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_contact");
          final int _cursorIndexOfRegularClearState = CursorUtil.getColumnIndexOrThrow(_cursor, "regular_clear_state");
          final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute_all");
          final int _cursorIndexOfCertiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "certification_status");
          final int _cursorIndexOfMemberProtection = CursorUtil.getColumnIndexOrThrow(_cursor, "member_protection");
          final GroupEntity _result;
          // Only the first row is read; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            _result = new GroupEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpPortraitUri;
            if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
              _tmpPortraitUri = null;
            } else {
              _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
            }
            _result.setPortraitUri(_tmpPortraitUri);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmpNameSpelling;
            if (_cursor.isNull(_cursorIndexOfNameSpelling)) {
              _tmpNameSpelling = null;
            } else {
              _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
            }
            _result.setNameSpelling(_tmpNameSpelling);
            final String _tmpNameSpellingInitial;
            if (_cursor.isNull(_cursorIndexOfNameSpellingInitial)) {
              _tmpNameSpellingInitial = null;
            } else {
              _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
            }
            _result.setNameSpellingInitial(_tmpNameSpellingInitial);
            final String _tmpOrderSpelling;
            if (_cursor.isNull(_cursorIndexOfOrderSpelling)) {
              _tmpOrderSpelling = null;
            } else {
              _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
            }
            _result.setOrderSpelling(_tmpOrderSpelling);
            _result.setMemberCount(_cursor.getInt(_cursorIndexOfMemberCount));
            _result.setMaxMemberCount(_cursor.getInt(_cursorIndexOfMaxMemberCount));
            final String _tmpCreatorId;
            if (_cursor.isNull(_cursorIndexOfCreatorId)) {
              _tmpCreatorId = null;
            } else {
              _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
            }
            _result.setCreatorId(_tmpCreatorId);
            _result.setType(_cursor.getInt(_cursorIndexOfType));
            final String _tmpBulletin;
            if (_cursor.isNull(_cursorIndexOfBulletin)) {
              _tmpBulletin = null;
            } else {
              _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
            }
            _result.setBulletin(_tmpBulletin);
            _result.setBulletinTime(_cursor.getLong(_cursorIndexOfBulletinTime));
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            _result.setDeletedAt(TypeConverters.fromTimestamp(_tmp));
            _result.setIsInContact(_cursor.getInt(_cursorIndexOfIsInContact));
            _result.setRegularClearState(_cursor.getInt(_cursorIndexOfRegularClearState));
            _result.setIsMute(_cursor.getInt(_cursorIndexOfIsMute));
            _result.setCertiStatus(_cursor.getInt(_cursorIndexOfCertiStatus));
            _result.setMemberProtection(_cursor.getInt(_cursorIndexOfMemberProtection));
          } else {
            // When no row matches, the result is null rather than an empty entity.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public GroupEntity getGroupInfoSync(final String groupId) {
    final String _sql = "SELECT * from `group` where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_url");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
      final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
      final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
      final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
      final int _cursorIndexOfMaxMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_member_count");
      final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBulletin = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin");
      final int _cursorIndexOfBulletinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin_time");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_at");
      final int _cursorIndexOfIsInContact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_contact");
      final int _cursorIndexOfRegularClearState = CursorUtil.getColumnIndexOrThrow(_cursor, "regular_clear_state");
      final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute_all");
      final int _cursorIndexOfCertiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "certification_status");
      final int _cursorIndexOfMemberProtection = CursorUtil.getColumnIndexOrThrow(_cursor, "member_protection");
      final GroupEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new GroupEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpPortraitUri;
        if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
          _tmpPortraitUri = null;
        } else {
          _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
        }
        _result.setPortraitUri(_tmpPortraitUri);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpNameSpelling;
        if (_cursor.isNull(_cursorIndexOfNameSpelling)) {
          _tmpNameSpelling = null;
        } else {
          _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
        }
        _result.setNameSpelling(_tmpNameSpelling);
        final String _tmpNameSpellingInitial;
        if (_cursor.isNull(_cursorIndexOfNameSpellingInitial)) {
          _tmpNameSpellingInitial = null;
        } else {
          _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
        }
        _result.setNameSpellingInitial(_tmpNameSpellingInitial);
        final String _tmpOrderSpelling;
        if (_cursor.isNull(_cursorIndexOfOrderSpelling)) {
          _tmpOrderSpelling = null;
        } else {
          _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
        }
        _result.setOrderSpelling(_tmpOrderSpelling);
        _result.setMemberCount(_cursor.getInt(_cursorIndexOfMemberCount));
        _result.setMaxMemberCount(_cursor.getInt(_cursorIndexOfMaxMemberCount));
        final String _tmpCreatorId;
        if (_cursor.isNull(_cursorIndexOfCreatorId)) {
          _tmpCreatorId = null;
        } else {
          _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
        }
        _result.setCreatorId(_tmpCreatorId);
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        final String _tmpBulletin;
        if (_cursor.isNull(_cursorIndexOfBulletin)) {
          _tmpBulletin = null;
        } else {
          _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
        }
        _result.setBulletin(_tmpBulletin);
        _result.setBulletinTime(_cursor.getLong(_cursorIndexOfBulletinTime));
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        _result.setDeletedAt(TypeConverters.fromTimestamp(_tmp));
        _result.setIsInContact(_cursor.getInt(_cursorIndexOfIsInContact));
        _result.setRegularClearState(_cursor.getInt(_cursorIndexOfRegularClearState));
        _result.setIsMute(_cursor.getInt(_cursorIndexOfIsMute));
        _result.setCertiStatus(_cursor.getInt(_cursorIndexOfCertiStatus));
        _result.setMemberProtection(_cursor.getInt(_cursorIndexOfMemberProtection));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<GroupEntity>> getGroupInfoList(final String[] groupIds) {
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM `group` WHERE id IN (");
    final int _inputSize = groupIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : groupIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Only `group` is watched, so every emission reflects the current rows for the ids bound at
    // call time.
    return __db.getInvalidationTracker().createLiveData(new String[]{"group"}, false, new Callable<List<GroupEntity>>() {
      @Override
      public List<GroupEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_url");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
          final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
          final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
          final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
          final int _cursorIndexOfMaxMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_member_count");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBulletin = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin");
          final int _cursorIndexOfBulletinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin_time");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_at");
          final int _cursorIndexOfIsInContact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_contact");
          final int _cursorIndexOfRegularClearState = CursorUtil.getColumnIndexOrThrow(_cursor, "regular_clear_state");
          final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute_all");
          final int _cursorIndexOfCertiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "certification_status");
          final int _cursorIndexOfMemberProtection = CursorUtil.getColumnIndexOrThrow(_cursor, "member_protection");
          final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupEntity _item_1;
            _item_1 = new GroupEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item_1.setId(_tmpId);
            final String _tmpPortraitUri;
            if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
              _tmpPortraitUri = null;
            } else {
              _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
            }
            _item_1.setPortraitUri(_tmpPortraitUri);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item_1.setName(_tmpName);
            final String _tmpNameSpelling;
            if (_cursor.isNull(_cursorIndexOfNameSpelling)) {
              _tmpNameSpelling = null;
            } else {
              _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
            }
            _item_1.setNameSpelling(_tmpNameSpelling);
            final String _tmpNameSpellingInitial;
            if (_cursor.isNull(_cursorIndexOfNameSpellingInitial)) {
              _tmpNameSpellingInitial = null;
            } else {
              _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
            }
            _item_1.setNameSpellingInitial(_tmpNameSpellingInitial);
            final String _tmpOrderSpelling;
            if (_cursor.isNull(_cursorIndexOfOrderSpelling)) {
              _tmpOrderSpelling = null;
            } else {
              _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
            }
            _item_1.setOrderSpelling(_tmpOrderSpelling);
            _item_1.setMemberCount(_cursor.getInt(_cursorIndexOfMemberCount));
            _item_1.setMaxMemberCount(_cursor.getInt(_cursorIndexOfMaxMemberCount));
            final String _tmpCreatorId;
            if (_cursor.isNull(_cursorIndexOfCreatorId)) {
              _tmpCreatorId = null;
            } else {
              _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
            }
            _item_1.setCreatorId(_tmpCreatorId);
            _item_1.setType(_cursor.getInt(_cursorIndexOfType));
            final String _tmpBulletin;
            if (_cursor.isNull(_cursorIndexOfBulletin)) {
              _tmpBulletin = null;
            } else {
              _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
            }
            _item_1.setBulletin(_tmpBulletin);
            _item_1.setBulletinTime(_cursor.getLong(_cursorIndexOfBulletinTime));
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            _item_1.setDeletedAt(TypeConverters.fromTimestamp(_tmp));
            _item_1.setIsInContact(_cursor.getInt(_cursorIndexOfIsInContact));
            _item_1.setRegularClearState(_cursor.getInt(_cursorIndexOfRegularClearState));
            _item_1.setIsMute(_cursor.getInt(_cursorIndexOfIsMute));
            _item_1.setCertiStatus(_cursor.getInt(_cursorIndexOfCertiStatus));
            _item_1.setMemberProtection(_cursor.getInt(_cursorIndexOfMemberProtection));
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<GroupNoticeInfo>> getGroupNoticeList() {
    final String _sql = "SELECT * from `group_notice`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"group_notice"}, false, new Callable<List<GroupNoticeInfo>>() {
      @Override
      public List<GroupNoticeInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // The index variable is named for creation time, but the column is createdAt, read as
          // text into setCreatedAt.
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
          final int _cursorIndexOfRequesterId = CursorUtil.getColumnIndexOrThrow(_cursor, "requester_id");
          final int _cursorIndexOfRequesterNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "requester_nick_name");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
          final int _cursorIndexOfReceiverNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_nick_name");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfGroupNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_nick_name");
          final List<GroupNoticeInfo> _result = new ArrayList<GroupNoticeInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupNoticeInfo _item;
            _item = new GroupNoticeInfo();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            final String _tmpCreationTime;
            if (_cursor.isNull(_cursorIndexOfCreationTime)) {
              _tmpCreationTime = null;
            } else {
              _tmpCreationTime = _cursor.getString(_cursorIndexOfCreationTime);
            }
            _item.setCreatedAt(_tmpCreationTime);
            final String _tmpCreatedTime;
            if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
              _tmpCreatedTime = null;
            } else {
              _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
            }
            _item.setCreatedTime(_tmpCreatedTime);
            final String _tmpRequesterId;
            if (_cursor.isNull(_cursorIndexOfRequesterId)) {
              _tmpRequesterId = null;
            } else {
              _tmpRequesterId = _cursor.getString(_cursorIndexOfRequesterId);
            }
            _item.setRequesterId(_tmpRequesterId);
            final String _tmpRequesterNickName;
            if (_cursor.isNull(_cursorIndexOfRequesterNickName)) {
              _tmpRequesterNickName = null;
            } else {
              _tmpRequesterNickName = _cursor.getString(_cursorIndexOfRequesterNickName);
            }
            _item.setRequesterNickName(_tmpRequesterNickName);
            final String _tmpReceiverId;
            if (_cursor.isNull(_cursorIndexOfReceiverId)) {
              _tmpReceiverId = null;
            } else {
              _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
            }
            _item.setReceiverId(_tmpReceiverId);
            final String _tmpReceiverNickName;
            if (_cursor.isNull(_cursorIndexOfReceiverNickName)) {
              _tmpReceiverNickName = null;
            } else {
              _tmpReceiverNickName = _cursor.getString(_cursorIndexOfReceiverNickName);
            }
            _item.setReceiverNickName(_tmpReceiverNickName);
            final String _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            }
            _item.setGroupId(_tmpGroupId);
            final String _tmpGroupNickName;
            if (_cursor.isNull(_cursorIndexOfGroupNickName)) {
              _tmpGroupNickName = null;
            } else {
              _tmpGroupNickName = _cursor.getString(_cursorIndexOfGroupNickName);
            }
            _item.setGroupNickName(_tmpGroupNickName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<GroupExitedMemberInfo>> getGroupExitedList() {
    final String _sql = "SELECT * from `group_exited`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"group_exited"}, false, new Callable<List<GroupExitedMemberInfo>>() {
      @Override
      public List<GroupExitedMemberInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuitUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "quitUserId");
          final int _cursorIndexOfQuitNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "quitNickname");
          final int _cursorIndexOfQuitPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "quitPortraitUri");
          final int _cursorIndexOfQuitReason = CursorUtil.getColumnIndexOrThrow(_cursor, "quitReason");
          final int _cursorIndexOfQuitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "quitTime");
          final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
          final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
          final List<GroupExitedMemberInfo> _result = new ArrayList<GroupExitedMemberInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupExitedMemberInfo _item;
            _item = new GroupExitedMemberInfo();
            // id is read with getInt and no NULL check, while the insertion adapter binds it with
            // bindLong.
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            final String _tmpQuitUserId;
            if (_cursor.isNull(_cursorIndexOfQuitUserId)) {
              _tmpQuitUserId = null;
            } else {
              _tmpQuitUserId = _cursor.getString(_cursorIndexOfQuitUserId);
            }
            _item.setQuitUserId(_tmpQuitUserId);
            final String _tmpQuitNickName;
            if (_cursor.isNull(_cursorIndexOfQuitNickName)) {
              _tmpQuitNickName = null;
            } else {
              _tmpQuitNickName = _cursor.getString(_cursorIndexOfQuitNickName);
            }
            _item.setQuitNickname(_tmpQuitNickName);
            final String _tmpQuitPortraitUri;
            if (_cursor.isNull(_cursorIndexOfQuitPortraitUri)) {
              _tmpQuitPortraitUri = null;
            } else {
              _tmpQuitPortraitUri = _cursor.getString(_cursorIndexOfQuitPortraitUri);
            }
            _item.setQuitPortraitUri(_tmpQuitPortraitUri);
            _item.setQuitReason(_cursor.getInt(_cursorIndexOfQuitReason));
            final String _tmpQuitTime;
            if (_cursor.isNull(_cursorIndexOfQuitTime)) {
              _tmpQuitTime = null;
            } else {
              _tmpQuitTime = _cursor.getString(_cursorIndexOfQuitTime);
            }
            _item.setQuitTime(_tmpQuitTime);
            final String _tmpOperatorId;
            if (_cursor.isNull(_cursorIndexOfOperatorId)) {
              _tmpOperatorId = null;
            } else {
              _tmpOperatorId = _cursor.getString(_cursorIndexOfOperatorId);
            }
            _item.setOperatorId(_tmpOperatorId);
            final String _tmpOperatorName;
            if (_cursor.isNull(_cursorIndexOfOperatorName)) {
              _tmpOperatorName = null;
            } else {
              _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
            }
            _item.setOperatorName(_tmpOperatorName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<GroupMemberInfoDes> getGroupMemberInfoDes(final String groupId,
      final String memberId) {
    final String _sql = "SELECT * from `group_member_info_des` WHERE groupId=? And memberId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex = 2;
    if (memberId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, memberId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"group_member_info_des"}, false, new Callable<GroupMemberInfoDes>() {
      @Override
      public GroupMemberInfoDes call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfGroupNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupNickname");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfWeChat = CursorUtil.getColumnIndexOrThrow(_cursor, "WeChat");
          final int _cursorIndexOfAlipay = CursorUtil.getColumnIndexOrThrow(_cursor, "Alipay");
          final int _cursorIndexOfMemberDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "memberDesc");
          final GroupMemberInfoDes _result;
          if(_cursor.moveToFirst()) {
            _result = new GroupMemberInfoDes();
            final String _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            }
            _result.setGroupId(_tmpGroupId);
            final String _tmpMemberId;
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null;
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            }
            _result.setMemberId(_tmpMemberId);
            final String _tmpGroupNickname;
            if (_cursor.isNull(_cursorIndexOfGroupNickname)) {
              _tmpGroupNickname = null;
            } else {
              _tmpGroupNickname = _cursor.getString(_cursorIndexOfGroupNickname);
            }
            _result.setGroupNickname(_tmpGroupNickname);
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            _result.setRegion(_tmpRegion);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _result.setPhone(_tmpPhone);
            final String _tmpWeChat;
            if (_cursor.isNull(_cursorIndexOfWeChat)) {
              _tmpWeChat = null;
            } else {
              _tmpWeChat = _cursor.getString(_cursorIndexOfWeChat);
            }
            _result.setWeChat(_tmpWeChat);
            final String _tmpAlipay;
            if (_cursor.isNull(_cursorIndexOfAlipay)) {
              _tmpAlipay = null;
            } else {
              _tmpAlipay = _cursor.getString(_cursorIndexOfAlipay);
            }
            _result.setAlipay(_tmpAlipay);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMemberDesc)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMemberDesc);
            }
            // memberDesc holds the string that TypeConverters.fromArrayList produced on insert.
            // fromString turns it back into the list, and receives null when the column is NULL.
            _result.setMemberDesc(TypeConverters.fromString(_tmp));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int getGroupIsContactSync(final String groupId) {
    final String _sql = "SELECT is_in_contact from `group` WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // getInt(0) reads the only column the query selects.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getRegularClearSync(final String groupId) {
    final String _sql = "SELECT regular_clear_state from `group` WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> getRegularClear(final String groupId) {
    final String _sql = "SELECT regular_clear_state from `group` WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"group"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // The NULL check keeps a NULL column as a null Integer instead of letting it read as
            // 0.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<SearchGroupMember>> searchGroup(final String info) {
    // The two left joins give one row per group and member, with NULL member and user columns for
    // a group without members. Both name_spelling patterns begin with '%$', so they match only
    // where a literal $ comes right before the search text. GROUP BY folds each group into one
    // row. member_id and nickname in that row come from one of its rows that passed the WHERE,
    // picked by SQLite without a set rule. Results are ordered by user.name_spelling.
    final String _sql = "SELECT `group`.id,`group`.name,`group`.portrait_url,`group`.bulletin,`group`.delete_at,`group`.max_member_count,`group`.member_count,`group`.owner_user_id,`group`.name_spelling,`group`.name_spelling_initial,`group`.order_spelling,`group`.type,`group`.bulletin_time,`group`.is_in_contact,`group`.regular_clear_state,`group`.is_mute_all,`group`.certification_status,group_member.user_id as member_id,user.name as nickname from `group` left join group_member on `group`.id = group_member.group_id left join user on group_member.user_id = user.id  where `group`.name like '%' || ? || '%' OR `group`.name_spelling like '%$' || ? || '%' OR `group`.name_spelling_initial like  '%' || ? || '%' OR user.name like '%' || ? || '%' OR user.name_spelling like '%$' || ? || '%' OR user.name_spelling_initial  like '%' || ? || '%' group by `group`.id order by user.name_spelling ";
    // Six slots, all bound to info, one for each LIKE. A null info makes every pattern NULL, so no
    // row matches and the list is empty. Any % or _ in info acts as a LIKE wildcard.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (info == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, info);
    }
    _argIndex = 2;
    if (info == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, info);
    }
    _argIndex = 3;
    if (info == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, info);
    }
    _argIndex = 4;
    if (info == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, info);
    }
    _argIndex = 5;
    if (info == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, info);
    }
    _argIndex = 6;
    if (info == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, info);
    }
    // Watches all three joined tables because a change to a member or user name can change which
    // groups match.
    return __db.getInvalidationTracker().createLiveData(new String[]{"group","group_member","user"}, false, new Callable<List<SearchGroupMember>>() {
      @Override
      public List<SearchGroupMember> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions are fixed to the SELECT list order, 0 to 18, instead of being looked up by
          // name. Reordering the SELECT columns therefore needs the same change here.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfName = 1;
          final int _cursorIndexOfPortraitUri = 2;
          final int _cursorIndexOfBulletin = 3;
          final int _cursorIndexOfDeletedAt = 4;
          final int _cursorIndexOfMaxMemberCount = 5;
          final int _cursorIndexOfMemberCount = 6;
          final int _cursorIndexOfCreatorId = 7;
          final int _cursorIndexOfNameSpelling = 8;
          final int _cursorIndexOfNameSpellingInitial = 9;
          final int _cursorIndexOfOrderSpelling = 10;
          final int _cursorIndexOfType = 11;
          final int _cursorIndexOfBulletinTime = 12;
          final int _cursorIndexOfIsInContact = 13;
          final int _cursorIndexOfRegularClearState = 14;
          final int _cursorIndexOfIsMute = 15;
          final int _cursorIndexOfCertiStatus = 16;
          final int _cursorIndexOfMemberId = 17;
          final int _cursorIndexOfNickname = 18;
          final List<SearchGroupMember> _result = new ArrayList<SearchGroupMember>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchGroupMember _item;
            final GroupEntity _tmpGroupEntity;
            // A GroupEntity is built unless every selected group column in the row is NULL. In
            // that case the SearchGroupMember receives a null entity.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPortraitUri) && _cursor.isNull(_cursorIndexOfBulletin) && _cursor.isNull(_cursorIndexOfDeletedAt) && _cursor.isNull(_cursorIndexOfMaxMemberCount) && _cursor.isNull(_cursorIndexOfMemberCount) && _cursor.isNull(_cursorIndexOfCreatorId) && _cursor.isNull(_cursorIndexOfNameSpelling) && _cursor.isNull(_cursorIndexOfNameSpellingInitial) && _cursor.isNull(_cursorIndexOfOrderSpelling) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfBulletinTime) && _cursor.isNull(_cursorIndexOfIsInContact) && _cursor.isNull(_cursorIndexOfRegularClearState) && _cursor.isNull(_cursorIndexOfIsMute) && _cursor.isNull(_cursorIndexOfCertiStatus))) {
              _tmpGroupEntity = new GroupEntity();
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              _tmpGroupEntity.setId(_tmpId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _tmpGroupEntity.setName(_tmpName);
              final String _tmpPortraitUri;
              if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
                _tmpPortraitUri = null;
              } else {
                _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
              }
              _tmpGroupEntity.setPortraitUri(_tmpPortraitUri);
              final String _tmpBulletin;
              if (_cursor.isNull(_cursorIndexOfBulletin)) {
                _tmpBulletin = null;
              } else {
                _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
              }
              _tmpGroupEntity.setBulletin(_tmpBulletin);
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfDeletedAt);
              }
              _tmpGroupEntity.setDeletedAt(TypeConverters.fromTimestamp(_tmp));
              _tmpGroupEntity.setMaxMemberCount(_cursor.getInt(_cursorIndexOfMaxMemberCount));
              _tmpGroupEntity.setMemberCount(_cursor.getInt(_cursorIndexOfMemberCount));
              final String _tmpCreatorId;
              if (_cursor.isNull(_cursorIndexOfCreatorId)) {
                _tmpCreatorId = null;
              } else {
                _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
              }
              _tmpGroupEntity.setCreatorId(_tmpCreatorId);
              final String _tmpNameSpelling;
              if (_cursor.isNull(_cursorIndexOfNameSpelling)) {
                _tmpNameSpelling = null;
              } else {
                _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
              }
              _tmpGroupEntity.setNameSpelling(_tmpNameSpelling);
              final String _tmpNameSpellingInitial;
              if (_cursor.isNull(_cursorIndexOfNameSpellingInitial)) {
                _tmpNameSpellingInitial = null;
              } else {
                _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
              }
              _tmpGroupEntity.setNameSpellingInitial(_tmpNameSpellingInitial);
              final String _tmpOrderSpelling;
              if (_cursor.isNull(_cursorIndexOfOrderSpelling)) {
                _tmpOrderSpelling = null;
              } else {
                _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
              }
              _tmpGroupEntity.setOrderSpelling(_tmpOrderSpelling);
              // member_protection is not in the SELECT list, so setMemberProtection is not called
              // and the entity keeps whatever default GroupEntity gives that field.
              _tmpGroupEntity.setType(_cursor.getInt(_cursorIndexOfType));
              _tmpGroupEntity.setBulletinTime(_cursor.getLong(_cursorIndexOfBulletinTime));
              _tmpGroupEntity.setIsInContact(_cursor.getInt(_cursorIndexOfIsInContact));
              _tmpGroupEntity.setRegularClearState(_cursor.getInt(_cursorIndexOfRegularClearState));
              _tmpGroupEntity.setIsMute(_cursor.getInt(_cursorIndexOfIsMute));
              _tmpGroupEntity.setCertiStatus(_cursor.getInt(_cursorIndexOfCertiStatus));
            }  else  {
              _tmpGroupEntity = null;
            }
            // The member fields come from the joined columns and are null for a group with no
            // member row.
            _item = new SearchGroupMember();
            final String _tmpMemberId;
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null;
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            }
            _item.setMemberId(_tmpMemberId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            _item.setNickName(_tmpNickname);
            _item.setGroupEntity(_tmpGroupEntity);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<GroupEntity>> searchGroupByName(final String info) {
    final String _sql = "SELECT * from `group` where name like '%' || ? || '%' OR name_spelling like '%' || ? || '%' OR name_spelling_initial like '%' || ? || '%' order by name_spelling ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (info == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, info);
    }
    _argIndex = 2;
    if (info == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, info);
    }
    _argIndex = 3;
    if (info == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, info);
    }
    // Only `group` is watched, so the results refresh after inserts, renames or deletes of groups.
    return __db.getInvalidationTracker().createLiveData(new String[]{"group"}, false, new Callable<List<GroupEntity>>() {
      @Override
      public List<GroupEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_url");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
          final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
          final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
          final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
          final int _cursorIndexOfMaxMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_member_count");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBulletin = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin");
          final int _cursorIndexOfBulletinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin_time");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_at");
          final int _cursorIndexOfIsInContact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_contact");
          final int _cursorIndexOfRegularClearState = CursorUtil.getColumnIndexOrThrow(_cursor, "regular_clear_state");
          final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute_all");
          final int _cursorIndexOfCertiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "certification_status");
          final int _cursorIndexOfMemberProtection = CursorUtil.getColumnIndexOrThrow(_cursor, "member_protection");
          // Rows map to entities the same way as in getAllGroupInfoList, including
          // member_protection, which this query does read.
          final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupEntity _item;
            _item = new GroupEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpPortraitUri;
            if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
              _tmpPortraitUri = null;
            } else {
              _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
            }
            _item.setPortraitUri(_tmpPortraitUri);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpNameSpelling;
            if (_cursor.isNull(_cursorIndexOfNameSpelling)) {
              _tmpNameSpelling = null;
            } else {
              _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
            }
            _item.setNameSpelling(_tmpNameSpelling);
            final String _tmpNameSpellingInitial;
            if (_cursor.isNull(_cursorIndexOfNameSpellingInitial)) {
              _tmpNameSpellingInitial = null;
            } else {
              _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
            }
            _item.setNameSpellingInitial(_tmpNameSpellingInitial);
            final String _tmpOrderSpelling;
            if (_cursor.isNull(_cursorIndexOfOrderSpelling)) {
              _tmpOrderSpelling = null;
            } else {
              _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
            }
            _item.setOrderSpelling(_tmpOrderSpelling);
            _item.setMemberCount(_cursor.getInt(_cursorIndexOfMemberCount));
            _item.setMaxMemberCount(_cursor.getInt(_cursorIndexOfMaxMemberCount));
            final String _tmpCreatorId;
            if (_cursor.isNull(_cursorIndexOfCreatorId)) {
              _tmpCreatorId = null;
            } else {
              _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
            }
            _item.setCreatorId(_tmpCreatorId);
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            final String _tmpBulletin;
            if (_cursor.isNull(_cursorIndexOfBulletin)) {
              _tmpBulletin = null;
            } else {
              _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
            }
            _item.setBulletin(_tmpBulletin);
            _item.setBulletinTime(_cursor.getLong(_cursorIndexOfBulletinTime));
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            _item.setDeletedAt(TypeConverters.fromTimestamp(_tmp));
            _item.setIsInContact(_cursor.getInt(_cursorIndexOfIsInContact));
            _item.setRegularClearState(_cursor.getInt(_cursorIndexOfRegularClearState));
            _item.setIsMute(_cursor.getInt(_cursorIndexOfIsMute));
            _item.setCertiStatus(_cursor.getInt(_cursorIndexOfCertiStatus));
            _item.setMemberProtection(_cursor.getInt(_cursorIndexOfMemberProtection));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list. The conversions in this class are static TypeConverters calls, so no
   * converter instances need to be supplied.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
