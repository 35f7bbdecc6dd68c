/*
 * Builds fixed-layout byte frames for card, easy-pay (barcode/QR) and terminal requests, and reads
 * response frames into the fields of a KsnetResponse. makeTelegram and makeTelegramForEasyPay
 * write their fields in order into a ByteBuffer. The fields sit between a 0x02 start byte and a
 * 0x03 0x0D trailer, and four ASCII length digits go in front. makeTelegramForTerminal grows its
 * frame through Util.insertBytes, adding an LRC byte and two length headers. Each parser reads
 * fixed offsets of the received bytes as CP949 text into the passed response and returns it, or on
 * any exception returns a new KsnetResponse with errorCode 99. The write order inside each builder
 * is the wire layout, so adding, removing or resizing a field moves every later field.
 */
package com.dornelix.van.provider.ksnet

import android.util.Log
import com.dornelix.van.provider.ksnet.model.KsnetResponse
import com.dornelix.van.util.ByteArrayUtil
import com.dornelix.van.util.Util
import java.nio.ByteBuffer

/**
 * Every member sits in the companion object, so callers use Telegram.makeTelegram(...) and the
 * rest with no instance and no state shared between calls.
 */
class Telegram {

    companion object {
        private const val TAG = "Telegram"

        // 전문 생성
        fun makeTelegram(
            transType: String,
            apprCode: String,
            deviceNo: String,
            installment: String,
            totAmt: String,
            serviceAmt: String,
            vat: String,
            supplyAmt: String,
            freeAmt: String,
            posSerialNo: String,
            orgDate: String,
            orgNo: String
        ): ByteArray {
            // Fixed 4096-byte scratch buffer: the fields below must fit in it or put throws
            // BufferOverflowException. Only the bytes up to position() are copied out, so the
            // unused tail is never sent.
            val byteBuffer = ByteBuffer.allocate(4096)

            byteBuffer.put(0x02)
            byteBuffer.put(ByteArrayUtil.makeByteArray(transType)) // 업무코드
            byteBuffer.put(ByteArrayUtil.makeByteArray("01")) // 응답 vanKey
            // apprCode must be "1" or "0": any other value writes no message-type bytes here, and
            // every later field lands four bytes earlier.
            if (apprCode == "1") byteBuffer.put(ByteArrayUtil.makeByteArray("0200")) // 전문 구분 - 전송거래:0200, 취소거래:0420
            else if (apprCode == "0") byteBuffer.put(ByteArrayUtil.makeByteArray("0420"))
            byteBuffer.put(ByteArrayUtil.makeByteArray("N")) // Screen Flag
            // deviceNo and posSerialNo are written as given, with no padding, so the caller must
            // pass them at the exact field width for later fields to line up.
            byteBuffer.put(ByteArrayUtil.makeByteArray(deviceNo)) // DEVICE UNIQUE NUMBER
            byteBuffer.put(ByteArrayUtil.makeByteArray(" ", 4)) // RESERVED
            byteBuffer.put(ByteArrayUtil.makeByteArray(posSerialNo)) // POS 일련번호
            byteBuffer.put(ByteArrayUtil.makeByteArray(" ")) // RESERVED
            byteBuffer.put(ByteArrayUtil.makeByteArray(" ", 20)) // RESERVED
            byteBuffer.put(ByteArrayUtil.makeByteArray(" ", 20)) // APPLICATIOIN UNIQUE NUMBER
            byteBuffer.put(ByteArrayUtil.makeByteArray("9")) // 키보드 입력
            byteBuffer.put(ByteArrayUtil.makeByteArray("#", 16)) // 카드번호
            byteBuffer.put(ByteArrayUtil.makeByteArray("#", 16)) // 유효기간
            byteBuffer.put(ByteArrayUtil.makeByteArray(" ", 40)) // 카드비밀번호/당사 자체포인트 비밀번호
            byteBuffer.put(ByteArrayUtil.makeByteArray(" ", 37)) // PIN BLOCK,해외거래대표자명
            // A raw byte value rather than a string, so exactly one byte separates the card block
            // from the amount block.
            byteBuffer.put(28) // VAN 구분자 - 구분자 28

            byteBuffer.put(ByteArrayUtil.makeByteArray(installment)) // 할부개월
            // All five amounts go through the overload with '0' as fill and 12 as width, so each
            // keeps the same width after the separator.
            byteBuffer.put(ByteArrayUtil.makeByteArray(totAmt, '0', 12)) // 총 결제 금액
            byteBuffer.put(ByteArrayUtil.makeByteArray(serviceAmt, '0', 12)) // 봉사료
            byteBuffer.put(ByteArrayUtil.makeByteArray(vat, '0', 12)) // 부가세액
            byteBuffer.put(ByteArrayUtil.makeByteArray(supplyAmt, '0', 12)) // 공급가액
            byteBuffer.put(ByteArrayUtil.makeByteArray(freeAmt, '0', 12)) // 면세금액
            byteBuffer.put(ByteArrayUtil.makeByteArray(" ", 2)) // 포인트 구분
            byteBuffer.put(ByteArrayUtil.makeByteArray(" ", 16)) // Encryption Key

            // An approval ("1") leaves the original approval number and date blank; every other
            // apprCode copies them from orgNo and orgDate.
            if (apprCode == "1") {
                byteBuffer.put(ByteArrayUtil.makeByteArray(" ", 12)) // 원거래 승인번호
                byteBuffer.put(ByteArrayUtil.makeByteArray(" ", 6)) // 원거래 승인일자
            } else {
                // %-12s left-justifies to at least 12 characters, e.g. "12345678" becomes
                // "12345678" plus four spaces. A longer orgNo is not cut and would widen the
                // field. orgDate is written unpadded, so it must already be six characters.
                val orgApprNo = String.format("%-12s", orgNo)
                byteBuffer.put(ByteArrayUtil.makeByteArray(orgApprNo)) // 원거래 승인번호
                byteBuffer.put(ByteArrayUtil.makeByteArray(orgDate)) // 원거래 승인일자 (YYMMDD)
            }

            byteBuffer.put(ByteArrayUtil.makeByteArray(" ", 163)) // RESERVED

            // parseInt throws NumberFormatException for an empty or non-digit totAmt, and nothing
            // in this method catches it. At 50000 and above the signature byte is a space; below
            // that, e.g. 49999, it is "N".
            if (Integer.parseInt(totAmt) >= 50000) {
                byteBuffer.put(ByteArrayUtil.makeByteArray(" ")) // 서명 요청
            } else {
                byteBuffer.put(ByteArrayUtil.makeByteArray("N")) // 서명 요청
            }

            byteBuffer.put(0x03)
            byteBuffer.put(0x0D)

            // rewind moves the position back to 0, and the bulk get then fills req with exactly
            // the bytes written so far.
            val req = ByteArray(byteBuffer.position())
            byteBuffer.rewind()
            byteBuffer[req]

            // The four-digit prefix counts only the body from 0x02 through 0x0D, not itself. A
            // 450-byte body gives "0450" followed by those bytes, 454 bytes in total.
            val mRequestTelegram = ByteArray(req.size + 4)
            val telegramSize = String.format("%04d", req.size)
            val telegramSizeBytes = telegramSize.toByteArray(Charsets.UTF_8)
            System.arraycopy(telegramSizeBytes, 0, mRequestTelegram, 0, 4)
            System.arraycopy(req, 0, mRequestTelegram, 4, req.size)

            Log.d("Telegram", "makeTelegram: ${String(mRequestTelegram, Charsets.UTF_8)}")
            return mRequestTelegram
        }

        /**
         * Uses a different frame from makeTelegram: the fields are concatenated with no start
         * byte, then wrapped in ETX, an inner length, an LRC byte, STX and an outer length.
         */
        fun makeTelegramForTerminal(
            transCode: String,
            deviceNo: String,
            installment: String,
            totAmt: String,
            serviceAmt: String,
            vat: String,
            supplyAmt: String,
            freeAmt: String,
            posSerialNo: String,
            orgDate: String,
            orgNo: String,
            inPosBillNo: Int,
            cashReceiptType: String,
            cashReceiptCancel: String
        ): ByteArray {
            Log.d("Telegram", "makeTelegramForTerminal: totAmt = ${totAmt.padStart(9, '0')}")
            // Each insertBytes call at position recvByte.size appends to the end; the calls at
            // position 0 prepend. The !! expects a non-null result every time.
            var recvByte = transCode.toByteArray(Charsets.UTF_8)
            recvByte = Util.insertBytes(recvByte, recvByte.size, installment.toByteArray(Charsets.UTF_8))!!
            // padStart(1, ' ') changes only an empty string, turning it into one space; any
            // non-empty value is kept as it is.
            recvByte = Util.insertBytes(recvByte, recvByte.size, cashReceiptType.padStart(1, ' ').toByteArray(Charsets.UTF_8))!!
            recvByte = Util.insertBytes(recvByte, recvByte.size, cashReceiptCancel.padStart(1, ' ').toByteArray(Charsets.UTF_8))!!
            // padStart fills to nine characters but never truncates: totAmt "15000" becomes
            // "000015000", while a ten-digit value would add a byte to the frame.
            recvByte = Util.insertBytes(recvByte, recvByte.size, totAmt.padStart(9, '0').toByteArray(Charsets.UTF_8))!!
            recvByte = Util.insertBytes(recvByte, recvByte.size, vat.padStart(9, '0').toByteArray(Charsets.UTF_8))!!
            recvByte = Util.insertBytes(recvByte, recvByte.size, freeAmt.padStart(9, '0').toByteArray(Charsets.UTF_8))!!
            recvByte = Util.insertBytes(recvByte, recvByte.size, serviceAmt.padStart(9, '0').toByteArray(Charsets.UTF_8))!!
            // The original date and approval number are right-aligned with leading spaces, unlike
            // the left-justified %-12s in makeTelegram; empty values become six and twelve spaces.
            recvByte = Util.insertBytes(recvByte, recvByte.size, orgDate.padStart(6, ' ').toByteArray(Charsets.UTF_8))!!
            recvByte = Util.insertBytes(recvByte, recvByte.size, orgNo.padStart(12, ' ').toByteArray(Charsets.UTF_8))!!
            // %04d writes inPosBillNo as at least four digits, e.g. 7 becomes "0007".
            recvByte = Util.insertBytes(recvByte, recvByte.size, String.format("%04d", inPosBillNo).toByteArray(Charsets.UTF_8))!!
            recvByte = Util.insertBytes(recvByte, recvByte.size, "           ".toByteArray(Charsets.UTF_8))!!
            recvByte = Util.insertBytes(recvByte, recvByte.size, byteArrayOf(Util.ETX))!!
            // Let N be the number of bytes from transCode through ETX. The inner length is "%04d"
            // of N, which gives N+4 bytes. The LRC byte then makes N+5, STX makes N+6, and the
            // outer length of N+6 makes N+10.
            recvByte = Util.insertBytes(recvByte, 0, String.format("%04d", recvByte.size).toByteArray(Charsets.UTF_8))!!
            // Util.getLRC sees the inner length, the body and ETX only, because STX and the outer
            // length are added after it; moving this step changes the bytes it covers.
            recvByte = Util.insertBytes(recvByte, recvByte.size, byteArrayOf(Util.getLRC(recvByte)))!!
            recvByte = Util.insertBytes(recvByte, 0, byteArrayOf(Util.STX))!!
            // For a 70-byte body the inner length is "0070" and the outer length is "0076": 74
            // after the inner length, 75 after the LRC, 76 after STX.
            recvByte = Util.insertBytes(recvByte, 0, String.format("%04d", recvByte.size).toByteArray(Charsets.UTF_8))!!

            return recvByte
        }

        /**
         * Uses the same framing as makeTelegram, but the business code is fixed to "QB" and
         * barcodeQrType takes the slot that holds one reserved space there. The original approval
         * number is 30 wide, the barcode/QR data block follows the reserved area, and a consent
         * flag replaces the signature flag.
         */
        fun makeTelegramForEasyPay(
            transType: String,
            apprCode: String,
            deviceNo: String,
            installment: String,
            totAmt: String,
            serviceAmt: String,
            vat: String,
            supplyAmt: String,
            freeAmt: String,
            posSerialNo: String,
            orgDate: String,
            orgNo: String,
            barcodeQr: String,
            barcodeQrType: String
        ): ByteArray {
            val byteBuffer = ByteBuffer.allocate(4096)

            byteBuffer.put(0x02)
            byteBuffer.put(ByteArrayUtil.makeByteArray("QB")) // 업무코드
            byteBuffer.put(ByteArrayUtil.makeByteArray("01")) // 응답 vanKey
            if (apprCode == "1") byteBuffer.put(ByteArrayUtil.makeByteArray("0200")) // 전문 구분 - 전송거래:0200, 취소거래:0420
            else if (apprCode == "0") byteBuffer.put(ByteArrayUtil.makeByteArray("0420"))
            byteBuffer.put(ByteArrayUtil.makeByteArray("N")) // Screen Flag
            byteBuffer.put(ByteArrayUtil.makeByteArray(deviceNo)) // DEVICE UNIQUE NUMBER
            byteBuffer.put(ByteArrayUtil.makeByteArray(" ", 4)) // RESERVED
            byteBuffer.put(ByteArrayUtil.makeByteArray(posSerialNo)) // POS 일련번호
            byteBuffer.put(ByteArrayUtil.makeByteArray(barcodeQrType)) // 바코드/QR 구분
            byteBuffer.put(ByteArrayUtil.makeByteArray(" ", 20)) // RESERVED
            byteBuffer.put(ByteArrayUtil.makeByteArray(" ", 20)) // APPLICATIOIN UNIQUE NUMBER
            byteBuffer.put(ByteArrayUtil.makeByteArray("9")) // 키보드 입력
            byteBuffer.put(ByteArrayUtil.makeByteArray("#", 16)) // 카드번호
            byteBuffer.put(ByteArrayUtil.makeByteArray("#", 16)) // 유효기간
            byteBuffer.put(ByteArrayUtil.makeByteArray(" ", 40)) // 카드비밀번호/당사 자체포인트 비밀번호
            byteBuffer.put(ByteArrayUtil.makeByteArray(" ", 37)) // PIN BLOCK,해외거래대표자명
            byteBuffer.put(28) // VAN 구분자 - 구분자 28

            byteBuffer.put(ByteArrayUtil.makeByteArray(installment)) // 할부개월
            byteBuffer.put(ByteArrayUtil.makeByteArray(totAmt, '0', 12)) // 총 결제 금액
            byteBuffer.put(ByteArrayUtil.makeByteArray(serviceAmt, '0', 12)) // 봉사료
            byteBuffer.put(ByteArrayUtil.makeByteArray(vat, '0', 12)) // 부가세액
            byteBuffer.put(ByteArrayUtil.makeByteArray(supplyAmt, '0', 12)) // 공급가액
            byteBuffer.put(ByteArrayUtil.makeByteArray(freeAmt, '0', 12)) // 면세금액
            byteBuffer.put(ByteArrayUtil.makeByteArray(" ", 2)) // 포인트 구분
            byteBuffer.put(ByteArrayUtil.makeByteArray(" ", 16)) // Encryption Key

            if (apprCode == "1") {
                // The blank original fields are 30 and 6 wide. Approval and cancel frames
                // therefore stay the same length only if orgDate has six characters and orgNo at
                // most 30.
                byteBuffer.put(ByteArrayUtil.makeByteArray(" ", 30)) // 원거래 승인번호
                byteBuffer.put(ByteArrayUtil.makeByteArray(" ", 6)) // 원거래 승인일자
            } else {
                val orgApprNo = String.format("%-30s", orgNo)
                byteBuffer.put(ByteArrayUtil.makeByteArray(orgApprNo)) // 원거래 승인번호
                byteBuffer.put(ByteArrayUtil.makeByteArray(orgDate)) // 원거래 승인일자 (YYMMDD)
            }

            byteBuffer.put(ByteArrayUtil.makeByteArray(" ", 163)) // RESERVED

            // Four digits give the character count of barcodeQr, and the data follows
            // left-justified to 646 characters. "ABC" becomes "0003ABC" plus 643 spaces, 650 in
            // total. The count is String.length rather than encoded bytes, and data longer than
            // 646 is not cut.
            val token = String.format("%04d%-646s", barcodeQr.length, barcodeQr)
            byteBuffer.put(ByteArrayUtil.makeByteArray(token)) // Application Data
            // The consent flag is the constant "N" on every call; no parameter sets it.
            byteBuffer.put(ByteArrayUtil.makeByteArray("N")) // 결제자 휴대폰 번호 개인 정보 수집 이용 동의 여부

            byteBuffer.put(0x03)
            byteBuffer.put(0x0D)

            val req = ByteArray(byteBuffer.position())
            byteBuffer.rewind()
            byteBuffer[req]

            val mRequestTelegram = ByteArray(req.size + 4)
            val telegramSize = String.format("%04d", req.size)
            val telegramSizeBytes = telegramSize.toByteArray(Charsets.UTF_8)
            System.arraycopy(telegramSizeBytes, 0, mRequestTelegram, 0, 4)
            System.arraycopy(req, 0, mRequestTelegram, 4, req.size)

            Log.d("Telegram", "makeTelegramForEasyPay: ${String(mRequestTelegram, Charsets.UTF_8)}")
            return mRequestTelegram
        }

        /**
         * Fills ksnetResponse from fixed offsets of a card response and returns the same object.
         * Offsets count from index 0 of recvByte: status is the byte at 40, and the two result
         * codes are the four bytes at 41 and at 45.
         */
        fun parsingData(ksnetResponse: KsnetResponse, recvByte: ByteArray): KsnetResponse {
            try {
                // str is only logged and covers every byte except the last.
                val str = ByteArrayUtil.arrayToStringCP949(recvByte, 0, recvByte.size - 1)
                Log.d("Telegram", "parsingData: str = $str")

                ksnetResponse.status = ByteArrayUtil.arrayToStringCP949(recvByte, 40, 1)
                ksnetResponse.ksnetResult = ByteArrayUtil.arrayToStringCP949(recvByte, 41, 4)
                ksnetResponse.authNo = ByteArrayUtil.arrayToStringCP949(recvByte, 94, 12)
                ksnetResponse.authDate = ByteArrayUtil.arrayToStringCP949(recvByte, 49, 12)
                ksnetResponse.issuerCode = ByteArrayUtil.arrayToStringCP949(recvByte, 141, 2)
                ksnetResponse.issuerName = ByteArrayUtil.arrayToStringCP949(recvByte, 143, 16)
                ksnetResponse.accepterCode = ByteArrayUtil.arrayToStringCP949(recvByte, 159, 2)
                ksnetResponse.accepterName = ByteArrayUtil.arrayToStringCP949(recvByte, 161, 16)
                ksnetResponse.merchantRegNo = ByteArrayUtil.arrayToStringCP949(recvByte, 126, 15)
                ksnetResponse.cardNo = ByteArrayUtil.arrayToStringCP949(recvByte, 336, 30)
                ksnetResponse.vanKey = ByteArrayUtil.arrayToStringCP949(recvByte, 14, 10)

                ksnetResponse.notice1 = ByteArrayUtil.arrayToStringCP949(recvByte, 231, 20)
                ksnetResponse.notice2 = ByteArrayUtil.arrayToStringCP949(recvByte, 251, 40)
                ksnetResponse.ksnetResult = ByteArrayUtil.arrayToStringCP949(recvByte, 41, 4)
                ksnetResponse.cardResult = ByteArrayUtil.arrayToStringCP949(recvByte, 45, 4)
                ksnetResponse.cardUniqueNumber = ByteArrayUtil.arrayToStringCP949(recvByte, 106, 20)
                ksnetResponse.msg1 = ByteArrayUtil.arrayToStringCP949(recvByte, 62, 16)
                ksnetResponse.msg2 = ByteArrayUtil.arrayToStringCP949(recvByte, 78, 16)

                Log.d("Telegram", "parsingData: ksnetResponse = $ksnetResponse")
                return ksnetResponse
            } catch (e: Exception) {
                e.printStackTrace()
                return KsnetResponse(
                    errorCode = 99,
                    errorMsg = "데이터 파싱 에러"
                )
            }
        }

        /**
         * Shares the leading offsets of parsingData for vanKey, status and the two result codes,
         * then follows a wider layout. For example, the approval number is 30 bytes at 194 and the
         * card data 100 bytes at 592.
         */
        fun parsingDataForEasyPay(ksnetResponse: KsnetResponse, recvByte: ByteArray): KsnetResponse {
            try {
                val str = ByteArrayUtil.arrayToStringCP949(recvByte, 0, recvByte.size - 1)
                Log.d("Telegram", "parsingData: str = $str")
                ksnetResponse.vanKey = ByteArrayUtil.arrayToStringCP949(recvByte, 14, 10)
                ksnetResponse.posSerialNo = ByteArrayUtil.arrayToStringCP949(recvByte, 28, 12)
                ksnetResponse.status = ByteArrayUtil.arrayToStringCP949(recvByte, 40, 1)
                ksnetResponse.ksnetResult = ByteArrayUtil.arrayToStringCP949(recvByte, 41, 4)
                ksnetResponse.cardResult = ByteArrayUtil.arrayToStringCP949(recvByte, 45, 4)
                // agencyErrorCode takes the 100 bytes from 49, where parsingData reads the date
                // and messages, so each response type must go to its matching parser.
                ksnetResponse.agencyErrorCode = ByteArrayUtil.arrayToStringCP949(recvByte, 49, 100)
                ksnetResponse.authDate = ByteArrayUtil.arrayToStringCP949(recvByte, 149, 12)
                ksnetResponse.cardType = ByteArrayUtil.arrayToStringCP949(recvByte, 161, 1)
                ksnetResponse.msg1 = ByteArrayUtil.arrayToStringCP949(recvByte, 162, 16)
                ksnetResponse.msg2 = ByteArrayUtil.arrayToStringCP949(recvByte, 178, 16)
                ksnetResponse.authNo = ByteArrayUtil.arrayToStringCP949(recvByte, 194, 30)
                ksnetResponse.transAuthNo = ByteArrayUtil.arrayToStringCP949(recvByte, 224, 30)
                ksnetResponse.transUniqueNo = ByteArrayUtil.arrayToStringCP949(recvByte, 254, 20)
                ksnetResponse.merchantRegNo = ByteArrayUtil.arrayToStringCP949(recvByte, 274, 20)
                ksnetResponse.issuerCode = ByteArrayUtil.arrayToStringCP949(recvByte, 294, 2)
                ksnetResponse.issuerName = ByteArrayUtil.arrayToStringCP949(recvByte, 296, 16)
                ksnetResponse.accepterCode = ByteArrayUtil.arrayToStringCP949(recvByte, 312, 2)
                ksnetResponse.accepterName = ByteArrayUtil.arrayToStringCP949(recvByte, 314, 16)
                ksnetResponse.balance = ByteArrayUtil.arrayToStringCP949(recvByte, 348, 12)
                ksnetResponse.point1 = ByteArrayUtil.arrayToStringCP949(recvByte, 360, 12)
                ksnetResponse.point2 = ByteArrayUtil.arrayToStringCP949(recvByte, 372, 12)
                ksnetResponse.point3 = ByteArrayUtil.arrayToStringCP949(recvByte, 384, 12)
                ksnetResponse.firmBankingCode = ByteArrayUtil.arrayToStringCP949(recvByte, 396, 3)
                ksnetResponse.firmBankingName = ByteArrayUtil.arrayToStringCP949(recvByte, 399, 16)
                ksnetResponse.firmBankingInfo = ByteArrayUtil.arrayToStringCP949(recvByte, 415, 20)
                ksnetResponse.notice1 = ByteArrayUtil.arrayToStringCP949(recvByte, 435, 40)
                ksnetResponse.notice2 = ByteArrayUtil.arrayToStringCP949(recvByte, 475, 40)
                ksnetResponse.cardNo = ByteArrayUtil.arrayToStringCP949(recvByte, 592, 100)
                ksnetResponse.reserved = ByteArrayUtil.arrayToStringCP949(recvByte, 547, 5)

                Log.d("Telegram", "parsingData: ksnetResponse = $ksnetResponse")
                return ksnetResponse
            } catch (e: Exception) {
                e.printStackTrace()
                return KsnetResponse(
                    errorCode = 99,
                    errorMsg = "데이터 파싱 에러"
                )
            }
        }

        /**
         * Every offset is written as prefix + n with prefix 4, so each field sits four bytes after
         * n. The whole recvByte is also kept in responseTelegram.
         */
        fun parsingDataForTerminal(ksnetResponse: KsnetResponse, recvByte: ByteArray): KsnetResponse {
            val prefix = 4
            try {
                ksnetResponse.responseTelegram = recvByte
                ksnetResponse.authNo = ByteArrayUtil.arrayToStringCP949(recvByte, prefix + 60, 12)
                ksnetResponse.authDate = ByteArrayUtil.arrayToStringCP949(recvByte, prefix + 47, 13)
                ksnetResponse.issuerCode = ByteArrayUtil.arrayToStringCP949(recvByte, prefix + 92, 2)
                ksnetResponse.issuerName = ByteArrayUtil.arrayToStringCP949(recvByte, prefix + 94, 16)
                ksnetResponse.accepterCode = ByteArrayUtil.arrayToStringCP949(recvByte, prefix + 110, 2)
                ksnetResponse.accepterName = ByteArrayUtil.arrayToStringCP949(recvByte, prefix + 112, 16)
                ksnetResponse.merchantRegNo = ByteArrayUtil.arrayToStringCP949(recvByte, prefix + 72, 20)
                ksnetResponse.msg1 = ByteArrayUtil.arrayToStringCP949(recvByte, prefix + 128, 16)
                ksnetResponse.msg2 = ByteArrayUtil.arrayToStringCP949(recvByte, prefix + 144, 16)
                ksnetResponse.notice1 = ByteArrayUtil.arrayToStringCP949(recvByte, prefix + 160, 40)
                ksnetResponse.notice2 = ByteArrayUtil.arrayToStringCP949(recvByte, prefix + 200, 40)
                // cardNo takes the rest of the frame from index 268 except the final two bytes. A
                // 300-byte response gives 300 - 268 - 2 = 30 bytes, and one shorter than 270 bytes
                // gives a negative length.
                ksnetResponse.cardNo = ByteArrayUtil.arrayToStringCP949(recvByte, prefix + 264, recvByte.size - (prefix + 264) - 2)

                return ksnetResponse
            } catch (e: Exception) {
                e.printStackTrace()
                return KsnetResponse(
                    errorCode = 99,
                    errorMsg = "데이터 파싱 에러"
                )
            }
        }

        /**
         * Reads a reply laid out as a four-digit length at 1, a two-character command at 5, a
         * four-character result at 7, a one-character flag at 11, a four-digit data length at 12
         * and the data from 16. Unlike the other parsers, it also sets errorCode from the result.
         */
        fun parsingDataForBarcodeQr(ksnetResponse: KsnetResponse, recvByte: ByteArray): KsnetResponse {
            try {
                ksnetResponse.responseTelegram = recvByte
                Log.d("Telegram", "parsingDataForBarcodeQr: recvByte to hex=${Util.byteArrayToHex(recvByte)}")

                val str = ByteArrayUtil.arrayToStringCP949(recvByte, 0, recvByte.size - 1)
                Log.d("Telegram", "responseDataParsing: str = $str")

                val telegramLength = ByteArrayUtil.arrayToStringCP949(recvByte, 1, 4)
                Log.d("Telegram", "parsingDataForBarcodeQr: telegramLength = $telegramLength ")
                val commandId = ByteArrayUtil.arrayToStringCP949(recvByte, 5, 2)
                Log.d("Telegram", "parsingDataForBarcodeQr: commandId = $commandId ")
                val resultCode = ByteArrayUtil.arrayToStringCP949(recvByte, 7, 4)
                Log.d("Telegram", "parsingDataForBarcodeQr: resultCode = $resultCode ")
                val flag = ByteArrayUtil.arrayToStringCP949(recvByte, 11, 1)
                Log.d("Telegram", "parsingDataForBarcodeQr: flag = $flag ")
                val codeDataLength = ByteArrayUtil.arrayToStringCP949(recvByte, 12, 4)
                Log.d("Telegram", "parsingDataForBarcodeQr: codeDataLength = $codeDataLength ")
                // The data length comes from the frame itself: "0012" reads 12 bytes from index
                // 16. Non-digit text makes parseInt throw, which ends in the catch block with
                // errorCode 99.
                val codeData = ByteArrayUtil.arrayToStringCP949(recvByte, 16, Integer.parseInt(codeDataLength))
                Log.d("Telegram", "parsingDataForBarcodeQr: codeData = $codeData ")

                // "0000": success. "0040": time out
                if (resultCode == "0000") {
                    ksnetResponse.errorCode = 0
                } else if (resultCode == "0040") {
                    ksnetResponse.errorCode = -1
                    ksnetResponse.errorMsg = "time out"
                } else {
                    ksnetResponse.errorCode = 99
                    ksnetResponse.errorMsg = "[$resultCode] 응답 데이터 오류"
                }

                // barcodeQr and barcodeQrType are set whatever the result code, so after a
                // time-out or error they hold whatever the frame carried.
                ksnetResponse.barcodeQr = codeData
                ksnetResponse.barcodeQrType = flag

                return ksnetResponse
            } catch (e: Exception) {
                e.printStackTrace()
                return KsnetResponse(
                    errorCode = 99,
                    errorMsg = "데이터 파싱 에러"
                )
            }
        }

        /**
         * For "BQ", three spaces are appended to the command bytes before
         * Util.recreatePacketBySubFuncFormat reformats them. Any other commandId comes back as its
         * plain UTF-8 bytes.
         */
        fun makeTelegramSubFunc(commandId: String): ByteArray? {
            var packet: ByteArray? = commandId.toByteArray(Charsets.UTF_8) ?: return null

            if (commandId == "BQ") {
                packet = Util.insertBytes(packet, packet!!.size, "   ".toByteArray(Charsets.UTF_8))
                packet = Util.recreatePacketBySubFuncFormat(packet)
            }
            return packet
        }
    }
}
