/*
 * Fills AllReplyActivity's routed fields from its launching Intent. commentBean arrives as a JSON
 * string extra and is parsed through ARouter's SerializationService, with an anonymous TypeWrapper
 * subclass carrying the full generic type; state and host are plain string extras.
 */
package com.garrario.module_publish.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_publish.entity.comment.CommentBean;

public class AllReplyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AllReplyActivity substitute = (AllReplyActivity)target;
    // Without a registered SerializationService the field is left unset and only an error is
    // logged, yet AllReplyActivity reads commentBean while building its title and header.
    if (null != serializationService) {
      substitute.commentBean = serializationService.<CommentBean>parseObject(substitute.getIntent().getStringExtra("commentBean"), new TypeWrapper<CommentBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'commentBean' in class 'AllReplyActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.state = substitute.getIntent().getStringExtra("state");
    substitute.host = substitute.getIntent().getStringExtra("host");
  }
}
