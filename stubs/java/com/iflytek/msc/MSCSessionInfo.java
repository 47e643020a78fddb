// Stand-in for iFlytek MSC: the status block the native calls fill in.
package com.iflytek.msc;

public class MSCSessionInfo {

    /** Error code of the last call made with this block. */
    public int a;
}
