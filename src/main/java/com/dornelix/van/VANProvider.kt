package com.dornelix.van

/**
 * None and CALVILIX have no provider in VANHelper.initialize, so they leave it without a VAN.
 */
enum class VANProvider {
    None,
    KOVAN,
    JTNET,
    CALVILIX,
    BRAVETO,
    KICC,
    KSNET,
    KCP,
    /** Fiserv(KPN) **/
    FISERV,
    NICE,
    DRANODEX,
    Secta9ine,
    DAOU,
    KFTC,
    KIS
}
