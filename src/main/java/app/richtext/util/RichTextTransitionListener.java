/*
 * Passes the end of layout transitions on to a RichTextEditor so the editor can act after a
 * removal settles; start events are ignored.
 */
package app.richtext.util;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import com.garrario.module_base.view.widget.richtext.RichTextEditor;

/**
 * LayoutTransition动画监听器
 */
public class RichTextTransitionListener implements LayoutTransition.TransitionListener {
    public final RichTextEditor editor;

    public RichTextTransitionListener(RichTextEditor editor) {
        super();
        this.editor = editor;
    }

    @Override
    public void startTransition(LayoutTransition transition, ViewGroup container,View view, int transitionType) {

    }

    @Override
    public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
        // Runs only when isRunning reports nothing still animating and the ended animation was
        // CHANGE_DISAPPEARING, the shift of sibling views after a view is removed.
        if (!transition.isRunning() && transitionType == LayoutTransition.CHANGE_DISAPPEARING) {
            editor.handleTransitionEnd();
        }
    }
}
