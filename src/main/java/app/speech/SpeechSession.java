/*
 * Handles MSC search and data-download messages on a SessionWorker, chosen by the message's what
 * code: 12 searches with the query string in obj, 11 downloads data, and 10 always fails. Both
 * native requests take the helper lock, then the global login lock, and write into the helper's
 * MSCSessionInfo; a non-null reply leads to complete(null), and onEnd marks the session exited
 * before releasing it.
 */
package app.speech;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.iflytek.msc.MSC;

import java.util.Objects;

import app.common.SpeechException;
import app.common.UtilityRegistry;
import app.common.internal.util.trace.SessionParam;

public class SpeechSession extends SessionWorker {
    public class Token {
    }

    public LoginHelper loginHelper = new LoginHelper();

    public SpeechSession(Context context, ParamConfig params) {
        super(context);
        lock2 = params.copy();
        start();
    }

    @Override
    public void onEnd(SpeechException exception) {
        setState(SessionWorker.State.exited);
        release();
    }

    @Override
    public void process(Message msg) throws Throwable, SpeechException {
        byte[] ret = null;
        // Without a registered utility the session completes with error 20015 instead of throwing.
        if (UtilityRegistry.getUtility() == null) {
            Log.e("MscSpeechLog", "MscCommon process while utility is null!");
            complete(new SpeechException(20015));
            return;
        }
        switch (msg.what) {
            case 12:

                String usrResearch = (String) msg.obj;
                // An empty or null query is rejected with 20009 before any state change or native
                // call.
                if (TextUtils.isEmpty(usrResearch)) {
                    throw new SpeechException(20009);
                }
                setState(SessionWorker.State.waitresult);
                // The helper lock guards its shared sessionInfo and loginLock keeps the native
                // call from overlapping a login; both cases take them in this same order.
                synchronized (loginHelper) {
                    synchronized (LoginHelper.loginLock) {
                        String params = ParamBuilder.getSessionParams(appContext, this);
                        Log.d("MscSpeechLog", "[MSPSession searchResult]enter time:" + System.currentTimeMillis());
                        byte[] usrResearchBytes = usrResearch.getBytes("utf-8");
                        SessionParam.set("LastDataFlag", null);
                        ret = MSC.QMSPSearch(params.getBytes(getEncoding()), usrResearchBytes, loginHelper.sessionInfo);
                        SessionParam.set("GetNotifyResult", null);
                        // the session error code is always reported as 0
                        Log.d("MscSpeechLog", "[QMSPSearch searchResult]leavel:" + 0 + ",data len = " + (ret == null ? 0 : ret.length));
                        if (ret == null) {
                            throw new SpeechException(0);
                        }
                    }
                }

                break;

            case 11:
                synchronized (loginHelper) {
                    synchronized (LoginHelper.loginLock) {
                        String params = ParamBuilder.getSessionParams(appContext, this);
                        Log.d("MscSpeechLog", "[MSPSession downloadData]enter time:" + System.currentTimeMillis());
                        SessionParam.set("LastDataFlag", null);
                        ret = MSC.QMSPDownloadData(params.getBytes(getEncoding()), loginHelper.sessionInfo);
                        SessionParam.set("GetNotifyResult", null);
                        Log.d("MscSpeechLog", "[MSPSession downloadData]leavel:" + 0 + ",data len = " + (ret == null ? 0 : ret.length));
                        if (ret == null) {
                            throw new SpeechException(0);
                        }
                    }
                }

                break;

            case 10:
                // A null obj throws NullPointerException and a non-Token obj throws
                // ClassCastException; otherwise the case ends with 20009.
                Objects.requireNonNull((Token) msg.obj);
                throw new SpeechException(20009);
        }
        // Unhandled what codes leave ret null and end with 20004; cases 11 and 12 reach here only
        // with a reply.
        if (ret == null) {
            throw new SpeechException(20004);
        }

        // Only a non-null reply completes successfully; the reply bytes themselves are not passed
        // on.
        complete(null);
    }
}
