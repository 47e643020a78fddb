package cn.rongcloud.im.db;

import android.content.Context;

import cn.rongcloud.im.db.dao.FriendDao;
import cn.rongcloud.im.db.dao.FriendDao_Impl;
import cn.rongcloud.im.db.dao.GroupDao;
import cn.rongcloud.im.db.dao.GroupDao_Impl;
import cn.rongcloud.im.db.dao.GroupMemberDao;
import cn.rongcloud.im.db.dao.GroupMemberDao_Impl;
import cn.rongcloud.im.db.dao.UserDao;
import cn.rongcloud.im.db.dao.UserDao_Impl;

import d.x.j_2;
import d.x.m_2;

import d.x.t.d_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each table appears in five lists that must agree: the CREATE statements, the DROP statements,
 * the expected structures in onValidateSchema, the names passed to j_2 in
 * createInvalidationTracker, and the DELETE statements in clearAllTables. Adding, removing or
 * renaming a table means editing all five. Only four of the tables have a DAO getter here.
 */
@SuppressWarnings("unchecked")
public final class SealTalkDatabase_Impl extends SealTalkDatabase {
  /**
   * volatile is needed because getUserDao reads this field without the lock. Without it, a thread
   * could see a reference to a DAO whose construction it has not yet observed. The same applies to
   * the three fields below.
   */
  private volatile UserDao _userDao;

  private volatile FriendDao _friendDao;

  private volatile GroupDao _groupDao;

  private volatile GroupMemberDao _groupMemberDao;

