package cn.brimetec.chat.kit.contact.model;

/**
 * The "groups" header of the contact list.
 */
public class GroupValue extends HeaderValue {
}
