/*
 * Declares an empty public class with no fields or methods.
 */
package com.lr.stethoscope;

public class DataBindingTriggerClass {
}
