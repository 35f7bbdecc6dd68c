package com.norretix.pos.servicevan;

/**
 * The KCP VAN client of this generation. Its request code is not in the tree, so no KCP client can be made; the sign
 * dialog only tests a VanIf for this type to pick KCP's sign-data layout.
 */
public abstract class ReqKCP implements VanIf {
}
