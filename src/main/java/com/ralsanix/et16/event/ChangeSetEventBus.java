/*
 * Event type with no fields; posting an instance is itself the signal.
 */
package com.ralsanix.et16.event;

public class ChangeSetEventBus {
}
