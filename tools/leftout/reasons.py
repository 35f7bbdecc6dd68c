#!/usr/bin/env python3
"""Print the README section "Left out of the build" from a checkout's compile-excludes.txt.

usage: leftout-reasons.py CHECKOUT/compile-excludes.txt [SRC_ROOT] > section.md

SRC_ROOT defaults to CHECKOUT/src/main/java.  It is read (never written) to
 - compact a folder to `dir/*` / `dir/**` only when exactly its files are listed in one family,
 - read the databinding classes to name the left-out or absent views their layouts hold.
Without it nothing is compacted and bindings get the plain reason.
Every listed file is printed exactly once (checked at the end; a mismatch exits 1).
Reasons are given per family below; first matching family wins.
"""
import os
import re
import sys
from collections import OrderedDict, defaultdict

P = 'com/norretix/pos/'


def names(folder, items):
    """Exact class names in one folder, each with its AndroidAnnotations `_` twin, .java or .kt."""
    return r'^%s(%s)_?\.(java|kt)$' % (re.escape(folder), '|'.join(items))


def under(folder):
    return r'^%s.+' % re.escape(folder)


def starts(folder, prefixes):
    return r'^%s(%s)[^/]*$' % (re.escape(folder), '|'.join(prefixes))


# (group, family title, reason sentence, [regexes])
GROUPS = OrderedDict([
    ('old', ('Old generation copies, superseded by a live copy',
             'Callers point at the live copy (the fullest), one copy is compiled, '
             'the others stay in the tree, left out and named here.')),
    ('noroute', ('Screens and classes with no route or caller in this version',
                 'Nothing in this version opens or calls them, and they need more than small mends, so they were '
                 'not mended.')),
    ('unused', ('Classes that nothing calls, that are no screen, command or handler, and need more than small mends',
                'They belong to no job; bringing them in would mean writing outside pieces they alone use.')),
    ('nocompile', ('Classes that cannot be compiled from the tree',
                   'What they extend or take is not in the tree, and nothing in it shows its members.')),
    ('vendor', ('Vendor SDK packages whose outside pieces cannot be had',
                'Their native libraries, vendor jars, sockets or device services are not available here, and the '
                'app code that uses them is itself off the live path.')),
    ('binding', ('Binding classes whose layout holds left-out views',
                 'Generated view bindings compile only when every custom view class of their layout compiles.')),
    ('fallback', ('Does not compile yet: depends on left-out classes',
                  'Live or unclassified code that still fails to compile because it uses classes that are left out '
                  'above, or pieces not yet written; each line leaves the list when its file compiles.')),
])

