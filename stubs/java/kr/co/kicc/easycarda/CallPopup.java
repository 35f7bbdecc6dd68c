// Stand-in for the KICC card-terminal agent app (kr.co.kicc.easycarda, screen CallPopup), which can't be had: it
// answers the request Intent the way KICCHandler reads the answer, computed from the request: the amounts are
// echoed, an approval number is generated for an approval (D1, B1) and the original one kept for a cancel (D4, B2).
package kr.co.kicc.easycarda;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class CallPopup extends Activity {
    private static final AtomicInteger APPROVALS = new AtomicInteger((int) (System.currentTimeMillis() / 1000 % 10000000));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        String tranType = request.getStringExtra("TRAN_TYPE");
        boolean cancel = "D4".equals(tranType) || "B2".equals(tranType);
        Intent answer = new Intent();
        answer.putExtra("TRAN_TYPE", tranType);
        answer.putExtra("TRAN_NO", new SimpleDateFormat("yyMMddHHmmss", Locale.ROOT).format(new Date()));
        answer.putExtra("TOTAL_AMOUNT", request.getStringExtra("TOTAL_AMOUNT"));
        answer.putExtra("TAX", request.getStringExtra("TAX"));
        answer.putExtra("TIP", request.getStringExtra("TIP"));
        answer.putExtra("INSTALLMENT", request.getStringExtra("INSTALLMENT"));
        answer.putExtra("CASH_AMOUNT", request.getStringExtra("CASHAMOUNT"));
        String approval = cancel ? request.getStringExtra("APPROVAL_NUM") : String.format(Locale.ROOT, "%08d", APPROVALS.incrementAndGet());
        if (approval == null || approval.isEmpty()) {
            answer.putExtra("RESULT_CODE", "8001");
            answer.putExtra("RESULT_MSG", "original approval number missing");
        } else {
            answer.putExtra("RESULT_CODE", "0000");
            answer.putExtra("RESULT_MSG", cancel ? "CANCELLED" : "APPROVED");
            answer.putExtra("APPROVAL_NUM", approval);
            answer.putExtra("APPROVAL_DATE", new SimpleDateFormat("yyMMddHHmmss", Locale.ROOT).format(new Date()));
            answer.putExtra("CARD_NUM", "949094**********");
            answer.putExtra("CARD_NAME", "DEMO CARD");
            answer.putExtra("ISSUER_CODE", "01");
            answer.putExtra("ACQUIRER_CODE", "01");
            answer.putExtra("ACQUIRER_NAME", "DEMO ACQUIRER");
        }
        setResult(RESULT_OK, answer);
        finish();
    }
}
