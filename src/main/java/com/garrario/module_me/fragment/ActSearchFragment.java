/*
 * Hosts a non-paging list of activity rows whose contents are pushed in from outside through
 * setDataList. The mode int given to getInstance travels through the fragment arguments and is
 * read in onCreate. It is then handed to the row binder when the adapter is built, so it fixes how
 * every row renders.
 */
package com.garrario.module_me.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.garrario.module_base.base.BaseListBinderFragment;
import com.garrario.module_base.entity.ActivityListBean;
import com.garrario.module_me.adapter.binder.ActSearchItemBinder;
import com.garrario.module_me.vm.NoveltyViewModel;

import java.util.List;

public class ActSearchFragment extends BaseListBinderFragment<NoveltyViewModel> {

   private  int mType;

  public static ActSearchFragment getInstance(int type){
      ActSearchFragment fragment = new ActSearchFragment();
      Bundle bundle = new Bundle();
      bundle.putInt("type",type);
      fragment.setArguments(bundle);
      return fragment;
  }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the value stored by getInstance; fragment arguments survive recreation,
        // unlike plain fields.
        mType=getArguments().getInt("type");

    }

    @Override
    protected int bgColor() {
        return bgGrayColor();
    }

    @Override
    protected void addItemBinder(BaseBinderAdapter adapter) {
        adapter.addItemBinder(ActivityListBean.class, new ActSearchItemBinder(mType));
        // Both switches of the base list are turned off and no request method exists here, so rows
        // come only from setDataList.
        setEnable(false, false);
    }

    public int getDataSize() {
        return mAdapter.getData().size();
    }

    /**
     * Replaces the whole list; elements are Object because the binder adapter picks a binder by
     * class, and only ActivityListBean has one registered here.
     */
    public void setDataList(List<Object> data){
        mAdapter.setList(data);
    }

    public int getTypeNumber(){
        return mType;
    }
}