FAMILIES = [
    # ---- old generation copies -------------------------------------------------------------
    ('old', 'business/us: the old business layer',
     'The live BLs are `business/*` (DefaultApp fields and initBL, OrderBaseFragment imports); the `us/` copies now '
     'take `business.BasBL` (CustomerBL, EmployeeBL, OperationBL and OrderACBL compile), but `TableBL` reads the '
     'removed `DefaultActivity.MOD_DATE` (99 times), `DashboardBL` calls `DefaultApp.addDashboardImageResourceMap`, '
     'which this version lacks, and `SaleBL` needs the old `util/SaleCheck`, an old twin itself; CashierBL, '
     'OrderBL, OrderFinalizerBL, DeliveryBL, ReportBL and CashierOutReportBL build on those.',
     [under(P + 'business/us/')]),
    ('old', 'sync: the old server-sync layer',
     'Live copy `api/usms/*` (NetManager, UpSyncManager, DownloadSynchronizeManager.kt and NetworkManager.kt) with '
     '`models/api/SyncTable`; the `sync/` copies are unused: `DownSyncManager` writes the removed static '
     '`DefaultActivity.downloadFileInfoList` (now a LoginActivity field) and takes the server\'s sync tables as the old '
     '`sync/SyncTable`, and `UpSyncMananger` needs the old `business/us` CashierBL and SaleBL.',
     [under(P + 'sync/')]),
    ('old', 'Old twins of core classes',
     [(r'/util/DeviceController', '`util/DeviceController` gives way to `device/DeviceController` '
                                  '(DefaultApp.deviceCtrl; the util/ copy is never initialised, and it needs the '
                                  'absent IvySerialPort and CDPService)'),
      (r'/util/(OrderCheck|SaleCheck)', '`util/OrderCheck` and `util/SaleCheck` to `order/OrderCheck` and '
                                        '`order/SaleCheck` (the old ones need the `business/us` OrderBL and SaleBL; '
                                        'every caller, the retail screen too, takes the live ones)'),
      (r'/util/(PasswordDlgFragment|PopupSearchByCheckNo)',
       '`util/PasswordDlgFragment` and `util/PopupSearchByCheckNo` to their `common/` copies (the old ones read the '
       'removed `DefaultApp.errorDlg` and use the old `recall/RecallBaseFragment`)'),
      (r'/util/(SimpleDlgFragment|ICallback)', '`util/SimpleDlgFragment` and `util/ICallback` to their `common/` '
                                               'copies'),
      (r'/util/NumPadLayout', '`util/NumPadLayout` to `view/NumPadLayout`'),
      (r'^com/norretix/pos/(CommonDialogFragment|IRefresh)', 'the root `CommonDialogFragment` and `IRefresh` to '
                                                            '`common/CommonDialogFragment` and `payment/IRefresh`'),
      (r'/db/DBUtil', '`db/DBUtil` (unused) to `util/DBUtil`'),
      (r'/databinding/DialogVanProgressBinding', '`databinding/DialogVanProgressBinding` to '
                                                 '`com/dornelix/van/databinding/DialogVanProgressBinding`')],
     [names(P + 'util/', ['DeviceController', 'OrderCheck', 'SaleCheck', 'ICallback', 'PasswordDlgFragment',
                          'PopupSearchByCheckNo', 'NumPadLayout', 'SimpleDlgFragment']),
      names(P, ['CommonDialogFragment', 'IRefresh']),
      names(P + 'db/', ['DBUtil']),
      names(P + 'databinding/', ['DialogVanProgressBinding'])]),
    ('old', 'Stale generated classes and old login dialogs',
     '`login/LoginController.kt` replaces the stale generated `LoginController_`, which cannot extend that final '
     'Kotlin class; the login builds the Kotlin `AuthDialogFragment` itself, so `AuthDialogFragment_` is old too.',
     [r'^%slogin/LoginController_\.java$' % P,
      r'^%slogin/AuthDialogFragment_\.java$' % P,
      names(P + 'login/', ['StoreSelectDialogFragment', 'PosIdSelectDialogFragment', 'OrderPosSetDialogFragment'])]),
    ('old', 'Top-level order/ copies of order/manual',
     'Live copies in `order/manual/` (OrderBaseFragment, ManualController, RetailOrderBaseFragment); the old '
     '`ManualLayout` reads the removed `DefaultApp.errorDlg` and the old `util/OrderCheck`. (The top-level '
     '`ManualItemDiscountLayout` compiles: the retail manual layout holds it.)',
     [starts(P + 'order/', ['Kitchenmemo', 'PriceChange']),
      names(P + 'order/', ['ManualLayout', 'ManualHoldTimeLayout', 'ManualItemDiscountLayout',
                           'ManualKitchenMemoLayout', 'ManualPriceChangeLayout'])]),
    ('old', 'Top-level order/ copies of order/menu',
     'Live copies `order/menu/MenuLayout`, `order/menu/MenuItemView` (OrderBaseFragment imports) and the '
     'modifier and set-menu views in `order/menu/toppingmenu/` and `order/menu/setmenu/`; the old `MenuLayout` takes the '
     'menu items of `ItemBL.getMenuItemListByItemGrpCode` as a list of names and calls '
     '`DefaultApp.setDefaultMessageAlarm`, which this version lacks; MenuGrpView and MenuItemView need it.',
     [names(P + 'order/', ['MenuLayout', 'MenuItemView', 'MenuGrpView']),
      starts(P + 'order/', ['Modifier', 'Setmenu', 'SetitemMember'])]),
    ('old', 'Top-level order/ copies of order/view',
     'Live copies in `order/view/` (FunctionView, OrderItemView, OrderKitchenmemoView, OrderModifieritmView, '
     'OrderSetitemView, HoldItemView).',
     [names(P + 'order/', ['FunctionView', 'OrderItemView', 'OrderKitchenmemoView', 'OrderModifieritmView',
                           'OrderSetitemView', 'HoldOrderItemView'])]),
    ('old', 'Top-level order/ copies of order/split',
     'Live copies in `order/split/` (FragmentHelper); `order/OrderSplitFragment` needs the old `business/us/OrderBL` '
     'and `util/OrderCheck`, and the page and check views need it.',
     [starts(P + 'order/', ['OrderSplit'])]),
    ('old', 'Old order dialogs',
     'Live copies `order/dialog/CombineFragment` and `order/dialog/OrderHoldListFragment` (FragmentHelper, '
     'FunctionController), `order/customer/*` (customer search and register) and `order/dialog/menusearch/*` '
     '(menu search); the old `CombineFragment` and `OrderHoldListFragment` need the old `business/us/OrderBL`, '
     '`util/OrderCheck` and `tender/TenderCheckItemView`, and the old customer dialogs call '
     '`DefaultActivity.hideSoftKeyboard`, which this version lacks.',
     [names(P + 'order/', ['CombineFragment', 'OrderHoldListFragment', 'CustomerRegisterDlgFragment',
                           'CustomerSearchItemView']),
      starts(P + 'order/', ['MenuSearch']),
      names(P + 'order/dialog/', ['CustomerSearchDlgFragment', 'MenuSearchDlgFragment'])]),
    ('old', 'recall: the old receipt-recall screen',
     'Live copy `receiptmanagement/` (`FragmentHelper.recallBaseFragment = ReceiptManagementFragment.getInstance()`); '
     '`RecallBaseFragment` calls print bindings for the old `util/SaleCheck` that PrintDataBind no longer has, the rest '
     'need the old `business/us/SaleBL`.',
     [under(P + 'recall/')]),
    ('old', 'Old cashier-out report popups',
     'Live copies `report/dialog/CashierOutReportPopupFragment` (imported by `cashier/CashierOutBaseFragment` and '
     '`report/impl/SalesCashierOutFragment`) and `report/MiddleCashierOutReportPopupFragment` (TableBaseFragment, '
     'FunctionController.kt); the US `cashier/` copy calls print bindings on CommonUtil (now in PrintDataBind, without '
     'the AuthResponse one) and its sub-views need it; the `cashier/kr/` and `table/` copies use the old '
     '`util/DeviceController`.',
     [under(P + 'cashier/kr/'),
      names(P + 'cashier/', ['CashierOutReportPopupFragment', 'CashierOutReportPopupSubView_(a|b|cd|e|f|gh)',
                             'CashUnitRowView']),
      starts(P + 'table/', ['MiddleCashierOutReportPopup'])]),
    ('old', 'pay',
     '`pay/` duplicates `cashinout/` (PayDlgFragment, AccountGrpView; FragmentHelper uses cashinout) and has no users; '
     '`pay/PayDlgFragment` calls `DefaultActivity.hideSoftKeyboard`, which this version lacks.',
     [under(P + 'pay/'), under(P + 'cash/'), under(P + 'giftcard/')]),
    ('old', 'Old Korean tender controllers (tender/dialog/kr)',
     'Live copies `tender/dialog/us/TenderCardPaymentController` and `TenderCashPaymentController` '
     '(PaymentControllerFactory); the `kr/` ones extend the old `tender/dialog/TenderPaymentBaseController` and print '
     'through the old `print/PrintService` and `XMLPrintService`, and nothing calls them.',
     [names(P + 'tender/dialog/kr/', ['TenderCardPaymentController', 'TenderCashPaymentController'])]),
    ('nocompile', 'Braveto sign-pad service',
     '`servicesign/SignServiceBraveto_` is the generated subclass of `SignServiceBraveto`, which is not in the tree; '
     'its pad protocol shows nowhere in it, and nothing builds the `_` class.',
     [names(P + 'servicesign/', ['SignServiceBraveto'])]),
    ('old', 'Legacy VanIf, sign-pad and serial-MSR cluster',
     'No screen or handler reaches it at runtime (`util/DeviceController.initVan` is called only by '
     '`tender/dialog/kr/*`, `initDevices`/`initSignPad` by nobody); card payments go through `payment/*` and the '
     'live `tender/dialog/us/*` over `com/dornelix/van`. The cluster needs the absent `VanIf`, `util/HexUtils`, '
     '`SignViewImage` and the vendor SDKs below.',
     [under(P + 'servicevan/'), under(P + 'servicesign/'), under(P + 'tender/dialog/kr/'),
      names(P + 'servicemsr/', ['CardReader', 'SecureService'])]),
    ('old', 'Old tender UI',
     'Nothing shows it: FragmentHelper maps TENDER_BASE_FRAGMENT to `order/complex/ComplexBaseFragment` and the check '
     'list to `orderlist/CheckListFragment` and the check item to `orderlist/CheckItemView`; the offline-card '
     'controller `PaymentControllerFactory` takes is `tender/dialog/ivy/TenderOfflineCCPaymentController`; the live payment classes are `payment/*` (PaymentControllerFactory, '
     'PaymentBaseController, BasePaymentFragment); it calls FragmentHelper methods this version lacks '
     '(showRetailOrderBaseFragment, getTenderBaseFragment), print bindings for the old `util/OrderCheck`, the absent '
     '`tender/Mail`, and its factory returns `tender/dialog/us` controllers that no longer extend '
     '`TenderPaymentBaseController`; `TenderCheckItemView` serves only the old `order/OrderHoldListFragment` and '
     '`order/CombineFragment`.',
     [names(P + 'tender/', ['TenderBaseFragment', 'TenderCheckListFragment', 'TenderLeftcontentsOrderitemInfo',
                            'TenderLeftcontentsOrderpaymentInfo', 'TenderPaymentListAdapter', 'TenderSaleListAdapter',
                            'TenderSaleListItemView', 'TenderCheckOrdertemListItemView', 'TenderSendEmail',
                            'TenderCheckItemView', 'TenderCheckOrderItemListAdapter']),
      names(P + 'tender/dialog/', ['TenderPaymentControllerFactory', 'TenderPaymentBaseController',
                                   'TenderBasePayment']),
      names(P + 'tender/dialog/us/', ['TenderOfflineCCPayment', 'TenderOfflineCCPaymentController'])]),
    ('old', 'Old Ivy payment family (tender/dialog/ivy)',
     'Live copies in `payment/*` (PaymentFactory and Payment, card/cash/point fragments, `cancel/VoidPayment`, the '
     '`payment/` finalize listeners); the Ivy factory\'s users are dead, and `IvyCardOfflinePayment` and '
     '`IvyStampPayment` serve actions (ACTION_SALE_CARD_OFFLINE, ACTION_SALE_STAMP) that nothing sends. They need the '
     'old `util/DeviceController_` (absent) and `util/OrderCheck`, and the absent `LogFileUtil`.',
     [names(P + 'tender/dialog/ivy/', ['IvyPaymentFactory', 'IvyPayment', 'IvyCardPayment', 'IvyCashPayment',
                                       'IvyCashPaymentFragment', 'IvyPointPayment', 'IvyPointPaymentFragment',
                                       'IvySimplePayment', 'IvyStampPayment', 'IvyVoidPayment',
                                       'IvyPartialVoidPayment', 'IvyTenderPaymentCancel',
                                       'IvyInputPaymentAmountFragment', 'IvyCardOfflinePaymentFragment',
                                       'IvyCardOfflinePayment', 'AppPaySelectDlgFragment', 'OnFinalizeListener',
                                       'QuickServeFinalizeListener', 'TableServeFinalizeListener'])]),
    ('old', 'Old print generation',
     'The live print path is `print/PrintManager` with `print/xml/PrintFormXmlParser`, `device/printer/PrinterFactory` '
     '(its serial case is `ThermalPrinter` over `SerialConnection`) and `service/PrintPollingService` (started by '
     'DefaultActivity); these are their old twins, with no caller from the live path. They need the absent '
     '`PrintData` and `BitConverver` and the old `print/node` CommandUnitNode and DataNode (only in `print/xml/node`).',
     [names(P + 'print/', ['PrintService', 'XMLPrintService', 'PrintPollingService', 'PrintFormXmlParser',
                           'PrintHelper']),
      under(P + 'print/node/'), names(P + 'print/model/', ['PrinterFactory', 'SerialPrinter'])]),
    ('unused', 'Old printer models and the barcode text parser',
     'Only the old `print/model/PrinterFactory` creates `BluetoothPrinter`, which needs the absent '
     '`print/BluetoothPrintService` and the Woosim SDK; `UsbPrinter`, `IvySerialPrinter` and `IVY7PrinterDecorator` '
     '(2,901 lines over the JNI `IVY7Printer` and the old `print/node` classes) are never created; '
     '`PrinterTextParserBarcode` has no caller and needs the absent `PrinterTextParserColumn`, `Line`, `TextParser` and '
     'seven `escpos/barcode` classes. `kr/co/zenrivia` `IVY7Printer` takes the decorator\'s `PaddingText`, so it '
     'comes in only with it.',
     [names(P + 'print/model/', ['BluetoothPrinter', 'UsbPrinter', 'IvySerialPrinter', 'IVY7PrinterDecorator']),
      under(P + 'device/printer/thermal/escpos/textparser/'), under('kr/co/zenrivia/')]),
    ('old', 'Old settings generation',
     'Nothing builds these Setting*View classes: the printer tab is the Kotlin `setting/printer/PrinterSettingFragment` '
     '(SettingPrinterView needs the absent `print/BluetoothPrintService`), and the VAN section is in '
     '`SettingAppSettingLayout`, which SettingBaseFragment builds (SettingCreditCardView uses the old '
     '`util/DeviceController`).',
     [names(P + 'setting/', ['SettingCreditCardView', 'SettingDataManagementView', 'SettingPrinterView',
                             'SettingStoreOperationsView', 'SettingPrinterLayout']),
      names(P + 'setting/printer/adpater/', ['PrinterAdapter'])]),
    ('nocompile', 'Caller-ID settings view',
     '`setting/SettingCidView_` is the generated subclass of `SettingCidView`, which is not in the tree; nothing builds '
     'it or reads its prefs, and the caller-ID types its spinner would offer are nowhere in the tree.',
     [names(P + 'setting/', ['SettingCidView'])]),
    # ---- no route ----------------------------------------------------------------------------
    ('noroute', 'Retail order screen',
     'FragmentHelper has no retail field, so nothing opens `order/RetailOrderBaseFragment` or its pieces (retail '
     'layouts, menus, hold list, weight dialog; the item search dialog compiles); it calls DefaultActivity and FragmentHelper members this '
     'version lacks (hideSoftKeyboard, retailOrderBaseFragment) and print bindings for the old `util/OrderCheck`.',
     [starts(P + 'order/', ['Retail']),
      names(P + 'order/', ['ManualFunctionsLayout', 'OrderItemViewForRetail', 'FunctionViewForRetail']),
      names(P + 'order/dialog/', ['RetailItemSearchDlgFragment', 'WeightItemDlgFragment']),
      under(P + 'weight/')]),
    ('noroute', 'Salon screens',
     'Package/coupon sale has only the tag constant `FragmentHelper.PACKAGE_COUPON_BASE_FRAGMENT` (no instance), the '
     'appointment screen is not present, and the helper views (`order/CustomerSearchView`, `order/EmpSearchView`, '
     'searchview, wheelview, swipcard) need the absent WheelView, IndexableListView and ContentAdapter; the package '
     'sale, customer search and card swipe also need the absent `print/BluetoothHandler` and '
     '`DefaultApp.setBlueToothMSREnd`.',
     [under(P + 'salon/'), names(P + 'order/', ['CustomerSearchView', 'EmpSearchView'])]),
    ('noroute', 'Time card',
     'FragmentHelper only declares a `timecardDlgFragment` field and a tag: no tile, no show method and no caller of '
     '`TimeCardDlgFragment.getInstance(...)` (`timecard/RowItem` stays, print uses it).',
     [names(P + 'timecard/', ['TimeCardDlgFragment', 'TimeCardReportSubView_A', 'TimeCardReportItemView'])]),
    ('noroute', 'Price change',
     '`setting/changeprice/*` is unreachable because PRICE_CHANGE is not in `menuList`; keeping it needs '
     'OpenPriceDlgFragment, ItemGrp, ChangePriceResponse and HttpUtil.',
     [under(P + 'setting/changeprice/')]),
    ('noroute', 'Report stubs',
     'Five stub report fragments with no `_` and no caller, and SalesDGBUPayVoidFragment, which no menu uses.',
     [names(P + 'report/impl/', ['SalesCashInOutFragment', 'SalesDiscountFragment',
                                 'SalesStatementPaymentMethodFragment', 'SalesStatementTimeFragment',
                                 'SalesStatusReceiptFragment', 'SalesDGBUPayVoidFragment',
                                 'SalesDGBUPayVoidListView'])]),
    ('noroute', 'Classes with no users',
     'Nothing calls or opens these (for `cashier/SelectCashdrawerPopupFragment` the `_` is also '
     'missing; `ReceiverDataServices` is never started and needs the hidden UEventObserver).',
     [names(P + 'order/dialog/', ['ChangeCustomerNumberDlgFragment']),
      names(P + 'table/', ['TableItemFragment', 'ChoiceSlipItemListView']),
      names(P + 'cashier/', ['SelectCashdrawerPopupFragment']),
      names(P + 'order/menu/', ['MenuGrpView']),
      names(P + 'order/manual/', ['ManualKitchenMemoGrpView', 'ManualKitchenMemoListAdapter', 'ManualKitchenMemoView',
                                  'IManualFunction', 'IManualKitchenMemo']),
      under(P + 'order/function/'),
      names(P + 'business/', ['CashierOutReportBL', 'OperationBL_']),
      names(P + 'util/', ['AboutDlgFragment', 'AboutRevonuDlgFragment', 'WebAPIFieldNamingStrategy']),
      names(P + 'base/', ['BaseDialog']),
      names(P + 'models/modifier/', ['ModifierBase']),
      names('com/android/sublcdlibrary/', ['ReceiverDataServices'])]),
    # ---- vendor SDKs -------------------------------------------------------------------------
    ('vendor', 'Braveto KCS (com/braveto)',
     'VAN SDK of the legacy VanIf cluster (only `servicevan/ReqBraveto` uses it); its `kcs.common.util` classes '
     '(TripleDes, VacuumUtil) are not in the tree, and TripleDes encrypts card data under the vendor\'s key index, '
     'which no stand-in can give.',
     [under('com/braveto/')]),
    ('vendor', 'Calvilix (com/calvilix)',
     'VAN and sign-pad SDK over JNI (starvanlib, svksignlib), used only by the legacy servicevan/servicesign cluster.',
     [under('com/calvilix/')]),
    ('vendor', 'Dranodex POS module (com/dranodex)',
     'JNI and socket module, used only by the legacy VanIf cluster and `util/DeviceController`.',
     [under('com/dranodex/')]),
    ('vendor', 'Other legacy VAN SDKs (com/PriveVia, com/mivivio, kis)',
     'Vendor VAN code of the legacy VanIf cluster, which nothing reaches.',
     [under('com/PriveVia/'), under('com/mivivio/'), under('kis/')]),
    ('vendor', 'Elviren VAN client (kr/co/elviren)',
     'Socket and SEED client, used only by `servicevan/ReqNice`; it needs the vendor\'s SEED cipher class `seedx`, '
     'which is not in the tree.',
     [under('kr/co/elviren/')]),
    ('vendor', 'Dratelix KCP client (kr/dratelix)',
     'Socket client of the legacy VanIf cluster; nothing outside the package imports it.',
     [under('kr/dratelix/')]),
    ('vendor', 'com/zallezo',
     '`CryptoPadding` is an interface nobody implements or uses.',
     [under('com/zallezo/')]),
    ('vendor', 'AP80 SDK leftovers (com/jalmetro)',
     'No callers (the live printer uses `sdkhelper/AP80PrintHelper`); they need zxing under its renamed package, the '
     'UVC camera native libraries, tp.xmaihh serial and the AP80 SDK\'s PrintCmd, UsbDriver, DeviceInfoUtils and '
     'PrinterFactoryUtils, none of which can be had.',
     [names('com/jalmetro/AP80/sdkhelper/', ['AP80CameraHelper', 'AP80PrintHelper_MS', 'AP80PrintService',
                                             'AP80UartHelper']),
      names('com/jalmetro/AP80/utils/', ['P80EscCommand']),
      names('com/jalmetro/AP80/printerlibrary/', ['PrinterManager']),
      names('com/jalmetro/AP80/printerlibrary/format/', ['FormatBarcodeHelper', 'FormatAlignHelper'])]),
    ('vendor', 'usb-serial (com/hoho)',
     'A stray R of usb-serial-for-android, whose 3.x API is not served in the registry; its users '
     '(`print/model/UsbPrinter`, `setting/USBDeviceFindDlgFragment`) are unreachable.',
     [under('com/hoho/')]),
    ('vendor', 'Other vendor SDKs (net/jt, com/DORSAZA, serial and printer jars)',
     'Vendor code whose native libraries or device services cannot be had here.',
     [under('net/jt/'), under('com/DORSAZA/'), under('tp/xmaihh/'), under('android_serialport_api/'),
      under('HPRTAndroidSDK/'), under('com/woosim/'), under('com/serenegiant/')]),
]

