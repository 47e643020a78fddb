/*
 * Builds a dialog that lists a product's services in a vertical list. The RecyclerView gets no
 * adapter until setData runs. Each setData call binds a new adapter over the given list.
 */
package com.garrario.module_shop.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrario.module_base.view.dialog.BaseDialog;
import com.garrario.module_shop.R;
import com.garrario.module_shop.adapter.ServiceDialogAdapter;
import com.garrario.module_shop.entity.detail.ProductService;

import java.util.List;

public class ServiceDialog {
   public static final class Builder extends BaseDialog.Builder<ServiceDialog.Builder>{

       public Builder(Context context){
           super(context);
           setContentView(R.layout.shop_dialog_service_intro);
       }

       /**
        * Looks the list view up in the content view set by the constructor, so it only works after
        * construction; the adapter wraps the list passed in.
        */
       public void initRecycleView(List<ProductService> list){
           RecyclerView recyclerView=findViewById(R.id.recycle_service);
           recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
           ServiceDialogAdapter adapter= new ServiceDialogAdapter(list);
           recyclerView.setAdapter(adapter);
       }

       public Builder setData(List<ProductService> serviceList){
           initRecycleView(serviceList);
           return this;
       }

   }
}
