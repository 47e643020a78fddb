// Stand-in for Fragmentation's SupportFragmentDelegate: the
// state a Fragmentation fragment keeps. Its base class feeds the lifecycle in (app.base's
// BaseSupportFragment does it itself; the on* methods below do it for other bases).
// Fields: a root status; b shared-element start; c animator; d loaded animations; e animations
// locked; f/g/h custom enter/exit/popExit animation (Integer.MIN_VALUE: none); j view not
// created yet; k started as a replace; l container id; m transactions; o bundle for the next
// singleTop/singleTask start; p saved state; q/r the fragment; s/t the host activity;
// u animator comes from the activity; w root view was clickable; x "enter animation ended".
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation.helper.internal.AnimatorHelper;
import me.yokeyword.fragmentation.helper.internal.ResultRecord;
import me.yokeyword.fragmentation.helper.internal.VisibleDelegate;

public class SupportFragmentDelegate {

    public int a;
    public boolean b;
    public FragmentAnimator c;
    public AnimatorHelper d;
    public boolean e;
    public int f = Integer.MIN_VALUE;
    public int g = Integer.MIN_VALUE;
    public int h = Integer.MIN_VALUE;
    public boolean j = true;
    public boolean k;
    public int l;
    public TransactionDelegate m;
    public Bundle o;
    public Bundle p;
    public final ISupportFragment q;
    public final Fragment r;
    public FragmentActivity s;
    public ISupportActivity t;
    public boolean u = true;
    public boolean w;
    public final Runnable x = new Runnable() {
        @Override
        public void run() {
            q.onEnterAnimationEnd(p);
            if (w) {
                return;
            }
            final View view = r.getView();
            ISupportFragment pre = SupportHelper.h(r);
            if (view == null || pre == null) {
                return;
            }
            AnimatorHelper preAnimations = pre.getSupportDelegate().d;
            long preExit = preAnimations == null ? 0 : preAnimations.e.getDuration();
            Animation enter = c();
            long delay = preExit - (enter == null ? 0 : enter.getDuration());
            e().postDelayed(() -> view.setClickable(false), Math.max(0, delay));
        }
    };

    private Handler handler;
    private VisibleDelegate visibleDelegate;

    public SupportFragmentDelegate(ISupportFragment supportFragment) {
        this.q = supportFragment;
        this.r = (Fragment) supportFragment;
    }

    /** The fragment's child manager. */
    public FragmentManager b() {
        return r.getChildFragmentManager();
    }

    /** The enter animation: the custom one, else the animator's. */
    public Animation c() {
        if (f == Integer.MIN_VALUE) {
            return d != null ? d.c : null;
        }
        try {
            return AnimationUtils.loadAnimation(s, f);
        } catch (Exception ex) {
            return null;
        }
    }

    /** The animator: the fragment's own, else the activity's. */
    public FragmentAnimator d() {
        if (t == null) {
            throw new RuntimeException("Fragment has not been attached to Activity!");
        }
        if (c == null) {
            c = q.onCreateFragmentAnimator();
            if (c == null) {
                c = t.getFragmentAnimator();
            }
        }
        return c;
    }

    public Handler e() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public VisibleDelegate f() {
        if (visibleDelegate == null) {
            visibleDelegate = new VisibleDelegate(q);
        }
        return visibleDelegate;
    }

    /** Starts a fragment from this one with a launch mode. */
    public void g(ISupportFragment toFragment, int launchMode) {
        m.e(r.getFragmentManager(), q, toFragment, 0, launchMode, TransactionDelegate.TYPE_ADD);
    }

    /** After the enter animation, x runs; fragments take touches again. */
    public void a(Animation enterAnimation) {
        e().postDelayed(x, enterAnimation.getDuration());
        t.getSupportDelegate().d = true;
    }

    // Lifecycle steps for bases that forward their callbacks.

    public void onAttach(Activity activity) {
        if (!(activity instanceof ISupportActivity)) {
            throw new RuntimeException(activity.getClass().getSimpleName() + " must impl ISupportActivity!");
        }
        t = (ISupportActivity) activity;
        s = (FragmentActivity) activity;
        m = t.getSupportDelegate().c();
    }

    public void onCreate(Bundle savedInstanceState) {
        f().onCreate(savedInstanceState);
        Bundle arguments = r.getArguments();
        if (arguments != null) {
            a = arguments.getInt(TransactionDelegate.ARG_ROOT_STATUS, 0);
            l = arguments.getInt(TransactionDelegate.ARG_CONTAINER);
            k = arguments.getBoolean(TransactionDelegate.ARG_REPLACE, false);
        }
        if (savedInstanceState == null) {
            d();
        } else {
            p = savedInstanceState;
            l = savedInstanceState.getInt(TransactionDelegate.ARG_CONTAINER);
        }
        d = new AnimatorHelper(s.getApplicationContext(), d());
    }

    /** The animator's animation for an open (4097) or close (8194) transition, else none. */
    public Animation onCreateAnimation(int transit, boolean enter) {
        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN) {
            return enter ? (a == TransactionDelegate.ROOT_ANIM_DISABLE ? d.a() : d.c) : d.f;
        }
        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE) {
            return enter ? d.e : d.d;
        }
        return null;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        f().onActivityCreated();
        View view = r.getView();
        if (view != null) {
            w = view.isClickable();
            view.setClickable(true);
        }
        e().post(x);
        t.getSupportDelegate().d = true;
        j = false;
    }

    public void onSaveInstanceState(Bundle outState) {
        f().onSaveInstanceState(outState);
        outState.putInt(TransactionDelegate.ARG_CONTAINER, l);
    }

    public void onDestroyView() {
        t.getSupportDelegate().d = true;
        f().onDestroyView();
        e().removeCallbacks(x);
    }

    /** Hands a started-for-result fragment's result to the fragment that started it. */
    public void onDestroy() {
        Bundle arguments = r.getArguments();
        FragmentManager manager = r.getFragmentManager();
        if (arguments == null || manager == null) {
            return;
        }
        ResultRecord record = arguments.getParcelable(TransactionDelegate.ARG_RESULT_RECORD);
        if (record == null) {
            return;
        }
        try {
            Fragment from = manager.getFragment(arguments, TransactionDelegate.STATE_SAVE_RESULT);
            if (from instanceof ISupportFragment) {
                ((ISupportFragment) from).onFragmentResult(record.a, record.b, record.c);
            }
        } catch (IllegalStateException ignored) {
            // the starting fragment is gone
        }
    }
}
