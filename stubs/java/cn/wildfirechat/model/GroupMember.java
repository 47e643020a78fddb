/*
 * Stand-in for the WildfireChat IM client SDK: a user's membership in one group, with the role and
 * the nickname (alias) used in that group.
 */
package cn.wildfirechat.model;

public class GroupMember {

    public enum GroupMemberType {
        Normal,
        Manager,
        Owner
    }

    public GroupMemberType type;
    public String alias;
}
