/*
 * Draws one restaurant table as a tile on a floor plan and turns taps on it into table workflows.
 * setTab stores the Tab and runs init. init sizes and places the tile, fills in the name and order
 * summary, picks a colour theme from the table's process record, installs the click handler and
 * applies any table image. The click handler reads the action mode and action state held on
 * defaultApp and sends the tap to a move, link, serving, clear, reprint, tender or open-order
 * handler. Move and link take two taps: the first stores the table and its orders in
 * defaultApp.moveCommand or linkCommand, and a later tap on another tile completes the action.
 * Most handlers end by unchecking a toggle on the table base fragment, reached through
 * FragmentHelper, and then calling that toggle's click method.
 */
package com.norretix.pos.table;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.business.OrderBL;
import com.norretix.pos.business.TableBL;
import com.norretix.pos.common.AlertPopupFragment;
import com.norretix.pos.common.AlertPopupFragment_;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.MessageDialog;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.dao.ItemPrinter;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.dao.Tab;
import com.norretix.pos.dao.TabInfo;
import com.norretix.pos.dao.TabLink;
import com.norretix.pos.dao.TabProc;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.models.api.OrderInfoRequest;
import com.norretix.pos.models.api.OrderInfoResponse;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.order.OrderUtil;
import com.norretix.pos.print.PrintDataBind;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.commons.lang3.StringUtils;

@EViewGroup(R.layout.view_table_item)
public class TableItemView extends LinearLayout {

    private final String TAG = TableItemView.class.getSimpleName();
    /**
     * Overwritten on every init from basBL. Value 1 shows the first item plus a count of the rest.
     * Value 2 lists each top-level item on its own line. Any other value leaves the menu text
     * empty, because itemsStr stays "".
     */
    private int menuNameOption = 1;

    /**
     * Shared application bean that every tile both reads and writes. It holds the current action
     * mode and action state, the last clicked tile, the move and link commands, and the table
     * business object. A tap on any tile therefore changes what the next tap on another tile does.
     */
    @Bean
    DefaultApp defaultApp;
    /**
     * Supplies the dp-to-pixel conversions used for size and position, and the balance calculation
     * shown in the amount field.
     */
    @Bean
    CommonUtil commonUtil;

    //펄스 효과
    Animation animation;
    /**
     * Kept from the constructor and used only as the context for toasts. Dialogs and fragment
     * lookups call getContext() and cast it to DefaultActivity, so the view must sit inside that
     * activity.
     */
    private Context mContext;
    /**
     * Read only by setThemeColor, which uses its colorName value to pick the empty-table drawable
     * and text colour.
     */
    @Pref
    MyPrefs_ myPrefs;

    //table
    public static final int TABLE_IMAGE_VIEW_MODE = 0;
    /**
     * Inputs to setViewMode. Image mode shows tableView1 only when the tab has a non-empty image
     * name. Any other case shows the contents panel, tableView2.
     */
    public static final int TABLE_CONTENTS_VIEW_MODE = 1;

    /**
     * Inputs to setThemeColor. initTableState only passes EMPTY, ORDER, SERVING and CLEAR.
     * RESERVED, WAITING, ASSIGN and VIP are used only if some caller passes them to the public
     * setThemeColor.
     */
    public static final int TABLE_IMAGE_BACKGRAOUD_EMPTY = 0;
    public static final int TABLE_IMAGE_BACKGRAOUD_ORDER = 1;
    public static final int TABLE_IMAGE_BACKGRAOUD_SERVING = 2;
    public static final int TABLE_IMAGE_BACKGRAOUD_CLEAR = 3;
    public static final int TABLE_IMAGE_BACKGRAOUD_RESERVED = 4;
    public static final int TABLE_IMAGE_BACKGRAOUD_WAITING = 5;
    public static final int TABLE_IMAGE_BACKGRAOUD_ASSIGN = 6;
    public static final int TABLE_IMAGE_BACKGRAOUD_VIP = 7;

    /**
     * Reference sizes and orientation handed to the commonUtil dp conversions. The one-argument
     * setTab leaves them at their current values, which are 0, 0 and 7 on a new tile.
     */
    int _tableSizeW = 0;
    int _tableSizeH = 0;
    int _orientation = 7;

    /**
     * Public, non-final static fields. Changing one from anywhere changes it for every tile
     * instance at once.
     */
    public static int TABLE_WIDTH = 187;
    public static int TABLE_HEIGHT = 145;
    public static int TABLE_WIDTH2 = 177;
    public static int TABLE_HEIGHT2 = 135;
    public static int TABLE_WIDTH3 = 207;
    public static int TABLE_HEIGHT3 = 155;

    /**
     * Parsed once when the class loads. Color.parseColor throws IllegalArgumentException on a
     * malformed string, which would make class initialisation fail.
     */
    public static final int COLOR_GREY_MODE = Color.parseColor("#3c3a6d");
    public static final int COLOR_ORANGE_MODE = Color.parseColor("#902424");
    public static final int COLOR_PURPLE_MODE = Color.parseColor("#ffffff");
    public static final int COLOR_DEFAULT_MODE = Color.parseColor("#000000");

    /**
     * Filled at each click from defaultApp before this tile records itself as the current click.
     * onTableTenderAction uses it to restore full opacity on the tile tapped before.
     */
    TableItemView beforeClickTableItemView;

    @ViewById
    FrameLayout tableItemRoot;

    @ViewById
    RelativeLayout tableView2;

    @ViewById
    FrameLayout tableImage;

    @ViewById
    FrameLayout tableView1;

    @ViewById
    TextView tableName1, tableName2,  inTime, menuName, elapsedTime,  totalGuest, servingEmployee, amount, plus;

    /**
     * Modification time of the single open order, set in initTableText and used there as the start
     * point for the elapsed-time field.
     */
    Date modDate;
    /**
     * Bound by setTab. Every handler reads its orders, links and process record through it.
     */
    Tab tab;
    /**
     * Order currently shown in the tender panel. It is reassigned by onTableTenderAction and by
     * the title-area listener that method installs.
     */
    OrderH orderH;
    /**
     * Order list fetched by the last tender tap on this tile. The title-area listener reads this
     * field rather than a local copy, so a later tender tap replaces the list that listener cycles
     * through.
     */
    List<OrderH> orderHs;

    @Bean
    PrintDataBind printDataBind;
    private OrderBL _orderBL;

    /**
     * Both constructors only keep the context. Table data arrives later through setTab, so no
     * field that depends on the tab is ready until then.
     */
    public TableItemView(Context context) {
        super(context,null);
        mContext = context;
    }

    public TableItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * Rebinds the tile to a table and rebuilds everything from current data. Size and orientation
     * keep their previous values.
     */
    public void setTab(Tab tab) {
        this.tab = tab;
        init();
    }

    /**
     * Same as the one-argument form, but first stores the reference size and orientation that
     * initTableLayout passes to the dp conversions.
     */
    public void setTab(Tab tab, int tableSizeW, int tableSizeH, int orientation) {
        this.tab = tab;
        _tableSizeW = tableSizeW;
        _tableSizeH = tableSizeH;
        _orientation = orientation;
        init();
    }

    /**
     * Safe to call again; the serving and clear dialogs call it after changing the process record.
     * The order of steps matters. setTag must run before other tiles look this one up by tab code.
     * tab.refresh reloads the row before the text and state steps read it. initTableImage runs
     * last, so an image's text colour replaces the theme colour on tableName1.
     */
    public void init() {
        // Each text view is passed to a LangItem with -1. The created objects are not stored by
        // this class.
        new LangItem(tableName1, -1);
        new LangItem(tableName2, -1);
        new LangItem(menuName, -1);
        new LangItem(totalGuest, -1);
        new LangItem(amount, -1);
        new LangItem(servingEmployee, -1);
        new LangItem(elapsedTime, -1);
        new LangItem(inTime, -1);

        // Cached here because initTableText and onTableReprintKitchenAction both query order data
        // through it.
        _orderBL = OrderBL.getInstance();
        //메뉴 이름 표시 옵션 (첫번째, 전체)
        menuNameOption = defaultApp.basBL.getTableMenuDisplayOption();
        // The tag must equal the tab code. The link handlers find other tiles with
        // roomAreaFrm.findViewWithTag(tabCode), and a tile whose tag differs is never dimmed by
        // them.
        setTag(tab.getTabCode());
        tab.refresh();
        initTableLayout();
        initTableText();
        initTableState();
        initTableAction();
        initTableImage();
    }

