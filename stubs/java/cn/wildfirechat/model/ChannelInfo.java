/*
 * Stand-in for the WildfireChat IM client SDK: a subscription channel's id, name and portrait URL.
 */
package cn.wildfirechat.model;

public class ChannelInfo {
    public String channelId;
    public String name;
    public String portrait;
}
