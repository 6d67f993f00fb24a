/*
 * Empty Serializable base type; subclasses inherit serializability without adding any members.
 */
package com.ralsanix.et16.base;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
