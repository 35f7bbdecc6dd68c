/*
 * Callback for asking a component to refresh itself from a Bundle of data.
 */
package com.norretix.pos;

import android.os.Bundle;

public interface IRefresh {
    void refresh(Bundle data);
}
