/*
 * Declares int constants named after dimension entries. Most are initialized inline, while three
 * fastscroll fields are assigned in a static initializer. Values are used only as given; nothing
 * in the class computes or checks them.
 */
package app.res;

public final class DimenRes {
    /**
     * Fields initialized with a literal are compile-time constants, so Java inlines the value into
     * any class that reads them. Changing a value here then requires those readers to be
     * recompiled.
     */
    public static final int compat_button_inset_horizontal_material = 2131230803;
    public static final int compat_button_inset_vertical_material = 2131230804;
    public static final int compat_button_padding_horizontal_material = 2131230805;
    public static final int compat_button_padding_vertical_material = 2131230806;
    public static final int compat_control_corner_material = 2131230807;
    /**
     * Blank finals assigned in the static block are not compile-time constants. Readers therefore
     * load them at run time when DimenRes initializes, instead of inlining them.
     */
    public static final int fastscroll_default_thickness;
    public static final int fastscroll_margin;
    public static final int fastscroll_minimum_range;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230821;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131230822;
    public static final int item_touch_helper_swipe_escape_velocity = 2131230823;
    public static final int notification_action_icon_size = 2131230825;
    public static final int notification_action_text_size = 2131230826;
    public static final int notification_big_circle_margin = 2131230827;
    public static final int notification_content_margin_start = 2131230738;
    public static final int notification_large_icon_height = 2131230828;
    public static final int notification_large_icon_width = 2131230829;
    public static final int notification_main_column_padding_top = 2131230739;
    public static final int notification_media_narrow_margin = 2131230740;
    public static final int notification_right_icon_size = 2131230830;
    public static final int notification_right_side_padding_top = 2131230736;
    public static final int notification_small_icon_background_padding = 2131230831;
    public static final int notification_small_icon_size_as_large = 2131230832;
    public static final int notification_subtext_size = 2131230833;
    public static final int notification_top_pad = 2131230834;
    public static final int notification_top_pad_large_text = 2131230835;

    static {
        // Runs once on class initialization; each blank final must be assigned exactly once here,
        // or compilation fails.
        fastscroll_default_thickness = 2131230810;
        fastscroll_margin = 2131230811;
        fastscroll_minimum_range = 2131230812;
    }
}
