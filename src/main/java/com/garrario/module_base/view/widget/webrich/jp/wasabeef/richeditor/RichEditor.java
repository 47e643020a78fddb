package com.garrario.module_base.view.widget.webrich.jp.wasabeef.richeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * A rich-text editor in a WebView: an editable page (its script is the object RE) that takes
 * text, bold and font sizes, images and videos, and reports its HTML after every change.
 * Commands given before the page has loaded are run once it has.
 */
public class RichEditor extends WebView {

    private static final String CALLBACK_SCHEME = "re-callback://";
    private static final String EDITOR_HTML = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,user-scalable=no\">"
            + "<style>html,body{margin:0;padding:0;}"
            + "#editor{outline:0;overflow-y:auto;word-wrap:break-word;white-space:pre-wrap;}"
            + "#editor:empty:before{content:attr(placeholder);color:#9e9e9e;}"
            + "#editor img,#editor video{display:block;max-width:100%;height:auto;}</style></head>"
            + "<body><div id=\"editor\" contenteditable=\"true\"></div><script>"
            + "var RE={};RE.editor=document.getElementById('editor');"
            + "RE.callback=function(){window.location.href='" + CALLBACK_SCHEME + "'+encodeURIComponent(RE.editor.innerHTML);};"
            + "RE.editor.addEventListener('input',RE.callback);"
            + "RE.attr=function(v){return String(v).replace(/&/g,'&amp;').replace(/\"/g,'&quot;');};"
            + "RE.setHeight=function(h){RE.editor.style.minHeight=h;};"
            + "RE.setBaseFontSize=function(s){RE.editor.style.fontSize=s;};"
            + "RE.setPadding=function(l,t,r,b){var s=RE.editor.style;s.paddingLeft=l;s.paddingTop=t;s.paddingRight=r;s.paddingBottom=b;};"
            + "RE.setPlaceholder=function(p){RE.editor.setAttribute('placeholder',p);};"
            + "RE.caretInEditor=function(){var s=window.getSelection();return s.rangeCount>0&&RE.editor.contains(s.getRangeAt(0).commonAncestorContainer);};"
            + "RE.caretToEnd=function(){var r=document.createRange();r.selectNodeContents(RE.editor);r.collapse(false);"
            + "var s=window.getSelection();s.removeAllRanges();s.addRange(r);};"
            + "RE.focus=function(){RE.editor.focus();if(!RE.caretInEditor()){RE.caretToEnd();}};"
            + "RE.exec=function(c,v){RE.focus();document.execCommand(c,false,v);RE.callback();};"
            + "RE.setBold=function(){RE.exec('bold',null);};"
            + "RE.setFontSize=function(n){RE.exec('fontSize',n);};"
            + "RE.insertHTML=function(h){RE.exec('insertHTML',h);};"
            + "RE.insertImage=function(url,alt){RE.insertHTML('<img src=\"'+RE.attr(url)+'\" alt=\"'+RE.attr(alt)+'\"/><br/>');};"
            + "RE.insertVideo=function(url,poster){RE.insertHTML('<video src=\"'+RE.attr(url)+'\"'"
            + "+(poster?' poster=\"'+RE.attr(poster)+'\"':'')+' controls=\"controls\"></video><br/>');};"
            + "</script></body></html>";

    private boolean isReady;
    /**
     * Commands given before the page loaded, run in order once it has.
     */
    private List<String> mPending;
    private String mContents = "";
    private OnTextChangeListener mTextChangeListener;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new EditorWebViewClient());
        loadDataWithBaseURL("file:///android_asset/", EDITOR_HTML, "text/html", "utf-8", null);
    }

    /**
     * Told the editor's HTML after every change.
     */
    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mTextChangeListener = listener;
    }

    /**
     * The editor's content as HTML, as last reported by the page.
     */
    public String getHtml() {
        return mContents;
    }

    /**
     * Least height of the editable area, in CSS pixels.
     */
    public void setEditorHeight(int px) {
        exec("javascript:RE.setHeight('" + px + "px');");
    }

    /**
     * Font size of the text, in CSS pixels.
     */
    public void setEditorFontSize(int px) {
        exec("javascript:RE.setBaseFontSize('" + px + "px');");
    }

    /**
     * Pads the editable area inside the page (in CSS pixels); the view itself keeps no padding.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        exec("javascript:RE.setPadding('" + left + "px','" + top + "px','" + right + "px','" + bottom + "px');");
    }

    /**
     * Text shown while the editor is empty.
     */
    public void setPlaceholder(String placeholder) {
        exec("javascript:RE.setPlaceholder('" + escape(placeholder) + "');");
    }

    /**
     * Font size of the text typed or selected from now on, 1 (smallest) to 7.
     */
    public void setFontSize(int fontSize) {
        exec("javascript:RE.setFontSize('" + fontSize + "');");
    }

    /**
     * Turns bold on or off for the text typed or selected.
     */
    public void setBold() {
        exec("javascript:RE.setBold();");
    }

    /**
     * Puts the input focus, and the caret, into the editor.
     */
    public void focusEditor() {
        requestFocus();
        exec("javascript:RE.focus();");
    }

    /**
     * Called after pictures or videos were inserted: the caret goes back into the editor.
     */
    public void finishInsert() {
        focusEditor();
    }

    /**
     * Inserts a picture at the caret, followed by a line break.
     */
    public void insertImage(String url, String alt) {
        exec("javascript:RE.insertImage('" + escape(url) + "','" + escape(alt) + "');");
    }

    /**
     * Inserts a video at the caret, followed by a line break.
     */
    public void insertVideo(String url) {
        insertVideoPoster(url, "");
    }

    /**
     * Inserts a video showing this poster picture at the caret, followed by a line break.
     */
    public void insertVideo(String url, String poster) {
        insertVideoPoster(url, poster);
    }

    /**
     * Inserts a video showing this poster picture at the caret, followed by a line break.
     */
    public void insertVideoPoster(String url, String poster) {
        exec("javascript:RE.insertVideo('" + escape(url) + "','" + escape(poster) + "');");
    }

    /**
     * Runs a "javascript:" command in the page, once it has loaded.
     */
    public void exec(String trigger) {
        if (isReady) {
            evaluateJavascript(trigger.startsWith("javascript:") ? trigger.substring("javascript:".length()) : trigger, null);
        } else {
            // This may run while the WebView is still being constructed, before the fields are set.
            if (mPending == null) {
                mPending = new ArrayList<>();
            }
            mPending.add(trigger);
        }
    }

    private static String escape(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "");
    }

    private void onCallback(String url) {
        String encoded = url.substring(CALLBACK_SCHEME.length());
        try {
            mContents = URLDecoder.decode(encoded, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            mContents = encoded;
        }
        if (mTextChangeListener != null) {
            mTextChangeListener.onTextChange(mContents);
        }
    }

    private class EditorWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            isReady = true;
            if (mPending != null) {
                List<String> pending = mPending;
                mPending = null;
                for (String trigger : pending) {
                    exec(trigger);
                }
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!TextUtils.isEmpty(url) && url.startsWith(CALLBACK_SCHEME)) {
                onCallback(url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
