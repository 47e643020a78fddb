// Stand-in for the RongCloud contact card plugin: one of ContactListActivity's anonymous
// callbacks, named by the code only to reach its activity.
package io.rong.contactcard.activities;

public class ContactListActivity$2 {

    public final ContactListActivity this$0;

    public ContactListActivity$2(ContactListActivity activity) {
        this.this$0 = activity;
    }
}
