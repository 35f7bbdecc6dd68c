-- Totals of getSalesHistoryForReceipt: the number of sales, their tax and their total.
SELECT COUNT(H._ID) AS sumCount, IFNULL(SUM(H.TAX0 + H.TAX1 + H.TAX2), 0) AS sumTax, IFNULL(SUM(H.TAMT), 0) AS sumTotal
FROM SALE_H H
WHERE H.HDATE BETWEEN #SDATE# AND #EDATE#