COMPILED = [(g, t, r, [re.compile(x) for x in pats]) for g, t, r, pats in FAMILIES]
BINDING_RE = re.compile(r'(^|/)databinding/[^/]*Binding\.java$')
REF_RE = re.compile(r'\b(com\.norretix\.pos\.[A-Za-z0-9_.]+)')


def classify(path):
    for g, t, r, pats in COMPILED:
        if any(p.search(path) for p in pats):
            return g, t, r
    return None


def resolve(dotted, src_files):
    """Dotted name -> source path in the tree, or None if absent (tries shorter prefixes for nested names)."""
    parts = dotted.split('.')
    for n in range(len(parts), 3, -1):
        base = '/'.join(parts[:n])
        for ext in ('.java', '.kt'):
            if base + ext in src_files:
                return base + ext
    return None


def binding_key(path, src_root, src_files, excluded):
    """Views of the binding's layout that are left out or absent, as display text; '' if none found."""
    if not src_root:
        return ''
    try:
        text = open(os.path.join(src_root, path), encoding='utf-8', errors='replace').read()
    except OSError:
        return ''
    left, absent = set(), set()
    for dotted in set(REF_RE.findall(text)):
        last = dotted.split('.')[-1]
        if dotted.startswith('com.norretix.pos.databinding') or last == 'R' or '.R.' in dotted + '.' \
                or not last[:1].isupper():
            continue
        rel = resolve(dotted, src_files)
        short = dotted[len('com.norretix.pos.'):].replace('.', '/')
        if rel is None:
            absent.add('`%s`' % short)
        elif rel in excluded:
            left.add('`%s`' % short)
    parts = []
    if left:
        parts.append('%s (left out)' % ', '.join(sorted(left)))
    if absent:
        parts.append('%s (absent from the tree)' % ', '.join(sorted(absent)))
    return '; '.join(parts)


