package com.bririvan.service.model;

/**
 * Kind of a row in the chat list.
 */
public enum MessageType2 {
    /**
     * Text and image kinds come in OTHER_ and SELF_ pairs; EVALUATION has no pair.
     */
    OTHER_TEXT, SELF_TEXT, OTHER_IMAGE, SELF_IMAGE, EVALUATION
}
