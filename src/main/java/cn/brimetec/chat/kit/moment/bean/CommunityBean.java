package cn.brimetec.chat.kit.moment.bean;

/**
 * A community (IM group) the user belongs to: its name, its picture and the group's extra data.
 */
public class CommunityBean {
    private String groupId;
    private String name;
    private String portrait;
    private String extra;

    public String getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getExtra() {
        return extra;
    }
}
