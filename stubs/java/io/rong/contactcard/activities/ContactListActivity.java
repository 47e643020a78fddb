// Stand-in for the RongCloud contact card plugin's contact picker: a list of members sorted by the
// first letter of their name's pinyin.
package io.rong.contactcard.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ContactListActivity extends Activity {

    public final List<MemberInfo> mAllMemberList = new ArrayList<>();
    public MemberAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = new MemberAdapter();
        ListView listView = new ListView(this);
        listView.setAdapter(mAdapter);
        setContentView(listView);
    }

    public static class MemberInfo {
        private final UserInfo userInfo;
        private String letter;

        public MemberInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }
    }

    /** Orders members by letter, A to Z, with "#" last. */
    public static class PinyinComparator implements Comparator<MemberInfo> {
        private static final PinyinComparator INSTANCE = new PinyinComparator();

        public static PinyinComparator getInstance() {
            return INSTANCE;
        }

        @Override
        public int compare(MemberInfo o1, MemberInfo o2) {
            boolean other1 = "#".equals(o1.getLetter());
            boolean other2 = "#".equals(o2.getLetter());
            if (other1 || other2) {
                return Boolean.compare(other1, other2);
            }
            return o1.getLetter().compareTo(o2.getLetter());
        }
    }

    public class MemberAdapter extends BaseAdapter {
        private List<MemberInfo> data = new ArrayList<>();

        public void setData(List<MemberInfo> data) {
            this.data = new ArrayList<>(data);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public MemberInfo getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(ContactListActivity.this);
            MemberInfo member = data.get(position);
            view.setText(member.getLetter() + "  " + member.getUserInfo().getName());
            return view;
        }
    }
}
