package cn.brimetec.chat.kit.contact.model;

/**
 * What a header row of the contact list shows; the plain headers need nothing.
 */
public class HeaderValue {
}