  @Override
  public d.a0.a.c_2 createOpenHelper(d.x.c_2 configuration) {
    final m_2 _openHelper = new m_2(configuration, new m_2.a_2(3) {
      @Override
      public void createAllTables(d.a0.a.b_2 _db) {
        _db.F("CREATE TABLE IF NOT EXISTS `user` (`id` TEXT NOT NULL, `portrait_uri` TEXT, `name` TEXT, `name_spelling` TEXT, `name_spelling_initial` TEXT, `alias` TEXT, `alias_spelling` TEXT, `alias_spelling_initial` TEXT, `region` TEXT, `phone_number` TEXT, `friend_status` INTEGER NOT NULL, `order_spelling` TEXT, `st_account` TEXT, `gender` TEXT, PRIMARY KEY(`id`))");
        _db.F("CREATE TABLE IF NOT EXISTS `friend` (`id` TEXT NOT NULL, `message` TEXT, `updateAt` INTEGER, PRIMARY KEY(`id`))");
        // `group` is an SQL keyword, so the name is quoted in backticks everywhere. An unquoted
        // group in any statement on this table is a syntax error.
        _db.F("CREATE TABLE IF NOT EXISTS `group` (`id` TEXT NOT NULL, `portrait_url` TEXT, `name` TEXT, `name_spelling` TEXT, `name_spelling_initial` TEXT, `order_spelling` TEXT, `member_count` INTEGER NOT NULL, `max_member_count` INTEGER NOT NULL, `owner_user_id` TEXT, `type` INTEGER NOT NULL, `bulletin` TEXT, `bulletin_time` INTEGER NOT NULL, `delete_at` INTEGER, `is_in_contact` INTEGER NOT NULL, `regular_clear_state` INTEGER NOT NULL, `is_mute_all` INTEGER NOT NULL, `certification_status` INTEGER NOT NULL, `member_protection` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.F("CREATE TABLE IF NOT EXISTS `group_member` (`group_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `nickname` TEXT, `role` INTEGER NOT NULL, `nickname_spelling` TEXT, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `join_time` INTEGER NOT NULL, PRIMARY KEY(`group_id`, `user_id`))");
        _db.F("CREATE TABLE IF NOT EXISTS `black_list` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.F("CREATE TABLE IF NOT EXISTS `group_notice` (`id` TEXT NOT NULL, `status` INTEGER NOT NULL, `type` INTEGER NOT NULL, `createdAt` TEXT, `createdTime` TEXT, `requester_id` TEXT, `requester_nick_name` TEXT, `receiver_id` TEXT, `receiver_nick_name` TEXT, `group_id` TEXT, `group_nick_name` TEXT, PRIMARY KEY(`id`))");
        _db.F("CREATE TABLE IF NOT EXISTS `group_exited` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `quitUserId` TEXT, `quitNickname` TEXT, `quitPortraitUri` TEXT, `quitReason` INTEGER NOT NULL, `quitTime` TEXT, `operatorId` TEXT, `operatorName` TEXT)");
        _db.F("CREATE TABLE IF NOT EXISTS `friend_description` (`id` TEXT NOT NULL, `displayName` TEXT, `region` TEXT, `phone` TEXT, `description` TEXT, `imageUri` TEXT, PRIMARY KEY(`id`))");
        _db.F("CREATE TABLE IF NOT EXISTS `group_member_info_des` (`groupId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `groupNickname` TEXT, `region` TEXT, `phone` TEXT, `WeChat` TEXT, `Alipay` TEXT, `memberDesc` TEXT, PRIMARY KEY(`groupId`, `memberId`))");
        _db.F("CREATE TABLE IF NOT EXISTS `phone_contact` (`phone_number` TEXT NOT NULL, `is_friend` INTEGER NOT NULL, `user_id` TEXT, `contact_name` TEXT, PRIMARY KEY(`phone_number`))");
        // IF NOT EXISTS together with INSERT OR REPLACE lets this pair run again on a file that
        // already holds the table without error. It still leaves a single row under the same id.
        _db.F("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash inserted here must stay equal to the first string argument given to m_2 at the
        // end of createOpenHelper. Change both literals together or not at all.
        _db.F("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bd111e037761a8796bd1694bbd25a815')");
      }

      @Override
      public void dropAllTables(d.a0.a.b_2 _db) {
        // Only the ten app tables are dropped; room_master_table is left in place. A later
        // createAllTables overwrites its row rather than adding a second one.
        _db.F("DROP TABLE IF EXISTS `user`");
        _db.F("DROP TABLE IF EXISTS `friend`");
        _db.F("DROP TABLE IF EXISTS `group`");
        _db.F("DROP TABLE IF EXISTS `group_member`");
        _db.F("DROP TABLE IF EXISTS `black_list`");
        _db.F("DROP TABLE IF EXISTS `group_notice`");
        _db.F("DROP TABLE IF EXISTS `group_exited`");
        _db.F("DROP TABLE IF EXISTS `friend_description`");
        _db.F("DROP TABLE IF EXISTS `group_member_info_des`");
        _db.F("DROP TABLE IF EXISTS `phone_contact`");
        // mCallbacks may be null when none were registered. Callbacks hear of the destructive
        // migration only after every table has been dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(d.a0.a.b_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(d.a0.a.b_2 _db) {
        // The handle is stored and the tracker initialized before any callback runs, so onOpen
        // callbacks find both already in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(d.a0.a.b_2 _db) {
        d.x.t.b_2.a(_db);
      }

      @Override
      public m_2.b_2 onValidateSchema(d.a0.a.b_2 _db) {
        // The initial capacity equals the column count, for example 14 for `user` and 18 for
        // `group`. It only sizes the map: a stale figure costs a resize, not correctness.
        final HashMap<String, d_2.a_2> _columnsUser = new HashMap<String, d_2.a_2>(14);
        // Each entry mirrors one column of the CREATE statement for `user`. The type text and the
        // boolean follow the declared type and NOT NULL. The number is the column's place in
        // PRIMARY KEY, or 0 for columns outside the key. Editing a column in one place but not the
        // other makes this check fail.
        _columnsUser.put("id", new d_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsUser.put("portrait_uri", new d_2.a_2("portrait_uri", "TEXT", false, 0, null, 1));
        _columnsUser.put("name", new d_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsUser.put("name_spelling", new d_2.a_2("name_spelling", "TEXT", false, 0, null, 1));
        _columnsUser.put("name_spelling_initial", new d_2.a_2("name_spelling_initial", "TEXT", false, 0, null, 1));
        _columnsUser.put("alias", new d_2.a_2("alias", "TEXT", false, 0, null, 1));
        _columnsUser.put("alias_spelling", new d_2.a_2("alias_spelling", "TEXT", false, 0, null, 1));
        _columnsUser.put("alias_spelling_initial", new d_2.a_2("alias_spelling_initial", "TEXT", false, 0, null, 1));
        _columnsUser.put("region", new d_2.a_2("region", "TEXT", false, 0, null, 1));
        _columnsUser.put("phone_number", new d_2.a_2("phone_number", "TEXT", false, 0, null, 1));
        _columnsUser.put("friend_status", new d_2.a_2("friend_status", "INTEGER", true, 0, null, 1));
        _columnsUser.put("order_spelling", new d_2.a_2("order_spelling", "TEXT", false, 0, null, 1));
        _columnsUser.put("st_account", new d_2.a_2("st_account", "TEXT", false, 0, null, 1));
        _columnsUser.put("gender", new d_2.a_2("gender", "TEXT", false, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysUser = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesUser = new HashSet<d_2.d_3>(0);
        final d_2 _infoUser = new d_2("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final d_2 _existingUser = d_2.a(_db, "user");
        // Checking stops at the first table that differs, so later tables are never compared. The
        // message names the table and its model class, then gives the expected and found
        // descriptions.
        if (! _infoUser.equals(_existingUser)) {
          return new m_2.b_2(false, "user(cn.rongcloud.im.db.model.UserInfo).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, d_2.a_2> _columnsFriend = new HashMap<String, d_2.a_2>(3);
        _columnsFriend.put("id", new d_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsFriend.put("message", new d_2.a_2("message", "TEXT", false, 0, null, 1));
        _columnsFriend.put("updateAt", new d_2.a_2("updateAt", "INTEGER", false, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysFriend = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesFriend = new HashSet<d_2.d_3>(0);
        final d_2 _infoFriend = new d_2("friend", _columnsFriend, _foreignKeysFriend, _indicesFriend);
        final d_2 _existingFriend = d_2.a(_db, "friend");
        if (! _infoFriend.equals(_existingFriend)) {
          return new m_2.b_2(false, "friend(cn.rongcloud.im.db.model.FriendInfo).\n"
                  + " Expected:\n" + _infoFriend + "\n"
                  + " Found:\n" + _existingFriend);
        }
        final HashMap<String, d_2.a_2> _columnsGroup = new HashMap<String, d_2.a_2>(18);
        _columnsGroup.put("id", new d_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsGroup.put("portrait_url", new d_2.a_2("portrait_url", "TEXT", false, 0, null, 1));
        _columnsGroup.put("name", new d_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsGroup.put("name_spelling", new d_2.a_2("name_spelling", "TEXT", false, 0, null, 1));
        _columnsGroup.put("name_spelling_initial", new d_2.a_2("name_spelling_initial", "TEXT", false, 0, null, 1));
        _columnsGroup.put("order_spelling", new d_2.a_2("order_spelling", "TEXT", false, 0, null, 1));
        _columnsGroup.put("member_count", new d_2.a_2("member_count", "INTEGER", true, 0, null, 1));
        _columnsGroup.put("max_member_count", new d_2.a_2("max_member_count", "INTEGER", true, 0, null, 1));
        _columnsGroup.put("owner_user_id", new d_2.a_2("owner_user_id", "TEXT", false, 0, null, 1));
        _columnsGroup.put("type", new d_2.a_2("type", "INTEGER", true, 0, null, 1));
        _columnsGroup.put("bulletin", new d_2.a_2("bulletin", "TEXT", false, 0, null, 1));
        _columnsGroup.put("bulletin_time", new d_2.a_2("bulletin_time", "INTEGER", true, 0, null, 1));
        _columnsGroup.put("delete_at", new d_2.a_2("delete_at", "INTEGER", false, 0, null, 1));
        _columnsGroup.put("is_in_contact", new d_2.a_2("is_in_contact", "INTEGER", true, 0, null, 1));
        _columnsGroup.put("regular_clear_state", new d_2.a_2("regular_clear_state", "INTEGER", true, 0, null, 1));
        _columnsGroup.put("is_mute_all", new d_2.a_2("is_mute_all", "INTEGER", true, 0, null, 1));
        _columnsGroup.put("certification_status", new d_2.a_2("certification_status", "INTEGER", true, 0, null, 1));
        _columnsGroup.put("member_protection", new d_2.a_2("member_protection", "INTEGER", true, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysGroup = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesGroup = new HashSet<d_2.d_3>(0);
        final d_2 _infoGroup = new d_2("group", _columnsGroup, _foreignKeysGroup, _indicesGroup);
        final d_2 _existingGroup = d_2.a(_db, "group");
        if (! _infoGroup.equals(_existingGroup)) {
          return new m_2.b_2(false, "group(cn.rongcloud.im.db.model.GroupEntity).\n"
                  + " Expected:\n" + _infoGroup + "\n"
                  + " Found:\n" + _existingGroup);
        }
        final HashMap<String, d_2.a_2> _columnsGroupMember = new HashMap<String, d_2.a_2>(8);
        // Key positions 1 and 2 follow the order in PRIMARY KEY(`group_id`, `user_id`). Swapping
        // them here without swapping them in the CREATE statement fails the check. The same holds
        // for `groupId` and `memberId` below.
        _columnsGroupMember.put("group_id", new d_2.a_2("group_id", "TEXT", true, 1, null, 1));
        _columnsGroupMember.put("user_id", new d_2.a_2("user_id", "TEXT", true, 2, null, 1));
        _columnsGroupMember.put("nickname", new d_2.a_2("nickname", "TEXT", false, 0, null, 1));
        _columnsGroupMember.put("role", new d_2.a_2("role", "INTEGER", true, 0, null, 1));
        _columnsGroupMember.put("nickname_spelling", new d_2.a_2("nickname_spelling", "TEXT", false, 0, null, 1));
        _columnsGroupMember.put("create_time", new d_2.a_2("create_time", "INTEGER", true, 0, null, 1));
        _columnsGroupMember.put("update_time", new d_2.a_2("update_time", "INTEGER", true, 0, null, 1));
        _columnsGroupMember.put("join_time", new d_2.a_2("join_time", "INTEGER", true, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysGroupMember = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesGroupMember = new HashSet<d_2.d_3>(0);
        final d_2 _infoGroupMember = new d_2("group_member", _columnsGroupMember, _foreignKeysGroupMember, _indicesGroupMember);
        final d_2 _existingGroupMember = d_2.a(_db, "group_member");
        if (! _infoGroupMember.equals(_existingGroupMember)) {
          return new m_2.b_2(false, "group_member(cn.rongcloud.im.db.model.GroupMemberInfoEntity).\n"
                  + " Expected:\n" + _infoGroupMember + "\n"
                  + " Found:\n" + _existingGroupMember);
        }
        final HashMap<String, d_2.a_2> _columnsBlackList = new HashMap<String, d_2.a_2>(1);
        _columnsBlackList.put("id", new d_2.a_2("id", "TEXT", true, 1, null, 1));
        final HashSet<d_2.b_2> _foreignKeysBlackList = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesBlackList = new HashSet<d_2.d_3>(0);
        final d_2 _infoBlackList = new d_2("black_list", _columnsBlackList, _foreignKeysBlackList, _indicesBlackList);
        final d_2 _existingBlackList = d_2.a(_db, "black_list");
        if (! _infoBlackList.equals(_existingBlackList)) {
          return new m_2.b_2(false, "black_list(cn.rongcloud.im.db.model.BlackListEntity).\n"
                  + " Expected:\n" + _infoBlackList + "\n"
                  + " Found:\n" + _existingBlackList);
        }
        final HashMap<String, d_2.a_2> _columnsGroupNotice = new HashMap<String, d_2.a_2>(11);
        _columnsGroupNotice.put("id", new d_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsGroupNotice.put("status", new d_2.a_2("status", "INTEGER", true, 0, null, 1));
        _columnsGroupNotice.put("type", new d_2.a_2("type", "INTEGER", true, 0, null, 1));
        _columnsGroupNotice.put("createdAt", new d_2.a_2("createdAt", "TEXT", false, 0, null, 1));
        _columnsGroupNotice.put("createdTime", new d_2.a_2("createdTime", "TEXT", false, 0, null, 1));
        _columnsGroupNotice.put("requester_id", new d_2.a_2("requester_id", "TEXT", false, 0, null, 1));
        _columnsGroupNotice.put("requester_nick_name", new d_2.a_2("requester_nick_name", "TEXT", false, 0, null, 1));
        _columnsGroupNotice.put("receiver_id", new d_2.a_2("receiver_id", "TEXT", false, 0, null, 1));
        _columnsGroupNotice.put("receiver_nick_name", new d_2.a_2("receiver_nick_name", "TEXT", false, 0, null, 1));
        _columnsGroupNotice.put("group_id", new d_2.a_2("group_id", "TEXT", false, 0, null, 1));
        _columnsGroupNotice.put("group_nick_name", new d_2.a_2("group_nick_name", "TEXT", false, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysGroupNotice = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesGroupNotice = new HashSet<d_2.d_3>(0);
        final d_2 _infoGroupNotice = new d_2("group_notice", _columnsGroupNotice, _foreignKeysGroupNotice, _indicesGroupNotice);
        final d_2 _existingGroupNotice = d_2.a(_db, "group_notice");
        if (! _infoGroupNotice.equals(_existingGroupNotice)) {
          return new m_2.b_2(false, "group_notice(cn.rongcloud.im.db.model.GroupNoticeInfo).\n"
                  + " Expected:\n" + _infoGroupNotice + "\n"
                  + " Found:\n" + _existingGroupNotice);
        }
        final HashMap<String, d_2.a_2> _columnsGroupExited = new HashMap<String, d_2.a_2>(8);
        // The AUTOINCREMENT id still appears as key position 1 and non-null, matching its INTEGER
        // type and NOT NULL in the CREATE statement.
        _columnsGroupExited.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsGroupExited.put("quitUserId", new d_2.a_2("quitUserId", "TEXT", false, 0, null, 1));
        _columnsGroupExited.put("quitNickname", new d_2.a_2("quitNickname", "TEXT", false, 0, null, 1));
        _columnsGroupExited.put("quitPortraitUri", new d_2.a_2("quitPortraitUri", "TEXT", false, 0, null, 1));
        _columnsGroupExited.put("quitReason", new d_2.a_2("quitReason", "INTEGER", true, 0, null, 1));
        _columnsGroupExited.put("quitTime", new d_2.a_2("quitTime", "TEXT", false, 0, null, 1));
        _columnsGroupExited.put("operatorId", new d_2.a_2("operatorId", "TEXT", false, 0, null, 1));
        _columnsGroupExited.put("operatorName", new d_2.a_2("operatorName", "TEXT", false, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysGroupExited = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesGroupExited = new HashSet<d_2.d_3>(0);
        final d_2 _infoGroupExited = new d_2("group_exited", _columnsGroupExited, _foreignKeysGroupExited, _indicesGroupExited);
        final d_2 _existingGroupExited = d_2.a(_db, "group_exited");
        if (! _infoGroupExited.equals(_existingGroupExited)) {
          return new m_2.b_2(false, "group_exited(cn.rongcloud.im.db.model.GroupExitedMemberInfo).\n"
                  + " Expected:\n" + _infoGroupExited + "\n"
                  + " Found:\n" + _existingGroupExited);
        }
        final HashMap<String, d_2.a_2> _columnsFriendDescription = new HashMap<String, d_2.a_2>(6);
        _columnsFriendDescription.put("id", new d_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsFriendDescription.put("displayName", new d_2.a_2("displayName", "TEXT", false, 0, null, 1));
        _columnsFriendDescription.put("region", new d_2.a_2("region", "TEXT", false, 0, null, 1));
        _columnsFriendDescription.put("phone", new d_2.a_2("phone", "TEXT", false, 0, null, 1));
        _columnsFriendDescription.put("description", new d_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsFriendDescription.put("imageUri", new d_2.a_2("imageUri", "TEXT", false, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysFriendDescription = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesFriendDescription = new HashSet<d_2.d_3>(0);
        final d_2 _infoFriendDescription = new d_2("friend_description", _columnsFriendDescription, _foreignKeysFriendDescription, _indicesFriendDescription);
        final d_2 _existingFriendDescription = d_2.a(_db, "friend_description");
        if (! _infoFriendDescription.equals(_existingFriendDescription)) {
          return new m_2.b_2(false, "friend_description(cn.rongcloud.im.db.model.FriendDescription).\n"
                  + " Expected:\n" + _infoFriendDescription + "\n"
                  + " Found:\n" + _existingFriendDescription);
        }
        final HashMap<String, d_2.a_2> _columnsGroupMemberInfoDes = new HashMap<String, d_2.a_2>(8);
        _columnsGroupMemberInfoDes.put("groupId", new d_2.a_2("groupId", "TEXT", true, 1, null, 1));
        _columnsGroupMemberInfoDes.put("memberId", new d_2.a_2("memberId", "TEXT", true, 2, null, 1));
        _columnsGroupMemberInfoDes.put("groupNickname", new d_2.a_2("groupNickname", "TEXT", false, 0, null, 1));
        _columnsGroupMemberInfoDes.put("region", new d_2.a_2("region", "TEXT", false, 0, null, 1));
        _columnsGroupMemberInfoDes.put("phone", new d_2.a_2("phone", "TEXT", false, 0, null, 1));
        _columnsGroupMemberInfoDes.put("WeChat", new d_2.a_2("WeChat", "TEXT", false, 0, null, 1));
        _columnsGroupMemberInfoDes.put("Alipay", new d_2.a_2("Alipay", "TEXT", false, 0, null, 1));
        _columnsGroupMemberInfoDes.put("memberDesc", new d_2.a_2("memberDesc", "TEXT", false, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysGroupMemberInfoDes = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesGroupMemberInfoDes = new HashSet<d_2.d_3>(0);
        final d_2 _infoGroupMemberInfoDes = new d_2("group_member_info_des", _columnsGroupMemberInfoDes, _foreignKeysGroupMemberInfoDes, _indicesGroupMemberInfoDes);
        final d_2 _existingGroupMemberInfoDes = d_2.a(_db, "group_member_info_des");
        if (! _infoGroupMemberInfoDes.equals(_existingGroupMemberInfoDes)) {
          return new m_2.b_2(false, "group_member_info_des(cn.rongcloud.im.db.model.GroupMemberInfoDes).\n"
                  + " Expected:\n" + _infoGroupMemberInfoDes + "\n"
                  + " Found:\n" + _existingGroupMemberInfoDes);
        }
        final HashMap<String, d_2.a_2> _columnsPhoneContact = new HashMap<String, d_2.a_2>(4);
        _columnsPhoneContact.put("phone_number", new d_2.a_2("phone_number", "TEXT", true, 1, null, 1));
        _columnsPhoneContact.put("is_friend", new d_2.a_2("is_friend", "INTEGER", true, 0, null, 1));
        _columnsPhoneContact.put("user_id", new d_2.a_2("user_id", "TEXT", false, 0, null, 1));
        _columnsPhoneContact.put("contact_name", new d_2.a_2("contact_name", "TEXT", false, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysPhoneContact = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesPhoneContact = new HashSet<d_2.d_3>(0);
        final d_2 _infoPhoneContact = new d_2("phone_contact", _columnsPhoneContact, _foreignKeysPhoneContact, _indicesPhoneContact);
        final d_2 _existingPhoneContact = d_2.a(_db, "phone_contact");
        if (! _infoPhoneContact.equals(_existingPhoneContact)) {
          return new m_2.b_2(false, "phone_contact(cn.rongcloud.im.db.model.PhoneContactInfoEntity).\n"
                  + " Expected:\n" + _infoPhoneContact + "\n"
                  + " Found:\n" + _existingPhoneContact);
        }
        // Reached only when all ten tables matched their expected structure.
        return new m_2.b_2(true, null);
      }

      @Override
      public void onPostMigrate(d.a0.a.b_2 _db) {
      }
    }, "bd111e037761a8796bd1694bbd25a815", "b31ff02eb413dd5f4afd148a1b507c08");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context throws IllegalArgumentException before the returned object is built. The
    // callback object above has already been created by then.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The configured factory must be the framework one; its helper is built directly here.
    final d.a0.a.g.c_2 _factory = (d.a0.a.g.c_2) configuration.a;
    return new d.a0.a.g.b_2(_context, _name, _openHelper, false);
  }

  @Override
  public j_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the created tables exactly. The two empty maps mean no table has a
    // shadow table and no view depends on any table.
    return new j_2(this, _shadowTablesMap, _viewTables, "user","friend","group","group_member","black_list","group_notice","group_exited","friend_description","group_member_info_des","phone_contact");
  }

  @Override
  public void clearAllTables() {
    // Must be called off the main thread. The check runs before a handle is taken or a transaction
    // begun.
    super.assertNotMainThread();
    final d.a0.a.b_2 _db = super.getOpenHelper().I0();
    try {
      // All ten DELETEs share one transaction. If any of them throws, setTransactionSuccessful is
      // skipped and no table is emptied.
      super.beginTransaction();
      // No table declares a foreign key (every foreign-key set in onValidateSchema is empty), so
      // the order of these deletes carries no constraint.
      _db.F("DELETE FROM `user`");
      _db.F("DELETE FROM `friend`");
      _db.F("DELETE FROM `group`");
      _db.F("DELETE FROM `group_member`");
      _db.F("DELETE FROM `black_list`");
      _db.F("DELETE FROM `group_notice`");
      _db.F("DELETE FROM `group_exited`");
      _db.F("DELETE FROM `friend_description`");
      _db.F("DELETE FROM `group_member_info_des`");
      _db.F("DELETE FROM `phone_contact`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.K0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.Z0()) {
        // SQLite refuses VACUUM inside an open transaction, so it must stay after endTransaction.
        // Because this sits in the finally block, the checkpoint and VACUUM also run when a DELETE
        // throws and the transaction is rolled back.
        _db.F("VACUUM");
      }
    }
  }

  @Override
  public List<d.x.s.b_2> getAutoMigrations(
      Map<Class<? extends d.x.s.a_2>, d.x.s.a_2> autoMigrationSpecs) {
    // There are no automatic migrations. The list is empty, and getRequiredAutoMigrationSpecs
    // returns an empty set to match.
    return Arrays.asList(new d.x.s.b_2[0]);
  }

  @Override
  public Set<Class<? extends d.x.s.a_2>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends d.x.s.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends d.x.s.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Only the four DAOs with getters below are listed. Each DAO interface maps to the list its
    // _Impl class reports.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FriendDao.class, FriendDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupDao.class, GroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupMemberDao.class, GroupMemberDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public UserDao getUserDao() {
    // This is double-checked lazy creation. The second null check under the lock stops two racing
    // threads from each building a DAO, so one database object hands out a single UserDao. The
    // lock is the database object itself, shared with any other code synchronizing on it.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public FriendDao getFriendDao() {
    // Same double-checked pattern as getUserDao, giving at most one FriendDao per database object.
    if (_friendDao != null) {
      return _friendDao;
    } else {
      synchronized(this) {
        if(_friendDao == null) {
          _friendDao = new FriendDao_Impl(this);
        }
        return _friendDao;
      }
    }
  }

  @Override
  public GroupDao getGroupDao() {
    // Same double-checked pattern as getUserDao, giving at most one GroupDao per database object.
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new GroupDao_Impl(this);
        }
        return _groupDao;
      }
    }
  }

  @Override
  public GroupMemberDao getGroupMemberDao() {
    // Same double-checked pattern as getUserDao, giving at most one GroupMemberDao per database
    // object.
    if (_groupMemberDao != null) {
      return _groupMemberDao;
    } else {
      synchronized(this) {
        if(_groupMemberDao == null) {
          _groupMemberDao = new GroupMemberDao_Impl(this);
        }
        return _groupMemberDao;
      }
    }
  }
}
