/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.jalvelix.hopetest;

public class DataBindingTriggerClass {
}
