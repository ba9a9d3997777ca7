/*
 * Declares a generic public class with no fields or methods, holding nothing.
 */
package com.eltavel.outpatient.api.util;

public class PageResult<T> {
}
