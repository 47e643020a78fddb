/*
 * Static int arrays for other code to read directly, with no methods or instance state. The
 * lettered groups list literal values. The last two fields point at styleable arrays from
 * cn.rongcloud.im.R, so they share those same array objects.
 */
package app.attrs;

public final class AttrIds {

    /**
     * Every lettered group lists its values in ascending order. Because final fixes only the array
     * reference, any caller can still write the elements.
     */
    public static final int[] attrGroupA = {2130969309, 2130970443, 2130970445, 2130970446};
    public static final int[] attrGroupB = {2130969897};
    public static final int[] attrGroupC = {2130969696};
    /**
     * Ten values, the largest lettered group along with attrGroupE and attrGroupF.
     */
    public static final int[] attrGroupD = {
            2130969021, 2130969168, 2130969205, 2130969638, 2130969875,
            2130969876, 2130969877, 2130969878, 2130969879, 2130969911
    };
    public static final int[] attrGroupE = {
            2130968672, 2130968673, 2130968964, 2130969230, 2130969231,
            2130969232, 2130969233, 2130969234, 2130969235, 2130969695
    };
    public static final int[] attrGroupF = {
            2130969166, 2130969494, 2130969698, 2130969924, 2130969928,
            2130969930, 2130969933, 2130970681, 2130970705, 2130970722
    };
    public static final int[] attrGroupG = {
            2130968787, 2130968788, 2130969700, 2130969797, 2130970727, 2130970818
    };
    public static final int[] attrGroupH = {2130969405, 2130970080};
    public static final int[] attrGroupI = {
            2130970105, 2130970106, 2130970107, 2130970108, 2130970109, 2130970110
    };
    /**
     * Continues attrGroupI's consecutive run: attrGroupI ends at 2130970110 and this group starts
     * at 2130970111.
     */
    public static final int[] attrGroupJ = {
            2130970111, 2130970112, 2130970113, 2130970114, 2130970115, 2130970116
    };
    public static final int[] attrGroupK = {2130970431, 2130970432};

    /** Declared in values/attrs_mbase.xml: 0 content, 1 empty, 2 error, 3 loading, 9 no network. */
    public static final int[] MULTIPLE_STATUS_VIEW = cn.rongcloud.im.R.styleable.MultipleStatusViewLinearLayout;
    /** Declared in values/attrs_mbase.xml: 0 showType. */
    public static final int[] HEIGHT_FIX_WIDTH_WRAP_IMAGE_VIEW = cn.rongcloud.im.R.styleable.HeightFixWidthWrapImageView;
}
