/*
 * Stand-in for the WildfireChat IM client SDK: which field of the current user's profile a
 * ModifyMyInfoEntry changes.
 */
package cn.wildfirechat.model;

public enum ModifyMyInfoType {
    Modify_DisplayName,
    Modify_Gender,
    Modify_Portrait
}
