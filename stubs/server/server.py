#!/usr/bin/env python3
# Stand-in for the back-office REST server (USMS sync/cloud server) that can't be had.
# It serves the requests of api/usms/service/USMSApiService.java from the data file of one demo
# store, stores what the app uploads under the state dir, and computes customers, point cards,
# gift cards, coupons and packages in its own state. GetAuthLicense always refuses. The store's
# menu pictures (IMAGE_FILES) are served as plain one-colour PNGs drawn on request.
# Python 3 standard library only. Listens on 127.0.0.1 only.
#
#   python3 stubs/server/server.py --port 8089 [--data FILE] [--state DIR] [--register-mac UUID[=POS]]

import argparse
import copy
import datetime
import json
import os
import random
import re
import sys
import struct
import threading
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit, parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
DATE_FMT = "%Y-%m-%dT%H:%M:%S"

# E_ResponseCode values the app reads
RC_SUCCESS = 1
RC_NOT_ENOUGH_BALANCE = 999978
RC_NOT_ENOUGH_POINT = 999979
RC_NOT_REGIST_CARD = 999980
RC_ALREADY_DISPOSAL = 999982
RC_DUPLICATE_CARD = 999995
RC_REQUIRED_DATA = 999997
RC_ERROR = 999999

# PostSync<endpoint> -> table name as DownloadSynchronizeManager's `when` spells it (and the data file keys)
SYNC_ENDPOINTS = {
    "Account": "ACCOUNT", "BAS_D": "BAS_D", "BAS_H": "BAS_H", "Btn_Loc": "BTN_LOC",
    "CustomerGrp": "CUSTOMER_GRP", "Emp": "EMP", "EmpGrp": "EMP_GRP", "EmpPolicy": "EMP_POLICY",
    "EmpSchedule": "EMP_SCHEDULE", "EmpScheduleBreak": "EMP_SCHEDULE_BREAK", "Form_Func": "FORM_FUNC",
    "Form_Grp": "FORM_GRP", "Item": "ITEM", "Item_Cup": "ITEM_CUP", "Item_Event": "ITEM_EVENT",
    "Item_Grp": "ITEM_GRP", "ItemPolicy": "ITEM_POLICY", "Item_Printer": "ITEM_PRINTER", "ItemRank": "ITEM_RANK",
    "KitchenMemo": "KITCHENMEMO", "KitchenMemo_Grp": "KITCHENMEMO_GRP", "Lang": "LANG", "Menu_Grp": "MENU_GRP",
    "Menu_Grp_Use": "MENU_GRP_USE", "Menu_Item": "MENU_ITEM", "Modifier_Entity_Addprice": "MODIFIER_ENTITY_ADDPRICE",
    "Modifier_Entity": "MODIFIER_ENTITY", "Modifier_Grp": "MODIFIER_GRP", "Modifier_Member": "MODIFIER_MEMBER",
    "ModifierItm_Addprice": "MODIFIERTIM_ADDPRICE", "ModifierItm": "MODIFIERITM",
    "ModifierItm_Entity": "MODIFIERITM_ENTITY", "ModifierItm_Grp": "MODIFIERITM_GRP",
    "ModifierTpl_Addprice": "MODIFIERTPL_ADDPRICE", "ModifierTpl": "MODIFIERTPL", "ModifierTpl_Entity": "MODIFIERTPL_ENTITY",
    "ModifierTpl_Grp": "MODIFIER_TPL_GRP", "Notice": "NOTICE", "POS": "POS", "POSUNIT": "POSUNIT",
    "Security": "SECURITY", "SecurityDetail": "SECURITY_DETAIL", "SecurityGrp": "SECURITY_GRP",
    "SetItem_Addprice": "SETITEM_ADDPRICE", "SetItem": "SETITEM", "SetItem_Member": "SETITEM_MEMBER",
    "Tab": "TAB", "TabGrp": "TAB_GRP", "TabInfo": "TAB_INFO",
}

# Tables whose dao entity reads (some) keys by Java field name (no @SerializedName), or whose entity was
# not in the tree when this was written: their rows carry each column also under its field name
# (ITEM_CODE -> ItemCode, SEATCNT -> Seatcnt), the name greenDAO gives the field.
FIELD_NAMED = {
    "ITEM_CUP", "ITEM_EVENT", "MODIFIERITM", "MODIFIERTIM_ADDPRICE", "MODIFIERITM_GRP", "MODIFIERITM_ENTITY",
    "CUSTOMER_GRP", "SECURITY_DETAIL", "TAB_INFO",
    "BAS_D", "EMP_SCHEDULE", "EMP_SCHEDULE_BREAK", "FORM_GRP", "ITEM_GRP", "MODIFIERTPL_ENTITY",
    "MODIFIER_TPL_GRP", "NOTICE", "SECURITY_GRP", "SETITEM", "SETITEM_MEMBER", "SETITEM_ADDPRICE",
}

# key columns per table (for updates the app uploads: BAS_D, price change)
KEYS = {"BAS_D": ("BAS_CODE", "BAS_SNO"), "ITEM": ("ITEM_CODE",)}

UPLOAD_KINDS = {
    "PostUploadSalesData": "sales", "PostUpload_TimeCard": "timecard", "PostUploadCashDrawLog": "cashdrawlog",
    "PostUpload_CashierInOut": "cashierinout", "PostUpload_SaleAcRefund": "saleacrefund",
    "PostUpdateBAS_D": "bas_d", "PostUpload_ChangePrice": "changeprice", "PostUploadPosExecQuery": "posexecquery",
}


def now():
    return datetime.datetime.now().replace(microsecond=0)


def fmt(d):
    return d.strftime(DATE_FMT) if d else None


