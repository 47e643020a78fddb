package com.garrario.module_base.http.tnetprogress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * A request body that writes another one and reports how much of it was written to a listener.
 */
public class WrapRequestBody extends RequestBody {

    private final RequestBody mDelegate;
    private final ProgressInfo mProgressInfo;
    private final OnUploadListener mListener;

    public WrapRequestBody(RequestBody delegate, ProgressInfo progressInfo, OnUploadListener listener) {
        this.mDelegate = delegate;
        this.mProgressInfo = progressInfo;
        this.mListener = listener;
    }

    @Override
    public MediaType contentType() {
        return mDelegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mDelegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long contentLength;
        try {
            contentLength = contentLength();
        } catch (IOException e) {
            contentLength = -1;
        }
        mProgressInfo.setContentLength(contentLength);
        mProgressInfo.setCurrentLength(0);
        // Without a size no share can be computed: the body is written without progress.
        if (contentLength <= 0) {
            if (mListener != null) {
                mListener.onUploadGetContentLengthFail(mProgressInfo);
            }
            mDelegate.writeTo(sink);
            return;
        }
        BufferedSink progressSink = Okio.buffer(new ForwardingSink(sink) {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                mProgressInfo.setCurrentLength(mProgressInfo.getCurrentLength() + byteCount);
                if (mListener != null) {
                    mListener.onUpLoadProgress(mProgressInfo);
                }
            }
        });
        mDelegate.writeTo(progressSink);
        progressSink.flush();
    }
}