def compact(files, src_files):
    """Render a family's files as bullet lines, folding a folder into `dir/*` (its direct files) or `dir/**`
    (everything under it, subfolders included) only when the tree's files there are exactly this family's."""
    files = set(files)
    items = []                                  # (folder, pattern or None, files)
    covered = set()
    if src_files:
        tree_by_dir = defaultdict(set)          # dir -> tree files under it (recursively)
        for f in src_files:
            d = os.path.dirname(f)
            while d:
                tree_by_dir[d].add(f)
                d = os.path.dirname(d)
        for d in sorted(tree_by_dir, key=lambda x: (x.count('/'), x)):     # shallow first: largest folders win
            sub = tree_by_dir[d]
            if sub & covered:
                continue
            if any(os.path.dirname(f) != d for f in sub) and sub <= files:
                items.append((d, '**', sub))
                covered |= sub
    by_dir = defaultdict(set)
    for f in files - covered:
        by_dir[os.path.dirname(f)].add(f)
    for d, fs in by_dir.items():
        direct = {f for f in src_files if os.path.dirname(f) == d}
        items.append((d, '*' if src_files and direct == fs else None, fs))
    out = []
    for d, pat, fs in sorted(items, key=lambda x: x[0]):
        if pat:
            out.append('- `%s/%s`' % (d, pat))
        else:
            out.append('- `%s/` %s' % (d, ', '.join('`%s`' % os.path.basename(f) for f in sorted(fs))))
    return out, [f for _, _, fs in items for f in fs]