def parse_date(v):
    """Dates as Gson/.NET write them: 'yyyy-MM-ddTHH:mm:ss[.fff][Z|+hh:mm]' or Gson's default form."""
    if v is None or v == "":
        return None
    if isinstance(v, (int, float)):
        return datetime.datetime.fromtimestamp(v / 1000.0)
    s = str(v).strip()
    m = re.match(r"(\d{4})-(\d{2})-(\d{2})(?:[T ](\d{2}):(\d{2})(?::(\d{2}))?)?", s)
    if m:
        y, mo, d, h, mi, se = (int(x) if x else 0 for x in m.groups())
        return datetime.datetime(y, mo, d, h, mi, se)
    for f in ("%b %d, %Y %I:%M:%S %p", "%b %d, %Y, %I:%M:%S %p", "%Y%m%d%H%M%S", "%Y%m%d"):
        try:
            return datetime.datetime.strptime(s.replace("\u202f", " "), f)
        except ValueError:
            pass
    return None


def field_name(col):
    if col.startswith("_"):
        return col
    return "".join(p[:1].upper() + p[1:].lower() for p in col.split("_") if p)


def get(body, *names, default=None):
    """Reads a request value whatever the case the app's Gson wrote the key in."""
    if not isinstance(body, dict):
        return default
    low = {k.lower(): v for k, v in body.items()}
    for n in names:
        if n in body:
            return body[n]
        if n.lower() in low:
            return low[n.lower()]
    return default


def num(v, default=0.0):
    try:
        return float(v)
    except (TypeError, ValueError):
        return default


def enum_code(v, names):
    """Gson writes enums by constant name; accept a name or its code."""
    if isinstance(v, str) and v in names:
        return names[v]
    try:
        return int(v)
    except (TypeError, ValueError):
        return None


class Store:
    def __init__(self, data_path, state_dir):
        self.lock = threading.RLock()
        self.data_path = data_path
        with open(data_path, encoding="utf-8") as f:
            self.data = json.load(f)
        self.data_stamp = parse_date(self.data.get("MOD_DATE")) or datetime.datetime.fromtimestamp(
            os.path.getmtime(data_path)).replace(microsecond=0)
        self.state_dir = state_dir
        os.makedirs(os.path.join(state_dir, "uploads"), exist_ok=True)
        self.state_path = os.path.join(state_dir, "state.json")
        if os.path.exists(self.state_path):
            with open(self.state_path, encoding="utf-8") as f:
                self.state = json.load(f)
        else:
            self.state = {}
        self.state.setdefault("registrations", {})
        self.state.setdefault("overrides", {})
        self.state.setdefault("exec_results", [])
        self.state.setdefault("seq", {})
        if "cloud" not in self.state:
            self.state["cloud"] = copy.deepcopy(self.data.get("CLOUD", {}))
        for k in ("CUSTOMERS", "POINT_CARDS", "GIFT_CARDS", "COUPONS", "PACKAGES"):
            self.state["cloud"].setdefault(k, [])
        self.save()

    # ---------- persistence ----------
    def save(self):
        tmp = self.state_path + ".tmp"
        with open(tmp, "w", encoding="utf-8") as f:
            json.dump(self.state, f, ensure_ascii=False, indent=1)
        os.replace(tmp, self.state_path)

    def next_seq(self, name, width=6):
        n = self.state["seq"].get(name, 0) + 1
        self.state["seq"][name] = n
        return str(n).zfill(width)

    def store_upload(self, kind, headers, body):
        d = os.path.join(self.state_dir, "uploads", kind)
        os.makedirs(d, exist_ok=True)
        n = self.next_seq("upload_" + kind)
        rec = {"received": fmt(now()), "headers": headers, "body": body}
        with open(os.path.join(d, n + ".json"), "w", encoding="utf-8") as f:
            json.dump(rec, f, ensure_ascii=False, indent=1)
        self.save()
        return n

    def uploads(self, kind):
        d = os.path.join(self.state_dir, "uploads", kind)
        out = []
        if os.path.isdir(d):
            for fn in sorted(os.listdir(d)):
                if fn.endswith(".json"):
                    with open(os.path.join(d, fn), encoding="utf-8") as f:
                        out.append(json.load(f))
        return out

    # ---------- identity ----------
    def company_id(self):
        return self.data["COMPANY"]["COMPANY_ID"]

    def store_code(self):
        return self.data["STORE_CODE"]

    def ours(self, headers, need_store=True):
        if (headers.get("CompanyID") or "") != self.company_id():
            return False
        return not need_store or (headers.get("StoreCode") or "") == self.store_code()

    def register(self, mac, pos_code):
        with self.lock:
            if pos_code not in [p["POS_CODE"] for p in self.data["TABLES"].get("POS", [])]:
                raise ValueError("no POS %s in the demo store" % pos_code)
            for m, r in list(self.state["registrations"].items()):
                if r["POS_CODE"] == pos_code and m != mac:
                    del self.state["registrations"][m]
            self.state["registrations"][mac] = {"COMPANY_ID": self.company_id(), "STORE_CODE": self.store_code(),
                                                "POS_CODE": pos_code, "REG_DATE": fmt(now())}
            self.save()

    def pos_info(self, pos):
        mac = ""
        for m, r in self.state["registrations"].items():
            if r["POS_CODE"] == pos["POS_CODE"]:
                mac = m
        mac = mac or pos.get("MAC_ADDRESS") or ""
        return {
            "STORE_CODE": self.store_code(), "POS_CODE": pos["POS_CODE"], "POS_SECTION": pos.get("POS_SECTION"),
            "NAME": pos.get("NAME"), "TABGROUP_CODE": pos.get("TABGROUP_CODE"), "TRANS_FLAG": bool(pos.get("TRANS_FLAG")),
            "USE_FLAG": bool(pos.get("USE_FLAG", True)), "LANG": pos.get("LANG"), "MOD_EMP": False,
            "MOD_DATE": pos.get("MOD_DATE") or fmt(self.data_stamp), "HIDE": bool(pos.get("HIDE")),
            "MAC_ADDRESS": mac, "USE_CASHIER_AUTOLOGIN": str(bool(pos.get("USE_CASHIER_AUTOLOGIN"))).lower(),
            "PRODUCT_KEY": None, "LICENSE_KEY": None, "IP": pos.get("IP"),
        }

    def pos_by_mac(self, mac):
        r = self.state["registrations"].get(mac)
        pos_rows = self.data["TABLES"].get("POS", [])
        if r:
            for p in pos_rows:
                if p["POS_CODE"] == r["POS_CODE"]:
                    return p
        for p in pos_rows:
            if mac and p.get("MAC_ADDRESS") == mac:
                return p
        return None

    # ---------- master data ----------
    def rows(self, table):
        rows = [dict(r) for r in self.data["TABLES"].get(table, [])]
        ov = self.state["overrides"].get(table, {})
        if ov:
            keys = KEYS[table]
            idx = {"|".join(str(r.get(k)) for k in keys): i for i, r in enumerate(rows)}
            for key, r in ov.items():
                if key in idx:
                    rows[idx[key]].update(r)
                else:
                    rows.append(dict(r))
        return rows

    def row_date(self, row):
        for k in ("MOD_DATE", "REG_DATE"):
            if row.get(k):
                d = parse_date(row[k])
                if d:
                    return d
        return self.data_stamp

    def changed_rows(self, table, last_update):
        out = []
        for r in self.rows(table):
            if last_update is None or self.row_date(r) > last_update:
                out.append(r)
        return out

    def shape(self, table, row):
        out = {}
        for k, v in row.items():
            out[k] = v
        if table in FIELD_NAMED:
            for k, v in row.items():
                fn = field_name(k)
                if fn not in out:
                    out[fn] = v
        return out

    def update_row(self, table, values):
        keys = KEYS[table]
        key = "|".join(str(values.get(k)) for k in keys)
        cur = self.state["overrides"].setdefault(table, {}).setdefault(key, {k: values.get(k) for k in keys})
        cur.update({k: v for k, v in values.items() if v is not None})
        cur["MOD_DATE"] = fmt(now())

    # ---------- cloud records ----------
    def find(self, kind, field, value):
        for r in self.state["cloud"][kind]:
            if value is not None and str(r.get(field, "")).lower() == str(value).lower():
                return r
        return None

    def customer_out(self, c):
        if c is None:
            return None
        c = dict(c)
        card = self.find("POINT_CARDS", "CustomerCode", c.get("CustomerCode"))
        if card is not None:
            c["Point"] = card.get("PointBalance", 0.0)
        c.setdefault("EMail", c.get("Email"))
        return c


