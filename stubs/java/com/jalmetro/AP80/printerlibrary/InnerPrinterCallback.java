// Stand-in for the AP80/Kozen printer SDK's InnerPrinterCallback (vendor SDK, renamed to com.jalmetro.AP80 in this
// project, not published): told when the built-in printer service connects or goes away.
package com.jalmetro.AP80.printerlibrary;

import com.prints.printerservice.IPrinterService;

public abstract class InnerPrinterCallback {
    protected abstract void onConnected(IPrinterService service);

    protected abstract void onDisconnected();
}
