// Stand-in for iFlytek MSC: the native speech engine is not here. Every call fails with
// ERROR_ENGINE: int calls return it, calls that return data return null, and the status block
// (where one is passed) gets the code too.
package com.iflytek.msc;

public final class MSC {

    /** The code the app itself uses for a missing speech engine. */
    public static final int ERROR_ENGINE = 20021;

    private MSC() {
    }

    public static int QMSPLogin(byte[] userName, byte[] password, byte[] params) {
        return ERROR_ENGINE;
    }

    public static byte[] QMSPSearch(byte[] params, byte[] text, MSCSessionInfo info) {
        info.a = ERROR_ENGINE;
        return null;
    }

    public static byte[] QMSPDownloadData(byte[] params, MSCSessionInfo info) {
        info.a = ERROR_ENGINE;
        return null;
    }

    public static int QISRAudioWrite(char[] session, byte[] data, int length, int status, MSCSessionInfo info) {
        info.a = ERROR_ENGINE;
        return ERROR_ENGINE;
    }

    public static int QISRGetParam(char[] session, byte[] name, MSCSessionInfo info) {
        info.a = ERROR_ENGINE;
        return ERROR_ENGINE;
    }

    public static int QISRSessionEnd(char[] session, byte[] hints) {
        return ERROR_ENGINE;
    }
}