def approve_code():
    return "%08d" % random.randint(0, 99999999)


class Handler(BaseHTTPRequestHandler):
    server_version = "BackOfficeStandIn/1.0"
    store = None  # set in main

    def log_message(self, f, *a):
        sys.stderr.write("[stand-in] %s %s\n" % (self.command, f % a))

    # ---------- plumbing ----------
    def send_json(self, obj, status=200):
        raw = json.dumps(obj, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(raw)))
        self.end_headers()
        self.wfile.write(raw)

    def send_png(self, color, size=32):
        """A menu picture: a plain square of one colour, made here (no image file is kept)."""
        def chunk(kind, data):
            return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
        line = b"\0" + bytes.fromhex(color.lstrip("#")) * size
        raw = b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0)) \
            + chunk(b"IDAT", zlib.compress(line * size)) + chunk(b"IEND", b"")
        self.send_response(200)
        self.send_header("Content-Type", "image/png")
        self.send_header("Content-Length", str(len(raw)))
        self.end_headers()
        self.wfile.write(raw)

    def send_none(self):
        """No such object: 204, which Retrofit hands to the app as a null body()."""
        self.send_response(204)
        self.send_header("Content-Length", "0")
        self.end_headers()

    def read_body(self):
        n = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(n) if n else b""
        if not raw.strip():
            return None
        try:
            return json.loads(raw.decode("utf-8"))
        except ValueError:
            return None

    def hdrs(self):
        return {k: self.headers.get(k) for k in ("CompanyID", "StoreCode", "PosID", "MacAddress") if self.headers.get(k)}

    def route(self):
        parts = urlsplit(self.path)
        path = re.sub(r"/+", "/", parts.path)
        return path, parse_qs(parts.query)

    def do_GET(self):
        self.dispatch("GET")

    def do_POST(self):
        self.dispatch("POST")

    def dispatch(self, method):
        path, query = self.route()
        body = self.read_body() if method == "POST" else None
        st = self.store
        try:
            with st.lock:
                self.handle_path(method, path, query, body)
        except Exception as e:  # a stand-in bug must not look like success
            import traceback
            traceback.print_exc()
            self.send_json({"Message": "stand-in error: %s" % e}, 500)

    # ---------- endpoints ----------
    def handle_path(self, method, path, query, body):
        st = self.store
        h = self.hdrs()
        seg = path.strip("/").split("/")
        low = path.lower()

        # stand-in administration (tests, tries)
        if low.startswith("/stub/"):
            return self.stub_admin(method, seg[1:], body)

        if low == "/files/android/androidpos/agentversion.json":
            return self.send_json({"agent": st.data.get("VAN_AGENTS", [])})

        img = next((f for f in st.data.get("IMAGE_FILES", []) if f["FILE_DOWNLOAD_PATH"].lower() == low), None)
        if img:
            return self.send_png(img.get("COLOR", "#8B5A2B"))

        if len(seg) < 3 or seg[0].lower() != "api":
            return self.send_json({"Message": "no such endpoint: " + path}, 404)
        area, name = seg[1], seg[2]
        a, n = area.lower(), name.lower()

        if a == "download":
            if n == "getcompanystorelist":
                return self.send_json(st.data["STORES"] if st.ours(h, need_store=False) else [])
            if n == "getstore":
                return self.send_json(st.data["STORES"][0]) if st.ours(h) else self.send_none()
            if n in ("getandroidposlist", "getposlist"):
                if not st.ours(h):
                    return self.send_json([])
                return self.send_json([st.pos_info(p) for p in st.data["TABLES"].get("POS", []) if not p.get("HIDE")])
            if n == "getpos":
                p = next((p for p in st.data["TABLES"].get("POS", []) if p["POS_CODE"] == h.get("PosID")), None)
                return self.send_json(st.pos_info(p)) if (p and st.ours(h)) else self.send_none()
            if n == "getposbymacaddress":
                p = st.pos_by_mac(h.get("MacAddress") or "") if st.ours(h) else None
                return self.send_json(st.pos_info(p)) if p else self.send_none()
            if n == "postgetposexecquery":
                return self.exec_query(h, body)
            if n == "postsynct_possync_data":
                return self.sync_tables(h, body)
            if n == "postdownloadimagefilelistinfo":
                return self.send_json(st.data.get("IMAGE_FILES", []) if st.ours(h) else [])
            if n == "postsyncitem_paging":
                return self.sync_items_paging(h, body)
            if n.startswith("postsync"):
                ep = name[len("PostSync"):]
                table = next((t for e, t in SYNC_ENDPOINTS.items() if e.lower() == ep.lower()), None)
                if table:
                    return self.sync_table(h, body, table)
        if a == "license" and n == "getstore":
            return self.send_json({"Message": "no licence store lookup"}, 404)
        if a == "common":
            if n == "getauthlicense":
                # The licence check stays in force: this stand-in issues no licences.
                return self.send_json({"Code": RC_ERROR, "Message": "Licence refused: no licence is issued for this device",
                                       "ISSUCCESS": False, "EXCEPTIONMESSAGE": "Licence refused", "EXCEPTIONITRACE": None})
            if n in ("postauthlicense", "postupdateposmacaddressonly"):
                return self.send_json({"ISSUCCESS": False, "EXCEPTIONMESSAGE": "Licence refused: a licensed POS is required",
                                       "EXCEPTIONITRACE": None, "Code": RC_ERROR, "Message": "Licence refused"})
        if a == "swversion" and n == "getswversion":
            return self.sw_version(body)
        if a == "upload":
            return self.upload(name, h, body)
        if a == "customer":
            return self.customer(n, body)
        if a == "pointcard":
            return self.point_card(n, body)
        if a == "giftcard":
            return self.gift_card(n, body)
        if a == "package":
            return self.package(n, body)
        if a == "coupon":
            return self.coupon(n, body)
        if a == "commoncoupon" and n == "couponsearch":
            return self.common_coupon(body)
        if a == "order" and n == "postorderhbychecklink":
            # The stand-in keeps no open orders of other POS: "no such order" (6725).
            return self.send_json({"ResultCode": "6725", "ResultMessage": "order not found"})
        if a == "tab" and n == "posttabstatuslistbytabgrpcode":
            return self.send_json({"ResultCode": "0", "ResultMessage": "", "TabProcList": [], "TabLinkList": [],
                                   "TabLockList": [], "OrderHList": [], "OrderItemList": [], "OrderLockList": []})
        return self.send_json({"Message": "no such endpoint: " + path}, 404)

    def stub_admin(self, method, seg, body):
        st = self.store
        if seg and seg[0] == "register" and method == "POST":
            mac = get(body, "MacAddress", "mac")
            pos = get(body, "PosCode", "POS_CODE", default="01")
            if not mac:
                return self.send_json({"ok": False, "message": "MacAddress required"}, 400)
            try:
                st.register(mac, pos)
            except ValueError as e:
                return self.send_json({"ok": False, "message": str(e)}, 400)
            return self.send_json({"ok": True, "registrations": st.state["registrations"]})
        if seg and seg[0] == "uploads":
            if len(seg) > 1:
                return self.send_json(st.uploads(seg[1]))
            d = os.path.join(st.state_dir, "uploads")
            return self.send_json({k: len(st.uploads(k)) for k in sorted(os.listdir(d))})
        if seg and seg[0] == "state":
            return self.send_json(st.state)
        if seg and seg[0] == "counts":
            return self.send_json({t: len(st.rows(t)) for t in st.data["TABLES"]})
        return self.send_json({"message": "stand-in admin: /stub/register, /stub/uploads[/<kind>], /stub/state, /stub/counts"}, 404)

    # ----- start path -----
    def sw_version(self, body):
        st = self.store
        stype = (get(body, "SoftwareType") or "").replace(" ", "")
        mine = (str(get(body, "MasterVersion") or "0") + "." + str(get(body, "SubVersion") or "0"))

        def key(v):
            return [int(x) if x.isdigit() else 0 for x in re.split(r"[.]", v)]

        best = None
        for v in st.data.get("SW_VERSIONS", []):
            if v.get("SOFTWARE_TYPE", "").replace(" ", "") != stype:
                continue
            ver = v["MASTER_VERSION"] + "." + v["SUB_VERSION"]
            if key(ver) > key(mine) and (best is None or key(ver) > key(best["MASTER_VERSION"] + "." + best["SUB_VERSION"])):
                best = v
        # no newer version: null body, which LoginController reads as "no update"
        return self.send_json(best) if best else self.send_none()

    def exec_query(self, h, body):
        st = self.store
        if not st.ours(h):
            return self.send_json({"Querys": []})
        qtype = get(body, "QueryType", default=1)
        pos = get(body, "PosID") or h.get("PosID")
        done = {(r["POS"], r["IDX"]) for r in st.state["exec_results"] if r.get("SuccessType") == 0}
        out = []
        for q in st.data.get("POS_EXEC_QUERY", []):
            if int(q.get("QueryType", 1)) != int(qtype or 0):
                continue
            if q.get("PosID") and q["PosID"] != pos:
                continue
            if (pos, q["IDX"]) in done:
                continue
            out.append({"IDX": q["IDX"], "Idx": q["IDX"], "Query": q["Query"], "QUERY": q["Query"],
                        "QueryType": q.get("QueryType", 1)})
        return self.send_json({"Querys": out})

    def last_update(self, body):
        return parse_date(get(body, "Last_Update", "LastUpdate"))

    def sync_tables(self, h, body):
        st = self.store
        if not st.ours(h):
            return self.send_json([])
        lu = self.last_update(body)
        out = []
        for t in st.data["TABLES"]:
            rows = st.changed_rows(t, lu)
            if rows:
                out.append({"TABLE_NAME": t, "UPDATE_DATE": fmt(max(st.row_date(r) for r in rows)), "REMARK": "",
                            "ISSUCCESS": True, "EXCEPTIONMESSAGE": None, "EXCEPTIONITRACE": None})
        return self.send_json(out)

    def sync_table(self, h, body, table):
        st = self.store
        if not st.ours(h):
            return self.send_json([])
        return self.send_json([st.shape(table, r) for r in st.changed_rows(table, self.last_update(body))])

    def sync_items_paging(self, h, body):
        st = self.store
        if not st.ours(h):
            return self.send_json([])
        page = int(num(get(body, "Page"), 1)) or 1
        count = int(num(get(body, "Pagecount", "PageCount"), 5000)) or 5000
        rows = sorted(st.changed_rows("ITEM", self.last_update(body)), key=lambda r: str(r.get("ITEM_CODE")))
        part = rows[(page - 1) * count: page * count]
        return self.send_json([st.shape("ITEM", r) for r in part])

    # ----- uploads -----
    def upload(self, name, h, body):
        st = self.store
        kind = next((k for e, k in UPLOAD_KINDS.items() if e.lower() == name.lower()), None)
        if kind is None:
            return self.send_json({"Message": "no such upload: " + name}, 404)
        if not st.ours(h):
            return self.upload_answer(kind, False, "unknown company or store")
        if body is None:
            return self.upload_answer(kind, False, "empty upload")
        if kind == "posexecquery":
            for r in get(body, "Results", default=[]) or []:
                st.state["exec_results"].append({"POS": get(body, "PosID") or h.get("PosID"),
                                                 "IDX": get(r, "IDX"), "SuccessType": get(r, "SuccessType"),
                                                 "Note": get(r, "Note")})
        if kind == "bas_d":
            for r in body if isinstance(body, list) else []:
                vals = {k.upper(): v for k, v in r.items() if k.upper() not in ("ISSUCCESS", "EXCEPTIONMESSAGE", "EXCEPTIONITRACE")}
                if vals.get("BAS_CODE") and vals.get("BAS_SNO"):
                    st.update_row("BAS_D", vals)
        if kind == "changeprice":
            code = get(body, "ITEM_CODE")
            if not any(r.get("ITEM_CODE") == code for r in st.rows("ITEM")):
                return self.send_json({"ResponseCode": RC_REQUIRED_DATA, "Message": "no item %s" % code})
            st.update_row("ITEM", {"ITEM_CODE": code, "PRICE": num(get(body, "PRICE")),
                                   "MOD_EMP": get(body, "EMPLOYEE_CODE")})
        n = st.store_upload(kind, h, body)
        return self.upload_answer(kind, True, "stored as %s/%s" % (kind, n))

    def new_code(self, kind, field, prefix, width):
        st = self.store
        while True:
            code = prefix + st.next_seq(kind, width)
            if st.find(kind, field, code) is None:
                return code

    def upload_answer(self, kind, ok, msg):
        if kind == "posexecquery":
            return self.send_json(ok)
        if kind == "changeprice":
            return self.send_json({"ResponseCode": RC_SUCCESS if ok else RC_ERROR, "Message": msg})
        # SaleUploadResponse (isSuccess(), getMessage()); DefaultResponse-style aliases too
        return self.send_json({"IsSuccess": ok, "Message": msg, "ISSUCCESS": ok, "EXCEPTIONMESSAGE": None if ok else msg})

    # ----- customers -----
    def customer(self, n, body):
        st = self.store
        cs = st.state["cloud"]["CUSTOMERS"]
        if n == "customersearch":
            stype = enum_code(get(body, "SearchType"), {"None": 0, "CustomerName": 1, "Mobile": 2, "CardNo": 4}) or 0
            val = (get(body, "SearchValue") or "").strip().lower()
            digits = re.sub(r"\D", "", val)
            out = []
            for c in cs:
                name = " ".join(str(c.get(k) or "") for k in ("CustomerName", "FirstName", "LastName")).lower()
                phones = [re.sub(r"\D", "", str(c.get(k) or "")) for k in ("Mobile", "Phone")]
                card = str(c.get("CardNo") or "").lower()
                hit = {1: val in name, 2: bool(digits) and any(digits in p for p in phones), 4: val == card}.get(
                    stype, val in name or val == card or (bool(digits) and any(digits in p for p in phones)))
                if not val and stype == 0:
                    hit = True
                if hit and not c.get("IsHide"):
                    out.append(st.customer_out(c))
            return self.send_json({"ResponseCode": RC_SUCCESS, "Message": "%d found" % len(out), "CustomerList": out})
        if n == "customerinfo":
            c = st.find("CUSTOMERS", "CustomerCode", get(body, "CustomerCode")) if get(body, "CustomerCode") else None
            if c is None and get(body, "CardNo"):
                c = st.find("CUSTOMERS", "CardNo", get(body, "CardNo"))
            if c is None:
                return self.send_json({"ResponseCode": RC_NOT_REGIST_CARD, "Message": "customer not found", "CustomerInfo": None})
            return self.send_json({"ResponseCode": RC_SUCCESS, "Message": "", "CustomerInfo": st.customer_out(c)})
        if n == "customerinfomore":
            code = get(body, "CustomerCode")
            sales = []
            for u in st.uploads("sales"):
                sh = get(u["body"], "Sale_H") or {}
                if code and get(sh, "CUSTOMER_CODE") == code:
                    sales.append(sh)
            return self.send_json({"ResponseCode": RC_SUCCESS, "Message": "", "ItemPurchaseList": [], "SalesList": sales})
        if n == "savecustomerinfo":
            info = dict(get(body, "CustomerInfo") or {})
            if not info:
                return self.send_json({"ResponseCode": RC_REQUIRED_DATA, "Message": "CustomerInfo required"})
            card = info.get("CardNo")
            if card:
                other = st.find("CUSTOMERS", "CardNo", card)
                if other is not None and other.get("CustomerCode") != info.get("CustomerCode"):
                    return self.send_json({"ResponseCode": RC_DUPLICATE_CARD, "Message": "card number in use"})
            cur = st.find("CUSTOMERS", "CustomerCode", info.get("CustomerCode")) if info.get("CustomerCode") else None
            if cur is None:
                info["CustomerCode"] = info.get("CustomerCode") or self.new_code("CUSTOMERS", "CustomerCode", "C", 6)
                if not info.get("CustomerName"):
                    info["CustomerName"] = " ".join(x for x in (info.get("FirstName"), info.get("LastName")) if x)
                info.setdefault("Point", 0.0)
                info.setdefault("VisitCount", 0)
                info.setdefault("SalesAmount", 0.0)
                info["RegDate"] = fmt(now())
                cs.append(info)
                cur = info
            else:
                cur.update({k: v for k, v in info.items() if v is not None})
            st.save()
            return self.send_json({"ResponseCode": RC_SUCCESS, "Message": "saved", "CustomerInfo": st.customer_out(cur)})
        return self.send_json({"Message": "no such customer call"}, 404)

    # ----- point cards -----
    def point_card(self, n, body):
        st = self.store
        if n == "pointcardsearch":
            card = st.find("POINT_CARDS", "CardNo", get(body, "CardNo"))
            if card is None:
                return self.send_json({"ResponseCode": RC_NOT_REGIST_CARD, "Message": "point card not registered", "PointCard": None})
            out = dict(card)
            out["Customer"] = st.customer_out(st.find("CUSTOMERS", "CustomerCode", card.get("CustomerCode"))) \
                if get(body, "IncludeCustomerInfo", default=True) else None
            return self.send_json({"ResponseCode": RC_SUCCESS, "Message": "", "PointCard": out})
        info = get(body, "PointCard") or {}
        no = get(info, "CardNo")
        amount = num(get(info, "Amount"))
        card = st.find("POINT_CARDS", "CardNo", no)
        if card is None and n == "pointcardadd":
            cust = st.find("CUSTOMERS", "CardNo", no)
            if cust is not None:  # a member's card gets its point account on first accrual
                card = {"CardNo": no, "Status": 1, "PointBalance": 0.0, "Note": "", "CustomerCode": cust.get("CustomerCode")}
                st.state["cloud"]["POINT_CARDS"].append(card)
        if card is None:
            return self.send_json({"ResponseCode": RC_NOT_REGIST_CARD, "Message": "point card not registered", "PointCard": None})
        if card.get("Status") != 1:
            return self.send_json({"ResponseCode": RC_ALREADY_DISPOSAL, "Message": "point card not active", "PointCard": None})
        if amount < 0:
            return self.send_json({"ResponseCode": RC_REQUIRED_DATA, "Message": "negative amount", "PointCard": None})
        bal = num(card.get("PointBalance"))
        # Sale = pay with points; Redeem = take back points accrued on a voided sale;
        # Add = accrue points; Refund = give back points of a refunded point payment.
        change = {"pointcardsale": -amount, "pointcardredeem": -amount, "pointcardadd": amount, "pointcardrefund": amount}.get(n)
        if change is None:
            return self.send_json({"Message": "no such point card call"}, 404)
        if bal + change < 0 and n == "pointcardsale":
            return self.send_json({"ResponseCode": RC_NOT_ENOUGH_POINT, "Message": "not enough points (balance %.2f)" % bal,
                                   "PointCard": None})
        bal = round(max(bal + change, 0.0), 2)
        card["PointBalance"] = bal
        ref = "P" + st.next_seq("point_tx", 8)
        card.setdefault("Log", []).append({"Type": n[len("pointcard"):], "Amount": amount, "Balance": bal, "RefNo": ref,
                                           "CheckNo": get(info, "CheckNo"), "Date": fmt(now())})
        st.save()
        return self.send_json({"ResponseCode": RC_SUCCESS, "Message": "", "PointCard": {
            "Status": card["Status"], "CardNo": card["CardNo"], "ApproveCode": approve_code(), "ExtData": "",
            "FlexgiftBalance": 0.0, "PointBalance": bal, "ChangePoint": change, "RefNo": ref, "ResponseMessage": "OK"}})

    # ----- gift cards -----
    def gift_card(self, n, body):
        st = self.store
        cards = st.state["cloud"]["GIFT_CARDS"]

        def tx(card, change, ref):
            return {"CardNo": card["CardNo"], "AmountBalance": card["AmountBalance"], "ApproveCode": approve_code(),
                    "ExtData": "", "PointBalance": num(card.get("PointBalance")), "ChangePoint": change, "RefNo": ref,
                    "ResponseMessage": "OK", "AccessCode": "", "Status": card["Status"]}

        def fail(code, msg):
            return self.send_json({"ResponseCode": code, "Message": msg, "GiftCard": None})

        if n == "giftcardsearch":
            card = st.find("GIFT_CARDS", "CardNo", get(body, "CardNo"))
            if card is None:
                return fail(RC_NOT_REGIST_CARD, "gift card not registered")
            out = {k: v for k, v in card.items() if k != "Log"}
            out["Customer"] = st.customer_out(st.find("CUSTOMERS", "CustomerCode", card.get("CustomerCode"))) \
                if get(body, "IncludeCustomerInfo") else None
            return self.send_json({"ResponseCode": RC_SUCCESS, "Message": "", "GiftCard": out})
        info = get(body, "GiftCard") or {}
        if n == "giftcardissue":
            no = get(info, "CardNo")
            if get(info, "IsAutoGen") or not no:
                no = self.new_code("GIFT_CARDS", "CardNo", "9", 12)
            card = st.find("GIFT_CARDS", "CardNo", no)
            if card is not None and card.get("Status") == 1:
                return fail(RC_DUPLICATE_CARD, "gift card already issued")
            amount = num(get(info, "IssueAmount"))
            if amount <= 0:
                return fail(RC_REQUIRED_DATA, "issue amount required")
            card = {"CardNo": no, "Status": 1, "AmountBalance": amount, "PointBalance": 0.0, "Note": get(info, "Note") or "",
                    "CustomerCode": get(info, "HolderCustomerCode"), "IssueDate": fmt(now())}
            cards[:] = [c for c in cards if c["CardNo"] != no] + [card]
            ref = "G" + st.next_seq("gift_tx", 8)
            st.save()
            return self.send_json({"ResponseCode": RC_SUCCESS, "Message": "", "GiftCard": tx(card, amount, ref)})
        card = st.find("GIFT_CARDS", "CardNo", get(info, "CardNo"))
        if card is None:
            return fail(RC_NOT_REGIST_CARD, "gift card not registered")
        if card.get("Status") == 2:
            return fail(RC_ALREADY_DISPOSAL, "gift card disposed")
        amount = num(get(info, "Amount"))
        if n == "giftcarddisposal":
            change = -card["AmountBalance"]
            card["AmountBalance"] = 0.0
            card["Status"] = 2
        else:
            change = {"giftcardsale": -amount, "giftcardadd": amount, "giftcardrefund": amount}.get(n)
            if change is None:
                return self.send_json({"Message": "no such gift card call"}, 404)
            if amount < 0:
                return fail(RC_REQUIRED_DATA, "negative amount")
            if card["AmountBalance"] + change < -1e-9:
                return fail(RC_NOT_ENOUGH_BALANCE, "not enough balance (%.2f)" % card["AmountBalance"])
            card["AmountBalance"] = round(card["AmountBalance"] + change, 2)
        ref = "G" + st.next_seq("gift_tx", 8)
        card.setdefault("Log", []).append({"Type": n[len("giftcard"):], "Amount": amount, "Balance": card["AmountBalance"],
                                           "RefNo": ref, "CheckNo": get(info, "CheckNo"), "Date": fmt(now())})
        st.save()
        return self.send_json({"ResponseCode": RC_SUCCESS, "Message": "", "GiftCard": tx(card, change, ref)})

    # ----- packages -----
    def package_out(self, p):
        st = self.store
        out = {k: v for k, v in p.items() if k != "Log"}
        item = next((r for r in st.rows("ITEM") if r.get("ITEM_CODE") == p.get("ItemCode")), None)
        out["ItemName"] = item.get("NAME0") if item else p.get("ItemName")
        cust = st.find("CUSTOMERS", "CustomerCode", p.get("CustomerCode"))
        out["CustomerName"] = cust.get("CustomerName") if cust else p.get("CustomerName")
        return out

    def package(self, n, body):
        st = self.store
        pk = st.state["cloud"]["PACKAGES"]

        def answer(p, msg=""):
            return self.send_json({"ResponseCode": RC_SUCCESS, "Message": msg, "Package": {
                "PackageNo": p["PackageNo"], "BalanceCount": p["BalanceCount"], "ResponseMessage": "OK", "Status": p["Status"]}})

        def fail(code, msg):
            return self.send_json({"ResponseCode": code, "Message": msg, "Package": None})

        if n == "packagesearch":
            t = enum_code(get(body, "PackageType"), {"PackageNo": 0, "CustomerCode": 1, "CustomerCardNo": 2}) or 0
            v = get(body, "SearchValue")
            if t == 2:
                c = st.find("CUSTOMERS", "CardNo", v)
                t, v = 1, (c or {}).get("CustomerCode", "\0")
            field = "PackageNo" if t == 0 else "CustomerCode"
            out = [self.package_out(p) for p in pk if str(p.get(field)) == str(v)]
            code = RC_SUCCESS if out else RC_NOT_REGIST_CARD
            return self.send_json({"ResponseCode": code, "Message": "" if out else "no package", "PackageList": out})
        info = get(body, "Package") or {}
        no = get(info, "PackageNo")
        if n == "packageissue":
            if get(info, "IsAutoGen") or not no:
                no = self.new_code("PACKAGES", "PackageNo", "8", 12)
            if any(p["PackageNo"] == no for p in pk):
                return fail(RC_DUPLICATE_CARD, "package number in use")
            cnt = int(num(get(info, "AvailableCount")))
            if cnt <= 0 or not get(info, "ItemCode"):
                return fail(RC_REQUIRED_DATA, "item and count required")
            p = {"PackageNo": no, "Status": 1, "ItemCode": get(info, "ItemCode"), "TotalCount": cnt, "UseCount": 0,
                 "BalanceCount": cnt, "CustomerCode": get(info, "HolderCustomerCode"), "ExpireDate": get(info, "ExpDate"),
                 "Note": get(info, "Note") or "", "IssueDate": fmt(now()), "Sno": len(pk) + 1,
                 "TotalIssueAmount": num(get(info, "PayedAmount"))}
            pk.append(p)
            st.save()
            return answer(p)
        p = next((x for x in pk if x["PackageNo"] == no), None)
        if p is None:
            return fail(RC_NOT_REGIST_CARD, "package not found")
        if p["Status"] == 99:
            return fail(RC_ALREADY_DISPOSAL, "package disposed")
        if n == "packagecharge":
            cnt = int(num(get(info, "AvailableCount")))
            p["TotalCount"] += cnt
            p["TotalIssueAmount"] = num(p.get("TotalIssueAmount")) + num(get(info, "PayedAmount"))
        elif n == "packagedisposal":
            p["Status"] = 99
        elif n in ("packagesale", "packageadd", "packagerefund"):
            cnt = int(num(get(info, "UseCount")))
            use = cnt if n == "packagesale" else -cnt  # Add / Refund give counts back
            if p["UseCount"] + use > p["TotalCount"]:
                return fail(RC_NOT_ENOUGH_BALANCE, "not enough count (%d left)" % p["BalanceCount"])
            p["UseCount"] = max(p["UseCount"] + use, 0)
        else:
            return self.send_json({"Message": "no such package call"}, 404)
        p["BalanceCount"] = p["TotalCount"] - p["UseCount"]
        if p["Status"] != 99:
            p["Status"] = 98 if p["BalanceCount"] <= 0 else 1
        p.setdefault("Log", []).append({"Type": n[len("package"):], "Package": info, "Date": fmt(now())})
        st.save()
        return answer(p)

    # ----- coupons -----
    def coupon_tx(self, c):
        status = {0: "Actived", 99: "Disposal", 98: "UseDone"}.get(c.get("Status"), "Actived")
        return {"CouponNo": c["CouponNo"], "BalanceCount": c["Balance"], "ResponseMessage": "OK", "Status": status}

    def coupon_use(self, info):
        st = self.store
        c = st.find("COUPONS", "CouponNo", get(info, "CouponNo"))
        if c is None:
            return None, (RC_NOT_REGIST_CARD, "coupon not found")
        if c.get("Status") == 99:
            return None, (RC_ALREADY_DISPOSAL, "coupon disposed")
        use = int(num(get(info, "UseCount"), 1))
        if c["UseCount"] + use > c["TotalCount"]:
            return None, (RC_NOT_ENOUGH_BALANCE, "coupon used up")
        c["UseCount"] = max(c["UseCount"] + use, 0)
        c["Balance"] = c["TotalCount"] - c["UseCount"]
        c["Status"] = 98 if c["Balance"] <= 0 else 0
        c.setdefault("Log", []).append({"UseCount": use, "CheckNo": get(info, "CheckNo"), "Date": fmt(now())})
        return c, None

    def coupons_for(self, stype, value):
        st = self.store
        if stype == 2:
            cust = st.find("CUSTOMERS", "CardNo", value)
            stype, value = 1, (cust or {}).get("CustomerCode", "\0")
        field = "CouponNo" if stype == 0 else "CustomerCode"
        return [{k: v for k, v in c.items() if k != "Log"} for c in st.state["cloud"]["COUPONS"]
                if str(c.get(field)) == str(value)]

    def coupon(self, n, body):
        st = self.store
        if n == "couponsearch":
            t = enum_code(get(body, "SearchType"), {"CouponNo": 0, "CustomerCode": 1, "CustomerCardNo": 2}) or 0
            out = self.coupons_for(t, get(body, "SearchValue"))
            # CouponSearchResponse reads ResponseCode as the E_ResponseCode enum: by constant name
            return self.send_json({"ResponseCode": "Success" if out else "NotRegistCardNo",
                                   "Message": "" if out else "no coupon", "CouponList": out})
        if n in ("couponsale", "couponadd"):
            c, err = self.coupon_use(get(body, "Coupon") or {})
            if err:
                return self.send_json({"ResponseCode": err[0], "Message": err[1], "Coupon": None})
            st.save()
            return self.send_json({"ResponseCode": RC_SUCCESS, "Message": "", "Coupon": self.coupon_tx(c)})
        if n == "couponlistadd":
            out = []
            for info in get(body, "CouponList", default=[]) or []:
                c, err = self.coupon_use(info)
                if err:
                    st.save()
                    return self.send_json({"ResponseCode": err[0], "Message": err[1], "CouponList": out})
                out.append(self.coupon_tx(c))
            st.save()
            return self.send_json({"ResponseCode": RC_SUCCESS, "Message": "", "CouponList": out})
        return self.send_json({"Message": "no such coupon call"}, 404)

    def common_coupon(self, body):
        st = self.store
        coupons, packages = [], []
        if get(body, "CouponNo"):
            coupons += self.coupons_for(0, get(body, "CouponNo"))
        if get(body, "CouponCustomerCode"):
            coupons += self.coupons_for(1, get(body, "CouponCustomerCode"))
        if get(body, "CouponCustomerCardNo"):
            coupons += self.coupons_for(2, get(body, "CouponCustomerCardNo"))
        pk = st.state["cloud"]["PACKAGES"]
        code = get(body, "PackageCustomerCode")
        if get(body, "PackageCustomerCardNo"):
            code = (st.find("CUSTOMERS", "CardNo", get(body, "PackageCustomerCardNo")) or {}).get("CustomerCode", code)
        for p in pk:
            if (get(body, "PackageNo") and p["PackageNo"] == get(body, "PackageNo")) or (code and p.get("CustomerCode") == code):
                packages.append(self.package_out(p))
        found = bool(coupons or packages)
        return self.send_json({"ResponseCode": RC_SUCCESS if found else RC_NOT_REGIST_CARD,
                               "Message": "" if found else "nothing found", "CouponList": coupons, "PackageList": packages})


def main():
    ap = argparse.ArgumentParser(description="Stand-in for the back-office REST server (loopback only).")
    ap.add_argument("--port", type=int, default=8089)
    ap.add_argument("--data", default=os.path.join(HERE, "demo-store.json"))
    ap.add_argument("--state", default=os.path.join(HERE, "state"))
    ap.add_argument("--register-mac", action="append", default=[], metavar="UUID[=POS]",
                    help="bind a device UUID (the app's MacAddress header) to a POS of the demo store (default POS 01)")
    a = ap.parse_args()
    store = Store(a.data, a.state)
    for spec in a.register_mac:
        mac, _, pos = spec.partition("=")
        store.register(mac, pos or "01")
    Handler.store = store
    httpd = ThreadingHTTPServer(("127.0.0.1", a.port), Handler)
    sys.stderr.write("[stand-in] back-office stand-in on http://127.0.0.1:%d/ (data %s, state %s)\n"
                     % (httpd.server_address[1], a.data, a.state))
    sys.stderr.flush()
    try:
        httpd.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
