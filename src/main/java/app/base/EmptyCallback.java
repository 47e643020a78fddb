/*
 * Default refresh-header factory for SmartRefreshLayout: each call returns a new ClassicsHeader
 * for the given context, and INSTANCE is the single shared factory object.
 */
package app.base;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public final class EmptyCallback implements DefaultRefreshHeaderCreator {

    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        return new ClassicsHeader(context);
    }
}
