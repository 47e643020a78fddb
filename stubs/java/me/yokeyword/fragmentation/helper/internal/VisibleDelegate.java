// Stand-in for Fragmentation's VisibleDelegate: works out
// when a fragment becomes visible or invisible to the user (shown, resumed, user-visible hint,
// parent visible) and calls onSupportVisible / onSupportInvisible (and onLazyInitView the first
// time), passing the change on to its child fragments.
// Fields: a visible now; b dispatch to children on the next change; c was invisible when it
// left; d not yet visible once; e first view creation may still be a replace; f a queued
// dispatch was cancelled by onPause; g the queued dispatch; h its handler; i saved state;
// k the fragment.
package me.yokeyword.fragmentation.helper.internal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import me.yokeyword.fragmentation.ISupportFragment;

public class VisibleDelegate {

    public boolean a;
    public boolean b = true;
    public boolean c;
    public boolean d = true;
    public boolean e = true;
    public boolean f;
    public Runnable g;
    public Handler h;
    public Bundle i;
    private final ISupportFragment j;
    public final Fragment k;

    public VisibleDelegate(ISupportFragment supportFragment) {
        this.j = supportFragment;
        this.k = (Fragment) supportFragment;
    }

    private Handler handler() {
        if (h == null) {
            h = new Handler(Looper.getMainLooper());
        }
        return h;
    }

    /** Calls onSupportVisible / onSupportInvisible when the visibility really changes. */
    public void c(boolean visible) {
        if (visible && isParentInvisible()) {
            return;
        }
        if (a == visible) {
            b = true;
            return;
        }
        a = visible;
        if (visible) {
            if (checkAddState()) {
                return;
            }
            j.onSupportVisible();
            if (d) {
                d = false;
                j.onLazyInitView(i);
            }
            dispatchChildren(true);
        } else {
            dispatchChildren(false);
            j.onSupportInvisible();
        }
    }

    private void dispatchChildren(boolean visible) {
        if (!b) {
            b = true;
            return;
        }
        if (checkAddState()) {
            return;
        }
        for (Fragment child : k.getChildFragmentManager().getFragments()) {
            if (child instanceof ISupportFragment && !child.isHidden() && child.getUserVisibleHint()) {
                ((ISupportFragment) child).getSupportDelegate().f().c(visible);
            }
        }
    }

    private boolean checkAddState() {
        if (!k.isAdded()) {
            a = !a;
            return true;
        }
        return false;
    }

    private boolean isParentInvisible() {
        Fragment parent = k.getParentFragment();
        if (parent instanceof ISupportFragment) {
            return !((ISupportFragment) parent).isSupportVisible();
        }
        return parent != null && !parent.isVisible();
    }

    /** Queues a "visible" dispatch on the main thread. */
    public void d() {
        g = () -> {
            g = null;
            c(true);
        };
        handler().post(g);
    }

    /** First visibility after the view is created. */
    public void e() {
        if (!c && !k.isHidden() && k.getUserVisibleHint()) {
            Fragment parent = k.getParentFragment();
            if (parent == null || f(parent)) {
                b = false;
                h(true);
            }
        }
    }

    public boolean f(Fragment fragment) {
        return !fragment.isHidden() && fragment.getUserVisibleHint();
    }

    /** Shown while not resumed: it no longer counts as left invisible, nor do its children. */
    public void g() {
        c = false;
        for (Fragment child : k.getChildFragmentManager().getFragments()) {
            if (child instanceof ISupportFragment && !child.isHidden() && child.getUserVisibleHint()) {
                ((ISupportFragment) child).getSupportDelegate().f().g();
            }
        }
    }

    /** The first "visible" is queued (and an "invisible" before it dropped); later ones go at once. */
    public void h(boolean visible) {
        if (d) {
            if (visible) {
                d();
            }
        } else {
            c(visible);
        }
    }

    // The lifecycle steps below are for fragment bases that forward their callbacks here.

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            i = savedInstanceState;
            c = savedInstanceState.getBoolean("fragmentation_invisible_when_leave");
            e = savedInstanceState.getBoolean("fragmentation_compat_replace");
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("fragmentation_invisible_when_leave", c);
        outState.putBoolean("fragmentation_compat_replace", e);
    }

    public void onActivityCreated() {
        if (e || k.getTag() == null || !k.getTag().startsWith("android:switcher:")) {
            e = false;
            e();
        }
    }

    public void onResume() {
        if (!d) {
            if (!a && !c && f(k)) {
                b = false;
                c(true);
            }
        } else if (f) {
            f = false;
            e();
        }
    }

    public void onPause() {
        if (g != null) {
            handler().removeCallbacks(g);
            f = true;
        } else if (a && f(k)) {
            b = false;
            c = false;
            c(false);
        } else {
            c = true;
        }
    }

    public void onHiddenChanged(boolean hidden) {
        if (!hidden && !k.isResumed()) {
            g();
        } else if (hidden) {
            h(false);
        } else {
            d();
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (k.isResumed() || !k.isAdded() && isVisibleToUser) {
            if (!a && isVisibleToUser) {
                h(true);
            } else if (a && !isVisibleToUser) {
                c(false);
            }
        }
    }

    public void onDestroyView() {
        d = true;
    }
}
