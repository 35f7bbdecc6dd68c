// Stand-in for the KIS VAN SDK's NACF3 (vendor jar, not in the tree): the static request/reply message of a KIS exchange.
// The caller fills the in* fields, MakeNACF3 (card and cash) or MakeNACF4 (check lookup) builds strSendData, Kisvan
// sends it and leaves the reply in strRecvData, and GetNACF3 reads the out* fields from that reply. The KIS wire layout
// is not known here: the stand-in writes the fields in the order below, separated by FS (0x1C), and reads a reply laid
// out the same way (reply code, approval number, display message, issuer code and name, acquirer code and name,
// merchant registration number).
package kis.kispay;

public class NACF3 {
    private static final char FS = 0x1C;

    public static String strServiceType;
    public static String inPosNo;
    public static String inTranNo;
    public static String inPosEntryMode;
    public static String inCardNo;
    public static String inInstallment;
    public static String inTranAmt;
    public static String inVatAmt;
    public static String inCatId;
    public static String inOrgAuthNo;
    public static String inOrgAuthDate;
    public static String inCashAuthId;
    public static String inCashAuthType;
    public static String strSignGubun;
    public static String strSignData;
    public static String strSendData;
    public static byte[] strRecvData = new byte[4096];

    public static String outReplyCode;
    public static String outAuthNo;
    public static String outDisplayMsg;
    public static String outIssuerCode;
    public static String outIssuerName;
    public static String outAcceptorCode;
    public static String outAcceptorName;
    public static String outMerchantRegNo;

    static {
        InitNACF3();
    }

    public static void InitNACF3() {
        strServiceType = inPosNo = inTranNo = inPosEntryMode = inCardNo = inInstallment = "";
        inTranAmt = inVatAmt = inCatId = inOrgAuthNo = inOrgAuthDate = inCashAuthId = inCashAuthType = "";
        strSignGubun = strSignData = strSendData = "";
        strRecvData = new byte[4096];
        outReplyCode = outAuthNo = outDisplayMsg = outIssuerCode = outIssuerName = "";
        outAcceptorCode = outAcceptorName = outMerchantRegNo = "";
    }

    /** Card approval/cancel and cash receipt request. */
    public static void MakeNACF3() {
        strSendData = join(strServiceType, inCatId, inPosNo, inTranNo, inPosEntryMode, inCardNo, inInstallment,
                inTranAmt, inVatAmt, inOrgAuthNo, inOrgAuthDate, inCashAuthType, inCashAuthId, strSignGubun);
    }

    /** Check lookup request. */
    public static void MakeNACF4() {
        strSendData = join(strServiceType, inCatId, inPosNo, inTranNo, inPosEntryMode, inCardNo, inInstallment,
                inTranAmt);
    }

    public static void GetNACF3() {
        int len = 0;
        while (len < strRecvData.length && strRecvData[len] != 0) {
            len++;
        }
        String[] f = new String(strRecvData, 0, len).split(String.valueOf(FS), -1);
        outReplyCode = field(f, 0);
        outAuthNo = field(f, 1);
        outDisplayMsg = field(f, 2);
        outIssuerCode = field(f, 3);
        outIssuerName = field(f, 4);
        outAcceptorCode = field(f, 5);
        outAcceptorName = field(f, 6);
        outMerchantRegNo = field(f, 7);
    }

    private static String field(String[] f, int i) {
        return i < f.length ? f[i] : "";
    }

    private static String join(String... fields) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < fields.length; i++) {
            if (i > 0) sb.append(FS);
            sb.append(fields[i] == null ? "" : fields[i]);
        }
        return sb.toString();
    }
}