    private void initTableLayout() {
        // Width and height come from the tab's stored size, converted to pixels; the Y conversion
        // also uses the orientation. The layout params are FrameLayout params, so the parent is
        // expected to be a FrameLayout. Position is applied as translation rather than margins, so
        // the tile keeps its layout origin at the parent's top-left and is shifted by the stored x
        // and y.
        setLayoutParams(new FrameLayout.LayoutParams(commonUtil.convertDpXToPixel(tab.getWidth(), _tableSizeW), commonUtil.convertDpYToPixel(tab.getHeight(), _tableSizeH, _orientation)));
        setTranslationX(commonUtil.convertDpXToPixel(tab.getLocx(), _tableSizeW));
        setTranslationY(commonUtil.convertDpYToPixel(tab.getLocy(), _tableSizeH, _orientation));
        // The listener removes itself on its first callback, so it runs once per init. Without the
        // removal, every re-init would add another listener that fires on every later layout pass.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int w = getWidth();
                int h = getHeight();
            }
        });
    }

    /**
     * Builds the name line first, then the order summary, from freshly reloaded relations. The
     * summary has three shapes: several orders give a list of order ids, one order gives the full
     * detail, and none clears every field.
     */
    private void initTableText() {
        // With greenDAO-style entities, resetting clears the cached relation lists so the
        // following getters query the database again. Without it, a re-run of init would show
        // stale links.
        tab.resetTabLinksParent();
        tab.resetTabLinksChild();
        List<TabLink> tabLinkParentList = tab.getTabLinksParent(); // 주 table
        List<TabLink> tabLinkChildList = tab.getTabLinksChild(); // 보조 table

        // Parent-link rows are checked before child-link rows, and only the first row of either
        // list names the partner table. For example, a tab named A2 whose first link row points at
        // A1 shows "A2 (A1)" on both name views.
        if (tabLinkParentList.size() > 0) {
            TabLink tabLink = tabLinkParentList.get(0);
            // If the partner table is missing or the lookup fails, the exception is logged and
            // both name views keep whatever text they had before.
            try {
                Tab pTab = TableBL.getInstance().getTabByTabCode(tabLink.getTabCode());
                tableName1.setText(tab.getName().concat(" (").concat(pTab.getName()).concat(")"));
                tableName2.setText(tab.getName().concat(" (").concat(pTab.getName()).concat(")"));
            } catch (Exception e) {
                LogHelper.exception(e);
            }
        } else if (tabLinkChildList.size() > 0) {
            TabLink tabLink = null;
            if (tabLink == null) tabLink = tabLinkChildList.get(0);
            try {
                Tab pTab = TableBL.getInstance().getTabByTabCode(tabLink.getLinktabCode());
                tableName1.setText(tab.getName().concat(" (").concat(pTab.getName()).concat(")"));
                tableName2.setText(tab.getName().concat(" (").concat(pTab.getName()).concat(")"));
            } catch (Exception e) {
                LogHelper.exception(e);
            }
        } else {
            tableName1.setText(tab.getName());
            tableName2.setText(tab.getName());
        }

        // Reloads the order list so that a re-run of init reflects orders added, moved or combined
        // since the last draw.
        tab.resetOrderHs();
        List<OrderH> orderHs = tab.getOrderHs();

        int orderHsSize = orderHs.size();
        _orderBL = OrderBL.getInstance();
        List<OrderAC> orderACList = null;
        Double payment=0d;
        String menuNameStr = "";
        String inTimeStr = null;
        String elapsedTimeStr = null;
        String servingEmployeeStr = null;
        String totalGuestStr = null;
        String amountStr = null;

        // With two or more orders, the menu field becomes one line per order. For example, orders
        // 12 and 13, where only 12 has a serving employee, give "12 - <employee name0>\n13\n". The
        // other five fields are set from the still-null strings, so they are cleared.
        if (orderHsSize > 1) {
            for (OrderH orderH : orderHs) {
                String _id = orderH.get_id();
                Emp emp = orderH.getServingEmpInfo();
                if (emp != null) {
                    menuNameStr = menuNameStr.concat(String.format("%s - %s\n", _id, emp.getName0()));
                } else {
                    menuNameStr = menuNameStr.concat(String.format("%s\n", orderH.get_id()));
                }
            }

            menuName.setText(menuNameStr);
            inTime.setText(inTimeStr);
            elapsedTime.setText(elapsedTimeStr);
            totalGuest.setText(totalGuestStr);
            servingEmployee.setText(servingEmployeeStr);
            amount.setText(amountStr);
        } else if (orderHsSize == 1) {
            // A null first entry ends initTableText early and leaves the previous text in place.
            // init still goes on to the state, action and image steps.
            OrderH orderH = orderHs.get(0);
            if (orderH == null) return;
            orderH.refresh();
            try {
                // If loading payments fails, the error is logged and orderACList stays null.
                // payment then stays 0, so the balance is computed as if nothing had been paid.
                orderACList = _orderBL.getOrderACList(orderH.getHdate(), orderH.getHno());
            } catch (Exception e) {
                LogHelper.exception(e);
            }
            // Sums payment amounts across every payment row of this order. For example, rows of
            // 10.00 and 5.50 give payment 15.50.
            if (orderACList != null && orderACList.size() > 0)
                for (OrderAC orderAC : orderACList) {
                    payment += orderAC.getPayamt();
                }

            // The displayed amount is whatever commonUtil.getBalance returns for the order total,
            // the pre-tip and the summed payments, formatted with the current culture's currency
            // symbol.
            Double checkbalance = commonUtil.getBalance(orderH.getTamt(), orderH.getPretip(), payment);
            amount.setText(CultureManager.getInstance().currencyFormat(checkbalance));
            String itemsStr = "";
            // Reloads the item relation so that items added since the last draw are counted.
            orderH.resetOrderItems();
            List<OrderItem> orderItems = orderH.getOrderItems();
            if (orderItems != null) {
                // Option 1 counts every row, including set sub-items. For example, three rows
                // whose first is "Coffee" give "[q] Coffee(2)", where q is the first row's
                // quantity formatted by currencyFormatWithoutSymbol. A single row gives "[q]
                // Coffee", and an empty list gives "".
                if (menuNameOption == 1) {
                    StringBuilder sb = new StringBuilder();
                    if (orderItems != null) {
                        int orderItemsSize = orderItems.size();
                        if (orderItemsSize > 1) {
                            itemsStr = orderItems.get(0).getItem().getName0() + "(" + (orderItemsSize - 1) + ")";
                        } else if (orderItemsSize == 1) {
                            itemsStr = orderItems.get(0).getItem().getName0();
                        }

                        if (orderItemsSize > 0) {
                            sb.append("[");
                            sb.append(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderItems.get(0).getQty()));
                            sb.append("] ");
                            sb.append(itemsStr);
                        }
                    }
                    itemsStr = sb.toString();

                } else if (menuNameOption == 2) {
                    // Option 2 keeps only rows whose setitemSno is 0 and puts a newline before
                    // every entry after the first. It uses getItemName, whereas option 1 uses the
                    // linked item's name0.
                    StringBuilder sb = new StringBuilder();
                    if (orderItems != null) {
                        for (int i = 0; i < orderItems.size(); i++) {
                            if (orderItems.get(i).getSetitemSno() == 0) {
                                if (sb.length() > 0) {
                                    sb.append("\n");
                                }
                                sb.append("[");
                                sb.append(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderItems.get(i).getQty()));
                                sb.append("] ");
                                sb.append(orderItems.get(i).getItemName());
                            }
                        }
                    }

                    itemsStr = sb.toString();
                }
            }

            // The order's modification time is both printed as HH:mm and kept in modDate as the
            // start of the elapsed timer.
            Date date = orderH.getModDate();
            modDate = date;
            inTime.setText(DateFormat.format("HH:mm", date));
            menuName.setText(itemsStr);
            // A non-null guest count is shown as a plain number. A missing count is shown as "0P".
            if (orderH.getCustomercnt() != null) {
                totalGuestStr = orderH.getCustomercnt().toString();
            } else {
                totalGuestStr = "0P";
            }
            if (orderH.getServingEmpInfo() != null) {
                servingEmployeeStr = orderH.getServingEmpInfo().getName0();
            } else {
                servingEmployeeStr = null;
            }
            long currentTime = System.currentTimeMillis();
            // Elapsed time is split into whole hours and the remaining whole minutes. For example,
            // 3,900,000 ms gives hour 3,900,000/3,600,000 = 1 and minutes 300,000/60,000 = 5,
            // shown as "01:05". Hours above 99 simply widen the field.
            long diffTime = currentTime - modDate.getTime();
            int hour = (int) (diffTime / (1000 * 60 * 60));
            int min = (int) ((diffTime % (1000 * 60 * 60)) / (1000 * 60));

            elapsedTimeStr = String.format("%02d:%02d", hour, min);
            elapsedTime.setText(elapsedTimeStr);
            totalGuest.setText(totalGuestStr);
            servingEmployee.setText(servingEmployeeStr);
        } else {
            // With no orders, all six summary fields are cleared so a reused tile shows nothing
            // from a previous order.
            amount.setText(null);
            menuName.setText(null);
            inTime.setText(null);
            elapsedTime.setText(null);
            servingEmployee.setText(null);
            totalGuest.setText(null);
        }
    }

    /**
     * The tab's process record decides the look. Order-complete, serving-complete and
     * payment-complete each switch to the contents panel with their own theme. No record at all
     * means an empty table: image mode and the empty theme. A record with any other process type
     * changes neither the mode nor the theme, so the tile keeps its previous look.
     */
    private void initTableState() {

        TabProc tabProc = tab.getTabProc();
        if (tabProc != null) {
            if (tabProc.getProcType() == TabProc.ORDER_COMPLETE_STATE) {
                setViewMode(TableItemView.TABLE_CONTENTS_VIEW_MODE);
                setThemeColor(TABLE_IMAGE_BACKGRAOUD_ORDER);
            } else if (tabProc.getProcType() == TabProc.SERVING_COMPLETE_STATE) {
                setViewMode(TableItemView.TABLE_CONTENTS_VIEW_MODE);
                setThemeColor(TABLE_IMAGE_BACKGRAOUD_SERVING);
            } else if (tabProc.getProcType() == TabProc.PAYMENT_COMPLETE_STATE) {
                setViewMode(TableItemView.TABLE_CONTENTS_VIEW_MODE);
                setThemeColor(TABLE_IMAGE_BACKGRAOUD_CLEAR);
            }
        } else {
            setViewMode(TableItemView.TABLE_IMAGE_VIEW_MODE);
            setThemeColor(TABLE_IMAGE_BACKGRAOUD_EMPTY);
        }


    }

    /**
     * Loads the pulse animation that startAnimation plays, then installs the click handler. The
     * handler reads the mode and state from defaultApp at tap time, not at install time, so one
     * installed handler follows every later mode change.
     */
    private void initTableAction() {

        animation = AnimationUtils.loadAnimation(getContext(), R.anim.ani_table_info);

        setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The previous current tile must be read before this tile replaces it.
                // onTableTenderAction relies on that earlier value to undim the old selection.
                beforeClickTableItemView = defaultApp.getCurrentClickTableItemView();
                defaultApp.setCurrentClickTableItemView((TableItemView) v);

                // In table mode the action state picks the handler. A state not listed in the
                // switch makes the tap do nothing beyond updating the current-tile fields.
                if (defaultApp.getCurrentTableActionMode() == TableBaseFragment.TABLE_ACTION_MODE.TABLE_MODE) {
                    switch (defaultApp.getTableActionState()) {
                        case TableBaseFragment.TABLE_NONE_ACTION:
                            onTableNoneAction();
                            break;
                        case TableBaseFragment.TABLE_MOVE_ACTION:
                            onTableMoveAction();
                            break;
                        case TableBaseFragment.TABLE_MOVE_SELECT_ACTION:
                            onTableMoveSelectAction();
                            break;
                        case TableBaseFragment.TABLE_LINK_ACTION:
                            onTableLinkAction();
                            break;
                        case TableBaseFragment.TABLE_LINK_SELECT_ACTION:
                            onTableLinkSelectAction();
                            break;
                        case TableBaseFragment.TABLE_SERVING_ACTION:
                            onTableServingAction();
                            break;
                        case TableBaseFragment.TABLE_CLEAR_ACTION:
                            onTableClearAction();
                            break;
                        case TableBaseFragment.TABLE_REPRINT_ACTION:
                            onTableReprintAction();
                            break;
                        case TableBaseFragment.TABLE_REPRINT_KITCHEN_ACTION:
                            onTableReprintKitchenAction();
                            break;
                        default:
                            break;
                    }
                } else if (defaultApp.getCurrentTableActionMode() == TableBaseFragment.TABLE_ACTION_MODE.RECALL_MODE) {
                    if (defaultApp.getTableActionState() == TableBaseFragment.TABLE_REPRINT_ACTION) {

                    } else if (defaultApp.getTableActionState() == TableBaseFragment.TABLE_NONE_ACTION) {
                        defaultApp.setCurrentTableActionMode(TableBaseFragment.TABLE_ACTION_MODE.TABLE_MODE);
                        onTableNoneAction();
                    }
                } else if (defaultApp.getCurrentTableActionMode() == TableBaseFragment.TABLE_ACTION_MODE.TENDER_MODE) {
                    // In tender mode every tap updates the order panel, whatever the action state
                    // is.
                    onTableTenderAction();
                } else if (defaultApp.getCurrentTableActionMode() == TableBaseFragment.TABLE_ACTION_MODE.INFO_MODE) {
                    if (tab.getOrderHs().size() == 0) {
                        defaultApp.setCurrentTableActionMode(TableBaseFragment.TABLE_ACTION_MODE.TABLE_MODE);
                        onTableNoneAction();
                    }
                }
            }
        });
    }

    /**
     * The image name is a key into the app's shared image map. A missing entry or a missing
     * drawable leaves the layout's own background. A found image also sets tableName1's colour,
     * overriding the theme colour set just before.
     */
    private void initTableImage() {
        if (tab.getImage() != null && !tab.getImage().isEmpty()) {
            TableImage tImage = defaultApp.getTableImageResourceMap().get(tab.getImage());
            if (tImage != null && tImage.getTableBitmapDrawable() != null) {
                tableImage.setBackground(tImage.getTableBitmapDrawable());
                tableName1.setTextColor(tImage.getTableTextColor());

            }
        }
    }

    /**
     * First tap in move mode. A table that is linked in either direction is refused with a toast.
     * An empty table is refused with a different toast. A table with one order moves straight to
     * target selection. A table with several orders opens a multi-choice picker first.
     */
    private void onTableMoveAction() {
        if (tab.getTabLinksChild().isEmpty() && tab.getTabLinksParent().isEmpty()) {
            // Reads the relation as it is currently cached, which the last initTableText reloaded.
            // It is not reset again here.
            final List<OrderH> orderHList = tab.getOrderHs();
            final int orderHListSize = orderHList.size();

            if (orderHListSize == 0) {
                String notEmptyTable= LanguageUtil.getInstance().get(6473);
                CToast.show(mContext, notEmptyTable, Toast.LENGTH_SHORT);
            } else if (orderHListSize > 1) {
                Log.d(TAG, "===================>여러건주문:" + orderHListSize);
                touchOn();
                // With several orders, the user picks which ones to move. The state becomes 1001
                // only once Select is pressed with at least one order selected.
                final ChoiceDlgFragment choiceFragment = ChoiceDlgFragment.newInstance((DefaultActivity) getContext(), tab, ChoiceDlgFragment.MULTI_CHOICE_MODE);
                choiceFragment.setShowsDialog(true);

                choiceFragment.setOnClickSelectBtnListener(new ChoiceDlgFragment.OnClickInterface() {
                    @Override
                    public void onClickSelectBtn() {
                        List<ChoiceSlipItemView> selectedSpliteItemViewList = choiceFragment.getSelectedSplitItemViewList();
                        int selectedSpliteItemViewListSize = selectedSpliteItemViewList.size();
                        if (selectedSpliteItemViewListSize > 0) {
                            // The source tab is set here as on the single-order path below: the
                            // move's table-action slip reads its name.
                            defaultApp.setTableActionState(TableBaseFragment.TABLE_MOVE_SELECT_ACTION);
                            defaultApp.moveCommand.setSourceTab(tab);
                            //이동할 오더 아이템 선택
                            for (ChoiceSlipItemView view : selectedSpliteItemViewList) {
                                // Every selected slip's order is appended to the source list on
                                // moveCommand. This method does not clear that list first.
                                defaultApp.moveCommand.addSourceOrderH(view.getOrderH());
                            }

                            choiceFragment.dismiss();
                        }
                    }
                });
                // If the picker is closed without pressing Select, the state is not changed and
                // the tile stays dimmed from touchOn above.
                choiceFragment.show(((DefaultActivity) getContext()).getFragmentManager(), "choiceDlgFragment");

            } else if (orderHListSize == 1) {
                Log.d(TAG, "===================>한건의 주문");
                // 선택된 테이블의 배경색상변경
                touchOn();
                // 이동 테이블 선택상태로 전환한다.
                defaultApp.setTableActionState(TableBaseFragment.TABLE_MOVE_SELECT_ACTION);
                // Here the state, the source order and the source tab are set together.
                // onTableMoveSelectAction reads all three on the next tap.
                defaultApp.moveCommand.addSourceOrderH(orderHList.get(0));
                // 이동할 테이블이 선택된다.
                defaultApp.moveCommand.setSourceTab(tab);
            }
        } else {
            String notMain = LanguageUtil.getInstance().get(6472);
            CToast.show(mContext, notMain, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Second tap in move mode, on the target table. What happens depends on how many orders the
     * target has. An empty target moves the orders in. A target with one order offers combining
     * into it or adding alongside it. A target with several orders offers adding, combining into a
     * chosen order, or cancelling.
     */
    private void onTableMoveSelectAction() {
        final List<OrderH> orderHList = tab.getOrderHs();
        final int orderHListSize = orderHList.size();

        // Both entry paths in onTableMoveAction add at least one source order before setting this
        // state, so get(0) has an element. Tapping the source table again only shows a toast and
        // keeps the state, so another target can still be tapped.
        if (defaultApp.moveCommand.getSourceOrderHs().get(0).getTab().getTabCode().equals(tab.getTabCode())) {
            String notMser= LanguageUtil.getInstance().get(5057);
            CToast.show(mContext, notMser, Toast.LENGTH_SHORT);
            return;
        }

        // Dims the target as soon as it is accepted. Only the empty-table dialog's onExit restores
        // it; the other branches leave restoring to the floor reload.
        touchOn();
        if (orderHListSize == 0) {
            Log.d(TAG, "===================>빈테이블");
            // For an empty target, confirming moves the orders, ends move mode, reloads the
            // target's floor and prints a move slip. Exiting the dialog by any route undims the
            // target.
            MessageDialog dlg = new MessageDialog(getContext(), new MessageDialog.MessageButtonClickListener() {
                @Override
                public void onConfirm() {
                    try {

                        // 작업할 테이블이 선택되면 해당 주문을 이동시킨다.
                        defaultApp.moveCommand.setTargetTab(tab);
                        // The move is applied before the UI reset and the slip print. If building
                        // the slip text throws, the exception is logged and the move has already
                        // been saved.
                        defaultApp.tableBL.moveEmptyTable(defaultApp.moveCommand.getSourceOrderHs(), tab);
                        // The toggle is unchecked first and its click method is then called
                        // directly, so the fragment handles the button in its unchecked state. The
                        // same pair appears after every completed move.
                        FragmentHelper.getInstance().tableBaseFragment.moveTableBtn.setChecked(false);
                        FragmentHelper.getInstance().tableBaseFragment.onClickMoveBtn();
                        // 작업후 해당 테이블 층을 다시 보여준다.
                        FragmentHelper.getInstance().getTableBaseFragment().changeFloor(tab.getTabGrpCode());
                        String sourceTable = defaultApp.moveCommand.getSourceTab().getName();
                        String targetTable = tab.getName();
                        String serverName = defaultApp.moveCommand.getSourceOrderHs().get(0).getServingEmpInfo().getName0();
                        // Action code 1 is used for moving orders into a table. The combine paths
                        // further down pass 2.
                        FragmentHelper.getInstance().tableBaseFragment.printTableAction(1, sourceTable, targetTable, serverName);
                    } catch (Exception e) {
                        LogHelper.exception(e);
                    }
                }

                @Override
                public void onNeutral() {
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onExit() {
                    touchOff();
                }
            });
            dlg.setOnlyOk(false);
            dlg.setTitle(LanguageUtil.getInstance().get(6321));
            // The template's {0} becomes the name of the first source order's table and {1}
            // becomes this table's name.
            dlg.setMsg(StringUtils.replaceEach(LanguageUtil.getInstance().get(1327), new String[]{"{0}", "{1}"}, new String[]{defaultApp.moveCommand.getSourceOrderHs().get(0).getTab().getName(), tab.getName(), }));
            dlg.setOk(LanguageUtil.getInstance().get(1252));
            dlg.setCancel(LanguageUtil.getInstance().get(1100));
            dlg.show();
        } else if (orderHListSize > 1) {
            Log.d(TAG, "===================>여러건주문:" + orderHListSize);
            new AlertDialog.Builder(getContext())
                    .setTitle(LanguageUtil.getInstance().get(6321))
                    .setMessage(StringUtils.replaceEach(LanguageUtil.getInstance().get(1327), new String[]{"{0}", "{1}"}, new String[]{defaultApp.moveCommand.getSourceOrderHs().get(0).getTab().getName(), tab.getName(), }))
                    .setPositiveButton(LanguageUtil.getInstance().get(1252), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                defaultApp.tableBL.moveExistTable(defaultApp.moveCommand.getSourceOrderHs(), tab);
                                FragmentHelper.getInstance().tableBaseFragment.moveTableBtn.setChecked(false);
                                FragmentHelper.getInstance().tableBaseFragment.onClickMoveBtn();
                                FragmentHelper.getInstance().getTableBaseFragment().changeFloor(tab.getTabGrpCode());
                            } catch (Exception e) {
                                LogHelper.exception(e);
                            }
                        }
                    })
                    .setNeutralButton(LanguageUtil.getInstance().get(6774),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // In single-choice mode only the first selected slip is used
                                    // as the order to combine into. Closing the picker without a
                                    // selection leaves move mode active.
                                    final ChoiceDlgFragment choiceFragment = ChoiceDlgFragment.newInstance((DefaultActivity) getContext(), tab, ChoiceDlgFragment.SINGLE_CHOICE_MODE);
                                    choiceFragment.setShowsDialog(true);

                                    choiceFragment.setOnClickSelectBtnListener(new ChoiceDlgFragment.OnClickInterface() {
                                        @Override
                                        public void onClickSelectBtn() {
                                            try {
                                                List<ChoiceSlipItemView> selectedSpliteItemViewList = choiceFragment.getSelectedSplitItemViewList();
                                                int selectedSpliteItemViewListSize = selectedSpliteItemViewList.size();
                                                if (selectedSpliteItemViewListSize > 0) {
                                                    // 작업할 테이블이 선택되면 해당 주문을 이동한다.
                                                    defaultApp.tableBL.combineExistTable(defaultApp.moveCommand.getSourceOrderHs(), selectedSpliteItemViewList.get(0).getOrderH());

                                                    FragmentHelper.getInstance().tableBaseFragment.moveTableBtn.setChecked(false);
                                                    FragmentHelper.getInstance().tableBaseFragment.onClickMoveBtn();
                                                    FragmentHelper.getInstance().getTableBaseFragment().changeFloor(tab.getTabGrpCode());
                                                    // Runs the overridable hook after a successful
                                                    // combine and before the picker closes.
                                                    onTableCombineAction();
                                                    choiceFragment.dismiss();
                                                }
                                            } catch (Exception e) {
                                                LogHelper.exception(e);
                                            }
                                        }
                                    });
                                    choiceFragment.show(((DefaultActivity) getContext()).getFragmentManager(), "choiceDlgFragment");
                                }
                            })
                    .setNegativeButton(LanguageUtil.getInstance().get(1100), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            FragmentHelper.getInstance().tableBaseFragment.moveTableBtn.setChecked(false);
                            FragmentHelper.getInstance().tableBaseFragment.onClickMoveBtn();
                            dialog.dismiss();
                        }
                    }).show();

        } else if (orderHListSize == 1) {
            Log.d(TAG, "===================>한건의 주문");

            MessageDialog dlg = new MessageDialog(getContext(), new MessageDialog.MessageButtonClickListener() {
                @Override
                public void onConfirm() {
                    try{
                        // 같은테이블의 두건은 하나로 합친다.
                        defaultApp.tableBL.combineExistTable(defaultApp.moveCommand.getSourceOrderHs(), orderHList.get(0));
                        FragmentHelper.getInstance().tableBaseFragment.moveTableBtn.setChecked(false);
                        FragmentHelper.getInstance().tableBaseFragment.onClickMoveBtn();
                        FragmentHelper.getInstance().getTableBaseFragment().changeFloor(tab.getTabGrpCode());
                        onTableCombineAction();
                        String sourceTable = defaultApp.moveCommand.getSourceTab().getName();
                        String targetTable = tab.getName();
                        String serverName= defaultApp.moveCommand.getSourceOrderHs().get(0).getServingEmpInfo().getName0();
                        FragmentHelper.getInstance().tableBaseFragment.printTableAction(2, sourceTable, targetTable, serverName);
                    } catch (Exception e) {
                        LogHelper.exception(e);
                    }
                }

                @Override
                public void onNeutral() {
                    try {
                        // 타테이블에 추가한다. A10 -> A9
                        defaultApp.tableBL.moveExistTable(defaultApp.moveCommand.getSourceOrderHs(), tab);
                        FragmentHelper.getInstance().tableBaseFragment.moveTableBtn.setChecked(false);
                        FragmentHelper.getInstance().tableBaseFragment.onClickMoveBtn();
                        FragmentHelper.getInstance().getTableBaseFragment().changeFloor(tab.getTabGrpCode());
                        String sourceTable = defaultApp.moveCommand.getSourceTab().getName();
                        String targetTable = tab.getName();
                        String serverName= defaultApp.moveCommand.getSourceOrderHs().get(0).getServingEmpInfo().getName0();
                        FragmentHelper.getInstance().tableBaseFragment.printTableAction(1, sourceTable, targetTable, serverName);
                    } catch (Exception e) {
                        LogHelper.exception(e);
                    }
                }

                @Override
                public void onCancel() {
                    FragmentHelper.getInstance().tableBaseFragment.moveTableBtn.setChecked(false);
                    FragmentHelper.getInstance().tableBaseFragment.onClickMoveBtn();
                }

                @Override
                public void onExit() {
                }
            });
            dlg.setOnlyOk(false);
            // The neutral button appears only when enabled. Here it carries the same label key
            // that the other two dialogs use for their confirm button, and like them it moves the
            // orders in unchanged.
            dlg.setEnableNeutral(true);
            dlg.setTitle(LanguageUtil.getInstance().get(6321));
            dlg.setMsg(StringUtils.replaceEach(LanguageUtil.getInstance().get(1327), new String[]{"{0}", "{1}"}, new String[]{defaultApp.moveCommand.getSourceOrderHs().get(0).getTab().getName(), tab.getName()}));
            dlg.setOk(LanguageUtil.getInstance().get(1253));
            dlg.setNeutral(LanguageUtil.getInstance().get(1252));
            dlg.setCancel(LanguageUtil.getInstance().get(1100));
            dlg.show();
        }
    }

    /**
     * Empty hook called after each combine, after the floor reload. Subclasses can override it to
     * react to a merge.
     */
    protected void onTableCombineAction() {

    }

    /**
     * First tap in link mode. An unlinked table asks for confirmation and then becomes the main
     * table awaiting companions. A main table reloads its current companions into linkCommand and
     * dims them all. A companion table does the same with its parent as the main table. In every
     * branch the state ends as link-select.
     */
    private void onTableLinkAction() {
        tab.resetTabLinksChild();
        tab.resetTabLinksParent();
        final List<TabLink> tabChildLinks = tab.getTabLinksChild();
        final List<TabLink> tabParentLinks = tab.getTabLinksParent();
        final int tabChildLinkSize = tabChildLinks.size();
        final int tabParentLinkSize = tabParentLinks.size();

        // Nothing is stored until the dialog is confirmed. Declining leaves the state unchanged,
        // so the next tap starts the link flow again.
        if (tabParentLinkSize == 0 && tabChildLinkSize == 0) {
            // 연결할 테이블이 없다면, 연결할 테이블상태로 전환
            MessageDialog dlg = new MessageDialog(getContext(), new MessageDialog.MessageButtonClickListener() {
                @Override
                public void onConfirm() {
                    // 주 테이블을 타겟테이블로 저장
                    defaultApp.linkCommand.setSourceTab(tab);
                    // 연결할 테이블 선택상태로 전화
                    defaultApp.setTableActionState(TableBaseFragment.TABLE_LINK_SELECT_ACTION);
                    FragmentHelper.getInstance().tableBaseFragment.showMsg("Table Selection State");
                    // 선택테이블을 선택된 테이블로 변경
                    touchOn();
                }

                @Override
                public void onNeutral() {
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onExit() {
                }
            });
            dlg.setOnlyOk(false);
            dlg.setTitle("Link Table");
            dlg.setMsg(LanguageUtil.getInstance().get(1321));
            dlg.setOk("Yes");
            dlg.setCancel("No");
            dlg.show();
        } else {
            if (tabChildLinkSize > 0) {
                touchOn();

                defaultApp.linkCommand.setSourceTab(tab);
                for (TabLink tabLink : tabChildLinks) {
                    // Tiles are found by tab-code tag inside roomAreaFrm. A companion with no tile
                    // there, for example one on another floor, is not dimmed but is still added as
                    // a link target.
                    TableItemView tableItemView = (TableItemView) FragmentHelper.getInstance().tableBaseFragment.roomAreaFrm.findViewWithTag(tabLink.getLinktabCode());
                    if (tableItemView != null) {
                        tableItemView.touchOn();
                    }
                    defaultApp.linkCommand.addTargetTab(tabLink.getChildTabInfo());
                }
                defaultApp.setTableActionState(TableBaseFragment.TABLE_LINK_SELECT_ACTION);
                FragmentHelper.getInstance().tableBaseFragment.showMsg("Table Selection State : 주 테이블 선택");
            } else if (tabParentLinkSize > 0) {
                // Only the first parent link is followed. The companion list comes from the
                // parent's cached relation and is not reset here.
                TabLink tabLink = tabParentLinks.get(0);
                Tab parentTab = tabLink.getParentTabInfo();
                List<TabLink> parentTabChildLinks = parentTab.getTabLinksChild();

                defaultApp.linkCommand.setSourceTab(parentTab);
                TableItemView mainTableItemView = (TableItemView) FragmentHelper.getInstance().tableBaseFragment.roomAreaFrm.findViewWithTag(parentTab.getTabCode());
                if (mainTableItemView != null) {
                    mainTableItemView.touchOn();
                }
                for (TabLink tabChildLink : parentTabChildLinks) {
                    // Here the lookup uses the link target code, as in the branch above.
                    TableItemView tableItemView = (TableItemView) FragmentHelper.getInstance().tableBaseFragment.roomAreaFrm.findViewWithTag(tabChildLink.getLinktabCode());
                    if (tableItemView != null) {
                        tableItemView.touchOn();
                    }
                    defaultApp.linkCommand.addTargetTab(tabChildLink.getChildTabInfo());
                }
                defaultApp.setTableActionState(TableBaseFragment.TABLE_LINK_SELECT_ACTION);
                FragmentHelper.getInstance().tableBaseFragment.showMsg("Table Selection State : 보조 테이블 선택");
            }
        }
    }

    /**
     * Later taps in link mode. Each table is classed as unlinked (0), main (1) or companion (2).
     * Child links are checked first, so a table that has both kinds of links counts as main. Only
     * linkCommand, the dimming and link deletion are affected here; no new link is written by this
     * method.
     */
    private void onTableLinkSelectAction() {
        tab.resetTabLinksChild();
        tab.resetTabLinksParent();
        final List<TabLink> tabChildLinks = tab.getTabLinksChild();
        final List<TabLink> tabParentLinks = tab.getTabLinksParent();
        final int tabChildLinkSize = tabChildLinks.size();
        final int tabParentLinkSize = tabParentLinks.size();

        int tabState = 0;
        if (tabChildLinkSize == 0 && tabParentLinkSize == 0) {
            // 연결테이블이 없는 테이블은 일반테이블취급
            tabState = 0;
        } else if (tabChildLinkSize > 0) {
            // 자신이 주 테이블인 경우
            tabState = 1;
        } else if (tabParentLinkSize > 0) {
            // 자신이 보조테이블인 경우(주테이블을 기준으로 조사), 보조테이블의 부모테이블을 조사해야 한다.
            tabState = 2;
        }

        // Resolves the main table of the tapped table's group: its own code when it is main, the
        // parent's code when it is a companion.
        String tabCode = null;
        if (tabState == 1 || tabState == 2) {
            // 자신이 주, 보조테이블인 경우 (주테이블을 기준으로 조사)
            if (tabState == 1) {
                tabCode = tab.getTabCode();
            } else if (tabState == 2) {
                tabCode = tabParentLinks.get(0).getParentTabInfo().getTabCode();
            }

            // 타겟 주테이블과 연결할 테이블의 주테이블이 같은 테이블인지 조사
            if (defaultApp.linkCommand.getSourceTab().getTabCode().equals(tabCode)) {
                // 자신의 테이블이면서 주 테이블인 경우
                if (tabState == 1) {
                    // Tapping the current source main table again offers to dissolve the whole
                    // group. On confirm, all of the source's child link rows are deleted,
                    // linkCommand is reset, the state returns to none, the link toggle is
                    // unchecked and the floor is redrawn.
                    MessageDialog dlg = new MessageDialog(getContext(), new MessageDialog.MessageButtonClickListener() {
                        @Override
                        public void onConfirm() {
                            try {
                                Log.d("DELETE", "====================>" + defaultApp.linkCommand.getSourceTab().getTabLinksChild());
                                Log.d("INSERT", "====================>" + defaultApp.linkCommand.getSavedTabLinkList());

                                defaultApp.tableBL.deleteTableLink(defaultApp.linkCommand.getSourceTab().getTabLinksChild());
                                defaultApp.linkCommand.reset();
                                defaultApp.setTableActionState(TableBaseFragment.TABLE_NONE_ACTION);
                                FragmentHelper.getInstance().tableBaseFragment.linkTableBtn.setChecked(false);
                                FragmentHelper.getInstance().tableBaseFragment.showMsg("Main Table deselected");
                                FragmentHelper.getInstance().tableBaseFragment.refresh();
                            } catch (Exception e) {
                                LogHelper.exception(e);
                            }
                        }

                        @Override
                        public void onNeutral() {
                        }

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onExit() {
                        }
                    });
                    dlg.setOnlyOk(false);
                    dlg.setTitle("Link Table");
                    dlg.setMsg(LanguageUtil.getInstance().get(1322));
                    dlg.setOk("Yes");
                    dlg.setCancel("No");
                    dlg.show();
                } else {
                    // A companion already in the source's group toggles membership.
                    // addAndRemoveTargetTab returning true means it was added, so the tile is
                    // dimmed. False means it was removed, so the tile is restored.
                    if (defaultApp.linkCommand.addAndRemoveTargetTab(tab)) {
                        FragmentHelper.getInstance().tableBaseFragment.showMsg("Link Table Added : " + tab.getTabCode());
                        touchOn();
                    } else {
                        FragmentHelper.getInstance().tableBaseFragment.showMsg("Link Table Deleted : " + tab.getTabCode());
                        touchOff();
                    }
                }
            } else {
                // 자신의 테이블이 아닌데, 주 테이블인 경우, 보조 테이블인 경우임
                String mainLink =   LanguageUtil.getInstance().get(1582);
                // A table that belongs to a different group cannot be added. Only a toast is shown
                // and linkCommand is untouched.
                CToast.show(mContext, mainLink, Toast.LENGTH_SHORT);
            }
        } else if (tabState == 0) {
            // An unlinked table toggles in and out of the pending target set, using the same add
            // and remove rule as group members above.
            if (defaultApp.linkCommand.addAndRemoveTargetTab(tab)) {
                FragmentHelper.getInstance().tableBaseFragment.showMsg("Link Table Added : " + tab.getTabCode());
                touchOn();
            } else {
                FragmentHelper.getInstance().tableBaseFragment.showMsg("Link Table Deleted : " + tab.getTabCode());
                touchOff();
            }
        }
    }

    /**
     * Toggles a table between order-complete and serving-complete after a confirmation. Any other
     * process type, or no process record, makes the tap do nothing and leaves serving mode on.
     * Both confirmations save the new type, redraw the tile and end serving mode.
     */
    private void onTableServingAction() {
        final TabProc tabProc = tab.getTabProc();

        if (tabProc != null && tabProc.getProcType() == TabProc.ORDER_COMPLETE_STATE) {
            MessageDialog dlg = new MessageDialog(getContext(), new MessageDialog.MessageButtonClickListener() {
                @Override
                public void onConfirm() {
                    // The record is saved before init so that the redraw and any other reader of
                    // the stored record see the new process type.
                    tabProc.setProcType(TabProc.SERVING_COMPLETE_STATE);
                    tabProc.update();
                    init(); // 테이블을 갱신한다.
                    FragmentHelper.getInstance().getTableBaseFragment().servingTableBtn.setChecked(false);
                    FragmentHelper.getInstance().getTableBaseFragment().onClickServingTableBtn();
                }

                @Override
                public void onNeutral() {
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onExit() {
                }
            });
            dlg.setOnlyOk(false);
            dlg.setTitle("Serving Table");
            dlg.setMsg(LanguageUtil.getInstance().get(1331));
            dlg.setOk("Yes");
            dlg.setCancel("No");
            dlg.show();
        } else if (tabProc != null && tabProc.getProcType() == TabProc.SERVING_COMPLETE_STATE) {
            MessageDialog dlg = new MessageDialog(getContext(), new MessageDialog.MessageButtonClickListener() {
                @Override
                public void onConfirm() {
                    // Confirming on a served table sets it back to order-complete. The closing
                    // message reports the serving as complete.
                    tabProc.setProcType(TabProc.ORDER_COMPLETE_STATE);
                    tabProc.update();
                    init(); // 테이블을 갱신한다.
                    FragmentHelper.getInstance().getTableBaseFragment().servingTableBtn.setChecked(false);
                    FragmentHelper.getInstance().getTableBaseFragment().onClickServingTableBtn();
                    FragmentHelper.getInstance().tableBaseFragment.showMsg("Serving Table is complete : " + tab.getName());

                }

                @Override
                public void onNeutral() {
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onExit() {
                }
            });
            dlg.setOnlyOk(false);
            dlg.setTitle("Serving Table");
            dlg.setMsg(LanguageUtil.getInstance().get(1741));
            dlg.setOk("Yes");
            dlg.setCancel("No");
            dlg.show();
        }
    }

    /**
     * Only a table whose process record is payment-complete can be cleared. Confirming deletes
     * that record and redraws the tile from the tab's current state. Any other table gets an
     * information dialog with a single button.
     */
    private void onTableClearAction() {
        // 결제완료 테이블에 대해서만 clear 동작처리
        final TabProc tabProc = tab.getTabProc();
        if (tabProc != null && tabProc.getProcType() == TabProc.PAYMENT_COMPLETE_STATE) {
            MessageDialog dlg = new MessageDialog(getContext(), new MessageDialog.MessageButtonClickListener() {
                @Override
                public void onConfirm() {
                    tabProc.delete();
                    init(); // 테이블을 갱신한다.
                    FragmentHelper.getInstance().getTableBaseFragment().clearTableBtn.setChecked(false);
                    FragmentHelper.getInstance().getTableBaseFragment().onClickServingTableBtn();
                    String tableClear = LanguageUtil.getInstance().get(6474);
                    String clearTable = LanguageUtil.getInstance().get(5105);
                    CToast.show(mContext, tableClear+" : "+clearTable+":"+tab.getName(), Toast.LENGTH_SHORT);
                }

                @Override
                public void onNeutral() {
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onExit() {
                }
            });
            dlg.setOnlyOk(false);
            dlg.setTitle("Clear Table");
            dlg.setMsg(LanguageUtil.getInstance().get(1338));
            dlg.setOk("Yes");
            dlg.setCancel("No");
            dlg.show();
        } else {
            // An information-only dialog. setOnlyOk(true) together with an empty cancel label
            // leaves one button, and none of the callbacks does anything.
            MessageDialog dlg = new MessageDialog(getContext(), new MessageDialog.MessageButtonClickListener() {
                @Override
                public void onConfirm() {
                }

                @Override
                public void onNeutral() {
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onExit() {
                }
            });
            dlg.setOnlyOk(true);
            dlg.setTitle(LanguageUtil.getInstance().get(6463));
            dlg.setMsg("결재 완료된 경우 초기화 가능합니다.");
            dlg.setOk(LanguageUtil.getInstance().get(1154));
            dlg.setCancel("");
            dlg.show();
        }
    }

    /**
     * Sends the kitchen ticket for the table's last order again. Every current item is first
     * marked as not yet ordered so the whole order goes to the kitchen. The job is queued only
     * when OrderUtil.isKitchenPrinter accepts the item list. The finally block resets the
     * kitchen-reprint toggle in every case, including the early return for a table with no orders.
     */
    private void onTableReprintKitchenAction() {
        Log.d(TAG, "onTableReprintKitchenAction: 주방주문서 재출력");

        List<OrderH> orderHList;

        try {
            orderHList = tab.getOrderHs();

            if ((orderHList == null) || (orderHList != null && orderHList.size() <= 0)) {
                return;
            }

            // The last list entry is reprinted. For example, with three orders, index 2 is used.
            int i = orderHList.size() - 1;
            OrderH orderH = orderHList.get(i);
            OrderCheck orderCheck = _orderBL.getOrderByOrderHId(orderH.get_id());

            List<OrderItem> newOrderItem = orderCheck.getCurrentOrderItemList();
            if (newOrderItem.size() > 0) {
                for (OrderItem orderItem : newOrderItem) {
                    // 모든 항목을 다시 출력 대상으로 표시한다.
                    orderItem.setisOrderedItem(false);
                }
            }

            // The bound print data gets the full printer list from the DAO session and, further
            // down, an isKitchenRePrint flag. The Kitchen print job reads both from the map.
            Map<String, Object> bindDataMap = printDataBind.createBindData(orderCheck);
            List<ItemPrinter> itemPrinterList = defaultApp.getDaoSession().getItemPrinterDao().loadAll();
            bindDataMap.put("itemPrinterList", itemPrinterList);
            
            List<OrderItem> newOrderItemList = orderCheck.getCurrentOrderItemList();
            if (OrderUtil.isKitchenPrinter(newOrderItemList)) {
                bindDataMap.put("isKitchenRePrint", true);
                DeviceController.getInstance().getPrintManager()
                        .addPrintData(getContext(), "Kitchen", bindDataMap);
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        } finally {
            FragmentHelper.getInstance().tableBaseFragment.reprintKitchenBtn.setChecked(false);
            FragmentHelper.getInstance().tableBaseFragment.onClickReprintKitchenBtn();
        }

    }

    /**
     * Reprints the customer check. With one order it prints at once. With several it opens a
     * single-choice picker. With none nothing happens and the reprint toggle stays on. Printing
     * happens only when isOrderCheck() is true, but in the one-order and picked cases the toggle
     * is reset either way.
     */
    private void onTableReprintAction() {
        final List<OrderH> orderHList = tab.getOrderHs();
        final int orderHListSize = orderHList.size();

        if (orderHListSize == 1) {
            // 영수증 재출력
            try {
                OrderBL orderBL = OrderBL.getInstance();
                OrderCheck orderCheck = orderBL.getOrderByOrderHId(orderHList.get(0).get_id());
                if (orderCheck != null) {
                    Map<String, Object> bindDataMap = printDataBind.createBindData(orderCheck);
                    if (orderCheck.isOrderCheck()) {
                        DeviceController.getInstance().getPrintManager().addPrintData(getContext(), "OrderCheck", bindDataMap);
                    }
                }
                FragmentHelper.getInstance().tableBaseFragment.reprintBtn.setChecked(false);
                FragmentHelper.getInstance().tableBaseFragment.onClickReprintBtn();

            } catch (Exception e) {
                LogHelper.exception(e);
            }
        } else if (orderHListSize > 1) {
            final ChoiceDlgFragment choiceFragment = ChoiceDlgFragment.newInstance((DefaultActivity) getContext(), tab, ChoiceDlgFragment.SINGLE_CHOICE_MODE);
            choiceFragment.setShowsDialog(true);

            choiceFragment.setOnClickSelectBtnListener(new ChoiceDlgFragment.OnClickInterface() {
                @Override
                public void onClickSelectBtn() {
                    try {
                        List<ChoiceSlipItemView> selectedSpliteItemViewList = choiceFragment.getSelectedSplitItemViewList();
                        int selectedSpliteItemViewListSize = selectedSpliteItemViewList.size();
                        if (selectedSpliteItemViewListSize > 0) {
                            // 영수증 재출력
                            OrderBL orderBL = OrderBL.getInstance();
                            OrderCheck orderCheck = orderBL.getOrderByOrderHId(selectedSpliteItemViewList.get(0).getOrderH().get_id());
                            if (orderCheck != null) {
                                Map<String, Object> bindDataMap = printDataBind.createBindData(orderCheck);
                                if (orderCheck.isOrderCheck()) {
                                    // This path queues the job through the fragment's
                                    // deviceController field, while the one-order path goes
                                    // through DeviceController.getInstance().
                                    FragmentHelper.getInstance().tableBaseFragment.deviceController.getPrintManager()
                                            .addPrintData((DefaultActivity) getContext(), "OrderCheck", bindDataMap);
                                }
                            }
                            FragmentHelper.getInstance().tableBaseFragment.reprintBtn.setChecked(false);
                            FragmentHelper.getInstance().tableBaseFragment.onClickReprintBtn();
                            choiceFragment.dismiss();
                        }
                    } catch (Exception e) {
                        LogHelper.exception(e);
                    }
                }
            });
            choiceFragment.show(((DefaultActivity) getContext()).getFragmentManager(), "choiceDlgFragment");
        }
    }

    /**
     * Opens a table's order screen. Toolbar buttons are reset first. Several orders open the
     * fragment's choice dialog. One order, or none, opens the order screen: either after a network
     * fetch when the POS mode is "PK101", or directly with the table code and the order id.
     */
    private void onTableNoneAction() {
        // 비작업영역의 테이블을 선택했다면,
        // 각층의 테이블들을 초기화시킨다.
        FragmentHelper.getInstance().tableBaseFragment.resetButton();

        // 선택된 테이블에 주문이 있는지를 조사한다.
        final List<OrderH> orderHlist = tab.getOrderHs();
        if (orderHlist.size() > 1) {
            FragmentHelper.getInstance().showChoiceDlgFragment(tab);
        } else {
            String orderHId = null;
            if (orderHlist.size() == 1) {
                orderHId = orderHlist.get(0).get_id();
            }

            if ("PK101".equals(Configs.getPosMode())) {

                OrderInfoRequest req = new OrderInfoRequest();

                if (orderHlist.size() == 1) {
                    OrderH orderH = orderHlist.get(0);
                    req.setHdate(orderH.getHdate());
                    req.setHno(orderH.getHno());
                    req.setPosCode(orderH.getPosCode());
                    req.setEmpCode(Configs.getEmpCode());
                    req.setTabCode(tab.getTabCode());
                } else if (orderHlist.size() == 0) {
                    req.setHdate(null);
                    req.setHno(null);
                    req.setPosCode(null);
                    req.setEmpCode(Configs.getEmpCode());
                    req.setTabCode(tab.getTabCode());
                }

                // The request runs through netManager and the result arrives in
                // ondownloadListener. Nothing after this line waits for it.
                defaultApp.netManager.downLoadOrderDetailData((DefaultActivity) this.getContext(), req, ondownloadListener);
            } else {
                String tempOrderId = "";
                // An empty order id stands for a table with no order. It is passed to
                // makeRefreshBundle with mode "BS101".
                if (orderHId != null) {
                    tempOrderId = orderHId;
                }
                String mode="BS101";
                Bundle args = OrderUtil.makeRefreshBundle(tab.getTabCode(), tempOrderId, mode);
                FragmentHelper.getInstance().showOrderBaseFragment(true, args);
            }
        }
    }

    /**
     * Result codes "0" and "6725" both open the order screen. Any other code is parsed as an
     * integer and used as a language key for an alert popup. Integer.parseInt throws
     * NumberFormatException on a non-numeric code, and call passes that to its caller.
     */
    ICallback<OrderInfoResponse> ondownloadListener = new ICallback<OrderInfoResponse>() {
        @Override
        public void call(final OrderInfoResponse result) throws Exception {

            if ("0".equals(result.getResultCode())) {
                moveOrderFragment(result);
            }else if ("6725".equals(result.getResultCode())) {
                moveOrderFragment(result);
            } else {
                int codeOrder = Integer.parseInt(result.getResultCode());
                String notiText = LanguageUtil.getInstance().get(codeOrder);
                AlertPopupFragment alertpop = AlertPopupFragment_.builder().titleCode(6463).defaultText(notiText).build();
                alertpop.show(((DefaultActivity) TableItemView.this.getContext()).getFragmentManager(), "AlertPopupFragment");

            }
        }
    };

    /**
     * A null result opens the screen with an empty order id. Otherwise the id of the response's
     * order header is used.
     */
    public void moveOrderFragment(OrderInfoResponse result) {
        String orderHId = "";

        if (result != null) {
            orderHId = result.getOrderH().get_id();
        }

        String mode="BS101";
        Bundle args = OrderUtil.makeRefreshBundle(tab.getTabCode(), orderHId, mode);
        FragmentHelper.getInstance().showOrderBaseFragment(true, args);
    }

    /**
     * Handles a tap in tender mode. It marks this tile as the selection, undims the previously
     * tapped tile, records the current tab and loads the table's orders into the fragment's order
     * panel. With two or more orders, repeated taps step through them, and the arrows are shown.
     * Errors are logged and leave the panel as it was.
     */
    private void onTableTenderAction() {
        try {
            // 선택된 테이블을 결재모드에 맞제 재조정한다.

            touchOn();
            if (beforeClickTableItemView != null)
                beforeClickTableItemView.touchOff();
            defaultApp.setCurrentClickTab(tab);

            // Orders are fetched by condition on the tab code here instead of through
            // tab.getOrderHs, and the result is kept in the orderHs field for the title-area
            // listener.
            orderHs = defaultApp.tableBL.getOrderHListByCondition(tab.getTabCode());
            int orderHsSize = orderHs.size();

            // 여러건의 주문일 경우
            // 하나의 주문기준으로 아이템리스트를 fetch하고,
            // arrow버튼을 통해 넘길수있도록 한다.
            if (orderHsSize > 0) {
                Log.d(TAG, "orderHsSize:" + orderHsSize);
                Log.d(TAG, "tableOrderClickCnt: " + tableOrderClickCnt);
                if (orderHsSize >= 2) {
                    // The modulo keeps the index valid if the list has shrunk since the last tap.
                    // For example, with a count of 2 and now 2 orders, 2 % 2 gives 0. With 3
                    // orders, successive taps show orders 0, 1 and 2, and the count then wraps to
                    // 0.
                    orderH = orderHs.get(tableOrderClickCnt % orderHsSize);
                    tableOrderClickCnt++;
                    if (tableOrderClickCnt >= orderHsSize) tableOrderClickCnt = 0;
                    FragmentHelper.getInstance().getTableBaseFragment().getTableOrderView().orderLeftArrow.setVisibility(View.VISIBLE);
                    FragmentHelper.getInstance().getTableBaseFragment().getTableOrderView().orderRightArrow.setVisibility(View.VISIBLE);
                } else {
                    orderH = orderHs.get(0);
                    FragmentHelper.getInstance().getTableBaseFragment().getTableOrderView().orderLeftArrow.setVisibility(View.GONE);
                    FragmentHelper.getInstance().getTableBaseFragment().getTableOrderView().orderRightArrow.setVisibility(View.GONE);
                }
                // The panel gets a copy of OrderCheck's current item list, so the adapter holds
                // its own list. The title-area listener below instead passes
                // orderH.getOrderItems() directly.
                List<OrderItem> orderItems = new ArrayList<OrderItem>();
                OrderCheck orderCheck = new OrderCheck(orderH);
                orderCheck.setCurrentOrderItemList();

                List<OrderItem> orderItemList = orderCheck.getCurrentOrderItemList();
                orderItems.addAll(orderItemList);
                FragmentHelper.getInstance().getTableBaseFragment().setOrderHId(orderH.get_id());
                FragmentHelper.getInstance().getTableBaseFragment().getOrderListAdapter().setItems(orderItems);
                FragmentHelper.getInstance().getTableBaseFragment().getOrderListAdapter().notifyDataSetChanged();
                FragmentHelper.getInstance().getTableBaseFragment().getTableOrderView().setOrderTableName(tab.getName());
                FragmentHelper.getInstance().getTableBaseFragment().getTableOrderView().setOrderTxt(String.format("%s-%s", orderH.getHdate(), orderH.getHno()));
                FragmentHelper.getInstance().getTableBaseFragment().getTableOrderView().setOrderTotalDue(CultureManager.getInstance().currencyFormat(orderH.getTamt()));
                // Closing the panel undims this tile, clears the fragment's order id, empties the
                // list and text fields and hides the panel.
                FragmentHelper.getInstance().getTableBaseFragment().getTableOrderView().setOnClickOrderExitBtnListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            touchOff();
                            FragmentHelper.getInstance().getTableBaseFragment().setOrderHId(null);
                            FragmentHelper.getInstance().getTableBaseFragment().getOrderListAdapter().setItems(new ArrayList<OrderItem>());
                            FragmentHelper.getInstance().getTableBaseFragment().getOrderListAdapter().notifyDataSetChanged();
                            FragmentHelper.getInstance().getTableBaseFragment().getTableOrderView().setOrderTableName("");
                            FragmentHelper.getInstance().getTableBaseFragment().getTableOrderView().setOrderTxt("");
                            FragmentHelper.getInstance().getTableBaseFragment().getTableOrderView().setOrderTotalDue("");
                            FragmentHelper.getInstance().getTableBaseFragment().getTableOrderView().setVisibility(View.GONE);
                        }catch (Exception e){
                            Log.e(TAG, e.toString());
                        }
                    }
                });
                // A tap on the panel's title steps to the next order, using the same counter and
                // wrap rule as the tile tap. It refills the panel without closing it.
                FragmentHelper.getInstance().getTableBaseFragment().getTableOrderView().setOnClickOrderTitleAreaListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int orderHsSize = orderHs.size();
                        // 여러건의 주문일 경우
                        // 하나의 주문기준으로 아이템리스트를 fetch하고,
                        // header를 클릭할경우 tab닫지 않고하되,
                        // 내부적으로 리스트를 재구성한다.
                        if (orderHsSize >= 2) {
                            orderH = orderHs.get(tableOrderClickCnt % orderHsSize);
                            tableOrderClickCnt++;
                            if (tableOrderClickCnt >= orderHsSize) tableOrderClickCnt = 0;
                            FragmentHelper.getInstance().getTableBaseFragment().getTableOrderView().orderLeftArrow.setVisibility(View.VISIBLE);
                            FragmentHelper.getInstance().getTableBaseFragment().getTableOrderView().orderRightArrow.setVisibility(View.VISIBLE);
                        } else {
                            orderH = orderHs.get(0);
                            FragmentHelper.getInstance().getTableBaseFragment().getTableOrderView().orderLeftArrow.setVisibility(View.GONE);
                            FragmentHelper.getInstance().getTableBaseFragment().getTableOrderView().orderRightArrow.setVisibility(View.GONE);
                        }
                        List<OrderItem> orderItems = orderH.getOrderItems();
                        FragmentHelper.getInstance().getTableBaseFragment().setOrderHId(orderH.get_id());
                        FragmentHelper.getInstance().getTableBaseFragment().getOrderListAdapter().setItems(orderItems);
                        FragmentHelper.getInstance().getTableBaseFragment().getOrderListAdapter().notifyDataSetChanged();
                        FragmentHelper.getInstance().getTableBaseFragment().getTableOrderView().setOrderTableName(tab.getName());
                        FragmentHelper.getInstance().getTableBaseFragment().getTableOrderView().setOrderTxt(String.format("%s-%s", orderH.getHdate(), orderH.getHno()));
                        FragmentHelper.getInstance().getTableBaseFragment().getTableOrderView().setOrderTotalDue(CultureManager.getInstance().currencyFormat(orderH.getTamt()));
                    }
                });
                FragmentHelper.getInstance().getTableBaseFragment().getTableOrderView().setVisibility(View.VISIBLE);
            } else {
                FragmentHelper.getInstance().getTableBaseFragment().setOrderHId(null);
                FragmentHelper.getInstance().getTableBaseFragment().getOrderListAdapter().setItems(new ArrayList<OrderItem>());
                FragmentHelper.getInstance().getTableBaseFragment().getOrderListAdapter().notifyDataSetChanged();
                FragmentHelper.getInstance().getTableBaseFragment().getTableOrderView().setOrderTxt("");
                FragmentHelper.getInstance().getTableBaseFragment().getTableOrderView().setOrderTotalDue("");
                FragmentHelper.getInstance().getTableBaseFragment().getTableOrderView().orderLeftArrow.setVisibility(View.GONE);
                FragmentHelper.getInstance().getTableBaseFragment().getTableOrderView().orderRightArrow.setVisibility(View.GONE);
                FragmentHelper.getInstance().getTableBaseFragment().getTableOrderView().setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Per-tile position in the tender cycle. It starts at 0 and survives between taps, and both
     * the tile tap and the title-area listener advance it.
     */
    int tableOrderClickCnt;

    /**
     * Selection is shown only by opacity: 0.5 marks the tile as picked, and touchOff restores 1.
     * Move, link and tender all use this as their only visual mark.
     */
    public void touchOn() {
        tableItemRoot.setAlpha(0.5f);

    }

    public void touchOff() {
        tableItemRoot.setAlpha(1f);
    }

    /**
     * Image mode is honoured only when the tab has a non-empty image name. Otherwise the contents
     * panel is shown even when image mode is requested.
     */
    public void setViewMode(int viewMode) {
        if (viewMode == TABLE_IMAGE_VIEW_MODE && tab.getImage() != null && !tab.getImage().isEmpty()) {
            this.tableView1.setVisibility(View.VISIBLE);
            this.tableView2.setVisibility(View.GONE);
        } else {
            this.tableView1.setVisibility(View.GONE);
            this.tableView2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pulses an empty table that fits a seating search. The table must have info, enough seats for
     * the party, and each requested smoking, window or room flag. A null seat count is treated as
     * 1. For example, 6 guests at 4 seats stops the pulse, and 4 guests at 4 seats allows it. A
     * seat count of 0 skips the capacity test entirely.
     */
    public void startAnimation(int totalGuest, boolean smokingFlag, boolean windowFlag, boolean roomFlag) {

        boolean isAnimation = true;

        TabInfo tabInfo = tab.getTabInfo();

        if (tabInfo != null) {

            Integer seatCnt = tab.getTabInfo().getSeatcnt();
            if (seatCnt == null) seatCnt = 1;

            boolean _isSmoking = tabInfo.getSmokingFlag();
            boolean _isWindow = tabInfo.getWindowFlag();
            boolean _isRoom = tabInfo.getPrivacyFlag();

            if (totalGuest > 0 && seatCnt > 0 && seatCnt < totalGuest) {
                // 예상 인원보다 작으면
                isAnimation = false;
                Log.d(TAG, "isAnimation1:" + isAnimation);
            } else {
                Log.d(TAG, "isAnimation2:" + isAnimation);
            }

            // Each requested feature must also be present on the table. A feature that was not
            // requested is ignored, so all flags false keeps the capacity result alone.
            if (smokingFlag) {
                isAnimation = isAnimation && _isSmoking;
            }

            if (windowFlag) {
                isAnimation = isAnimation && _isWindow;
            }

            if (roomFlag) {
                isAnimation = isAnimation && _isRoom;
            }

        } else {
            // 테이블에 대한 값이 없으므로 false 처리
            isAnimation = false;
        }

        // When the table qualifies but already has orders, the animation is neither started nor
        // cleared, so a pulse that is already running keeps going.
        if (isAnimation) {
            // table에 order정보가 있으면 animation을 동작하지 않는다.
            if (tab.getOrderHs().size() == 0) {
                // Uses the animation loaded by initTableAction, so init must have run before this
                // is called.
                tableItemRoot.startAnimation(animation);
            }
        } else {
            tableItemRoot.clearAnimation();
        }
    }

    /**
     * Stops any pulse regardless of the table's data.
     */
    public void stopAnimation() {
        tableItemRoot.clearAnimation();
    }

    /**
     * Styles the contents panel for a background state. The empty state takes its drawable and
     * text colour from the colorName preference; an unrecognised name falls back to the same
     * blueExt pair, and the empty state is the only one that shows the plus sign. Every other
     * state has a fixed drawable, a rounded name background and a hidden plus sign. An unlisted
     * state changes no background and leaves textColor at 0, which Android treats as fully
     * transparent.
     */
    public void setThemeColor(int backgroundState) {

        MyPrefs_ prefs = myPrefs;
        int textColor = 0;
        if (backgroundState == TABLE_IMAGE_BACKGRAOUD_EMPTY) {
            if (prefs.colorName().get().equals("blueExt")) {
                tableView2.setBackgroundResource(R.drawable.selector_table_item_empty_blueext);
                textColor = getResources().getColor(R.color.blueExtDark4);
            } else if (prefs.colorName().get().equals("red")) {
                tableView2.setBackgroundResource(R.drawable.selector_table_item_empty_red);
                textColor = getResources().getColor(R.color.red);
            } else if (prefs.colorName().get().equals("purple")) {
                tableView2.setBackgroundResource(R.drawable.selector_table_item_empty_purple);
                textColor = getResources().getColor(R.color.purpleDark);
            } else if (prefs.colorName().get().equals("green")) {
                tableView2.setBackgroundResource(R.drawable.selector_table_item_empty_green);
                textColor = getResources().getColor(R.color.greenDark);
            } else if (prefs.colorName().get().equals("yellow")) {
                tableView2.setBackgroundResource(R.drawable.selector_table_item_empty_yellow);
                textColor = getResources().getColor(R.color.yellowDark);
            } else if (prefs.colorName().get().equals("blue")) {
                tableView2.setBackgroundResource(R.drawable.selector_table_item_empty_blue);
                textColor = getResources().getColor(R.color.blueDark);
            } else {
                tableView2.setBackgroundResource(R.drawable.selector_table_item_empty_blueext);
                textColor = getResources().getColor(R.color.blueExtDark4);
            }
            // The empty theme removes the rounded name background that the occupied themes set, so
            // a tile redrawn after clearing loses it.
            tableName2.setBackgroundResource(android.R.color.transparent);
            plus.setTextColor(textColor);
            plus.setVisibility(View.VISIBLE);
        } else if (backgroundState == TABLE_IMAGE_BACKGRAOUD_ORDER) {
            tableView2.setBackgroundResource(R.drawable.selector_table_item_order);
            textColor = getResources().getColor(R.color.tableItemOrderText);
            tableName2.setBackgroundResource(R.drawable.selector_table_item_empty_round_textview);
            plus.setVisibility(View.GONE);
        } else if (backgroundState == TABLE_IMAGE_BACKGRAOUD_SERVING) {
            tableView2.setBackgroundResource(R.drawable.selector_table_item_serving);
            textColor = getResources().getColor(R.color.tableItemServingText);
            tableName2.setBackgroundResource(R.drawable.selector_table_item_empty_round_textview);
            plus.setVisibility(View.GONE);
        } else if (backgroundState == TABLE_IMAGE_BACKGRAOUD_CLEAR) {
            tableView2.setBackgroundResource(R.drawable.selector_table_item_clear);
            textColor = getResources().getColor(R.color.tableItemClearText);
            tableName2.setBackgroundResource(R.drawable.selector_table_item_empty_round_textview);
            plus.setVisibility(View.GONE);
        } else if (backgroundState == TABLE_IMAGE_BACKGRAOUD_RESERVED) {
            tableView2.setBackgroundResource(R.drawable.selector_table_item_reserved);
            textColor = getResources().getColor(R.color.tableItemReservedText);
            tableName2.setBackgroundResource(R.drawable.selector_table_item_empty_round_textview);
            plus.setVisibility(View.GONE);
        } else if (backgroundState == TABLE_IMAGE_BACKGRAOUD_WAITING) {
            tableView2.setBackgroundResource(R.drawable.selector_table_item_waiting);
            textColor = getResources().getColor(R.color.tableItemWaitingText);
            tableName2.setBackgroundResource(R.drawable.selector_table_item_empty_round_textview);
            plus.setVisibility(View.GONE);
        } else if (backgroundState == TABLE_IMAGE_BACKGRAOUD_ASSIGN) {
            tableView2.setBackgroundResource(R.drawable.selector_table_item_assign);
            textColor = getResources().getColor(R.color.tableItemAssignText);
            tableName2.setBackgroundResource(R.drawable.selector_table_item_empty_round_textview);
            plus.setVisibility(View.GONE);
        } else if (backgroundState == TABLE_IMAGE_BACKGRAOUD_VIP) {
            tableView2.setBackgroundResource(R.drawable.selector_table_item_vip);
            textColor = getResources().getColor(R.color.tableItemVipText);
            tableName2.setBackgroundResource(R.drawable.selector_table_item_empty_round_textview);
            plus.setVisibility(View.GONE);
        }

        // The chosen colour is applied to all eight text views. initTableImage may later override
        // tableName1 when the table has an image.
        tableName1.setTextColor(textColor);
        tableName2.setTextColor(textColor);
        menuName.setTextColor(textColor);
        amount.setTextColor(textColor);
        inTime.setTextColor(textColor);
        elapsedTime.setTextColor(textColor);
        servingEmployee.setTextColor(textColor);
        totalGuest.setTextColor(textColor);

    }
}
