/*
 * Stand-in for the WildfireChat IM client SDK: one change to the current user's profile, the field
 * and its new value as text.
 */
package cn.wildfirechat.model;

public class ModifyMyInfoEntry {
    public ModifyMyInfoType type;
    public String value;

    public ModifyMyInfoEntry(ModifyMyInfoType type, String value) {
        this.type = type;
        this.value = value;
    }
}
