/*
 * Contract for a store-account tender processor: an identifying UUID and authorization of a paid
 * and unpaid amount.
 */
package com.DORSAZA.ucharge.addin.tender.storeaccount;

import java.util.UUID;

public interface IStoreAccountProcessor {
    UUID getProcessorUuid();

    boolean doAuthorize(float paid, float unpaid);
}
