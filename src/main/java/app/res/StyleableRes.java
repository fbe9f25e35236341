/*
 * Pairs int arrays with index constants that name positions inside them. Each index selects one
 * entry of its array: for example, FontFamilyFont_fontWeight = 5 selects FontFamilyFont[5]. Some
 * indices are inline compile-time constants, while the RecyclerView ones are assigned in a static
 * initializer.
 */
package app.res;

public final class StyleableRes {
    /**
     * Six entries, addressed by the FontFamily_ indices 0 to 5, each used once.
     */
    public static final int[] FontFamily = new int[]{2130772167, 2130772168, 2130772169, 2130772170, 2130772171, 2130772172};
    /**
     * Declared out of numeric order: FontFamilyFont_android_font is slot 0 and
     * FontFamilyFont_android_fontWeight is slot 1.
     */
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_font = 4;
    public static final int FontFamilyFont_fontStyle = 3;
    /**
     * Six entries, covered by the FontFamilyFont_ indices 0 to 5 with no gaps or duplicates.
     */
    public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 2130772173, 2130772174, 2130772175};
    public static final int FontFamilyFont_fontWeight = 5;
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 3;
    public static final int FontFamily_fontProviderFetchStrategy = 4;
    public static final int FontFamily_fontProviderFetchTimeout = 5;
    public static final int FontFamily_fontProviderPackage = 1;
    public static final int FontFamily_fontProviderQuery = 2;
    /**
     * Eleven entries; the static block assigns each index from 0 to 10 exactly once.
     */
    public static final int[] RecyclerView = new int[]{16842948, 16842993, 2130772207, 2130772208, 2130772209, 2130772210, 2130772211, 2130772212, 2130772213, 2130772214, 2130772215};
    /**
     * Blank finals like these are read at run time rather than inlined, because their values come
     * from the static block.
     */
    public static final int RecyclerView_android_descendantFocusability;
    public static final int RecyclerView_android_orientation;
    public static final int RecyclerView_fastScrollEnabled;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable;
    public static final int RecyclerView_layoutManager;
    public static final int RecyclerView_reverseLayout;
    public static final int RecyclerView_spanCount;
    public static final int RecyclerView_stackFromEnd;

    static {
        // For example, RecyclerView_fastScrollEnabled = 6 selects RecyclerView[6], the seventh
        // entry of the array above.
        RecyclerView_android_descendantFocusability = 1;
        RecyclerView_android_orientation = 0;
        RecyclerView_fastScrollEnabled = 6;
        RecyclerView_fastScrollHorizontalThumbDrawable = 9;
        RecyclerView_fastScrollHorizontalTrackDrawable = 10;
        RecyclerView_fastScrollVerticalThumbDrawable = 7;
        RecyclerView_fastScrollVerticalTrackDrawable = 8;
        RecyclerView_layoutManager = 2;
        RecyclerView_reverseLayout = 4;
        RecyclerView_spanCount = 3;
        RecyclerView_stackFromEnd = 5;
    }
}
