package app.textsize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.garrario.module_me.activity.MeSteps;
import com.garrario.module_publish.activity.novelty.FashionPublishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import app.host.Screens;
import app.publish.address.listener.FashionFontSizeSelector;

/**
 * The text-size picker of the article editor. Robolectric's WebView is never laid out (no
 * size), so the editor can't take the focus the size button waits for: the picker is driven
 * through the listeners the button's tap puts on it.
 */
@RunWith(RobolectricTestRunner.class)
public class TextSizeDialogTest {

    private static FashionPublishActivity openEditor() {
        MeSteps.signIn();
        FashionPublishActivity page = (FashionPublishActivity) Screens.start(MeSteps.route("/publish/article"));
        ShadowWebView web = Shadows.shadowOf(page.editor);
        web.getWebViewClient().onPageFinished(page.editor, "file:///android_asset/");
        return page;
    }

    @Test
    public void choosingASizeAppliesItToTheEditor() {
        FashionPublishActivity page = openEditor();
        TextSizeDialog picker = new TextSizeDialog(page);
        picker.itemClickListener = new FashionFontSizeSelector(page);
        picker.optionGroup.setOnCheckedChangeListener(new TextSizeCheckListener(picker));

        picker.optionGroup.findViewById(cn.rongcloud.im.R.id.tv3).performClick();
        assertEquals(2, page.textSizeIndex);
        assertEquals("RE.setFontSize('4');", Shadows.shadowOf(page.editor).getLastEvaluatedJavascript());
    }

    @Test
    public void aTapWhileTheEditorIsUnfocusedOnlyFocusesIt() {
        FashionPublishActivity page = openEditor();
        page.findViewById(com.pribevel.yunzhiniao.R.id.iv_text_size).performClick();
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertEquals("RE.focus();", Shadows.shadowOf(page.editor).getLastEvaluatedJavascript());
        assertEquals(-1, page.textSizeIndex);
    }
}
