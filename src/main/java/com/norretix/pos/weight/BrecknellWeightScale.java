/*
 * Polls a Brecknell scale: queryWeightScale sends W plus a carriage return, and dataReceived
 * gathers chunks into bList until a chunk ends with ETX. parseWeightInfo then turns the frame text
 * into a weight and status for the callback. bList starts as an empty list, so the first frame is
 * collected from the first chunk. After each parsed frame bList is null, and collection restarts
 * only with a chunk whose first byte is STX.
 */
package com.norretix.pos.weight;

import java.util.ArrayList;
import java.util.List;

public class BrecknellWeightScale extends BaseWeightScale {

        private final byte STX = 0x0a;
        private final byte ETX = 0x03;
        private List<Byte> bList = new ArrayList<Byte>();
        @Override
        public void queryWeightScale()
        {
                String data = "W" + "\r";
                port.write(data.getBytes());
        }

        @Override
        public void dataReceived(byte[] data, int size)
        {
                if (size > 0)
                {
                        if (data[0] == STX && bList == null)
                        {
                                bList = new ArrayList<>();
                        }

                        // Clears the high bit of each byte, e.g. 0xB0 becomes 0x30, so every byte
                        // is read as 7-bit ASCII.
                        for (int i = 0; i < size; i++)
                        {
                                int byteInteger = data[i];
                                if (byteInteger < 0)
                                {
                                        data[i] = (byte) (data[i] & 0x7F);
                                }
                        }

                        if (bList != null)
                        {
                                bList.addAll(byteToByteArray(data,size));
                                // Only the last byte of the current chunk is checked, so a frame
                                // ends only when a read happens to end with ETX.
                                if (data[size - 1] == ETX)
                                {
                                        parseWeightInfo(bList);
                                        bList = null;
                                }
                        }
                }
        }

        @Override
        public void parseWeightInfo(List<Byte> bList)
        {
                String UoM = scaleUnit.toString().toUpperCase();
                WeightInfo.ScaleStatus status = WeightInfo.ScaleStatus.Unknown;
                double dweight = 0;

                /* 将字节数据转化成字符串 */
                String wstring = byteListToString(bList);
                String outputstr = wstring.toUpperCase();
                // The number is the trimmed text before the first occurrence of the unit text. For
                // trimmed text 1.25LB S00 and unit text LB, lbsPOS is 4 and lbsStr is 1.25.
                // Without the unit, lbsStr stays empty.
                int lbsPOS =  outputstr.trim().indexOf(UoM);
                String lbsStr = "";
                if (lbsPOS >= 0)
                {
                        /* 获取数字字符串 */
                        lbsStr = outputstr.trim().substring(0, lbsPOS);
                }

                if (lbsStr.indexOf(".") > 0)
                {
                        int decilalPlaceDigits = lbsStr.substring(lbsStr.indexOf(".")).length() - 1;
                }

                // Later checks override earlier ones. S10 sets Unstable, S11 or S01 replaces it
                // with UnderCapacity, and S12/S02, S00 or S20 replace either. With none of these
                // codes the status stays Unknown.
                if (outputstr.contains("S10"))
                {
                        /* 不稳定 */
                        status = WeightInfo.ScaleStatus.Unstable;
                }

                if (outputstr.contains("S11") || outputstr.contains("S01"))
                {
                        /* 欠载 */
                        status = WeightInfo.ScaleStatus.UnderCapacity;
                }

                if (outputstr.contains("S12") || outputstr.contains("S02"))
                {
                        /* 超载 */
                        status = WeightInfo.ScaleStatus.OverCapacity;
                }
                else if (outputstr.contains("S00"))
                {
                /* 稳定 */
                        status = WeightInfo.ScaleStatus.Stable;
                }
                else if (outputstr.contains("S20"))
                {
                /* 去皮成功 */
                        status = WeightInfo.ScaleStatus.Zeroed;
                }



                WeightInfo winfo;
                try
                {
                        // When lbsStr is empty or not a number, parseDouble throws and the catch
                        // still reports the status, with weight 0.
                        dweight = Double.parseDouble(lbsStr);

                        winfo = new WeightInfo();
                        winfo.weight = dweight;
                        winfo.status = status;
                }
                catch(Exception e)
                {
                        winfo = new WeightInfo();
                        winfo.weight = dweight;
                        winfo.status = status;
                }

                if(weightCallback != null)
                {
                        weightCallback.receviedWeightInfo(winfo);
                }
                // Lets the next poll tick send a query.
                isReadSuccess = true;
        }
}
