/*
 * Chooses the folder and the extensions that StatusLoader reads.
 */
package com.ralsavio.whatsappstatussave.e;

/**
 * IMAGE and VIDEO are the messenger's statuses, ALL what the app saved.
 */
public enum StatusType {
    IMAGE, VIDEO, ALL
}
