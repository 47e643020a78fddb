// Stand-in for Fragmentation's TransactionDelegate: the
// fragment stack operations, as real FragmentManager transactions. A started fragment is added
// on top of (and hides) the one that started it, in that one's container, and goes on the back
// stack under its class name, which is also its tag; pop takes it off again.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import me.yokeyword.fragmentation.helper.internal.ResultRecord;

public class TransactionDelegate {

    public static final String ARG_ROOT_STATUS = "fragmentation_arg_root_status";
    public static final String ARG_CONTAINER = "fragmentation_arg_container";
    public static final String ARG_REPLACE = "fragmentation_arg_replace";
    public static final String ARG_RESULT_RECORD = "fragment_arg_result_record";
    public static final String STATE_SAVE_RESULT = "fragmentation_state_save_result";

    /** Root status: animation disabled / enabled for a root fragment. */
    public static final int ROOT_ANIM_DISABLE = 1;
    public static final int ROOT_ANIM_ENABLE = 2;

    /** Launch modes. */
    public static final int STANDARD = 0;
    public static final int SINGLETOP = 1;
    public static final int SINGLETASK = 2;

    /** Start types. */
    public static final int TYPE_ADD = 0;
    public static final int TYPE_ADD_RESULT = 1;
    public static final int TYPE_ADD_WITHOUT_HIDE = 2;
    public static final int TYPE_ADD_RESULT_WITHOUT_HIDE = 3;
    public static final int TYPE_REPLACE = 10;
    public static final int TYPE_REPLACE_DONT_BACK = 11;

    private static final String TAG = "Fragmentation";

    public final ActionQueue mActionQueue = new ActionQueue();
    private final ISupportActivity support;

    public TransactionDelegate(ISupportActivity support) {
        this.support = support;
    }

