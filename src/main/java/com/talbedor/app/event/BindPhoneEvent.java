package com.talbedor.app.event;

/**
 * Posted when the phone number was bound; carries nothing.
 */
public class BindPhoneEvent {
}
