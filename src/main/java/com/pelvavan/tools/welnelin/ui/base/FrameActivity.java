/*
 * Common frame for screens: setContentView wraps each subclass layout in a shared layout with a
 * title bar, a main body, a bottom button bar and a pop-up list menu. The title, bottom bar and
 * menu helpers all look views up by id, so they work only after setContentView has installed the
 * frame. Bottom buttons report their ids to onBottomButtonClick, while list menu taps go to
 * onBottomMenuItemSelected or onMoreMenuItemClick depending on which setup method built the menu.
 * The status bar is tinted with the primary color on create, or with the title color when
 * setTitleViewColor is used.
 */
package com.pelvavan.tools.welnelin.ui.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.systembar.tint.StatusBarHelper;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.HomeActivity;
import com.pelvavan.tools.welnelin.utils.DensityUtils;
import com.pelvavan.tools.welnelin.utils.analytics.AppStatFactory;

import java.io.Serializable;

@SuppressLint("NewApi")
public abstract class FrameActivity extends BaseActivity {

    /**
     * The list menu created by the most recent setMoreMenu call; it is null until then, so code
     * using it must run after the menu is set up.
     */
    public MoreMenu mMoreMenu;

    // 更多菜单由旧式 setBottomMenu 建立时，点击走 onBottomMenuItemSelected
    boolean isBottomMenu;

