package app.ui.widget;

import android.Manifest;
import android.content.Intent;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Assert;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import app.host.Screens;

/** Test steps for picking photos: the picker (PictureSelector) opens for real; the user's pick is a local file handed to the screen's own result callback. */
public final class PickedPhotos {

    private PickedPhotos() {
    }

    /** The user allows the camera and storage, as the screens ask before picking. */
    public static void allow() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** After the screen opened the picker: the picker's screen started, and the photo goes to the callback the screen gave it. */
    public static void pick(String name) throws IOException {
        Intent picker = Screens.nextStarted();
        Assert.assertNotNull("the picker did not open", picker);
        Assert.assertTrue(picker.getComponent().getClassName().startsWith("com.luck.picture.lib"));
        PictureSelectionConfig.listener.onResult(photo(name));
    }

    /** A local photo file (a real PNG), as the picker hands it back. */
    public static List<LocalMedia> photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType("image/png");
        List<LocalMedia> list = new ArrayList<>();
        list.add(media);
        return list;
    }
}