    private static Bundle args(Fragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
            fragment.setArguments(args);
        }
        return args;
    }

    private static String tagOf(ISupportFragment fragment) {
        return fragment.getClass().getName();
    }

    /** Queues an action for the manager. */
    public void enqueue(FragmentManager fragmentManager, Runnable action) {
        mActionQueue.enqueue(action);
    }

    /** Replaces the container's content with the root fragment. */
    public void loadRootTransaction(final FragmentManager fm, final int containerId, final ISupportFragment to, final boolean addToBackStack,
                  final boolean allowAnimation) {
        mActionQueue.enqueue(() -> {
            Bundle args = args((Fragment) to);
            args.putInt(ARG_ROOT_STATUS, allowAnimation ? ROOT_ANIM_ENABLE : ROOT_ANIM_DISABLE);
            args.putInt(ARG_CONTAINER, containerId);
            FragmentTransaction ft = fm.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(containerId, (Fragment) to, tagOf(to));
            if (addToBackStack) {
                ft.addToBackStack(tagOf(to));
            }
            ft.commitAllowingStateLoss();
        });
    }

    /** Adds sibling roots to the container; only the one at showPosition stays shown. */
    public void loadMultipleRootTransaction(final FragmentManager fm, final int containerId, final int showPosition, final ISupportFragment... tos) {
        mActionQueue.enqueue(() -> {
            FragmentTransaction ft = fm.beginTransaction();
            for (int i = 0; i < tos.length; i++) {
                Fragment fragment = (Fragment) tos[i];
                Bundle args = args(fragment);
                args.putInt(ARG_ROOT_STATUS, ROOT_ANIM_DISABLE);
                args.putInt(ARG_CONTAINER, containerId);
                ft.add(containerId, fragment, tagOf(tos[i]));
                if (i != showPosition) {
                    ft.hide(fragment);
                }
            }
            ft.commitAllowingStateLoss();
        });
    }

    void showHide(FragmentManager fm, ISupportFragment show, ISupportFragment hide) {
        if (show == hide) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction().show((Fragment) show);
        if (hide == null) {
            for (Fragment fragment : fm.getFragments()) {
                if (fragment != show && fragment instanceof ISupportFragment) {
                    ft.hide(fragment);
                }
            }
        } else {
            ft.hide((Fragment) hide);
        }
        ft.commitAllowingStateLoss();
    }

    /** Starts to from from; type and launch mode as the constants above. */
    public void dispatchStartTransaction(final FragmentManager fm, final ISupportFragment from, final ISupportFragment to, final int requestCode, final int launchMode,
                  final int type) {
        mActionQueue.enqueue(() -> {
            Bundle args = args((Fragment) to);
            int container = containerOf(from);
            args.putInt(ARG_CONTAINER, container);
            if (type == TYPE_ADD_RESULT || type == TYPE_ADD_RESULT_WITHOUT_HIDE) {
                ResultRecord record = new ResultRecord();
                record.requestCode = requestCode;
                args.putParcelable(ARG_RESULT_RECORD, record);
                fm.putFragment(args, STATE_SAVE_RESULT, (Fragment) from);
            }
            if (handleLaunchMode(fm, to, launchMode)) {
                return;
            }
            FragmentTransaction ft = fm.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            if (type == TYPE_REPLACE || type == TYPE_REPLACE_DONT_BACK) {
                args.putBoolean(ARG_REPLACE, true);
                ft.replace(container, (Fragment) to, tagOf(to));
                if (type == TYPE_REPLACE) {
                    ft.addToBackStack(tagOf(to));
                }
            } else {
                ft.add(container, (Fragment) to, tagOf(to));
                if (from != null && (type == TYPE_ADD || type == TYPE_ADD_RESULT)) {
                    ft.hide((Fragment) from);
                }
                ft.addToBackStack(tagOf(to));
            }
            ft.commitAllowingStateLoss();
        });
    }

    private static int containerOf(ISupportFragment fragment) {
        if (fragment == null) {
            return 0;
        }
        int container = fragment.getSupportDelegate().mContainerId;
        View view = ((Fragment) fragment).getView();
        if (container == 0 && view != null && view.getParent() instanceof View) {
            container = ((View) view.getParent()).getId();
        }
        return container;
    }

    /** singleTop / singleTask: an existing fragment of the class gets the new arguments instead. */
    private boolean handleLaunchMode(FragmentManager fm, ISupportFragment to, int launchMode) {
        ISupportFragment existing = null;
        if (launchMode == SINGLETOP) {
            ISupportFragment top = SupportHelper.getTopFragment(fm);
            if (top != null && top.getClass() == to.getClass()) {
                existing = top;
            }
        } else if (launchMode == SINGLETASK) {
            existing = SupportHelper.findStackFragment(to.getClass(), null, fm);
            if (existing != null) {
                popTo(tagOf(to), false, null, fm, Integer.MAX_VALUE);
            }
        }
        if (existing == null) {
            return false;
        }
        Bundle args = args((Fragment) to);
        args.remove(ARG_CONTAINER);
        Bundle newBundle = to.getSupportDelegate().mNewBundle;
        if (newBundle != null) {
            args.putAll(newBundle);
        }
        existing.onNewBundle(args);
        return true;
    }

    /** Removes from and starts to in its place, on top of the fragment below from. */
    public void startWithPop(final FragmentManager fm, final ISupportFragment from, final ISupportFragment to) {
        mActionQueue.enqueue(() -> {
            int container = containerOf(from);
            ISupportFragment below = SupportHelper.getPreFragment((Fragment) from);
            boolean stacked = isTopOfBackStack(fm, tagOf(from));
            if (stacked) {
                fm.popBackStack();
            } else {
                fm.beginTransaction().remove((Fragment) from).commitAllowingStateLoss();
            }
            args((Fragment) to).putInt(ARG_CONTAINER, container);
            FragmentTransaction ft = fm.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .add(container, (Fragment) to, tagOf(to));
            if (below != null) {
                ft.hide((Fragment) below);
            }
            if (stacked) {
                ft.addToBackStack(tagOf(to));
            }
            ft.commitAllowingStateLoss();
        });
    }

    /** Pops to the fragment tagged targetTag (itself too when include), then starts to. */
    public void startWithPopTo(final FragmentManager fm, final ISupportFragment from, final ISupportFragment to, final String targetTag, final boolean include) {
        mActionQueue.enqueue(() -> {
            Fragment target = fm.findFragmentByTag(targetTag);
            ISupportFragment newTop = target instanceof ISupportFragment && !include ? (ISupportFragment) target
                    : target != null ? SupportHelper.getPreFragment(target) : from;
            int container = containerOf(from);
            popTo(targetTag, include, null, fm, Integer.MAX_VALUE);
            args((Fragment) to).putInt(ARG_CONTAINER, container);
            FragmentTransaction ft = fm.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .add(container, (Fragment) to, tagOf(to));
            if (newTop != null) {
                ft.hide((Fragment) newTop);
            }
            ft.addToBackStack(tagOf(to)).commitAllowingStateLoss();
        });
    }

    private static boolean isTopOfBackStack(FragmentManager fm, String name) {
        int count = fm.getBackStackEntryCount();
        return count > 0 && name.equals(fm.getBackStackEntryAt(count - 1).getName());
    }

    /** Takes the top fragment off the back stack. */
    public void pop(final FragmentManager fm) {
        mActionQueue.enqueue(() -> {
            if (fm.getBackStackEntryCount() > 0 && !fm.isStateSaved()) {
                fm.popBackStack();
            }
        });
    }

    /**
     * Pops every fragment above the one tagged targetTag (and that one too when include); a root
     * fragment outside the back stack stays. afterPop runs once the pop is done. popAnim is not
     * used: pops use the fragments' own pop animations.
     */
    public void popTo(final String targetTag, final boolean include, final Runnable afterPop, final FragmentManager fm,
                  final int popAnim) {
        mActionQueue.enqueue(() -> {
            if (fm.findFragmentByTag(targetTag) == null) {
                Log.e(TAG, "Pop failure! Can't find FragmentTag:" + targetTag + " in the FragmentManager's Stack.");
                return;
            }
            if (fm.isStateSaved()) {
                return;
            }
            boolean inBackStack = false;
            for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
                if (targetTag.equals(fm.getBackStackEntryAt(i).getName())) {
                    inBackStack = true;
                    break;
                }
            }
            if (inBackStack) {
                fm.popBackStack(targetTag, include ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
            } else if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            if (afterPop != null) {
                new Handler(Looper.getMainLooper()).post(afterPop);
            }
        });
    }
}
