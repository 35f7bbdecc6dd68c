/*
 * Callback that reloads a component from the values in a Bundle.
 */
package com.norretix.pos.payment;

import android.os.Bundle;

public interface IRefresh {
  void refresh(Bundle bundle);
}
