package cn.brimetec.chat.kit.contact.model;

/**
 * The footer of the contact list, which shows how many contacts there are.
 */
public class ContactCountFooterValue {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
