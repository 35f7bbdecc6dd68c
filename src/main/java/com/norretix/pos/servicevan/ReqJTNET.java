package com.norretix.pos.servicevan;

/**
 * The JTNET VAN client of this generation. Its request code is not in the tree, so no JTNET client can be made; the sign
 * dialog only tests a VanIf for this type to pick JTNET's sign-data layout.
 */
public abstract class ReqJTNET implements VanIf {
}
