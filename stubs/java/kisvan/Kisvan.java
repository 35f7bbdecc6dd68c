// Stand-in for the KIS VAN native library's Kisvan (vendor JNI library, not in the tree): sends a built NACF3 message
// to the KIS VAN and writes the reply into the caller's buffer. The native library and the VAN can't be had, so no
// exchange is made: setMode keeps the mode and Nacf_Sign_Approval returns -1, which ReqKisvan reports as a network
// error.
package kisvan;

public class Kisvan {
    private static String mode = "";

    public static int setMode(String vanMode) {
        mode = vanMode == null ? "" : vanMode;
        return 0;
    }

    public static int Nacf_Sign_Approval(String sendData, int sendLen, String signGubun, String signData, int signLen,
                                         byte[] recvData) {
        return -1;
    }
}
