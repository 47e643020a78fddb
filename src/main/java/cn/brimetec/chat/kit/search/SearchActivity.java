package cn.brimetec.chat.kit.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.brimetec.chat.kit.widget.SearchView;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;

/**
 * Searches one conversation's history ("conversation" extra; "groupInfo" for a group chat): the
 * search box on top and the SearchFragment below, which lists the hits or, before anything is
 * typed, the ways to look through the history.
 */
public class SearchActivity extends AppCompatActivity {

    SearchView searchView;
    private SearchFragment searchFragment;

    public static void startActivity(Context context, Conversation conversation, GroupInfo groupInfo) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("conversation", conversation);
        intent.putExtra("groupInfo", groupInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);
        ButterKnife.bind(this);
        Conversation conversation = getIntent().getParcelableExtra("conversation");
        if (conversation == null) {
            finish();
            return;
        }
        GroupInfo groupInfo = getIntent().getParcelableExtra("groupInfo");
        searchFragment = SearchFragment.newInstance(conversation, groupInfo);
        getSupportFragmentManager().beginTransaction().replace(R.id.searchFragmentContainer, searchFragment).commit();
        searchView.setOnQueryTextListener(query -> searchFragment.search(query));
    }

    void onCancelClick() {
        finish();
    }
}