    /**
     * Left-hand icons for list menu items by position, set only by setBottomMenu(String[], int[]);
     * items beyond its length, or all items when it is null, get no icon, e.g. two icons for three
     * items leave the third bare.
     */
    int[] mBottomMenuIcons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(this);
    }

    /**
     * Takes any Activity, so it is not limited to FrameActivity subclasses; the color comes from
     * R.color.primary_color.
     */
    public static void setStatusBar(Activity activity) {
        setStatusBar(activity,
                activity.getResources().getColor(R.color.primary_color));
    }

    /**
     * On API 19 and above the window is first switched to drawing its own system bar background;
     * the tint helper is then applied on every version, with the same color for status and
     * navigation bars.
     */
    protected static void setStatusBar(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(activity, color);
        }
        StatusBarHelper statusBarHelper = new StatusBarHelper(activity);
        statusBarHelper.setTintStatusBar(true);
        statusBarHelper.setTintNavigationBar(true);
        statusBarHelper.setTintColor(color);
    }

    /**
     * Requests system bar background drawing and clears translucent status; the status bar color
     * itself can only be set on API 21 and above, hence the inner check.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void setTranslucentStatus(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(color);
        }
    }

    /**
     * GONE removes the bar's space from the layout; setContentView hides the bar and setBottomMenu
     * shows it again.
     */
    public final void setBottomLayoutVisible(boolean visible) {
        View bottomLayout = findViewById(R.id.bottom_button_layout);
        bottomLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Recolours both the title bar and the status bar so they stay the same color.
     */
    protected final void setTitleViewColor(int color) {
        View titleLayout = getTitleLayoutView();
        titleLayout.setBackgroundColor(color);
        setStatusBar(this, color);
    }

    protected final void setTitleCloseButtonVisible(boolean visible) {
        findViewById(R.id.btn_back).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * One listener serves both views: a tap on the handle toggles the menu, a tap on the mask only
     * closes it. Nothing is wired when the handle id is absent from the layout.
     */
    private final void setBottomMoreMenuHandleView(final int moreMenuHandleId) {
        final View handleView = findViewById(moreMenuHandleId);
        final View maskView = findViewById(R.id.menu_mask);
        if (handleView != null) {
            View.OnClickListener menuOnClickListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (v == handleView) {
                        openOrCloseBottomMoreMenu();
                    } else if (v == maskView) {
                        closeMoreMenuIfOpened();
                    }
                    AppStatFactory.getInstance(FrameActivity.this).ignore();
                }
            };
            maskView.setOnClickListener(menuOnClickListener);
            handleView.setOnClickListener(menuOnClickListener);
        }
    }


    /**
     * Called for list menu taps when the menu was built by setMoreMenu alone; empty by default.
     */
    protected void onMoreMenuItemClick(int position) {

    }

    /**
     * The value is the clicked button's view id, as passed by setBottomMenu's listener, and it is
     * forwarded unchanged to onBottomButtonClicked.
     */
    protected void onBottomButtonClick(int position) {
        // 旧的子类覆盖的是 onBottomButtonClicked
        onBottomButtonClicked(position);
    }

    protected void onBottomButtonClicked(int id) {

    }

    /**
     * 旧式底部菜单的菜单项点击（setBottomMenu 带菜单项时）
     */
    protected void onBottomMenuItemSelected(int position) {

    }

    /**
     * Inflates the shared bottom_button layout through the base class and gives it the caller's
     * id, which later reaches onBottomButtonClick.
     */
    protected Button createBottomButton(int id, int textId) {
        Button button = (Button) super.inflateView(R.layout.bottom_button);
        button.setId(id);
        button.setText(textId);
        return button;
    }

    /**
     * Replaces any earlier menu; building it attaches a new adapter and item listener to the
     * more_menu list.
     */
    private void setMoreMenu(String[] items, SparseBooleanArray flagSpaArray) {
        mMoreMenu = new MoreMenu(items, flagSpaArray);
    }

    /**
     * Starts with no flagged items, reveals the btn_menu_more handle and wires it to toggle the
     * list.
     */
    protected final void setMoreMenu(String[] items) {
        setMoreMenu(items, new SparseBooleanArray());
        View view = findViewById(R.id.btn_menu_more);
        view.setVisibility(View.VISIBLE);
        setBottomMoreMenuHandleView(R.id.btn_menu_more);
    }

    /**
     * Adds the buttons to the front of bottom_button_layout in array order; a null array adds
     * nothing but still shows the bar.
     */
    protected final void setBottomMenu(Button[] buttons) {
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.bottom_button_layout);
        View.OnClickListener menuClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBottomButtonClick(v.getId());
            }
        };
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Weight 1 on one shared params object splits the width equally, e.g. three buttons each
        // get a third.
        layoutParams.weight = 1.0f;
        if (buttons != null) {
            int length = buttons.length;
            for (int i = 0; i < length; i++) {
                Button button = buttons[i];
                button.setLayoutParams(layoutParams);
                button.setOnClickListener(menuClickListener);
                // Index i keeps the given order and places these buttons before any children the
                // layout already had.
                viewGroup.addView(button, i);
            }
        }
        setBottomLayoutVisible(true);
    }

    /**
     * 旧式底部菜单：中间一个新增按钮（id 为 bottom_btn_middle），菜单项放进更多菜单，
     * 点击菜单项回调 onBottomMenuItemSelected。
     */
    protected final void setBottomMenu(String[] menus) {
        setBottomMenu(menus, null);
    }

    /**
     * Builds one add button with id bottom_btn_middle and an add icon above its text, stores the
     * icons for the list items, then continues with the button-array variant.
     */
    protected final void setBottomMenu(String[] menus, int[] icons) {
        Button addButton = (Button) super.inflateView(R.layout.bottom_button);
        addButton.setId(R.id.bottom_btn_middle);
        addButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bottom_menu_ico_add, 0, 0);
        mBottomMenuIcons = icons;
        setBottomMenu(new Button[] { addButton }, menus);
    }

    /**
     * isBottomMenu is set after the menu is built; this still works because the item listener
     * reads the flag at tap time, sending taps to onBottomMenuItemSelected.
     */
    protected final void setBottomMenu(Button[] buttons, String[] menus) {
        setBottomMenu(buttons);
        setMoreMenu(menus);
        isBottomMenu = true;
    }

    /**
     * Expects the middle button created by setBottomMenu(String[]) to be present in the layout.
     */
    protected final void setBottomMiddleButtonEnabled(boolean enabled) {
        findViewById(R.id.bottom_btn_middle).setEnabled(enabled);
    }

    /**
     * Wires the right-hand title area, which BaseTextInputActivity uses as its action button.
     */
    protected final void setOnTitleRightClickListener(View.OnClickListener onClickListener) {
        View rightTitleView = getRightTitleView();
        rightTitleView.setClickable(true);
        rightTitleView.setOnClickListener(onClickListener);
    }

    protected final void setOnTitleClickListener(View.OnClickListener onClickListener) {
        findViewById(R.id.title_box).setOnClickListener(onClickListener);
    }

    protected void setOnTitleLeftClickListener(View.OnClickListener onClickListener) {
        findViewById(R.id.title).setOnClickListener(onClickListener);
    }

    /**
     * All three overloads write into right_title; only the colored one also changes the text
     * color, and that color stays for later calls.
     */
    protected void setTitleRightText(android.text.Spanned text) {
        TextView textView = (TextView) findViewById(R.id.right_title);
        textView.setText(text);
    }

    public final void setTitleRightText(String text) {
        TextView textView = (TextView) findViewById(R.id.right_title);
        textView.setText(text);
    }

    protected final void setTitleRightText(String text, int color) {
        TextView textView = (TextView) findViewById(R.id.right_title);
        textView.setText(text);
        textView.setTextColor(color);
    }

    /**
     * 设置标题的右边部分自定义View添加到标题右边*
     */
    protected void setTitleRightView(View view) {
        ViewGroup titleLayout = (ViewGroup) findViewById(R.id.title_box);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Margin of 6 density-independent units converted to pixels, e.g. density 2.0 gives 12
        // pixels.
        layoutParams.rightMargin = (int) (DensityUtils.getDensity(this) * 6);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // These rules pin the view to the parent's right edge and line its right edge up with
        // right_title, offset by the margin.
        layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.right_title);
        titleLayout.addView(view, layoutParams);
    }

    protected final void setTitleVisible(boolean visible) {
        findViewById(R.id.title_box).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected final View getTitleLayoutView() {
        return findViewById(R.id.title_box);
    }

    protected View getRightTitleView() {
        return findViewById(R.id.right_title);
    }

    /**
     * Final so every subclass gets the frame: the given layout is inflated into the main body
     * rather than becoming the content view. Each call rebuilds the frame from scratch, so helpers
     * that set up the title, bottom bar or menu must be called again afterwards.
     */
    @Override
    public final void setContentView(int id) {
        super.setContentView(R.layout.frame_layout);
        // getMainBodyLayout can be overridden, but the id it returns must name a LinearLayout in
        // frame_layout.
        LinearLayout mainBodyLayout = (LinearLayout) findViewById(getMainBodyLayout());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Inflated without a parent, so the layout's root params are dropped in favour of the
        // full-size params below.
        View view = LayoutInflater.from(this).inflate(id, null);
        mainBodyLayout.addView(view, params);
        // Re-applies the activity title now that the frame's title view exists; earlier setTitle
        // calls could not reach it.
        setTitle(getTitle());
        // The bottom bar starts hidden; setBottomMenu shows it.
        setBottomLayoutVisible(false);
        setWindowBackground();
        // The back button finishes the activity; hideBackView and showBackView only change its
        // visibility.
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void hideBackView() {
        findViewById(R.id.btn_back).setVisibility(View.GONE);
    }

    protected void showBackView() {
        findViewById(R.id.btn_back).setVisibility(View.VISIBLE);
    }


    /**
     * Request code 5 with RESULT_OK finishes this screen and starts HomeActivity; other codes and
     * results only reach the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 5:
                    finish();
                    startActivity(new Intent(this, HomeActivity.class));
                    break;
            }
        }
    }

    /**
     * Id of the container that receives the subclass layout; hideEmptyText also uses it to show
     * the body again.
     */
    protected int getMainBodyLayout() {
        return R.id.main_body;
    }

    protected ViewGroup getMainBodyLayoutView() {
        return (ViewGroup) findViewById(getMainBodyLayout());
    }

    protected final TextView getTitleView() {
        return (TextView) findViewById(R.id.title);
    }

    /**
     * Also shows the title in the frame's title view; the null check covers calls made before
     * setContentView has installed the frame.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        TextView textView = getTitleView();
        if (textView != null) {
            textView.setText(title);
        }
    }


    public void hideLoading() {
        findViewById(R.id.loading).setVisibility(View.GONE);
    }

    /**
     * Clearing the empty text first keeps the loading and empty states from showing together.
     */
    protected void showLoading() {
        hideEmptyText();
        findViewById(R.id.loading).setVisibility(View.VISIBLE);
    }

    public void showEmptyText(int stringId) {
        showEmptyText(getString(stringId));
    }

    /**
     * Hides the loading view so only the message shows; the main body keeps its current
     * visibility.
     */
    protected void showEmptyText(String emptyText) {
        hideLoading();
        TextView emptyTextView = (TextView) findViewById(R.id.empty_text);
        emptyTextView.setText(emptyText);
        emptyTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Also makes the main body visible, so this is the way back to normal content after an empty
     * state.
     */
    public void hideEmptyText() {
        findViewById(R.id.empty_text).setVisibility(View.GONE);
        findViewById(getMainBodyLayout()).setVisibility(View.VISIBLE);
    }

    /**
     * Paints main_layout with window_bg; setContentView calls it after each rebuild.
     */
    private final void setWindowBackground() {
        getMainLayout().setBackgroundColor(getResources().getColor(R.color.window_bg));
    }

    /**
     * Toggles the list and its mask together so they stay in step; does nothing if either view is
     * missing.
     */
    final void openOrCloseBottomMoreMenu() {
        View moreMenuView = getMoreMenuView();
        View menuMaskView = findViewById(R.id.menu_mask);
        if (moreMenuView != null && menuMaskView != null) {
            boolean visible = moreMenuView.getVisibility() == View.VISIBLE;
            if (visible) {
                moreMenuView.setVisibility(View.GONE);
                menuMaskView.setVisibility(View.GONE);
            } else {
                moreMenuView.setVisibility(View.VISIBLE);
                menuMaskView.setVisibility(View.VISIBLE);
            }
        }
    }


    protected final ListView getMoreMenuView() {
        return (ListView) findViewById(R.id.more_menu);
    }

    /**
     * Only ever closes, because the toggle is skipped when the list is already hidden. Unlike
     * openOrCloseBottomMoreMenu, it expects more_menu to exist.
     */
    final void closeMoreMenuIfOpened() {
        if (getMoreMenuView().getVisibility() == View.VISIBLE) {
            openOrCloseBottomMoreMenu();
        }
    }

    /**
     * Null-safe, so screens without the list behave normally when onKeyDown asks.
     */
    protected final boolean isMoreMenuVisible() {
        View moreMenuView = getMoreMenuView();
        return moreMenuView != null && moreMenuView.getVisibility() == View.VISIBLE;
    }

    /**
     * Back while the list is open closes it and skips the superclass, so the key does not reach
     * the default back handling; all other keys, and back with the list closed, go to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        if (keyCode == KeyEvent.KEYCODE_BACK && isMoreMenuVisible()) {
            closeMoreMenuIfOpened();
            result = false;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    protected final ViewGroup getMainLayout() {
        return (ViewGroup) findViewById(R.id.main_layout);
    }

    /**
     * Returns null when the starting intent has no extra under key.
     */
    protected Serializable getSerializIntentExtra(String key) {
        return getIntent().getSerializableExtra(key);
    }

    /**
     * Holds the state behind the more_menu list: item texts, a per-position enabled map and a
     * per-position flag map, and each change redraws the list through notifyDataSetChanged. It is
     * created only through setMoreMenu, which ties it to the enclosing activity's list view.
     */
    public final class MoreMenu {

        /**
         * Positions without an entry count as enabled.
         */
        SparseBooleanArray mItemEnabled = new SparseBooleanArray();

        /**
         * Positions without an entry show no flag; update replaces the whole map rather than
         * merging into it.
         */
        SparseBooleanArray mMenuFlags;

        /**
         * Passed to the adapter at init; update(int, String) writes into this array before
         * notifying.
         */
        private String[] mMenuItems;

        private ArrayAdapter<String> mAdapter;

        MoreMenu(String[] menuItems, SparseBooleanArray menuFlags) {
            mMenuFlags = menuFlags;
            mMenuItems = menuItems;
            init();
        }


        public void update(SparseBooleanArray flags) {
            mMenuFlags = flags;
            mAdapter.notifyDataSetChanged();
        }

        /**
         * position must lie within the original array, since the menu cannot grow or shrink.
         */
        public void update(int position, String menuItem) {
            mMenuItems[position] = menuItem;
            mAdapter.notifyDataSetChanged();
        }

        /**
         * E.g. setItemEnabled(2, false) greys out the third row, and a later call with true
         * enables it again.
         */
        public void setItemEnabled(int position, boolean isEnable) {
            mItemEnabled.put(position, isEnable);
            mAdapter.notifyDataSetChanged();
        }

        private void init() {
            // Built on the application context with bottom_menu_item rows, whose text1 shows the
            // label and whose flag view marks flagged items.
            mAdapter = new ArrayAdapter<String>(getApplicationContext(),
                    R.layout.bottom_menu_item, android.R.id.text1, mMenuItems) {
                @Override
                public View getView(int position, View convertView, final ViewGroup parent) {
                    // The base adapter fills text1; enabled state, icon and flag are then applied
                    // on every call because rows may be recycled.
                    View view = super.getView(position, convertView, parent);
                    View flagView = view.findViewById(R.id.flag);
                    // The default of true keeps rows with no explicit entry enabled.
                    Boolean enableFlag = mItemEnabled.get(position, true);
                    if (enableFlag != null && !enableFlag) {
                        view.setEnabled(false);
                    } else {
                        view.setEnabled(true);
                    }
                    if (mBottomMenuIcons != null && position < mBottomMenuIcons.length) {
                        ((TextView) view.findViewById(android.R.id.text1))
                                .setCompoundDrawablesWithIntrinsicBounds(mBottomMenuIcons[position], 0, 0, 0);
                    }
                    // Missing positions read as false, which leaves the flag hidden.
                    Boolean flag = mMenuFlags.get(position);
                    if (flag != null && flag) {
                        flagView.setVisibility(View.VISIBLE);
                    } else {
                        flagView.setVisibility(View.GONE);
                    }
                    return view;
                }

            };
            // The list view must already be in the layout, so setMoreMenu needs setContentView to
            // have run first.
            ListView listView = getMoreMenuView();
            listView.setAdapter(mAdapter);
            listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(android.widget.AdapterView<?> adapterView, View view,
                                        int position, long id) {
                    // isBottomMenu is read at tap time to choose the callback, and the list closes
                    // after either one runs.
                    if (isBottomMenu) {
                        onBottomMenuItemSelected(position);
                    } else {
                        onMoreMenuItemClick(position);
                    }
                    closeMoreMenuIfOpened();
                }
            });
        }
    }

}
