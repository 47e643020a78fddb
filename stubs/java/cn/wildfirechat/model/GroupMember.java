/*
 * Stand-in for the WildfireChat IM client SDK: a user's (memberId) membership in one group
 * (groupId), with the role and the nickname (alias) used in that group.
 */
package cn.wildfirechat.model;

public class GroupMember {

    public enum GroupMemberType {
        Normal,
        Manager,
        Owner
    }

    public String groupId;
    public String memberId;
    public GroupMemberType type;
    public String alias;
}
