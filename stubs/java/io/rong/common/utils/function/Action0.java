// Stand-in for the RongCloud IM SDK: a task without arguments, run when an operation cannot reach
// the IM service.
package io.rong.common.utils.function;

public interface Action0 {
    void call();
}
