/*
 * Specializes LocalTasks for FlashNoveltyBean entries: getType passes this class to the inherited
 * type lookup, and getForType returns null rather than a map.
 */
package com.garrario.module_publish.vm;

import android.content.Context;

import com.garrario.module_base.sharepreferences.LocalTasks;
import com.garrario.module_base.sharepreferences.SharedPreferencesSaveObj;
import com.garrario.module_publish.entity.FlashNoveltyBean;

import java.lang.reflect.Type;
import java.util.TreeMap;

public class FlashPublishTasks extends LocalTasks<FlashNoveltyBean> {
    public FlashPublishTasks(Context context) {
        super(context);
    }

    @Override
    public TreeMap<String, SharedPreferencesSaveObj<FlashNoveltyBean>> getForType() {
        return null;
    }

    public Type getType() {
        return getType(FlashPublishTasks.class);
    }
}
