package app.ui.home.banner.holder;

/**
 * Both callbacks do nothing, so a load result leaves the holder unchanged.
 */
public class ImageLoadCallbackAdapter implements a.c0.a.a.g1.b_2 {

    public ImageLoadCallbackAdapter(LongImageHolder longImageHolder) {
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }
}