def render(reason, files):
    """A reason is a sentence, or a list of (regex, phrase) of which the phrases matching a listed file are joined."""
    if isinstance(reason, str):
        return reason
    parts = [ph for rx, ph in reason if any(re.search(rx, f) for f in files)]
    if len(parts) > 1:
        parts[-1] = 'and ' + parts[-1]
    text = ('; ' if len(parts) > 2 else ' ').join(parts)
    return text[:1].upper() + text[1:] + '.'


def main():
    if len(sys.argv) not in (2, 3):
        sys.exit(__doc__)
    excl_path = sys.argv[1]
    src_root = sys.argv[2] if len(sys.argv) == 3 else os.path.join(
        os.path.dirname(os.path.abspath(excl_path)), 'src', 'main', 'java')
    raw = [l.strip() for l in open(excl_path, encoding='utf-8')]
    listed = [l for l in raw if l and not l.startswith('#')]
    seen, dups = set(), []
    for l in listed:
        (dups.append(l) if l in seen else seen.add(l))
    if dups:
        print('warning: %d duplicate line(s) printed once: %s' % (len(dups), ', '.join(dups[:5])), file=sys.stderr)
    excluded = set(listed)

    src_files = set()
    if os.path.isdir(src_root):
        for dp, _, fns in os.walk(src_root):
            for fn in fns:
                src_files.add(os.path.relpath(os.path.join(dp, fn), src_root).replace(os.sep, '/'))
    else:
        print('note: no source tree at %s; nothing compacted' % src_root, file=sys.stderr)
        src_root = None
    missing = sorted(excluded - src_files) if src_files else []
    if missing:
        print('note: %d listed file(s) not in the tree: %s' % (len(missing), ', '.join(missing[:5])),
              file=sys.stderr)

    fams = OrderedDict()     # (group, title) -> files
    reasons = {}
    order = {t: i for i, (g, t, r, _) in enumerate(FAMILIES)}
    for f in sorted(excluded):
        c = classify(f)
        if c is None and BINDING_RE.search(f):
            bad = binding_key(f, src_root, src_files, excluded)
            if bad:
                c = ('binding', 'Layout holds ' + bad, None)
            elif not src_root:
                c = ('binding', 'Bindings', 'Their layouts hold custom views that are left out.')
        if c is None:
            c = ('fallback', None, None)
        reasons[c[:2]] = c[2]
        fams.setdefault(c[:2], []).append(f)

    gcount = defaultdict(int)
    for (g, _), fs in fams.items():
        gcount[g] += len(fs)
    gkeys = list(GROUPS)
    keys = sorted(fams, key=lambda k: (gkeys.index(k[0]), order.get(k[1], 10 ** 6), k[1] or ''))

    out = ['## Left out of the build', '',
           '`compile-excludes.txt` names the source files the build skips (%d today, paths relative to '
           '`src/main/java`). They stay in the tree; each stays out for the reason given here. `dir/*` stands for '
           'every file directly in that folder, `dir/**` for every file under it; otherwise the folder is followed '
           'by its file names.' % len(excluded), '']
    printed = []
    cur = None
    for k in keys:
        g, title = k
        reason = reasons[k]
        if g != cur:
            cur = g
            gt, gr = GROUPS[g]
            out += ['### %s (%d files)' % (gt, gcount[g]), '', gr, '']
        lines, fl = compact(fams[k], src_files)
        printed += fl
        if title:
            out.append('**%s** (%d)%s' % (title, len(fams[k]), ': ' + render(reason, fams[k]) if reason else ''))
            out.append('')
        out += lines
        out.append('')
    sys.stdout.write('\n'.join(out).rstrip('\n') + '\n')

    # self-check: what the patterns stand for is exactly the listed set, each once
    ok = len(printed) == len(set(printed)) and set(printed) == excluded
    summary = ', '.join('%s %d' % (g, gcount[g]) for g in gkeys if gcount[g])
    print('%d files: %s%s' % (len(excluded), summary, '' if ok else '  MISMATCH'), file=sys.stderr)
    if not ok:
        sys.exit(1)


if __name__ == '__main__':
    main()
