/*
 * Wraps a public list of BasD objects as a single value.
 */
package com.norretix.pos.dao;

import java.util.ArrayList;

public class BasDArr {
   public ArrayList<BasD> basDArrayList;
}
