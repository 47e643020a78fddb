/*
 * Subclass of the LocalTasks base with FlashMomentBean as its element type, built from an Android
 * Context, that reports its Type by handing its own class literal to the base.
 */
package cn.brimetec.chat.kit.moment.model;

import android.content.Context;

import cn.brimetec.chat.kit.moment.bean.FlashMomentBean;

import com.garrario.module_base.sharepreferences.LocalTasks;
import com.garrario.module_base.sharepreferences.SharedPreferencesSaveObj;

import java.lang.reflect.Type;
import java.util.TreeMap;

public class FlashPublishTasks extends LocalTasks<FlashMomentBean> {
    public FlashPublishTasks(Context context) {
        super(context);
    }

    @Override
    public TreeMap<String, SharedPreferencesSaveObj<FlashMomentBean>> getForType() {
        return null;
    }

    /**
     * Passes FlashPublishTasks.class to the inherited getType(Class), so the Type comes from this
     * subclass rather than the base.
     */
    public Type getType() {
        return getType(FlashPublishTasks.class);
    }
}
